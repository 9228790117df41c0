/*
 * Asks the user to confirm deleting a collected item, with the heading taken from the
 * constructor's title. Confirm and cancel each dismiss the dialog and then notify the optional
 * dialogCallback.
 */
package com.torrerix.bus.ui.dialog

import android.content.Context
import android.view.LayoutInflater

import com.torrerix.bus.databinding.DialogDelteCollectCheckBinding
import com.obraren.game.base.ui.BaseDialog

class DeleteCollectCheckDialog(context: Context, val title: String) :
    BaseDialog<DialogDelteCollectCheckBinding>(context) {

    private fun initView() {
        // The title is applied whenever onViewInflate runs, so it is fixed for this dialog's
        // lifetime.
        binding.tvTitle.text = title
        binding.btnConfirm.setOnClickListener {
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

    override fun createViewBinding(): DialogDelteCollectCheckBinding {
        return DialogDelteCollectCheckBinding.inflate(LayoutInflater.from(context))
    }
}
