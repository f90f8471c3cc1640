/*
 * Room database that exposes two DAOs and holds the migrations that move the schema from version 1
 * to 2 and from 2 to 3.
 */
package ru.tordalia.autoexpert.db

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.migration.Migration
import com.example.GibddCacheStore
import com.example.GosNumCacheStore

abstract class HistoryDatabase : RoomDatabase() {

    abstract fun gosNumDao(): GibddCacheStore
    abstract fun gibddCacheDao() : GosNumCacheStore

    companion object {
        val migration1To2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The composite primary key allows one cached row per VIN and checkType pair, and
                // IF NOT EXISTS leaves an already created table alone.
                database.execSQL("CREATE TABLE IF NOT EXISTS `gibdd_cache` (`vin` TEXT NOT NULL, `checkType` TEXT NOT NULL, `content` TEXT NOT NULL, `status` INTEGER NOT NULL, `timeUpdate` INTEGER NOT NULL, PRIMARY KEY(`vin`, `checkType`))")
            }
        }

        val migration2To3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // A NOT NULL column added to existing rows needs a default, so rows present before
                // version 3 get createdAt = 0.
                database.execSQL("alter TABLE `gos_num` add column `createdAt` INTEGER NOT NULL default 0")
            }
        }
    }
}
