package com.obraren.tools.dao.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A measurement of [type] (HealthyTypeEnum) on [date] (yyyyMMdd): blood sugar, or systolic [suo] / diastolic [shu]. */
@Entity
data class UserHealthy(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var type: Int = 0,
    var date: String = "",
    var sugar: Double = 0.0,
    var suo: Int = 0,
    var shu: Int = 0
)
