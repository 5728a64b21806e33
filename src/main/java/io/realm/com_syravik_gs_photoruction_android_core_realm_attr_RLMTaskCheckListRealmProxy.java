/*
 * Binds the RLMTaskCheckList model to a Realm table: each proxy instance wraps one row and sends
 * every field read and write to that row, while static helpers create, copy, insert, update and
 * detach objects of this type. Column keys are resolved once per schema into
 * RLMTaskCheckListColumnInfo and shared by the accessors and the static helpers, which take them
 * as a parameter or read them from realm.getSchema(). A proxy takes its realm, row and column info
 * from the thread-local BaseRealm.objectContext, so every place that constructs one sets that
 * context first and clears it afterward. The id column is the primary key: a lookup by id decides
 * whether a write creates a row, updates one or fails as a duplicate, and the key can only be
 * given while the object is being built. JSON enters through createOrUpdateUsingJsonObject or
 * createUsingJsonStream, Java objects through copyOrUpdate, insert and insertOrUpdate, and
 * createDetachedCopy turns a managed object back into a plain one.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList;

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
 * Extends the model class so that a managed object can be used anywhere an RLMTaskCheckList is
 * expected. It overrides the realmGet$/realmSet$ accessors so they read and write the backing row
 * instead of Java fields.
 */
public class com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxy extends RLMTaskCheckList implements RealmObjectProxy, com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface {
    private static final String NO_ALIAS = "";
    /**
     * The schema this proxy expects. createExpectedObjectSchemaInfo builds it once, during class
     * initialisation, and getExpectedObjectSchemaInfo returns that same object on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys for the table that holds this proxy's row. The field stays null until
     * realm$injectObjectContext copies it from the thread-local context, so every accessor depends
     * on that call having run first.
     */
    private RLMTaskCheckListColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the construction flag, the default-value flag and the excluded
     * fields for this object. It is also null until realm$injectObjectContext runs, and that
     * method uses the null check to run only once.
     */
    private ProxyState<RLMTaskCheckList> proxyState;

    /**
     * Maps each Java-side field to the key of its column in the RLMTaskCheckList table. The keys
     * are read from a live schema, so an instance is only meaningful for that schema. The base
     * class asks for mutable or immutable copies through the copy methods below.
     */
    static final class RLMTaskCheckListColumnInfo extends ColumnInfo {
        /**
         * The fields are declared in alphabetical order but filled in schema order by the first
         * constructor. Each field must be assigned there and in copy(ColumnInfo, ColumnInfo); a
         * field that is missed keeps the long default 0 and is used as a column key.
         */
        long check_signColKey;
        long checked_atColKey;
        long created_atColKey;
        long idColKey;
        long internal_input_valueColKey;
        long internal_reference_valueColKey;
        long sortColKey;
        long statusColKey;
        long task_idColKey;
        long titleColKey;
        long updated_atColKey;
        long user_idColKey;

        /**
         * Looks up each column key by name in the RLMTaskCheckList object schema. super(12) passes
         * one slot for each column added below. addColumnDetails records the Java name against the
         * internal name, which is the same string here, and returns the column key.
         */
        RLMTaskCheckListColumnInfo(OsSchemaInfo osSchemaInfo) {
            super(12);
            // The schema must already contain a class with this name, which is the same string as
            // ClassNameHelper.INTERNAL_CLASS_NAME.
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("RLMTaskCheckList");
            // Columns are added in the order createExpectedObjectSchemaInfo declares them: id
            // first, then the other eleven.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.user_idColKey = addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.task_idColKey = addColumnDetails("task_id", "task_id", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.internal_reference_valueColKey = addColumnDetails("internal_reference_value", "internal_reference_value", objectSchemaInfo);
            this.check_signColKey = addColumnDetails("check_sign", "check_sign", objectSchemaInfo);
            this.internal_input_valueColKey = addColumnDetails("internal_input_value", "internal_input_value", objectSchemaInfo);
            this.sortColKey = addColumnDetails("sort", "sort", objectSchemaInfo);
            this.checked_atColKey = addColumnDetails("checked_at", "checked_at", objectSchemaInfo);
            this.created_atColKey = addColumnDetails("created_at", "created_at", objectSchemaInfo);
            this.updated_atColKey = addColumnDetails("updated_at", "updated_at", objectSchemaInfo);
        }

        /**
         * Copy constructor. The base class first copies its own bookkeeping with the requested
         * mutability, then copy(ColumnInfo, ColumnInfo) fills in the twelve key fields from the
         * source.
         */
        RLMTaskCheckListColumnInfo(ColumnInfo columnInfo, boolean mutable) {
            super(columnInfo, mutable);
            copy(columnInfo, this);
        }

        /**
         * Called through the base class to get a copy with the given mutability. It delegates to
         * the copy constructor above.
         */
        @Override // io.realm.internal.ColumnInfo
        protected final ColumnInfo copy(boolean mutable) {
            return new RLMTaskCheckListColumnInfo(this, mutable);
        }

        /**
         * Copies every column key from the first argument into the second. Both arguments must be
         * RLMTaskCheckListColumnInfo, or the casts throw ClassCastException. A new column added to
         * the class must also be copied here.
         */
        @Override // io.realm.internal.ColumnInfo
        protected final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            RLMTaskCheckListColumnInfo rLMTaskCheckListColumnInfo = (RLMTaskCheckListColumnInfo) columnInfo;
            RLMTaskCheckListColumnInfo rLMTaskCheckListColumnInfo2 = (RLMTaskCheckListColumnInfo) columnInfo2;
            rLMTaskCheckListColumnInfo2.idColKey = rLMTaskCheckListColumnInfo.idColKey;
            rLMTaskCheckListColumnInfo2.user_idColKey = rLMTaskCheckListColumnInfo.user_idColKey;
            rLMTaskCheckListColumnInfo2.task_idColKey = rLMTaskCheckListColumnInfo.task_idColKey;
            rLMTaskCheckListColumnInfo2.statusColKey = rLMTaskCheckListColumnInfo.statusColKey;
            rLMTaskCheckListColumnInfo2.titleColKey = rLMTaskCheckListColumnInfo.titleColKey;
            rLMTaskCheckListColumnInfo2.internal_reference_valueColKey = rLMTaskCheckListColumnInfo.internal_reference_valueColKey;
            rLMTaskCheckListColumnInfo2.check_signColKey = rLMTaskCheckListColumnInfo.check_signColKey;
            rLMTaskCheckListColumnInfo2.internal_input_valueColKey = rLMTaskCheckListColumnInfo.internal_input_valueColKey;
            rLMTaskCheckListColumnInfo2.sortColKey = rLMTaskCheckListColumnInfo.sortColKey;
            rLMTaskCheckListColumnInfo2.checked_atColKey = rLMTaskCheckListColumnInfo.checked_atColKey;
            rLMTaskCheckListColumnInfo2.created_atColKey = rLMTaskCheckListColumnInfo.created_atColKey;
            rLMTaskCheckListColumnInfo2.updated_atColKey = rLMTaskCheckListColumnInfo.updated_atColKey;
        }
    }

    /**
     * Package-private, so only code in io.realm that has first set the thread-local object context
     * can create an instance (see newProxyInstance). proxyState must already be non-null when this
     * body runs, because it is used directly. After setConstructionFinished, the setters stop
     * treating writes as construction-time defaults, and the id setter starts rejecting changes.
     */
    com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row and column info stored in BaseRealm.objectContext for the
     * current thread. The early return makes later calls do nothing once proxyState exists, so a
     * second call cannot rebind the object to another row. Callers must set the context before
     * constructing the proxy and clear it afterward, as newProxyInstance does.
     */
    @Override // io.realm.internal.RealmObjectProxy
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        this.columnInfo = (RLMTaskCheckListColumnInfo) realmObjectContext.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        this.proxyState.setRealm$realm(realmObjectContext.getRealm());
        this.proxyState.setRow$realm(realmObjectContext.getRow());
        // The setters below read acceptDefaultValue while the object is under construction. The
        // excluded-field list is stored on the state but not read anywhere in this class.
        this.proxyState.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(realmObjectContext.getExcludeFields());
    }

    /**
     * Reads the primary key from the backing row. checkIfValid runs before the row is touched, so
     * a realm that is no longer usable fails before any read; every getter in this class follows
     * the same order.
     */
    @Override // com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList, io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface
    public String realmGet$id() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.idColKey);
    }

    /**
     * The primary key is fixed once the object exists. During construction the call is ignored
     * without error, because the row was already created with its key. After construction, on a
     * valid realm, any value raises RealmException, even the value the row already holds.
     */
    @Override // com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList, io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface
    public void realmSet$id(String value) {
        if (this.proxyState.isUnderConstruction()) {
            return;
        }
        // The validity check comes before the exception, so a closed realm reports that problem
        // instead of the primary-key message.
        this.proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * user_id is a nullable string column, so this getter returns null when the column holds no
     * value.
     */
    @Override // com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList, io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface
    public String realmGet$user_id() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.user_idColKey);
    }

    /**
     * Has two modes. After construction it validates the realm and writes straight to the row,
     * turning null into setNull because the column is nullable. While under construction it writes
     * only when the context accepts default values; it then writes through the table with a final
     * argument of true, which marks the value as a default. When acceptDefaultValue is false, the
     * value is dropped and the column keeps whatever the row already holds. The other nullable
     * string setters follow this same pattern.
     */
    @Override // com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList, io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface
    public void realmSet$user_id(String value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.user_idColKey);
                return;
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.user_idColKey, value);
                return;
            }
        }
        if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                // Row.setNull and Row.setString take no default flag, so this write goes through
                // the table and uses the object key of this proxy's row.
                row$realm.getTable().setNull(this.columnInfo.user_idColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.user_idColKey, row$realm.getObjectKey(), value, true);
            }
        }
    }

    /**
     * Reads task_id from its own column key. A null return means the column has no value, not that
     * the read failed.
     */
    @Override // com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList, io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface
    public String realmGet$task_id() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.task_idColKey);
    }

    /**
     * Both JSON readers call this with either a string or null. After construction, a JSON null
     * clears the column instead of throwing, because the column is optional.
     */
    @Override // com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList, io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface
    public void realmSet$task_id(String value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.task_idColKey);
                return;
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.task_idColKey, value);
                return;
            }
        }
        if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.task_idColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.task_idColKey, row$realm.getObjectKey(), value, true);
            }
        }
    }

    /**
     * The column is stored as a 64-bit integer and narrowed with an int cast. Values written
     * through realmSet$status come from an int, so they come back unchanged. A stored 4294967301
     * (2^32 + 5) would read back as 5.
     */
    @Override // com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList, io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface
    public int realmGet$status() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.statusColKey);
    }

    /**
     * There is no null branch, because status is a required integer column and the parameter is a
     * primitive int. Apart from that, the two paths work like the string setters, with setLong in
     * place of setString.
     */
    @Override // com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList, io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface
    public void realmSet$status(int value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.statusColKey, value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.statusColKey, row$realm.getObjectKey(), value, true);
        }
    }

    /**
     * Returns the stored title, or null when none is set. toString prints that null case as the
     * text null.
     */
    @Override // com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList, io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface
    public String realmGet$title() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.titleColKey);
    }

    /**
     * createOrUpdateUsingJsonObject calls this only when the JSON has a title key. An absent key
     * leaves an existing row's title as it was, while an explicit JSON null clears it.
     */
    @Override // com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList, io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface
    public void realmSet$title(String value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.titleColKey);
                return;
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.titleColKey, value);
                return;
            }
        }
        if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.titleColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.titleColKey, row$realm.getObjectKey(), value, true);
            }
        }
    }

    /**
     * The column is nullable, so callers must be ready for a null result.
     */
    @Override // com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList, io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface
    public String realmGet$internal_reference_value() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.internal_reference_valueColKey);
    }

    /**
     * Writes either through the row or, during construction, as a default value. In both paths
     * null becomes setNull instead of an empty string.
     */
    @Override // com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList, io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface
    public void realmSet$internal_reference_value(String value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.internal_reference_valueColKey);
                return;
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.internal_reference_valueColKey, value);
                return;
            }
        }
        if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.internal_reference_valueColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.internal_reference_valueColKey, row$realm.getObjectKey(), value, true);
            }
        }
    }

    /**
     * Narrowed from the stored long in the same way as realmGet$status.
     */
    @Override // com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList, io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface
    public int realmGet$check_sign() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.check_signColKey);
    }

    /**
     * Both JSON readers reject a JSON null for check_sign before they reach this setter, because
     * the column is required and a primitive int cannot hold null.
     */
    @Override // com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList, io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface
    public void realmSet$check_sign(int value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.check_signColKey, value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.check_signColKey, row$realm.getObjectKey(), value, true);
        }
    }

    /**
     * Returns null when internal_input_value has never been set or was cleared.
     */
    @Override // com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList, io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface
    public String realmGet$internal_input_value() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.internal_input_valueColKey);
    }

    /**
     * This setter always writes a null it is given. By contrast, insert skips the column when the
     * value is null, and insertOrUpdate writes an explicit null.
     */
    @Override // com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList, io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface
    public void realmSet$internal_input_value(String value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.internal_input_valueColKey);
                return;
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.internal_input_valueColKey, value);
                return;
            }
        }
        if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.internal_input_valueColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.internal_input_valueColKey, row$realm.getObjectKey(), value, true);
            }
        }
    }

    /**
     * Returns the required sort column, narrowed from long to int.
     */
    @Override // com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList, io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface
    public int realmGet$sort() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.sortColKey);
    }

    /**
     * A value such as -1 or Integer.MAX_VALUE is widened to long by setLong, and realmGet$sort
     * reads it back unchanged.
     */
    @Override // com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList, io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface
    public void realmSet$sort(int value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.sortColKey, value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.sortColKey, row$realm.getObjectKey(), value, true);
        }
    }

    /**
     * checked_at is a plain string column, so its value comes back exactly as it was written;
     * nothing here parses it or converts time zones.
     */
    @Override // com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList, io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface
    public String realmGet$checked_at() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.checked_atColKey);
    }

    /**
     * The string is stored as given; no format is checked.
     */
    @Override // com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList, io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface
    public void realmSet$checked_at(String value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.checked_atColKey);
                return;
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.checked_atColKey, value);
                return;
            }
        }
        if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.checked_atColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.checked_atColKey, row$realm.getObjectKey(), value, true);
            }
        }
    }

    /**
     * No code in this class fills created_at or updated_at on its own. They change only when a
     * caller, the JSON readers or the copy helpers supply a value.
     */
    @Override // com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList, io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface
    public String realmGet$created_at() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.created_atColKey);
    }

    /**
     * During construction, with default values accepted, a value written here counts as a default
     * for the new row rather than as an ordinary change.
     */
    @Override // com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList, io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface
    public void realmSet$created_at(String value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.created_atColKey);
                return;
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.created_atColKey, value);
                return;
            }
        }
        if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.created_atColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.created_atColKey, row$realm.getObjectKey(), value, true);
            }
        }
    }

    /**
     * updated_at is the last of the twelve columns in schema order.
     */
    @Override // com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList, io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface
    public String realmGet$updated_at() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.updated_atColKey);
    }

    /**
     * createDetachedCopy calls realmSet$updated_at on a plain RLMTaskCheckList, not on a proxy, so
     * this override plays no part there.
     */
    @Override // com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList, io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface
    public void realmSet$updated_at(String value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.updated_atColKey);
                return;
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.updated_atColKey, value);
                return;
            }
        }
        if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.updated_atColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.updated_atColKey, row$realm.getObjectKey(), value, true);
            }
        }
    }

    /**
     * Returns the schema description built when the class was initialised.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Describes the RLMTaskCheckList table as twelve persisted properties in the order listed. In
     * each addPersistedProperty call, the three booleans are primary key, indexed and required. id
     * is the only primary key, no column is indexed, and only the integer columns status,
     * check_sign and sort are required. That is why the JSON readers reject null for exactly those
     * three columns.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The two counts are the number of persisted properties (12, one per addPersistedProperty
        // call below) and of computed properties (0). Adding a column means raising the first
        // count.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RLMTaskCheckList", false, 12, 0);
        // As the primary key, id is a string column whose required flag is false, so it may hold
        // null; every id lookup in this class therefore has a findFirstNull branch.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "user_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "task_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "internal_reference_value", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "check_sign", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "internal_input_value", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "sort", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "checked_at", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "created_at", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "updated_at", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Builds column info against the given schema, which must contain the RLMTaskCheckList class.
     */
    public static RLMTaskCheckListColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new RLMTaskCheckListColumnInfo(osSchemaInfo);
    }

    /**
     * Returns the internal class name held in ClassNameHelper. It is the same string used by the
     * schema builder and by the column-info lookup.
     */
    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * Creates or updates one managed object from a JSONObject, writing into the caller's open
     * write transaction. When update is true, it first looks for a row whose id matches the JSON
     * id and, if it finds one, binds a proxy to that row; otherwise it creates a new row with that
     * id. Each remaining field is copied only when its key is present, so an absent key keeps the
     * row's current or default value.
     */
    public static RLMTaskCheckList createOrUpdateUsingJsonObject(Realm realm, JSONObject jSONObject, boolean update) throws JSONException {
        com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxy newProxyInstance;
        // Passed to createObjectInternal as the excluded-field list, so no field is excluded.
        List emptyList = Collections.emptyList();
        if (update) {
            Table table = realm.getTable(RLMTaskCheckList.class);
            // Column info is read from the realm's schema here. Only the id key is needed for the
            // lookup.
            long pkColumnKey = ((RLMTaskCheckListColumnInfo) realm.getSchema().getColumnInfo(RLMTaskCheckList.class)).idColKey;
            // org.json's isNull is true both for an explicit null and for a missing key. So when
            // id is absent, this looks for a row with a null primary key; if such a row exists it
            // is updated, and the has("id") check below is never reached.
            long findFirstNull = jSONObject.isNull("id") ? table.findFirstNull(pkColumnKey) : table.findFirstString(pkColumnKey, jSONObject.getString("id"));
            // -1 is the not-found result of both find calls.
            if (findFirstNull != -1) {
                BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
                try {
                    // The context must be set before the proxy constructor runs, because
                    // realm$injectObjectContext reads it. The finally block clears it even if
                    // construction throws, so the next proxy built on this thread cannot pick up
                    // this row.
                    realmObjectContext.set(realm, table.getUncheckedRow(findFirstNull), realm.getSchema().getColumnInfo(RLMTaskCheckList.class), false, Collections.emptyList());
                    newProxyInstance = new com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxy();
                } finally {
                    realmObjectContext.clear();
                }
            } else {
                newProxyInstance = null;
            }
        } else {
            // With update false, the lookup is skipped and a new row is always created.
            newProxyInstance = null;
        }
        RLMTaskCheckList rLMTaskCheckList = newProxyInstance;
        if (rLMTaskCheckList == null) {
            // A new row needs its primary key when it is created, so a JSON object with no id key
            // fails here before any row exists.
            if (!jSONObject.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            // A JSON null id creates the row with a null primary key; otherwise the string becomes
            // the key. The key has to be given at creation, because realmSet$id rejects changes
            // once the object exists.
            rLMTaskCheckList = jSONObject.isNull("id") ? (com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxy) realm.createObjectInternal(RLMTaskCheckList.class, (Object) null, true, (List<String>) emptyList) : (com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxy) realm.createObjectInternal(RLMTaskCheckList.class, (Object) jSONObject.getString("id"), true, (List<String>) emptyList);
        }
        // Fields are written through the interface, so the same code serves both the bound proxy
        // and the newly created one. Both are fully constructed, so each setter writes straight to
        // the row.
        com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface = (com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface) rLMTaskCheckList;
        if (jSONObject.has("user_id")) {
            if (jSONObject.isNull("user_id")) {
                com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$user_id(null);
            } else {
                com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$user_id(jSONObject.getString("user_id"));
            }
        }
        if (jSONObject.has("task_id")) {
            if (jSONObject.isNull("task_id")) {
                com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$task_id(null);
            } else {
                com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$task_id(jSONObject.getString("task_id"));
            }
        }
        // status, check_sign and sort are required ints. A JSON null throws
        // IllegalArgumentException, and fields already set earlier in this call are not undone
        // here; a non-numeric value makes getInt throw JSONException.
        if (jSONObject.has("status")) {
            if (jSONObject.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            }
            // getInt accepts a JSON number or a numeric string. A value of 3.9 is truncated to 3,
            // and "7" is read as 7.
            com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$status(jSONObject.getInt("status"));
        }
        if (jSONObject.has("title")) {
            if (jSONObject.isNull("title")) {
                com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$title(null);
            } else {
                com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$title(jSONObject.getString("title"));
            }
        }
        if (jSONObject.has("internal_reference_value")) {
            if (jSONObject.isNull("internal_reference_value")) {
                com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$internal_reference_value(null);
            } else {
                com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$internal_reference_value(jSONObject.getString("internal_reference_value"));
            }
        }
        if (jSONObject.has("check_sign")) {
            if (jSONObject.isNull("check_sign")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'check_sign' to null.");
            }
            com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$check_sign(jSONObject.getInt("check_sign"));
        }
        if (jSONObject.has("internal_input_value")) {
            if (jSONObject.isNull("internal_input_value")) {
                com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$internal_input_value(null);
            } else {
                com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$internal_input_value(jSONObject.getString("internal_input_value"));
            }
        }
        if (jSONObject.has("sort")) {
            if (jSONObject.isNull("sort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sort' to null.");
            }
            com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$sort(jSONObject.getInt("sort"));
        }
        if (jSONObject.has("checked_at")) {
            if (jSONObject.isNull("checked_at")) {
                com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$checked_at(null);
            } else {
                com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$checked_at(jSONObject.getString("checked_at"));
            }
        }
        if (jSONObject.has("created_at")) {
            if (jSONObject.isNull("created_at")) {
                com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$created_at(null);
            } else {
                com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$created_at(jSONObject.getString("created_at"));
            }
        }
        if (jSONObject.has("updated_at")) {
            if (jSONObject.isNull("updated_at")) {
                com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$updated_at(null);
            } else {
                com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$updated_at(jSONObject.getString("updated_at"));
            }
        }
        // Returns the managed object (either the one bound to the found row or the newly created
        // one), never a plain copy.
        return rLMTaskCheckList;
    }

    /**
     * Reads one JSON object from the stream into a plain, unmanaged RLMTaskCheckList, then passes
     * it to copyToRealmOrUpdate. A row with the same id is updated; otherwise a new row is
     * created. Unlike the JSONObject path, a missing id is only detected after the whole object
     * has been read.
     */
    public static RLMTaskCheckList createUsingJsonStream(Realm realm, JsonReader jsonReader) throws IOException {
        RLMTaskCheckList rLMTaskCheckList = new RLMTaskCheckList();
        com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface = (com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface) rLMTaskCheckList;
        // The next token must be the start of an object; JsonReader throws otherwise.
        jsonReader.beginObject();
        // Set for any id key, including an explicit null, so a JSON null id still counts as
        // present and produces a null primary key.
        boolean jsonHasPrimaryKey = false;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // Keys may come in any order. If a key repeats, the later value overwrites the earlier
            // one on the plain object.
            if (nextName.equals("id")) {
                // peek decides whether to read a value or consume a null token. The null must be
                // consumed with skipValue so that the reader is positioned on the next name.
                if (jsonReader.peek() != JsonToken.NULL) {
                    com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$id(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    // Setting null on the plain object is allowed even for the key, because the
                    // primary-key guard exists only in the proxy override.
                    com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (nextName.equals("user_id")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$user_id(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$user_id(null);
                }
            } else if (nextName.equals("task_id")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$task_id(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$task_id(null);
                }
            } else if (nextName.equals("status")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    // nextInt reads a number or a numeric string and throws NumberFormatException
                    // for a value that is not an exact int, such as 2.5.
                    com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$status(jsonReader.nextInt());
                } else {
                    // This column is required, so a null is rejected instead of being stored as 0.
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                }
            } else if (nextName.equals("title")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$title(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$title(null);
                }
            } else if (nextName.equals("internal_reference_value")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$internal_reference_value(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$internal_reference_value(null);
                }
            } else if (nextName.equals("check_sign")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$check_sign(jsonReader.nextInt());
                } else {
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'check_sign' to null.");
                }
            } else if (nextName.equals("internal_input_value")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$internal_input_value(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$internal_input_value(null);
                }
            } else if (nextName.equals("sort")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$sort(jsonReader.nextInt());
                } else {
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sort' to null.");
                }
            } else if (nextName.equals("checked_at")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$checked_at(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$checked_at(null);
                }
            } else if (nextName.equals("created_at")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$created_at(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$created_at(null);
                }
            } else if (nextName.equals("updated_at")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$updated_at(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$updated_at(null);
                }
            } else {
                // Unknown keys are skipped with their whole value, including nested objects or
                // arrays.
                jsonReader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the caller's reader just after this object.
        jsonReader.endObject();
        if (jsonHasPrimaryKey) {
            // copyToRealmOrUpdate writes into the realm, so a write transaction must be open. It
            // returns the managed object, not the plain one built above.
            return realm.copyToRealmOrUpdate(rLMTaskCheckList);
        }
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }

    /**
     * Wraps an existing row in a new proxy. It places the realm, the row and the realm's own
     * column info in the thread-local context for the constructor, then clears the context. The
     * false flag means setter calls made during construction are dropped, not stored as defaults.
     * Callers must pass a row from the RLMTaskCheckList table.
     */
    static com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxy newProxyInstance(BaseRealm baseRealm, Row row) {
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        realmObjectContext.set(baseRealm, row, baseRealm.getSchema().getColumnInfo(RLMTaskCheckList.class), false, Collections.emptyList());
        com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxy com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxy = new com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxy();
        realmObjectContext.clear();
        return com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxy;
    }

    /**
     * Returns a managed RLMTaskCheckList in this realm for the given object. A live proxy already
     * in a realm with the same path is returned unchanged, and one whose realm runs on another
     * thread is rejected. Otherwise the map of objects already handled in this operation is
     * checked first. Then, when update is true, an existing row with the same id is searched for:
     * if one is found, update overwrites its values; if not, copy creates a new row.
     */
    public static RLMTaskCheckList copyOrUpdate(Realm realm, RLMTaskCheckListColumnInfo rLMTaskCheckListColumnInfo, RLMTaskCheckList rLMTaskCheckList, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        boolean canUpdate;
        // Frozen objects skip this shortcut and always go through the copy or update path below.
        if ((rLMTaskCheckList instanceof RealmObjectProxy) && !RealmObject.isFrozen(rLMTaskCheckList)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) rLMTaskCheckList;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm realm$realm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread is compared before the path, so an object from another thread fails
                // even when both realms use the same file.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file on the same thread: the object is already managed here, so nothing is
                // copied.
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return rLMTaskCheckList;
                }
            }
        }
        // Fetched before the map check because the update branch below uses it to bind a proxy to
        // the row it finds.
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        // The map holds source objects already turned into managed ones during the current
        // operation. When the same source object is reached twice, it yields the same managed
        // object.
        RealmObjectProxy realmObjectProxy2 = map.get(rLMTaskCheckList);
        if (realmObjectProxy2 != null) {
            return (RLMTaskCheckList) realmObjectProxy2;
        }
        com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxy com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxy = null;
        if (update) {
            Table table = realm.getTable(RLMTaskCheckList.class);
            long pkColumnKey = rLMTaskCheckListColumnInfo.idColKey;
            String realmGet$id = ((com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface) rLMTaskCheckList).realmGet$id();
            // A null id looks for the row whose primary key is null.
            long findFirstNull = realmGet$id == null ? table.findFirstNull(pkColumnKey) : table.findFirstString(pkColumnKey, realmGet$id);
            if (findFirstNull != -1) {
                try {
                    // Uses the column info the caller passed in, unlike
                    // createOrUpdateUsingJsonObject, which reads it from the schema.
                    realmObjectContext.set(realm, table.getUncheckedRow(findFirstNull), rLMTaskCheckListColumnInfo, false, Collections.emptyList());
                    com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxy = new com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxy();
                    // Recorded in the map before update runs, so later references to the same
                    // source object reuse this proxy.
                    map.put(rLMTaskCheckList, com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxy);
                    canUpdate = update;
                } finally {
                    realmObjectContext.clear();
                }
            } else {
                // No row matches, so a new one is created even though update was requested.
                canUpdate = false;
            }
        } else {
            canUpdate = update;
        }
        // canUpdate is true only when update was requested and a row was found, so the proxy is
        // non-null on this branch.
        if (canUpdate) {
            return update(realm, rLMTaskCheckListColumnInfo, com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxy, rLMTaskCheckList, map, set);
        }
        // Creates a new row; this is reached when update is false or no row matched.
        return copy(realm, rLMTaskCheckListColumnInfo, rLMTaskCheckList, update, map, set);
    }

    /**
     * Creates a new row holding all twelve values of the source object and returns a proxy for it.
     * The source is read through the accessor interface, so it can be a plain object or a proxy
     * from another realm. The id goes into the builder along with the other values, so the row is
     * created with its primary key already set.
     */
    public static RLMTaskCheckList copy(Realm realm, RLMTaskCheckListColumnInfo rLMTaskCheckListColumnInfo, RLMTaskCheckList rLMTaskCheckList, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        RealmObjectProxy realmObjectProxy = map.get(rLMTaskCheckList);
        if (realmObjectProxy != null) {
            return (RLMTaskCheckList) realmObjectProxy;
        }
        com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface = (com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface) rLMTaskCheckList;
        // The import flags are given to the builder, which applies them when it writes the values.
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(realm.getTable(RLMTaskCheckList.class), set);
        osObjectBuilder.addString(rLMTaskCheckListColumnInfo.idColKey, com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$id());
        osObjectBuilder.addString(rLMTaskCheckListColumnInfo.user_idColKey, com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$user_id());
        osObjectBuilder.addString(rLMTaskCheckListColumnInfo.task_idColKey, com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$task_id());
        // Primitive ints are boxed because the builder's integer method takes an Integer.
        osObjectBuilder.addInteger(rLMTaskCheckListColumnInfo.statusColKey, Integer.valueOf(com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$status()));
        osObjectBuilder.addString(rLMTaskCheckListColumnInfo.titleColKey, com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$title());
        osObjectBuilder.addString(rLMTaskCheckListColumnInfo.internal_reference_valueColKey, com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$internal_reference_value());
        osObjectBuilder.addInteger(rLMTaskCheckListColumnInfo.check_signColKey, Integer.valueOf(com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$check_sign()));
        osObjectBuilder.addString(rLMTaskCheckListColumnInfo.internal_input_valueColKey, com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$internal_input_value());
        osObjectBuilder.addInteger(rLMTaskCheckListColumnInfo.sortColKey, Integer.valueOf(com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$sort()));
        osObjectBuilder.addString(rLMTaskCheckListColumnInfo.checked_atColKey, com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$checked_at());
        osObjectBuilder.addString(rLMTaskCheckListColumnInfo.created_atColKey, com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$created_at());
        osObjectBuilder.addString(rLMTaskCheckListColumnInfo.updated_atColKey, com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$updated_at());
        // createNewObject inserts the row, and newProxyInstance then binds a proxy to it using the
        // realm's own column info.
        com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxy newProxyInstance = newProxyInstance(realm, osObjectBuilder.createNewObject());
        // Cached so that later references to this source object resolve to this proxy.
        map.put(rLMTaskCheckList, newProxyInstance);
        return newProxyInstance;
    }

    /**
     * Writes one object straight into the table through native calls, without creating a proxy,
     * and returns the row's object key. It only inserts: an existing row with the same id is
     * reported as a duplicate primary key, and a live proxy already in this realm file is not
     * rewritten; its existing key is returned instead. Null strings are skipped, so those columns
     * stay as the newly created row has them. The map receives the source object's row key.
     */
    public static long insert(Realm realm, RLMTaskCheckList rLMTaskCheckList, Map<RealmModel, Long> map) {
        long objectKey;
        if ((rLMTaskCheckList instanceof RealmObjectProxy) && !RealmObject.isFrozen(rLMTaskCheckList)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) rLMTaskCheckList;
            // Same realm file means this object already has a row, so its key is returned without
            // writing anything.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RLMTaskCheckList.class);
        long nativePtr = table.getNativePtr();
        // insert has no ColumnInfo parameter, so the column keys come from the realm's schema.
        RLMTaskCheckListColumnInfo rLMTaskCheckListColumnInfo = (RLMTaskCheckListColumnInfo) realm.getSchema().getColumnInfo(RLMTaskCheckList.class);
        long pkColumnKey = rLMTaskCheckListColumnInfo.idColKey;
        com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface = (com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface) rLMTaskCheckList;
        String realmGet$id = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$id();
        // A null id searches for a row with a null primary key. Two objects without an id
        // therefore collide just as two objects with the same string id do.
        long nativeFindFirstNull = realmGet$id == null ? Table.nativeFindFirstNull(nativePtr, pkColumnKey) : Table.nativeFindFirstString(nativePtr, pkColumnKey, realmGet$id);
        if (nativeFindFirstNull != -1) {
            // A match means the id is already taken; this call raises the duplicate-primary-key
            // exception.
            Table.throwDuplicatePrimaryKeyException(realmGet$id);
            objectKey = nativeFindFirstNull;
        } else {
            objectKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, realmGet$id);
        }
        // The key is recorded before the fields are written.
        map.put(rLMTaskCheckList, Long.valueOf(objectKey));
        String realmGet$user_id = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$user_id();
        // rowKey holds the same value as objectKey; both name the row written below.
        long rowKey = objectKey;
        if (realmGet$user_id != null) {
            // The final false marks these as ordinary writes, not defaults.
            Table.nativeSetString(nativePtr, rLMTaskCheckListColumnInfo.user_idColKey, objectKey, realmGet$user_id, false);
        }
        String realmGet$task_id = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$task_id();
        if (realmGet$task_id != null) {
            Table.nativeSetString(nativePtr, rLMTaskCheckListColumnInfo.task_idColKey, rowKey, realmGet$task_id, false);
        }
        // Integer columns are written every time, because an int cannot be null.
        Table.nativeSetLong(nativePtr, rLMTaskCheckListColumnInfo.statusColKey, rowKey, com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$status(), false);
        String realmGet$title = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(nativePtr, rLMTaskCheckListColumnInfo.titleColKey, rowKey, realmGet$title, false);
        }
        String realmGet$internal_reference_value = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$internal_reference_value();
        if (realmGet$internal_reference_value != null) {
            Table.nativeSetString(nativePtr, rLMTaskCheckListColumnInfo.internal_reference_valueColKey, rowKey, realmGet$internal_reference_value, false);
        }
        Table.nativeSetLong(nativePtr, rLMTaskCheckListColumnInfo.check_signColKey, rowKey, com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$check_sign(), false);
        String realmGet$internal_input_value = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$internal_input_value();
        if (realmGet$internal_input_value != null) {
            Table.nativeSetString(nativePtr, rLMTaskCheckListColumnInfo.internal_input_valueColKey, rowKey, realmGet$internal_input_value, false);
        }
        Table.nativeSetLong(nativePtr, rLMTaskCheckListColumnInfo.sortColKey, rowKey, com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$sort(), false);
        String realmGet$checked_at = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$checked_at();
        if (realmGet$checked_at != null) {
            Table.nativeSetString(nativePtr, rLMTaskCheckListColumnInfo.checked_atColKey, rowKey, realmGet$checked_at, false);
        }
        String realmGet$created_at = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(nativePtr, rLMTaskCheckListColumnInfo.created_atColKey, rowKey, realmGet$created_at, false);
        }
        String realmGet$updated_at = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetString(nativePtr, rLMTaskCheckListColumnInfo.updated_atColKey, rowKey, realmGet$updated_at, false);
        }
        return objectKey;
    }

    /**
     * Batch form of insert; the table, native pointer and column info are looked up once for all
     * objects. Objects already in the map are skipped, so an object that appears twice in the
     * iterator is written once. A live proxy in this realm file is only recorded with its key.
     * Every other object must have an id not yet in the table; otherwise the duplicate-key
     * exception stops the batch partway, after the earlier objects have been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        long objectKey;
        Table table = realm.getTable(RLMTaskCheckList.class);
        long nativePtr = table.getNativePtr();
        RLMTaskCheckListColumnInfo rLMTaskCheckListColumnInfo = (RLMTaskCheckListColumnInfo) realm.getSchema().getColumnInfo(RLMTaskCheckList.class);
        long pkColumnKey = rLMTaskCheckListColumnInfo.idColKey;
        while (it.hasNext()) {
            RLMTaskCheckList rLMTaskCheckList = (RLMTaskCheckList) it.next();
            // Checking the map first also covers objects written by an earlier call that shared
            // the same map.
            if (!map.containsKey(rLMTaskCheckList)) {
                if ((rLMTaskCheckList instanceof RealmObjectProxy) && !RealmObject.isFrozen(rLMTaskCheckList)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) rLMTaskCheckList;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Recorded so that later references in this batch resolve to the existing
                        // row.
                        map.put(rLMTaskCheckList, Long.valueOf(realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey()));
                        continue;
                    }
                }
                com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface = (com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface) rLMTaskCheckList;
                String realmGet$id = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$id();
                // The same primary-key lookup as the single-object insert, repeated for each
                // object.
                long nativeFindFirstNull = realmGet$id == null ? Table.nativeFindFirstNull(nativePtr, pkColumnKey) : Table.nativeFindFirstString(nativePtr, pkColumnKey, realmGet$id);
                if (nativeFindFirstNull != -1) {
                    Table.throwDuplicatePrimaryKeyException(realmGet$id);
                    objectKey = nativeFindFirstNull;
                } else {
                    objectKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, realmGet$id);
                }
                map.put(rLMTaskCheckList, Long.valueOf(objectKey));
                String realmGet$user_id = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$user_id();
                long rowKey = objectKey;
                if (realmGet$user_id != null) {
                    Table.nativeSetString(nativePtr, rLMTaskCheckListColumnInfo.user_idColKey, objectKey, realmGet$user_id, false);
                }
                String realmGet$task_id = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$task_id();
                if (realmGet$task_id != null) {
                    Table.nativeSetString(nativePtr, rLMTaskCheckListColumnInfo.task_idColKey, rowKey, realmGet$task_id, false);
                }
                Table.nativeSetLong(nativePtr, rLMTaskCheckListColumnInfo.statusColKey, rowKey, com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$status(), false);
                String realmGet$title = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(nativePtr, rLMTaskCheckListColumnInfo.titleColKey, rowKey, realmGet$title, false);
                }
                String realmGet$internal_reference_value = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$internal_reference_value();
                if (realmGet$internal_reference_value != null) {
                    Table.nativeSetString(nativePtr, rLMTaskCheckListColumnInfo.internal_reference_valueColKey, rowKey, realmGet$internal_reference_value, false);
                }
                Table.nativeSetLong(nativePtr, rLMTaskCheckListColumnInfo.check_signColKey, rowKey, com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$check_sign(), false);
                String realmGet$internal_input_value = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$internal_input_value();
                if (realmGet$internal_input_value != null) {
                    Table.nativeSetString(nativePtr, rLMTaskCheckListColumnInfo.internal_input_valueColKey, rowKey, realmGet$internal_input_value, false);
                }
                Table.nativeSetLong(nativePtr, rLMTaskCheckListColumnInfo.sortColKey, rowKey, com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$sort(), false);
                String realmGet$checked_at = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$checked_at();
                if (realmGet$checked_at != null) {
                    Table.nativeSetString(nativePtr, rLMTaskCheckListColumnInfo.checked_atColKey, rowKey, realmGet$checked_at, false);
                }
                String realmGet$created_at = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$created_at();
                if (realmGet$created_at != null) {
                    Table.nativeSetString(nativePtr, rLMTaskCheckListColumnInfo.created_atColKey, rowKey, realmGet$created_at, false);
                }
                String realmGet$updated_at = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$updated_at();
                if (realmGet$updated_at != null) {
                    Table.nativeSetString(nativePtr, rLMTaskCheckListColumnInfo.updated_atColKey, rowKey, realmGet$updated_at, false);
                }
            }
        }
    }

    /**
     * Upsert form of insert. A row with the same id is reused instead of rejected, and every
     * column is written, with nativeSetNull for null strings, so an update clears values the
     * source no longer has. For example, an existing row with title "A", updated from a source
     * with the same id and a null title, ends with a null title.
     */
    public static long insertOrUpdate(Realm realm, RLMTaskCheckList rLMTaskCheckList, Map<RealmModel, Long> map) {
        if ((rLMTaskCheckList instanceof RealmObjectProxy) && !RealmObject.isFrozen(rLMTaskCheckList)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) rLMTaskCheckList;
            // As in insert, a live proxy already in this realm file is returned with its key, and
            // its row is not rewritten.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RLMTaskCheckList.class);
        long nativePtr = table.getNativePtr();
        RLMTaskCheckListColumnInfo rLMTaskCheckListColumnInfo = (RLMTaskCheckListColumnInfo) realm.getSchema().getColumnInfo(RLMTaskCheckList.class);
        long pkColumnKey = rLMTaskCheckListColumnInfo.idColKey;
        com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface = (com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface) rLMTaskCheckList;
        String realmGet$id = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$id();
        long nativeFindFirstNull = realmGet$id == null ? Table.nativeFindFirstNull(nativePtr, pkColumnKey) : Table.nativeFindFirstString(nativePtr, pkColumnKey, realmGet$id);
        // -1 means no row has this id, so one is created with it. Otherwise the found key is used
        // and that row's values are overwritten.
        if (nativeFindFirstNull == -1) {
            nativeFindFirstNull = OsObject.createRowWithPrimaryKey(table, pkColumnKey, realmGet$id);
        }
        long objectKey = nativeFindFirstNull;
        map.put(rLMTaskCheckList, Long.valueOf(objectKey));
        String realmGet$user_id = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetString(nativePtr, rLMTaskCheckListColumnInfo.user_idColKey, objectKey, realmGet$user_id, false);
        } else {
            // An explicit null write, unlike insert, so stale values from the existing row do not
            // survive.
            Table.nativeSetNull(nativePtr, rLMTaskCheckListColumnInfo.user_idColKey, objectKey, false);
        }
        String realmGet$task_id = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$task_id();
        if (realmGet$task_id != null) {
            Table.nativeSetString(nativePtr, rLMTaskCheckListColumnInfo.task_idColKey, objectKey, realmGet$task_id, false);
        } else {
            Table.nativeSetNull(nativePtr, rLMTaskCheckListColumnInfo.task_idColKey, objectKey, false);
        }
        Table.nativeSetLong(nativePtr, rLMTaskCheckListColumnInfo.statusColKey, objectKey, com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$status(), false);
        String realmGet$title = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(nativePtr, rLMTaskCheckListColumnInfo.titleColKey, objectKey, realmGet$title, false);
        } else {
            Table.nativeSetNull(nativePtr, rLMTaskCheckListColumnInfo.titleColKey, objectKey, false);
        }
        String realmGet$internal_reference_value = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$internal_reference_value();
        if (realmGet$internal_reference_value != null) {
            Table.nativeSetString(nativePtr, rLMTaskCheckListColumnInfo.internal_reference_valueColKey, objectKey, realmGet$internal_reference_value, false);
        } else {
            Table.nativeSetNull(nativePtr, rLMTaskCheckListColumnInfo.internal_reference_valueColKey, objectKey, false);
        }
        Table.nativeSetLong(nativePtr, rLMTaskCheckListColumnInfo.check_signColKey, objectKey, com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$check_sign(), false);
        String realmGet$internal_input_value = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$internal_input_value();
        if (realmGet$internal_input_value != null) {
            Table.nativeSetString(nativePtr, rLMTaskCheckListColumnInfo.internal_input_valueColKey, objectKey, realmGet$internal_input_value, false);
        } else {
            Table.nativeSetNull(nativePtr, rLMTaskCheckListColumnInfo.internal_input_valueColKey, objectKey, false);
        }
        Table.nativeSetLong(nativePtr, rLMTaskCheckListColumnInfo.sortColKey, objectKey, com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$sort(), false);
        String realmGet$checked_at = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$checked_at();
        if (realmGet$checked_at != null) {
            Table.nativeSetString(nativePtr, rLMTaskCheckListColumnInfo.checked_atColKey, objectKey, realmGet$checked_at, false);
        } else {
            Table.nativeSetNull(nativePtr, rLMTaskCheckListColumnInfo.checked_atColKey, objectKey, false);
        }
        String realmGet$created_at = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(nativePtr, rLMTaskCheckListColumnInfo.created_atColKey, objectKey, realmGet$created_at, false);
        } else {
            Table.nativeSetNull(nativePtr, rLMTaskCheckListColumnInfo.created_atColKey, objectKey, false);
        }
        String realmGet$updated_at = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetString(nativePtr, rLMTaskCheckListColumnInfo.updated_atColKey, objectKey, realmGet$updated_at, false);
        } else {
            Table.nativeSetNull(nativePtr, rLMTaskCheckListColumnInfo.updated_atColKey, objectKey, false);
        }
        return objectKey;
    }

    /**
     * Batch upsert. It skips the same objects as the batch insert (those already in the map and
     * live proxies from this realm file). Matching ids update the existing row instead of failing,
     * and null strings are written as nulls. If two source objects in the iterator share an id,
     * both write to the same row and the later one's values win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.getTable(RLMTaskCheckList.class);
        long nativePtr = table.getNativePtr();
        RLMTaskCheckListColumnInfo rLMTaskCheckListColumnInfo = (RLMTaskCheckListColumnInfo) realm.getSchema().getColumnInfo(RLMTaskCheckList.class);
        long pkColumnKey = rLMTaskCheckListColumnInfo.idColKey;
        while (it.hasNext()) {
            RLMTaskCheckList rLMTaskCheckList = (RLMTaskCheckList) it.next();
            if (!map.containsKey(rLMTaskCheckList)) {
                if ((rLMTaskCheckList instanceof RealmObjectProxy) && !RealmObject.isFrozen(rLMTaskCheckList)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) rLMTaskCheckList;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        map.put(rLMTaskCheckList, Long.valueOf(realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey()));
                        continue;
                    }
                }
                com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface = (com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface) rLMTaskCheckList;
                String realmGet$id = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$id();
                long nativeFindFirstNull = realmGet$id == null ? Table.nativeFindFirstNull(nativePtr, pkColumnKey) : Table.nativeFindFirstString(nativePtr, pkColumnKey, realmGet$id);
                // Creates the row only when the lookup found nothing.
                if (nativeFindFirstNull == -1) {
                    nativeFindFirstNull = OsObject.createRowWithPrimaryKey(table, pkColumnKey, realmGet$id);
                }
                long objectKey = nativeFindFirstNull;
                map.put(rLMTaskCheckList, Long.valueOf(objectKey));
                String realmGet$user_id = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$user_id();
                if (realmGet$user_id != null) {
                    Table.nativeSetString(nativePtr, rLMTaskCheckListColumnInfo.user_idColKey, objectKey, realmGet$user_id, false);
                } else {
                    Table.nativeSetNull(nativePtr, rLMTaskCheckListColumnInfo.user_idColKey, objectKey, false);
                }
                String realmGet$task_id = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$task_id();
                if (realmGet$task_id != null) {
                    Table.nativeSetString(nativePtr, rLMTaskCheckListColumnInfo.task_idColKey, objectKey, realmGet$task_id, false);
                } else {
                    Table.nativeSetNull(nativePtr, rLMTaskCheckListColumnInfo.task_idColKey, objectKey, false);
                }
                Table.nativeSetLong(nativePtr, rLMTaskCheckListColumnInfo.statusColKey, objectKey, com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$status(), false);
                String realmGet$title = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(nativePtr, rLMTaskCheckListColumnInfo.titleColKey, objectKey, realmGet$title, false);
                } else {
                    Table.nativeSetNull(nativePtr, rLMTaskCheckListColumnInfo.titleColKey, objectKey, false);
                }
                String realmGet$internal_reference_value = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$internal_reference_value();
                if (realmGet$internal_reference_value != null) {
                    Table.nativeSetString(nativePtr, rLMTaskCheckListColumnInfo.internal_reference_valueColKey, objectKey, realmGet$internal_reference_value, false);
                } else {
                    Table.nativeSetNull(nativePtr, rLMTaskCheckListColumnInfo.internal_reference_valueColKey, objectKey, false);
                }
                Table.nativeSetLong(nativePtr, rLMTaskCheckListColumnInfo.check_signColKey, objectKey, com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$check_sign(), false);
                String realmGet$internal_input_value = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$internal_input_value();
                if (realmGet$internal_input_value != null) {
                    Table.nativeSetString(nativePtr, rLMTaskCheckListColumnInfo.internal_input_valueColKey, objectKey, realmGet$internal_input_value, false);
                } else {
                    Table.nativeSetNull(nativePtr, rLMTaskCheckListColumnInfo.internal_input_valueColKey, objectKey, false);
                }
                Table.nativeSetLong(nativePtr, rLMTaskCheckListColumnInfo.sortColKey, objectKey, com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$sort(), false);
                String realmGet$checked_at = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$checked_at();
                if (realmGet$checked_at != null) {
                    Table.nativeSetString(nativePtr, rLMTaskCheckListColumnInfo.checked_atColKey, objectKey, realmGet$checked_at, false);
                } else {
                    Table.nativeSetNull(nativePtr, rLMTaskCheckListColumnInfo.checked_atColKey, objectKey, false);
                }
                String realmGet$created_at = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$created_at();
                if (realmGet$created_at != null) {
                    Table.nativeSetString(nativePtr, rLMTaskCheckListColumnInfo.created_atColKey, objectKey, realmGet$created_at, false);
                } else {
                    Table.nativeSetNull(nativePtr, rLMTaskCheckListColumnInfo.created_atColKey, objectKey, false);
                }
                String realmGet$updated_at = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmGet$updated_at();
                if (realmGet$updated_at != null) {
                    Table.nativeSetString(nativePtr, rLMTaskCheckListColumnInfo.updated_atColKey, objectKey, realmGet$updated_at, false);
                } else {
                    Table.nativeSetNull(nativePtr, rLMTaskCheckListColumnInfo.updated_atColKey, objectKey, false);
                }
            }
        }
    }

    /**
     * Makes a plain, unmanaged RLMTaskCheckList holding the current values of a managed one.
     * currentDepth and maxDepth bound the traversal. For each source object, the map holds its
     * copy and the smallest depth at which that copy was filled. A call beyond maxDepth, or with a
     * null source, returns null.
     */
    public static RLMTaskCheckList createDetachedCopy(RLMTaskCheckList rLMTaskCheckList, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        RLMTaskCheckList rLMTaskCheckList2;
        // For example, with maxDepth 0, a call at depth 0 makes a copy and a call at depth 1
        // returns null.
        if (currentDepth > maxDepth || rLMTaskCheckList == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(rLMTaskCheckList);
        // First visit: create the copy and remember it together with this depth.
        if (cacheData == null) {
            rLMTaskCheckList2 = new RLMTaskCheckList();
            map.put(rLMTaskCheckList, new RealmObjectProxy.CacheData<>(currentDepth, rLMTaskCheckList2));
        } else if (currentDepth >= cacheData.minDepth) {
            return (RLMTaskCheckList) cacheData.object;
        } else {
            rLMTaskCheckList2 = (RLMTaskCheckList) cacheData.object;
            cacheData.minDepth = currentDepth;
        }
        com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface = (com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface) rLMTaskCheckList2;
        // The source must be a managed proxy, because its proxy state is read next.
        com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface2 = (com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface) rLMTaskCheckList;
        Realm realm = (Realm) ((RealmObjectProxy) rLMTaskCheckList).realmGet$proxyState().getRealm$realm();
        // The copy is a plain RLMTaskCheckList, so realmSet$id here is the model's own setter, not
        // the proxy override that rejects key changes. Each getter on the source runs
        // checkIfValid, so a closed realm fails during the copy.
        com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$id(com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface2.realmGet$id());
        com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$user_id(com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface2.realmGet$user_id());
        com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$task_id(com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface2.realmGet$task_id());
        com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$status(com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface2.realmGet$status());
        com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$title(com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface2.realmGet$title());
        com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$internal_reference_value(com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface2.realmGet$internal_reference_value());
        com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$check_sign(com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface2.realmGet$check_sign());
        com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$internal_input_value(com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface2.realmGet$internal_input_value());
        com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$sort(com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface2.realmGet$sort());
        com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$checked_at(com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface2.realmGet$checked_at());
        com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$created_at(com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface2.realmGet$created_at());
        com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface.realmSet$updated_at(com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface2.realmGet$updated_at());
        return rLMTaskCheckList2;
    }

    /**
     * Overwrites the managed object's row with every value from the source object (the fourth
     * argument) and returns the managed object (the third). All twelve columns are added,
     * including id and any null strings, so afterwards the row matches the source exactly.
     */
    static RLMTaskCheckList update(Realm realm, RLMTaskCheckListColumnInfo rLMTaskCheckListColumnInfo, RLMTaskCheckList rLMTaskCheckList, RLMTaskCheckList rLMTaskCheckList2, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface = (com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface) rLMTaskCheckList;
        com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface2 = (com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface) rLMTaskCheckList2;
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(realm.getTable(RLMTaskCheckList.class), set);
        osObjectBuilder.addString(rLMTaskCheckListColumnInfo.idColKey, com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface2.realmGet$id());
        osObjectBuilder.addString(rLMTaskCheckListColumnInfo.user_idColKey, com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface2.realmGet$user_id());
        osObjectBuilder.addString(rLMTaskCheckListColumnInfo.task_idColKey, com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface2.realmGet$task_id());
        osObjectBuilder.addInteger(rLMTaskCheckListColumnInfo.statusColKey, Integer.valueOf(com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface2.realmGet$status()));
        osObjectBuilder.addString(rLMTaskCheckListColumnInfo.titleColKey, com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface2.realmGet$title());
        osObjectBuilder.addString(rLMTaskCheckListColumnInfo.internal_reference_valueColKey, com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface2.realmGet$internal_reference_value());
        osObjectBuilder.addInteger(rLMTaskCheckListColumnInfo.check_signColKey, Integer.valueOf(com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface2.realmGet$check_sign()));
        osObjectBuilder.addString(rLMTaskCheckListColumnInfo.internal_input_valueColKey, com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface2.realmGet$internal_input_value());
        osObjectBuilder.addInteger(rLMTaskCheckListColumnInfo.sortColKey, Integer.valueOf(com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface2.realmGet$sort()));
        osObjectBuilder.addString(rLMTaskCheckListColumnInfo.checked_atColKey, com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface2.realmGet$checked_at());
        osObjectBuilder.addString(rLMTaskCheckListColumnInfo.created_atColKey, com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface2.realmGet$created_at());
        osObjectBuilder.addString(rLMTaskCheckListColumnInfo.updated_atColKey, com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxyinterface2.realmGet$updated_at());
        // Writes the collected values onto the existing row that has the same primary key, instead
        // of inserting a new row.
        osObjectBuilder.updateExistingTopLevelObject();
        return rLMTaskCheckList;
    }

    /**
     * Lists every field in schema order inside proxy[...], for example RLMTaskCheckList =
     * proxy[{id:a1},{user_id:null},{task_id:t1},{status:2},...]. An object whose realm or row is
     * no longer valid produces "Invalid object" instead of a getter throwing. Each non-null string
     * getter is called twice: once for the null test and once for the value.
     */
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("RLMTaskCheckList = proxy[");
        sb.append("{id:");
        sb.append(realmGet$id() != null ? realmGet$id() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{user_id:");
        sb.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{task_id:");
        sb.append(realmGet$task_id() != null ? realmGet$task_id() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{status:");
        sb.append(realmGet$status());
        sb.append("}");
        sb.append(",");
        sb.append("{title:");
        sb.append(realmGet$title() != null ? realmGet$title() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{internal_reference_value:");
        sb.append(realmGet$internal_reference_value() != null ? realmGet$internal_reference_value() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{check_sign:");
        sb.append(realmGet$check_sign());
        sb.append("}");
        sb.append(",");
        sb.append("{internal_input_value:");
        sb.append(realmGet$internal_input_value() != null ? realmGet$internal_input_value() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{sort:");
        sb.append(realmGet$sort());
        sb.append("}");
        sb.append(",");
        sb.append("{checked_at:");
        sb.append(realmGet$checked_at() != null ? realmGet$checked_at() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{created_at:");
        sb.append(realmGet$created_at() != null ? realmGet$created_at() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{updated_at:");
        sb.append(realmGet$updated_at() != null ? realmGet$updated_at() : "null");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    /**
     * Gives the static helpers in this class (copyOrUpdate, insert, insertOrUpdate and
     * createDetachedCopy) access to the realm and row of a proxy. Returns null before
     * realm$injectObjectContext has run.
     */
    @Override // io.realm.internal.RealmObjectProxy
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Combines the realm path, the table name and the object key using the usual multiplier 31,
     * starting from 527 (17 × 31). The two 32-bit halves of the key are XORed, so key 5
     * contributes 5 and key 2^32 contributes 1. Realm version and frozen state are left out;
     * objects that equals tells apart can still share a hash, and hashCode stays consistent with
     * equals.
     */
    public int hashCode() {
        String path = this.proxyState.getRealm$realm().getPath();
        String name = this.proxyState.getRow$realm().getTable().getName();
        long objectKey = this.proxyState.getRow$realm().getObjectKey();
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (name != null ? name.hashCode() : 0)) * 31) + ((int) ((objectKey >>> 32) ^ objectKey));
    }

    /**
     * Two proxies are equal when they point at the same object key in the same table of the same
     * realm file, and their realms agree on frozen state and version. Because getClass must match,
     * a plain RLMTaskCheckList never equals a proxy, even when every field value is the same.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxy com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxy = (com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxy) obj;
        BaseRealm realm$realm = this.proxyState.getRealm$realm();
        BaseRealm realm$realm2 = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxy.proxyState.getRealm$realm();
        String path = realm$realm.getPath();
        String path2 = realm$realm2.getPath();
        // Null-safe path comparison: two null paths count as equal, while one null path against a
        // non-null one does not.
        if (path != null) {
            if (!path.equals(path2)) {
                return false;
            }
        } else if (path2 != null) {
            return false;
        }
        // A frozen snapshot and a live object, or two snapshots at different versions, are treated
        // as different objects even when they refer to the same row.
        if (realm$realm.isFrozen() != realm$realm2.isFrozen() || !realm$realm.sharedRealm.getVersionID().equals(realm$realm2.sharedRealm.getVersionID())) {
            return false;
        }
        String name = this.proxyState.getRow$realm().getTable().getName();
        String name2 = com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxy.proxyState.getRow$realm().getTable().getName();
        if (name != null) {
            if (!name.equals(name2)) {
                return false;
            }
        } else if (name2 != null) {
            return false;
        }
        return this.proxyState.getRow$realm().getObjectKey() == com_syravik_gs_photoruction_android_core_realm_attr_rlmtaskchecklistrealmproxy.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * Holds the internal class name that getSimpleClassName returns.
     */
    public static final class ClassNameHelper {
        /**
         * Must match the class name used in createExpectedObjectSchemaInfo and in the
         * RLMTaskCheckListColumnInfo schema lookup.
         */
        public static final String INTERNAL_CLASS_NAME = "RLMTaskCheckList";
    }
}
