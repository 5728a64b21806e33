/*
 * Maps the RLMUser model onto a 26-column Realm table and moves its values into and out of that
 * table. Each instance reads and writes one database row through the realmGet$ and realmSet$
 * accessors. Which row it uses comes from a ProxyState, and the column keys come from an
 * RLMUserColumnInfo; realm$injectObjectContext copies both from a thread-local context that the
 * factory methods set just before construction and clear just after. Objects can be imported from
 * JSON, copied or updated through an OsObjectBuilder, or bulk-written by insert and insertOrUpdate
 * through native table pointers. createDetachedCopy goes the other way and produces a plain
 * RLMUser. In the import and insert paths the nullable integer id column is the primary key, and
 * it decides whether an existing row is reused, a new row is created, or a duplicate is rejected.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.syravik.gs.photoruction_android.core.realm.common.RLMUser;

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
 * Each accessor here works on the row held in proxyState, not on a Java field. A value read
 * through this class is therefore the value currently in the database, and a value written appears
 * in the row immediately. The static methods do not need an instance and take the Realm and the
 * column info as parameters.
 */
public class com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxy extends RLMUser
    implements RealmObjectProxy, com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface {

    /**
     * Caches one column key per persisted property so accessors can address columns by key instead
     * of looking them up by name on every call. One instance is built per schema and shared by
     * every proxy of that schema; copies made through copy(boolean) keep their own key fields.
     */
    static final class RLMUserColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. Every lookup by id in this class goes through this key:
         * findFirstLong, findFirstNull, nativeFindFirstInt and nativeFindFirstNull.
         */
        long idColKey;
        long emailColKey;
        long passColKey;
        long user_firstNameColKey;
        long user_lastNameColKey;
        long user_firstName_kanaColKey;
        long user_lastName_kanaColKey;
        long company_idColKey;
        long company_nameColKey;
        long domainColKey;
        long create_datetimeColKey;
        long update_datetimeColKey;
        long org_idColKey;
        long org_authColKey;
        long is_project_blockedColKey;
        long end_trial_flgColKey;
        long dropboxTokenColKey;
        long dropboxOrgTokenColKey;
        long dropboxOrgManageTokenColKey;
        long team_idsColKey;
        long pricingPlanColKey;
        long box_tokenColKey;
        long org_box_tokenColKey;
        long org_box_manage_tokenColKey;
        long is_option_waterColKey;
        long force_logout_intervalColKey;

        /**
         * super(26) sizes the base mapping for exactly the 26 addColumnDetails calls below. Adding
         * or removing a persisted field means changing this count, the calls below, the copy
         * method and createExpectedObjectSchemaInfo together. Each call maps a Java field name to
         * a stored column name, which are the same string here, and returns the key that is kept
         * in the matching field.
         */
        RLMUserColumnInfo(OsSchemaInfo schemaInfo) {
            super(26);
            // The class name "RLMUser" must stay the same as the one used in
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper. Otherwise
            // this lookup would find a different object schema, or none at all.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RLMUser");
            this.idColKey = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.emailColKey = this.addColumnDetails("email", "email", objectSchemaInfo);
            this.passColKey = this.addColumnDetails("pass", "pass", objectSchemaInfo);
            this.user_firstNameColKey = this.addColumnDetails("user_firstName", "user_firstName", objectSchemaInfo);
            this.user_lastNameColKey = this.addColumnDetails("user_lastName", "user_lastName", objectSchemaInfo);
            this.user_firstName_kanaColKey = this.addColumnDetails("user_firstName_kana", "user_firstName_kana", objectSchemaInfo);
            this.user_lastName_kanaColKey = this.addColumnDetails("user_lastName_kana", "user_lastName_kana", objectSchemaInfo);
            this.company_idColKey = this.addColumnDetails("company_id", "company_id", objectSchemaInfo);
            this.company_nameColKey = this.addColumnDetails("company_name", "company_name", objectSchemaInfo);
            this.domainColKey = this.addColumnDetails("domain", "domain", objectSchemaInfo);
            this.create_datetimeColKey = this.addColumnDetails("create_datetime", "create_datetime", objectSchemaInfo);
            this.update_datetimeColKey = this.addColumnDetails("update_datetime", "update_datetime", objectSchemaInfo);
            this.org_idColKey = this.addColumnDetails("org_id", "org_id", objectSchemaInfo);
            this.org_authColKey = this.addColumnDetails("org_auth", "org_auth", objectSchemaInfo);
            this.is_project_blockedColKey = this.addColumnDetails("is_project_blocked", "is_project_blocked", objectSchemaInfo);
            this.end_trial_flgColKey = this.addColumnDetails("end_trial_flg", "end_trial_flg", objectSchemaInfo);
            this.dropboxTokenColKey = this.addColumnDetails("dropboxToken", "dropboxToken", objectSchemaInfo);
            this.dropboxOrgTokenColKey = this.addColumnDetails("dropboxOrgToken", "dropboxOrgToken", objectSchemaInfo);
            this.dropboxOrgManageTokenColKey = this.addColumnDetails("dropboxOrgManageToken", "dropboxOrgManageToken", objectSchemaInfo);
            this.team_idsColKey = this.addColumnDetails("team_ids", "team_ids", objectSchemaInfo);
            this.pricingPlanColKey = this.addColumnDetails("pricingPlan", "pricingPlan", objectSchemaInfo);
            this.box_tokenColKey = this.addColumnDetails("box_token", "box_token", objectSchemaInfo);
            this.org_box_tokenColKey = this.addColumnDetails("org_box_token", "org_box_token", objectSchemaInfo);
            this.org_box_manage_tokenColKey = this.addColumnDetails("org_box_manage_token", "org_box_manage_token", objectSchemaInfo);
            this.is_option_waterColKey = this.addColumnDetails("is_option_water", "is_option_water", objectSchemaInfo);
            this.force_logout_intervalColKey = this.addColumnDetails("force_logout_interval", "force_logout_interval", objectSchemaInfo);
        }

        /**
         * Used only by copy(boolean). The base constructor copies the state the base class knows
         * about. The key fields declared in this subclass are invisible to it, so copy(src, this)
         * fills them right after.
         */
        RLMUserColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RLMUserColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if a ColumnInfo of another model is passed in.
            // Every one of the 26 keys has to be assigned here: a key left out would keep the Java
            // default of 0 in a freshly constructed destination and would point accessors at the
            // wrong column.
            final RLMUserColumnInfo src = (RLMUserColumnInfo) rawSrc;
            final RLMUserColumnInfo dst = (RLMUserColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.emailColKey = src.emailColKey;
            dst.passColKey = src.passColKey;
            dst.user_firstNameColKey = src.user_firstNameColKey;
            dst.user_lastNameColKey = src.user_lastNameColKey;
            dst.user_firstName_kanaColKey = src.user_firstName_kanaColKey;
            dst.user_lastName_kanaColKey = src.user_lastName_kanaColKey;
            dst.company_idColKey = src.company_idColKey;
            dst.company_nameColKey = src.company_nameColKey;
            dst.domainColKey = src.domainColKey;
            dst.create_datetimeColKey = src.create_datetimeColKey;
            dst.update_datetimeColKey = src.update_datetimeColKey;
            dst.org_idColKey = src.org_idColKey;
            dst.org_authColKey = src.org_authColKey;
            dst.is_project_blockedColKey = src.is_project_blockedColKey;
            dst.end_trial_flgColKey = src.end_trial_flgColKey;
            dst.dropboxTokenColKey = src.dropboxTokenColKey;
            dst.dropboxOrgTokenColKey = src.dropboxOrgTokenColKey;
            dst.dropboxOrgManageTokenColKey = src.dropboxOrgManageTokenColKey;
            dst.team_idsColKey = src.team_idsColKey;
            dst.pricingPlanColKey = src.pricingPlanColKey;
            dst.box_tokenColKey = src.box_tokenColKey;
            dst.org_box_tokenColKey = src.org_box_tokenColKey;
            dst.org_box_manage_tokenColKey = src.org_box_manage_tokenColKey;
            dst.is_option_waterColKey = src.is_option_waterColKey;
            dst.force_logout_intervalColKey = src.force_logout_intervalColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * toString prints this instead of the real value for pass and the six token columns whenever
     * they are non-null. Its output then shows only whether those values are set, never their
     * contents.
     */
    private static final String MASKED_VALUE = "********";
    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * every caller shares the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs. Every accessor dereferences it, so an
     * accessor called before injection would throw NullPointerException.
     */
    private RLMUserColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the accept-default-value flag and the excluded fields for this
     * instance. Both the accessors and equals/hashCode read it.
     */
    private ProxyState<RLMUser> proxyState;

    /**
     * This body calls proxyState.setConstructionFinished(), so proxyState must already be set when
     * it runs. newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject set the
     * thread-local context right before each new, and realm$injectObjectContext fills the fields
     * from it. After this line, setters stop taking their under-construction branch and write
     * through the live row instead.
     */
    com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so it only holds what was set on the calling thread. The
        // factory methods in this class set it immediately before construction on that same
        // thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context's column info is cast to this model's type. If the context were set with
        // another model's column info, this cast would throw ClassCastException.
        this.columnInfo = (RLMUserColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copies the accept-default-value flag from the context. newProxyInstance and the update
        // lookups set it to false, so values the model assigns while being constructed are
        // discarded and the row keeps what is stored. createObjectInternal is called with true in
        // the JSON path.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Integer realmGet$id() {
        // checkIfValid throws if the Realm is closed or is used from a thread other than the one
        // that opened it. That happens before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        // The column is read as a long and narrowed to int. A stored value outside int range would
        // wrap; for example 2147483648 reads back as -2147483648.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * Once the object exists, the primary key can never change through this setter, even to the
     * same value. During construction the call is a no-op, which lets the model's constructor
     * assign a default id without effect.
     */
    public void realmSet$id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Validity is checked before the exception is thrown. A call on a closed Realm or from the
        // wrong thread therefore reports that problem rather than the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        // The exception is thrown for every non-construction call, whatever value is passed,
        // including null.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    public String realmGet$email() {
        // String columns are read directly. A null column comes back as null, so no separate
        // isNull test is made.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.emailColKey);
    }

    public void realmSet$email(String value) {
        // Every nullable setter below follows this same two-branch shape. The first branch handles
        // calls made while the model's constructor runs; the second handles ordinary writes on a
        // finished object.
        if (proxyState.isUnderConstruction()) {
            // When acceptDefaultValue is false, values assigned during construction are dropped
            // and the row keeps its stored value. This is what lets a proxy be built over an
            // existing row without the model's field initialisers overwriting it.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // While under construction, the write goes through the Table with the row's object
            // key. The trailing true marks it as a default-value write, unlike the ordinary path
            // below.
            final Row row$realm = proxyState.getRow$realm();
            // A null value is sent to setNull rather than to setString. This leaves the nullable
            // column holding a real null, which realmGet$email then returns as null.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.emailColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.emailColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        // Ordinary writes are checked for a closed Realm or wrong thread first. Writing a managed
        // row also needs an open write transaction on that Realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.emailColKey);
            return;
        }
        // Writes straight into the row, so any other proxy bound to the same row sees the new
        // value on its next read.
        proxyState.getRow$realm().setString(columnInfo.emailColKey, value);
    }

    public String realmGet$pass() {
        // Stored and returned as plain text. Only toString hides it, by printing MASKED_VALUE when
        // it is set.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.passColKey);
    }

    /**
     * Same shape as realmSet$email. A null value clears the column instead of leaving the old
     * value, and during construction the value is only written when acceptDefaultValue is true.
     */
    public void realmSet$pass(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.passColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.passColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.passColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.passColKey, value);
    }

    public String realmGet$user_firstName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.user_firstNameColKey);
    }

    /**
     * Each string setter from here to realmSet$org_box_manage_token differs from realmSet$email
     * only in the column key it uses. A new string field should copy this pattern with its own
     * key.
     */
    public void realmSet$user_firstName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.user_firstNameColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.user_firstNameColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_firstNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.user_firstNameColKey, value);
    }

    public String realmGet$user_lastName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.user_lastNameColKey);
    }

    public void realmSet$user_lastName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.user_lastNameColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.user_lastNameColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_lastNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.user_lastNameColKey, value);
    }

    public String realmGet$user_firstName_kana() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.user_firstName_kanaColKey);
    }

    public void realmSet$user_firstName_kana(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.user_firstName_kanaColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.user_firstName_kanaColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_firstName_kanaColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.user_firstName_kanaColKey, value);
    }

    public String realmGet$user_lastName_kana() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.user_lastName_kanaColKey);
    }

    public void realmSet$user_lastName_kana(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.user_lastName_kanaColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.user_lastName_kanaColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_lastName_kanaColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.user_lastName_kanaColKey, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$company_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.company_idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.company_idColKey);
    }

    /**
     * Integer setter: null goes to setNull, and any other value is unboxed and passed to setLong.
     * Company, organisation and interval integers all use this pattern.
     */
    public void realmSet$company_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.company_idColKey, row$realm.getObjectKey(), true);
                return;
            }
            // The Integer is unboxed and widened to long for storage. For example, 42 is stored as
            // 42L and read back by realmGet$company_id as 42.
            row$realm.getTable().setLong(columnInfo.company_idColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.company_idColKey);
            return;
        }
        // A non-null Integer is unboxed here. Null cannot reach this line because of the branch
        // just above, so unboxing cannot throw NullPointerException.
        proxyState.getRow$realm().setLong(columnInfo.company_idColKey, value);
    }

    public String realmGet$company_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.company_nameColKey);
    }

    public void realmSet$company_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.company_nameColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.company_nameColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.company_nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.company_nameColKey, value);
    }

    public String realmGet$domain() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.domainColKey);
    }

    public void realmSet$domain(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.domainColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.domainColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.domainColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.domainColKey, value);
    }

    public String realmGet$create_datetime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.create_datetimeColKey);
    }

    public void realmSet$create_datetime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.create_datetimeColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.create_datetimeColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.create_datetimeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.create_datetimeColKey, value);
    }

    public String realmGet$update_datetime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.update_datetimeColKey);
    }

    public void realmSet$update_datetime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.update_datetimeColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.update_datetimeColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.update_datetimeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.update_datetimeColKey, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$org_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.org_idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.org_idColKey);
    }

    /**
     * Same integer pattern as realmSet$company_id, writing the org_id column; the org_auth and
     * force_logout_interval setters follow it as well.
     */
    public void realmSet$org_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.org_idColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setLong(columnInfo.org_idColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.org_idColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.org_idColKey, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$org_auth() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.org_authColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.org_authColKey);
    }

    public void realmSet$org_auth(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.org_authColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setLong(columnInfo.org_authColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.org_authColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.org_authColKey, value);
    }

    /**
     * Although the name reads like a flag, the column is a string, and the value is returned
     * exactly as stored. No conversion to boolean is made here.
     */
    public String realmGet$is_project_blocked() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.is_project_blockedColKey);
    }

    public void realmSet$is_project_blocked(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.is_project_blockedColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.is_project_blockedColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.is_project_blockedColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.is_project_blockedColKey, value);
    }

    public String realmGet$end_trial_flg() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.end_trial_flgColKey);
    }

    public void realmSet$end_trial_flg(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.end_trial_flgColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.end_trial_flgColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.end_trial_flgColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.end_trial_flgColKey, value);
    }

    public String realmGet$dropboxToken() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dropboxTokenColKey);
    }

    public void realmSet$dropboxToken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.dropboxTokenColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.dropboxTokenColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dropboxTokenColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dropboxTokenColKey, value);
    }

    public String realmGet$dropboxOrgToken() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dropboxOrgTokenColKey);
    }

    public void realmSet$dropboxOrgToken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.dropboxOrgTokenColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.dropboxOrgTokenColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dropboxOrgTokenColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dropboxOrgTokenColKey, value);
    }

    public String realmGet$dropboxOrgManageToken() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dropboxOrgManageTokenColKey);
    }

    public void realmSet$dropboxOrgManageToken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.dropboxOrgManageTokenColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.dropboxOrgManageTokenColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dropboxOrgManageTokenColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dropboxOrgManageTokenColKey, value);
    }

    public String realmGet$team_ids() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.team_idsColKey);
    }

    public void realmSet$team_ids(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.team_idsColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.team_idsColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.team_idsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.team_idsColKey, value);
    }

    public String realmGet$pricingPlan() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.pricingPlanColKey);
    }

    public void realmSet$pricingPlan(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.pricingPlanColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.pricingPlanColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pricingPlanColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pricingPlanColKey, value);
    }

    public String realmGet$box_token() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.box_tokenColKey);
    }

    public void realmSet$box_token(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.box_tokenColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.box_tokenColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.box_tokenColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.box_tokenColKey, value);
    }

    public String realmGet$org_box_token() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.org_box_tokenColKey);
    }

    public void realmSet$org_box_token(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.org_box_tokenColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.org_box_tokenColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.org_box_tokenColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.org_box_tokenColKey, value);
    }

    public String realmGet$org_box_manage_token() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.org_box_manage_tokenColKey);
    }

    public void realmSet$org_box_manage_token(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.org_box_manage_tokenColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.org_box_manage_tokenColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.org_box_manage_tokenColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.org_box_manage_tokenColKey, value);
    }

    public Boolean realmGet$is_option_water() {
        // Three possible results: null when the column is null, otherwise true or false from
        // getBoolean.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.is_option_waterColKey)) {
            return null;
        }
        // The Boolean result of getBoolean is boxed on return, so callers receive an object even
        // though the column holds a primitive value.
        return proxyState.getRow$realm().getBoolean(columnInfo.is_option_waterColKey);
    }

    /**
     * Boolean counterpart of the integer setters. Null clears the column, and any other value is
     * unboxed for setBoolean.
     */
    public void realmSet$is_option_water(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.is_option_waterColKey, row$realm.getObjectKey(), true);
                return;
            }
            // The Boolean is unboxed for setBoolean. The null branch just above guarantees it is
            // non-null here.
            row$realm.getTable().setBoolean(columnInfo.is_option_waterColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.is_option_waterColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.is_option_waterColKey, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$force_logout_interval() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.force_logout_intervalColKey)) {
            return null;
        }
        // Nullable interval read. The stored long is narrowed to int on return, and a null column
        // returns null.
        return (int) proxyState.getRow$realm().getLong(columnInfo.force_logout_intervalColKey);
    }

    /**
     * Last setter; it follows the integer pattern exactly. toString prints it unmasked.
     */
    public void realmSet$force_logout_interval(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.force_logout_intervalColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setLong(columnInfo.force_logout_intervalColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.force_logout_intervalColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.force_logout_intervalColKey, value);
    }

    /**
     * Describes the table this class expects. The builder is given 26 persisted and 0 computed
     * properties, and that number must equal the addPersistedProperty calls below. The boolean
     * flags of each call are primary key, indexed and required. No property is marked required, so
     * every column is nullable, which matches the boxed Integer and Boolean accessor types.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "RLMUser", false, 26, 0);
        // id is the only property with the primary-key flag set. It is also nullable, which is why
        // every lookup by id in this class has a separate findFirstNull branch for a null key.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "pass", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "user_firstName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "user_lastName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "user_firstName_kana", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "user_lastName_kana", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "company_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "company_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "domain", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "create_datetime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "update_datetime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "org_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "org_auth", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "is_project_blocked", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "end_trial_flg", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "dropboxToken", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "dropboxOrgToken", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "dropboxOrgManageToken", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "team_ids", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "pricingPlan", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "box_token", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "org_box_token", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "org_box_manage_token", RealmFieldType.STRING, false, false, false);
        // The only boolean column. Like the others it is nullable, so it can hold null as well as
        // true or false.
        builder.addPersistedProperty(NO_ALIAS, "is_option_water", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "force_logout_interval", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built at class load; it is not rebuilt per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info from a live schema, looking up each key by name as in the
     * RLMUserColumnInfo constructor.
     */
    public static RLMUserColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RLMUserColumnInfo(schemaInfo);
    }

    /**
     * The same name used for the schema lookups and the builder above; keep them identical.
     */
    public static String getSimpleClassName() {
        return "RLMUser";
    }

    /**
     * Exposes the stored class name as a constant; it matches getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RLMUser";
    }

    /**
     * Imports one JSON object into a managed RLMUser. With update true, it first looks for a row
     * with the JSON id and reuses it. Otherwise, or when no such row exists, it creates a new
     * object with that id. Then it copies every property present in the JSON. Keys that are absent
     * leave the column unchanged, and keys holding JSON null set the column to null.
     */
    public static RLMUser createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The exclude list is always empty here, so createObjectInternal excludes no field.
        final List<String> excludeFields = Collections.<String> emptyList();
        RLMUser obj = null;
        if (update) {
            Table table = realm.getTable(RLMUser.class);
            // The primary-key column key is taken from the schema's column info for RLMUser rather
            // than passed in, so it matches the Realm being written.
            long pkColumnKey = ((RLMUserColumnInfo) realm.getSchema().getColumnInfo(RLMUser.class)).idColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing. So with update true and no
            // "id" key, the lookup searches for a row whose id is null; if one exists it is
            // updated, otherwise the creation branch below throws for the missing key.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            // Only a real match leads to building a proxy over the existing row. NO_MATCH leaves
            // obj null and sends control to the creation branch.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false so the model's initialisers cannot overwrite the
                    // stored row while the proxy is constructed. The finally block clears the
                    // thread-local context even if construction throws, so it never leaks into a
                    // later construction on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RLMUser.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, or when no matching row was found. A new object is created
        // only here.
        if (obj == null) {
            if (json.has("id")) {
                // A JSON null id creates an object with a null primary key. A second import of the
                // same kind with update false would then collide with that existing null key.
                if (json.isNull("id")) {
                    obj = (io.realm.com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxy) realm.createObjectInternal(RLMUser.class, null, true, excludeFields);
                } else {
                    // getInt converts the JSON value to int. The earlier lookup used getLong, so
                    // an id outside int range could be found by the lookup but not created here
                    // with the same value.
                    obj = (io.realm.com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxy) realm.createObjectInternal(RLMUser.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // Without an "id" key no object can be created, because the primary key is set at
                // creation and cannot be changed later by realmSet$id.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // From here on obj is a finished proxy, so each setter writes the row directly through its
        // ordinary branch. This needs an open write transaction.
        final com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface objProxy = (com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) obj;
        // Each property uses the same three-way check: key absent means the column is untouched,
        // JSON null means setNull, any other value is converted and stored. For example,
        // {"id":5,"email":null} clears email but keeps pass as it was.
        if (json.has("email")) {
            if (json.isNull("email")) {
                objProxy.realmSet$email(null);
            } else {
                // Android's JSONObject.getString converts non-string values to text. A JSON number
                // 12 would therefore be stored in email as "12".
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
        if (json.has("company_id")) {
            if (json.isNull("company_id")) {
                objProxy.realmSet$company_id(null);
            } else {
                // getInt converts numbers and numeric strings. A double such as 3.9 would be
                // truncated to 3 before storage.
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
        if (json.has("is_option_water")) {
            if (json.isNull("is_option_water")) {
                objProxy.realmSet$is_option_water(null);
            } else {
                // getBoolean accepts JSON true or false, and also the strings "true" and "false";
                // other values throw JSONException.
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
        // Returns the managed object, either the reused row or the newly created one. Keys in the
        // JSON that match no property are ignored.
        return obj;
    }

    /**
     * Streams one JSON object into a plain, unmanaged RLMUser, then hands it to
     * copyToRealmOrUpdate. An existing row with the same id is therefore overwritten, not
     * rejected. The reader must be positioned just before the object's opening brace.
     */
    @SuppressWarnings("cast")
    public static RLMUser createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // This is a plain model instance, not a proxy, so the setters below store values in the
        // object itself rather than in any row.
        RLMUser obj = new RLMUser();
        final com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface objProxy = (com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) obj;
        // Tracks whether "id" was seen at all. A JSON null id still counts, so {"id":null} passes
        // the check and is saved with a null key.
        boolean hasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek is tested before reading, because nextInt and nextString cannot consume a
                // JSON null. Null tokens are consumed with skipValue so the reader moves on to the
                // next name.
                if (reader.peek() != JsonToken.NULL) {
                    // JsonReader.nextInt throws NumberFormatException when the value cannot be
                    // represented exactly as an int, for example 1.5.
                    objProxy.realmSet$id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                hasPrimaryKey = true;
            } else if (name.equals("email")) {
                if (reader.peek() != JsonToken.NULL) {
                    // If a name appears twice in the object, each occurrence calls the setter
                    // again, so the last value wins.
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
                    // nextBoolean accepts only JSON true or false tokens. A quoted "true" would
                    // throw IllegalStateException here.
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
                // Unknown names are skipped along with their whole value, nested objects or arrays
                // included, so extra fields in the input do no harm.
                reader.skipValue();
            }
        }
        // The closing brace is consumed before the primary-key check, so the reader is left after
        // the object even when the check below throws.
        reader.endObject();
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealmOrUpdate makes the plain object managed: it updates a row with the same id,
        // or creates a new one, and returns the managed proxy.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is set just before construction so
     * realm$injectObjectContext can pick it up, and cleared right after so a later construction on
     * this thread cannot reuse it.
     */
    static com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RLMUser.class), false, Collections.<String> emptyList());
        io.realm.com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxy obj = new io.realm.com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed RLMUser for object. A live proxy from the same Realm file is returned as
     * it is. A live proxy from another thread is rejected. Anything else is copied, or, when
     * update is true and a row with the same id exists, written over that row.
     */
    public static RLMUser copyOrUpdate(Realm realm, RLMUserColumnInfo columnInfo, RLMUser object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block and are always copied, even when they come from the same
        // file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live managed object may only be used on its own thread, so copying across
                // threads throws instead of reading the source row.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file means the object is already managed here, so no write takes place.
                // Objects from a different file continue on and are copied into this Realm.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache records objects already handled in this call, so an object reached twice maps
        // to the same managed result instead of making two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RLMUser) cachedRealmObject;
        }

        RLMUser realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RLMUser.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // The key is held as Object so null can be tested. A null id looks for a row whose key
            // is null, and a non-null id is unboxed for findFirstLong.
            Object primaryKeyValue =  ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$id());
            }
            // Without a matching row there is nothing to update, so the method falls back to copy,
            // which creates the row.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxy();
                    // The new proxy is cached before update runs, so later lookups of the same
                    // source object find it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update true with an id matching row 7 calls update, which overwrites row 7's
        // columns. With no match, or with update false, copy creates a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding every field of newObject and returns a managed proxy over it. An
     * object already in the cache is returned without creating a row.
     */
    public static RLMUser copy(Realm realm, RLMUserColumnInfo columnInfo, RLMUser newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RLMUser) cachedRealmObject;
        }

        com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface realmObjectSource = (com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) newObject;

        Table table = realm.getTable(RLMUser.class);
        // The builder gathers all values first and creates the row in one step. The flags are
        // passed through so they shape how the row is written.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.emailColKey, realmObjectSource.realmGet$email());
        builder.addString(columnInfo.passColKey, realmObjectSource.realmGet$pass());
        builder.addString(columnInfo.user_firstNameColKey, realmObjectSource.realmGet$user_firstName());
        builder.addString(columnInfo.user_lastNameColKey, realmObjectSource.realmGet$user_lastName());
        builder.addString(columnInfo.user_firstName_kanaColKey, realmObjectSource.realmGet$user_firstName_kana());
        builder.addString(columnInfo.user_lastName_kanaColKey, realmObjectSource.realmGet$user_lastName_kana());
        builder.addInteger(columnInfo.company_idColKey, realmObjectSource.realmGet$company_id());
        builder.addString(columnInfo.company_nameColKey, realmObjectSource.realmGet$company_name());
        builder.addString(columnInfo.domainColKey, realmObjectSource.realmGet$domain());
        builder.addString(columnInfo.create_datetimeColKey, realmObjectSource.realmGet$create_datetime());
        builder.addString(columnInfo.update_datetimeColKey, realmObjectSource.realmGet$update_datetime());
        builder.addInteger(columnInfo.org_idColKey, realmObjectSource.realmGet$org_id());
        builder.addInteger(columnInfo.org_authColKey, realmObjectSource.realmGet$org_auth());
        builder.addString(columnInfo.is_project_blockedColKey, realmObjectSource.realmGet$is_project_blocked());
        builder.addString(columnInfo.end_trial_flgColKey, realmObjectSource.realmGet$end_trial_flg());
        builder.addString(columnInfo.dropboxTokenColKey, realmObjectSource.realmGet$dropboxToken());
        builder.addString(columnInfo.dropboxOrgTokenColKey, realmObjectSource.realmGet$dropboxOrgToken());
        builder.addString(columnInfo.dropboxOrgManageTokenColKey, realmObjectSource.realmGet$dropboxOrgManageToken());
        builder.addString(columnInfo.team_idsColKey, realmObjectSource.realmGet$team_ids());
        builder.addString(columnInfo.pricingPlanColKey, realmObjectSource.realmGet$pricingPlan());
        builder.addString(columnInfo.box_tokenColKey, realmObjectSource.realmGet$box_token());
        builder.addString(columnInfo.org_box_tokenColKey, realmObjectSource.realmGet$org_box_token());
        builder.addString(columnInfo.org_box_manage_tokenColKey, realmObjectSource.realmGet$org_box_manage_token());
        builder.addBoolean(columnInfo.is_option_waterColKey, realmObjectSource.realmGet$is_option_water());
        // All 26 columns are added, nulls included, so the new row matches the source completely.
        builder.addInteger(columnInfo.force_logout_intervalColKey, realmObjectSource.realmGet$force_logout_interval());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Binds a proxy to the new row with default values ignored, then caches it under the
        // source object. Repeated copies of the same object within one call return this proxy.
        com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object to the table and returns its object key. It never overwrites: a row with
     * the same id causes a duplicate-primary-key exception. A live object already in this file is
     * not rewritten; its existing key is returned instead.
     */
    public static long insert(Realm realm, RLMUser object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        // The native table pointer is read once and used by every write below, avoiding a
        // per-column lookup.
        Table table = realm.getTable(RLMUser.class);
        long tableNativePtr = table.getNativePtr();
        RLMUserColumnInfo columnInfo = (RLMUserColumnInfo) realm.getSchema().getColumnInfo(RLMUser.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        // A null id looks up a row with a null key, and any other id looks up an integer match.
        Object primaryKeyValue =  ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$id());
        }
        // Only a missing key creates a row, and the primary key is set at creation. Any match goes
        // to the duplicate exception.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is cached under the source object before its columns are filled.
        cache.put(object, rowIndex);
        String realmGet$email = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$email();
        // Null values are skipped, leaving whatever the newly created row already holds. The
        // trailing false marks an ordinary write, not a default value.
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
        }
        String realmGet$pass = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$pass();
        if (realmGet$pass != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passColKey, rowIndex, realmGet$pass, false);
        }
        String realmGet$user_firstName = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$user_firstName();
        if (realmGet$user_firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_firstNameColKey, rowIndex, realmGet$user_firstName, false);
        }
        String realmGet$user_lastName = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$user_lastName();
        if (realmGet$user_lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_lastNameColKey, rowIndex, realmGet$user_lastName, false);
        }
        String realmGet$user_firstName_kana = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$user_firstName_kana();
        if (realmGet$user_firstName_kana != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_firstName_kanaColKey, rowIndex, realmGet$user_firstName_kana, false);
        }
        String realmGet$user_lastName_kana = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$user_lastName_kana();
        if (realmGet$user_lastName_kana != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_lastName_kanaColKey, rowIndex, realmGet$user_lastName_kana, false);
        }
        Integer realmGet$company_id = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$company_id();
        if (realmGet$company_id != null) {
            // The Integer is unboxed into nativeSetLong. Null cannot reach this call because of
            // the check above.
            Table.nativeSetLong(tableNativePtr, columnInfo.company_idColKey, rowIndex, realmGet$company_id, false);
        }
        String realmGet$company_name = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$company_name();
        if (realmGet$company_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.company_nameColKey, rowIndex, realmGet$company_name, false);
        }
        String realmGet$domain = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$domain();
        if (realmGet$domain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainColKey, rowIndex, realmGet$domain, false);
        }
        String realmGet$create_datetime = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$create_datetime();
        if (realmGet$create_datetime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.create_datetimeColKey, rowIndex, realmGet$create_datetime, false);
        }
        String realmGet$update_datetime = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$update_datetime();
        if (realmGet$update_datetime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.update_datetimeColKey, rowIndex, realmGet$update_datetime, false);
        }
        Integer realmGet$org_id = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$org_id();
        if (realmGet$org_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.org_idColKey, rowIndex, realmGet$org_id, false);
        }
        Integer realmGet$org_auth = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$org_auth();
        if (realmGet$org_auth != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.org_authColKey, rowIndex, realmGet$org_auth, false);
        }
        String realmGet$is_project_blocked = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$is_project_blocked();
        if (realmGet$is_project_blocked != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_project_blockedColKey, rowIndex, realmGet$is_project_blocked, false);
        }
        String realmGet$end_trial_flg = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$end_trial_flg();
        if (realmGet$end_trial_flg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.end_trial_flgColKey, rowIndex, realmGet$end_trial_flg, false);
        }
        String realmGet$dropboxToken = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$dropboxToken();
        if (realmGet$dropboxToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dropboxTokenColKey, rowIndex, realmGet$dropboxToken, false);
        }
        String realmGet$dropboxOrgToken = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$dropboxOrgToken();
        if (realmGet$dropboxOrgToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dropboxOrgTokenColKey, rowIndex, realmGet$dropboxOrgToken, false);
        }
        String realmGet$dropboxOrgManageToken = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$dropboxOrgManageToken();
        if (realmGet$dropboxOrgManageToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dropboxOrgManageTokenColKey, rowIndex, realmGet$dropboxOrgManageToken, false);
        }
        String realmGet$team_ids = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$team_ids();
        if (realmGet$team_ids != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.team_idsColKey, rowIndex, realmGet$team_ids, false);
        }
        String realmGet$pricingPlan = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$pricingPlan();
        if (realmGet$pricingPlan != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pricingPlanColKey, rowIndex, realmGet$pricingPlan, false);
        }
        String realmGet$box_token = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$box_token();
        if (realmGet$box_token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.box_tokenColKey, rowIndex, realmGet$box_token, false);
        }
        String realmGet$org_box_token = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$org_box_token();
        if (realmGet$org_box_token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.org_box_tokenColKey, rowIndex, realmGet$org_box_token, false);
        }
        String realmGet$org_box_manage_token = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$org_box_manage_token();
        if (realmGet$org_box_manage_token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.org_box_manage_tokenColKey, rowIndex, realmGet$org_box_manage_token, false);
        }
        Boolean realmGet$is_option_water = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$is_option_water();
        if (realmGet$is_option_water != null) {
            // The Boolean is unboxed for nativeSetBoolean, guarded by the same null check.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_option_waterColKey, rowIndex, realmGet$is_option_water, false);
        }
        Integer realmGet$force_logout_interval = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$force_logout_interval();
        if (realmGet$force_logout_interval != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.force_logout_intervalColKey, rowIndex, realmGet$force_logout_interval, false);
        }
        // Despite its name, rowIndex holds the object key returned by the lookup or by
        // createRowWithPrimaryKey.
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, pointer and column info are fetched once for the whole
     * iterator. Each object then goes through the same rules as single insert, so a duplicate id
     * still throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RLMUser.class);
        long tableNativePtr = table.getNativePtr();
        RLMUserColumnInfo columnInfo = (RLMUserColumnInfo) realm.getSchema().getColumnInfo(RLMUser.class);
        long pkColumnKey = columnInfo.idColKey;
        RLMUser object = null;
        while (objects.hasNext()) {
            // Every element must be an RLMUser; any other model type throws ClassCastException
            // here.
            object = (RLMUser) objects.next();
            // An object already cached, either from earlier in this iterator or from a caller's
            // earlier pass, is skipped. Listing the same instance twice writes one row.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A live object already in this file is recorded with its existing key, and no
                    // columns are written for it.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue =  ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$id());
            } else {
                // Two distinct objects in the same iterator with equal ids end here on the second
                // one, because the first already created the row.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$email = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
            }
            String realmGet$pass = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$pass();
            if (realmGet$pass != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passColKey, rowIndex, realmGet$pass, false);
            }
            String realmGet$user_firstName = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$user_firstName();
            if (realmGet$user_firstName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_firstNameColKey, rowIndex, realmGet$user_firstName, false);
            }
            String realmGet$user_lastName = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$user_lastName();
            if (realmGet$user_lastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_lastNameColKey, rowIndex, realmGet$user_lastName, false);
            }
            String realmGet$user_firstName_kana = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$user_firstName_kana();
            if (realmGet$user_firstName_kana != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_firstName_kanaColKey, rowIndex, realmGet$user_firstName_kana, false);
            }
            String realmGet$user_lastName_kana = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$user_lastName_kana();
            if (realmGet$user_lastName_kana != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_lastName_kanaColKey, rowIndex, realmGet$user_lastName_kana, false);
            }
            Integer realmGet$company_id = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$company_id();
            if (realmGet$company_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.company_idColKey, rowIndex, realmGet$company_id, false);
            }
            String realmGet$company_name = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$company_name();
            if (realmGet$company_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.company_nameColKey, rowIndex, realmGet$company_name, false);
            }
            String realmGet$domain = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$domain();
            if (realmGet$domain != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.domainColKey, rowIndex, realmGet$domain, false);
            }
            String realmGet$create_datetime = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$create_datetime();
            if (realmGet$create_datetime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.create_datetimeColKey, rowIndex, realmGet$create_datetime, false);
            }
            String realmGet$update_datetime = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$update_datetime();
            if (realmGet$update_datetime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.update_datetimeColKey, rowIndex, realmGet$update_datetime, false);
            }
            Integer realmGet$org_id = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$org_id();
            if (realmGet$org_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.org_idColKey, rowIndex, realmGet$org_id, false);
            }
            Integer realmGet$org_auth = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$org_auth();
            if (realmGet$org_auth != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.org_authColKey, rowIndex, realmGet$org_auth, false);
            }
            String realmGet$is_project_blocked = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$is_project_blocked();
            if (realmGet$is_project_blocked != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.is_project_blockedColKey, rowIndex, realmGet$is_project_blocked, false);
            }
            String realmGet$end_trial_flg = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$end_trial_flg();
            if (realmGet$end_trial_flg != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.end_trial_flgColKey, rowIndex, realmGet$end_trial_flg, false);
            }
            String realmGet$dropboxToken = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$dropboxToken();
            if (realmGet$dropboxToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dropboxTokenColKey, rowIndex, realmGet$dropboxToken, false);
            }
            String realmGet$dropboxOrgToken = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$dropboxOrgToken();
            if (realmGet$dropboxOrgToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dropboxOrgTokenColKey, rowIndex, realmGet$dropboxOrgToken, false);
            }
            String realmGet$dropboxOrgManageToken = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$dropboxOrgManageToken();
            if (realmGet$dropboxOrgManageToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dropboxOrgManageTokenColKey, rowIndex, realmGet$dropboxOrgManageToken, false);
            }
            String realmGet$team_ids = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$team_ids();
            if (realmGet$team_ids != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.team_idsColKey, rowIndex, realmGet$team_ids, false);
            }
            String realmGet$pricingPlan = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$pricingPlan();
            if (realmGet$pricingPlan != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pricingPlanColKey, rowIndex, realmGet$pricingPlan, false);
            }
            String realmGet$box_token = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$box_token();
            if (realmGet$box_token != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.box_tokenColKey, rowIndex, realmGet$box_token, false);
            }
            String realmGet$org_box_token = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$org_box_token();
            if (realmGet$org_box_token != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.org_box_tokenColKey, rowIndex, realmGet$org_box_token, false);
            }
            String realmGet$org_box_manage_token = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$org_box_manage_token();
            if (realmGet$org_box_manage_token != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.org_box_manage_tokenColKey, rowIndex, realmGet$org_box_manage_token, false);
            }
            Boolean realmGet$is_option_water = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$is_option_water();
            if (realmGet$is_option_water != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_option_waterColKey, rowIndex, realmGet$is_option_water, false);
            }
            Integer realmGet$force_logout_interval = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$force_logout_interval();
            if (realmGet$force_logout_interval != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.force_logout_intervalColKey, rowIndex, realmGet$force_logout_interval, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused rather than rejected. Null
     * values are written as nulls, so the row ends up matching the object field by field.
     */
    public static long insertOrUpdate(Realm realm, RLMUser object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RLMUser.class);
        long tableNativePtr = table.getNativePtr();
        RLMUserColumnInfo columnInfo = (RLMUserColumnInfo) realm.getSchema().getColumnInfo(RLMUser.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue =  ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$id());
        }
        // Unlike insert, a match is not an error. The found row's key is kept and its columns are
        // overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$email = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
        } else {
            // This else branch is what separates insertOrUpdate from insert. Example: stored email
            // "a@x" and object email null leave the row with a null email afterwards.
            Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, rowIndex, false);
        }
        String realmGet$pass = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$pass();
        if (realmGet$pass != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passColKey, rowIndex, realmGet$pass, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.passColKey, rowIndex, false);
        }
        String realmGet$user_firstName = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$user_firstName();
        if (realmGet$user_firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_firstNameColKey, rowIndex, realmGet$user_firstName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_firstNameColKey, rowIndex, false);
        }
        String realmGet$user_lastName = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$user_lastName();
        if (realmGet$user_lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_lastNameColKey, rowIndex, realmGet$user_lastName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_lastNameColKey, rowIndex, false);
        }
        String realmGet$user_firstName_kana = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$user_firstName_kana();
        if (realmGet$user_firstName_kana != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_firstName_kanaColKey, rowIndex, realmGet$user_firstName_kana, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_firstName_kanaColKey, rowIndex, false);
        }
        String realmGet$user_lastName_kana = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$user_lastName_kana();
        if (realmGet$user_lastName_kana != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_lastName_kanaColKey, rowIndex, realmGet$user_lastName_kana, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_lastName_kanaColKey, rowIndex, false);
        }
        Integer realmGet$company_id = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$company_id();
        if (realmGet$company_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.company_idColKey, rowIndex, realmGet$company_id, false);
        } else {
            // Clears the integer column when the object has no company_id, instead of keeping an
            // older value.
            Table.nativeSetNull(tableNativePtr, columnInfo.company_idColKey, rowIndex, false);
        }
        String realmGet$company_name = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$company_name();
        if (realmGet$company_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.company_nameColKey, rowIndex, realmGet$company_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.company_nameColKey, rowIndex, false);
        }
        String realmGet$domain = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$domain();
        if (realmGet$domain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainColKey, rowIndex, realmGet$domain, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.domainColKey, rowIndex, false);
        }
        String realmGet$create_datetime = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$create_datetime();
        if (realmGet$create_datetime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.create_datetimeColKey, rowIndex, realmGet$create_datetime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.create_datetimeColKey, rowIndex, false);
        }
        String realmGet$update_datetime = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$update_datetime();
        if (realmGet$update_datetime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.update_datetimeColKey, rowIndex, realmGet$update_datetime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.update_datetimeColKey, rowIndex, false);
        }
        Integer realmGet$org_id = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$org_id();
        if (realmGet$org_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.org_idColKey, rowIndex, realmGet$org_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.org_idColKey, rowIndex, false);
        }
        Integer realmGet$org_auth = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$org_auth();
        if (realmGet$org_auth != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.org_authColKey, rowIndex, realmGet$org_auth, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.org_authColKey, rowIndex, false);
        }
        String realmGet$is_project_blocked = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$is_project_blocked();
        if (realmGet$is_project_blocked != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_project_blockedColKey, rowIndex, realmGet$is_project_blocked, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.is_project_blockedColKey, rowIndex, false);
        }
        String realmGet$end_trial_flg = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$end_trial_flg();
        if (realmGet$end_trial_flg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.end_trial_flgColKey, rowIndex, realmGet$end_trial_flg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.end_trial_flgColKey, rowIndex, false);
        }
        String realmGet$dropboxToken = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$dropboxToken();
        if (realmGet$dropboxToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dropboxTokenColKey, rowIndex, realmGet$dropboxToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dropboxTokenColKey, rowIndex, false);
        }
        String realmGet$dropboxOrgToken = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$dropboxOrgToken();
        if (realmGet$dropboxOrgToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dropboxOrgTokenColKey, rowIndex, realmGet$dropboxOrgToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dropboxOrgTokenColKey, rowIndex, false);
        }
        String realmGet$dropboxOrgManageToken = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$dropboxOrgManageToken();
        if (realmGet$dropboxOrgManageToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dropboxOrgManageTokenColKey, rowIndex, realmGet$dropboxOrgManageToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dropboxOrgManageTokenColKey, rowIndex, false);
        }
        String realmGet$team_ids = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$team_ids();
        if (realmGet$team_ids != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.team_idsColKey, rowIndex, realmGet$team_ids, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.team_idsColKey, rowIndex, false);
        }
        String realmGet$pricingPlan = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$pricingPlan();
        if (realmGet$pricingPlan != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pricingPlanColKey, rowIndex, realmGet$pricingPlan, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pricingPlanColKey, rowIndex, false);
        }
        String realmGet$box_token = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$box_token();
        if (realmGet$box_token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.box_tokenColKey, rowIndex, realmGet$box_token, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.box_tokenColKey, rowIndex, false);
        }
        String realmGet$org_box_token = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$org_box_token();
        if (realmGet$org_box_token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.org_box_tokenColKey, rowIndex, realmGet$org_box_token, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.org_box_tokenColKey, rowIndex, false);
        }
        String realmGet$org_box_manage_token = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$org_box_manage_token();
        if (realmGet$org_box_manage_token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.org_box_manage_tokenColKey, rowIndex, realmGet$org_box_manage_token, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.org_box_manage_tokenColKey, rowIndex, false);
        }
        Boolean realmGet$is_option_water = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$is_option_water();
        if (realmGet$is_option_water != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_option_waterColKey, rowIndex, realmGet$is_option_water, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.is_option_waterColKey, rowIndex, false);
        }
        Integer realmGet$force_logout_interval = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$force_logout_interval();
        if (realmGet$force_logout_interval != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.force_logout_intervalColKey, rowIndex, realmGet$force_logout_interval, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.force_logout_intervalColKey, rowIndex, false);
        }
        // Returns the key of the row that was written, whether it was newly created or reused.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Each object either creates a row or overwrites the row with its
     * id, and null fields clear their columns.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RLMUser.class);
        long tableNativePtr = table.getNativePtr();
        RLMUserColumnInfo columnInfo = (RLMUserColumnInfo) realm.getSchema().getColumnInfo(RLMUser.class);
        long pkColumnKey = columnInfo.idColKey;
        RLMUser object = null;
        while (objects.hasNext()) {
            object = (RLMUser) objects.next();
            // The same cache skip as in bulk insert: an object already handled is not written
            // twice.
            if (cache.containsKey(object)) {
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
            Object primaryKeyValue =  ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$id());
            }
            // With two objects sharing an id, the second overwrites the row written by the first
            // instead of throwing.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$email = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
            } else {
                // Each column is set to a value or to null, so nothing from an earlier version of
                // the row survives.
                Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, rowIndex, false);
            }
            String realmGet$pass = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$pass();
            if (realmGet$pass != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passColKey, rowIndex, realmGet$pass, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.passColKey, rowIndex, false);
            }
            String realmGet$user_firstName = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$user_firstName();
            if (realmGet$user_firstName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_firstNameColKey, rowIndex, realmGet$user_firstName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.user_firstNameColKey, rowIndex, false);
            }
            String realmGet$user_lastName = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$user_lastName();
            if (realmGet$user_lastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_lastNameColKey, rowIndex, realmGet$user_lastName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.user_lastNameColKey, rowIndex, false);
            }
            String realmGet$user_firstName_kana = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$user_firstName_kana();
            if (realmGet$user_firstName_kana != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_firstName_kanaColKey, rowIndex, realmGet$user_firstName_kana, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.user_firstName_kanaColKey, rowIndex, false);
            }
            String realmGet$user_lastName_kana = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$user_lastName_kana();
            if (realmGet$user_lastName_kana != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_lastName_kanaColKey, rowIndex, realmGet$user_lastName_kana, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.user_lastName_kanaColKey, rowIndex, false);
            }
            Integer realmGet$company_id = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$company_id();
            if (realmGet$company_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.company_idColKey, rowIndex, realmGet$company_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.company_idColKey, rowIndex, false);
            }
            String realmGet$company_name = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$company_name();
            if (realmGet$company_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.company_nameColKey, rowIndex, realmGet$company_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.company_nameColKey, rowIndex, false);
            }
            String realmGet$domain = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$domain();
            if (realmGet$domain != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.domainColKey, rowIndex, realmGet$domain, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.domainColKey, rowIndex, false);
            }
            String realmGet$create_datetime = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$create_datetime();
            if (realmGet$create_datetime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.create_datetimeColKey, rowIndex, realmGet$create_datetime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.create_datetimeColKey, rowIndex, false);
            }
            String realmGet$update_datetime = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$update_datetime();
            if (realmGet$update_datetime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.update_datetimeColKey, rowIndex, realmGet$update_datetime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.update_datetimeColKey, rowIndex, false);
            }
            Integer realmGet$org_id = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$org_id();
            if (realmGet$org_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.org_idColKey, rowIndex, realmGet$org_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.org_idColKey, rowIndex, false);
            }
            Integer realmGet$org_auth = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$org_auth();
            if (realmGet$org_auth != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.org_authColKey, rowIndex, realmGet$org_auth, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.org_authColKey, rowIndex, false);
            }
            String realmGet$is_project_blocked = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$is_project_blocked();
            if (realmGet$is_project_blocked != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.is_project_blockedColKey, rowIndex, realmGet$is_project_blocked, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.is_project_blockedColKey, rowIndex, false);
            }
            String realmGet$end_trial_flg = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$end_trial_flg();
            if (realmGet$end_trial_flg != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.end_trial_flgColKey, rowIndex, realmGet$end_trial_flg, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.end_trial_flgColKey, rowIndex, false);
            }
            String realmGet$dropboxToken = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$dropboxToken();
            if (realmGet$dropboxToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dropboxTokenColKey, rowIndex, realmGet$dropboxToken, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dropboxTokenColKey, rowIndex, false);
            }
            String realmGet$dropboxOrgToken = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$dropboxOrgToken();
            if (realmGet$dropboxOrgToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dropboxOrgTokenColKey, rowIndex, realmGet$dropboxOrgToken, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dropboxOrgTokenColKey, rowIndex, false);
            }
            String realmGet$dropboxOrgManageToken = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$dropboxOrgManageToken();
            if (realmGet$dropboxOrgManageToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dropboxOrgManageTokenColKey, rowIndex, realmGet$dropboxOrgManageToken, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dropboxOrgManageTokenColKey, rowIndex, false);
            }
            String realmGet$team_ids = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$team_ids();
            if (realmGet$team_ids != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.team_idsColKey, rowIndex, realmGet$team_ids, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.team_idsColKey, rowIndex, false);
            }
            String realmGet$pricingPlan = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$pricingPlan();
            if (realmGet$pricingPlan != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pricingPlanColKey, rowIndex, realmGet$pricingPlan, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pricingPlanColKey, rowIndex, false);
            }
            String realmGet$box_token = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$box_token();
            if (realmGet$box_token != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.box_tokenColKey, rowIndex, realmGet$box_token, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.box_tokenColKey, rowIndex, false);
            }
            String realmGet$org_box_token = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$org_box_token();
            if (realmGet$org_box_token != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.org_box_tokenColKey, rowIndex, realmGet$org_box_token, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.org_box_tokenColKey, rowIndex, false);
            }
            String realmGet$org_box_manage_token = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$org_box_manage_token();
            if (realmGet$org_box_manage_token != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.org_box_manage_tokenColKey, rowIndex, realmGet$org_box_manage_token, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.org_box_manage_tokenColKey, rowIndex, false);
            }
            Boolean realmGet$is_option_water = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$is_option_water();
            if (realmGet$is_option_water != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_option_waterColKey, rowIndex, realmGet$is_option_water, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.is_option_waterColKey, rowIndex, false);
            }
            Integer realmGet$force_logout_interval = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) object).realmGet$force_logout_interval();
            if (realmGet$force_logout_interval != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.force_logout_intervalColKey, rowIndex, realmGet$force_logout_interval, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.force_logout_intervalColKey, rowIndex, false);
            }
        }
    }

    /**
     * Returns a plain RLMUser holding the current values of a managed one. The cache maps each
     * source to its copy and to the shallowest depth at which it was copied. Example: with
     * maxDepth 0, a call at depth 0 copies and a call at depth 1 returns null.
     */
    public static RLMUser createDetachedCopy(RLMUser realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Stops past the depth limit, and treats a null source as having nothing to copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the source object, so repeated sources within one detach share one
        // plain copy.
        RealmObjectProxy.CacheData<RLMUser> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        RLMUser standaloneObject;
        // First visit: a new plain object is created and recorded at this depth before its fields
        // are filled.
        if (cachedObject == null) {
            standaloneObject = new RLMUser();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // Already copied at this depth or shallower, so the cached copy is returned unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (RLMUser) cachedObject.object;
            }
            // Reached at a shallower depth than before. The same instance is refilled and its
            // recorded depth is lowered to the current one.
            standaloneObject = (RLMUser) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface standaloneObjectProxy = (com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) standaloneObject;
        com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface realmObjectSource = (com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The target is a plain RLMUser, so these setters store values in the object itself.
        // Copying the id here does not hit the managed primary-key rule.
        standaloneObjectProxy.realmSet$id(realmObjectSource.realmGet$id());
        standaloneObjectProxy.realmSet$email(realmObjectSource.realmGet$email());
        standaloneObjectProxy.realmSet$pass(realmObjectSource.realmGet$pass());
        standaloneObjectProxy.realmSet$user_firstName(realmObjectSource.realmGet$user_firstName());
        standaloneObjectProxy.realmSet$user_lastName(realmObjectSource.realmGet$user_lastName());
        standaloneObjectProxy.realmSet$user_firstName_kana(realmObjectSource.realmGet$user_firstName_kana());
        standaloneObjectProxy.realmSet$user_lastName_kana(realmObjectSource.realmGet$user_lastName_kana());
        standaloneObjectProxy.realmSet$company_id(realmObjectSource.realmGet$company_id());
        standaloneObjectProxy.realmSet$company_name(realmObjectSource.realmGet$company_name());
        standaloneObjectProxy.realmSet$domain(realmObjectSource.realmGet$domain());
        standaloneObjectProxy.realmSet$create_datetime(realmObjectSource.realmGet$create_datetime());
        standaloneObjectProxy.realmSet$update_datetime(realmObjectSource.realmGet$update_datetime());
        standaloneObjectProxy.realmSet$org_id(realmObjectSource.realmGet$org_id());
        standaloneObjectProxy.realmSet$org_auth(realmObjectSource.realmGet$org_auth());
        standaloneObjectProxy.realmSet$is_project_blocked(realmObjectSource.realmGet$is_project_blocked());
        standaloneObjectProxy.realmSet$end_trial_flg(realmObjectSource.realmGet$end_trial_flg());
        standaloneObjectProxy.realmSet$dropboxToken(realmObjectSource.realmGet$dropboxToken());
        standaloneObjectProxy.realmSet$dropboxOrgToken(realmObjectSource.realmGet$dropboxOrgToken());
        standaloneObjectProxy.realmSet$dropboxOrgManageToken(realmObjectSource.realmGet$dropboxOrgManageToken());
        standaloneObjectProxy.realmSet$team_ids(realmObjectSource.realmGet$team_ids());
        standaloneObjectProxy.realmSet$pricingPlan(realmObjectSource.realmGet$pricingPlan());
        standaloneObjectProxy.realmSet$box_token(realmObjectSource.realmGet$box_token());
        standaloneObjectProxy.realmSet$org_box_token(realmObjectSource.realmGet$org_box_token());
        standaloneObjectProxy.realmSet$org_box_manage_token(realmObjectSource.realmGet$org_box_manage_token());
        standaloneObjectProxy.realmSet$is_option_water(realmObjectSource.realmGet$is_option_water());
        standaloneObjectProxy.realmSet$force_logout_interval(realmObjectSource.realmGet$force_logout_interval());
        return standaloneObject;
    }

    /**
     * Writes every field of newObject into the row behind realmObject and returns realmObject. It
     * is reached from copyOrUpdate only after a row with the same id was found.
     */
    static RLMUser update(Realm realm, RLMUserColumnInfo columnInfo, RLMUser realmObject, RLMUser newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface realmObjectTarget = (com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) realmObject;
        com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface realmObjectSource = (com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxyInterface) newObject;
        Table table = realm.getTable(RLMUser.class);
        // Builds the full set of 26 values with the same flags as copy, then applies them to the
        // existing row rather than creating one.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is included so the builder can target the existing row. It equals that row's key,
        // since the row was found by it.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.emailColKey, realmObjectSource.realmGet$email());
        builder.addString(columnInfo.passColKey, realmObjectSource.realmGet$pass());
        builder.addString(columnInfo.user_firstNameColKey, realmObjectSource.realmGet$user_firstName());
        builder.addString(columnInfo.user_lastNameColKey, realmObjectSource.realmGet$user_lastName());
        builder.addString(columnInfo.user_firstName_kanaColKey, realmObjectSource.realmGet$user_firstName_kana());
        builder.addString(columnInfo.user_lastName_kanaColKey, realmObjectSource.realmGet$user_lastName_kana());
        builder.addInteger(columnInfo.company_idColKey, realmObjectSource.realmGet$company_id());
        builder.addString(columnInfo.company_nameColKey, realmObjectSource.realmGet$company_name());
        builder.addString(columnInfo.domainColKey, realmObjectSource.realmGet$domain());
        builder.addString(columnInfo.create_datetimeColKey, realmObjectSource.realmGet$create_datetime());
        builder.addString(columnInfo.update_datetimeColKey, realmObjectSource.realmGet$update_datetime());
        builder.addInteger(columnInfo.org_idColKey, realmObjectSource.realmGet$org_id());
        builder.addInteger(columnInfo.org_authColKey, realmObjectSource.realmGet$org_auth());
        builder.addString(columnInfo.is_project_blockedColKey, realmObjectSource.realmGet$is_project_blocked());
        builder.addString(columnInfo.end_trial_flgColKey, realmObjectSource.realmGet$end_trial_flg());
        builder.addString(columnInfo.dropboxTokenColKey, realmObjectSource.realmGet$dropboxToken());
        builder.addString(columnInfo.dropboxOrgTokenColKey, realmObjectSource.realmGet$dropboxOrgToken());
        builder.addString(columnInfo.dropboxOrgManageTokenColKey, realmObjectSource.realmGet$dropboxOrgManageToken());
        builder.addString(columnInfo.team_idsColKey, realmObjectSource.realmGet$team_ids());
        builder.addString(columnInfo.pricingPlanColKey, realmObjectSource.realmGet$pricingPlan());
        builder.addString(columnInfo.box_tokenColKey, realmObjectSource.realmGet$box_token());
        builder.addString(columnInfo.org_box_tokenColKey, realmObjectSource.realmGet$org_box_token());
        builder.addString(columnInfo.org_box_manage_tokenColKey, realmObjectSource.realmGet$org_box_manage_token());
        builder.addBoolean(columnInfo.is_option_waterColKey, realmObjectSource.realmGet$is_option_water());
        builder.addInteger(columnInfo.force_logout_intervalColKey, realmObjectSource.realmGet$force_logout_interval());
        // Applies all collected values at once. Null values clear their columns, so the row ends
        // up matching newObject.
        builder.updateExistingTopLevelObject();
        // Returns the proxy bound to the updated row, not newObject, so callers always receive a
        // managed object.
        return realmObject;
    }

    /**
     * Prints every field in schema order. pass and the six token fields show MASKED_VALUE when set
     * and "null" otherwise.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted row or closed Realm makes the proxy invalid. This check comes first so that no
        // getter runs on it and throws.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like RLMUser = proxy[{id:5},{email:null},{pass:********},...]. Fields are
        // separated by commas and the list is closed with "]".
        StringBuilder stringBuilder = new StringBuilder("RLMUser = proxy[");
        stringBuilder.append("{id:");
        // Each non-null getter is called twice, once to test and once to print, so each field is
        // read from the row twice.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pass:");
        // Only whether pass is set is shown; its value is never appended.
        stringBuilder.append(realmGet$pass() != null ? MASKED_VALUE : "null");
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
        // Token values are masked the same way as pass.
        stringBuilder.append(realmGet$dropboxToken() != null ? MASKED_VALUE : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dropboxOrgToken:");
        stringBuilder.append(realmGet$dropboxOrgToken() != null ? MASKED_VALUE : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dropboxOrgManageToken:");
        stringBuilder.append(realmGet$dropboxOrgManageToken() != null ? MASKED_VALUE : "null");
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
        stringBuilder.append(realmGet$box_token() != null ? MASKED_VALUE : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{org_box_token:");
        stringBuilder.append(realmGet$org_box_token() != null ? MASKED_VALUE : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{org_box_manage_token:");
        stringBuilder.append(realmGet$org_box_manage_token() != null ? MASKED_VALUE : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_option_water:");
        stringBuilder.append(realmGet$is_option_water() != null ? realmGet$is_option_water() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{force_logout_interval:");
        stringBuilder.append(realmGet$force_logout_interval() != null ? realmGet$force_logout_interval() : "null");
        stringBuilder.append("}");
        // No comma follows the last field, so the list ends cleanly before the bracket.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static methods and other Realm code access to this instance's Realm and row, for
     * example for the same-file checks in copyOrUpdate and insert.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash depends only on the Realm file path, the table name and the object key, never on
     * field values. Two proxies of the same row hash alike, and changing a field does not change
     * the hash.
     */
    @Override
    public int hashCode() {
        // The Realm and row are read without checkIfValid, so the hash reflects the binding even
        // when the fields could no longer be read.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        // The 17 and 31 combination folds each part into the result in turn. A null path or table
        // name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR-ing its high and low halves. For example, key 1
        // contributes 1, and key 2^32 also contributes 1.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they view the same row of the same file at the same version
     * and frozen state. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so a plain RLMUser is never equal to a
        // proxy, even with the same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxy aRLMUser = (com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxy)o;

        final BaseRealm otherRealm = proxyState.getRealm$realm();
        final BaseRealm thisRealm = aRLMUser.proxyState.getRealm$realm();
        String path = otherRealm.getPath();
        String otherPath = thisRealm.getPath();
        // Different file paths mean different databases. A null path matches only another null
        // path.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy and a live proxy of the same row are not equal.
        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        // The version of the shared Realm must also match, so two frozen snapshots of one row
        // taken at different versions are not equal.
        if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRLMUser.proxyState.getRow$realm().getTable().getName();
        // Table names are compared with the same null handling as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same table and same object key identify the same row, which is the last condition for
        // equality.
        if (proxyState.getRow$realm().getObjectKey() != aRLMUser.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
