/*
 * Binds the RLMPlanBrowsingHistory model to a Realm table whose string column plan_id is the
 * primary key, alongside a nullable string layer_id and a nullable date browsing_at. Column keys
 * are resolved once into RLMPlanBrowsingHistoryColumnInfo and passed to each proxy through the
 * thread-local BaseRealm.objectContext. That context must be set before a proxy is constructed and
 * cleared afterwards. Static entry points import data from JSON objects, JSON streams or plain
 * instances, either by building a row through OsObjectBuilder or by writing columns directly with
 * the native Table calls. Getters and setters read and write the bound row, and createDetachedCopy
 * turns a managed row back into a plain instance.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory;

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
 * Each instance is a managed view of one row and keeps no field values of its own, so every
 * accessor goes through proxyState to the row. Each one checks the owning Realm first.
 */
public class com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxy extends RLMPlanBrowsingHistory
    implements RealmObjectProxy, com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxyInterface {

    /**
     * Holds the column keys of the three persisted fields for one schema; every row read or write
     * in this class passes one of these keys to select its column.
     */
    static final class RLMPlanBrowsingHistoryColumnInfo extends ColumnInfo {
        long plan_idColKey;
        long layer_idColKey;
        long browsing_atColKey;

        /**
         * Resolves each key by looking up the property name in the schema's RLMPlanBrowsingHistory
         * object info; the superclass is told to expect three columns, matching the three
         * addColumnDetails calls.
         */
        RLMPlanBrowsingHistoryColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RLMPlanBrowsingHistory");
            this.plan_idColKey = this.addColumnDetails("plan_id", "plan_id", objectSchemaInfo);
            this.layer_idColKey = this.addColumnDetails("layer_id", "layer_id", objectSchemaInfo);
            this.browsing_atColKey = this.addColumnDetails("browsing_at", "browsing_at", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the superclass copies its own state, then the
         * local copy(src, this) fills in the three keys. A new field needs a line in
         * copy(ColumnInfo, ColumnInfo), or the clone would hold 0 for its key.
         */
        RLMPlanBrowsingHistoryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RLMPlanBrowsingHistoryColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RLMPlanBrowsingHistoryColumnInfo src = (RLMPlanBrowsingHistoryColumnInfo) rawSrc;
            final RLMPlanBrowsingHistoryColumnInfo dst = (RLMPlanBrowsingHistoryColumnInfo) rawDst;
            dst.plan_idColKey = src.plan_idColKey;
            dst.layer_idColKey = src.layer_idColKey;
            dst.browsing_atColKey = src.browsing_atColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so every caller
     * gets the same schema description object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Both fields stay null until realm$injectObjectContext runs; after that they are not
     * replaced, because that method returns early once proxyState is set.
     */
    private RLMPlanBrowsingHistoryColumnInfo columnInfo;
    private ProxyState<RLMPlanBrowsingHistory> proxyState;

    /**
     * proxyState must already be non-null here, or this line throws NullPointerException.
     * realm$injectObjectContext sets it from the thread-local context, which is why callers set
     * that context before calling new and clear it afterwards. Marking construction finished
     * switches the setters from default-value mode to normal writes.
     */
    com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RLMPlanBrowsingHistoryColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<RLMPlanBrowsingHistory>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$plan_id() {
        // The Realm is checked before the row is read; every getter and every normal-mode setter
        // in this class follows the same order.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.plan_idColKey);
    }

    @Override
    public void realmSet$plan_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'plan_id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$layer_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.layer_idColKey);
    }

    @Override
    public void realmSet$layer_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.layer_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.layer_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.layer_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.layer_idColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$browsing_at() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check comes first, so a null column returns null instead of reaching getDate.
        if (proxyState.getRow$realm().isNull(columnInfo.browsing_atColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.browsing_atColKey);
    }

    @Override
    public void realmSet$browsing_at(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.browsing_atColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.browsing_atColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.browsing_atColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.browsing_atColKey, value);
        }
    }

    /**
     * Describes the schema the model expects: one class with three persisted properties, where
     * only plan_id is the primary key and none is marked indexed or required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RLMPlanBrowsingHistory", false, 3, 0);
        // arguments: primary key, indexed, required
        builder.addPersistedProperty("", "plan_id", RealmFieldType.STRING, true, false, false);
        // Not required, so layer_id and browsing_at accept null. The same holds for plan_id, whose
        // null value is looked up with findFirstNull elsewhere in this class.
        builder.addPersistedProperty("", "layer_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "browsing_at", RealmFieldType.DATE, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns a fresh column info on each call, with keys resolved against the schema that is
     * passed in.
     */
    public static RLMPlanBrowsingHistoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RLMPlanBrowsingHistoryColumnInfo(schemaInfo);
    }

    /**
     * Both this method and ClassNameHelper return the same class name that
     * createExpectedObjectSchemaInfo and the column info constructor use for lookups; all of them
     * have to agree.
     */
    public static String getSimpleClassName() {
        return "RLMPlanBrowsingHistory";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RLMPlanBrowsingHistory";
    }

    /**
     * With update true, an existing row is found by plan_id and bound to a new proxy. If no row
     * matches, or update is false, a new object is created with the key from the JSON. Only keys
     * present in the JSON are then written, so absent fields keep their current or default values.
     */
    @SuppressWarnings("cast")
    public static com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory obj = null;
        if (update) {
            Table table = realm.getTable(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory.class);
            RLMPlanBrowsingHistoryColumnInfo columnInfo = (RLMPlanBrowsingHistoryColumnInfo) realm.getSchema().getColumnInfo(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory.class);
            long pkColumnKey = columnInfo.plan_idColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing. So with update on, a JSON
            // object without plan_id searches for the row whose key is null instead of failing
            // here.
            if (json.isNull("plan_id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("plan_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is set only around the constructor call and cleared in finally, so a
                // constructor failure does not leave this row bound for the next proxy made on
                // this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Here a missing plan_id key is an error,
        // while an explicit null creates the object with a null key. Example: {"plan_id":null}
        // creates a row keyed null, while {} throws IllegalArgumentException.
        if (obj == null) {
            if (!json.has("plan_id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'plan_id'.");
            }
            if (json.isNull("plan_id")) {
                obj = (io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxy) realm.createObjectInternal(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxy) realm.createObjectInternal(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory.class, json.getString("plan_id"), true, excludeFields);
            }
        }
        // obj is a proxy from either path, so the setters below write straight into its row;
        // plan_id is left alone because it was fixed when the row was found or created.
        com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxyInterface objProxy = (com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxyInterface) obj;
        if (json.has("layer_id")) {
            if (json.isNull("layer_id")) {
                objProxy.realmSet$layer_id(null);
            } else {
                objProxy.realmSet$layer_id((String) json.getString("layer_id"));
            }
        }
        if (json.has("browsing_at")) {
            if (json.isNull("browsing_at")) {
                objProxy.realmSet$browsing_at(null);
            } else {
                // browsing_at may be a string, parsed by JsonUtils.stringToDate, or any other
                // value, which is read as milliseconds since the epoch. For example, 1000 gives a
                // Date one second after the epoch. A value getLong cannot convert raises
                // JSONException.
                Object timestamp = json.get("browsing_at");
                if (timestamp instanceof String) {
                    objProxy.realmSet$browsing_at(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$browsing_at(new Date(json.getLong("browsing_at")));
                }
            }
        }
        return obj;
    }

    /**
     * Reads the whole JSON object into a plain RLMPlanBrowsingHistory first, then hands it to
     * copyToRealmOrUpdate, so an existing row with the same plan_id is updated rather than
     * duplicated. The primary key check runs only after the object has been fully read.
     */
    public static com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // obj is a plain model instance rather than this proxy, so the realmSet$ calls below go to
        // RLMPlanBrowsingHistory itself and not to this class's row logic; that is why setting
        // plan_id here does not throw.
        com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory obj = new com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory();
        com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxyInterface objProxy = (com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("plan_id")) {
                // A null token still has to be consumed with skipValue before moving on; otherwise
                // the reader would stay on the value and the next nextName call would fail.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$plan_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$plan_id(null);
                }
                // Set even for an explicit null, so {"plan_id":null} passes the check below, while
                // an object without that name is rejected.
                jsonHasPrimaryKey = true;
            } else if (name.equals("layer_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$layer_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$layer_id(null);
                }
            } else if (name.equals("browsing_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$browsing_at(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$browsing_at(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$browsing_at(JsonUtils.stringToDate((String) reader.nextString()));
                }
            } else {
                // Any name other than the three fields is skipped together with its whole value,
                // nested objects included.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'plan_id'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Binds a new proxy to an existing row by setting the thread-local context around the
     * constructor call, so the constructor picks up this row and the schema's column info.
     */
    static com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory.class), false, Collections.<String> emptyList());
        io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxy obj = new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * The checks run in order. An unfrozen object already managed by a Realm at the same path is
     * returned unchanged, and one from a Realm on another thread is rejected. Next, the cache
     * returns any copy made earlier in the same operation, and only then is a row looked up by
     * plan_id. Frozen objects go straight to the cache and key lookup.
     */
    public static com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory copyOrUpdate(Realm realm, RLMPlanBrowsingHistoryColumnInfo columnInfo, com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory) cachedRealmObject;
        }

        com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory realmObject = null;
        boolean canUpdate = update;
        // With update requested, the key decides the path. A matching row is bound to a new proxy,
        // cached against the source object, and overwritten by update. No match clears canUpdate,
        // so the object is copied into a new row instead. Example: update true with plan_id "p1"
        // absent from the table means copy.
        if (canUpdate) {
            Table table = realm.getTable(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory.class);
            long pkColumnKey = columnInfo.plan_idColKey;
            String value = ((com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxyInterface) object).realmGet$plan_id();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxy();
                    // Caching before update lets any later reference to the same source object in
                    // this operation resolve to this proxy instead of triggering a second lookup.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from every field of the source, including plan_id, through
     * OsObjectBuilder, and caches the resulting proxy against the source. A source already in the
     * cache returns its earlier copy, so one object is not inserted twice with the same cache.
     */
    public static com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory copy(Realm realm, RLMPlanBrowsingHistoryColumnInfo columnInfo, com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory) cachedRealmObject;
        }

        com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxyInterface realmObjectSource = (com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxyInterface) newObject;

        Table table = realm.getTable(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.plan_idColKey, realmObjectSource.realmGet$plan_id());
        builder.addString(columnInfo.layer_idColKey, realmObjectSource.realmGet$layer_id());
        builder.addDate(columnInfo.browsing_atColKey, realmObjectSource.realmGet$browsing_at());

        // The collected values reach the table only when createNewObject builds the row;
        // newProxyInstance then binds a proxy to that row.
        Row row = builder.createNewObject();
        io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns the object key of the row holding the object. An unfrozen proxy already managed by a
     * Realm at the same path returns its own key without writing anything. Otherwise a new row is
     * created with the plan_id, and an existing row with that key is handed to
     * Table.throwDuplicatePrimaryKeyException instead.
     */
    public static long insert(Realm realm, com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory.class);
        long tableNativePtr = table.getNativePtr();
        RLMPlanBrowsingHistoryColumnInfo columnInfo = (RLMPlanBrowsingHistoryColumnInfo) realm.getSchema().getColumnInfo(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory.class);
        long pkColumnKey = columnInfo.plan_idColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxyInterface) object).realmGet$plan_id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The source is mapped to its row key before the fields are written, so later references
        // to it in the same operation reuse that row.
        cache.put(object, rowIndex);
        // Null values are skipped rather than written, so a new row keeps whatever the table gives
        // a fresh row for layer_id and browsing_at. The last argument, false, marks the writes as
        // non-default values.
        String realmGet$layer_id = ((com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxyInterface) object).realmGet$layer_id();
        if (realmGet$layer_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.layer_idColKey, rowIndex, realmGet$layer_id, false);
        }
        java.util.Date realmGet$browsing_at = ((com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxyInterface) object).realmGet$browsing_at();
        if (realmGet$browsing_at != null) {
            // The date is stored as its millisecond value from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.browsing_atColKey, rowIndex, realmGet$browsing_at.getTime(), false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert that shares one table pointer and one column info across the iterator.
     * Objects already in the cache are skipped, and managed objects from the same Realm path only
     * record their existing key. The rest follow the single-object insert steps, including the
     * duplicate key check.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory.class);
        long tableNativePtr = table.getNativePtr();
        RLMPlanBrowsingHistoryColumnInfo columnInfo = (RLMPlanBrowsingHistoryColumnInfo) realm.getSchema().getColumnInfo(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory.class);
        long pkColumnKey = columnInfo.plan_idColKey;
        com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory object = null;
        while (objects.hasNext()) {
            object = (com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxyInterface) object).realmGet$plan_id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$layer_id = ((com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxyInterface) object).realmGet$layer_id();
            if (realmGet$layer_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.layer_idColKey, rowIndex, realmGet$layer_id, false);
            }
            java.util.Date realmGet$browsing_at = ((com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxyInterface) object).realmGet$browsing_at();
            if (realmGet$browsing_at != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.browsing_atColKey, rowIndex, realmGet$browsing_at.getTime(), false);
            }
        }
    }

    /**
     * Like insert, but a row with the same plan_id is reused instead of rejected, and nulls are
     * written explicitly so they clear earlier values. Example: an existing row with layer_id "L1"
     * and a source whose layer_id is null ends with layer_id null.
     */
    public static long insertOrUpdate(Realm realm, com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory.class);
        long tableNativePtr = table.getNativePtr();
        RLMPlanBrowsingHistoryColumnInfo columnInfo = (RLMPlanBrowsingHistoryColumnInfo) realm.getSchema().getColumnInfo(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory.class);
        long pkColumnKey = columnInfo.plan_idColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxyInterface) object).realmGet$plan_id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$layer_id = ((com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxyInterface) object).realmGet$layer_id();
        if (realmGet$layer_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.layer_idColKey, rowIndex, realmGet$layer_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.layer_idColKey, rowIndex, false);
        }
        java.util.Date realmGet$browsing_at = ((com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxyInterface) object).realmGet$browsing_at();
        if (realmGet$browsing_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.browsing_atColKey, rowIndex, realmGet$browsing_at.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.browsing_atColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skipping as the batch insert. When two
     * distinct objects in the iterator share a plan_id, both write the same row, so the later
     * object's fields win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory.class);
        long tableNativePtr = table.getNativePtr();
        RLMPlanBrowsingHistoryColumnInfo columnInfo = (RLMPlanBrowsingHistoryColumnInfo) realm.getSchema().getColumnInfo(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory.class);
        long pkColumnKey = columnInfo.plan_idColKey;
        com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory object = null;
        while (objects.hasNext()) {
            object = (com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxyInterface) object).realmGet$plan_id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$layer_id = ((com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxyInterface) object).realmGet$layer_id();
            if (realmGet$layer_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.layer_idColKey, rowIndex, realmGet$layer_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.layer_idColKey, rowIndex, false);
            }
            java.util.Date realmGet$browsing_at = ((com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxyInterface) object).realmGet$browsing_at();
            if (realmGet$browsing_at != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.browsing_atColKey, rowIndex, realmGet$browsing_at.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.browsing_atColKey, rowIndex, false);
            }
        }
    }

    /**
     * Returns null once currentDepth passes maxDepth, or for a null input. For example, with
     * maxDepth 0 the top call at depth 0 is copied and a call at depth 1 returns null. The cache
     * maps each managed object to one plain copy and the smallest depth at which it was reached.
     */
    public static com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory createDetachedCopy(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory)cachedObject.object;
            }
            // Example: an object cached at depth 3 and met again at depth 1 keeps the same plain
            // instance, which is refilled below, and its minDepth becomes 1.
            unmanagedObject = (com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The setters on unmanagedCopy act on the plain instance, while the getters on realmSource
        // read the managed row; all three fields are simple values, so no nested object takes part
        // in the depth rules.
        com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxyInterface unmanagedCopy = (com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxyInterface) unmanagedObject;
        com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxyInterface realmSource = (com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of plan_id
        unmanagedCopy.realmSet$plan_id(realmSource.realmGet$plan_id());

        // Deep copy of layer_id
        unmanagedCopy.realmSet$layer_id(realmSource.realmGet$layer_id());

        // Deep copy of browsing_at
        unmanagedCopy.realmSet$browsing_at(realmSource.realmGet$browsing_at());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject and returns
     * realmObject itself. plan_id is written too, with the same value copyOrUpdate used to find
     * the row.
     */
    static com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory update(Realm realm, RLMPlanBrowsingHistoryColumnInfo columnInfo, com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory realmObject, com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxyInterface realmObjectTarget = (com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxyInterface) realmObject;
        com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxyInterface realmObjectSource = (com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxyInterface) newObject;
        Table table = realm.getTable(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.plan_idColKey, realmObjectSource.realmGet$plan_id());
        builder.addString(columnInfo.layer_idColKey, realmObjectSource.realmGet$layer_id());
        builder.addDate(columnInfo.browsing_atColKey, realmObjectSource.realmGet$browsing_at());

        // Nothing reaches the row until this call; the builder was created with the caller's
        // flags.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object, such as one whose row was deleted, prints as "Invalid object" without
        // touching the row. Otherwise the output looks like RLMPlanBrowsingHistory =
        // proxy[{plan_id:p1},{layer_id:null},{browsing_at:...}], with browsing_at in Date.toString
        // form.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RLMPlanBrowsingHistory = proxy[");
        stringBuilder.append("{plan_id:");
        stringBuilder.append(realmGet$plan_id() != null ? realmGet$plan_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{layer_id:");
        stringBuilder.append(realmGet$layer_id() != null ? realmGet$layer_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{browsing_at:");
        stringBuilder.append(realmGet$browsing_at() != null ? realmGet$browsing_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the Realm path, table name and object key, starting at 17 and multiplying by 31
        // at each step. The key is folded into an int by XOR with its high half: 4294967301 ^ 1
        // gives 4294967300, whose low 32 bits are 4. Proxies that equals treats as equal share all
        // three inputs, so their hashes match.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only if they share class, Realm path, frozen state, Realm version,
        // table name and object key. Field values are not compared, so two rows holding identical
        // data are not equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxy aRLMPlanBrowsingHistory = (com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRLMPlanBrowsingHistory.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Because version IDs are compared, proxies for the same row taken from Realm instances at
        // different versions are not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRLMPlanBrowsingHistory.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRLMPlanBrowsingHistory.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
