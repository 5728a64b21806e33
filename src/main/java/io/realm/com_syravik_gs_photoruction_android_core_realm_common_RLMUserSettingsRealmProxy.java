/*
 * Maps the RLMUserSettings model onto a Realm table. Each instance wraps one stored row, and every
 * field read or write goes through ProxyState to that row; static methods copy, insert, upsert,
 * import from JSON and detach objects. RLMUserSettingsColumnInfo holds the column keys of the
 * fifteen persisted fields, which every accessor and static writer reads. Every creation site here
 * fills a thread-local object context with realm, row and column info just before calling the
 * constructor, and realm$injectObjectContext reads that context. Rows are keyed by the string
 * project_user_id: copy, insert and the JSON paths all look it up first to decide between creating
 * a row, updating one, or failing on a duplicate.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.syravik.gs.photoruction_android.core.realm.common.RLMUserSettings;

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
 * Extends the model so a proxy can be used wherever an RLMUserSettings is expected. It implements
 * the realmGet$/realmSet$ accessors so values are read from and written to the bound row instead
 * of Java fields.
 */
@SuppressWarnings("all")
public class com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxy extends RLMUserSettings
        implements RealmObjectProxy, com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface {

    /**
     * Caches the native column key of each persisted field; keys are resolved from the schema once
     * and then used for every row access. A new persisted field needs a key field here, a lookup
     * in the schema constructor and a line in copy, or accessors would read with key zero.
     */
    static final class RLMUserSettingsColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column; every lookup by project_user_id below uses it as
         * pkColumnKey.
         */
        long project_user_idColKey;
        long user_idColKey;
        long project_idColKey;
        long saveCameraRollPhotoColKey;
        long chachePictureColKey;
        long photoResolutionColKey;
        /**
         * Keys are plain longs, so copying a holder duplicates them by value and later changes to
         * one holder never reach another.
         */
        long cam_plan_idColKey;
        long cam_blackboard_tabColKey;
        long photoInspectorColKey;
        long allow_cellular_file_connectionColKey;
        long builderColKey;
        long photographerColKey;
        long shootingDateShownColKey;
        long defaultBlackboardTypeColKey;
        long plan_historyColKey;

        /**
         * Resolves each key by name from the schema's RLMUserSettings entry; super(15) sizes the
         * holder for the fifteen columns registered below.
         */
        RLMUserSettingsColumnInfo(OsSchemaInfo schemaInfo) {
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RLMUserSettings");
            // Both names are the same because each Java field name coincides with its stored
            // column name; addColumnDetails returns the key that the field keeps.
            this.project_user_idColKey = addColumnDetails("project_user_id", "project_user_id", objectSchemaInfo);
            this.user_idColKey = addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.project_idColKey = addColumnDetails("project_id", "project_id", objectSchemaInfo);
            this.saveCameraRollPhotoColKey = addColumnDetails("saveCameraRollPhoto", "saveCameraRollPhoto", objectSchemaInfo);
            this.chachePictureColKey = addColumnDetails("chachePicture", "chachePicture", objectSchemaInfo);
            this.photoResolutionColKey = addColumnDetails("photoResolution", "photoResolution", objectSchemaInfo);
            this.cam_plan_idColKey = addColumnDetails("cam_plan_id", "cam_plan_id", objectSchemaInfo);
            this.cam_blackboard_tabColKey = addColumnDetails("cam_blackboard_tab", "cam_blackboard_tab", objectSchemaInfo);
            this.photoInspectorColKey = addColumnDetails("photoInspector", "photoInspector", objectSchemaInfo);
            this.allow_cellular_file_connectionColKey = addColumnDetails("allow_cellular_file_connection", "allow_cellular_file_connection", objectSchemaInfo);
            this.builderColKey = addColumnDetails("builder", "builder", objectSchemaInfo);
            this.photographerColKey = addColumnDetails("photographer", "photographer", objectSchemaInfo);
            this.shootingDateShownColKey = addColumnDetails("shootingDateShown", "shootingDateShown", objectSchemaInfo);
            this.defaultBlackboardTypeColKey = addColumnDetails("defaultBlackboardType", "defaultBlackboardType", objectSchemaInfo);
            this.plan_historyColKey = addColumnDetails("plan_history", "plan_history", objectSchemaInfo);
        }

        /**
         * Snapshot constructor: the base takes the shared state, and copy(src, this) fills the
         * fifteen keys declared in this subclass.
         */
        RLMUserSettingsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RLMUserSettingsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RLMUserSettingsColumnInfo src = (RLMUserSettingsColumnInfo) rawSrc;
            final RLMUserSettingsColumnInfo dst = (RLMUserSettingsColumnInfo) rawDst;
            dst.project_user_idColKey = src.project_user_idColKey;
            dst.user_idColKey = src.user_idColKey;
            dst.project_idColKey = src.project_idColKey;
            dst.saveCameraRollPhotoColKey = src.saveCameraRollPhotoColKey;
            dst.chachePictureColKey = src.chachePictureColKey;
            dst.photoResolutionColKey = src.photoResolutionColKey;
            dst.cam_plan_idColKey = src.cam_plan_idColKey;
            dst.cam_blackboard_tabColKey = src.cam_blackboard_tabColKey;
            dst.photoInspectorColKey = src.photoInspectorColKey;
            dst.allow_cellular_file_connectionColKey = src.allow_cellular_file_connectionColKey;
            dst.builderColKey = src.builderColKey;
            dst.photographerColKey = src.photographerColKey;
            dst.shootingDateShownColKey = src.shootingDateShownColKey;
            dst.defaultBlackboardTypeColKey = src.defaultBlackboardTypeColKey;
            dst.plan_historyColKey = src.plan_historyColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so every caller
     * gets the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; accessors dereference it without a null check.
     */
    private RLMUserSettingsColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. It then holds the realm, the row, the
     * accept-default flag and the construction state that every setter consults.
     */
    private ProxyState<RLMUserSettings> proxyState;

    /**
     * proxyState must already be non-null when this body runs, so realm$injectObjectContext has to
     * have run first. Marking construction finished switches every setter from its initial-write
     * path to its normal path.
     */
    com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that callers fill just before new and clear right after, so
        // injection must happen while that context is still set.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Takes the column info from the context rather than the schema, so the keys used by this
        // proxy are the ones the caller supplied.
        this.columnInfo = (RLMUserSettingsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RLMUserSettings>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides, in each setter, whether assignments made during construction are
        // stored or ignored.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$project_user_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.project_user_idColKey);
    }

    @Override
    public void realmSet$project_user_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key is set when the object is created
            return;
        }
        // The validity check runs before the throw, so on an unusable realm that failure surfaces
        // first instead of the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'project_user_id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$user_id() {
        // Optional string column, read straight from the row with no default substitution.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.user_idColKey);
    }

    @Override
    public void realmSet$user_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as in newProxyInstance and the update lookups,
            // assignments made while the proxy is built are dropped, so the row keeps its stored
            // values.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this as a default-value write rather than an ordinary
                // change.
                row.getTable().setNull(columnInfo.user_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.user_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null test is needed because setString takes a non-null value and clearing a column is
        // a separate call.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.user_idColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$project_id() {
        // Optional string column; reads null when the column holds no value.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.project_idColKey);
    }

    @Override
    public void realmSet$project_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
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
        // Writes are not compared with the stored value first, so setting the same string twice
        // writes twice.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.project_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.project_idColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$saveCameraRollPhoto() {
        // Required boolean column, so no null check precedes the read.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.saveCameraRollPhotoColKey);
    }

    @Override
    public void realmSet$saveCameraRollPhoto(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            Row row = proxyState.getRow$realm();
            // Only a boolean write is needed here, unlike the string setters, which must first
            // test for null.
            row.getTable().setBoolean(columnInfo.saveCameraRollPhotoColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.saveCameraRollPhotoColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$chachePicture() {
        // Another required boolean, read without a null test.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.chachePictureColKey);
    }

    @Override
    public void realmSet$chachePicture(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.chachePictureColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.chachePictureColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$photoResolution() {
        // Columns hold 64-bit integers and this getter narrows to int, keeping only the low 32
        // bits: a stored 4294967297 reads back as 1.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.photoResolutionColKey);
    }

    @Override
    public void realmSet$photoResolution(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.photoResolutionColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Validity is checked only on this post-construction path; the construction path writes
        // through the table without that check.
        proxyState.getRow$realm().setLong(columnInfo.photoResolutionColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$cam_plan_id() {
        // Optional string column; null means no value has been stored.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cam_plan_idColKey);
    }

    @Override
    public void realmSet$cam_plan_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cam_plan_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.cam_plan_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction each call writes immediately to the row, so the caller must be inside
        // whatever write scope the realm requires.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cam_plan_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cam_plan_idColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$cam_blackboard_tab() {
        // Narrowed from the stored long like photoResolution, so values outside the int range
        // wrap.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cam_blackboard_tabColKey);
    }

    @Override
    public void realmSet$cam_blackboard_tab(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cam_blackboard_tabColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cam_blackboard_tabColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$photoInspector() {
        // Optional string column read straight from the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.photoInspectorColKey);
    }

    @Override
    public void realmSet$photoInspector(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.photoInspectorColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.photoInspectorColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.photoInspectorColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.photoInspectorColKey, value);
        }
    }

    @Override
    public Boolean realmGet$allow_cellular_file_connection() {
        // Nullable boolean: isNull is checked first because getBoolean returns a primitive and
        // cannot report a missing value. An unset column returns null rather than false.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.allow_cellular_file_connectionColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.allow_cellular_file_connectionColKey);
    }

    @Override
    public void realmSet$allow_cellular_file_connection(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.allow_cellular_file_connectionColKey, row.getObjectKey(), true);
            } else {
                // value is auto-unboxed only in this branch, after the null test, so unboxing
                // cannot throw here.
                row.getTable().setBoolean(columnInfo.allow_cellular_file_connectionColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.allow_cellular_file_connectionColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.allow_cellular_file_connectionColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$builder() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.builderColKey);
    }

    @Override
    public void realmSet$builder(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.builderColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.builderColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.builderColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.builderColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$photographer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.photographerColKey);
    }

    @Override
    public void realmSet$photographer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.photographerColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.photographerColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.photographerColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.photographerColKey, value);
        }
    }

    @Override
    public Boolean realmGet$shootingDateShown() {
        // Three-state value: true, false, or null when the column is unset, which the isNull test
        // detects before any boolean read.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.shootingDateShownColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.shootingDateShownColKey);
    }

    @Override
    public void realmSet$shootingDateShown(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shootingDateShownColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.shootingDateShownColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shootingDateShownColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.shootingDateShownColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$defaultBlackboardType() {
        // Read as long and narrowed to int like the other integer columns.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.defaultBlackboardTypeColKey);
    }

    @Override
    public void realmSet$defaultBlackboardType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.defaultBlackboardTypeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.defaultBlackboardTypeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$plan_history() {
        // Optional string column; the value is returned as stored, with no parsing.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.plan_historyColKey);
    }

    @Override
    public void realmSet$plan_history(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.plan_historyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.plan_historyColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.plan_historyColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.plan_historyColKey, value);
        }
    }

    /**
     * Describes the table shape this class expects. The count 15 matches the persisted properties
     * added below and the size given to RLMUserSettingsColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RLMUserSettings", false, 15, 0);
        // The first flag is true only here, making project_user_id the primary key. Its last flag
        // is false, so the key column accepts null, which is why the lookups below use
        // findFirstNull.
        builder.addPersistedProperty("", "project_user_id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "user_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "project_id", RealmFieldType.STRING, false, false, false);
        // The last flag is true exactly for the primitive boolean and int fields, matching the
        // getters that never return null and the JSON paths that reject null.
        builder.addPersistedProperty("", "saveCameraRollPhoto", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "chachePicture", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "photoResolution", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "cam_plan_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "cam_blackboard_tab", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "photoInspector", RealmFieldType.STRING, false, false, false);
        // Boxed Boolean fields leave the last flag false so a null can be stored and read back.
        builder.addPersistedProperty("", "allow_cellular_file_connection", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "builder", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "photographer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "shootingDateShown", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "defaultBlackboardType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "plan_history", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load rather than building a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves keys afresh from the given schema and returns a new holder.
     */
    public static RLMUserSettingsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RLMUserSettingsColumnInfo(schemaInfo);
    }

    /**
     * The same table name passed to the schema builder, the column-info lookup and
     * ClassNameHelper; all must agree.
     */
    public static String getSimpleClassName() {
        return "RLMUserSettings";
    }

    /**
     * With update set, first looks for a row whose project_user_id matches and wraps it if found;
     * otherwise creates a row with that key. Each field present in the JSON is then copied in.
     * Absent fields leave the column untouched, and an explicit null on a required field throws
     * after earlier fields were already written.
     */
    public static RLMUserSettings createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // Nothing is excluded on this path; the empty list is handed to createObjectInternal.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(RLMUserSettings.class);
            RLMUserSettingsColumnInfo columnInfo = (RLMUserSettingsColumnInfo) realm.getSchema().getColumnInfo(RLMUserSettings.class);
            long pkColumnKey = columnInfo.project_user_idColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so with update set, a JSON
            // without project_user_id looks for a row whose key is null.
            if (json.isNull("project_user_id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("project_user_id"));
            }
            // A found row is wrapped with acceptDefaultValue false, so setters invoked while the
            // proxy is built leave the stored row unchanged.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RLMUserSettings.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxy();
                } finally {
                    // Cleared in finally so a failed construction does not leave this thread's
                    // context pointing at the row.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched; only now is a missing key an error.
            // For example {"user_id":"u1"} with update false throws here.
            if (!json.has("project_user_id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'project_user_id'.");
            }
            if (json.isNull("project_user_id")) {
                // A JSON null key creates a row whose primary key is null; the true argument lets
                // the new object store defaults during construction.
                obj = (io.realm.com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxy) realm.createObjectInternal(RLMUserSettings.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxy) realm.createObjectInternal(RLMUserSettings.class, json.getString("project_user_id"), true, excludeFields);
            }
        }

        com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface objProxy = (com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface) obj;
        // Each optional field follows one rule: an absent key leaves the column as is, a JSON null
        // stores null, and anything else is converted with the matching getter.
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
        // Required fields differ only in the null case, which throws. The row already exists by
        // then, so fields set before the throw stay written on it.
        if (json.has("saveCameraRollPhoto")) {
            if (json.isNull("saveCameraRollPhoto")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'saveCameraRollPhoto' to null.");
            } else {
                // getBoolean also accepts the strings "true" and "false" in any case; other values
                // throw JSONException.
                objProxy.realmSet$saveCameraRollPhoto((boolean) json.getBoolean("saveCameraRollPhoto"));
            }
        }
        if (json.has("chachePicture")) {
            if (json.isNull("chachePicture")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'chachePicture' to null.");
            } else {
                objProxy.realmSet$chachePicture((boolean) json.getBoolean("chachePicture"));
            }
        }
        if (json.has("photoResolution")) {
            if (json.isNull("photoResolution")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'photoResolution' to null.");
            } else {
                // getInt converts any numeric value, so a Number such as 3.9 becomes 3.
                objProxy.realmSet$photoResolution((int) json.getInt("photoResolution"));
            }
        }
        if (json.has("cam_plan_id")) {
            if (json.isNull("cam_plan_id")) {
                objProxy.realmSet$cam_plan_id(null);
            } else {
                objProxy.realmSet$cam_plan_id((String) json.getString("cam_plan_id"));
            }
        }
        if (json.has("cam_blackboard_tab")) {
            if (json.isNull("cam_blackboard_tab")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cam_blackboard_tab' to null.");
            } else {
                objProxy.realmSet$cam_blackboard_tab((int) json.getInt("cam_blackboard_tab"));
            }
        }
        if (json.has("photoInspector")) {
            if (json.isNull("photoInspector")) {
                objProxy.realmSet$photoInspector(null);
            } else {
                objProxy.realmSet$photoInspector((String) json.getString("photoInspector"));
            }
        }
        if (json.has("allow_cellular_file_connection")) {
            if (json.isNull("allow_cellular_file_connection")) {
                objProxy.realmSet$allow_cellular_file_connection(null);
            } else {
                objProxy.realmSet$allow_cellular_file_connection((boolean) json.getBoolean("allow_cellular_file_connection"));
            }
        }
        if (json.has("builder")) {
            if (json.isNull("builder")) {
                objProxy.realmSet$builder(null);
            } else {
                objProxy.realmSet$builder((String) json.getString("builder"));
            }
        }
        if (json.has("photographer")) {
            if (json.isNull("photographer")) {
                objProxy.realmSet$photographer(null);
            } else {
                objProxy.realmSet$photographer((String) json.getString("photographer"));
            }
        }
        if (json.has("shootingDateShown")) {
            if (json.isNull("shootingDateShown")) {
                objProxy.realmSet$shootingDateShown(null);
            } else {
                objProxy.realmSet$shootingDateShown((boolean) json.getBoolean("shootingDateShown"));
            }
        }
        if (json.has("defaultBlackboardType")) {
            if (json.isNull("defaultBlackboardType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'defaultBlackboardType' to null.");
            } else {
                objProxy.realmSet$defaultBlackboardType((int) json.getInt("defaultBlackboardType"));
            }
        }
        if (json.has("plan_history")) {
            if (json.isNull("plan_history")) {
                objProxy.realmSet$plan_history(null);
            } else {
                objProxy.realmSet$plan_history((String) json.getString("plan_history"));
            }
        }
        // Returns the proxy: the matched row when one was found, a new row otherwise.
        return obj;
    }

    /**
     * Reads one JSON object into a plain unmanaged RLMUserSettings, then stores it with
     * copyToRealmOrUpdate, so an existing row with the same key is overwritten rather than
     * rejected. Nothing is written to the realm until the whole object has been read, so a failure
     * mid-stream leaves the realm unchanged.
     */
    public static RLMUserSettings createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is a plain RLMUserSettings, not a proxy, so none of this class's setters,
        // including the primary-key guard, run while it is filled.
        RLMUserSettings obj = new RLMUserSettings();
        com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface objProxy = (com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface) obj;
        // Set whenever the key name appears, even with a null value, so a null key passes the
        // check below.
        boolean hasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("project_user_id")) {
                // peek chooses between reading a value and consuming a null. The skipValue before
                // each null assignment moves past the null token so the next nextName lands on the
                // following key.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$project_user_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$project_user_id(null);
                }
                hasPrimaryKey = true;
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
            } else if (name.equals("saveCameraRollPhoto")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$saveCameraRollPhoto((boolean) reader.nextBoolean());
                } else {
                    // The null token is consumed before throwing, but the reader is still inside
                    // the object, so the caller gets the exception with the stream positioned
                    // mid-object.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'saveCameraRollPhoto' to null.");
                }
            } else if (name.equals("chachePicture")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$chachePicture((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'chachePicture' to null.");
                }
            } else if (name.equals("photoResolution")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws NumberFormatException for values that are not integral or do
                    // not fit an int, for example 2.5.
                    objProxy.realmSet$photoResolution((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'photoResolution' to null.");
                }
            } else if (name.equals("cam_plan_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cam_plan_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cam_plan_id(null);
                }
            } else if (name.equals("cam_blackboard_tab")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cam_blackboard_tab((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cam_blackboard_tab' to null.");
                }
            } else if (name.equals("photoInspector")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$photoInspector((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$photoInspector(null);
                }
            } else if (name.equals("allow_cellular_file_connection")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean accepts only a JSON boolean token; a quoted "true" throws
                    // IllegalStateException.
                    objProxy.realmSet$allow_cellular_file_connection((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$allow_cellular_file_connection(null);
                }
            } else if (name.equals("builder")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$builder((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$builder(null);
                }
            } else if (name.equals("photographer")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$photographer((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$photographer(null);
                }
            } else if (name.equals("shootingDateShown")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$shootingDateShown((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$shootingDateShown(null);
                }
            } else if (name.equals("defaultBlackboardType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$defaultBlackboardType((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'defaultBlackboardType' to null.");
                }
            } else if (name.equals("plan_history")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$plan_history((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$plan_history(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, nested structures
                // included, so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the closing brace has been read, so a missing key is reported once
        // the whole object has been consumed.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'project_user_id'.");
        }
        // Runs copyOrUpdate's logic with update allowed: the key is looked up, and the row is
        // either updated or created.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row: it fills the thread-local context, constructs so
     * realm$injectObjectContext picks that context up, then clears it. acceptDefaultValue false
     * keeps construction from writing into the row.
     */
    static com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RLMUserSettings.class), false, Collections.<String>emptyList());
        com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxy obj = new com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxy();
        // Clearing right after construction keeps a later proxy built on this thread from picking
        // up this row.
        objectContext.clear();
        return obj;
    }

    @SuppressWarnings("cast")
    public static RLMUserSettings copyOrUpdate(Realm realm, RLMUserSettingsColumnInfo columnInfo, RLMUserSettings object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut, so even a frozen object from the same file goes
        // through lookup and copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Objects owned by another thread's instance are refused before the path test,
                // even when both instances open the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and thread: the object is already managed here, so it is returned
                // without copying or updating its fields.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies created earlier in the same operation, so an
        // object reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RLMUserSettings) cachedRealmObject;
        }

        com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxy realmObject = null;
        // canUpdate starts as update and drops to false when no row has the key, which switches
        // the final step to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RLMUserSettings.class);
            long pkColumnKey = columnInfo.project_user_idColKey;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface) object).realmGet$project_user_id();
            // A null key is looked up with findFirstNull, since the key column is optional and a
            // string search cannot match null.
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
                    realmObject = new io.realm.com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxy();
                    // The proxy is cached before update writes its fields, so the source maps to
                    // the existing row from this point on.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // copy still receives the original update flag when no row matched: update true with key
        // "p1" absent creates a new row keyed "p1".
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding every persisted field of newObject, the primary key included, then
     * wraps and caches it. If newObject was already copied in this operation, the cached proxy is
     * returned instead.
     */
    public static RLMUserSettings copy(Realm realm, RLMUserSettingsColumnInfo columnInfo, RLMUserSettings newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RLMUserSettings) cachedRealmObject;
        }

        com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface realmObjectSource = (com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface) newObject;

        Table table = realm.getTable(RLMUserSettings.class);
        // Collects all fifteen values first and creates the row in one step; the flags are handed
        // to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.project_user_idColKey, realmObjectSource.realmGet$project_user_id());
        builder.addString(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        builder.addString(columnInfo.project_idColKey, realmObjectSource.realmGet$project_id());
        // Primitive getters feed the boxed add methods by autoboxing, while nullable getters such
        // as realmGet$allow_cellular_file_connection pass null straight through.
        builder.addBoolean(columnInfo.saveCameraRollPhotoColKey, realmObjectSource.realmGet$saveCameraRollPhoto());
        builder.addBoolean(columnInfo.chachePictureColKey, realmObjectSource.realmGet$chachePicture());
        builder.addInteger(columnInfo.photoResolutionColKey, realmObjectSource.realmGet$photoResolution());
        builder.addString(columnInfo.cam_plan_idColKey, realmObjectSource.realmGet$cam_plan_id());
        builder.addInteger(columnInfo.cam_blackboard_tabColKey, realmObjectSource.realmGet$cam_blackboard_tab());
        builder.addString(columnInfo.photoInspectorColKey, realmObjectSource.realmGet$photoInspector());
        builder.addBoolean(columnInfo.allow_cellular_file_connectionColKey, realmObjectSource.realmGet$allow_cellular_file_connection());
        builder.addString(columnInfo.builderColKey, realmObjectSource.realmGet$builder());
        builder.addString(columnInfo.photographerColKey, realmObjectSource.realmGet$photographer());
        builder.addBoolean(columnInfo.shootingDateShownColKey, realmObjectSource.realmGet$shootingDateShown());
        builder.addInteger(columnInfo.defaultBlackboardTypeColKey, realmObjectSource.realmGet$defaultBlackboardType());
        builder.addString(columnInfo.plan_historyColKey, realmObjectSource.realmGet$plan_history());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The new row is wrapped with defaults disabled, so construction leaves the values just
        // written as they are.
        com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching by source object lets later references to newObject in the same operation
        // resolve to this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row keyed by project_user_id and returns that row's object key;
     * it throws if a row with the same key already exists. No proxy is created: values are written
     * straight through the native table.
     */
    public static long insert(Realm realm, RLMUserSettings object, Map<RealmModel,Long> cache) {
        // A live object already stored in this realm file is not written again; its existing key
        // is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RLMUserSettings.class);
        // The native pointer lets each field be set with static native calls instead of through a
        // Row.
        long tableNativePtr = table.getNativePtr();
        RLMUserSettingsColumnInfo columnInfo = (RLMUserSettingsColumnInfo) realm.getSchema().getColumnInfo(RLMUserSettings.class);
        long pkColumnKey = columnInfo.project_user_idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface) object).realmGet$project_user_id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // There are two outcomes: a new row when the key is unused, or an exception carrying the
        // duplicate key. Inserting "p1" twice fails on the second call.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded as soon as the row exists, before any field is written.
        cache.put(object, rowIndex);
        String realmGet$user_id = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$user_id();
        // Null optional fields are skipped rather than written as null, since the row was just
        // created for this object and has no earlier value to clear.
        if (realmGet$user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id, false);
        }
        String realmGet$project_id = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$project_id();
        if (realmGet$project_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.project_idColKey, rowIndex, realmGet$project_id, false);
        }
        // Required primitive fields are always written; the trailing false marks these as ordinary
        // writes rather than defaults.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.saveCameraRollPhotoColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$saveCameraRollPhoto(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.chachePictureColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$chachePicture(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.photoResolutionColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$photoResolution(), false);
        String realmGet$cam_plan_id = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$cam_plan_id();
        if (realmGet$cam_plan_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cam_plan_idColKey, rowIndex, realmGet$cam_plan_id, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cam_blackboard_tabColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$cam_blackboard_tab(), false);
        String realmGet$photoInspector = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$photoInspector();
        if (realmGet$photoInspector != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoInspectorColKey, rowIndex, realmGet$photoInspector, false);
        }
        Boolean realmGet$allow_cellular_file_connection = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$allow_cellular_file_connection();
        if (realmGet$allow_cellular_file_connection != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.allow_cellular_file_connectionColKey, rowIndex, realmGet$allow_cellular_file_connection, false);
        }
        String realmGet$builder = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$builder();
        if (realmGet$builder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.builderColKey, rowIndex, realmGet$builder, false);
        }
        String realmGet$photographer = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$photographer();
        if (realmGet$photographer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photographerColKey, rowIndex, realmGet$photographer, false);
        }
        Boolean realmGet$shootingDateShown = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$shootingDateShown();
        if (realmGet$shootingDateShown != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.shootingDateShownColKey, rowIndex, realmGet$shootingDateShown, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.defaultBlackboardTypeColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$defaultBlackboardType(), false);
        String realmGet$plan_history = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$plan_history();
        if (realmGet$plan_history != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.plan_historyColKey, rowIndex, realmGet$plan_history, false);
        }
        // The value returned is the key of the row just created.
        return rowIndex;
    }

    /**
     * Inserts each object from the iterator under the single-object insert rules, sharing one
     * table lookup and column info across the batch. A duplicate key throws and ends the loop,
     * leaving rows already inserted for earlier objects in place.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RLMUserSettings.class);
        long tableNativePtr = table.getNativePtr();
        RLMUserSettingsColumnInfo columnInfo = (RLMUserSettingsColumnInfo) realm.getSchema().getColumnInfo(RLMUserSettings.class);
        long pkColumnKey = columnInfo.project_user_idColKey;
        RLMUserSettings object = null;
        while (objects.hasNext()) {
            object = (RLMUserSettings) objects.next();
            // Objects already mapped in cache, whether by this loop or by the caller, are not
            // written again, so an object appearing twice is inserted once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Managed objects of this file are recorded with their existing key and
                        // skipped, so callers still find them in cache.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface) object).realmGet$project_user_id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // Two distinct unmanaged objects with the same key reach this point on the
                    // second one, which throws.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$user_id = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$user_id();
                if (realmGet$user_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id, false);
                }
                String realmGet$project_id = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$project_id();
                if (realmGet$project_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.project_idColKey, rowIndex, realmGet$project_id, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.saveCameraRollPhotoColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$saveCameraRollPhoto(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.chachePictureColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$chachePicture(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.photoResolutionColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$photoResolution(), false);
                String realmGet$cam_plan_id = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$cam_plan_id();
                if (realmGet$cam_plan_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cam_plan_idColKey, rowIndex, realmGet$cam_plan_id, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cam_blackboard_tabColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$cam_blackboard_tab(), false);
                String realmGet$photoInspector = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$photoInspector();
                if (realmGet$photoInspector != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photoInspectorColKey, rowIndex, realmGet$photoInspector, false);
                }
                Boolean realmGet$allow_cellular_file_connection = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$allow_cellular_file_connection();
                if (realmGet$allow_cellular_file_connection != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.allow_cellular_file_connectionColKey, rowIndex, realmGet$allow_cellular_file_connection, false);
                }
                String realmGet$builder = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$builder();
                if (realmGet$builder != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.builderColKey, rowIndex, realmGet$builder, false);
                }
                String realmGet$photographer = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$photographer();
                if (realmGet$photographer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photographerColKey, rowIndex, realmGet$photographer, false);
                }
                Boolean realmGet$shootingDateShown = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$shootingDateShown();
                if (realmGet$shootingDateShown != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.shootingDateShownColKey, rowIndex, realmGet$shootingDateShown, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.defaultBlackboardTypeColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$defaultBlackboardType(), false);
                String realmGet$plan_history = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$plan_history();
                if (realmGet$plan_history != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.plan_historyColKey, rowIndex, realmGet$plan_history, false);
                }
            }
        }
    }

    /**
     * Writes one object as a row keyed by project_user_id. It creates the row when the key is new
     * and overwrites every other column when the key exists, then returns the row's object key.
     */
    public static long insertOrUpdate(Realm realm, RLMUserSettings object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RLMUserSettings.class);
        long tableNativePtr = table.getNativePtr();
        RLMUserSettingsColumnInfo columnInfo = (RLMUserSettingsColumnInfo) realm.getSchema().getColumnInfo(RLMUserSettings.class);
        long pkColumnKey = columnInfo.project_user_idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface) object).realmGet$project_user_id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // There is no duplicate check here: an existing row with the key is reused and its columns
        // overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$user_id = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id, false);
        } else {
            // Unlike insert, a null is written explicitly, because the matched row may hold an
            // older value that would otherwise survive. A stored user_id "u1" is cleared when the
            // object's user_id is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, rowIndex, false);
        }
        String realmGet$project_id = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$project_id();
        if (realmGet$project_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.project_idColKey, rowIndex, realmGet$project_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.project_idColKey, rowIndex, false);
        }
        // Required columns need no null branch; the object's current primitive always replaces the
        // stored value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.saveCameraRollPhotoColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$saveCameraRollPhoto(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.chachePictureColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$chachePicture(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.photoResolutionColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$photoResolution(), false);
        String realmGet$cam_plan_id = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$cam_plan_id();
        if (realmGet$cam_plan_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cam_plan_idColKey, rowIndex, realmGet$cam_plan_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cam_plan_idColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cam_blackboard_tabColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$cam_blackboard_tab(), false);
        String realmGet$photoInspector = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$photoInspector();
        if (realmGet$photoInspector != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoInspectorColKey, rowIndex, realmGet$photoInspector, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photoInspectorColKey, rowIndex, false);
        }
        Boolean realmGet$allow_cellular_file_connection = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$allow_cellular_file_connection();
        if (realmGet$allow_cellular_file_connection != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.allow_cellular_file_connectionColKey, rowIndex, realmGet$allow_cellular_file_connection, false);
        } else {
            // Nullable Boolean columns are cleared the same way, so a stored true becomes null
            // rather than staying true.
            Table.nativeSetNull(tableNativePtr, columnInfo.allow_cellular_file_connectionColKey, rowIndex, false);
        }
        String realmGet$builder = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$builder();
        if (realmGet$builder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.builderColKey, rowIndex, realmGet$builder, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.builderColKey, rowIndex, false);
        }
        String realmGet$photographer = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$photographer();
        if (realmGet$photographer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photographerColKey, rowIndex, realmGet$photographer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photographerColKey, rowIndex, false);
        }
        Boolean realmGet$shootingDateShown = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$shootingDateShown();
        if (realmGet$shootingDateShown != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.shootingDateShownColKey, rowIndex, realmGet$shootingDateShown, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shootingDateShownColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.defaultBlackboardTypeColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$defaultBlackboardType(), false);
        String realmGet$plan_history = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$plan_history();
        if (realmGet$plan_history != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.plan_historyColKey, rowIndex, realmGet$plan_history, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.plan_historyColKey, rowIndex, false);
        }
        // Returns the key of either the reused row or the newly created one.
        return rowIndex;
    }

    /**
     * Upserts each object from the iterator under the single-object insertOrUpdate rules, skipping
     * objects already in cache. When two distinct objects share a key, the later one's values are
     * written last and win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RLMUserSettings.class);
        long tableNativePtr = table.getNativePtr();
        RLMUserSettingsColumnInfo columnInfo = (RLMUserSettingsColumnInfo) realm.getSchema().getColumnInfo(RLMUserSettings.class);
        long pkColumnKey = columnInfo.project_user_idColKey;
        RLMUserSettings object = null;
        while (objects.hasNext()) {
            object = (RLMUserSettings) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Managed objects of this file are only recorded with their key, not
                        // rewritten.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface) object).realmGet$project_user_id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                // A new row is made only for an unseen key; otherwise the loop continues with the
                // existing row's key.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$user_id = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$user_id();
                if (realmGet$user_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id, false);
                } else {
                    // An explicit clear keeps the upsert complete: every nullable column ends up
                    // matching the object, null included.
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, rowIndex, false);
                }
                String realmGet$project_id = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$project_id();
                if (realmGet$project_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.project_idColKey, rowIndex, realmGet$project_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.project_idColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.saveCameraRollPhotoColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$saveCameraRollPhoto(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.chachePictureColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$chachePicture(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.photoResolutionColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$photoResolution(), false);
                String realmGet$cam_plan_id = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$cam_plan_id();
                if (realmGet$cam_plan_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cam_plan_idColKey, rowIndex, realmGet$cam_plan_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cam_plan_idColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cam_blackboard_tabColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$cam_blackboard_tab(), false);
                String realmGet$photoInspector = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$photoInspector();
                if (realmGet$photoInspector != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photoInspectorColKey, rowIndex, realmGet$photoInspector, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.photoInspectorColKey, rowIndex, false);
                }
                Boolean realmGet$allow_cellular_file_connection = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$allow_cellular_file_connection();
                if (realmGet$allow_cellular_file_connection != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.allow_cellular_file_connectionColKey, rowIndex, realmGet$allow_cellular_file_connection, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.allow_cellular_file_connectionColKey, rowIndex, false);
                }
                String realmGet$builder = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$builder();
                if (realmGet$builder != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.builderColKey, rowIndex, realmGet$builder, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.builderColKey, rowIndex, false);
                }
                String realmGet$photographer = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$photographer();
                if (realmGet$photographer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photographerColKey, rowIndex, realmGet$photographer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.photographerColKey, rowIndex, false);
                }
                Boolean realmGet$shootingDateShown = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$shootingDateShown();
                if (realmGet$shootingDateShown != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.shootingDateShownColKey, rowIndex, realmGet$shootingDateShown, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shootingDateShownColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.defaultBlackboardTypeColKey, rowIndex, ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$defaultBlackboardType(), false);
                String realmGet$plan_history = ((com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface)object).realmGet$plan_history();
                if (realmGet$plan_history != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.plan_historyColKey, rowIndex, realmGet$plan_history, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.plan_historyColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged RLMUserSettings holding the current values of a managed one, or returns
     * null when realmObject is null or currentDepth exceeds maxDepth. The cache maps each managed
     * object to its copy and the shallowest depth it was copied at, so one source yields one copy
     * per call tree.
     */
    public static RLMUserSettings createDetachedCopy(RLMUserSettings realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, a call at depth 0 copies and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A null result means this source has not been copied yet in the current call tree.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        RLMUserSettings unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RLMUserSettings();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as is: with minDepth 1, a
            // call at depth 2 returns the cached copy without rereading fields.
            if (currentDepth >= cachedObject.minDepth) {
                return (RLMUserSettings) cachedObject.object;
            }
            // Reached at a shallower depth than before, so the existing copy is refilled and
            // minDepth lowered, for example from 2 to 1.
            unmanagedObject = (RLMUserSettings) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface unmanagedCopy = (com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface) unmanagedObject;
        com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface realmSource = (com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm)((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // This class's primary-key guard does not run here, because unmanagedObject is a plain
        // RLMUserSettings rather than a proxy.
        unmanagedCopy.realmSet$project_user_id(realmSource.realmGet$project_user_id());
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());
        unmanagedCopy.realmSet$project_id(realmSource.realmGet$project_id());
        unmanagedCopy.realmSet$saveCameraRollPhoto(realmSource.realmGet$saveCameraRollPhoto());
        unmanagedCopy.realmSet$chachePicture(realmSource.realmGet$chachePicture());
        unmanagedCopy.realmSet$photoResolution(realmSource.realmGet$photoResolution());
        unmanagedCopy.realmSet$cam_plan_id(realmSource.realmGet$cam_plan_id());
        unmanagedCopy.realmSet$cam_blackboard_tab(realmSource.realmGet$cam_blackboard_tab());
        unmanagedCopy.realmSet$photoInspector(realmSource.realmGet$photoInspector());
        unmanagedCopy.realmSet$allow_cellular_file_connection(realmSource.realmGet$allow_cellular_file_connection());
        unmanagedCopy.realmSet$builder(realmSource.realmGet$builder());
        unmanagedCopy.realmSet$photographer(realmSource.realmGet$photographer());
        unmanagedCopy.realmSet$shootingDateShown(realmSource.realmGet$shootingDateShown());
        unmanagedCopy.realmSet$defaultBlackboardType(realmSource.realmGet$defaultBlackboardType());
        unmanagedCopy.realmSet$plan_history(realmSource.realmGet$plan_history());
        // Every field is read through a getter, so a copy taken from an unusable realm fails at
        // the first read rather than returning partial data.
        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row realmObject with newObject's values and returns
     * realmObject. All fifteen values are gathered into an OsObjectBuilder and applied in one
     * updateExistingTopLevelObject step.
     */
    static RLMUserSettings update(Realm realm, RLMUserSettingsColumnInfo columnInfo, RLMUserSettings realmObject, RLMUserSettings newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface realmObjectTarget = (com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface) realmObject;
        com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface realmObjectSource = (com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxyInterface) newObject;
        Table table = realm.getTable(RLMUserSettings.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key is written too. On the path from copyOrUpdate it equals the key used to find
        // realmObject, so the row's identity stays the same.
        builder.addString(columnInfo.project_user_idColKey, realmObjectSource.realmGet$project_user_id());
        builder.addString(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        builder.addString(columnInfo.project_idColKey, realmObjectSource.realmGet$project_id());
        builder.addBoolean(columnInfo.saveCameraRollPhotoColKey, realmObjectSource.realmGet$saveCameraRollPhoto());
        builder.addBoolean(columnInfo.chachePictureColKey, realmObjectSource.realmGet$chachePicture());
        builder.addInteger(columnInfo.photoResolutionColKey, realmObjectSource.realmGet$photoResolution());
        builder.addString(columnInfo.cam_plan_idColKey, realmObjectSource.realmGet$cam_plan_id());
        builder.addInteger(columnInfo.cam_blackboard_tabColKey, realmObjectSource.realmGet$cam_blackboard_tab());
        builder.addString(columnInfo.photoInspectorColKey, realmObjectSource.realmGet$photoInspector());
        builder.addBoolean(columnInfo.allow_cellular_file_connectionColKey, realmObjectSource.realmGet$allow_cellular_file_connection());
        builder.addString(columnInfo.builderColKey, realmObjectSource.realmGet$builder());
        builder.addString(columnInfo.photographerColKey, realmObjectSource.realmGet$photographer());
        builder.addBoolean(columnInfo.shootingDateShownColKey, realmObjectSource.realmGet$shootingDateShown());
        builder.addInteger(columnInfo.defaultBlackboardTypeColKey, realmObjectSource.realmGet$defaultBlackboardType());
        builder.addString(columnInfo.plan_historyColKey, realmObjectSource.realmGet$plan_history());
        builder.updateExistingTopLevelObject();
        // Returns the existing proxy, not newObject, so callers continue with the managed object.
        return realmObject;
    }

    /**
     * Renders every field as {name:value} pairs joined by commas inside RLMUserSettings =
     * proxy[...], e.g. proxy[{project_user_id:p1},{user_id:null},...]. An invalid object yields
     * Invalid object instead of throwing from the getters.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RLMUserSettings = proxy[");
        stringBuilder.append("{project_user_id:");
        // Nullable fields are read twice, once for the test and once for the value, each read
        // passing a validity check.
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
        stringBuilder.append("{saveCameraRollPhoto:");
        // Primitive fields are appended directly, e.g. true or 0, since they cannot be null.
        stringBuilder.append(realmGet$saveCameraRollPhoto());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chachePicture:");
        stringBuilder.append(realmGet$chachePicture());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photoResolution:");
        stringBuilder.append(realmGet$photoResolution());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cam_plan_id:");
        stringBuilder.append(realmGet$cam_plan_id() != null ? realmGet$cam_plan_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cam_blackboard_tab:");
        stringBuilder.append(realmGet$cam_blackboard_tab());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photoInspector:");
        stringBuilder.append(realmGet$photoInspector() != null ? realmGet$photoInspector() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allow_cellular_file_connection:");
        // A Boolean column prints true, false or null, so the three states stay distinct in the
        // output.
        stringBuilder.append(realmGet$allow_cellular_file_connection() != null ? realmGet$allow_cellular_file_connection() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{builder:");
        stringBuilder.append(realmGet$builder() != null ? realmGet$builder() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photographer:");
        stringBuilder.append(realmGet$photographer() != null ? realmGet$photographer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shootingDateShown:");
        stringBuilder.append(realmGet$shootingDateShown() != null ? realmGet$shootingDateShown() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultBlackboardType:");
        stringBuilder.append(realmGet$defaultBlackboardType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{plan_history:");
        stringBuilder.append(realmGet$plan_history() != null ? realmGet$plan_history() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row key, so the hash follows the stored row, not the
     * field values; two proxies on the same row hash alike even after a field changes. Starting at
     * 17 and multiplying by 31 mixes the three parts in order.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves: key 5 gives 5, while key
        // 0x100000001 gives 0x100000000, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // The class comparison makes a plain RLMUserSettings unequal to a proxy even when both
        // hold identical values.
        if (getClass() != o.getClass()) {
            return false;
        }
        com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxy aRLMUserSettings = (com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxy)o;

        BaseRealm otherRealm = aRLMUserSettings.proxyState.getRealm$realm();
        BaseRealm realm = proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen object and a live one of the same row are unequal, as are two frozen objects
        // taken at different versions.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRLMUserSettings.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The row key comes last, after the cheaper identity checks above have already passed.
        if (proxyState.getRow$realm().getObjectKey() != aRLMUserSettings.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal table name as a compile-time constant; it must match getSimpleClassName
     * and the name given to the schema builder.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RLMUserSettings";
    }
}
