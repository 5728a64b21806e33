/*
 * Manages temporary blackboard annotations in tmp_blackboard_annotations with blocking calls that
 * run on the caller's thread, not through coroutines. The constructor creates an insert-or-replace
 * adapter and two delete statements once; storeAll, deleteAllByProjectUserId and deleteAll reuse
 * them. Each of these writes opens its own transaction and commits only if no step throws.
 * deleteAndStoreAnnotations runs the interface's default implementation inside one outer
 * transaction, so the DAO calls it makes commit or roll back together. The two finders read rows
 * either by project user or where overlap_flg is 1, and map each row back into an entity.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syravik.gs.photoruction_android.data.db.room.entity.TmpBlackboardAnnotations;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TmpBlackboardAnnotationsDao_Impl implements TmpBlackboardAnnotationsDao {
  // The database that all statements and transactions of this class use.
  private final RoomDatabase db;

  // Used by storeAll. The order of the placeholders in bind has to match the column list in
  // createQuery.
  private final EntityInsertionAdapter<TmpBlackboardAnnotations> __insertionAdapterOfTmpBlackboardAnnotations;

  // Shared DELETE filtered by user id. Each use pairs acquire with release so the statement can be
  // reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByProjectUserId;

  // Shared DELETE of every row, reused by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TmpBlackboardAnnotationsDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfTmpBlackboardAnnotations = new EntityInsertionAdapter<TmpBlackboardAnnotations>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // REPLACE makes a constraint conflict overwrite the existing row, so storeAll keeps the
        // rest of the batch.
        return "INSERT OR REPLACE INTO `tmp_blackboard_annotations` (`project_user_id`,`label`,`value`,`overlap_flg`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt,
          @NonNull TmpBlackboardAnnotations value) {
        // Placeholders 1 to 4 follow the column order in createQuery. A null string field is
        // stored as SQL NULL.
        if (value.getProjectUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProjectUserId());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabel());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        // overlap_flg is a primitive int and is always bound. findMigrateTmpBlackboardAnnotations
        // later selects the rows where it equals 1.
        stmt.bindLong(4, value.getOverlapFlg());
      }
    };
    this.__preparedStmtOfDeleteAllByProjectUserId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tmp_blackboard_annotations WHERE project_user_id IS ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tmp_blackboard_annotations";
        return _query;
      }
    };
  }

  @Override
  public void storeAll(final List<TmpBlackboardAnnotations> annotations) {
    // Guards against starting this blocking transaction from inside a suspending transaction on
    // the same database.
    db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so a failure on any row rolls back the whole batch.
    // An empty list commits nothing.
    db.beginTransaction();
    try {
      __insertionAdapterOfTmpBlackboardAnnotations.insert(annotations);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAndStoreAnnotations(final String projectUserId,
      final List<TmpBlackboardAnnotations> annotations) {
    db.beginTransaction();
    try {
      // The default implementation receives this DAO, so any of its calls on it run inside the
      // transaction opened above. Nested transactions join the outer one, and a throw anywhere
      // skips setTransactionSuccessful and rolls all of them back.
      TmpBlackboardAnnotationsDao.DefaultImpls.deleteAndStoreAnnotations(TmpBlackboardAnnotationsDao_Impl.this, projectUserId, annotations);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAllByProjectUserId(final String id) {
    db.assertNotSuspendingTransaction();
    // The shared statement is acquired first so the argument can be bound before the transaction
    // starts.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByProjectUserId.acquire();
    int _argIndex = 1;
    // A null id deletes nothing, since project_user_id is part of the key and never NULL.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // The delete runs in its own transaction. When called from deleteAndStoreAnnotations, this
    // transaction nests inside the outer one.
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Release comes after endTransaction, in finally, so the statement returns for reuse even if
      // the delete throws.
      __preparedStmtOfDeleteAllByProjectUserId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // No arguments to bind; the statement deletes every row in the table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Released in finally after the transaction closes, on success or failure.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<TmpBlackboardAnnotations> findAllByProjectUserId(final String id) {
    // No ORDER BY, so the order of the annotations is unspecified.
    final String _sql = "SELECT * FROM tmp_blackboard_annotations WHERE project_user_id IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The check runs after binding and before the query, so a call inside a suspending transaction
    // throws before any cursor is opened.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column indexes are resolved once by name. A missing column throws here rather than mapping
      // wrong values.
      final int _cursorIndexOfProjectUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_user_id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfOverlapFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "overlap_flg");
      // The list is sized from getCount. When no row matches, the result is an empty list, not
      // null.
      final List<TmpBlackboardAnnotations> _result = new ArrayList<TmpBlackboardAnnotations>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TmpBlackboardAnnotations _item;
        final String _tmpProjectUserId;
        if (_cursor.isNull(_cursorIndexOfProjectUserId)) {
          _tmpProjectUserId = null;
        } else {
          _tmpProjectUserId = _cursor.getString(_cursorIndexOfProjectUserId);
        }
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final int _tmpOverlapFlg;
        // overlap_flg is read without a null check because the entity holds it as a primitive int.
        _tmpOverlapFlg = _cursor.getInt(_cursorIndexOfOverlapFlg);
        _item = new TmpBlackboardAnnotations(_tmpProjectUserId,_tmpLabel,_tmpValue,_tmpOverlapFlg);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed, then the pooled query released, on both the normal and the failing
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TmpBlackboardAnnotations> findMigrateTmpBlackboardAnnotations() {
    // The temporary annotations flagged for migration (overlap_flg 1), of every project user.
    final String _sql = "SELECT * FROM tmp_blackboard_annotations WHERE overlap_flg IS 1 ";
    // The 1 is written into the SQL itself, so the query is acquired with 0 arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfProjectUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_user_id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfOverlapFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "overlap_flg");
      // Same row mapping as findAllByProjectUserId, over every user's rows whose flag is 1.
      final List<TmpBlackboardAnnotations> _result = new ArrayList<TmpBlackboardAnnotations>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TmpBlackboardAnnotations _item;
        final String _tmpProjectUserId;
        if (_cursor.isNull(_cursorIndexOfProjectUserId)) {
          _tmpProjectUserId = null;
        } else {
          _tmpProjectUserId = _cursor.getString(_cursorIndexOfProjectUserId);
        }
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final int _tmpOverlapFlg;
        _tmpOverlapFlg = _cursor.getInt(_cursorIndexOfOverlapFlg);
        _item = new TmpBlackboardAnnotations(_tmpProjectUserId,_tmpLabel,_tmpValue,_tmpOverlapFlg);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The entity has only string and int columns, so the list of required converters is empty.
    return Collections.emptyList();
  }
}
