/*
 * Room migration from schema version 2 to 3 that adds a seq_number column to four tables, with one
 * ALTER TABLE statement per table.
 */
@file:JvmName("MigrationKt")

package com.syravik.gs.photoruction_android.data.db.room.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 2 -> 3
 * Add seq_number to WaterIronPipe, WaterSplice, UnsentWaterIronPipe, UnsentWaterSplice
 */
val MIGRATION_WATER_DATA_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite will not add a NOT NULL column that has no default, so DEFAULT 0 is required, and
        // every existing row gets 0.
        database.execSQL(
            "ALTER TABLE WaterIronPipe ADD COLUMN seq_number BIGINT NOT NULL DEFAULT 0"
        )

        database.execSQL(
            "ALTER TABLE WaterSplice ADD COLUMN seq_number BIGINT NOT NULL DEFAULT 0"
        )

        database.execSQL(
            "ALTER TABLE UnsentWaterIronPipe ADD COLUMN seq_number BIGINT NOT NULL DEFAULT 0"
        )

        database.execSQL(
            "ALTER TABLE UnsentWaterSplice ADD COLUMN seq_number BIGINT NOT NULL DEFAULT 0"
        )
    }
}
