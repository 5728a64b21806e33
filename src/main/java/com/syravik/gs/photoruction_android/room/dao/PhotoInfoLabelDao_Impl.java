/*
 * Stores, changes, removes and looks up `PhotoInfoLabel` rows in a Room database, one row per
 * label, keyed by an integer `id` with 21 further text columns. Each public method takes a Kotlin
 * `Continuation` and hands its work to `CoroutinesRoom.execute` as a `Callable`, which is how
 * Kotlin suspend functions look when called from Java. The constructor builds three reusable
 * statement holders once and shares them with the methods. Inserts and updates go through those
 * adapters. Delete borrows the shared statement and returns it when done. The lookup builds a
 * fresh pooled query on each call. Each write runs inside its own explicit transaction, so a
 * failure leaves the table unchanged.
 */
package com.syravik.gs.photoruction_android.room.dao;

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

import com.syravik.gs.photoruction_android.room.entity.PhotoInfoLabel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All state is final and set in the constructor. Each method returns `Object` because
 * `CoroutinesRoom.execute` either returns the callable's result or a coroutine suspension marker,
 * following the Kotlin coroutine calling shape.
 */
public final class PhotoInfoLabelDao_Impl implements PhotoInfoLabelDao {
  /**
   * The database every statement and transaction runs against. All adapters below are bound to
   * this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with the INSERT OR REPLACE statement defined below. Its `insert(List)`
   * call reuses one compiled statement for every row of the list.
   */
  private final EntityInsertionAdapter<PhotoInfoLabel> __insertionAdapterOfPhotoInfoLabel;

  /**
   * Updates whole entities matched by `id`. Its `handle` call binds every column and then runs the
   * UPDATE statement.
   */
  private final EntityDeletionOrUpdateAdapter<PhotoInfoLabel> __updateAdapterOfPhotoInfoLabel;

  /**
   * One compiled DELETE statement shared across calls. It must be borrowed with `acquire` and
   * handed back with `release` around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOne;

  public PhotoInfoLabelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhotoInfoLabel = new EntityInsertionAdapter<PhotoInfoLabel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row whose `id` already exists is deleted and rewritten instead of
        // failing the insert. There are 22 placeholders, and their order is the column order that
        // `bind` relies on.
        return "INSERT OR REPLACE INTO `PhotoInfoLabel` (`id`,`bb_type`,`picture_title`,`picture_type`,`kousyu`,`syubetsu`,`saibetsu`,`satsueidate`,`daibunrui`,`kubunyobi`,`sekoukanrichi`,`setsumeibun`,`sekousya`,`tachiaisya`,`koujimei`,`satsueikai`,`x_axis`,`y_axis`,`satsueikasyo`,`sankouzu`,`sankouzu_title`,`zyouhouyobi`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoInfoLabel value) {
        // The placeholder index is the column's position in the list above. For example, `bb_type`
        // is second, so it binds at 2, and `zyouhouyobi` is twenty-second. Reordering either the
        // SQL or these calls silently shifts values into the wrong columns. Every text field
        // checks for null and binds SQL NULL, so any text column can be stored empty.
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
        // The axis values are held as strings like every other label field. They are bound as
        // text, with no numeric conversion.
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
    this.__updateAdapterOfPhotoInfoLabel = new EntityDeletionOrUpdateAdapter<PhotoInfoLabel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement without applying its changes.
        // There are 23 placeholders: 22 for the SET list, in the same order as the insert, plus
        // one for the WHERE clause.
        return "UPDATE OR ABORT `PhotoInfoLabel` SET `id` = ?,`bb_type` = ?,`picture_title` = ?,`picture_type` = ?,`kousyu` = ?,`syubetsu` = ?,`saibetsu` = ?,`satsueidate` = ?,`daibunrui` = ?,`kubunyobi` = ?,`sekoukanrichi` = ?,`setsumeibun` = ?,`sekousya` = ?,`tachiaisya` = ?,`koujimei` = ?,`satsueikai` = ?,`x_axis` = ?,`y_axis` = ?,`satsueikasyo` = ?,`sankouzu` = ?,`sankouzu_title` = ?,`zyouhouyobi` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoInfoLabel value) {
        // Placeholders 1 to 22 are bound exactly as in the insertion adapter, so both statements
        // write the same column mapping.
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
        // The same `id` fills the WHERE placeholder, so the row is located by its own key and
        // keeps that key. If no row has this `id`, the statement changes nothing and raises no
        // error.
        stmt.bindLong(23, value.getId());
      }
    };
    this.__preparedStmtOfDeleteOne = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes one parameter, the `id` of the row to remove.
        final String _query = "DELETE FROM PhotoInfoLabel WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * All rows of the list are written in one transaction, so either every row is stored or none is.
   * An empty list stores nothing and still commits the transaction.
   */
  @Override
  public Object insertAll(final List<PhotoInfoLabel> photoInfoLabel,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // `setTransactionSuccessful` is reached only when every insert returned. If an insert
        // throws, `endTransaction` in the finally block rolls the whole batch back and the
        // exception propagates to the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPhotoInfoLabel.insert(photoInfoLabel);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateOne(final PhotoInfoLabel photoInfoLabel,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // `handle` returns how many rows were changed, but that count is discarded here. An
          // update of a missing `id` therefore completes normally.
          __updateAdapterOfPhotoInfoLabel.handle(photoInfoLabel);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteOne(final int id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is borrowed and bound before the transaction opens. The finally
        // block releases it after the transaction ends, so it returns for reuse even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOne.acquire();
        int _argIndex = 1;
        // The `int` id is widened to a long for binding. Index 1 is the single `?` in the DELETE
        // text.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // The number of deleted rows is ignored, so deleting an `id` that does not exist is not
          // treated as an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOne.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object findOne(final int id, final Continuation<? super PhotoInfoLabel> continuation) {
    // The query is acquired from Room's pool and bound before the callable runs. It is not
    // released until the finally block inside `call`, so the callable owns it from here on.
    final String _sql = "SELECT * FROM PhotoInfoLabel WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // `false` runs the read without opening a transaction. The cancellation signal is tied to the
    // coroutine, so cancelling the caller can stop the work.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PhotoInfoLabel>() {
      @Override
      public PhotoInfoLabel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column is found by name rather than by position, which makes `SELECT *`
          // independent of the table's column order. If any expected column is missing, the lookup
          // throws before a row is read.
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
          // Only the first matching row is turned into an entity. When no row matches, the method
          // returns null instead of throwing.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            // The key is read with `getInt`, matching the `int` parameter used to search for it.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBbType;
            // Each text column is tested for SQL NULL first, so a stored NULL comes back as a Java
            // null. The same pattern repeats for all 21 text fields.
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
            // The constructor arguments follow the same column order as the INSERT list. The id is
            // first and `zyouhouyobi` is last, so changing the entity's constructor order requires
            // changing this call too.
            _result = new PhotoInfoLabel(_tmpId,_tmpBbType,_tmpPictureTitle,_tmpPictureType,_tmpKousyu,_tmpSyubetsu,_tmpSaibetsu,_tmpSatsueidate,_tmpDaibunrui,_tmpKubunyobi,_tmpSekoukanrichi,_tmpSetsumeibun,_tmpSekousya,_tmpTachiaisya,_tmpKoujimei,_tmpSatsueikai,_tmpXAxis,_tmpYAxis,_tmpSatsueikasyo,_tmpSankouzu,_tmpSankouzuTitle,_tmpZyouhouyobi);
          } else {
            // A null result is delivered through the continuation, so callers must handle a
            // missing label.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query is released in the finally block, so both
          // are freed even if reading a column throws. After `release`, the query object may be
          // reused by another call and must not be touched again.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * No type converters are needed, because every column maps directly to an `int` or a `String`.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
