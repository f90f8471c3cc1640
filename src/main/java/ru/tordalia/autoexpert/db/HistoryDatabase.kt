package ru.tordalia.autoexpert.db

import com.example.GibddCacheStore
import com.example.GosNumCacheStore
import com.example.Migration
import com.example.RoomDatabase
import com.example.SqliteDatabase

abstract class HistoryDatabase : RoomDatabase() {

    abstract fun gosNumDao(): GosNumCacheStore?
    abstract fun gibddCacheDao() : GibddCacheStore

    companion object {
        /**
         * The composite key keeps one cached row per VIN and check type.
         */
        val migration1To2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SqliteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `gibdd_cache` (`vin` TEXT NOT NULL, `checkType` TEXT NOT NULL, `content` TEXT NOT NULL, `status` INTEGER NOT NULL, `timeUpdate` INTEGER NOT NULL, PRIMARY KEY(`vin`, `checkType`))")
            }
        }

        val migration2To3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SqliteDatabase) {
                // SQLite requires a default when adding a NOT NULL column to an existing table;
                // existing rows get createdAt 0.
                database.execSQL("alter TABLE `gos_num` add column `createdAt` INTEGER NOT NULL default 0")
            }
        }
    }
}
