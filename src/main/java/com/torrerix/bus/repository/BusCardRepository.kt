/*
 * Wraps the bus card DAO of the app-wide Room database and passes inserts, updates, deletes and
 * the card list query straight through, with no threading, mapping or caching of its own.
 */
package com.torrerix.bus.repository

import com.obraren.game.base.consts.GlobalConfig
import com.obraren.tools.dao.AppDatabase
import com.obraren.tools.dao.entity.BusCard
import kotlinx.coroutines.flow.Flow

class BusCardRepository {

    private val dao = AppDatabase.getPersonRoomDatabase(GlobalConfig.APPLICATION).busCardDao()

    fun insert(busCard: BusCard) {
        dao.insert(busCard)
    }

    fun update(busCard: BusCard) {
        dao.update(busCard)
    }

    fun delete(busCard: BusCard) {
        dao.delete(busCard)
    }

    fun getAllBusCard(): Flow<List<BusCard>?> {
        return dao.getAllBusCard()
    }

}
