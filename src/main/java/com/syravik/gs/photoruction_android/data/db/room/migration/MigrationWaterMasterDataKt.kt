/*
 * Chains three master-data migrations. Version 1 to 2 adds flags to WaterSpliceCheckItemTemplate,
 * 2 to 3 adds flags to WaterConnectionTemplate, and 3 to 4 removes that column again by rebuilding
 * the table. A database moving from 2 to 4 therefore gains the column and then loses it.
 */
@file:JvmName("MigrationWaterMasterDataKt")

package com.syravik.gs.photoruction_android.data.db.room.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 1 -> 2
 * Adds flags field to WaterSpliceCheckItemTemplate table
 */
val MIGRATION_MASTER_DATA_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing rows get 0 from DEFAULT, because SQLite refuses to add a NOT NULL column that
        // has no default.
        database.execSQL(
            """
                ALTER TABLE WaterSpliceCheckItemTemplate ADD COLUMN flags INTEGER NOT NULL DEFAULT 0
                """
        )
    }
}

/**
 * 2 -> 3
 * Adds flags field to WaterConnectionTemplate table
 */
val MIGRATION_MASTER_DATA_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Any values written to this column are discarded by the 3 to 4 step.
        database.execSQL(
            """
                ALTER TABLE WaterConnectionTemplate ADD COLUMN flags INTEGER NOT NULL DEFAULT 0
                """
        )
    }
}

/**
 * 3 -> 4
 * Rebuilds WaterConnectionTemplate without the flags column
 */
val MIGRATION_MASTER_DATA_3_4 = object : Migration(3, 4) {
    // Order matters here. Rows are copied into the backup before the DROP, or they would be lost,
    // and the rename runs last, once the original name is free. Room checks the final schema
    // against the entity it expects, so these column types and the primary key must match that
    // entity.
    override fun migrate(database: SupportSQLiteDatabase) {
        // table não possui flags
        database.execSQL(
            """
                CREATE TABLE WaterConnectionTemplate_backup (
                    id INTEGER NOT NULL,
                    source_id INTEGER NOT NULL,
                    target_id INTEGER NOT NULL,
                    created_at TEXT NOT NULL,
                    updated_at TEXT NOT NULL,
                    PRIMARY KEY(id)
                )
                """
        )

        // dados migrados
        database.execSQL(
            """
                INSERT INTO WaterConnectionTemplate_backup (
                    id,
                    source_id,
                    target_id,
                    created_at,
                    updated_at
                ) 
                SELECT
                    id,
                    source_id,
                    target_id,
                    created_at,
                    updated_at 
                FROM WaterConnectionTemplate
            """
        )

        // limpa tabela antiga
        database.execSQL(
            "DROP TABLE WaterConnectionTemplate"
        )

        // nova tabela
        database.execSQL(
            """
                    ALTER TABLE WaterConnectionTemplate_backup 
                    RENAME TO WaterConnectionTemplate
                """
        )
    }
}
