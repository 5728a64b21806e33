/*
 * Writes, clears and reads annotation rows through Room, and each operation is a suspending call
 * that takes a Kotlin Continuation. insertAll and deleteAll pass true to CoroutinesRoom.execute
 * and commit inside their own transaction. The two reads pass false with a cancellation signal.
 * getAllByHistoryBlackboardId builds full annotation objects for one id, and
 * getDistinctAllHistoryBlackboardId returns only the id column. The constructor prepares the
 * insert adapter and the delete statement once, and every later call shares them.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syravik.gs.photoruction_android.data.db.room.entity.HistoryBlackboardAnnotation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for HistoryBlackboardAnnotation rows. These are grouped by history_blackboard_id and read
 * back with the overwriting entries last (is_overwrite, then id).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryBlackboardAnnotationDao_Impl implements HistoryBlackboardAnnotationDao {
  // Database used by every operation and by both prepared statements.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HistoryBlackboardAnnotation> __insertionAdapterOfHistoryBlackboardAnnotation;

  // Reusable whole-table delete. deleteAll acquires it and releases it on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HistoryBlackboardAnnotationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryBlackboardAnnotation = new EntityInsertionAdapter<HistoryBlackboardAnnotation>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // id is the fourth column here, so bind must put it in slot 4. A row that clashes with an
        // existing one on a uniqueness constraint replaces it instead of failing.
        return "INSERT OR REPLACE INTO `history_blackboard_annotations` (`history_blackboard_id`,`annotation_label`,`annotation_value`,`id`,`is_overwrite`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final HistoryBlackboardAnnotation entity) {
        // The three text columns are nullable strings. Null is bound as SQL NULL rather than as an
        // empty string.
        if (entity.getHistoryBlackboardId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getHistoryBlackboardId());
        }
        if (entity.getAnnotationLabel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAnnotationLabel());
        }
        if (entity.getAnnotationValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAnnotationValue());
        }
        // id is a primitive long and is bound without a null check. is_overwrite is stored as 1 or
        // 0 because SQLite has no boolean type.
        statement.bindLong(4, entity.getId());
        final int _tmp = entity.isOverwrite() ? 1 : 0;
        statement.bindLong(5, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so this clears annotations for every history_blackboard_id at
        // once.
        final String _query = "DELETE FROM history_blackboard_annotations";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<HistoryBlackboardAnnotation> annotations,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Every annotation in the list is inserted within one transaction, so an exception
          // leaves none of them stored. An empty list commits nothing.
          __insertionAdapterOfHistoryBlackboardAnnotation.insert(annotations);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction and inside finally, so the shared statement can be
          // reused even when the delete throws.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllByHistoryBlackboardId(final String historyBlackboardId,
      final Continuation<? super List<HistoryBlackboardAnnotation>> $completion) {
    // Entries that are not overwrites come first and overwriting ones last, each in id order.
    final String _sql = "SELECT * FROM history_blackboard_annotations WHERE history_blackboard_id == ? ORDER BY is_overwrite ASC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. Because "== NULL" never matches in SQL, the result is then an empty
    // list even if some rows have a null id.
    if (historyBlackboardId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, historyBlackboardId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs without a transaction, and the signal lets a cancelled coroutine
    // stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HistoryBlackboardAnnotation>>() {
      @Override
      public List<HistoryBlackboardAnnotation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHistoryBlackboardId = CursorUtil.getColumnIndexOrThrow(_cursor, "history_blackboard_id");
          final int _cursorIndexOfAnnotationLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "annotation_label");
          final int _cursorIndexOfAnnotationValue = CursorUtil.getColumnIndexOrThrow(_cursor, "annotation_value");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsOverwrite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_overwrite");
          // The list is presized from the row count. No matching rows gives an empty list, never
          // null.
          final List<HistoryBlackboardAnnotation> _result = new ArrayList<HistoryBlackboardAnnotation>(_cursor.getCount());
          // Rows arrive already sorted by the query. For example, rows (id 5, overwrite 1), (id 2,
          // overwrite 0) and (id 7, overwrite 0) come out in the order 2, 7, 5, with no sorting in
          // Java.
          while (_cursor.moveToNext()) {
            final HistoryBlackboardAnnotation _item;
            final String _tmpHistoryBlackboardId;
            if (_cursor.isNull(_cursorIndexOfHistoryBlackboardId)) {
              _tmpHistoryBlackboardId = null;
            } else {
              _tmpHistoryBlackboardId = _cursor.getString(_cursorIndexOfHistoryBlackboardId);
            }
            final String _tmpAnnotationLabel;
            if (_cursor.isNull(_cursorIndexOfAnnotationLabel)) {
              _tmpAnnotationLabel = null;
            } else {
              _tmpAnnotationLabel = _cursor.getString(_cursorIndexOfAnnotationLabel);
            }
            final String _tmpAnnotationValue;
            if (_cursor.isNull(_cursorIndexOfAnnotationValue)) {
              _tmpAnnotationValue = null;
            } else {
              _tmpAnnotationValue = _cursor.getString(_cursorIndexOfAnnotationValue);
            }
            final long _tmpId;
            // Read as a long to match the long getter and the bindLong used on insert.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsOverwrite;
            // Any non-zero value counts as true. The stored 1 written by insertAll reads back as
            // true, and 0 reads back as false.
            _tmpIsOverwrite = _cursor.getInt(_cursorIndexOfIsOverwrite) != 0;
            _item = new HistoryBlackboardAnnotation(_tmpHistoryBlackboardId,_tmpAnnotationLabel,_tmpAnnotationValue,_tmpId,_tmpIsOverwrite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getDistinctAllHistoryBlackboardId(
      final Continuation<? super List<String>> $completion) {
    // GROUP BY yields each id once, as DISTINCT would; rows with a null id add at most one null entry.
    final String _sql = "SELECT history_blackboard_id FROM history_blackboard_annotations GROUP BY history_blackboard_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The query selects a single column, so it is read at index 0 without a name lookup.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // A null id is kept as a null entry instead of being skipped.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because all five columns map straight to String, long or boolean without
  // converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
