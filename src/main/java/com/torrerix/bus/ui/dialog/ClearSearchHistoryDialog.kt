/*
 * Asks the user to confirm clearing search history. createViewBinding supplies the layout, and
 * onViewInflate wires the buttons. Both buttons dismiss first and then notify dialogCallback,
 * which may be null.
 */
package com.torrerix.bus.ui.dialog

import android.content.Context
import android.view.LayoutInflater

import com.torrerix.bus.databinding.DialogClearSearchHistoryBinding
import com.obraren.game.base.ui.BaseDialog

class ClearSearchHistoryDialog(context: Context) :
    BaseDialog<DialogClearSearchHistoryBinding>(context) {

    private fun initView() {
        binding.btnConfirm.setOnClickListener {
            // The dialog closes even when no callback is set, because the safe call then does
            // nothing.
            dismiss()
            dialogCallback?.onConfirm()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
            dialogCallback?.onCancel()
        }
    }

    override fun onViewInflate() {
        initView()
    }

    override fun createViewBinding(): DialogClearSearchHistoryBinding {
        return DialogClearSearchHistoryBinding.inflate(LayoutInflater.from(context))
    }
}
