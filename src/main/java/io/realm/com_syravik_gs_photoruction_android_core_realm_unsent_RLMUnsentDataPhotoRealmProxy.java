/*
 * Backs the RLMUnsentDataPhoto model with a row of a Realm table: a nullable String primary key
 * id, ten columns of nullable-string lists and a required boolean isUpload. A managed instance
 * reads and writes through proxyState and the column keys in columnInfo. Both come from the
 * thread-local BaseRealm.objectContext, which each factory here sets just before the constructor
 * runs and clears after. copyOrUpdate picks copy (a new row via OsObjectBuilder) or update
 * (overwrite the row matched by id). insert and insertOrUpdate write to native tables directly,
 * the JSON methods parse first, and createDetachedCopy copies data back out to an unmanaged
 * instance.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A managed RLMUnsentDataPhoto. It subclasses the model and overrides the realmGet$/realmSet$
 * accessors so values live in the database row, not in Java fields. Instances here are made by the
 * static factories below, which prepare the thread's object context first.
 */
@SuppressWarnings("all")
public class com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxy extends com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto
    implements RealmObjectProxy, com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface {

    /**
     * Holds the native column key of each of the twelve properties, resolved by property name from
     * the live schema, so the accessors never look columns up by name when they run.
     */
    static final class RLMUnsentDataPhotoColumnInfo extends ColumnInfo {
        /**
         * Each key must be set both in the schema-based constructor and in copy(ColumnInfo,
         * ColumnInfo). A property added to one but not the other would keep the field's default
         * value after copying instead of the real key.
         */
        long idColKey;
        long listClassesColKey;
        long listKoujiTypesColKey;
        long listKoujiClassesColKey;
        long listKoujiSubsColKey;
        long listLargeClassesColKey;
        long listKoujiNamesColKey;
        long listFloorsColKey;
        long listXStreetsColKey;
        long listYStreetsColKey;
        long listPlacesColKey;
        long isUploadColKey;

        /**
         * Looks up the "RLMUnsentDataPhoto" object schema and records one key per property.
         * addColumnDetails takes the Java field name and the stored name, which are the same
         * string for all twelve here.
         */
        RLMUnsentDataPhotoColumnInfo(OsSchemaInfo schemaInfo) {
            // Twelve matches the number of properties declared in createExpectedObjectSchemaInfo.
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RLMUnsentDataPhoto");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.listClassesColKey = addColumnDetails("listClasses", "listClasses", objectSchemaInfo);
            this.listKoujiTypesColKey = addColumnDetails("listKoujiTypes", "listKoujiTypes", objectSchemaInfo);
            this.listKoujiClassesColKey = addColumnDetails("listKoujiClasses", "listKoujiClasses", objectSchemaInfo);
            this.listKoujiSubsColKey = addColumnDetails("listKoujiSubs", "listKoujiSubs", objectSchemaInfo);
            this.listLargeClassesColKey = addColumnDetails("listLargeClasses", "listLargeClasses", objectSchemaInfo);
            this.listKoujiNamesColKey = addColumnDetails("listKoujiNames", "listKoujiNames", objectSchemaInfo);
            this.listFloorsColKey = addColumnDetails("listFloors", "listFloors", objectSchemaInfo);
            this.listXStreetsColKey = addColumnDetails("listXStreets", "listXStreets", objectSchemaInfo);
            this.listYStreetsColKey = addColumnDetails("listYStreets", "listYStreets", objectSchemaInfo);
            this.listPlacesColKey = addColumnDetails("listPlaces", "listPlaces", objectSchemaInfo);
            this.isUploadColKey = addColumnDetails("isUpload", "isUpload", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class records mutability, then the
         * two-argument copy transfers all twelve keys into this instance.
         */
        RLMUnsentDataPhotoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets ColumnInfo produce a copy with the requested mutability without knowing this
         * subclass.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RLMUnsentDataPhotoColumnInfo(this, mutable);
        }

        /**
         * Both casts throw ClassCastException if handed another ColumnInfo subclass, so src and
         * dst must both describe this table.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RLMUnsentDataPhotoColumnInfo src = (RLMUnsentDataPhotoColumnInfo) rawSrc;
            final RLMUnsentDataPhotoColumnInfo dst = (RLMUnsentDataPhotoColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.listClassesColKey = src.listClassesColKey;
            dst.listKoujiTypesColKey = src.listKoujiTypesColKey;
            dst.listKoujiClassesColKey = src.listKoujiClassesColKey;
            dst.listKoujiSubsColKey = src.listKoujiSubsColKey;
            dst.listLargeClassesColKey = src.listLargeClassesColKey;
            dst.listKoujiNamesColKey = src.listKoujiNamesColKey;
            dst.listFloorsColKey = src.listFloorsColKey;
            dst.listXStreetsColKey = src.listXStreetsColKey;
            dst.listYStreetsColKey = src.listYStreetsColKey;
            dst.listPlacesColKey = src.listPlacesColKey;
            dst.isUploadColKey = src.isUploadColKey;
        }
    }

    /**
     * Built once when the class loads and shared. getExpectedObjectSchemaInfo hands out this same
     * instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext. Every accessor reads its column keys from here, so it
     * must describe the realm the row belongs to.
     */
    private RLMUnsentDataPhotoColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the construction flag, the default-value flag and the field
     * exclusions. It stays null until realm$injectObjectContext runs, so every accessor fails on
     * an instance that skipped that step.
     */
    private ProxyState<com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto> proxyState;
    /**
     * Lazily built wrappers, one per list column. The matching getter fills each on first use and
     * keeps it for the life of this proxy. The setters write to the native list directly and leave
     * these fields alone.
     */
    private RealmList<java.lang.String> listClassesRealmList;
    private RealmList<java.lang.String> listKoujiTypesRealmList;
    private RealmList<java.lang.String> listKoujiClassesRealmList;
    private RealmList<java.lang.String> listKoujiSubsRealmList;
    private RealmList<java.lang.String> listLargeClassesRealmList;
    private RealmList<java.lang.String> listKoujiNamesRealmList;
    private RealmList<java.lang.String> listFloorsRealmList;
    private RealmList<java.lang.String> listXStreetsRealmList;
    private RealmList<java.lang.String> listYStreetsRealmList;
    private RealmList<java.lang.String> listPlacesRealmList;

    /**
     * proxyState is assigned only in realm$injectObjectContext, so that method must already have
     * run with the thread's object context set, otherwise this line throws NullPointerException.
     * After this call, setters no longer treat writes as construction-time defaults.
     */
    com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local context into this proxy. The early return keeps the first context if
     * this is called again, so a later context on the same thread cannot rebind an existing proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The caller must have set this context for the target row. The factories in this class
        // set it right before construction and clear it afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RLMUnsentDataPhotoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values matter only while the proxy is under construction. The setters consult
        // them to decide whether a field initializer's value reaches the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row. checkIfValid runs first, so a closed realm or a
     * wrong thread fails before any native read. Returns null for a row whose key is null, because
     * id is declared not required.
     */
    @SuppressWarnings("cast")
    @Override
    public java.lang.String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * While the proxy is under construction this silently does nothing, because the key was
     * already fixed when the row was created with it. Afterwards every call throws RealmException,
     * even one passing the current value. The validity check runs first, so on a closed realm that
     * error wins.
     */
    public void realmSet$id(java.lang.String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * The first call fetches the native STRING_LIST for the column and wraps it; later calls
     * return the cached wrapper. Callers on the same proxy therefore share one RealmList instance.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<java.lang.String> realmGet$listClasses() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (listClassesRealmList != null) {
            return listClassesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listClassesColKey, RealmFieldType.STRING_LIST);
            listClassesRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return listClassesRealmList;
        }
    }

    /**
     * During construction the write is skipped when defaults are refused or the field is excluded.
     * createOrUpdateUsingJsonObject excludes fields present in its JSON, so the JSON supplies the
     * value instead of the initializer. Otherwise the column is replaced: value ["A", null] on a
     * column holding ["X"] leaves exactly ["A", null].
     */
    public void realmSet$listClasses(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("listClasses")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listClassesColKey, RealmFieldType.STRING_LIST);
        // Clearing comes before the null test, so passing null empties the column rather than
        // keeping its old items.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String item : value) {
            // Null items are stored as null entries, which the schema allows because the list
            // elements are declared not required.
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * Same lazy wrap-and-cache as realmGet$listClasses, but with its own cache field and column
     * key, so two columns never share a wrapper.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<java.lang.String> realmGet$listKoujiTypes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (listKoujiTypesRealmList != null) {
            return listKoujiTypesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listKoujiTypesColKey, RealmFieldType.STRING_LIST);
            listKoujiTypesRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return listKoujiTypesRealmList;
        }
    }

    /**
     * Exclusion is matched on the exact property name "listKoujiTypes". Renaming the property
     * means changing this string and the one in createOrUpdateUsingJsonObject together.
     */
    public void realmSet$listKoujiTypes(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("listKoujiTypes")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listKoujiTypesColKey, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * Like the other list getters, this returns a list bound to the row, so changes made through
     * it go straight to the database and need a write transaction.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<java.lang.String> realmGet$listKoujiClasses() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (listKoujiClassesRealmList != null) {
            return listKoujiClassesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listKoujiClassesColKey, RealmFieldType.STRING_LIST);
            listKoujiClassesRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return listKoujiClassesRealmList;
        }
    }

    /**
     * Replaces listKoujiClasses wholesale: it clears the column, then appends the items in the
     * given order. Nothing is merged with the existing items, and duplicates in the input are kept
     * as duplicates.
     */
    public void realmSet$listKoujiClasses(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("listKoujiClasses")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listKoujiClassesColKey, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * Uses listKoujiSubsColKey. A wrong key here would read another list column without any error,
     * since all ten columns share the STRING_LIST type.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<java.lang.String> realmGet$listKoujiSubs() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (listKoujiSubsRealmList != null) {
            return listKoujiSubsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listKoujiSubsColKey, RealmFieldType.STRING_LIST);
            listKoujiSubsRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return listKoujiSubsRealmList;
        }
    }

    /**
     * Outside construction this requires a valid realm, and the writes below fail unless a write
     * transaction is open.
     */
    public void realmSet$listKoujiSubs(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("listKoujiSubs")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listKoujiSubsColKey, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * The cache field listLargeClassesRealmList belongs to this proxy alone; a new proxy for the
     * same row builds its own wrapper.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<java.lang.String> realmGet$listLargeClasses() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (listLargeClassesRealmList != null) {
            return listLargeClassesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listLargeClassesColKey, RealmFieldType.STRING_LIST);
            listLargeClassesRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return listLargeClassesRealmList;
        }
    }

    /**
     * Same construction-time rules as realmSet$listClasses, keyed on "listLargeClasses". An empty
     * value and a null value both leave the column empty.
     */
    public void realmSet$listLargeClasses(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("listLargeClasses")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listLargeClassesColKey, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * Returns a non-null list even when nothing was ever stored; a column that was never set reads
     * as an empty list.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<java.lang.String> realmGet$listKoujiNames() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (listKoujiNamesRealmList != null) {
            return listKoujiNamesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listKoujiNamesColKey, RealmFieldType.STRING_LIST);
            listKoujiNamesRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return listKoujiNamesRealmList;
        }
    }

    /**
     * Each item is appended one at a time through addString or addNull, so a list of n items costs
     * n native calls after the single removeAll.
     */
    public void realmSet$listKoujiNames(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("listKoujiNames")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listKoujiNamesColKey, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * checkIfValid runs on every call, even when the cached wrapper is returned, so a proxy of a
     * closed realm fails here rather than handing back a stale list.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<java.lang.String> realmGet$listFloors() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (listFloorsRealmList != null) {
            return listFloorsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listFloorsColKey, RealmFieldType.STRING_LIST);
            listFloorsRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return listFloorsRealmList;
        }
    }

    /**
     * Example: value ["1F", "2F"] on a column holding ["B1"] clears the column and appends two
     * items, giving ["1F", "2F"].
     */
    public void realmSet$listFloors(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("listFloors")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listFloorsColKey, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * Backs the listXStreets column. The wrapper's element class is String, matching
     * RealmFieldType.STRING_LIST in the schema.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<java.lang.String> realmGet$listXStreets() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (listXStreetsRealmList != null) {
            return listXStreetsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listXStreetsColKey, RealmFieldType.STRING_LIST);
            listXStreetsRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return listXStreetsRealmList;
        }
    }

    /**
     * Nothing is written under construction when defaults are refused, even if value is non-null.
     * The update paths wrap rows that way, so their stored lists survive construction.
     */
    public void realmSet$listXStreets(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("listXStreets")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listXStreetsColKey, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * Reads the row's current data; the wrapper is usable only while this proxy's realm is open
     * and the row exists.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<java.lang.String> realmGet$listYStreets() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (listYStreetsRealmList != null) {
            return listYStreetsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listYStreetsColKey, RealmFieldType.STRING_LIST);
            listYStreetsRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return listYStreetsRealmList;
        }
    }

    public void realmSet$listYStreets(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("listYStreets")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listYStreetsColKey, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<java.lang.String> realmGet$listPlaces() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (listPlacesRealmList != null) {
            return listPlacesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listPlacesColKey, RealmFieldType.STRING_LIST);
            listPlacesRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return listPlacesRealmList;
        }
    }

    /**
     * Last list column. excludeFields is matched against "listPlaces" exactly as
     * createOrUpdateUsingJsonObject adds it.
     */
    public void realmSet$listPlaces(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("listPlaces")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listPlacesColKey, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * Reads the boolean column. There is no null case because the column is declared required.
     */
    @Override
    public boolean realmGet$isUpload() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isUploadColKey);
    }

    /**
     * During construction the value is written only when defaults are accepted, through the table
     * with the default-value flag set to true. Unlike the list setters it does not consult
     * excludeFields, so createOrUpdateUsingJsonObject overwrites it later when the JSON carries
     * isUpload. After construction it is a plain row write that follows the validity check.
     */
    public void realmSet$isUpload(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // row.getObjectKey addresses the row being built. Writing through the table with the
            // final true argument marks the stored value as a default.
            row.getTable().setBoolean(columnInfo.isUploadColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isUploadColKey, value);
    }

    /**
     * Declares the schema this proxy expects: twelve persisted properties and no computed ones. id
     * is a nullable, non-indexed String primary key, the ten lists have nullable elements, and
     * isUpload is a required boolean. The names and types here must agree with
     * RLMUnsentDataPhotoColumnInfo and with every accessor.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RLMUnsentDataPhoto", false, 12, 0);
        // Combining PRIMARY_KEY with !REQUIRED is what lets id hold null; the lookups below use
        // findFirstNull for that case.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedValueListProperty("", "listClasses", RealmFieldType.STRING_LIST, !Property.REQUIRED);
        builder.addPersistedValueListProperty("", "listKoujiTypes", RealmFieldType.STRING_LIST, !Property.REQUIRED);
        builder.addPersistedValueListProperty("", "listKoujiClasses", RealmFieldType.STRING_LIST, !Property.REQUIRED);
        builder.addPersistedValueListProperty("", "listKoujiSubs", RealmFieldType.STRING_LIST, !Property.REQUIRED);
        builder.addPersistedValueListProperty("", "listLargeClasses", RealmFieldType.STRING_LIST, !Property.REQUIRED);
        builder.addPersistedValueListProperty("", "listKoujiNames", RealmFieldType.STRING_LIST, !Property.REQUIRED);
        builder.addPersistedValueListProperty("", "listFloors", RealmFieldType.STRING_LIST, !Property.REQUIRED);
        builder.addPersistedValueListProperty("", "listXStreets", RealmFieldType.STRING_LIST, !Property.REQUIRED);
        builder.addPersistedValueListProperty("", "listYStreets", RealmFieldType.STRING_LIST, !Property.REQUIRED);
        builder.addPersistedValueListProperty("", "listPlaces", RealmFieldType.STRING_LIST, !Property.REQUIRED);
        // REQUIRED makes the column non-nullable, which is why both JSON paths reject a null
        // isUpload.
        builder.addPersistedProperty("", "isUpload", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load rather than a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves the keys afresh from the given schema.
     */
    public static RLMUnsentDataPhotoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RLMUnsentDataPhotoColumnInfo(schemaInfo);
    }

    /**
     * The stored class name, the same string used for the schema lookup and for
     * INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "RLMUnsentDataPhoto";
    }

    /**
     * Exposes the stored class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RLMUnsentDataPhoto";
    }

    /**
     * With update set, it first looks up a row by the JSON id and wraps it with defaults refused.
     * Otherwise, or on no match, it creates a row with that id, excluding fields present in the
     * JSON so initializers don't fill them first. The lists and isUpload are then taken from the
     * JSON. Example: {"id":"p1","listFloors":["1F"]}, update true, no row p1: excludeFields is
     * [listFloors], a new row p1 is made, and listFloors gets ["1F"].
     */
    @SuppressWarnings("cast")
    public static com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto obj = null;
        if (update) {
            Table table = realm.getTable(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto.class);
            RLMUnsentDataPhotoColumnInfo columnInfo = (RLMUnsentDataPhotoColumnInfo) realm.getSchema().getColumnInfo(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when "id" is absent. With update set, a JSON lacking
            // id therefore looks for the row whose key is null, and the missing-key error below is
            // thrown only if no such row exists.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            // Table.NO_MATCH signals that no row has this key; obj stays null and the create path
            // runs.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // With acceptDefaultValue false and no exclusions, the existing row keeps its
                    // stored values while the proxy is constructed.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxy();
                } finally {
                    // Cleared in finally, so a failed construction doesn't leave this row in the
                    // thread's context for the next proxy.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A capacity of ten covers every list property; id and isUpload are never added here.
            final List<String> excludeFields = new ArrayList<String>(10);
            if (json.has("listClasses")) {
                excludeFields.add("listClasses");
            }
            if (json.has("listKoujiTypes")) {
                excludeFields.add("listKoujiTypes");
            }
            if (json.has("listKoujiClasses")) {
                excludeFields.add("listKoujiClasses");
            }
            if (json.has("listKoujiSubs")) {
                excludeFields.add("listKoujiSubs");
            }
            if (json.has("listLargeClasses")) {
                excludeFields.add("listLargeClasses");
            }
            if (json.has("listKoujiNames")) {
                excludeFields.add("listKoujiNames");
            }
            if (json.has("listFloors")) {
                excludeFields.add("listFloors");
            }
            if (json.has("listXStreets")) {
                excludeFields.add("listXStreets");
            }
            if (json.has("listYStreets")) {
                excludeFields.add("listYStreets");
            }
            if (json.has("listPlaces")) {
                excludeFields.add("listPlaces");
            }
            // Only the key's presence is tested here; a null value creates a row with a null
            // primary key.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // The true argument asks the new proxy to accept default values, filtered by
                    // excludeFields.
                    obj = (io.realm.com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxy) realm.createObjectInternal(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxy) realm.createObjectInternal(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // Reached only on the create path when the JSON has no "id"; no row is created in
                // that case.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Found and newly created objects get the same treatment below, and the update flag is
        // passed to ProxyUtils with each list.
        final com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface objProxy = (com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) obj;
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$listClasses(), json, "listClasses", update);
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$listKoujiTypes(), json, "listKoujiTypes", update);
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$listKoujiClasses(), json, "listKoujiClasses", update);
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$listKoujiSubs(), json, "listKoujiSubs", update);
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$listLargeClasses(), json, "listLargeClasses", update);
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$listKoujiNames(), json, "listKoujiNames", update);
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$listFloors(), json, "listFloors", update);
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$listXStreets(), json, "listXStreets", update);
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$listYStreets(), json, "listYStreets", update);
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$listPlaces(), json, "listPlaces", update);
        // An absent key leaves isUpload as stored (existing row) or as set during construction
        // (new row). A JSON null throws IllegalArgumentException after the row has already been
        // found or created above.
        if (json.has("isUpload")) {
            if (json.isNull("isUpload")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUpload' to null.");
            } else {
                objProxy.realmSet$isUpload((boolean) json.getBoolean("isUpload"));
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object into a plain unmanaged RLMUnsentDataPhoto, then hands it to
     * copyToRealmOrUpdate, so a stream import always upserts by id. Keys are read in stream order,
     * and a key that appears twice overwrites its earlier value.
     */
    @SuppressWarnings("cast")
    public static com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance, not a proxy. The cast below requires the model class to
        // implement the proxy interface, and the realmSet$ calls then fill that unmanaged
        // instance.
        com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto obj = new com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto();
        final com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface objProxy = (com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks whether the key appeared, not whether it had a value: {"id": null} counts as
        // found.
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((java.lang.String) reader.nextString());
                } else {
                    // skipValue consumes the null token so the reader moves on to the next name.
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                foundPrimaryKey = true;
            } else if (name.equals("listClasses")) {
                // ProxyUtils builds a RealmList<String> from the value at the reader's position,
                // and the setter stores it on the unmanaged object.
                objProxy.realmSet$listClasses(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("listKoujiTypes")) {
                objProxy.realmSet$listKoujiTypes(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("listKoujiClasses")) {
                objProxy.realmSet$listKoujiClasses(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("listKoujiSubs")) {
                objProxy.realmSet$listKoujiSubs(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("listLargeClasses")) {
                objProxy.realmSet$listLargeClasses(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("listKoujiNames")) {
                objProxy.realmSet$listKoujiNames(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("listFloors")) {
                objProxy.realmSet$listFloors(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("listXStreets")) {
                objProxy.realmSet$listXStreets(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("listYStreets")) {
                objProxy.realmSet$listYStreets(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("listPlaces")) {
                objProxy.realmSet$listPlaces(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("isUpload")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before throwing. The exception ends parsing, and
                    // nothing has been written to the realm at that point.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isUpload' to null.");
                } else {
                    objProxy.realmSet$isUpload((boolean) reader.nextBoolean());
                }
            } else {
                // An unknown key is skipped together with its whole value, nested arrays and
                // objects included, so extra JSON fields are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so a missing id costs a full parse but
        // still writes nothing.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Upserts by id: an existing row with the same key gets all its fields overwritten;
        // otherwise a new row is made.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Used by copy right after OsObjectBuilder creates the row; the returned proxy is bound to
     * that row and realm.
     */
    static com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Wraps an existing row in a new proxy without applying default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto.class), false, Collections.<String> emptyList());
        io.realm.com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxy proxyObject = new io.realm.com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Brings object into realm and returns a managed instance. A live proxy from another thread is
     * rejected, and one from this same realm file is returned untouched; frozen objects skip both
     * checks and are copied. cache maps each source object to the result already made for it in
     * this operation. With update set and a row matching the id, update overwrites that row;
     * otherwise copy creates a new one.
     */
    public static com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto copyOrUpdate(Realm realm, RLMUnsentDataPhotoColumnInfo columnInfo, com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    // The thread check comes first, so even an object from the same file but
                    // another thread throws.
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Realms are matched by file path, so a managed object from a different file on
                // this thread falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Returns the proxy made earlier for this same source in the current operation, so one
        // source object never produces two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto) cachedRealmObject;
        }
        com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto realmObject = null;
        // Example: update is true but no row has id "p9", so canUpdate becomes false and copy
        // creates the row. If "p9" exists instead, the row is wrapped and update overwrites its
        // columns.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto.class);
            long pkColumnKey = columnInfo.idColKey;
            String value = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$id();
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
                    // Wraps the found row with defaults refused, so construction doesn't overwrite
                    // stored data before update writes the new values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxy();
                    // Cached before update runs, so the mapping is already present while this
                    // object is processed.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's twelve values in one OsObjectBuilder, then wraps it in a
     * proxy. The cache check avoids a second row for a source already copied in this operation,
     * and flags pass to the builder unchanged.
     */
    public static com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto copy(Realm realm, RLMUnsentDataPhotoColumnInfo columnInfo, com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto) cachedRealmObject;
        }
        com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface unmanagedSource = (com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) newObject;
        Table table = realm.getTable(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id goes in with the other values, so createNewObject makes the row with its primary
        // key already set.
        builder.addString(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addStringList(columnInfo.listClassesColKey, unmanagedSource.realmGet$listClasses());
        builder.addStringList(columnInfo.listKoujiTypesColKey, unmanagedSource.realmGet$listKoujiTypes());
        builder.addStringList(columnInfo.listKoujiClassesColKey, unmanagedSource.realmGet$listKoujiClasses());
        builder.addStringList(columnInfo.listKoujiSubsColKey, unmanagedSource.realmGet$listKoujiSubs());
        builder.addStringList(columnInfo.listLargeClassesColKey, unmanagedSource.realmGet$listLargeClasses());
        builder.addStringList(columnInfo.listKoujiNamesColKey, unmanagedSource.realmGet$listKoujiNames());
        builder.addStringList(columnInfo.listFloorsColKey, unmanagedSource.realmGet$listFloors());
        builder.addStringList(columnInfo.listXStreetsColKey, unmanagedSource.realmGet$listXStreets());
        builder.addStringList(columnInfo.listYStreetsColKey, unmanagedSource.realmGet$listYStreets());
        builder.addStringList(columnInfo.listPlacesColKey, unmanagedSource.realmGet$listPlaces());
        builder.addBoolean(columnInfo.isUploadColKey, unmanagedSource.realmGet$isUpload());

        // newProxyInstance wraps the new row without applying defaults, so the values just written
        // stay as written.
        com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        // Recorded so later references to newObject in this operation reuse this proxy.
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Writes one object straight to the native table and returns its object key without creating a
     * proxy. An object already managed by this realm file is not rewritten; only its key is
     * returned. A new row is made for the id, an existing id raises the duplicate-key error, and a
     * null id matches a row whose key is null.
     */
    public static long insert(Realm realm, com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // Compares file paths only; unlike copyOrUpdate, there is no thread check here.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto.class);
        long tableNativePtr = table.getNativePtr();
        RLMUnsentDataPhotoColumnInfo columnInfo = (RLMUnsentDataPhotoColumnInfo) realm.getSchema().getColumnInfo(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        // Held as Object because createRowWithPrimaryKey takes the key untyped; a null value
        // selects the null lookup.
        Object primaryKeyValue = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // rowIndex now holds the new object's key, which getUncheckedRow and nativeSetBoolean
            // use below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Runs only on a match: insert never updates, so a second insert of the same id stops
            // here.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Stored before the lists are written, mapping the source object to its key for the
        // caller.
        cache.put(object, rowIndex);
        RealmList<java.lang.String> listClassesRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listClasses();
        // A null list is skipped, leaving the new row's column empty. Each item of a non-null list
        // is appended, with null items stored as null entries.
        if (listClassesRealmList != null) {
            OsList listClassesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listClassesColKey);
            for (java.lang.String listClassesItem : listClassesRealmList) {
                if (listClassesItem == null) {
                    listClassesOsList.addNull();
                } else {
                    listClassesOsList.addString(listClassesItem);
                }
            }
        }

        RealmList<java.lang.String> listKoujiTypesRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listKoujiTypes();
        if (listKoujiTypesRealmList != null) {
            OsList listKoujiTypesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listKoujiTypesColKey);
            for (java.lang.String listKoujiTypesItem : listKoujiTypesRealmList) {
                if (listKoujiTypesItem == null) {
                    listKoujiTypesOsList.addNull();
                } else {
                    listKoujiTypesOsList.addString(listKoujiTypesItem);
                }
            }
        }

        RealmList<java.lang.String> listKoujiClassesRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listKoujiClasses();
        if (listKoujiClassesRealmList != null) {
            OsList listKoujiClassesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listKoujiClassesColKey);
            for (java.lang.String listKoujiClassesItem : listKoujiClassesRealmList) {
                if (listKoujiClassesItem == null) {
                    listKoujiClassesOsList.addNull();
                } else {
                    listKoujiClassesOsList.addString(listKoujiClassesItem);
                }
            }
        }

        RealmList<java.lang.String> listKoujiSubsRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listKoujiSubs();
        if (listKoujiSubsRealmList != null) {
            OsList listKoujiSubsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listKoujiSubsColKey);
            for (java.lang.String listKoujiSubsItem : listKoujiSubsRealmList) {
                if (listKoujiSubsItem == null) {
                    listKoujiSubsOsList.addNull();
                } else {
                    listKoujiSubsOsList.addString(listKoujiSubsItem);
                }
            }
        }

        RealmList<java.lang.String> listLargeClassesRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listLargeClasses();
        if (listLargeClassesRealmList != null) {
            OsList listLargeClassesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listLargeClassesColKey);
            for (java.lang.String listLargeClassesItem : listLargeClassesRealmList) {
                if (listLargeClassesItem == null) {
                    listLargeClassesOsList.addNull();
                } else {
                    listLargeClassesOsList.addString(listLargeClassesItem);
                }
            }
        }

        RealmList<java.lang.String> listKoujiNamesRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listKoujiNames();
        if (listKoujiNamesRealmList != null) {
            OsList listKoujiNamesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listKoujiNamesColKey);
            for (java.lang.String listKoujiNamesItem : listKoujiNamesRealmList) {
                if (listKoujiNamesItem == null) {
                    listKoujiNamesOsList.addNull();
                } else {
                    listKoujiNamesOsList.addString(listKoujiNamesItem);
                }
            }
        }

        RealmList<java.lang.String> listFloorsRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listFloors();
        if (listFloorsRealmList != null) {
            OsList listFloorsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listFloorsColKey);
            for (java.lang.String listFloorsItem : listFloorsRealmList) {
                if (listFloorsItem == null) {
                    listFloorsOsList.addNull();
                } else {
                    listFloorsOsList.addString(listFloorsItem);
                }
            }
        }

        RealmList<java.lang.String> listXStreetsRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listXStreets();
        if (listXStreetsRealmList != null) {
            OsList listXStreetsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listXStreetsColKey);
            for (java.lang.String listXStreetsItem : listXStreetsRealmList) {
                if (listXStreetsItem == null) {
                    listXStreetsOsList.addNull();
                } else {
                    listXStreetsOsList.addString(listXStreetsItem);
                }
            }
        }

        RealmList<java.lang.String> listYStreetsRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listYStreets();
        if (listYStreetsRealmList != null) {
            OsList listYStreetsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listYStreetsColKey);
            for (java.lang.String listYStreetsItem : listYStreetsRealmList) {
                if (listYStreetsItem == null) {
                    listYStreetsOsList.addNull();
                } else {
                    listYStreetsOsList.addString(listYStreetsItem);
                }
            }
        }

        RealmList<java.lang.String> listPlacesRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listPlaces();
        if (listPlacesRealmList != null) {
            OsList listPlacesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listPlacesColKey);
            for (java.lang.String listPlacesItem : listPlacesRealmList) {
                if (listPlacesItem == null) {
                    listPlacesOsList.addNull();
                } else {
                    listPlacesOsList.addString(listPlacesItem);
                }
            }
        }

        // The final false writes isUpload as a regular value, not a default.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$isUpload(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer, column info and key column are resolved once
     * for the whole iterator. An object already in cache is skipped, so a repeat in one batch is
     * written once, and a managed object of this realm file only gets its key recorded. Every
     * other object goes through the same lookup, create-or-throw and list writes as the single
     * insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto.class);
        long tableNativePtr = table.getNativePtr();
        RLMUnsentDataPhotoColumnInfo columnInfo = (RLMUnsentDataPhotoColumnInfo) realm.getSchema().getColumnInfo(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto.class);
        long pkColumnKey = columnInfo.idColKey;
        com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto object = null;
        while (objects.hasNext()) {
            object = (com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Recording the key also makes a later repeat of this object hit the
                    // containsKey check.
                    cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // A duplicate id throws partway through the batch; objects processed earlier in
                // the loop have already been written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            RealmList<java.lang.String> listClassesRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listClasses();
            if (listClassesRealmList != null) {
                OsList listClassesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listClassesColKey);
                for (java.lang.String listClassesItem : listClassesRealmList) {
                    if (listClassesItem == null) {
                        listClassesOsList.addNull();
                    } else {
                        listClassesOsList.addString(listClassesItem);
                    }
                }
            }

            RealmList<java.lang.String> listKoujiTypesRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listKoujiTypes();
            if (listKoujiTypesRealmList != null) {
                OsList listKoujiTypesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listKoujiTypesColKey);
                for (java.lang.String listKoujiTypesItem : listKoujiTypesRealmList) {
                    if (listKoujiTypesItem == null) {
                        listKoujiTypesOsList.addNull();
                    } else {
                        listKoujiTypesOsList.addString(listKoujiTypesItem);
                    }
                }
            }

            RealmList<java.lang.String> listKoujiClassesRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listKoujiClasses();
            if (listKoujiClassesRealmList != null) {
                OsList listKoujiClassesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listKoujiClassesColKey);
                for (java.lang.String listKoujiClassesItem : listKoujiClassesRealmList) {
                    if (listKoujiClassesItem == null) {
                        listKoujiClassesOsList.addNull();
                    } else {
                        listKoujiClassesOsList.addString(listKoujiClassesItem);
                    }
                }
            }

            RealmList<java.lang.String> listKoujiSubsRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listKoujiSubs();
            if (listKoujiSubsRealmList != null) {
                OsList listKoujiSubsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listKoujiSubsColKey);
                for (java.lang.String listKoujiSubsItem : listKoujiSubsRealmList) {
                    if (listKoujiSubsItem == null) {
                        listKoujiSubsOsList.addNull();
                    } else {
                        listKoujiSubsOsList.addString(listKoujiSubsItem);
                    }
                }
            }

            RealmList<java.lang.String> listLargeClassesRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listLargeClasses();
            if (listLargeClassesRealmList != null) {
                OsList listLargeClassesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listLargeClassesColKey);
                for (java.lang.String listLargeClassesItem : listLargeClassesRealmList) {
                    if (listLargeClassesItem == null) {
                        listLargeClassesOsList.addNull();
                    } else {
                        listLargeClassesOsList.addString(listLargeClassesItem);
                    }
                }
            }

            RealmList<java.lang.String> listKoujiNamesRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listKoujiNames();
            if (listKoujiNamesRealmList != null) {
                OsList listKoujiNamesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listKoujiNamesColKey);
                for (java.lang.String listKoujiNamesItem : listKoujiNamesRealmList) {
                    if (listKoujiNamesItem == null) {
                        listKoujiNamesOsList.addNull();
                    } else {
                        listKoujiNamesOsList.addString(listKoujiNamesItem);
                    }
                }
            }

            RealmList<java.lang.String> listFloorsRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listFloors();
            if (listFloorsRealmList != null) {
                OsList listFloorsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listFloorsColKey);
                for (java.lang.String listFloorsItem : listFloorsRealmList) {
                    if (listFloorsItem == null) {
                        listFloorsOsList.addNull();
                    } else {
                        listFloorsOsList.addString(listFloorsItem);
                    }
                }
            }

            RealmList<java.lang.String> listXStreetsRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listXStreets();
            if (listXStreetsRealmList != null) {
                OsList listXStreetsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listXStreetsColKey);
                for (java.lang.String listXStreetsItem : listXStreetsRealmList) {
                    if (listXStreetsItem == null) {
                        listXStreetsOsList.addNull();
                    } else {
                        listXStreetsOsList.addString(listXStreetsItem);
                    }
                }
            }

            RealmList<java.lang.String> listYStreetsRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listYStreets();
            if (listYStreetsRealmList != null) {
                OsList listYStreetsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listYStreetsColKey);
                for (java.lang.String listYStreetsItem : listYStreetsRealmList) {
                    if (listYStreetsItem == null) {
                        listYStreetsOsList.addNull();
                    } else {
                        listYStreetsOsList.addString(listYStreetsItem);
                    }
                }
            }

            RealmList<java.lang.String> listPlacesRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listPlaces();
            if (listPlacesRealmList != null) {
                OsList listPlacesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listPlacesColKey);
                for (java.lang.String listPlacesItem : listPlacesRealmList) {
                    if (listPlacesItem == null) {
                        listPlacesOsList.addNull();
                    } else {
                        listPlacesOsList.addString(listPlacesItem);
                    }
                }
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$isUpload(), false);
        }
    }

    /**
     * Like insert, but a row whose id already exists is reused and overwritten instead of failing.
     * Each list column is cleared and refilled from the source and isUpload is set, so the row
     * ends up matching the object. Example: stored listFloors ["B1"] with source listFloors null
     * gives an empty column, where insert would have written nothing to that column.
     */
    public static long insertOrUpdate(Realm realm, com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto.class);
        long tableNativePtr = table.getNativePtr();
        RLMUnsentDataPhotoColumnInfo columnInfo = (RLMUnsentDataPhotoColumnInfo) realm.getSchema().getColumnInfo(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Reached only for a new id; a match keeps rowIndex as the existing key.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        OsList listClassesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listClassesColKey);
        // Cleared unconditionally, so stale items from an existing row never survive, even when
        // the source list is null.
        listClassesOsList.removeAll();
        RealmList<java.lang.String> listClassesRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listClasses();
        if (listClassesRealmList != null) {
            for (java.lang.String listClassesItem : listClassesRealmList) {
                if (listClassesItem == null) {
                    listClassesOsList.addNull();
                } else {
                    listClassesOsList.addString(listClassesItem);
                }
            }
        }

        OsList listKoujiTypesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listKoujiTypesColKey);
        listKoujiTypesOsList.removeAll();
        RealmList<java.lang.String> listKoujiTypesRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listKoujiTypes();
        if (listKoujiTypesRealmList != null) {
            for (java.lang.String listKoujiTypesItem : listKoujiTypesRealmList) {
                if (listKoujiTypesItem == null) {
                    listKoujiTypesOsList.addNull();
                } else {
                    listKoujiTypesOsList.addString(listKoujiTypesItem);
                }
            }
        }

        OsList listKoujiClassesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listKoujiClassesColKey);
        listKoujiClassesOsList.removeAll();
        RealmList<java.lang.String> listKoujiClassesRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listKoujiClasses();
        if (listKoujiClassesRealmList != null) {
            for (java.lang.String listKoujiClassesItem : listKoujiClassesRealmList) {
                if (listKoujiClassesItem == null) {
                    listKoujiClassesOsList.addNull();
                } else {
                    listKoujiClassesOsList.addString(listKoujiClassesItem);
                }
            }
        }

        OsList listKoujiSubsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listKoujiSubsColKey);
        listKoujiSubsOsList.removeAll();
        RealmList<java.lang.String> listKoujiSubsRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listKoujiSubs();
        if (listKoujiSubsRealmList != null) {
            for (java.lang.String listKoujiSubsItem : listKoujiSubsRealmList) {
                if (listKoujiSubsItem == null) {
                    listKoujiSubsOsList.addNull();
                } else {
                    listKoujiSubsOsList.addString(listKoujiSubsItem);
                }
            }
        }

        OsList listLargeClassesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listLargeClassesColKey);
        listLargeClassesOsList.removeAll();
        RealmList<java.lang.String> listLargeClassesRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listLargeClasses();
        if (listLargeClassesRealmList != null) {
            for (java.lang.String listLargeClassesItem : listLargeClassesRealmList) {
                if (listLargeClassesItem == null) {
                    listLargeClassesOsList.addNull();
                } else {
                    listLargeClassesOsList.addString(listLargeClassesItem);
                }
            }
        }

        OsList listKoujiNamesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listKoujiNamesColKey);
        listKoujiNamesOsList.removeAll();
        RealmList<java.lang.String> listKoujiNamesRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listKoujiNames();
        if (listKoujiNamesRealmList != null) {
            for (java.lang.String listKoujiNamesItem : listKoujiNamesRealmList) {
                if (listKoujiNamesItem == null) {
                    listKoujiNamesOsList.addNull();
                } else {
                    listKoujiNamesOsList.addString(listKoujiNamesItem);
                }
            }
        }

        OsList listFloorsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listFloorsColKey);
        listFloorsOsList.removeAll();
        RealmList<java.lang.String> listFloorsRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listFloors();
        if (listFloorsRealmList != null) {
            for (java.lang.String listFloorsItem : listFloorsRealmList) {
                if (listFloorsItem == null) {
                    listFloorsOsList.addNull();
                } else {
                    listFloorsOsList.addString(listFloorsItem);
                }
            }
        }

        OsList listXStreetsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listXStreetsColKey);
        listXStreetsOsList.removeAll();
        RealmList<java.lang.String> listXStreetsRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listXStreets();
        if (listXStreetsRealmList != null) {
            for (java.lang.String listXStreetsItem : listXStreetsRealmList) {
                if (listXStreetsItem == null) {
                    listXStreetsOsList.addNull();
                } else {
                    listXStreetsOsList.addString(listXStreetsItem);
                }
            }
        }

        OsList listYStreetsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listYStreetsColKey);
        listYStreetsOsList.removeAll();
        RealmList<java.lang.String> listYStreetsRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listYStreets();
        if (listYStreetsRealmList != null) {
            for (java.lang.String listYStreetsItem : listYStreetsRealmList) {
                if (listYStreetsItem == null) {
                    listYStreetsOsList.addNull();
                } else {
                    listYStreetsOsList.addString(listYStreetsItem);
                }
            }
        }

        OsList listPlacesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listPlacesColKey);
        listPlacesOsList.removeAll();
        RealmList<java.lang.String> listPlacesRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listPlaces();
        if (listPlacesRealmList != null) {
            for (java.lang.String listPlacesItem : listPlacesRealmList) {
                if (listPlacesItem == null) {
                    listPlacesOsList.addNull();
                } else {
                    listPlacesOsList.addString(listPlacesItem);
                }
            }
        }

        // Overwrites isUpload on both new and existing rows; false again marks it as an explicit
        // value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$isUpload(), false);
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate, with the same shared setup as bulk insert and the same skipping of
     * cached and same-file managed objects. Each object then gets the same reuse-or-create and
     * clear-and-refill as the single insertOrUpdate. A repeated id in the batch is not an error: a
     * later distinct object with that id overwrites the row the earlier one wrote.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto.class);
        long tableNativePtr = table.getNativePtr();
        RLMUnsentDataPhotoColumnInfo columnInfo = (RLMUnsentDataPhotoColumnInfo) realm.getSchema().getColumnInfo(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto.class);
        long pkColumnKey = columnInfo.idColKey;
        com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto object = null;
        while (objects.hasNext()) {
            object = (com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            // The same key may be stored for several distinct source objects that share an id.
            cache.put(object, rowIndex);
            OsList listClassesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listClassesColKey);
            listClassesOsList.removeAll();
            RealmList<java.lang.String> listClassesRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listClasses();
            if (listClassesRealmList != null) {
                for (java.lang.String listClassesItem : listClassesRealmList) {
                    if (listClassesItem == null) {
                        listClassesOsList.addNull();
                    } else {
                        listClassesOsList.addString(listClassesItem);
                    }
                }
            }

            OsList listKoujiTypesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listKoujiTypesColKey);
            listKoujiTypesOsList.removeAll();
            RealmList<java.lang.String> listKoujiTypesRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listKoujiTypes();
            if (listKoujiTypesRealmList != null) {
                for (java.lang.String listKoujiTypesItem : listKoujiTypesRealmList) {
                    if (listKoujiTypesItem == null) {
                        listKoujiTypesOsList.addNull();
                    } else {
                        listKoujiTypesOsList.addString(listKoujiTypesItem);
                    }
                }
            }

            OsList listKoujiClassesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listKoujiClassesColKey);
            listKoujiClassesOsList.removeAll();
            RealmList<java.lang.String> listKoujiClassesRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listKoujiClasses();
            if (listKoujiClassesRealmList != null) {
                for (java.lang.String listKoujiClassesItem : listKoujiClassesRealmList) {
                    if (listKoujiClassesItem == null) {
                        listKoujiClassesOsList.addNull();
                    } else {
                        listKoujiClassesOsList.addString(listKoujiClassesItem);
                    }
                }
            }

            OsList listKoujiSubsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listKoujiSubsColKey);
            listKoujiSubsOsList.removeAll();
            RealmList<java.lang.String> listKoujiSubsRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listKoujiSubs();
            if (listKoujiSubsRealmList != null) {
                for (java.lang.String listKoujiSubsItem : listKoujiSubsRealmList) {
                    if (listKoujiSubsItem == null) {
                        listKoujiSubsOsList.addNull();
                    } else {
                        listKoujiSubsOsList.addString(listKoujiSubsItem);
                    }
                }
            }

            OsList listLargeClassesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listLargeClassesColKey);
            listLargeClassesOsList.removeAll();
            RealmList<java.lang.String> listLargeClassesRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listLargeClasses();
            if (listLargeClassesRealmList != null) {
                for (java.lang.String listLargeClassesItem : listLargeClassesRealmList) {
                    if (listLargeClassesItem == null) {
                        listLargeClassesOsList.addNull();
                    } else {
                        listLargeClassesOsList.addString(listLargeClassesItem);
                    }
                }
            }

            OsList listKoujiNamesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listKoujiNamesColKey);
            listKoujiNamesOsList.removeAll();
            RealmList<java.lang.String> listKoujiNamesRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listKoujiNames();
            if (listKoujiNamesRealmList != null) {
                for (java.lang.String listKoujiNamesItem : listKoujiNamesRealmList) {
                    if (listKoujiNamesItem == null) {
                        listKoujiNamesOsList.addNull();
                    } else {
                        listKoujiNamesOsList.addString(listKoujiNamesItem);
                    }
                }
            }

            OsList listFloorsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listFloorsColKey);
            listFloorsOsList.removeAll();
            RealmList<java.lang.String> listFloorsRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listFloors();
            if (listFloorsRealmList != null) {
                for (java.lang.String listFloorsItem : listFloorsRealmList) {
                    if (listFloorsItem == null) {
                        listFloorsOsList.addNull();
                    } else {
                        listFloorsOsList.addString(listFloorsItem);
                    }
                }
            }

            OsList listXStreetsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listXStreetsColKey);
            listXStreetsOsList.removeAll();
            RealmList<java.lang.String> listXStreetsRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listXStreets();
            if (listXStreetsRealmList != null) {
                for (java.lang.String listXStreetsItem : listXStreetsRealmList) {
                    if (listXStreetsItem == null) {
                        listXStreetsOsList.addNull();
                    } else {
                        listXStreetsOsList.addString(listXStreetsItem);
                    }
                }
            }

            OsList listYStreetsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listYStreetsColKey);
            listYStreetsOsList.removeAll();
            RealmList<java.lang.String> listYStreetsRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listYStreets();
            if (listYStreetsRealmList != null) {
                for (java.lang.String listYStreetsItem : listYStreetsRealmList) {
                    if (listYStreetsItem == null) {
                        listYStreetsOsList.addNull();
                    } else {
                        listYStreetsOsList.addString(listYStreetsItem);
                    }
                }
            }

            OsList listPlacesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listPlacesColKey);
            listPlacesOsList.removeAll();
            RealmList<java.lang.String> listPlacesRealmList = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listPlaces();
            if (listPlacesRealmList != null) {
                for (java.lang.String listPlacesItem : listPlacesRealmList) {
                    if (listPlacesItem == null) {
                        listPlacesOsList.addNull();
                    } else {
                        listPlacesOsList.addString(listPlacesItem);
                    }
                }
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$isUpload(), false);
        }
    }

    /**
     * Returns an unmanaged copy of realmObject, or null when currentDepth exceeds maxDepth or the
     * object is null. cache maps each source to its copy and the shallowest depth it was made at.
     * A cached copy reached again at the same or a deeper level is returned as it is. Reached at a
     * shallower level, the same instance is refilled and its minDepth lowered: cached at 2 and
     * reached at 1, it is refilled and minDepth becomes 1.
     */
    public static com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto createDetachedCopy(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 0 and currentDepth 0 the copy is still made; only deeper levels return
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto();
            // Cached before the fields are filled, so the entry already exists while the copy is
            // built.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                @SuppressWarnings("unchecked")
                com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto result = (com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto) cachedObject.object;
                return result;
            }
            unmanagedObject = (com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface unmanagedCopy = (com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) unmanagedObject;
        com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface realmSource = (com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of listClasses
        unmanagedCopy.realmSet$listClasses(new RealmList<java.lang.String>());
        // The new unmanaged RealmList set just above receives the managed list's strings. Strings
        // are immutable, so the copy shares no changeable state with the row.
        unmanagedCopy.realmGet$listClasses().addAll(realmSource.realmGet$listClasses());

        // Deep copy of listKoujiTypes
        unmanagedCopy.realmSet$listKoujiTypes(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$listKoujiTypes().addAll(realmSource.realmGet$listKoujiTypes());

        // Deep copy of listKoujiClasses
        unmanagedCopy.realmSet$listKoujiClasses(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$listKoujiClasses().addAll(realmSource.realmGet$listKoujiClasses());

        // Deep copy of listKoujiSubs
        unmanagedCopy.realmSet$listKoujiSubs(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$listKoujiSubs().addAll(realmSource.realmGet$listKoujiSubs());

        // Deep copy of listLargeClasses
        unmanagedCopy.realmSet$listLargeClasses(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$listLargeClasses().addAll(realmSource.realmGet$listLargeClasses());

        // Deep copy of listKoujiNames
        unmanagedCopy.realmSet$listKoujiNames(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$listKoujiNames().addAll(realmSource.realmGet$listKoujiNames());

        // Deep copy of listFloors
        unmanagedCopy.realmSet$listFloors(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$listFloors().addAll(realmSource.realmGet$listFloors());

        // Deep copy of listXStreets
        unmanagedCopy.realmSet$listXStreets(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$listXStreets().addAll(realmSource.realmGet$listXStreets());

        // Deep copy of listYStreets
        unmanagedCopy.realmSet$listYStreets(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$listYStreets().addAll(realmSource.realmGet$listYStreets());

        // Deep copy of listPlaces
        unmanagedCopy.realmSet$listPlaces(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$listPlaces().addAll(realmSource.realmGet$listPlaces());

        // Deep copy of isUpload
        unmanagedCopy.realmSet$isUpload(realmSource.realmGet$isUpload());

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with every value of newObject through one
     * OsObjectBuilder. It returns the managed realmObject passed in, not a new proxy. All ten
     * lists are replaced whole, and id is written back with the value that matched the row.
     */
    static com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto update(Realm realm, RLMUnsentDataPhotoColumnInfo columnInfo, com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto realmObject, com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface realmObjectTarget = (com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) realmObject;
        com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface realmObjectSource = (com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxyInterface) newObject;
        Table table = realm.getTable(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addStringList(columnInfo.listClassesColKey, realmObjectSource.realmGet$listClasses());
        builder.addStringList(columnInfo.listKoujiTypesColKey, realmObjectSource.realmGet$listKoujiTypes());
        builder.addStringList(columnInfo.listKoujiClassesColKey, realmObjectSource.realmGet$listKoujiClasses());
        builder.addStringList(columnInfo.listKoujiSubsColKey, realmObjectSource.realmGet$listKoujiSubs());
        builder.addStringList(columnInfo.listLargeClassesColKey, realmObjectSource.realmGet$listLargeClasses());
        builder.addStringList(columnInfo.listKoujiNamesColKey, realmObjectSource.realmGet$listKoujiNames());
        builder.addStringList(columnInfo.listFloorsColKey, realmObjectSource.realmGet$listFloors());
        builder.addStringList(columnInfo.listXStreetsColKey, realmObjectSource.realmGet$listXStreets());
        builder.addStringList(columnInfo.listYStreetsColKey, realmObjectSource.realmGet$listYStreets());
        builder.addStringList(columnInfo.listPlacesColKey, realmObjectSource.realmGet$listPlaces());
        builder.addBoolean(columnInfo.isUploadColKey, realmObjectSource.realmGet$isUpload());

        // Applies the collected values to the row that already has this id instead of creating a
        // new one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Builds a readable summary: "Invalid object" for a deleted row or closed realm, otherwise id
     * and isUpload by value and each list only by its size. Example: id "p1", two items in
     * listClasses, other lists empty and isUpload false give RLMUnsentDataPhoto =
     * proxy[{id:p1},{listClasses:RealmList<String>[2]},...,{isUpload:false}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RLMUnsentDataPhoto = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id");
        stringBuilder.append(":");
        // A null key prints as the text null.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("listClasses");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<String>[").append(realmGet$listClasses().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("listKoujiTypes");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<String>[").append(realmGet$listKoujiTypes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("listKoujiClasses");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<String>[").append(realmGet$listKoujiClasses().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("listKoujiSubs");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<String>[").append(realmGet$listKoujiSubs().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("listLargeClasses");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<String>[").append(realmGet$listLargeClasses().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("listKoujiNames");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<String>[").append(realmGet$listKoujiNames().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("listFloors");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<String>[").append(realmGet$listFloors().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("listXStreets");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<String>[").append(realmGet$listXStreets().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("listYStreets");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<String>[").append(realmGet$listYStreets().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("listPlaces");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<String>[").append(realmGet$listPlaces().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isUpload");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$isUpload());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives library code this proxy's realm and row; it returns null until
     * realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its field values: realm file path, table name and object key,
     * combined with the 17/31 scheme. The long key is folded as key ^ (key >>> 32), so key 5
     * contributes 5. Frozen state and version are left out, which stays consistent with equals,
     * where they only narrow equality.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same object key in the
     * same table of the same realm file, with matching frozen state and the same database version.
     * Field values are never compared, so a live proxy and a frozen one of the same row are
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxy aRLMUnsentDataPhoto = (com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRLMUnsentDataPhoto.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Version IDs must match, so proxies of the same row read at different versions are
        // unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) { return false; }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRLMUnsentDataPhoto.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key identifies the row within its table; the checks above ensure both keys
        // refer to the same table of the same file.
        if (proxyState.getRow$realm().getObjectKey() != aRLMUnsentDataPhoto.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
