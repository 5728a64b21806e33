/*
 * Backs the RLMUnsentTask model with a Realm database row. This proxy subclass reads and writes
 * the row's 36 columns through realmGet$/realmSet$ accessors, using column keys held in
 * RLMUnsentTaskColumnInfo. A proxy instance becomes usable only after realm$injectObjectContext
 * takes the realm, row and column info from BaseRealm.objectContext, so each place here that
 * constructs one sets that context first and clears it afterwards. The static methods move data in
 * from JSON objects, JSON streams and model instances: copy, copyOrUpdate and update build
 * proxies, while insert and insertOrUpdate write through native table calls without building any.
 * createDetachedCopy moves data back out into a plain RLMUnsentTask.
 * createExpectedObjectSchemaInfo declares the column layout all of these depend on, with the
 * nullable string id as primary key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask;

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
 * Extends the model class so a proxy can be handed out wherever an RLMUnsentTask is expected. It
 * implements the accessor interface so the static methods can call realmGet$/realmSet$ through one
 * cast, and the same cast is applied to plain RLMUnsentTask instances in createUsingJsonStream and
 * createDetachedCopy. Per-instance state is limited to columnInfo and proxyState, both filled in
 * by realm$injectObjectContext.
 */
@SuppressWarnings("all")
public class com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxy extends RLMUnsentTask
    implements RealmObjectProxy, com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface {

    /**
     * Caches the column key of each of the 36 persisted properties, so accessors can address row
     * cells without looking names up on every call. Adding a property means adding a field here
     * plus matching lines in the schema constructor, in copy(ColumnInfo, ColumnInfo), in
     * createExpectedObjectSchemaInfo, in the accessors and in every static copier below; skipping
     * one leaves that key at its Java default of 0.
     */
    static final class RLMUnsentTaskColumnInfo extends ColumnInfo {
        /**
         * Key of the string primary-key column. The update and insert paths search it with
         * findFirstString or findFirstNull to decide between reusing a row and creating one.
         */
        long idColKey;
        /**
         * This and the other String-typed keys address nullable columns, so their cells can hold
         * null as well as text.
         */
        long user_idColKey;
        long created_atColKey;
        long updated_atColKey;
        /**
         * The keys for operation, status and task_type address INTEGER columns, which the
         * accessors read with getLong and narrow to int.
         */
        long operationColKey;
        /**
         * Boolean column declared required, so its setter has no null branch and the JSON paths
         * reject null for it.
         */
        long uploadingColKey;
        long task_idColKey;
        long plan_idColKey;
        long layer_idColKey;
        long parent_idColKey;
        long statusColKey;
        long task_typeColKey;
        long typeColKey;
        long propertiesColKey;
        long geometryColKey;
        /**
         * x_point and y_point address FLOAT columns; JSON input arrives as a double and is
         * narrowed to float before it reaches them.
         */
        long x_pointColKey;
        long y_pointColKey;
        long titleColKey;
        long end_atColKey;
        long membersColKey;
        long category_idColKey;
        long blackboard_idColKey;
        long sub_company_idColKey;
        long sub_company_nameColKey;
        long room_idColKey;
        long room_nameColKey;
        long object_idColKey;
        long object_nameColKey;
        long problem_idColKey;
        long problem_nameColKey;
        long quantityColKey;
        long noteColKey;
        long chartContentIdColKey;
        long chartIdColKey;
        long rankColKey;
        /**
         * Last of the 36 keys; the count here must match super(36) and the 36 passed to the schema
         * builder.
         */
        long numeric_labelColKey;

        /**
         * Resolves every key from the live schema's "RLMUnsentTask" object schema. super(36) sizes
         * the base class for exactly the 36 addColumnDetails calls that follow, so the count and
         * the calls must change together. Each call passes the Java field name and the internal
         * column name, which are identical here, and returns the key stored in the matching field.
         */
        RLMUnsentTaskColumnInfo(OsSchemaInfo schemaInfo) {
            super(36);
            // The lookup string must equal the internal class name used by the schema builder and
            // getSimpleClassName, otherwise the object schema is not found.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RLMUnsentTask");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.user_idColKey = addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.created_atColKey = addColumnDetails("created_at", "created_at", objectSchemaInfo);
            this.updated_atColKey = addColumnDetails("updated_at", "updated_at", objectSchemaInfo);
            this.operationColKey = addColumnDetails("operation", "operation", objectSchemaInfo);
            this.uploadingColKey = addColumnDetails("uploading", "uploading", objectSchemaInfo);
            this.task_idColKey = addColumnDetails("task_id", "task_id", objectSchemaInfo);
            this.plan_idColKey = addColumnDetails("plan_id", "plan_id", objectSchemaInfo);
            this.layer_idColKey = addColumnDetails("layer_id", "layer_id", objectSchemaInfo);
            this.parent_idColKey = addColumnDetails("parent_id", "parent_id", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.task_typeColKey = addColumnDetails("task_type", "task_type", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.propertiesColKey = addColumnDetails("properties", "properties", objectSchemaInfo);
            this.geometryColKey = addColumnDetails("geometry", "geometry", objectSchemaInfo);
            this.x_pointColKey = addColumnDetails("x_point", "x_point", objectSchemaInfo);
            this.y_pointColKey = addColumnDetails("y_point", "y_point", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.end_atColKey = addColumnDetails("end_at", "end_at", objectSchemaInfo);
            this.membersColKey = addColumnDetails("members", "members", objectSchemaInfo);
            this.category_idColKey = addColumnDetails("category_id", "category_id", objectSchemaInfo);
            this.blackboard_idColKey = addColumnDetails("blackboard_id", "blackboard_id", objectSchemaInfo);
            this.sub_company_idColKey = addColumnDetails("sub_company_id", "sub_company_id", objectSchemaInfo);
            this.sub_company_nameColKey = addColumnDetails("sub_company_name", "sub_company_name", objectSchemaInfo);
            this.room_idColKey = addColumnDetails("room_id", "room_id", objectSchemaInfo);
            this.room_nameColKey = addColumnDetails("room_name", "room_name", objectSchemaInfo);
            this.object_idColKey = addColumnDetails("object_id", "object_id", objectSchemaInfo);
            this.object_nameColKey = addColumnDetails("object_name", "object_name", objectSchemaInfo);
            this.problem_idColKey = addColumnDetails("problem_id", "problem_id", objectSchemaInfo);
            this.problem_nameColKey = addColumnDetails("problem_name", "problem_name", objectSchemaInfo);
            this.quantityColKey = addColumnDetails("quantity", "quantity", objectSchemaInfo);
            this.noteColKey = addColumnDetails("note", "note", objectSchemaInfo);
            this.chartContentIdColKey = addColumnDetails("chartContentId", "chartContentId", objectSchemaInfo);
            this.chartIdColKey = addColumnDetails("chartId", "chartId", objectSchemaInfo);
            this.rankColKey = addColumnDetails("rank", "rank", objectSchemaInfo);
            this.numeric_labelColKey = addColumnDetails("numeric_label", "numeric_label", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base constructor receives the source and the
         * mutability flag, then copy(src, this) transfers the 36 keys.
         */
        RLMUnsentTaskColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RLMUnsentTaskColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RLMUnsentTaskColumnInfo src = (RLMUnsentTaskColumnInfo) rawSrc;
            final RLMUnsentTaskColumnInfo dst = (RLMUnsentTaskColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.user_idColKey = src.user_idColKey;
            dst.created_atColKey = src.created_atColKey;
            dst.updated_atColKey = src.updated_atColKey;
            dst.operationColKey = src.operationColKey;
            dst.uploadingColKey = src.uploadingColKey;
            dst.task_idColKey = src.task_idColKey;
            dst.plan_idColKey = src.plan_idColKey;
            dst.layer_idColKey = src.layer_idColKey;
            dst.parent_idColKey = src.parent_idColKey;
            dst.statusColKey = src.statusColKey;
            dst.task_typeColKey = src.task_typeColKey;
            dst.typeColKey = src.typeColKey;
            dst.propertiesColKey = src.propertiesColKey;
            dst.geometryColKey = src.geometryColKey;
            dst.x_pointColKey = src.x_pointColKey;
            dst.y_pointColKey = src.y_pointColKey;
            dst.titleColKey = src.titleColKey;
            dst.end_atColKey = src.end_atColKey;
            dst.membersColKey = src.membersColKey;
            dst.category_idColKey = src.category_idColKey;
            dst.blackboard_idColKey = src.blackboard_idColKey;
            dst.sub_company_idColKey = src.sub_company_idColKey;
            dst.sub_company_nameColKey = src.sub_company_nameColKey;
            dst.room_idColKey = src.room_idColKey;
            dst.room_nameColKey = src.room_nameColKey;
            dst.object_idColKey = src.object_idColKey;
            dst.object_nameColKey = src.object_nameColKey;
            dst.problem_idColKey = src.problem_idColKey;
            dst.problem_nameColKey = src.problem_nameColKey;
            dst.quantityColKey = src.quantityColKey;
            dst.noteColKey = src.noteColKey;
            dst.chartContentIdColKey = src.chartContentIdColKey;
            dst.chartIdColKey = src.chartIdColKey;
            dst.rankColKey = src.rankColKey;
            dst.numeric_labelColKey = src.numeric_labelColKey;
        }
    }

    /**
     * Passed as the alias argument to the schema builder and to each addPersistedProperty call.
     */
    private static final String NO_ALIAS = "";
    /**
     * A static final filled by a method call, so the schema description is built once when the
     * class is initialized; getExpectedObjectSchemaInfo hands out this same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy belongs to, taken from the object context at injection;
     * every accessor reads its key from here.
     */
    private RLMUnsentTaskColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. It then holds the realm, the row, the
     * construction flag, the accept-default flag and the excluded fields that the accessors
     * consult.
     */
    private ProxyState<RLMUnsentTask> proxyState;

    /**
     * proxyState is assigned only inside realm$injectObjectContext, so that method must already
     * have run by the time this body executes; otherwise this line throws NullPointerException.
     * Marking construction finished moves the setters from their under-construction branch to
     * checked row writes and makes realmSet$id start throwing.
     */
    com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the current object context into this proxy. The early return makes the method
     * idempotent: a second call keeps the first realm and row instead of reading a context that
     * the caller may already have cleared.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // The context is filled by objectContext.set(...) in newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject immediately before they call this class's constructor, and
        // cleared right after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context's column info was taken for RLMUnsentTask, as every
        // set(...) call in this file does with getColumnInfo(RLMUnsentTask.class).
        columnInfo = (RLMUnsentTaskColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<RLMUnsentTask>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Every context set in this file passes false here, so setter calls made while such a
        // proxy is still under construction are discarded and the row keeps its stored values.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Each set(...) call in this file passes an empty list for the excluded fields.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter first checks the Realm, so a closed Realm or a call from the wrong thread fails
     * with an exception instead of reading the row. The id cell may hold null, because the schema
     * declares the primary key as not required.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * The primary key is fixed by whatever creates the row (createObjectInternal,
     * createRowWithPrimaryKey or the OsObjectBuilder in copy), so this setter never writes. During
     * construction it returns silently and ignores even an accepted default. Afterwards it
     * validates the Realm and throws RealmException: calling realmSet$id("b") on a managed task
     * with id "a" fails, and the row keeps "a".
     */
    public void realmSet$id(String value) {
        // Primary Key
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Returns null when the cell is null; every nullable string getter below has this same shape,
     * differing only in the column key.
     */
    @SuppressWarnings("cast")
    public String realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.user_idColKey);
    }

    /**
     * Serves as the template for the nullable string setters. While under construction, a value is
     * written only if the context accepted defaults, through the table-level setter whose trailing
     * true marks it as a default value. After construction the Realm is validated and the row is
     * written directly.
     */
    public void realmSet$user_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, which is what every context in this file sets, a
            // construction-time call is a no-op rather than an overwrite.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Nulls take setNull instead of setString in both branches; the column is declared
            // nullable, so null is a legal stored value.
            if (value == null) {
                row.getTable().setNull(columnInfo.user_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.user_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Outside construction, Realm only accepts this write inside an open write transaction on
        // this Realm, so callers must wrap changes in one.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.user_idColKey, value);
        }
    }

    /**
     * created_at is a plain string column, so whatever text was stored comes back unchanged, with
     * no date parsing.
     */
    @SuppressWarnings("cast")
    public String realmGet$created_at() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.created_atColKey);
    }

    /**
     * Same construction and null handling as realmSet$user_id. No format is checked, so
     * "yesterday" and an ISO timestamp are stored alike.
     */
    public void realmSet$created_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.created_atColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.created_atColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.created_atColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.created_atColKey, value);
        }
    }

    /**
     * Read like created_at; no ordering between the two timestamps is enforced anywhere in this
     * class.
     */
    @SuppressWarnings("cast")
    public String realmGet$updated_at() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updated_atColKey);
    }

    /**
     * Same pattern as the other string setters; the value is stored exactly as passed.
     */
    public void realmSet$updated_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updated_atColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.updated_atColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updated_atColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.updated_atColKey, value);
        }
    }

    /**
     * The column stores a 64-bit long, and the (int) cast keeps only the low 32 bits. A stored
     * 4294967301 (2^32 + 5) therefore reads back as 5. Values written through realmSet$operation
     * always fit, because it takes an int.
     */
    public int realmGet$operation() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.operationColKey);
    }

    /**
     * Required integer columns have no null branch, and the int widens to long without loss. The
     * construction-time rule of the string setters still applies.
     */
    public void realmSet$operation(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.operationColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.operationColKey, value);
    }

    /**
     * Reads the required boolean column; the (boolean) cast changes nothing.
     */
    public boolean realmGet$uploading() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.uploadingColKey);
    }

    /**
     * Same construction gate as the other setters; a boolean needs no null branch because the
     * column is required.
     */
    public void realmSet$uploading(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.uploadingColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.uploadingColKey, value);
    }

    /**
     * Nullable string read; a missing value comes back as null rather than an empty string.
     */
    @SuppressWarnings("cast")
    public String realmGet$task_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.task_idColKey);
    }

    /**
     * task_id is an ordinary nullable column and is not tied to the primary key, so it can be
     * changed freely after construction.
     */
    public void realmSet$task_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.task_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.task_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.task_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.task_idColKey, value);
        }
    }

    /**
     * Nullable string read; nothing here links the value to another table.
     */
    @SuppressWarnings("cast")
    public String realmGet$plan_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.plan_idColKey);
    }

    /**
     * Stored as given; null clears the cell through setNull.
     */
    public void realmSet$plan_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.plan_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.plan_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.plan_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.plan_idColKey, value);
        }
    }

    /**
     * Nullable string read of layer_id.
     */
    @SuppressWarnings("cast")
    public String realmGet$layer_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.layer_idColKey);
    }

    /**
     * Same setter pattern; after construction a null write goes through row.setNull.
     */
    public void realmSet$layer_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    /**
     * Nullable string read; no check ties this value to another row's id.
     */
    @SuppressWarnings("cast")
    public String realmGet$parent_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.parent_idColKey);
    }

    /**
     * Writes the nullable parent_id cell; no cycle or existence check is made.
     */
    public void realmSet$parent_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.parent_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.parent_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.parent_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.parent_idColKey, value);
        }
    }

    /**
     * Same 32-bit narrowing as realmGet$operation applies to the status column.
     */
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusColKey);
    }

    /**
     * Required int column with the same gate as realmSet$operation; no range is enforced, so
     * negative values are stored as given.
     */
    public void realmSet$status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.statusColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.statusColKey, value);
    }

    /**
     * Same long-to-int narrowing as the other integer getters.
     */
    public int realmGet$task_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.task_typeColKey);
    }

    /**
     * Integer setter for task_type; any int is accepted.
     */
    public void realmSet$task_type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.task_typeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.task_typeColKey, value);
    }

    /**
     * Nullable string read of the type column, distinct from the integer task_type column.
     */
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    /**
     * Writes the string type column; it is independent of realmSet$task_type.
     */
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
        }
    }

    /**
     * Returned exactly as stored; any structure inside the string is not parsed here.
     */
    @SuppressWarnings("cast")
    public String realmGet$properties() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.propertiesColKey);
    }

    /**
     * Stored as an opaque string, so malformed content is accepted as readily as well-formed
     * content.
     */
    public void realmSet$properties(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.propertiesColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.propertiesColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.propertiesColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.propertiesColKey, value);
        }
    }

    /**
     * Opaque string like properties; no geometry parsing happens here.
     */
    @SuppressWarnings("cast")
    public String realmGet$geometry() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.geometryColKey);
    }

    /**
     * Writes the geometry string unchanged; null clears it.
     */
    public void realmSet$geometry(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.geometryColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.geometryColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.geometryColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.geometryColKey, value);
        }
    }

    /**
     * getFloat already returns a float, so the cast changes nothing.
     */
    public float realmGet$x_point() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.x_pointColKey);
    }

    /**
     * Required FLOAT column; no range check is made, so any float value is stored.
     */
    public void realmSet$x_point(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.x_pointColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.x_pointColKey, value);
    }

    /**
     * Same float read as x_point.
     */
    public float realmGet$y_point() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.y_pointColKey);
    }

    /**
     * Same float write as x_point; the two coordinates are written independently.
     */
    public void realmSet$y_point(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.y_pointColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.y_pointColKey, value);
    }

    /**
     * Nullable string read of title.
     */
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    /**
     * Writes title; an empty string and null are stored as different values.
     */
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
        }
    }

    /**
     * Returned as stored text, like created_at.
     */
    @SuppressWarnings("cast")
    public String realmGet$end_at() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.end_atColKey);
    }

    /**
     * No date validation is done, so any text or null is accepted.
     */
    public void realmSet$end_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.end_atColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.end_atColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.end_atColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.end_atColKey, value);
        }
    }

    /**
     * Holds members as a single string column, not as a list or link; any encoding inside is left
     * to callers.
     */
    @SuppressWarnings("cast")
    public String realmGet$members() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.membersColKey);
    }

    /**
     * Writes the members string as a whole; there is no element-level update.
     */
    public void realmSet$members(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.membersColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.membersColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.membersColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.membersColKey, value);
        }
    }

    /**
     * Nullable string read of category_id.
     */
    @SuppressWarnings("cast")
    public String realmGet$category_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.category_idColKey);
    }

    /**
     * Same nullable string setter pattern.
     */
    public void realmSet$category_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.category_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.category_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.category_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.category_idColKey, value);
        }
    }

    /**
     * Nullable string read of blackboard_id.
     */
    @SuppressWarnings("cast")
    public String realmGet$blackboard_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.blackboard_idColKey);
    }

    /**
     * Same nullable string setter pattern for blackboard_id.
     */
    public void realmSet$blackboard_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.blackboard_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.blackboard_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.blackboard_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.blackboard_idColKey, value);
        }
    }

    /**
     * The id and the matching name are separate columns; nothing keeps sub_company_id and
     * sub_company_name consistent.
     */
    @SuppressWarnings("cast")
    public String realmGet$sub_company_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sub_company_idColKey);
    }

    /**
     * Writes only the id column; the name column must be updated separately.
     */
    public void realmSet$sub_company_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sub_company_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.sub_company_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sub_company_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sub_company_idColKey, value);
        }
    }

    /**
     * Nullable string read of sub_company_name.
     */
    @SuppressWarnings("cast")
    public String realmGet$sub_company_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sub_company_nameColKey);
    }

    /**
     * Same nullable setter pattern for the name column.
     */
    public void realmSet$sub_company_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sub_company_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.sub_company_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sub_company_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sub_company_nameColKey, value);
        }
    }

    /**
     * As with sub_company_id, room_id and room_name are stored independently.
     */
    @SuppressWarnings("cast")
    public String realmGet$room_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.room_idColKey);
    }

    /**
     * Writes room_id only.
     */
    public void realmSet$room_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.room_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.room_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.room_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.room_idColKey, value);
        }
    }

    /**
     * Nullable string read of room_name.
     */
    @SuppressWarnings("cast")
    public String realmGet$room_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.room_nameColKey);
    }

    /**
     * Same setter pattern for room_name.
     */
    public void realmSet$room_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.room_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.room_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.room_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.room_nameColKey, value);
        }
    }

    /**
     * Nullable string read of object_id.
     */
    @SuppressWarnings("cast")
    public String realmGet$object_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.object_idColKey);
    }

    /**
     * Writes object_id; object_name is untouched.
     */
    public void realmSet$object_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.object_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.object_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.object_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.object_idColKey, value);
        }
    }

    /**
     * Nullable string read of object_name.
     */
    @SuppressWarnings("cast")
    public String realmGet$object_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.object_nameColKey);
    }

    /**
     * Same setter pattern for object_name.
     */
    public void realmSet$object_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.object_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.object_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.object_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.object_nameColKey, value);
        }
    }

    /**
     * Nullable string read; problem_id and problem_name are independent columns.
     */
    @SuppressWarnings("cast")
    public String realmGet$problem_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.problem_idColKey);
    }

    /**
     * Writes problem_id only.
     */
    public void realmSet$problem_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.problem_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.problem_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.problem_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.problem_idColKey, value);
        }
    }

    /**
     * Nullable string read of problem_name.
     */
    @SuppressWarnings("cast")
    public String realmGet$problem_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.problem_nameColKey);
    }

    /**
     * Same setter pattern for problem_name.
     */
    public void realmSet$problem_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.problem_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.problem_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.problem_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.problem_nameColKey, value);
        }
    }

    /**
     * quantity is a string column, so no numeric parsing happens on read; "12.5" and "abc" come
     * back alike.
     */
    @SuppressWarnings("cast")
    public String realmGet$quantity() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.quantityColKey);
    }

    /**
     * No numeric check on write: any text or null is accepted.
     */
    public void realmSet$quantity(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.quantityColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.quantityColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.quantityColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.quantityColKey, value);
        }
    }

    /**
     * Nullable string read of note.
     */
    @SuppressWarnings("cast")
    public String realmGet$note() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.noteColKey);
    }

    /**
     * Writes note; an empty string is kept distinct from null.
     */
    public void realmSet$note(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.noteColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.noteColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.noteColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.noteColKey, value);
        }
    }

    /**
     * Nullable string read of chartContentId.
     */
    @SuppressWarnings("cast")
    public String realmGet$chartContentId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.chartContentIdColKey);
    }

    /**
     * Same nullable setter pattern for chartContentId.
     */
    public void realmSet$chartContentId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.chartContentIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.chartContentIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.chartContentIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.chartContentIdColKey, value);
        }
    }

    /**
     * Nullable string read of chartId.
     */
    @SuppressWarnings("cast")
    public String realmGet$chartId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.chartIdColKey);
    }

    /**
     * Same nullable setter pattern for chartId.
     */
    public void realmSet$chartId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.chartIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.chartIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.chartIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.chartIdColKey, value);
        }
    }

    /**
     * rank is stored as text; no numeric meaning is enforced by this class.
     */
    @SuppressWarnings("cast")
    public String realmGet$rank() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rankColKey);
    }

    /**
     * Writes rank as given; values such as "10" and "9" are stored as strings, not numbers.
     */
    public void realmSet$rank(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rankColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.rankColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rankColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.rankColKey, value);
        }
    }

    /**
     * Stored as text despite the name; returned as given.
     */
    @SuppressWarnings("cast")
    public String realmGet$numeric_label() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.numeric_labelColKey);
    }

    /**
     * Last string setter; same construction gate and null handling as realmSet$user_id.
     */
    public void realmSet$numeric_label(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.numeric_labelColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.numeric_labelColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.numeric_labelColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.numeric_labelColKey, value);
        }
    }

    /**
     * Declares the expected table layout as 36 persisted and 0 computed properties, matching the
     * 36 keys in RLMUnsentTaskColumnInfo. Each addPersistedProperty call passes the alias, the
     * name, the Realm type, then three flags in the order primary key, indexed, required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "RLMUnsentTask", false, 36, 0);
        // id is the only property with the primary-key flag. Its required flag is false, so a null
        // id is a valid key, which is why each lookup below branches to findFirstNull.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.STRING, true, false, false);
        // Every String property is declared with required false, matching the setters' null
        // branches and the JSON paths that store explicit nulls.
        builder.addPersistedProperty(NO_ALIAS, "user_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "created_at", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "updated_at", RealmFieldType.STRING, false, false, false);
        // Int, boolean and float properties are marked required, matching setters without a null
        // branch and JSON paths that throw on null.
        builder.addPersistedProperty(NO_ALIAS, "operation", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "uploading", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "task_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "plan_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "layer_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "parent_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "task_type", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "properties", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "geometry", RealmFieldType.STRING, false, false, false);
        // Both coordinates are FLOAT rather than DOUBLE, which is why the JSON paths narrow
        // doubles to float.
        builder.addPersistedProperty(NO_ALIAS, "x_point", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "y_point", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "end_at", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "members", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "category_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "blackboard_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "sub_company_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "sub_company_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "room_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "room_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "object_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "object_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "problem_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "problem_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "quantity", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "note", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "chartContentId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "chartId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "rank", RealmFieldType.STRING, false, false, false);
        // No property other than id sets the indexed flag.
        builder.addPersistedProperty(NO_ALIAS, "numeric_label", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built once at class initialization instead of rebuilding it on each
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new RLMUnsentTaskColumnInfo by looking up all 36 columns in the given
     * schema.
     */
    public static RLMUnsentTaskColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RLMUnsentTaskColumnInfo(schemaInfo);
    }

    /**
     * Same string as the builder's internal name, ClassNameHelper.INTERNAL_CLASS_NAME and the
     * lookup in the ColumnInfo constructor; all four must agree.
     */
    public static String getSimpleClassName() {
        return "RLMUnsentTask";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RLMUnsentTask";
    }

    /**
     * Creates or updates a managed task from a JSONObject, writing field by field through the
     * proxy setters, so it must run inside a write transaction. With update true it first looks
     * for an existing row by id; otherwise, or when none matches, it creates a row keyed by the
     * JSON id. Missing keys leave those columns as they are, explicit nulls clear nullable columns
     * and abort on required ones.
     */
    @SuppressWarnings("cast")
    public static RLMUnsentTask createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Empty list handed to createObjectInternal when a new row is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        RLMUnsentTask obj = null;
        if (update) {
            Table table = realm.getTable(RLMUnsentTask.class);
            RLMUnsentTaskColumnInfo columnInfo = (RLMUnsentTaskColumnInfo) realm.getSchema().getColumnInfo(RLMUnsentTask.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key. With
            // update true and no "id" key at all, this searches for a row whose id is null; if
            // such a row exists, it is updated and the missing-key exception further down is never
            // reached.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                // Android's getString coerces non-string values, so "id": 42 is looked up as the
                // string "42".
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            // Only a matching row leads to a proxy here; otherwise obj stays null and a new row is
            // created below.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The try/finally clears the context even if construction throws, so a later proxy
                // cannot pick up this row by mistake.
                try {
                    // Passes false for accepting defaults, so construction-time setter calls
                    // cannot overwrite the existing row before the JSON values are applied.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RLMUnsentTask.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // obj is still null when update is false or no row matched.
        if (obj == null) {
            // has() is false only for a missing key; an explicit null id goes to the next branch
            // and creates a row with a null primary key.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxy) realm.createObjectInternal(RLMUnsentTask.class, null, true, excludeFields);
                } else {
                    // The id becomes the primary key at row creation, which is why the field loop
                    // below never calls realmSet$id.
                    obj = (io.realm.com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxy) realm.createObjectInternal(RLMUnsentTask.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // Reached only when a new row is needed and the JSON has no "id" key at all.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // obj is a finished proxy at this point, so each realmSet$ call below is a checked write
        // straight to the row.
        com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface objProxy = (com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) obj;
        // Each optional string key follows this has/isNull/get pattern: absent keys are skipped,
        // explicit nulls are stored as null.
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                objProxy.realmSet$user_id(null);
            } else {
                objProxy.realmSet$user_id((String) json.getString("user_id"));
            }
        }
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                objProxy.realmSet$created_at(null);
            } else {
                objProxy.realmSet$created_at((String) json.getString("created_at"));
            }
        }
        if (json.has("updated_at")) {
            if (json.isNull("updated_at")) {
                objProxy.realmSet$updated_at(null);
            } else {
                objProxy.realmSet$updated_at((String) json.getString("updated_at"));
            }
        }
        // A null on a required int column throws, but fields handled earlier in this method are
        // already in the row. For example, {"id":"a","user_id":"u","operation":null} stores
        // user_id "u" on row "a" before the exception and stays that way unless the caller's
        // transaction is cancelled.
        if (json.has("operation")) {
            if (json.isNull("operation")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'operation' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as an int, again after
                // earlier fields were written.
                objProxy.realmSet$operation((int) json.getInt("operation"));
            }
        }
        if (json.has("uploading")) {
            if (json.isNull("uploading")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uploading' to null.");
            } else {
                // getBoolean throws JSONException when the value cannot be read as a boolean.
                objProxy.realmSet$uploading((boolean) json.getBoolean("uploading"));
            }
        }
        // Same has/isNull pattern as user_id; task_id is treated as plain data, not as a key.
        if (json.has("task_id")) {
            if (json.isNull("task_id")) {
                objProxy.realmSet$task_id(null);
            } else {
                objProxy.realmSet$task_id((String) json.getString("task_id"));
            }
        }
        if (json.has("plan_id")) {
            if (json.isNull("plan_id")) {
                objProxy.realmSet$plan_id(null);
            } else {
                objProxy.realmSet$plan_id((String) json.getString("plan_id"));
            }
        }
        if (json.has("layer_id")) {
            if (json.isNull("layer_id")) {
                objProxy.realmSet$layer_id(null);
            } else {
                objProxy.realmSet$layer_id((String) json.getString("layer_id"));
            }
        }
        if (json.has("parent_id")) {
            if (json.isNull("parent_id")) {
                objProxy.realmSet$parent_id(null);
            } else {
                objProxy.realmSet$parent_id((String) json.getString("parent_id"));
            }
        }
        // Same null rule as operation: status is required, so null aborts the import.
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                // The (int) cast changes nothing; getInt already returns an int.
                objProxy.realmSet$status((int) json.getInt("status"));
            }
        }
        // task_type follows the required-int rule as well.
        if (json.has("task_type")) {
            if (json.isNull("task_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'task_type' to null.");
            } else {
                objProxy.realmSet$task_type((int) json.getInt("task_type"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        // Nested JSON under "properties" is read with getString, so it is stored as text, never
        // parsed into columns.
        if (json.has("properties")) {
            if (json.isNull("properties")) {
                objProxy.realmSet$properties(null);
            } else {
                objProxy.realmSet$properties((String) json.getString("properties"));
            }
        }
        if (json.has("geometry")) {
            if (json.isNull("geometry")) {
                objProxy.realmSet$geometry(null);
            } else {
                objProxy.realmSet$geometry((String) json.getString("geometry"));
            }
        }
        // Required float column: an explicit null throws like the integer fields.
        if (json.has("x_point")) {
            if (json.isNull("x_point")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'x_point' to null.");
            } else {
                // getDouble reads a double and the cast narrows it to float, so 0.1 is stored as
                // 0.1f (about 0.100000001), and digits past roughly seven significant ones are
                // lost.
                objProxy.realmSet$x_point((float) json.getDouble("x_point"));
            }
        }
        if (json.has("y_point")) {
            if (json.isNull("y_point")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'y_point' to null.");
            } else {
                // Same double-to-float narrowing as x_point.
                objProxy.realmSet$y_point((float) json.getDouble("y_point"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("end_at")) {
            if (json.isNull("end_at")) {
                objProxy.realmSet$end_at(null);
            } else {
                objProxy.realmSet$end_at((String) json.getString("end_at"));
            }
        }
        // members is read as a string; a JSON array here would be stored as its text form by
        // getString's coercion.
        if (json.has("members")) {
            if (json.isNull("members")) {
                objProxy.realmSet$members(null);
            } else {
                objProxy.realmSet$members((String) json.getString("members"));
            }
        }
        if (json.has("category_id")) {
            if (json.isNull("category_id")) {
                objProxy.realmSet$category_id(null);
            } else {
                objProxy.realmSet$category_id((String) json.getString("category_id"));
            }
        }
        if (json.has("blackboard_id")) {
            if (json.isNull("blackboard_id")) {
                objProxy.realmSet$blackboard_id(null);
            } else {
                objProxy.realmSet$blackboard_id((String) json.getString("blackboard_id"));
            }
        }
        if (json.has("sub_company_id")) {
            if (json.isNull("sub_company_id")) {
                objProxy.realmSet$sub_company_id(null);
            } else {
                objProxy.realmSet$sub_company_id((String) json.getString("sub_company_id"));
            }
        }
        if (json.has("sub_company_name")) {
            if (json.isNull("sub_company_name")) {
                objProxy.realmSet$sub_company_name(null);
            } else {
                objProxy.realmSet$sub_company_name((String) json.getString("sub_company_name"));
            }
        }
        if (json.has("room_id")) {
            if (json.isNull("room_id")) {
                objProxy.realmSet$room_id(null);
            } else {
                objProxy.realmSet$room_id((String) json.getString("room_id"));
            }
        }
        if (json.has("room_name")) {
            if (json.isNull("room_name")) {
                objProxy.realmSet$room_name(null);
            } else {
                objProxy.realmSet$room_name((String) json.getString("room_name"));
            }
        }
        if (json.has("object_id")) {
            if (json.isNull("object_id")) {
                objProxy.realmSet$object_id(null);
            } else {
                objProxy.realmSet$object_id((String) json.getString("object_id"));
            }
        }
        if (json.has("object_name")) {
            if (json.isNull("object_name")) {
                objProxy.realmSet$object_name(null);
            } else {
                objProxy.realmSet$object_name((String) json.getString("object_name"));
            }
        }
        if (json.has("problem_id")) {
            if (json.isNull("problem_id")) {
                objProxy.realmSet$problem_id(null);
            } else {
                objProxy.realmSet$problem_id((String) json.getString("problem_id"));
            }
        }
        if (json.has("problem_name")) {
            if (json.isNull("problem_name")) {
                objProxy.realmSet$problem_name(null);
            } else {
                objProxy.realmSet$problem_name((String) json.getString("problem_name"));
            }
        }
        // quantity is read with getString, so a JSON number such as 3 is stored as the string "3".
        if (json.has("quantity")) {
            if (json.isNull("quantity")) {
                objProxy.realmSet$quantity(null);
            } else {
                objProxy.realmSet$quantity((String) json.getString("quantity"));
            }
        }
        if (json.has("note")) {
            if (json.isNull("note")) {
                objProxy.realmSet$note(null);
            } else {
                objProxy.realmSet$note((String) json.getString("note"));
            }
        }
        if (json.has("chartContentId")) {
            if (json.isNull("chartContentId")) {
                objProxy.realmSet$chartContentId(null);
            } else {
                objProxy.realmSet$chartContentId((String) json.getString("chartContentId"));
            }
        }
        if (json.has("chartId")) {
            if (json.isNull("chartId")) {
                objProxy.realmSet$chartId(null);
            } else {
                objProxy.realmSet$chartId((String) json.getString("chartId"));
            }
        }
        if (json.has("rank")) {
            if (json.isNull("rank")) {
                objProxy.realmSet$rank(null);
            } else {
                objProxy.realmSet$rank((String) json.getString("rank"));
            }
        }
        // Last field; any JSON key not named in this method is ignored.
        if (json.has("numeric_label")) {
            if (json.isNull("numeric_label")) {
                objProxy.realmSet$numeric_label(null);
            } else {
                objProxy.realmSet$numeric_label((String) json.getString("numeric_label"));
            }
        }
        // Returns the managed proxy, which now reflects the JSON values that were present.
        return obj;
    }

    /**
     * Unlike the JSONObject path, this parses into an unmanaged RLMUnsentTask first and touches
     * the Realm only in the final copyToRealmOrUpdate call, so a parse error or a null on a
     * required field leaves the database unchanged by this call. The whole object is then copied,
     * so properties absent from the JSON are written with whatever values the new instance holds.
     */
    @SuppressWarnings("cast")
    public static RLMUnsentTask createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Tracks whether an "id" key appeared anywhere in the object, null or not.
        boolean jsonHasPrimaryKey = false;
        // obj is a plain model instance, so the realmSet$ calls below go to the model's own
        // accessors, not to this proxy's primary-key guard.
        final RLMUnsentTask obj = new RLMUnsentTask();
        com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface objProxy = (com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) obj;
        // beginObject throws if the next token is not the start of an object.
        reader.beginObject();
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value on the unmanaged object, so the last
            // occurrence wins.
            String name = reader.nextName();
            if (name.equals("id")) {
                // Peeks before reading, because nextString throws on a NULL token; a null must be
                // consumed with skipValue instead.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                } else {
                    objProxy.realmSet$id((String) reader.nextString());
                }
                // Set even for an explicit null, so {"id":null} passes the check below and is
                // upserted with a null primary key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("user_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$user_id(null);
                } else {
                    objProxy.realmSet$user_id((String) reader.nextString());
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$created_at(null);
                } else {
                    objProxy.realmSet$created_at((String) reader.nextString());
                }
            } else if (name.equals("updated_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$updated_at(null);
                } else {
                    objProxy.realmSet$updated_at((String) reader.nextString());
                }
            } else if (name.equals("operation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before the exception is raised; nothing has reached the
                    // Realm yet.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'operation' to null.");
                } else {
                    // nextInt throws NumberFormatException when the value cannot be represented
                    // exactly as an int, such as 1.5 or 3000000000.
                    objProxy.realmSet$operation((int) reader.nextInt());
                }
            } else if (name.equals("uploading")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'uploading' to null.");
                } else {
                    // nextBoolean throws if the token is not a boolean literal.
                    objProxy.realmSet$uploading((boolean) reader.nextBoolean());
                }
            } else if (name.equals("task_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$task_id(null);
                } else {
                    objProxy.realmSet$task_id((String) reader.nextString());
                }
            } else if (name.equals("plan_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$plan_id(null);
                } else {
                    objProxy.realmSet$plan_id((String) reader.nextString());
                }
            } else if (name.equals("layer_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$layer_id(null);
                } else {
                    objProxy.realmSet$layer_id((String) reader.nextString());
                }
            } else if (name.equals("parent_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$parent_id(null);
                } else {
                    objProxy.realmSet$parent_id((String) reader.nextString());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // status is required, so a null aborts parsing just like operation.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    // Same int read as operation, with the same exceptions for non-int numbers.
                    objProxy.realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("task_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Same required-int rule for task_type.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'task_type' to null.");
                } else {
                    objProxy.realmSet$task_type((int) reader.nextInt());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                } else {
                    objProxy.realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("properties")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$properties(null);
                } else {
                    objProxy.realmSet$properties((String) reader.nextString());
                }
            } else if (name.equals("geometry")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$geometry(null);
                } else {
                    objProxy.realmSet$geometry((String) reader.nextString());
                }
            } else if (name.equals("x_point")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Required float: a null throws after being consumed.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'x_point' to null.");
                } else {
                    // nextDouble then narrowing to float, with the same precision loss as the
                    // JSONObject path.
                    objProxy.realmSet$x_point((float) reader.nextDouble());
                }
            } else if (name.equals("y_point")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'y_point' to null.");
                } else {
                    // Same double-to-float narrowing for y_point.
                    objProxy.realmSet$y_point((float) reader.nextDouble());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                } else {
                    objProxy.realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("end_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$end_at(null);
                } else {
                    objProxy.realmSet$end_at((String) reader.nextString());
                }
            } else if (name.equals("members")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$members(null);
                } else {
                    objProxy.realmSet$members((String) reader.nextString());
                }
            } else if (name.equals("category_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$category_id(null);
                } else {
                    objProxy.realmSet$category_id((String) reader.nextString());
                }
            } else if (name.equals("blackboard_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$blackboard_id(null);
                } else {
                    objProxy.realmSet$blackboard_id((String) reader.nextString());
                }
            } else if (name.equals("sub_company_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sub_company_id(null);
                } else {
                    objProxy.realmSet$sub_company_id((String) reader.nextString());
                }
            } else if (name.equals("sub_company_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sub_company_name(null);
                } else {
                    objProxy.realmSet$sub_company_name((String) reader.nextString());
                }
            } else if (name.equals("room_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$room_id(null);
                } else {
                    objProxy.realmSet$room_id((String) reader.nextString());
                }
            } else if (name.equals("room_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$room_name(null);
                } else {
                    objProxy.realmSet$room_name((String) reader.nextString());
                }
            } else if (name.equals("object_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$object_id(null);
                } else {
                    objProxy.realmSet$object_id((String) reader.nextString());
                }
            } else if (name.equals("object_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$object_name(null);
                } else {
                    objProxy.realmSet$object_name((String) reader.nextString());
                }
            } else if (name.equals("problem_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$problem_id(null);
                } else {
                    objProxy.realmSet$problem_id((String) reader.nextString());
                }
            } else if (name.equals("problem_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$problem_name(null);
                } else {
                    objProxy.realmSet$problem_name((String) reader.nextString());
                }
            } else if (name.equals("quantity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$quantity(null);
                } else {
                    objProxy.realmSet$quantity((String) reader.nextString());
                }
            } else if (name.equals("note")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$note(null);
                } else {
                    objProxy.realmSet$note((String) reader.nextString());
                }
            } else if (name.equals("chartContentId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$chartContentId(null);
                } else {
                    objProxy.realmSet$chartContentId((String) reader.nextString());
                }
            } else if (name.equals("chartId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$chartId(null);
                } else {
                    objProxy.realmSet$chartId((String) reader.nextString());
                }
            } else if (name.equals("rank")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rank(null);
                } else {
                    objProxy.realmSet$rank((String) reader.nextString());
                }
            } else if (name.equals("numeric_label")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$numeric_label(null);
                } else {
                    objProxy.realmSet$numeric_label((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        // endObject throws if the object is not properly closed.
        reader.endObject();
        // Checked only after the whole object has been read, so a missing id is reported even when
        // every other field parsed cleanly.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The unmanaged object is copied in as a whole; an existing row with the same id is
        // overwritten rather than rejected.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy. The context carries the realm, row and column info into
     * realm$injectObjectContext during construction, with false for accepting defaults, so
     * construction-time setter calls do not overwrite the row's stored values.
     */
    static com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RLMUnsentTask.class), false, Collections.<String> emptyList());
        com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxy obj = new com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxy();
        // Clears the context so the next proxy constructed cannot inherit this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Copies a model object into this Realm, or refreshes the existing row with the same id when
     * update is true. It returns a managed RLMUnsentTask for the target row, handing back live
     * objects already in this Realm unchanged.
     */
    public static RLMUnsentTask copyOrUpdate(Realm realm, RLMUnsentTaskColumnInfo columnInfo, RLMUnsentTask object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are treated purely as a data source.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A live object owned by a Realm on another thread is rejected before any write
                // happens.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A live object already managed by a Realm at the same path is returned as is. One
                // from a Realm at another path on the same thread falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked")
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RLMUnsentTask) cachedRealmObject;
        }
        com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxy realmObject = null;
        boolean canUpdate = update;
        // canUpdate starts as the caller's update flag and is turned off when no row has this id.
        if (canUpdate) {
            Table table = realm.getTable(RLMUnsentTask.class);
            long pkColumnKey = columnInfo.idColKey;
            Object pkValue = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            // A null id is a valid key here, so it is matched against a row whose id is null.
            if (pkValue == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, (String) pkValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                // No row with this id: fall back to copy, which creates one.
                canUpdate = false;
            } else {
                try {
                    // Context set with false for defaults, like newProxyInstance, so the existing
                    // row is not disturbed while the proxy is built.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxy();
                    // Cached before update runs, so the source maps to this proxy from now on.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // With update true and an existing row "a", the proxy over that row is refreshed by
        // update. With id "z" absent, copy creates a new row. With update false, copy runs
        // directly, even when a row with that id already exists.
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all 36 values from newObject, id included, through one
     * OsObjectBuilder; the builder receives the caller's import flags.
     */
    public static RLMUnsentTask copy(Realm realm, RLMUnsentTaskColumnInfo columnInfo, RLMUnsentTask newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked")
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        // An object already copied in this operation returns its existing proxy instead of
        // creating a second row.
        if (cachedRealmObject != null) {
            return (RLMUnsentTask) cachedRealmObject;
        } else {
            com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface unmanagedSource = (com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) newObject;
            Table table = realm.getTable(RLMUnsentTask.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"managed" accessors
            builder.addString(columnInfo.idColKey, unmanagedSource.realmGet$id());
            // Null strings are passed to the builder as is. The int, boolean and float getters
            // return primitives, so those columns always receive a value.
            builder.addString(columnInfo.user_idColKey, unmanagedSource.realmGet$user_id());
            builder.addString(columnInfo.created_atColKey, unmanagedSource.realmGet$created_at());
            builder.addString(columnInfo.updated_atColKey, unmanagedSource.realmGet$updated_at());
            // The int widens to the long the builder expects.
            builder.addInteger(columnInfo.operationColKey, unmanagedSource.realmGet$operation());
            builder.addBoolean(columnInfo.uploadingColKey, unmanagedSource.realmGet$uploading());
            builder.addString(columnInfo.task_idColKey, unmanagedSource.realmGet$task_id());
            builder.addString(columnInfo.plan_idColKey, unmanagedSource.realmGet$plan_id());
            builder.addString(columnInfo.layer_idColKey, unmanagedSource.realmGet$layer_id());
            builder.addString(columnInfo.parent_idColKey, unmanagedSource.realmGet$parent_id());
            builder.addInteger(columnInfo.statusColKey, unmanagedSource.realmGet$status());
            builder.addInteger(columnInfo.task_typeColKey, unmanagedSource.realmGet$task_type());
            builder.addString(columnInfo.typeColKey, unmanagedSource.realmGet$type());
            builder.addString(columnInfo.propertiesColKey, unmanagedSource.realmGet$properties());
            builder.addString(columnInfo.geometryColKey, unmanagedSource.realmGet$geometry());
            // Float values are passed unchanged, with no further narrowing at this step.
            builder.addFloat(columnInfo.x_pointColKey, unmanagedSource.realmGet$x_point());
            builder.addFloat(columnInfo.y_pointColKey, unmanagedSource.realmGet$y_point());
            builder.addString(columnInfo.titleColKey, unmanagedSource.realmGet$title());
            builder.addString(columnInfo.end_atColKey, unmanagedSource.realmGet$end_at());
            builder.addString(columnInfo.membersColKey, unmanagedSource.realmGet$members());
            builder.addString(columnInfo.category_idColKey, unmanagedSource.realmGet$category_id());
            builder.addString(columnInfo.blackboard_idColKey, unmanagedSource.realmGet$blackboard_id());
            builder.addString(columnInfo.sub_company_idColKey, unmanagedSource.realmGet$sub_company_id());
            builder.addString(columnInfo.sub_company_nameColKey, unmanagedSource.realmGet$sub_company_name());
            builder.addString(columnInfo.room_idColKey, unmanagedSource.realmGet$room_id());
            builder.addString(columnInfo.room_nameColKey, unmanagedSource.realmGet$room_name());
            builder.addString(columnInfo.object_idColKey, unmanagedSource.realmGet$object_id());
            builder.addString(columnInfo.object_nameColKey, unmanagedSource.realmGet$object_name());
            builder.addString(columnInfo.problem_idColKey, unmanagedSource.realmGet$problem_id());
            builder.addString(columnInfo.problem_nameColKey, unmanagedSource.realmGet$problem_name());
            builder.addString(columnInfo.quantityColKey, unmanagedSource.realmGet$quantity());
            builder.addString(columnInfo.noteColKey, unmanagedSource.realmGet$note());
            builder.addString(columnInfo.chartContentIdColKey, unmanagedSource.realmGet$chartContentId());
            builder.addString(columnInfo.chartIdColKey, unmanagedSource.realmGet$chartId());
            builder.addString(columnInfo.rankColKey, unmanagedSource.realmGet$rank());
            builder.addString(columnInfo.numeric_labelColKey, unmanagedSource.realmGet$numeric_label());

            // Create the underlying object and cache it before setting any object values
            com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
            // Caching newObject against the new proxy lets a later call with the same instance and
            // cache return this proxy instead of inserting again.
            cache.put(newObject, realmObject);
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table through native calls, without building a proxy,
     * and returns the object key of its row. A duplicate id is rejected instead of updated, and
     * nullable strings are written only when non-null.
     */
    public static long insert(Realm realm, RLMUnsentTask object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A live object already in this Realm file needs no write. Its existing key is
            // returned and, unlike rows created below, it is not added to cache.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RLMUnsentTask.class);
        // The native pointer is read once and reused for every field write below.
        long tableNativePtr = table.getNativePtr();
        RLMUnsentTaskColumnInfo columnInfo = (RLMUnsentTaskColumnInfo) realm.getSchema().getColumnInfo(RLMUnsentTask.class);
        long pkColumnKey = columnInfo.idColKey;
        Object primaryKeyValue = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // A null primary key is looked up with the dedicated null search, matching the nullable id
        // column.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey sets the id while creating the row, so no separate id write
            // follows.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing row with the same id, including an existing null id, is reported through
            // throwDuplicatePrimaryKeyException instead of being overwritten.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // rowIndex holds the new row's object key; it is cached before the field writes.
        cache.put(object, rowIndex);
        String realmGet$user_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$user_id();
        // Null strings are skipped rather than written, so on a freshly created row the column
        // keeps its initial value.
        if (realmGet$user_id != null) {
            // The trailing false marks these as ordinary writes, unlike the true used for defaults
            // in the proxy setters.
            Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id, false);
        }
        String realmGet$created_at = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, rowIndex, realmGet$created_at, false);
        }
        String realmGet$updated_at = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, rowIndex, realmGet$updated_at, false);
        }
        // Required columns are written unconditionally, since their getters return primitives.
        Table.nativeSetLong(tableNativePtr, columnInfo.operationColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$operation(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.uploadingColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$uploading(), false);
        String realmGet$task_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$task_id();
        if (realmGet$task_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.task_idColKey, rowIndex, realmGet$task_id, false);
        }
        String realmGet$plan_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$plan_id();
        if (realmGet$plan_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.plan_idColKey, rowIndex, realmGet$plan_id, false);
        }
        String realmGet$layer_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$layer_id();
        if (realmGet$layer_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.layer_idColKey, rowIndex, realmGet$layer_id, false);
        }
        String realmGet$parent_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$parent_id();
        if (realmGet$parent_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parent_idColKey, rowIndex, realmGet$parent_id, false);
        }
        // status and task_type follow the same unconditional integer write.
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.task_typeColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$task_type(), false);
        String realmGet$type = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        }
        String realmGet$properties = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$properties();
        if (realmGet$properties != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.propertiesColKey, rowIndex, realmGet$properties, false);
        }
        String realmGet$geometry = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$geometry();
        if (realmGet$geometry != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.geometryColKey, rowIndex, realmGet$geometry, false);
        }
        // Coordinates are written as floats with no null check, since the columns are required.
        Table.nativeSetFloat(tableNativePtr, columnInfo.x_pointColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$x_point(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.y_pointColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$y_point(), false);
        String realmGet$title = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }
        String realmGet$end_at = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$end_at();
        if (realmGet$end_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.end_atColKey, rowIndex, realmGet$end_at, false);
        }
        String realmGet$members = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$members();
        if (realmGet$members != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.membersColKey, rowIndex, realmGet$members, false);
        }
        String realmGet$category_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$category_id();
        if (realmGet$category_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_idColKey, rowIndex, realmGet$category_id, false);
        }
        String realmGet$blackboard_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$blackboard_id();
        if (realmGet$blackboard_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.blackboard_idColKey, rowIndex, realmGet$blackboard_id, false);
        }
        String realmGet$sub_company_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$sub_company_id();
        if (realmGet$sub_company_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sub_company_idColKey, rowIndex, realmGet$sub_company_id, false);
        }
        String realmGet$sub_company_name = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$sub_company_name();
        if (realmGet$sub_company_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sub_company_nameColKey, rowIndex, realmGet$sub_company_name, false);
        }
        String realmGet$room_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$room_id();
        if (realmGet$room_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.room_idColKey, rowIndex, realmGet$room_id, false);
        }
        String realmGet$room_name = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$room_name();
        if (realmGet$room_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.room_nameColKey, rowIndex, realmGet$room_name, false);
        }
        String realmGet$object_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$object_id();
        if (realmGet$object_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.object_idColKey, rowIndex, realmGet$object_id, false);
        }
        String realmGet$object_name = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$object_name();
        if (realmGet$object_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.object_nameColKey, rowIndex, realmGet$object_name, false);
        }
        String realmGet$problem_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$problem_id();
        if (realmGet$problem_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.problem_idColKey, rowIndex, realmGet$problem_id, false);
        }
        String realmGet$problem_name = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$problem_name();
        if (realmGet$problem_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.problem_nameColKey, rowIndex, realmGet$problem_name, false);
        }
        String realmGet$quantity = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$quantity();
        if (realmGet$quantity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.quantityColKey, rowIndex, realmGet$quantity, false);
        }
        String realmGet$note = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$note();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteColKey, rowIndex, realmGet$note, false);
        }
        String realmGet$chartContentId = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$chartContentId();
        if (realmGet$chartContentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chartContentIdColKey, rowIndex, realmGet$chartContentId, false);
        }
        String realmGet$chartId = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$chartId();
        if (realmGet$chartId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chartIdColKey, rowIndex, realmGet$chartId, false);
        }
        String realmGet$rank = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$rank();
        if (realmGet$rank != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rankColKey, rowIndex, realmGet$rank, false);
        }
        String realmGet$numeric_label = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$numeric_label();
        if (realmGet$numeric_label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numeric_labelColKey, rowIndex, realmGet$numeric_label, false);
        }
        // Returns the same kind of object key as the early return for already-managed objects.
        return rowIndex;
    }

    /**
     * Bulk form of insert. Table, native pointer and column info are resolved once, then each
     * object goes through the same duplicate check and field writes. An instance already in cache
     * is skipped, so passing the same instance twice inserts one row, while two distinct instances
     * sharing an id are rejected on the second.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RLMUnsentTask.class);
        long tableNativePtr = table.getNativePtr();
        RLMUnsentTaskColumnInfo columnInfo = (RLMUnsentTaskColumnInfo) realm.getSchema().getColumnInfo(RLMUnsentTask.class);
        long pkColumnKey = columnInfo.idColKey;
        RLMUnsentTask object = null;
        while (objects.hasNext()) {
            object = (RLMUnsentTask) objects.next();
            // Membership in cache covers objects handled earlier in this loop or by an earlier
            // call sharing the same map.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // Live objects from this same Realm file only record their existing key; they
                    // are not rewritten.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        // continue skips straight to the next object, bypassing the primary-key
                        // search.
                        continue;
                    }
                }
                Object primaryKeyValue = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    // Same null-key search as in single insert.
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A new row is created only when no row with this id exists.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A second distinct object with an id already in the table stops the loop
                    // here; objects before it have already been written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached immediately so a later repeat of this instance in the iterator is
                // skipped.
                cache.put(object, rowIndex);
                String realmGet$user_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$user_id();
                // As in single insert, null strings are skipped on the new row.
                if (realmGet$user_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id, false);
                }
                String realmGet$created_at = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$created_at();
                if (realmGet$created_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, rowIndex, realmGet$created_at, false);
                }
                String realmGet$updated_at = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$updated_at();
                if (realmGet$updated_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, rowIndex, realmGet$updated_at, false);
                }
                // Required columns are always written for each inserted object.
                Table.nativeSetLong(tableNativePtr, columnInfo.operationColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$operation(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.uploadingColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$uploading(), false);
                String realmGet$task_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$task_id();
                if (realmGet$task_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.task_idColKey, rowIndex, realmGet$task_id, false);
                }
                String realmGet$plan_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$plan_id();
                if (realmGet$plan_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.plan_idColKey, rowIndex, realmGet$plan_id, false);
                }
                String realmGet$layer_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$layer_id();
                if (realmGet$layer_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.layer_idColKey, rowIndex, realmGet$layer_id, false);
                }
                String realmGet$parent_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$parent_id();
                if (realmGet$parent_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parent_idColKey, rowIndex, realmGet$parent_id, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.task_typeColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$task_type(), false);
                String realmGet$type = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
                }
                String realmGet$properties = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$properties();
                if (realmGet$properties != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.propertiesColKey, rowIndex, realmGet$properties, false);
                }
                String realmGet$geometry = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$geometry();
                if (realmGet$geometry != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.geometryColKey, rowIndex, realmGet$geometry, false);
                }
                // Float coordinates are written unconditionally, as in single insert.
                Table.nativeSetFloat(tableNativePtr, columnInfo.x_pointColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$x_point(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.y_pointColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$y_point(), false);
                String realmGet$title = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
                }
                String realmGet$end_at = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$end_at();
                if (realmGet$end_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.end_atColKey, rowIndex, realmGet$end_at, false);
                }
                String realmGet$members = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$members();
                if (realmGet$members != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.membersColKey, rowIndex, realmGet$members, false);
                }
                String realmGet$category_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$category_id();
                if (realmGet$category_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_idColKey, rowIndex, realmGet$category_id, false);
                }
                String realmGet$blackboard_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$blackboard_id();
                if (realmGet$blackboard_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.blackboard_idColKey, rowIndex, realmGet$blackboard_id, false);
                }
                String realmGet$sub_company_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$sub_company_id();
                if (realmGet$sub_company_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sub_company_idColKey, rowIndex, realmGet$sub_company_id, false);
                }
                String realmGet$sub_company_name = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$sub_company_name();
                if (realmGet$sub_company_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sub_company_nameColKey, rowIndex, realmGet$sub_company_name, false);
                }
                String realmGet$room_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$room_id();
                if (realmGet$room_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.room_idColKey, rowIndex, realmGet$room_id, false);
                }
                String realmGet$room_name = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$room_name();
                if (realmGet$room_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.room_nameColKey, rowIndex, realmGet$room_name, false);
                }
                String realmGet$object_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$object_id();
                if (realmGet$object_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.object_idColKey, rowIndex, realmGet$object_id, false);
                }
                String realmGet$object_name = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$object_name();
                if (realmGet$object_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.object_nameColKey, rowIndex, realmGet$object_name, false);
                }
                String realmGet$problem_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$problem_id();
                if (realmGet$problem_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.problem_idColKey, rowIndex, realmGet$problem_id, false);
                }
                String realmGet$problem_name = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$problem_name();
                if (realmGet$problem_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.problem_nameColKey, rowIndex, realmGet$problem_name, false);
                }
                String realmGet$quantity = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$quantity();
                if (realmGet$quantity != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.quantityColKey, rowIndex, realmGet$quantity, false);
                }
                String realmGet$note = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$note();
                if (realmGet$note != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.noteColKey, rowIndex, realmGet$note, false);
                }
                String realmGet$chartContentId = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$chartContentId();
                if (realmGet$chartContentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chartContentIdColKey, rowIndex, realmGet$chartContentId, false);
                }
                String realmGet$chartId = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$chartId();
                if (realmGet$chartId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chartIdColKey, rowIndex, realmGet$chartId, false);
                }
                String realmGet$rank = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$rank();
                if (realmGet$rank != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rankColKey, rowIndex, realmGet$rank, false);
                }
                String realmGet$numeric_label = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$numeric_label();
                if (realmGet$numeric_label != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.numeric_labelColKey, rowIndex, realmGet$numeric_label, false);
                }
            }
        }
    }

    /**
     * Upsert form of insert. An existing row with the same id is reused instead of rejected, and
     * every column is overwritten, nulls included.
     */
    public static long insertOrUpdate(Realm realm, RLMUnsentTask object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Same shortcut as insert for live objects already in this Realm file.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RLMUnsentTask.class);
        long tableNativePtr = table.getNativePtr();
        RLMUnsentTaskColumnInfo columnInfo = (RLMUnsentTaskColumnInfo) realm.getSchema().getColumnInfo(RLMUnsentTask.class);
        long pkColumnKey = columnInfo.idColKey;
        Object primaryKeyValue = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // Only a missing id creates a row; a match reuses its key, so the writes below replace
        // that row's values.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached whether the row was created or reused.
        cache.put(object, rowIndex);
        String realmGet$user_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id, false);
        } else {
            // Unlike insert, a null string is written as null so a stale value is cleared: a row
            // with note "x", upserted from an object whose note is null, ends with note null.
            Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, rowIndex, false);
        }
        String realmGet$created_at = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, rowIndex, realmGet$created_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.created_atColKey, rowIndex, false);
        }
        String realmGet$updated_at = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, rowIndex, realmGet$updated_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updated_atColKey, rowIndex, false);
        }
        // Required columns are overwritten from the object's primitives, so a default 0 or false
        // replaces the stored value.
        Table.nativeSetLong(tableNativePtr, columnInfo.operationColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$operation(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.uploadingColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$uploading(), false);
        String realmGet$task_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$task_id();
        if (realmGet$task_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.task_idColKey, rowIndex, realmGet$task_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.task_idColKey, rowIndex, false);
        }
        String realmGet$plan_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$plan_id();
        if (realmGet$plan_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.plan_idColKey, rowIndex, realmGet$plan_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.plan_idColKey, rowIndex, false);
        }
        String realmGet$layer_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$layer_id();
        if (realmGet$layer_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.layer_idColKey, rowIndex, realmGet$layer_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.layer_idColKey, rowIndex, false);
        }
        String realmGet$parent_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$parent_id();
        if (realmGet$parent_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parent_idColKey, rowIndex, realmGet$parent_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parent_idColKey, rowIndex, false);
        }
        // status and task_type are overwritten in the same way.
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.task_typeColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$task_type(), false);
        String realmGet$type = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
        }
        String realmGet$properties = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$properties();
        if (realmGet$properties != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.propertiesColKey, rowIndex, realmGet$properties, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.propertiesColKey, rowIndex, false);
        }
        String realmGet$geometry = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$geometry();
        if (realmGet$geometry != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.geometryColKey, rowIndex, realmGet$geometry, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.geometryColKey, rowIndex, false);
        }
        // Coordinates are overwritten unconditionally.
        Table.nativeSetFloat(tableNativePtr, columnInfo.x_pointColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$x_point(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.y_pointColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$y_point(), false);
        String realmGet$title = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        String realmGet$end_at = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$end_at();
        if (realmGet$end_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.end_atColKey, rowIndex, realmGet$end_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.end_atColKey, rowIndex, false);
        }
        String realmGet$members = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$members();
        if (realmGet$members != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.membersColKey, rowIndex, realmGet$members, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.membersColKey, rowIndex, false);
        }
        String realmGet$category_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$category_id();
        if (realmGet$category_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_idColKey, rowIndex, realmGet$category_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.category_idColKey, rowIndex, false);
        }
        String realmGet$blackboard_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$blackboard_id();
        if (realmGet$blackboard_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.blackboard_idColKey, rowIndex, realmGet$blackboard_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.blackboard_idColKey, rowIndex, false);
        }
        String realmGet$sub_company_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$sub_company_id();
        if (realmGet$sub_company_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sub_company_idColKey, rowIndex, realmGet$sub_company_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sub_company_idColKey, rowIndex, false);
        }
        String realmGet$sub_company_name = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$sub_company_name();
        if (realmGet$sub_company_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sub_company_nameColKey, rowIndex, realmGet$sub_company_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sub_company_nameColKey, rowIndex, false);
        }
        String realmGet$room_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$room_id();
        if (realmGet$room_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.room_idColKey, rowIndex, realmGet$room_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.room_idColKey, rowIndex, false);
        }
        String realmGet$room_name = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$room_name();
        if (realmGet$room_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.room_nameColKey, rowIndex, realmGet$room_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.room_nameColKey, rowIndex, false);
        }
        String realmGet$object_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$object_id();
        if (realmGet$object_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.object_idColKey, rowIndex, realmGet$object_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.object_idColKey, rowIndex, false);
        }
        String realmGet$object_name = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$object_name();
        if (realmGet$object_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.object_nameColKey, rowIndex, realmGet$object_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.object_nameColKey, rowIndex, false);
        }
        String realmGet$problem_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$problem_id();
        if (realmGet$problem_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.problem_idColKey, rowIndex, realmGet$problem_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.problem_idColKey, rowIndex, false);
        }
        String realmGet$problem_name = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$problem_name();
        if (realmGet$problem_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.problem_nameColKey, rowIndex, realmGet$problem_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.problem_nameColKey, rowIndex, false);
        }
        String realmGet$quantity = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$quantity();
        if (realmGet$quantity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.quantityColKey, rowIndex, realmGet$quantity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.quantityColKey, rowIndex, false);
        }
        String realmGet$note = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$note();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteColKey, rowIndex, realmGet$note, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.noteColKey, rowIndex, false);
        }
        String realmGet$chartContentId = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$chartContentId();
        if (realmGet$chartContentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chartContentIdColKey, rowIndex, realmGet$chartContentId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chartContentIdColKey, rowIndex, false);
        }
        String realmGet$chartId = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$chartId();
        if (realmGet$chartId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chartIdColKey, rowIndex, realmGet$chartId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chartIdColKey, rowIndex, false);
        }
        String realmGet$rank = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$rank();
        if (realmGet$rank != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rankColKey, rowIndex, realmGet$rank, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rankColKey, rowIndex, false);
        }
        String realmGet$numeric_label = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$numeric_label();
        if (realmGet$numeric_label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numeric_labelColKey, rowIndex, realmGet$numeric_label, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.numeric_labelColKey, rowIndex, false);
        }
        // Returns the key of the row that now holds the object's values, new or reused.
        return rowIndex;
    }

    /**
     * Bulk upsert. Objects already in cache are skipped, and two distinct instances with the same
     * id both write to one row, so the later one's values remain.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RLMUnsentTask.class);
        long tableNativePtr = table.getNativePtr();
        RLMUnsentTaskColumnInfo columnInfo = (RLMUnsentTaskColumnInfo) realm.getSchema().getColumnInfo(RLMUnsentTask.class);
        long pkColumnKey = columnInfo.idColKey;
        RLMUnsentTask object = null;
        while (objects.hasNext()) {
            object = (RLMUnsentTask) objects.next();
            // Repeats of the same instance in the iterator are detected through cache and written
            // only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // Live objects from this Realm file record their key and are not rewritten.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                Object primaryKeyValue = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                // A missing id creates a row; an existing one is reused without error.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                // Recorded so later duplicates of this instance are skipped.
                cache.put(object, rowIndex);
                String realmGet$user_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$user_id();
                if (realmGet$user_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id, false);
                } else {
                    // As in single insertOrUpdate, nulls clear stored strings.
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, rowIndex, false);
                }
                String realmGet$created_at = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$created_at();
                if (realmGet$created_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, rowIndex, realmGet$created_at, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.created_atColKey, rowIndex, false);
                }
                String realmGet$updated_at = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$updated_at();
                if (realmGet$updated_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, rowIndex, realmGet$updated_at, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updated_atColKey, rowIndex, false);
                }
                // Required columns are overwritten for each object.
                Table.nativeSetLong(tableNativePtr, columnInfo.operationColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$operation(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.uploadingColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$uploading(), false);
                String realmGet$task_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$task_id();
                if (realmGet$task_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.task_idColKey, rowIndex, realmGet$task_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.task_idColKey, rowIndex, false);
                }
                String realmGet$plan_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$plan_id();
                if (realmGet$plan_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.plan_idColKey, rowIndex, realmGet$plan_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.plan_idColKey, rowIndex, false);
                }
                String realmGet$layer_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$layer_id();
                if (realmGet$layer_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.layer_idColKey, rowIndex, realmGet$layer_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.layer_idColKey, rowIndex, false);
                }
                String realmGet$parent_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$parent_id();
                if (realmGet$parent_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parent_idColKey, rowIndex, realmGet$parent_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.parent_idColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.task_typeColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$task_type(), false);
                String realmGet$type = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
                }
                String realmGet$properties = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$properties();
                if (realmGet$properties != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.propertiesColKey, rowIndex, realmGet$properties, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.propertiesColKey, rowIndex, false);
                }
                String realmGet$geometry = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$geometry();
                if (realmGet$geometry != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.geometryColKey, rowIndex, realmGet$geometry, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.geometryColKey, rowIndex, false);
                }
                // Coordinates are overwritten for each object.
                Table.nativeSetFloat(tableNativePtr, columnInfo.x_pointColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$x_point(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.y_pointColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$y_point(), false);
                String realmGet$title = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
                }
                String realmGet$end_at = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$end_at();
                if (realmGet$end_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.end_atColKey, rowIndex, realmGet$end_at, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.end_atColKey, rowIndex, false);
                }
                String realmGet$members = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$members();
                if (realmGet$members != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.membersColKey, rowIndex, realmGet$members, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.membersColKey, rowIndex, false);
                }
                String realmGet$category_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$category_id();
                if (realmGet$category_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_idColKey, rowIndex, realmGet$category_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.category_idColKey, rowIndex, false);
                }
                String realmGet$blackboard_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$blackboard_id();
                if (realmGet$blackboard_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.blackboard_idColKey, rowIndex, realmGet$blackboard_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.blackboard_idColKey, rowIndex, false);
                }
                String realmGet$sub_company_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$sub_company_id();
                if (realmGet$sub_company_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sub_company_idColKey, rowIndex, realmGet$sub_company_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sub_company_idColKey, rowIndex, false);
                }
                String realmGet$sub_company_name = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$sub_company_name();
                if (realmGet$sub_company_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sub_company_nameColKey, rowIndex, realmGet$sub_company_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sub_company_nameColKey, rowIndex, false);
                }
                String realmGet$room_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$room_id();
                if (realmGet$room_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.room_idColKey, rowIndex, realmGet$room_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.room_idColKey, rowIndex, false);
                }
                String realmGet$room_name = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$room_name();
                if (realmGet$room_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.room_nameColKey, rowIndex, realmGet$room_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.room_nameColKey, rowIndex, false);
                }
                String realmGet$object_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$object_id();
                if (realmGet$object_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.object_idColKey, rowIndex, realmGet$object_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.object_idColKey, rowIndex, false);
                }
                String realmGet$object_name = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$object_name();
                if (realmGet$object_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.object_nameColKey, rowIndex, realmGet$object_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.object_nameColKey, rowIndex, false);
                }
                String realmGet$problem_id = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$problem_id();
                if (realmGet$problem_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.problem_idColKey, rowIndex, realmGet$problem_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.problem_idColKey, rowIndex, false);
                }
                String realmGet$problem_name = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$problem_name();
                if (realmGet$problem_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.problem_nameColKey, rowIndex, realmGet$problem_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.problem_nameColKey, rowIndex, false);
                }
                String realmGet$quantity = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$quantity();
                if (realmGet$quantity != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.quantityColKey, rowIndex, realmGet$quantity, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.quantityColKey, rowIndex, false);
                }
                String realmGet$note = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$note();
                if (realmGet$note != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.noteColKey, rowIndex, realmGet$note, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.noteColKey, rowIndex, false);
                }
                String realmGet$chartContentId = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$chartContentId();
                if (realmGet$chartContentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chartContentIdColKey, rowIndex, realmGet$chartContentId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.chartContentIdColKey, rowIndex, false);
                }
                String realmGet$chartId = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$chartId();
                if (realmGet$chartId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chartIdColKey, rowIndex, realmGet$chartId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.chartIdColKey, rowIndex, false);
                }
                String realmGet$rank = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$rank();
                if (realmGet$rank != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rankColKey, rowIndex, realmGet$rank, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rankColKey, rowIndex, false);
                }
                String realmGet$numeric_label = ((com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) object).realmGet$numeric_label();
                if (realmGet$numeric_label != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.numeric_labelColKey, rowIndex, realmGet$numeric_label, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.numeric_labelColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged RLMUnsentTask holding the values of a managed one. currentDepth and
     * maxDepth bound how deep the copy goes; this schema has no link columns, so a single call
     * within the limit copies every field.
     */
    public static RLMUnsentTask createDetachedCopy(RLMUnsentTask realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, only a call at currentDepth 0 copies; at currentDepth 1 the result is
        // null. A null source also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RLMUnsentTask standaloneObject;
        // First time this source is seen: a new standalone object is registered together with the
        // depth it was reached at, before its fields are filled.
        if (cachedObject == null) {
            standaloneObject = new RLMUnsentTask();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // If the cached copy was made at a depth no deeper than now, it is reused as is. For
            // example, cached at minDepth 1 and requested again at depth 2, the earlier copy is
            // returned without refilling.
            if (currentDepth >= cachedObject.minDepth) {
                return (RLMUnsentTask)cachedObject.object;
            }
            // Reached at a shallower depth than before: the cached object is reused and refilled,
            // and its minDepth is lowered to the current depth, for example from 2 to 1.
            standaloneObject = (RLMUnsentTask) cachedObject.object;
            // Reset value from the cache
            cachedObject.minDepth = currentDepth;
        }
        com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface standaloneObjectProxy = (com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) standaloneObject;
        com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface realmObjectSource = (com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Values are read through this proxy's getters, so the source's Realm must still be open
        // and on this thread. The id is copied like any other field, because these setters belong
        // to the unmanaged model, not to this proxy's primary-key guard.
        standaloneObjectProxy.realmSet$id(realmObjectSource.realmGet$id());
        standaloneObjectProxy.realmSet$user_id(realmObjectSource.realmGet$user_id());
        standaloneObjectProxy.realmSet$created_at(realmObjectSource.realmGet$created_at());
        standaloneObjectProxy.realmSet$updated_at(realmObjectSource.realmGet$updated_at());
        standaloneObjectProxy.realmSet$operation(realmObjectSource.realmGet$operation());
        standaloneObjectProxy.realmSet$uploading(realmObjectSource.realmGet$uploading());
        standaloneObjectProxy.realmSet$task_id(realmObjectSource.realmGet$task_id());
        standaloneObjectProxy.realmSet$plan_id(realmObjectSource.realmGet$plan_id());
        standaloneObjectProxy.realmSet$layer_id(realmObjectSource.realmGet$layer_id());
        standaloneObjectProxy.realmSet$parent_id(realmObjectSource.realmGet$parent_id());
        standaloneObjectProxy.realmSet$status(realmObjectSource.realmGet$status());
        standaloneObjectProxy.realmSet$task_type(realmObjectSource.realmGet$task_type());
        standaloneObjectProxy.realmSet$type(realmObjectSource.realmGet$type());
        standaloneObjectProxy.realmSet$properties(realmObjectSource.realmGet$properties());
        standaloneObjectProxy.realmSet$geometry(realmObjectSource.realmGet$geometry());
        standaloneObjectProxy.realmSet$x_point(realmObjectSource.realmGet$x_point());
        standaloneObjectProxy.realmSet$y_point(realmObjectSource.realmGet$y_point());
        standaloneObjectProxy.realmSet$title(realmObjectSource.realmGet$title());
        standaloneObjectProxy.realmSet$end_at(realmObjectSource.realmGet$end_at());
        standaloneObjectProxy.realmSet$members(realmObjectSource.realmGet$members());
        standaloneObjectProxy.realmSet$category_id(realmObjectSource.realmGet$category_id());
        standaloneObjectProxy.realmSet$blackboard_id(realmObjectSource.realmGet$blackboard_id());
        standaloneObjectProxy.realmSet$sub_company_id(realmObjectSource.realmGet$sub_company_id());
        standaloneObjectProxy.realmSet$sub_company_name(realmObjectSource.realmGet$sub_company_name());
        standaloneObjectProxy.realmSet$room_id(realmObjectSource.realmGet$room_id());
        standaloneObjectProxy.realmSet$room_name(realmObjectSource.realmGet$room_name());
        standaloneObjectProxy.realmSet$object_id(realmObjectSource.realmGet$object_id());
        standaloneObjectProxy.realmSet$object_name(realmObjectSource.realmGet$object_name());
        standaloneObjectProxy.realmSet$problem_id(realmObjectSource.realmGet$problem_id());
        standaloneObjectProxy.realmSet$problem_name(realmObjectSource.realmGet$problem_name());
        standaloneObjectProxy.realmSet$quantity(realmObjectSource.realmGet$quantity());
        standaloneObjectProxy.realmSet$note(realmObjectSource.realmGet$note());
        standaloneObjectProxy.realmSet$chartContentId(realmObjectSource.realmGet$chartContentId());
        standaloneObjectProxy.realmSet$chartId(realmObjectSource.realmGet$chartId());
        standaloneObjectProxy.realmSet$rank(realmObjectSource.realmGet$rank());
        standaloneObjectProxy.realmSet$numeric_label(realmObjectSource.realmGet$numeric_label());
        // The result is detached: later changes to the managed row do not show up in it.
        return standaloneObject;
    }

    /**
     * Overwrites an existing row with all 36 values from newObject, collecting them in an
     * OsObjectBuilder and applying them in one updateExistingTopLevelObject call. realmObject is
     * returned, so callers keep the proxy already bound to that row.
     */
    static RLMUnsentTask update(Realm realm, RLMUnsentTaskColumnInfo columnInfo, RLMUnsentTask realmObject, RLMUnsentTask newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface realmObjectTarget = (com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) realmObject;
        com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface realmObjectSource = (com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxyInterface) newObject;
        Table table = realm.getTable(RLMUnsentTask.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id goes into the builder too; in copyOrUpdate it equals the id the row was found by.
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        // Null strings from newObject replace stored values here, unlike the JSONObject path,
        // which leaves columns for missing keys alone.
        builder.addString(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        builder.addString(columnInfo.created_atColKey, realmObjectSource.realmGet$created_at());
        builder.addString(columnInfo.updated_atColKey, realmObjectSource.realmGet$updated_at());
        // Required columns take newObject's primitives, so an unset int in the source overwrites
        // the stored value with 0.
        builder.addInteger(columnInfo.operationColKey, realmObjectSource.realmGet$operation());
        builder.addBoolean(columnInfo.uploadingColKey, realmObjectSource.realmGet$uploading());
        builder.addString(columnInfo.task_idColKey, realmObjectSource.realmGet$task_id());
        builder.addString(columnInfo.plan_idColKey, realmObjectSource.realmGet$plan_id());
        builder.addString(columnInfo.layer_idColKey, realmObjectSource.realmGet$layer_id());
        builder.addString(columnInfo.parent_idColKey, realmObjectSource.realmGet$parent_id());
        builder.addInteger(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addInteger(columnInfo.task_typeColKey, realmObjectSource.realmGet$task_type());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.propertiesColKey, realmObjectSource.realmGet$properties());
        builder.addString(columnInfo.geometryColKey, realmObjectSource.realmGet$geometry());
        builder.addFloat(columnInfo.x_pointColKey, realmObjectSource.realmGet$x_point());
        builder.addFloat(columnInfo.y_pointColKey, realmObjectSource.realmGet$y_point());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.end_atColKey, realmObjectSource.realmGet$end_at());
        builder.addString(columnInfo.membersColKey, realmObjectSource.realmGet$members());
        builder.addString(columnInfo.category_idColKey, realmObjectSource.realmGet$category_id());
        builder.addString(columnInfo.blackboard_idColKey, realmObjectSource.realmGet$blackboard_id());
        builder.addString(columnInfo.sub_company_idColKey, realmObjectSource.realmGet$sub_company_id());
        builder.addString(columnInfo.sub_company_nameColKey, realmObjectSource.realmGet$sub_company_name());
        builder.addString(columnInfo.room_idColKey, realmObjectSource.realmGet$room_id());
        builder.addString(columnInfo.room_nameColKey, realmObjectSource.realmGet$room_name());
        builder.addString(columnInfo.object_idColKey, realmObjectSource.realmGet$object_id());
        builder.addString(columnInfo.object_nameColKey, realmObjectSource.realmGet$object_name());
        builder.addString(columnInfo.problem_idColKey, realmObjectSource.realmGet$problem_id());
        builder.addString(columnInfo.problem_nameColKey, realmObjectSource.realmGet$problem_name());
        builder.addString(columnInfo.quantityColKey, realmObjectSource.realmGet$quantity());
        builder.addString(columnInfo.noteColKey, realmObjectSource.realmGet$note());
        builder.addString(columnInfo.chartContentIdColKey, realmObjectSource.realmGet$chartContentId());
        builder.addString(columnInfo.chartIdColKey, realmObjectSource.realmGet$chartId());
        builder.addString(columnInfo.rankColKey, realmObjectSource.realmGet$rank());
        builder.addString(columnInfo.numeric_labelColKey, realmObjectSource.realmGet$numeric_label());

        // All collected values are applied together at this point, not one by one as the proxy
        // setters would.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // This dereferences proxyState, so calling hashCode on a proxy that was never injected
        // throws NullPointerException.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Starts at 17 and multiplies by 31 per component; a null path or table name contributes
        // 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison rather than instanceof, so a subclass instance compares unequal.
        if (o == null || getClass() != o.getClass()) return false;

        com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxy aRLMUnsentTask = (com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxy)o;

        BaseRealm otherRealm = aRLMUnsentTask.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // A null path on both sides counts as a match; null on one side only does not.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen snapshot and a live object over the same row therefore compare unequal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Version equality also separates two frozen copies of one row taken at different
        // versions.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aRLMUnsentTask.proxyState.getRow$realm().getTable().getName();
        // Table names are compared with the same null-safe rule as the paths.
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // The object key is the final test; it is the same key that hashCode folds into its
        // result.
        if (proxyState.getRow$realm().getObjectKey() != aRLMUnsentTask.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
