/*
 * Stores and reads pipe records in the UnsentWaterIronPipe table of a Room database, implementing
 * UnsentWaterIronPipeDao. The constructor builds the insert, delete and update helpers and a
 * shared delete-by-id statement once, against the one database it is given. Each write method runs
 * its helper inside its own transaction, so a failure rolls back and keeps no partial change. Each
 * read method binds its arguments into a pooled query and walks the cursor. It then rebuilds
 * UnsentWaterIronPipe objects column by column, or returns a count, a template id or per-template
 * totals. Every path closes its cursor and returns its statement in a finally block, even when
 * mapping throws.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syravik.gs.photoruction_android.data.db.room.ReportPipeByTubeTypeModel;
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterIronPipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds one RoomDatabase and four reusable statement helpers, all final and all set in the
 * constructor. Apart from these the class keeps no state between calls: each method acquires what
 * it needs and gives it back before returning.
 */
@SuppressWarnings("unchecked")
public final class UnsentWaterIronPipeDao_Impl implements UnsentWaterIronPipeDao {
  /**
   * Database that every statement and query below runs against; the write methods also begin and
   * end their transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole entity with INSERT OR IGNORE; used only by insertData.
   */
  private final EntityInsertionAdapter<UnsentWaterIronPipe> __insertionAdapterOfUnsentWaterIronPipe;

  /**
   * Deletes by the entity's id alone; no other field of the passed entity takes part in matching
   * the row.
   */
  private final EntityDeletionOrUpdateAdapter<UnsentWaterIronPipe> __deletionAdapterOfUnsentWaterIronPipe;

  /**
   * Rewrites all 17 columns of the row whose id matches the entity's id, including the id column
   * itself.
   */
  private final EntityDeletionOrUpdateAdapter<UnsentWaterIronPipe> __updateAdapterOfUnsentWaterIronPipe;

  /**
   * Compiled delete-by-id statement shared across calls. deleteById must release it after each
   * use, or later calls cannot reuse it and each compile a fresh statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Creates the helpers eagerly, but each compiles its SQL only when first acquired, taking a
   * connection from __db at that time.
   */
  public UnsentWaterIronPipeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnsentWaterIronPipe = new EntityInsertionAdapter<UnsentWaterIronPipe>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip, without raising an error, a row that would break a
        // constraint such as a unique key, so insertData gives no sign that nothing was written.
        // The 17 columns listed here must stay in the same order as the placeholder numbers bound
        // below.
        return "INSERT OR IGNORE INTO `UnsentWaterIronPipe` (`id`,`iron_pipe_template_id`,`pipe_view_id`,`x`,`y`,`angle`,`angle_user_input`,`angle_opposite`,`angle_choice`,`flags`,`length`,`operation`,`uploading`,`installed_at`,`created_at`,`updated_at`,`seq_number`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnsentWaterIronPipe value) {
        // Placeholders are numbered from 1 in the column order above. Nullable object fields such
        // as the id get bindNull when absent, while primitive fields are always bound directly.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getIronPipeTemplateId());
        if (value.getPipeViewId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPipeViewId());
        }
        // Coordinates and the four angles go in as REAL values through bindDouble.
        stmt.bindDouble(4, value.getX());
        stmt.bindDouble(5, value.getY());
        stmt.bindDouble(6, value.getAngle());
        stmt.bindDouble(7, value.getAngleUserInput());
        stmt.bindDouble(8, value.getAngleOpposite());
        stmt.bindDouble(9, value.getAngleChoice());
        stmt.bindLong(10, value.getFlags());
        // length is a nullable Integer: a missing length is stored as SQL NULL, and a present one
        // is widened to long for binding.
        if (value.getLength() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getLength());
        }
        stmt.bindLong(12, value.getOperation());
        final int _tmp;
        // SQLite has no boolean type, so uploading is stored as 1 for true and 0 for false; the
        // readers below turn any non-zero value back into true.
        _tmp = value.getUploading() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        // The three timestamp fields are stored as text exactly as the entity holds them; nothing
        // here parses or formats them.
        if (value.getInstalledAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInstalledAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpdatedAt());
        }
        // seq_number fills placeholder 17, matching the last column in the INSERT list.
        stmt.bindLong(17, value.getSeqNumber());
      }
    };
    this.__deletionAdapterOfUnsentWaterIronPipe = new EntityDeletionOrUpdateAdapter<UnsentWaterIronPipe>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only; if no row has that id, the statement affects nothing and delete
        // still returns normally.
        return "DELETE FROM `UnsentWaterIronPipe` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnsentWaterIronPipe value) {
        // A null id binds NULL, and `id` = NULL is never true in SQL, so an entity without an id
        // deletes no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfUnsentWaterIronPipe = new EntityDeletionOrUpdateAdapter<UnsentWaterIronPipe>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception. That skips
        // the success mark in updateContent, so its transaction rolls back. Setting id to itself
        // keeps the key unchanged, since placeholders 1 and 18 both receive value.getId().
        return "UPDATE OR ABORT `UnsentWaterIronPipe` SET `id` = ?,`iron_pipe_template_id` = ?,`pipe_view_id` = ?,`x` = ?,`y` = ?,`angle` = ?,`angle_user_input` = ?,`angle_opposite` = ?,`angle_choice` = ?,`flags` = ?,`length` = ?,`operation` = ?,`uploading` = ?,`installed_at` = ?,`created_at` = ?,`updated_at` = ?,`seq_number` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnsentWaterIronPipe value) {
        // Placeholders 1 to 17 repeat the insert binding exactly. A column added to one adapter
        // must be added to the other in the same position, or values shift into the wrong columns.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getIronPipeTemplateId());
        if (value.getPipeViewId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPipeViewId());
        }
        stmt.bindDouble(4, value.getX());
        stmt.bindDouble(5, value.getY());
        stmt.bindDouble(6, value.getAngle());
        stmt.bindDouble(7, value.getAngleUserInput());
        stmt.bindDouble(8, value.getAngleOpposite());
        stmt.bindDouble(9, value.getAngleChoice());
        stmt.bindLong(10, value.getFlags());
        if (value.getLength() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getLength());
        }
        stmt.bindLong(12, value.getOperation());
        final int _tmp;
        _tmp = value.getUploading() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        if (value.getInstalledAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInstalledAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpdatedAt());
        }
        stmt.bindLong(17, value.getSeqNumber());
        // Placeholder 18 is the WHERE key; with a null id no row matches and the update changes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the deletion adapter, but takes a bare id, so callers need not build an
        // entity to remove a row.
        final String _query = "DELETE FROM UnsentWaterIronPipe WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertData(final UnsentWaterIronPipe unsentWaterIronPipe) {
    // Fails fast with an exception when called from a coroutine context inherited from a
    // suspending Room transaction but on a thread outside that transaction. Every method in this
    // class runs the same guard before touching the database.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. If the caller already holds one, this one nests
    // inside it, and the outer transaction decides whether anything is committed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUnsentWaterIronPipe.insert(unsentWaterIronPipe);
      // Reached only if insert did not throw; without this mark endTransaction would roll the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on exception alike, committing or rolling back, so the transaction is
      // never left open on this thread.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UnsentWaterIronPipe unsentWaterIronPipe) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, but that number is dropped here. Deleting a
      // missing row and deleting an existing one therefore look the same to the caller.
      __deletionAdapterOfUnsentWaterIronPipe.handle(unsentWaterIronPipe);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateContent(final UnsentWaterIronPipe unsentWaterIronPipe) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is dropped here too. An entity whose id has no row is silently not
      // written, and it is not inserted as a fallback.
      __updateAdapterOfUnsentWaterIronPipe.handle(unsentWaterIronPipe);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; if another thread holds it at the moment, a separate
    // statement is compiled for this call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // A null id binds NULL, which matches no row, so the call completes without deleting anything.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      // Deletes every row whose id equals the bound value, inside the transaction opened just
      // above.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, in finally, so the statement is handed back even when the
      // delete throws; without this, later calls could not reuse it.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public UnsentWaterIronPipe getUnsentPipeById(final String pipeId) {
    // Selects all columns, so the name lookups below can find every entity column in the cursor.
    final String _sql = "SELECT * FROM UnsentWaterIronPipe WHERE id=?";
    // Takes a query object from Room's pool, sized for one argument; it goes back to the pool in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pipeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pipeId);
    }
    __db.assertNotSuspendingTransaction();
    // false keeps the cursor as returned instead of copying it into memory first; null means the
    // query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is resolved by column name; if the result lacks any of these columns,
      // getColumnIndexOrThrow throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIronPipeTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "iron_pipe_template_id");
      final int _cursorIndexOfPipeViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "pipe_view_id");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfAngleUserInput = CursorUtil.getColumnIndexOrThrow(_cursor, "angle_user_input");
      final int _cursorIndexOfAngleOpposite = CursorUtil.getColumnIndexOrThrow(_cursor, "angle_opposite");
      final int _cursorIndexOfAngleChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "angle_choice");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
      final int _cursorIndexOfUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "uploading");
      final int _cursorIndexOfInstalledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "installed_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfSeqNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_number");
      final UnsentWaterIronPipe _result;
      // Only the first row is read, and an empty result gives null, so callers must handle a null
      // return.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpIronPipeTemplateId;
        _tmpIronPipeTemplateId = _cursor.getLong(_cursorIndexOfIronPipeTemplateId);
        final String _tmpPipeViewId;
        if (_cursor.isNull(_cursorIndexOfPipeViewId)) {
          _tmpPipeViewId = null;
        } else {
          _tmpPipeViewId = _cursor.getString(_cursorIndexOfPipeViewId);
        }
        final double _tmpX;
        _tmpX = _cursor.getDouble(_cursorIndexOfX);
        final double _tmpY;
        _tmpY = _cursor.getDouble(_cursorIndexOfY);
        // Angles are read back with getFloat, because the entity constructor takes them as float
        // here.
        final float _tmpAngle;
        _tmpAngle = _cursor.getFloat(_cursorIndexOfAngle);
        final float _tmpAngleUserInput;
        _tmpAngleUserInput = _cursor.getFloat(_cursorIndexOfAngleUserInput);
        final float _tmpAngleOpposite;
        _tmpAngleOpposite = _cursor.getFloat(_cursorIndexOfAngleOpposite);
        final float _tmpAngleChoice;
        _tmpAngleChoice = _cursor.getFloat(_cursorIndexOfAngleChoice);
        final int _tmpFlags;
        _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
        final Integer _tmpLength;
        // An explicit isNull check keeps a NULL length as null instead of a number, so the
        // nullable length survives the round trip.
        if (_cursor.isNull(_cursorIndexOfLength)) {
          _tmpLength = null;
        } else {
          _tmpLength = _cursor.getInt(_cursorIndexOfLength);
        }
        final int _tmpOperation;
        _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        final boolean _tmpUploading;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploading);
        // Any non-zero integer reads as true, so the 1 written by the adapters comes back as true.
        _tmpUploading = _tmp != 0;
        final String _tmpInstalledAt;
        if (_cursor.isNull(_cursorIndexOfInstalledAt)) {
          _tmpInstalledAt = null;
        } else {
          _tmpInstalledAt = _cursor.getString(_cursorIndexOfInstalledAt);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final long _tmpSeqNumber;
        _tmpSeqNumber = _cursor.getLong(_cursorIndexOfSeqNumber);
        // Constructor arguments follow the same 17-column order as the insert statement.
        _result = new UnsentWaterIronPipe(_tmpId,_tmpIronPipeTemplateId,_tmpPipeViewId,_tmpX,_tmpY,_tmpAngle,_tmpAngleUserInput,_tmpAngleOpposite,_tmpAngleChoice,_tmpFlags,_tmpLength,_tmpOperation,_tmpUploading,_tmpInstalledAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpSeqNumber);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor closed and pooled query released whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UnsentWaterIronPipe> getListUnsentPipe() {
    // No filter and no ORDER BY, so the list holds every row in whatever order SQLite returns
    // them.
    final String _sql = "SELECT * FROM UnsentWaterIronPipe";
    // Zero arguments: the query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIronPipeTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "iron_pipe_template_id");
      final int _cursorIndexOfPipeViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "pipe_view_id");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfAngleUserInput = CursorUtil.getColumnIndexOrThrow(_cursor, "angle_user_input");
      final int _cursorIndexOfAngleOpposite = CursorUtil.getColumnIndexOrThrow(_cursor, "angle_opposite");
      final int _cursorIndexOfAngleChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "angle_choice");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
      final int _cursorIndexOfUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "uploading");
      final int _cursorIndexOfInstalledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "installed_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfSeqNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_number");
      // getCount sizes the list up front; an empty table yields an empty list, never null.
      final List<UnsentWaterIronPipe> _result = new ArrayList<UnsentWaterIronPipe>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once, the first
      // included.
      while (_cursor.moveToNext()) {
        final UnsentWaterIronPipe _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpIronPipeTemplateId;
        _tmpIronPipeTemplateId = _cursor.getLong(_cursorIndexOfIronPipeTemplateId);
        final String _tmpPipeViewId;
        if (_cursor.isNull(_cursorIndexOfPipeViewId)) {
          _tmpPipeViewId = null;
        } else {
          _tmpPipeViewId = _cursor.getString(_cursorIndexOfPipeViewId);
        }
        final double _tmpX;
        _tmpX = _cursor.getDouble(_cursorIndexOfX);
        final double _tmpY;
        _tmpY = _cursor.getDouble(_cursorIndexOfY);
        final float _tmpAngle;
        _tmpAngle = _cursor.getFloat(_cursorIndexOfAngle);
        final float _tmpAngleUserInput;
        _tmpAngleUserInput = _cursor.getFloat(_cursorIndexOfAngleUserInput);
        final float _tmpAngleOpposite;
        _tmpAngleOpposite = _cursor.getFloat(_cursorIndexOfAngleOpposite);
        final float _tmpAngleChoice;
        _tmpAngleChoice = _cursor.getFloat(_cursorIndexOfAngleChoice);
        final int _tmpFlags;
        _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
        final Integer _tmpLength;
        if (_cursor.isNull(_cursorIndexOfLength)) {
          _tmpLength = null;
        } else {
          _tmpLength = _cursor.getInt(_cursorIndexOfLength);
        }
        final int _tmpOperation;
        _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        final boolean _tmpUploading;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploading);
        _tmpUploading = _tmp != 0;
        final String _tmpInstalledAt;
        if (_cursor.isNull(_cursorIndexOfInstalledAt)) {
          _tmpInstalledAt = null;
        } else {
          _tmpInstalledAt = _cursor.getString(_cursorIndexOfInstalledAt);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final long _tmpSeqNumber;
        _tmpSeqNumber = _cursor.getLong(_cursorIndexOfSeqNumber);
        _item = new UnsentWaterIronPipe(_tmpId,_tmpIronPipeTemplateId,_tmpPipeViewId,_tmpX,_tmpY,_tmpAngle,_tmpAngleUserInput,_tmpAngleOpposite,_tmpAngleChoice,_tmpFlags,_tmpLength,_tmpOperation,_tmpUploading,_tmpInstalledAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpSeqNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UnsentWaterIronPipe getFirstUnsentPipeAdd() {
    // Picks the row with the smallest id among rows whose operation is 0, or returns null when
    // none exist. Ordering is by the stored id values, not by seq_number or created_at.
    final String _sql = "SELECT * FROM UnsentWaterIronPipe WHERE operation=0 ORDER BY id LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based column lookups as the other full-row readers; only the WHERE, ORDER BY and
      // LIMIT differ.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIronPipeTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "iron_pipe_template_id");
      final int _cursorIndexOfPipeViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "pipe_view_id");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfAngleUserInput = CursorUtil.getColumnIndexOrThrow(_cursor, "angle_user_input");
      final int _cursorIndexOfAngleOpposite = CursorUtil.getColumnIndexOrThrow(_cursor, "angle_opposite");
      final int _cursorIndexOfAngleChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "angle_choice");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
      final int _cursorIndexOfUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "uploading");
      final int _cursorIndexOfInstalledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "installed_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfSeqNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_number");
      final UnsentWaterIronPipe _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpIronPipeTemplateId;
        _tmpIronPipeTemplateId = _cursor.getLong(_cursorIndexOfIronPipeTemplateId);
        final String _tmpPipeViewId;
        if (_cursor.isNull(_cursorIndexOfPipeViewId)) {
          _tmpPipeViewId = null;
        } else {
          _tmpPipeViewId = _cursor.getString(_cursorIndexOfPipeViewId);
        }
        final double _tmpX;
        _tmpX = _cursor.getDouble(_cursorIndexOfX);
        final double _tmpY;
        _tmpY = _cursor.getDouble(_cursorIndexOfY);
        final float _tmpAngle;
        _tmpAngle = _cursor.getFloat(_cursorIndexOfAngle);
        final float _tmpAngleUserInput;
        _tmpAngleUserInput = _cursor.getFloat(_cursorIndexOfAngleUserInput);
        final float _tmpAngleOpposite;
        _tmpAngleOpposite = _cursor.getFloat(_cursorIndexOfAngleOpposite);
        final float _tmpAngleChoice;
        _tmpAngleChoice = _cursor.getFloat(_cursorIndexOfAngleChoice);
        final int _tmpFlags;
        _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
        final Integer _tmpLength;
        if (_cursor.isNull(_cursorIndexOfLength)) {
          _tmpLength = null;
        } else {
          _tmpLength = _cursor.getInt(_cursorIndexOfLength);
        }
        final int _tmpOperation;
        _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        final boolean _tmpUploading;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploading);
        _tmpUploading = _tmp != 0;
        final String _tmpInstalledAt;
        if (_cursor.isNull(_cursorIndexOfInstalledAt)) {
          _tmpInstalledAt = null;
        } else {
          _tmpInstalledAt = _cursor.getString(_cursorIndexOfInstalledAt);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final long _tmpSeqNumber;
        _tmpSeqNumber = _cursor.getLong(_cursorIndexOfSeqNumber);
        _result = new UnsentWaterIronPipe(_tmpId,_tmpIronPipeTemplateId,_tmpPipeViewId,_tmpX,_tmpY,_tmpAngle,_tmpAngleUserInput,_tmpAngleOpposite,_tmpAngleChoice,_tmpFlags,_tmpLength,_tmpOperation,_tmpUploading,_tmpInstalledAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpSeqNumber);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UnsentWaterIronPipe> getListUnsentPipeDelete() {
    // Returns the rows whose operation is 2, sorted by id; the list is empty, not null, when none
    // exist.
    final String _sql = "SELECT * FROM UnsentWaterIronPipe WHERE operation=2 ORDER BY id ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIronPipeTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "iron_pipe_template_id");
      final int _cursorIndexOfPipeViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "pipe_view_id");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfAngleUserInput = CursorUtil.getColumnIndexOrThrow(_cursor, "angle_user_input");
      final int _cursorIndexOfAngleOpposite = CursorUtil.getColumnIndexOrThrow(_cursor, "angle_opposite");
      final int _cursorIndexOfAngleChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "angle_choice");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
      final int _cursorIndexOfUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "uploading");
      final int _cursorIndexOfInstalledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "installed_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfSeqNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_number");
      // Sized from getCount, as in getListUnsentPipe, and filled in id order because of the ORDER
      // BY above.
      final List<UnsentWaterIronPipe> _result = new ArrayList<UnsentWaterIronPipe>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UnsentWaterIronPipe _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpIronPipeTemplateId;
        _tmpIronPipeTemplateId = _cursor.getLong(_cursorIndexOfIronPipeTemplateId);
        final String _tmpPipeViewId;
        if (_cursor.isNull(_cursorIndexOfPipeViewId)) {
          _tmpPipeViewId = null;
        } else {
          _tmpPipeViewId = _cursor.getString(_cursorIndexOfPipeViewId);
        }
        final double _tmpX;
        _tmpX = _cursor.getDouble(_cursorIndexOfX);
        final double _tmpY;
        _tmpY = _cursor.getDouble(_cursorIndexOfY);
        final float _tmpAngle;
        _tmpAngle = _cursor.getFloat(_cursorIndexOfAngle);
        final float _tmpAngleUserInput;
        _tmpAngleUserInput = _cursor.getFloat(_cursorIndexOfAngleUserInput);
        final float _tmpAngleOpposite;
        _tmpAngleOpposite = _cursor.getFloat(_cursorIndexOfAngleOpposite);
        final float _tmpAngleChoice;
        _tmpAngleChoice = _cursor.getFloat(_cursorIndexOfAngleChoice);
        final int _tmpFlags;
        _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
        final Integer _tmpLength;
        if (_cursor.isNull(_cursorIndexOfLength)) {
          _tmpLength = null;
        } else {
          _tmpLength = _cursor.getInt(_cursorIndexOfLength);
        }
        final int _tmpOperation;
        _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        final boolean _tmpUploading;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploading);
        _tmpUploading = _tmp != 0;
        final String _tmpInstalledAt;
        if (_cursor.isNull(_cursorIndexOfInstalledAt)) {
          _tmpInstalledAt = null;
        } else {
          _tmpInstalledAt = _cursor.getString(_cursorIndexOfInstalledAt);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final long _tmpSeqNumber;
        _tmpSeqNumber = _cursor.getLong(_cursorIndexOfSeqNumber);
        _item = new UnsentWaterIronPipe(_tmpId,_tmpIronPipeTemplateId,_tmpPipeViewId,_tmpX,_tmpY,_tmpAngle,_tmpAngleUserInput,_tmpAngleOpposite,_tmpAngleChoice,_tmpFlags,_tmpLength,_tmpOperation,_tmpUploading,_tmpInstalledAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpSeqNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCountIronPipeNotDelete() {
    // Counts rows whose operation differs from 2. count(id) does not count rows whose id is NULL,
    // so such rows add nothing to the total.
    final String _sql = "SELECT count(id) FROM UnsentWaterIronPipe WHERE operation!=2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY returns one row, so the 0 fallback applies only if the
      // cursor yields no row at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getId(final String junctionObjectId) {
    // Joins each pipe to the UnsentWaterJunctionObject rows whose iron_pipe_id equals that pipe's
    // id. It returns the pipe's iron_pipe_template_id for the junction object with the given id.
    final String _sql = "SELECT UnsentWaterIronPipe.iron_pipe_template_id  FROM UnsentWaterIronPipe INNER JOIN UnsentWaterJunctionObject ON UnsentWaterIronPipe.id = UnsentWaterJunctionObject.iron_pipe_id WHERE UnsentWaterJunctionObject.id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (junctionObjectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, junctionObjectId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // If several rows match, only the first is used. With no match the result is 0, so a caller
      // cannot tell a missing junction object or pipe from a template id of 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0l;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UnsentWaterIronPipe getUnsentPipeByJunctionId(final String junctionObjectId) {
    // SELECT * over the join returns the columns of both tables in one cursor, so the name lookups
    // below search the combined column list.
    final String _sql = "SELECT * FROM UnsentWaterIronPipe INNER JOIN UnsentWaterJunctionObject ON UnsentWaterIronPipe.id = UnsentWaterJunctionObject.iron_pipe_id WHERE UnsentWaterJunctionObject.id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (junctionObjectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, junctionObjectId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIronPipeTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "iron_pipe_template_id");
      final int _cursorIndexOfPipeViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "pipe_view_id");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfAngleUserInput = CursorUtil.getColumnIndexOrThrow(_cursor, "angle_user_input");
      final int _cursorIndexOfAngleOpposite = CursorUtil.getColumnIndexOrThrow(_cursor, "angle_opposite");
      final int _cursorIndexOfAngleChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "angle_choice");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
      final int _cursorIndexOfUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "uploading");
      final int _cursorIndexOfInstalledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "installed_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfSeqNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_number");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOperation_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
      final int _cursorIndexOfFlags_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfX_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfUploading_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "uploading");
      final int _cursorIndexOfCreatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final UnsentWaterIronPipe _result;
      // Uses the first joined row only. Returns null when the junction id has no row or its
      // iron_pipe_id matches no pipe.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpIronPipeTemplateId;
        _tmpIronPipeTemplateId = _cursor.getLong(_cursorIndexOfIronPipeTemplateId);
        final String _tmpPipeViewId;
        if (_cursor.isNull(_cursorIndexOfPipeViewId)) {
          _tmpPipeViewId = null;
        } else {
          _tmpPipeViewId = _cursor.getString(_cursorIndexOfPipeViewId);
        }
        final double _tmpX;
        _tmpX = _cursor.getDouble(_cursorIndexOfX);
        final double _tmpY;
        _tmpY = _cursor.getDouble(_cursorIndexOfY);
        final float _tmpAngle;
        _tmpAngle = _cursor.getFloat(_cursorIndexOfAngle);
        final float _tmpAngleUserInput;
        _tmpAngleUserInput = _cursor.getFloat(_cursorIndexOfAngleUserInput);
        final float _tmpAngleOpposite;
        _tmpAngleOpposite = _cursor.getFloat(_cursorIndexOfAngleOpposite);
        final float _tmpAngleChoice;
        _tmpAngleChoice = _cursor.getFloat(_cursorIndexOfAngleChoice);
        final int _tmpFlags;
        _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
        final Integer _tmpLength;
        if (_cursor.isNull(_cursorIndexOfLength)) {
          _tmpLength = null;
        } else {
          _tmpLength = _cursor.getInt(_cursorIndexOfLength);
        }
        final int _tmpOperation;
        _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        final boolean _tmpUploading;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploading);
        _tmpUploading = _tmp != 0;
        final String _tmpInstalledAt;
        if (_cursor.isNull(_cursorIndexOfInstalledAt)) {
          _tmpInstalledAt = null;
        } else {
          _tmpInstalledAt = _cursor.getString(_cursorIndexOfInstalledAt);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final long _tmpSeqNumber;
        _tmpSeqNumber = _cursor.getLong(_cursorIndexOfSeqNumber);
        final String _tmpId_1;
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _tmpId_1 = null;
        } else {
          _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
        }
        final int _tmpOperation_1;
        _tmpOperation_1 = _cursor.getInt(_cursorIndexOfOperation_1);
        final int _tmpFlags_1;
        _tmpFlags_1 = _cursor.getInt(_cursorIndexOfFlags_1);
        final double _tmpX_1;
        _tmpX_1 = _cursor.getDouble(_cursorIndexOfX_1);
        final double _tmpY_1;
        _tmpY_1 = _cursor.getDouble(_cursorIndexOfY_1);
        final boolean _tmpUploading_1;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploading_1);
        _tmpUploading_1 = _tmp_1 != 0;
        final String _tmpCreatedAt_1;
        if (_cursor.isNull(_cursorIndexOfCreatedAt_1)) {
          _tmpCreatedAt_1 = null;
        } else {
          _tmpCreatedAt_1 = _cursor.getString(_cursorIndexOfCreatedAt_1);
        }
        final String _tmpUpdatedAt_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt_1)) {
          _tmpUpdatedAt_1 = null;
        } else {
          _tmpUpdatedAt_1 = _cursor.getString(_cursorIndexOfUpdatedAt_1);
        }
        // The result is built from the 17 values read through the first set of column indices.
        _result = new UnsentWaterIronPipe(_tmpId,_tmpIronPipeTemplateId,_tmpPipeViewId,_tmpX,_tmpY,_tmpAngle,_tmpAngleUserInput,_tmpAngleOpposite,_tmpAngleChoice,_tmpFlags,_tmpLength,_tmpOperation,_tmpUploading,_tmpInstalledAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpSeqNumber);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ReportPipeByTubeTypeModel> getListPipeGroupByPipeTemplate(final String date) {
    // Groups the rows whose created_at matches the LIKE pattern by iron_pipe_template_id and
    // counts ids in each group. The date argument is the whole pattern: text ending in % matches
    // every created_at starting with that text. Without a wildcard only equal text matches,
    // ignoring ASCII letter case.
    final String _sql = "SELECT count(id) as count, iron_pipe_template_id FROM UnsentWaterIronPipe WHERE created_at like ? GROUP BY iron_pipe_template_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A null date binds NULL, and LIKE NULL is never true, so the result is then an empty list.
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ReportPipeByTubeTypeModel> _result = new ArrayList<ReportPipeByTubeTypeModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ReportPipeByTubeTypeModel _item;
        final int _tmpCount;
        // Columns are read by position, following the SELECT order: 0 is the count alias, 1 is the
        // template id. Reordering the SELECT would swap these values.
        _tmpCount = _cursor.getInt(0);
        final long _tmpIronPipeTemplateId;
        _tmpIronPipeTemplateId = _cursor.getLong(1);
        // The two template timestamps are not selected by this query, so they are always passed to
        // the model as null.
        final String _tmpIronPipeTemplateCreatedAt = null;
        final String _tmpIronPipeTemplateUpdatedAt = null;
        _item = new ReportPipeByTubeTypeModel(_tmpCount,_tmpIronPipeTemplateId,_tmpIronPipeTemplateCreatedAt,_tmpIronPipeTemplateUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UnsentWaterIronPipe> getListPipeByDate(final String date, final int operation) {
    // Filters on installed_at, not on created_at as the grouping report does, and drops rows whose
    // operation equals the given value.
    final String _sql = "SELECT * FROM UnsentWaterIronPipe WHERE installed_at like ? AND operation !=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null date binds NULL and fails the LIKE test for every row, giving an empty list.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 2;
    // The operation value fills the second placeholder. For example, passing 2 returns every row
    // matching the date whose operation is anything but 2.
    _statement.bindLong(_argIndex, operation);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIronPipeTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "iron_pipe_template_id");
      final int _cursorIndexOfPipeViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "pipe_view_id");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfAngleUserInput = CursorUtil.getColumnIndexOrThrow(_cursor, "angle_user_input");
      final int _cursorIndexOfAngleOpposite = CursorUtil.getColumnIndexOrThrow(_cursor, "angle_opposite");
      final int _cursorIndexOfAngleChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "angle_choice");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
      final int _cursorIndexOfUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "uploading");
      final int _cursorIndexOfInstalledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "installed_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfSeqNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_number");
      // Sized from getCount; an empty match yields an empty list, never null.
      final List<UnsentWaterIronPipe> _result = new ArrayList<UnsentWaterIronPipe>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UnsentWaterIronPipe _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpIronPipeTemplateId;
        _tmpIronPipeTemplateId = _cursor.getLong(_cursorIndexOfIronPipeTemplateId);
        final String _tmpPipeViewId;
        if (_cursor.isNull(_cursorIndexOfPipeViewId)) {
          _tmpPipeViewId = null;
        } else {
          _tmpPipeViewId = _cursor.getString(_cursorIndexOfPipeViewId);
        }
        final double _tmpX;
        _tmpX = _cursor.getDouble(_cursorIndexOfX);
        final double _tmpY;
        _tmpY = _cursor.getDouble(_cursorIndexOfY);
        final float _tmpAngle;
        _tmpAngle = _cursor.getFloat(_cursorIndexOfAngle);
        final float _tmpAngleUserInput;
        _tmpAngleUserInput = _cursor.getFloat(_cursorIndexOfAngleUserInput);
        final float _tmpAngleOpposite;
        _tmpAngleOpposite = _cursor.getFloat(_cursorIndexOfAngleOpposite);
        final float _tmpAngleChoice;
        _tmpAngleChoice = _cursor.getFloat(_cursorIndexOfAngleChoice);
        final int _tmpFlags;
        _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
        final Integer _tmpLength;
        if (_cursor.isNull(_cursorIndexOfLength)) {
          _tmpLength = null;
        } else {
          _tmpLength = _cursor.getInt(_cursorIndexOfLength);
        }
        final int _tmpOperation;
        _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        final boolean _tmpUploading;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploading);
        _tmpUploading = _tmp != 0;
        final String _tmpInstalledAt;
        if (_cursor.isNull(_cursorIndexOfInstalledAt)) {
          _tmpInstalledAt = null;
        } else {
          _tmpInstalledAt = _cursor.getString(_cursorIndexOfInstalledAt);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final long _tmpSeqNumber;
        _tmpSeqNumber = _cursor.getLong(_cursorIndexOfSeqNumber);
        _item = new UnsentWaterIronPipe(_tmpId,_tmpIronPipeTemplateId,_tmpPipeViewId,_tmpX,_tmpY,_tmpAngle,_tmpAngleUserInput,_tmpAngleOpposite,_tmpAngleChoice,_tmpFlags,_tmpLength,_tmpOperation,_tmpUploading,_tmpInstalledAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpSeqNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every entity field maps to a primitive, a boxed Integer or a String column, so
   * no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
