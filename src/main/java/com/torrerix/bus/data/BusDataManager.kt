/*
 * Holds a reference to a BusRouteFragment and a bus-card counter that is read from and written to
 * KVUtil storage on every access, defaulting to 0.
 */
package com.torrerix.bus.data

import com.torrerix.bus.ui.fragment.BusRouteFragment
import com.branevan.game.utils.util.KVUtil
import com.obraren.game.base.consts.GlobalConfig

import unnamed.StringDecoder

object BusDataManager {
    var busRouteFragment: BusRouteFragment? = null

    var addBusCardCount: Int
        get() = KVUtil.getInstance(GlobalConfig.APPLICATION)
            .getInt(StringDecoder.huren(""), 0)
        set(count) = KVUtil.getInstance(GlobalConfig.APPLICATION)
            .putInt(StringDecoder.huren(""), count)
}
