package com.obraren.tools.dao.impl

import androidx.room.Dao
import androidx.room.Query
import com.obraren.tools.dao.entity.UserHealthy

@Dao
interface UserHealthyDao {
    /** That day's measurements of one type, oldest first. */
    @Query("SELECT * FROM UserHealthy WHERE date = :date AND type = :type ORDER BY id")
    fun getHealthyByDate(date: String, type: Int): List<UserHealthy>
}
