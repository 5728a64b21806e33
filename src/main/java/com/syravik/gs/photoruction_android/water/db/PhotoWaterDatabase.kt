/*
 * Room database holding water-pipe entities, BIM files and project policies, stored in a separate
 * file for each project and user. getInstance keeps one cached instance and compares the
 * project-user file name with the one last recorded in shared preferences; when they differ, it
 * closes the old instance and builds a new one. The generic insert, insertOrUpdate, delete and
 * getList helpers pick the matching DAO from a Class, an instance or a converter object, so
 * callers can work through one type parameter. Types not listed in those branches are silently
 * ignored, or give an empty list in getList. When the file is built, migrations 1→2, 2→3 and 3→4
 * are chained so that older files open at version 4.
 */
package com.syravik.gs.photoruction_android.water.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.syravik.gs.photoruction_android.bim.data.database.dao.BimInfoDao
import com.syravik.gs.photoruction_android.bim.data.entity.BimInfo
import com.syravik.gs.photoruction_android.room.dao.ProjectPolicyDao
import com.syravik.gs.photoruction_android.room.entity.ProjectPolicy
import com.syravik.gs.photoruction_android.sync.converter.BimInfoConverter
import com.syravik.gs.photoruction_android.sync.converter.RoomWaterSpliceCheckItemResultConverter
import com.syravik.gs.photoruction_android.sync.converter.WaterConnectionConverter
import com.syravik.gs.photoruction_android.sync.converter.WaterIronPipeConverter
import com.syravik.gs.photoruction_android.sync.converter.WaterJunctionObjectConverter
import com.syravik.gs.photoruction_android.sync.converter.WaterPipeViewConverter
import com.syravik.gs.photoruction_android.sync.converter.WaterSpliceCommentConverter
import com.syravik.gs.photoruction_android.sync.converter.WaterSpliceConverter
import com.syravik.gs.photoruction_android.utils.AccountManager
import com.syravik.gs.photoruction_android.utils.SharedPreferenceUtils
import com.syravik.gs.photoruction_android.water.db.dao.UnsentHistorySelectIronPipeDao
import com.syravik.gs.photoruction_android.water.db.dao.UnsentWaterConnectionDao
import com.syravik.gs.photoruction_android.water.db.dao.UnsentWaterIronPipeDao
import com.syravik.gs.photoruction_android.water.db.dao.UnsentWaterJunctionObjectsDao
import com.syravik.gs.photoruction_android.water.db.dao.UnsentWaterPipeDailyReportDao
import com.syravik.gs.photoruction_android.water.db.dao.UnsentWaterSpliceCheckItemResultDao
import com.syravik.gs.photoruction_android.water.db.dao.UnsentWaterSpliceCommentDao
import com.syravik.gs.photoruction_android.water.db.dao.UnsentWaterSpliceDao
import com.syravik.gs.photoruction_android.water.db.dao.WaterConnectionDao
import com.syravik.gs.photoruction_android.water.db.dao.WaterIronPipeDao
import com.syravik.gs.photoruction_android.water.db.dao.WaterJunctionObjectsDao
import com.syravik.gs.photoruction_android.water.db.dao.WaterPipeViewDao
import com.syravik.gs.photoruction_android.water.db.dao.WaterSpliceCheckItemResultDao
import com.syravik.gs.photoruction_android.water.db.dao.WaterSpliceCommentDao
import com.syravik.gs.photoruction_android.water.db.dao.WaterSpliceDao
import com.syravik.gs.photoruction_android.water.db.entity.WaterConnections
import com.syravik.gs.photoruction_android.water.db.entity.WaterIronPipe
import com.syravik.gs.photoruction_android.water.db.entity.WaterJunctionObjects
import com.syravik.gs.photoruction_android.water.db.entity.WaterPipeViews
import com.syravik.gs.photoruction_android.water.db.entity.WaterSplice
import com.syravik.gs.photoruction_android.water.db.entity.WaterSpliceCheckItemResult
import com.syravik.gs.photoruction_android.water.db.entity.WaterSpliceComments
import com.syravik.gs.photoruction_android.water.db.migration.MIGRATION_WATER_DATA_2_3

/**
 * Raising the version needs a matching Migration added in buildDatabase; without one, Room throws
 * when it opens a file at an older version.
 */
@Database(
    entities = [WaterPipeViews::class, WaterIronPipe::class, BimInfo::class, WaterConnections::class, WaterSplice::class,
        WaterSpliceComments::class, WaterSpliceCheckItemResult::class, WaterJunctionObjects::class,
        ProjectPolicy::class],
    version = 4
)
/**
 * Room generates the implementation of this abstract class and of every abstract DAO getter below.
 */
abstract class PhotoWaterDatabase : RoomDatabase() {


    /**
     * The generic helpers below reach these tables only through these getters.
     */
    abstract fun waterPipeViewDao(): WaterPipeViewDao
    abstract fun waterIronPipeDao(): WaterIronPipeDao
    abstract fun bimInfoDao(): BimInfoDao
    abstract fun waterConnectionDao(): WaterConnectionDao
    abstract fun waterSpliceDao(): WaterSpliceDao
    abstract fun waterSpliceCommentDao(): WaterSpliceCommentDao
    abstract fun waterSpliceCheckItemResultDao(): WaterSpliceCheckItemResultDao
    abstract fun waterJunctionObjectsDao(): WaterJunctionObjectsDao


    // unsent feature
    abstract fun unsentWaterPipeDailyReportDao(): UnsentWaterPipeDailyReportDao
    /**
     * None of these unsent DAOs has a branch in the generic helpers, so callers must use them
     * directly.
     */
    abstract fun unsentHistorySelectIronPipeDao(): UnsentHistorySelectIronPipeDao
    abstract fun unsentWaterConnectionDao(): UnsentWaterConnectionDao
    abstract fun unsentWaterIronPipeDao(): UnsentWaterIronPipeDao
    abstract fun unsentWaterJunctionObjectsDao(): UnsentWaterJunctionObjectsDao
    abstract fun unsentWaterSpliceDao(): UnsentWaterSpliceDao
    abstract fun unsentWaterSpliceCommentDao(): UnsentWaterSpliceCommentDao
    abstract fun unsentWaterSpliceCheckItemResultDao(): UnsentWaterSpliceCheckItemResultDao

    // policy feature
    abstract fun projectPolicyDao(): ProjectPolicyDao

    // common function
    suspend fun <T> insert(clazz: Class<T>, data: List<T>) {
        // Matching compares Class objects exactly, so a subclass or unlisted class falls through
        // and nothing is inserted. The unchecked cast assumes the list elements really are of type
        // clazz; a mismatch only fails later, inside the DAO.
        when (clazz) {
            WaterPipeViews::class.java -> {
                // WaterPipeViews lists go through insertAll here, while insertOrUpdate calls
                // insertData with a single item.
                waterPipeViewDao().insertAll(data as List<WaterPipeViews>)
            }
            WaterIronPipe::class.java -> {
                waterIronPipeDao().insertData(data as List<WaterIronPipe>)
            }
            WaterConnections::class.java -> {
                waterConnectionDao().insertData(data as List<WaterConnections>)
            }
            WaterSplice::class.java -> {
                waterSpliceDao().insertData(data as List<WaterSplice>)
            }
            WaterSpliceComments::class.java -> {
                waterSpliceCommentDao().insertData(data as List<WaterSpliceComments>)
            }
            WaterSpliceCheckItemResult::class.java -> {
                waterSpliceCheckItemResultDao().insertData(data as List<WaterSpliceCheckItemResult>)
            }
            WaterJunctionObjects::class.java -> {
                waterJunctionObjectsDao().insertData(data as List<WaterJunctionObjects>)
            }
            BimInfo::class.java -> {
                bimInfoDao().insertData(data as List<BimInfo>)
            }
        }
    }

    /**
     * Dispatch is on the runtime type of the single item. BimInfo alone calls an insertOrUpdate
     * DAO method; the others call insertData, whose conflict handling is set in each DAO. Any
     * other type is ignored.
     */
    suspend fun <T> insertOrUpdate(data: T) {
        when (data) {
            is WaterPipeViews -> {
                waterPipeViewDao().insertData(data)
            }
            is WaterIronPipe -> {
                waterIronPipeDao().insertData(data)
            }
            is WaterConnections -> {
                waterConnectionDao().insertData(data)
            }
            is WaterSplice -> {
                waterSpliceDao().insertData(data)
            }
            is WaterSpliceComments -> {
                waterSpliceCommentDao().insertData(data)
            }
            is WaterSpliceCheckItemResult -> {
                waterSpliceCheckItemResultDao().insertData(data)
            }
            is WaterJunctionObjects -> {
                waterJunctionObjectsDao().insertData(data)
            }
            is BimInfo -> {
                bimInfoDao().insertOrUpdate(data)
            }
        }
    }

    /**
     * The DAO is chosen by the type of the converter object passed as data, not by an entity. For
     * example, passing a WaterSpliceConverter deletes the WaterSplice rows whose ids are in
     * listDeleteId. An unmatched type deletes nothing.
     */
    suspend fun <T> delete(data: T, listDeleteId: List<String>) {
        when (data) {
            is WaterPipeViewConverter -> {
                waterPipeViewDao().deleteByIds(listDeleteId)
            }
            is WaterIronPipeConverter -> {
                waterIronPipeDao().deleteByIds(listDeleteId)
            }
            is WaterConnectionConverter -> {
                waterConnectionDao().deleteByIds(listDeleteId)
            }
            is WaterSpliceConverter -> {
                waterSpliceDao().deleteByIds(listDeleteId)
            }
            is WaterSpliceCommentConverter -> {
                waterSpliceCommentDao().deleteByIds(listDeleteId)
            }
            is RoomWaterSpliceCheckItemResultConverter -> {
                waterSpliceCheckItemResultDao().deleteByIds(listDeleteId)
            }
            is WaterJunctionObjectConverter -> {
                waterJunctionObjectsDao().deleteByIds(listDeleteId)
            }
            is BimInfoConverter -> {
                bimInfoDao().deleteByIds(listDeleteId)
            }
        }
    }

    /**
     * Each branch wraps a single lookup by itemId in a one-element list. The id is passed as a
     * String, a Long or an Int, depending on what each DAO method takes.
     */
    suspend fun <T> getList(clazz: Class<T>, itemId: Long): List<T> {
        return when (clazz) {
            WaterPipeViews::class.java -> {
                listOf(waterPipeViewDao().getIronPipeById(itemId.toString())) as List<T>
            }
            WaterIronPipe::class.java -> {
                listOf(waterIronPipeDao().getIronPipeById(itemId.toString())) as List<T>
            }
            WaterConnections::class.java -> {
                listOf(waterConnectionDao().getConnectionById(itemId)) as List<T>
            }
            WaterSplice::class.java -> {
                listOf(waterSpliceDao().getSpliceInfoById(itemId)) as List<T>
            }
            WaterSpliceComments::class.java -> {
                listOf(waterSpliceCommentDao().getSpliceCommentById(itemId)) as List<T>
            }
            WaterSpliceCheckItemResult::class.java -> {
                listOf(waterSpliceCheckItemResultDao().getSpliceCheckListValue(itemId.toString())) as List<T>
            }
            WaterJunctionObjects::class.java -> {
                listOf(waterJunctionObjectsDao().getJunctionById(itemId)) as List<T>
            }
            BimInfo::class.java -> {
                // toInt keeps only the low 32 bits of the Long, so an id of 4294967297 is looked
                // up as 1.
                listOf(bimInfoDao().getItemById(itemId.toInt())) as List<T>
            }
            else -> {
                // Classes with no lookup here, such as ProjectPolicy, give an empty list instead
                // of throwing.
                emptyList()
            }
        }
    }

    companion object {
        /**
         * This is the single cached database for the project-user file last recorded in
         * preferences. Volatile makes a write done under the lock visible to other threads.
         */
        @Volatile
        private var INSTANCE: PhotoWaterDatabase? = null

        /**
         * The current user's project id from AccountManager, converted to a string, becomes the
         * project part of the file name.
         */
        fun getInstance(context: Context): PhotoWaterDatabase {
            val accountManager = AccountManager(context)
            val userProjectId = accountManager.getUserProjectId().toString()
            return getInstance(context, userProjectId)
        }

        fun getInstance(context: Context, projectId: String): PhotoWaterDatabase {
            val acountManager = AccountManager(context)
            val userId = acountManager.getUserId()
            // For projectId "12" and user id 7, the name is "12-7.db". That string is both the
            // Room database file name and the value compared with the stored preference.
            val newTableName = projectId + "-" + userId + ".db"
            // The check, reset and build all run under one lock, so two threads cannot each
            // build a database for the same file or receive one built for another file.
            synchronized(this) {
                // The preference records which file the cached instance belongs to. Because it
                // persists across restarts, it can match while INSTANCE is still null in a new
                // process.
                val tableName =
                    SharedPreferenceUtils.get(context, "table_name", "")
                // Switching project or user drops the cached instance
                if (newTableName != tableName) {
                    // Closing releases the old file's connections. DAO references that callers
                    // still hold from the old instance then point at a closed database.
                    INSTANCE?.close()
                    INSTANCE = null
                    // The new name is written before the build, so the preference names the new
                    // file even if the build below throws.
                    SharedPreferenceUtils.put(context, "table_name", newTableName)
                }

                // A cached instance is reused only when the names matched. Otherwise, or when
                // nothing has been built yet in this process (for example after a restart), a new
                // one is built and cached.
                return INSTANCE ?: buildDatabase(context, newTableName).also { INSTANCE = it }
            }
        }


        /**
         * The application context keeps the cached instance from holding an Activity.
         * allowMainThreadQueries stops Room's main-thread check from throwing when non-suspend DAO
         * methods are called on the UI thread. Room applies the registered migrations in order, so
         * a version 1 file runs 1→2, 2→3 and 3→4 when it is opened.
         */
        private fun buildDatabase(context: Context, tableName: String): PhotoWaterDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                PhotoWaterDatabase::class.java,
                tableName
            )
                .addMigrations(MIGRATION_1_2, MIGRATION_WATER_DATA_2_3, MIGRATION_3_4)
                .allowMainThreadQueries()
                .build()
        }

        /**
         * Column names, types, nullability and the primary key must match what Room derives from
         * the BimInfo entity, or Room's schema check after migration fails. IF NOT EXISTS keeps
         * the step harmless when the table already exists.
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) { // Create the new table `BimInfo` with the required columns
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `BimInfo` (
                            `id` INTEGER NOT NULL,
                            `project_id` INTEGER NOT NULL,
                            `user_id` INTEGER NOT NULL,
                            `title` TEXT,
                            `original_name` TEXT,
                            `extension` TEXT,
                            `file` TEXT,
                            `forge_urn` TEXT,
                            `viewer_docs` TEXT,
                            `status` INTEGER NOT NULL,
                            `progress` INTEGER NOT NULL,
                            `created_at` TEXT,
                            `updated_at` TEXT,
                            `thumbnail` TEXT,
                            `statusDownload` INTEGER NOT NULL,
                            PRIMARY KEY(`id`)
                        )
                        """
                )
            }
        }

        /**
         * ProjectPolicy gets an autoincrementing sequence_id key, and every other column is NOT
         * NULL. As with BimInfo, this SQL must match the schema Room expects from the entity at
         * version 4.
         */
        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) { // Create the new table `ProjectPolicy` with the required columns
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `ProjectPolicy` (
                            `sequence_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                            `organization` INTEGER NOT NULL,
                            `resource` TEXT NOT NULL,
                            `qualifier` TEXT NOT NULL,
                            `permission` TEXT NOT NULL,
                            `result` TEXT NOT NULL)
                    """
                )
            }
        }
    }
}
