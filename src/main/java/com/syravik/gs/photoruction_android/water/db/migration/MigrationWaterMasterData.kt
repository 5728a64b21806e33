/*
 * Room migrations for the master-data schema, each moving it one version from 1 up to 4. When they
 * are chained, they run in order, so 3_4 rebuilds a table that already holds the flags column
 * added by 2_3.
 */
package com.syravik.gs.photoruction_android.water.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Existing rows get flags 0, because an added NOT NULL column needs a default.
 */
val MIGRATION_MASTER_DATA_1_2: Migration = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                ALTER TABLE WaterSpliceCheckItemTemplate ADD COLUMN flags INTEGER NOT NULL DEFAULT 0
                """
        )
    }
}

val MIGRATION_MASTER_DATA_2_3: Migration = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                ALTER TABLE WaterConnectionTemplate ADD COLUMN flags INTEGER NOT NULL DEFAULT 0
                """
        )
    }
}

/**
 * The column removal rebuilds the table instead of altering it. A copy with only the kept columns
 * is created, the rows are copied into it, the original is dropped and the copy is renamed back.
 */
val MIGRATION_MASTER_DATA_3_4: Migration = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // WaterConnectionTemplate テーブルから不要なカラムを削除するクエリ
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
        // Only these five columns are copied, so flags and any other columns are discarded. The
        // ids are kept unchanged.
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
        // The original must be dropped before the rename, because the target name has to be free.
        // Dropping it also removes any indexes defined on it.
        database.execSQL("DROP TABLE WaterConnectionTemplate")
        database.execSQL(
            """
                    ALTER TABLE WaterConnectionTemplate_backup 
                    RENAME TO WaterConnectionTemplate
                """
        )
    }
}
