/*
 * Passes bus route records through to the bus DAO of the app-wide Room database, covering both
 * saved routes and search history, with each method forwarding one DAO call unchanged.
 */
package com.torrerix.bus.repository

import com.obraren.game.base.consts.GlobalConfig
import com.obraren.tools.dao.AppDatabase
import com.obraren.tools.dao.entity.BusInfo
import kotlinx.coroutines.flow.Flow

class BusRepository {

    private val dao = AppDatabase.getPersonRoomDatabase(GlobalConfig.APPLICATION).busDao()

    fun insertBus(busInfo: BusInfo) {
        dao.insert(busInfo)
    }

    fun deleteBus(busInfo: BusInfo) {
        dao.delete(busInfo)
    }

    fun getAllCollect(): Flow<List<BusInfo>?> {
        return dao.getAllCollect()
    }

    /**
     * Unlike the Flow getters, this returns a plain list right away, so the caller decides which
     * thread the query runs on.
     */
    fun getCollectByKey(city: String, route: String): List<BusInfo> {
        return dao.getCollect(city, route)
    }

    fun getSearchHistory(): Flow<List<BusInfo>?> {
        return dao.getSearchHistory()
    }

    fun clearSearchHistory() {
        dao.deleteSearchHistory()
    }

}
