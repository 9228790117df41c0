/*
 * Room DAO for bus lines kept as search history or COLLECT rows, told apart by the type column.
 * Public methods fix the type from BusTypeEnum and delegate to protected queries. insert clears
 * the id, so Room assigns a fresh, higher one. With REPLACE and the unique city/line/type index,
 * storing a line again deletes its old row, and the new row comes first in the id-descending
 * lists.
 */
package com.obraren.tools.dao.impl

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obraren.tools.dao.data.BusTypeEnum
import com.obraren.tools.dao.entity.BusInfo
import kotlinx.coroutines.flow.Flow

@Dao
abstract class BusDao {

    /** Stores [bus] as a new row (newest id); an older row of its city, line and type gives way. */
    fun insert(bus: BusInfo) = insertRow(bus.copy(id = 0))

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertRow(bus: BusInfo)

    @Delete
    abstract fun delete(bus: BusInfo)

    /**
     * The Flow emits again whenever the BusInfo table changes.
     */
    fun getAllCollect(): Flow<List<BusInfo>> = getByType(BusTypeEnum.COLLECT.type)

    /**
     * A blocking call; the unique index allows at most one row, and the list is empty when the
     * line is not stored.
     */
    fun getCollect(city: String, route: String): List<BusInfo> =
        getByKey(city, route, BusTypeEnum.COLLECT.type)

    fun getSearchHistory(): Flow<List<BusInfo>> = getByType(BusTypeEnum.SEARCH_HISTORY.type)

    /**
     * Removes every search-history row and leaves COLLECT rows untouched.
     */
    fun deleteSearchHistory() = deleteByType(BusTypeEnum.SEARCH_HISTORY.type)

    /** Rows of one type, newest first. */
    @Query("SELECT * FROM BusInfo WHERE type = :type ORDER BY id DESC")
    protected abstract fun getByType(type: Int): Flow<List<BusInfo>>

    @Query("SELECT * FROM BusInfo WHERE city = :city AND busStation = :route AND type = :type")
    protected abstract fun getByKey(city: String, route: String, type: Int): List<BusInfo>

    @Query("DELETE FROM BusInfo WHERE type = :type")
    protected abstract fun deleteByType(type: Int)
}
