/*
 * Maps the RLMUnsentDataPhoto model onto a Realm table row holding a string primary key id, ten
 * lists of nullable strings and a required boolean isUpload. Proxy instances read and write that
 * row through proxyState, using column indices that the nested column-info class looks up from the
 * live schema. Static helpers fill rows from a JSONObject or a JsonReader stream, copy model
 * objects in (copyOrUpdate, copy, update), and write rows through native table calls (insert,
 * insertOrUpdate). createDetachedCopy makes unmanaged copies back out. A proxy works only after
 * realm$injectObjectContext has taken the realm and row from the thread-local object context,
 * which callers here set just before construction and clear in a finally block.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.syravik.gs.photoruction_android.realm_model_class.unsent.RLMUnsentDataPhoto;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of the model. Apart from the cached list wrappers it holds no data of its own,
 * and every accessor goes to the row in proxyState. Equality and hashing use realm path, table
 * name and row index, so two separately built proxies for the same row compare equal and hash
 * alike.
 */
@SuppressWarnings("all")
public class RLMUnsentDataPhotoRealmProxy extends com.syravik.gs.photoruction_android.realm_model_class.unsent.RLMUnsentDataPhoto
    implements RealmObjectProxy, RLMUnsentDataPhotoRealmProxyInterface {

    /**
     * Holds the column index of each of the twelve persisted fields. The indices come from the
     * schema actually present in the realm, not from Java field order. Every accessor and every
     * static writer reads them on each access, so a wrong index here sends reads and writes to the
     * wrong column.
     */
    static final class RLMUnsentDataPhotoColumnInfo extends ColumnInfo {
        /**
         * Column of the string primary key. Each static lookup also uses it as pkColumnIndex when
         * searching for an existing row.
         */
        long idIndex;
        /**
         * Column of listClasses. Like the nine list indices below it, it is passed to getValueList
         * in the accessors and to the OsList constructor in the insert methods.
         */
        long listClassesIndex;
        long listKoujiTypesIndex;
        long listKoujiClassesIndex;
        long listKoujiSubsIndex;
        long listLargeClassesIndex;
        long listKoujiNamesIndex;
        long listFloorsIndex;
        long listXStreetsIndex;
        long listYStreetsIndex;
        long listPlacesIndex;
        /**
         * Column of the required boolean. The accessors read it with getBoolean. Writes go through
         * setBoolean on the row or table, or through Table.nativeSetBoolean in the insert methods.
         */
        long isUploadIndex;

        RLMUnsentDataPhotoColumnInfo(OsSchemaInfo schemaInfo) {
            // The count passed to the superclass must equal the number of addColumnDetails calls
            // below, which is twelve. Adding a persisted field means raising this number, adding a
            // lookup here and extending copy(ColumnInfo, ColumnInfo).
            super(12);
            // Looks the class up by the same name that getSimpleClassName returns and that
            // createExpectedObjectSchemaInfo registers. All three literals have to agree.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RLMUnsentDataPhoto");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.listClassesIndex = addColumnDetails("listClasses", objectSchemaInfo);
            this.listKoujiTypesIndex = addColumnDetails("listKoujiTypes", objectSchemaInfo);
            this.listKoujiClassesIndex = addColumnDetails("listKoujiClasses", objectSchemaInfo);
            this.listKoujiSubsIndex = addColumnDetails("listKoujiSubs", objectSchemaInfo);
            this.listLargeClassesIndex = addColumnDetails("listLargeClasses", objectSchemaInfo);
            this.listKoujiNamesIndex = addColumnDetails("listKoujiNames", objectSchemaInfo);
            this.listFloorsIndex = addColumnDetails("listFloors", objectSchemaInfo);
            this.listXStreetsIndex = addColumnDetails("listXStreets", objectSchemaInfo);
            this.listYStreetsIndex = addColumnDetails("listYStreets", objectSchemaInfo);
            this.listPlacesIndex = addColumnDetails("listPlaces", objectSchemaInfo);
            this.isUploadIndex = addColumnDetails("isUpload", objectSchemaInfo);
        }

        /**
         * Copy constructor reached from copy(boolean). The superclass records the mutable flag
         * from src, and copy(src, this) then transfers every index field.
         */
        RLMUnsentDataPhotoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RLMUnsentDataPhotoColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RLMUnsentDataPhotoColumnInfo src = (RLMUnsentDataPhotoColumnInfo) rawSrc;
            final RLMUnsentDataPhotoColumnInfo dst = (RLMUnsentDataPhotoColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.listClassesIndex = src.listClassesIndex;
            dst.listKoujiTypesIndex = src.listKoujiTypesIndex;
            dst.listKoujiClassesIndex = src.listKoujiClassesIndex;
            dst.listKoujiSubsIndex = src.listKoujiSubsIndex;
            dst.listLargeClassesIndex = src.listLargeClassesIndex;
            dst.listKoujiNamesIndex = src.listKoujiNamesIndex;
            dst.listFloorsIndex = src.listFloorsIndex;
            dst.listXStreetsIndex = src.listXStreetsIndex;
            dst.listYStreetsIndex = src.listYStreetsIndex;
            dst.listPlacesIndex = src.listPlacesIndex;
            dst.isUploadIndex = src.isUploadIndex;
        }
    }

    /**
     * Built once during class initialisation. getExpectedObjectSchemaInfo returns this same
     * instance on every call instead of rebuilding it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned together with proxyState in realm$injectObjectContext. Every accessor dereferences
     * both, so neither may be used before injection.
     */
    private RLMUnsentDataPhotoColumnInfo columnInfo;
    /**
     * Carries the realm, the row, the accept-default flag, the exclude list and the construction
     * state. It stays null until realm$injectObjectContext runs.
     */
    private ProxyState<com.syravik.gs.photoruction_android.realm_model_class.unsent.RLMUnsentDataPhoto> proxyState;
    /**
     * Lazily built wrapper for the listClasses column, cached so that repeated getter calls return
     * the same RealmList. The nine fields below do the same for their own list columns.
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
     * proxyState is assigned only in realm$injectObjectContext, so the context must already be
     * injected when this body runs, or this call throws NullPointerException. Marking construction
     * finished switches every setter from its default-value branch to the ordinary validated
     * write. Setter calls made earlier, while superclass construction is still in progress, take
     * the isUnderConstruction branches.
     */
    RLMUnsentDataPhotoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        // Keeps injection idempotent. A second call keeps the realm and row from the first,
        // instead of reading a context that may already have been cleared or reset for another
        // object.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context. createOrUpdateUsingJsonObject and copyOrUpdate fill it
        // with objectContext.set immediately before constructing a proxy. Construction, and with
        // it injection, must therefore happen on the same thread inside that set/clear window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RLMUnsentDataPhotoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.syravik.gs.photoruction_android.realm_model_class.unsent.RLMUnsentDataPhoto>(this);
        // Copies all four context values into proxyState so they survive the clear() that callers
        // run after construction. The setters consult the accept-default flag and exclude list
        // only while construction is unfinished.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the key straight from the row on every call; nothing is cached for id.
     */
    @SuppressWarnings("cast")
    @Override
    public java.lang.String realmGet$id() {
        // The validity check comes first, so a closed or otherwise invalid realm fails before the
        // row is touched. Every getter, and every setter once construction is finished, repeats
        // this check.
        proxyState.getRealm$realm().checkIfValid();
        // May return null, because the key column is declared not required and the lookups
        // elsewhere search explicitly for a null key.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(java.lang.String value) {
        // During construction the key has already been handed to createObjectInternal. A value
        // assigned by the model at that point is therefore dropped silently instead of raising an
        // error.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field
            return;
        }

        // After construction the key cannot change. The validity check still runs first, so an
        // invalid realm reports that problem instead of this exception.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns a live list bound to this proxy's row. Callers that modify the returned list change
     * the stored column.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<java.lang.String> realmGet$listClasses() {
        // The check runs even when the cached wrapper is about to be returned, so a proxy whose
        // realm became invalid throws instead of handing out its cached list.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (listClassesRealmList != null) {
            return listClassesRealmList;
        } else {
            // Fetches the native value list for this row and column, typed as a list of strings.
            // The RealmList built over it belongs to the same realm as the proxy.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listClassesIndex, RealmFieldType.STRING_LIST);
            listClassesRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return listClassesRealmList;
        }
    }

    /**
     * Replaces the whole stored list with the contents of value. The same guards and steps appear
     * in each list setter below.
     */
    @Override
    public void realmSet$listClasses(RealmList<java.lang.String> value) {
        // While construction is unfinished, the write is skipped when defaults are not accepted,
        // as in copy and in the update path of JSON import. It is also skipped when the field is
        // in the exclude list, which JSON import fills for list keys it will set itself. Otherwise
        // the default falls through to the normal write below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if ((proxyState.getExcludeFields$realm().contains("listClasses"))) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        // Gives replace semantics: the stored list is cleared and then refilled in order. Example:
        // stored ["a","b"] and value [null,"c"] give [null,"c"]. A null value leaves an empty
        // list, never a null column.
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listClassesIndex, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String item : value) {
            // Null elements are kept as null entries, since the schema declares this value list
            // with elements not required.
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * Same cached-wrapper pattern as listClasses, bound to listKoujiTypesIndex. The wrapper stays
     * tied to this proxy's row for as long as the proxy lives.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<java.lang.String> realmGet$listKoujiTypes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (listKoujiTypesRealmList != null) {
            return listKoujiTypesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listKoujiTypesIndex, RealmFieldType.STRING_LIST);
            listKoujiTypesRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return listKoujiTypesRealmList;
        }
    }

    /**
     * The construction-time skip compares against the literal "listKoujiTypes". It must match the
     * string that createOrUpdateUsingJsonObject adds to excludeFields.
     */
    @Override
    public void realmSet$listKoujiTypes(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if ((proxyState.getExcludeFields$realm().contains("listKoujiTypes"))) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        // Clears the column first, then appends each element in order, with nulls as null entries.
        // A null argument ends with an empty list.
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listKoujiTypesIndex, RealmFieldType.STRING_LIST);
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
     * Cached wrapper for listKoujiClassesIndex. The first call after injection creates it, and
     * later calls return that same object after the validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<java.lang.String> realmGet$listKoujiClasses() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (listKoujiClassesRealmList != null) {
            return listKoujiClassesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listKoujiClassesIndex, RealmFieldType.STRING_LIST);
            listKoujiClassesRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return listKoujiClassesRealmList;
        }
    }

    /**
     * Skipped during construction unless defaults are accepted and "listKoujiClasses" is not
     * excluded. After construction it always clears and refills the column.
     */
    @Override
    public void realmSet$listKoujiClasses(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if ((proxyState.getExcludeFields$realm().contains("listKoujiClasses"))) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listKoujiClassesIndex, RealmFieldType.STRING_LIST);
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
     * Cached wrapper for listKoujiSubsIndex. It is created on first access, so a proxy that never
     * reads this field never builds it.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<java.lang.String> realmGet$listKoujiSubs() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (listKoujiSubsRealmList != null) {
            return listKoujiSubsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listKoujiSubsIndex, RealmFieldType.STRING_LIST);
            listKoujiSubsRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return listKoujiSubsRealmList;
        }
    }

    /**
     * Same guard order as the other list setters: construction checks first, then realm validity,
     * then clear and append. An invalid realm throws before anything is cleared.
     */
    @Override
    public void realmSet$listKoujiSubs(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if ((proxyState.getExcludeFields$realm().contains("listKoujiSubs"))) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listKoujiSubsIndex, RealmFieldType.STRING_LIST);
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
     * Cached wrapper for listLargeClassesIndex, built over the row's native string list on first
     * access.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<java.lang.String> realmGet$listLargeClasses() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (listLargeClassesRealmList != null) {
            return listLargeClassesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listLargeClassesIndex, RealmFieldType.STRING_LIST);
            listLargeClassesRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return listLargeClassesRealmList;
        }
    }

    /**
     * The exclude check uses "listLargeClasses". Renaming the field means changing this literal,
     * the schema builder, FIELD_NAMES and the JSON import together.
     */
    @Override
    public void realmSet$listLargeClasses(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if ((proxyState.getExcludeFields$realm().contains("listLargeClasses"))) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listLargeClassesIndex, RealmFieldType.STRING_LIST);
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
     * Cached wrapper for listKoujiNamesIndex. Like every getter here, it checks validity before
     * using the cache.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<java.lang.String> realmGet$listKoujiNames() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (listKoujiNamesRealmList != null) {
            return listKoujiNamesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listKoujiNamesIndex, RealmFieldType.STRING_LIST);
            listKoujiNamesRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return listKoujiNamesRealmList;
        }
    }

    /**
     * Replaces the stored listKoujiNames contents. Because removeAll runs before the null test,
     * passing null empties the column instead of leaving it unchanged.
     */
    @Override
    public void realmSet$listKoujiNames(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if ((proxyState.getExcludeFields$realm().contains("listKoujiNames"))) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listKoujiNamesIndex, RealmFieldType.STRING_LIST);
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
     * Cached wrapper for listFloorsIndex, returned unchanged on every later call from this proxy.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<java.lang.String> realmGet$listFloors() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (listFloorsRealmList != null) {
            return listFloorsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listFloorsIndex, RealmFieldType.STRING_LIST);
            listFloorsRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return listFloorsRealmList;
        }
    }

    /**
     * Construction-time writes of listFloors are dropped when defaults are refused or the field is
     * excluded. Otherwise the value is written immediately like any later assignment.
     */
    @Override
    public void realmSet$listFloors(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if ((proxyState.getExcludeFields$realm().contains("listFloors"))) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listFloorsIndex, RealmFieldType.STRING_LIST);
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
     * Cached wrapper for listXStreetsIndex, created lazily from the row's string value list.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<java.lang.String> realmGet$listXStreets() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (listXStreetsRealmList != null) {
            return listXStreetsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listXStreetsIndex, RealmFieldType.STRING_LIST);
            listXStreetsRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return listXStreetsRealmList;
        }
    }

    /**
     * Clears the listXStreets column and appends each element of value in order. Example: value
     * ["x1", null] stores exactly two entries, the second null.
     */
    @Override
    public void realmSet$listXStreets(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if ((proxyState.getExcludeFields$realm().contains("listXStreets"))) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listXStreetsIndex, RealmFieldType.STRING_LIST);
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
     * Cached wrapper for listYStreetsIndex, with the same caching and validity rules as the other
     * list getters.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<java.lang.String> realmGet$listYStreets() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (listYStreetsRealmList != null) {
            return listYStreetsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listYStreetsIndex, RealmFieldType.STRING_LIST);
            listYStreetsRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return listYStreetsRealmList;
        }
    }

    /**
     * Same replace-on-write behaviour for listYStreets, guarded by the "listYStreets" exclude
     * check while construction is unfinished.
     */
    @Override
    public void realmSet$listYStreets(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if ((proxyState.getExcludeFields$realm().contains("listYStreets"))) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listYStreetsIndex, RealmFieldType.STRING_LIST);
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
     * Cached wrapper for listPlacesIndex, the last of the ten string lists.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<java.lang.String> realmGet$listPlaces() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (listPlacesRealmList != null) {
            return listPlacesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listPlacesIndex, RealmFieldType.STRING_LIST);
            listPlacesRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return listPlacesRealmList;
        }
    }

    /**
     * Replaces listPlaces. The exclude check uses "listPlaces", which JSON import adds when the
     * key is present in the object.
     */
    @Override
    public void realmSet$listPlaces(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if ((proxyState.getExcludeFields$realm().contains("listPlaces"))) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.listPlacesIndex, RealmFieldType.STRING_LIST);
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
     * The column is required, so there is no null handling; the cast is a no-op on the primitive
     * result.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isUpload() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isUploadIndex);
    }

    @Override
    public void realmSet$isUpload(boolean value) {
        // Unlike the list setters, a construction-time write of isUpload ignores the exclude list.
        // When defaults are accepted it is always stored, through the table with true as the final
        // argument, and the method returns without a validity check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isUploadIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Ordinary path: a validated realm, then a direct write to the row. The insert methods
        // instead write this column with false as the final argument of nativeSetBoolean.
        proxyState.getRow$realm().setBoolean(columnInfo.isUploadIndex, value);
    }

    /**
     * Describes the table layout that the realm checks this class against. The names and order
     * must agree with FIELD_NAMES and with the column-info constructor.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the class name, 12 persisted properties and 0 computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RLMUnsentDataPhoto", 12, 0);
        // The flags mark id as primary key and indexed, with a value that is not required. This is
        // why null ids are searched with findFirstNull or nativeFindFirstNull elsewhere.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        // The trailing false leaves the list elements nullable, which matches the addNull calls in
        // every list writer here.
        builder.addPersistedValueListProperty("listClasses", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("listKoujiTypes", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("listKoujiClasses", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("listKoujiSubs", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("listLargeClasses", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("listKoujiNames", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("listFloors", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("listXStreets", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("listYStreets", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("listPlaces", RealmFieldType.STRING_LIST, false);
        // Not primary key, not indexed, required. Both JSON importers reject a null isUpload
        // because of this.
        builder.addPersistedProperty("isUpload", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built at class initialisation, so repeated calls yield the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new index set from the schema it is given; nothing is cached here.
     */
    public static RLMUnsentDataPhotoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RLMUnsentDataPhotoColumnInfo(schemaInfo);
    }

    /**
     * Same literal as the one passed to the schema builder and used by the column-info lookup.
     * Changing one without the others breaks the mapping between class and table.
     */
    public static java.lang.String getSimpleClassName() {
        return "RLMUnsentDataPhoto";
    }

    /**
     * Persisted field names in schema order, wrapped as unmodifiable. A caller that tries to add
     * or remove through getFieldNames gets UnsupportedOperationException.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Initial capacity 12 matches the number of names added below.
        List<String> field_names = new ArrayList<String>(12);
        field_names.add("id");
        field_names.add("listClasses");
        field_names.add("listKoujiTypes");
        field_names.add("listKoujiClasses");
        field_names.add("listKoujiSubs");
        field_names.add("listLargeClasses");
        field_names.add("listKoujiNames");
        field_names.add("listFloors");
        field_names.add("listXStreets");
        field_names.add("listYStreets");
        field_names.add("listPlaces");
        field_names.add("isUpload");
        FIELD_NAMES = Collections.unmodifiableList(field_names);
    }

    /**
     * Returns the shared list itself, so every caller sees the same unmodifiable instance.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Imports one JSON object. With update true it first looks for a row with the same id and
     * wraps it without defaults. If none is found, or update is false, it creates a row keyed by
     * the JSON id. Lists are then set from the JSON, and isUpload only when its key exists.
     * Example: update true and {"id":"p1","isUpload":true} with p1 stored reuse that row and set
     * isUpload to true.
     */
    @SuppressWarnings("cast")
    public static RLMUnsentDataPhoto createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 10 matches the ten list fields, which are the only names this method ever adds
        // to the exclude list.
        final List<String> excludeFields = new ArrayList<String>(10);
        RLMUnsentDataPhotoRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(RLMUnsentDataPhoto.class);
            long pkColumnIndex = ((RLMUnsentDataPhotoColumnInfo) realm.getSchema().getColumnInfo(RLMUnsentDataPhoto.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key. In update
            // mode an object without id therefore searches for a row whose key is null. If there
            // is none, the has("id") check below throws.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            // A found row is wrapped with acceptDefaultValue false and no exclusions, so model
            // defaults cannot overwrite stored values. The context is cleared in finally even if
            // construction throws.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RLMUnsentDataPhoto.class), false, Collections.<String> emptyList());
                    obj = new io.realm.RLMUnsentDataPhotoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // New-row path. Each list key present in the JSON goes into the exclude list, so the
        // construction-time default for that list is not written before the import sets it.
        if (obj == null) {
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
            // The id key must be present. An explicit null creates a row with a null key, while a
            // missing key throws IllegalArgumentException. The true argument accepts defaults for
            // every field not excluded.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.RLMUnsentDataPhotoRealmProxy) realm.createObjectInternal(RLMUnsentDataPhoto.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.RLMUnsentDataPhotoRealmProxy) realm.createObjectInternal(RLMUnsentDataPhoto.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here the found row and the created row are filled the same way. Each list call
        // receives the list, the JSON object and the key name.
        final RLMUnsentDataPhotoRealmProxyInterface objProxy = (RLMUnsentDataPhotoRealmProxyInterface) obj;
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$listClasses(), json, "listClasses");
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$listKoujiTypes(), json, "listKoujiTypes");
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$listKoujiClasses(), json, "listKoujiClasses");
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$listKoujiSubs(), json, "listKoujiSubs");
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$listLargeClasses(), json, "listLargeClasses");
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$listKoujiNames(), json, "listKoujiNames");
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$listFloors(), json, "listFloors");
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$listXStreets(), json, "listXStreets");
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$listYStreets(), json, "listYStreets");
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$listPlaces(), json, "listPlaces");
        // isUpload is optional in the JSON: an absent key leaves the row's current or default
        // value, and an explicit null is rejected because the column is required.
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
     * Reads one JSON object from a stream into a model instance, then hands it to
     * realm.copyToRealm. Keys not in the schema are skipped. An id key is mandatory, but its value
     * may be null.
     */
    @SuppressWarnings("cast")
    public static RLMUnsentDataPhoto createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Records whether an id key was seen at all, because a null id is accepted but a missing
        // one is not.
        boolean jsonHasPrimaryKey = false;
        // A plain model instance, not a proxy. Nothing reaches the realm until copyToRealm at the
        // end, so an exception during parsing writes nothing.
        final RLMUnsentDataPhoto obj = new RLMUnsentDataPhoto();
        final RLMUnsentDataPhotoRealmProxyInterface objProxy = (RLMUnsentDataPhotoRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A JSON null must be consumed with skipValue before null is stored; calling
                // nextString on a null token throws.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("listClasses")) {
                // ProxyUtils builds each list from the current stream position. It must consume
                // the whole array value so that the next nextName call lines up with the following
                // key.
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
                // The null token is consumed before throwing, but the exception still aborts the
                // whole import, and copyToRealm is never reached.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isUpload' to null.");
                } else {
                    objProxy.realmSet$isUpload((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys are consumed with skipValue, which also skips nested objects and
                // arrays, so extra JSON fields are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the entire object has been read before a missing id is
        // reported.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Writes the collected values into the realm and returns what copyToRealm gives back for
        // this instance.
        return realm.copyToRealm(obj);
    }

    /**
     * Copies a model object into realm. Proxies already in this realm are returned unchanged, and
     * proxies of another thread's realm are rejected. Objects seen earlier in the same operation
     * resolve through cache. Otherwise update chooses between overwriting a row with the same id
     * and creating a new one.
     */
    public static RLMUnsentDataPhoto copyOrUpdate(Realm realm, RLMUnsentDataPhoto object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            // Only proxies that carry a realm take part in these checks. A proxy with a null realm
            // falls through and is copied like an unmanaged object.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from the same file
                // held by another thread's instance is still refused.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread: the object already lives here, so it is returned
                // without copying and without touching cache.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to their managed counterparts for one operation, so an object
        // reached twice yields the same row instead of a second insertion.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RLMUnsentDataPhoto) cachedRealmObject;
        }

        RLMUnsentDataPhoto realmObject = null;
        boolean canUpdate = update;
        // Update mode: a row whose key matches the object's id (or a null key for a null id) is
        // wrapped and recorded in cache before update overwrites its fields.
        if (canUpdate) {
            Table table = realm.getTable(RLMUnsentDataPhoto.class);
            long pkColumnIndex = ((RLMUnsentDataPhotoColumnInfo) realm.getSchema().getColumnInfo(RLMUnsentDataPhoto.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            String value = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$id();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RLMUnsentDataPhoto.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.RLMUnsentDataPhotoRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No matching row, so control falls through to creating one. The caller's update
                // flag is still passed on to copy.
                canUpdate = false;
            }
        }

        // Example: with update true and id "p1" already stored, update overwrites that row. With
        // update true and no such id in the table, or with update false, copy creates a new row.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row keyed by the source id without model defaults and registers it in cache. It
     * then sets every non-key field through the managed setters, so lists are cleared and refilled
     * and isUpload is written with a validity check.
     */
    public static RLMUnsentDataPhoto copy(Realm realm, RLMUnsentDataPhoto newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RLMUnsentDataPhoto) cachedRealmObject;
        }

        // acceptDefaultValue false keeps model defaults from being written while the proxy is
        // constructed, since every non-key field is set explicitly below.
        RLMUnsentDataPhoto realmObject = realm.createObjectInternal(RLMUnsentDataPhoto.class, ((RLMUnsentDataPhotoRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // Registered before the fields are copied, so a lookup for this same source during the
        // copy returns the new row instead of creating another.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        RLMUnsentDataPhotoRealmProxyInterface realmObjectSource = (RLMUnsentDataPhotoRealmProxyInterface) newObject;
        RLMUnsentDataPhotoRealmProxyInterface realmObjectCopy = (RLMUnsentDataPhotoRealmProxyInterface) realmObject;

        // id is not copied here. createObjectInternal has already set it, and the proxy's setter
        // would throw once construction is finished.
        realmObjectCopy.realmSet$listClasses(realmObjectSource.realmGet$listClasses());
        realmObjectCopy.realmSet$listKoujiTypes(realmObjectSource.realmGet$listKoujiTypes());
        realmObjectCopy.realmSet$listKoujiClasses(realmObjectSource.realmGet$listKoujiClasses());
        realmObjectCopy.realmSet$listKoujiSubs(realmObjectSource.realmGet$listKoujiSubs());
        realmObjectCopy.realmSet$listLargeClasses(realmObjectSource.realmGet$listLargeClasses());
        realmObjectCopy.realmSet$listKoujiNames(realmObjectSource.realmGet$listKoujiNames());
        realmObjectCopy.realmSet$listFloors(realmObjectSource.realmGet$listFloors());
        realmObjectCopy.realmSet$listXStreets(realmObjectSource.realmGet$listXStreets());
        realmObjectCopy.realmSet$listYStreets(realmObjectSource.realmGet$listYStreets());
        realmObjectCopy.realmSet$listPlaces(realmObjectSource.realmGet$listPlaces());
        realmObjectCopy.realmSet$isUpload(realmObjectSource.realmGet$isUpload());

        return realmObject;
    }

    /**
     * Writes one object through native table calls without building proxies and returns its row
     * index. An object already managed by this realm returns its own row. Otherwise a new row is
     * created, and an existing row with the same id raises a duplicate-key exception.
     */
    public static long insert(Realm realm, RLMUnsentDataPhoto object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RLMUnsentDataPhoto.class);
        long tableNativePtr = table.getNativePtr();
        RLMUnsentDataPhotoColumnInfo columnInfo = (RLMUnsentDataPhotoColumnInfo) realm.getSchema().getColumnInfo(RLMUnsentDataPhoto.class);
        long pkColumnIndex = columnInfo.idIndex;
        // Null and non-null ids use different native searches; a null key is a legal value in this
        // column.
        String primaryKeyValue = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Insert never overwrites. If the search finds a row, throwDuplicatePrimaryKeyException is
        // called instead of writing to that row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The source object is mapped to its row index for the caller before the lists and flag
        // are written.
        cache.put(object, rowIndex);
        // A null list writes nothing. No removeAll precedes the appends, because the row was
        // created in this call.
        RealmList<java.lang.String> listClassesList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listClasses();
        if (listClassesList != null) {
            OsList listClassesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listClassesIndex);
            for (java.lang.String listClassesItem : listClassesList) {
                if (listClassesItem == null) {
                    listClassesOsList.addNull();
                } else {
                    listClassesOsList.addString((java.lang.String) listClassesItem);
                }
            }
        }

        RealmList<java.lang.String> listKoujiTypesList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listKoujiTypes();
        if (listKoujiTypesList != null) {
            OsList listKoujiTypesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listKoujiTypesIndex);
            for (java.lang.String listKoujiTypesItem : listKoujiTypesList) {
                if (listKoujiTypesItem == null) {
                    listKoujiTypesOsList.addNull();
                } else {
                    listKoujiTypesOsList.addString((java.lang.String) listKoujiTypesItem);
                }
            }
        }

        // Each list column gets its own OsList bound to the same new row. The ten blocks differ
        // only in field and column index.
        RealmList<java.lang.String> listKoujiClassesList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listKoujiClasses();
        if (listKoujiClassesList != null) {
            OsList listKoujiClassesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listKoujiClassesIndex);
            for (java.lang.String listKoujiClassesItem : listKoujiClassesList) {
                if (listKoujiClassesItem == null) {
                    listKoujiClassesOsList.addNull();
                } else {
                    listKoujiClassesOsList.addString((java.lang.String) listKoujiClassesItem);
                }
            }
        }

        RealmList<java.lang.String> listKoujiSubsList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listKoujiSubs();
        if (listKoujiSubsList != null) {
            OsList listKoujiSubsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listKoujiSubsIndex);
            for (java.lang.String listKoujiSubsItem : listKoujiSubsList) {
                if (listKoujiSubsItem == null) {
                    listKoujiSubsOsList.addNull();
                } else {
                    listKoujiSubsOsList.addString((java.lang.String) listKoujiSubsItem);
                }
            }
        }

        RealmList<java.lang.String> listLargeClassesList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listLargeClasses();
        if (listLargeClassesList != null) {
            OsList listLargeClassesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listLargeClassesIndex);
            for (java.lang.String listLargeClassesItem : listLargeClassesList) {
                if (listLargeClassesItem == null) {
                    listLargeClassesOsList.addNull();
                } else {
                    listLargeClassesOsList.addString((java.lang.String) listLargeClassesItem);
                }
            }
        }

        RealmList<java.lang.String> listKoujiNamesList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listKoujiNames();
        if (listKoujiNamesList != null) {
            OsList listKoujiNamesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listKoujiNamesIndex);
            for (java.lang.String listKoujiNamesItem : listKoujiNamesList) {
                if (listKoujiNamesItem == null) {
                    listKoujiNamesOsList.addNull();
                } else {
                    listKoujiNamesOsList.addString((java.lang.String) listKoujiNamesItem);
                }
            }
        }

        RealmList<java.lang.String> listFloorsList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listFloors();
        if (listFloorsList != null) {
            OsList listFloorsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listFloorsIndex);
            for (java.lang.String listFloorsItem : listFloorsList) {
                if (listFloorsItem == null) {
                    listFloorsOsList.addNull();
                } else {
                    listFloorsOsList.addString((java.lang.String) listFloorsItem);
                }
            }
        }

        RealmList<java.lang.String> listXStreetsList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listXStreets();
        if (listXStreetsList != null) {
            OsList listXStreetsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listXStreetsIndex);
            for (java.lang.String listXStreetsItem : listXStreetsList) {
                if (listXStreetsItem == null) {
                    listXStreetsOsList.addNull();
                } else {
                    listXStreetsOsList.addString((java.lang.String) listXStreetsItem);
                }
            }
        }

        RealmList<java.lang.String> listYStreetsList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listYStreets();
        if (listYStreetsList != null) {
            OsList listYStreetsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listYStreetsIndex);
            for (java.lang.String listYStreetsItem : listYStreetsList) {
                if (listYStreetsItem == null) {
                    listYStreetsOsList.addNull();
                } else {
                    listYStreetsOsList.addString((java.lang.String) listYStreetsItem);
                }
            }
        }

        RealmList<java.lang.String> listPlacesList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listPlaces();
        if (listPlacesList != null) {
            OsList listPlacesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listPlacesIndex);
            for (java.lang.String listPlacesItem : listPlacesList) {
                if (listPlacesItem == null) {
                    listPlacesOsList.addNull();
                } else {
                    listPlacesOsList.addString((java.lang.String) listPlacesItem);
                }
            }
        }

        // Written last, with false as the final argument, unlike the construction-time write in
        // realmSet$isUpload, which passes true.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadIndex, rowIndex, ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$isUpload(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert that fetches the table, native pointer and column indices once before
     * the loop. Objects already in cache are skipped, and managed objects of this realm are
     * recorded with their own row index. Every other object gets a new row, or a duplicate-key
     * exception that stops the loop after the earlier objects have been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RLMUnsentDataPhoto.class);
        long tableNativePtr = table.getNativePtr();
        RLMUnsentDataPhotoColumnInfo columnInfo = (RLMUnsentDataPhotoColumnInfo) realm.getSchema().getColumnInfo(RLMUnsentDataPhoto.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // Skipping cached objects means an object repeated in the iterator, or already
            // inserted earlier in the same operation, is not written twice and does not trip the
            // duplicate-key check.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A duplicate id ends the whole batch here, including the case of two
                    // different objects with the same id in one batch.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                RealmList<java.lang.String> listClassesList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listClasses();
                if (listClassesList != null) {
                    OsList listClassesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listClassesIndex);
                    for (java.lang.String listClassesItem : listClassesList) {
                        if (listClassesItem == null) {
                            listClassesOsList.addNull();
                        } else {
                            listClassesOsList.addString((java.lang.String) listClassesItem);
                        }
                    }
                }

                RealmList<java.lang.String> listKoujiTypesList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listKoujiTypes();
                if (listKoujiTypesList != null) {
                    OsList listKoujiTypesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listKoujiTypesIndex);
                    for (java.lang.String listKoujiTypesItem : listKoujiTypesList) {
                        if (listKoujiTypesItem == null) {
                            listKoujiTypesOsList.addNull();
                        } else {
                            listKoujiTypesOsList.addString((java.lang.String) listKoujiTypesItem);
                        }
                    }
                }

                RealmList<java.lang.String> listKoujiClassesList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listKoujiClasses();
                if (listKoujiClassesList != null) {
                    OsList listKoujiClassesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listKoujiClassesIndex);
                    for (java.lang.String listKoujiClassesItem : listKoujiClassesList) {
                        if (listKoujiClassesItem == null) {
                            listKoujiClassesOsList.addNull();
                        } else {
                            listKoujiClassesOsList.addString((java.lang.String) listKoujiClassesItem);
                        }
                    }
                }

                RealmList<java.lang.String> listKoujiSubsList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listKoujiSubs();
                if (listKoujiSubsList != null) {
                    OsList listKoujiSubsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listKoujiSubsIndex);
                    for (java.lang.String listKoujiSubsItem : listKoujiSubsList) {
                        if (listKoujiSubsItem == null) {
                            listKoujiSubsOsList.addNull();
                        } else {
                            listKoujiSubsOsList.addString((java.lang.String) listKoujiSubsItem);
                        }
                    }
                }

                RealmList<java.lang.String> listLargeClassesList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listLargeClasses();
                if (listLargeClassesList != null) {
                    OsList listLargeClassesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listLargeClassesIndex);
                    for (java.lang.String listLargeClassesItem : listLargeClassesList) {
                        if (listLargeClassesItem == null) {
                            listLargeClassesOsList.addNull();
                        } else {
                            listLargeClassesOsList.addString((java.lang.String) listLargeClassesItem);
                        }
                    }
                }

                RealmList<java.lang.String> listKoujiNamesList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listKoujiNames();
                if (listKoujiNamesList != null) {
                    OsList listKoujiNamesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listKoujiNamesIndex);
                    for (java.lang.String listKoujiNamesItem : listKoujiNamesList) {
                        if (listKoujiNamesItem == null) {
                            listKoujiNamesOsList.addNull();
                        } else {
                            listKoujiNamesOsList.addString((java.lang.String) listKoujiNamesItem);
                        }
                    }
                }

                RealmList<java.lang.String> listFloorsList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listFloors();
                if (listFloorsList != null) {
                    OsList listFloorsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listFloorsIndex);
                    for (java.lang.String listFloorsItem : listFloorsList) {
                        if (listFloorsItem == null) {
                            listFloorsOsList.addNull();
                        } else {
                            listFloorsOsList.addString((java.lang.String) listFloorsItem);
                        }
                    }
                }

                RealmList<java.lang.String> listXStreetsList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listXStreets();
                if (listXStreetsList != null) {
                    OsList listXStreetsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listXStreetsIndex);
                    for (java.lang.String listXStreetsItem : listXStreetsList) {
                        if (listXStreetsItem == null) {
                            listXStreetsOsList.addNull();
                        } else {
                            listXStreetsOsList.addString((java.lang.String) listXStreetsItem);
                        }
                    }
                }

                RealmList<java.lang.String> listYStreetsList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listYStreets();
                if (listYStreetsList != null) {
                    OsList listYStreetsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listYStreetsIndex);
                    for (java.lang.String listYStreetsItem : listYStreetsList) {
                        if (listYStreetsItem == null) {
                            listYStreetsOsList.addNull();
                        } else {
                            listYStreetsOsList.addString((java.lang.String) listYStreetsItem);
                        }
                    }
                }

                RealmList<java.lang.String> listPlacesList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listPlaces();
                if (listPlacesList != null) {
                    OsList listPlacesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listPlacesIndex);
                    for (java.lang.String listPlacesItem : listPlacesList) {
                        if (listPlacesItem == null) {
                            listPlacesOsList.addNull();
                        } else {
                            listPlacesOsList.addString((java.lang.String) listPlacesItem);
                        }
                    }
                }

                // Final write for each object. The bulk form returns nothing, so row indices reach
                // the caller only through cache.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadIndex, rowIndex, ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$isUpload(), false);
            }
        }
    }

    /**
     * Upserts by id through native calls. An existing row with the same key is reused, otherwise
     * one is created, and every list is cleared and refilled so the row matches the object.
     * Example: stored listFloors ["1","2"] and object listFloors ["3"] leave ["3"]; a null list on
     * the object leaves that column empty.
     */
    public static long insertOrUpdate(Realm realm, RLMUnsentDataPhoto object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RLMUnsentDataPhoto.class);
        long tableNativePtr = table.getNativePtr();
        RLMUnsentDataPhotoColumnInfo columnInfo = (RLMUnsentDataPhotoColumnInfo) realm.getSchema().getColumnInfo(RLMUnsentDataPhoto.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // There is no duplicate check here: a found row is simply overwritten with this object's
        // values.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // removeAll runs before the null check on the source list, so a null list clears the
        // stored contents instead of keeping them.
        OsList listClassesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listClassesIndex);
        listClassesOsList.removeAll();
        RealmList<java.lang.String> listClassesList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listClasses();
        if (listClassesList != null) {
            for (java.lang.String listClassesItem : listClassesList) {
                if (listClassesItem == null) {
                    listClassesOsList.addNull();
                } else {
                    listClassesOsList.addString((java.lang.String) listClassesItem);
                }
            }
        }

        OsList listKoujiTypesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listKoujiTypesIndex);
        listKoujiTypesOsList.removeAll();
        RealmList<java.lang.String> listKoujiTypesList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listKoujiTypes();
        if (listKoujiTypesList != null) {
            for (java.lang.String listKoujiTypesItem : listKoujiTypesList) {
                if (listKoujiTypesItem == null) {
                    listKoujiTypesOsList.addNull();
                } else {
                    listKoujiTypesOsList.addString((java.lang.String) listKoujiTypesItem);
                }
            }
        }

        OsList listKoujiClassesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listKoujiClassesIndex);
        listKoujiClassesOsList.removeAll();
        RealmList<java.lang.String> listKoujiClassesList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listKoujiClasses();
        if (listKoujiClassesList != null) {
            for (java.lang.String listKoujiClassesItem : listKoujiClassesList) {
                if (listKoujiClassesItem == null) {
                    listKoujiClassesOsList.addNull();
                } else {
                    listKoujiClassesOsList.addString((java.lang.String) listKoujiClassesItem);
                }
            }
        }

        OsList listKoujiSubsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listKoujiSubsIndex);
        listKoujiSubsOsList.removeAll();
        RealmList<java.lang.String> listKoujiSubsList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listKoujiSubs();
        if (listKoujiSubsList != null) {
            for (java.lang.String listKoujiSubsItem : listKoujiSubsList) {
                if (listKoujiSubsItem == null) {
                    listKoujiSubsOsList.addNull();
                } else {
                    listKoujiSubsOsList.addString((java.lang.String) listKoujiSubsItem);
                }
            }
        }

        OsList listLargeClassesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listLargeClassesIndex);
        listLargeClassesOsList.removeAll();
        RealmList<java.lang.String> listLargeClassesList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listLargeClasses();
        if (listLargeClassesList != null) {
            for (java.lang.String listLargeClassesItem : listLargeClassesList) {
                if (listLargeClassesItem == null) {
                    listLargeClassesOsList.addNull();
                } else {
                    listLargeClassesOsList.addString((java.lang.String) listLargeClassesItem);
                }
            }
        }

        OsList listKoujiNamesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listKoujiNamesIndex);
        listKoujiNamesOsList.removeAll();
        RealmList<java.lang.String> listKoujiNamesList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listKoujiNames();
        if (listKoujiNamesList != null) {
            for (java.lang.String listKoujiNamesItem : listKoujiNamesList) {
                if (listKoujiNamesItem == null) {
                    listKoujiNamesOsList.addNull();
                } else {
                    listKoujiNamesOsList.addString((java.lang.String) listKoujiNamesItem);
                }
            }
        }

        OsList listFloorsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listFloorsIndex);
        listFloorsOsList.removeAll();
        RealmList<java.lang.String> listFloorsList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listFloors();
        if (listFloorsList != null) {
            for (java.lang.String listFloorsItem : listFloorsList) {
                if (listFloorsItem == null) {
                    listFloorsOsList.addNull();
                } else {
                    listFloorsOsList.addString((java.lang.String) listFloorsItem);
                }
            }
        }

        OsList listXStreetsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listXStreetsIndex);
        listXStreetsOsList.removeAll();
        RealmList<java.lang.String> listXStreetsList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listXStreets();
        if (listXStreetsList != null) {
            for (java.lang.String listXStreetsItem : listXStreetsList) {
                if (listXStreetsItem == null) {
                    listXStreetsOsList.addNull();
                } else {
                    listXStreetsOsList.addString((java.lang.String) listXStreetsItem);
                }
            }
        }

        OsList listYStreetsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listYStreetsIndex);
        listYStreetsOsList.removeAll();
        RealmList<java.lang.String> listYStreetsList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listYStreets();
        if (listYStreetsList != null) {
            for (java.lang.String listYStreetsItem : listYStreetsList) {
                if (listYStreetsItem == null) {
                    listYStreetsOsList.addNull();
                } else {
                    listYStreetsOsList.addString((java.lang.String) listYStreetsItem);
                }
            }
        }

        OsList listPlacesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listPlacesIndex);
        listPlacesOsList.removeAll();
        RealmList<java.lang.String> listPlacesList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listPlaces();
        if (listPlacesList != null) {
            for (java.lang.String listPlacesItem : listPlacesList) {
                if (listPlacesItem == null) {
                    listPlacesOsList.addNull();
                } else {
                    listPlacesOsList.addString((java.lang.String) listPlacesItem);
                }
            }
        }

        // isUpload is always overwritten, since a primitive has no absent state that could be
        // skipped.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadIndex, rowIndex, ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$isUpload(), false);
        return rowIndex;
    }

    /**
     * Bulk upsert using the same steps per object as the single form. cache both skips already
     * processed objects and receives each object's row index. Two different objects with the same
     * id in one batch write to one row, and the later one's values win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RLMUnsentDataPhoto.class);
        long tableNativePtr = table.getNativePtr();
        RLMUnsentDataPhotoColumnInfo columnInfo = (RLMUnsentDataPhotoColumnInfo) realm.getSchema().getColumnInfo(RLMUnsentDataPhoto.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // The skip check happens before any lookup, so objects already in cache are neither
            // searched for nor rewritten.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A missing key creates the row; a found key reuses it. Both paths continue to the
                // same clearing and refilling below.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                OsList listClassesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listClassesIndex);
                listClassesOsList.removeAll();
                RealmList<java.lang.String> listClassesList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listClasses();
                if (listClassesList != null) {
                    for (java.lang.String listClassesItem : listClassesList) {
                        if (listClassesItem == null) {
                            listClassesOsList.addNull();
                        } else {
                            listClassesOsList.addString((java.lang.String) listClassesItem);
                        }
                    }
                }

                OsList listKoujiTypesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listKoujiTypesIndex);
                listKoujiTypesOsList.removeAll();
                RealmList<java.lang.String> listKoujiTypesList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listKoujiTypes();
                if (listKoujiTypesList != null) {
                    for (java.lang.String listKoujiTypesItem : listKoujiTypesList) {
                        if (listKoujiTypesItem == null) {
                            listKoujiTypesOsList.addNull();
                        } else {
                            listKoujiTypesOsList.addString((java.lang.String) listKoujiTypesItem);
                        }
                    }
                }

                OsList listKoujiClassesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listKoujiClassesIndex);
                listKoujiClassesOsList.removeAll();
                RealmList<java.lang.String> listKoujiClassesList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listKoujiClasses();
                if (listKoujiClassesList != null) {
                    for (java.lang.String listKoujiClassesItem : listKoujiClassesList) {
                        if (listKoujiClassesItem == null) {
                            listKoujiClassesOsList.addNull();
                        } else {
                            listKoujiClassesOsList.addString((java.lang.String) listKoujiClassesItem);
                        }
                    }
                }

                OsList listKoujiSubsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listKoujiSubsIndex);
                listKoujiSubsOsList.removeAll();
                RealmList<java.lang.String> listKoujiSubsList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listKoujiSubs();
                if (listKoujiSubsList != null) {
                    for (java.lang.String listKoujiSubsItem : listKoujiSubsList) {
                        if (listKoujiSubsItem == null) {
                            listKoujiSubsOsList.addNull();
                        } else {
                            listKoujiSubsOsList.addString((java.lang.String) listKoujiSubsItem);
                        }
                    }
                }

                OsList listLargeClassesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listLargeClassesIndex);
                listLargeClassesOsList.removeAll();
                RealmList<java.lang.String> listLargeClassesList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listLargeClasses();
                if (listLargeClassesList != null) {
                    for (java.lang.String listLargeClassesItem : listLargeClassesList) {
                        if (listLargeClassesItem == null) {
                            listLargeClassesOsList.addNull();
                        } else {
                            listLargeClassesOsList.addString((java.lang.String) listLargeClassesItem);
                        }
                    }
                }

                OsList listKoujiNamesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listKoujiNamesIndex);
                listKoujiNamesOsList.removeAll();
                RealmList<java.lang.String> listKoujiNamesList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listKoujiNames();
                if (listKoujiNamesList != null) {
                    for (java.lang.String listKoujiNamesItem : listKoujiNamesList) {
                        if (listKoujiNamesItem == null) {
                            listKoujiNamesOsList.addNull();
                        } else {
                            listKoujiNamesOsList.addString((java.lang.String) listKoujiNamesItem);
                        }
                    }
                }

                OsList listFloorsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listFloorsIndex);
                listFloorsOsList.removeAll();
                RealmList<java.lang.String> listFloorsList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listFloors();
                if (listFloorsList != null) {
                    for (java.lang.String listFloorsItem : listFloorsList) {
                        if (listFloorsItem == null) {
                            listFloorsOsList.addNull();
                        } else {
                            listFloorsOsList.addString((java.lang.String) listFloorsItem);
                        }
                    }
                }

                OsList listXStreetsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listXStreetsIndex);
                listXStreetsOsList.removeAll();
                RealmList<java.lang.String> listXStreetsList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listXStreets();
                if (listXStreetsList != null) {
                    for (java.lang.String listXStreetsItem : listXStreetsList) {
                        if (listXStreetsItem == null) {
                            listXStreetsOsList.addNull();
                        } else {
                            listXStreetsOsList.addString((java.lang.String) listXStreetsItem);
                        }
                    }
                }

                OsList listYStreetsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listYStreetsIndex);
                listYStreetsOsList.removeAll();
                RealmList<java.lang.String> listYStreetsList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listYStreets();
                if (listYStreetsList != null) {
                    for (java.lang.String listYStreetsItem : listYStreetsList) {
                        if (listYStreetsItem == null) {
                            listYStreetsOsList.addNull();
                        } else {
                            listYStreetsOsList.addString((java.lang.String) listYStreetsItem);
                        }
                    }
                }

                OsList listPlacesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listPlacesIndex);
                listPlacesOsList.removeAll();
                RealmList<java.lang.String> listPlacesList = ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$listPlaces();
                if (listPlacesList != null) {
                    for (java.lang.String listPlacesItem : listPlacesList) {
                        if (listPlacesItem == null) {
                            listPlacesOsList.addNull();
                        } else {
                            listPlacesOsList.addString((java.lang.String) listPlacesItem);
                        }
                    }
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadIndex, rowIndex, ((RLMUnsentDataPhotoRealmProxyInterface) object).realmGet$isUpload(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, limited by depth. cache keeps one copy per
     * source along with the smallest depth at which it was seen. Example: maxDepth 1 and
     * currentDepth 2 give null. A first visit at depth 1 creates and caches a copy, and a later
     * visit at depth 1 or 2 returns it as is. A visit at depth 0 reuses that instance, lowers
     * minDepth to 0 and refills its fields.
     */
    public static com.syravik.gs.photoruction_android.realm_model_class.unsent.RLMUnsentDataPhoto createDetachedCopy(com.syravik.gs.photoruction_android.realm_model_class.unsent.RLMUnsentDataPhoto realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source, or a depth beyond maxDepth, yields null instead of a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.syravik.gs.photoruction_android.realm_model_class.unsent.RLMUnsentDataPhoto unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.syravik.gs.photoruction_android.realm_model_class.unsent.RLMUnsentDataPhoto();
            // The copy is cached before its fields are filled, so later encounters of the same
            // source in this operation reuse it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.syravik.gs.photoruction_android.realm_model_class.unsent.RLMUnsentDataPhoto) cachedObject.object;
            }
            unmanagedObject = (com.syravik.gs.photoruction_android.realm_model_class.unsent.RLMUnsentDataPhoto) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        RLMUnsentDataPhotoRealmProxyInterface unmanagedCopy = (RLMUnsentDataPhotoRealmProxyInterface) unmanagedObject;
        RLMUnsentDataPhotoRealmProxyInterface realmSource = (RLMUnsentDataPhotoRealmProxyInterface) realmObject;
        // The target is a plain model instance, not this proxy class, so the primary-key guard in
        // realmSet$id does not apply to it.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        // Each list gets a fresh unmanaged RealmList, which addAll then fills from the managed
        // one. The copy therefore holds its own list object, not the row's list.
        unmanagedCopy.realmSet$listClasses(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$listClasses().addAll(realmSource.realmGet$listClasses());
        unmanagedCopy.realmSet$listKoujiTypes(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$listKoujiTypes().addAll(realmSource.realmGet$listKoujiTypes());
        unmanagedCopy.realmSet$listKoujiClasses(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$listKoujiClasses().addAll(realmSource.realmGet$listKoujiClasses());
        unmanagedCopy.realmSet$listKoujiSubs(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$listKoujiSubs().addAll(realmSource.realmGet$listKoujiSubs());
        unmanagedCopy.realmSet$listLargeClasses(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$listLargeClasses().addAll(realmSource.realmGet$listLargeClasses());
        unmanagedCopy.realmSet$listKoujiNames(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$listKoujiNames().addAll(realmSource.realmGet$listKoujiNames());
        unmanagedCopy.realmSet$listFloors(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$listFloors().addAll(realmSource.realmGet$listFloors());
        unmanagedCopy.realmSet$listXStreets(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$listXStreets().addAll(realmSource.realmGet$listXStreets());
        unmanagedCopy.realmSet$listYStreets(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$listYStreets().addAll(realmSource.realmGet$listYStreets());
        unmanagedCopy.realmSet$listPlaces(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$listPlaces().addAll(realmSource.realmGet$listPlaces());
        unmanagedCopy.realmSet$isUpload(realmSource.realmGet$isUpload());
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of an existing managed object with the source's values, using
     * the managed setters. id is left alone because the two objects were matched on it. Returns
     * the target, which copyOrUpdate hands back to its caller.
     */
    static com.syravik.gs.photoruction_android.realm_model_class.unsent.RLMUnsentDataPhoto update(Realm realm, com.syravik.gs.photoruction_android.realm_model_class.unsent.RLMUnsentDataPhoto realmObject, com.syravik.gs.photoruction_android.realm_model_class.unsent.RLMUnsentDataPhoto newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RLMUnsentDataPhotoRealmProxyInterface realmObjectTarget = (RLMUnsentDataPhotoRealmProxyInterface) realmObject;
        RLMUnsentDataPhotoRealmProxyInterface realmObjectSource = (RLMUnsentDataPhotoRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$listClasses(realmObjectSource.realmGet$listClasses());
        realmObjectTarget.realmSet$listKoujiTypes(realmObjectSource.realmGet$listKoujiTypes());
        realmObjectTarget.realmSet$listKoujiClasses(realmObjectSource.realmGet$listKoujiClasses());
        realmObjectTarget.realmSet$listKoujiSubs(realmObjectSource.realmGet$listKoujiSubs());
        realmObjectTarget.realmSet$listLargeClasses(realmObjectSource.realmGet$listLargeClasses());
        realmObjectTarget.realmSet$listKoujiNames(realmObjectSource.realmGet$listKoujiNames());
        realmObjectTarget.realmSet$listFloors(realmObjectSource.realmGet$listFloors());
        realmObjectTarget.realmSet$listXStreets(realmObjectSource.realmGet$listXStreets());
        realmObjectTarget.realmSet$listYStreets(realmObjectSource.realmGet$listYStreets());
        realmObjectTarget.realmSet$listPlaces(realmObjectSource.realmGet$listPlaces());
        realmObjectTarget.realmSet$isUpload(realmObjectSource.realmGet$isUpload());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as one whose row was deleted or whose realm was closed, gets a
        // fixed string instead of an exception from the getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Format example: RLMUnsentDataPhoto =
        // proxy[{id:p1},{listClasses:RealmList<String>[2]},…,{isUpload:true}]. Lists appear only
        // as their sizes, and a null id prints as null.
        StringBuilder stringBuilder = new StringBuilder("RLMUnsentDataPhoto = proxy[");
        stringBuilder.append("{id:");
        // realmGet$id is called twice when the id is non-null, and each call is a separate
        // validated row read.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{listClasses:");
        stringBuilder.append("RealmList<String>[").append(realmGet$listClasses().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{listKoujiTypes:");
        stringBuilder.append("RealmList<String>[").append(realmGet$listKoujiTypes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{listKoujiClasses:");
        stringBuilder.append("RealmList<String>[").append(realmGet$listKoujiClasses().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{listKoujiSubs:");
        stringBuilder.append("RealmList<String>[").append(realmGet$listKoujiSubs().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{listLargeClasses:");
        stringBuilder.append("RealmList<String>[").append(realmGet$listLargeClasses().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{listKoujiNames:");
        stringBuilder.append("RealmList<String>[").append(realmGet$listKoujiNames().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{listFloors:");
        stringBuilder.append("RealmList<String>[").append(realmGet$listFloors().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{listXStreets:");
        stringBuilder.append("RealmList<String>[").append(realmGet$listXStreets().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{listYStreets:");
        stringBuilder.append("RealmList<String>[").append(realmGet$listYStreets().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{listPlaces:");
        stringBuilder.append("RealmList<String>[").append(realmGet$listPlaces().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isUpload:");
        stringBuilder.append(realmGet$isUpload());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state that the static helpers use to test realm membership and to read row
     * indices.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash uses the same three parts that equals compares: realm path, table name and row
        // index. It stays stable as long as the row index does not change.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Example: with a null path and table name and rowIndex 5, the result is 31 * (31 * 17) +
        // 5 = 16342.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. Example: rowIndex 4294967299 (2^32 + 3) has high
        // part 1, so (2^32 + 3) ^ 1 = 4294967298, and the int cast keeps 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a plain model instance or a proxy of another class is
        // never equal to this one.
        if (o == null || getClass() != o.getClass()) return false;

        RLMUnsentDataPhotoRealmProxy aRLMUnsentDataPhoto = (RLMUnsentDataPhotoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRLMUnsentDataPhoto.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, but one null and one non-null path
        // do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRLMUnsentDataPhoto.proxyState.getRow$realm().getTable().getName();
        // Same null-safe rule applied to the table names of the two rows.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path, same table and same row index mean the same stored object, whichever proxy
        // instance wraps it.
        if (proxyState.getRow$realm().getIndex() != aRLMUnsentDataPhoto.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
