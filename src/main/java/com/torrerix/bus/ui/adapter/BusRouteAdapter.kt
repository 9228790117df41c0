/*
 * Binds BusInfo records to item_bus_route rows, writing the station name, running time and ticket
 * price into the row as text without formatting.
 */
package com.torrerix.bus.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.bus.R
import com.torrerix.bus.databinding.ItemBusRouteBinding
import com.obraren.tools.dao.entity.BusInfo

class BusRouteAdapter : BaseQuickAdapter<BusInfo, BusRouteAdapter.RouteViewHolder>(R.layout.item_bus_route) {
    override fun convert(holder: RouteViewHolder, item: BusInfo) {
        holder.binding.tvName.text = item.busStation
        holder.binding.tvStop.text = item.runningTime
        holder.binding.tvPrice.text = item.ticketPrice
    }

    /**
     * The binding is created when the holder is constructed, so each row view is bound once and
     * every convert call reuses it.
     */
    class RouteViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ItemBusRouteBinding.bind(view)

    }
}
