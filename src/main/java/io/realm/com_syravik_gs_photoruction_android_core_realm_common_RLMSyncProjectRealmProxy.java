/*
 * Maps the RLMSyncProject model onto a Realm table of nine columns keyed by the string
 * project_user_id. It does this with a proxy subclass whose accessors read and write a native row
 * instead of Java fields. RLMSyncProjectColumnInfo resolves each property name to a column key
 * once per schema, and every accessor, copy and insert path looks columns up through it. A proxy
 * gets its realm, row and column info from the thread-local object context, so each construction
 * site here sets that context before calling new and clears it afterwards. Static entry points
 * cover JSON import, copying or upserting into a Realm, native bulk inserts and detached unmanaged
 * copies; the copy and bulk paths consult a cache keyed by source object so repeated sources map
 * to one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The managed form of RLMSyncProject. Each realmGet$/realmSet$ first checks that the owning Realm
 * is still valid, then goes to the row through proxyState using column keys from columnInfo. Both
 * of those fields stay null until realm$injectObjectContext runs.
 */
public class com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxy extends com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject
        implements RealmObjectProxy, com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface {

    /**
     * Holds the column key of each RLMSyncProject property for one opened schema. Keys come from
     * the schema at run time, so code must read them from an instance rather than assume fixed
     * numbers. The copying constructor lets copies be made with a chosen mutability.
     */
    static final class RLMSyncProjectColumnInfo extends ColumnInfo {
        /**
         * One key per persisted property, in the same order as createExpectedObjectSchemaInfo
         * declares them; copy(ColumnInfo, ColumnInfo) must be kept in step whenever a key is added
         * here.
         */
        long project_user_idColKey;
        long user_idColKey;
        long project_idColKey;
        long syncStateColKey;
        long lastSyncOperationTableColKey;
        long lastSyncOperationIdColKey;
        long lastSyncDateTimeColKey;
        long lastStylizedBlackboardSyncOperationTableColKey;
        long lastStylizedBlackboardSyncOperationIdColKey;

        /**
         * Looks each property up in the "RLMSyncProject" object schema of the given schema info.
         * The capacity 9 passed to super equals the number of addColumnDetails calls below, one
         * per persisted property.
         */
        RLMSyncProjectColumnInfo(OsSchemaInfo schemaInfo) {
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RLMSyncProject");
            this.project_user_idColKey = addColumnDetails("project_user_id", "project_user_id", objectSchemaInfo);
            this.user_idColKey = addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.project_idColKey = addColumnDetails("project_id", "project_id", objectSchemaInfo);
            this.syncStateColKey = addColumnDetails("syncState", "syncState", objectSchemaInfo);
            this.lastSyncOperationTableColKey = addColumnDetails("lastSyncOperationTable", "lastSyncOperationTable", objectSchemaInfo);
            this.lastSyncOperationIdColKey = addColumnDetails("lastSyncOperationId", "lastSyncOperationId", objectSchemaInfo);
            this.lastSyncDateTimeColKey = addColumnDetails("lastSyncDateTime", "lastSyncDateTime", objectSchemaInfo);
            this.lastStylizedBlackboardSyncOperationTableColKey = addColumnDetails("lastStylizedBlackboardSyncOperationTable", "lastStylizedBlackboardSyncOperationTable", objectSchemaInfo);
            this.lastStylizedBlackboardSyncOperationIdColKey = addColumnDetails("lastStylizedBlackboardSyncOperationId", "lastStylizedBlackboardSyncOperationId", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class records mutability, then copy(src, this) transfers all
         * nine keys, so the copy resolves columns exactly as the source did.
         */
        RLMSyncProjectColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Used by the base class to produce a copy with the requested mutability; it delegates to
         * the copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RLMSyncProjectColumnInfo(this, mutable);
        }

        /**
         * Field-by-field transfer of the keys. Both arguments are cast to
         * RLMSyncProjectColumnInfo, so any other ColumnInfo subclass throws ClassCastException. A
         * key left out here would keep the Java default of 0 in the destination instead of the
         * source's key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RLMSyncProjectColumnInfo src = (RLMSyncProjectColumnInfo) rawSrc;
            final RLMSyncProjectColumnInfo dst = (RLMSyncProjectColumnInfo) rawDst;
            dst.project_user_idColKey = src.project_user_idColKey;
            dst.user_idColKey = src.user_idColKey;
            dst.project_idColKey = src.project_idColKey;
            dst.syncStateColKey = src.syncStateColKey;
            dst.lastSyncOperationTableColKey = src.lastSyncOperationTableColKey;
            dst.lastSyncOperationIdColKey = src.lastSyncOperationIdColKey;
            dst.lastSyncDateTimeColKey = src.lastSyncDateTimeColKey;
            dst.lastStylizedBlackboardSyncOperationTableColKey = src.lastStylizedBlackboardSyncOperationTableColKey;
            dst.lastStylizedBlackboardSyncOperationIdColKey = src.lastStylizedBlackboardSyncOperationIdColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo; it describes
     * the table layout this proxy expects to find.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Taken from the object context in realm$injectObjectContext; every accessor indexes the row
     * with the keys it holds.
     */
    private RLMSyncProjectColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm, row, default-value policy and excluded fields. It is null
     * until realm$injectObjectContext runs, and realmGet$proxyState exposes it to the static copy
     * and insert methods, which use it to tell live proxies from unmanaged objects.
     */
    private ProxyState<com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject> proxyState;

    /**
     * The body dereferences proxyState, so it must already have been filled in from the
     * thread-local object context (see realm$injectObjectContext) before this point. That is why
     * newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject set the context before
     * calling new. Marking construction finished switches every setter from its construction-time
     * path to normal row writes.
     */
    com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls realm, row, column info, accept-default flag and excluded fields from the thread-local
     * context into a new ProxyState. The early return makes repeated calls harmless, so a proxy
     * stays bound to the row it got first even if the context later changes.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so this must run on the same thread that called
        // objectContext.set, and before that thread clears it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RLMSyncProjectColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Stored so the setters can consult it while construction is still under way.
        // newProxyInstance and the lookup paths pass false, which makes setter calls during
        // construction leave an existing row's data untouched.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the string cell straight from the row; a null cell comes back as null. checkIfValid
     * runs first so an invalid Realm is reported before the row is touched.
     */
    @SuppressWarnings("cast")
    public String realmGet$project_user_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.project_user_idColKey);
    }

    /**
     * project_user_id is the primary key, so a managed proxy never changes it. During construction
     * the call is ignored; afterwards it throws RealmException once the Realm is confirmed valid.
     * The key is fixed only when a row is created, as through createObjectInternal,
     * OsObject.createRowWithPrimaryKey or the OsObjectBuilder in copy.
     */
    public void realmSet$project_user_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'project_user_id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.user_idColKey);
    }

    /**
     * Setter pattern shared by every nullable field below. While the proxy is under construction,
     * a value is written only if the context accepted default values, and then directly to the
     * table at this row's object key; otherwise it is dropped so setter calls made during
     * construction cannot overwrite data already in the row. After construction the write goes
     * through the row, with null mapped to setNull.
     */
    public void realmSet$user_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // The lookup paths and newProxyInstance set this flag to false when they wrap a row
            // that already exists.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.user_idColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.user_idColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        // A write to a closed or invalid Realm is caught here, before the row is modified.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.user_idColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$project_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.project_idColKey);
    }

    public void realmSet$project_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.project_idColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.project_idColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.project_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.project_idColKey, value);
        }
    }

    /**
     * syncState is a required integer column, so there is no null branch. The stored long is
     * narrowed to int, which keeps only its low 32 bits if a wider value was ever stored.
     */
    @SuppressWarnings("cast")
    public int realmGet$syncState() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.syncStateColKey);
    }

    /**
     * Same construction-time rule as the string setters, without the null case. The int widens to
     * long for storage, so every int value round-trips unchanged through realmGet$syncState.
     */
    public void realmSet$syncState(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.syncStateColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.syncStateColKey, value);
    }

    /**
     * Nullable string column; unlike syncState, a null cell is returned as null with no default
     * substituted.
     */
    @SuppressWarnings("cast")
    public String realmGet$lastSyncOperationTable() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastSyncOperationTableColKey);
    }

    public void realmSet$lastSyncOperationTable(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.lastSyncOperationTableColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.lastSyncOperationTableColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastSyncOperationTableColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lastSyncOperationTableColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$lastSyncOperationId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastSyncOperationIdColKey);
    }

    public void realmSet$lastSyncOperationId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.lastSyncOperationIdColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.lastSyncOperationIdColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastSyncOperationIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lastSyncOperationIdColKey, value);
        }
    }

    /**
     * The null check comes first so an empty lastSyncDateTime reads as null rather than going
     * through getDate.
     */
    @SuppressWarnings("cast")
    public Date realmGet$lastSyncDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.lastSyncDateTimeColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.lastSyncDateTimeColKey);
    }

    /**
     * Same pattern as the string setters, storing the Date through setDate; a null Date clears the
     * cell.
     */
    public void realmSet$lastSyncDateTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.lastSyncDateTimeColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setDate(columnInfo.lastSyncDateTimeColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastSyncDateTimeColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.lastSyncDateTimeColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$lastStylizedBlackboardSyncOperationTable() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastStylizedBlackboardSyncOperationTableColKey);
    }

    /**
     * Same construction-time and null rules as the user_id setter, applied to this column's key.
     */
    public void realmSet$lastStylizedBlackboardSyncOperationTable(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.lastStylizedBlackboardSyncOperationTableColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.lastStylizedBlackboardSyncOperationTableColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastStylizedBlackboardSyncOperationTableColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lastStylizedBlackboardSyncOperationTableColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$lastStylizedBlackboardSyncOperationId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastStylizedBlackboardSyncOperationIdColKey);
    }

    /**
     * Same construction-time and null rules as the user_id setter, applied to this column's key.
     */
    public void realmSet$lastStylizedBlackboardSyncOperationId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.lastStylizedBlackboardSyncOperationIdColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.lastStylizedBlackboardSyncOperationIdColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastStylizedBlackboardSyncOperationIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lastStylizedBlackboardSyncOperationIdColKey, value);
        }
    }

    /**
     * Describes the schema this proxy expects: nine persisted properties on "RLMSyncProject",
     * matching the count passed to the builder. project_user_id is the primary key but is not
     * required, so a null key is allowed; that is why the lookup paths below search with
     * findFirstNull when the key is null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RLMSyncProject", false, 9, 0);
        // Flags: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("", "project_user_id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "user_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "project_id", RealmFieldType.STRING, false, false, false);
        // Only syncState is marked required. This matches the JSON paths that throw on a null
        // syncState and the int accessors that have no null branch; every other column accepts
        // null.
        builder.addPersistedProperty("", "syncState", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "lastSyncOperationTable", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "lastSyncOperationId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "lastSyncDateTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "lastStylizedBlackboardSyncOperationTable", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "lastStylizedBlackboardSyncOperationId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, so callers receive the same object each
     * time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Unlike getExpectedObjectSchemaInfo, the result depends on the schema passed in, because the
     * keys are read from it.
     */
    public static RLMSyncProjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RLMSyncProjectColumnInfo(schemaInfo);
    }

    /**
     * The name "RLMSyncProject" used here, in ClassNameHelper, in createExpectedObjectSchemaInfo
     * and in the ColumnInfo constructor must agree. A mismatch would make getObjectSchemaInfo look
     * up a different class.
     */
    public static String getSimpleClassName() {
        return "RLMSyncProject";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RLMSyncProject";
    }

    /**
     * Imports one JSON object. With update set, it first looks for a row whose primary key equals
     * the JSON's project_user_id and wraps it; otherwise it creates a new row with that key. Each
     * field present in the JSON is then written through the proxy setters, and absent fields keep
     * their current or default value. For example, {"project_user_id":"a","syncState":2} with
     * update true, on a table that already holds "a", changes only syncState.
     */
    @SuppressWarnings("cast")
    public static com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
                                        boolean update)
        throws JSONException {
        // Left empty: no fields are excluded when a new object is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject obj = null;
        if (update) {
            Table table = realm.getTable(com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject.class);
            RLMSyncProjectColumnInfo columnInfo = (RLMSyncProjectColumnInfo) realm.getSchema().getColumnInfo(com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject.class);
            long pkColumnKey = columnInfo.project_user_idColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent. With update set and no
            // project_user_id, the lookup therefore searches for the row whose key is null.
            if (json.isNull("project_user_id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("project_user_id"));
            }
            // On a match the row is wrapped without accepting default values, so constructing the
            // proxy cannot alter the stored fields before the JSON values are applied.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxy();
                } finally {
                    // Cleared in finally so a failure while building the proxy cannot leave this
                    // row in the thread's context for a later construction.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A missing key is rejected here, but an
        // explicit JSON null passes null as the new row's key.
        if (obj == null) {
            if (!json.has("project_user_id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'project_user_id'.");
            }
            if (json.isNull("project_user_id")) {
                obj = (io.realm.com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxy) realm.createObjectInternal(com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxy) realm.createObjectInternal(com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject.class, json.getString("project_user_id"), true, excludeFields);
            }
        }

        // From here obj is a managed proxy, so each realmSet$ call writes to the row at once.
        final com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface objProxy = (com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) obj;

        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                objProxy.realmSet$user_id(null);
            } else {
                objProxy.realmSet$user_id((String) json.getString("user_id"));
            }
        }
        if (json.has("project_id")) {
            if (json.isNull("project_id")) {
                objProxy.realmSet$project_id(null);
            } else {
                objProxy.realmSet$project_id((String) json.getString("project_id"));
            }
        }
        // A JSON null for syncState throws, but by then the row already exists and user_id and
        // project_id may already have been written. A missing syncState leaves the column
        // untouched.
        if (json.has("syncState")) {
            if (json.isNull("syncState")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'syncState' to null.");
            } else {
                objProxy.realmSet$syncState((int) json.getInt("syncState"));
            }
        }
        if (json.has("lastSyncOperationTable")) {
            if (json.isNull("lastSyncOperationTable")) {
                objProxy.realmSet$lastSyncOperationTable(null);
            } else {
                objProxy.realmSet$lastSyncOperationTable((String) json.getString("lastSyncOperationTable"));
            }
        }
        if (json.has("lastSyncOperationId")) {
            if (json.isNull("lastSyncOperationId")) {
                objProxy.realmSet$lastSyncOperationId(null);
            } else {
                objProxy.realmSet$lastSyncOperationId((String) json.getString("lastSyncOperationId"));
            }
        }
        // Accepts either a string, parsed by JsonUtils.stringToDate, or a number taken as
        // milliseconds since the epoch; for example, 1500 becomes a Date 1500 ms after the epoch.
        if (json.has("lastSyncDateTime")) {
            if (json.isNull("lastSyncDateTime")) {
                objProxy.realmSet$lastSyncDateTime(null);
            } else {
                // json.get returns the raw value, so the instanceof test picks the branch. Any
                // non-string goes to getLong, which throws JSONException if the value cannot be
                // read as a number.
                Object timestamp = json.get("lastSyncDateTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$lastSyncDateTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$lastSyncDateTime(new Date(json.getLong("lastSyncDateTime")));
                }
            }
        }
        if (json.has("lastStylizedBlackboardSyncOperationTable")) {
            if (json.isNull("lastStylizedBlackboardSyncOperationTable")) {
                objProxy.realmSet$lastStylizedBlackboardSyncOperationTable(null);
            } else {
                objProxy.realmSet$lastStylizedBlackboardSyncOperationTable((String) json.getString("lastStylizedBlackboardSyncOperationTable"));
            }
        }
        if (json.has("lastStylizedBlackboardSyncOperationId")) {
            if (json.isNull("lastStylizedBlackboardSyncOperationId")) {
                objProxy.realmSet$lastStylizedBlackboardSyncOperationId(null);
            } else {
                objProxy.realmSet$lastStylizedBlackboardSyncOperationId((String) json.getString("lastStylizedBlackboardSyncOperationId"));
            }
        }
        // Returns the managed proxy, whether it was found by key or newly created.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged RLMSyncProject, then stores it with
     * copyToRealmOrUpdate. A row with the same project_user_id is therefore overwritten, and
     * otherwise a new one is created. Unlike createOrUpdateUsingJsonObject, a field absent from
     * the JSON still carries the new object's own value into the stored copy rather than keeping
     * the row's old value.
     */
    @SuppressWarnings("cast")
    public static com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Tracks whether project_user_id appeared at all, because an explicit null is a valid key
        // while a missing one is rejected after the loop.
        boolean jsonHasPrimaryKey = false;
        // A plain model instance, not a proxy. The realmSet$ calls dispatch to RLMSyncProject's
        // own implementation rather than the row-backed setters above, so the primary key can be
        // set here and nothing reaches the Realm until the end.
        final com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject obj = new com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject();
        final com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface objProxy = (com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("project_user_id")) {
                // The token is peeked before reading, so a JSON null is consumed with skipValue
                // and mapped to null instead of being read as a string.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$project_user_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$project_user_id(null);
                }
                // Set for both a real and a null key, since a null primary key is allowed.
                jsonHasPrimaryKey = true;
            } else if (name.equals("user_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_id(null);
                }
            } else if (name.equals("project_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$project_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$project_id(null);
                }
            } else if (name.equals("syncState")) {
                // skipValue consumes the null before the throw, but the method still aborts and
                // nothing is written to the Realm.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'syncState' to null.");
                } else {
                    objProxy.realmSet$syncState((int) reader.nextInt());
                }
            } else if (name.equals("lastSyncOperationTable")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lastSyncOperationTable((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lastSyncOperationTable(null);
                }
            } else if (name.equals("lastSyncOperationId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lastSyncOperationId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lastSyncOperationId(null);
                }
            } else if (name.equals("lastSyncDateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastSyncDateTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$lastSyncDateTime(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate.
                    objProxy.realmSet$lastSyncDateTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("lastStylizedBlackboardSyncOperationTable")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lastStylizedBlackboardSyncOperationTable((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lastStylizedBlackboardSyncOperationTable(null);
                }
            } else if (name.equals("lastStylizedBlackboardSyncOperationId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lastStylizedBlackboardSyncOperationId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lastStylizedBlackboardSyncOperationId(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, so extra JSON
                // properties are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so a missing key fails after parsing
        // but before anything reaches the Realm.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'project_user_id'.");
        }
        // The unmanaged object is copied in; the returned value is the managed result of that
        // call, not obj itself.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is set with acceptDefaultValue false, so
     * construction leaves the row's data alone. It is cleared right after construction so it does
     * not carry over into a later construction on this thread.
     */
    static com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject.class), false, Collections.<String> emptyList());
        com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxy obj = new com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying an RLMSyncProject into realm. A live proxy already in a Realm with
     * the same path is returned as is, and one from another thread is rejected. Otherwise, with
     * update set and a row already holding the same project_user_id, that row is wrapped and
     * overwritten by update(); in every other case copy() creates a new row.
     */
    public static com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject copyOrUpdate(Realm realm, RLMSyncProjectColumnInfo columnInfo, com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread comparison comes before the path check, so a proxy from another
                // thread is rejected even when it points at this very file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file on the same thread means the object is already stored, so it is
                // returned without copying. Frozen proxies bypass this block and are copied like
                // unmanaged objects.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced during this operation, so an
        // object reached twice resolves to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject) cachedRealmObject;
        }

        com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject.class);
            long pkColumnKey = columnInfo.project_user_idColKey;
            String value = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$project_user_id();
            long rowIndex = Table.NO_MATCH;
            // A null primary key is looked up with findFirstNull, matching the nullable key
            // column.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // No row holds this key, so canUpdate turns false and copy() inserts a new row.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The row is wrapped with acceptDefaultValue false, so building the proxy does
                    // not change it before update() writes the new values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxy();
                    // Cached before update() runs, so any lookup of this source object from then
                    // on gets the same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // For example, update true with key "p1" already stored goes to update(), which overwrites
        // that row; update true with "p1" absent, or update false, goes to copy().
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged source. All nine values, including the primary key, are
     * collected in an OsObjectBuilder and written in one createNewObject call. The row is then
     * wrapped with newProxyInstance and cached under the source. This method does no key lookup of
     * its own; copyOrUpdate does that beforehand.
     */
    public static com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject copy(Realm realm, RLMSyncProjectColumnInfo columnInfo, com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the proxy already made for this source during the same operation, so a second
        // call does not insert a duplicate row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject) cachedRealmObject;
        }

        com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface realmObjectSource = (com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) newObject;

        Table table = realm.getTable(com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject.class);
        // The flags come from the caller and are passed to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.project_user_idColKey, realmObjectSource.realmGet$project_user_id());
        builder.addString(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        builder.addString(columnInfo.project_idColKey, realmObjectSource.realmGet$project_id());
        builder.addInteger(columnInfo.syncStateColKey, realmObjectSource.realmGet$syncState());
        builder.addString(columnInfo.lastSyncOperationTableColKey, realmObjectSource.realmGet$lastSyncOperationTable());
        builder.addString(columnInfo.lastSyncOperationIdColKey, realmObjectSource.realmGet$lastSyncOperationId());
        builder.addDate(columnInfo.lastSyncDateTimeColKey, realmObjectSource.realmGet$lastSyncDateTime());
        builder.addString(columnInfo.lastStylizedBlackboardSyncOperationTableColKey, realmObjectSource.realmGet$lastStylizedBlackboardSyncOperationTable());
        builder.addString(columnInfo.lastStylizedBlackboardSyncOperationIdColKey, realmObjectSource.realmGet$lastStylizedBlackboardSyncOperationId());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The new row is wrapped without accepting default values, so the values just written by
        // the builder stay as they are.
        com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached so later references to the same source in this operation reuse this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object without creating a proxy and returns the row's object key. A proxy
     * already stored in a Realm with the same path is not copied; its own key is returned instead.
     * A key that already exists in the table makes throwDuplicatePrimaryKeyException throw rather
     * than overwrite.
     */
    public static long insert(Realm realm, com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Nothing is written or cached on this path; only the existing key is returned.
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        // The native pointer lets each field below be set with a static Table call instead of
        // through a Row object.
        Table table = realm.getTable(com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject.class);
        long tableNativePtr = table.getNativePtr();
        RLMSyncProjectColumnInfo columnInfo = (RLMSyncProjectColumnInfo) realm.getSchema().getColumnInfo(com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject.class);
        long pkColumnKey = columnInfo.project_user_idColKey;
        String primaryKeyValue = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$project_user_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // The row is created with its key already set, and the other columns are filled in one by
        // one below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the fields are written; the map goes from source object to row key.
        cache.put(object, rowIndex);
        // Null strings and dates are skipped because the row was just created and these cells have
        // not been set. Only insertOrUpdate needs to clear them.
        String realmGet$user_id = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id, false);
        }
        String realmGet$project_id = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$project_id();
        if (realmGet$project_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.project_idColKey, rowIndex, realmGet$project_id, false);
        }
        // syncState is an int and so is always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.syncStateColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$syncState(), false);
        String realmGet$lastSyncOperationTable = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$lastSyncOperationTable();
        if (realmGet$lastSyncOperationTable != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastSyncOperationTableColKey, rowIndex, realmGet$lastSyncOperationTable, false);
        }
        String realmGet$lastSyncOperationId = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$lastSyncOperationId();
        if (realmGet$lastSyncOperationId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastSyncOperationIdColKey, rowIndex, realmGet$lastSyncOperationId, false);
        }
        Date realmGet$lastSyncDateTime = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$lastSyncDateTime();
        if (realmGet$lastSyncDateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastSyncDateTimeColKey, rowIndex, realmGet$lastSyncDateTime.getTime(), false);
        }
        String realmGet$lastStylizedBlackboardSyncOperationTable = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$lastStylizedBlackboardSyncOperationTable();
        if (realmGet$lastStylizedBlackboardSyncOperationTable != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastStylizedBlackboardSyncOperationTableColKey, rowIndex, realmGet$lastStylizedBlackboardSyncOperationTable, false);
        }
        String realmGet$lastStylizedBlackboardSyncOperationId = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$lastStylizedBlackboardSyncOperationId();
        if (realmGet$lastStylizedBlackboardSyncOperationId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastStylizedBlackboardSyncOperationIdColKey, rowIndex, realmGet$lastStylizedBlackboardSyncOperationId, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer and column keys are fetched once and reused
     * for every object. Objects already in cache are skipped, a proxy from a Realm with the same
     * path only records its existing key, and every other object gets a new row. A duplicate
     * primary key throws, and rows made for earlier objects in this loop are not removed here.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject.class);
        long tableNativePtr = table.getNativePtr();
        RLMSyncProjectColumnInfo columnInfo = (RLMSyncProjectColumnInfo) realm.getSchema().getColumnInfo(com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject.class);
        long pkColumnKey = columnInfo.project_user_idColKey;
        com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject object = null;
        while (objects.hasNext()) {
            object = (com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject) objects.next();
            // Because of this check, an object that appears twice in the iterator, or that was
            // already inserted with the same map, produces one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    // The existing object key is recorded so later cache lookups find it, and no
                    // new row is made.
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$project_user_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // Unlike insertOrUpdate, an existing row with the same key stops the whole
                    // loop.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$user_id = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$user_id();
                if (realmGet$user_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id, false);
                }
                String realmGet$project_id = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$project_id();
                if (realmGet$project_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.project_idColKey, rowIndex, realmGet$project_id, false);
                }
                // Written unconditionally, like in the single-object insert, since the int has no
                // null state.
                Table.nativeSetLong(tableNativePtr, columnInfo.syncStateColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$syncState(), false);
                String realmGet$lastSyncOperationTable = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$lastSyncOperationTable();
                if (realmGet$lastSyncOperationTable != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastSyncOperationTableColKey, rowIndex, realmGet$lastSyncOperationTable, false);
                }
                String realmGet$lastSyncOperationId = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$lastSyncOperationId();
                if (realmGet$lastSyncOperationId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastSyncOperationIdColKey, rowIndex, realmGet$lastSyncOperationId, false);
                }
                Date realmGet$lastSyncDateTime = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$lastSyncDateTime();
                if (realmGet$lastSyncDateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastSyncDateTimeColKey, rowIndex, realmGet$lastSyncDateTime.getTime(), false);
                }
                String realmGet$lastStylizedBlackboardSyncOperationTable = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$lastStylizedBlackboardSyncOperationTable();
                if (realmGet$lastStylizedBlackboardSyncOperationTable != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastStylizedBlackboardSyncOperationTableColKey, rowIndex, realmGet$lastStylizedBlackboardSyncOperationTable, false);
                }
                String realmGet$lastStylizedBlackboardSyncOperationId = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$lastStylizedBlackboardSyncOperationId();
                if (realmGet$lastStylizedBlackboardSyncOperationId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastStylizedBlackboardSyncOperationIdColKey, rowIndex, realmGet$lastStylizedBlackboardSyncOperationId, false);
                }
            }
        }
    }

    /**
     * Upsert of one object: it finds the row by project_user_id or creates it, then writes every
     * column. Unlike insert, a null source value explicitly clears the cell, because the row may
     * be an existing one holding an old value. For example, a stored lastSyncOperationId of "x"
     * becomes null when the source has none.
     */
    public static long insertOrUpdate(Realm realm, com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject.class);
        long tableNativePtr = table.getNativePtr();
        RLMSyncProjectColumnInfo columnInfo = (RLMSyncProjectColumnInfo) realm.getSchema().getColumnInfo(com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject.class);
        long pkColumnKey = columnInfo.project_user_idColKey;
        String primaryKeyValue = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$project_user_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // There is no duplicate check here: a matching row is reused and overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached under the source whether the row is new or reused.
        cache.put(object, rowIndex);
        String realmGet$user_id = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id, false);
        } else {
            // The cell is cleared rather than skipped, since an existing row may still hold an
            // earlier value.
            Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, rowIndex, false);
        }
        String realmGet$project_id = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$project_id();
        if (realmGet$project_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.project_idColKey, rowIndex, realmGet$project_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.project_idColKey, rowIndex, false);
        }
        // syncState has no null state, so it is always overwritten with the source's value.
        Table.nativeSetLong(tableNativePtr, columnInfo.syncStateColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$syncState(), false);
        String realmGet$lastSyncOperationTable = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$lastSyncOperationTable();
        if (realmGet$lastSyncOperationTable != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastSyncOperationTableColKey, rowIndex, realmGet$lastSyncOperationTable, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastSyncOperationTableColKey, rowIndex, false);
        }
        String realmGet$lastSyncOperationId = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$lastSyncOperationId();
        if (realmGet$lastSyncOperationId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastSyncOperationIdColKey, rowIndex, realmGet$lastSyncOperationId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastSyncOperationIdColKey, rowIndex, false);
        }
        Date realmGet$lastSyncDateTime = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$lastSyncDateTime();
        if (realmGet$lastSyncDateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastSyncDateTimeColKey, rowIndex, realmGet$lastSyncDateTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastSyncDateTimeColKey, rowIndex, false);
        }
        String realmGet$lastStylizedBlackboardSyncOperationTable = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$lastStylizedBlackboardSyncOperationTable();
        if (realmGet$lastStylizedBlackboardSyncOperationTable != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastStylizedBlackboardSyncOperationTableColKey, rowIndex, realmGet$lastStylizedBlackboardSyncOperationTable, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastStylizedBlackboardSyncOperationTableColKey, rowIndex, false);
        }
        String realmGet$lastStylizedBlackboardSyncOperationId = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$lastStylizedBlackboardSyncOperationId();
        if (realmGet$lastStylizedBlackboardSyncOperationId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastStylizedBlackboardSyncOperationIdColKey, rowIndex, realmGet$lastStylizedBlackboardSyncOperationId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastStylizedBlackboardSyncOperationIdColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same per-object steps; table handles and column keys
     * are looked up once before the loop. Objects already in cache are skipped, so a source listed
     * twice is written once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject.class);
        long tableNativePtr = table.getNativePtr();
        RLMSyncProjectColumnInfo columnInfo = (RLMSyncProjectColumnInfo) realm.getSchema().getColumnInfo(com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject.class);
        long pkColumnKey = columnInfo.project_user_idColKey;
        com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject object = null;
        while (objects.hasNext()) {
            object = (com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$project_user_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // A matching row is reused, so later sources with the same key overwrite earlier
                // ones in iterator order.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$user_id = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$user_id();
                if (realmGet$user_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id, false);
                } else {
                    // Cleared rather than skipped, as in the single-object upsert, since the row
                    // may hold a value from before.
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, rowIndex, false);
                }
                String realmGet$project_id = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$project_id();
                if (realmGet$project_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.project_idColKey, rowIndex, realmGet$project_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.project_idColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.syncStateColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$syncState(), false);
                String realmGet$lastSyncOperationTable = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$lastSyncOperationTable();
                if (realmGet$lastSyncOperationTable != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastSyncOperationTableColKey, rowIndex, realmGet$lastSyncOperationTable, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastSyncOperationTableColKey, rowIndex, false);
                }
                String realmGet$lastSyncOperationId = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$lastSyncOperationId();
                if (realmGet$lastSyncOperationId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastSyncOperationIdColKey, rowIndex, realmGet$lastSyncOperationId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastSyncOperationIdColKey, rowIndex, false);
                }
                Date realmGet$lastSyncDateTime = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$lastSyncDateTime();
                if (realmGet$lastSyncDateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastSyncDateTimeColKey, rowIndex, realmGet$lastSyncDateTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastSyncDateTimeColKey, rowIndex, false);
                }
                String realmGet$lastStylizedBlackboardSyncOperationTable = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$lastStylizedBlackboardSyncOperationTable();
                if (realmGet$lastStylizedBlackboardSyncOperationTable != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastStylizedBlackboardSyncOperationTableColKey, rowIndex, realmGet$lastStylizedBlackboardSyncOperationTable, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastStylizedBlackboardSyncOperationTableColKey, rowIndex, false);
                }
                String realmGet$lastStylizedBlackboardSyncOperationId = ((com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) object).realmGet$lastStylizedBlackboardSyncOperationId();
                if (realmGet$lastStylizedBlackboardSyncOperationId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastStylizedBlackboardSyncOperationIdColKey, rowIndex, realmGet$lastStylizedBlackboardSyncOperationId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastStylizedBlackboardSyncOperationIdColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object. It returns null if realmObject is null or
     * currentDepth exceeds maxDepth; for example, maxDepth 0 copies only at depth 0. The cache,
     * keyed by source, records the lowest depth at which each copy was made, so a source met again
     * at the same or a deeper level returns the existing copy.
     */
    public static com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject createDetachedCopy(com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // One cache entry per source object, holding the copy and the shallowest depth at which it
        // was produced.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, a source first copied at depth 2 and met again at depth 3 returns
                // the existing copy here.
                return (com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject)cachedObject.object;
            }
            unmanagedObject = (com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject)cachedObject.object;
            // A source first copied at depth 2 and now met at depth 1 records minDepth 1, and the
            // same copy object is filled again below.
            cachedObject.minDepth = currentDepth;
        }
        // All nine fields are plain values, so each one is copied by reading the managed getter
        // and calling the unmanaged setter.
        com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface unmanagedCopy = (com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) unmanagedObject;
        com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface realmSource = (com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) realmObject;
        @SuppressWarnings("unchecked")
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of project_user_id
        unmanagedCopy.realmSet$project_user_id(realmSource.realmGet$project_user_id());
        // Deep copy of user_id
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());
        // Deep copy of project_id
        unmanagedCopy.realmSet$project_id(realmSource.realmGet$project_id());
        // Deep copy of syncState
        unmanagedCopy.realmSet$syncState(realmSource.realmGet$syncState());
        // Deep copy of lastSyncOperationTable
        unmanagedCopy.realmSet$lastSyncOperationTable(realmSource.realmGet$lastSyncOperationTable());
        // Deep copy of lastSyncOperationId
        unmanagedCopy.realmSet$lastSyncOperationId(realmSource.realmGet$lastSyncOperationId());
        // Deep copy of lastSyncDateTime
        unmanagedCopy.realmSet$lastSyncDateTime(realmSource.realmGet$lastSyncDateTime());
        // Deep copy of lastStylizedBlackboardSyncOperationTable
        unmanagedCopy.realmSet$lastStylizedBlackboardSyncOperationTable(realmSource.realmGet$lastStylizedBlackboardSyncOperationTable());
        // Deep copy of lastStylizedBlackboardSyncOperationId
        unmanagedCopy.realmSet$lastStylizedBlackboardSyncOperationId(realmSource.realmGet$lastStylizedBlackboardSyncOperationId());
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with all nine values from newObject. That includes the primary
     * key, which matches the row because copyOrUpdate found the row by that key. It returns the
     * same proxy that was passed in, which now reads the new values.
     */
    static com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject update(Realm realm, RLMSyncProjectColumnInfo columnInfo, com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject realmObject, com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface realmObjectTarget = (com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) realmObject;
        com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface realmObjectSource = (com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxyInterface) newObject;
        Table table = realm.getTable(com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject.class);
        // The flags from the caller are handed to the builder unchanged, as in copy.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.project_user_idColKey, realmObjectSource.realmGet$project_user_id());
        builder.addString(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        builder.addString(columnInfo.project_idColKey, realmObjectSource.realmGet$project_id());
        builder.addInteger(columnInfo.syncStateColKey, realmObjectSource.realmGet$syncState());
        builder.addString(columnInfo.lastSyncOperationTableColKey, realmObjectSource.realmGet$lastSyncOperationTable());
        builder.addString(columnInfo.lastSyncOperationIdColKey, realmObjectSource.realmGet$lastSyncOperationId());
        builder.addDate(columnInfo.lastSyncDateTimeColKey, realmObjectSource.realmGet$lastSyncDateTime());
        builder.addString(columnInfo.lastStylizedBlackboardSyncOperationTableColKey, realmObjectSource.realmGet$lastStylizedBlackboardSyncOperationTable());
        builder.addString(columnInfo.lastStylizedBlackboardSyncOperationIdColKey, realmObjectSource.realmGet$lastStylizedBlackboardSyncOperationId());
        // Writes the collected values into the existing row with the same key instead of creating
        // a new one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Produces, for example, RLMSyncProject = proxy[{project_user_id:p1},{user_id:null},...], with
     * one brace group per field in schema order. A proxy whose object is no longer valid prints
     * "Invalid object" without touching the row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RLMSyncProject = proxy[");
        stringBuilder.append("{project_user_id:");
        stringBuilder.append(realmGet$project_user_id() != null ? realmGet$project_user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{project_id:");
        stringBuilder.append(realmGet$project_id() != null ? realmGet$project_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{syncState:");
        stringBuilder.append(realmGet$syncState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastSyncOperationTable:");
        stringBuilder.append(realmGet$lastSyncOperationTable() != null ? realmGet$lastSyncOperationTable() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastSyncOperationId:");
        stringBuilder.append(realmGet$lastSyncOperationId() != null ? realmGet$lastSyncOperationId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastSyncDateTime:");
        stringBuilder.append(realmGet$lastSyncDateTime() != null ? realmGet$lastSyncDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastStylizedBlackboardSyncOperationTable:");
        stringBuilder.append(realmGet$lastStylizedBlackboardSyncOperationTable() != null ? realmGet$lastStylizedBlackboardSyncOperationTable() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastStylizedBlackboardSyncOperationId:");
        stringBuilder.append(realmGet$lastStylizedBlackboardSyncOperationId() != null ? realmGet$lastStylizedBlackboardSyncOperationId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy's state through RealmObjectProxy; the static methods above use it to read
     * the realm and row of a source object.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash is built from the Realm path, table name and object key rather than from field
     * values. It stays stable while the row's contents change and agrees with equals for the same
     * row.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 combination: with path hash a, table-name hash b and folded key k, the
        // result is 31*(31*(31*17+a)+b)+k, with int overflow wrapping.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Key 5 gives 5, while key 4294967296 (1L << 32) gives
        // 1, so keys that differ only in their high half can collide.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same object key in the same table of the
     * same Realm file, are both frozen or both live, and are at the same version. Field values are
     * not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than using instanceof, so an unmanaged RLMSyncProject never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxy aRLMSyncProject = (com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRLMSyncProject.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen snapshot and a live object are kept apart even when they refer to the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two objects for the same row at different versions compare unequal, although hashCode
        // ignores the version.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRLMSyncProject.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equal when the object keys match; the table and Realm checks above guarantee the keys
        // come from the same table.
        if (proxyState.getRow$realm().getObjectKey() != aRLMSyncProject.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

}
