/*
 * Persists and reads PhotoInfoTmpData rows in a Room-managed SQLite table of 27 columns, mapping
 * each entity property to one column by position when writing and by column name when reading.
 * Writes go through two prepared-statement adapters built once in the constructor: an
 * insert-or-replace for a single entity and an update keyed by id for a list, each wrapped in its
 * own transaction. Reads build a pooled query, bind the argument, walk the cursor and rebuild
 * entities, turning nullable SQL integers back into Integer or Boolean values. updateUserProject
 * runs the interface's default body inside a suspending transaction, so the several calls that
 * body makes commit or roll back together. The RoomDatabase passed to the constructor is shared by
 * every method.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syravik.gs.photoruction_android.data.db.room.entity.PhotoInfoTmpData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoInfoTmpDataDao_Impl implements PhotoInfoTmpDataDao {
  // Database handle used for every statement, transaction and query; both adapters are also bound
  // to this same instance.
  private final RoomDatabase __db;

  // Reusable insert adapter; its SQL and binding order are fixed when the constructor runs and
  // reused for every storeData call.
  private final EntityInsertionAdapter<PhotoInfoTmpData> __insertionAdapterOfPhotoInfoTmpData;

  // Reusable update adapter whose statement matches rows by id; update hands it a whole list at
  // once.
  private final EntityDeletionOrUpdateAdapter<PhotoInfoTmpData> __updateAdapterOfPhotoInfoTmpData;

  // Builds both adapters up front so each call only binds values; the SQL text of each adapter is
  // therefore fixed for the life of this object.
  public PhotoInfoTmpDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The placeholder order in createQuery must match the bind indices below exactly, because
    // values are bound by position, not by name.
    this.__insertionAdapterOfPhotoInfoTmpData = new EntityInsertionAdapter<PhotoInfoTmpData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique key is removed and the new row written
        // in its place, so storeData acts as an upsert rather than failing on an existing id.
        return "INSERT OR REPLACE INTO `PhotoInfoTmpData` (`id`,`projectId`,`projectName`,`photoTitle`,`photoKubun`,`kousyu`,`syubetsu`,`saibetsu`,`daibunrui`,`kubunyobi`,`sekoukanrichi`,`setsumeibun`,`koujimei`,`satsueikai`,`xtoori`,`ytoori`,`satsueikasyo`,`sankouzuTitle`,`zyouhouyobi`,`sekousya`,`tachiaisya`,`dateFormat`,`selectedHistoryPosition`,`isSelectedHistory`,`isRefBitmapChanged`,`changeBlackboardInformationScrollY`,`shootingDateShownFlag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the 27 entity values to placeholders 1 to 27 in column order; a null property
      // becomes SQL NULL instead of a string.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PhotoInfoTmpData entity) {
        // Each nullable String property takes this same shape: null binds NULL, otherwise the text
        // is bound as is, with no trimming or defaulting.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getProjectId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProjectId());
        }
        if (entity.getProjectName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProjectName());
        }
        if (entity.getPhotoTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPhotoTitle());
        }
        if (entity.getPhotoKubun() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPhotoKubun());
        }
        if (entity.getKousyu() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getKousyu());
        }
        if (entity.getSyubetsu() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSyubetsu());
        }
        if (entity.getSaibetsu() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSaibetsu());
        }
        if (entity.getDaibunrui() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDaibunrui());
        }
        if (entity.getKubunyobi() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getKubunyobi());
        }
        if (entity.getSekoukanrichi() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSekoukanrichi());
        }
        if (entity.getSetsumeibun() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSetsumeibun());
        }
        if (entity.getKoujimei() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getKoujimei());
        }
        if (entity.getSatsueikai() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getSatsueikai());
        }
        if (entity.getXtoori() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getXtoori());
        }
        if (entity.getYtoori() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getYtoori());
        }
        if (entity.getSatsueikasyo() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getSatsueikasyo());
        }
        if (entity.getSankouzuTitle() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getSankouzuTitle());
        }
        if (entity.getZyouhouyobi() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getZyouhouyobi());
        }
        if (entity.getSekousya() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getSekousya());
        }
        if (entity.getTachiaisya() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getTachiaisya());
        }
        // dateFormat is bound with no null branch, so the getter yields a primitive int and the
        // column always receives a number.
        statement.bindLong(22, entity.getDateFormat());
        // Nullable integer: a null position is stored as NULL, which the readers turn back into a
        // null Integer rather than 0.
        if (entity.getSelectedHistoryPosition() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getSelectedHistoryPosition());
        }
        // Nullable Boolean becomes one of three states: null to NULL, true to 1, false to 0, so
        // "unknown" stays apart from false when read back.
        final Integer _tmp = entity.isSelectedHistory() == null ? null : (entity.isSelectedHistory() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp);
        }
        // Same three-state mapping as column 24, for isRefBitmapChanged.
        final Integer _tmp_1 = entity.isRefBitmapChanged() == null ? null : (entity.isRefBitmapChanged() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, _tmp_1);
        }
        // Nullable Integer scroll offset; NULL and 0 stay distinct on disk.
        if (entity.getChangeBlackboardInformationScrollY() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getChangeBlackboardInformationScrollY());
        }
        // Primitive boolean, so this column is always 1 or 0 and is never NULL.
        final int _tmp_2 = entity.getShootingDateShownFlag() ? 1 : 0;
        statement.bindLong(27, _tmp_2);
      }
    };
    // Update adapter: binds the same 27 values as the insert plus the id once more for the WHERE
    // clause.
    this.__updateAdapterOfPhotoInfoTmpData = new EntityDeletionOrUpdateAdapter<PhotoInfoTmpData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation throw instead of skipping the row; a row whose id
        // matches nothing is simply left untouched and no error is raised.
        return "UPDATE OR ABORT `PhotoInfoTmpData` SET `id` = ?,`projectId` = ?,`projectName` = ?,`photoTitle` = ?,`photoKubun` = ?,`kousyu` = ?,`syubetsu` = ?,`saibetsu` = ?,`daibunrui` = ?,`kubunyobi` = ?,`sekoukanrichi` = ?,`setsumeibun` = ?,`koujimei` = ?,`satsueikai` = ?,`xtoori` = ?,`ytoori` = ?,`satsueikasyo` = ?,`sankouzuTitle` = ?,`zyouhouyobi` = ?,`sekousya` = ?,`tachiaisya` = ?,`dateFormat` = ?,`selectedHistoryPosition` = ?,`isSelectedHistory` = ?,`isRefBitmapChanged` = ?,`changeBlackboardInformationScrollY` = ?,`shootingDateShownFlag` = ? WHERE `id` = ?";
      }

      // Placeholders 1 to 27 follow the insert's column order; placeholder 28 is the WHERE key.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PhotoInfoTmpData entity) {
        // SET `id` receives the entity's own id, the same value used in WHERE, so an update never
        // moves a row to a different key.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getProjectId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProjectId());
        }
        if (entity.getProjectName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProjectName());
        }
        if (entity.getPhotoTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPhotoTitle());
        }
        if (entity.getPhotoKubun() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPhotoKubun());
        }
        if (entity.getKousyu() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getKousyu());
        }
        if (entity.getSyubetsu() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSyubetsu());
        }
        if (entity.getSaibetsu() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSaibetsu());
        }
        if (entity.getDaibunrui() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDaibunrui());
        }
        if (entity.getKubunyobi() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getKubunyobi());
        }
        if (entity.getSekoukanrichi() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSekoukanrichi());
        }
        if (entity.getSetsumeibun() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSetsumeibun());
        }
        if (entity.getKoujimei() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getKoujimei());
        }
        if (entity.getSatsueikai() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getSatsueikai());
        }
        if (entity.getXtoori() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getXtoori());
        }
        if (entity.getYtoori() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getYtoori());
        }
        if (entity.getSatsueikasyo() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getSatsueikasyo());
        }
        if (entity.getSankouzuTitle() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getSankouzuTitle());
        }
        if (entity.getZyouhouyobi() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getZyouhouyobi());
        }
        if (entity.getSekousya() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getSekousya());
        }
        if (entity.getTachiaisya() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getTachiaisya());
        }
        // Written unconditionally as a number, matching the insert binding for this primitive
        // column.
        statement.bindLong(22, entity.getDateFormat());
        if (entity.getSelectedHistoryPosition() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getSelectedHistoryPosition());
        }
        // Three-state Boolean encoding kept identical to the insert side so both write paths store
        // the same values.
        final Integer _tmp = entity.isSelectedHistory() == null ? null : (entity.isSelectedHistory() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp);
        }
        final Integer _tmp_1 = entity.isRefBitmapChanged() == null ? null : (entity.isRefBitmapChanged() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, _tmp_1);
        }
        if (entity.getChangeBlackboardInformationScrollY() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getChangeBlackboardInformationScrollY());
        }
        // Always 1 or 0, as in the insert.
        final int _tmp_2 = entity.getShootingDateShownFlag() ? 1 : 0;
        statement.bindLong(27, _tmp_2);
        // Binds the WHERE key; a null id binds NULL, and since `id = NULL` is never true in SQL,
        // such an entity updates no row.
        if (entity.getId() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getId());
        }
      }
    };
  }

  // Inserts or replaces one entity inside its own transaction; on success the write is committed,
  // and if insert throws, the transaction ends without being marked successful and nothing is
  // kept.
  @Override
  @SuppressWarnings("unchecked")
  public void storeData(final PhotoInfoTmpData photoInfoTmpData) {
    // Room check that throws if this blocking call comes from a coroutine context inherited from a
    // suspending transaction; it runs before the transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhotoInfoTmpData.insert(photoInfoTmpData);
      // Marking success must come after the insert and before endTransaction; without it,
      // endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing only if setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  // Updates every entity in the list inside one transaction, so either all matching rows change
  // or, if any statement throws, none do.
  @Override
  @SuppressWarnings("unchecked")
  public void update(final List<PhotoInfoTmpData> photoInfoTmpDataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update statement once per list element; the affected-row count it returns is
      // discarded, so callers cannot tell whether any id matched. An empty list commits an empty
      // transaction.
      __updateAdapterOfPhotoInfoTmpData.handleMultiple(photoInfoTmpDataList);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction even when an update aborts, which rolls back rows already updated
      // earlier in the same list.
      __db.endTransaction();
    }
  }

  // Suspending entry point: the Continuation parameter carries the caller's coroutine, and the
  // returned Object is the suspend result.
  @Override
  public Object updateUserProject(final String userId, final String sekousya,
      final String tachiaisya, final Continuation<? super Unit> $completion) {
    // withTransaction opens a suspending transaction and then runs the interface's default
    // implementation, passing this object as the receiver, so each DAO call made by that body
    // joins the same transaction and commits only if the whole body completes.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> PhotoInfoTmpDataDao.DefaultImpls.updateUserProject(PhotoInfoTmpDataDao_Impl.this, userId, sekousya, tachiaisya, __cont), $completion);
  }

  // Looks up one entity by exact id; returns null when no row matches.
  @Override
  public PhotoInfoTmpData findOne(final String id) {
    // Plain equality on id; with a null argument the comparison is never true in SQL, so
    // findOne(null) returns null.
    final String _sql = "SELECT * FROM PhotoInfoTmpData WHERE id = ?";
    // Borrows a pooled query object with room for one argument; it must be released after the
    // cursor is closed, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal; the cursor is
    // read here and closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read; a missing column throws
      // here, so a schema mismatch fails before any entity is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
      final int _cursorIndexOfPhotoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "photoTitle");
      final int _cursorIndexOfPhotoKubun = CursorUtil.getColumnIndexOrThrow(_cursor, "photoKubun");
      final int _cursorIndexOfKousyu = CursorUtil.getColumnIndexOrThrow(_cursor, "kousyu");
      final int _cursorIndexOfSyubetsu = CursorUtil.getColumnIndexOrThrow(_cursor, "syubetsu");
      final int _cursorIndexOfSaibetsu = CursorUtil.getColumnIndexOrThrow(_cursor, "saibetsu");
      final int _cursorIndexOfDaibunrui = CursorUtil.getColumnIndexOrThrow(_cursor, "daibunrui");
      final int _cursorIndexOfKubunyobi = CursorUtil.getColumnIndexOrThrow(_cursor, "kubunyobi");
      final int _cursorIndexOfSekoukanrichi = CursorUtil.getColumnIndexOrThrow(_cursor, "sekoukanrichi");
      final int _cursorIndexOfSetsumeibun = CursorUtil.getColumnIndexOrThrow(_cursor, "setsumeibun");
      final int _cursorIndexOfKoujimei = CursorUtil.getColumnIndexOrThrow(_cursor, "koujimei");
      final int _cursorIndexOfSatsueikai = CursorUtil.getColumnIndexOrThrow(_cursor, "satsueikai");
      final int _cursorIndexOfXtoori = CursorUtil.getColumnIndexOrThrow(_cursor, "xtoori");
      final int _cursorIndexOfYtoori = CursorUtil.getColumnIndexOrThrow(_cursor, "ytoori");
      final int _cursorIndexOfSatsueikasyo = CursorUtil.getColumnIndexOrThrow(_cursor, "satsueikasyo");
      final int _cursorIndexOfSankouzuTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sankouzuTitle");
      final int _cursorIndexOfZyouhouyobi = CursorUtil.getColumnIndexOrThrow(_cursor, "zyouhouyobi");
      final int _cursorIndexOfSekousya = CursorUtil.getColumnIndexOrThrow(_cursor, "sekousya");
      final int _cursorIndexOfTachiaisya = CursorUtil.getColumnIndexOrThrow(_cursor, "tachiaisya");
      final int _cursorIndexOfDateFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFormat");
      final int _cursorIndexOfSelectedHistoryPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedHistoryPosition");
      final int _cursorIndexOfIsSelectedHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectedHistory");
      final int _cursorIndexOfIsRefBitmapChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "isRefBitmapChanged");
      final int _cursorIndexOfChangeBlackboardInformationScrollY = CursorUtil.getColumnIndexOrThrow(_cursor, "changeBlackboardInformationScrollY");
      final int _cursorIndexOfShootingDateShownFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "shootingDateShownFlag");
      final PhotoInfoTmpData _result;
      // Only the first matching row is used; any further rows are ignored, and an empty result
      // falls through to null.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        // For text columns, SQL NULL gives a null String; otherwise the stored text is read
        // unchanged.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        final String _tmpProjectName;
        if (_cursor.isNull(_cursorIndexOfProjectName)) {
          _tmpProjectName = null;
        } else {
          _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
        }
        final String _tmpPhotoTitle;
        if (_cursor.isNull(_cursorIndexOfPhotoTitle)) {
          _tmpPhotoTitle = null;
        } else {
          _tmpPhotoTitle = _cursor.getString(_cursorIndexOfPhotoTitle);
        }
        final String _tmpPhotoKubun;
        if (_cursor.isNull(_cursorIndexOfPhotoKubun)) {
          _tmpPhotoKubun = null;
        } else {
          _tmpPhotoKubun = _cursor.getString(_cursorIndexOfPhotoKubun);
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
        final String _tmpXtoori;
        if (_cursor.isNull(_cursorIndexOfXtoori)) {
          _tmpXtoori = null;
        } else {
          _tmpXtoori = _cursor.getString(_cursorIndexOfXtoori);
        }
        final String _tmpYtoori;
        if (_cursor.isNull(_cursorIndexOfYtoori)) {
          _tmpYtoori = null;
        } else {
          _tmpYtoori = _cursor.getString(_cursorIndexOfYtoori);
        }
        final String _tmpSatsueikasyo;
        if (_cursor.isNull(_cursorIndexOfSatsueikasyo)) {
          _tmpSatsueikasyo = null;
        } else {
          _tmpSatsueikasyo = _cursor.getString(_cursorIndexOfSatsueikasyo);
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
        final int _tmpDateFormat;
        // getInt on a NULL value yields 0, so a NULL dateFormat would come back as 0 rather than
        // null.
        _tmpDateFormat = _cursor.getInt(_cursorIndexOfDateFormat);
        final Integer _tmpSelectedHistoryPosition;
        // Nullable position: NULL stays null, so "no position" differs from position 0.
        if (_cursor.isNull(_cursorIndexOfSelectedHistoryPosition)) {
          _tmpSelectedHistoryPosition = null;
        } else {
          _tmpSelectedHistoryPosition = _cursor.getInt(_cursorIndexOfSelectedHistoryPosition);
        }
        final Boolean _tmpIsSelectedHistory;
        final Integer _tmp;
        // Reads the stored integer first, keeping NULL as null, then turns it into a Boolean in
        // the next step.
        if (_cursor.isNull(_cursorIndexOfIsSelectedHistory)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsSelectedHistory);
        }
        if (_tmp == null) {
          _tmpIsSelectedHistory = null;
        } else {
          // Any nonzero value reads as true, not just 1; a stored 2 gives true, 0 gives false,
          // NULL gives null.
          _tmpIsSelectedHistory = _tmp != 0;
        }
        final Boolean _tmpIsRefBitmapChanged;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsRefBitmapChanged)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRefBitmapChanged);
        }
        // Same three-state decoding as isSelectedHistory.
        if (_tmp_1 == null) {
          _tmpIsRefBitmapChanged = null;
        } else {
          _tmpIsRefBitmapChanged = _tmp_1 != 0;
        }
        final Integer _tmpChangeBlackboardInformationScrollY;
        // NULL scroll offset stays null, so it is not confused with a scroll of 0.
        if (_cursor.isNull(_cursorIndexOfChangeBlackboardInformationScrollY)) {
          _tmpChangeBlackboardInformationScrollY = null;
        } else {
          _tmpChangeBlackboardInformationScrollY = _cursor.getInt(_cursorIndexOfChangeBlackboardInformationScrollY);
        }
        final boolean _tmpShootingDateShownFlag;
        final int _tmp_2;
        // Read with getInt and no NULL check, so NULL would become 0 and then false.
        _tmp_2 = _cursor.getInt(_cursorIndexOfShootingDateShownFlag);
        _tmpShootingDateShownFlag = _tmp_2 != 0;
        // Constructor arguments follow the table's column order; reordering fields in the entity
        // constructor would require this call to change with it.
        _result = new PhotoInfoTmpData(_tmpId,_tmpProjectId,_tmpProjectName,_tmpPhotoTitle,_tmpPhotoKubun,_tmpKousyu,_tmpSyubetsu,_tmpSaibetsu,_tmpDaibunrui,_tmpKubunyobi,_tmpSekoukanrichi,_tmpSetsumeibun,_tmpKoujimei,_tmpSatsueikai,_tmpXtoori,_tmpYtoori,_tmpSatsueikasyo,_tmpSankouzuTitle,_tmpZyouhouyobi,_tmpSekousya,_tmpTachiaisya,_tmpDateFormat,_tmpSelectedHistoryPosition,_tmpIsSelectedHistory,_tmpIsRefBitmapChanged,_tmpChangeBlackboardInformationScrollY,_tmpShootingDateShownFlag);
      } else {
        // No matching row: callers must handle a null result.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor before releasing the query, so the pooled statement is never handed back
      // while still in use.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose id, after its first '-', equals userId; an empty list when nothing
  // matches, never null.
  @Override
  public List<PhotoInfoTmpData> findUserProject(final String userId) {
    // SUBSTR from one past the first '-' keeps the tail of the id. For id "abc-xyz", INSTR gives 4
    // and SUBSTR from 5 gives "xyz". For "a-b-c" it gives "b-c", since only the first '-' counts.
    // With no '-', INSTR gives 0 and SUBSTR from 1 keeps the whole id, so such a row matches only
    // when the whole id equals userId.
    final String _sql = "SELECT * FROM PhotoInfoTmpData WHERE SUBSTR(id, INSTR(id, '-') + 1) = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL; equality with NULL is never true, so the result is an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Same blocking-call check as the other read, done before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once and reused for every row in the loop below.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
      final int _cursorIndexOfPhotoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "photoTitle");
      final int _cursorIndexOfPhotoKubun = CursorUtil.getColumnIndexOrThrow(_cursor, "photoKubun");
      final int _cursorIndexOfKousyu = CursorUtil.getColumnIndexOrThrow(_cursor, "kousyu");
      final int _cursorIndexOfSyubetsu = CursorUtil.getColumnIndexOrThrow(_cursor, "syubetsu");
      final int _cursorIndexOfSaibetsu = CursorUtil.getColumnIndexOrThrow(_cursor, "saibetsu");
      final int _cursorIndexOfDaibunrui = CursorUtil.getColumnIndexOrThrow(_cursor, "daibunrui");
      final int _cursorIndexOfKubunyobi = CursorUtil.getColumnIndexOrThrow(_cursor, "kubunyobi");
      final int _cursorIndexOfSekoukanrichi = CursorUtil.getColumnIndexOrThrow(_cursor, "sekoukanrichi");
      final int _cursorIndexOfSetsumeibun = CursorUtil.getColumnIndexOrThrow(_cursor, "setsumeibun");
      final int _cursorIndexOfKoujimei = CursorUtil.getColumnIndexOrThrow(_cursor, "koujimei");
      final int _cursorIndexOfSatsueikai = CursorUtil.getColumnIndexOrThrow(_cursor, "satsueikai");
      final int _cursorIndexOfXtoori = CursorUtil.getColumnIndexOrThrow(_cursor, "xtoori");
      final int _cursorIndexOfYtoori = CursorUtil.getColumnIndexOrThrow(_cursor, "ytoori");
      final int _cursorIndexOfSatsueikasyo = CursorUtil.getColumnIndexOrThrow(_cursor, "satsueikasyo");
      final int _cursorIndexOfSankouzuTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sankouzuTitle");
      final int _cursorIndexOfZyouhouyobi = CursorUtil.getColumnIndexOrThrow(_cursor, "zyouhouyobi");
      final int _cursorIndexOfSekousya = CursorUtil.getColumnIndexOrThrow(_cursor, "sekousya");
      final int _cursorIndexOfTachiaisya = CursorUtil.getColumnIndexOrThrow(_cursor, "tachiaisya");
      final int _cursorIndexOfDateFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFormat");
      final int _cursorIndexOfSelectedHistoryPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedHistoryPosition");
      final int _cursorIndexOfIsSelectedHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectedHistory");
      final int _cursorIndexOfIsRefBitmapChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "isRefBitmapChanged");
      final int _cursorIndexOfChangeBlackboardInformationScrollY = CursorUtil.getColumnIndexOrThrow(_cursor, "changeBlackboardInformationScrollY");
      final int _cursorIndexOfShootingDateShownFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "shootingDateShownFlag");
      // Presized to the row count so adding rows does not grow the list; with zero rows it stays
      // empty.
      final List<PhotoInfoTmpData> _result = new ArrayList<PhotoInfoTmpData>(_cursor.getCount());
      // moveToNext starts before the first row, so every matching row is visited once, in the
      // order the query returns them.
      while (_cursor.moveToNext()) {
        final PhotoInfoTmpData _item;
        final String _tmpId;
        // Per-row decoding follows the same NULL rules as findOne: NULL text gives null, nullable
        // integers give null, NULL in dateFormat or shootingDateShownFlag gives 0 or false.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        final String _tmpProjectName;
        if (_cursor.isNull(_cursorIndexOfProjectName)) {
          _tmpProjectName = null;
        } else {
          _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
        }
        final String _tmpPhotoTitle;
        if (_cursor.isNull(_cursorIndexOfPhotoTitle)) {
          _tmpPhotoTitle = null;
        } else {
          _tmpPhotoTitle = _cursor.getString(_cursorIndexOfPhotoTitle);
        }
        final String _tmpPhotoKubun;
        if (_cursor.isNull(_cursorIndexOfPhotoKubun)) {
          _tmpPhotoKubun = null;
        } else {
          _tmpPhotoKubun = _cursor.getString(_cursorIndexOfPhotoKubun);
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
        final String _tmpXtoori;
        if (_cursor.isNull(_cursorIndexOfXtoori)) {
          _tmpXtoori = null;
        } else {
          _tmpXtoori = _cursor.getString(_cursorIndexOfXtoori);
        }
        final String _tmpYtoori;
        if (_cursor.isNull(_cursorIndexOfYtoori)) {
          _tmpYtoori = null;
        } else {
          _tmpYtoori = _cursor.getString(_cursorIndexOfYtoori);
        }
        final String _tmpSatsueikasyo;
        if (_cursor.isNull(_cursorIndexOfSatsueikasyo)) {
          _tmpSatsueikasyo = null;
        } else {
          _tmpSatsueikasyo = _cursor.getString(_cursorIndexOfSatsueikasyo);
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
        final int _tmpDateFormat;
        // Same caveat as in findOne: NULL here reads as 0.
        _tmpDateFormat = _cursor.getInt(_cursorIndexOfDateFormat);
        final Integer _tmpSelectedHistoryPosition;
        if (_cursor.isNull(_cursorIndexOfSelectedHistoryPosition)) {
          _tmpSelectedHistoryPosition = null;
        } else {
          _tmpSelectedHistoryPosition = _cursor.getInt(_cursorIndexOfSelectedHistoryPosition);
        }
        final Boolean _tmpIsSelectedHistory;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsSelectedHistory)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsSelectedHistory);
        }
        if (_tmp == null) {
          _tmpIsSelectedHistory = null;
        } else {
          // Any nonzero stored value decodes to true.
          _tmpIsSelectedHistory = _tmp != 0;
        }
        final Boolean _tmpIsRefBitmapChanged;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsRefBitmapChanged)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRefBitmapChanged);
        }
        if (_tmp_1 == null) {
          _tmpIsRefBitmapChanged = null;
        } else {
          _tmpIsRefBitmapChanged = _tmp_1 != 0;
        }
        final Integer _tmpChangeBlackboardInformationScrollY;
        if (_cursor.isNull(_cursorIndexOfChangeBlackboardInformationScrollY)) {
          _tmpChangeBlackboardInformationScrollY = null;
        } else {
          _tmpChangeBlackboardInformationScrollY = _cursor.getInt(_cursorIndexOfChangeBlackboardInformationScrollY);
        }
        final boolean _tmpShootingDateShownFlag;
        final int _tmp_2;
        // NULL in this column reads as 0, so the flag becomes false.
        _tmp_2 = _cursor.getInt(_cursorIndexOfShootingDateShownFlag);
        _tmpShootingDateShownFlag = _tmp_2 != 0;
        // A new entity is built for each row; no instance is reused across iterations.
        _item = new PhotoInfoTmpData(_tmpId,_tmpProjectId,_tmpProjectName,_tmpPhotoTitle,_tmpPhotoKubun,_tmpKousyu,_tmpSyubetsu,_tmpSaibetsu,_tmpDaibunrui,_tmpKubunyobi,_tmpSekoukanrichi,_tmpSetsumeibun,_tmpKoujimei,_tmpSatsueikai,_tmpXtoori,_tmpYtoori,_tmpSatsueikasyo,_tmpSankouzuTitle,_tmpZyouhouyobi,_tmpSekousya,_tmpTachiaisya,_tmpDateFormat,_tmpSelectedHistoryPosition,_tmpIsSelectedHistory,_tmpIsRefBitmapChanged,_tmpChangeBlackboardInformationScrollY,_tmpShootingDateShownFlag);
        _result.add(_item);
      }
      // Returned list holds every matching row.
      return _result;
    } finally {
      // Cursor closed and pooled query released on both normal return and exception.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty list: this DAO needs no type converters, since every column maps directly to text or
  // integer storage.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
