package com.syravik.gs.photoruction_android.data.db.room.migration

import android.database.sqlite.SQLiteConstraintException
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.syravik.gs.photoruction_android.data.db.room.AppDatabase
import com.syravik.gs.photoruction_android.data.db.room.PhoDatabase_worker
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterMasterData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The Room migrations run on a database opened by hand at the old version (Room's MigrationTestHelper is not
 * served): the old tables as the migrations and the entities name them, rows in them, then each step in order.
 */
@RunWith(RobolectricTestRunner::class)
class MigrationTest {

    /**
     * create runs only when the file is first made at this version. onUpgrade does nothing, so the
     * schema comes solely from create and from the migrations the test calls afterwards.
     */
    private fun openAt(name: String, version: Int, create: (SupportSQLiteDatabase) -> Unit): SupportSQLiteDatabase {
        val config = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .name(name)
            .callback(object : SupportSQLiteOpenHelper.Callback(version) {
                override fun onCreate(db: SupportSQLiteDatabase) = create(db)
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            })
            .build()
        // Getting the writable database opens the file, and that open is what runs onCreate.
        return FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
    }

    /**
     * table_info yields one row per column in declared order, so the returned list lets callers
     * compare order as well as names. The sequence ends at the first null, once the cursor is
     * exhausted.
     */
    private fun columns(db: SupportSQLiteDatabase, table: String): List<String> =
        db.query("PRAGMA table_info(`$table`)").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow("name")) else null }.toList()
        }

    /**
     * Filters on type 'table', so indexes and views never appear in the set.
     */
    private fun tables(db: SupportSQLiteDatabase): Set<String> =
        db.query("SELECT name FROM sqlite_master WHERE type = 'table'").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet()
        }

    @Test
    fun masterDataFromVersion1KeepsRowsAndEndsWithoutConnectionFlags() {
        val db = openAt("water_master_v1.db", 1) {
            it.execSQL(
                "CREATE TABLE WaterSpliceCheckItemTemplate (id INTEGER NOT NULL, name TEXT NOT NULL, " +
                    "splice_check_name_template_id INTEGER NOT NULL, created_at TEXT NOT NULL, updated_at TEXT NOT NULL, PRIMARY KEY(id))"
            )
            it.execSQL(
                "CREATE TABLE WaterConnectionTemplate (id INTEGER NOT NULL, source_id INTEGER NOT NULL, " +
                    "target_id INTEGER NOT NULL, created_at TEXT NOT NULL, updated_at TEXT NOT NULL, PRIMARY KEY(id))"
            )
        }
        // These rows exist before any step runs, so finding them at the end shows that each step
        // carried them over.
        db.execSQL("INSERT INTO WaterSpliceCheckItemTemplate VALUES (?, ?, ?, ?, ?)", arrayOf<Any>(7, "外観", 3, "2023-01-01", "2023-01-02"))
        db.execSQL("INSERT INTO WaterConnectionTemplate VALUES (?, ?, ?, ?, ?)", arrayOf<Any>(9, 11, 12, "2023-01-01", "2023-01-02"))

        // The chain the database builder is given runs 1 -> current version without a gap
        val steps = PhotoWaterMasterData.ALL_MIGRATIONS
        // Comparing the version pairs catches a gap or a wrong order before anything is migrated.
        // For example, a chain of 1->2 then 3->4 would fail here.
        assertEquals(listOf(1 to 2, 2 to 3, 3 to 4), steps.map { it.startVersion to it.endVersion })
        // Ties the chain's last step to PhoDatabase_worker.VERSION, so a version bump without a
        // new step fails.
        assertEquals(PhoDatabase_worker.VERSION, steps.last().endVersion)
        // Steps run in list order on one connection, so each step sees the schema the previous one
        // left.
        steps.forEach { it.migrate(db) }

        assertEquals(
            listOf("id", "name", "splice_check_name_template_id", "created_at", "updated_at", "flags"),
            columns(db, "WaterSpliceCheckItemTemplate")
        )
        db.query("SELECT name, flags FROM WaterSpliceCheckItemTemplate WHERE id = 7").use {
            it.moveToFirst()
            assertEquals("外観", it.getString(0))
            // The flags column reads 0 for a row inserted before the column existed.
            assertEquals(0, it.getInt(1))
        }
        // 2->3 added flags, 3->4 rebuilt the table without it; the row survives, the backup table is gone
        assertEquals(listOf("id", "source_id", "target_id", "created_at", "updated_at"), columns(db, "WaterConnectionTemplate"))
        db.query("SELECT source_id, target_id FROM WaterConnectionTemplate WHERE id = 9").use {
            it.moveToFirst()
            // Compared as Long pairs because getLong returns Long. The pair 11 to 12 as Ints would
            // not equal it.
            assertEquals(11L to 12L, it.getLong(0) to it.getLong(1))
        }
        assertEquals(false, "WaterConnectionTemplate_backup" in tables(db))
        db.close()
    }

    @Test
    fun appDatabaseFromVersion4KeepsBlackboardLayoutsAndAddsKeyedTables() {
        // Version 4 as the app's own 3->4 step made it
        val db = openAt("app_v4.db", 4) { AppDatabase.MIGRATION_3_4.migrate(it) }
        // The row is inserted at version 4, so its survival through steps 4->8 can be checked.
        db.execSQL("INSERT INTO BlackboardLayout (id, layout, blackboardTemplateId) VALUES (?, ?, ?)", arrayOf<Any>(1, "{\"rows\":3}", 40))

        // Applied in ascending order on the same connection, matching how the versions follow each
        // other.
        listOf(AppDatabase.MIGRATION_4_5, AppDatabase.MIGRATION_5_6, AppDatabase.MIGRATION_6_7, AppDatabase.MIGRATION_7_8)
            .forEach { it.migrate(db) }

        db.query("SELECT layout, blackboardTemplateId FROM BlackboardLayout WHERE id = 1").use {
            it.moveToFirst()
            assertEquals("{\"rows\":3}" to 40, it.getString(0) to it.getInt(1))
        }
        assertEquals(false, "BlackboardLayoutTMP" in tables(db))
        // one value per label per blackboard
        db.execSQL("INSERT INTO StandardBlackboardAnnotation VALUES (?, ?, ?)", arrayOf<Any>("b1", "工種", "土工"))
        // Same blackboard id and label with another value breaks a uniqueness constraint, so
        // execSQL throws instead of storing a second row.
        assertThrows(SQLiteConstraintException::class.java) {
            db.execSQL("INSERT INTO StandardBlackboardAnnotation VALUES (?, ?, ?)", arrayOf<Any>("b1", "工種", "舗装"))
        }
        // a photo may hold several annotations
        repeat(2) { db.execSQL("INSERT INTO UnsentPhotoAnnotation (photoId, annotationLabel, annotationValue) VALUES (?, ?, ?)", arrayOf<Any>("p1", "工種", "土工")) }
        // Both identical rows are stored, so no uniqueness applies to these three columns and the
        // count is 2.
        db.query("SELECT COUNT(*) FROM UnsentPhotoAnnotation WHERE photoId = ?", arrayOf<Any>("p1")).use { it.moveToFirst(); assertEquals(2, it.getInt(0)) }
        assertEquals(
            listOf("projectUserId", "filter1", "filter2", "filter3", "filter4", "filter5"),
            columns(db, "StandardBlackboardFilter")
        )
        db.close()
    }

    @Test
    fun appDatabaseFromVersion7AddsTheNameSearchHistory() {
        // The create callback adds no tables. The file exists at version 7, and step 7->8 is only
        // checked for the table it adds itself.
        val db = openAt("app_v7.db", 7) {}
        AppDatabase.MIGRATION_7_8.migrate(db)

        assertEquals(listOf("id", "search_word", "date", "sync_flag"), columns(db, "name_search_history"))
        // The insert leaves out id, so the database assigns it. The first row in the new table
        // gets 1, as checked below.
        db.execSQL("INSERT INTO name_search_history (search_word, date, sync_flag) VALUES (?, ?, ?)", arrayOf<Any>("東京駅", 1_000L, 0))
        db.query("SELECT id, search_word FROM name_search_history").use {
            it.moveToFirst()
            assertEquals(1 to "東京駅", it.getInt(0) to it.getString(1))
        }
        db.close()
    }
}
