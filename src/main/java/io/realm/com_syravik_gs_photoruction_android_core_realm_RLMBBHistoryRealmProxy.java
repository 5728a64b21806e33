/*
 * Maps the RLMBBHistory model onto one row of a Realm table. Each instance keeps a ProxyState
 * (realm plus row) and a table of column keys, and every realmGet$/realmSet$ pair reads or writes
 * one of 26 columns after checking that the realm is still valid. The static methods move data
 * between plain objects, JSON and the table. copyOrUpdate looks up the string primary key id to
 * choose update or copy, insert and insertOrUpdate write through native table calls, and
 * createDetachedCopy turns a row back into a plain object. Every proxy built here is constructed
 * between objectContext.set and clear, so realm$injectObjectContext can find its realm and row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.syravik.gs.photoruction_android.core.realm.RLMBBHistory;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of RLMBBHistory whose accessors read and write a database row instead of Java fields.
 * It also implements the RealmObjectProxy contract, so the rest of the library can reach its
 * ProxyState. An instance only works while its realm is valid, because every accessor begins with
 * checkIfValid and fails otherwise.
 */
public class com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxy extends RLMBBHistory
    implements RealmObjectProxy, com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface {

    /**
     * Holds the column key of each of the 26 persisted properties, looked up by name in a realm's
     * schema. Accessors address cells with these keys, not with names. A field added to the model
     * therefore needs a key here, a line in the constructor, a line in copy(src, dst) and a
     * matching property in createExpectedObjectSchemaInfo, or its accessors will touch the wrong
     * column.
     */
    static final class RLMBBHistoryColumnInfo extends ColumnInfo {
        /**
         * Key of the string primary key column; every create-or-update decision in this class
         * searches this column with findFirstString or findFirstNull.
         */
        long idColKey;
        long user_idColKey;
        long project_idColKey;
        /**
         * Key of the only integer column; its accessors use getLong and setLong with an Integer on
         * the Java side.
         */
        long typeColKey;
        long pp_valueColKey;
        long floor_valueColKey;
        long x_valueColKey;
        long y_valueColKey;
        long kt_valueColKey;
        long kc_valueColKey;
        long ks_valueColKey;
        long koujiValueColKey;
        long photoTitleColKey;
        long photoTypeColKey;
        long majorPhotoCategoryColKey;
        long spareConstructionTypeClassificationColKey;
        long explanationTextByContractorColKey;
        long contractorColKey;
        long participantColKey;
        long constructionNameColKey;
        long referenceDiagramTitleColKey;
        long referenceDiagramFileNameColKey;
        long spareAdditionalInformationColKey;
        long layoutColKey;
        /**
         * Key of the only required column, a boolean, which is why no path in this class ever
         * writes null to it.
         */
        long isEditedConstructionNameColKey;
        long ref_nameColKey;

        /**
         * Resolves every key from the RLMBBHistory entry of the schema passed in. The 26 given to
         * super matches the number of addColumnDetails calls below.
         */
        RLMBBHistoryColumnInfo(OsSchemaInfo schemaInfo) {
            super(26);
            // The class name here must agree with getSimpleClassName and with the builder in
            // createExpectedObjectSchemaInfo, or no entry would be found.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RLMBBHistory");
            // Java name and stored column name are passed as the same string, because no property
            // of this class is renamed in storage.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.user_idColKey = addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.project_idColKey = addColumnDetails("project_id", "project_id", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.pp_valueColKey = addColumnDetails("pp_value", "pp_value", objectSchemaInfo);
            this.floor_valueColKey = addColumnDetails("floor_value", "floor_value", objectSchemaInfo);
            this.x_valueColKey = addColumnDetails("x_value", "x_value", objectSchemaInfo);
            this.y_valueColKey = addColumnDetails("y_value", "y_value", objectSchemaInfo);
            this.kt_valueColKey = addColumnDetails("kt_value", "kt_value", objectSchemaInfo);
            this.kc_valueColKey = addColumnDetails("kc_value", "kc_value", objectSchemaInfo);
            this.ks_valueColKey = addColumnDetails("ks_value", "ks_value", objectSchemaInfo);
            this.koujiValueColKey = addColumnDetails("koujiValue", "koujiValue", objectSchemaInfo);
            this.photoTitleColKey = addColumnDetails("photoTitle", "photoTitle", objectSchemaInfo);
            this.photoTypeColKey = addColumnDetails("photoType", "photoType", objectSchemaInfo);
            this.majorPhotoCategoryColKey = addColumnDetails("majorPhotoCategory", "majorPhotoCategory", objectSchemaInfo);
            this.spareConstructionTypeClassificationColKey = addColumnDetails("spareConstructionTypeClassification", "spareConstructionTypeClassification", objectSchemaInfo);
            this.explanationTextByContractorColKey = addColumnDetails("explanationTextByContractor", "explanationTextByContractor", objectSchemaInfo);
            this.contractorColKey = addColumnDetails("contractor", "contractor", objectSchemaInfo);
            this.participantColKey = addColumnDetails("participant", "participant", objectSchemaInfo);
            this.constructionNameColKey = addColumnDetails("constructionName", "constructionName", objectSchemaInfo);
            this.referenceDiagramTitleColKey = addColumnDetails("referenceDiagramTitle", "referenceDiagramTitle", objectSchemaInfo);
            this.referenceDiagramFileNameColKey = addColumnDetails("referenceDiagramFileName", "referenceDiagramFileName", objectSchemaInfo);
            this.spareAdditionalInformationColKey = addColumnDetails("spareAdditionalInformation", "spareAdditionalInformation", objectSchemaInfo);
            this.layoutColKey = addColumnDetails("layout", "layout", objectSchemaInfo);
            this.isEditedConstructionNameColKey = addColumnDetails("isEditedConstructionName", "isEditedConstructionName", objectSchemaInfo);
            this.ref_nameColKey = addColumnDetails("ref_name", "ref_name", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The superclass takes care of its own state from
         * src, and copy(src, this) then fills the 26 keys that only this subclass declares.
         */
        RLMBBHistoryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RLMBBHistoryColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RLMBBHistoryColumnInfo src = (RLMBBHistoryColumnInfo) rawSrc;
            final RLMBBHistoryColumnInfo dst = (RLMBBHistoryColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.user_idColKey = src.user_idColKey;
            dst.project_idColKey = src.project_idColKey;
            dst.typeColKey = src.typeColKey;
            dst.pp_valueColKey = src.pp_valueColKey;
            dst.floor_valueColKey = src.floor_valueColKey;
            dst.x_valueColKey = src.x_valueColKey;
            dst.y_valueColKey = src.y_valueColKey;
            dst.kt_valueColKey = src.kt_valueColKey;
            dst.kc_valueColKey = src.kc_valueColKey;
            dst.ks_valueColKey = src.ks_valueColKey;
            dst.koujiValueColKey = src.koujiValueColKey;
            dst.photoTitleColKey = src.photoTitleColKey;
            dst.photoTypeColKey = src.photoTypeColKey;
            dst.majorPhotoCategoryColKey = src.majorPhotoCategoryColKey;
            dst.spareConstructionTypeClassificationColKey = src.spareConstructionTypeClassificationColKey;
            dst.explanationTextByContractorColKey = src.explanationTextByContractorColKey;
            dst.contractorColKey = src.contractorColKey;
            dst.participantColKey = src.participantColKey;
            dst.constructionNameColKey = src.constructionNameColKey;
            dst.referenceDiagramTitleColKey = src.referenceDiagramTitleColKey;
            dst.referenceDiagramFileNameColKey = src.referenceDiagramFileNameColKey;
            dst.spareAdditionalInformationColKey = src.spareAdditionalInformationColKey;
            dst.layoutColKey = src.layoutColKey;
            dst.isEditedConstructionNameColKey = src.isEditedConstructionNameColKey;
            dst.ref_nameColKey = src.ref_nameColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys of the realm this proxy belongs to, set by realm$injectObjectContext; the
     * accessors read keys only from here.
     */
    private RLMBBHistoryColumnInfo columnInfo;
    /**
     * Realm, row and construction flags of this object. It stays null until
     * realm$injectObjectContext runs, and the guard there keeps it from being replaced afterwards.
     */
    private ProxyState<RLMBBHistory> proxyState;

    @SuppressWarnings("unused")
    com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is read per thread, so it must have been set on the thread that constructs
        // this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RLMBBHistoryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RLMBBHistory>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether values assigned while the object is still under construction are written
        // to the row or dropped. Every context set in this class passes false, so such values
        // cannot overwrite data already stored in an existing row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Every context set in this class passes an empty exclude list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key from the row. The column was declared with required false, so a row
     * created with a null key returns null here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Nullable string column. A null cell comes back as null, and the cast only restates the
     * declared type.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.user_idColKey);
    }

    /**
     * Has two write paths. While the proxy is under construction, the value is written through the
     * table with the default flag (the last argument true), and only if acceptDefaultValue is on;
     * otherwise it is dropped. After construction, the write goes through the row after
     * checkIfValid. Realm only allows that write inside a write transaction.
     */
    @Override
    public void realmSet$user_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue off, any initializer value is discarded rather than written
            // over stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null is stored as a real null, which the nullable column accepts.
                row.getTable().setNull(columnInfo.user_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.user_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction, validity is checked before any write, so a closed realm fails here
        // and not in the native call.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Row.setNull is used for null and setString otherwise, because setString is not given
            // a null.
            proxyState.getRow$realm().setNull(columnInfo.user_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.user_idColKey, value);
        }
    }

    /**
     * Nullable string read through the same validity check; JSON import writes this column from
     * the key project_id.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$project_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.project_idColKey);
    }

    /**
     * Same two-path write as realmSet$user_id, for project_id. The first path runs only during
     * construction with acceptDefaultValue on; the second path needs a valid realm.
     */
    @Override
    public void realmSet$project_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.project_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.project_idColKey, row.getObjectKey(), value, true);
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
     * The isNull test comes first because getLong has no way to report a null cell. The (int) cast
     * narrows the stored long. Values written by this class come from an Integer, so they fit.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.typeColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeColKey);
    }

    /**
     * A null Integer goes to setNull and never reaches setLong, so it is never unboxed. Non-null
     * values widen from int to the long that the table stores, for example 7 is stored as 7L.
     */
    @Override
    public void realmSet$type(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.typeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.typeColKey, value);
        }
    }

    /**
     * Nullable string column pp_value, read as stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$pp_value() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pp_valueColKey);
    }

    /**
     * Two-path setter for pp_value. Under construction it writes only with acceptDefaultValue;
     * afterwards it writes through the validated row. null clears the cell.
     */
    @Override
    public void realmSet$pp_value(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pp_valueColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.pp_valueColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pp_valueColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pp_valueColKey, value);
        }
    }

    /**
     * Nullable string column floor_value; no conversion happens, so numeric-looking text stays
     * text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$floor_value() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.floor_valueColKey);
    }

    /**
     * Writes floor_value as text; a null argument stores null, not an empty string.
     */
    @Override
    public void realmSet$floor_value(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.floor_valueColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.floor_valueColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.floor_valueColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.floor_valueColKey, value);
        }
    }

    /**
     * Nullable string column x_value, returned exactly as stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$x_value() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.x_valueColKey);
    }

    /**
     * x_value is stored as a string, so callers that treat it as a number must convert it
     * themselves; null clears it.
     */
    @Override
    public void realmSet$x_value(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.x_valueColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.x_valueColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.x_valueColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.x_valueColKey, value);
        }
    }

    /**
     * Nullable string column y_value, returned exactly as stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$y_value() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.y_valueColKey);
    }

    /**
     * Two-path setter for y_value; the default-value path applies only during construction and
     * only with acceptDefaultValue on.
     */
    @Override
    public void realmSet$y_value(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.y_valueColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.y_valueColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.y_valueColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.y_valueColKey, value);
        }
    }

    /**
     * Nullable string column kt_value.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$kt_value() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.kt_valueColKey);
    }

    /**
     * Writes kt_value; after construction the write needs a valid realm and the calling
     * transaction.
     */
    @Override
    public void realmSet$kt_value(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.kt_valueColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.kt_valueColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.kt_valueColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.kt_valueColKey, value);
        }
    }

    /**
     * Nullable string column kc_value.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$kc_value() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.kc_valueColKey);
    }

    /**
     * Writes kc_value by the same two paths as the other string setters; null becomes a null cell.
     */
    @Override
    public void realmSet$kc_value(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.kc_valueColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.kc_valueColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.kc_valueColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.kc_valueColKey, value);
        }
    }

    /**
     * Nullable string column ks_value.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ks_value() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ks_valueColKey);
    }

    /**
     * Writes ks_value; while under construction without acceptDefaultValue, the value is silently
     * dropped.
     */
    @Override
    public void realmSet$ks_value(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ks_valueColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ks_valueColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ks_valueColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ks_valueColKey, value);
        }
    }

    /**
     * Nullable string column koujiValue.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$koujiValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.koujiValueColKey);
    }

    /**
     * Writes koujiValue; JSON import feeds it from the key of the same name.
     */
    @Override
    public void realmSet$koujiValue(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.koujiValueColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.koujiValueColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.koujiValueColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.koujiValueColKey, value);
        }
    }

    /**
     * Nullable string column photoTitle.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$photoTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.photoTitleColKey);
    }

    /**
     * Writes photoTitle; any string is stored as given, with no length or format check.
     */
    @Override
    public void realmSet$photoTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.photoTitleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.photoTitleColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.photoTitleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.photoTitleColKey, value);
        }
    }

    /**
     * Nullable string column photoType, stored as text and not as an enum.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$photoType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.photoTypeColKey);
    }

    /**
     * Writes photoType as free text; null clears it.
     */
    @Override
    public void realmSet$photoType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.photoTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.photoTypeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.photoTypeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.photoTypeColKey, value);
        }
    }

    /**
     * Nullable string column majorPhotoCategory.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$majorPhotoCategory() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.majorPhotoCategoryColKey);
    }

    /**
     * Writes majorPhotoCategory through the default-value or checked path, depending on
     * construction state.
     */
    @Override
    public void realmSet$majorPhotoCategory(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.majorPhotoCategoryColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.majorPhotoCategoryColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.majorPhotoCategoryColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.majorPhotoCategoryColKey, value);
        }
    }

    /**
     * Nullable string column spareConstructionTypeClassification.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$spareConstructionTypeClassification() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.spareConstructionTypeClassificationColKey);
    }

    /**
     * Writes spareConstructionTypeClassification; null stores null in both paths.
     */
    @Override
    public void realmSet$spareConstructionTypeClassification(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.spareConstructionTypeClassificationColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.spareConstructionTypeClassificationColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.spareConstructionTypeClassificationColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.spareConstructionTypeClassificationColKey, value);
        }
    }

    /**
     * Nullable string column explanationTextByContractor.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$explanationTextByContractor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.explanationTextByContractorColKey);
    }

    /**
     * Writes explanationTextByContractor; after construction checkIfValid runs before the row
     * write.
     */
    @Override
    public void realmSet$explanationTextByContractor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.explanationTextByContractorColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.explanationTextByContractorColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.explanationTextByContractorColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.explanationTextByContractorColKey, value);
        }
    }

    /**
     * Nullable string column contractor.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$contractor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contractorColKey);
    }

    /**
     * Writes contractor by the shared two-path scheme.
     */
    @Override
    public void realmSet$contractor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contractorColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.contractorColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contractorColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.contractorColKey, value);
        }
    }

    /**
     * Nullable string column participant.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$participant() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.participantColKey);
    }

    /**
     * Writes participant; during construction the value is written with the default flag set.
     */
    @Override
    public void realmSet$participant(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.participantColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.participantColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.participantColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.participantColKey, value);
        }
    }

    /**
     * Nullable string column constructionName; the separate boolean isEditedConstructionName is
     * kept apart and is not updated by this setter or getter.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$constructionName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.constructionNameColKey);
    }

    /**
     * Writes only constructionName; nothing here changes isEditedConstructionName, so callers that
     * track edits must set that flag themselves.
     */
    @Override
    public void realmSet$constructionName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.constructionNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.constructionNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.constructionNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.constructionNameColKey, value);
        }
    }

    /**
     * Nullable string column referenceDiagramTitle.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$referenceDiagramTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.referenceDiagramTitleColKey);
    }

    /**
     * Writes referenceDiagramTitle; null clears it.
     */
    @Override
    public void realmSet$referenceDiagramTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.referenceDiagramTitleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.referenceDiagramTitleColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.referenceDiagramTitleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.referenceDiagramTitleColKey, value);
        }
    }

    /**
     * Nullable string column referenceDiagramFileName, stored as plain text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$referenceDiagramFileName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.referenceDiagramFileNameColKey);
    }

    /**
     * Writes referenceDiagramFileName as text only; nothing here checks that a file exists.
     */
    @Override
    public void realmSet$referenceDiagramFileName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.referenceDiagramFileNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.referenceDiagramFileNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.referenceDiagramFileNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.referenceDiagramFileNameColKey, value);
        }
    }

    /**
     * Nullable string column spareAdditionalInformation.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$spareAdditionalInformation() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.spareAdditionalInformationColKey);
    }

    /**
     * Writes spareAdditionalInformation by the same two paths as the other strings.
     */
    @Override
    public void realmSet$spareAdditionalInformation(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.spareAdditionalInformationColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.spareAdditionalInformationColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.spareAdditionalInformationColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.spareAdditionalInformationColKey, value);
        }
    }

    /**
     * Nullable string column layout, stored as plain text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$layout() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.layoutColKey);
    }

    /**
     * Writes layout; under construction it writes only with acceptDefaultValue on.
     */
    @Override
    public void realmSet$layout(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.layoutColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.layoutColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.layoutColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.layoutColKey, value);
        }
    }

    /**
     * Required boolean column, so no null check is needed and the primitive is returned directly.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isEditedConstructionName() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isEditedConstructionNameColKey);
    }

    /**
     * The primitive argument has no null case, so both paths write it directly. The construction
     * path still respects acceptDefaultValue.
     */
    @Override
    public void realmSet$isEditedConstructionName(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isEditedConstructionNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isEditedConstructionNameColKey, value);
    }

    /**
     * Nullable string column ref_name, last in the schema order.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ref_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ref_nameColKey);
    }

    /**
     * Writes ref_name; like every string setter here, null becomes a null cell.
     */
    @Override
    public void realmSet$ref_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ref_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ref_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ref_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ref_nameColKey, value);
        }
    }

    /**
     * Describes the table this class expects: not embedded, 26 persisted properties and no
     * computed ones. The three booleans after each type mean primary key, indexed and required. id
     * is the only primary key, and isEditedConstructionName is the only required property; all
     * others accept null. Types must match the accessors: for example type is INTEGER, which is
     * why getLong and setLong are used.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RLMBBHistory", false, 26, 0);
        // The primary key is not marked required, so a null id is legal. The lookups in this class
        // handle it with findFirstNull.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "user_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "project_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "type", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "pp_value", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "floor_value", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "x_value", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "y_value", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "kt_value", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "kc_value", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ks_value", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "koujiValue", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "photoTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "photoType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "majorPhotoCategory", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "spareConstructionTypeClassification", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "explanationTextByContractor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "contractor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "participant", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "constructionName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "referenceDiagramTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "referenceDiagramFileName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "spareAdditionalInformation", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "layout", RealmFieldType.STRING, false, false, false);
        // Marked required, which is why JSON import refuses null for this key and the insert paths
        // write it without a null branch.
        builder.addPersistedProperty("", "isEditedConstructionName", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "ref_name", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single descriptor built when the class was loaded; every call gives the same
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh key table from the schema passed in; the keys come from that schema alone.
     */
    public static RLMBBHistoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RLMBBHistoryColumnInfo(schemaInfo);
    }

    /**
     * Name of the class in the schema, matching the strings used in RLMBBHistoryColumnInfo and
     * createExpectedObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "RLMBBHistory";
    }

    /**
     * Writes one JSON object into the realm and returns the managed result; it must run inside a
     * write transaction. With update true it first wraps any row that has the same id. Otherwise,
     * or when nothing matches, it creates a row keyed by the JSON id. Afterwards only keys present
     * in the JSON are written, so absent keys keep the row's current or default values.
     */
    @SuppressWarnings("cast")
    public static RLMBBHistory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Shared by both createObjectInternal calls; no field is excluded.
        final List<String> excludeFields = Collections.<String> emptyList();
        RLMBBHistory obj = null;
        if (update) {
            Table table = realm.getTable(RLMBBHistory.class);
            RLMBBHistoryColumnInfo columnInfo = (RLMBBHistoryColumnInfo) realm.getSchema().getColumnInfo(RLMBBHistory.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json reports isNull as true for an absent key as well, so with update on, a
            // missing id and a null id both search for the row whose id is null.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Wraps the found row with acceptDefaultValue false, so initializer values set
                    // during construction cannot overwrite stored columns. The clear in finally
                    // keeps this context from staying on the thread even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RLMBBHistory.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A JSON object without an id key is
        // refused here, before any row is created.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // The third argument lets values set during construction be stored as defaults
                    // on the new row; the JSON fields written below then override them.
                    obj = (io.realm.com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxy) realm.createObjectInternal(RLMBBHistory.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxy) realm.createObjectInternal(RLMBBHistory.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // obj is now a fully built managed proxy, so each setter below takes the checked write
        // path and needs the open transaction.
        final com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface objProxy = (com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) obj;
        // Every key follows the same rule: absent leaves the column untouched, JSON null writes
        // null, and any other value is written. For example {"user_id":null} clears user_id, while
        // omitting it keeps the old value.
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                objProxy.realmSet$user_id(null);
            } else {
                objProxy.realmSet$user_id((java.lang.String) json.getString("user_id"));
            }
        }
        if (json.has("project_id")) {
            if (json.isNull("project_id")) {
                objProxy.realmSet$project_id(null);
            } else {
                objProxy.realmSet$project_id((java.lang.String) json.getString("project_id"));
            }
        }
        // getInt throws JSONException when the value cannot be read as an int. Fields already
        // written earlier in this method are not rolled back here.
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type(json.getInt("type"));
            }
        }
        if (json.has("pp_value")) {
            if (json.isNull("pp_value")) {
                objProxy.realmSet$pp_value(null);
            } else {
                objProxy.realmSet$pp_value((java.lang.String) json.getString("pp_value"));
            }
        }
        if (json.has("floor_value")) {
            if (json.isNull("floor_value")) {
                objProxy.realmSet$floor_value(null);
            } else {
                objProxy.realmSet$floor_value((java.lang.String) json.getString("floor_value"));
            }
        }
        if (json.has("x_value")) {
            if (json.isNull("x_value")) {
                objProxy.realmSet$x_value(null);
            } else {
                objProxy.realmSet$x_value((java.lang.String) json.getString("x_value"));
            }
        }
        if (json.has("y_value")) {
            if (json.isNull("y_value")) {
                objProxy.realmSet$y_value(null);
            } else {
                objProxy.realmSet$y_value((java.lang.String) json.getString("y_value"));
            }
        }
        if (json.has("kt_value")) {
            if (json.isNull("kt_value")) {
                objProxy.realmSet$kt_value(null);
            } else {
                objProxy.realmSet$kt_value((java.lang.String) json.getString("kt_value"));
            }
        }
        if (json.has("kc_value")) {
            if (json.isNull("kc_value")) {
                objProxy.realmSet$kc_value(null);
            } else {
                objProxy.realmSet$kc_value((java.lang.String) json.getString("kc_value"));
            }
        }
        if (json.has("ks_value")) {
            if (json.isNull("ks_value")) {
                objProxy.realmSet$ks_value(null);
            } else {
                objProxy.realmSet$ks_value((java.lang.String) json.getString("ks_value"));
            }
        }
        if (json.has("koujiValue")) {
            if (json.isNull("koujiValue")) {
                objProxy.realmSet$koujiValue(null);
            } else {
                objProxy.realmSet$koujiValue((java.lang.String) json.getString("koujiValue"));
            }
        }
        if (json.has("photoTitle")) {
            if (json.isNull("photoTitle")) {
                objProxy.realmSet$photoTitle(null);
            } else {
                objProxy.realmSet$photoTitle((java.lang.String) json.getString("photoTitle"));
            }
        }
        if (json.has("photoType")) {
            if (json.isNull("photoType")) {
                objProxy.realmSet$photoType(null);
            } else {
                objProxy.realmSet$photoType((java.lang.String) json.getString("photoType"));
            }
        }
        if (json.has("majorPhotoCategory")) {
            if (json.isNull("majorPhotoCategory")) {
                objProxy.realmSet$majorPhotoCategory(null);
            } else {
                objProxy.realmSet$majorPhotoCategory((java.lang.String) json.getString("majorPhotoCategory"));
            }
        }
        if (json.has("spareConstructionTypeClassification")) {
            if (json.isNull("spareConstructionTypeClassification")) {
                objProxy.realmSet$spareConstructionTypeClassification(null);
            } else {
                objProxy.realmSet$spareConstructionTypeClassification((java.lang.String) json.getString("spareConstructionTypeClassification"));
            }
        }
        if (json.has("explanationTextByContractor")) {
            if (json.isNull("explanationTextByContractor")) {
                objProxy.realmSet$explanationTextByContractor(null);
            } else {
                objProxy.realmSet$explanationTextByContractor((java.lang.String) json.getString("explanationTextByContractor"));
            }
        }
        if (json.has("contractor")) {
            if (json.isNull("contractor")) {
                objProxy.realmSet$contractor(null);
            } else {
                objProxy.realmSet$contractor((java.lang.String) json.getString("contractor"));
            }
        }
        if (json.has("participant")) {
            if (json.isNull("participant")) {
                objProxy.realmSet$participant(null);
            } else {
                objProxy.realmSet$participant((java.lang.String) json.getString("participant"));
            }
        }
        if (json.has("constructionName")) {
            if (json.isNull("constructionName")) {
                objProxy.realmSet$constructionName(null);
            } else {
                objProxy.realmSet$constructionName((java.lang.String) json.getString("constructionName"));
            }
        }
        if (json.has("referenceDiagramTitle")) {
            if (json.isNull("referenceDiagramTitle")) {
                objProxy.realmSet$referenceDiagramTitle(null);
            } else {
                objProxy.realmSet$referenceDiagramTitle((java.lang.String) json.getString("referenceDiagramTitle"));
            }
        }
        if (json.has("referenceDiagramFileName")) {
            if (json.isNull("referenceDiagramFileName")) {
                objProxy.realmSet$referenceDiagramFileName(null);
            } else {
                objProxy.realmSet$referenceDiagramFileName((java.lang.String) json.getString("referenceDiagramFileName"));
            }
        }
        if (json.has("spareAdditionalInformation")) {
            if (json.isNull("spareAdditionalInformation")) {
                objProxy.realmSet$spareAdditionalInformation(null);
            } else {
                objProxy.realmSet$spareAdditionalInformation((java.lang.String) json.getString("spareAdditionalInformation"));
            }
        }
        if (json.has("layout")) {
            if (json.isNull("layout")) {
                objProxy.realmSet$layout(null);
            } else {
                objProxy.realmSet$layout((java.lang.String) json.getString("layout"));
            }
        }
        // The only field that rejects null. By this point the object already exists and earlier
        // fields are set, so the caller's transaction decides whether those writes are kept.
        if (json.has("isEditedConstructionName")) {
            if (json.isNull("isEditedConstructionName")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isEditedConstructionName' to null.");
            } else {
                objProxy.realmSet$isEditedConstructionName((boolean) json.getBoolean("isEditedConstructionName"));
            }
        }
        if (json.has("ref_name")) {
            if (json.isNull("ref_name")) {
                objProxy.realmSet$ref_name(null);
            } else {
                objProxy.realmSet$ref_name((java.lang.String) json.getString("ref_name"));
            }
        }
        // Returns the managed proxy, which reflects the row and not the JSON input.
        return obj;
    }

    /**
     * Reads one JSON object into a plain RLMBBHistory, then passes it to copyToRealmOrUpdate. An
     * existing row with the same id is therefore overwritten with every field of the plain object,
     * including fields the stream did not mention. This differs from
     * createOrUpdateUsingJsonObject, which leaves absent keys alone.
     */
    @SuppressWarnings("cast")
    public static RLMBBHistory createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain, unmanaged instance, so the realmSet$ calls below go to the model class and not
        // to a row.
        final RLMBBHistory obj = new RLMBBHistory();
        final com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface objProxy = (com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) obj;
        reader.beginObject();
        // Records whether an id key appeared at all; an explicit null id still counts as present.
        boolean hasId = false;

        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek comes first because nextString on a JSON null would throw. skipValue
                // consumes the null token so the reader stays in step before null is stored.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                hasId = true;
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
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt also parses a string holding an integer and throws
                    // NumberFormatException when the value does not fit an int.
                    objProxy.realmSet$type((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("pp_value")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pp_value((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pp_value(null);
                }
            } else if (name.equals("floor_value")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$floor_value((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$floor_value(null);
                }
            } else if (name.equals("x_value")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$x_value((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$x_value(null);
                }
            } else if (name.equals("y_value")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$y_value((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$y_value(null);
                }
            } else if (name.equals("kt_value")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$kt_value((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$kt_value(null);
                }
            } else if (name.equals("kc_value")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$kc_value((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$kc_value(null);
                }
            } else if (name.equals("ks_value")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ks_value((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ks_value(null);
                }
            } else if (name.equals("koujiValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$koujiValue((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$koujiValue(null);
                }
            } else if (name.equals("photoTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$photoTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$photoTitle(null);
                }
            } else if (name.equals("photoType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$photoType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$photoType(null);
                }
            } else if (name.equals("majorPhotoCategory")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$majorPhotoCategory((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$majorPhotoCategory(null);
                }
            } else if (name.equals("spareConstructionTypeClassification")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$spareConstructionTypeClassification((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$spareConstructionTypeClassification(null);
                }
            } else if (name.equals("explanationTextByContractor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$explanationTextByContractor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$explanationTextByContractor(null);
                }
            } else if (name.equals("contractor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$contractor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$contractor(null);
                }
            } else if (name.equals("participant")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$participant((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$participant(null);
                }
            } else if (name.equals("constructionName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$constructionName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$constructionName(null);
                }
            } else if (name.equals("referenceDiagramTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$referenceDiagramTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$referenceDiagramTitle(null);
                }
            } else if (name.equals("referenceDiagramFileName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$referenceDiagramFileName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$referenceDiagramFileName(null);
                }
            } else if (name.equals("spareAdditionalInformation")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$spareAdditionalInformation((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$spareAdditionalInformation(null);
                }
            } else if (name.equals("layout")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$layout((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$layout(null);
                }
            } else if (name.equals("isEditedConstructionName")) {
                // Null is refused for this required field. The null token is consumed first, but
                // the exception leaves the reader inside the unfinished object.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isEditedConstructionName((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isEditedConstructionName' to null.");
                }
            } else if (name.equals("ref_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ref_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ref_name(null);
                }
            } else {
                // Unknown keys are consumed and ignored, including any nested object or array they
                // hold.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, and before anything is written to the
        // realm.
        if (!hasId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // With update on, a row with this id is updated in place through copyOrUpdate and update;
        // otherwise copy creates a new row.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is set so the constructor can inject it,
     * and cleared right after. acceptDefaultValue false keeps initializer values from being
     * written onto the row.
     */
    static com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RLMBBHistory.class), false, Collections.<String> emptyList());
        io.realm.com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxy obj = new io.realm.com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Resolves object to a managed RLMBBHistory in realm, in this order. A live proxy from the
     * same file is returned unchanged, and one from another thread is refused. The cache returns
     * sources already handled in this call chain. Then, with update on, the primary key chooses
     * between update and copy. Example: if id "A" exists in the table, update() runs; if id "B"
     * does not, copy() runs.
     */
    public static RLMBBHistory copyOrUpdate(Realm realm, RLMBBHistoryColumnInfo columnInfo, RLMBBHistory object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this branch, so their values are copied or used for an update like
        // those of a plain object.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Checked before the path comparison, so an object from the same file but owned by
                // another thread still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object already lives in this realm, so
                // nothing is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects already handled in this call chain to their managed
        // result, so one source given twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RLMBBHistory) cachedRealmObject;
        }

        RLMBBHistory realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RLMBBHistory.class);
            long pkColumnKey = columnInfo.idColKey;
            String value = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            // A null id is matched against the row whose key is null, in line with the nullable
            // primary key.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // No matching row, so the method falls through to copy, which creates one.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxy();
                    // The source is mapped to the found row before update runs, just as copy does
                    // after it creates a row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding every field of newObject and returns a proxy for it.
     * OsObjectBuilder gathers the values column by column, and createNewObject writes them as one
     * new object. If newObject is already in the cache, that earlier result is returned and
     * nothing is written.
     */
    public static RLMBBHistory copy(Realm realm, RLMBBHistoryColumnInfo columnInfo, RLMBBHistory newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RLMBBHistory) cachedRealmObject;
        }

        com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface realmObjectSource = (com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) newObject;

        Table table = realm.getTable(RLMBBHistory.class);
        // flags come from the caller and are passed to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        builder.addString(columnInfo.project_idColKey, realmObjectSource.realmGet$project_id());
        builder.addInteger(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.pp_valueColKey, realmObjectSource.realmGet$pp_value());
        builder.addString(columnInfo.floor_valueColKey, realmObjectSource.realmGet$floor_value());
        builder.addString(columnInfo.x_valueColKey, realmObjectSource.realmGet$x_value());
        builder.addString(columnInfo.y_valueColKey, realmObjectSource.realmGet$y_value());
        builder.addString(columnInfo.kt_valueColKey, realmObjectSource.realmGet$kt_value());
        builder.addString(columnInfo.kc_valueColKey, realmObjectSource.realmGet$kc_value());
        builder.addString(columnInfo.ks_valueColKey, realmObjectSource.realmGet$ks_value());
        builder.addString(columnInfo.koujiValueColKey, realmObjectSource.realmGet$koujiValue());
        builder.addString(columnInfo.photoTitleColKey, realmObjectSource.realmGet$photoTitle());
        builder.addString(columnInfo.photoTypeColKey, realmObjectSource.realmGet$photoType());
        builder.addString(columnInfo.majorPhotoCategoryColKey, realmObjectSource.realmGet$majorPhotoCategory());
        builder.addString(columnInfo.spareConstructionTypeClassificationColKey, realmObjectSource.realmGet$spareConstructionTypeClassification());
        builder.addString(columnInfo.explanationTextByContractorColKey, realmObjectSource.realmGet$explanationTextByContractor());
        builder.addString(columnInfo.contractorColKey, realmObjectSource.realmGet$contractor());
        builder.addString(columnInfo.participantColKey, realmObjectSource.realmGet$participant());
        builder.addString(columnInfo.constructionNameColKey, realmObjectSource.realmGet$constructionName());
        builder.addString(columnInfo.referenceDiagramTitleColKey, realmObjectSource.realmGet$referenceDiagramTitle());
        builder.addString(columnInfo.referenceDiagramFileNameColKey, realmObjectSource.realmGet$referenceDiagramFileName());
        builder.addString(columnInfo.spareAdditionalInformationColKey, realmObjectSource.realmGet$spareAdditionalInformation());
        builder.addString(columnInfo.layoutColKey, realmObjectSource.realmGet$layout());
        builder.addBoolean(columnInfo.isEditedConstructionNameColKey, realmObjectSource.realmGet$isEditedConstructionName());
        builder.addString(columnInfo.ref_nameColKey, realmObjectSource.realmGet$ref_name());

        // The row exists only after this call; until then the builder just holds values.
        Row row = builder.createNewObject();
        io.realm.com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Recording the pair lets later lookups in the same call chain reuse this object.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row through native table calls and returns the row's object key
     * without building a proxy. An object already managed in this realm file returns its own key
     * and writes nothing. Unlike insertOrUpdate, an existing row with the same id is an error.
     * Null fields are skipped, so they keep the new row's starting values.
     */
    public static long insert(Realm realm, RLMBBHistory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RLMBBHistory.class);
        // The native pointer is fetched once, and every set call below works directly on it.
        long tableNativePtr = table.getNativePtr();
        RLMBBHistoryColumnInfo columnInfo = (RLMBBHistoryColumnInfo) realm.getSchema().getColumnInfo(RLMBBHistory.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            // A null key looks for the row whose id is null, since the primary key is nullable.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row keyed by primaryKeyValue, which may be null.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing id is refused here; the exception leaves the method before any field is
            // written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Maps the source to its key as soon as the row exists.
        cache.put(object, rowIndex);
        String realmGet$user_id = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$user_id();
        if (realmGet$user_id != null) {
            // The final false marks this as an ordinary write, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id, false);
        }
        String realmGet$project_id = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$project_id();
        if (realmGet$project_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.project_idColKey, rowIndex, realmGet$project_id, false);
        }
        Integer realmGet$type = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        }
        String realmGet$pp_value = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$pp_value();
        if (realmGet$pp_value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pp_valueColKey, rowIndex, realmGet$pp_value, false);
        }
        String realmGet$floor_value = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$floor_value();
        if (realmGet$floor_value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.floor_valueColKey, rowIndex, realmGet$floor_value, false);
        }
        String realmGet$x_value = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$x_value();
        if (realmGet$x_value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.x_valueColKey, rowIndex, realmGet$x_value, false);
        }
        String realmGet$y_value = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$y_value();
        if (realmGet$y_value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y_valueColKey, rowIndex, realmGet$y_value, false);
        }
        String realmGet$kt_value = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$kt_value();
        if (realmGet$kt_value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.kt_valueColKey, rowIndex, realmGet$kt_value, false);
        }
        String realmGet$kc_value = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$kc_value();
        if (realmGet$kc_value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.kc_valueColKey, rowIndex, realmGet$kc_value, false);
        }
        String realmGet$ks_value = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$ks_value();
        if (realmGet$ks_value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ks_valueColKey, rowIndex, realmGet$ks_value, false);
        }
        String realmGet$koujiValue = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$koujiValue();
        if (realmGet$koujiValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.koujiValueColKey, rowIndex, realmGet$koujiValue, false);
        }
        String realmGet$photoTitle = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$photoTitle();
        if (realmGet$photoTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoTitleColKey, rowIndex, realmGet$photoTitle, false);
        }
        String realmGet$photoType = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$photoType();
        if (realmGet$photoType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoTypeColKey, rowIndex, realmGet$photoType, false);
        }
        String realmGet$majorPhotoCategory = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$majorPhotoCategory();
        if (realmGet$majorPhotoCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.majorPhotoCategoryColKey, rowIndex, realmGet$majorPhotoCategory, false);
        }
        String realmGet$spareConstructionTypeClassification = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$spareConstructionTypeClassification();
        if (realmGet$spareConstructionTypeClassification != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.spareConstructionTypeClassificationColKey, rowIndex, realmGet$spareConstructionTypeClassification, false);
        }
        String realmGet$explanationTextByContractor = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$explanationTextByContractor();
        if (realmGet$explanationTextByContractor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.explanationTextByContractorColKey, rowIndex, realmGet$explanationTextByContractor, false);
        }
        String realmGet$contractor = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$contractor();
        if (realmGet$contractor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contractorColKey, rowIndex, realmGet$contractor, false);
        }
        String realmGet$participant = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$participant();
        if (realmGet$participant != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.participantColKey, rowIndex, realmGet$participant, false);
        }
        String realmGet$constructionName = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$constructionName();
        if (realmGet$constructionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.constructionNameColKey, rowIndex, realmGet$constructionName, false);
        }
        String realmGet$referenceDiagramTitle = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$referenceDiagramTitle();
        if (realmGet$referenceDiagramTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referenceDiagramTitleColKey, rowIndex, realmGet$referenceDiagramTitle, false);
        }
        String realmGet$referenceDiagramFileName = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$referenceDiagramFileName();
        if (realmGet$referenceDiagramFileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referenceDiagramFileNameColKey, rowIndex, realmGet$referenceDiagramFileName, false);
        }
        String realmGet$spareAdditionalInformation = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$spareAdditionalInformation();
        if (realmGet$spareAdditionalInformation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.spareAdditionalInformationColKey, rowIndex, realmGet$spareAdditionalInformation, false);
        }
        String realmGet$layout = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$layout();
        if (realmGet$layout != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.layoutColKey, rowIndex, realmGet$layout, false);
        }
        // Written without a null check, because the primitive field always has a value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isEditedConstructionNameColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$isEditedConstructionName(), false);
        String realmGet$ref_name = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$ref_name();
        if (realmGet$ref_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ref_nameColKey, rowIndex, realmGet$ref_name, false);
        }
        // This is the object key of the row, despite the variable name rowIndex.
        return rowIndex;
    }

    /**
     * Batch form of insert. Table, native pointer and column info are fetched once, then each
     * object goes through the same steps. Objects already in the cache are skipped. Objects
     * already managed by this realm file are recorded with their own key and not written again. A
     * duplicate id throws partway through, and objects earlier in the batch stay in the table.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RLMBBHistory.class);
        long tableNativePtr = table.getNativePtr();
        RLMBBHistoryColumnInfo columnInfo = (RLMBBHistoryColumnInfo) realm.getSchema().getColumnInfo(RLMBBHistory.class);
        long pkColumnKey = columnInfo.idColKey;
        RLMBBHistory object = null;
        while (objects.hasNext()) {
            object = (RLMBBHistory) objects.next();
            // Skips sources handled earlier, including the same instance appearing twice in the
            // iterator.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Records the key of an object that already lives here, so callers can still
                    // map it.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // Any id already in the table ends the batch with an exception, including an id
                // inserted earlier in this same batch.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before the fields are written, as in the single-object insert.
            cache.put(object, rowIndex);
            String realmGet$user_id = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$user_id();
            if (realmGet$user_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id, false);
            }
            String realmGet$project_id = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$project_id();
            if (realmGet$project_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.project_idColKey, rowIndex, realmGet$project_id, false);
            }
            Integer realmGet$type = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
            }
            String realmGet$pp_value = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$pp_value();
            if (realmGet$pp_value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pp_valueColKey, rowIndex, realmGet$pp_value, false);
            }
            String realmGet$floor_value = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$floor_value();
            if (realmGet$floor_value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.floor_valueColKey, rowIndex, realmGet$floor_value, false);
            }
            String realmGet$x_value = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$x_value();
            if (realmGet$x_value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.x_valueColKey, rowIndex, realmGet$x_value, false);
            }
            String realmGet$y_value = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$y_value();
            if (realmGet$y_value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.y_valueColKey, rowIndex, realmGet$y_value, false);
            }
            String realmGet$kt_value = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$kt_value();
            if (realmGet$kt_value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.kt_valueColKey, rowIndex, realmGet$kt_value, false);
            }
            String realmGet$kc_value = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$kc_value();
            if (realmGet$kc_value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.kc_valueColKey, rowIndex, realmGet$kc_value, false);
            }
            String realmGet$ks_value = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$ks_value();
            if (realmGet$ks_value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ks_valueColKey, rowIndex, realmGet$ks_value, false);
            }
            String realmGet$koujiValue = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$koujiValue();
            if (realmGet$koujiValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.koujiValueColKey, rowIndex, realmGet$koujiValue, false);
            }
            String realmGet$photoTitle = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$photoTitle();
            if (realmGet$photoTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.photoTitleColKey, rowIndex, realmGet$photoTitle, false);
            }
            String realmGet$photoType = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$photoType();
            if (realmGet$photoType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.photoTypeColKey, rowIndex, realmGet$photoType, false);
            }
            String realmGet$majorPhotoCategory = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$majorPhotoCategory();
            if (realmGet$majorPhotoCategory != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.majorPhotoCategoryColKey, rowIndex, realmGet$majorPhotoCategory, false);
            }
            String realmGet$spareConstructionTypeClassification = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$spareConstructionTypeClassification();
            if (realmGet$spareConstructionTypeClassification != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.spareConstructionTypeClassificationColKey, rowIndex, realmGet$spareConstructionTypeClassification, false);
            }
            String realmGet$explanationTextByContractor = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$explanationTextByContractor();
            if (realmGet$explanationTextByContractor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.explanationTextByContractorColKey, rowIndex, realmGet$explanationTextByContractor, false);
            }
            String realmGet$contractor = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$contractor();
            if (realmGet$contractor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contractorColKey, rowIndex, realmGet$contractor, false);
            }
            String realmGet$participant = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$participant();
            if (realmGet$participant != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.participantColKey, rowIndex, realmGet$participant, false);
            }
            String realmGet$constructionName = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$constructionName();
            if (realmGet$constructionName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.constructionNameColKey, rowIndex, realmGet$constructionName, false);
            }
            String realmGet$referenceDiagramTitle = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$referenceDiagramTitle();
            if (realmGet$referenceDiagramTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.referenceDiagramTitleColKey, rowIndex, realmGet$referenceDiagramTitle, false);
            }
            String realmGet$referenceDiagramFileName = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$referenceDiagramFileName();
            if (realmGet$referenceDiagramFileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.referenceDiagramFileNameColKey, rowIndex, realmGet$referenceDiagramFileName, false);
            }
            String realmGet$spareAdditionalInformation = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$spareAdditionalInformation();
            if (realmGet$spareAdditionalInformation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.spareAdditionalInformationColKey, rowIndex, realmGet$spareAdditionalInformation, false);
            }
            String realmGet$layout = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$layout();
            if (realmGet$layout != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.layoutColKey, rowIndex, realmGet$layout, false);
            }
            // Always written, because the primitive boolean has no null case.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isEditedConstructionNameColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$isEditedConstructionName(), false);
            String realmGet$ref_name = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$ref_name();
            if (realmGet$ref_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ref_nameColKey, rowIndex, realmGet$ref_name, false);
            }
        }
    }

    /**
     * Upserts by primary key. It reuses the row with the same id or creates one, then writes every
     * field and returns the row's object key. A null field is written as null, so a value cleared
     * on the object is cleared in the table too; insert instead skips nulls.
     */
    public static long insertOrUpdate(Realm realm, RLMBBHistory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already managed in this file returns its own key, and none of its fields
            // are written again.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RLMBBHistory.class);
        long tableNativePtr = table.getNativePtr();
        RLMBBHistoryColumnInfo columnInfo = (RLMBBHistoryColumnInfo) realm.getSchema().getColumnInfo(RLMBBHistory.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // An existing id raises no error here; that row is simply overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$user_id = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id, false);
        } else {
            // The explicit null is needed because a reused row may still hold an older value.
            Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, rowIndex, false);
        }
        String realmGet$project_id = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$project_id();
        if (realmGet$project_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.project_idColKey, rowIndex, realmGet$project_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.project_idColKey, rowIndex, false);
        }
        Integer realmGet$type = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
        }
        String realmGet$pp_value = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$pp_value();
        if (realmGet$pp_value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pp_valueColKey, rowIndex, realmGet$pp_value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pp_valueColKey, rowIndex, false);
        }
        String realmGet$floor_value = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$floor_value();
        if (realmGet$floor_value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.floor_valueColKey, rowIndex, realmGet$floor_value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.floor_valueColKey, rowIndex, false);
        }
        String realmGet$x_value = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$x_value();
        if (realmGet$x_value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.x_valueColKey, rowIndex, realmGet$x_value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.x_valueColKey, rowIndex, false);
        }
        String realmGet$y_value = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$y_value();
        if (realmGet$y_value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y_valueColKey, rowIndex, realmGet$y_value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.y_valueColKey, rowIndex, false);
        }
        String realmGet$kt_value = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$kt_value();
        if (realmGet$kt_value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.kt_valueColKey, rowIndex, realmGet$kt_value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.kt_valueColKey, rowIndex, false);
        }
        String realmGet$kc_value = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$kc_value();
        if (realmGet$kc_value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.kc_valueColKey, rowIndex, realmGet$kc_value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.kc_valueColKey, rowIndex, false);
        }
        String realmGet$ks_value = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$ks_value();
        if (realmGet$ks_value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ks_valueColKey, rowIndex, realmGet$ks_value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ks_valueColKey, rowIndex, false);
        }
        String realmGet$koujiValue = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$koujiValue();
        if (realmGet$koujiValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.koujiValueColKey, rowIndex, realmGet$koujiValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.koujiValueColKey, rowIndex, false);
        }
        String realmGet$photoTitle = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$photoTitle();
        if (realmGet$photoTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoTitleColKey, rowIndex, realmGet$photoTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photoTitleColKey, rowIndex, false);
        }
        String realmGet$photoType = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$photoType();
        if (realmGet$photoType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoTypeColKey, rowIndex, realmGet$photoType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photoTypeColKey, rowIndex, false);
        }
        String realmGet$majorPhotoCategory = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$majorPhotoCategory();
        if (realmGet$majorPhotoCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.majorPhotoCategoryColKey, rowIndex, realmGet$majorPhotoCategory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.majorPhotoCategoryColKey, rowIndex, false);
        }
        String realmGet$spareConstructionTypeClassification = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$spareConstructionTypeClassification();
        if (realmGet$spareConstructionTypeClassification != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.spareConstructionTypeClassificationColKey, rowIndex, realmGet$spareConstructionTypeClassification, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.spareConstructionTypeClassificationColKey, rowIndex, false);
        }
        String realmGet$explanationTextByContractor = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$explanationTextByContractor();
        if (realmGet$explanationTextByContractor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.explanationTextByContractorColKey, rowIndex, realmGet$explanationTextByContractor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.explanationTextByContractorColKey, rowIndex, false);
        }
        String realmGet$contractor = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$contractor();
        if (realmGet$contractor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contractorColKey, rowIndex, realmGet$contractor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contractorColKey, rowIndex, false);
        }
        String realmGet$participant = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$participant();
        if (realmGet$participant != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.participantColKey, rowIndex, realmGet$participant, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.participantColKey, rowIndex, false);
        }
        String realmGet$constructionName = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$constructionName();
        if (realmGet$constructionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.constructionNameColKey, rowIndex, realmGet$constructionName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.constructionNameColKey, rowIndex, false);
        }
        String realmGet$referenceDiagramTitle = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$referenceDiagramTitle();
        if (realmGet$referenceDiagramTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referenceDiagramTitleColKey, rowIndex, realmGet$referenceDiagramTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.referenceDiagramTitleColKey, rowIndex, false);
        }
        String realmGet$referenceDiagramFileName = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$referenceDiagramFileName();
        if (realmGet$referenceDiagramFileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referenceDiagramFileNameColKey, rowIndex, realmGet$referenceDiagramFileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.referenceDiagramFileNameColKey, rowIndex, false);
        }
        String realmGet$spareAdditionalInformation = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$spareAdditionalInformation();
        if (realmGet$spareAdditionalInformation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.spareAdditionalInformationColKey, rowIndex, realmGet$spareAdditionalInformation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.spareAdditionalInformationColKey, rowIndex, false);
        }
        String realmGet$layout = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$layout();
        if (realmGet$layout != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.layoutColKey, rowIndex, realmGet$layout, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.layoutColKey, rowIndex, false);
        }
        // Always written, because the primitive boolean has no null case.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isEditedConstructionNameColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$isEditedConstructionName(), false);
        String realmGet$ref_name = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$ref_name();
        if (realmGet$ref_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ref_nameColKey, rowIndex, realmGet$ref_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ref_nameColKey, rowIndex, false);
        }
        // Object key of the reused or newly created row.
        return rowIndex;
    }

    /**
     * Batch upsert with table, native pointer and column info fetched once. If two objects reach
     * the write step with the same id, both land on one row and the later one's values win.
     * Example: with id "A" and user_id "x", then id "A" and user_id "y", the row ends with user_id
     * "y".
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RLMBBHistory.class);
        long tableNativePtr = table.getNativePtr();
        RLMBBHistoryColumnInfo columnInfo = (RLMBBHistoryColumnInfo) realm.getSchema().getColumnInfo(RLMBBHistory.class);
        long pkColumnKey = columnInfo.idColKey;
        RLMBBHistory object = null;
        while (objects.hasNext()) {
            object = (RLMBBHistory) objects.next();
            // Sources already handled in this call chain are skipped, so each is written at most
            // once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already managed here is recorded with its own key and not
                    // rewritten.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // A new row is created only when the id is absent; otherwise the matched row is
            // rewritten in full below.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$user_id = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$user_id();
            if (realmGet$user_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id, false);
            } else {
                // Nulls are written explicitly so that stale values on a reused row are cleared.
                Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, rowIndex, false);
            }
            String realmGet$project_id = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$project_id();
            if (realmGet$project_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.project_idColKey, rowIndex, realmGet$project_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.project_idColKey, rowIndex, false);
            }
            Integer realmGet$type = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
            }
            String realmGet$pp_value = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$pp_value();
            if (realmGet$pp_value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pp_valueColKey, rowIndex, realmGet$pp_value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pp_valueColKey, rowIndex, false);
            }
            String realmGet$floor_value = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$floor_value();
            if (realmGet$floor_value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.floor_valueColKey, rowIndex, realmGet$floor_value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.floor_valueColKey, rowIndex, false);
            }
            String realmGet$x_value = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$x_value();
            if (realmGet$x_value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.x_valueColKey, rowIndex, realmGet$x_value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.x_valueColKey, rowIndex, false);
            }
            String realmGet$y_value = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$y_value();
            if (realmGet$y_value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.y_valueColKey, rowIndex, realmGet$y_value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.y_valueColKey, rowIndex, false);
            }
            String realmGet$kt_value = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$kt_value();
            if (realmGet$kt_value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.kt_valueColKey, rowIndex, realmGet$kt_value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.kt_valueColKey, rowIndex, false);
            }
            String realmGet$kc_value = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$kc_value();
            if (realmGet$kc_value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.kc_valueColKey, rowIndex, realmGet$kc_value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.kc_valueColKey, rowIndex, false);
            }
            String realmGet$ks_value = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$ks_value();
            if (realmGet$ks_value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ks_valueColKey, rowIndex, realmGet$ks_value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ks_valueColKey, rowIndex, false);
            }
            String realmGet$koujiValue = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$koujiValue();
            if (realmGet$koujiValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.koujiValueColKey, rowIndex, realmGet$koujiValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.koujiValueColKey, rowIndex, false);
            }
            String realmGet$photoTitle = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$photoTitle();
            if (realmGet$photoTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.photoTitleColKey, rowIndex, realmGet$photoTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.photoTitleColKey, rowIndex, false);
            }
            String realmGet$photoType = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$photoType();
            if (realmGet$photoType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.photoTypeColKey, rowIndex, realmGet$photoType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.photoTypeColKey, rowIndex, false);
            }
            String realmGet$majorPhotoCategory = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$majorPhotoCategory();
            if (realmGet$majorPhotoCategory != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.majorPhotoCategoryColKey, rowIndex, realmGet$majorPhotoCategory, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.majorPhotoCategoryColKey, rowIndex, false);
            }
            String realmGet$spareConstructionTypeClassification = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$spareConstructionTypeClassification();
            if (realmGet$spareConstructionTypeClassification != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.spareConstructionTypeClassificationColKey, rowIndex, realmGet$spareConstructionTypeClassification, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.spareConstructionTypeClassificationColKey, rowIndex, false);
            }
            String realmGet$explanationTextByContractor = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$explanationTextByContractor();
            if (realmGet$explanationTextByContractor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.explanationTextByContractorColKey, rowIndex, realmGet$explanationTextByContractor, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.explanationTextByContractorColKey, rowIndex, false);
            }
            String realmGet$contractor = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$contractor();
            if (realmGet$contractor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contractorColKey, rowIndex, realmGet$contractor, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contractorColKey, rowIndex, false);
            }
            String realmGet$participant = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$participant();
            if (realmGet$participant != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.participantColKey, rowIndex, realmGet$participant, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.participantColKey, rowIndex, false);
            }
            String realmGet$constructionName = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$constructionName();
            if (realmGet$constructionName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.constructionNameColKey, rowIndex, realmGet$constructionName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.constructionNameColKey, rowIndex, false);
            }
            String realmGet$referenceDiagramTitle = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$referenceDiagramTitle();
            if (realmGet$referenceDiagramTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.referenceDiagramTitleColKey, rowIndex, realmGet$referenceDiagramTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.referenceDiagramTitleColKey, rowIndex, false);
            }
            String realmGet$referenceDiagramFileName = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$referenceDiagramFileName();
            if (realmGet$referenceDiagramFileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.referenceDiagramFileNameColKey, rowIndex, realmGet$referenceDiagramFileName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.referenceDiagramFileNameColKey, rowIndex, false);
            }
            String realmGet$spareAdditionalInformation = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$spareAdditionalInformation();
            if (realmGet$spareAdditionalInformation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.spareAdditionalInformationColKey, rowIndex, realmGet$spareAdditionalInformation, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.spareAdditionalInformationColKey, rowIndex, false);
            }
            String realmGet$layout = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$layout();
            if (realmGet$layout != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.layoutColKey, rowIndex, realmGet$layout, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.layoutColKey, rowIndex, false);
            }
            // The required boolean is written on every pass, with no null branch.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isEditedConstructionNameColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$isEditedConstructionName(), false);
            String realmGet$ref_name = ((com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) object).realmGet$ref_name();
            if (realmGet$ref_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ref_nameColKey, rowIndex, realmGet$ref_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ref_nameColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged RLMBBHistory holding the current values of realmObject. It returns null
     * when realmObject is null or when currentDepth is greater than maxDepth, for example depth 3
     * with a maximum of 2. cache maps each source to its copy and to the smallest depth at which
     * it was seen.
     */
    public static RLMBBHistory createDetachedCopy(RLMBBHistory realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RLMBBHistory unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RLMBBHistory();
            // A first sighting stores the copy together with the depth at which it was reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The object was seen before at an equal or smaller depth, so the same copy is
                // returned. Example: cached at depth 1 and reached again at depth 2, it returns at
                // once; reached at depth 0, it falls through, lowers minDepth to 0 and refills the
                // fields.
                return (RLMBBHistory)cachedObject.object;
            }
            unmanagedObject = (RLMBBHistory) cachedObject.object;
            // Lowering minDepth records that the object has now been reached closer to the top.
            cachedObject.minDepth = currentDepth;
        }
        com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface unmanagedCopy = (com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) unmanagedObject;
        com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface realmSource = (com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Each value is read through the managed getters, so realmObject must belong to a realm
        // that is still valid; the copy receives them as plain values.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());
        unmanagedCopy.realmSet$project_id(realmSource.realmGet$project_id());
        // The Integer passes through unchanged, so a null type stays null in the copy.
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$pp_value(realmSource.realmGet$pp_value());
        unmanagedCopy.realmSet$floor_value(realmSource.realmGet$floor_value());
        unmanagedCopy.realmSet$x_value(realmSource.realmGet$x_value());
        unmanagedCopy.realmSet$y_value(realmSource.realmGet$y_value());
        unmanagedCopy.realmSet$kt_value(realmSource.realmGet$kt_value());
        unmanagedCopy.realmSet$kc_value(realmSource.realmGet$kc_value());
        unmanagedCopy.realmSet$ks_value(realmSource.realmGet$ks_value());
        unmanagedCopy.realmSet$koujiValue(realmSource.realmGet$koujiValue());
        unmanagedCopy.realmSet$photoTitle(realmSource.realmGet$photoTitle());
        unmanagedCopy.realmSet$photoType(realmSource.realmGet$photoType());
        unmanagedCopy.realmSet$majorPhotoCategory(realmSource.realmGet$majorPhotoCategory());
        unmanagedCopy.realmSet$spareConstructionTypeClassification(realmSource.realmGet$spareConstructionTypeClassification());
        unmanagedCopy.realmSet$explanationTextByContractor(realmSource.realmGet$explanationTextByContractor());
        unmanagedCopy.realmSet$contractor(realmSource.realmGet$contractor());
        unmanagedCopy.realmSet$participant(realmSource.realmGet$participant());
        unmanagedCopy.realmSet$constructionName(realmSource.realmGet$constructionName());
        unmanagedCopy.realmSet$referenceDiagramTitle(realmSource.realmGet$referenceDiagramTitle());
        unmanagedCopy.realmSet$referenceDiagramFileName(realmSource.realmGet$referenceDiagramFileName());
        unmanagedCopy.realmSet$spareAdditionalInformation(realmSource.realmGet$spareAdditionalInformation());
        unmanagedCopy.realmSet$layout(realmSource.realmGet$layout());
        unmanagedCopy.realmSet$isEditedConstructionName(realmSource.realmGet$isEditedConstructionName());
        unmanagedCopy.realmSet$ref_name(realmSource.realmGet$ref_name());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the managed realmObject with the values of newObject in one
     * builder pass. The id is included and is the same value copyOrUpdate matched on.
     * updateExistingTopLevelObject then applies all collected values to that existing object.
     * Returns realmObject, the managed target.
     */
    static RLMBBHistory update(Realm realm, RLMBBHistoryColumnInfo columnInfo, RLMBBHistory realmObject, RLMBBHistory newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface realmObjectTarget = (com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) realmObject;
        com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface realmObjectSource = (com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface) newObject;
        Table table = realm.getTable(RLMBBHistory.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The id is rewritten with its current value, so the primary key does not change.
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        builder.addString(columnInfo.project_idColKey, realmObjectSource.realmGet$project_id());
        builder.addInteger(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.pp_valueColKey, realmObjectSource.realmGet$pp_value());
        builder.addString(columnInfo.floor_valueColKey, realmObjectSource.realmGet$floor_value());
        builder.addString(columnInfo.x_valueColKey, realmObjectSource.realmGet$x_value());
        builder.addString(columnInfo.y_valueColKey, realmObjectSource.realmGet$y_value());
        builder.addString(columnInfo.kt_valueColKey, realmObjectSource.realmGet$kt_value());
        builder.addString(columnInfo.kc_valueColKey, realmObjectSource.realmGet$kc_value());
        builder.addString(columnInfo.ks_valueColKey, realmObjectSource.realmGet$ks_value());
        builder.addString(columnInfo.koujiValueColKey, realmObjectSource.realmGet$koujiValue());
        builder.addString(columnInfo.photoTitleColKey, realmObjectSource.realmGet$photoTitle());
        builder.addString(columnInfo.photoTypeColKey, realmObjectSource.realmGet$photoType());
        builder.addString(columnInfo.majorPhotoCategoryColKey, realmObjectSource.realmGet$majorPhotoCategory());
        builder.addString(columnInfo.spareConstructionTypeClassificationColKey, realmObjectSource.realmGet$spareConstructionTypeClassification());
        builder.addString(columnInfo.explanationTextByContractorColKey, realmObjectSource.realmGet$explanationTextByContractor());
        builder.addString(columnInfo.contractorColKey, realmObjectSource.realmGet$contractor());
        builder.addString(columnInfo.participantColKey, realmObjectSource.realmGet$participant());
        builder.addString(columnInfo.constructionNameColKey, realmObjectSource.realmGet$constructionName());
        builder.addString(columnInfo.referenceDiagramTitleColKey, realmObjectSource.realmGet$referenceDiagramTitle());
        builder.addString(columnInfo.referenceDiagramFileNameColKey, realmObjectSource.realmGet$referenceDiagramFileName());
        builder.addString(columnInfo.spareAdditionalInformationColKey, realmObjectSource.realmGet$spareAdditionalInformation());
        builder.addString(columnInfo.layoutColKey, realmObjectSource.realmGet$layout());
        builder.addBoolean(columnInfo.isEditedConstructionNameColKey, realmObjectSource.realmGet$isEditedConstructionName());
        builder.addString(columnInfo.ref_nameColKey, realmObjectSource.realmGet$ref_name());
        // Null values are applied as null here, so a field that is null on newObject clears the
        // stored value.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a deleted row or an invalid realm, because the getters below
     * would throw there. Otherwise it lists every field as {name:value} joined by commas, with
     * null printed as the text null. Example: "RLMBBHistory = proxy[{id:A},{user_id:null},...]".
     * Each non-null field is read twice, once for the test and once to append.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RLMBBHistory = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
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
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pp_value:");
        stringBuilder.append(realmGet$pp_value() != null ? realmGet$pp_value() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{floor_value:");
        stringBuilder.append(realmGet$floor_value() != null ? realmGet$floor_value() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{x_value:");
        stringBuilder.append(realmGet$x_value() != null ? realmGet$x_value() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{y_value:");
        stringBuilder.append(realmGet$y_value() != null ? realmGet$y_value() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kt_value:");
        stringBuilder.append(realmGet$kt_value() != null ? realmGet$kt_value() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kc_value:");
        stringBuilder.append(realmGet$kc_value() != null ? realmGet$kc_value() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ks_value:");
        stringBuilder.append(realmGet$ks_value() != null ? realmGet$ks_value() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{koujiValue:");
        stringBuilder.append(realmGet$koujiValue() != null ? realmGet$koujiValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photoTitle:");
        stringBuilder.append(realmGet$photoTitle() != null ? realmGet$photoTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photoType:");
        stringBuilder.append(realmGet$photoType() != null ? realmGet$photoType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{majorPhotoCategory:");
        stringBuilder.append(realmGet$majorPhotoCategory() != null ? realmGet$majorPhotoCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{spareConstructionTypeClassification:");
        stringBuilder.append(realmGet$spareConstructionTypeClassification() != null ? realmGet$spareConstructionTypeClassification() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{explanationTextByContractor:");
        stringBuilder.append(realmGet$explanationTextByContractor() != null ? realmGet$explanationTextByContractor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contractor:");
        stringBuilder.append(realmGet$contractor() != null ? realmGet$contractor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{participant:");
        stringBuilder.append(realmGet$participant() != null ? realmGet$participant() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{constructionName:");
        stringBuilder.append(realmGet$constructionName() != null ? realmGet$constructionName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{referenceDiagramTitle:");
        stringBuilder.append(realmGet$referenceDiagramTitle() != null ? realmGet$referenceDiagramTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{referenceDiagramFileName:");
        stringBuilder.append(realmGet$referenceDiagramFileName() != null ? realmGet$referenceDiagramFileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{spareAdditionalInformation:");
        stringBuilder.append(realmGet$spareAdditionalInformation() != null ? realmGet$spareAdditionalInformation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{layout:");
        stringBuilder.append(realmGet$layout() != null ? realmGet$layout() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isEditedConstructionName:");
        // Primitive field, appended as true or false with no null check.
        stringBuilder.append(realmGet$isEditedConstructionName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ref_name:");
        stringBuilder.append(realmGet$ref_name() != null ? realmGet$ref_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the library access to this proxy's realm and row; the value is null until injection
     * has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm file path, table name and object key with the usual 17 and 31 scheme.
     * Version and frozen state are left out. Proxies that are equal under equals share path, table
     * and key, so they always share a hash; proxies that differ only by version share a hash but
     * are not equal.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long key into an int by XORing its high and low halves. Example: key 5 gives 5
        // ^ 0 = 5, and key 4294967297 gives 1 ^ 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they have this exact class, the same realm file, the same
     * frozen state, the same realm version, the same table and the same object key. Example: one
     * row seen through a live realm and through a frozen copy gives two proxies that are not
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a plain RLMBBHistory with identical values is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxy aRLMBBHistory = (com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxy)o;

        BaseRealm otherRealm = aRLMBBHistory.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // A null path on both sides counts as a match; a null path on only one side does not.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        boolean frozen1 = thisRealm.isFrozen();
        boolean frozen2 = otherRealm.isFrozen();
        if (frozen1 != frozen2) {
            return false;
        }
        // Compares the version IDs of the underlying shared realms, so the same row seen at two
        // different versions is not equal.
        boolean samePointer = thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID());
        if (!samePointer) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aRLMBBHistory.proxyState.getRow$realm().getTable().getName();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        // The final check is identity of the row's object key, not a comparison of field values.
        if (proxyState.getRow$realm().getObjectKey() != aRLMBBHistory.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the schema class name as a compile-time constant, the same string getSimpleClassName
     * returns.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RLMBBHistory";
    }
}
