/*
 * Room DAO for transit cards. insert replaces any row with the same card id, and update and delete
 * match rows by primary key. getAllBusCard emits the full list again whenever the table changes.
 */
package com.obraren.tools.dao.impl

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.obraren.tools.dao.entity.BusCard
import kotlinx.coroutines.flow.Flow

@Dao
interface BusCardDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(card: BusCard)

    @Update
    fun update(card: BusCard)

    @Delete
    fun delete(card: BusCard)

    @Query("SELECT * FROM BusCard")
    fun getAllBusCard(): Flow<List<BusCard>>
}
