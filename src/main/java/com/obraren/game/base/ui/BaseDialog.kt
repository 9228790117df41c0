/*
 * Base for dialogs whose content comes from a ViewBinding. onCreate blocks cancellation, builds
 * the subclass binding, sets its root as content and calls onViewInflate. It then gives the window
 * a transparent background, centres it and sizes it. Subclasses change the size by overriding
 * getDialogWidth and getDialogHeight. dialogCallback is a nullable listener for subclasses to
 * call.
 */
package com.obraren.game.base.ui

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.viewbinding.ViewBinding
import com.obraren.game.base.R

/**
 * description 弹窗基类
 */
abstract class BaseDialog<T : ViewBinding>(context: Context) : AppCompatDialog(context) {
    lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Neither back press nor an outside tap dismisses the dialog, so subclasses must close it
        // themselves.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding = createViewBinding()
        setContentView(binding.root)
        onViewInflate()
        // Runs after onViewInflate, so size overrides can use state set in that hook.
        setWindowSize()
    }

    private fun setWindowSize() {
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            val params = attributes
            params.width = getDialogWidth()
            params.height = getDialogHeight()
            params.gravity = Gravity.CENTER
            // Assigning attributes back is what applies the changed params to the window.
            attributes = params
        }
    }

    /**
     * Dialog宽度:默认占满宽度
     */
    open fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Dialog高度:默认自适应
     */
    open fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    abstract fun createViewBinding(): T

    abstract fun onViewInflate()

    var dialogCallback: DialogCallback? = null

    interface DialogCallback {
        fun onConfirm()
        fun onCancel()
    }
}
