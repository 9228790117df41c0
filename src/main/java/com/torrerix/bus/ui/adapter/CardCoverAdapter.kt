/*
 * Shows a list of drawable resource ids as images. Each Int item goes straight to setImageResource
 * on the row's ivImg, so every item must be a valid drawable id.
 */
package com.torrerix.bus.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.bus.R
import com.torrerix.bus.databinding.ItemCardCoverBinding

class CardCoverAdapter : BaseQuickAdapter<Int, CardCoverAdapter.CoverViewHolder>(R.layout.item_card_cover) {
    override fun convert(holder: CoverViewHolder, item: Int) {
        holder.binding.ivImg.setImageResource(item)
    }

    /**
     * The row layout is bound once per holder, so convert only sets the image.
     */
    class CoverViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ItemCardCoverBinding = ItemCardCoverBinding.bind(view)
    }
}
