/*
 * Maps RLMUserSettings objects onto rows of a Realm table keyed by the string column
 * project_user_id, so each getter and setter reads or writes the stored row instead of a Java
 * field. A nested holder looks up the fifteen column positions by name once per schema, and every
 * accessor finds its column through it. Static helpers move data into the table from JSON objects,
 * JSON streams, unmanaged instances or batches, and createDetachedCopy moves it back out.
 * Depending on the helper, a matching key is rejected or the matched row is overwritten. Proxy
 * instances take their realm, row and column info from the thread-local BaseRealm.objectContext,
 * which callers fill before construction and clear afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.syravik.gs.photoruction_android.realm_model_class.common.RLMUserSettings;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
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
 * Subclasses the model and implements its accessor interface, so any code holding an
 * RLMUserSettings or the interface can be handed a proxy. A proxy is bound to one row and is
 * usable only after realm$injectObjectContext has filled proxyState and columnInfo.
 */
@SuppressWarnings("all")
public class RLMUserSettingsRealmProxy extends RLMUserSettings
    implements RealmObjectProxy, RLMUserSettingsRealmProxyInterface {

    /**
     * Holds one column index per persisted property of the RLMUserSettings table. Accessors and
     * the native insert helpers read these indices instead of fixed positions, so the same proxy
     * code works whatever order the columns have in a given file.
     */
    static final class RLMUserSettingsColumnInfo extends ColumnInfo {
        /**
         * Each ...Index field keeps the value addColumnDetails returned for the property of the
         * same name. It is used as the column argument to every Row or Table read and write of
         * that property.
         */
        long project_user_idIndex;
        long user_idIndex;
        long project_idIndex;
        long saveCameraRollPhotoIndex;
        long chachePictureIndex;
        long photoResolutionIndex;
        long cam_plan_idIndex;
        long cam_blackboard_tabIndex;
        long photoInspectorIndex;
        long allow_cellular_file_connectionIndex;
        long builderIndex;
        long photographerIndex;
        long shootingDateShownIndex;
        long defaultBlackboardTypeIndex;
        long plan_historyIndex;

        /**
         * Resolves all indices from the schema entry named "RLMUserSettings". The 15 passed to
         * super matches the fifteen addColumnDetails calls below. Adding a persisted property
         * means changing that count, adding a field here, a line in copy(ColumnInfo, ColumnInfo),
         * an entry in FIELD_NAMES and a builder line in createExpectedObjectSchemaInfo.
         */
        RLMUserSettingsColumnInfo(OsSchemaInfo schemaInfo) {
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RLMUserSettings");
            this.project_user_idIndex = addColumnDetails("project_user_id", objectSchemaInfo);
            this.user_idIndex = addColumnDetails("user_id", objectSchemaInfo);
            this.project_idIndex = addColumnDetails("project_id", objectSchemaInfo);
            this.saveCameraRollPhotoIndex = addColumnDetails("saveCameraRollPhoto", objectSchemaInfo);
            this.chachePictureIndex = addColumnDetails("chachePicture", objectSchemaInfo);
            this.photoResolutionIndex = addColumnDetails("photoResolution", objectSchemaInfo);
            this.cam_plan_idIndex = addColumnDetails("cam_plan_id", objectSchemaInfo);
            this.cam_blackboard_tabIndex = addColumnDetails("cam_blackboard_tab", objectSchemaInfo);
            this.photoInspectorIndex = addColumnDetails("photoInspector", objectSchemaInfo);
            this.allow_cellular_file_connectionIndex = addColumnDetails("allow_cellular_file_connection", objectSchemaInfo);
            this.builderIndex = addColumnDetails("builder", objectSchemaInfo);
            this.photographerIndex = addColumnDetails("photographer", objectSchemaInfo);
            this.shootingDateShownIndex = addColumnDetails("shootingDateShown", objectSchemaInfo);
            this.defaultBlackboardTypeIndex = addColumnDetails("defaultBlackboardType", objectSchemaInfo);
            this.plan_historyIndex = addColumnDetails("plan_history", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class copies its own state with the
         * mutable flag, then copy(src, this) copies the fifteen index fields. Any index left out
         * of that copy would stay at the Java default of 0 in the new holder and point at the
         * first column.
         */
        RLMUserSettingsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh holder with the same indices, so a caller can keep or change a snapshot
         * without touching this instance.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RLMUserSettingsColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so passing a holder built for another model fails
         * with ClassCastException. Every index field must be listed here, or copies silently
         * diverge from the source.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RLMUserSettingsColumnInfo src = (RLMUserSettingsColumnInfo) rawSrc;
            final RLMUserSettingsColumnInfo dst = (RLMUserSettingsColumnInfo) rawDst;
            dst.project_user_idIndex = src.project_user_idIndex;
            dst.user_idIndex = src.user_idIndex;
            dst.project_idIndex = src.project_idIndex;
            dst.saveCameraRollPhotoIndex = src.saveCameraRollPhotoIndex;
            dst.chachePictureIndex = src.chachePictureIndex;
            dst.photoResolutionIndex = src.photoResolutionIndex;
            dst.cam_plan_idIndex = src.cam_plan_idIndex;
            dst.cam_blackboard_tabIndex = src.cam_blackboard_tabIndex;
            dst.photoInspectorIndex = src.photoInspectorIndex;
            dst.allow_cellular_file_connectionIndex = src.allow_cellular_file_connectionIndex;
            dst.builderIndex = src.builderIndex;
            dst.photographerIndex = src.photographerIndex;
            dst.shootingDateShownIndex = src.shootingDateShownIndex;
            dst.defaultBlackboardTypeIndex = src.defaultBlackboardTypeIndex;
            dst.plan_historyIndex = src.plan_historyIndex;
        }
    }

    /**
     * Built once during class initialisation. It describes the table shape this proxy expects and
     * is handed out by getExpectedObjectSchemaInfo; it does not depend on FIELD_NAMES, so the
     * order of the static initialisers does not matter.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Stays null until realm$injectObjectContext runs; every accessor dereferences it, so a proxy
     * used before injection fails with NullPointerException.
     */
    private RLMUserSettingsColumnInfo columnInfo;
    /**
     * Carries the realm, row and construction flags of this proxy. A null value is the signal
     * realm$injectObjectContext uses to know it still has to bind the proxy.
     */
    private ProxyState<RLMUserSettings> proxyState;
    /**
     * Property names in the same order as the schema builder and the column-info constructor. The
     * list is wrapped as unmodifiable, so callers that try to add or remove names get
     * UnsupportedOperationException.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("project_user_id");
        fieldNames.add("user_id");
        fieldNames.add("project_id");
        fieldNames.add("saveCameraRollPhoto");
        fieldNames.add("chachePicture");
        fieldNames.add("photoResolution");
        fieldNames.add("cam_plan_id");
        fieldNames.add("cam_blackboard_tab");
        fieldNames.add("photoInspector");
        fieldNames.add("allow_cellular_file_connection");
        fieldNames.add("builder");
        fieldNames.add("photographer");
        fieldNames.add("shootingDateShown");
        fieldNames.add("defaultBlackboardType");
        fieldNames.add("plan_history");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already be non-null when this body runs; realm$injectObjectContext is what
     * sets it from the thread-local context. That is why copyOrUpdate and
     * createOrUpdateUsingJsonObject call objectContext.set before new and clear it in a finally
     * block. Marking construction finished switches the setters from their default-value branch to
     * normal writes.
     */
    RLMUserSettingsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to whatever realm, row and column info the current thread's objectContext
     * holds. The early return makes repeat calls no-ops, so a second call can never move a live
     * proxy to another row. The cast assumes the context was filled with this class's column info.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RLMUserSettingsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RLMUserSettings>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter first calls checkIfValid on the realm, so reading through a closed or unusable
     * instance throws before any row access. The cast on the returned String is a no-op.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$project_user_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.project_user_idIndex);
    }

    /**
     * The key can never change through a proxy. During construction the call is ignored, so a
     * default assigned by the model does not touch the key column. Afterwards it checks the realm
     * and then always throws, even if the new value equals the stored one. The key is set only
     * when the row is created by createObjectInternal or createRowWithPrimaryKey.
     */
    @Override
    public void realmSet$project_user_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'project_user_id' cannot be changed after object was created.");
    }

    /**
     * Returns null when the column holds null, since user_id is declared as not required in the
     * schema.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.user_idIndex);
    }

    /**
     * Three paths apply. While the object is still under construction and default values are not
     * accepted, the value is dropped, so defaults assigned by the model cannot overwrite an
     * existing row that a proxy is being wrapped around. While under construction with defaults
     * accepted, it writes through the table with the trailing flag true. After construction it
     * checks the realm and writes through the row. A null value takes the setNull branch in both
     * write paths.
     */
    @Override
    public void realmSet$user_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.user_idIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.user_idIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.user_idIndex, value);
    }

    /**
     * Nullable string getter; a null column comes back as Java null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$project_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.project_idIndex);
    }

    /**
     * Same flow as realmSet$user_id. Passing null clears project_id, which the schema allows
     * because the column is not required.
     */
    @Override
    public void realmSet$project_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.project_idIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.project_idIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.project_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.project_idIndex, value);
    }

    /**
     * The schema marks this column as required, so the row always holds a value and no null check
     * is needed before getBoolean.
     */
    @Override
    public boolean realmGet$saveCameraRollPhoto() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.saveCameraRollPhotoIndex);
    }

    /**
     * Unlike the string setters there is no null branch: a primitive boolean cannot be null. JSON
     * loaders reject null for this field before ever reaching here.
     */
    @Override
    public void realmSet$saveCameraRollPhoto(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.saveCameraRollPhotoIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.saveCameraRollPhotoIndex, value);
    }

    /**
     * Required boolean column, read directly; the cast is a no-op.
     */
    @Override
    public boolean realmGet$chachePicture() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.chachePictureIndex);
    }

    /**
     * Same construction and default handling as realmSet$saveCameraRollPhoto, writing into
     * chachePictureIndex.
     */
    @Override
    public void realmSet$chachePicture(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.chachePictureIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.chachePictureIndex, value);
    }

    /**
     * The column is stored as a 64-bit integer and narrowed here with an int cast, so a stored
     * value outside int range wraps. For example, 4294967301 (2^32 + 5) comes back as 5.
     */
    @Override
    public int realmGet$photoResolution() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.photoResolutionIndex);
    }

    /**
     * The int is widened to long for storage, so every int value round-trips through
     * realmGet$photoResolution unchanged.
     */
    @Override
    public void realmSet$photoResolution(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.photoResolutionIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.photoResolutionIndex, value);
    }

    /**
     * Nullable string column; null in the table is returned as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$cam_plan_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cam_plan_idIndex);
    }

    /**
     * Same flow as realmSet$user_id. A null value clears cam_plan_id, which is allowed because the
     * column is not required.
     */
    @Override
    public void realmSet$cam_plan_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.cam_plan_idIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.cam_plan_idIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cam_plan_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cam_plan_idIndex, value);
    }

    /**
     * Required integer column narrowed to int, with the same wrap-around as
     * realmGet$photoResolution for values beyond int range.
     */
    @Override
    public int realmGet$cam_blackboard_tab() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cam_blackboard_tabIndex);
    }

    /**
     * Primitive int, so only the construction check and the validity check guard the write; there
     * is no null handling.
     */
    @Override
    public void realmSet$cam_blackboard_tab(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.cam_blackboard_tabIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cam_blackboard_tabIndex, value);
    }

    /**
     * Nullable string getter for photoInspector.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$photoInspector() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.photoInspectorIndex);
    }

    /**
     * Same three-way flow as realmSet$user_id; null clears the column.
     */
    @Override
    public void realmSet$photoInspector(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.photoInspectorIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.photoInspectorIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.photoInspectorIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.photoInspectorIndex, value);
    }

    /**
     * The column is an optional boolean, so isNull is checked first and an empty column maps to
     * Java null rather than false. Callers must therefore handle a null Boolean.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$allow_cellular_file_connection() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.allow_cellular_file_connectionIndex)) {
          return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.allow_cellular_file_connectionIndex);
    }

    /**
     * The null check must come before setBoolean, because passing the boxed value unboxes it, and
     * unboxing null throws NullPointerException. Null instead takes the setNull path and leaves
     * the column empty.
     */
    @Override
    public void realmSet$allow_cellular_file_connection(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.allow_cellular_file_connectionIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setBoolean(columnInfo.allow_cellular_file_connectionIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.allow_cellular_file_connectionIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.allow_cellular_file_connectionIndex, value);
    }

    /**
     * Nullable string getter for builder.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$builder() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.builderIndex);
    }

    /**
     * Same three-way flow as realmSet$user_id, writing into builderIndex.
     */
    @Override
    public void realmSet$builder(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.builderIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.builderIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.builderIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.builderIndex, value);
    }

    /**
     * Nullable string getter for photographer.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$photographer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.photographerIndex);
    }

    /**
     * Same three-way flow as realmSet$user_id, writing into photographerIndex.
     */
    @Override
    public void realmSet$photographer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.photographerIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.photographerIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.photographerIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.photographerIndex, value);
    }

    /**
     * Optional boolean like allow_cellular_file_connection; an empty column reads as null, not
     * false.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$shootingDateShown() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.shootingDateShownIndex)) {
          return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.shootingDateShownIndex);
    }

    /**
     * Checks for null before setBoolean for the same unboxing reason as
     * realmSet$allow_cellular_file_connection.
     */
    @Override
    public void realmSet$shootingDateShown(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.shootingDateShownIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setBoolean(columnInfo.shootingDateShownIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shootingDateShownIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.shootingDateShownIndex, value);
    }

    /**
     * Required integer narrowed to int with the same cast as realmGet$photoResolution.
     */
    @Override
    public int realmGet$defaultBlackboardType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.defaultBlackboardTypeIndex);
    }

    /**
     * Primitive int setter following the saveCameraRollPhoto pattern, with setLong in place of
     * setBoolean.
     */
    @Override
    public void realmSet$defaultBlackboardType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.defaultBlackboardTypeIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.defaultBlackboardTypeIndex, value);
    }

    /**
     * Nullable string getter for plan_history.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$plan_history() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.plan_historyIndex);
    }

    /**
     * Same three-way flow as realmSet$user_id, writing into plan_historyIndex.
     */
    @Override
    public void realmSet$plan_history(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.plan_historyIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.plan_historyIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.plan_historyIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.plan_historyIndex, value);
    }

    /**
     * Builds the expected table description: 15 persisted properties and 0 computed ones. The
     * three booleans after each type mean primary key, indexed and required. project_user_id is
     * key and indexed but not required, so a null key is legal, which is why every key lookup
     * below has a findFirstNull branch. Only the primitive fields are required; all String and
     * Boolean fields may be null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RLMUserSettings", 15, 0);
        builder.addPersistedProperty("project_user_id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("user_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("project_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("saveCameraRollPhoto", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("chachePicture", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("photoResolution", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("cam_plan_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cam_blackboard_tab", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("photoInspector", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("allow_cellular_file_connection", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("builder", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("photographer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("shootingDateShown", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("defaultBlackboardType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("plan_history", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single description built at class load; callers share one instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a new column-index holder for the given schema each time it is called, resolving all
     * fifteen indices by name.
     */
    public static RLMUserSettingsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RLMUserSettingsColumnInfo(schemaInfo);
    }

    /**
     * Returns the shared unmodifiable name list, in schema order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Loads one JSON object into the realm. With update set, it first looks for a row whose key
     * equals the JSON key and wraps that row. Otherwise, or when none is found, it creates a row
     * with the JSON key. It then applies each property the JSON contains; absent keys leave the
     * column as it is. Explicit null is accepted for nullable fields and rejected with
     * IllegalArgumentException for required ones.
     */
    @SuppressWarnings("cast")
    public static RLMUserSettings createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded from default-value handling when a new object is created from
        // JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        RLMUserSettings obj = null;
        // The key lookup happens only in update mode. Without update, a key that already exists is
        // passed straight to createObjectInternal.
        if (update) {
            Table table = realm.getTable(RLMUserSettings.class);
            long pkColumnIndex = ((RLMUserSettingsColumnInfo)realm.getSchema().getColumnInfo(RLMUserSettings.class)).project_user_idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent. With update set and no
            // project_user_id in the JSON, the lookup searches for a row with a null key, and only
            // if none exists does the has check below throw.
            if (json.isNull("project_user_id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("project_user_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled just long enough for the new proxy to bind itself to the
                // found row, then cleared in finally, so a failed construction cannot leave stale
                // state for the next proxy built on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RLMUserSettings.class), false, Collections.<String> emptyList());
                    obj = new io.realm.RLMUserSettingsRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is off or no row matched. The key must be present in the JSON, as a
        // value or as explicit null, or the call fails before any row is created.
        if (obj == null) {
            if (json.has("project_user_id")) {
                if (json.isNull("project_user_id")) {
                    obj = (io.realm.RLMUserSettingsRealmProxy) realm.createObjectInternal(RLMUserSettings.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.RLMUserSettingsRealmProxy) realm.createObjectInternal(RLMUserSettings.class, json.getString("project_user_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'project_user_id'.");
            }
        }
        // Both branches produce a managed proxy, so every setter below writes straight into the
        // row.
        final RLMUserSettingsRealmProxyInterface objProxy = (RLMUserSettingsRealmProxyInterface) obj;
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
        // A required field given as null throws here, after the row was found or created and after
        // earlier properties were applied. Properties later in this sequence are not written.
        if (json.has("saveCameraRollPhoto")) {
            if (json.isNull("saveCameraRollPhoto")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'saveCameraRollPhoto' to null.");
            } else {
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
        // getInt converts the JSON value to int and throws JSONException when it cannot, so a
        // non-numeric value also stops the load partway.
        if (json.has("photoResolution")) {
            if (json.isNull("photoResolution")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'photoResolution' to null.");
            } else {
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
        // Optional boolean: explicit null clears the column, and any other value must convert
        // through getBoolean.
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
        // Same null handling as allow_cellular_file_connection, applied to shootingDateShown.
        if (json.has("shootingDateShown")) {
            if (json.isNull("shootingDateShown")) {
                objProxy.realmSet$shootingDateShown(null);
            } else {
                objProxy.realmSet$shootingDateShown((boolean) json.getBoolean("shootingDateShown"));
            }
        }
        // Required integer: explicit null is rejected with IllegalArgumentException instead of
        // being written.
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
        // Returns the managed object, either the matched row or the one created above.
        return obj;
    }

    /**
     * Reads one JSON object from a streaming reader into a new unmanaged instance, then copies it
     * into the realm in one step. Unlike createOrUpdateUsingJsonObject there is no update mode:
     * copyToRealm is asked to create the object.
     */
    @SuppressWarnings("cast")
    public static RLMUserSettings createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Values are held on this unmanaged instance until the whole JSON object has been read, so
        // a failure mid-stream writes nothing to the realm.
        final RLMUserSettings obj = new RLMUserSettings();
        final RLMUserSettingsRealmProxyInterface objProxy = (RLMUserSettingsRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Any occurrence of the key counts as present, including explicit null, which is
            // forwarded as a null key.
            if (name.equals("project_user_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$project_user_id((String) reader.nextString());
                } else {
                    // A null token is consumed with skipValue before the setter runs, so the
                    // reader stays positioned on the next name.
                    reader.skipValue();
                    objProxy.realmSet$project_user_id(null);
                }
                jsonHasPrimaryKey = true;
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
                // The null token is skipped before throwing, so the reader is already past the bad
                // value when the exception reaches the caller.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'saveCameraRollPhoto' to null.");
                } else {
                    objProxy.realmSet$saveCameraRollPhoto((boolean) reader.nextBoolean());
                }
            } else if (name.equals("chachePicture")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'chachePicture' to null.");
                } else {
                    objProxy.realmSet$chachePicture((boolean) reader.nextBoolean());
                }
            } else if (name.equals("photoResolution")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'photoResolution' to null.");
                } else {
                    objProxy.realmSet$photoResolution((int) reader.nextInt());
                }
            } else if (name.equals("cam_plan_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cam_plan_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cam_plan_id(null);
                }
            } else if (name.equals("cam_blackboard_tab")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cam_blackboard_tab' to null.");
                } else {
                    objProxy.realmSet$cam_blackboard_tab((int) reader.nextInt());
                }
            } else if (name.equals("photoInspector")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$photoInspector((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$photoInspector(null);
                }
            } else if (name.equals("allow_cellular_file_connection")) {
                // Optional boolean: a null token is skipped and stored as null; otherwise
                // nextBoolean reads the value.
                if (reader.peek() != JsonToken.NULL) {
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
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'defaultBlackboardType' to null.");
                } else {
                    objProxy.realmSet$defaultBlackboardType((int) reader.nextInt());
                }
            } else if (name.equals("plan_history")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$plan_history((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$plan_history(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after the object is fully consumed. A stream without
        // project_user_id is read to its end and then rejected with IllegalArgumentException.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'project_user_id'.");
        }
        // The unmanaged instance is copied into the realm, and the managed result is returned, not
        // obj itself.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for the given one. An object already managed by this same file is
     * returned as is. Otherwise, with update set and a row already holding the same key, that row
     * is overwritten through update; in every other case a new row is made through copy. The cache
     * maps source objects to their managed results so the same source is handled once per
     * operation.
     */
    public static RLMUserSettings copyOrUpdate(Realm realm, RLMUserSettings object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only managed proxies have a realm in their proxy state; unmanaged instances skip these
        // checks.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // A managed object from a realm open on a different thread is refused with
            // IllegalArgumentException rather than read across threads.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means the object already lives here, so no copy is made. A managed
            // object from another file on the same thread falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled in this operation returns its earlier result, so each source
        // object maps to one managed row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RLMUserSettings) cachedRealmObject;
        }
        RLMUserSettings realmObject = null;
        boolean canUpdate = update;
        // canUpdate starts as the caller's flag and drops to false when no row holds the key,
        // which routes the call to copy below.
        if (canUpdate) {
            Table table = realm.getTable(RLMUserSettings.class);
            long pkColumnIndex = ((RLMUserSettingsColumnInfo)realm.getSchema().getColumnInfo(RLMUserSettings.class)).project_user_idIndex;
            String value = ((RLMUserSettingsRealmProxyInterface) object).realmGet$project_user_id();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context is set only while the proxy constructor runs and cleared in
                    // finally. The proxy is cached before update runs so that a later lookup of
                    // the same source reuses it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RLMUserSettings.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.RLMUserSettingsRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update writes into the existing row; copy creates a new row, with the update flag passed
        // along.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's project_user_id and copies every other property into
     * it. A source already in the cache returns the cached result without creating anything.
     */
    public static RLMUserSettings copy(Realm realm, RLMUserSettings newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RLMUserSettings) cachedRealmObject;
        }
        // The key is set at row creation because realmSet$project_user_id on a finished proxy
        // always throws.
        RLMUserSettings realmObject = realm.createObjectInternal(RLMUserSettings.class, ((RLMUserSettingsRealmProxyInterface) newObject).realmGet$project_user_id(), false, Collections.<String>emptyList());
        // The cache entry is written before the fields are copied, so the source is already mapped
        // to its row while the copy is in progress.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        RLMUserSettingsRealmProxyInterface realmObjectSource = (RLMUserSettingsRealmProxyInterface) newObject;
        RLMUserSettingsRealmProxyInterface realmObjectCopy = (RLMUserSettingsRealmProxyInterface) realmObject;
        // Each field is read from the source and written through the new proxy's setters, which
        // validate the realm on each write.
        realmObjectCopy.realmSet$user_id(realmObjectSource.realmGet$user_id());
        realmObjectCopy.realmSet$project_id(realmObjectSource.realmGet$project_id());
        realmObjectCopy.realmSet$saveCameraRollPhoto(realmObjectSource.realmGet$saveCameraRollPhoto());
        realmObjectCopy.realmSet$chachePicture(realmObjectSource.realmGet$chachePicture());
        realmObjectCopy.realmSet$photoResolution(realmObjectSource.realmGet$photoResolution());
        realmObjectCopy.realmSet$cam_plan_id(realmObjectSource.realmGet$cam_plan_id());
        realmObjectCopy.realmSet$cam_blackboard_tab(realmObjectSource.realmGet$cam_blackboard_tab());
        realmObjectCopy.realmSet$photoInspector(realmObjectSource.realmGet$photoInspector());
        realmObjectCopy.realmSet$allow_cellular_file_connection(realmObjectSource.realmGet$allow_cellular_file_connection());
        realmObjectCopy.realmSet$builder(realmObjectSource.realmGet$builder());
        realmObjectCopy.realmSet$photographer(realmObjectSource.realmGet$photographer());
        realmObjectCopy.realmSet$shootingDateShown(realmObjectSource.realmGet$shootingDateShown());
        realmObjectCopy.realmSet$defaultBlackboardType(realmObjectSource.realmGet$defaultBlackboardType());
        realmObjectCopy.realmSet$plan_history(realmObjectSource.realmGet$plan_history());
        return realmObject;
    }

    /**
     * Writes one object straight into the table through native calls without building a proxy, and
     * returns the row index. A managed object from this same file is not copied; its row index is
     * returned. A key already present in the table is handed to
     * Table.throwDuplicatePrimaryKeyException instead of being overwritten.
     */
    public static long insert(Realm realm, RLMUserSettings object, Map<RealmModel,Long> cache) {
        // Matching is by file path only, so a managed object from another file with the same
        // schema is inserted as new data.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RLMUserSettings.class);
        // The native table pointer and column indices are fetched once and reused for every write
        // below.
        long tableNativePtr = table.getNativePtr();
        RLMUserSettingsColumnInfo columnInfo = (RLMUserSettingsColumnInfo) realm.getSchema().getColumnInfo(RLMUserSettings.class);
        long pkColumnIndex = columnInfo.project_user_idIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((RLMUserSettingsRealmProxyInterface) object).realmGet$project_user_id();
        // Null keys use a separate lookup because the key column is nullable; for example, a
        // second object with a null key finds the first one's row.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A new row is created with the key already in place, so the key column is never written
        // separately.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the row index for this source object so batch callers can tell it was handled.
        cache.put(object, rowIndex);
        // Nullable fields are written only when non-null. A null leaves the freshly created row's
        // column as it was created.
        String realmGet$user_id = ((RLMUserSettingsRealmProxyInterface)object).realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
        }
        String realmGet$project_id = ((RLMUserSettingsRealmProxyInterface)object).realmGet$project_id();
        if (realmGet$project_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.project_idIndex, rowIndex, realmGet$project_id, false);
        }
        // Required primitive fields are always written. The trailing false differs from the true
        // that the construction-time setters pass.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.saveCameraRollPhotoIndex, rowIndex, ((RLMUserSettingsRealmProxyInterface)object).realmGet$saveCameraRollPhoto(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.chachePictureIndex, rowIndex, ((RLMUserSettingsRealmProxyInterface)object).realmGet$chachePicture(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.photoResolutionIndex, rowIndex, ((RLMUserSettingsRealmProxyInterface)object).realmGet$photoResolution(), false);
        String realmGet$cam_plan_id = ((RLMUserSettingsRealmProxyInterface)object).realmGet$cam_plan_id();
        if (realmGet$cam_plan_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cam_plan_idIndex, rowIndex, realmGet$cam_plan_id, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cam_blackboard_tabIndex, rowIndex, ((RLMUserSettingsRealmProxyInterface)object).realmGet$cam_blackboard_tab(), false);
        String realmGet$photoInspector = ((RLMUserSettingsRealmProxyInterface)object).realmGet$photoInspector();
        if (realmGet$photoInspector != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoInspectorIndex, rowIndex, realmGet$photoInspector, false);
        }
        Boolean realmGet$allow_cellular_file_connection = ((RLMUserSettingsRealmProxyInterface)object).realmGet$allow_cellular_file_connection();
        if (realmGet$allow_cellular_file_connection != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.allow_cellular_file_connectionIndex, rowIndex, realmGet$allow_cellular_file_connection, false);
        }
        String realmGet$builder = ((RLMUserSettingsRealmProxyInterface)object).realmGet$builder();
        if (realmGet$builder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.builderIndex, rowIndex, realmGet$builder, false);
        }
        String realmGet$photographer = ((RLMUserSettingsRealmProxyInterface)object).realmGet$photographer();
        if (realmGet$photographer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photographerIndex, rowIndex, realmGet$photographer, false);
        }
        Boolean realmGet$shootingDateShown = ((RLMUserSettingsRealmProxyInterface)object).realmGet$shootingDateShown();
        if (realmGet$shootingDateShown != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.shootingDateShownIndex, rowIndex, realmGet$shootingDateShown, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.defaultBlackboardTypeIndex, rowIndex, ((RLMUserSettingsRealmProxyInterface)object).realmGet$defaultBlackboardType(), false);
        String realmGet$plan_history = ((RLMUserSettingsRealmProxyInterface)object).realmGet$plan_history();
        if (realmGet$plan_history != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.plan_historyIndex, rowIndex, realmGet$plan_history, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. It shares one native table pointer and column lookup across the
     * iterator. Objects already in the cache are skipped, so a source appearing twice is inserted
     * once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RLMUserSettings.class);
        long tableNativePtr = table.getNativePtr();
        RLMUserSettingsColumnInfo columnInfo = (RLMUserSettingsColumnInfo) realm.getSchema().getColumnInfo(RLMUserSettings.class);
        long pkColumnIndex = columnInfo.project_user_idIndex;
        RLMUserSettings object = null;
        while (objects.hasNext()) {
            object = (RLMUserSettings) objects.next();
            // Skipping cached objects prevents a repeated source from reaching the duplicate-key
            // branch against the row it created earlier in this batch.
            if(!cache.containsKey(object)) {
                // A managed object from this file is only recorded with its own row index; nothing
                // is written.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((RLMUserSettingsRealmProxyInterface) object).realmGet$project_user_id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A key already in the table, or one written by another object earlier in this
                // batch, goes to Table.throwDuplicatePrimaryKeyException.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                // Nullable columns of the new row are written only when the source value is
                // non-null, as in the single-object insert.
                String realmGet$user_id = ((RLMUserSettingsRealmProxyInterface)object).realmGet$user_id();
                if (realmGet$user_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
                }
                String realmGet$project_id = ((RLMUserSettingsRealmProxyInterface)object).realmGet$project_id();
                if (realmGet$project_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.project_idIndex, rowIndex, realmGet$project_id, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.saveCameraRollPhotoIndex, rowIndex, ((RLMUserSettingsRealmProxyInterface)object).realmGet$saveCameraRollPhoto(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.chachePictureIndex, rowIndex, ((RLMUserSettingsRealmProxyInterface)object).realmGet$chachePicture(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.photoResolutionIndex, rowIndex, ((RLMUserSettingsRealmProxyInterface)object).realmGet$photoResolution(), false);
                String realmGet$cam_plan_id = ((RLMUserSettingsRealmProxyInterface)object).realmGet$cam_plan_id();
                if (realmGet$cam_plan_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cam_plan_idIndex, rowIndex, realmGet$cam_plan_id, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cam_blackboard_tabIndex, rowIndex, ((RLMUserSettingsRealmProxyInterface)object).realmGet$cam_blackboard_tab(), false);
                String realmGet$photoInspector = ((RLMUserSettingsRealmProxyInterface)object).realmGet$photoInspector();
                if (realmGet$photoInspector != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photoInspectorIndex, rowIndex, realmGet$photoInspector, false);
                }
                Boolean realmGet$allow_cellular_file_connection = ((RLMUserSettingsRealmProxyInterface)object).realmGet$allow_cellular_file_connection();
                if (realmGet$allow_cellular_file_connection != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.allow_cellular_file_connectionIndex, rowIndex, realmGet$allow_cellular_file_connection, false);
                }
                String realmGet$builder = ((RLMUserSettingsRealmProxyInterface)object).realmGet$builder();
                if (realmGet$builder != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.builderIndex, rowIndex, realmGet$builder, false);
                }
                String realmGet$photographer = ((RLMUserSettingsRealmProxyInterface)object).realmGet$photographer();
                if (realmGet$photographer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photographerIndex, rowIndex, realmGet$photographer, false);
                }
                Boolean realmGet$shootingDateShown = ((RLMUserSettingsRealmProxyInterface)object).realmGet$shootingDateShown();
                if (realmGet$shootingDateShown != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.shootingDateShownIndex, rowIndex, realmGet$shootingDateShown, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.defaultBlackboardTypeIndex, rowIndex, ((RLMUserSettingsRealmProxyInterface)object).realmGet$defaultBlackboardType(), false);
                String realmGet$plan_history = ((RLMUserSettingsRealmProxyInterface)object).realmGet$plan_history();
                if (realmGet$plan_history != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.plan_historyIndex, rowIndex, realmGet$plan_history, false);
                }
            }
        }
    }

    /**
     * Like insert, except a row that already holds the key is reused and overwritten instead of
     * being treated as a duplicate. Because the row may hold old data, every nullable field is
     * written explicitly, with nativeSetNull for null values.
     */
    public static long insertOrUpdate(Realm realm, RLMUserSettings object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RLMUserSettings.class);
        long tableNativePtr = table.getNativePtr();
        RLMUserSettingsColumnInfo columnInfo = (RLMUserSettingsColumnInfo) realm.getSchema().getColumnInfo(RLMUserSettings.class);
        long pkColumnIndex = columnInfo.project_user_idIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((RLMUserSettingsRealmProxyInterface) object).realmGet$project_user_id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; a found row keeps its index and key.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$user_id = ((RLMUserSettingsRealmProxyInterface)object).realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
        } else {
            // An explicit null write is needed here: on a reused row, skipping the write would
            // leave the previous value in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.user_idIndex, rowIndex, false);
        }
        String realmGet$project_id = ((RLMUserSettingsRealmProxyInterface)object).realmGet$project_id();
        if (realmGet$project_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.project_idIndex, rowIndex, realmGet$project_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.project_idIndex, rowIndex, false);
        }
        // Required fields overwrite whatever the matched row held before.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.saveCameraRollPhotoIndex, rowIndex, ((RLMUserSettingsRealmProxyInterface)object).realmGet$saveCameraRollPhoto(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.chachePictureIndex, rowIndex, ((RLMUserSettingsRealmProxyInterface)object).realmGet$chachePicture(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.photoResolutionIndex, rowIndex, ((RLMUserSettingsRealmProxyInterface)object).realmGet$photoResolution(), false);
        String realmGet$cam_plan_id = ((RLMUserSettingsRealmProxyInterface)object).realmGet$cam_plan_id();
        if (realmGet$cam_plan_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cam_plan_idIndex, rowIndex, realmGet$cam_plan_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cam_plan_idIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cam_blackboard_tabIndex, rowIndex, ((RLMUserSettingsRealmProxyInterface)object).realmGet$cam_blackboard_tab(), false);
        String realmGet$photoInspector = ((RLMUserSettingsRealmProxyInterface)object).realmGet$photoInspector();
        if (realmGet$photoInspector != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoInspectorIndex, rowIndex, realmGet$photoInspector, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photoInspectorIndex, rowIndex, false);
        }
        Boolean realmGet$allow_cellular_file_connection = ((RLMUserSettingsRealmProxyInterface)object).realmGet$allow_cellular_file_connection();
        if (realmGet$allow_cellular_file_connection != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.allow_cellular_file_connectionIndex, rowIndex, realmGet$allow_cellular_file_connection, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.allow_cellular_file_connectionIndex, rowIndex, false);
        }
        String realmGet$builder = ((RLMUserSettingsRealmProxyInterface)object).realmGet$builder();
        if (realmGet$builder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.builderIndex, rowIndex, realmGet$builder, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.builderIndex, rowIndex, false);
        }
        String realmGet$photographer = ((RLMUserSettingsRealmProxyInterface)object).realmGet$photographer();
        if (realmGet$photographer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photographerIndex, rowIndex, realmGet$photographer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photographerIndex, rowIndex, false);
        }
        Boolean realmGet$shootingDateShown = ((RLMUserSettingsRealmProxyInterface)object).realmGet$shootingDateShown();
        if (realmGet$shootingDateShown != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.shootingDateShownIndex, rowIndex, realmGet$shootingDateShown, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shootingDateShownIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.defaultBlackboardTypeIndex, rowIndex, ((RLMUserSettingsRealmProxyInterface)object).realmGet$defaultBlackboardType(), false);
        String realmGet$plan_history = ((RLMUserSettingsRealmProxyInterface)object).realmGet$plan_history();
        if (realmGet$plan_history != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.plan_historyIndex, rowIndex, realmGet$plan_history, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.plan_historyIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Objects already in the cache are skipped, and each remaining
     * object either reuses the row with its key or creates one.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RLMUserSettings.class);
        long tableNativePtr = table.getNativePtr();
        RLMUserSettingsColumnInfo columnInfo = (RLMUserSettingsColumnInfo) realm.getSchema().getColumnInfo(RLMUserSettings.class);
        long pkColumnIndex = columnInfo.project_user_idIndex;
        RLMUserSettings object = null;
        while (objects.hasNext()) {
            object = (RLMUserSettings) objects.next();
            // A source seen earlier in the iterator is not written again, even though
            // insertOrUpdate would tolerate the same key.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((RLMUserSettingsRealmProxyInterface) object).realmGet$project_user_id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // No duplicate check: two distinct source objects with the same key both write to
                // one row, and the later one's values win.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$user_id = ((RLMUserSettingsRealmProxyInterface)object).realmGet$user_id();
                if (realmGet$user_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
                } else {
                    // On a reused row a null source value must clear the column, so the null
                    // branch writes it explicitly.
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_idIndex, rowIndex, false);
                }
                String realmGet$project_id = ((RLMUserSettingsRealmProxyInterface)object).realmGet$project_id();
                if (realmGet$project_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.project_idIndex, rowIndex, realmGet$project_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.project_idIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.saveCameraRollPhotoIndex, rowIndex, ((RLMUserSettingsRealmProxyInterface)object).realmGet$saveCameraRollPhoto(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.chachePictureIndex, rowIndex, ((RLMUserSettingsRealmProxyInterface)object).realmGet$chachePicture(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.photoResolutionIndex, rowIndex, ((RLMUserSettingsRealmProxyInterface)object).realmGet$photoResolution(), false);
                String realmGet$cam_plan_id = ((RLMUserSettingsRealmProxyInterface)object).realmGet$cam_plan_id();
                if (realmGet$cam_plan_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cam_plan_idIndex, rowIndex, realmGet$cam_plan_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cam_plan_idIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cam_blackboard_tabIndex, rowIndex, ((RLMUserSettingsRealmProxyInterface)object).realmGet$cam_blackboard_tab(), false);
                String realmGet$photoInspector = ((RLMUserSettingsRealmProxyInterface)object).realmGet$photoInspector();
                if (realmGet$photoInspector != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photoInspectorIndex, rowIndex, realmGet$photoInspector, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.photoInspectorIndex, rowIndex, false);
                }
                Boolean realmGet$allow_cellular_file_connection = ((RLMUserSettingsRealmProxyInterface)object).realmGet$allow_cellular_file_connection();
                if (realmGet$allow_cellular_file_connection != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.allow_cellular_file_connectionIndex, rowIndex, realmGet$allow_cellular_file_connection, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.allow_cellular_file_connectionIndex, rowIndex, false);
                }
                String realmGet$builder = ((RLMUserSettingsRealmProxyInterface)object).realmGet$builder();
                if (realmGet$builder != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.builderIndex, rowIndex, realmGet$builder, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.builderIndex, rowIndex, false);
                }
                String realmGet$photographer = ((RLMUserSettingsRealmProxyInterface)object).realmGet$photographer();
                if (realmGet$photographer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photographerIndex, rowIndex, realmGet$photographer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.photographerIndex, rowIndex, false);
                }
                Boolean realmGet$shootingDateShown = ((RLMUserSettingsRealmProxyInterface)object).realmGet$shootingDateShown();
                if (realmGet$shootingDateShown != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.shootingDateShownIndex, rowIndex, realmGet$shootingDateShown, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shootingDateShownIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.defaultBlackboardTypeIndex, rowIndex, ((RLMUserSettingsRealmProxyInterface)object).realmGet$defaultBlackboardType(), false);
                String realmGet$plan_history = ((RLMUserSettingsRealmProxyInterface)object).realmGet$plan_history();
                if (realmGet$plan_history != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.plan_historyIndex, rowIndex, realmGet$plan_history, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.plan_historyIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a plain unmanaged RLMUserSettings. The cache maps each managed
     * object to its copy and the shallowest depth at which it was copied. For example, with
     * maxDepth 1, an object first met at depth 1 is cached with minDepth 1. Met again at depth 0,
     * the same copy is refilled and minDepth becomes 0. Met at depth 2 it returns null.
     */
    public static RLMUserSettings createDetachedCopy(RLMUserSettings realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depths beyond maxDepth, and a null source, yield null rather than a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The raw CacheData cast is unchecked; entries are only ever put by this method with
        // RLMUserSettings objects.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        RLMUserSettings unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RLMUserSettings();
            cache.put(realmObject, new CacheData(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.minDepth) {
            return (RLMUserSettings) cachedObject.object;
        } else {
            // Reached at a shallower depth than before: the existing copy is reused, so references
            // to it stay shared, and it is refilled below.
            unmanagedObject = (RLMUserSettings) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        RLMUserSettingsRealmProxyInterface unmanagedCopy = (RLMUserSettingsRealmProxyInterface) unmanagedObject;
        RLMUserSettingsRealmProxyInterface realmSource = (RLMUserSettingsRealmProxyInterface) realmObject;
        // The key is copied too. The target is an unmanaged instance, so its setter is not the
        // proxy setter that rejects key changes.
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
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed target with the source's values, including
     * nulls, and returns the target. The key is not copied because the target was found by that
     * same key and its key setter would throw.
     */
    static RLMUserSettings update(Realm realm, RLMUserSettings realmObject, RLMUserSettings newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RLMUserSettingsRealmProxyInterface realmObjectTarget = (RLMUserSettingsRealmProxyInterface) realmObject;
        RLMUserSettingsRealmProxyInterface realmObjectSource = (RLMUserSettingsRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$user_id(realmObjectSource.realmGet$user_id());
        realmObjectTarget.realmSet$project_id(realmObjectSource.realmGet$project_id());
        realmObjectTarget.realmSet$saveCameraRollPhoto(realmObjectSource.realmGet$saveCameraRollPhoto());
        realmObjectTarget.realmSet$chachePicture(realmObjectSource.realmGet$chachePicture());
        realmObjectTarget.realmSet$photoResolution(realmObjectSource.realmGet$photoResolution());
        realmObjectTarget.realmSet$cam_plan_id(realmObjectSource.realmGet$cam_plan_id());
        realmObjectTarget.realmSet$cam_blackboard_tab(realmObjectSource.realmGet$cam_blackboard_tab());
        realmObjectTarget.realmSet$photoInspector(realmObjectSource.realmGet$photoInspector());
        realmObjectTarget.realmSet$allow_cellular_file_connection(realmObjectSource.realmGet$allow_cellular_file_connection());
        realmObjectTarget.realmSet$builder(realmObjectSource.realmGet$builder());
        realmObjectTarget.realmSet$photographer(realmObjectSource.realmGet$photographer());
        realmObjectTarget.realmSet$shootingDateShown(realmObjectSource.realmGet$shootingDateShown());
        realmObjectTarget.realmSet$defaultBlackboardType(realmObjectSource.realmGet$defaultBlackboardType());
        realmObjectTarget.realmSet$plan_history(realmObjectSource.realmGet$plan_history());
        return realmObject;
    }

    /**
     * Returns the model name, matching the schema entry name used by RLMUserSettingsColumnInfo and
     * createExpectedObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "RLMUserSettings";
    }

    /**
     * Renders each property in schema order, null as the text null, for example RLMUserSettings =
     * proxy[{project_user_id:a1},{user_id:null},...,{plan_history:null}].
     */
    @Override
    public String toString() {
        // Checked first because every getter below would throw through checkIfValid on a deleted
        // row or closed realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RLMUserSettings = proxy[");
        stringBuilder.append("{project_user_id:");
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

    /**
     * Exposes the proxy state to the static helpers, which read its realm and row to tell managed
     * objects apart.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines file path, table name and row index with the usual 17/31 scheme, so proxies equal
     * under equals share a hash. It reads the row index, which can change if the row moves, so the
     * value is tied to the row's current position.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit index is folded into 32 bits: row 5 gives 5 ^ 0 = 5, while row 4294967297
        // (2^32 + 1) gives 2^32 ^ 1, which truncates to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Identity is the row, not the field values: two proxies are equal when they point at the same
     * file, table and row index, even as distinct Java objects.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another RLMUserSettingsRealmProxy can be equal; an unmanaged RLMUserSettings with
        // identical values is not.
        if (o == null || getClass() != o.getClass()) return false;

        RLMUserSettingsRealmProxy aRLMUserSettings = (RLMUserSettingsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRLMUserSettings.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely; two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRLMUserSettings.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table but a different row index means a different stored object.
        if (proxyState.getRow$realm().getIndex() != aRLMUserSettings.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
