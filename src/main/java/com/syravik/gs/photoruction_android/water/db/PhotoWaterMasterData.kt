/*
 * Defines the Room database for water master data and hands out one shared instance of it per
 * process. Callers go through getInstance, which builds the database on first use and caches it
 * for later calls. The build uses the application context, the migration chain in ALL_MIGRATIONS,
 * and permission to run queries on the main thread. The abstract accessors return the DAOs that
 * Room generates for this database.
 */
package com.syravik.gs.photoruction_android.water.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.syravik.gs.photoruction_android.water.db.dao.WaterConnectionTemplateDao
import com.syravik.gs.photoruction_android.water.db.dao.WaterIronPipeSymbolDao
import com.syravik.gs.photoruction_android.water.db.dao.WaterIronPipeTemplateDao
import com.syravik.gs.photoruction_android.water.db.dao.WaterSpliceCheckItemDao
import com.syravik.gs.photoruction_android.water.db.dao.WaterSpliceCheckNameDao
import com.syravik.gs.photoruction_android.water.db.dao.WaterSpliceTemplateDao
import com.syravik.gs.photoruction_android.water.db.entity.WaterConnectionTemplate
import com.syravik.gs.photoruction_android.water.db.entity.WaterIronPipeSymbol
import com.syravik.gs.photoruction_android.water.db.entity.WaterIronPipeTemplate
import com.syravik.gs.photoruction_android.water.db.entity.WaterSpliceCheckItemTemplate
import com.syravik.gs.photoruction_android.water.db.entity.WaterSpliceCheckNameTemplate
import com.syravik.gs.photoruction_android.water.db.entity.WaterSpliceCheckType
import com.syravik.gs.photoruction_android.water.db.migration.MIGRATION_MASTER_DATA_1_2
import com.syravik.gs.photoruction_android.water.db.migration.MIGRATION_MASTER_DATA_2_3
import com.syravik.gs.photoruction_android.water.db.migration.MIGRATION_MASTER_DATA_3_4

/**
 * If version is raised, a matching migration must be appended to ALL_MIGRATIONS. No destructive
 * fallback is set, so Room throws on open when an older file has no migration path up to this
 * version.
 */
@Database(
    entities = [
        WaterConnectionTemplate::class,
        WaterSpliceCheckItemTemplate::class,
        WaterIronPipeSymbol::class,
        WaterSpliceCheckNameTemplate::class,
        WaterSpliceCheckType::class,
        WaterIronPipeTemplate::class
    ],
    version = 4
)


/**
 * Room's generated subclass implements each abstract accessor, and each returns a DAO bound to
 * this database instance.
 */
abstract class PhotoWaterMasterData : RoomDatabase(){
    abstract fun waterIronPipeTemplateDao(): WaterIronPipeTemplateDao
    abstract fun waterSpliceTemplateDao(): WaterSpliceTemplateDao
    abstract fun waterConnectionTemplateDao(): WaterConnectionTemplateDao
    abstract fun waterSpliceCheckNameDao(): WaterSpliceCheckNameDao
    abstract fun waterSpliceCheckItemDao(): WaterSpliceCheckItemDao
    abstract fun waterIronPipeSymbolDao(): WaterIronPipeSymbolDao

    companion object {
        const val DATABASE_NAME = "water_database.db"

        @Volatile
        private var INSTANCE: PhotoWaterMasterData? = null
        /**
         * Room applies these in sequence, so a file at version 1 runs 1→2, then 2→3, then 3→4
         * before it opens.
         */
        val ALL_MIGRATIONS = arrayOf(
            MIGRATION_MASTER_DATA_1_2,
            MIGRATION_MASTER_DATA_2_3,
            MIGRATION_MASTER_DATA_3_4,
        )

        /**
         * Double-checked locking. The first read skips the lock once the database is built. The
         * second read inside synchronized stops two threads that both saw null from each building
         * an instance.
         */
        fun getInstance(context: Context): PhotoWaterMasterData {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        /**
         * Passes the application context so the singleton does not keep a caller's Activity alive.
         * Room opens the file lazily on first DAO use, not at build.
         */
        private fun buildDatabase(context: Context): PhotoWaterMasterData {
            return Room.databaseBuilder(
                context.applicationContext, PhotoWaterMasterData::class.java, DATABASE_NAME
            )
                .allowMainThreadQueries()
                .addMigrations(*ALL_MIGRATIONS)
                .build()
        }
    }
}
