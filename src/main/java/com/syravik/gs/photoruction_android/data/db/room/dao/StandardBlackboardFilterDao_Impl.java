/*
 * Keeps a filter row per project user in standard_blackboard_filter and reads it back, both as
 * suspending calls run through CoroutinesRoom. The insertion adapter binds a user id and five
 * nullable integer filters. insertOne wraps the adapter in a transaction; with INSERT OR REPLACE,
 * a row that conflicts with an existing key replaces it. findOneByProjectUserId reads at most one
 * matching row and rebuilds the entity, returning null when nothing matches. The two methods share
 * only the database and the column names, so any column rename must change both the insert and the
 * read mapping.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syravik.gs.photoruction_android.data.db.room.entity.StandardBlackboardFilter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StandardBlackboardFilterDao_Impl implements StandardBlackboardFilterDao {
  private final RoomDatabase db;

  // Reused for each insertOne call. The placeholder numbers in bind follow the column order in
  // createQuery.
  private final EntityInsertionAdapter<StandardBlackboardFilter> __insertionAdapterOfStandardBlackboardFilter;

  public StandardBlackboardFilterDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfStandardBlackboardFilter = new EntityInsertionAdapter<StandardBlackboardFilter>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders 1 to 6 are project_user_id and then filter1 to filter5, the order bind
        // uses.
        return "INSERT OR REPLACE INTO `standard_blackboard_filter` (`project_user_id`,`filter1`,`filter2`,`filter3`,`filter4`,`filter5`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt,
          @NonNull StandardBlackboardFilter value) {
        // A null user id is stored as SQL NULL rather than rejected.
        if (value.getProjectUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProjectUserId());
        }
        // Each filter is a boxed Integer. A null filter is stored as SQL NULL rather than 0, so an
        // unset filter stays distinct from a filter set to 0 when the row is read back.
        if (value.getFilter1() == null) {
          stmt.bindNull(2);
        } else {
          // bindLong widens the int value. The read path narrows it back with getInt.
          stmt.bindLong(2, value.getFilter1());
        }
        if (value.getFilter2() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFilter2());
        }
        if (value.getFilter3() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getFilter3());
        }
        if (value.getFilter4() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getFilter4());
        }
        if (value.getFilter5() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getFilter5());
        }
      }
    };
  }

  @Override
  public Object insertOne(final StandardBlackboardFilter standardBlackboardFilter,
      final Continuation<? super Unit> $completion) {
    // The true argument runs the callable in a transaction context. The caller resumes through
    // $completion after the callable returns Unit.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the write back.
        db.beginTransaction();
        try {
          __insertionAdapterOfStandardBlackboardFilter.insert(standardBlackboardFilter);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object findOneByProjectUserId(final String projectUserId,
      final Continuation<? super StandardBlackboardFilter> $completion) {
    // LIMIT 1 returns at most one row. With no ORDER BY, the row picked when several match is
    // unspecified.
    final String _sql = "SELECT * FROM standard_blackboard_filter WHERE project_user_id == ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and == NULL matches no row, so the call resumes with null.
    if (projectUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectUserId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means the read runs without a transaction. The result is nullable because
    // a missing row yields null.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<StandardBlackboardFilter>() {
      @Override
      @Nullable
      public StandardBlackboardFilter call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indexes are resolved by name once. getColumnIndexOrThrow throws if the table
          // lacks one of the six columns.
          final int _cursorIndexOfProjectUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_user_id");
          final int _cursorIndexOfFilter1 = CursorUtil.getColumnIndexOrThrow(_cursor, "filter1");
          final int _cursorIndexOfFilter2 = CursorUtil.getColumnIndexOrThrow(_cursor, "filter2");
          final int _cursorIndexOfFilter3 = CursorUtil.getColumnIndexOrThrow(_cursor, "filter3");
          final int _cursorIndexOfFilter4 = CursorUtil.getColumnIndexOrThrow(_cursor, "filter4");
          final int _cursorIndexOfFilter5 = CursorUtil.getColumnIndexOrThrow(_cursor, "filter5");
          final StandardBlackboardFilter _result;
          // moveToFirst returns false on an empty cursor, which leads to the null result below.
          if (_cursor.moveToFirst()) {
            final String _tmpProjectUserId;
            if (_cursor.isNull(_cursorIndexOfProjectUserId)) {
              _tmpProjectUserId = null;
            } else {
              _tmpProjectUserId = _cursor.getString(_cursorIndexOfProjectUserId);
            }
            final Integer _tmpFilter1;
            // isNull is checked before getInt, so a stored NULL comes back as null rather than as
            // whatever getInt returns for NULL. The same check repeats for each filter.
            if (_cursor.isNull(_cursorIndexOfFilter1)) {
              _tmpFilter1 = null;
            } else {
              _tmpFilter1 = _cursor.getInt(_cursorIndexOfFilter1);
            }
            final Integer _tmpFilter2;
            if (_cursor.isNull(_cursorIndexOfFilter2)) {
              _tmpFilter2 = null;
            } else {
              _tmpFilter2 = _cursor.getInt(_cursorIndexOfFilter2);
            }
            final Integer _tmpFilter3;
            if (_cursor.isNull(_cursorIndexOfFilter3)) {
              _tmpFilter3 = null;
            } else {
              _tmpFilter3 = _cursor.getInt(_cursorIndexOfFilter3);
            }
            final Integer _tmpFilter4;
            if (_cursor.isNull(_cursorIndexOfFilter4)) {
              _tmpFilter4 = null;
            } else {
              _tmpFilter4 = _cursor.getInt(_cursorIndexOfFilter4);
            }
            final Integer _tmpFilter5;
            if (_cursor.isNull(_cursorIndexOfFilter5)) {
              _tmpFilter5 = null;
            } else {
              _tmpFilter5 = _cursor.getInt(_cursorIndexOfFilter5);
            }
            // The constructor arguments follow the order of the columns read above: user id, then
            // filter1 to filter5.
            _result = new StandardBlackboardFilter(_tmpProjectUserId,_tmpFilter1,_tmpFilter2,_tmpFilter3,_tmpFilter4,_tmpFilter5);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and then the pooled query released, whether mapping succeeds or
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // All columns are strings or integers, so no type converters are required.
    return Collections.emptyList();
  }
}
