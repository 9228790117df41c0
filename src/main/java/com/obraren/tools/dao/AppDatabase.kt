/*
 * Room database with five entity tables at schema version 2, exposing one DAO per table. One
 * shared instance is built lazily by getPersonRoomDatabase. A version 1 file is upgraded by
 * MigrationTwo's single SQL statement. Main-thread queries are allowed, so DAO calls may run on
 * the UI thread.
 */
package com.obraren.tools.dao

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.obraren.tools.dao.entity.Appliance
import com.obraren.tools.dao.entity.BusCard
import com.obraren.tools.dao.entity.BusInfo
import com.obraren.tools.dao.entity.UserFood
import com.obraren.tools.dao.entity.UserHealthy
import com.obraren.tools.dao.impl.ApplianceDao
import com.obraren.tools.dao.impl.BusCardDao
import com.obraren.tools.dao.impl.BusDao
import com.obraren.tools.dao.impl.UserFoodDao
import com.obraren.tools.dao.impl.UserHealthyDao

import unnamed.StringDecoder

/**
 * @description:数据库封装
 */
@Database(
    entities = [Appliance::class, UserFood::class, UserHealthy::class, BusInfo::class, BusCard::class],
    version = 2,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun applianceDao(): ApplianceDao
    abstract fun userFoodDao(): UserFoodDao
    abstract fun userHealthyDao(): UserHealthyDao
    abstract fun busDao(): BusDao
    abstract fun busCardDao(): BusCardDao

    companion object {
        /**
         * Volatile, so a thread that reads a non-null instance outside the lock sees a fully built
         * database.
         */
        @Volatile
        private var instance: AppDatabase? = null
        /**
         * Double-checked locking: the outer check skips the lock once the database exists, and the
         * inner check stops two racing threads from both building it.
         */
        fun getPersonRoomDatabase(context: Context): AppDatabase {
            if (instance == null) {
                synchronized(AppDatabase::class) {
                    if (instance == null) {
                        instance = Room.databaseBuilder(
                            context.applicationContext,
                            AppDatabase::class.java,
                            AppDatabase::class.java.simpleName
                        )
                            .addMigrations(MigrationTwo())
                            .allowMainThreadQueries()
                            .build()
                    }
                }
            }
            // Non-null here, because either an earlier call or the block above has assigned it.
            return instance!!
        }
    }

    /**
     * Registered for the 1 to 2 upgrade. Without it, Room cannot open an existing version 1 file.
     */
    class MigrationTwo: Migration(1,2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(StringDecoder.huren(""))
        }

    }
}
