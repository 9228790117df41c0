/*
 * Shows a column of letter strings with one highlighted selection. setPosition records the
 * selected index, and convert picks each row's background from the row's position and that index.
 * The first and last rows always use rounded-corner shapes, in selected or unselected form, while
 * middle rows are white when selected and tinted otherwise.
 */
package com.torrerix.bus.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.bus.R
import com.torrerix.bus.databinding.ItemLetterBinding

class LetterAdapter : BaseQuickAdapter<String, LetterAdapter.LetterViewHolder>(R.layout.item_letter) {

    /** 标识此刻选中的是哪一个位置*/
    private var selected = 0

    /**
     * 设置选中位置
     * @param position 位置
     */
    fun setPosition(position: Int) {
        // notifyItemChanged refreshes only the new position. The previously selected row keeps the
        // background it last bound with until it is rebound.
        selected = position
        notifyItemChanged(position)
    }

    override fun convert(holder: LetterViewHolder, item: String) {
        holder.binding.tvCity.text = item
        val position = holder.layoutPosition
        // Branch order matters here because the end-row checks run before the plain selected
        // check. With 4 letters and selected at 3, row 3 gets the rounded bottom shape rather than
        // white, and row 1 falls through to the tint.
        if (position == 0 && selected == 0) {
            holder.binding.flCity.setBackgroundResource(R.drawable.shape_round_left_top)
        } else if (position == data.size - 1 && selected == data.size - 1) {
            holder.binding.flCity.setBackgroundResource(R.drawable.shape_round_left_bottem)
        } else if (position == 0 && selected != 0) {
            holder.binding.flCity.setBackgroundResource(R.drawable.shape_round_left_top_un)
        } else if (position == data.size - 1 && selected != (data.size - 1)) {
            holder.binding.flCity.setBackgroundResource(R.drawable.shape_round_left_bottem_un)
        } else if (selected == position) {
            holder.binding.flCity.setBackgroundColor(context.getColor(R.color.white))
        } else {
            holder.binding.flCity.setBackgroundColor(context.getColor(R.color.c_F2FAFF))
        }
    }

    class LetterViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ItemLetterBinding.bind(view)
    }
}
