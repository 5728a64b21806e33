/*
 * Stores and reads blackboard layout rows (id, layout text, template id) in the blackboard_layouts
 * table, and each operation is a suspending call that takes a Kotlin Continuation. The two writes,
 * insertAll and deleteAllByTemplateId, pass true to CoroutinesRoom.execute and open their own
 * transaction around the work. The three reads pass false together with a cancellation signal and
 * build BlackboardLayout objects from the cursor. getOne and getFirst return null when no row
 * matches, while getAllByTemplateId returns an empty list. The constructor prepares the insert
 * adapter and the delete statement once, and later calls share them.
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

import com.syravik.gs.photoruction_android.data.db.room.entity.BlackboardLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BlackboardLayoutDao_Impl implements BlackboardLayoutDao {
  // Database used by every operation here and by both prepared statements.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BlackboardLayout> __insertionAdapterOfBlackboardLayout;

  // Reusable DELETE statement. Each call acquires it, binds the template id and releases it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByTemplateId;

  public BlackboardLayoutDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlackboardLayout = new EntityInsertionAdapter<BlackboardLayout>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // On a clash with an existing row over a uniqueness constraint, OR REPLACE overwrites that
        // row instead of failing the batch.
        return "INSERT OR REPLACE INTO `blackboard_layouts` (`id`,`layout`,`template_id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final BlackboardLayout entity) {
        // id and template id are primitive ints, so they are bound straight away without a null
        // check. Only layout can be null.
        statement.bindLong(1, entity.getId());
        if (entity.getLayout() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLayout());
        }
        statement.bindLong(3, entity.getBlackboardTemplateId());
      }
    };
    this.__preparedStmtOfDeleteAllByTemplateId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Every layout whose template_id equals the bound value is removed, not just one.
        final String _query = "DELETE FROM blackboard_layouts WHERE template_id == ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<BlackboardLayout> layouts,
      final Continuation<? super Unit> $completion) {
    // true marks this as a write, and the callable returns Unit.INSTANCE because the Kotlin caller
    // expects no value.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds and runs the insert once for each element. All of them share one
          // transaction, so an exception part way through rolls back the earlier rows as well. An
          // empty list commits nothing.
          __insertionAdapterOfBlackboardLayout.insert(layouts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllByTemplateId(final int templateId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByTemplateId.acquire();
        int _argIndex = 1;
        // The argument is bound before the transaction opens. This is fine because binding only
        // fills the prepared statement.
        _stmt.bindLong(_argIndex, templateId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction and inside finally, so the shared statement goes back
          // for reuse even when the delete throws.
          __preparedStmtOfDeleteAllByTemplateId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getOne(final int id, final Continuation<? super BlackboardLayout> $completion) {
    // There is no LIMIT. If several rows had the same id, only the first row from the cursor would
    // be returned.
    final String _sql = "SELECT * FROM blackboard_layouts where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The signal lets the running query be cancelled when the waiting coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs without opening a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BlackboardLayout>() {
      @Override
      public BlackboardLayout call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
          final int _cursorIndexOfBlackboardTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
          final BlackboardLayout _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpLayout;
            if (_cursor.isNull(_cursorIndexOfLayout)) {
              _tmpLayout = null;
            } else {
              _tmpLayout = _cursor.getString(_cursorIndexOfLayout);
            }
            final int _tmpBlackboardTemplateId;
            _tmpBlackboardTemplateId = _cursor.getInt(_cursorIndexOfBlackboardTemplateId);
            _result = new BlackboardLayout(_tmpId,_tmpLayout,_tmpBlackboardTemplateId);
          } else {
            _result = null;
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
  public Object getFirst(final Continuation<? super BlackboardLayout> $completion) {
    // LIMIT 1 without ORDER BY lets SQLite choose the row, so which layout comes back is not
    // fixed. An empty table yields null.
    final String _sql = "SELECT * FROM blackboard_layouts LIMIT 1";
    // Zero arguments, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BlackboardLayout>() {
      @Override
      public BlackboardLayout call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
          final int _cursorIndexOfBlackboardTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
          final BlackboardLayout _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpLayout;
            if (_cursor.isNull(_cursorIndexOfLayout)) {
              _tmpLayout = null;
            } else {
              _tmpLayout = _cursor.getString(_cursorIndexOfLayout);
            }
            final int _tmpBlackboardTemplateId;
            _tmpBlackboardTemplateId = _cursor.getInt(_cursorIndexOfBlackboardTemplateId);
            _result = new BlackboardLayout(_tmpId,_tmpLayout,_tmpBlackboardTemplateId);
          } else {
            _result = null;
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
  public Object getAllByTemplateId(final int templateId,
      final Continuation<? super List<BlackboardLayout>> $completion) {
    final String _sql = "SELECT * FROM blackboard_layouts WHERE template_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, templateId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BlackboardLayout>>() {
      @Override
      public List<BlackboardLayout> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
          final int _cursorIndexOfBlackboardTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
          // getCount presizes the list. moveToNext starts before the first row, so every row is
          // read, and no matches gives an empty list, not null.
          final List<BlackboardLayout> _result = new ArrayList<BlackboardLayout>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BlackboardLayout _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpLayout;
            if (_cursor.isNull(_cursorIndexOfLayout)) {
              _tmpLayout = null;
            } else {
              _tmpLayout = _cursor.getString(_cursorIndexOfLayout);
            }
            final int _tmpBlackboardTemplateId;
            _tmpBlackboardTemplateId = _cursor.getInt(_cursorIndexOfBlackboardTemplateId);
            _item = new BlackboardLayout(_tmpId,_tmpLayout,_tmpBlackboardTemplateId);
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

  // Returns an empty list because id, layout and template_id map straight to int and String
  // columns without converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
