/*
 * Stores and reads rows of the standard_blackboard_annotations table through Room. Each operation
 * is a suspending call: it takes a Kotlin Continuation, hands a Callable to
 * CoroutinesRoom.execute, and delivers the result through that Continuation. The constructor
 * creates two reusable statements over the shared database: an insert-or-replace adapter that
 * binds five entity fields, and a statement that deletes every row. Writes run inside an explicit
 * transaction, so a batch commits fully or rolls back. Reads use a cancellation signal and map
 * each cursor row back into an entity. Each read query is taken from a pool and released once its
 * cursor is closed.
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

import com.syravik.gs.photoruction_android.data.db.room.entity.StandardBlackboardAnnotation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StandardBlackboardAnnotationDao_Impl implements StandardBlackboardAnnotationDao {
  // The one database that every statement, query and transaction in this class runs against; both
  // statements below are bound to it in the constructor.
  private final RoomDatabase db;

  // Shared by every insertAll call, so its column list in createQuery and the placeholder numbers
  // used in bind must stay in the same order.
  private final EntityInsertionAdapter<StandardBlackboardAnnotation> __insertionAdapterOfStandardBlackboardAnnotation;

  // Shared across deleteAll calls, so each acquire has to be paired with a release before the next
  // caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StandardBlackboardAnnotationDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfStandardBlackboardAnnotation = new EntityInsertionAdapter<StandardBlackboardAnnotation>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, a row that conflicts with an existing row's key or unique constraint
        // replaces that row, so the insert does not fail.
        return "INSERT OR REPLACE INTO `standard_blackboard_annotations` (`standard_blackboard_id`,`annotation_label`,`annotation_value`,`id`,`is_overwrite`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt,
          @NonNull StandardBlackboardAnnotation value) {
        // Placeholders 1 to 5 follow the column order in createQuery. A null field is stored as
        // SQL NULL.
        if (value.getStandardBlackboardId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStandardBlackboardId());
        }
        if (value.getAnnotationLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAnnotationLabel());
        }
        if (value.getAnnotationValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnnotationValue());
        }
        // The id is a primitive long and is always bound. It is never stored as NULL.
        stmt.bindLong(4, value.getId());
        // The flag is stored as 1 or 0. getAllByStandardBlackboardId turns any non-zero value back
        // into true.
        final int _tmp = value.isOverwrite() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM standard_blackboard_annotations";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<StandardBlackboardAnnotation> layouts,
      final Continuation<? super Unit> $completion) {
    // The true argument asks CoroutinesRoom to run the callable in a transaction context. The
    // caller resumes through $completion once the callable returns Unit.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction makes the whole list one unit. If any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row already
        // inserted. An empty list commits nothing.
        db.beginTransaction();
        try {
          __insertionAdapterOfStandardBlackboardAnnotation.insert(layouts);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction is in finally, so the transaction closes whether the inserts succeed or
          // throw.
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Same write path as insertAll: a transaction context, with completion reported through
    // $completion.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins. It is released only after
        // endTransaction, in the finally block, so it goes back for reuse even if the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllByStandardBlackboardId(final String standardBlackboardId,
      final Continuation<? super List<StandardBlackboardAnnotation>> $completion) {
    // Entries that are not overwrites come first and overwriting ones last, each in id order.
    final String _sql = "SELECT * FROM standard_blackboard_annotations WHERE standard_blackboard_id == ? ORDER BY is_overwrite ASC, id ASC";
    // The 1 is the number of ? placeholders. The query object comes from a pool, which is why
    // call() releases it in its finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Because the SQL compares with ==, a bound NULL matches no row, so a null id always yields an
    // empty list.
    if (standardBlackboardId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, standardBlackboardId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means the read runs without a transaction. The cancellation signal lets a
    // cancelled coroutine stop waiting for the query.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<StandardBlackboardAnnotation>>() {
      @Override
      @NonNull
      public List<StandardBlackboardAnnotation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Each column index is looked up once by name before the loop. getColumnIndexOrThrow
          // throws if a column is absent, so a mismatched schema fails here instead of reading the
          // wrong values.
          final int _cursorIndexOfStandardBlackboardId = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_blackboard_id");
          final int _cursorIndexOfAnnotationLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "annotation_label");
          final int _cursorIndexOfAnnotationValue = CursorUtil.getColumnIndexOrThrow(_cursor, "annotation_value");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsOverwrite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_overwrite");
          // getCount sizes the list up front. A query with no matching rows returns an empty list,
          // not null.
          final List<StandardBlackboardAnnotation> _result = new ArrayList<StandardBlackboardAnnotation>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StandardBlackboardAnnotation _item;
            final String _tmpStandardBlackboardId;
            if (_cursor.isNull(_cursorIndexOfStandardBlackboardId)) {
              _tmpStandardBlackboardId = null;
            } else {
              _tmpStandardBlackboardId = _cursor.getString(_cursorIndexOfStandardBlackboardId);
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
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsOverwrite;
            // A stored 1 becomes true and a stored 0 becomes false; any other non-zero value also
            // reads as true.
            _tmpIsOverwrite = _cursor.getInt(_cursorIndexOfIsOverwrite) != 0;
            _item = new StandardBlackboardAnnotation(_tmpStandardBlackboardId,_tmpAnnotationLabel,_tmpAnnotationValue,_tmpId,_tmpIsOverwrite);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released. Both steps run on success
          // and on failure.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getDistinctAllStandardBlackboardId(
      final Continuation<? super List<String>> $completion) {
    // GROUP BY yields each id once, as DISTINCT would; NULLs form one group, so rows with no id
    // yield one null element. There is no ORDER BY, so the order is unspecified.
    final String _sql = "SELECT standard_blackboard_id FROM standard_blackboard_annotations GROUP BY standard_blackboard_id";
    // This query has no placeholders, so it is acquired with 0 arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // Index 0 is used directly because the query selects a single column.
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

  // All columns are plain strings, numbers and a flag, so no type converters are required.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // All columns are plain strings, numbers and a flag, so the list is empty.
    return Collections.emptyList();
  }
}
