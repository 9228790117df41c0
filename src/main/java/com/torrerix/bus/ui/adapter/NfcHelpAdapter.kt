/*
 * Lists NfcHelp entries, showing only each entry's title in the row's tvName.
 */
package com.torrerix.bus.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.bus.R
import com.torrerix.bus.data.NfcHelp
import com.torrerix.bus.databinding.ItemNfcHelpBinding

class NfcHelpAdapter : BaseQuickAdapter<NfcHelp, NfcHelpAdapter.HelpViewHolder>(R.layout.item_nfc_help) {
    override fun convert(holder: HelpViewHolder, item: NfcHelp) {
        holder.binding.tvName.text = item.title

    }

    /**
     * The binding is built once when the holder is created and reused on every bind.
     */
    class HelpViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ItemNfcHelpBinding.bind(view)
    }
}
