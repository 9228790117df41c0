/*
 * Room DAO that lists the UserFood rows whose date string equals the given day.
 */
package com.obraren.tools.dao.impl

import androidx.room.Dao
import androidx.room.Query
import com.obraren.tools.dao.entity.UserFood

@Dao
interface UserFoodDao {
    @Query("SELECT * FROM UserFood WHERE date = :date")
    fun getFoodByDate(date: String): List<UserFood>
}
