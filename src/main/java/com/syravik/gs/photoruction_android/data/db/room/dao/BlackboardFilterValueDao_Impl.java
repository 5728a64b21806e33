/*
 * Saves and looks up the blackboard filter row for a project user in the blackboard_filter_value
 * table through Room. The constructor builds one insertion adapter, and insertOne reuses it: its
 * binder copies the entity's twelve getters into the twelve placeholders in column order. findOne
 * runs a one-row SELECT keyed on project_user_id and rebuilds the entity from the cursor, or
 * returns null when nothing matches. Both methods run on the caller's thread rather than through a
 * coroutine. They share the single RoomDatabase given to the constructor.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syravik.gs.photoruction_android.data.db.room.entity.BlackboardFilterValue;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BlackboardFilterValueDao_Impl implements BlackboardFilterValueDao {
  // Database handle used by the insertion adapter and by both methods for transactions and
  // queries.
  private final RoomDatabase __db;

  // Created once in the constructor and reused for every insertOne call, so the INSERT is prepared
  // against this database only once.
  private final EntityInsertionAdapter<BlackboardFilterValue> __insertionAdapterOfBlackboardFilterValue;

  public BlackboardFilterValueDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlackboardFilterValue = new EntityInsertionAdapter<BlackboardFilterValue>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // If the new row clashes with an existing row on a uniqueness constraint, OR REPLACE
        // removes the old row and keeps the new one instead of failing. The placeholders 1 to 12
        // follow this column list, and bind below must use the same numbering.
        return "INSERT OR REPLACE INTO `blackboard_filter_value` (`project_user_id`,`created_by_myself`,`filter1Type`,`filter1Value`,`filter2Type`,`filter2Value`,`filter3Type`,`filter3Value`,`filter4Type`,`filter4Value`,`filter5Type`,`filter5Value`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final BlackboardFilterValue entity) {
        // Each nullable value is bound as SQL NULL when absent and as its real value otherwise.
        // For example, a filter with only filter1 set stores type and value in slots 3 and 4 and
        // NULL in slots 5 to 12.
        if (entity.getProjectUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getProjectUserId());
        }
        // SQLite has no boolean column type, so true is stored as 1 and false as 0. findOne turns
        // any non-zero value back into true.
        final int _tmp = entity.getCreatedByMyself() ? 1 : 0;
        statement.bindLong(2, _tmp);
        if (entity.getFilter1Type() == null) {
          statement.bindNull(3);
        } else {
          // The null check above must come first because bindLong takes a primitive long, and
          // unboxing a null Integer would throw NullPointerException.
          statement.bindLong(3, entity.getFilter1Type());
        }
        if (entity.getFilter1Value() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFilter1Value());
        }
        if (entity.getFilter2Type() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getFilter2Type());
        }
        if (entity.getFilter2Value() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFilter2Value());
        }
        if (entity.getFilter3Type() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getFilter3Type());
        }
        if (entity.getFilter3Value() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getFilter3Value());
        }
        if (entity.getFilter4Type() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getFilter4Type());
        }
        if (entity.getFilter4Value() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getFilter4Value());
        }
        if (entity.getFilter5Type() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getFilter5Type());
        }
        if (entity.getFilter5Value() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFilter5Value());
        }
      }
    };
  }

  @Override
  public void insertOne(final BlackboardFilterValue blackboardFilterValue) {
    // Room check that this blocking call is not made from inside a suspending transaction; it
    // throws instead of running there.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlackboardFilterValue.insert(blackboardFilterValue);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  @Nullable
  public BlackboardFilterValue findOne(final String projectUserId) {
    // LIMIT 1 caps the result at one row even if several rows share the id. In SQL, comparing with
    // NULL never matches, so findOne(null) returns null even when rows with a null project_user_id
    // exist.
    final String _sql = "SELECT * FROM blackboard_filter_value WHERE project_user_id == ? LIMIT 1";
    // Takes a pooled query object sized for one argument. The finally block below must release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (projectUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if a column is missing, so a table that doesn't match the entity fails at once
      // instead of reading wrong columns.
      final int _cursorIndexOfProjectUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_user_id");
      final int _cursorIndexOfCreatedByMyself = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_myself");
      final int _cursorIndexOfFilter1Type = CursorUtil.getColumnIndexOrThrow(_cursor, "filter1Type");
      final int _cursorIndexOfFilter1Value = CursorUtil.getColumnIndexOrThrow(_cursor, "filter1Value");
      final int _cursorIndexOfFilter2Type = CursorUtil.getColumnIndexOrThrow(_cursor, "filter2Type");
      final int _cursorIndexOfFilter2Value = CursorUtil.getColumnIndexOrThrow(_cursor, "filter2Value");
      final int _cursorIndexOfFilter3Type = CursorUtil.getColumnIndexOrThrow(_cursor, "filter3Type");
      final int _cursorIndexOfFilter3Value = CursorUtil.getColumnIndexOrThrow(_cursor, "filter3Value");
      final int _cursorIndexOfFilter4Type = CursorUtil.getColumnIndexOrThrow(_cursor, "filter4Type");
      final int _cursorIndexOfFilter4Value = CursorUtil.getColumnIndexOrThrow(_cursor, "filter4Value");
      final int _cursorIndexOfFilter5Type = CursorUtil.getColumnIndexOrThrow(_cursor, "filter5Type");
      final int _cursorIndexOfFilter5Value = CursorUtil.getColumnIndexOrThrow(_cursor, "filter5Value");
      final BlackboardFilterValue _result;
      // An empty result makes moveToFirst return false, and the method then returns null instead
      // of an entity.
      if (_cursor.moveToFirst()) {
        final String _tmpProjectUserId;
        if (_cursor.isNull(_cursorIndexOfProjectUserId)) {
          _tmpProjectUserId = null;
        } else {
          _tmpProjectUserId = _cursor.getString(_cursorIndexOfProjectUserId);
        }
        final boolean _tmpCreatedByMyself;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCreatedByMyself);
        _tmpCreatedByMyself = _tmp != 0;
        final Integer _tmpFilter1Type;
        // isNull is checked before getInt so that a NULL filter type stays null instead of
        // becoming whatever number getInt returns for NULL.
        if (_cursor.isNull(_cursorIndexOfFilter1Type)) {
          _tmpFilter1Type = null;
        } else {
          _tmpFilter1Type = _cursor.getInt(_cursorIndexOfFilter1Type);
        }
        final String _tmpFilter1Value;
        if (_cursor.isNull(_cursorIndexOfFilter1Value)) {
          _tmpFilter1Value = null;
        } else {
          _tmpFilter1Value = _cursor.getString(_cursorIndexOfFilter1Value);
        }
        final Integer _tmpFilter2Type;
        if (_cursor.isNull(_cursorIndexOfFilter2Type)) {
          _tmpFilter2Type = null;
        } else {
          _tmpFilter2Type = _cursor.getInt(_cursorIndexOfFilter2Type);
        }
        final String _tmpFilter2Value;
        if (_cursor.isNull(_cursorIndexOfFilter2Value)) {
          _tmpFilter2Value = null;
        } else {
          _tmpFilter2Value = _cursor.getString(_cursorIndexOfFilter2Value);
        }
        final Integer _tmpFilter3Type;
        if (_cursor.isNull(_cursorIndexOfFilter3Type)) {
          _tmpFilter3Type = null;
        } else {
          _tmpFilter3Type = _cursor.getInt(_cursorIndexOfFilter3Type);
        }
        final String _tmpFilter3Value;
        if (_cursor.isNull(_cursorIndexOfFilter3Value)) {
          _tmpFilter3Value = null;
        } else {
          _tmpFilter3Value = _cursor.getString(_cursorIndexOfFilter3Value);
        }
        final Integer _tmpFilter4Type;
        if (_cursor.isNull(_cursorIndexOfFilter4Type)) {
          _tmpFilter4Type = null;
        } else {
          _tmpFilter4Type = _cursor.getInt(_cursorIndexOfFilter4Type);
        }
        final String _tmpFilter4Value;
        if (_cursor.isNull(_cursorIndexOfFilter4Value)) {
          _tmpFilter4Value = null;
        } else {
          _tmpFilter4Value = _cursor.getString(_cursorIndexOfFilter4Value);
        }
        final Integer _tmpFilter5Type;
        if (_cursor.isNull(_cursorIndexOfFilter5Type)) {
          _tmpFilter5Type = null;
        } else {
          _tmpFilter5Type = _cursor.getInt(_cursorIndexOfFilter5Type);
        }
        final String _tmpFilter5Value;
        if (_cursor.isNull(_cursorIndexOfFilter5Value)) {
          _tmpFilter5Value = null;
        } else {
          _tmpFilter5Value = _cursor.getString(_cursorIndexOfFilter5Value);
        }
        // The arguments are passed in the same order as the table's columns and the insert's
        // placeholders.
        _result = new BlackboardFilterValue(_tmpProjectUserId,_tmpCreatedByMyself,_tmpFilter1Type,_tmpFilter1Value,_tmpFilter2Type,_tmpFilter2Value,_tmpFilter3Type,_tmpFilter3Value,_tmpFilter4Type,_tmpFilter4Value,_tmpFilter5Type,_tmpFilter5Value);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if reading throws. It closes the cursor and returns the query object to the
      // pool, after which _statement must not be used.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps straight to a String, Integer or boolean, so
  // no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
