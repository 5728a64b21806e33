/*
 * Stores and reads PhotoInfoLabel rows through Room, mapping each entity to 22 columns: an id plus
 * 21 text fields that may each be null. The constructor builds three reusable SQL holders on the
 * shared RoomDatabase: an insert adapter, an update adapter and a shared delete statement. The
 * suspend methods use these holders. Each method hands a Callable to CoroutinesRoom.execute and
 * returns its result object, so the database work runs off the caller's thread and the given
 * Continuation is resumed with the outcome. The three write methods wrap their work in an explicit
 * transaction, while findOne runs a plain read and builds one entity from the first cursor row.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syravik.gs.photoruction_android.data.db.room.entity.PhotoInfoLabel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements PhotoInfoLabelDao. Every public method except getRequiredConverters is a suspend
 * function seen from Java, taking a Continuation and returning Object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoInfoLabelDao_Impl implements PhotoInfoLabelDao {
  // Database that every adapter, statement and query here runs against. It also supplies the
  // beginTransaction, setTransactionSuccessful and endTransaction calls the write methods pair up.
  private final RoomDatabase __db;

  // Created once in the constructor and reused by every insertAll call. It holds the INSERT OR
  // REPLACE text and the binder that fills its 22 placeholders from one entity.
  private final EntityInsertionAdapter<PhotoInfoLabel> __insertionAdapterOfPhotoInfoLabel;

  // Created once and used by updateOne. Its query and binder must agree on 23 placeholders: 22 for
  // SET and one for WHERE.
  private final EntityDeletionOrUpdateAdapter<PhotoInfoLabel> __updateAdapterOfPhotoInfoLabel;

  // Shared DELETE statement. Each acquire hands out a compiled statement that must go back through
  // release, which is why deleteOne releases it in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOne;

  // Only stores the database and defines the three SQL holders. No SQL is executed here, so
  // building the object does not touch the table.
  public PhotoInfoLabelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhotoInfoLabel = new EntityInsertionAdapter<PhotoInfoLabel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a new row conflicting with an existing row on a unique or primary
        // key constraint replaces the old row instead of failing the insert. The column order here
        // fixes the bind indexes used below.
        return "INSERT OR REPLACE INTO `PhotoInfoLabel` (`id`,`bb_type`,`picture_title`,`picture_type`,`kousyu`,`syubetsu`,`saibetsu`,`satsueidate`,`daibunrui`,`kubunyobi`,`sekoukanrichi`,`setsumeibun`,`sekousya`,`tachiaisya`,`koujimei`,`satsueikai`,`x_axis`,`y_axis`,`satsueikasyo`,`sankouzu`,`sankouzu_title`,`zyouhouyobi`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoInfoLabel value) {
        // Index 1 is the id, bound as a long. Indexes 2 to 22 follow the column list order
        // exactly, so adding or reordering a column means changing both the query text and every
        // index in this method.
        stmt.bindLong(1, value.getId());
        // Each text field goes through the same null check because bindString does not accept
        // null; a null field is stored as SQL NULL instead. Example: a label with id 7 and a null
        // picture title binds 7 at index 1 and NULL at index 3.
        if (value.getBbType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBbType());
        }
        if (value.getPictureTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPictureTitle());
        }
        if (value.getPictureType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPictureType());
        }
        if (value.getKousyu() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKousyu());
        }
        if (value.getSyubetsu() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSyubetsu());
        }
        if (value.getSaibetsu() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSaibetsu());
        }
        if (value.getSatsueidate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSatsueidate());
        }
        if (value.getDaibunrui() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDaibunrui());
        }
        if (value.getKubunyobi() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getKubunyobi());
        }
        if (value.getSekoukanrichi() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSekoukanrichi());
        }
        if (value.getSetsumeibun() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSetsumeibun());
        }
        if (value.getSekousya() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSekousya());
        }
        if (value.getTachiaisya() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTachiaisya());
        }
        if (value.getKoujimei() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getKoujimei());
        }
        if (value.getSatsueikai() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSatsueikai());
        }
        if (value.getXAxis() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getXAxis());
        }
        if (value.getYAxis() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getYAxis());
        }
        if (value.getSatsueikasyo() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSatsueikasyo());
        }
        if (value.getSankouzu() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSankouzu());
        }
        if (value.getSankouzuTitle() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSankouzuTitle());
        }
        if (value.getZyouhouyobi() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getZyouhouyobi());
        }
      }
    };
    // Used only by updateOne. handle binds one entity and runs this statement.
    this.__updateAdapterOfPhotoInfoLabel = new EntityDeletionOrUpdateAdapter<PhotoInfoLabel>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation fails the statement and throws, which skips
        // setTransactionSuccessful in updateOne. The SET list rewrites id too, but with the same
        // value the WHERE clause looks up, so a row keeps its id.
        return "UPDATE OR ABORT `PhotoInfoLabel` SET `id` = ?,`bb_type` = ?,`picture_title` = ?,`picture_type` = ?,`kousyu` = ?,`syubetsu` = ?,`saibetsu` = ?,`satsueidate` = ?,`daibunrui` = ?,`kubunyobi` = ?,`sekoukanrichi` = ?,`setsumeibun` = ?,`sekousya` = ?,`tachiaisya` = ?,`koujimei` = ?,`satsueikai` = ?,`x_axis` = ?,`y_axis` = ?,`satsueikasyo` = ?,`sankouzu` = ?,`sankouzu_title` = ?,`zyouhouyobi` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoInfoLabel value) {
        // Indexes 1 to 22 repeat the insert binding one for one, covering the SET list in column
        // order.
        stmt.bindLong(1, value.getId());
        if (value.getBbType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBbType());
        }
        if (value.getPictureTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPictureTitle());
        }
        if (value.getPictureType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPictureType());
        }
        if (value.getKousyu() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKousyu());
        }
        if (value.getSyubetsu() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSyubetsu());
        }
        if (value.getSaibetsu() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSaibetsu());
        }
        if (value.getSatsueidate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSatsueidate());
        }
        if (value.getDaibunrui() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDaibunrui());
        }
        if (value.getKubunyobi() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getKubunyobi());
        }
        if (value.getSekoukanrichi() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSekoukanrichi());
        }
        if (value.getSetsumeibun() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSetsumeibun());
        }
        if (value.getSekousya() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSekousya());
        }
        if (value.getTachiaisya() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTachiaisya());
        }
        if (value.getKoujimei() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getKoujimei());
        }
        if (value.getSatsueikai() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSatsueikai());
        }
        if (value.getXAxis() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getXAxis());
        }
        if (value.getYAxis() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getYAxis());
        }
        if (value.getSatsueikasyo() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSatsueikasyo());
        }
        if (value.getSankouzu() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSankouzu());
        }
        if (value.getSankouzuTitle() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSankouzuTitle());
        }
        if (value.getZyouhouyobi() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getZyouhouyobi());
        }
        // Index 23 fills WHERE id = ?. Example: with id 7, the row whose id is 7 gets all 22
        // values; if no row has id 7, nothing changes and no error is raised.
        stmt.bindLong(23, value.getId());
      }
    };
    // Built once and shared. The query text never changes; only the bound id differs from call to
    // call.
    this.__preparedStmtOfDeleteOne = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PhotoInfoLabel WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<PhotoInfoLabel> photoInfoLabel,
      Continuation<? super Unit> $completion) {
    // Passing true asks Room to run this Callable as a write in its transaction context. The
    // suspend result comes back through the Continuation, and the returned Object is how Java sees
    // that result.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction begins inside the Callable, so it runs on the thread Room chose for the
        // write, and it is ended on that same thread.
        __db.beginTransaction();
        try {
          // All rows go in under one transaction. If any insert throws, setTransactionSuccessful
          // is skipped and endTransaction rolls back the whole list. An empty list commits with no
          // change.
          __insertionAdapterOfPhotoInfoLabel.insert(photoInfoLabel);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction sits in finally so the transaction is closed on every path; without the
          // success mark it rolls back instead of committing.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateOne(final PhotoInfoLabel photoInfoLabel,
      Continuation<? super Unit> $completion) {
    // Uses the same write pattern as insertAll: Room's write context, then an explicit transaction
    // around the single statement.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, but the count is dropped here. A caller
          // therefore cannot tell an update of a missing id from a real one.
          __updateAdapterOfPhotoInfoLabel.handle(photoInfoLabel);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteOne(final int id, Continuation<? super Unit> $completion) {
    // Like the other writes, this runs through Room's write context so the delete does not run on
    // the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction begins. It is released in
        // finally after endTransaction, so it goes back to the shared holder even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOne.acquire();
        int _argIndex = 1;
        // The id is the only placeholder, so the argument index stays at 1.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // Deleting an id that no row has removes nothing and is not treated as an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOne.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object findOne(final int id, Continuation<? super PhotoInfoLabel> $completion) {
    // The query and its bound id are built before execute, outside the Callable. The pooled query
    // is released only in the Callable's finally block, after the cursor is closed.
    final String _sql = "SELECT * FROM PhotoInfoLabel WHERE id = ?";
    // The 1 is the number of bind arguments the query needs, matching its single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false marks this as a read that does not need Room's write transaction context.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PhotoInfoLabel>() {
      @Override
      public PhotoInfoLabel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query. getColumnIndexOrThrow throws if
          // the result lacks a column, so a schema missing any of these 22 names fails here before
          // any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBbType = CursorUtil.getColumnIndexOrThrow(_cursor, "bb_type");
          final int _cursorIndexOfPictureTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_title");
          final int _cursorIndexOfPictureType = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_type");
          final int _cursorIndexOfKousyu = CursorUtil.getColumnIndexOrThrow(_cursor, "kousyu");
          final int _cursorIndexOfSyubetsu = CursorUtil.getColumnIndexOrThrow(_cursor, "syubetsu");
          final int _cursorIndexOfSaibetsu = CursorUtil.getColumnIndexOrThrow(_cursor, "saibetsu");
          final int _cursorIndexOfSatsueidate = CursorUtil.getColumnIndexOrThrow(_cursor, "satsueidate");
          final int _cursorIndexOfDaibunrui = CursorUtil.getColumnIndexOrThrow(_cursor, "daibunrui");
          final int _cursorIndexOfKubunyobi = CursorUtil.getColumnIndexOrThrow(_cursor, "kubunyobi");
          final int _cursorIndexOfSekoukanrichi = CursorUtil.getColumnIndexOrThrow(_cursor, "sekoukanrichi");
          final int _cursorIndexOfSetsumeibun = CursorUtil.getColumnIndexOrThrow(_cursor, "setsumeibun");
          final int _cursorIndexOfSekousya = CursorUtil.getColumnIndexOrThrow(_cursor, "sekousya");
          final int _cursorIndexOfTachiaisya = CursorUtil.getColumnIndexOrThrow(_cursor, "tachiaisya");
          final int _cursorIndexOfKoujimei = CursorUtil.getColumnIndexOrThrow(_cursor, "koujimei");
          final int _cursorIndexOfSatsueikai = CursorUtil.getColumnIndexOrThrow(_cursor, "satsueikai");
          final int _cursorIndexOfXAxis = CursorUtil.getColumnIndexOrThrow(_cursor, "x_axis");
          final int _cursorIndexOfYAxis = CursorUtil.getColumnIndexOrThrow(_cursor, "y_axis");
          final int _cursorIndexOfSatsueikasyo = CursorUtil.getColumnIndexOrThrow(_cursor, "satsueikasyo");
          final int _cursorIndexOfSankouzu = CursorUtil.getColumnIndexOrThrow(_cursor, "sankouzu");
          final int _cursorIndexOfSankouzuTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sankouzu_title");
          final int _cursorIndexOfZyouhouyobi = CursorUtil.getColumnIndexOrThrow(_cursor, "zyouhouyobi");
          final PhotoInfoLabel _result;
          // Only the first row is read. An empty cursor, meaning no row with this id, gives a null
          // result, so callers of findOne must handle a missing label.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            // The id is read as an int with no null check, unlike the text columns below.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBbType;
            // Each text column is checked with isNull first, so SQL NULL maps back to a Java null.
            // This mirrors the null binding on insert and update, letting a stored null round-trip
            // unchanged.
            if (_cursor.isNull(_cursorIndexOfBbType)) {
              _tmpBbType = null;
            } else {
              _tmpBbType = _cursor.getString(_cursorIndexOfBbType);
            }
            final String _tmpPictureTitle;
            if (_cursor.isNull(_cursorIndexOfPictureTitle)) {
              _tmpPictureTitle = null;
            } else {
              _tmpPictureTitle = _cursor.getString(_cursorIndexOfPictureTitle);
            }
            final String _tmpPictureType;
            if (_cursor.isNull(_cursorIndexOfPictureType)) {
              _tmpPictureType = null;
            } else {
              _tmpPictureType = _cursor.getString(_cursorIndexOfPictureType);
            }
            final String _tmpKousyu;
            if (_cursor.isNull(_cursorIndexOfKousyu)) {
              _tmpKousyu = null;
            } else {
              _tmpKousyu = _cursor.getString(_cursorIndexOfKousyu);
            }
            final String _tmpSyubetsu;
            if (_cursor.isNull(_cursorIndexOfSyubetsu)) {
              _tmpSyubetsu = null;
            } else {
              _tmpSyubetsu = _cursor.getString(_cursorIndexOfSyubetsu);
            }
            final String _tmpSaibetsu;
            if (_cursor.isNull(_cursorIndexOfSaibetsu)) {
              _tmpSaibetsu = null;
            } else {
              _tmpSaibetsu = _cursor.getString(_cursorIndexOfSaibetsu);
            }
            final String _tmpSatsueidate;
            if (_cursor.isNull(_cursorIndexOfSatsueidate)) {
              _tmpSatsueidate = null;
            } else {
              _tmpSatsueidate = _cursor.getString(_cursorIndexOfSatsueidate);
            }
            final String _tmpDaibunrui;
            if (_cursor.isNull(_cursorIndexOfDaibunrui)) {
              _tmpDaibunrui = null;
            } else {
              _tmpDaibunrui = _cursor.getString(_cursorIndexOfDaibunrui);
            }
            final String _tmpKubunyobi;
            if (_cursor.isNull(_cursorIndexOfKubunyobi)) {
              _tmpKubunyobi = null;
            } else {
              _tmpKubunyobi = _cursor.getString(_cursorIndexOfKubunyobi);
            }
            final String _tmpSekoukanrichi;
            if (_cursor.isNull(_cursorIndexOfSekoukanrichi)) {
              _tmpSekoukanrichi = null;
            } else {
              _tmpSekoukanrichi = _cursor.getString(_cursorIndexOfSekoukanrichi);
            }
            final String _tmpSetsumeibun;
            if (_cursor.isNull(_cursorIndexOfSetsumeibun)) {
              _tmpSetsumeibun = null;
            } else {
              _tmpSetsumeibun = _cursor.getString(_cursorIndexOfSetsumeibun);
            }
            final String _tmpSekousya;
            if (_cursor.isNull(_cursorIndexOfSekousya)) {
              _tmpSekousya = null;
            } else {
              _tmpSekousya = _cursor.getString(_cursorIndexOfSekousya);
            }
            final String _tmpTachiaisya;
            if (_cursor.isNull(_cursorIndexOfTachiaisya)) {
              _tmpTachiaisya = null;
            } else {
              _tmpTachiaisya = _cursor.getString(_cursorIndexOfTachiaisya);
            }
            final String _tmpKoujimei;
            if (_cursor.isNull(_cursorIndexOfKoujimei)) {
              _tmpKoujimei = null;
            } else {
              _tmpKoujimei = _cursor.getString(_cursorIndexOfKoujimei);
            }
            final String _tmpSatsueikai;
            if (_cursor.isNull(_cursorIndexOfSatsueikai)) {
              _tmpSatsueikai = null;
            } else {
              _tmpSatsueikai = _cursor.getString(_cursorIndexOfSatsueikai);
            }
            final String _tmpXAxis;
            if (_cursor.isNull(_cursorIndexOfXAxis)) {
              _tmpXAxis = null;
            } else {
              _tmpXAxis = _cursor.getString(_cursorIndexOfXAxis);
            }
            final String _tmpYAxis;
            if (_cursor.isNull(_cursorIndexOfYAxis)) {
              _tmpYAxis = null;
            } else {
              _tmpYAxis = _cursor.getString(_cursorIndexOfYAxis);
            }
            final String _tmpSatsueikasyo;
            if (_cursor.isNull(_cursorIndexOfSatsueikasyo)) {
              _tmpSatsueikasyo = null;
            } else {
              _tmpSatsueikasyo = _cursor.getString(_cursorIndexOfSatsueikasyo);
            }
            final String _tmpSankouzu;
            if (_cursor.isNull(_cursorIndexOfSankouzu)) {
              _tmpSankouzu = null;
            } else {
              _tmpSankouzu = _cursor.getString(_cursorIndexOfSankouzu);
            }
            final String _tmpSankouzuTitle;
            if (_cursor.isNull(_cursorIndexOfSankouzuTitle)) {
              _tmpSankouzuTitle = null;
            } else {
              _tmpSankouzuTitle = _cursor.getString(_cursorIndexOfSankouzuTitle);
            }
            final String _tmpZyouhouyobi;
            if (_cursor.isNull(_cursorIndexOfZyouhouyobi)) {
              _tmpZyouhouyobi = null;
            } else {
              _tmpZyouhouyobi = _cursor.getString(_cursorIndexOfZyouhouyobi);
            }
            // The argument order must match the PhotoInfoLabel constructor. Swapping two String
            // columns here would compile but put the values in the wrong fields.
            _result = new PhotoInfoLabel(_tmpId,_tmpBbType,_tmpPictureTitle,_tmpPictureType,_tmpKousyu,_tmpSyubetsu,_tmpSaibetsu,_tmpSatsueidate,_tmpDaibunrui,_tmpKubunyobi,_tmpSekoukanrichi,_tmpSetsumeibun,_tmpSekousya,_tmpTachiaisya,_tmpKoujimei,_tmpSatsueikai,_tmpXAxis,_tmpYAxis,_tmpSatsueikasyo,_tmpSankouzu,_tmpSankouzuTitle,_tmpZyouhouyobi);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query in finally frees cursor resources and
          // returns the pooled query object on every path, including when a column lookup throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every column maps directly to an int or a String, so no type
  // converter class is needed to read or write this entity.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
