/*
 * Defines the app's Room database, schema version 5, with seven entity tables and one DAO getter
 * per table. Room builds each DAO from its abstract getter, and DateConverter lets Date fields map
 * to INTEGER columns. The companion object holds step-by-step Migration objects that bring older
 * on-device files up to date. Each migration only creates or rebuilds tables, so existing rows in
 * other tables are kept. Room runs them in a chain, 1→2, then 2→3, then 3→4, on whatever version
 * the file on disk reports.
 */
package com.syravik.gs.photoruction_android.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.syravik.gs.photoruction_android.room.dao.BlackboardLayoutDao
import com.syravik.gs.photoruction_android.room.dao.NameSearchHistoryDao
import com.syravik.gs.photoruction_android.room.dao.OrganizationDao
import com.syravik.gs.photoruction_android.room.dao.PhotoInfoLabelDao
import com.syravik.gs.photoruction_android.room.dao.PhotoInfoTmpDataDao
import com.syravik.gs.photoruction_android.room.dao.SelectingBlackboardIdDao
import com.syravik.gs.photoruction_android.room.dao.UnsentProjectUserDao
import com.syravik.gs.photoruction_android.room.entity.BlackboardLayout
import com.syravik.gs.photoruction_android.room.entity.NameSearchHistory
import com.syravik.gs.photoruction_android.room.entity.Organization
import com.syravik.gs.photoruction_android.room.entity.PhotoInfoLabel
import com.syravik.gs.photoruction_android.room.entity.PhotoInfoTmpData
import com.syravik.gs.photoruction_android.room.entity.SelectingBlackboardId
import com.syravik.gs.photoruction_android.room.entity.UnsentProjectUser

/**
 * Room compares the version stored in the file with this number and runs the registered migrations
 * in order to reach it; with exportSchema false no schema JSON is written at build time.
 */
@Database(
    entities = [UnsentProjectUser::class,
        PhotoInfoTmpData::class,
        NameSearchHistory::class,
        BlackboardLayout::class,
        PhotoInfoLabel::class,
        Organization::class,
        SelectingBlackboardId::class],
    version = 5, exportSchema = false
)
/**
 * Registered at database level, so the Date↔Long conversion applies to every entity and DAO here.
 */
@TypeConverters(DateConverter::class)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Each abstract getter is implemented by Room's generated subclass and returns a DAO bound to
     * this database instance.
     */
    abstract fun unsentProjectUserDao(): UnsentProjectUserDao
    abstract fun photoInfoTmpDataDao(): PhotoInfoTmpDataDao
    abstract fun nameSearchHistoryDao(): NameSearchHistoryDao
    abstract fun selectingBlackboardIdDao(): SelectingBlackboardIdDao
    abstract fun blackboardLayoutDao(): BlackboardLayoutDao

    abstract fun photoInfoLabelDao(): PhotoInfoLabelDao

    abstract fun organizationDao(): OrganizationDao

    companion object {
        /**
         * Adds the UnsentProjectUser table; project_id alone is the primary key, so the table
         * holds at most one row per project no matter which user_id it carries.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS makes this statement a no-op when the table is already there, so a
                // rerun does not throw.
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `UnsentProjectUser` (
                            `project_id` INTEGER NOT NULL,
                            `user_id` INTEGER NOT NULL,
                            `login_date` INTEGER NOT NULL,
                            PRIMARY KEY(`project_id`)
                        )
                        """
                )
            }
        }
        /**
         * Version 3 brings two new tables: PhotoInfoLabel and a two-column BlackboardLayout.
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Only id is NOT NULL; every label column is nullable TEXT, so a row may leave any
                // label unset.
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `PhotoInfoLabel` (
                            `id` INTEGER NOT NULL,
                            `bb_type` TEXT,
                            `picture_title` TEXT,
                            `picture_type` TEXT,
                            `kousyu` TEXT,
                            `syubetsu` TEXT, 
                            `saibetsu` TEXT, 
                            `satsueidate` TEXT, 
                            `daibunrui` TEXT, 
                            `kubunyobi` TEXT, 
                            `sekoukanrichi` TEXT, 
                            `setsumeibun` TEXT, 
                            `sekousya` TEXT,
                            `tachiaisya` TEXT,
                            `koujimei` TEXT,
                            `satsueikai` TEXT,
                            `x_axis` TEXT,
                            `y_axis` TEXT,
                            `satsueikasyo` TEXT,
                            `sankouzu` TEXT,
                            `sankouzu_title` TEXT,
                            `zyouhouyobi` TEXT,
                            PRIMARY KEY(`id`))
                        """
                )
                // This early BlackboardLayout has no template column; the 3→4 step rebuilds it.
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `BlackboardLayout`(
                        `id` INTEGER NOT NULL,
                        `layout` TEXT NOT NULL, 
                        PRIMARY KEY(`id`)
                    )
                    """
                )
            }
        }

        /**
         * Every CREATE here uses IF NOT EXISTS. BlackboardLayout is dropped first so it is rebuilt
         * with the columns listed; any other table already present keeps its current columns.
         */
        val MIGRATION_3_4 = object : Migration(3, 4) {
            // Runs five statements in order: it creates Organization, drops and recreates
            // BlackboardLayout, then re-issues the PhotoInfoLabel, PhotoInfoTmpData and
            // SelectingBlackboardId creates. For a file coming from version 3, PhotoInfoLabel
            // already exists and is left untouched.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Organization is keyed by the text unique_id; kind_code is the column
                // OrganizationDao sorts by.
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `Organization` (
                            `unique_id` TEXT NOT NULL,
                            `org_id` INTEGER NOT NULL,
                            `user_id` TEXT NOT NULL,
                            `company_name` TEXT NOT NULL,
                            `kind_code` INTEGER NOT NULL, 
                            PRIMARY KEY(`unique_id`))
                    """
                )
                // Dropping discards every layout row saved at version 3, so BlackboardLayout
                // starts empty at version 4. SQLite's ALTER TABLE ADD COLUMN cannot add a NOT NULL
                // column without a default, so rebuilding is how blackboardTemplateId arrives.
                database.execSQL("DROP TABLE IF EXISTS `BlackboardLayout`")
                // blackboardTemplateId is NOT NULL, so every layout inserted from now on must
                // carry a template id; BlackboardLayoutDao queries and deletes by it.
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `BlackboardLayout`(
                            `id` INTEGER NOT NULL,
                            `layout` TEXT NOT NULL,
                            `blackboardTemplateId` INTEGER NOT NULL,
                            PRIMARY KEY(`id`)
                        )
                    """
                )
                // Same column list as the 2→3 step; on a file that already has this table, the
                // statement does nothing.
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `PhotoInfoLabel` (
                            `id` INTEGER NOT NULL,
                            `bb_type` TEXT,
                            `picture_title` TEXT,
                            `picture_type` TEXT,
                            `kousyu` TEXT,
                            `syubetsu` TEXT,
                            `saibetsu` TEXT,
                            `satsueidate` TEXT,
                            `daibunrui` TEXT,
                            `kubunyobi` TEXT,
                            `sekoukanrichi` TEXT,
                            `setsumeibun` TEXT,
                            `sekousya` TEXT,
                            `tachiaisya` TEXT,
                            `koujimei` TEXT,
                            `satsueikai` TEXT,
                            `x_axis` TEXT,
                            `y_axis` TEXT,
                            `satsueikasyo` TEXT,
                            `sankouzu` TEXT,
                            `sankouzu_title` TEXT,
                            `zyouhouyobi` TEXT,
                            PRIMARY KEY(`id`)
                        )
                    """
                )
                // Rows are keyed by a text id rather than an integer. Apart from dateFormat and
                // shootingDateShownFlag, all INTEGER columns may be null. SQLite has no boolean
                // type, so flag-like values are stored in INTEGER columns.
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `PhotoInfoTmpData`(
                            `id` TEXT NOT NULL,
                            `projectId` TEXT,
                            `projectName` TEXT,
                            `photoTitle` TEXT,
                            `photoKubun` TEXT,
                            `kousyu` TEXT,
                            `syubetsu` TEXT,
                            `saibetsu` TEXT,
                            `daibunrui` TEXT,
                            `kubunyobi` TEXT,
                            `sekoukanrichi` TEXT,
                            `setsumeibun` TEXT,
                            `koujimei` TEXT,
                            `satsueikai` TEXT,
                            `xtoori` TEXT,
                            `ytoori` TEXT,
                            `satsueikasyo` TEXT,
                            `sankouzuTitle` TEXT,
                            `zyouhouyobi` TEXT,
                            `sekousya` TEXT,
                            `tachiaisya` TEXT,
                            `dateFormat` INTEGER NOT NULL,
                            `selectedHistoryPosition` INTEGER,
                            `isSelectedHistory` INTEGER,
                            `isRefBitmapChanged` INTEGER,
                            `changeBlackboardInformationScrollY` INTEGER,
                            `shootingDateShownFlag` INTEGER NOT NULL,
                            PRIMARY KEY(`id`)
                        )
                    """
                )
                // projectUserId is the primary key, so each project user has at most one selected
                // blackboard row; an insert with REPLACE overwrites it.
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `SelectingBlackboardId` (
                            `projectUserId` TEXT NOT NULL,
                            `blackboardKind` INTEGER NOT NULL,
                            `blackboardStoreId` TEXT NOT NULL,
                             PRIMARY KEY(`projectUserId`)
                        )
                    """
                )
            }
        }



        const val DATABASE_NAME = "app_database"
    }
}
