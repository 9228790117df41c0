package com.obraren.tools.dao.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A bus line, as the server sends it and as stored (search history or collect, see [type]).
 * One row per city, line and type: storing it again replaces the older row.
 */
@Entity(indices = [Index(value = ["city", "busStation", "type"], unique = true)])
data class BusInfo(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var busStation: String = "",
    var runningTime: String? = null,
    var ticketPrice: String? = null,
    var startEndRoute: String = "",
    var endStartRoute: String = "",
    var startEndRouteInfo: String = "",
    var endStartRouteInfo: String = "",
    var city: String = "",
    var type: Int = 0
) : Serializable
