/*
 * Shows an NFC tip whose only control is the close icon. Closing simply dismisses the dialog and
 * reports nothing to any callback.
 */
package com.torrerix.bus.ui.dialog

import android.content.Context
import android.view.LayoutInflater

import com.torrerix.bus.databinding.DialogNfcTipBinding
import com.obraren.game.base.ui.BaseDialog

class NfcTipDialog(context: Context) :
    BaseDialog<DialogNfcTipBinding>(context) {

    private fun initView() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }

    }

    override fun onViewInflate() {
        initView()
    }

    override fun createViewBinding(): DialogNfcTipBinding {
        return DialogNfcTipBinding.inflate(LayoutInflater.from(context))
    }
}
