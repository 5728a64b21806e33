/*
 * Binds the RLMUser model to a Realm table of 26 nullable columns keyed by an integer id.
 * RLMUserColumnInfo resolves each column's index by name from the open schema, and the field
 * accessors read or write the row held in proxyState through those indexes. The static helpers
 * move data in and out of that table: from JSON objects and streams, from plain RLMUser objects
 * (copyOrUpdate, copy, update), straight into native rows (insert, insertOrUpdate), and back out
 * into plain objects (createDetachedCopy). A proxy becomes usable only after
 * realm$injectObjectContext fills columnInfo and proxyState from the thread's object context. The
 * lookups in this file set that context just before constructing a proxy and clear it in a finally
 * block.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.syravik.gs.photoruction_android.realm_model_class.common.RLMUser;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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
 * Subclass of RLMUser whose accessors go to a stored row instead of Java fields. Plain RLMUser
 * objects are also cast to RLMUserRealmProxyInterface in this file, so the same
 * realmGet$/realmSet$ calls work on managed proxies and on unmanaged objects.
 */
public class RLMUserRealmProxy extends RLMUser
    implements RealmObjectProxy, RLMUserRealmProxyInterface {

    /**
     * Holds the column index of every RLMUser property in one Realm's table. Indexes are looked up
     * by property name rather than taken from declaration order, so the accessors reach the right
     * column whatever order the stored schema lists them in.
     */
    static final class RLMUserColumnInfo extends ColumnInfo {
        /**
         * Index of the primary key column; copyOrUpdate, createOrUpdateUsingJsonObject, insert and
         * insertOrUpdate search this column to find an existing row.
         */
        long idIndex;
        long emailIndex;
        long passIndex;
        long user_firstNameIndex;
        long user_lastNameIndex;
        long user_firstName_kanaIndex;
        long user_lastName_kanaIndex;
        long company_idIndex;
        long company_nameIndex;
        long domainIndex;
        long create_datetimeIndex;
        long update_datetimeIndex;
        long org_idIndex;
        long org_authIndex;
        long is_project_blockedIndex;
        long end_trial_flgIndex;
        long dropboxTokenIndex;
        long dropboxOrgTokenIndex;
        long dropboxOrgManageTokenIndex;
        long team_idsIndex;
        long pricingPlanIndex;
        long box_tokenIndex;
        long org_box_tokenIndex;
        long org_box_manage_tokenIndex;
        /**
         * Index of the one BOOLEAN column; it is the only field read with getBoolean and written
         * with setBoolean.
         */
        long is_option_waterIndex;
        /**
         * Last of the 26 index fields. A new field needs an entry here, in both copy paths, in
         * FIELD_NAMES, in createExpectedObjectSchemaInfo and in the accessors and static helpers.
         */
        long force_logout_intervalIndex;

        RLMUserColumnInfo(OsSchemaInfo schemaInfo) {
            // The 26 given to ColumnInfo matches the number of addColumnDetails calls below.
            // Adding or removing a column means changing this count together with the builder
            // capacity in createExpectedObjectSchemaInfo and the FIELD_NAMES capacity.
            super(26);
            // Looks up the class named "RLMUser", which must equal getSimpleClassName() and the
            // name given to the schema builder, or no matching object schema is found.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RLMUser");
            // addColumnDetails records the column under its property name and returns its index.
            // The accessors then use that index for every row access through columnInfo.
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.emailIndex = addColumnDetails("email", objectSchemaInfo);
            this.passIndex = addColumnDetails("pass", objectSchemaInfo);
            this.user_firstNameIndex = addColumnDetails("user_firstName", objectSchemaInfo);
            this.user_lastNameIndex = addColumnDetails("user_lastName", objectSchemaInfo);
            this.user_firstName_kanaIndex = addColumnDetails("user_firstName_kana", objectSchemaInfo);
            this.user_lastName_kanaIndex = addColumnDetails("user_lastName_kana", objectSchemaInfo);
            this.company_idIndex = addColumnDetails("company_id", objectSchemaInfo);
            this.company_nameIndex = addColumnDetails("company_name", objectSchemaInfo);
            this.domainIndex = addColumnDetails("domain", objectSchemaInfo);
            this.create_datetimeIndex = addColumnDetails("create_datetime", objectSchemaInfo);
            this.update_datetimeIndex = addColumnDetails("update_datetime", objectSchemaInfo);
            this.org_idIndex = addColumnDetails("org_id", objectSchemaInfo);
            this.org_authIndex = addColumnDetails("org_auth", objectSchemaInfo);
            this.is_project_blockedIndex = addColumnDetails("is_project_blocked", objectSchemaInfo);
            this.end_trial_flgIndex = addColumnDetails("end_trial_flg", objectSchemaInfo);
            this.dropboxTokenIndex = addColumnDetails("dropboxToken", objectSchemaInfo);
            this.dropboxOrgTokenIndex = addColumnDetails("dropboxOrgToken", objectSchemaInfo);
            this.dropboxOrgManageTokenIndex = addColumnDetails("dropboxOrgManageToken", objectSchemaInfo);
            this.team_idsIndex = addColumnDetails("team_ids", objectSchemaInfo);
            this.pricingPlanIndex = addColumnDetails("pricingPlan", objectSchemaInfo);
            this.box_tokenIndex = addColumnDetails("box_token", objectSchemaInfo);
            this.org_box_tokenIndex = addColumnDetails("org_box_token", objectSchemaInfo);
            this.org_box_manage_tokenIndex = addColumnDetails("org_box_manage_token", objectSchemaInfo);
            this.is_option_waterIndex = addColumnDetails("is_option_water", objectSchemaInfo);
            this.force_logout_intervalIndex = addColumnDetails("force_logout_interval", objectSchemaInfo);
        }

        /**
         * Copy constructor reached through copy(boolean). The superclass copies its own state with
         * the mutable flag, and then copy(src, this) fills in the 26 index fields that only this
         * subclass declares.
         */
        RLMUserColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a new RLMUserColumnInfo carrying the same indexes. The mutable flag is handed
         * to the superclass and is not otherwise read here.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RLMUserColumnInfo(this, mutable);
        }

        /**
         * Transfers every index field from one RLMUserColumnInfo to another. Both arguments are
         * cast, so passing column info of another class throws ClassCastException. A field left
         * out of this list would keep its previous value in dst, which is 0 for a freshly built
         * copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RLMUserColumnInfo src = (RLMUserColumnInfo) rawSrc;
            final RLMUserColumnInfo dst = (RLMUserColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.emailIndex = src.emailIndex;
            dst.passIndex = src.passIndex;
            dst.user_firstNameIndex = src.user_firstNameIndex;
            dst.user_lastNameIndex = src.user_lastNameIndex;
            dst.user_firstName_kanaIndex = src.user_firstName_kanaIndex;
            dst.user_lastName_kanaIndex = src.user_lastName_kanaIndex;
            dst.company_idIndex = src.company_idIndex;
            dst.company_nameIndex = src.company_nameIndex;
            dst.domainIndex = src.domainIndex;
            dst.create_datetimeIndex = src.create_datetimeIndex;
            dst.update_datetimeIndex = src.update_datetimeIndex;
            dst.org_idIndex = src.org_idIndex;
            dst.org_authIndex = src.org_authIndex;
            dst.is_project_blockedIndex = src.is_project_blockedIndex;
            dst.end_trial_flgIndex = src.end_trial_flgIndex;
            dst.dropboxTokenIndex = src.dropboxTokenIndex;
            dst.dropboxOrgTokenIndex = src.dropboxOrgTokenIndex;
            dst.dropboxOrgManageTokenIndex = src.dropboxOrgManageTokenIndex;
            dst.team_idsIndex = src.team_idsIndex;
            dst.pricingPlanIndex = src.pricingPlanIndex;
            dst.box_tokenIndex = src.box_tokenIndex;
            dst.org_box_tokenIndex = src.org_box_tokenIndex;
            dst.org_box_manage_tokenIndex = src.org_box_manage_tokenIndex;
            dst.is_option_waterIndex = src.is_option_waterIndex;
            dst.force_logout_intervalIndex = src.force_logout_intervalIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     * Its initializer does not touch FIELD_NAMES, so the order of the two static initializers does
     * not matter.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Names of the 26 persisted fields, in the same order as the column info and the schema
     * builder.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>(26);
        fieldNames.add("id");
        fieldNames.add("email");
        fieldNames.add("pass");
        fieldNames.add("user_firstName");
        fieldNames.add("user_lastName");
        fieldNames.add("user_firstName_kana");
        fieldNames.add("user_lastName_kana");
        fieldNames.add("company_id");
        fieldNames.add("company_name");
        fieldNames.add("domain");
        fieldNames.add("create_datetime");
        fieldNames.add("update_datetime");
        fieldNames.add("org_id");
        fieldNames.add("org_auth");
        fieldNames.add("is_project_blocked");
        fieldNames.add("end_trial_flg");
        fieldNames.add("dropboxToken");
        fieldNames.add("dropboxOrgToken");
        fieldNames.add("dropboxOrgManageToken");
        fieldNames.add("team_ids");
        fieldNames.add("pricingPlan");
        fieldNames.add("box_token");
        fieldNames.add("org_box_token");
        fieldNames.add("org_box_manage_token");
        fieldNames.add("is_option_water");
        fieldNames.add("force_logout_interval");
        // Wrapped unmodifiable so a caller of getFieldNames cannot add to or remove from the
        // shared list. Such an attempt throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indexes for the Realm this proxy belongs to. Only realm$injectObjectContext assigns
     * it, and every field accessor reads its indexes from here.
     */
    private RLMUserColumnInfo columnInfo;
    /**
     * Realm, row, construction state and default-value flag for this proxy. It stays null until
     * realm$injectObjectContext runs.
     */
    private ProxyState<RLMUser> proxyState;

    /**
     * Package-private, so proxies are constructed only within the io.realm package. By the time
     * this body runs, realm$injectObjectContext must already have set proxyState, or the call
     * below throws NullPointerException. Marking construction finished switches the setters from
     * the default-value branch to normal writes.
     */
    RLMUserRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills columnInfo and proxyState from the thread-local object context. It returns at once
     * when proxyState is already set, so a second call cannot rebind the proxy to another row. The
     * context must have been filled by objectContext.set just before the proxy was constructed, as
     * createOrUpdateUsingJsonObject and copyOrUpdate do.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so setting the context, constructing the proxy and clearing
        // the context must all happen on one thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RLMUserColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RLMUser>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Whether assignments made during construction may write to the row. The realmSet$ methods
        // consult this flag only while isUnderConstruction is true.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Passes the context's excluded field names on to proxyState along with the other
        // settings.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Nullable integer primary key. A null column returns null, and otherwise the stored long is
     * narrowed to int, so only values within int range come back unchanged.
     */
    @Override
    public Integer realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * The primary key cannot be assigned through a proxy. During construction the call is dropped
     * regardless of acceptDefaultValue, because the id is supplied when the row is created by
     * createObjectInternal or createRowWithPrimaryKey. Afterwards the method checks validity and
     * then throws RealmException on every call.
     */
    @Override
    public void realmSet$id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Checking validity first means that a closed Realm reports its own error instead of the
        // primary key error.
        proxyState.getRealm$realm().checkIfValid();
        // Primary key field 'id' cannot be changed after object was created.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns the string in the email column of this proxy's row. String columns need no separate
     * isNull test here, unlike the Integer and Boolean getters.
     */
    @Override
    public String realmGet$email() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.emailIndex);
    }

    /**
     * Has two write paths. Under construction, a value is written only if the context accepted
     * default values; it goes through the table with a final true flag that marks it as a default.
     * Without that acceptance the call returns early, so an existing row keeps its stored email.
     * After construction, validity is checked and the value or null is written through the Row.
     */
    @Override
    public void realmSet$email(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The construction branch writes through row.getTable() with row.getIndex(), because
            // the table-level setters take the extra default flag that the Row setters below do
            // not.
            final Row row = proxyState.getRow$realm();
            // Null has to go through setNull, since setString is only ever called here with a
            // non-null string.
            if (value == null) {
                row.getTable().setNull(columnInfo.emailIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.emailIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.emailIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.emailIndex, value);
        }
    }

    /**
     * Reads the pass column of the current row. checkIfValid runs first, so a closed Realm fails
     * here instead of inside the native read.
     */
    @Override
    public String realmGet$pass() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.passIndex);
    }

    /**
     * Uses the same two branches as realmSet$email: during construction the write depends on
     * acceptDefaultValue, and after construction validity is checked first and null is written
     * with setNull.
     */
    @Override
    public void realmSet$pass(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.passIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.passIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.passIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.passIndex, value);
        }
    }

    /**
     * Reads user_firstName from the row on every call. Nothing is held in this object apart from
     * the row reference and the column index.
     */
    @Override
    public String realmGet$user_firstName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.user_firstNameIndex);
    }

    /**
     * Writes user_firstName. Under construction with defaults accepted, the value is written as a
     * default, and null is stored as null through the table-level setNull.
     */
    @Override
    public void realmSet$user_firstName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_firstNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.user_firstNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_firstNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.user_firstNameIndex, value);
        }
    }

    /**
     * Returns null when the user_lastName column holds null, which the schema allows because the
     * column is not REQUIRED.
     */
    @Override
    public String realmGet$user_lastName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.user_lastNameIndex);
    }

    /**
     * In both branches, null and non-null values take separate calls, because setString is only
     * given non-null strings.
     */
    @Override
    public void realmSet$user_lastName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_lastNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.user_lastNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_lastNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.user_lastNameIndex, value);
        }
    }

    /**
     * Reads the user_firstName_kana column at the index resolved by name when columnInfo was
     * built, not at a fixed position.
     */
    @Override
    public String realmGet$user_firstName_kana() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.user_firstName_kanaIndex);
    }

    /**
     * When acceptDefaultValue is false, the construction branch returns before touching the row.
     * Whatever RLMUser assigns to this field while it is being constructed is therefore discarded.
     */
    @Override
    public void realmSet$user_firstName_kana(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_firstName_kanaIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.user_firstName_kanaIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_firstName_kanaIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.user_firstName_kanaIndex, value);
        }
    }

    /**
     * Reads user_lastName_kana through the same validity check and getString as the other string
     * getters.
     */
    @Override
    public String realmGet$user_lastName_kana() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.user_lastName_kanaIndex);
    }

    /**
     * After construction a closed Realm makes checkIfValid fail before any write. A valid one
     * writes null or the text to user_lastName_kana.
     */
    @Override
    public void realmSet$user_lastName_kana(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_lastName_kanaIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.user_lastName_kanaIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_lastName_kanaIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.user_lastName_kanaIndex, value);
        }
    }

    /**
     * Nullable Integer. isNull is tested first so that an empty column reads as null rather than
     * as a number, and a stored value is narrowed from long to int.
     */
    @Override
    public Integer realmGet$company_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.company_idIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.company_idIndex);
    }

    /**
     * Writes the Integer with setLong using value.intValue(), and null with setNull. For example,
     * 42 is stored as the long 42, and realmGet$company_id reads it back as 42.
     */
    @Override
    public void realmSet$company_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.company_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.company_idIndex, row.getIndex(), value.intValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.company_idIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.company_idIndex, value.intValue());
        }
    }

    /**
     * Returns company_name exactly as stored, or null.
     */
    @Override
    public String realmGet$company_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.company_nameIndex);
    }

    /**
     * Same construction and normal branches as the other string setters, applied to
     * company_nameIndex.
     */
    @Override
    public void realmSet$company_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.company_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.company_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.company_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.company_nameIndex, value);
        }
    }

    /**
     * Returns the domain column text, or null when the column holds null.
     */
    @Override
    public String realmGet$domain() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.domainIndex);
    }

    /**
     * Writes domain. During construction it writes only if defaults are accepted; afterwards it
     * writes directly once the Realm is valid.
     */
    @Override
    public void realmSet$domain(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.domainIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.domainIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.domainIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.domainIndex, value);
        }
    }

    /**
     * create_datetime is a STRING column. No date parsing happens in this class, and the text is
     * returned as stored.
     */
    @Override
    public String realmGet$create_datetime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.create_datetimeIndex);
    }

    /**
     * Stores the given text without checking its format, so any string, including an empty one, is
     * accepted.
     */
    @Override
    public void realmSet$create_datetime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.create_datetimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.create_datetimeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.create_datetimeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.create_datetimeIndex, value);
        }
    }

    /**
     * update_datetime is read as plain text, the same way as create_datetime.
     */
    @Override
    public String realmGet$update_datetime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.update_datetimeIndex);
    }

    /**
     * Writes update_datetime as text. A null value clears the column instead of leaving the old
     * text in place.
     */
    @Override
    public void realmSet$update_datetime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.update_datetimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.update_datetimeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.update_datetimeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.update_datetimeIndex, value);
        }
    }

    /**
     * Uses the same nullable int read as company_id: null when the column is null, otherwise the
     * stored long narrowed to int.
     */
    @Override
    public Integer realmGet$org_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.org_idIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.org_idIndex);
    }

    /**
     * setLong receives value.intValue() widened to long, so this setter can only store values
     * within int range.
     */
    @Override
    public void realmSet$org_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.org_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.org_idIndex, row.getIndex(), value.intValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.org_idIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.org_idIndex, value.intValue());
        }
    }

    /**
     * When org_auth is unset, the getter returns null, not 0, because the null test comes before
     * getLong.
     */
    @Override
    public Integer realmGet$org_auth() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.org_authIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.org_authIndex);
    }

    /**
     * The construction branch writes org_auth as a default only when defaults are accepted. After
     * construction, null or the int is written through the Row.
     */
    @Override
    public void realmSet$org_auth(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.org_authIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.org_authIndex, row.getIndex(), value.intValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.org_authIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.org_authIndex, value.intValue());
        }
    }

    /**
     * is_project_blocked is stored as a STRING column, so any text may be written and is read back
     * unchanged.
     */
    @Override
    public String realmGet$is_project_blocked() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.is_project_blockedIndex);
    }

    /**
     * Writes is_project_blocked as text. No value is checked or converted.
     */
    @Override
    public void realmSet$is_project_blocked(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.is_project_blockedIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.is_project_blockedIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.is_project_blockedIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.is_project_blockedIndex, value);
        }
    }

    /**
     * end_trial_flg is also a STRING column and is read back as stored.
     */
    @Override
    public String realmGet$end_trial_flg() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.end_trial_flgIndex);
    }

    /**
     * Writes end_trial_flg as text. A null value clears the column.
     */
    @Override
    public void realmSet$end_trial_flg(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.end_trial_flgIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.end_trial_flgIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.end_trial_flgIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.end_trial_flgIndex, value);
        }
    }

    /**
     * Reads dropboxToken as stored text, or null.
     */
    @Override
    public String realmGet$dropboxToken() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dropboxTokenIndex);
    }

    /**
     * Writes dropboxToken. When construction defaults are not accepted, any value assigned while
     * constructing is dropped.
     */
    @Override
    public void realmSet$dropboxToken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dropboxTokenIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.dropboxTokenIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dropboxTokenIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.dropboxTokenIndex, value);
        }
    }

    /**
     * Reads dropboxOrgToken through the usual validity check and getString.
     */
    @Override
    public String realmGet$dropboxOrgToken() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dropboxOrgTokenIndex);
    }

    /**
     * Writes dropboxOrgToken. The table-level setters in the construction branch carry the default
     * flag, while the Row setters after construction do not.
     */
    @Override
    public void realmSet$dropboxOrgToken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dropboxOrgTokenIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.dropboxOrgTokenIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dropboxOrgTokenIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.dropboxOrgTokenIndex, value);
        }
    }

    /**
     * Reads dropboxOrgManageToken from the current row.
     */
    @Override
    public String realmGet$dropboxOrgManageToken() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dropboxOrgManageTokenIndex);
    }

    /**
     * Writes dropboxOrgManageToken, using setNull for null in both branches.
     */
    @Override
    public void realmSet$dropboxOrgManageToken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dropboxOrgManageTokenIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.dropboxOrgManageTokenIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dropboxOrgManageTokenIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.dropboxOrgManageTokenIndex, value);
        }
    }

    /**
     * team_ids is a single STRING column, and any structure inside the text is not interpreted
     * here.
     */
    @Override
    public String realmGet$team_ids() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.team_idsIndex);
    }

    /**
     * Stores team_ids as one string, exactly as given.
     */
    @Override
    public void realmSet$team_ids(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.team_idsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.team_idsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.team_idsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.team_idsIndex, value);
        }
    }

    /**
     * Reads pricingPlan text from the row, or null.
     */
    @Override
    public String realmGet$pricingPlan() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.pricingPlanIndex);
    }

    /**
     * Writes pricingPlan. After construction, a closed Realm fails at checkIfValid before any
     * write happens.
     */
    @Override
    public void realmSet$pricingPlan(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pricingPlanIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.pricingPlanIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pricingPlanIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pricingPlanIndex, value);
        }
    }

    /**
     * Reads box_token as stored text.
     */
    @Override
    public String realmGet$box_token() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.box_tokenIndex);
    }

    /**
     * Writes box_token. The construction branch returns early unless defaults are accepted.
     */
    @Override
    public void realmSet$box_token(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.box_tokenIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.box_tokenIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.box_tokenIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.box_tokenIndex, value);
        }
    }

    /**
     * Reads org_box_token, or null.
     */
    @Override
    public String realmGet$org_box_token() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.org_box_tokenIndex);
    }

    /**
     * Writes org_box_token; null is passed to setNull rather than to setString.
     */
    @Override
    public void realmSet$org_box_token(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.org_box_tokenIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.org_box_tokenIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.org_box_tokenIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.org_box_tokenIndex, value);
        }
    }

    /**
     * Reads org_box_manage_token from the row.
     */
    @Override
    public String realmGet$org_box_manage_token() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.org_box_manage_tokenIndex);
    }

    /**
     * Writes org_box_manage_token, using the same two branches as the other string setters.
     */
    @Override
    public void realmSet$org_box_manage_token(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.org_box_manage_tokenIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.org_box_manage_tokenIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.org_box_manage_tokenIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.org_box_manage_tokenIndex, value);
        }
    }

    /**
     * The only Boolean getter. A null column returns null before getBoolean is reached, so an
     * unset flag is not reported as false.
     */
    @Override
    public Boolean realmGet$is_option_water() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.is_option_waterIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.is_option_waterIndex);
    }

    /**
     * The Boolean is unboxed for setBoolean only on the non-null branch, so null never reaches the
     * unboxing, which would throw NullPointerException.
     */
    @Override
    public void realmSet$is_option_water(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.is_option_waterIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.is_option_waterIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.is_option_waterIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.is_option_waterIndex, value);
        }
    }

    /**
     * Nullable int read like the other Integer columns. For example, a stored 30 comes back as 30,
     * and an unset column comes back as null.
     */
    @Override
    public Integer realmGet$force_logout_interval() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.force_logout_intervalIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.force_logout_intervalIndex);
    }

    /**
     * Writes force_logout_interval with setLong(value.intValue()), or with setNull for null.
     */
    @Override
    public void realmSet$force_logout_interval(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.force_logout_intervalIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.force_logout_intervalIndex, row.getIndex(), value.intValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.force_logout_intervalIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.force_logout_intervalIndex, value.intValue());
        }
    }

    /**
     * Describes the table the Realm should hold for RLMUser: class "RLMUser" with room for 26
     * persisted properties. id is the only primary key and the only indexed column, and since no
     * property is REQUIRED, all 26 columns accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RLMUser", 26, 0);
        // The key column is PRIMARY_KEY and INDEXED but nullable. That is why every lookup in this
        // file handles a null id with a null search.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        // String columns such as email are neither indexed nor required, so their lookups are not
        // indexed and null is a valid stored value.
        builder.addPersistedProperty("email", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("pass", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("user_firstName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("user_lastName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("user_firstName_kana", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("user_lastName_kana", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("company_id", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("company_name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("domain", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("create_datetime", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("update_datetime", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("org_id", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("org_auth", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("is_project_blocked", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("end_trial_flg", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("dropboxToken", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("dropboxOrgToken", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("dropboxOrgManageToken", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("team_ids", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("pricingPlan", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("box_token", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("org_box_token", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("org_box_manage_token", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // The only BOOLEAN column. The INTEGER columns are id, company_id, org_id, org_auth and
        // force_logout_interval, and the remaining 20 are STRING.
        builder.addPersistedProperty("is_option_water", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("force_logout_interval", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load, so every call returns the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info resolved against the given schema. It does not use or change
     * expectedObjectSchemaInfo.
     */
    public static RLMUserColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RLMUserColumnInfo(schemaInfo);
    }

    /**
     * The class name used by the schema builder and by RLMUserColumnInfo's lookup; the three must
     * stay equal.
     */
    public static String getSimpleClassName() {
        return "RLMUser";
    }

    /**
     * Returns the shared unmodifiable list built in the static initializer.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates or updates one RLMUser from a JSONObject and returns the managed object. With update
     * true, it first looks for a row with the same id and wraps it in a proxy that ignores
     * construction defaults. If update is false or no row matched, it creates a new row with the
     * id and accepts defaults. Each known property present as a key is then copied; absent keys
     * leave the column as it was, and unknown keys are ignored.
     */
    @SuppressWarnings("cast")
    public static RLMUser createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded when a new object is created from JSON.
        final List<String> excludeFields = Collections.emptyList();
        RLMUser obj = null;
        if (update) {
            Table table = realm.getTable(RLMUser.class);
            RLMUserColumnInfo columnInfo = (RLMUserColumnInfo) realm.getSchema().getColumnInfo(RLMUser.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull also returns true for a missing key. With update on, an object
            // without "id" therefore looks up a stored row whose id is null instead of failing at
            // this point.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                // The search reads the id with getLong, while creation below reads it with getInt.
                // Both read the same JSON value.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The false flag keeps construction-time assignments in RLMUser from
                    // overwriting the stored row. The context is cleared in finally, so a failing
                    // constructor does not leave it set for the next proxy built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RLMUser.class), false, Collections.<String> emptyList());
                    obj = new io.realm.RLMUserRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A missing "id" key throws
        // IllegalArgumentException here, while an explicit JSON null creates a row whose primary
        // key is null.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // The true flag lets the new row accept the default values RLMUser assigns
                    // during construction. Any JSON key present then overwrites them.
                    obj = (io.realm.RLMUserRealmProxy) realm.createObjectInternal(RLMUser.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.RLMUserRealmProxy) realm.createObjectInternal(RLMUser.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Writes go through the interface so the same setter calls reach the proxy's row.
        final RLMUserRealmProxyInterface objProxy = (RLMUserRealmProxyInterface) obj;
        // Every block below follows one rule. If the key is absent, nothing changes; if it holds
        // JSON null, the column is set to null; otherwise the typed value is written. For example,
        // {"id":1,"email":null} clears email and leaves pass untouched.
        if (json.has("email")) {
            if (json.isNull("email")) {
                objProxy.realmSet$email(null);
            } else {
                objProxy.realmSet$email((String) json.getString("email"));
            }
        }
        if (json.has("pass")) {
            if (json.isNull("pass")) {
                objProxy.realmSet$pass(null);
            } else {
                objProxy.realmSet$pass((String) json.getString("pass"));
            }
        }
        if (json.has("user_firstName")) {
            if (json.isNull("user_firstName")) {
                objProxy.realmSet$user_firstName(null);
            } else {
                objProxy.realmSet$user_firstName((String) json.getString("user_firstName"));
            }
        }
        if (json.has("user_lastName")) {
            if (json.isNull("user_lastName")) {
                objProxy.realmSet$user_lastName(null);
            } else {
                objProxy.realmSet$user_lastName((String) json.getString("user_lastName"));
            }
        }
        if (json.has("user_firstName_kana")) {
            if (json.isNull("user_firstName_kana")) {
                objProxy.realmSet$user_firstName_kana(null);
            } else {
                objProxy.realmSet$user_firstName_kana((String) json.getString("user_firstName_kana"));
            }
        }
        if (json.has("user_lastName_kana")) {
            if (json.isNull("user_lastName_kana")) {
                objProxy.realmSet$user_lastName_kana(null);
            } else {
                objProxy.realmSet$user_lastName_kana((String) json.getString("user_lastName_kana"));
            }
        }
        // getInt throws JSONException when the value cannot be read as a number. The exception
        // leaves this method, which declares it.
        if (json.has("company_id")) {
            if (json.isNull("company_id")) {
                objProxy.realmSet$company_id(null);
            } else {
                objProxy.realmSet$company_id((int) json.getInt("company_id"));
            }
        }
        if (json.has("company_name")) {
            if (json.isNull("company_name")) {
                objProxy.realmSet$company_name(null);
            } else {
                objProxy.realmSet$company_name((String) json.getString("company_name"));
            }
        }
        if (json.has("domain")) {
            if (json.isNull("domain")) {
                objProxy.realmSet$domain(null);
            } else {
                objProxy.realmSet$domain((String) json.getString("domain"));
            }
        }
        if (json.has("create_datetime")) {
            if (json.isNull("create_datetime")) {
                objProxy.realmSet$create_datetime(null);
            } else {
                objProxy.realmSet$create_datetime((String) json.getString("create_datetime"));
            }
        }
        if (json.has("update_datetime")) {
            if (json.isNull("update_datetime")) {
                objProxy.realmSet$update_datetime(null);
            } else {
                objProxy.realmSet$update_datetime((String) json.getString("update_datetime"));
            }
        }
        if (json.has("org_id")) {
            if (json.isNull("org_id")) {
                objProxy.realmSet$org_id(null);
            } else {
                objProxy.realmSet$org_id((int) json.getInt("org_id"));
            }
        }
        if (json.has("org_auth")) {
            if (json.isNull("org_auth")) {
                objProxy.realmSet$org_auth(null);
            } else {
                objProxy.realmSet$org_auth((int) json.getInt("org_auth"));
            }
        }
        if (json.has("is_project_blocked")) {
            if (json.isNull("is_project_blocked")) {
                objProxy.realmSet$is_project_blocked(null);
            } else {
                objProxy.realmSet$is_project_blocked((String) json.getString("is_project_blocked"));
            }
        }
        if (json.has("end_trial_flg")) {
            if (json.isNull("end_trial_flg")) {
                objProxy.realmSet$end_trial_flg(null);
            } else {
                objProxy.realmSet$end_trial_flg((String) json.getString("end_trial_flg"));
            }
        }
        if (json.has("dropboxToken")) {
            if (json.isNull("dropboxToken")) {
                objProxy.realmSet$dropboxToken(null);
            } else {
                objProxy.realmSet$dropboxToken((String) json.getString("dropboxToken"));
            }
        }
        if (json.has("dropboxOrgToken")) {
            if (json.isNull("dropboxOrgToken")) {
                objProxy.realmSet$dropboxOrgToken(null);
            } else {
                objProxy.realmSet$dropboxOrgToken((String) json.getString("dropboxOrgToken"));
            }
        }
        if (json.has("dropboxOrgManageToken")) {
            if (json.isNull("dropboxOrgManageToken")) {
                objProxy.realmSet$dropboxOrgManageToken(null);
            } else {
                objProxy.realmSet$dropboxOrgManageToken((String) json.getString("dropboxOrgManageToken"));
            }
        }
        if (json.has("team_ids")) {
            if (json.isNull("team_ids")) {
                objProxy.realmSet$team_ids(null);
            } else {
                objProxy.realmSet$team_ids((String) json.getString("team_ids"));
            }
        }
        if (json.has("pricingPlan")) {
            if (json.isNull("pricingPlan")) {
                objProxy.realmSet$pricingPlan(null);
            } else {
                objProxy.realmSet$pricingPlan((String) json.getString("pricingPlan"));
            }
        }
        if (json.has("box_token")) {
            if (json.isNull("box_token")) {
                objProxy.realmSet$box_token(null);
            } else {
                objProxy.realmSet$box_token((String) json.getString("box_token"));
            }
        }
        if (json.has("org_box_token")) {
            if (json.isNull("org_box_token")) {
                objProxy.realmSet$org_box_token(null);
            } else {
                objProxy.realmSet$org_box_token((String) json.getString("org_box_token"));
            }
        }
        if (json.has("org_box_manage_token")) {
            if (json.isNull("org_box_manage_token")) {
                objProxy.realmSet$org_box_manage_token(null);
            } else {
                objProxy.realmSet$org_box_manage_token((String) json.getString("org_box_manage_token"));
            }
        }
        // getBoolean likewise throws JSONException for a value it cannot read as a boolean.
        if (json.has("is_option_water")) {
            if (json.isNull("is_option_water")) {
                objProxy.realmSet$is_option_water(null);
            } else {
                objProxy.realmSet$is_option_water((boolean) json.getBoolean("is_option_water"));
            }
        }
        if (json.has("force_logout_interval")) {
            if (json.isNull("force_logout_interval")) {
                objProxy.realmSet$force_logout_interval(null);
            } else {
                objProxy.realmSet$force_logout_interval((int) json.getInt("force_logout_interval"));
            }
        }
        // Returns the proxy for the row that was found or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from a JsonReader into a plain RLMUser, then hands it to
     * realm.copyToRealm and returns that result. The whole object is consumed before anything is
     * stored, and there is no update flag. Keys may arrive in any order, and a key that appears
     * twice ends with its last value on the plain object.
     */
    @SuppressWarnings("cast")
    public static RLMUser createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set by any "id" key, whether its value is a number or null. The check happens only after
        // the whole object has been read.
        boolean jsonHasPrimaryKey = false;
        // A plain RLMUser rather than a proxy. It only gathers values until copyToRealm stores
        // them.
        final RLMUser obj = new RLMUser();
        final RLMUserRealmProxyInterface objProxy = (RLMUserRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object, or beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // Peeks before reading. A JSON null has to be consumed with skipValue, because
                // nextInt expects a number.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Marked even when the id is JSON null, so an explicit null id passes the check
                // below.
                jsonHasPrimaryKey = true;
            } else if (name.equals("email")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$email((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$email(null);
                }
            } else if (name.equals("pass")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pass((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pass(null);
                }
            } else if (name.equals("user_firstName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_firstName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_firstName(null);
                }
            } else if (name.equals("user_lastName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_lastName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_lastName(null);
                }
            } else if (name.equals("user_firstName_kana")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_firstName_kana((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_firstName_kana(null);
                }
            } else if (name.equals("user_lastName_kana")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_lastName_kana((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_lastName_kana(null);
                }
            } else if (name.equals("company_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$company_id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$company_id(null);
                }
            } else if (name.equals("company_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$company_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$company_name(null);
                }
            } else if (name.equals("domain")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$domain((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$domain(null);
                }
            } else if (name.equals("create_datetime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$create_datetime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$create_datetime(null);
                }
            } else if (name.equals("update_datetime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$update_datetime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$update_datetime(null);
                }
            } else if (name.equals("org_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$org_id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$org_id(null);
                }
            } else if (name.equals("org_auth")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$org_auth((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$org_auth(null);
                }
            } else if (name.equals("is_project_blocked")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$is_project_blocked((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$is_project_blocked(null);
                }
            } else if (name.equals("end_trial_flg")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$end_trial_flg((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$end_trial_flg(null);
                }
            } else if (name.equals("dropboxToken")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dropboxToken((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dropboxToken(null);
                }
            } else if (name.equals("dropboxOrgToken")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dropboxOrgToken((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dropboxOrgToken(null);
                }
            } else if (name.equals("dropboxOrgManageToken")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dropboxOrgManageToken((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dropboxOrgManageToken(null);
                }
            } else if (name.equals("team_ids")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$team_ids((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$team_ids(null);
                }
            } else if (name.equals("pricingPlan")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pricingPlan((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pricingPlan(null);
                }
            } else if (name.equals("box_token")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$box_token((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$box_token(null);
                }
            } else if (name.equals("org_box_token")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$org_box_token((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$org_box_token(null);
                }
            } else if (name.equals("org_box_manage_token")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$org_box_manage_token((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$org_box_manage_token(null);
                }
            } else if (name.equals("is_option_water")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Reads a JSON boolean with nextBoolean. A JSON null instead leaves the field
                    // null on the plain object.
                    objProxy.realmSet$is_option_water((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$is_option_water(null);
                }
            } else if (name.equals("force_logout_interval")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$force_logout_interval((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$force_logout_interval(null);
                }
            } else {
                // An unknown key is skipped together with its whole value, including any nested
                // object or array.
                reader.skipValue();
            }
        }
        // Consumes the closing brace. Only after the full object has been read does the missing-id
        // check run, so the reader is past this object even when it throws.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Returns the managed object produced by copyToRealm, not the plain obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed RLMUser for object in realm. A proxy already in this Realm file is
     * returned as it is, and one from another thread is rejected. Otherwise the cache is consulted
     * so that one source maps to one result. With update on, a row with the same id is then
     * overwritten through update(); if update is off or no row matched, a new row is made through
     * copy().
     */
    public static RLMUser copyOrUpdate(Realm realm, RLMUser object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // An unmanaged RLMUser, or a proxy with no Realm, skips both the thread check and the
            // path check.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm realm$realm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // threadId is compared before the path, so a proxy from another thread is refused
                // even when it refers to the same file.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread means the object is already managed here, so nothing
                // is copied.
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already produced in this operation. A hit
        // returns that proxy without any lookup or write.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RLMUser) cachedRealmObject;
        } else {
            RLMUser realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(RLMUser.class);
                RLMUserColumnInfo columnInfo = (RLMUserColumnInfo) realm.getSchema().getColumnInfo(RLMUser.class);
                long pkColumnIndex = columnInfo.idIndex;
                RLMUserRealmProxyInterface proxyObject = (RLMUserRealmProxyInterface) object;
                long rowIndex = Table.NO_MATCH;
                // Read as a Number only to test for null; the lookup below reads the id again.
                Number value = proxyObject.realmGet$id();
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    // findFirstLong receives the Integer id widened to long. For example, id 7
                    // finds the first row whose id column holds 7.
                    rowIndex = table.findFirstLong(pkColumnIndex, ((RLMUserRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RLMUser.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.RLMUserRealmProxy();
                        // Cached before update() runs, so a later visit to the same source object
                        // returns this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Clears the thread's context even if proxy construction throws, so no
                        // stale row is handed to the next proxy.
                        objectContext.clear();
                    }
                } else {
                    // No row has this id, so the method falls back to creating one, passing the
                    // original update flag on to copy.
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                // Overwrites the 25 non-key columns of the found row with the source's values,
                // nulls included.
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by newObject's id and copies the other 25 fields into it through the
     * proxy setters. The new proxy is cached under the source before the field copies, so the same
     * source returns it next time.
     */
    public static RLMUser copy(Realm realm, RLMUser newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RLMUser) cachedRealmObject;
        } else {
            // The false flag makes the new proxy ignore defaults assigned while constructing it.
            // Every field is then set from the source, so the row ends up matching newObject,
            // nulls included.
            RLMUser realmObject = realm.createObjectInternal(RLMUser.class, ((RLMUserRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String> emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            RLMUserRealmProxyInterface realmObjectSource = (RLMUserRealmProxyInterface) newObject;
            RLMUserRealmProxyInterface realmObjectCopy = (RLMUserRealmProxyInterface) realmObject;
            realmObjectCopy.realmSet$email(realmObjectSource.realmGet$email());
            realmObjectCopy.realmSet$pass(realmObjectSource.realmGet$pass());
            realmObjectCopy.realmSet$user_firstName(realmObjectSource.realmGet$user_firstName());
            realmObjectCopy.realmSet$user_lastName(realmObjectSource.realmGet$user_lastName());
            realmObjectCopy.realmSet$user_firstName_kana(realmObjectSource.realmGet$user_firstName_kana());
            realmObjectCopy.realmSet$user_lastName_kana(realmObjectSource.realmGet$user_lastName_kana());
            realmObjectCopy.realmSet$company_id(realmObjectSource.realmGet$company_id());
            realmObjectCopy.realmSet$company_name(realmObjectSource.realmGet$company_name());
            realmObjectCopy.realmSet$domain(realmObjectSource.realmGet$domain());
            realmObjectCopy.realmSet$create_datetime(realmObjectSource.realmGet$create_datetime());
            realmObjectCopy.realmSet$update_datetime(realmObjectSource.realmGet$update_datetime());
            realmObjectCopy.realmSet$org_id(realmObjectSource.realmGet$org_id());
            realmObjectCopy.realmSet$org_auth(realmObjectSource.realmGet$org_auth());
            realmObjectCopy.realmSet$is_project_blocked(realmObjectSource.realmGet$is_project_blocked());
            realmObjectCopy.realmSet$end_trial_flg(realmObjectSource.realmGet$end_trial_flg());
            realmObjectCopy.realmSet$dropboxToken(realmObjectSource.realmGet$dropboxToken());
            realmObjectCopy.realmSet$dropboxOrgToken(realmObjectSource.realmGet$dropboxOrgToken());
            realmObjectCopy.realmSet$dropboxOrgManageToken(realmObjectSource.realmGet$dropboxOrgManageToken());
            realmObjectCopy.realmSet$team_ids(realmObjectSource.realmGet$team_ids());
            realmObjectCopy.realmSet$pricingPlan(realmObjectSource.realmGet$pricingPlan());
            realmObjectCopy.realmSet$box_token(realmObjectSource.realmGet$box_token());
            realmObjectCopy.realmSet$org_box_token(realmObjectSource.realmGet$org_box_token());
            realmObjectCopy.realmSet$org_box_manage_token(realmObjectSource.realmGet$org_box_manage_token());
            realmObjectCopy.realmSet$is_option_water(realmObjectSource.realmGet$is_option_water());
            realmObjectCopy.realmSet$force_logout_interval(realmObjectSource.realmGet$force_logout_interval());
            return realmObject;
        }
    }

    /**
     * Writes one RLMUser straight into the table with native setters and returns its row index,
     * without building a proxy. A proxy already in the same Realm file is not rewritten; its
     * current row index is returned. An id that already exists is passed to
     * Table.throwDuplicatePrimaryKeyException instead of creating a row.
     */
    public static long insert(Realm realm, RLMUser object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table, its native pointer and the column info are fetched once and reused for every
        // write below.
        Table table = realm.getTable(RLMUser.class);
        long tableNativePtr = table.getNativePtr();
        RLMUserColumnInfo columnInfo = (RLMUserColumnInfo) realm.getSchema().getColumnInfo(RLMUser.class);
        long pkColumnIndex = columnInfo.idIndex;
        RLMUserRealmProxyInterface object2 = (RLMUserRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        // Kept boxed so that the duplicate report can carry null as well as a number.
        Integer primaryKeyValue = object2.realmGet$id();
        if (primaryKeyValue == null) {
            // A null id is searched with nativeFindFirstNull, because the key column is nullable.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object2.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its primary key in the same step, so the id never passes
            // through the proxy setter, which would throw.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object2.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the field writes, so the caller's cache maps this object to its row.
        cache.put(object, rowIndex);
        String realmGet$email = object2.realmGet$email();
        // A null value is skipped here rather than written, so the just-created row keeps that
        // column as createRowWithPrimaryKey left it. The trailing false marks each write as not a
        // default.
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
        }
        String realmGet$pass = object2.realmGet$pass();
        if (realmGet$pass != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passIndex, rowIndex, realmGet$pass, false);
        }
        String realmGet$user_firstName = object2.realmGet$user_firstName();
        if (realmGet$user_firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_firstNameIndex, rowIndex, realmGet$user_firstName, false);
        }
        String realmGet$user_lastName = object2.realmGet$user_lastName();
        if (realmGet$user_lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_lastNameIndex, rowIndex, realmGet$user_lastName, false);
        }
        String realmGet$user_firstName_kana = object2.realmGet$user_firstName_kana();
        if (realmGet$user_firstName_kana != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_firstName_kanaIndex, rowIndex, realmGet$user_firstName_kana, false);
        }
        String realmGet$user_lastName_kana = object2.realmGet$user_lastName_kana();
        if (realmGet$user_lastName_kana != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_lastName_kanaIndex, rowIndex, realmGet$user_lastName_kana, false);
        }
        Integer realmGet$company_id = object2.realmGet$company_id();
        if (realmGet$company_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.company_idIndex, rowIndex, realmGet$company_id.longValue(), false);
        }
        String realmGet$company_name = object2.realmGet$company_name();
        if (realmGet$company_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.company_nameIndex, rowIndex, realmGet$company_name, false);
        }
        String realmGet$domain = object2.realmGet$domain();
        if (realmGet$domain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainIndex, rowIndex, realmGet$domain, false);
        }
        String realmGet$create_datetime = object2.realmGet$create_datetime();
        if (realmGet$create_datetime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.create_datetimeIndex, rowIndex, realmGet$create_datetime, false);
        }
        String realmGet$update_datetime = object2.realmGet$update_datetime();
        if (realmGet$update_datetime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.update_datetimeIndex, rowIndex, realmGet$update_datetime, false);
        }
        Integer realmGet$org_id = object2.realmGet$org_id();
        if (realmGet$org_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.org_idIndex, rowIndex, realmGet$org_id.longValue(), false);
        }
        Integer realmGet$org_auth = object2.realmGet$org_auth();
        if (realmGet$org_auth != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.org_authIndex, rowIndex, realmGet$org_auth.longValue(), false);
        }
        String realmGet$is_project_blocked = object2.realmGet$is_project_blocked();
        if (realmGet$is_project_blocked != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_project_blockedIndex, rowIndex, realmGet$is_project_blocked, false);
        }
        String realmGet$end_trial_flg = object2.realmGet$end_trial_flg();
        if (realmGet$end_trial_flg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.end_trial_flgIndex, rowIndex, realmGet$end_trial_flg, false);
        }
        String realmGet$dropboxToken = object2.realmGet$dropboxToken();
        if (realmGet$dropboxToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dropboxTokenIndex, rowIndex, realmGet$dropboxToken, false);
        }
        String realmGet$dropboxOrgToken = object2.realmGet$dropboxOrgToken();
        if (realmGet$dropboxOrgToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dropboxOrgTokenIndex, rowIndex, realmGet$dropboxOrgToken, false);
        }
        String realmGet$dropboxOrgManageToken = object2.realmGet$dropboxOrgManageToken();
        if (realmGet$dropboxOrgManageToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dropboxOrgManageTokenIndex, rowIndex, realmGet$dropboxOrgManageToken, false);
        }
        String realmGet$team_ids = object2.realmGet$team_ids();
        if (realmGet$team_ids != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.team_idsIndex, rowIndex, realmGet$team_ids, false);
        }
        String realmGet$pricingPlan = object2.realmGet$pricingPlan();
        if (realmGet$pricingPlan != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pricingPlanIndex, rowIndex, realmGet$pricingPlan, false);
        }
        String realmGet$box_token = object2.realmGet$box_token();
        if (realmGet$box_token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.box_tokenIndex, rowIndex, realmGet$box_token, false);
        }
        String realmGet$org_box_token = object2.realmGet$org_box_token();
        if (realmGet$org_box_token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.org_box_tokenIndex, rowIndex, realmGet$org_box_token, false);
        }
        String realmGet$org_box_manage_token = object2.realmGet$org_box_manage_token();
        if (realmGet$org_box_manage_token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.org_box_manage_tokenIndex, rowIndex, realmGet$org_box_manage_token, false);
        }
        Boolean realmGet$is_option_water = object2.realmGet$is_option_water();
        if (realmGet$is_option_water != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_option_waterIndex, rowIndex, realmGet$is_option_water, false);
        }
        Integer realmGet$force_logout_interval = object2.realmGet$force_logout_interval();
        if (realmGet$force_logout_interval != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.force_logout_intervalIndex, rowIndex, realmGet$force_logout_interval.longValue(), false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. Every RLMUser from the iterator goes through the same lookup, create
     * and non-null field writes, with the table and column info resolved once for the whole batch.
     * Objects already in cache are skipped, so a source that appears twice is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RLMUser.class);
        long tableNativePtr = table.getNativePtr();
        RLMUserColumnInfo columnInfo = (RLMUserColumnInfo) realm.getSchema().getColumnInfo(RLMUser.class);
        long pkColumnIndex = columnInfo.idIndex;
        RLMUser object = null;
        while (objects.hasNext()) {
            object = (RLMUser) objects.next();
            // A cache hit means the object was handled earlier in this batch or by the caller, so
            // it is skipped entirely.
            if(!cache.containsKey(object)) {
                // A proxy already in this file only has its row index recorded; continue skips its
                // field writes.
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                RLMUserRealmProxyInterface object2 = (RLMUserRealmProxyInterface) object;
                // Boxed key value kept for the duplicate report, as in the single-object insert.
                Integer primaryKeyValue = object2.realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object2.realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object2.realmGet$id());
                } else {
                    // Uses the same duplicate handling as the single insert: an existing id is not
                    // taken as the target row.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // The row is recorded before the field writes, as in the single-object version.
                cache.put(object, rowIndex);
                String realmGet$email = object2.realmGet$email();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
                }
                String realmGet$pass = object2.realmGet$pass();
                if (realmGet$pass != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.passIndex, rowIndex, realmGet$pass, false);
                }
                String realmGet$user_firstName = object2.realmGet$user_firstName();
                if (realmGet$user_firstName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_firstNameIndex, rowIndex, realmGet$user_firstName, false);
                }
                String realmGet$user_lastName = object2.realmGet$user_lastName();
                if (realmGet$user_lastName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_lastNameIndex, rowIndex, realmGet$user_lastName, false);
                }
                String realmGet$user_firstName_kana = object2.realmGet$user_firstName_kana();
                if (realmGet$user_firstName_kana != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_firstName_kanaIndex, rowIndex, realmGet$user_firstName_kana, false);
                }
                String realmGet$user_lastName_kana = object2.realmGet$user_lastName_kana();
                if (realmGet$user_lastName_kana != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_lastName_kanaIndex, rowIndex, realmGet$user_lastName_kana, false);
                }
                Integer realmGet$company_id = object2.realmGet$company_id();
                if (realmGet$company_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.company_idIndex, rowIndex, realmGet$company_id.longValue(), false);
                }
                String realmGet$company_name = object2.realmGet$company_name();
                if (realmGet$company_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.company_nameIndex, rowIndex, realmGet$company_name, false);
                }
                String realmGet$domain = object2.realmGet$domain();
                if (realmGet$domain != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.domainIndex, rowIndex, realmGet$domain, false);
                }
                String realmGet$create_datetime = object2.realmGet$create_datetime();
                if (realmGet$create_datetime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.create_datetimeIndex, rowIndex, realmGet$create_datetime, false);
                }
                String realmGet$update_datetime = object2.realmGet$update_datetime();
                if (realmGet$update_datetime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.update_datetimeIndex, rowIndex, realmGet$update_datetime, false);
                }
                Integer realmGet$org_id = object2.realmGet$org_id();
                if (realmGet$org_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.org_idIndex, rowIndex, realmGet$org_id.longValue(), false);
                }
                Integer realmGet$org_auth = object2.realmGet$org_auth();
                if (realmGet$org_auth != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.org_authIndex, rowIndex, realmGet$org_auth.longValue(), false);
                }
                String realmGet$is_project_blocked = object2.realmGet$is_project_blocked();
                if (realmGet$is_project_blocked != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.is_project_blockedIndex, rowIndex, realmGet$is_project_blocked, false);
                }
                String realmGet$end_trial_flg = object2.realmGet$end_trial_flg();
                if (realmGet$end_trial_flg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.end_trial_flgIndex, rowIndex, realmGet$end_trial_flg, false);
                }
                String realmGet$dropboxToken = object2.realmGet$dropboxToken();
                if (realmGet$dropboxToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dropboxTokenIndex, rowIndex, realmGet$dropboxToken, false);
                }
                String realmGet$dropboxOrgToken = object2.realmGet$dropboxOrgToken();
                if (realmGet$dropboxOrgToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dropboxOrgTokenIndex, rowIndex, realmGet$dropboxOrgToken, false);
                }
                String realmGet$dropboxOrgManageToken = object2.realmGet$dropboxOrgManageToken();
                if (realmGet$dropboxOrgManageToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dropboxOrgManageTokenIndex, rowIndex, realmGet$dropboxOrgManageToken, false);
                }
                String realmGet$team_ids = object2.realmGet$team_ids();
                if (realmGet$team_ids != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.team_idsIndex, rowIndex, realmGet$team_ids, false);
                }
                String realmGet$pricingPlan = object2.realmGet$pricingPlan();
                if (realmGet$pricingPlan != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pricingPlanIndex, rowIndex, realmGet$pricingPlan, false);
                }
                String realmGet$box_token = object2.realmGet$box_token();
                if (realmGet$box_token != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.box_tokenIndex, rowIndex, realmGet$box_token, false);
                }
                String realmGet$org_box_token = object2.realmGet$org_box_token();
                if (realmGet$org_box_token != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.org_box_tokenIndex, rowIndex, realmGet$org_box_token, false);
                }
                String realmGet$org_box_manage_token = object2.realmGet$org_box_manage_token();
                if (realmGet$org_box_manage_token != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.org_box_manage_tokenIndex, rowIndex, realmGet$org_box_manage_token, false);
                }
                Boolean realmGet$is_option_water = object2.realmGet$is_option_water();
                if (realmGet$is_option_water != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_option_waterIndex, rowIndex, realmGet$is_option_water, false);
                }
                Integer realmGet$force_logout_interval = object2.realmGet$force_logout_interval();
                if (realmGet$force_logout_interval != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.force_logout_intervalIndex, rowIndex, realmGet$force_logout_interval.longValue(), false);
                }
            }
        }
    }

    /**
     * Upsert form of insert. A row with the same id is reused instead of being reported as a
     * duplicate, and every non-key column is written with nulls written explicitly, so the row
     * ends up holding exactly the object's values. Returns the row index.
     */
    public static long insertOrUpdate(Realm realm, RLMUser object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RLMUser.class);
        long tableNativePtr = table.getNativePtr();
        RLMUserColumnInfo columnInfo = (RLMUserColumnInfo) realm.getSchema().getColumnInfo(RLMUser.class);
        long pkColumnIndex = columnInfo.idIndex;
        RLMUserRealmProxyInterface object2 = (RLMUserRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        // Same null-or-int lookup as insert; realmGet$id is called again to get the search value.
        if (object2.realmGet$id() == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object2.realmGet$id());
        }
        // A new row is created only when no row matches. A match simply becomes the target of the
        // writes below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object2.realmGet$id());
        }
        // Cached before writing, so the caller can map this object to its row.
        cache.put(object, rowIndex);
        // Each field writes either its value or null. The null branch matters because the target
        // row may hold older data; for example, a stored email is cleared when object's email is
        // null.
        String realmGet$email = object2.realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
        }
        String realmGet$pass = object2.realmGet$pass();
        if (realmGet$pass != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passIndex, rowIndex, realmGet$pass, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.passIndex, rowIndex, false);
        }
        String realmGet$user_firstName = object2.realmGet$user_firstName();
        if (realmGet$user_firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_firstNameIndex, rowIndex, realmGet$user_firstName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_firstNameIndex, rowIndex, false);
        }
        String realmGet$user_lastName = object2.realmGet$user_lastName();
        if (realmGet$user_lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_lastNameIndex, rowIndex, realmGet$user_lastName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_lastNameIndex, rowIndex, false);
        }
        String realmGet$user_firstName_kana = object2.realmGet$user_firstName_kana();
        if (realmGet$user_firstName_kana != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_firstName_kanaIndex, rowIndex, realmGet$user_firstName_kana, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_firstName_kanaIndex, rowIndex, false);
        }
        String realmGet$user_lastName_kana = object2.realmGet$user_lastName_kana();
        if (realmGet$user_lastName_kana != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_lastName_kanaIndex, rowIndex, realmGet$user_lastName_kana, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_lastName_kanaIndex, rowIndex, false);
        }
        Integer realmGet$company_id = object2.realmGet$company_id();
        if (realmGet$company_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.company_idIndex, rowIndex, realmGet$company_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.company_idIndex, rowIndex, false);
        }
        String realmGet$company_name = object2.realmGet$company_name();
        if (realmGet$company_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.company_nameIndex, rowIndex, realmGet$company_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.company_nameIndex, rowIndex, false);
        }
        String realmGet$domain = object2.realmGet$domain();
        if (realmGet$domain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainIndex, rowIndex, realmGet$domain, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.domainIndex, rowIndex, false);
        }
        String realmGet$create_datetime = object2.realmGet$create_datetime();
        if (realmGet$create_datetime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.create_datetimeIndex, rowIndex, realmGet$create_datetime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.create_datetimeIndex, rowIndex, false);
        }
        String realmGet$update_datetime = object2.realmGet$update_datetime();
        if (realmGet$update_datetime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.update_datetimeIndex, rowIndex, realmGet$update_datetime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.update_datetimeIndex, rowIndex, false);
        }
        Integer realmGet$org_id = object2.realmGet$org_id();
        if (realmGet$org_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.org_idIndex, rowIndex, realmGet$org_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.org_idIndex, rowIndex, false);
        }
        Integer realmGet$org_auth = object2.realmGet$org_auth();
        if (realmGet$org_auth != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.org_authIndex, rowIndex, realmGet$org_auth.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.org_authIndex, rowIndex, false);
        }
        String realmGet$is_project_blocked = object2.realmGet$is_project_blocked();
        if (realmGet$is_project_blocked != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_project_blockedIndex, rowIndex, realmGet$is_project_blocked, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.is_project_blockedIndex, rowIndex, false);
        }
        String realmGet$end_trial_flg = object2.realmGet$end_trial_flg();
        if (realmGet$end_trial_flg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.end_trial_flgIndex, rowIndex, realmGet$end_trial_flg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.end_trial_flgIndex, rowIndex, false);
        }
        String realmGet$dropboxToken = object2.realmGet$dropboxToken();
        if (realmGet$dropboxToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dropboxTokenIndex, rowIndex, realmGet$dropboxToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dropboxTokenIndex, rowIndex, false);
        }
        String realmGet$dropboxOrgToken = object2.realmGet$dropboxOrgToken();
        if (realmGet$dropboxOrgToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dropboxOrgTokenIndex, rowIndex, realmGet$dropboxOrgToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dropboxOrgTokenIndex, rowIndex, false);
        }
        String realmGet$dropboxOrgManageToken = object2.realmGet$dropboxOrgManageToken();
        if (realmGet$dropboxOrgManageToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dropboxOrgManageTokenIndex, rowIndex, realmGet$dropboxOrgManageToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dropboxOrgManageTokenIndex, rowIndex, false);
        }
        String realmGet$team_ids = object2.realmGet$team_ids();
        if (realmGet$team_ids != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.team_idsIndex, rowIndex, realmGet$team_ids, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.team_idsIndex, rowIndex, false);
        }
        String realmGet$pricingPlan = object2.realmGet$pricingPlan();
        if (realmGet$pricingPlan != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pricingPlanIndex, rowIndex, realmGet$pricingPlan, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pricingPlanIndex, rowIndex, false);
        }
        String realmGet$box_token = object2.realmGet$box_token();
        if (realmGet$box_token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.box_tokenIndex, rowIndex, realmGet$box_token, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.box_tokenIndex, rowIndex, false);
        }
        String realmGet$org_box_token = object2.realmGet$org_box_token();
        if (realmGet$org_box_token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.org_box_tokenIndex, rowIndex, realmGet$org_box_token, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.org_box_tokenIndex, rowIndex, false);
        }
        String realmGet$org_box_manage_token = object2.realmGet$org_box_manage_token();
        if (realmGet$org_box_manage_token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.org_box_manage_tokenIndex, rowIndex, realmGet$org_box_manage_token, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.org_box_manage_tokenIndex, rowIndex, false);
        }
        Boolean realmGet$is_option_water = object2.realmGet$is_option_water();
        if (realmGet$is_option_water != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_option_waterIndex, rowIndex, realmGet$is_option_water, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.is_option_waterIndex, rowIndex, false);
        }
        Integer realmGet$force_logout_interval = object2.realmGet$force_logout_interval();
        if (realmGet$force_logout_interval != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.force_logout_intervalIndex, rowIndex, realmGet$force_logout_interval.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.force_logout_intervalIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch upsert. Each object not already in cache is matched by id, created if absent, and has
     * every non-key column rewritten, nulls included. A proxy already in this Realm file has only
     * its row index recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RLMUser.class);
        long tableNativePtr = table.getNativePtr();
        RLMUserColumnInfo columnInfo = (RLMUserColumnInfo) realm.getSchema().getColumnInfo(RLMUser.class);
        long pkColumnIndex = columnInfo.idIndex;
        RLMUser object = null;
        while (objects.hasNext()) {
            object = (RLMUser) objects.next();
            // A repeated source object is written only once per batch, because the first pass puts
            // it in cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                RLMUserRealmProxyInterface object2 = (RLMUserRealmProxyInterface) object;
                if (object2.realmGet$id() == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object2.realmGet$id());
                }
                // A matched row is overwritten in place, unlike the batch insert, which reports it
                // as a duplicate.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object2.realmGet$id());
                }
                // The cache entry is added before the column writes, as in the single-object
                // upsert.
                cache.put(object, rowIndex);
                // The null branches below clear columns on a reused row, so stale values from an
                // older write do not survive.
                String realmGet$email = object2.realmGet$email();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
                }
                String realmGet$pass = object2.realmGet$pass();
                if (realmGet$pass != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.passIndex, rowIndex, realmGet$pass, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.passIndex, rowIndex, false);
                }
                String realmGet$user_firstName = object2.realmGet$user_firstName();
                if (realmGet$user_firstName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_firstNameIndex, rowIndex, realmGet$user_firstName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_firstNameIndex, rowIndex, false);
                }
                String realmGet$user_lastName = object2.realmGet$user_lastName();
                if (realmGet$user_lastName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_lastNameIndex, rowIndex, realmGet$user_lastName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_lastNameIndex, rowIndex, false);
                }
                String realmGet$user_firstName_kana = object2.realmGet$user_firstName_kana();
                if (realmGet$user_firstName_kana != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_firstName_kanaIndex, rowIndex, realmGet$user_firstName_kana, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_firstName_kanaIndex, rowIndex, false);
                }
                String realmGet$user_lastName_kana = object2.realmGet$user_lastName_kana();
                if (realmGet$user_lastName_kana != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_lastName_kanaIndex, rowIndex, realmGet$user_lastName_kana, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_lastName_kanaIndex, rowIndex, false);
                }
                Integer realmGet$company_id = object2.realmGet$company_id();
                if (realmGet$company_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.company_idIndex, rowIndex, realmGet$company_id.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.company_idIndex, rowIndex, false);
                }
                String realmGet$company_name = object2.realmGet$company_name();
                if (realmGet$company_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.company_nameIndex, rowIndex, realmGet$company_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.company_nameIndex, rowIndex, false);
                }
                String realmGet$domain = object2.realmGet$domain();
                if (realmGet$domain != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.domainIndex, rowIndex, realmGet$domain, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.domainIndex, rowIndex, false);
                }
                String realmGet$create_datetime = object2.realmGet$create_datetime();
                if (realmGet$create_datetime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.create_datetimeIndex, rowIndex, realmGet$create_datetime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.create_datetimeIndex, rowIndex, false);
                }
                String realmGet$update_datetime = object2.realmGet$update_datetime();
                if (realmGet$update_datetime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.update_datetimeIndex, rowIndex, realmGet$update_datetime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.update_datetimeIndex, rowIndex, false);
                }
                Integer realmGet$org_id = object2.realmGet$org_id();
                if (realmGet$org_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.org_idIndex, rowIndex, realmGet$org_id.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.org_idIndex, rowIndex, false);
                }
                Integer realmGet$org_auth = object2.realmGet$org_auth();
                if (realmGet$org_auth != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.org_authIndex, rowIndex, realmGet$org_auth.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.org_authIndex, rowIndex, false);
                }
                String realmGet$is_project_blocked = object2.realmGet$is_project_blocked();
                if (realmGet$is_project_blocked != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.is_project_blockedIndex, rowIndex, realmGet$is_project_blocked, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.is_project_blockedIndex, rowIndex, false);
                }
                String realmGet$end_trial_flg = object2.realmGet$end_trial_flg();
                if (realmGet$end_trial_flg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.end_trial_flgIndex, rowIndex, realmGet$end_trial_flg, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.end_trial_flgIndex, rowIndex, false);
                }
                String realmGet$dropboxToken = object2.realmGet$dropboxToken();
                if (realmGet$dropboxToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dropboxTokenIndex, rowIndex, realmGet$dropboxToken, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dropboxTokenIndex, rowIndex, false);
                }
                String realmGet$dropboxOrgToken = object2.realmGet$dropboxOrgToken();
                if (realmGet$dropboxOrgToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dropboxOrgTokenIndex, rowIndex, realmGet$dropboxOrgToken, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dropboxOrgTokenIndex, rowIndex, false);
                }
                String realmGet$dropboxOrgManageToken = object2.realmGet$dropboxOrgManageToken();
                if (realmGet$dropboxOrgManageToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dropboxOrgManageTokenIndex, rowIndex, realmGet$dropboxOrgManageToken, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dropboxOrgManageTokenIndex, rowIndex, false);
                }
                String realmGet$team_ids = object2.realmGet$team_ids();
                if (realmGet$team_ids != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.team_idsIndex, rowIndex, realmGet$team_ids, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.team_idsIndex, rowIndex, false);
                }
                String realmGet$pricingPlan = object2.realmGet$pricingPlan();
                if (realmGet$pricingPlan != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pricingPlanIndex, rowIndex, realmGet$pricingPlan, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pricingPlanIndex, rowIndex, false);
                }
                String realmGet$box_token = object2.realmGet$box_token();
                if (realmGet$box_token != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.box_tokenIndex, rowIndex, realmGet$box_token, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.box_tokenIndex, rowIndex, false);
                }
                String realmGet$org_box_token = object2.realmGet$org_box_token();
                if (realmGet$org_box_token != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.org_box_tokenIndex, rowIndex, realmGet$org_box_token, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.org_box_tokenIndex, rowIndex, false);
                }
                String realmGet$org_box_manage_token = object2.realmGet$org_box_manage_token();
                if (realmGet$org_box_manage_token != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.org_box_manage_tokenIndex, rowIndex, realmGet$org_box_manage_token, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.org_box_manage_tokenIndex, rowIndex, false);
                }
                Boolean realmGet$is_option_water = object2.realmGet$is_option_water();
                if (realmGet$is_option_water != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_option_waterIndex, rowIndex, realmGet$is_option_water, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.is_option_waterIndex, rowIndex, false);
                }
                Integer realmGet$force_logout_interval = object2.realmGet$force_logout_interval();
                if (realmGet$force_logout_interval != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.force_logout_intervalIndex, rowIndex, realmGet$force_logout_interval.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.force_logout_intervalIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed RLMUser into a plain RLMUser holding all 26 values, reusing the cache so
     * that each source maps to one copy. It returns null for a null source or when currentDepth
     * exceeds maxDepth. All columns are scalar, so depth only decides whether a cached copy is
     * reused.
     */
    public static RLMUser createDetachedCopy(RLMUser realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // For example, currentDepth 2 with maxDepth 1 returns null, while equal depths still
        // produce a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RLMUser unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RLMUser)cachedObject.object;
            }
            unmanagedObject = (RLMUser)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new RLMUser();
            // The new copy is cached with the current depth before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        RLMUserRealmProxyInterface unmanagedCopy = (RLMUserRealmProxyInterface) unmanagedObject;
        RLMUserRealmProxyInterface realmSource = (RLMUserRealmProxyInterface) realmObject;
        // The id is set on the plain copy too; only the proxy setter refuses a primary key.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$email(realmSource.realmGet$email());
        unmanagedCopy.realmSet$pass(realmSource.realmGet$pass());
        unmanagedCopy.realmSet$user_firstName(realmSource.realmGet$user_firstName());
        unmanagedCopy.realmSet$user_lastName(realmSource.realmGet$user_lastName());
        unmanagedCopy.realmSet$user_firstName_kana(realmSource.realmGet$user_firstName_kana());
        unmanagedCopy.realmSet$user_lastName_kana(realmSource.realmGet$user_lastName_kana());
        unmanagedCopy.realmSet$company_id(realmSource.realmGet$company_id());
        unmanagedCopy.realmSet$company_name(realmSource.realmGet$company_name());
        unmanagedCopy.realmSet$domain(realmSource.realmGet$domain());
        unmanagedCopy.realmSet$create_datetime(realmSource.realmGet$create_datetime());
        unmanagedCopy.realmSet$update_datetime(realmSource.realmGet$update_datetime());
        unmanagedCopy.realmSet$org_id(realmSource.realmGet$org_id());
        unmanagedCopy.realmSet$org_auth(realmSource.realmGet$org_auth());
        unmanagedCopy.realmSet$is_project_blocked(realmSource.realmGet$is_project_blocked());
        unmanagedCopy.realmSet$end_trial_flg(realmSource.realmGet$end_trial_flg());
        unmanagedCopy.realmSet$dropboxToken(realmSource.realmGet$dropboxToken());
        unmanagedCopy.realmSet$dropboxOrgToken(realmSource.realmGet$dropboxOrgToken());
        unmanagedCopy.realmSet$dropboxOrgManageToken(realmSource.realmGet$dropboxOrgManageToken());
        unmanagedCopy.realmSet$team_ids(realmSource.realmGet$team_ids());
        unmanagedCopy.realmSet$pricingPlan(realmSource.realmGet$pricingPlan());
        unmanagedCopy.realmSet$box_token(realmSource.realmGet$box_token());
        unmanagedCopy.realmSet$org_box_token(realmSource.realmGet$org_box_token());
        unmanagedCopy.realmSet$org_box_manage_token(realmSource.realmGet$org_box_manage_token());
        unmanagedCopy.realmSet$is_option_water(realmSource.realmGet$is_option_water());
        unmanagedCopy.realmSet$force_logout_interval(realmSource.realmGet$force_logout_interval());
        return unmanagedObject;
    }

    /**
     * Copies every field except id from newObject onto the managed realmObject, nulls included,
     * and returns realmObject. copyOrUpdate calls it once a row with the same id has been found.
     * id is skipped because the rows already share it and the proxy setter would throw.
     */
    static RLMUser update(Realm realm, RLMUser realmObject, RLMUser newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RLMUserRealmProxyInterface realmObjectTarget = (RLMUserRealmProxyInterface) realmObject;
        RLMUserRealmProxyInterface realmObjectSource = (RLMUserRealmProxyInterface) newObject;
        // Each assignment runs a proxy setter that is past construction, so it checks validity and
        // writes at once.
        realmObjectTarget.realmSet$email(realmObjectSource.realmGet$email());
        realmObjectTarget.realmSet$pass(realmObjectSource.realmGet$pass());
        realmObjectTarget.realmSet$user_firstName(realmObjectSource.realmGet$user_firstName());
        realmObjectTarget.realmSet$user_lastName(realmObjectSource.realmGet$user_lastName());
        realmObjectTarget.realmSet$user_firstName_kana(realmObjectSource.realmGet$user_firstName_kana());
        realmObjectTarget.realmSet$user_lastName_kana(realmObjectSource.realmGet$user_lastName_kana());
        realmObjectTarget.realmSet$company_id(realmObjectSource.realmGet$company_id());
        realmObjectTarget.realmSet$company_name(realmObjectSource.realmGet$company_name());
        realmObjectTarget.realmSet$domain(realmObjectSource.realmGet$domain());
        realmObjectTarget.realmSet$create_datetime(realmObjectSource.realmGet$create_datetime());
        realmObjectTarget.realmSet$update_datetime(realmObjectSource.realmGet$update_datetime());
        realmObjectTarget.realmSet$org_id(realmObjectSource.realmGet$org_id());
        realmObjectTarget.realmSet$org_auth(realmObjectSource.realmGet$org_auth());
        realmObjectTarget.realmSet$is_project_blocked(realmObjectSource.realmGet$is_project_blocked());
        realmObjectTarget.realmSet$end_trial_flg(realmObjectSource.realmGet$end_trial_flg());
        realmObjectTarget.realmSet$dropboxToken(realmObjectSource.realmGet$dropboxToken());
        realmObjectTarget.realmSet$dropboxOrgToken(realmObjectSource.realmGet$dropboxOrgToken());
        realmObjectTarget.realmSet$dropboxOrgManageToken(realmObjectSource.realmGet$dropboxOrgManageToken());
        realmObjectTarget.realmSet$team_ids(realmObjectSource.realmGet$team_ids());
        realmObjectTarget.realmSet$pricingPlan(realmObjectSource.realmGet$pricingPlan());
        realmObjectTarget.realmSet$box_token(realmObjectSource.realmGet$box_token());
        realmObjectTarget.realmSet$org_box_token(realmObjectSource.realmGet$org_box_token());
        realmObjectTarget.realmSet$org_box_manage_token(realmObjectSource.realmGet$org_box_manage_token());
        realmObjectTarget.realmSet$is_option_water(realmObjectSource.realmGet$is_option_water());
        realmObjectTarget.realmSet$force_logout_interval(realmObjectSource.realmGet$force_logout_interval());
        return realmObject;
    }

    /**
     * Returns "Invalid object" once RealmObject.isValid is false, before any getter reads the row.
     * Otherwise it lists the fields as {name:value} pairs separated by commas inside "RLMUser =
     * proxy[" and "]", printing null as the text null. For example, the output starts with RLMUser
     * = proxy[{id:1},{email:null},.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RLMUser = proxy[");
        stringBuilder.append("{id:");
        // A non-null value is read twice, once for the test and once for appending; a null value
        // is read once.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pass:");
        stringBuilder.append(realmGet$pass() != null ? realmGet$pass() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_firstName:");
        stringBuilder.append(realmGet$user_firstName() != null ? realmGet$user_firstName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_lastName:");
        stringBuilder.append(realmGet$user_lastName() != null ? realmGet$user_lastName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_firstName_kana:");
        stringBuilder.append(realmGet$user_firstName_kana() != null ? realmGet$user_firstName_kana() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_lastName_kana:");
        stringBuilder.append(realmGet$user_lastName_kana() != null ? realmGet$user_lastName_kana() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company_id:");
        stringBuilder.append(realmGet$company_id() != null ? realmGet$company_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company_name:");
        stringBuilder.append(realmGet$company_name() != null ? realmGet$company_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{domain:");
        stringBuilder.append(realmGet$domain() != null ? realmGet$domain() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{create_datetime:");
        stringBuilder.append(realmGet$create_datetime() != null ? realmGet$create_datetime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{update_datetime:");
        stringBuilder.append(realmGet$update_datetime() != null ? realmGet$update_datetime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{org_id:");
        stringBuilder.append(realmGet$org_id() != null ? realmGet$org_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{org_auth:");
        stringBuilder.append(realmGet$org_auth() != null ? realmGet$org_auth() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_project_blocked:");
        stringBuilder.append(realmGet$is_project_blocked() != null ? realmGet$is_project_blocked() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end_trial_flg:");
        stringBuilder.append(realmGet$end_trial_flg() != null ? realmGet$end_trial_flg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dropboxToken:");
        stringBuilder.append(realmGet$dropboxToken() != null ? realmGet$dropboxToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dropboxOrgToken:");
        stringBuilder.append(realmGet$dropboxOrgToken() != null ? realmGet$dropboxOrgToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dropboxOrgManageToken:");
        stringBuilder.append(realmGet$dropboxOrgManageToken() != null ? realmGet$dropboxOrgManageToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{team_ids:");
        stringBuilder.append(realmGet$team_ids() != null ? realmGet$team_ids() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pricingPlan:");
        stringBuilder.append(realmGet$pricingPlan() != null ? realmGet$pricingPlan() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{box_token:");
        stringBuilder.append(realmGet$box_token() != null ? realmGet$box_token() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{org_box_token:");
        stringBuilder.append(realmGet$org_box_token() != null ? realmGet$org_box_token() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{org_box_manage_token:");
        stringBuilder.append(realmGet$org_box_manage_token() != null ? realmGet$org_box_manage_token() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_option_water:");
        stringBuilder.append(realmGet$is_option_water() != null ? realmGet$is_option_water() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{force_logout_interval:");
        stringBuilder.append(realmGet$force_logout_interval() != null ? realmGet$force_logout_interval() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's Realm and row to the copy and insert helpers, which use it to detect
     * objects already managed.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm file path, table name and row index, matching the fields equals compares,
     * so two proxies of the same row hash alike. For example, with both names null and row 5, the
     * steps give 17*31 = 527, then 527*31 = 16337, then 16337*31 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits of the row index into the low ones; for an index below 2^32, the
        // term is just the index.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and refer to the same Realm path, table
     * name and row index; field values are not compared. A plain RLMUser never equals a proxy,
     * because getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RLMUserRealmProxy aRLMUser = (RLMUserRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRLMUser.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: the paths match when both are null or when they are equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRLMUser.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table but a different row index means a different object, even if every
        // field value is the same.
        if (proxyState.getRow$realm().getIndex() != aRLMUser.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
