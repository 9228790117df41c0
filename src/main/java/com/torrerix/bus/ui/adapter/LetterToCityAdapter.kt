/*
 * Lists CityData entries by writing each city name into its row. The row's root view is itself the
 * text view, so no child lookup is needed.
 */
package com.torrerix.bus.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.bus.R
import com.torrerix.bus.data.CityData
import com.torrerix.bus.databinding.ItemLetterCityBinding

class LetterToCityAdapter : BaseQuickAdapter<CityData, LetterToCityAdapter.LetterToCityViewHolder>(R.layout.item_letter_city) {
    override fun convert(holder: LetterToCityViewHolder, item: CityData) {
        holder.binding.root.text = item.city
    }

    /**
     * The binding is created once per holder from the inflated item_letter_city view.
     */
    class LetterToCityViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ItemLetterCityBinding.bind(view)
    }
}
