/*
 * A Room migration from version 2 to 3 that adds a seq_number column to four tables, the saved and
 * unsent copies of pipes and splices.
 */
package com.syravik.gs.photoruction_android.water.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_WATER_DATA_2_3: Migration = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite only accepts a NOT NULL added column with a non-null default, so every existing
        // row gets 0.
        database.execSQL("ALTER TABLE WaterIronPipe ADD COLUMN seq_number BIGINT NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE WaterSplice ADD COLUMN seq_number BIGINT NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE UnsentWaterIronPipe ADD COLUMN seq_number BIGINT NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE UnsentWaterSplice ADD COLUMN seq_number BIGINT NOT NULL DEFAULT 0")
    }
}
