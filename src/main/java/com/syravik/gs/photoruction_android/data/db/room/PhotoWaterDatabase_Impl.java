/*
 * Defines the SQLite schema behind PhotoWaterDatabase and hands out its data-access objects. When
 * Room builds the database it calls createOpenHelper, whose delegate creates all eighteen tables
 * on a fresh file, drops them on a destructive migration, and compares each live table with the
 * expected shape before the data is used. The same eighteen table names recur in table creation,
 * dropping, validation, the invalidation tracker and clearAllTables, so adding or renaming a table
 * means changing all five places. Each DAO accessor creates its DAO lazily, once, and passes it
 * this instance, so every DAO shares one open helper, transaction state and invalidation tracker.
 */
package com.syravik.gs.photoruction_android.data.db.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.syravik.gs.photoruction_android.data.db.room.dao.BimInfoDao;
import com.syravik.gs.photoruction_android.data.db.room.dao.BimInfoDao_Impl;
import com.syravik.gs.photoruction_android.data.db.room.dao.ProjectPolicyDao;
import com.syravik.gs.photoruction_android.data.db.room.dao.ProjectPolicyDao_Impl;
import com.syravik.gs.photoruction_android.data.db.room.dao.UnsentHistorySelectIronPipeDao;
import com.syravik.gs.photoruction_android.data.db.room.dao.UnsentHistorySelectIronPipeDao_Impl;
import com.syravik.gs.photoruction_android.data.db.room.dao.UnsentWaterConnectionDao;
import com.syravik.gs.photoruction_android.data.db.room.dao.UnsentWaterConnectionDao_Impl;
import com.syravik.gs.photoruction_android.data.db.room.dao.UnsentWaterIronPipeDao;
import com.syravik.gs.photoruction_android.data.db.room.dao.UnsentWaterIronPipeDao_Impl;
import com.syravik.gs.photoruction_android.data.db.room.dao.UnsentWaterJunctionObjectsDao;
import com.syravik.gs.photoruction_android.data.db.room.dao.UnsentWaterJunctionObjectsDao_Impl;
import com.syravik.gs.photoruction_android.data.db.room.dao.UnsentWaterPipeDailyReportDao;
import com.syravik.gs.photoruction_android.data.db.room.dao.UnsentWaterPipeDailyReportDao_Impl;
import com.syravik.gs.photoruction_android.data.db.room.dao.UnsentWaterSpliceCheckItemResultDao;
import com.syravik.gs.photoruction_android.data.db.room.dao.UnsentWaterSpliceCheckItemResultDao_Impl;
import com.syravik.gs.photoruction_android.data.db.room.dao.UnsentWaterSpliceCommentDao;
import com.syravik.gs.photoruction_android.data.db.room.dao.UnsentWaterSpliceCommentDao_Impl;
import com.syravik.gs.photoruction_android.data.db.room.dao.UnsentWaterSpliceDao;
import com.syravik.gs.photoruction_android.data.db.room.dao.UnsentWaterSpliceDao_Impl;
import com.syravik.gs.photoruction_android.data.db.room.dao.WaterConnectionDao;
import com.syravik.gs.photoruction_android.data.db.room.dao.WaterConnectionDao_Impl;
import com.syravik.gs.photoruction_android.data.db.room.dao.WaterIronPipeDao;
import com.syravik.gs.photoruction_android.data.db.room.dao.WaterIronPipeDao_Impl;
import com.syravik.gs.photoruction_android.data.db.room.dao.WaterJunctionObjectsDao;
import com.syravik.gs.photoruction_android.data.db.room.dao.WaterJunctionObjectsDao_Impl;
import com.syravik.gs.photoruction_android.data.db.room.dao.WaterPipeViewDao;
import com.syravik.gs.photoruction_android.data.db.room.dao.WaterPipeViewDao_Impl;
import com.syravik.gs.photoruction_android.data.db.room.dao.WaterSpliceCheckItemResultDao;
import com.syravik.gs.photoruction_android.data.db.room.dao.WaterSpliceCheckItemResultDao_Impl;
import com.syravik.gs.photoruction_android.data.db.room.dao.WaterSpliceCommentDao;
import com.syravik.gs.photoruction_android.data.db.room.dao.WaterSpliceCommentDao_Impl;
import com.syravik.gs.photoruction_android.data.db.room.dao.WaterSpliceDao;
import com.syravik.gs.photoruction_android.data.db.room.dao.WaterSpliceDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database behind the abstract PhotoWaterDatabase. Callers reach its data only through
 * the seventeen DAO getters at the end of the class. Every DAO is constructed with this object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoWaterDatabase_Impl extends PhotoWaterDatabase {
  // Cached DAO; it starts null and its getter sets it at most once, inside synchronized(this). The
  // volatile modifier lets the getter's unlocked null check see a DAO that another thread has
  // already published, without taking the lock.
  private volatile WaterSpliceDao _waterSpliceDao;

  private volatile UnsentWaterSpliceDao _unsentWaterSpliceDao;

  private volatile WaterSpliceCommentDao _waterSpliceCommentDao;

  private volatile UnsentWaterSpliceCommentDao _unsentWaterSpliceCommentDao;

  private volatile UnsentWaterIronPipeDao _unsentWaterIronPipeDao;

  private volatile UnsentWaterJunctionObjectsDao _unsentWaterJunctionObjectsDao;

  private volatile WaterSpliceCheckItemResultDao _waterSpliceCheckItemResultDao;

  private volatile UnsentWaterSpliceCheckItemResultDao _unsentWaterSpliceCheckItemResultDao;

  private volatile UnsentHistorySelectIronPipeDao _unsentHistorySelectIronPipeDao;

  private volatile UnsentWaterConnectionDao _unsentWaterConnectionDao;

  private volatile WaterJunctionObjectsDao _waterJunctionObjectsDao;

  private volatile WaterIronPipeDao _waterIronPipeDao;

  private volatile WaterConnectionDao _waterConnectionDao;

  private volatile UnsentWaterPipeDailyReportDao _unsentWaterPipeDailyReportDao;

  private volatile WaterPipeViewDao _waterPipeViewDao;

  // Holds the DAO for the BimInfo data; unlike the water tables, several BimInfo columns may be
  // NULL, so the DAO's entities must allow nulls there.
  private volatile BimInfoDao _bimInfoDao;

  // Holds the DAO for ProjectPolicy, the only table here whose key SQLite assigns itself.
  private volatile ProjectPolicyDao _projectPolicyDao;

  // Builds the helper Room uses to open the file. The delegate below decides what happens on
  // creation, upgrade, open and validation, and the factory from the configuration produces the
  // helper. Creating the helper does not open the database; that happens on the first read or
  // write.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version is 4. The two strings after the delegate are the identity hash and the legacy
    // hash. On open, Room compares the value stored in room_master_table with them and refuses a
    // file whose stored value matches neither. Any change to the SQL below therefore has to come
    // with a new version, a migration and matching hashes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      // Room calls this for a file with no schema yet, and again right after dropAllTables during
      // a destructive migration. Because every statement uses IF NOT EXISTS, a table that is
      // already present is left alone instead of causing an error.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and the caller supplies id, because nothing here sets
        // AUTOINCREMENT. No foreign key is declared, so SQLite does not check that source_id and
        // target_id exist in another table. Timestamps are stored as TEXT, as in every water
        // table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WaterConnection` (`id` INTEGER NOT NULL, `source_id` INTEGER NOT NULL, `target_id` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Fifteen columns. The position is held in x and y, and the angle in four REAL columns.
        // length is NOT NULL here but may be NULL in UnsentWaterIronPipe, so an unsent pipe
        // without a length cannot be copied here unchanged.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WaterIronPipe` (`id` INTEGER NOT NULL, `iron_pipe_template_id` INTEGER NOT NULL, `pipe_view_id` INTEGER NOT NULL, `x` REAL NOT NULL, `y` REAL NOT NULL, `angle` REAL NOT NULL, `angle_user_input` REAL NOT NULL, `angle_opposite` REAL NOT NULL, `angle_choice` REAL NOT NULL, `flags` INTEGER NOT NULL, `length` INTEGER NOT NULL, `installed_at` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `seq_number` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Links to its pipe through the integer iron_pipe_id and carries splice_template_id plus
        // its own flags and x/y position.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WaterJunctionObject` (`id` INTEGER NOT NULL, `iron_pipe_id` INTEGER NOT NULL, `splice_template_id` INTEGER NOT NULL, `flags` INTEGER NOT NULL, `x` REAL NOT NULL, `y` REAL NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // WaterPipeView is an ordinary table despite its name; no SQL view is created anywhere
        // here. Its project_id is TEXT, while BimInfo.project_id is INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WaterPipeView` (`id` INTEGER NOT NULL, `project_id` TEXT NOT NULL, `name` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Points to both a junction object and a pipe view through integer ids. checked_at is NOT
        // NULL, so an insert must always supply some text for it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WaterSplice` (`id` INTEGER NOT NULL, `splice_template_id` INTEGER NOT NULL, `junction_object_id` INTEGER NOT NULL, `pipe_view_id` INTEGER NOT NULL, `flags` INTEGER NOT NULL, `checked_at` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `seq_number` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Stores one result per check item. Both string_description and float_description are
        // required, so callers must supply both even when only one is meaningful for a given
        // status.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WaterSpliceCheckItemResult` (`id` INTEGER NOT NULL, `splice_id` INTEGER NOT NULL, `splice_check_item_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `string_description` TEXT NOT NULL, `float_description` REAL NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // References its splice and its check-item result through INTEGER ids, while photo_id and
        // user_id are TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WaterSpliceComment` (`id` INTEGER NOT NULL, `user_id` TEXT NOT NULL, `user_name` TEXT NOT NULL, `splice_id` INTEGER NOT NULL, `photo_id` TEXT NOT NULL, `comment` TEXT NOT NULL, `splice_check_item_result_id` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // First of the Unsent tables. Here id and the link columns are TEXT instead of INTEGER,
        // and two INTEGER columns, operation and uploading, are added. The same pattern repeats in
        // the Unsent tables below, except UnsentWaterPipeDailyReport.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UnsentWaterConnection` (`id` TEXT NOT NULL, `operation` INTEGER NOT NULL, `uploading` INTEGER NOT NULL, `source_id` TEXT NOT NULL, `target_id` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Seventeen columns: the fifteen of WaterIronPipe plus operation and uploading. length has
        // no NOT NULL, which makes it the only nullable column among all the water tables.
        // iron_pipe_template_id stays INTEGER while id and pipe_view_id are TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UnsentWaterIronPipe` (`id` TEXT NOT NULL, `iron_pipe_template_id` INTEGER NOT NULL, `pipe_view_id` TEXT NOT NULL, `x` REAL NOT NULL, `y` REAL NOT NULL, `angle` REAL NOT NULL, `angle_user_input` REAL NOT NULL, `angle_opposite` REAL NOT NULL, `angle_choice` REAL NOT NULL, `flags` INTEGER NOT NULL, `length` INTEGER, `operation` INTEGER NOT NULL, `uploading` INTEGER NOT NULL, `installed_at` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `seq_number` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Columns are declared in a different order from WaterJunctionObject, with operation
        // second and uploading after y. Validation matches columns by name, so the order has no
        // effect. iron_pipe_id is TEXT here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UnsentWaterJunctionObject` (`id` TEXT NOT NULL, `operation` INTEGER NOT NULL, `iron_pipe_id` TEXT NOT NULL, `splice_template_id` INTEGER NOT NULL, `flags` INTEGER NOT NULL, `x` REAL NOT NULL, `y` REAL NOT NULL, `uploading` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // junction_object_id and pipe_view_id are TEXT, so an unsent splice refers to its parents
        // by string ids. splice_template_id stays INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UnsentWaterSplice` (`id` TEXT NOT NULL, `operation` INTEGER NOT NULL, `splice_template_id` INTEGER NOT NULL, `junction_object_id` TEXT NOT NULL, `pipe_view_id` TEXT NOT NULL, `flags` INTEGER NOT NULL, `uploading` INTEGER NOT NULL, `checked_at` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `seq_number` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // splice_id becomes TEXT while splice_check_item_id stays INTEGER, the same split between
        // row links and template ids as in the other Unsent tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UnsentWaterSpliceCheckItemResult` (`id` TEXT NOT NULL, `splice_id` TEXT NOT NULL, `splice_check_item_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `string_description` TEXT NOT NULL, `float_description` REAL NOT NULL, `operation` INTEGER NOT NULL, `uploading` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Both splice_id and splice_check_item_result_id are TEXT here, whereas WaterSpliceComment
        // stores them as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UnsentWaterSpliceComment` (`id` TEXT NOT NULL, `operation` INTEGER NOT NULL, `user_id` TEXT NOT NULL, `user_name` TEXT NOT NULL, `splice_id` TEXT NOT NULL, `photo_id` TEXT NOT NULL, `comment` TEXT NOT NULL, `uploading` INTEGER NOT NULL, `splice_check_item_result_id` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The key is TEXT but iron_pipe_id is INTEGER, unlike UnsentWaterJunctionObject, whose
        // iron_pipe_id is TEXT. It has no operation or uploading column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UnsentHistorySelectIronPipe` (`id` TEXT NOT NULL, `iron_pipe_id` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Five required columns. memo and reported_at must both be non-NULL text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WaterPipeDailyReport` (`id` INTEGER NOT NULL, `memo` TEXT NOT NULL, `reported_at` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Same five columns as WaterPipeDailyReport except that id is TEXT. It has no operation or
        // uploading column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UnsentWaterPipeDailyReport` (`id` TEXT NOT NULL, `memo` TEXT NOT NULL, `reported_at` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Unlike the water tables, most TEXT columns here accept NULL, including created_at and
        // updated_at. id, project_id, user_id, status, progress and statusDownload are required
        // integers, and statusDownload is spelled in camel case.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BimInfo` (`id` INTEGER NOT NULL, `project_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `title` TEXT, `original_name` TEXT, `extension` TEXT, `file` TEXT, `forge_urn` TEXT, `viewer_docs` TEXT, `status` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `thumbnail` TEXT, `statusDownload` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The only table whose key is declared AUTOINCREMENT, so SQLite assigns sequence_id on
        // insert and records the highest value in sqlite_sequence. Deleted ids are therefore never
        // reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProjectPolicy` (`sequence_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization` INTEGER NOT NULL, `resource` TEXT NOT NULL, `qualifier` TEXT NOT NULL, `permission` TEXT NOT NULL, `result` TEXT NOT NULL)");
        // Room's bookkeeping table. It is not in any of the eighteen-table lists, so it survives
        // both dropAllTables and clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row, with id 42. The literal written here must equal
        // the identity hash passed to RoomOpenHelper below, or the next open rejects the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b113166c7d6e512d666e5479bad13fd')");
      }

      // Room calls this for a destructive migration, when no migration path reaches version 4 and
      // the builder allows destroying data. It removes the eighteen data tables but not
      // room_master_table, and createAllTables then runs again and rewrites that table's row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `WaterConnection`");
        _db.execSQL("DROP TABLE IF EXISTS `WaterIronPipe`");
        _db.execSQL("DROP TABLE IF EXISTS `WaterJunctionObject`");
        _db.execSQL("DROP TABLE IF EXISTS `WaterPipeView`");
        _db.execSQL("DROP TABLE IF EXISTS `WaterSplice`");
        _db.execSQL("DROP TABLE IF EXISTS `WaterSpliceCheckItemResult`");
        _db.execSQL("DROP TABLE IF EXISTS `WaterSpliceComment`");
        _db.execSQL("DROP TABLE IF EXISTS `UnsentWaterConnection`");
        _db.execSQL("DROP TABLE IF EXISTS `UnsentWaterIronPipe`");
        _db.execSQL("DROP TABLE IF EXISTS `UnsentWaterJunctionObject`");
        _db.execSQL("DROP TABLE IF EXISTS `UnsentWaterSplice`");
        _db.execSQL("DROP TABLE IF EXISTS `UnsentWaterSpliceCheckItemResult`");
        _db.execSQL("DROP TABLE IF EXISTS `UnsentWaterSpliceComment`");
        _db.execSQL("DROP TABLE IF EXISTS `UnsentHistorySelectIronPipe`");
        _db.execSQL("DROP TABLE IF EXISTS `WaterPipeDailyReport`");
        _db.execSQL("DROP TABLE IF EXISTS `UnsentWaterPipeDailyReport`");
        _db.execSQL("DROP TABLE IF EXISTS `BimInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `ProjectPolicy`");
        // mCallbacks holds the callbacks registered on the builder and may be null when none were
        // added, so each callback loop here is guarded.
        if (mCallbacks != null) {
          // An index loop over a cached size. Callbacks run in registration order, and each is
          // told only after every table is already gone.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, after createAllTables on a new file, so registered callbacks can seed data into
      // tables that already exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation, migration and validation have finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open connection is stored before the tracker is set up and before callbacks run, so
        // both work against the same handle that DAO calls will use.
        mDatabase = _db;
        // Sets up change tracking on this connection, so writes through any DAO mark the affected
        // tables from createInvalidationTracker as changed and observers re-run.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes the triggers Room keeps for full-text-search tables. None of the tables created
        // here is such a table, so this normally finds nothing to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Room calls this after migrations, and after creating tables in a file that already had a
      // schema. For each table it builds the expected description and compares it with what the
      // file holds. The first mismatch ends the check with an invalid result, and Room then throws
      // instead of opening.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 5 equals the column count. The map is keyed by column name, so the order of
        // the puts has no meaning.
        final HashMap<String, TableInfo.Column> _columnsWaterConnection = new HashMap<String, TableInfo.Column>(5);
        // The arguments are name, declared type, NOT NULL flag, primary-key position and default
        // value. Position 1 marks id as the first and only key column, and a null default means no
        // DEFAULT clause is expected.
        _columnsWaterConnection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 0 marks a column outside the key. If a migration made source_id nullable, the
        // NOT NULL flag would differ and the whole table would fail validation.
        _columnsWaterConnection.put("source_id", new TableInfo.Column("source_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterConnection.put("target_id", new TableInfo.Column("target_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterConnection.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterConnection.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty: WaterConnection is expected to have no foreign keys and no indices,
        // and these sets take part in the equality check below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWaterConnection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWaterConnection = new HashSet<TableInfo.Index>(0);
        // The expected description, assembled from the name, columns, foreign keys and indices
        // just built.
        final TableInfo _infoWaterConnection = new TableInfo("WaterConnection", _columnsWaterConnection, _foreignKeysWaterConnection, _indicesWaterConnection);
        // Reads the live table's columns, keys and indices from the open file. For a missing table
        // it yields a description with no columns, which can never equal the expected one.
        final TableInfo _existingWaterConnection = TableInfo.read(_db, "WaterConnection");
        // Example: if a migration created target_id as TEXT, the type of that column no longer
        // matches INTEGER, equals returns false, and the open fails here before any
        // WaterConnection row is read.
        if (! _infoWaterConnection.equals(_existingWaterConnection)) {
          // The message names the table, then the entity class in parentheses, then prints the
          // expected and found descriptions, so the failing column can be found by comparing the
          // two dumps.
          return new RoomOpenHelper.ValidationResult(false, "WaterConnection(com.syravik.gs.photoruction_android.data.db.room.entity.WaterConnections).\n"
                  + " Expected:\n" + _infoWaterConnection + "\n"
                  + " Found:\n" + _existingWaterConnection);
        }
        // Fifteen expected columns, matching the fifteen in the CREATE statement for
        // WaterIronPipe.
        final HashMap<String, TableInfo.Column> _columnsWaterIronPipe = new HashMap<String, TableInfo.Column>(15);
        _columnsWaterIronPipe.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterIronPipe.put("iron_pipe_template_id", new TableInfo.Column("iron_pipe_template_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterIronPipe.put("pipe_view_id", new TableInfo.Column("pipe_view_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterIronPipe.put("x", new TableInfo.Column("x", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterIronPipe.put("y", new TableInfo.Column("y", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterIronPipe.put("angle", new TableInfo.Column("angle", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterIronPipe.put("angle_user_input", new TableInfo.Column("angle_user_input", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterIronPipe.put("angle_opposite", new TableInfo.Column("angle_opposite", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterIronPipe.put("angle_choice", new TableInfo.Column("angle_choice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterIronPipe.put("flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // length is expected NOT NULL here. The nullable length of UnsentWaterIronPipe is checked
        // separately below.
        _columnsWaterIronPipe.put("length", new TableInfo.Column("length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterIronPipe.put("installed_at", new TableInfo.Column("installed_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterIronPipe.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterIronPipe.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterIronPipe.put("seq_number", new TableInfo.Column("seq_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWaterIronPipe = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWaterIronPipe = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWaterIronPipe = new TableInfo("WaterIronPipe", _columnsWaterIronPipe, _foreignKeysWaterIronPipe, _indicesWaterIronPipe);
        final TableInfo _existingWaterIronPipe = TableInfo.read(_db, "WaterIronPipe");
        // The check stops at the first table that differs. After one reported table is corrected,
        // the next open may report a later table that was never examined.
        if (! _infoWaterIronPipe.equals(_existingWaterIronPipe)) {
          return new RoomOpenHelper.ValidationResult(false, "WaterIronPipe(com.syravik.gs.photoruction_android.data.db.room.entity.WaterIronPipe).\n"
                  + " Expected:\n" + _infoWaterIronPipe + "\n"
                  + " Found:\n" + _existingWaterIronPipe);
        }
        // Eight expected columns, all NOT NULL, with only id in the key.
        final HashMap<String, TableInfo.Column> _columnsWaterJunctionObject = new HashMap<String, TableInfo.Column>(8);
        _columnsWaterJunctionObject.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterJunctionObject.put("iron_pipe_id", new TableInfo.Column("iron_pipe_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterJunctionObject.put("splice_template_id", new TableInfo.Column("splice_template_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterJunctionObject.put("flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterJunctionObject.put("x", new TableInfo.Column("x", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterJunctionObject.put("y", new TableInfo.Column("y", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterJunctionObject.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterJunctionObject.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWaterJunctionObject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWaterJunctionObject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWaterJunctionObject = new TableInfo("WaterJunctionObject", _columnsWaterJunctionObject, _foreignKeysWaterJunctionObject, _indicesWaterJunctionObject);
        final TableInfo _existingWaterJunctionObject = TableInfo.read(_db, "WaterJunctionObject");
        if (! _infoWaterJunctionObject.equals(_existingWaterJunctionObject)) {
          return new RoomOpenHelper.ValidationResult(false, "WaterJunctionObject(com.syravik.gs.photoruction_android.data.db.room.entity.WaterJunctionObjects).\n"
                  + " Expected:\n" + _infoWaterJunctionObject + "\n"
                  + " Found:\n" + _existingWaterJunctionObject);
        }
        // project_id is expected as TEXT. A migration that turned it into INTEGER, matching
        // BimInfo, would fail at this point.
        final HashMap<String, TableInfo.Column> _columnsWaterPipeView = new HashMap<String, TableInfo.Column>(5);
        _columnsWaterPipeView.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterPipeView.put("project_id", new TableInfo.Column("project_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterPipeView.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterPipeView.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterPipeView.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWaterPipeView = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWaterPipeView = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWaterPipeView = new TableInfo("WaterPipeView", _columnsWaterPipeView, _foreignKeysWaterPipeView, _indicesWaterPipeView);
        final TableInfo _existingWaterPipeView = TableInfo.read(_db, "WaterPipeView");
        if (! _infoWaterPipeView.equals(_existingWaterPipeView)) {
          return new RoomOpenHelper.ValidationResult(false, "WaterPipeView(com.syravik.gs.photoruction_android.data.db.room.entity.WaterPipeViews).\n"
                  + " Expected:\n" + _infoWaterPipeView + "\n"
                  + " Found:\n" + _existingWaterPipeView);
        }
        // Nine expected columns, including checked_at and seq_number, both NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsWaterSplice = new HashMap<String, TableInfo.Column>(9);
        _columnsWaterSplice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterSplice.put("splice_template_id", new TableInfo.Column("splice_template_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterSplice.put("junction_object_id", new TableInfo.Column("junction_object_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterSplice.put("pipe_view_id", new TableInfo.Column("pipe_view_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterSplice.put("flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterSplice.put("checked_at", new TableInfo.Column("checked_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterSplice.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterSplice.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterSplice.put("seq_number", new TableInfo.Column("seq_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWaterSplice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWaterSplice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWaterSplice = new TableInfo("WaterSplice", _columnsWaterSplice, _foreignKeysWaterSplice, _indicesWaterSplice);
        final TableInfo _existingWaterSplice = TableInfo.read(_db, "WaterSplice");
        if (! _infoWaterSplice.equals(_existingWaterSplice)) {
          return new RoomOpenHelper.ValidationResult(false, "WaterSplice(com.syravik.gs.photoruction_android.data.db.room.entity.WaterSplice).\n"
                  + " Expected:\n" + _infoWaterSplice + "\n"
                  + " Found:\n" + _existingWaterSplice);
        }
        // Eight expected columns. float_description is REAL and string_description is TEXT, and
        // both are required.
        final HashMap<String, TableInfo.Column> _columnsWaterSpliceCheckItemResult = new HashMap<String, TableInfo.Column>(8);
        _columnsWaterSpliceCheckItemResult.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterSpliceCheckItemResult.put("splice_id", new TableInfo.Column("splice_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterSpliceCheckItemResult.put("splice_check_item_id", new TableInfo.Column("splice_check_item_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterSpliceCheckItemResult.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterSpliceCheckItemResult.put("string_description", new TableInfo.Column("string_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A REAL expectation. A migration that created this column as INTEGER would make equals
        // fail, even though SQLite itself would still accept numbers in either column.
        _columnsWaterSpliceCheckItemResult.put("float_description", new TableInfo.Column("float_description", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterSpliceCheckItemResult.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterSpliceCheckItemResult.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWaterSpliceCheckItemResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWaterSpliceCheckItemResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWaterSpliceCheckItemResult = new TableInfo("WaterSpliceCheckItemResult", _columnsWaterSpliceCheckItemResult, _foreignKeysWaterSpliceCheckItemResult, _indicesWaterSpliceCheckItemResult);
        final TableInfo _existingWaterSpliceCheckItemResult = TableInfo.read(_db, "WaterSpliceCheckItemResult");
        if (! _infoWaterSpliceCheckItemResult.equals(_existingWaterSpliceCheckItemResult)) {
          return new RoomOpenHelper.ValidationResult(false, "WaterSpliceCheckItemResult(com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceCheckItemResult).\n"
                  + " Expected:\n" + _infoWaterSpliceCheckItemResult + "\n"
                  + " Found:\n" + _existingWaterSpliceCheckItemResult);
        }
        // Nine expected columns, with the splice and check-item result links as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsWaterSpliceComment = new HashMap<String, TableInfo.Column>(9);
        _columnsWaterSpliceComment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterSpliceComment.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterSpliceComment.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterSpliceComment.put("splice_id", new TableInfo.Column("splice_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterSpliceComment.put("photo_id", new TableInfo.Column("photo_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterSpliceComment.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterSpliceComment.put("splice_check_item_result_id", new TableInfo.Column("splice_check_item_result_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterSpliceComment.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterSpliceComment.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWaterSpliceComment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWaterSpliceComment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWaterSpliceComment = new TableInfo("WaterSpliceComment", _columnsWaterSpliceComment, _foreignKeysWaterSpliceComment, _indicesWaterSpliceComment);
        final TableInfo _existingWaterSpliceComment = TableInfo.read(_db, "WaterSpliceComment");
        if (! _infoWaterSpliceComment.equals(_existingWaterSpliceComment)) {
          return new RoomOpenHelper.ValidationResult(false, "WaterSpliceComment(com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceComments).\n"
                  + " Expected:\n" + _infoWaterSpliceComment + "\n"
                  + " Found:\n" + _existingWaterSpliceComment);
        }
        // Seven expected columns: the five of WaterConnection, with TEXT ids in place of INTEGER,
        // plus operation and uploading.
        final HashMap<String, TableInfo.Column> _columnsUnsentWaterConnection = new HashMap<String, TableInfo.Column>(7);
        // A TEXT primary key at position 1. Every Unsent table expects its id this way, and
        // WaterConnection expects INTEGER.
        _columnsUnsentWaterConnection.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterConnection.put("operation", new TableInfo.Column("operation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterConnection.put("uploading", new TableInfo.Column("uploading", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterConnection.put("source_id", new TableInfo.Column("source_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterConnection.put("target_id", new TableInfo.Column("target_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterConnection.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterConnection.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnsentWaterConnection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnsentWaterConnection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnsentWaterConnection = new TableInfo("UnsentWaterConnection", _columnsUnsentWaterConnection, _foreignKeysUnsentWaterConnection, _indicesUnsentWaterConnection);
        final TableInfo _existingUnsentWaterConnection = TableInfo.read(_db, "UnsentWaterConnection");
        if (! _infoUnsentWaterConnection.equals(_existingUnsentWaterConnection)) {
          return new RoomOpenHelper.ValidationResult(false, "UnsentWaterConnection(com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterConnections).\n"
                  + " Expected:\n" + _infoUnsentWaterConnection + "\n"
                  + " Found:\n" + _existingUnsentWaterConnection);
        }
        // Seventeen expected columns, two more than WaterIronPipe.
        final HashMap<String, TableInfo.Column> _columnsUnsentWaterIronPipe = new HashMap<String, TableInfo.Column>(17);
        _columnsUnsentWaterIronPipe.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterIronPipe.put("iron_pipe_template_id", new TableInfo.Column("iron_pipe_template_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterIronPipe.put("pipe_view_id", new TableInfo.Column("pipe_view_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterIronPipe.put("x", new TableInfo.Column("x", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterIronPipe.put("y", new TableInfo.Column("y", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterIronPipe.put("angle", new TableInfo.Column("angle", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterIronPipe.put("angle_user_input", new TableInfo.Column("angle_user_input", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterIronPipe.put("angle_opposite", new TableInfo.Column("angle_opposite", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterIronPipe.put("angle_choice", new TableInfo.Column("angle_choice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterIronPipe.put("flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The NOT NULL flag is false, so a migration that adds length as NOT NULL fails validation
        // even if every stored row has a value.
        _columnsUnsentWaterIronPipe.put("length", new TableInfo.Column("length", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterIronPipe.put("operation", new TableInfo.Column("operation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterIronPipe.put("uploading", new TableInfo.Column("uploading", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterIronPipe.put("installed_at", new TableInfo.Column("installed_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterIronPipe.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterIronPipe.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterIronPipe.put("seq_number", new TableInfo.Column("seq_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnsentWaterIronPipe = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnsentWaterIronPipe = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnsentWaterIronPipe = new TableInfo("UnsentWaterIronPipe", _columnsUnsentWaterIronPipe, _foreignKeysUnsentWaterIronPipe, _indicesUnsentWaterIronPipe);
        final TableInfo _existingUnsentWaterIronPipe = TableInfo.read(_db, "UnsentWaterIronPipe");
        if (! _infoUnsentWaterIronPipe.equals(_existingUnsentWaterIronPipe)) {
          return new RoomOpenHelper.ValidationResult(false, "UnsentWaterIronPipe(com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterIronPipe).\n"
                  + " Expected:\n" + _infoUnsentWaterIronPipe + "\n"
                  + " Found:\n" + _existingUnsentWaterIronPipe);
        }
        // Ten expected columns. They are listed in the same order as in the CREATE statement, but
        // only names, types, flags and key positions are compared.
        final HashMap<String, TableInfo.Column> _columnsUnsentWaterJunctionObject = new HashMap<String, TableInfo.Column>(10);
        _columnsUnsentWaterJunctionObject.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterJunctionObject.put("operation", new TableInfo.Column("operation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterJunctionObject.put("iron_pipe_id", new TableInfo.Column("iron_pipe_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterJunctionObject.put("splice_template_id", new TableInfo.Column("splice_template_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterJunctionObject.put("flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterJunctionObject.put("x", new TableInfo.Column("x", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterJunctionObject.put("y", new TableInfo.Column("y", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterJunctionObject.put("uploading", new TableInfo.Column("uploading", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterJunctionObject.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterJunctionObject.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnsentWaterJunctionObject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnsentWaterJunctionObject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnsentWaterJunctionObject = new TableInfo("UnsentWaterJunctionObject", _columnsUnsentWaterJunctionObject, _foreignKeysUnsentWaterJunctionObject, _indicesUnsentWaterJunctionObject);
        final TableInfo _existingUnsentWaterJunctionObject = TableInfo.read(_db, "UnsentWaterJunctionObject");
        if (! _infoUnsentWaterJunctionObject.equals(_existingUnsentWaterJunctionObject)) {
          return new RoomOpenHelper.ValidationResult(false, "UnsentWaterJunctionObject(com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterJunctionObjects).\n"
                  + " Expected:\n" + _infoUnsentWaterJunctionObject + "\n"
                  + " Found:\n" + _existingUnsentWaterJunctionObject);
        }
        // Eleven expected columns, including operation, uploading and seq_number.
        final HashMap<String, TableInfo.Column> _columnsUnsentWaterSplice = new HashMap<String, TableInfo.Column>(11);
        _columnsUnsentWaterSplice.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterSplice.put("operation", new TableInfo.Column("operation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterSplice.put("splice_template_id", new TableInfo.Column("splice_template_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterSplice.put("junction_object_id", new TableInfo.Column("junction_object_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterSplice.put("pipe_view_id", new TableInfo.Column("pipe_view_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterSplice.put("flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterSplice.put("uploading", new TableInfo.Column("uploading", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterSplice.put("checked_at", new TableInfo.Column("checked_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterSplice.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterSplice.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterSplice.put("seq_number", new TableInfo.Column("seq_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnsentWaterSplice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnsentWaterSplice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnsentWaterSplice = new TableInfo("UnsentWaterSplice", _columnsUnsentWaterSplice, _foreignKeysUnsentWaterSplice, _indicesUnsentWaterSplice);
        final TableInfo _existingUnsentWaterSplice = TableInfo.read(_db, "UnsentWaterSplice");
        if (! _infoUnsentWaterSplice.equals(_existingUnsentWaterSplice)) {
          return new RoomOpenHelper.ValidationResult(false, "UnsentWaterSplice(com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSplice).\n"
                  + " Expected:\n" + _infoUnsentWaterSplice + "\n"
                  + " Found:\n" + _existingUnsentWaterSplice);
        }
        // Ten expected columns, with splice_id as TEXT and splice_check_item_id as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsUnsentWaterSpliceCheckItemResult = new HashMap<String, TableInfo.Column>(10);
        _columnsUnsentWaterSpliceCheckItemResult.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterSpliceCheckItemResult.put("splice_id", new TableInfo.Column("splice_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterSpliceCheckItemResult.put("splice_check_item_id", new TableInfo.Column("splice_check_item_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterSpliceCheckItemResult.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterSpliceCheckItemResult.put("string_description", new TableInfo.Column("string_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterSpliceCheckItemResult.put("float_description", new TableInfo.Column("float_description", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterSpliceCheckItemResult.put("operation", new TableInfo.Column("operation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterSpliceCheckItemResult.put("uploading", new TableInfo.Column("uploading", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterSpliceCheckItemResult.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterSpliceCheckItemResult.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnsentWaterSpliceCheckItemResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnsentWaterSpliceCheckItemResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnsentWaterSpliceCheckItemResult = new TableInfo("UnsentWaterSpliceCheckItemResult", _columnsUnsentWaterSpliceCheckItemResult, _foreignKeysUnsentWaterSpliceCheckItemResult, _indicesUnsentWaterSpliceCheckItemResult);
        final TableInfo _existingUnsentWaterSpliceCheckItemResult = TableInfo.read(_db, "UnsentWaterSpliceCheckItemResult");
        if (! _infoUnsentWaterSpliceCheckItemResult.equals(_existingUnsentWaterSpliceCheckItemResult)) {
          return new RoomOpenHelper.ValidationResult(false, "UnsentWaterSpliceCheckItemResult(com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSpliceCheckItemResult).\n"
                  + " Expected:\n" + _infoUnsentWaterSpliceCheckItemResult + "\n"
                  + " Found:\n" + _existingUnsentWaterSpliceCheckItemResult);
        }
        // Eleven expected columns, with both splice_id and splice_check_item_result_id as TEXT.
        final HashMap<String, TableInfo.Column> _columnsUnsentWaterSpliceComment = new HashMap<String, TableInfo.Column>(11);
        _columnsUnsentWaterSpliceComment.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterSpliceComment.put("operation", new TableInfo.Column("operation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterSpliceComment.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterSpliceComment.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterSpliceComment.put("splice_id", new TableInfo.Column("splice_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterSpliceComment.put("photo_id", new TableInfo.Column("photo_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterSpliceComment.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterSpliceComment.put("uploading", new TableInfo.Column("uploading", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterSpliceComment.put("splice_check_item_result_id", new TableInfo.Column("splice_check_item_result_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterSpliceComment.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterSpliceComment.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnsentWaterSpliceComment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnsentWaterSpliceComment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnsentWaterSpliceComment = new TableInfo("UnsentWaterSpliceComment", _columnsUnsentWaterSpliceComment, _foreignKeysUnsentWaterSpliceComment, _indicesUnsentWaterSpliceComment);
        final TableInfo _existingUnsentWaterSpliceComment = TableInfo.read(_db, "UnsentWaterSpliceComment");
        if (! _infoUnsentWaterSpliceComment.equals(_existingUnsentWaterSpliceComment)) {
          return new RoomOpenHelper.ValidationResult(false, "UnsentWaterSpliceComment(com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSpliceComments).\n"
                  + " Expected:\n" + _infoUnsentWaterSpliceComment + "\n"
                  + " Found:\n" + _existingUnsentWaterSpliceComment);
        }
        // Four expected columns: TEXT id, INTEGER iron_pipe_id and two timestamps.
        final HashMap<String, TableInfo.Column> _columnsUnsentHistorySelectIronPipe = new HashMap<String, TableInfo.Column>(4);
        _columnsUnsentHistorySelectIronPipe.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentHistorySelectIronPipe.put("iron_pipe_id", new TableInfo.Column("iron_pipe_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentHistorySelectIronPipe.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentHistorySelectIronPipe.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnsentHistorySelectIronPipe = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnsentHistorySelectIronPipe = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnsentHistorySelectIronPipe = new TableInfo("UnsentHistorySelectIronPipe", _columnsUnsentHistorySelectIronPipe, _foreignKeysUnsentHistorySelectIronPipe, _indicesUnsentHistorySelectIronPipe);
        final TableInfo _existingUnsentHistorySelectIronPipe = TableInfo.read(_db, "UnsentHistorySelectIronPipe");
        if (! _infoUnsentHistorySelectIronPipe.equals(_existingUnsentHistorySelectIronPipe)) {
          return new RoomOpenHelper.ValidationResult(false, "UnsentHistorySelectIronPipe(com.syravik.gs.photoruction_android.data.db.room.entity.UnsentHistorySelectIronPipe).\n"
                  + " Expected:\n" + _infoUnsentHistorySelectIronPipe + "\n"
                  + " Found:\n" + _existingUnsentHistorySelectIronPipe);
        }
        // Five expected columns, all required, with id as an INTEGER key.
        final HashMap<String, TableInfo.Column> _columnsWaterPipeDailyReport = new HashMap<String, TableInfo.Column>(5);
        _columnsWaterPipeDailyReport.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterPipeDailyReport.put("memo", new TableInfo.Column("memo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterPipeDailyReport.put("reported_at", new TableInfo.Column("reported_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterPipeDailyReport.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterPipeDailyReport.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWaterPipeDailyReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWaterPipeDailyReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWaterPipeDailyReport = new TableInfo("WaterPipeDailyReport", _columnsWaterPipeDailyReport, _foreignKeysWaterPipeDailyReport, _indicesWaterPipeDailyReport);
        final TableInfo _existingWaterPipeDailyReport = TableInfo.read(_db, "WaterPipeDailyReport");
        if (! _infoWaterPipeDailyReport.equals(_existingWaterPipeDailyReport)) {
          return new RoomOpenHelper.ValidationResult(false, "WaterPipeDailyReport(com.syravik.gs.photoruction_android.data.db.room.entity.WaterPipeDailyReport).\n"
                  + " Expected:\n" + _infoWaterPipeDailyReport + "\n"
                  + " Found:\n" + _existingWaterPipeDailyReport);
        }
        // The same five names as WaterPipeDailyReport; only the type of the key column differs.
        final HashMap<String, TableInfo.Column> _columnsUnsentWaterPipeDailyReport = new HashMap<String, TableInfo.Column>(5);
        _columnsUnsentWaterPipeDailyReport.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterPipeDailyReport.put("memo", new TableInfo.Column("memo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterPipeDailyReport.put("reported_at", new TableInfo.Column("reported_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterPipeDailyReport.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentWaterPipeDailyReport.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnsentWaterPipeDailyReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnsentWaterPipeDailyReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnsentWaterPipeDailyReport = new TableInfo("UnsentWaterPipeDailyReport", _columnsUnsentWaterPipeDailyReport, _foreignKeysUnsentWaterPipeDailyReport, _indicesUnsentWaterPipeDailyReport);
        final TableInfo _existingUnsentWaterPipeDailyReport = TableInfo.read(_db, "UnsentWaterPipeDailyReport");
        if (! _infoUnsentWaterPipeDailyReport.equals(_existingUnsentWaterPipeDailyReport)) {
          return new RoomOpenHelper.ValidationResult(false, "UnsentWaterPipeDailyReport(com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterPipeDailyReport).\n"
                  + " Expected:\n" + _infoUnsentWaterPipeDailyReport + "\n"
                  + " Found:\n" + _existingUnsentWaterPipeDailyReport);
        }
        // Fifteen expected columns, with nullability mixed per column, unlike the water tables.
        final HashMap<String, TableInfo.Column> _columnsBimInfo = new HashMap<String, TableInfo.Column>(15);
        _columnsBimInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBimInfo.put("project_id", new TableInfo.Column("project_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBimInfo.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A NOT NULL flag of false. This and the other nullable BimInfo columns must stay nullable
        // in the live table, or validation fails.
        _columnsBimInfo.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBimInfo.put("original_name", new TableInfo.Column("original_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBimInfo.put("extension", new TableInfo.Column("extension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBimInfo.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBimInfo.put("forge_urn", new TableInfo.Column("forge_urn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBimInfo.put("viewer_docs", new TableInfo.Column("viewer_docs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBimInfo.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBimInfo.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBimInfo.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBimInfo.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBimInfo.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The name must match exactly, camel case included, because columns are compared by name.
        _columnsBimInfo.put("statusDownload", new TableInfo.Column("statusDownload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBimInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBimInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBimInfo = new TableInfo("BimInfo", _columnsBimInfo, _foreignKeysBimInfo, _indicesBimInfo);
        final TableInfo _existingBimInfo = TableInfo.read(_db, "BimInfo");
        if (! _infoBimInfo.equals(_existingBimInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "BimInfo(com.syravik.gs.photoruction_android.data.db.room.entity.BimInfo).\n"
                  + " Expected:\n" + _infoBimInfo + "\n"
                  + " Found:\n" + _existingBimInfo);
        }
        // Six expected columns, with sequence_id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsProjectPolicy = new HashMap<String, TableInfo.Column>(6);
        // The column description has no AUTOINCREMENT flag, so this check cannot tell whether the
        // live key was declared with AUTOINCREMENT.
        _columnsProjectPolicy.put("sequence_id", new TableInfo.Column("sequence_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectPolicy.put("organization", new TableInfo.Column("organization", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectPolicy.put("resource", new TableInfo.Column("resource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectPolicy.put("qualifier", new TableInfo.Column("qualifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectPolicy.put("permission", new TableInfo.Column("permission", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectPolicy.put("result", new TableInfo.Column("result", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProjectPolicy = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProjectPolicy = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProjectPolicy = new TableInfo("ProjectPolicy", _columnsProjectPolicy, _foreignKeysProjectPolicy, _indicesProjectPolicy);
        final TableInfo _existingProjectPolicy = TableInfo.read(_db, "ProjectPolicy");
        if (! _infoProjectPolicy.equals(_existingProjectPolicy)) {
          return new RoomOpenHelper.ValidationResult(false, "ProjectPolicy(com.syravik.gs.photoruction_android.data.db.room.entity.ProjectPolicy).\n"
                  + " Expected:\n" + _infoProjectPolicy + "\n"
                  + " Found:\n" + _existingProjectPolicy);
        }
        // Reached only when all eighteen tables have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty: no table here has triggers to recreate after migration, mirroring the
      // pre-migrate step.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "5b113166c7d6e512d666e5479bad13fd", "57703be413014beac8d8e1038b615c57");
    // configuration.name is the file name chosen on the builder; when it is null the helper keeps
    // the database in memory. The callback built above is attached here, so every open goes
    // through it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen on the builder decides how SQLite is actually opened; this class only
    // supplies the name and callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Creates the tracker that DAO queries use for observable results. Only the tables named here
  // can be observed.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty map: no table here has FTS shadow tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty map: the schema has no SQL views; WaterPipeView is a plain table.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists all eighteen data tables. A query that observes a table missing from this list makes
    // the tracker throw, so a new table has to be added here as well.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WaterConnection","WaterIronPipe","WaterJunctionObject","WaterPipeView","WaterSplice","WaterSpliceCheckItemResult","WaterSpliceComment","UnsentWaterConnection","UnsentWaterIronPipe","UnsentWaterJunctionObject","UnsentWaterSplice","UnsentWaterSpliceCheckItemResult","UnsentWaterSpliceComment","UnsentHistorySelectIronPipe","WaterPipeDailyReport","UnsentWaterPipeDailyReport","BimInfo","ProjectPolicy");
  }

  // Deletes every row from the eighteen data tables but keeps the schema and room_master_table, so
  // the next open needs no create or migration step.
  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through Room's own transaction method, not the raw database, so the invalidation
      // tracker takes part. All eighteen deletes commit together or not at all.
      super.beginTransaction();
      // No table declares foreign keys; every foreign-key set checked during validation is empty,
      // so the order of these deletes does not matter.
      _db.execSQL("DELETE FROM `WaterConnection`");
      _db.execSQL("DELETE FROM `WaterIronPipe`");
      _db.execSQL("DELETE FROM `WaterJunctionObject`");
      _db.execSQL("DELETE FROM `WaterPipeView`");
      _db.execSQL("DELETE FROM `WaterSplice`");
      _db.execSQL("DELETE FROM `WaterSpliceCheckItemResult`");
      _db.execSQL("DELETE FROM `WaterSpliceComment`");
      _db.execSQL("DELETE FROM `UnsentWaterConnection`");
      _db.execSQL("DELETE FROM `UnsentWaterIronPipe`");
      _db.execSQL("DELETE FROM `UnsentWaterJunctionObject`");
      _db.execSQL("DELETE FROM `UnsentWaterSplice`");
      _db.execSQL("DELETE FROM `UnsentWaterSpliceCheckItemResult`");
      _db.execSQL("DELETE FROM `UnsentWaterSpliceComment`");
      _db.execSQL("DELETE FROM `UnsentHistorySelectIronPipe`");
      _db.execSQL("DELETE FROM `WaterPipeDailyReport`");
      _db.execSQL("DELETE FROM `UnsentWaterPipeDailyReport`");
      _db.execSQL("DELETE FROM `BimInfo`");
      // The sqlite_sequence entry for this table is left untouched. For example, if the highest
      // sequence_id was 50 before clearing, the next insert gets 51, not 1.
      _db.execSQL("DELETE FROM `ProjectPolicy`");
      // If any DELETE throws, this is skipped, endTransaction rolls back every delete, and the
      // exception continues after the finally block.
      super.setTransactionSuccessful();
    } finally {
      // Ending the outermost transaction lets the tracker refresh, so observers of any cleared
      // table re-run.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deletions reach the main file. The
      // returned cursor is closed at once because its contents are not used, and since this is in
      // finally it runs even after a failed delete.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller wrapped clearAllTables in its
      // own outer transaction, that transaction is still open here and VACUUM is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the pages freed by the deletes are released.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation requires, so Room can
  // check the converters registered on the builder. There are seventeen entries, one per DAO
  // getter, and a new DAO needs an entry here too.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WaterSpliceDao.class, WaterSpliceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnsentWaterSpliceDao.class, UnsentWaterSpliceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WaterSpliceCommentDao.class, WaterSpliceCommentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnsentWaterSpliceCommentDao.class, UnsentWaterSpliceCommentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnsentWaterIronPipeDao.class, UnsentWaterIronPipeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnsentWaterJunctionObjectsDao.class, UnsentWaterJunctionObjectsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WaterSpliceCheckItemResultDao.class, WaterSpliceCheckItemResultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnsentWaterSpliceCheckItemResultDao.class, UnsentWaterSpliceCheckItemResultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnsentHistorySelectIronPipeDao.class, UnsentHistorySelectIronPipeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnsentWaterConnectionDao.class, UnsentWaterConnectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WaterJunctionObjectsDao.class, WaterJunctionObjectsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WaterIronPipeDao.class, WaterIronPipeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WaterConnectionDao.class, WaterConnectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnsentWaterPipeDailyReportDao.class, UnsentWaterPipeDailyReportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WaterPipeViewDao.class, WaterPipeViewDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BimInfoDao.class, BimInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProjectPolicyDao.class, ProjectPolicyDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration spec classes are required.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations exist. Reaching version 4 from an older file relies on migrations
  // supplied on the builder or on the destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Called with no arguments, so the list is empty and fixed-size.
    return Arrays.asList();
  }

  // Double-checked lazy creation. The unlocked read returns quickly once the DAO exists, and only
  // the first callers take the lock.
  @Override
  public WaterSpliceDao waterSpliceDao() {
    if (_waterSpliceDao != null) {
      return _waterSpliceDao;
    } else {
      // Locks on the database object itself, the same monitor used by all seventeen getters.
      // First-time creation of different DAOs therefore happens one at a time, which costs little
      // since each happens once.
      synchronized(this) {
        // Checked again under the lock: another thread may have created the DAO while this one was
        // waiting, and this check keeps a second instance from replacing it.
        if(_waterSpliceDao == null) {
          // The DAO receives this database, so its queries use the shared helper and tracker.
          _waterSpliceDao = new WaterSpliceDao_Impl(this);
        }
        return _waterSpliceDao;
      }
    }
  }

  // Same lazy pattern. The DAO is cached in its own field, separate from the WaterSplice DAO.
  @Override
  public UnsentWaterSpliceDao unsentWaterSpliceDao() {
    if (_unsentWaterSpliceDao != null) {
      return _unsentWaterSpliceDao;
    } else {
      synchronized(this) {
        if(_unsentWaterSpliceDao == null) {
          _unsentWaterSpliceDao = new UnsentWaterSpliceDao_Impl(this);
        }
        return _unsentWaterSpliceDao;
      }
    }
  }

  // Returns one shared instance for the life of this database, since nothing in this class clears
  // the field once set.
  @Override
  public WaterSpliceCommentDao waterSpliceCommentDao() {
    if (_waterSpliceCommentDao != null) {
      return _waterSpliceCommentDao;
    } else {
      synchronized(this) {
        if(_waterSpliceCommentDao == null) {
          _waterSpliceCommentDao = new WaterSpliceCommentDao_Impl(this);
        }
        return _waterSpliceCommentDao;
      }
    }
  }

  // Same double-checked creation, guarded by the shared monitor.
  @Override
  public UnsentWaterSpliceCommentDao unsentWaterSpliceCommentDao() {
    if (_unsentWaterSpliceCommentDao != null) {
      return _unsentWaterSpliceCommentDao;
    } else {
      synchronized(this) {
        if(_unsentWaterSpliceCommentDao == null) {
          _unsentWaterSpliceCommentDao = new UnsentWaterSpliceCommentDao_Impl(this);
        }
        return _unsentWaterSpliceCommentDao;
      }
    }
  }

  // Lazily created on first call; the two callers that race on the first call both receive the
  // instance stored under the lock.
  @Override
  public UnsentWaterIronPipeDao unsentWaterIronPipeDao() {
    if (_unsentWaterIronPipeDao != null) {
      return _unsentWaterIronPipeDao;
    } else {
      synchronized(this) {
        if(_unsentWaterIronPipeDao == null) {
          _unsentWaterIronPipeDao = new UnsentWaterIronPipeDao_Impl(this);
        }
        return _unsentWaterIronPipeDao;
      }
    }
  }

  // After the first successful call, later calls return through the volatile read alone, without
  // locking.
  @Override
  public UnsentWaterJunctionObjectsDao unsentWaterJunctionObjectsDao() {
    if (_unsentWaterJunctionObjectsDao != null) {
      return _unsentWaterJunctionObjectsDao;
    } else {
      synchronized(this) {
        if(_unsentWaterJunctionObjectsDao == null) {
          _unsentWaterJunctionObjectsDao = new UnsentWaterJunctionObjectsDao_Impl(this);
        }
        return _unsentWaterJunctionObjectsDao;
      }
    }
  }

  // Same pattern; the DAO is built with this database as its only argument.
  @Override
  public WaterSpliceCheckItemResultDao waterSpliceCheckItemResultDao() {
    if (_waterSpliceCheckItemResultDao != null) {
      return _waterSpliceCheckItemResultDao;
    } else {
      synchronized(this) {
        if(_waterSpliceCheckItemResultDao == null) {
          _waterSpliceCheckItemResultDao = new WaterSpliceCheckItemResultDao_Impl(this);
        }
        return _waterSpliceCheckItemResultDao;
      }
    }
  }

  // Cached in its own volatile field and created at most once.
  @Override
  public UnsentWaterSpliceCheckItemResultDao unsentWaterSpliceCheckItemResultDao() {
    if (_unsentWaterSpliceCheckItemResultDao != null) {
      return _unsentWaterSpliceCheckItemResultDao;
    } else {
      synchronized(this) {
        if(_unsentWaterSpliceCheckItemResultDao == null) {
          _unsentWaterSpliceCheckItemResultDao = new UnsentWaterSpliceCheckItemResultDao_Impl(this);
        }
        return _unsentWaterSpliceCheckItemResultDao;
      }
    }
  }

  // Lazily creates and caches the DAO, using the shared monitor for the first creation only.
  @Override
  public UnsentHistorySelectIronPipeDao unsentHistorySelectIronPipeDao() {
    if (_unsentHistorySelectIronPipeDao != null) {
      return _unsentHistorySelectIronPipeDao;
    } else {
      synchronized(this) {
        if(_unsentHistorySelectIronPipeDao == null) {
          _unsentHistorySelectIronPipeDao = new UnsentHistorySelectIronPipeDao_Impl(this);
        }
        return _unsentHistorySelectIronPipeDao;
      }
    }
  }

  // Same lazy pattern, independent of the WaterConnection DAO.
  @Override
  public UnsentWaterConnectionDao unsentWaterConnectionDao() {
    if (_unsentWaterConnectionDao != null) {
      return _unsentWaterConnectionDao;
    } else {
      synchronized(this) {
        if(_unsentWaterConnectionDao == null) {
          _unsentWaterConnectionDao = new UnsentWaterConnectionDao_Impl(this);
        }
        return _unsentWaterConnectionDao;
      }
    }
  }

  // Returns the cached DAO, building it under the lock if this is the first request.
  @Override
  public WaterJunctionObjectsDao waterJunctionObjectsDao() {
    if (_waterJunctionObjectsDao != null) {
      return _waterJunctionObjectsDao;
    } else {
      synchronized(this) {
        if(_waterJunctionObjectsDao == null) {
          _waterJunctionObjectsDao = new WaterJunctionObjectsDao_Impl(this);
        }
        return _waterJunctionObjectsDao;
      }
    }
  }

  // Same double-checked pattern; the null check under the lock keeps a second instance from being
  // created.
  @Override
  public WaterIronPipeDao waterIronPipeDao() {
    if (_waterIronPipeDao != null) {
      return _waterIronPipeDao;
    } else {
      synchronized(this) {
        if(_waterIronPipeDao == null) {
          _waterIronPipeDao = new WaterIronPipeDao_Impl(this);
        }
        return _waterIronPipeDao;
      }
    }
  }

  // Lazily built on first use and then reused for every later call.
  @Override
  public WaterConnectionDao waterConnectionDao() {
    if (_waterConnectionDao != null) {
      return _waterConnectionDao;
    } else {
      synchronized(this) {
        if(_waterConnectionDao == null) {
          _waterConnectionDao = new WaterConnectionDao_Impl(this);
        }
        return _waterConnectionDao;
      }
    }
  }

  // Same lazy pattern for the daily-report DAO; its converter needs appear in
  // getRequiredTypeConverters.
  @Override
  public UnsentWaterPipeDailyReportDao unsentWaterPipeDailyReportDao() {
    if (_unsentWaterPipeDailyReportDao != null) {
      return _unsentWaterPipeDailyReportDao;
    } else {
      synchronized(this) {
        if(_unsentWaterPipeDailyReportDao == null) {
          _unsentWaterPipeDailyReportDao = new UnsentWaterPipeDailyReportDao_Impl(this);
        }
        return _unsentWaterPipeDailyReportDao;
      }
    }
  }

  // Created once under the shared monitor and returned directly afterwards.
  @Override
  public WaterPipeViewDao waterPipeViewDao() {
    if (_waterPipeViewDao != null) {
      return _waterPipeViewDao;
    } else {
      synchronized(this) {
        if(_waterPipeViewDao == null) {
          _waterPipeViewDao = new WaterPipeViewDao_Impl(this);
        }
        return _waterPipeViewDao;
      }
    }
  }

  // Same pattern. Its DAO serves the table whose columns are largely nullable.
  @Override
  public BimInfoDao bimInfoDao() {
    if (_bimInfoDao != null) {
      return _bimInfoDao;
    } else {
      synchronized(this) {
        if(_bimInfoDao == null) {
          _bimInfoDao = new BimInfoDao_Impl(this);
        }
        return _bimInfoDao;
      }
    }
  }

  // The last of the seventeen getters, with the same lazy creation. Its DAO is the only one whose
  // table has SQLite-assigned keys.
  @Override
  public ProjectPolicyDao projectPolicyDao() {
    if (_projectPolicyDao != null) {
      return _projectPolicyDao;
    } else {
      synchronized(this) {
        if(_projectPolicyDao == null) {
          _projectPolicyDao = new ProjectPolicyDao_Impl(this);
        }
        return _projectPolicyDao;
      }
    }
  }
}
