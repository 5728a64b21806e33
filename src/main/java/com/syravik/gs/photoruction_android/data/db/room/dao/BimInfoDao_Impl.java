/*
 * Stores, reads and deletes BimInfo objects as rows of the SQLite table BimInfo through Room, with
 * one object field per column. The constructor builds one prepared adapter per kind of write once,
 * and every later call reuses them on the same RoomDatabase. The three insert adapters differ only
 * in what happens when a row with the same id already exists: ABORT, IGNORE or REPLACE. Suspending
 * methods hand a Callable to CoroutinesRoom.execute, while blocking methods first assert they are
 * not inside a suspending transaction. Each write except insertOrUpdate runs in its own
 * transaction that commits only if every statement succeeds.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syravik.gs.photoruction_android.data.db.room.entity.BimInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The unchecked and deprecation warnings are suppressed for the class as a whole, so new code
 * added here will not show those warnings either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BimInfoDao_Impl implements BimInfoDao {
  // Single database handle that every adapter, statement and query in this class is bound to.
  // Transactions begin and end on it, so all writes made through one instance share its connection
  // and locking.
  private final RoomDatabase __db;

  // Conflict mode ABORT: if an id in the list already exists, SQLite throws. The thrown exception
  // skips setTransactionSuccessful in insert, so endTransaction rolls back the rows of that list
  // that were inserted before the clash.
  private final EntityInsertionAdapter<BimInfo> __insertionAdapterOfBimInfo;

  // Conflict mode IGNORE: a row whose id already exists is skipped without error and the rest of
  // the list is still inserted. For example, inserting ids 1, 2 and 3 when 2 is stored adds only 1
  // and 3, and the stored 2 keeps its old values.
  private final EntityInsertionAdapter<BimInfo> __insertionAdapterOfBimInfo_1;

  // Conflict mode REPLACE: an existing row with the same id is removed and the new values are
  // written in its place. insertData and insertIfConflict both use this adapter, once for a list
  // and once for a single object.
  private final EntityInsertionAdapter<BimInfo> __insertionAdapterOfBimInfo_2;

  // Deletes by id only. None of the other fields of the passed object take part in the match.
  private final EntityDeletionOrUpdateAdapter<BimInfo> __deletionAdapterOfBimInfo;

  // Overwrites all fifteen columns of the row whose id matches. It uses ABORT, so a constraint
  // failure throws instead of being skipped.
  private final EntityDeletionOrUpdateAdapter<BimInfo> __updateAdapterOfBimInfo;

  // One compiled DELETE statement shared across calls. It has to be taken with acquire and handed
  // back with release so that later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // All adapters are built here before any DAO method can run. Each one compiles its SQL lazily
  // from createQuery.
  public BimInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBimInfo = new EntityInsertionAdapter<BimInfo>(__db) {
      @Override
      public String createQuery() {
        // The column list and the fifteen placeholders must stay in the same order as the bind
        // indices below. Adding a column means changing this string, the bind method and the
        // cursor mapping in both queries.
        return "INSERT OR ABORT INTO `BimInfo` (`id`,`project_id`,`user_id`,`title`,`original_name`,`extension`,`file`,`forge_urn`,`viewer_docs`,`status`,`progress`,`created_at`,`updated_at`,`thumbnail`,`statusDownload`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BimInfo value) {
        // The int getters are bound directly with bindLong. The String getters are checked first,
        // because bindString is only ever given a non-null value and a null field is stored as SQL
        // NULL instead.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getProject_id());
        statement.bindLong(3, value.getUser_id());
        // The column at index 4 is `title`, but its value comes from getName. The read queries map
        // it back with the "title" column index into the same constructor slot.
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
        if (value.getOriginal_name() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getOriginal_name());
        }
        if (value.getExtension() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getExtension());
        }
        if (value.getFile() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getFile());
        }
        if (value.getForge_urn() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getForge_urn());
        }
        if (value.getViewer_docs() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getViewer_docs());
        }
        statement.bindLong(10, value.getStatus());
        statement.bindLong(11, value.getProgress());
        if (value.getCreated_at() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getUpdated_at());
        }
        if (value.getThumbnail() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getThumbnail());
        }
        // The last column, statusDownload, is an int and is always bound, so it is never NULL in
        // rows written here.
        statement.bindLong(15, value.getStatusDownload());
      }
    };
    this.__insertionAdapterOfBimInfo_1 = new EntityInsertionAdapter<BimInfo>(__db) {
      @Override
      public String createQuery() {
        // Same columns and binding as the ABORT adapter. Only the conflict clause differs, so a
        // change to the columns must be made in all three insert adapters.
        return "INSERT OR IGNORE INTO `BimInfo` (`id`,`project_id`,`user_id`,`title`,`original_name`,`extension`,`file`,`forge_urn`,`viewer_docs`,`status`,`progress`,`created_at`,`updated_at`,`thumbnail`,`statusDownload`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BimInfo value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getProject_id());
        statement.bindLong(3, value.getUser_id());
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
        if (value.getOriginal_name() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getOriginal_name());
        }
        if (value.getExtension() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getExtension());
        }
        if (value.getFile() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getFile());
        }
        if (value.getForge_urn() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getForge_urn());
        }
        if (value.getViewer_docs() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getViewer_docs());
        }
        statement.bindLong(10, value.getStatus());
        statement.bindLong(11, value.getProgress());
        if (value.getCreated_at() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getUpdated_at());
        }
        if (value.getThumbnail() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getThumbnail());
        }
        statement.bindLong(15, value.getStatusDownload());
      }
    };
    this.__insertionAdapterOfBimInfo_2 = new EntityInsertionAdapter<BimInfo>(__db) {
      @Override
      public String createQuery() {
        // REPLACE deletes the row that clashes and inserts a new one. Columns not in this list
        // would not keep old values, but the list covers every column the mapping reads.
        return "INSERT OR REPLACE INTO `BimInfo` (`id`,`project_id`,`user_id`,`title`,`original_name`,`extension`,`file`,`forge_urn`,`viewer_docs`,`status`,`progress`,`created_at`,`updated_at`,`thumbnail`,`statusDownload`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BimInfo value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getProject_id());
        statement.bindLong(3, value.getUser_id());
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
        if (value.getOriginal_name() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getOriginal_name());
        }
        if (value.getExtension() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getExtension());
        }
        if (value.getFile() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getFile());
        }
        if (value.getForge_urn() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getForge_urn());
        }
        if (value.getViewer_docs() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getViewer_docs());
        }
        statement.bindLong(10, value.getStatus());
        statement.bindLong(11, value.getProgress());
        if (value.getCreated_at() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getUpdated_at());
        }
        if (value.getThumbnail() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getThumbnail());
        }
        statement.bindLong(15, value.getStatusDownload());
      }
    };
    this.__deletionAdapterOfBimInfo = new EntityDeletionOrUpdateAdapter<BimInfo>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound. Passing an object whose id matches no row deletes nothing and
        // raises no error.
        return "DELETE FROM `BimInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BimInfo value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBimInfo = new EntityDeletionOrUpdateAdapter<BimInfo>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders: fifteen for the SET list and one for the WHERE id. The id is also
        // rewritten in SET, but with the same value that the WHERE clause matches, so the row
        // keeps its key.
        return "UPDATE OR ABORT `BimInfo` SET `id` = ?,`project_id` = ?,`user_id` = ?,`title` = ?,`original_name` = ?,`extension` = ?,`file` = ?,`forge_urn` = ?,`viewer_docs` = ?,`status` = ?,`progress` = ?,`created_at` = ?,`updated_at` = ?,`thumbnail` = ?,`statusDownload` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BimInfo value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getProject_id());
        statement.bindLong(3, value.getUser_id());
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
        if (value.getOriginal_name() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getOriginal_name());
        }
        if (value.getExtension() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getExtension());
        }
        if (value.getFile() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getFile());
        }
        if (value.getForge_urn() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getForge_urn());
        }
        if (value.getViewer_docs() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getViewer_docs());
        }
        statement.bindLong(10, value.getStatus());
        statement.bindLong(11, value.getProgress());
        if (value.getCreated_at() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getUpdated_at());
        }
        if (value.getThumbnail() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getThumbnail());
        }
        statement.bindLong(15, value.getStatusDownload());
        // Index 16 feeds the WHERE clause. Because it is the same getId value as index 1, an
        // object whose id is not stored updates zero rows.
        statement.bindLong(16, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM BimInfo";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<BimInfo> bimInfo, Continuation<? super Unit> $completion) {
    // The second argument, true, makes Room run the Callable on its transaction executor. The
    // method suspends until the callable returns and then yields Unit to the Kotlin caller through
    // $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list goes into one transaction, so with the ABORT adapter a single duplicate
        // id makes the entire batch roll back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBimInfo.insert(bimInfo);
          // This line is reached only after every row is inserted. If it is skipped because of an
          // exception, endTransaction in finally rolls back instead of committing.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking batch insert with IGNORE: rows with ids already stored stay unchanged, and the call
  // returns nothing to say which rows were skipped.
  @Override
  public void insertAll(final List<BimInfo> bimInfo) {
    // Throws if called from inside a suspending Room transaction, where a blocking call could
    // deadlock or run outside that transaction. Callers must therefore use it from ordinary
    // threads, off the main thread unless the database allows main-thread queries.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBimInfo_1.insert(bimInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking batch insert with REPLACE: incoming rows win over stored rows with the same id. The
  // whole list commits together or not at all.
  @Override
  public void insertData(final List<BimInfo> bimInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBimInfo_2.insert(bimInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending single-object insert through the REPLACE adapter, so on a clashing id the stored
  // row is overwritten rather than kept.
  @Override
  public Object insertIfConflict(final BimInfo bimInfo,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBimInfo_2.insert(bimInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending delete matched only on bimInfo's id. The number of deleted rows that handle returns
  // is dropped, so callers cannot tell whether a row existed.
  @Override
  public Object delete(final BimInfo bimInfo, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfBimInfo.handle(bimInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending update through the ABORT adapter. A missing id updates nothing silently, while a
  // constraint violation throws and rolls back.
  @Override
  public Object update(final BimInfo bimInfo, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfBimInfo.handle(bimInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking wipe of the table. Like the other blocking writes, it must not be called from inside
  // a suspending transaction.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released only after the
    // transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released in finally, so it goes back to the shared slot even when the
      // delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Suspending read of every row, newest first by created_at. An empty table gives an empty list,
  // not null.
  @Override
  public Object getListBim(final Continuation<? super List<BimInfo>> $completion) {
    // created_at is compared as text because it is bound with bindString, so the order is
    // lexicographic. For example, "9" sorts above "10". In SQLite NULL is the smallest value, so
    // with desc, rows with a NULL created_at come last.
    final String _sql = "Select * from BimInfo Order by created_at desc";
    // The 0 is the number of bind arguments, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets Room abort the running query when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read is not wrapped in a transaction. The Callable runs on Room's query
    // executor instead.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BimInfo>>() {
      @Override
      public List<BimInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop, so the mapping does not
          // depend on the column order that SELECT * returns. A missing column throws here before
          // any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfOriginalName = CursorUtil.getColumnIndexOrThrow(_cursor, "original_name");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfForgeUrn = CursorUtil.getColumnIndexOrThrow(_cursor, "forge_urn");
          final int _cursorIndexOfViewerDocs = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_docs");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfStatusDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDownload");
          // The list is sized to the cursor's row count up front, so adding rows never grows it.
          final List<BimInfo> _result = new ArrayList<BimInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BimInfo _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpProject_id;
            _tmpProject_id = _cursor.getInt(_cursorIndexOfProjectId);
            final int _tmpUser_id;
            _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpName;
            // Nullable text columns are checked with isNull so that a stored NULL comes back as
            // Java null and round-trips with the bindNull calls on insert.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpOriginal_name;
            if (_cursor.isNull(_cursorIndexOfOriginalName)) {
              _tmpOriginal_name = null;
            } else {
              _tmpOriginal_name = _cursor.getString(_cursorIndexOfOriginalName);
            }
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            final String _tmpFile;
            if (_cursor.isNull(_cursorIndexOfFile)) {
              _tmpFile = null;
            } else {
              _tmpFile = _cursor.getString(_cursorIndexOfFile);
            }
            final String _tmpForge_urn;
            if (_cursor.isNull(_cursorIndexOfForgeUrn)) {
              _tmpForge_urn = null;
            } else {
              _tmpForge_urn = _cursor.getString(_cursorIndexOfForgeUrn);
            }
            final String _tmpViewer_docs;
            if (_cursor.isNull(_cursorIndexOfViewerDocs)) {
              _tmpViewer_docs = null;
            } else {
              _tmpViewer_docs = _cursor.getString(_cursorIndexOfViewerDocs);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final int _tmpStatusDownload;
            _tmpStatusDownload = _cursor.getInt(_cursorIndexOfStatusDownload);
            // The constructor arguments must follow BimInfo's parameter order. Here the value from
            // the title column fills the name slot, matching getName on the write side.
            _item = new BimInfo(_tmpId,_tmpProject_id,_tmpUser_id,_tmpName,_tmpOriginal_name,_tmpExtension,_tmpFile,_tmpForge_urn,_tmpViewer_docs,_tmpStatus,_tmpProgress,_tmpCreated_at,_tmpUpdated_at,_tmpThumbnail,_tmpStatusDownload);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to Room's pool in finally, so both are
          // released even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a list rather than a single object, and it is empty when no row has this id.
  @Override
  public Object getItemById(final int id, Continuation<? super List<BimInfo>> $completion) {
    final String _sql = "Select * from BimInfo Where id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound before the Callable is scheduled, so the query carries its argument by the
    // time the executor runs it.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BimInfo>>() {
      @Override
      public List<BimInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfOriginalName = CursorUtil.getColumnIndexOrThrow(_cursor, "original_name");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfForgeUrn = CursorUtil.getColumnIndexOrThrow(_cursor, "forge_urn");
          final int _cursorIndexOfViewerDocs = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_docs");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfStatusDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDownload");
          // The row mapping below is the same as in getListBim, so a change to BimInfo's columns
          // must be made in both places.
          final List<BimInfo> _result = new ArrayList<BimInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BimInfo _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpProject_id;
            _tmpProject_id = _cursor.getInt(_cursorIndexOfProjectId);
            final int _tmpUser_id;
            _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpOriginal_name;
            if (_cursor.isNull(_cursorIndexOfOriginalName)) {
              _tmpOriginal_name = null;
            } else {
              _tmpOriginal_name = _cursor.getString(_cursorIndexOfOriginalName);
            }
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            final String _tmpFile;
            if (_cursor.isNull(_cursorIndexOfFile)) {
              _tmpFile = null;
            } else {
              _tmpFile = _cursor.getString(_cursorIndexOfFile);
            }
            final String _tmpForge_urn;
            if (_cursor.isNull(_cursorIndexOfForgeUrn)) {
              _tmpForge_urn = null;
            } else {
              _tmpForge_urn = _cursor.getString(_cursorIndexOfForgeUrn);
            }
            final String _tmpViewer_docs;
            if (_cursor.isNull(_cursorIndexOfViewerDocs)) {
              _tmpViewer_docs = null;
            } else {
              _tmpViewer_docs = _cursor.getString(_cursorIndexOfViewerDocs);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final int _tmpStatusDownload;
            _tmpStatusDownload = _cursor.getInt(_cursorIndexOfStatusDownload);
            _item = new BimInfo(_tmpId,_tmpProject_id,_tmpUser_id,_tmpName,_tmpOriginal_name,_tmpExtension,_tmpFile,_tmpForge_urn,_tmpViewer_docs,_tmpStatus,_tmpProgress,_tmpCreated_at,_tmpUpdated_at,_tmpThumbnail,_tmpStatusDownload);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing the query here means it cannot be run again after this call.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking delete of all rows whose id appears in ids. The SQL is built per call because the
  // number of placeholders depends on the list size.
  @Override
  public void deleteByIds(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM BimInfo WHERE id IN (");
    final int _inputSize = ids.size();
    // Appends one placeholder per id, separated by commas. For example, three ids give "IN
    // (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // It is compiled fresh on each call rather than taken from a shared statement, because its
    // text changes with the size of the list.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound in list order starting at index 1, matching the placeholders. A null entry is
    // bound as NULL, and in SQL id IN (NULL) is never true, so that entry matches no row.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The binding happens before the transaction starts. Only the executeUpdateDelete itself runs
    // inside it, and the number of deleted rows is discarded.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Hands the call to the default method declared on the BimInfoDao interface, passing this DAO so
  // that the default can call back into the methods above.
  @Override
  public Object insertOrUpdate(final BimInfo bimInfo, Continuation<? super Unit> $completion) {
    return BimInfoDao.DefaultImpls.insertOrUpdate(this, bimInfo, $completion);
  }

  // The list is empty: every column is stored as a plain integer or text, so no type converters
  // are needed to read or write BimInfo.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
