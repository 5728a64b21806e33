/*
 * Declares the Room database for the app's local tables and the hand-written migrations that take
 * an on-device schema from version 1 to version 8. When these Migration objects are given to the
 * Room builder, Room compares the version stored in the file with the one in the annotation and
 * runs the steps in sequence, each moving the schema forward by one. Every step uses CREATE TABLE
 * IF NOT EXISTS statements whose columns, nullability, keys and indices must match the entity
 * classes exactly, because Room checks the migrated schema against the entities and throws when
 * they differ. The abstract DAO accessors are generated by Room.
 */
package com.syravik.gs.photoruction_android.data.db.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.syravik.gs.photoruction_android.data.db.room.converter.DateConverter
import com.syravik.gs.photoruction_android.data.db.room.dao.BlackboardFilterValueDao
import com.syravik.gs.photoruction_android.data.db.room.dao.BlackboardLayoutDao
import com.syravik.gs.photoruction_android.data.db.room.dao.HistoryBlackboardAnnotationDao
import com.syravik.gs.photoruction_android.data.db.room.dao.NameSearchHistoryDao
import com.syravik.gs.photoruction_android.data.db.room.dao.OrganizationDao
import com.syravik.gs.photoruction_android.data.db.room.dao.PhotoInfoLabelDao
import com.syravik.gs.photoruction_android.data.db.room.dao.PhotoInfoTmpDataDao
import com.syravik.gs.photoruction_android.data.db.room.dao.SelectingBlackboardIdDao
import com.syravik.gs.photoruction_android.data.db.room.dao.StandardBlackboardAnnotationDao
import com.syravik.gs.photoruction_android.data.db.room.dao.StandardBlackboardFilterDao
import com.syravik.gs.photoruction_android.data.db.room.dao.TmpBlackboardAnnotationsDao
import com.syravik.gs.photoruction_android.data.db.room.dao.UnsentPhotoAnnotationDao
import com.syravik.gs.photoruction_android.data.db.room.dao.UnsentProjectUserDao
import com.syravik.gs.photoruction_android.data.db.room.entity.BlackboardFilterValue
import com.syravik.gs.photoruction_android.data.db.room.entity.BlackboardLayout
import com.syravik.gs.photoruction_android.data.db.room.entity.HistoryBlackboardAnnotation
import com.syravik.gs.photoruction_android.data.db.room.entity.NameSearchHistory
import com.syravik.gs.photoruction_android.data.db.room.entity.Organization
import com.syravik.gs.photoruction_android.data.db.room.entity.PhotoInfoLabel
import com.syravik.gs.photoruction_android.data.db.room.entity.PhotoInfoTmpData
import com.syravik.gs.photoruction_android.data.db.room.entity.SelectingBlackboardId
import com.syravik.gs.photoruction_android.data.db.room.entity.StandardBlackboardAnnotation
import com.syravik.gs.photoruction_android.data.db.room.entity.StandardBlackboardFilter
import com.syravik.gs.photoruction_android.data.db.room.entity.TmpBlackboardAnnotations
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentPhotoAnnotation
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentProjectUser

/**
 * Any change to an entity needs a higher version here and a Migration ending at that number below.
 * With exportSchema = false no schema JSON is written at compile time.
 */
@Database(
    entities = [
        UnsentProjectUser::class,
        PhotoInfoLabel::class,
        Organization::class,
        BlackboardLayout::class,
        PhotoInfoTmpData::class,
        SelectingBlackboardId::class,
        StandardBlackboardAnnotation::class,
        HistoryBlackboardAnnotation::class,
        TmpBlackboardAnnotations::class,
        UnsentPhotoAnnotation::class,
        BlackboardFilterValue::class,
        StandardBlackboardFilter::class,
        NameSearchHistory::class
    ],
    version = 8,
    exportSchema = false
)
// Date columns (login_date, date) are stored as epoch milliseconds.
@TypeConverters(DateConverter::class)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Room generates the bodies of these abstract accessors; each returns a DAO bound to this
     * database instance.
     */
    abstract fun unsentProjectUserDao(): UnsentProjectUserDao

    abstract fun photoInfoLabelDao(): PhotoInfoLabelDao

    abstract fun organizationDao(): OrganizationDao

    abstract fun blackboardLayoutDao(): BlackboardLayoutDao

    abstract fun photoInfoTmpDataDao(): PhotoInfoTmpDataDao

    abstract fun selectingBlackboardIdDao(): SelectingBlackboardIdDao

    abstract fun standardBlackboardAnnotationDao(): StandardBlackboardAnnotationDao

    abstract fun historyBlackboardAnnotationDao(): HistoryBlackboardAnnotationDao

    abstract fun tmpBlackboardAnnotationsDao(): TmpBlackboardAnnotationsDao

    abstract fun unsentPhotoAnnotationDao(): UnsentPhotoAnnotationDao

    abstract fun blackboardFilterValueDao(): BlackboardFilterValueDao

    abstract fun standardBlackboardFilterDao(): StandardBlackboardFilterDao

    abstract fun nameSearchHistoryDao(): NameSearchHistoryDao

    companion object {
        /**
         * When this is given to the Room builder as the file name, changing it opens a different,
         * empty file instead of the existing data.
         */
        const val DATABASE_NAME = "app_database"

        /**
         * Room chains steps by their start and end versions: a file at version 1 runs 1→2, 2→3 and
         * so on up to 7→8, in that order. This step creates UnsentProjectUser keyed by project_id
         * alone, so it holds at most one row per project, whichever user it names.
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS lets the step succeed on a file that already has the table,
                // without touching its rows.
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
         * PhotoInfoLabelテーブル作成
         */
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Every column except id is nullable TEXT. The entity's fields must be nullable to
                // match, because Room compares each column's NOT NULL flag during validation.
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
            }
        }

        /**
         * Organization, BlackboardLayout, PhotoInfoLabel, PhotoInfoTmpData, SelectingBlackboardIdテーブル作成
         */
        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            // Room runs a migration inside a transaction, so if any of these five statements
            // fails, the whole step rolls back and the file stays at version 3.
            override fun migrate(database: SupportSQLiteDatabase) {
                // The key is the text unique_id, not org_id or user_id, so the same org_id can
                // appear in several rows that have different unique ids.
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

                // Only id is the key, so each layout id maps to one layout text and one
                // blackboardTemplateId.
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

                // Uses the same definition as the 2→3 step, so a version-3 file that lacks
                // PhotoInfoLabel gains it here, while IF NOT EXISTS leaves an existing table and
                // its rows as they are.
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

                // The key is a text id. SQLite has no boolean type, so flag-like columns are
                // INTEGER, which Room maps to 1 for true and 0 for false. dateFormat and
                // shootingDateShownFlag are NOT NULL, so the entity fields for them must be
                // non-null types.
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

                // Keyed by projectUserId alone, so at most one blackboardStoreId, together with
                // its kind, is kept for each project user.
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

        /**
         * BlackboardLayoutテーブル再作成
         */
        val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            // The new table has the same columns in the same order as the old one, so INSERT …
            // SELECT * copies each row by position. If the two definitions ever differ in column
            // count or order, that copy fails or puts values in the wrong columns.
            override fun migrate(database: SupportSQLiteDatabase) {
                //一度テンポラリテーブルを作成
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `BlackboardLayoutTMP`(
                            `id` INTEGER NOT NULL,
                            `layout` TEXT NOT NULL,
                            `blackboardTemplateId` INTEGER NOT NULL,
                            PRIMARY KEY(`id`)
                        )
                    """
                )
                //テンポラリテーブルに入力
                database.execSQL(
                    "INSERT INTO BlackboardLayoutTMP SELECT * FROM BlackboardLayout"
                )
                //古いテーブルを削除して、テーブル名を変更
                database.execSQL(
                    "DROP TABLE BlackboardLayout"
                )
                // The rename has to follow the drop, because the name BlackboardLayout is taken
                // until then. Since the four statements share Room's migration transaction, a
                // failure at any point restores the original table.
                database.execSQL(
                    "ALTER TABLE BlackboardLayoutTMP RENAME TO BlackboardLayout"
                )
            }
        }

        /**
         * StandardBlackboardAnnotationテーブル作成
         */
        val MIGRATION_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The composite key allows each label once per blackboard: blackboard "A" may have
                // rows for labels "x" and "y", but a second "x" row for "A" violates the key.
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `StandardBlackboardAnnotation` (
                            `standardBlackboardId` TEXT NOT NULL, 
                            `annotationLabel` TEXT NOT NULL, 
                            `annotationValue` TEXT NOT NULL, 
                            PRIMARY KEY(`standardBlackboardId`, `annotationLabel`)
                        )
                        """
                )
            }
        }

        /**
         * HistoryBlackboardAnnotation, UnsentPhotoAnnotation, TmpBlackboardAnnotationsテーブル作成
         */
        val MIGRATION_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Uses the same composite key rule as StandardBlackboardAnnotation: each label
                // appears once per history blackboard id.
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `HistoryBlackboardAnnotation` (
                            `historyBlackboardId` TEXT NOT NULL, 
                            `annotationLabel` TEXT NOT NULL,
                            `annotationValue` TEXT NOT NULL, 
                            PRIMARY KEY(`historyBlackboardId`, `annotationLabel`))
                        """
                )
                // The key is a generated id, so, unlike the other annotation tables, one photoId
                // can hold several rows with the same annotationLabel. With AUTOINCREMENT, SQLite
                // never reuses the id of a deleted row.
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `UnsentPhotoAnnotation` (
                            `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                            `photoId` TEXT NOT NULL,
                            `annotationLabel` TEXT NOT NULL,
                            `annotationValue` TEXT NOT NULL)
                        """
                )
                // The name follows the pattern Room generates for an index on photoId, and
                // validation compares index names, so it must stay exactly like this. The index
                // also speeds up reading or deleting a photo's rows by photoId.
                database.execSQL(
                    """
                        CREATE INDEX IF NOT EXISTS `index_UnsentPhotoAnnotation_photoId` ON `UnsentPhotoAnnotation` (`photoId`)
                    """
                )
                // Keyed by projectUserId and label, so each project user holds one value per
                // label; the label column here is label, not annotationLabel as in the other
                // annotation tables.
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `TmpBlackboardAnnotations` (
                            `projectUserId` TEXT NOT NULL,
                            `label` TEXT NOT NULL,
                            `value` TEXT NOT NULL,
                        PRIMARY KEY(`projectUserId`, `label`))
                        """
                )
            }
        }

        /**
         * Adds the blackboard filter tables, both keyed by projectUserId alone, giving one row per
         * project user, and the name search history table.
         */
        val MIGRATION_7_8: Migration = object : Migration(7, 8){
            // name_search_history is the only snake-case table name in this database, so the
            // NameSearchHistory entity must declare that tableName, or validation looks for a
            // table named after the class and fails. Its AUTOINCREMENT id and the absence of any
            // uniqueness on search_word let the same word be stored more than once.
            override fun migrate(database: SupportSQLiteDatabase) {
                // The five filter slots are nullable INTEGER columns, so a row can be stored with
                // any or all of them empty.
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `StandardBlackboardFilter` (
                            `projectUserId` TEXT NOT NULL, 
                            `filter1` INTEGER, 
                            `filter2` INTEGER, 
                            `filter3` INTEGER, 
                            `filter4` INTEGER, 
                            `filter5` INTEGER, 
                        PRIMARY KEY(`projectUserId`))
                        """
                )

                // Each of the five slots pairs a filterNType with a filterNValue, and both are
                // nullable. createdByMyself is the only required column besides the key.
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `BlackboardFilterValue` (
                            `projectUserId` TEXT NOT NULL, 
                            `createdByMyself` INTEGER NOT NULL, 
                            `filter1Type` INTEGER, 
                            `filter1Value` TEXT, 
                            `filter2Type` INTEGER, 
                            `filter2Value` TEXT, 
                            `filter3Type` INTEGER, 
                            `filter3Value` TEXT, 
                            `filter4Type` INTEGER, 
                            `filter4Value` TEXT, 
                            `filter5Type` INTEGER, 
                            `filter5Value` TEXT, 
                            PRIMARY KEY(`projectUserId`)
                        )
                    """
                )

                // The project name search history; date is kept as epoch milliseconds.
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `name_search_history` (
                            `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                            `search_word` TEXT NOT NULL,
                            `date` INTEGER NOT NULL,
                            `sync_flag` INTEGER NOT NULL
                        )
                    """
                )
            }
        }
    }
}
