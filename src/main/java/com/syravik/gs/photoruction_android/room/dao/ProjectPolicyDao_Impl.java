/*
 * Saves and looks up ProjectPolicy rows, each of which ties a resource and a permission to a
 * result. Every insert, delete and lookup is a suspending call that hands a Callable to
 * CoroutinesRoom.execute on the one shared RoomDatabase. Writes run inside a transaction. Each of
 * the six lookups binds its arguments on the calling thread. Inside the callable it then reads the
 * rows whose resource matches or is the text all and whose permission is one fixed word. It turns
 * each cursor row into a ProjectPolicy, ordered by ascending sequence id, and always releases the
 * cursor and statement when done.
 */
package com.syravik.gs.photoruction_android.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syravik.gs.photoruction_android.room.entity.ProjectPolicy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProjectPolicyDao_Impl implements ProjectPolicyDao {
    // Database shared by every method here; it supplies transactions, the executors used by
    // CoroutinesRoom.execute and the statements the adapters compile.
    private final RoomDatabase __db;

    // Reusable insert statement for ProjectPolicy rows; insertAll is its only user and always
    // calls it inside an open transaction.
    private final EntityInsertionAdapter<ProjectPolicy> __insertionAdapterOfProjectPolicy;

    // One reusable DELETE statement; deleteAll must acquire it and hand it back with release, or
    // the next caller cannot reuse it.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ProjectPolicyDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProjectPolicy = new EntityInsertionAdapter<ProjectPolicy>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes on a unique key replaces the stored row
                // rather than failing the batch. nullif turns a bound sequence id of 0 into NULL,
                // so an id of 0 is never written literally; any other id, for example 42, is
                // stored as given.
                return "INSERT OR REPLACE INTO `ProjectPolicy` (`sequence_id`,`organization`,`resource`,`qualifier`,`permission`,`result`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProjectPolicy value) {
                // Parameter indexes 1 to 6 follow the column order in the INSERT text above, so
                // adding or reordering a column means changing both places together.
                stmt.bindLong(1, value.getSequenceId());
                stmt.bindLong(2, value.getOrganization());
                // The four text columns may hold NULL: a null getter value is bound with bindNull,
                // because bindString does not accept null.
                if (value.getResource() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getResource());
                }
                if (value.getQualifier() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getQualifier());
                }
                if (value.getPermission() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPermission());
                }
                if (value.getResult() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getResult());
                }
            }
        };
        // The statement text has no parameters, so the same compiled statement can be shared by
        // every deleteAll call.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ProjectPolicy";
                return _query;
            }
        };
    }

    @Override
    public Object insertAll(final List<ProjectPolicy> projectPolicyList,
            final Continuation<? super Unit> continuation) {
        // The true flag tells Room this block writes inside a transaction. If any single insert
        // throws, setTransactionSuccessful is skipped, and endTransaction rolls back every row of
        // the list, so none of it is kept.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // An empty list inserts nothing and still commits an empty transaction.
                    __insertionAdapterOfProjectPolicy.insert(projectPolicyList);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        // Clears the whole table in one transaction; the suspending call resumes with Unit once
        // the commit has finished.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction starts and released only after
                // endTransaction. Releasing it earlier could let another caller use it while this
                // delete is still open.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object findCreatePolicyByResource(final String resource,
            final Continuation<? super List<ProjectPolicy>> continuation) {
        // Matches rows for the given resource plus rows whose resource is the text all, limited to
        // the CREATE permission. If resource is null, the bound NULL never equals anything in SQL,
        // so only the all rows come back.
        final String _sql = "SELECT * FROM ProjectPolicy WHERE (resource = ? OR resource = \"all\") AND permission = \"CREATE\" ORDER BY sequence_id ASC";
        // The pooled query is sized for exactly one argument. It is filled here, on the caller's
        // thread, before the background read starts.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (resource == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, resource);
        }
        // This signal lets Room cancel the running query when the coroutine waiting on it is
        // cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProjectPolicy>>() {
            @Override
            public List<ProjectPolicy> call() throws Exception {
                // The false flag runs this read outside a transaction. Each row is read with its
                // own cursor, which the finally block closes.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up once by name, before the row loop. A missing
                    // column throws at once rather than misreading the values.
                    final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_id");
                    final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organization");
                    final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
                    final int _cursorIndexOfQualifier = CursorUtil.getColumnIndexOrThrow(_cursor, "qualifier");
                    final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
                    final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
                    // The list is sized to the row count; with no matching rows the caller gets an
                    // empty list, never null.
                    final List<ProjectPolicy> _result = new ArrayList<ProjectPolicy>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ProjectPolicy _item;
                        final long _tmpSequenceId;
                        // sequence_id is read as a long and organization as an int, the same types
                        // the insert binds them as.
                        _tmpSequenceId = _cursor.getLong(_cursorIndexOfSequenceId);
                        final int _tmpOrganization;
                        _tmpOrganization = _cursor.getInt(_cursorIndexOfOrganization);
                        final String _tmpResource;
                        // Each text column is checked with isNull first, so a stored NULL comes
                        // back as null rather than as a string.
                        if (_cursor.isNull(_cursorIndexOfResource)) {
                            _tmpResource = null;
                        } else {
                            _tmpResource = _cursor.getString(_cursorIndexOfResource);
                        }
                        final String _tmpQualifier;
                        if (_cursor.isNull(_cursorIndexOfQualifier)) {
                            _tmpQualifier = null;
                        } else {
                            _tmpQualifier = _cursor.getString(_cursorIndexOfQualifier);
                        }
                        final String _tmpPermission;
                        if (_cursor.isNull(_cursorIndexOfPermission)) {
                            _tmpPermission = null;
                        } else {
                            _tmpPermission = _cursor.getString(_cursorIndexOfPermission);
                        }
                        final String _tmpResult;
                        if (_cursor.isNull(_cursorIndexOfResult)) {
                            _tmpResult = null;
                        } else {
                            _tmpResult = _cursor.getString(_cursorIndexOfResult);
                        }
                        // The constructor arguments follow the column order used by the insert:
                        // id, organization, resource, qualifier, permission, result.
                        _item = new ProjectPolicy(_tmpSequenceId,_tmpOrganization,_tmpResource,_tmpQualifier,_tmpPermission,_tmpResult);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs whether mapping succeeds or throws: the cursor is closed and the pooled
                    // query returned, so neither leaks when a row fails to map.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object findReadPolicyByResource(final String resource,
            final Continuation<? super List<ProjectPolicy>> continuation) {
        // Same shape as the CREATE lookup but limited to READ rows; a null resource again leaves
        // only the rows whose resource is all.
        final String _sql = "SELECT * FROM ProjectPolicy WHERE (resource = ? OR resource = \"all\") AND permission = \"READ\" ORDER BY sequence_id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (resource == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, resource);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProjectPolicy>>() {
            @Override
            public List<ProjectPolicy> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_id");
                    final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organization");
                    final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
                    final int _cursorIndexOfQualifier = CursorUtil.getColumnIndexOrThrow(_cursor, "qualifier");
                    final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
                    final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
                    final List<ProjectPolicy> _result = new ArrayList<ProjectPolicy>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ProjectPolicy _item;
                        final long _tmpSequenceId;
                        _tmpSequenceId = _cursor.getLong(_cursorIndexOfSequenceId);
                        final int _tmpOrganization;
                        _tmpOrganization = _cursor.getInt(_cursorIndexOfOrganization);
                        final String _tmpResource;
                        if (_cursor.isNull(_cursorIndexOfResource)) {
                            _tmpResource = null;
                        } else {
                            _tmpResource = _cursor.getString(_cursorIndexOfResource);
                        }
                        final String _tmpQualifier;
                        if (_cursor.isNull(_cursorIndexOfQualifier)) {
                            _tmpQualifier = null;
                        } else {
                            _tmpQualifier = _cursor.getString(_cursorIndexOfQualifier);
                        }
                        final String _tmpPermission;
                        if (_cursor.isNull(_cursorIndexOfPermission)) {
                            _tmpPermission = null;
                        } else {
                            _tmpPermission = _cursor.getString(_cursorIndexOfPermission);
                        }
                        final String _tmpResult;
                        if (_cursor.isNull(_cursorIndexOfResult)) {
                            _tmpResult = null;
                        } else {
                            _tmpResult = _cursor.getString(_cursorIndexOfResult);
                        }
                        _item = new ProjectPolicy(_tmpSequenceId,_tmpOrganization,_tmpResource,_tmpQualifier,_tmpPermission,_tmpResult);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object findReadPolicyByResource(final String[] resources,
            final Continuation<? super List<ProjectPolicy>> continuation) {
        // Builds the SQL at call time, because the number of placeholders depends on how many
        // resources are passed. A null array throws NullPointerException here, before any query is
        // built.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM ProjectPolicy WHERE (resource IN (");
        final int _inputSize = resources.length;
        // Appends one comma-separated placeholder per element: for {"photo", "report"} the text
        // becomes resource IN (?,?). With an empty array the list stays empty, so only the rows
        // whose resource is all can match.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") OR resource = \"all\") AND permission = \"READ\" ORDER BY sequence_id ASC");
        final String _sql = _stringBuilder.toString();
        // The argument count must equal the placeholder count, so that each element gets exactly
        // one slot.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds the elements in array order to slots 1, 2, and so on. A null element binds NULL,
        // which matches no row, so it adds no results.
        for (String _item : resources) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // A policy row is returned once even if its resource appears twice in the array, because
        // IN tests membership rather than joining.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProjectPolicy>>() {
            @Override
            public List<ProjectPolicy> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_id");
                    final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organization");
                    final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
                    final int _cursorIndexOfQualifier = CursorUtil.getColumnIndexOrThrow(_cursor, "qualifier");
                    final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
                    final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
                    final List<ProjectPolicy> _result = new ArrayList<ProjectPolicy>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        // Named _item_1 because _item is already used for the loop variable over
                        // the input array earlier in this method.
                        final ProjectPolicy _item_1;
                        final long _tmpSequenceId;
                        _tmpSequenceId = _cursor.getLong(_cursorIndexOfSequenceId);
                        final int _tmpOrganization;
                        _tmpOrganization = _cursor.getInt(_cursorIndexOfOrganization);
                        final String _tmpResource;
                        if (_cursor.isNull(_cursorIndexOfResource)) {
                            _tmpResource = null;
                        } else {
                            _tmpResource = _cursor.getString(_cursorIndexOfResource);
                        }
                        final String _tmpQualifier;
                        if (_cursor.isNull(_cursorIndexOfQualifier)) {
                            _tmpQualifier = null;
                        } else {
                            _tmpQualifier = _cursor.getString(_cursorIndexOfQualifier);
                        }
                        final String _tmpPermission;
                        if (_cursor.isNull(_cursorIndexOfPermission)) {
                            _tmpPermission = null;
                        } else {
                            _tmpPermission = _cursor.getString(_cursorIndexOfPermission);
                        }
                        final String _tmpResult;
                        if (_cursor.isNull(_cursorIndexOfResult)) {
                            _tmpResult = null;
                        } else {
                            _tmpResult = _cursor.getString(_cursorIndexOfResult);
                        }
                        _item_1 = new ProjectPolicy(_tmpSequenceId,_tmpOrganization,_tmpResource,_tmpQualifier,_tmpPermission,_tmpResult);
                        _result.add(_item_1);
                    }
                    // The rows stay in ascending sequence_id order, whether they matched a listed
                    // resource or the all entry.
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object findUpdatePolicyByResource(final String resource,
            final Continuation<? super List<ProjectPolicy>> continuation) {
        // UPDATE version of the same lookup; only the permission word in the SQL differs from the
        // other single-resource finders.
        final String _sql = "SELECT * FROM ProjectPolicy WHERE (resource = ? OR resource = \"all\") AND permission = \"UPDATE\" ORDER BY sequence_id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (resource == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, resource);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Non-transactional read with its own cancellation signal, like the other finders.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProjectPolicy>>() {
            @Override
            public List<ProjectPolicy> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_id");
                    final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organization");
                    final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
                    final int _cursorIndexOfQualifier = CursorUtil.getColumnIndexOrThrow(_cursor, "qualifier");
                    final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
                    final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
                    final List<ProjectPolicy> _result = new ArrayList<ProjectPolicy>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ProjectPolicy _item;
                        final long _tmpSequenceId;
                        _tmpSequenceId = _cursor.getLong(_cursorIndexOfSequenceId);
                        final int _tmpOrganization;
                        _tmpOrganization = _cursor.getInt(_cursorIndexOfOrganization);
                        final String _tmpResource;
                        if (_cursor.isNull(_cursorIndexOfResource)) {
                            _tmpResource = null;
                        } else {
                            _tmpResource = _cursor.getString(_cursorIndexOfResource);
                        }
                        final String _tmpQualifier;
                        if (_cursor.isNull(_cursorIndexOfQualifier)) {
                            _tmpQualifier = null;
                        } else {
                            _tmpQualifier = _cursor.getString(_cursorIndexOfQualifier);
                        }
                        final String _tmpPermission;
                        if (_cursor.isNull(_cursorIndexOfPermission)) {
                            _tmpPermission = null;
                        } else {
                            _tmpPermission = _cursor.getString(_cursorIndexOfPermission);
                        }
                        final String _tmpResult;
                        if (_cursor.isNull(_cursorIndexOfResult)) {
                            _tmpResult = null;
                        } else {
                            _tmpResult = _cursor.getString(_cursorIndexOfResult);
                        }
                        _item = new ProjectPolicy(_tmpSequenceId,_tmpOrganization,_tmpResource,_tmpQualifier,_tmpPermission,_tmpResult);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object findDeletePolicyByResource(final String resource,
            final Continuation<? super List<ProjectPolicy>> continuation) {
        // DELETE version of the lookup; like the others it also returns the rows whose resource is
        // all, ordered by ascending sequence_id.
        final String _sql = "SELECT * FROM ProjectPolicy WHERE (resource = ? OR resource = \"all\") AND permission = \"DELETE\" ORDER BY sequence_id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (resource == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, resource);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The cursor mapping below is the same as in the other finders; a column change must be
        // made in every copy.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProjectPolicy>>() {
            @Override
            public List<ProjectPolicy> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_id");
                    final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organization");
                    final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
                    final int _cursorIndexOfQualifier = CursorUtil.getColumnIndexOrThrow(_cursor, "qualifier");
                    final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
                    final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
                    final List<ProjectPolicy> _result = new ArrayList<ProjectPolicy>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ProjectPolicy _item;
                        final long _tmpSequenceId;
                        _tmpSequenceId = _cursor.getLong(_cursorIndexOfSequenceId);
                        final int _tmpOrganization;
                        _tmpOrganization = _cursor.getInt(_cursorIndexOfOrganization);
                        final String _tmpResource;
                        if (_cursor.isNull(_cursorIndexOfResource)) {
                            _tmpResource = null;
                        } else {
                            _tmpResource = _cursor.getString(_cursorIndexOfResource);
                        }
                        final String _tmpQualifier;
                        if (_cursor.isNull(_cursorIndexOfQualifier)) {
                            _tmpQualifier = null;
                        } else {
                            _tmpQualifier = _cursor.getString(_cursorIndexOfQualifier);
                        }
                        final String _tmpPermission;
                        if (_cursor.isNull(_cursorIndexOfPermission)) {
                            _tmpPermission = null;
                        } else {
                            _tmpPermission = _cursor.getString(_cursorIndexOfPermission);
                        }
                        final String _tmpResult;
                        if (_cursor.isNull(_cursorIndexOfResult)) {
                            _tmpResult = null;
                        } else {
                            _tmpResult = _cursor.getString(_cursorIndexOfResult);
                        }
                        _item = new ProjectPolicy(_tmpSequenceId,_tmpOrganization,_tmpResource,_tmpQualifier,_tmpPermission,_tmpResult);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object findDownloadPolicyByResource(final String resource,
            final Continuation<? super List<ProjectPolicy>> continuation) {
        // DOWNLOAD version of the lookup; only the permission word in the SQL differs from the
        // other single-resource finders.
        final String _sql = "SELECT * FROM ProjectPolicy WHERE (resource = ? OR resource = \"all\") AND permission = \"DOWNLOAD\" ORDER BY sequence_id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (resource == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, resource);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Read and cancelled the same way as the other finders, with its statement released in the
        // finally block.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProjectPolicy>>() {
            @Override
            public List<ProjectPolicy> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_id");
                    final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organization");
                    final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
                    final int _cursorIndexOfQualifier = CursorUtil.getColumnIndexOrThrow(_cursor, "qualifier");
                    final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
                    final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
                    final List<ProjectPolicy> _result = new ArrayList<ProjectPolicy>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ProjectPolicy _item;
                        final long _tmpSequenceId;
                        _tmpSequenceId = _cursor.getLong(_cursorIndexOfSequenceId);
                        final int _tmpOrganization;
                        _tmpOrganization = _cursor.getInt(_cursorIndexOfOrganization);
                        final String _tmpResource;
                        if (_cursor.isNull(_cursorIndexOfResource)) {
                            _tmpResource = null;
                        } else {
                            _tmpResource = _cursor.getString(_cursorIndexOfResource);
                        }
                        final String _tmpQualifier;
                        if (_cursor.isNull(_cursorIndexOfQualifier)) {
                            _tmpQualifier = null;
                        } else {
                            _tmpQualifier = _cursor.getString(_cursorIndexOfQualifier);
                        }
                        final String _tmpPermission;
                        if (_cursor.isNull(_cursorIndexOfPermission)) {
                            _tmpPermission = null;
                        } else {
                            _tmpPermission = _cursor.getString(_cursorIndexOfPermission);
                        }
                        final String _tmpResult;
                        if (_cursor.isNull(_cursorIndexOfResult)) {
                            _tmpResult = null;
                        } else {
                            _tmpResult = _cursor.getString(_cursorIndexOfResult);
                        }
                        _item = new ProjectPolicy(_tmpSequenceId,_tmpOrganization,_tmpResource,_tmpQualifier,_tmpPermission,_tmpResult);
                        _result.add(_item);
                    }
                    // A list is always returned, empty when no DOWNLOAD or all rows match.
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Returns an empty list because no column here needs a type converter; every field maps
    // directly to an SQLite long or text value.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
