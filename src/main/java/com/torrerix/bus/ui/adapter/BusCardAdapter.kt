/*
 * Binds each BusCard to an item_bus_card row, showing its name, a card image taken from the item's
 * img resource id, and a default badge that appears only for the card marked in use.
 */
package com.torrerix.bus.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.bus.R
import com.torrerix.bus.databinding.ItemBusCardBinding
import com.obraren.tools.dao.entity.BusCard

class BusCardAdapter : BaseQuickAdapter<BusCard, BusCardAdapter.CardViewHolder>(R.layout.item_bus_card) {
    override fun convert(holder: CardViewHolder, item: BusCard) {
        holder.binding.tvName.text = item.name
        holder.binding.ivCard.setImageResource(item.img)
        // A use value of exactly 1 marks the default card. Any other value, such as 0, hides the
        // badge with GONE so it takes no layout space.
        if (item.use == 1) {
            holder.binding.tvDefault.visibility = View.VISIBLE
        } else {
            holder.binding.tvDefault.visibility = View.GONE
        }
    }

    class CardViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ItemBusCardBinding = ItemBusCardBinding.bind(view)
    }
}
