/*
 * Defines the Room database for the six water master-data tables and shares one instance of it.
 * getInstance builds that instance on first use from water_database.db, and Room applies
 * ALL_MIGRATIONS while building it. Callers reach each table through the DAO accessors.
 */
package com.syravik.gs.photoruction_android.data.db.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import com.syravik.gs.photoruction_android.data.db.room.dao.WaterConnectionTemplateDao
import com.syravik.gs.photoruction_android.data.db.room.dao.WaterIronPipeSymbolDao
import com.syravik.gs.photoruction_android.data.db.room.dao.WaterIronPipeTemplateDao
import com.syravik.gs.photoruction_android.data.db.room.dao.WaterSpliceCheckItemDao
import com.syravik.gs.photoruction_android.data.db.room.dao.WaterSpliceCheckNameDao
import com.syravik.gs.photoruction_android.data.db.room.dao.WaterSpliceTemplateDao
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterConnectionTemplate as WaterConnectionTemplateEntity
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterIronPipeSymbol as WaterIronPipeSymbolEntity
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterIronPipeTemplate as WaterIronPipeTemplateEntity
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceCheckItemTemplate as WaterSpliceCheckItemEntity
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceCheckName as WaterSpliceCheckNameEntity
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceTemplate as WaterSpliceTemplateEntity
import com.syravik.gs.photoruction_android.data.db.room.migration.MIGRATION_MASTER_DATA_1_2
import com.syravik.gs.photoruction_android.data.db.room.migration.MIGRATION_MASTER_DATA_2_3
import com.syravik.gs.photoruction_android.data.db.room.migration.MIGRATION_MASTER_DATA_3_4

/**
 * Database for the water master data tables.
 */
@Database(
    entities = [
        WaterIronPipeTemplateEntity::class,
        WaterIronPipeSymbolEntity::class,
        WaterSpliceTemplateEntity::class,
        WaterSpliceCheckItemEntity::class,
        WaterSpliceCheckNameEntity::class,
        WaterConnectionTemplateEntity::class
    ],
    version = PhoDatabase_worker.VERSION,
)
abstract class PhotoWaterMasterData : RoomDatabase() {

    companion object {
        /**
         * Volatile so a thread that reads INSTANCE outside the lock sees the instance another
         * thread stored inside it, not a stale null.
         */
        @Volatile
        private var INSTANCE: PhotoWaterMasterData? = null
        const val DATABASE_NAME = "water_database.db"

        fun getInstance(context: Context): PhotoWaterMasterData {
            // Double-checked locking: the fast path skips the lock once the instance is cached,
            // and the second null check inside synchronized stops two threads that both saw null
            // from each building a database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also {
                    INSTANCE = it
                }
            }
        }

        private fun buildDatabase(context: Context): PhotoWaterMasterData {
            // The application context keeps the singleton from holding an Activity, and
            // allowMainThreadQueries stops Room's main-thread check from throwing on DAO calls
            // made from the UI thread.
            return Room.databaseBuilder(
                context.applicationContext, PhotoWaterMasterData::class.java, DATABASE_NAME
            ).allowMainThreadQueries().addMigrations(*ALL_MIGRATIONS).build()
        }

        /**
         * Each migration raises the schema by one version, so Room chains them; for example, a
         * version 1 file passes through 1_2, 2_3 and 3_4.
         */
        val ALL_MIGRATIONS = arrayOf<Migration>(
            MIGRATION_MASTER_DATA_1_2,
            MIGRATION_MASTER_DATA_2_3,
            MIGRATION_MASTER_DATA_3_4,
        )
    }

    abstract fun waterIronPipeTemplateDao(): WaterIronPipeTemplateDao
    abstract fun waterIronPipeSymbolDao(): WaterIronPipeSymbolDao
    abstract fun waterSpliceTemplateDao(): WaterSpliceTemplateDao
    abstract fun waterSpliceCheckItemDao(): WaterSpliceCheckItemDao
    abstract fun waterSpliceCheckNameDao(): WaterSpliceCheckNameDao
    abstract fun waterConnectionTemplateDao(): WaterConnectionTemplateDao
}
