/*
 * Stores and reads UnsentProjectUser rows (project id, user id, login date) in SQLite through
 * Room. It can insert or replace rows, read every row back, and delete one user's rows for a set
 * of project ids. The constructor builds one insertion adapter over the shared database. Login
 * dates pass through a single DateConverter as nullable Long values, so reads and writes use the
 * same mapping. Each write runs inside its own database transaction.
 */
package com.syravik.gs.photoruction_android.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syravik.gs.photoruction_android.room.DateConverter;
import com.syravik.gs.photoruction_android.room.entity.UnsentProjectUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UnsentProjectUserDao_Impl implements UnsentProjectUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UnsentProjectUser> __insertionAdapterOfUnsentProjectUser;

  // The same converter turns Date into Long when binding inserts and turns Long back into Date in
  // getAll, so both directions stay symmetric.
  private final DateConverter __dateConverter = new DateConverter();

  public UnsentProjectUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnsentProjectUser = new EntityInsertionAdapter<UnsentProjectUser>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing key overwrites the old row instead
        // of raising a constraint error.
        return "INSERT OR REPLACE INTO `UnsentProjectUser` (`project_id`,`user_id`,`login_date`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnsentProjectUser value) {
        stmt.bindLong(1, value.getProjectId());
        stmt.bindLong(2, value.getUserId());
        final Long _tmp;
        _tmp = __dateConverter.fromDate(value.getLoginDate());
        // The converter may return null, and bindLong cannot take null, so a null result is bound
        // as SQL NULL instead.
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
  }

  @Override
  public void insertAll(final UnsentProjectUser... unsentProjectUsers) {
    // Room throws here when the call happens inside a suspending transaction, so this blocking DAO
    // is not mixed with coroutine transactions.
    __db.assertNotSuspendingTransaction();
    // Every row in the varargs array is written in one transaction. If insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls every row back. With an empty
    // array the transaction commits with no rows.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUnsentProjectUser.insert(unsentProjectUsers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UnsentProjectUser> getAll() {
    final String _sql = "SELECT `UnsentProjectUser`.`project_id` AS `project_id`, `UnsentProjectUser`.`user_id` AS `user_id`, `UnsentProjectUser`.`login_date` AS `login_date` FROM UnsentProjectUser";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfLoginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "login_date");
      // The list is sized from the cursor's row count so it does not have to grow while the loop
      // adds items.
      final List<UnsentProjectUser> _result = new ArrayList<UnsentProjectUser>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UnsentProjectUser _item;
        final int _tmpProjectId;
        _tmpProjectId = _cursor.getInt(_cursorIndexOfProjectId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final Date _tmpLoginDate;
        final Long _tmp;
        // A NULL login_date becomes a null Long, and the converter then turns it into the entity's
        // Date.
        if (_cursor.isNull(_cursorIndexOfLoginDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLoginDate);
        }
        _tmpLoginDate = __dateConverter.toDate(_tmp);
        _item = new UnsentProjectUser(_tmpProjectId,_tmpUserId,_tmpLoginDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor and releasing the pooled query both happen in finally, so they also run
      // when a column lookup throws.
      _statement.release();
    }
  }

  @Override
  public void deleteAll(final int userId, final int... project_id) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM UnsentProjectUser WHERE user_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND project_id IN (");
    final int _inputSize = project_id.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    // Index 1 holds userId, so project ids are bound from index 2 onward in array order.
    _argIndex = 2;
    for (int _item : project_id) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The statement is compiled and bound first, and only its execution runs inside the
    // transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No converter class has to be supplied from outside, because DateConverter is created
    // directly in this class.
    return Collections.emptyList();
  }
}
