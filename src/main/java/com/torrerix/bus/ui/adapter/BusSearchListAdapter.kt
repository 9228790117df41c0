/*
 * Binds BusInfo records to item_bus_search_list rows, showing the station name and a route line
 * built from both travel directions, and logs each item as it binds. The overridden holder factory
 * wraps the inflated view in its binding once per holder.
 */
package com.torrerix.bus.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.bus.R
import com.torrerix.bus.databinding.ItemBusSearchListBinding
import com.obraren.game.base.util.LogUtil
import com.obraren.tools.dao.entity.BusInfo
import unnamed.pec

class BusSearchListAdapter : BaseQuickAdapter<BusInfo, BusSearchListAdapter.BusViewHolder>(R.layout.item_bus_search_list) {

    private val TAG = BusSearchListAdapter::class.java.simpleName

    override fun convert(holder: BusViewHolder, item: BusInfo) {
        LogUtil.logI(TAG, pec.huren("") + item)
        holder.binding.tvRouteName.text = item.busStation
        // The two direction fields are joined with a hyphen. For example, startEndRoute "A" and
        // endStartRoute "B" give "A-B".
        holder.binding.tvRouteDes.text = item.startEndRoute + "-" + item.endStartRoute

    }

    /**
     * Creating the binding here means convert never looks views up again for this holder.
     */
    override fun createBaseViewHolder(view: View): BusViewHolder {
        val binding = ItemBusSearchListBinding.bind(view)
        return BusViewHolder(binding)
    }

    class BusViewHolder(val binding: ItemBusSearchListBinding) : BaseViewHolder(binding.root) {

    }
}
