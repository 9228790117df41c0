package com.obraren.tools.dao.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** An electric appliance with its cost of the day and of the month. */
@Entity
data class Appliance(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var dayCost: Double? = 0.0,
    var monthCost: Double? = 0.0
)
