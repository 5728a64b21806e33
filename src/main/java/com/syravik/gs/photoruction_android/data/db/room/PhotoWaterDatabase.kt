/*
 * Stores water pipe views, iron pipes, connections, splices with their comments and check results,
 * junction objects, BIM records and project policies, plus Unsent copies of most of these, in a
 * Room database kept in one file per project and user. Generic helpers route a list, a single
 * value, a delete request or an id lookup to the matching DAO by class or runtime type. The
 * companion keeps one cached instance and swaps it when the project-user file name changes.
 * Closing an instance clears the cache, and registered migrations bring older files up to version
 * 4.
 */
package com.syravik.gs.photoruction_android.data.db.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.room.converter.BimInfoConverter
import com.syravik.gs.photoruction_android.data.db.room.converter.RoomWaterSpliceCheckItemResultConverter
import com.syravik.gs.photoruction_android.data.db.room.converter.WaterConnectionConverter
import com.syravik.gs.photoruction_android.data.db.room.converter.WaterIronPipeConverter
import com.syravik.gs.photoruction_android.data.db.room.converter.WaterJunctionObjectConverter
import com.syravik.gs.photoruction_android.data.db.room.converter.WaterPipeViewConverter
import com.syravik.gs.photoruction_android.data.db.room.converter.WaterSpliceCommentConverter
import com.syravik.gs.photoruction_android.data.db.room.converter.WaterSpliceConverter
import com.syravik.gs.photoruction_android.data.db.room.dao.BimInfoDao
import com.syravik.gs.photoruction_android.data.db.room.dao.ProjectPolicyDao
import com.syravik.gs.photoruction_android.data.db.room.dao.UnsentHistorySelectIronPipeDao
import com.syravik.gs.photoruction_android.data.db.room.dao.UnsentWaterConnectionDao
import com.syravik.gs.photoruction_android.data.db.room.dao.UnsentWaterIronPipeDao
import com.syravik.gs.photoruction_android.data.db.room.dao.UnsentWaterJunctionObjectsDao
import com.syravik.gs.photoruction_android.data.db.room.dao.UnsentWaterPipeDailyReportDao
import com.syravik.gs.photoruction_android.data.db.room.dao.UnsentWaterSpliceCheckItemResultDao
import com.syravik.gs.photoruction_android.data.db.room.dao.UnsentWaterSpliceCommentDao
import com.syravik.gs.photoruction_android.data.db.room.dao.UnsentWaterSpliceDao
import com.syravik.gs.photoruction_android.data.db.room.dao.WaterConnectionDao
import com.syravik.gs.photoruction_android.data.db.room.dao.WaterIronPipeDao
import com.syravik.gs.photoruction_android.data.db.room.dao.WaterJunctionObjectsDao
import com.syravik.gs.photoruction_android.data.db.room.dao.WaterPipeViewDao
import com.syravik.gs.photoruction_android.data.db.room.dao.WaterSpliceCheckItemResultDao
import com.syravik.gs.photoruction_android.data.db.room.dao.WaterSpliceCommentDao
import com.syravik.gs.photoruction_android.data.db.room.dao.WaterSpliceDao
import com.syravik.gs.photoruction_android.data.db.room.entity.BimInfo
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterConnections
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterIronPipe
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterJunctionObjects
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterPipeViews
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSplice
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceCheckItemResult
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceComments
import com.syravik.gs.photoruction_android.data.db.room.migration.MIGRATION_WATER_DATA_2_3
import com.syravik.gs.photoruction_android.data.db.sharedpreference.SharedPreferenceUtils

/**
 * Room compares this version with the one stored in the file, and no destructive fallback is set,
 * so raising it needs a Migration from the previous number or opening an older file throws.
 */
@Database(
    entities = [
        com.syravik.gs.photoruction_android.data.db.room.entity.WaterPipeViews::class,
        com.syravik.gs.photoruction_android.data.db.room.entity.WaterIronPipe::class,
        com.syravik.gs.photoruction_android.data.db.room.entity.WaterConnections::class,
        com.syravik.gs.photoruction_android.data.db.room.entity.WaterSplice::class,
        com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceComments::class,
        com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceCheckItemResult::class,
        com.syravik.gs.photoruction_android.data.db.room.entity.WaterJunctionObjects::class,
        com.syravik.gs.photoruction_android.data.db.room.entity.BimInfo::class,
        com.syravik.gs.photoruction_android.data.db.room.entity.ProjectPolicy::class,
        com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterPipeDailyReport::class,
        com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterIronPipe::class,
        com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterConnections::class,
        com.syravik.gs.photoruction_android.data.db.room.entity.UnsentHistorySelectIronPipe::class,
        com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSplice::class,
        com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSpliceComments::class,
        com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSpliceCheckItemResult::class,
        com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterJunctionObjects::class
    ],
    version = 4,
    exportSchema = false
)
abstract class PhotoWaterDatabase : RoomDatabase() {
    // Room generates the implementing subclass, so each abstract getter returns a DAO bound to
    // this database instance.
    abstract fun waterPipeViewDao(): WaterPipeViewDao
    abstract fun waterIronPipeDao(): WaterIronPipeDao
    abstract fun waterConnectionDao(): WaterConnectionDao
    abstract fun waterSpliceDao(): WaterSpliceDao
    abstract fun waterSpliceCommentDao(): WaterSpliceCommentDao
    abstract fun waterSpliceCheckItemResultDao(): WaterSpliceCheckItemResultDao
    abstract fun waterJunctionObjectsDao(): WaterJunctionObjectsDao
    abstract fun bimInfoDao(): BimInfoDao

    // The Unsent DAOs and projectPolicyDao have no branch in insert, insertOrUpdate, delete or
    // getList and are reached only through these getters.
    abstract fun unsentWaterPipeDailyReportDao(): UnsentWaterPipeDailyReportDao
    abstract fun unsentWaterIronPipeDao(): UnsentWaterIronPipeDao
    abstract fun unsentWaterConnectionDao(): UnsentWaterConnectionDao
    abstract fun unsentHistorySelectIronPipeDao(): UnsentHistorySelectIronPipeDao
    abstract fun unsentWaterSpliceDao(): UnsentWaterSpliceDao
    abstract fun unsentWaterSpliceCommentDao(): UnsentWaterSpliceCommentDao
    abstract fun unsentWaterSpliceCheckItemResultDao(): UnsentWaterSpliceCheckItemResultDao
    abstract fun unsentWaterJunctionObjectsDao(): UnsentWaterJunctionObjectsDao
    abstract fun projectPolicyDao(): ProjectPolicyDao

    // Room 2.6 reopened a closed database on its next query; Room 2.8 cannot, so a closed instance
    // (AllSync closes it after a download) leaves the cache and getInstance builds a new one.
    override fun close() {
        super.close()
        // The identity check stops the close of an older instance from clearing a newer one;
        // getInstance nulls the cache before closing the old instance, so there this test is false
        // and nothing changes.
        if (instance === this) instance = null
    }


    // Dispatch is on the clazz argument rather than on the elements, and a class with no branch
    // writes nothing and raises no error.
    suspend fun <T> insert(clazz: Class<T>, list: List<T>) {
        when {
            clazz == WaterPipeViews::class.java -> {
                // filterIsInstance keeps only matching elements, so for a list of three
                // WaterPipeViews and one BimInfo, only the three views reach insertAll.
                waterPipeViewDao().insertAll(list.filterIsInstance<WaterPipeViews>())
            }
            clazz == WaterIronPipe::class.java -> {
                waterIronPipeDao().insertData(list.filterIsInstance<WaterIronPipe>())
            }
            clazz == WaterConnections::class.java -> {
                waterConnectionDao().insertData(list.filterIsInstance<WaterConnections>())
            }
            clazz == WaterSplice::class.java -> {
                waterSpliceDao().insertData(list.filterIsInstance<WaterSplice>())
            }
            clazz == WaterSpliceComments::class.java -> {
                waterSpliceCommentDao().insertData(list.filterIsInstance<WaterSpliceComments>())
            }clazz == WaterSpliceCheckItemResult::class.java -> {
                waterSpliceCheckItemResultDao().insertData(list.filterIsInstance<WaterSpliceCheckItemResult>())
            }
            clazz == WaterJunctionObjects::class.java -> {
                waterJunctionObjectsDao().insertData(list.filterIsInstance<WaterJunctionObjects>())
            }
            clazz == BimInfo::class.java -> {
                bimInfoDao().insertData(list.filterIsInstance<BimInfo>())
            }
        }
    }

    /**
     * BimInfo goes through its DAO's insertOrUpdate while the other types use insertData, which
     * replaces a stored row of the same id. A value of any other type is ignored with no error.
     */
    suspend fun  <T> insertOrUpdate(data: T) {
       when(data){
           is WaterPipeViews -> waterPipeViewDao().insertData(data)
           is WaterIronPipe -> waterIronPipeDao().insertData(data)
           is WaterConnections -> waterConnectionDao().insertData(data)
           is WaterSplice -> waterSpliceDao().insertData(data)
           is WaterSpliceComments -> waterSpliceCommentDao().insertData(data)
           is WaterSpliceCheckItemResult -> waterSpliceCheckItemResultDao().insertData(data)
           is WaterJunctionObjects -> waterJunctionObjectsDao().insertData(data)
           is BimInfo -> bimInfoDao().insertOrUpdate(data)
       }
    }


    // The converter instance passed in selects which table the ids are deleted from.
    suspend fun <T> delete(data: T, ids: List<String>) {
        // Passing an entity instead of a converter matches no branch, so nothing is deleted.
        when(data){
            is WaterPipeViewConverter -> waterPipeViewDao().deleteByIds(ids)
            is WaterIronPipeConverter -> waterIronPipeDao().deleteByIds(ids)
            is WaterConnectionConverter -> waterConnectionDao().deleteByIds(ids)
            is WaterSpliceConverter -> waterSpliceDao().deleteByIds(ids)
            is WaterSpliceCommentConverter -> waterSpliceCommentDao().deleteByIds(ids)
            is RoomWaterSpliceCheckItemResultConverter -> waterSpliceCheckItemResultDao().deleteByIds(ids)
            is WaterJunctionObjectConverter -> waterJunctionObjectsDao().deleteByIds(ids)
            is BimInfoConverter -> bimInfoDao().deleteByIds(ids)
        }
    }

    // Each cast wraps a value fetched from the DAO chosen by comparing clazz, so the element type
    // matches the T the caller asked for.
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> getList(clazz: Class<T>, id: Long): List<T> {
        return when {
            clazz == WaterPipeViews::class.java -> {
                // These DAOs look up by String, so an id of 42 is queried as "42"; a null result
                // becomes an empty list, otherwise a one-element list.
                waterPipeViewDao().getIronPipeById(id.toString())?.let { listOf(it) as List<T> } ?: emptyList<T>()
            }
            clazz == WaterIronPipe::class.java -> {
                waterIronPipeDao().getIronPipeById(id.toString())?.let { listOf(it) as List<T> } ?: emptyList<T>()
            }
            clazz == WaterConnections::class.java -> {
                // This DAO takes the Long id unchanged.
                waterConnectionDao().getConnectionById(id)?.let { listOf(it) as List<T> } ?: emptyList<T>()
            }
            clazz == WaterSplice::class.java -> {
                waterSpliceDao().getSpliceInfoById(id)?.let { listOf(it) as List<T> } ?: emptyList<T>()
            }
            clazz == WaterSpliceComments::class.java -> {
                waterSpliceCommentDao().getSpliceCommentById(id)?.let { listOf(it) as List<T> } ?: emptyList<T>()
            }
            clazz == WaterSpliceCheckItemResult::class.java -> {
                waterSpliceCheckItemResultDao().getSpliceCheckListValue(id.toString())?.let { listOf(it) as List<T> } ?: emptyList<T>()
            }
            clazz == WaterJunctionObjects::class.java -> {
                waterJunctionObjectsDao().getJunctionById(id)?.let { listOf(it) as List<T> } ?: emptyList<T>()
            }
            clazz == BimInfo::class.java -> {
                // BimInfo's DAO takes an Int, so the Long is narrowed with toInt, and the result
                // is wrapped directly, giving a one-element list.
                listOf(bimInfoDao().getItemById(id.toInt())) as List<T>
            }
            else -> {
                // A class with no branch yields an empty list, the same as a lookup that finds
                // nothing.
                emptyList<T>()
            }
        }
    }

    companion object {
        /**
         * Adds the ProjectPolicy table for files at version 3; Room checks tables against their
         * entities after migrating, so these columns, types and NOT NULL flags must match the
         * ProjectPolicy entity.
         */
        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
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
        /**
         * Adds the BimInfo table for files at version 1, keyed by the server id rather than an
         * autoincrement column; as with the other migration, the column list must match the
         * BimInfo entity or opening fails.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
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
         * Volatile makes the write in close, which runs outside the lock, visible to threads that
         * later enter getInstance.
         */
        @Volatile
        private var instance: PhotoWaterDatabase? = null

        /**
         * Uses the account's current project id, converted to text, as the project part of the
         * file name.
         */
        fun getInstance(context: Context): PhotoWaterDatabase {
            val userProjectId = AccountManager(context).getUserProjectId().toString()
            return getInstance(context, userProjectId)
        }

        fun getInstance(context: Context, projectId: String): PhotoWaterDatabase {
            val userId = AccountManager(context).getUserId()
            // For project 12 and user 7 this gives "12-7.db", the file name Room opens, so each
            // project and user pair keeps separate data.
            val tableName = "$projectId-${userId}.db"
            // A different project or user needs its own database file, so drop the cached instance.
            synchronized(this) {
                if (tableName != SharedPreferenceUtils.get(context, "table_name", "")) {
                    val previous = instance
                    instance = null
                    // The old instance is closed only after the cache is cleared, so no caller
                    // under this lock can be handed a database that is being closed.
                    previous?.close()
                    // The name is stored under "table_name" so later calls, including after a
                    // restart, can tell whether the project or user changed.
                    SharedPreferenceUtils.put(context, "table_name", tableName)
                }
                // The name check, the cache reset and the build all run under the same lock, so
                // the stored name always matches the cached instance and only one is built.
                return instance ?: buildDatabase(context, tableName).also { instance = it }
            }
        }

        /**
         * Uses the application context so the database holds no reference to the context the
         * caller passed. Room selects the migration path by each Migration's from and to versions,
         * so a file at version 1 runs 1 to 2, 2 to 3 and 3 to 4 in turn. Main-thread queries are
         * allowed, which stops Room from throwing when a DAO is called on the UI thread.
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
    }
}
