/*
 * Maps the RLMPhoto model onto a Realm table of 37 columns. A managed instance reads and writes
 * its own row through a ProxyState, and static helpers move photo records between JSON, unmanaged
 * objects and the database. Column keys are resolved by name into RLMPhotoColumnInfo; the
 * accessors read them from the injected context, and the bulk writers fetch them from the schema.
 * The string id is the primary key: it is fixed once a row exists, it finds the row to reuse when
 * updating, and insert rejects a duplicate. Construction needs a set order: a caller fills the
 * shared object context, realm$injectObjectContext copies it into the proxy, the constructor
 * finishes, and the caller clears the context.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.syravik.gs.photoruction_android.core.realm.RLMPhoto;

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
 * 写真情報
 */
@SuppressWarnings("all")
public  class com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxy extends com.syravik.gs.photoruction_android.core.realm.RLMPhoto
    implements RealmObjectProxy, com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxyInterface {

    /**
     * Holds the numeric key of each RLMPhoto column as resolved against one concrete schema, so
     * that accessors reach cells by key rather than by name. There is one long field per persisted
     * property. The constructor and both copy methods must list exactly the same fields, because
     * any field a copy method left out would keep Java's default value instead of the real key.
     */
    static final class RLMPhotoColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. Besides the id accessors, copyOrUpdate,
         * createOrUpdateUsingJsonObject, insert and insertOrUpdate use it to search for an
         * existing row with the same id before they decide whether to create or reuse a row.
         */
        long idColKey;
        long user_idColKey;
        long company_idColKey;
        /**
         * Key of a boolean column, one of the three that the expected schema declares required, so
         * its accessors have no null branch.
         */
        long hasBbPhotoColKey;
        /**
         * Key of the only integer column, also required; it is read with getLong and written with
         * setLong.
         */
        long p_idColKey;
        long titleColKey;
        long pp_idColKey;
        long c_idColKey;
        long kt_idColKey;
        long kc_idColKey;
        long ks_idColKey;
        long shootingDateColKey;
        long shootingDateTimeColKey;
        long photographerColKey;
        long kn_idColKey;
        long lc_idColKey;
        long koujiClassYobiColKey;
        long koujiValueColKey;
        long conDescriptionColKey;
        long plan_idColKey;
        long floor_idColKey;
        long x_idColKey;
        long y_idColKey;
        long p_xPointColKey;
        long p_yPointColKey;
        long r_titleColKey;
        long r_infoYobiColKey;
        long r_fileNameColKey;
        long contractorColKey;
        long createdAtColKey;
        long updatedAtColKey;
        long deletedAtColKey;
        long serialNoColKey;
        long reqFlgColKey;
        long freqFlgColKey;
        long builderColKey;
        /**
         * Last of the 37 keys, for the third required column, a boolean.
         */
        long deleteFlgColKey;

        /**
         * Resolves each key by looking the property up by name in the RLMPhoto object schema;
         * createColumnInfo reaches it. The first argument of addColumnDetails is the Java field
         * name and the second is the stored column name. The two are identical here for every
         * property, so a rename on one side would need the same change on the other.
         */
        RLMPhotoColumnInfo(OsSchemaInfo schemaInfo) {
            // 37 is the number of columns registered below. It matches the property count given to
            // the expected schema builder, so adding or removing a property means changing both
            // numbers and the field list together.
            super(37);
            // Every later lookup reads from this one object schema, so the schema info passed in
            // must already contain a class named RLMPhoto with every property listed below.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RLMPhoto");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.user_idColKey = addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.company_idColKey = addColumnDetails("company_id", "company_id", objectSchemaInfo);
            this.hasBbPhotoColKey = addColumnDetails("hasBbPhoto", "hasBbPhoto", objectSchemaInfo);
            this.p_idColKey = addColumnDetails("p_id", "p_id", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.pp_idColKey = addColumnDetails("pp_id", "pp_id", objectSchemaInfo);
            this.c_idColKey = addColumnDetails("c_id", "c_id", objectSchemaInfo);
            this.kt_idColKey = addColumnDetails("kt_id", "kt_id", objectSchemaInfo);
            this.kc_idColKey = addColumnDetails("kc_id", "kc_id", objectSchemaInfo);
            this.ks_idColKey = addColumnDetails("ks_id", "ks_id", objectSchemaInfo);
            this.shootingDateColKey = addColumnDetails("shootingDate", "shootingDate", objectSchemaInfo);
            this.shootingDateTimeColKey = addColumnDetails("shootingDateTime", "shootingDateTime", objectSchemaInfo);
            this.photographerColKey = addColumnDetails("photographer", "photographer", objectSchemaInfo);
            this.kn_idColKey = addColumnDetails("kn_id", "kn_id", objectSchemaInfo);
            this.lc_idColKey = addColumnDetails("lc_id", "lc_id", objectSchemaInfo);
            this.koujiClassYobiColKey = addColumnDetails("koujiClassYobi", "koujiClassYobi", objectSchemaInfo);
            this.koujiValueColKey = addColumnDetails("koujiValue", "koujiValue", objectSchemaInfo);
            this.conDescriptionColKey = addColumnDetails("conDescription", "conDescription", objectSchemaInfo);
            this.plan_idColKey = addColumnDetails("plan_id", "plan_id", objectSchemaInfo);
            this.floor_idColKey = addColumnDetails("floor_id", "floor_id", objectSchemaInfo);
            this.x_idColKey = addColumnDetails("x_id", "x_id", objectSchemaInfo);
            this.y_idColKey = addColumnDetails("y_id", "y_id", objectSchemaInfo);
            this.p_xPointColKey = addColumnDetails("p_xPoint", "p_xPoint", objectSchemaInfo);
            this.p_yPointColKey = addColumnDetails("p_yPoint", "p_yPoint", objectSchemaInfo);
            this.r_titleColKey = addColumnDetails("r_title", "r_title", objectSchemaInfo);
            this.r_infoYobiColKey = addColumnDetails("r_infoYobi", "r_infoYobi", objectSchemaInfo);
            this.r_fileNameColKey = addColumnDetails("r_fileName", "r_fileName", objectSchemaInfo);
            this.contractorColKey = addColumnDetails("contractor", "contractor", objectSchemaInfo);
            this.createdAtColKey = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.deletedAtColKey = addColumnDetails("deletedAt", "deletedAt", objectSchemaInfo);
            this.serialNoColKey = addColumnDetails("serialNo", "serialNo", objectSchemaInfo);
            this.reqFlgColKey = addColumnDetails("reqFlg", "reqFlg", objectSchemaInfo);
            this.freqFlgColKey = addColumnDetails("freqFlg", "freqFlg", objectSchemaInfo);
            this.builderColKey = addColumnDetails("builder", "builder", objectSchemaInfo);
            this.deleteFlgColKey = addColumnDetails("deleteFlg", "deleteFlg", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class records whether the copy is
         * mutable, then copy(src, this) transfers all 37 keys into the new instance.
         */
        RLMPhotoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the new instance would keep Java's default of 0 in every key field
            // instead of the real column keys.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RLMPhotoColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RLMPhotoColumnInfo src = (RLMPhotoColumnInfo) rawSrc;
            final RLMPhotoColumnInfo dst = (RLMPhotoColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.user_idColKey = src.user_idColKey;
            dst.company_idColKey = src.company_idColKey;
            dst.hasBbPhotoColKey = src.hasBbPhotoColKey;
            dst.p_idColKey = src.p_idColKey;
            dst.titleColKey = src.titleColKey;
            dst.pp_idColKey = src.pp_idColKey;
            dst.c_idColKey = src.c_idColKey;
            dst.kt_idColKey = src.kt_idColKey;
            dst.kc_idColKey = src.kc_idColKey;
            dst.ks_idColKey = src.ks_idColKey;
            dst.shootingDateColKey = src.shootingDateColKey;
            dst.shootingDateTimeColKey = src.shootingDateTimeColKey;
            dst.photographerColKey = src.photographerColKey;
            dst.kn_idColKey = src.kn_idColKey;
            dst.lc_idColKey = src.lc_idColKey;
            dst.koujiClassYobiColKey = src.koujiClassYobiColKey;
            dst.koujiValueColKey = src.koujiValueColKey;
            dst.conDescriptionColKey = src.conDescriptionColKey;
            dst.plan_idColKey = src.plan_idColKey;
            dst.floor_idColKey = src.floor_idColKey;
            dst.x_idColKey = src.x_idColKey;
            dst.y_idColKey = src.y_idColKey;
            dst.p_xPointColKey = src.p_xPointColKey;
            dst.p_yPointColKey = src.p_yPointColKey;
            dst.r_titleColKey = src.r_titleColKey;
            dst.r_infoYobiColKey = src.r_infoYobiColKey;
            dst.r_fileNameColKey = src.r_fileNameColKey;
            dst.contractorColKey = src.contractorColKey;
            dst.createdAtColKey = src.createdAtColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
            dst.deletedAtColKey = src.deletedAtColKey;
            dst.serialNoColKey = src.serialNoColKey;
            dst.reqFlgColKey = src.reqFlgColKey;
            dst.freqFlgColKey = src.freqFlgColKey;
            dst.builderColKey = src.builderColKey;
            dst.deleteFlgColKey = src.deleteFlgColKey;
        }
    }

    /**
     * Empty alias handed to the schema builder for the class and for every property. It is a
     * compile-time constant, so its value is already in place when the static initializer on the
     * next line builds the schema.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialized and then shared; getExpectedObjectSchemaInfo
     * returns this same instance on every call.
     */
    private static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO = createExpectedObjectSchemaInfo();

    /**
     * Key table for this proxy, taken from the object context in realm$injectObjectContext; every
     * getter and setter reads its column key from here.
     */
    private RLMPhotoColumnInfo columnInfo;
    /**
     * Holds the Realm instance, the row, the default-value flag and the excluded fields for this
     * proxy. It stays null until realm$injectObjectContext runs, and realmGet$proxyState hands it
     * to library code.
     */
    private ProxyState<com.syravik.gs.photoruction_android.core.realm.RLMPhoto> proxyState;

    /**
     * Only code in the io.realm package can call this package-private constructor, and each caller
     * in this class fills the object context first. proxyState must already be set by
     * realm$injectObjectContext when this body runs, or this line throws NullPointerException.
     * Marking construction finished switches every later setter call from the default-value path
     * to an ordinary row write.
     */
    com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the object context prepared by the caller into this proxy: the column keys, the Realm
     * instance, the row, whether default values are accepted, and the list of fields to exclude.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes a second call harmless: once proxyState exists the proxy keeps its first context,
        // even if the shared context has been refilled for another object since.
        if (this.proxyState != null) {
            return;
        }

        // Reads the context filled by objectContext.set, for example in newProxyInstance,
        // copyOrUpdate or createOrUpdateUsingJsonObject. Those methods clear it again once the
        // constructor returns, so the values are only meaningful during construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with this class's column info, which is what
        // every set call in this class passes.
        this.columnInfo = (RLMPhotoColumnInfo) context.getColumnInfo();
        // The new ProxyState points back at this proxy and reports itself under construction,
        // which the setters test, until the constructor calls setConstructionFinished.
        this.proxyState = new ProxyState<com.syravik.gs.photoruction_android.core.realm.RLMPhoto>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made while the proxy is under construction are
        // stored or dropped. newProxyInstance and both primary-key lookup paths pass false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row on every call; nothing is cached in the proxy,
     * so the value always matches the current row.
     */
    @Override
    public java.lang.String realmGet$id() {
        // checkIfValid throws if the owning Realm instance can no longer be used, so a read on a
        // closed instance fails here instead of deeper in the database layer.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * Row-creation paths such as copy and insert supply the primary key; this setter never changes
     * it on a managed object.
     */
    @Override
    public void realmSet$id(java.lang.String value) {
        // During construction a default id is dropped whatever acceptDefaultValue says, because
        // the row in the context already carries its key.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        } else {
            // Validity is checked first, so use of a closed Realm reports that problem rather than
            // the primary key rule.
            proxyState.getRealm$realm().checkIfValid();
            // The primary key cannot be changed once the object exists.
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Nullable, unindexed string column; a stored null comes back as Java null.
     */
    @Override
    public java.lang.String realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.user_idColKey);
    }

    /**
     * Writes user_id in one of two modes. While the proxy is under construction, a value is stored
     * only if the context accepts defaults, and it goes through the Table with the default flag
     * set to true. After construction it goes through the Row as an ordinary change. Null takes
     * the setNull branch in both modes, since the column is not required.
     */
    @Override
    public void realmSet$user_id(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, as in newProxyInstance and the update lookups, the
            // call is dropped, so building a proxy for an existing row cannot overwrite its stored
            // user_id.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row comes from the object context captured in realm$injectObjectContext, before
            // construction finished.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The final true marks this write as a default value rather than an explicit
                // change.
                row.getTable().setNull(columnInfo.user_idColKey, row.getObjectKey(), true);
            } else {
                // Same default-flagged write for a non-null string, addressed by column key and
                // the row's object key.
                row.getTable().setString(columnInfo.user_idColKey, row.getObjectKey(), value, true);
            }
        } else {
            // After construction, writes first require a usable Realm; the library itself rejects
            // writes made outside a write transaction.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // Clears the cell; allowed because the expected schema marks user_id as not
                // required.
                proxyState.getRow$realm().setNull(columnInfo.user_idColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.user_idColKey, value);
            }
        }
    }

    /**
     * Nullable, unindexed string column; returns null when the cell holds null.
     */
    @Override
    public java.lang.String realmGet$company_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.company_idColKey);
    }

    /**
     * Same two modes as realmSet$user_id: during construction the value is dropped or stored as a
     * default, after construction it is written to the row, and null always becomes setNull.
     */
    @Override
    public void realmSet$company_id(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null is written as a real null, since the expected schema marks company_id as
                // not required.
                row.getTable().setNull(columnInfo.company_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.company_idColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.company_idColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.company_idColKey, value);
            }
        }
    }

    /**
     * Required boolean column; it has no null state, so the value comes back as a primitive.
     */
    @Override
    public boolean realmGet$hasBbPhoto() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasBbPhotoColKey);
    }

    /**
     * Same construction and normal modes as the string setters, but with no null branch, because a
     * primitive boolean cannot be null. JSON input that tries to set this field to null is
     * rejected before any setter is called.
     */
    @Override
    public void realmSet$hasBbPhoto(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Default-flagged write used only while the proxy is under construction and defaults
            // are accepted.
            row.getTable().setBoolean(columnInfo.hasBbPhotoColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Ordinary write once construction has finished.
            proxyState.getRow$realm().setBoolean(columnInfo.hasBbPhotoColKey, value);
        }
    }

    /**
     * Required integer column read as a 64-bit long, so any stored value fits without narrowing.
     */
    @Override
    public long realmGet$p_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.p_idColKey);
    }

    /**
     * Writes the integer with setLong. During construction the write is kept only when defaults
     * are accepted, and it is then flagged as a default.
     */
    @Override
    public void realmSet$p_id(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The object key comes from the context row, so the write lands on the row this proxy
            // was built for.
            row.getTable().setLong(columnInfo.p_idColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // A closed Realm fails at checkIfValid just above, before this write.
            proxyState.getRow$realm().setLong(columnInfo.p_idColKey, value);
        }
    }

    /**
     * Reads the indexed title column; a stored null is returned as null.
     */
    @Override
    public java.lang.String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    /**
     * Follows the same rules as the other nullable string setters. createOrUpdateUsingJsonObject
     * reaches this setter for a title key, and a JSON null arrives here as null.
     */
    @Override
    public void realmSet$title(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.titleColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
            }
        }
    }

    /**
     * Indexed, nullable string; the value is whatever was last written, returned without
     * conversion.
     */
    @Override
    public java.lang.String realmGet$pp_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.pp_idColKey);
    }

    /**
     * During construction, writes go through the table with the default flag; afterwards, through
     * the row. Passing null clears the cell in either mode.
     */
    @Override
    public void realmSet$pp_id(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pp_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.pp_idColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.pp_idColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.pp_idColKey, value);
            }
        }
    }

    /**
     * Reads the indexed, nullable c_id column.
     */
    @Override
    public java.lang.String realmGet$c_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c_idColKey);
    }

    /**
     * Writes c_id with the shared setter pattern. When defaults are rejected during construction,
     * the call has no effect at all.
     */
    @Override
    public void realmSet$c_id(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.c_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.c_idColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.c_idColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.c_idColKey, value);
            }
        }
    }

    /**
     * Reads the indexed kt_id column.
     */
    @Override
    public java.lang.String realmGet$kt_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.kt_idColKey);
    }

    /**
     * Setter for kt_id; a call made after the Realm is closed fails at checkIfValid before any
     * write.
     */
    @Override
    public void realmSet$kt_id(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.kt_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.kt_idColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.kt_idColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.kt_idColKey, value);
            }
        }
    }

    /**
     * Reads the indexed kc_id column; like every getter here it goes to the row on each call.
     */
    @Override
    public java.lang.String realmGet$kc_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.kc_idColKey);
    }

    /**
     * Setter for kc_id; a non-null value replaces the stored text and null clears it.
     */
    @Override
    public void realmSet$kc_id(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.kc_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.kc_idColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.kc_idColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.kc_idColKey, value);
            }
        }
    }

    /**
     * Reads the indexed ks_id column.
     */
    @Override
    public java.lang.String realmGet$ks_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ks_idColKey);
    }

    /**
     * Setter for ks_id, under the same construction rule: stored as a default only when the
     * context accepts defaults.
     */
    @Override
    public void realmSet$ks_id(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ks_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ks_idColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.ks_idColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.ks_idColKey, value);
            }
        }
    }

    /**
     * shootingDate is kept as text, not as a date type, so no parsing or time-zone handling
     * happens in this class.
     */
    @Override
    public java.lang.String realmGet$shootingDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.shootingDateColKey);
    }

    /**
     * Stores the text as given; any date format is up to the caller, since the column is a plain
     * indexed string.
     */
    @Override
    public void realmSet$shootingDate(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shootingDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.shootingDateColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.shootingDateColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.shootingDateColKey, value);
            }
        }
    }

    /**
     * Unlike shootingDate, this string column has no search index in the expected schema.
     */
    @Override
    public java.lang.String realmGet$shootingDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.shootingDateTimeColKey);
    }

    /**
     * Writes shootingDateTime alone; shootingDate is a separate column with its own setter.
     */
    @Override
    public void realmSet$shootingDateTime(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shootingDateTimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.shootingDateTimeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.shootingDateTimeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.shootingDateTimeColKey, value);
            }
        }
    }

    /**
     * Reads the indexed photographer string.
     */
    @Override
    public java.lang.String realmGet$photographer() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.photographerColKey);
    }

    /**
     * Setter for photographer with the same null handling: setNull for null, setString for any
     * other value.
     */
    @Override
    public void realmSet$photographer(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.photographerColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.photographerColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.photographerColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.photographerColKey, value);
            }
        }
    }

    /**
     * Reads the indexed kn_id column.
     */
    @Override
    public java.lang.String realmGet$kn_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.kn_idColKey);
    }

    /**
     * Setter for kn_id. During construction it writes through the Table using the object key of
     * the context row.
     */
    @Override
    public void realmSet$kn_id(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.kn_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.kn_idColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.kn_idColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.kn_idColKey, value);
            }
        }
    }

    /**
     * Reads the indexed lc_id column.
     */
    @Override
    public java.lang.String realmGet$lc_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lc_idColKey);
    }

    /**
     * Setter for lc_id; after construction the change goes straight to the row of this proxy.
     */
    @Override
    public void realmSet$lc_id(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lc_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.lc_idColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.lc_idColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.lc_idColKey, value);
            }
        }
    }

    /**
     * Reads the indexed koujiClassYobi string.
     */
    @Override
    public java.lang.String realmGet$koujiClassYobi() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.koujiClassYobiColKey);
    }

    /**
     * Setter for koujiClassYobi, using the same two modes as the other nullable strings.
     */
    @Override
    public void realmSet$koujiClassYobi(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.koujiClassYobiColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.koujiClassYobiColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.koujiClassYobiColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.koujiClassYobiColKey, value);
            }
        }
    }

    /**
     * Reads the indexed koujiValue string; the value is text even if it holds a number.
     */
    @Override
    public java.lang.String realmGet$koujiValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.koujiValueColKey);
    }

    /**
     * Setter for koujiValue; no numeric conversion is applied, the string is stored as passed.
     */
    @Override
    public void realmSet$koujiValue(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.koujiValueColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.koujiValueColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.koujiValueColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.koujiValueColKey, value);
            }
        }
    }

    /**
     * Reads the indexed conDescription string.
     */
    @Override
    public java.lang.String realmGet$conDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.conDescriptionColKey);
    }

    /**
     * Setter for conDescription; null clears it, any other string replaces the stored one.
     */
    @Override
    public void realmSet$conDescription(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.conDescriptionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.conDescriptionColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.conDescriptionColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.conDescriptionColKey, value);
            }
        }
    }

    /**
     * plan_id has no index, unlike floor_id, x_id and y_id that follow it.
     */
    @Override
    public java.lang.String realmGet$plan_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.plan_idColKey);
    }

    /**
     * Setter for plan_id, following the shared nullable-string pattern.
     */
    @Override
    public void realmSet$plan_id(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.plan_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.plan_idColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.plan_idColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.plan_idColKey, value);
            }
        }
    }

    /**
     * Reads the indexed floor_id column.
     */
    @Override
    public java.lang.String realmGet$floor_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.floor_idColKey);
    }

    /**
     * Setter for floor_id; the construction branch is skipped entirely when defaults are not
     * accepted.
     */
    @Override
    public void realmSet$floor_id(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.floor_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.floor_idColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.floor_idColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.floor_idColKey, value);
            }
        }
    }

    /**
     * Reads the indexed x_id column.
     */
    @Override
    public java.lang.String realmGet$x_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.x_idColKey);
    }

    /**
     * Setter for x_id with the same two-mode logic.
     */
    @Override
    public void realmSet$x_id(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.x_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.x_idColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.x_idColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.x_idColKey, value);
            }
        }
    }

    /**
     * Reads the indexed y_id column.
     */
    @Override
    public java.lang.String realmGet$y_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.y_idColKey);
    }

    /**
     * Setter for y_id; null and non-null values take separate write calls in both modes.
     */
    @Override
    public void realmSet$y_id(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.y_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.y_idColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.y_idColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.y_idColKey, value);
            }
        }
    }

    /**
     * Stored as a string, so any numeric meaning has to be parsed by the caller.
     */
    @Override
    public java.lang.String realmGet$p_xPoint() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.p_xPointColKey);
    }

    /**
     * Setter for p_xPoint; writes the text unchanged, so 12.5 and 12.50 stay two different stored
     * values.
     */
    @Override
    public void realmSet$p_xPoint(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.p_xPointColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.p_xPointColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.p_xPointColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.p_xPointColKey, value);
            }
        }
    }

    /**
     * Reads the unindexed p_yPoint string.
     */
    @Override
    public java.lang.String realmGet$p_yPoint() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.p_yPointColKey);
    }

    /**
     * Setter for p_yPoint, the counterpart of realmSet$p_xPoint with the same rules.
     */
    @Override
    public void realmSet$p_yPoint(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.p_yPointColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.p_yPointColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.p_yPointColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.p_yPointColKey, value);
            }
        }
    }

    /**
     * Reads the unindexed r_title string, a separate column from title.
     */
    @Override
    public java.lang.String realmGet$r_title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.r_titleColKey);
    }

    /**
     * Setter for r_title; writing it leaves title untouched.
     */
    @Override
    public void realmSet$r_title(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.r_titleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.r_titleColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.r_titleColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.r_titleColKey, value);
            }
        }
    }

    /**
     * Reads the unindexed r_infoYobi string.
     */
    @Override
    public java.lang.String realmGet$r_infoYobi() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.r_infoYobiColKey);
    }

    /**
     * Setter for r_infoYobi, using the shared nullable-string pattern.
     */
    @Override
    public void realmSet$r_infoYobi(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.r_infoYobiColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.r_infoYobiColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.r_infoYobiColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.r_infoYobiColKey, value);
            }
        }
    }

    /**
     * Reads the r_fileName string; this class does not check that any file exists.
     */
    @Override
    public java.lang.String realmGet$r_fileName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.r_fileNameColKey);
    }

    /**
     * Setter for r_fileName; the text is stored exactly as given.
     */
    @Override
    public void realmSet$r_fileName(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.r_fileNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.r_fileNameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.r_fileNameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.r_fileNameColKey, value);
            }
        }
    }

    /**
     * Reads the unindexed contractor string.
     */
    @Override
    public java.lang.String realmGet$contractor() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.contractorColKey);
    }

    /**
     * Setter for contractor with the same construction and null rules.
     */
    @Override
    public void realmSet$contractor(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contractorColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.contractorColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.contractorColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.contractorColKey, value);
            }
        }
    }

    /**
     * Timestamp kept as a string column; no code in this class parses it or fills it in
     * automatically.
     */
    @Override
    public java.lang.String realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.createdAtColKey);
    }

    /**
     * Setter for createdAt; like the other timestamps it is only written when a caller or an
     * import supplies it.
     */
    @Override
    public void realmSet$createdAt(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdAtColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.createdAtColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.createdAtColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.createdAtColKey, value);
            }
        }
    }

    /**
     * Reads updatedAt; the other setters here do not touch it when they write.
     */
    @Override
    public java.lang.String realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.updatedAtColKey);
    }

    /**
     * Setter for updatedAt, using the same two-mode pattern as every nullable string.
     */
    @Override
    public void realmSet$updatedAt(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updatedAtColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.updatedAtColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.updatedAtColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.updatedAtColKey, value);
            }
        }
    }

    /**
     * Reads deletedAt; null is a normal stored value for it.
     */
    @Override
    public java.lang.String realmGet$deletedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deletedAtColKey);
    }

    /**
     * Setter for deletedAt; passing null clears any earlier value.
     */
    @Override
    public void realmSet$deletedAt(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deletedAtColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.deletedAtColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.deletedAtColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.deletedAtColKey, value);
            }
        }
    }

    /**
     * Reads the unindexed serialNo string.
     */
    @Override
    public java.lang.String realmGet$serialNo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.serialNoColKey);
    }

    /**
     * Setter for serialNo; no format or uniqueness is enforced here.
     */
    @Override
    public void realmSet$serialNo(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serialNoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.serialNoColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.serialNoColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.serialNoColKey, value);
            }
        }
    }

    /**
     * reqFlg is stored as a nullable string, not a boolean, so any text or null can appear.
     */
    @Override
    public java.lang.String realmGet$reqFlg() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.reqFlgColKey);
    }

    /**
     * Setter for reqFlg; it accepts any string and does not convert to or from boolean.
     */
    @Override
    public void realmSet$reqFlg(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reqFlgColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.reqFlgColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.reqFlgColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.reqFlgColKey, value);
            }
        }
    }

    /**
     * Reads freqFlg, another nullable string column.
     */
    @Override
    public java.lang.String realmGet$freqFlg() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.freqFlgColKey);
    }

    /**
     * Setter for freqFlg, with the same string semantics as realmSet$reqFlg.
     */
    @Override
    public void realmSet$freqFlg(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.freqFlgColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.freqFlgColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.freqFlgColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.freqFlgColKey, value);
            }
        }
    }

    /**
     * Reads the unindexed builder string column.
     */
    @Override
    public java.lang.String realmGet$builder() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.builderColKey);
    }

    /**
     * Setter for the builder column; it shares its name with the local schema builder variable
     * elsewhere in this class, but they are unrelated.
     */
    @Override
    public void realmSet$builder(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.builderColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.builderColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.builderColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.builderColKey, value);
            }
        }
    }

    /**
     * Required boolean; every row has a value, so no null check is needed.
     */
    @Override
    public boolean realmGet$deleteFlg() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.deleteFlgColKey);
    }

    /**
     * Setter for deleteFlg; like hasBbPhoto it has no null branch.
     */
    @Override
    public void realmSet$deleteFlg(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Flagged as a default because this write happens during construction.
            row.getTable().setBoolean(columnInfo.deleteFlgColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Normal write path, reached only after construction has finished.
            proxyState.getRow$realm().setBoolean(columnInfo.deleteFlgColKey, value);
        }
    }

    /**
     * Describes the table this proxy expects: class RLMPhoto, not embedded, with 37 persisted and
     * no computed properties. Each addPersistedProperty call gives alias, name and type, then
     * three flags in the order primary key, indexed, required. The key lookups in
     * RLMPhotoColumnInfo use these same names, so both places must change together.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The last two numbers size the builder and must match the number of addPersistedProperty
        // calls below, 37, and of computed properties, 0.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "RLMPhoto", false, 37, 0);
        // id is a string primary key that is not required, so null is an allowed key value; the
        // lookup code handles that case with findFirstNull.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.STRING, true, false, false);
        // user_id: plain nullable string, neither key nor index.
        builder.addPersistedProperty(NO_ALIAS, "user_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "company_id", RealmFieldType.STRING, false, false, false);
        // hasBbPhoto: required boolean; both JSON readers throw when it is null.
        builder.addPersistedProperty(NO_ALIAS, "hasBbPhoto", RealmFieldType.BOOLEAN, false, false, true);
        // p_id: required integer, the only INTEGER column in the table.
        builder.addPersistedProperty(NO_ALIAS, "p_id", RealmFieldType.INTEGER, false, false, true);
        // title: indexed nullable string. The indexed flag is set on 16 string columns, from here
        // through y_id, skipping shootingDateTime and plan_id.
        builder.addPersistedProperty(NO_ALIAS, "title", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty(NO_ALIAS, "pp_id", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty(NO_ALIAS, "c_id", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty(NO_ALIAS, "kt_id", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty(NO_ALIAS, "kc_id", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty(NO_ALIAS, "ks_id", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty(NO_ALIAS, "shootingDate", RealmFieldType.STRING, false, true, false);
        // shootingDateTime: unlike shootingDate just above, not indexed.
        builder.addPersistedProperty(NO_ALIAS, "shootingDateTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "photographer", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty(NO_ALIAS, "kn_id", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty(NO_ALIAS, "lc_id", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty(NO_ALIAS, "koujiClassYobi", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty(NO_ALIAS, "koujiValue", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty(NO_ALIAS, "conDescription", RealmFieldType.STRING, false, true, false);
        // plan_id: not indexed, although the id-style columns around it are.
        builder.addPersistedProperty(NO_ALIAS, "plan_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "floor_id", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty(NO_ALIAS, "x_id", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty(NO_ALIAS, "y_id", RealmFieldType.STRING, false, true, false);
        // From p_xPoint through builder, every column is a nullable, unindexed string.
        builder.addPersistedProperty(NO_ALIAS, "p_xPoint", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "p_yPoint", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "r_title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "r_infoYobi", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "r_fileName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "contractor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "createdAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "updatedAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "deletedAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "serialNo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "reqFlg", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "freqFlg", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "builder", RealmFieldType.STRING, false, false, false);
        // deleteFlg: the third and last required column, a boolean.
        builder.addPersistedProperty(NO_ALIAS, "deleteFlg", RealmFieldType.BOOLEAN, false, false, true);
        // build() returns the description that the static field caches.
        return builder.build();
    }

    /**
     * Returns the cached description rather than rebuilding it, so every caller shares one
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return EXPECTED_OBJECT_SCHEMA_INFO;
    }

    /**
     * Builds a fresh key table for the given schema; every call resolves all 37 keys again by
     * name.
     */
    public static RLMPhotoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RLMPhotoColumnInfo(schemaInfo);
    }

    /**
     * Class name used in the stored schema; it must match the name in
     * createExpectedObjectSchemaInfo and in the key lookup.
     */
    public static String getSimpleClassName() {
        return "RLMPhoto";
    }

    /**
     * Exposes the same stored class name as a constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RLMPhoto";
    }

    /**
     * Creates or updates one photo from a JSONObject and returns the managed object. With update
     * true it first looks for a row whose id equals the JSON id and reuses it; otherwise, or with
     * update false, it creates a new object with that id. Every other listed key present in the
     * JSON is then written through the setters: absent keys leave the column as it is, and a JSON
     * null clears nullable columns. Keys this method does not list are never read.
     */
    public static com.syravik.gs.photoruction_android.core.realm.RLMPhoto createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Passed to createObjectInternal; the list is empty, so no field is excluded.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.syravik.gs.photoruction_android.core.realm.RLMPhoto obj = null;
        // The search only runs in update mode; with update false the code goes straight to
        // creation.
        if (update) {
            Table table = realm.getTable(com.syravik.gs.photoruction_android.core.realm.RLMPhoto.class);
            RLMPhotoColumnInfo columnInfo = (RLMPhotoColumnInfo) realm.getSchema().getColumnInfo(com.syravik.gs.photoruction_android.core.realm.RLMPhoto.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing, so in update mode a JSON
            // object without id searches for the row whose id is null. Example: {title: a} with
            // update true updates that row if it exists, and otherwise falls through to the
            // missing-key exception below.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                // Android's getString coerces non-string values, so a numeric id of 12 is looked
                // up as the text 12.
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            // NO_MATCH means no row has this id; obj then stays null and the creation branch below
            // runs.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is filled with acceptDefaultValue false, so the proxy built next
                    // cannot write defaults over the found row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.syravik.gs.photoruction_android.core.realm.RLMPhoto.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxy();
                } finally {
                    // Clearing in finally means a failed construction cannot leave this row in the
                    // shared context for the next proxy.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the id.
        if (obj == null) {
            // Here has, unlike isNull, is false for a missing key, so an absent id throws while an
            // explicit null creates a row keyed by null.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // The true argument accepts defaults, so values set while the new proxy is
                    // under construction are stored on the new row.
                    obj = (io.realm.com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxy) realm.createObjectInternal(com.syravik.gs.photoruction_android.core.realm.RLMPhoto.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxy) realm.createObjectInternal(com.syravik.gs.photoruction_android.core.realm.RLMPhoto.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // Thrown only on the creation path; an update that matched a row never reaches it.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Both branches leave obj as a proxy whose construction has finished, so every setter call
        // below is an ordinary row write.
        final com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxyInterface objProxy = (com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxyInterface) obj;
        // Each block follows one pattern: an absent key means no change, a JSON null calls the
        // setter with null, and anything else is read as a string and stored.
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                objProxy.realmSet$user_id(null);
            } else {
                objProxy.realmSet$user_id((java.lang.String) json.getString("user_id"));
            }
        }
        if (json.has("company_id")) {
            if (json.isNull("company_id")) {
                objProxy.realmSet$company_id(null);
            } else {
                objProxy.realmSet$company_id((java.lang.String) json.getString("company_id"));
            }
        }
        // Required columns cannot hold null, so an explicit null is rejected with
        // IllegalArgumentException instead of reaching the setter. Fields applied earlier in this
        // method have already been written to the row by then.
        if (json.has("hasBbPhoto")) {
            if (json.isNull("hasBbPhoto")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasBbPhoto' to null.");
            } else {
                // Reads the value with getBoolean and stores it through the ordinary write path.
                objProxy.realmSet$hasBbPhoto((boolean) json.getBoolean("hasBbPhoto"));
            }
        }
        // p_id is required as well; a non-null value is read with getLong.
        if (json.has("p_id")) {
            if (json.isNull("p_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'p_id' to null.");
            } else {
                // getLong converts numeric JSON values to a long before the setter stores them.
                objProxy.realmSet$p_id((long) json.getLong("p_id"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((java.lang.String) json.getString("title"));
            }
        }
        if (json.has("pp_id")) {
            if (json.isNull("pp_id")) {
                objProxy.realmSet$pp_id(null);
            } else {
                objProxy.realmSet$pp_id((java.lang.String) json.getString("pp_id"));
            }
        }
        if (json.has("c_id")) {
            if (json.isNull("c_id")) {
                objProxy.realmSet$c_id(null);
            } else {
                objProxy.realmSet$c_id((java.lang.String) json.getString("c_id"));
            }
        }
        if (json.has("kt_id")) {
            if (json.isNull("kt_id")) {
                objProxy.realmSet$kt_id(null);
            } else {
                objProxy.realmSet$kt_id((java.lang.String) json.getString("kt_id"));
            }
        }
        if (json.has("kc_id")) {
            if (json.isNull("kc_id")) {
                objProxy.realmSet$kc_id(null);
            } else {
                objProxy.realmSet$kc_id((java.lang.String) json.getString("kc_id"));
            }
        }
        if (json.has("ks_id")) {
            if (json.isNull("ks_id")) {
                objProxy.realmSet$ks_id(null);
            } else {
                objProxy.realmSet$ks_id((java.lang.String) json.getString("ks_id"));
            }
        }
        if (json.has("shootingDate")) {
            if (json.isNull("shootingDate")) {
                objProxy.realmSet$shootingDate(null);
            } else {
                objProxy.realmSet$shootingDate((java.lang.String) json.getString("shootingDate"));
            }
        }
        if (json.has("shootingDateTime")) {
            if (json.isNull("shootingDateTime")) {
                objProxy.realmSet$shootingDateTime(null);
            } else {
                objProxy.realmSet$shootingDateTime((java.lang.String) json.getString("shootingDateTime"));
            }
        }
        if (json.has("photographer")) {
            if (json.isNull("photographer")) {
                objProxy.realmSet$photographer(null);
            } else {
                objProxy.realmSet$photographer((java.lang.String) json.getString("photographer"));
            }
        }
        if (json.has("kn_id")) {
            if (json.isNull("kn_id")) {
                objProxy.realmSet$kn_id(null);
            } else {
                objProxy.realmSet$kn_id((java.lang.String) json.getString("kn_id"));
            }
        }
        if (json.has("lc_id")) {
            if (json.isNull("lc_id")) {
                objProxy.realmSet$lc_id(null);
            } else {
                objProxy.realmSet$lc_id((java.lang.String) json.getString("lc_id"));
            }
        }
        if (json.has("koujiClassYobi")) {
            if (json.isNull("koujiClassYobi")) {
                objProxy.realmSet$koujiClassYobi(null);
            } else {
                objProxy.realmSet$koujiClassYobi((java.lang.String) json.getString("koujiClassYobi"));
            }
        }
        if (json.has("koujiValue")) {
            if (json.isNull("koujiValue")) {
                objProxy.realmSet$koujiValue(null);
            } else {
                objProxy.realmSet$koujiValue((java.lang.String) json.getString("koujiValue"));
            }
        }
        if (json.has("conDescription")) {
            if (json.isNull("conDescription")) {
                objProxy.realmSet$conDescription(null);
            } else {
                objProxy.realmSet$conDescription((java.lang.String) json.getString("conDescription"));
            }
        }
        if (json.has("plan_id")) {
            if (json.isNull("plan_id")) {
                objProxy.realmSet$plan_id(null);
            } else {
                objProxy.realmSet$plan_id((java.lang.String) json.getString("plan_id"));
            }
        }
        if (json.has("floor_id")) {
            if (json.isNull("floor_id")) {
                objProxy.realmSet$floor_id(null);
            } else {
                objProxy.realmSet$floor_id((java.lang.String) json.getString("floor_id"));
            }
        }
        if (json.has("x_id")) {
            if (json.isNull("x_id")) {
                objProxy.realmSet$x_id(null);
            } else {
                objProxy.realmSet$x_id((java.lang.String) json.getString("x_id"));
            }
        }
        if (json.has("y_id")) {
            if (json.isNull("y_id")) {
                objProxy.realmSet$y_id(null);
            } else {
                objProxy.realmSet$y_id((java.lang.String) json.getString("y_id"));
            }
        }
        if (json.has("p_xPoint")) {
            if (json.isNull("p_xPoint")) {
                objProxy.realmSet$p_xPoint(null);
            } else {
                objProxy.realmSet$p_xPoint((java.lang.String) json.getString("p_xPoint"));
            }
        }
        if (json.has("p_yPoint")) {
            if (json.isNull("p_yPoint")) {
                objProxy.realmSet$p_yPoint(null);
            } else {
                objProxy.realmSet$p_yPoint((java.lang.String) json.getString("p_yPoint"));
            }
        }
        if (json.has("r_title")) {
            if (json.isNull("r_title")) {
                objProxy.realmSet$r_title(null);
            } else {
                objProxy.realmSet$r_title((java.lang.String) json.getString("r_title"));
            }
        }
        if (json.has("r_infoYobi")) {
            if (json.isNull("r_infoYobi")) {
                objProxy.realmSet$r_infoYobi(null);
            } else {
                objProxy.realmSet$r_infoYobi((java.lang.String) json.getString("r_infoYobi"));
            }
        }
        if (json.has("r_fileName")) {
            if (json.isNull("r_fileName")) {
                objProxy.realmSet$r_fileName(null);
            } else {
                objProxy.realmSet$r_fileName((java.lang.String) json.getString("r_fileName"));
            }
        }
        if (json.has("contractor")) {
            if (json.isNull("contractor")) {
                objProxy.realmSet$contractor(null);
            } else {
                objProxy.realmSet$contractor((java.lang.String) json.getString("contractor"));
            }
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                objProxy.realmSet$createdAt(null);
            } else {
                objProxy.realmSet$createdAt((java.lang.String) json.getString("createdAt"));
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                objProxy.realmSet$updatedAt(null);
            } else {
                objProxy.realmSet$updatedAt((java.lang.String) json.getString("updatedAt"));
            }
        }
        if (json.has("deletedAt")) {
            if (json.isNull("deletedAt")) {
                objProxy.realmSet$deletedAt(null);
            } else {
                objProxy.realmSet$deletedAt((java.lang.String) json.getString("deletedAt"));
            }
        }
        if (json.has("serialNo")) {
            if (json.isNull("serialNo")) {
                objProxy.realmSet$serialNo(null);
            } else {
                objProxy.realmSet$serialNo((java.lang.String) json.getString("serialNo"));
            }
        }
        if (json.has("reqFlg")) {
            if (json.isNull("reqFlg")) {
                objProxy.realmSet$reqFlg(null);
            } else {
                objProxy.realmSet$reqFlg((java.lang.String) json.getString("reqFlg"));
            }
        }
        if (json.has("freqFlg")) {
            if (json.isNull("freqFlg")) {
                objProxy.realmSet$freqFlg(null);
            } else {
                objProxy.realmSet$freqFlg((java.lang.String) json.getString("freqFlg"));
            }
        }
        if (json.has("builder")) {
            if (json.isNull("builder")) {
                objProxy.realmSet$builder(null);
            } else {
                objProxy.realmSet$builder((java.lang.String) json.getString("builder"));
            }
        }
        // deleteFlg, the last required column, gets the same null rejection as hasBbPhoto and
        // p_id.
        if (json.has("deleteFlg")) {
            if (json.isNull("deleteFlg")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deleteFlg' to null.");
            } else {
                objProxy.realmSet$deleteFlg((boolean) json.getBoolean("deleteFlg"));
            }
        }
        // Returns the managed proxy; later changes to the JSONObject do not affect it.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a new RLMPhoto, then stores it with
     * copyToRealmOrUpdate, so an existing row with the same id is overwritten and a new id creates
     * a row. Keys are handled in the order they appear, and unknown keys are skipped. The primary
     * key must appear somewhere in the object; that is checked only after the whole object has
     * been read.
     */
    @SuppressWarnings("cast")
    public static com.syravik.gs.photoruction_android.core.realm.RLMPhoto createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Records whether id was seen, since it may come after the other keys in the stream.
        boolean jsonHasPrimaryKey = false;
        // A plain instance built with new, not a proxy; values are collected on it before anything
        // is stored.
        final com.syravik.gs.photoruction_android.core.realm.RLMPhoto obj = new com.syravik.gs.photoruction_android.core.realm.RLMPhoto();
        final com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxyInterface objProxy = (com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxyInterface) obj;
        // Consumes the opening brace; the reader must be positioned at a JSON object, otherwise
        // beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // id may be a string or null; a null id is accepted and becomes a null primary key.
            if (name.equals("id")) {
                // peek chooses between the null and value branches without consuming the token.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxyInterface) objProxy).realmSet$id((java.lang.String) reader.nextString());
                } else {
                    // skipValue consumes the null token so the reader stays aligned on the next
                    // name.
                    reader.skipValue();
                    ((com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxyInterface) objProxy).realmSet$id(null);
                }
                // Set for both the null and the non-null case, so an explicit null id passes the
                // final check.
                jsonHasPrimaryKey = true;
            } else if (name.equals("user_id")) {
                // Android's nextString also returns numbers in their text form, so a user_id of 42
                // is stored as the string 42.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_id(null);
                }
            } else if (name.equals("company_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$company_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$company_id(null);
                }
            } else if (name.equals("hasBbPhoto")) {
                // Required boolean: the null token is consumed before throwing, and the object is
                // never stored, because the exception leaves the method before
                // copyToRealmOrUpdate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasBbPhoto' to null.");
                } else {
                    // nextBoolean throws if the token is not a JSON boolean, for example a quoted
                    // string.
                    objProxy.realmSet$hasBbPhoto((boolean) reader.nextBoolean());
                }
            } else if (name.equals("p_id")) {
                // Same null rejection as hasBbPhoto, here for the required integer.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'p_id' to null.");
                } else {
                    // Android's nextLong accepts numeric tokens, and numeric strings, that a long
                    // represents exactly; anything else makes it throw.
                    objProxy.realmSet$p_id((long) reader.nextLong());
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("pp_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pp_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pp_id(null);
                }
            } else if (name.equals("c_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$c_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$c_id(null);
                }
            } else if (name.equals("kt_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$kt_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$kt_id(null);
                }
            } else if (name.equals("kc_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$kc_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$kc_id(null);
                }
            } else if (name.equals("ks_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ks_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ks_id(null);
                }
            } else if (name.equals("shootingDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$shootingDate((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$shootingDate(null);
                }
            } else if (name.equals("shootingDateTime")) {
                // Like every string field here, a JSON null is consumed and stored as null rather
                // than skipped.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$shootingDateTime((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$shootingDateTime(null);
                }
            } else if (name.equals("photographer")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$photographer((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$photographer(null);
                }
            } else if (name.equals("kn_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$kn_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$kn_id(null);
                }
            } else if (name.equals("lc_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lc_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lc_id(null);
                }
            } else if (name.equals("koujiClassYobi")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$koujiClassYobi((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$koujiClassYobi(null);
                }
            } else if (name.equals("koujiValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$koujiValue((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$koujiValue(null);
                }
            } else if (name.equals("conDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$conDescription((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$conDescription(null);
                }
            } else if (name.equals("plan_id")) {
                // plan_id follows the same null handling even though its column is unindexed;
                // indexing plays no part in parsing.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$plan_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$plan_id(null);
                }
            } else if (name.equals("floor_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$floor_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$floor_id(null);
                }
            } else if (name.equals("x_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$x_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$x_id(null);
                }
            } else if (name.equals("y_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$y_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$y_id(null);
                }
            } else if (name.equals("p_xPoint")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$p_xPoint((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$p_xPoint(null);
                }
            } else if (name.equals("p_yPoint")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$p_yPoint((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$p_yPoint(null);
                }
            } else if (name.equals("r_title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$r_title((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$r_title(null);
                }
            } else if (name.equals("r_infoYobi")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$r_infoYobi((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$r_infoYobi(null);
                }
            } else if (name.equals("r_fileName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$r_fileName((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$r_fileName(null);
                }
            } else if (name.equals("contractor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$contractor((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$contractor(null);
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$createdAt((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$createdAt(null);
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$updatedAt((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$updatedAt(null);
                }
            } else if (name.equals("deletedAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deletedAt((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deletedAt(null);
                }
            } else if (name.equals("serialNo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$serialNo((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$serialNo(null);
                }
            } else if (name.equals("reqFlg")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$reqFlg((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$reqFlg(null);
                }
            } else if (name.equals("freqFlg")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$freqFlg((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$freqFlg(null);
                }
            } else if (name.equals("builder")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$builder((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$builder(null);
                }
            } else if (name.equals("deleteFlg")) {
                // Third required field; like the other two, a null value aborts the whole import.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deleteFlg' to null.");
                } else {
                    objProxy.realmSet$deleteFlg((boolean) reader.nextBoolean());
                }
            } else {
                // Unrecognised keys are skipped together with their whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; anything after this object is left for the caller to read.
        reader.endObject();
        // Example: {title: x} with no id reaches this point with jsonHasPrimaryKey false and
        // throws, even though every field was read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The plain object is copied in; the method returns the managed result of
        // copyToRealmOrUpdate, not obj itself.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy: it fills the shared object context with the row and
     * this class's column info, constructs the proxy, which copies the context, and then clears
     * it. copy uses it right after OsObjectBuilder creates the row.
     */
    static com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false and no field is excluded.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.syravik.gs.photoruction_android.core.realm.RLMPhoto.class), false, Collections.<String>emptyList());
        io.realm.com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxy obj = new io.realm.com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxy();
        // Cleared right after construction so the next proxy built does not pick up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed RLMPhoto for the given object. Live objects already managed by a Realm at
     * the same path come back unchanged. Otherwise, when update is true and a row with the same id
     * exists, that row is updated from the object; in every other case copy creates a new row. The
     * cache maps source objects to their managed results, so an object met twice in one operation
     * is handled once.
     */
    public static com.syravik.gs.photoruction_android.core.realm.RLMPhoto copyOrUpdate(Realm realm, RLMPhotoColumnInfo columnInfo, com.syravik.gs.photoruction_android.core.realm.RLMPhoto object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed object may already be stored; frozen objects skip this check and are
        // copied by value.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Objects of a Realm opened on another thread are rejected before any of their values
            // are read.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means the same database, so no copy is needed; objects from another
            // file fall through and are copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // Fetched here because the update branch fills it before building the proxy for the found
        // row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled in this operation returns the same managed object as before.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.syravik.gs.photoruction_android.core.realm.RLMPhoto) cachedRealmObject;
        }

        com.syravik.gs.photoruction_android.core.realm.RLMPhoto realmObject = null;
        // canUpdate starts as the caller's choice and is turned off when no row has the object's
        // id.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.syravik.gs.photoruction_android.core.realm.RLMPhoto.class);
            long pkColumnKey = columnInfo.idColKey;
            // The id is read through the interface, so this works for plain objects and proxies
            // alike.
            String value = ((com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            // A null id is a valid key; findFirstNull finds the row holding it.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // Example: with update true and an id that is not stored yet, canUpdate becomes false
            // and copy creates the row.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // acceptDefaultValue false keeps construction from writing defaults over the
                    // found row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxy();
                    // Cached before update runs, so the same source object met again maps to this
                    // row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Cleared in finally so an exception in the constructor does not leave this
                    // row in the shared context.
                    objectContext.clear();
                }
            }
        }

        // update writes every field onto the found row; copy creates a new one and still receives
        // the caller's update flag.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding every column of newObject, wraps it with newProxyInstance and
     * records it in the cache. All values, including the primary key, are collected in one
     * OsObjectBuilder, and the row is created by a single createNewObject call once every value
     * has been added.
     */
    public static com.syravik.gs.photoruction_android.core.realm.RLMPhoto copy(Realm realm, RLMPhotoColumnInfo columnInfo, com.syravik.gs.photoruction_android.core.realm.RLMPhoto newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A repeated source returns the proxy produced the first time.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.syravik.gs.photoruction_android.core.realm.RLMPhoto) cachedRealmObject;
        }

        // Reading through the interface works for both plain and managed sources.
        com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxyInterface realmObjectSource = (com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxyInterface) newObject;

        Table table = realm.getTable(com.syravik.gs.photoruction_android.core.realm.RLMPhoto.class);
        // The import flags go to the builder unchanged and affect how it writes the values.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields

        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());

        // Values are added by column key in schema order; null strings are passed to the builder
        // as null.
        builder.addString(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());

        builder.addString(columnInfo.company_idColKey, realmObjectSource.realmGet$company_id());

        // The two booleans and the integer are read as primitives, so they always carry a value.
        builder.addBoolean(columnInfo.hasBbPhotoColKey, realmObjectSource.realmGet$hasBbPhoto());

        builder.addInteger(columnInfo.p_idColKey, realmObjectSource.realmGet$p_id());

        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());

        builder.addString(columnInfo.pp_idColKey, realmObjectSource.realmGet$pp_id());

        builder.addString(columnInfo.c_idColKey, realmObjectSource.realmGet$c_id());

        builder.addString(columnInfo.kt_idColKey, realmObjectSource.realmGet$kt_id());

        builder.addString(columnInfo.kc_idColKey, realmObjectSource.realmGet$kc_id());

        builder.addString(columnInfo.ks_idColKey, realmObjectSource.realmGet$ks_id());

        builder.addString(columnInfo.shootingDateColKey, realmObjectSource.realmGet$shootingDate());

        builder.addString(columnInfo.shootingDateTimeColKey, realmObjectSource.realmGet$shootingDateTime());

        builder.addString(columnInfo.photographerColKey, realmObjectSource.realmGet$photographer());

        builder.addString(columnInfo.kn_idColKey, realmObjectSource.realmGet$kn_id());

        builder.addString(columnInfo.lc_idColKey, realmObjectSource.realmGet$lc_id());

        builder.addString(columnInfo.koujiClassYobiColKey, realmObjectSource.realmGet$koujiClassYobi());

        builder.addString(columnInfo.koujiValueColKey, realmObjectSource.realmGet$koujiValue());

        builder.addString(columnInfo.conDescriptionColKey, realmObjectSource.realmGet$conDescription());

        builder.addString(columnInfo.plan_idColKey, realmObjectSource.realmGet$plan_id());

        builder.addString(columnInfo.floor_idColKey, realmObjectSource.realmGet$floor_id());

        builder.addString(columnInfo.x_idColKey, realmObjectSource.realmGet$x_id());

        builder.addString(columnInfo.y_idColKey, realmObjectSource.realmGet$y_id());

        builder.addString(columnInfo.p_xPointColKey, realmObjectSource.realmGet$p_xPoint());

        builder.addString(columnInfo.p_yPointColKey, realmObjectSource.realmGet$p_yPoint());

        builder.addString(columnInfo.r_titleColKey, realmObjectSource.realmGet$r_title());

        builder.addString(columnInfo.r_infoYobiColKey, realmObjectSource.realmGet$r_infoYobi());

        builder.addString(columnInfo.r_fileNameColKey, realmObjectSource.realmGet$r_fileName());

        builder.addString(columnInfo.contractorColKey, realmObjectSource.realmGet$contractor());

        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());

        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());

        builder.addString(columnInfo.deletedAtColKey, realmObjectSource.realmGet$deletedAt());

        builder.addString(columnInfo.serialNoColKey, realmObjectSource.realmGet$serialNo());

        builder.addString(columnInfo.reqFlgColKey, realmObjectSource.realmGet$reqFlg());

        builder.addString(columnInfo.freqFlgColKey, realmObjectSource.realmGet$freqFlg());

        builder.addString(columnInfo.builderColKey, realmObjectSource.realmGet$builder());

        builder.addBoolean(columnInfo.deleteFlgColKey, realmObjectSource.realmGet$deleteFlg());


        // createNewObject inserts the collected values as a new row, and newProxyInstance then
        // wraps that row in a proxy.
        com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching the result lets later references to the same source reuse this row instead of
        // creating another.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Adds one object to the table without creating a proxy and returns the object key of its row.
     * A live managed object already in this Realm returns its own key. Otherwise a row is created
     * with the object's id, and an existing row with that id makes the method throw. Only non-null
     * strings are written, and the three required columns are always written.
     */
    public static long insert(Realm realm, com.syravik.gs.photoruction_android.core.realm.RLMPhoto object, Map<RealmModel,Long> cache) {
        // Frozen objects and objects from another Realm file are written as new rows rather than
        // returning their key.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(com.syravik.gs.photoruction_android.core.realm.RLMPhoto.class);
        // The raw table pointer is needed by the static native setters below.
        long tableNativePtr = table.getNativePtr();
        RLMPhotoColumnInfo columnInfo = (RLMPhotoColumnInfo) realm.getSchema().getColumnInfo(com.syravik.gs.photoruction_android.core.realm.RLMPhoto.class);
        long pkColumnKey = columnInfo.idColKey;
        com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxyInterface objProxy = (com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = objProxy.realmGet$id();
        // Finding a row here, for either a null or a string id, means the id is already taken.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The new row gets its primary key when it is created, so the writes below only fill
            // the other columns.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Throws for the taken id; nothing else has been written for this object at that
            // point.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Stored before the field writes; the cache maps the source object to the key of its new
        // row.
        cache.put(object, rowIndex);
        String realmGet$user_id = objProxy.realmGet$user_id();
        // Skipped when null, so a null field leaves the cell as the new row has it; insertOrUpdate
        // writes an explicit null instead.
        if (realmGet$user_id != null) {
            // The final false marks the write as an explicit value, not a default.
            Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id, false);
        }
        String realmGet$company_id = objProxy.realmGet$company_id();
        if (realmGet$company_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.company_idColKey, rowIndex, realmGet$company_id, false);
        }
        // Primitive columns are written unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasBbPhotoColKey, rowIndex, objProxy.realmGet$hasBbPhoto(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.p_idColKey, rowIndex, objProxy.realmGet$p_id(), false);
        String realmGet$title = objProxy.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }
        String realmGet$pp_id = objProxy.realmGet$pp_id();
        if (realmGet$pp_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pp_idColKey, rowIndex, realmGet$pp_id, false);
        }
        String realmGet$c_id = objProxy.realmGet$c_id();
        if (realmGet$c_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_idColKey, rowIndex, realmGet$c_id, false);
        }
        String realmGet$kt_id = objProxy.realmGet$kt_id();
        if (realmGet$kt_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.kt_idColKey, rowIndex, realmGet$kt_id, false);
        }
        String realmGet$kc_id = objProxy.realmGet$kc_id();
        if (realmGet$kc_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.kc_idColKey, rowIndex, realmGet$kc_id, false);
        }
        String realmGet$ks_id = objProxy.realmGet$ks_id();
        if (realmGet$ks_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ks_idColKey, rowIndex, realmGet$ks_id, false);
        }
        String realmGet$shootingDate = objProxy.realmGet$shootingDate();
        if (realmGet$shootingDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shootingDateColKey, rowIndex, realmGet$shootingDate, false);
        }
        String realmGet$shootingDateTime = objProxy.realmGet$shootingDateTime();
        if (realmGet$shootingDateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shootingDateTimeColKey, rowIndex, realmGet$shootingDateTime, false);
        }
        String realmGet$photographer = objProxy.realmGet$photographer();
        if (realmGet$photographer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photographerColKey, rowIndex, realmGet$photographer, false);
        }
        String realmGet$kn_id = objProxy.realmGet$kn_id();
        if (realmGet$kn_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.kn_idColKey, rowIndex, realmGet$kn_id, false);
        }
        String realmGet$lc_id = objProxy.realmGet$lc_id();
        if (realmGet$lc_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lc_idColKey, rowIndex, realmGet$lc_id, false);
        }
        String realmGet$koujiClassYobi = objProxy.realmGet$koujiClassYobi();
        if (realmGet$koujiClassYobi != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.koujiClassYobiColKey, rowIndex, realmGet$koujiClassYobi, false);
        }
        String realmGet$koujiValue = objProxy.realmGet$koujiValue();
        if (realmGet$koujiValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.koujiValueColKey, rowIndex, realmGet$koujiValue, false);
        }
        String realmGet$conDescription = objProxy.realmGet$conDescription();
        if (realmGet$conDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.conDescriptionColKey, rowIndex, realmGet$conDescription, false);
        }
        String realmGet$plan_id = objProxy.realmGet$plan_id();
        if (realmGet$plan_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.plan_idColKey, rowIndex, realmGet$plan_id, false);
        }
        String realmGet$floor_id = objProxy.realmGet$floor_id();
        if (realmGet$floor_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.floor_idColKey, rowIndex, realmGet$floor_id, false);
        }
        String realmGet$x_id = objProxy.realmGet$x_id();
        if (realmGet$x_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.x_idColKey, rowIndex, realmGet$x_id, false);
        }
        String realmGet$y_id = objProxy.realmGet$y_id();
        if (realmGet$y_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y_idColKey, rowIndex, realmGet$y_id, false);
        }
        String realmGet$p_xPoint = objProxy.realmGet$p_xPoint();
        if (realmGet$p_xPoint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p_xPointColKey, rowIndex, realmGet$p_xPoint, false);
        }
        String realmGet$p_yPoint = objProxy.realmGet$p_yPoint();
        if (realmGet$p_yPoint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p_yPointColKey, rowIndex, realmGet$p_yPoint, false);
        }
        String realmGet$r_title = objProxy.realmGet$r_title();
        if (realmGet$r_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r_titleColKey, rowIndex, realmGet$r_title, false);
        }
        String realmGet$r_infoYobi = objProxy.realmGet$r_infoYobi();
        if (realmGet$r_infoYobi != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r_infoYobiColKey, rowIndex, realmGet$r_infoYobi, false);
        }
        String realmGet$r_fileName = objProxy.realmGet$r_fileName();
        if (realmGet$r_fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r_fileNameColKey, rowIndex, realmGet$r_fileName, false);
        }
        String realmGet$contractor = objProxy.realmGet$contractor();
        if (realmGet$contractor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contractorColKey, rowIndex, realmGet$contractor, false);
        }
        String realmGet$createdAt = objProxy.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        }
        String realmGet$updatedAt = objProxy.realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        }
        String realmGet$deletedAt = objProxy.realmGet$deletedAt();
        if (realmGet$deletedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deletedAtColKey, rowIndex, realmGet$deletedAt, false);
        }
        String realmGet$serialNo = objProxy.realmGet$serialNo();
        if (realmGet$serialNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serialNoColKey, rowIndex, realmGet$serialNo, false);
        }
        String realmGet$reqFlg = objProxy.realmGet$reqFlg();
        if (realmGet$reqFlg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reqFlgColKey, rowIndex, realmGet$reqFlg, false);
        }
        String realmGet$freqFlg = objProxy.realmGet$freqFlg();
        if (realmGet$freqFlg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.freqFlgColKey, rowIndex, realmGet$freqFlg, false);
        }
        String realmGet$builder = objProxy.realmGet$builder();
        if (realmGet$builder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.builderColKey, rowIndex, realmGet$builder, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deleteFlgColKey, rowIndex, objProxy.realmGet$deleteFlg(), false);
        // Returns the same kind of key that the early return gives for managed objects.
        return rowIndex;
    }

    /**
     * Inserts each object from the iterator under the same rules as the single-object insert,
     * resolving the table, pointer and column keys once for the whole loop. Nothing is returned;
     * results go into the cache, which also lets an object that appears twice be written only
     * once. A taken id throws part-way, and objects handled before it stay written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.syravik.gs.photoruction_android.core.realm.RLMPhoto.class);
        long tableNativePtr = table.getNativePtr();
        RLMPhotoColumnInfo columnInfo = (RLMPhotoColumnInfo) realm.getSchema().getColumnInfo(com.syravik.gs.photoruction_android.core.realm.RLMPhoto.class);
        long pkColumnKey = columnInfo.idColKey;
        com.syravik.gs.photoruction_android.core.realm.RLMPhoto object = null;
        // The iterator is consumed fully unless an exception stops the loop.
        while (objects.hasNext()) {
            object = (com.syravik.gs.photoruction_android.core.realm.RLMPhoto) objects.next();
            // Objects already in the cache, from earlier in this loop or from the caller, are
            // skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects of this Realm record their existing key and need no write.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxyInterface objProxy = (com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxyInterface) object;
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = objProxy.realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A taken id aborts the loop with an exception.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Recorded before the fields are written, as in the single-object version.
                cache.put(object, rowIndex);
                String realmGet$user_id = objProxy.realmGet$user_id();
                if (realmGet$user_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id, false);
                }
                String realmGet$company_id = objProxy.realmGet$company_id();
                if (realmGet$company_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.company_idColKey, rowIndex, realmGet$company_id, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasBbPhotoColKey, rowIndex, objProxy.realmGet$hasBbPhoto(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.p_idColKey, rowIndex, objProxy.realmGet$p_id(), false);
                String realmGet$title = objProxy.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
                }
                String realmGet$pp_id = objProxy.realmGet$pp_id();
                if (realmGet$pp_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pp_idColKey, rowIndex, realmGet$pp_id, false);
                }
                String realmGet$c_id = objProxy.realmGet$c_id();
                if (realmGet$c_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_idColKey, rowIndex, realmGet$c_id, false);
                }
                String realmGet$kt_id = objProxy.realmGet$kt_id();
                if (realmGet$kt_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.kt_idColKey, rowIndex, realmGet$kt_id, false);
                }
                String realmGet$kc_id = objProxy.realmGet$kc_id();
                if (realmGet$kc_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.kc_idColKey, rowIndex, realmGet$kc_id, false);
                }
                String realmGet$ks_id = objProxy.realmGet$ks_id();
                if (realmGet$ks_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ks_idColKey, rowIndex, realmGet$ks_id, false);
                }
                String realmGet$shootingDate = objProxy.realmGet$shootingDate();
                if (realmGet$shootingDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shootingDateColKey, rowIndex, realmGet$shootingDate, false);
                }
                String realmGet$shootingDateTime = objProxy.realmGet$shootingDateTime();
                if (realmGet$shootingDateTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shootingDateTimeColKey, rowIndex, realmGet$shootingDateTime, false);
                }
                String realmGet$photographer = objProxy.realmGet$photographer();
                if (realmGet$photographer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photographerColKey, rowIndex, realmGet$photographer, false);
                }
                String realmGet$kn_id = objProxy.realmGet$kn_id();
                if (realmGet$kn_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.kn_idColKey, rowIndex, realmGet$kn_id, false);
                }
                String realmGet$lc_id = objProxy.realmGet$lc_id();
                if (realmGet$lc_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lc_idColKey, rowIndex, realmGet$lc_id, false);
                }
                String realmGet$koujiClassYobi = objProxy.realmGet$koujiClassYobi();
                if (realmGet$koujiClassYobi != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.koujiClassYobiColKey, rowIndex, realmGet$koujiClassYobi, false);
                }
                String realmGet$koujiValue = objProxy.realmGet$koujiValue();
                if (realmGet$koujiValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.koujiValueColKey, rowIndex, realmGet$koujiValue, false);
                }
                String realmGet$conDescription = objProxy.realmGet$conDescription();
                if (realmGet$conDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.conDescriptionColKey, rowIndex, realmGet$conDescription, false);
                }
                String realmGet$plan_id = objProxy.realmGet$plan_id();
                if (realmGet$plan_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.plan_idColKey, rowIndex, realmGet$plan_id, false);
                }
                String realmGet$floor_id = objProxy.realmGet$floor_id();
                if (realmGet$floor_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.floor_idColKey, rowIndex, realmGet$floor_id, false);
                }
                String realmGet$x_id = objProxy.realmGet$x_id();
                if (realmGet$x_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.x_idColKey, rowIndex, realmGet$x_id, false);
                }
                String realmGet$y_id = objProxy.realmGet$y_id();
                if (realmGet$y_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.y_idColKey, rowIndex, realmGet$y_id, false);
                }
                String realmGet$p_xPoint = objProxy.realmGet$p_xPoint();
                if (realmGet$p_xPoint != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.p_xPointColKey, rowIndex, realmGet$p_xPoint, false);
                }
                String realmGet$p_yPoint = objProxy.realmGet$p_yPoint();
                if (realmGet$p_yPoint != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.p_yPointColKey, rowIndex, realmGet$p_yPoint, false);
                }
                String realmGet$r_title = objProxy.realmGet$r_title();
                if (realmGet$r_title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.r_titleColKey, rowIndex, realmGet$r_title, false);
                }
                String realmGet$r_infoYobi = objProxy.realmGet$r_infoYobi();
                if (realmGet$r_infoYobi != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.r_infoYobiColKey, rowIndex, realmGet$r_infoYobi, false);
                }
                String realmGet$r_fileName = objProxy.realmGet$r_fileName();
                if (realmGet$r_fileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.r_fileNameColKey, rowIndex, realmGet$r_fileName, false);
                }
                String realmGet$contractor = objProxy.realmGet$contractor();
                if (realmGet$contractor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contractorColKey, rowIndex, realmGet$contractor, false);
                }
                String realmGet$createdAt = objProxy.realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
                }
                String realmGet$updatedAt = objProxy.realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
                }
                String realmGet$deletedAt = objProxy.realmGet$deletedAt();
                if (realmGet$deletedAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deletedAtColKey, rowIndex, realmGet$deletedAt, false);
                }
                String realmGet$serialNo = objProxy.realmGet$serialNo();
                if (realmGet$serialNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serialNoColKey, rowIndex, realmGet$serialNo, false);
                }
                String realmGet$reqFlg = objProxy.realmGet$reqFlg();
                if (realmGet$reqFlg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reqFlgColKey, rowIndex, realmGet$reqFlg, false);
                }
                String realmGet$freqFlg = objProxy.realmGet$freqFlg();
                if (realmGet$freqFlg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.freqFlgColKey, rowIndex, realmGet$freqFlg, false);
                }
                String realmGet$builder = objProxy.realmGet$builder();
                if (realmGet$builder != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.builderColKey, rowIndex, realmGet$builder, false);
                }
                // Last field of the object; the loop then moves to the next one.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.deleteFlgColKey, rowIndex, objProxy.realmGet$deleteFlg(), false);
            }
        }
    }

    /**
     * Writes one object to the row that has its id, creating the row when none exists, and returns
     * that row's key. Unlike insert, an existing id is not an error, and every column is
     * overwritten: null strings are written as explicit nulls so that old values do not survive.
     */
    public static long insertOrUpdate(Realm realm, com.syravik.gs.photoruction_android.core.realm.RLMPhoto object, Map<RealmModel,Long> cache) {
        // Managed objects of this Realm are left as they are; their key is returned without
        // writing.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(com.syravik.gs.photoruction_android.core.realm.RLMPhoto.class);
        long tableNativePtr = table.getNativePtr();
        RLMPhotoColumnInfo columnInfo = (RLMPhotoColumnInfo) realm.getSchema().getColumnInfo(com.syravik.gs.photoruction_android.core.realm.RLMPhoto.class);
        long pkColumnKey = columnInfo.idColKey;
        com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxyInterface objProxy = (com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = objProxy.realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Creates the row only when the id is missing; a found row is reused and overwritten
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The cache records the row key whether the row is new or already existed.
        cache.put(object, rowIndex);
        String realmGet$user_id = objProxy.realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id, false);
        } else {
            // Example: a stored row with user_id u1 and an object whose user_id is null ends with
            // user_id null, because this branch clears the cell.
            Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, rowIndex, false);
        }
        String realmGet$company_id = objProxy.realmGet$company_id();
        if (realmGet$company_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.company_idColKey, rowIndex, realmGet$company_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.company_idColKey, rowIndex, false);
        }
        // Primitives overwrite the existing value unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasBbPhotoColKey, rowIndex, objProxy.realmGet$hasBbPhoto(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.p_idColKey, rowIndex, objProxy.realmGet$p_id(), false);
        String realmGet$title = objProxy.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        String realmGet$pp_id = objProxy.realmGet$pp_id();
        if (realmGet$pp_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pp_idColKey, rowIndex, realmGet$pp_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pp_idColKey, rowIndex, false);
        }
        String realmGet$c_id = objProxy.realmGet$c_id();
        if (realmGet$c_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c_idColKey, rowIndex, realmGet$c_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c_idColKey, rowIndex, false);
        }
        String realmGet$kt_id = objProxy.realmGet$kt_id();
        if (realmGet$kt_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.kt_idColKey, rowIndex, realmGet$kt_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.kt_idColKey, rowIndex, false);
        }
        String realmGet$kc_id = objProxy.realmGet$kc_id();
        if (realmGet$kc_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.kc_idColKey, rowIndex, realmGet$kc_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.kc_idColKey, rowIndex, false);
        }
        String realmGet$ks_id = objProxy.realmGet$ks_id();
        if (realmGet$ks_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ks_idColKey, rowIndex, realmGet$ks_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ks_idColKey, rowIndex, false);
        }
        String realmGet$shootingDate = objProxy.realmGet$shootingDate();
        if (realmGet$shootingDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shootingDateColKey, rowIndex, realmGet$shootingDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shootingDateColKey, rowIndex, false);
        }
        String realmGet$shootingDateTime = objProxy.realmGet$shootingDateTime();
        if (realmGet$shootingDateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shootingDateTimeColKey, rowIndex, realmGet$shootingDateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shootingDateTimeColKey, rowIndex, false);
        }
        String realmGet$photographer = objProxy.realmGet$photographer();
        if (realmGet$photographer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photographerColKey, rowIndex, realmGet$photographer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photographerColKey, rowIndex, false);
        }
        String realmGet$kn_id = objProxy.realmGet$kn_id();
        if (realmGet$kn_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.kn_idColKey, rowIndex, realmGet$kn_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.kn_idColKey, rowIndex, false);
        }
        String realmGet$lc_id = objProxy.realmGet$lc_id();
        if (realmGet$lc_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lc_idColKey, rowIndex, realmGet$lc_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lc_idColKey, rowIndex, false);
        }
        String realmGet$koujiClassYobi = objProxy.realmGet$koujiClassYobi();
        if (realmGet$koujiClassYobi != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.koujiClassYobiColKey, rowIndex, realmGet$koujiClassYobi, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.koujiClassYobiColKey, rowIndex, false);
        }
        String realmGet$koujiValue = objProxy.realmGet$koujiValue();
        if (realmGet$koujiValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.koujiValueColKey, rowIndex, realmGet$koujiValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.koujiValueColKey, rowIndex, false);
        }
        String realmGet$conDescription = objProxy.realmGet$conDescription();
        if (realmGet$conDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.conDescriptionColKey, rowIndex, realmGet$conDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.conDescriptionColKey, rowIndex, false);
        }
        String realmGet$plan_id = objProxy.realmGet$plan_id();
        if (realmGet$plan_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.plan_idColKey, rowIndex, realmGet$plan_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.plan_idColKey, rowIndex, false);
        }
        String realmGet$floor_id = objProxy.realmGet$floor_id();
        if (realmGet$floor_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.floor_idColKey, rowIndex, realmGet$floor_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.floor_idColKey, rowIndex, false);
        }
        String realmGet$x_id = objProxy.realmGet$x_id();
        if (realmGet$x_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.x_idColKey, rowIndex, realmGet$x_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.x_idColKey, rowIndex, false);
        }
        String realmGet$y_id = objProxy.realmGet$y_id();
        if (realmGet$y_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y_idColKey, rowIndex, realmGet$y_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.y_idColKey, rowIndex, false);
        }
        String realmGet$p_xPoint = objProxy.realmGet$p_xPoint();
        if (realmGet$p_xPoint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p_xPointColKey, rowIndex, realmGet$p_xPoint, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p_xPointColKey, rowIndex, false);
        }
        String realmGet$p_yPoint = objProxy.realmGet$p_yPoint();
        if (realmGet$p_yPoint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p_yPointColKey, rowIndex, realmGet$p_yPoint, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p_yPointColKey, rowIndex, false);
        }
        String realmGet$r_title = objProxy.realmGet$r_title();
        if (realmGet$r_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r_titleColKey, rowIndex, realmGet$r_title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r_titleColKey, rowIndex, false);
        }
        String realmGet$r_infoYobi = objProxy.realmGet$r_infoYobi();
        if (realmGet$r_infoYobi != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r_infoYobiColKey, rowIndex, realmGet$r_infoYobi, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r_infoYobiColKey, rowIndex, false);
        }
        String realmGet$r_fileName = objProxy.realmGet$r_fileName();
        if (realmGet$r_fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r_fileNameColKey, rowIndex, realmGet$r_fileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r_fileNameColKey, rowIndex, false);
        }
        String realmGet$contractor = objProxy.realmGet$contractor();
        if (realmGet$contractor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contractorColKey, rowIndex, realmGet$contractor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contractorColKey, rowIndex, false);
        }
        String realmGet$createdAt = objProxy.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
        }
        String realmGet$updatedAt = objProxy.realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
        }
        String realmGet$deletedAt = objProxy.realmGet$deletedAt();
        if (realmGet$deletedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deletedAtColKey, rowIndex, realmGet$deletedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deletedAtColKey, rowIndex, false);
        }
        String realmGet$serialNo = objProxy.realmGet$serialNo();
        if (realmGet$serialNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serialNoColKey, rowIndex, realmGet$serialNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serialNoColKey, rowIndex, false);
        }
        String realmGet$reqFlg = objProxy.realmGet$reqFlg();
        if (realmGet$reqFlg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reqFlgColKey, rowIndex, realmGet$reqFlg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reqFlgColKey, rowIndex, false);
        }
        String realmGet$freqFlg = objProxy.realmGet$freqFlg();
        if (realmGet$freqFlg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.freqFlgColKey, rowIndex, realmGet$freqFlg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.freqFlgColKey, rowIndex, false);
        }
        String realmGet$builder = objProxy.realmGet$builder();
        if (realmGet$builder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.builderColKey, rowIndex, realmGet$builder, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.builderColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deleteFlgColKey, rowIndex, objProxy.realmGet$deleteFlg(), false);
        // Returns the key of the created or updated row.
        return rowIndex;
    }

    /**
     * Applies insertOrUpdate to each object from the iterator, resolving the table and keys once.
     * Objects already in the cache are skipped, managed objects of this Realm only record their
     * key, and every other object either updates the row with its id or creates one.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.syravik.gs.photoruction_android.core.realm.RLMPhoto.class);
        long tableNativePtr = table.getNativePtr();
        RLMPhotoColumnInfo columnInfo = (RLMPhotoColumnInfo) realm.getSchema().getColumnInfo(com.syravik.gs.photoruction_android.core.realm.RLMPhoto.class);
        long pkColumnKey = columnInfo.idColKey;
        com.syravik.gs.photoruction_android.core.realm.RLMPhoto object = null;
        while (objects.hasNext()) {
            object = (com.syravik.gs.photoruction_android.core.realm.RLMPhoto) objects.next();
            if(!cache.containsKey(object)) {
                // Same shortcut as in the single version: no write for objects already stored in
                // this Realm.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxyInterface objProxy = (com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxyInterface) object;
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = objProxy.realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // Two different objects with the same id in one batch both write to one row: the
                // first creates it, the second finds it and overwrites every column.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$user_id = objProxy.realmGet$user_id();
                if (realmGet$user_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id, false);
                } else {
                    // Clears the cell so that a previous value on an existing row is not kept.
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, rowIndex, false);
                }
                String realmGet$company_id = objProxy.realmGet$company_id();
                if (realmGet$company_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.company_idColKey, rowIndex, realmGet$company_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.company_idColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasBbPhotoColKey, rowIndex, objProxy.realmGet$hasBbPhoto(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.p_idColKey, rowIndex, objProxy.realmGet$p_id(), false);
                String realmGet$title = objProxy.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
                }
                String realmGet$pp_id = objProxy.realmGet$pp_id();
                if (realmGet$pp_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pp_idColKey, rowIndex, realmGet$pp_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pp_idColKey, rowIndex, false);
                }
                String realmGet$c_id = objProxy.realmGet$c_id();
                if (realmGet$c_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c_idColKey, rowIndex, realmGet$c_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c_idColKey, rowIndex, false);
                }
                String realmGet$kt_id = objProxy.realmGet$kt_id();
                if (realmGet$kt_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.kt_idColKey, rowIndex, realmGet$kt_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.kt_idColKey, rowIndex, false);
                }
                String realmGet$kc_id = objProxy.realmGet$kc_id();
                if (realmGet$kc_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.kc_idColKey, rowIndex, realmGet$kc_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.kc_idColKey, rowIndex, false);
                }
                String realmGet$ks_id = objProxy.realmGet$ks_id();
                if (realmGet$ks_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ks_idColKey, rowIndex, realmGet$ks_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ks_idColKey, rowIndex, false);
                }
                String realmGet$shootingDate = objProxy.realmGet$shootingDate();
                if (realmGet$shootingDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shootingDateColKey, rowIndex, realmGet$shootingDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shootingDateColKey, rowIndex, false);
                }
                String realmGet$shootingDateTime = objProxy.realmGet$shootingDateTime();
                if (realmGet$shootingDateTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shootingDateTimeColKey, rowIndex, realmGet$shootingDateTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shootingDateTimeColKey, rowIndex, false);
                }
                String realmGet$photographer = objProxy.realmGet$photographer();
                if (realmGet$photographer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photographerColKey, rowIndex, realmGet$photographer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.photographerColKey, rowIndex, false);
                }
                String realmGet$kn_id = objProxy.realmGet$kn_id();
                if (realmGet$kn_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.kn_idColKey, rowIndex, realmGet$kn_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.kn_idColKey, rowIndex, false);
                }
                String realmGet$lc_id = objProxy.realmGet$lc_id();
                if (realmGet$lc_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lc_idColKey, rowIndex, realmGet$lc_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lc_idColKey, rowIndex, false);
                }
                String realmGet$koujiClassYobi = objProxy.realmGet$koujiClassYobi();
                if (realmGet$koujiClassYobi != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.koujiClassYobiColKey, rowIndex, realmGet$koujiClassYobi, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.koujiClassYobiColKey, rowIndex, false);
                }
                String realmGet$koujiValue = objProxy.realmGet$koujiValue();
                if (realmGet$koujiValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.koujiValueColKey, rowIndex, realmGet$koujiValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.koujiValueColKey, rowIndex, false);
                }
                String realmGet$conDescription = objProxy.realmGet$conDescription();
                if (realmGet$conDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.conDescriptionColKey, rowIndex, realmGet$conDescription, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.conDescriptionColKey, rowIndex, false);
                }
                String realmGet$plan_id = objProxy.realmGet$plan_id();
                if (realmGet$plan_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.plan_idColKey, rowIndex, realmGet$plan_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.plan_idColKey, rowIndex, false);
                }
                String realmGet$floor_id = objProxy.realmGet$floor_id();
                if (realmGet$floor_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.floor_idColKey, rowIndex, realmGet$floor_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.floor_idColKey, rowIndex, false);
                }
                String realmGet$x_id = objProxy.realmGet$x_id();
                if (realmGet$x_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.x_idColKey, rowIndex, realmGet$x_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.x_idColKey, rowIndex, false);
                }
                String realmGet$y_id = objProxy.realmGet$y_id();
                if (realmGet$y_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.y_idColKey, rowIndex, realmGet$y_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.y_idColKey, rowIndex, false);
                }
                String realmGet$p_xPoint = objProxy.realmGet$p_xPoint();
                if (realmGet$p_xPoint != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.p_xPointColKey, rowIndex, realmGet$p_xPoint, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.p_xPointColKey, rowIndex, false);
                }
                String realmGet$p_yPoint = objProxy.realmGet$p_yPoint();
                if (realmGet$p_yPoint != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.p_yPointColKey, rowIndex, realmGet$p_yPoint, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.p_yPointColKey, rowIndex, false);
                }
                String realmGet$r_title = objProxy.realmGet$r_title();
                if (realmGet$r_title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.r_titleColKey, rowIndex, realmGet$r_title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.r_titleColKey, rowIndex, false);
                }
                String realmGet$r_infoYobi = objProxy.realmGet$r_infoYobi();
                if (realmGet$r_infoYobi != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.r_infoYobiColKey, rowIndex, realmGet$r_infoYobi, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.r_infoYobiColKey, rowIndex, false);
                }
                String realmGet$r_fileName = objProxy.realmGet$r_fileName();
                if (realmGet$r_fileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.r_fileNameColKey, rowIndex, realmGet$r_fileName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.r_fileNameColKey, rowIndex, false);
                }
                String realmGet$contractor = objProxy.realmGet$contractor();
                if (realmGet$contractor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contractorColKey, rowIndex, realmGet$contractor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contractorColKey, rowIndex, false);
                }
                String realmGet$createdAt = objProxy.realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
                }
                String realmGet$updatedAt = objProxy.realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
                }
                String realmGet$deletedAt = objProxy.realmGet$deletedAt();
                if (realmGet$deletedAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deletedAtColKey, rowIndex, realmGet$deletedAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deletedAtColKey, rowIndex, false);
                }
                String realmGet$serialNo = objProxy.realmGet$serialNo();
                if (realmGet$serialNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serialNoColKey, rowIndex, realmGet$serialNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serialNoColKey, rowIndex, false);
                }
                String realmGet$reqFlg = objProxy.realmGet$reqFlg();
                if (realmGet$reqFlg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reqFlgColKey, rowIndex, realmGet$reqFlg, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.reqFlgColKey, rowIndex, false);
                }
                String realmGet$freqFlg = objProxy.realmGet$freqFlg();
                if (realmGet$freqFlg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.freqFlgColKey, rowIndex, realmGet$freqFlg, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.freqFlgColKey, rowIndex, false);
                }
                String realmGet$builder = objProxy.realmGet$builder();
                if (realmGet$builder != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.builderColKey, rowIndex, realmGet$builder, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.builderColKey, rowIndex, false);
                }
                // The loop body ends by writing deleteFlg; skipped objects never get here.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.deleteFlgColKey, rowIndex, objProxy.realmGet$deleteFlg(), false);
            }
        }
    }

    /**
     * Builds a plain RLMPhoto holding the field values of a managed one; the copy is not tied to
     * any row. The depth arguments and the cache follow the shared detached-copy rules: null
     * beyond maxDepth, and one copy per source object per operation. This class has no object
     * references, so depth only decides whether a copy is made at all.
     */
    public static com.syravik.gs.photoruction_android.core.realm.RLMPhoto createDetachedCopy(com.syravik.gs.photoruction_android.core.realm.RLMPhoto realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: currentDepth 2 with maxDepth 1 returns null; a null source also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed source to its copy and the smallest depth at which it was
        // copied.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.syravik.gs.photoruction_android.core.realm.RLMPhoto unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.syravik.gs.photoruction_android.core.realm.RLMPhoto();
            // A new copy is cached before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: cached at minDepth 1 and reached again at depth 2, the existing copy is
            // returned as is; reached at depth 0, it is refilled and minDepth drops to 0.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.syravik.gs.photoruction_android.core.realm.RLMPhoto) cachedObject.object;
            }
            unmanagedObject = (com.syravik.gs.photoruction_android.core.realm.RLMPhoto) cachedObject.object;
            // Recording the smaller depth means a later visit at that depth or deeper returns the
            // cached copy.
            cachedObject.minDepth = currentDepth;
        }
        // Setters on the copy and getters on the source are both called through the shared
        // interface; the source must be a proxy, as the cast below requires.
        com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxyInterface unmanagedCopy = (com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxyInterface) unmanagedObject;
        com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxyInterface realmSource = (com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of user_id
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());

        // Deep copy of company_id
        unmanagedCopy.realmSet$company_id(realmSource.realmGet$company_id());

        // Deep copy of hasBbPhoto
        unmanagedCopy.realmSet$hasBbPhoto(realmSource.realmGet$hasBbPhoto());

        // Deep copy of p_id
        unmanagedCopy.realmSet$p_id(realmSource.realmGet$p_id());

        // Deep copy of title
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());

        // Deep copy of pp_id
        unmanagedCopy.realmSet$pp_id(realmSource.realmGet$pp_id());

        // Deep copy of c_id
        unmanagedCopy.realmSet$c_id(realmSource.realmGet$c_id());

        // Deep copy of kt_id
        unmanagedCopy.realmSet$kt_id(realmSource.realmGet$kt_id());

        // Deep copy of kc_id
        unmanagedCopy.realmSet$kc_id(realmSource.realmGet$kc_id());

        // Deep copy of ks_id
        unmanagedCopy.realmSet$ks_id(realmSource.realmGet$ks_id());

        // Deep copy of shootingDate
        unmanagedCopy.realmSet$shootingDate(realmSource.realmGet$shootingDate());

        // Deep copy of shootingDateTime
        unmanagedCopy.realmSet$shootingDateTime(realmSource.realmGet$shootingDateTime());

        // Deep copy of photographer
        unmanagedCopy.realmSet$photographer(realmSource.realmGet$photographer());

        // Deep copy of kn_id
        unmanagedCopy.realmSet$kn_id(realmSource.realmGet$kn_id());

        // Deep copy of lc_id
        unmanagedCopy.realmSet$lc_id(realmSource.realmGet$lc_id());

        // Deep copy of koujiClassYobi
        unmanagedCopy.realmSet$koujiClassYobi(realmSource.realmGet$koujiClassYobi());

        // Deep copy of koujiValue
        unmanagedCopy.realmSet$koujiValue(realmSource.realmGet$koujiValue());

        // Deep copy of conDescription
        unmanagedCopy.realmSet$conDescription(realmSource.realmGet$conDescription());

        // Deep copy of plan_id
        unmanagedCopy.realmSet$plan_id(realmSource.realmGet$plan_id());

        // Deep copy of floor_id
        unmanagedCopy.realmSet$floor_id(realmSource.realmGet$floor_id());

        // Deep copy of x_id
        unmanagedCopy.realmSet$x_id(realmSource.realmGet$x_id());

        // Deep copy of y_id
        unmanagedCopy.realmSet$y_id(realmSource.realmGet$y_id());

        // Deep copy of p_xPoint
        unmanagedCopy.realmSet$p_xPoint(realmSource.realmGet$p_xPoint());

        // Deep copy of p_yPoint
        unmanagedCopy.realmSet$p_yPoint(realmSource.realmGet$p_yPoint());

        // Deep copy of r_title
        unmanagedCopy.realmSet$r_title(realmSource.realmGet$r_title());

        // Deep copy of r_infoYobi
        unmanagedCopy.realmSet$r_infoYobi(realmSource.realmGet$r_infoYobi());

        // Deep copy of r_fileName
        unmanagedCopy.realmSet$r_fileName(realmSource.realmGet$r_fileName());

        // Deep copy of contractor
        unmanagedCopy.realmSet$contractor(realmSource.realmGet$contractor());

        // Deep copy of createdAt
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());

        // Deep copy of updatedAt
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());

        // Deep copy of deletedAt
        unmanagedCopy.realmSet$deletedAt(realmSource.realmGet$deletedAt());

        // Deep copy of serialNo
        unmanagedCopy.realmSet$serialNo(realmSource.realmGet$serialNo());

        // Deep copy of reqFlg
        unmanagedCopy.realmSet$reqFlg(realmSource.realmGet$reqFlg());

        // Deep copy of freqFlg
        unmanagedCopy.realmSet$freqFlg(realmSource.realmGet$freqFlg());

        // Deep copy of builder
        unmanagedCopy.realmSet$builder(realmSource.realmGet$builder());

        // Deep copy of deleteFlg
        unmanagedCopy.realmSet$deleteFlg(realmSource.realmGet$deleteFlg());

        // Returns the copy filled from the current values of the source row.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject, including the
     * unchanged primary key, and returns realmObject. copyOrUpdate calls it after finding a row
     * whose id matches newObject's and has already cached that proxy.
     */
    static com.syravik.gs.photoruction_android.core.realm.RLMPhoto update(Realm realm, RLMPhotoColumnInfo columnInfo, com.syravik.gs.photoruction_android.core.realm.RLMPhoto realmObject, com.syravik.gs.photoruction_android.core.realm.RLMPhoto newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxyInterface realmObjectCopy = (com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxyInterface) realmObject;
        com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxyInterface realmObjectSource = (com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxyInterface) newObject;
        Table table = realm.getTable(com.syravik.gs.photoruction_android.core.realm.RLMPhoto.class);
        // Values are collected in an OsObjectBuilder and applied together, with the same flags
        // copy would use.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        // Null strings are passed to the builder as null, the same as in copy.
        builder.addString(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        builder.addString(columnInfo.company_idColKey, realmObjectSource.realmGet$company_id());
        builder.addBoolean(columnInfo.hasBbPhotoColKey, realmObjectSource.realmGet$hasBbPhoto());
        builder.addInteger(columnInfo.p_idColKey, realmObjectSource.realmGet$p_id());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.pp_idColKey, realmObjectSource.realmGet$pp_id());
        builder.addString(columnInfo.c_idColKey, realmObjectSource.realmGet$c_id());
        builder.addString(columnInfo.kt_idColKey, realmObjectSource.realmGet$kt_id());
        builder.addString(columnInfo.kc_idColKey, realmObjectSource.realmGet$kc_id());
        builder.addString(columnInfo.ks_idColKey, realmObjectSource.realmGet$ks_id());
        builder.addString(columnInfo.shootingDateColKey, realmObjectSource.realmGet$shootingDate());
        builder.addString(columnInfo.shootingDateTimeColKey, realmObjectSource.realmGet$shootingDateTime());
        builder.addString(columnInfo.photographerColKey, realmObjectSource.realmGet$photographer());
        builder.addString(columnInfo.kn_idColKey, realmObjectSource.realmGet$kn_id());
        builder.addString(columnInfo.lc_idColKey, realmObjectSource.realmGet$lc_id());
        builder.addString(columnInfo.koujiClassYobiColKey, realmObjectSource.realmGet$koujiClassYobi());
        builder.addString(columnInfo.koujiValueColKey, realmObjectSource.realmGet$koujiValue());
        builder.addString(columnInfo.conDescriptionColKey, realmObjectSource.realmGet$conDescription());
        builder.addString(columnInfo.plan_idColKey, realmObjectSource.realmGet$plan_id());
        builder.addString(columnInfo.floor_idColKey, realmObjectSource.realmGet$floor_id());
        builder.addString(columnInfo.x_idColKey, realmObjectSource.realmGet$x_id());
        builder.addString(columnInfo.y_idColKey, realmObjectSource.realmGet$y_id());
        builder.addString(columnInfo.p_xPointColKey, realmObjectSource.realmGet$p_xPoint());
        builder.addString(columnInfo.p_yPointColKey, realmObjectSource.realmGet$p_yPoint());
        builder.addString(columnInfo.r_titleColKey, realmObjectSource.realmGet$r_title());
        builder.addString(columnInfo.r_infoYobiColKey, realmObjectSource.realmGet$r_infoYobi());
        builder.addString(columnInfo.r_fileNameColKey, realmObjectSource.realmGet$r_fileName());
        builder.addString(columnInfo.contractorColKey, realmObjectSource.realmGet$contractor());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addString(columnInfo.deletedAtColKey, realmObjectSource.realmGet$deletedAt());
        builder.addString(columnInfo.serialNoColKey, realmObjectSource.realmGet$serialNo());
        builder.addString(columnInfo.reqFlgColKey, realmObjectSource.realmGet$reqFlg());
        builder.addString(columnInfo.freqFlgColKey, realmObjectSource.realmGet$freqFlg());
        builder.addString(columnInfo.builderColKey, realmObjectSource.realmGet$builder());
        builder.addBoolean(columnInfo.deleteFlgColKey, realmObjectSource.realmGet$deleteFlg());

        // Writes the collected values onto the existing object with the id added above, instead of
        // creating a new row.
        builder.updateExistingTopLevelObject();
        // Returns the proxy that copyOrUpdate built for the found row, so the caller gets a
        // managed object.
        return realmObject;
    }

    /**
     * Describes the object as RLMPhoto = proxy[ followed by one {name:value} group per column,
     * separated by commas, and a closing bracket. Example start: RLMPhoto =
     * proxy[{id:p1},{user_id:null},{company_id:c9},{hasBbPhoto:true},{p_id:3},... Every field
     * getter is called, so this reads the whole row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because the getters below would throw on a deleted object or a closed
        // Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The prefix opens the bracket that the final append closes.
        StringBuilder stringBuilder = new StringBuilder("RLMPhoto = proxy[");
        stringBuilder.append("{id:");
        // Null strings are shown as the word null; for a non-null value the getter runs twice,
        // once for the test and once for the append.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company_id:");
        stringBuilder.append(realmGet$company_id() != null ? realmGet$company_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasBbPhoto:");
        // Primitives are appended directly, since they cannot be null.
        stringBuilder.append(realmGet$hasBbPhoto());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{p_id:");
        stringBuilder.append(realmGet$p_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pp_id:");
        stringBuilder.append(realmGet$pp_id() != null ? realmGet$pp_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c_id:");
        stringBuilder.append(realmGet$c_id() != null ? realmGet$c_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kt_id:");
        stringBuilder.append(realmGet$kt_id() != null ? realmGet$kt_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kc_id:");
        stringBuilder.append(realmGet$kc_id() != null ? realmGet$kc_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ks_id:");
        stringBuilder.append(realmGet$ks_id() != null ? realmGet$ks_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shootingDate:");
        stringBuilder.append(realmGet$shootingDate() != null ? realmGet$shootingDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shootingDateTime:");
        stringBuilder.append(realmGet$shootingDateTime() != null ? realmGet$shootingDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photographer:");
        stringBuilder.append(realmGet$photographer() != null ? realmGet$photographer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kn_id:");
        stringBuilder.append(realmGet$kn_id() != null ? realmGet$kn_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lc_id:");
        stringBuilder.append(realmGet$lc_id() != null ? realmGet$lc_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{koujiClassYobi:");
        stringBuilder.append(realmGet$koujiClassYobi() != null ? realmGet$koujiClassYobi() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{koujiValue:");
        stringBuilder.append(realmGet$koujiValue() != null ? realmGet$koujiValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conDescription:");
        stringBuilder.append(realmGet$conDescription() != null ? realmGet$conDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{plan_id:");
        stringBuilder.append(realmGet$plan_id() != null ? realmGet$plan_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{floor_id:");
        stringBuilder.append(realmGet$floor_id() != null ? realmGet$floor_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{x_id:");
        stringBuilder.append(realmGet$x_id() != null ? realmGet$x_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{y_id:");
        stringBuilder.append(realmGet$y_id() != null ? realmGet$y_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{p_xPoint:");
        stringBuilder.append(realmGet$p_xPoint() != null ? realmGet$p_xPoint() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{p_yPoint:");
        stringBuilder.append(realmGet$p_yPoint() != null ? realmGet$p_yPoint() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{r_title:");
        stringBuilder.append(realmGet$r_title() != null ? realmGet$r_title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{r_infoYobi:");
        stringBuilder.append(realmGet$r_infoYobi() != null ? realmGet$r_infoYobi() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{r_fileName:");
        stringBuilder.append(realmGet$r_fileName() != null ? realmGet$r_fileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contractor:");
        stringBuilder.append(realmGet$contractor() != null ? realmGet$contractor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deletedAt:");
        stringBuilder.append(realmGet$deletedAt() != null ? realmGet$deletedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serialNo:");
        stringBuilder.append(realmGet$serialNo() != null ? realmGet$serialNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reqFlg:");
        stringBuilder.append(realmGet$reqFlg() != null ? realmGet$reqFlg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{freqFlg:");
        stringBuilder.append(realmGet$freqFlg() != null ? realmGet$freqFlg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{builder:");
        stringBuilder.append(realmGet$builder() != null ? realmGet$builder() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deleteFlg:");
        stringBuilder.append(realmGet$deleteFlg());
        stringBuilder.append("}");
        // Closes the list; no comma follows the last group.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state so that library code and the static helpers here can reach this
     * object's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, the table name and the object key with the usual 17 and 31
     * multipliers. These are fields that equals also compares. The Realm version is left out, so
     * objects that equals rejects for a version mismatch can still share a hash, which the
     * hashCode contract allows.
     */
    @Override
    public int hashCode() {
        // Reads proxyState directly without checkIfValid, so no validity check runs here.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Example: result starts at 17 and becomes 31 * 17 + pathHash = 527 + pathHash; that is
        // multiplied by 31 again before the table hash is added.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its two halves; example: key 0x100000002
        // gives 1 XOR 2 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point to the same row of the same Realm file at the same
     * version and in the same frozen state. A plain RLMPhoto or any other class never equals a
     * proxy, because getClass must match exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so an instance of any other class, even a subclass, is
        // never equal.
        if (o == null || getClass() != o.getClass()) return false;

        com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxy aRealmObject = (com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxy)o;

        BaseRealm otherRealm = aRealmObject.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Null-safe path comparison: two null paths are equal, a null and a non-null path are not.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // A frozen and a live view of the same row are kept distinct.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Different version IDs, such as a frozen view taken before a later commit, make otherwise
        // identical rows unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1  = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aRealmObject.proxyState.getRow$realm().getTable().getName();
        // Same null-safe pattern for the table name.
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        // The object key identifies the row within the table; all the earlier checks have passed
        // by this point.
        if (proxyState.getRow$realm().getObjectKey() != aRealmObject.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
