/*
 * A bus stop name with a mutable flag that records whether it has been reached.
 */
package com.torrerix.bus.data

data class BusStation(
    //站点名称
    val stationName: String,
    //是否到达
    var isArrive: Boolean,
)
