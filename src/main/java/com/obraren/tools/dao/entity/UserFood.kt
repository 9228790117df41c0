package com.obraren.tools.dao.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A food eaten on [date] (yyyyMMdd, see DateTimeUtil). */
@Entity
data class UserFood(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var date: String = "",
    var calories: Double = 0.0
)
