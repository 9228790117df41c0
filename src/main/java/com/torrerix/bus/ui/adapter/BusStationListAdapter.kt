/*
 * Draws a vertical list of bus stations. The first row gets a start icon, the last row gets an end
 * icon, and middle rows get an arrow that is larger where the bus has arrived. Rows where the bus
 * has arrived also show a bus icon. Callers set maxLengthStation before binding, and every row
 * shows that same string in tvStationSeat, trimmed by the same 25-character rule as the station
 * name.
 */
package com.torrerix.bus.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.bus.R
import com.torrerix.bus.data.BusStation
import com.torrerix.bus.databinding.ItemBusStationListBinding
import unnamed.pec

class BusStationListAdapter : BaseQuickAdapter<BusStation, BusStationListAdapter.StationViewHolder>(R.layout.item_bus_station_list) {
    /**
     * This text is shared by all rows. The setter does not notify the adapter, so a new value
     * reaches only rows that bind afterwards.
     */
    private var maxLengthStation: String = ""

    fun setMaxLengthStation(station: String) {
        maxLengthStation = station
    }

    override fun convert(holder: StationViewHolder, item: BusStation) {
        val position = holder.layoutPosition
        // Position checks come before isArrive. With 5 items, rows 0 and 4 always get the start
        // and end icons, while rows 1 to 3 depend on isArrive. With a single item, row 0 matches
        // the start branch first.
        val bg = when {
            position == 0 -> {
                R.mipmap.ic_bus_station_start
            }
            position == itemCount - 1 -> {
                R.mipmap.ic_bus_station_end
            }
            else -> {
                if (item.isArrive) {
                    R.mipmap.ic_bus_station_big_arrow
                } else {
                    R.mipmap.ic_bus_station_arrow
                }
            }
        }
        holder.binding.ivTag.setImageResource(bg)
        // Strings of 25 or more characters keep their first 25 characters and gain a suffix. A
        // 30-character name shows characters 0 to 24 plus the suffix, and so does a name of
        // exactly 25 characters, while a 24-character name is shown whole.
        holder.binding.tvStationSeat.text = if (maxLengthStation.length >= 25)
            maxLengthStation.substring(0, 25) + pec.huren("")
        else
            maxLengthStation
        holder.binding.tvStation.text = if (item.stationName.length >= 25)
            item.stationName.substring(0, 25) + pec.huren("")
        else
            item.stationName
        // INVISIBLE keeps the bus icon's space, so rows stay aligned whether or not the bus is
        // there.
        holder.binding.ivBus.visibility = if (item.isArrive) View.VISIBLE else View.INVISIBLE
    }

    override fun createBaseViewHolder(view: View): StationViewHolder {
        val binding = ItemBusStationListBinding.bind(view)
        return StationViewHolder(binding)
    }


    class StationViewHolder(val binding: ItemBusStationListBinding) : BaseViewHolder(binding.root) {

    }
}
