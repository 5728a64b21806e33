/*
 * Stores, for each project user id, the blackboard kind and store id that user has selected, in
 * the SelectingBlackboardId table. insertOne writes or overwrites that record inside a
 * transaction. findOne binds the id and reads at most one row, giving null when there is no match.
 * Both are suspending calls run through CoroutinesRoom.execute on the shared database.
 */
package com.syravik.gs.photoruction_android.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syravik.gs.photoruction_android.room.entity.SelectingBlackboardId;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SelectingBlackboardIdDao_Impl implements SelectingBlackboardIdDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<SelectingBlackboardId> __insertionAdapterOfSelectingBlackboardId;

    public SelectingBlackboardIdDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSelectingBlackboardId = new EntityInsertionAdapter<SelectingBlackboardId>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, inserting a record whose key clashes with a stored row replaces
                // it. This lets repeated saves for the same user update the selection rather than
                // fail.
                return "INSERT OR REPLACE INTO `SelectingBlackboardId` (`projectUserId`,`blackboardKind`,`blackboardStoreId`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SelectingBlackboardId value) {
                // projectUserId and blackboardStoreId may be null and are then bound with
                // bindNull; blackboardKind is always bound as a number.
                if (value.getProjectUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getProjectUserId());
                }
                stmt.bindLong(2, value.getBlackboardKind());
                if (value.getBlackboardStoreId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBlackboardStoreId());
                }
            }
        };
    }

    @Override
    public Object insertOne(final SelectingBlackboardId selectingBlackboardId,
            final Continuation<? super Unit> continuation) {
        // The insert runs in a transaction; if it throws, the write is rolled back and the
        // exception reaches the caller.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfSelectingBlackboardId.insert(selectingBlackboardId);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object findOne(final String projectUserId, final Continuation<? super SelectingBlackboardId> continuation) {
        // When projectUserId is null, the comparison with NULL matches no row, so findOne returns
        // null.
        final String _sql = "SELECT * FROM SelectingBlackboardId WHERE projectUserId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (projectUserId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, projectUserId);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SelectingBlackboardId>() {
            @Override
            public SelectingBlackboardId call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfProjectUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectUserId");
                    final int _cursorIndexOfBlackboardKind = CursorUtil.getColumnIndexOrThrow(_cursor, "blackboardKind");
                    final int _cursorIndexOfBlackboardStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "blackboardStoreId");
                    final SelectingBlackboardId _result;
                    // Only the first row is read; when no row matches, moveToFirst is false and
                    // the result is null.
                    if(_cursor.moveToFirst()) {
                        final String _tmpProjectUserId;
                        if (_cursor.isNull(_cursorIndexOfProjectUserId)) {
                            _tmpProjectUserId = null;
                        } else {
                            _tmpProjectUserId = _cursor.getString(_cursorIndexOfProjectUserId);
                        }
                        final int _tmpBlackboardKind;
                        // blackboardKind is read back as an int, although it is bound with
                        // bindLong.
                        _tmpBlackboardKind = _cursor.getInt(_cursorIndexOfBlackboardKind);
                        final String _tmpBlackboardStoreId;
                        if (_cursor.isNull(_cursorIndexOfBlackboardStoreId)) {
                            _tmpBlackboardStoreId = null;
                        } else {
                            _tmpBlackboardStoreId = _cursor.getString(_cursorIndexOfBlackboardStoreId);
                        }
                        _result = new SelectingBlackboardId(_tmpProjectUserId,_tmpBlackboardKind,_tmpBlackboardStoreId);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Returns an empty list because no type converter is needed for these three columns.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
