/*
 * Binds RLMProjectUser objects to rows of a Realm table. Each realmGet$/realmSet$ accessor reads
 * or writes one of 36 columns of the current row through ProxyState, using column indexes that the
 * nested RLMProjectUserColumnInfo resolves from the schema by property name. Static helpers bring
 * data in by several routes: from a JSONObject or a JsonReader, by copying or updating an
 * unmanaged object (copyOrUpdate, copy, update), or by writing native columns directly (insert and
 * insertOrUpdate, single or batched). The string project_user_id is the primary key that the
 * update and insert paths search on, and a live proxy refuses to change it. createDetachedCopy
 * goes the other way and produces an unmanaged copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.syravik.gs.photoruction_android.realm_model_class.common.RLMProjectUser;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass of RLMProjectUser whose accessors skip the model's own fields and go to the
 * stored row instead. Both `new RLMProjectUserRealmProxy()` calls in this class sit between
 * BaseRealm.objectContext.set and clear, so the row, Realm and column indexes are in place before
 * any accessor runs. The static methods cover schema description, JSON import, copying, native
 * inserts and detaching for this one type.
 */
@SuppressWarnings("all")
public class RLMProjectUserRealmProxy extends RLMProjectUser
    implements RealmObjectProxy, RLMProjectUserRealmProxyInterface {

    /**
     * Maps each persisted property name to its column index in the current table. Each index is
     * looked up by name in the live schema rather than taken from declaration order, so the
     * accessors address the right column even when the stored table lists its columns in another
     * order.
     */
    static final class RLMProjectUserColumnInfo extends ColumnInfo {
        /**
         * Column of the string primary key. Every key search in createOrUpdateUsingJsonObject,
         * copyOrUpdate, insert and insertOrUpdate runs on this column.
         */
        long project_user_idIndex;
        long project_idIndex;
        long project_nameIndex;
        long company_idIndex;
        long contractorIndex;
        long construction_startIndex;
        long construction_endIndex;
        long ordering_partyIndex;
        long photo_seqIndex;
        long pricingIndex;
        long entryIndex;
        long create_datetimeIndex;
        long update_datetimeIndex;
        long user_idIndex;
        long authorityIndex;
        long participationIndex;
        /**
         * The only DATE column. Its accessors use getDate/setDate, and the JSON importers accept
         * it in two encodings, unlike the text *_datetime columns.
         */
        long loginDateIndex;
        long create_user_idIndex;
        long org_idIndex;
        long archive_flgIndex;
        long end_trial_flgIndex;
        long is_share_blockedIndex;
        long team_idsIndex;
        long tag_idsIndex;
        long addressIndex;
        /**
         * The only BOOLEAN column. Other flag-like names are INTEGER or STRING columns in the
         * schema.
         */
        long is_delete_restrictedIndex;
        long blackboard_template_idIndex;
        long dropbox_folder_idIndex;
        long org_dropbox_folder_idIndex;
        long org_dropbox_group_idIndex;
        long box_folder_idIndex;
        long box_group_idIndex;
        long org_box_folder_idIndex;
        long org_box_group_idIndex;
        long is_option_bimIndex;
        long photoInfoLabelIdIndex;

        /**
         * Resolves all 36 indexes against the live schema. The string passed to each
         * addColumnDetails call must match the property name used in
         * createExpectedObjectSchemaInfo and FIELD_NAMES exactly, because the lookup is by name.
         */
        RLMProjectUserColumnInfo(OsSchemaInfo schemaInfo) {
            // 36 is the number of columns this info tracks, one for each addColumnDetails call
            // below. It has to move together with the builder count in
            // createExpectedObjectSchemaInfo when a persisted field is added or removed.
            super(36);
            // All lookups below run against this one object schema, found by the same class name
            // that getSimpleClassName returns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RLMProjectUser");
            // addColumnDetails records the name-to-index pair in the base ColumnInfo and returns
            // the index. The field keeps that index so an accessor can use it without a map
            // lookup.
            this.project_user_idIndex = addColumnDetails("project_user_id", objectSchemaInfo);
            this.project_idIndex = addColumnDetails("project_id", objectSchemaInfo);
            this.project_nameIndex = addColumnDetails("project_name", objectSchemaInfo);
            this.company_idIndex = addColumnDetails("company_id", objectSchemaInfo);
            this.contractorIndex = addColumnDetails("contractor", objectSchemaInfo);
            this.construction_startIndex = addColumnDetails("construction_start", objectSchemaInfo);
            this.construction_endIndex = addColumnDetails("construction_end", objectSchemaInfo);
            this.ordering_partyIndex = addColumnDetails("ordering_party", objectSchemaInfo);
            this.photo_seqIndex = addColumnDetails("photo_seq", objectSchemaInfo);
            this.pricingIndex = addColumnDetails("pricing", objectSchemaInfo);
            this.entryIndex = addColumnDetails("entry", objectSchemaInfo);
            this.create_datetimeIndex = addColumnDetails("create_datetime", objectSchemaInfo);
            this.update_datetimeIndex = addColumnDetails("update_datetime", objectSchemaInfo);
            this.user_idIndex = addColumnDetails("user_id", objectSchemaInfo);
            this.authorityIndex = addColumnDetails("authority", objectSchemaInfo);
            this.participationIndex = addColumnDetails("participation", objectSchemaInfo);
            this.loginDateIndex = addColumnDetails("loginDate", objectSchemaInfo);
            this.create_user_idIndex = addColumnDetails("create_user_id", objectSchemaInfo);
            this.org_idIndex = addColumnDetails("org_id", objectSchemaInfo);
            this.archive_flgIndex = addColumnDetails("archive_flg", objectSchemaInfo);
            this.end_trial_flgIndex = addColumnDetails("end_trial_flg", objectSchemaInfo);
            this.is_share_blockedIndex = addColumnDetails("is_share_blocked", objectSchemaInfo);
            this.team_idsIndex = addColumnDetails("team_ids", objectSchemaInfo);
            this.tag_idsIndex = addColumnDetails("tag_ids", objectSchemaInfo);
            this.addressIndex = addColumnDetails("address", objectSchemaInfo);
            this.is_delete_restrictedIndex = addColumnDetails("is_delete_restricted", objectSchemaInfo);
            this.blackboard_template_idIndex = addColumnDetails("blackboard_template_id", objectSchemaInfo);
            this.dropbox_folder_idIndex = addColumnDetails("dropbox_folder_id", objectSchemaInfo);
            this.org_dropbox_folder_idIndex = addColumnDetails("org_dropbox_folder_id", objectSchemaInfo);
            this.org_dropbox_group_idIndex = addColumnDetails("org_dropbox_group_id", objectSchemaInfo);
            this.box_folder_idIndex = addColumnDetails("box_folder_id", objectSchemaInfo);
            this.box_group_idIndex = addColumnDetails("box_group_id", objectSchemaInfo);
            this.org_box_folder_idIndex = addColumnDetails("org_box_folder_id", objectSchemaInfo);
            this.org_box_group_idIndex = addColumnDetails("org_box_group_id", objectSchemaInfo);
            this.is_option_bimIndex = addColumnDetails("is_option_bim", objectSchemaInfo);
            this.photoInfoLabelIdIndex = addColumnDetails("photoInfoLabelId", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class takes src and the mutable flag.
         * The 36 index fields are declared only in this subclass, so copy(src, this) has to fill
         * them in afterwards.
         */
        RLMProjectUserColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call, every index in the duplicate would stay 0, and every accessor
            // would address column 0.
            copy(src, this);
        }

        /**
         * Produces a duplicate of this info, mutable or not as requested, by way of the copy
         * constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RLMProjectUserColumnInfo(this, mutable);
        }

        /**
         * Copies every index field from src to dst. Both arguments are cast to
         * RLMProjectUserColumnInfo first, so passing another ColumnInfo subclass raises
         * ClassCastException before any field is touched.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // src and dst may be the same object, as they are when the copy constructor calls
            // copy(src, this) on a freshly built instance. Field-by-field assignment is fine in
            // that case.
            final RLMProjectUserColumnInfo src = (RLMProjectUserColumnInfo) rawSrc;
            final RLMProjectUserColumnInfo dst = (RLMProjectUserColumnInfo) rawDst;
            dst.project_user_idIndex = src.project_user_idIndex;
            dst.project_idIndex = src.project_idIndex;
            dst.project_nameIndex = src.project_nameIndex;
            dst.company_idIndex = src.company_idIndex;
            dst.contractorIndex = src.contractorIndex;
            dst.construction_startIndex = src.construction_startIndex;
            dst.construction_endIndex = src.construction_endIndex;
            dst.ordering_partyIndex = src.ordering_partyIndex;
            dst.photo_seqIndex = src.photo_seqIndex;
            dst.pricingIndex = src.pricingIndex;
            dst.entryIndex = src.entryIndex;
            dst.create_datetimeIndex = src.create_datetimeIndex;
            dst.update_datetimeIndex = src.update_datetimeIndex;
            dst.user_idIndex = src.user_idIndex;
            dst.authorityIndex = src.authorityIndex;
            dst.participationIndex = src.participationIndex;
            dst.loginDateIndex = src.loginDateIndex;
            dst.create_user_idIndex = src.create_user_idIndex;
            dst.org_idIndex = src.org_idIndex;
            dst.archive_flgIndex = src.archive_flgIndex;
            dst.end_trial_flgIndex = src.end_trial_flgIndex;
            dst.is_share_blockedIndex = src.is_share_blockedIndex;
            dst.team_idsIndex = src.team_idsIndex;
            dst.tag_idsIndex = src.tag_idsIndex;
            dst.addressIndex = src.addressIndex;
            dst.is_delete_restrictedIndex = src.is_delete_restrictedIndex;
            dst.blackboard_template_idIndex = src.blackboard_template_idIndex;
            dst.dropbox_folder_idIndex = src.dropbox_folder_idIndex;
            dst.org_dropbox_folder_idIndex = src.org_dropbox_folder_idIndex;
            dst.org_dropbox_group_idIndex = src.org_dropbox_group_idIndex;
            dst.box_folder_idIndex = src.box_folder_idIndex;
            dst.box_group_idIndex = src.box_group_idIndex;
            dst.org_box_folder_idIndex = src.org_box_folder_idIndex;
            dst.org_box_group_idIndex = src.org_box_group_idIndex;
            dst.is_option_bimIndex = src.is_option_bimIndex;
            dst.photoInfoLabelIdIndex = src.photoInfoLabelIdIndex;
        }
    }

    /**
     * Built once when the class loads. It is declared before the static block that fills
     * FIELD_NAMES, so it is initialised first. That order does no harm, because
     * createExpectedObjectSchemaInfo never reads FIELD_NAMES.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set by realm$injectObjectContext from the thread's object context. Every accessor reads its
     * column index from it.
     */
    private RLMProjectUserColumnInfo columnInfo;
    /**
     * Holds the Realm and Row this proxy reads and writes, plus the construction-time flags. It
     * stays null until realm$injectObjectContext runs, and that method treats the null as its "not
     * yet injected" marker.
     */
    private ProxyState<RLMProjectUser> proxyState;
    /**
     * Property names in schema order. The static block below wraps them read-only, and
     * getFieldNames hands them out.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The order here mirrors the field declarations in RLMProjectUserColumnInfo and the
        // builder calls in createExpectedObjectSchemaInfo, so that all three lists can be read
        // side by side.
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("project_user_id");
        fieldNames.add("project_id");
        fieldNames.add("project_name");
        fieldNames.add("company_id");
        fieldNames.add("contractor");
        fieldNames.add("construction_start");
        fieldNames.add("construction_end");
        fieldNames.add("ordering_party");
        fieldNames.add("photo_seq");
        fieldNames.add("pricing");
        fieldNames.add("entry");
        fieldNames.add("create_datetime");
        fieldNames.add("update_datetime");
        fieldNames.add("user_id");
        fieldNames.add("authority");
        fieldNames.add("participation");
        fieldNames.add("loginDate");
        fieldNames.add("create_user_id");
        fieldNames.add("org_id");
        fieldNames.add("archive_flg");
        fieldNames.add("end_trial_flg");
        fieldNames.add("is_share_blocked");
        fieldNames.add("team_ids");
        fieldNames.add("tag_ids");
        fieldNames.add("address");
        fieldNames.add("is_delete_restricted");
        fieldNames.add("blackboard_template_id");
        fieldNames.add("dropbox_folder_id");
        fieldNames.add("org_dropbox_folder_id");
        fieldNames.add("org_dropbox_group_id");
        fieldNames.add("box_folder_id");
        fieldNames.add("box_group_id");
        fieldNames.add("org_box_folder_id");
        fieldNames.add("org_box_group_id");
        fieldNames.add("is_option_bim");
        fieldNames.add("photoInfoLabelId");
        // Every caller of getFieldNames gets this same instance. The unmodifiable wrapper makes
        // add, remove or set calls on it throw UnsupportedOperationException, so no caller can
        // change the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private. The body needs proxyState to be non-null already, and proxyState is only
     * ever assigned in realm$injectObjectContext. That method must therefore have run on this
     * instance, with the thread's object context filled, before this body executes.
     */
    RLMProjectUserRealmProxy() {
        // Ends the construction phase. After this call, isUnderConstruction() is false and every
        // setter writes through the row instead of taking the construction branch.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the row, Realm, column info and flags that the caller placed in the
     * thread-local BaseRealm.objectContext. It takes effect at most once per instance.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // A second call, with a different context on the thread, still leaves the first binding
        // intact, because proxyState is already set.
        if (this.proxyState != null) {
            return;
        }
        // objectContext is per thread. That is why each creator in this class fills it immediately
        // before constructing a proxy and clears it in a finally block.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context must carry this class's own column info. Any other ColumnInfo type makes
        // this cast throw.
        this.columnInfo = (RLMProjectUserColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RLMProjectUser>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copied from the context. Both objectContext.set calls in this class pass false, so
        // proxies built there drop any setter call made before setConstructionFinished.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$project_user_id() {
        // checkIfValid runs before each read, so a closed or wrong-thread Realm is rejected before
        // the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // The key may be null in the schema. The String getters skip the isNull test that the
        // boxed getters use and return what getString yields.
        return proxyState.getRow$realm().getString(columnInfo.project_user_idIndex);
    }

    /**
     * The primary key is fixed once a row exists. The key value reaches the table through
     * createObjectInternal or createRowWithPrimaryKey, never through this setter.
     */
    @Override
    public void realmSet$project_user_id(String value) {
        // During construction the call is accepted but nothing is written, whatever the
        // acceptDefaultValue flag says.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Any call after construction fails, even one that passes the current value. checkIfValid
        // runs first, so a closed Realm reports that problem instead.
        throw new RealmException("Primary key field 'project_user_id' cannot be changed after object was created.");
    }

    @Override
    public Integer realmGet$project_id() {
        proxyState.getRealm$realm().checkIfValid();
        // Integer columns are nullable, so null has to be tested explicitly. getLong returns a
        // primitive and could not express an empty cell.
        if (proxyState.getRow$realm().isNull(columnInfo.project_idIndex)) {
            return null;
        }
        // The stored value is a 64-bit long narrowed to int. Values in int range come back
        // unchanged. A stored 4294967297 would read back as 1, because only the low 32 bits
        // survive the cast.
        return (int) proxyState.getRow$realm().getLong(columnInfo.project_idIndex);
    }

    /**
     * Setter with two modes. During construction it writes straight to the Table, and only if the
     * context accepts default values. Afterwards it validates the Realm and writes through the
     * Row. A null argument clears the cell in both modes.
     */
    @Override
    public void realmSet$project_id(Integer value) {
        // Construction mode is the window between realm$injectObjectContext and
        // setConstructionFinished, so a call that lands here comes from code running inside the
        // constructor chain.
        if (proxyState.isUnderConstruction()) {
            // When defaults are rejected, the value is dropped silently, and the cell keeps
            // whatever it held when the row was created or found.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // This branch writes through row.getTable() with the row's index and a trailing true,
            // a flag that the managed branch below never sets.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.project_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.project_idIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Outside construction the Realm is validated before the write, just as the getters
        // validate it before a read.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.project_idIndex);
        } else {
            // The Integer unboxes to int and widens to long, so any int, from Integer.MIN_VALUE to
            // Integer.MAX_VALUE, is stored exactly and reads back unchanged.
            proxyState.getRow$realm().setLong(columnInfo.project_idIndex, value);
        }
    }

    @Override
    public String realmGet$project_name() {
        proxyState.getRealm$realm().checkIfValid();
        // project_name is a nullable STRING column. An empty string and null are separate values:
        // setting "" stores "", while setting null clears the cell.
        return proxyState.getRow$realm().getString(columnInfo.project_nameIndex);
    }

    @Override
    public void realmSet$project_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.project_nameIndex, row.getIndex(), true);
            } else {
                // The construction branch stores the string exactly as given, with no trimming or
                // length check. The managed branch below does the same.
                row.getTable().setString(columnInfo.project_nameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.project_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.project_nameIndex, value);
        }
    }

    /**
     * company_id reads back null only when the cell is null. A stored 0 comes back as Integer 0,
     * not as null.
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
     * Same two-mode contract as realmSet$project_id. copy() calls it once per created row after
     * construction has finished, so the managed branch is the one taken there.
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
                row.getTable().setLong(columnInfo.company_idIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.company_idIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.company_idIndex, value);
        }
    }

    @Override
    public String realmGet$contractor() {
        proxyState.getRealm$realm().checkIfValid();
        // contractor is filled from JSON by getString or nextString. A numeric JSON value
        // therefore arrives here as its decimal text.
        return proxyState.getRow$realm().getString(columnInfo.contractorIndex);
    }

    @Override
    public void realmSet$contractor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contractorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.contractorIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contractorIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.contractorIndex, value);
        }
    }

    /**
     * construction_start and construction_end are plain STRING columns. No import path in this
     * class parses or validates them as dates, unlike loginDate.
     */
    @Override
    public String realmGet$construction_start() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.construction_startIndex);
    }

    @Override
    public void realmSet$construction_start(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.construction_startIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.construction_startIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.construction_startIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.construction_startIndex, value);
        }
    }

    /**
     * Nothing relates construction_end to construction_start. Each column is read and set on its
     * own.
     */
    @Override
    public String realmGet$construction_end() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.construction_endIndex);
    }

    @Override
    public void realmSet$construction_end(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.construction_endIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.construction_endIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.construction_endIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.construction_endIndex, value);
        }
    }

    @Override
    public String realmGet$ordering_party() {
        proxyState.getRealm$realm().checkIfValid();
        // ordering_party is returned verbatim. toString prints it without escaping, so braces or
        // commas inside the text show up unchanged in that output.
        return proxyState.getRow$realm().getString(columnInfo.ordering_partyIndex);
    }

    @Override
    public void realmSet$ordering_party(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ordering_partyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ordering_partyIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ordering_partyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ordering_partyIndex, value);
        }
    }

    /**
     * photo_seq is read and written as a plain value. Nothing in this class increments, numbers or
     * derives it.
     */
    @Override
    public Integer realmGet$photo_seq() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.photo_seqIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.photo_seqIndex);
    }

    @Override
    public void realmSet$photo_seq(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.photo_seqIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.photo_seqIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.photo_seqIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.photo_seqIndex, value);
        }
    }

    /**
     * pricing is an INTEGER column surfaced as Integer, so only int-range values survive a round
     * trip through these accessors.
     */
    @Override
    public Integer realmGet$pricing() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.pricingIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.pricingIndex);
    }

    @Override
    public void realmSet$pricing(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pricingIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.pricingIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pricingIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.pricingIndex, value);
        }
    }

    /**
     * A JSON null clears entry. insert skips a null entry and leaves the new row as created, while
     * insertOrUpdate writes the null explicitly.
     */
    @Override
    public Integer realmGet$entry() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.entryIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.entryIndex);
    }

    @Override
    public void realmSet$entry(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.entryIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.entryIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.entryIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.entryIndex, value);
        }
    }

    /**
     * create_datetime is text, not a DATE. A JSON number sent for it is stored as its decimal text
     * by getString or nextString.
     */
    @Override
    public String realmGet$create_datetime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.create_datetimeIndex);
    }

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
     * update_datetime is written like any other column by update() and insertOrUpdate. Nothing in
     * this class stamps it automatically on change.
     */
    @Override
    public String realmGet$update_datetime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.update_datetimeIndex);
    }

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
     * user_id is an ordinary nullable INTEGER, separate from the primary key project_user_id. No
     * lookup in this class searches on it.
     */
    @Override
    public Integer realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.user_idIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.user_idIndex);
    }

    @Override
    public void realmSet$user_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.user_idIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_idIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.user_idIndex, value);
        }
    }

    /**
     * authority is returned as stored. No range or enumeration check applies to it on read or
     * write.
     */
    @Override
    public Integer realmGet$authority() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.authorityIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.authorityIndex);
    }

    @Override
    public void realmSet$authority(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.authorityIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.authorityIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.authorityIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.authorityIndex, value);
        }
    }

    /**
     * participation reads back null for an empty cell and otherwise as stored.
     * createUsingJsonStream fills it with nextInt, and createOrUpdateUsingJsonObject fills it with
     * getInt.
     */
    @Override
    public Integer realmGet$participation() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.participationIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.participationIndex);
    }

    @Override
    public void realmSet$participation(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.participationIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.participationIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.participationIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.participationIndex, value);
        }
    }

    /**
     * loginDate is the DATE column. A null cell returns null. Otherwise Row.getDate builds the
     * Date from the stored timestamp.
     */
    @Override
    public Date realmGet$loginDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.loginDateIndex)) {
            return null;
        }
        // The cast only restates the type, because getDate already yields a java.util.Date.
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.loginDateIndex);
    }

    /**
     * Stores a Date with setDate in both modes, and null clears it. The native insert paths store
     * the same column through nativeSetTimestamp with getTime() milliseconds instead.
     */
    @Override
    public void realmSet$loginDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.loginDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.loginDateIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.loginDateIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.loginDateIndex, value);
        }
    }

    /**
     * create_user_id is an INTEGER column independent of user_id. Every copy, update and insert
     * path writes the two separately.
     */
    @Override
    public Integer realmGet$create_user_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.create_user_idIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.create_user_idIndex);
    }

    @Override
    public void realmSet$create_user_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.create_user_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.create_user_idIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.create_user_idIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.create_user_idIndex, value);
        }
    }

    /**
     * org_id follows the boxed-Integer pattern. Both JSON importers reach it only through
     * realmSet$org_id, so the construction and managed rules above apply to imported values too.
     */
    @Override
    public Integer realmGet$org_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.org_idIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.org_idIndex);
    }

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
                row.getTable().setLong(columnInfo.org_idIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.org_idIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.org_idIndex, value);
        }
    }

    /**
     * archive_flg is a STRING column, not BOOLEAN. Whatever text is stored comes back unchanged,
     * and this class gives no meaning to particular values.
     */
    @Override
    public String realmGet$archive_flg() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.archive_flgIndex);
    }

    @Override
    public void realmSet$archive_flg(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.archive_flgIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.archive_flgIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.archive_flgIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.archive_flgIndex, value);
        }
    }

    /**
     * end_trial_flg is STRING as well. From a JSONObject, a JSON true arrives through getString as
     * the text "true", while JsonReader.nextString in createUsingJsonStream rejects a boolean
     * token.
     */
    @Override
    public String realmGet$end_trial_flg() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.end_trial_flgIndex);
    }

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

    @Override
    public Integer realmGet$is_share_blocked() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.is_share_blockedIndex)) {
            return null;
        }
        // is_share_blocked is INTEGER despite its name. Values other than 0 and 1 are stored and
        // returned as given.
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_share_blockedIndex);
    }

    @Override
    public void realmSet$is_share_blocked(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.is_share_blockedIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.is_share_blockedIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.is_share_blockedIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.is_share_blockedIndex, value);
        }
    }

    /**
     * team_ids is one STRING cell. This class stores and returns the whole text without splitting
     * or parsing it.
     */
    @Override
    public String realmGet$team_ids() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.team_idsIndex);
    }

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
     * tag_ids is handled exactly like team_ids: a single nullable string, copied verbatim by every
     * path.
     */
    @Override
    public String realmGet$tag_ids() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tag_idsIndex);
    }

    @Override
    public void realmSet$tag_ids(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tag_idsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.tag_idsIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tag_idsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tag_idsIndex, value);
        }
    }

    /**
     * address, like every String column here, is cleared by a null argument and then reads back as
     * null.
     */
    @Override
    public String realmGet$address() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.addressIndex);
    }

    @Override
    public void realmSet$address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.addressIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.addressIndex, value);
        }
    }

    /**
     * The only Boolean accessor. It returns null for an empty cell and otherwise the boxed result
     * of getBoolean, so callers that unbox the result must handle null first.
     */
    @Override
    public Boolean realmGet$is_delete_restricted() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.is_delete_restrictedIndex)) {
            return null;
        }
        // The (boolean) cast restates the primitive result of getBoolean before it is autoboxed to
        // Boolean.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_delete_restrictedIndex);
    }

    /**
     * A null argument clears the cell. A non-null value is unboxed at the setBoolean calls, which
     * the null test before them makes safe to do.
     */
    @Override
    public void realmSet$is_delete_restricted(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.is_delete_restrictedIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.is_delete_restrictedIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.is_delete_restrictedIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.is_delete_restrictedIndex, value);
        }
    }

    /**
     * blackboard_template_id is stored as a plain INTEGER. Nothing here checks that it matches any
     * other stored object.
     */
    @Override
    public Integer realmGet$blackboard_template_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.blackboard_template_idIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.blackboard_template_idIndex);
    }

    @Override
    public void realmSet$blackboard_template_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.blackboard_template_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.blackboard_template_idIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.blackboard_template_idIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.blackboard_template_idIndex, value);
        }
    }

    /**
     * dropbox_folder_id and the next six *_folder_id and *_group_id accessors are nullable STRING
     * columns handled identically. They differ only in which column index they use.
     */
    @Override
    public String realmGet$dropbox_folder_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dropbox_folder_idIndex);
    }

    @Override
    public void realmSet$dropbox_folder_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dropbox_folder_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.dropbox_folder_idIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dropbox_folder_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.dropbox_folder_idIndex, value);
        }
    }

    /**
     * update() overwrites org_dropbox_folder_id like every non-key column, so a null in the source
     * object clears it on the stored row.
     */
    @Override
    public String realmGet$org_dropbox_folder_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.org_dropbox_folder_idIndex);
    }

    @Override
    public void realmSet$org_dropbox_folder_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.org_dropbox_folder_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.org_dropbox_folder_idIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.org_dropbox_folder_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.org_dropbox_folder_idIndex, value);
        }
    }

    @Override
    public String realmGet$org_dropbox_group_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.org_dropbox_group_idIndex);
    }

    @Override
    public void realmSet$org_dropbox_group_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.org_dropbox_group_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.org_dropbox_group_idIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.org_dropbox_group_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.org_dropbox_group_idIndex, value);
        }
    }

    /**
     * box_folder_id follows the shared String getter: validate the Realm, then return getString on
     * its column.
     */
    @Override
    public String realmGet$box_folder_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.box_folder_idIndex);
    }

    @Override
    public void realmSet$box_folder_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.box_folder_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.box_folder_idIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.box_folder_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.box_folder_idIndex, value);
        }
    }

    @Override
    public String realmGet$box_group_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.box_group_idIndex);
    }

    @Override
    public void realmSet$box_group_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.box_group_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.box_group_idIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.box_group_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.box_group_idIndex, value);
        }
    }

    @Override
    public String realmGet$org_box_folder_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.org_box_folder_idIndex);
    }

    @Override
    public void realmSet$org_box_folder_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.org_box_folder_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.org_box_folder_idIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.org_box_folder_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.org_box_folder_idIndex, value);
        }
    }

    @Override
    public String realmGet$org_box_group_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.org_box_group_idIndex);
    }

    @Override
    public void realmSet$org_box_group_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.org_box_group_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.org_box_group_idIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.org_box_group_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.org_box_group_idIndex, value);
        }
    }

    /**
     * is_option_bim is INTEGER, not BOOLEAN. A stored 1 yields Integer 1, and the value goes
     * through the same long-to-int narrowing as the other Integer columns.
     */
    @Override
    public Integer realmGet$is_option_bim() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.is_option_bimIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_option_bimIndex);
    }

    @Override
    public void realmSet$is_option_bim(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.is_option_bimIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.is_option_bimIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.is_option_bimIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.is_option_bimIndex, value);
        }
    }

    /**
     * photoInfoLabelId is the last column in schema order, and it is the last one written by each
     * copy, update and insert path.
     */
    @Override
    public Integer realmGet$photoInfoLabelId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.photoInfoLabelIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.photoInfoLabelIdIndex);
    }

    @Override
    public void realmSet$photoInfoLabelId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.photoInfoLabelIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.photoInfoLabelIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.photoInfoLabelIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.photoInfoLabelIdIndex, value);
        }
    }

    /**
     * Describes the table layout this class expects, with one persisted property per column in the
     * same order as FIELD_NAMES and the ColumnInfo fields.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is sized for 36 persisted properties and 0 computed ones. The first count
        // matches the number of addPersistedProperty calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RLMProjectUser", 36, 0);
        // arguments after the type: primary key, indexed, required
        builder.addPersistedProperty("project_user_id", RealmFieldType.STRING, true, true, false);
        // Every property after the key is nullable and unindexed. That is why the boxed getters
        // test isNull and every setter accepts null.
        builder.addPersistedProperty("project_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("project_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("company_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("contractor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("construction_start", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("construction_end", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ordering_party", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("photo_seq", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("pricing", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("entry", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("create_datetime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("update_datetime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("user_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("authority", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("participation", RealmFieldType.INTEGER, false, false, false);
        // The sole DATE property. On the native insert paths its value goes down as epoch
        // milliseconds through nativeSetTimestamp.
        builder.addPersistedProperty("loginDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("create_user_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("org_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("archive_flg", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("end_trial_flg", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("is_share_blocked", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("team_ids", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tag_ids", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("address", RealmFieldType.STRING, false, false, false);
        // The sole BOOLEAN property. The other flag-like names are declared INTEGER or STRING
        // here.
        builder.addPersistedProperty("is_delete_restricted", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("blackboard_template_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("dropbox_folder_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("org_dropbox_folder_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("org_dropbox_group_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("box_folder_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("box_group_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("org_box_folder_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("org_box_group_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("is_option_bim", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("photoInfoLabelId", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load, so every call yields the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new ColumnInfo on each call, resolved against whichever schema is passed in.
     */
    public static RLMProjectUserColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RLMProjectUserColumnInfo(schemaInfo);
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Imports one JSON object. With update true it first looks for a row whose project_user_id
     * equals the JSON key and writes into it if found. Otherwise it creates a row with that key.
     * Only properties present in the JSON are touched: a name that is absent leaves its column
     * alone, and an explicit null clears it. Example: {"project_user_id":"a","pricing":null} with
     * update true sets pricing to null on row "a" and changes nothing else.
     */
    @SuppressWarnings("cast")
    public static RLMProjectUser createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty list: no property of this type is excluded when a row is created here.
        final List<String> excludeFields = Collections.<String> emptyList();
        RLMProjectUser obj = null;
        // Without update, no key search happens, and row creation is left entirely to
        // createObjectInternal.
        if (update) {
            Table table = realm.getTable(RLMProjectUser.class);
            RLMProjectUserColumnInfo columnInfo = (RLMProjectUserColumnInfo) realm.getSchema().getColumnInfo(RLMProjectUser.class);
            long pkColumnIndex = columnInfo.project_user_idIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for an explicit null and for a missing name. JSON
            // without project_user_id therefore searches for a row whose key is null, and if none
            // exists, the create branch below rejects the JSON.
            if (json.isNull("project_user_id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("project_user_id"));
            }
            // A hit becomes a proxy bound to the existing row. A miss leaves obj null, and control
            // falls through to creation.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The fourth argument, false, makes the proxy drop setter calls made during
                    // its construction, so those calls cannot overwrite the existing row's values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RLMProjectUser.class), false, Collections.<String> emptyList());
                    obj = new io.realm.RLMProjectUserRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this row in the
                    // thread's object context for the next creator.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the key.
        if (obj == null) {
            // has() separates a missing key from an explicit null. A null key is passed on to
            // createObjectInternal as null.
            if (json.has("project_user_id")) {
                if (json.isNull("project_user_id")) {
                    // Passes true for the default-value flag that copy() sets to false. The result
                    // is cast to the proxy class, so createObjectInternal must return one.
                    obj = (io.realm.RLMProjectUserRealmProxy) realm.createObjectInternal(RLMProjectUser.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.RLMProjectUserRealmProxy) realm.createObjectInternal(RLMProjectUser.class, json.getString("project_user_id"), true, excludeFields);
                }
            } else {
                // Thrown before any property is written, so a keyless object leaves the table
                // unchanged.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'project_user_id'.");
            }
        }

        // Each property follows the same three cases. If the name is absent, nothing happens. If
        // the value is null, the setter clears the column. Otherwise the value is converted by
        // getInt, getString or getBoolean and stored. A value that cannot be converted raises
        // JSONException part-way through, after earlier properties have already been written.
        if (json.has("project_id")) {
            if (json.isNull("project_id")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$project_id(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$project_id((int) json.getInt("project_id"));
            }
        }
        // getString also accepts numbers and booleans and stores their text, so {"project_name":
        // 12} stores "12".
        if (json.has("project_name")) {
            if (json.isNull("project_name")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$project_name(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$project_name((String) json.getString("project_name"));
            }
        }
        if (json.has("company_id")) {
            if (json.isNull("company_id")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$company_id(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$company_id((int) json.getInt("company_id"));
            }
        }
        if (json.has("contractor")) {
            if (json.isNull("contractor")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$contractor(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$contractor((String) json.getString("contractor"));
            }
        }
        if (json.has("construction_start")) {
            if (json.isNull("construction_start")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$construction_start(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$construction_start((String) json.getString("construction_start"));
            }
        }
        if (json.has("construction_end")) {
            if (json.isNull("construction_end")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$construction_end(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$construction_end((String) json.getString("construction_end"));
            }
        }
        if (json.has("ordering_party")) {
            if (json.isNull("ordering_party")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$ordering_party(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$ordering_party((String) json.getString("ordering_party"));
            }
        }
        if (json.has("photo_seq")) {
            if (json.isNull("photo_seq")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$photo_seq(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$photo_seq((int) json.getInt("photo_seq"));
            }
        }
        if (json.has("pricing")) {
            if (json.isNull("pricing")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$pricing(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$pricing((int) json.getInt("pricing"));
            }
        }
        if (json.has("entry")) {
            if (json.isNull("entry")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$entry(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$entry((int) json.getInt("entry"));
            }
        }
        if (json.has("create_datetime")) {
            if (json.isNull("create_datetime")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$create_datetime(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$create_datetime((String) json.getString("create_datetime"));
            }
        }
        if (json.has("update_datetime")) {
            if (json.isNull("update_datetime")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$update_datetime(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$update_datetime((String) json.getString("update_datetime"));
            }
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$user_id(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$user_id((int) json.getInt("user_id"));
            }
        }
        if (json.has("authority")) {
            if (json.isNull("authority")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$authority(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$authority((int) json.getInt("authority"));
            }
        }
        if (json.has("participation")) {
            if (json.isNull("participation")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$participation(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$participation((int) json.getInt("participation"));
            }
        }
        // loginDate alone accepts two encodings: a string parsed by JsonUtils.stringToDate, or a
        // number of milliseconds.
        if (json.has("loginDate")) {
            if (json.isNull("loginDate")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$loginDate(null);
            } else {
                // The raw value decides the branch. Reading it with get avoids a conversion that
                // would hide which form was sent.
                Object timestamp = json.get("loginDate");
                // Example: a string goes to stringToDate, while 1000 goes to getLong and becomes
                // new Date(1000). A value that getLong cannot read as a long raises JSONException.
                if (timestamp instanceof String) {
                    ((RLMProjectUserRealmProxyInterface) obj).realmSet$loginDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((RLMProjectUserRealmProxyInterface) obj).realmSet$loginDate(new Date(json.getLong("loginDate")));
                }
            }
        }
        if (json.has("create_user_id")) {
            if (json.isNull("create_user_id")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$create_user_id(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$create_user_id((int) json.getInt("create_user_id"));
            }
        }
        if (json.has("org_id")) {
            if (json.isNull("org_id")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$org_id(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$org_id((int) json.getInt("org_id"));
            }
        }
        if (json.has("archive_flg")) {
            if (json.isNull("archive_flg")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$archive_flg(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$archive_flg((String) json.getString("archive_flg"));
            }
        }
        if (json.has("end_trial_flg")) {
            if (json.isNull("end_trial_flg")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$end_trial_flg(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$end_trial_flg((String) json.getString("end_trial_flg"));
            }
        }
        if (json.has("is_share_blocked")) {
            if (json.isNull("is_share_blocked")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$is_share_blocked(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$is_share_blocked((int) json.getInt("is_share_blocked"));
            }
        }
        if (json.has("team_ids")) {
            if (json.isNull("team_ids")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$team_ids(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$team_ids((String) json.getString("team_ids"));
            }
        }
        if (json.has("tag_ids")) {
            if (json.isNull("tag_ids")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$tag_ids(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$tag_ids((String) json.getString("tag_ids"));
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$address(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$address((String) json.getString("address"));
            }
        }
        // getBoolean is used only here. The INTEGER-typed flags, such as is_share_blocked, go
        // through getInt, so a JSON true sent for one of those raises JSONException.
        if (json.has("is_delete_restricted")) {
            if (json.isNull("is_delete_restricted")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$is_delete_restricted(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$is_delete_restricted((boolean) json.getBoolean("is_delete_restricted"));
            }
        }
        if (json.has("blackboard_template_id")) {
            if (json.isNull("blackboard_template_id")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$blackboard_template_id(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$blackboard_template_id((int) json.getInt("blackboard_template_id"));
            }
        }
        if (json.has("dropbox_folder_id")) {
            if (json.isNull("dropbox_folder_id")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$dropbox_folder_id(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$dropbox_folder_id((String) json.getString("dropbox_folder_id"));
            }
        }
        if (json.has("org_dropbox_folder_id")) {
            if (json.isNull("org_dropbox_folder_id")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$org_dropbox_folder_id(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$org_dropbox_folder_id((String) json.getString("org_dropbox_folder_id"));
            }
        }
        if (json.has("org_dropbox_group_id")) {
            if (json.isNull("org_dropbox_group_id")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$org_dropbox_group_id(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$org_dropbox_group_id((String) json.getString("org_dropbox_group_id"));
            }
        }
        if (json.has("box_folder_id")) {
            if (json.isNull("box_folder_id")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$box_folder_id(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$box_folder_id((String) json.getString("box_folder_id"));
            }
        }
        if (json.has("box_group_id")) {
            if (json.isNull("box_group_id")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$box_group_id(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$box_group_id((String) json.getString("box_group_id"));
            }
        }
        if (json.has("org_box_folder_id")) {
            if (json.isNull("org_box_folder_id")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$org_box_folder_id(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$org_box_folder_id((String) json.getString("org_box_folder_id"));
            }
        }
        if (json.has("org_box_group_id")) {
            if (json.isNull("org_box_group_id")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$org_box_group_id(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$org_box_group_id((String) json.getString("org_box_group_id"));
            }
        }
        if (json.has("is_option_bim")) {
            if (json.isNull("is_option_bim")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$is_option_bim(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$is_option_bim((int) json.getInt("is_option_bim"));
            }
        }
        if (json.has("photoInfoLabelId")) {
            if (json.isNull("photoInfoLabelId")) {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$photoInfoLabelId(null);
            } else {
                ((RLMProjectUserRealmProxyInterface) obj).realmSet$photoInfoLabelId((int) json.getInt("photoInfoLabelId"));
            }
        }
        // The result is a managed proxy either way, bound to the found row or to the new one.
        return obj;
    }

    /**
     * Streams one JSON object into an in-memory RLMProjectUser, then copies it into the Realm with
     * copyToRealm. Unlike createOrUpdateUsingJsonObject there is no key search, so nothing is
     * updated in place, and any field the stream does not mention keeps the value the new object
     * started with. Unknown names are skipped.
     */
    @SuppressWarnings("cast")
    public static RLMProjectUser createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain RLMProjectUser, not a proxy, so nothing reaches the Realm until copyToRealm at
        // the end.
        RLMProjectUser obj = new RLMProjectUser();
        // The same object seen through the accessor interface, so each realmSet$ call below sets a
        // field on the in-memory object.
        final RLMProjectUserRealmProxyInterface objProxy = (RLMProjectUserRealmProxyInterface) obj;
        // Records whether the key appeared at all. An explicit null key also sets it.
        boolean project_user_idFound = false;
        // The reader must be positioned at the start of an object, because beginObject throws
        // otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("project_user_id")) {
                // peek checks for a JSON null before anything is consumed. A null token is skipped
                // and the field set to null. Otherwise nextString reads the value.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$project_user_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$project_user_id(null);
                }
                // Set after either branch, so {"project_user_id": null} passes the final key check
                // with a null key.
                project_user_idFound = true;
            } else if (name.equals("project_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt rejects numbers with a fractional part or outside int range, so
                    // {"project_id": 1.5} raises NumberFormatException here.
                    objProxy.realmSet$project_id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$project_id(null);
                }
            } else if (name.equals("project_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextString also returns a numeric token as its text, so a JSON 12 becomes
                    // "12".
                    objProxy.realmSet$project_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$project_name(null);
                }
            } else if (name.equals("company_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$company_id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$company_id(null);
                }
            } else if (name.equals("contractor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$contractor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$contractor(null);
                }
            } else if (name.equals("construction_start")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$construction_start((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$construction_start(null);
                }
            } else if (name.equals("construction_end")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$construction_end((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$construction_end(null);
                }
            } else if (name.equals("ordering_party")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ordering_party((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ordering_party(null);
                }
            } else if (name.equals("photo_seq")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$photo_seq((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$photo_seq(null);
                }
            } else if (name.equals("pricing")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pricing((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pricing(null);
                }
            } else if (name.equals("entry")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$entry((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$entry(null);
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
            } else if (name.equals("user_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_id(null);
                }
            } else if (name.equals("authority")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$authority((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$authority(null);
                }
            } else if (name.equals("participation")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$participation((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$participation(null);
                }
            } else if (name.equals("loginDate")) {
                // Three forms: null clears the date, a NUMBER is read as milliseconds, and
                // anything else is parsed as a date string.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$loginDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only non-negative millisecond values are applied. -1 or any lower number is
                    // consumed from the stream but leaves loginDate as it was.
                    if (timestamp > -1) {
                        objProxy.realmSet$loginDate(new Date(timestamp));
                    }
                } else {
                    // A token that is neither null, a number nor a string, such as an array, makes
                    // nextString throw.
                    objProxy.realmSet$loginDate((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("create_user_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$create_user_id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$create_user_id(null);
                }
            } else if (name.equals("org_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$org_id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$org_id(null);
                }
            } else if (name.equals("archive_flg")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$archive_flg((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$archive_flg(null);
                }
            } else if (name.equals("end_trial_flg")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$end_trial_flg((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$end_trial_flg(null);
                }
            } else if (name.equals("is_share_blocked")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$is_share_blocked((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$is_share_blocked(null);
                }
            } else if (name.equals("team_ids")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$team_ids((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$team_ids(null);
                }
            } else if (name.equals("tag_ids")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tag_ids((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tag_ids(null);
                }
            } else if (name.equals("address")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$address((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$address(null);
                }
            } else if (name.equals("is_delete_restricted")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean accepts only a JSON true or false token.
                    objProxy.realmSet$is_delete_restricted((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$is_delete_restricted(null);
                }
            } else if (name.equals("blackboard_template_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$blackboard_template_id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$blackboard_template_id(null);
                }
            } else if (name.equals("dropbox_folder_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dropbox_folder_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dropbox_folder_id(null);
                }
            } else if (name.equals("org_dropbox_folder_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$org_dropbox_folder_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$org_dropbox_folder_id(null);
                }
            } else if (name.equals("org_dropbox_group_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$org_dropbox_group_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$org_dropbox_group_id(null);
                }
            } else if (name.equals("box_folder_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$box_folder_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$box_folder_id(null);
                }
            } else if (name.equals("box_group_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$box_group_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$box_group_id(null);
                }
            } else if (name.equals("org_box_folder_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$org_box_folder_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$org_box_folder_id(null);
                }
            } else if (name.equals("org_box_group_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$org_box_group_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$org_box_group_id(null);
                }
            } else if (name.equals("is_option_bim")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$is_option_bim((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$is_option_bim(null);
                }
            } else if (name.equals("photoInfoLabelId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$photoInfoLabelId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$photoInfoLabelId(null);
                }
            } else {
                // Unrecognised names are skipped together with their values, including nested
                // objects and arrays.
                reader.skipValue();
            }
        }
        // endObject needs every member to have been consumed, and the loop above guarantees that.
        reader.endObject();
        // The key check runs only after the whole object has been read, so a missing key is
        // reported once the reader has moved past the object.
        if (!project_user_idFound) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'project_user_id'.");
        }
        // copyToRealm returns the managed object, which is what callers receive instead of obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed RLMProjectUser for object. A proxy already in this same Realm file is
     * returned as is, and one from another thread is refused. Otherwise, with update true, an
     * existing row with the same key is overwritten by update(). With no such row, or with update
     * false, copy() creates a new row. cache maps each source object to the proxy already produced
     * for it.
     */
    public static RLMProjectUser copyOrUpdate(Realm realm, RLMProjectUser object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // An unmanaged object, or a proxy without a Realm, skips these checks and is copied or
            // updated below.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path comparison, so an object from another
                // thread fails even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file means the object is already stored here. No lookup or write happens,
                // and the cache is left untouched.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched before the cache check because the update branch below needs it to build the
        // proxy for a found row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache is keyed by the source object. A hit means this call chain has already produced
        // the managed counterpart.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        RLMProjectUser realmObject = null;
        if (cachedRealmObject != null) {
            return (RLMProjectUser) cachedRealmObject;
        }

        if (update) {
            Table table = realm.getTable(RLMProjectUser.class);
            // Column info comes from the Realm's schema rather than from a proxy field, because
            // this static method may run before any proxy of this type exists.
            RLMProjectUserColumnInfo columnInfo = (RLMProjectUserColumnInfo) realm.getSchema().getColumnInfo(RLMProjectUser.class);
            long pkColumnIndex = columnInfo.project_user_idIndex;
            String pkValue = ((RLMProjectUserRealmProxyInterface) object).realmGet$project_user_id();
            long rowIndex = Table.NO_MATCH;
            // A null key looks for the row whose key is null, the same row that copy() would
            // create for a null key.
            if (pkValue == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, pkValue);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The proxy for the found row is built with default values rejected, so
                    // construction leaves the row's data as it is.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RLMProjectUser.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.RLMProjectUserRealmProxy();
                    // The source is cached before update() copies any field, so the mapping
                    // already exists while update runs.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // With no matching row, the request becomes a plain copy, which creates the row.
                update = false;
            }
        }

        // update is true here only when a row matched above.
        if (update) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's project_user_id and copies the other 35 properties,
     * one setter call each. The source is put in cache right after the row exists and before the
     * field copies, so a nested call that meets the same source finds the new proxy.
     */
    public static RLMProjectUser copy(Realm realm, RLMProjectUser newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A source already copied in this operation returns its earlier result, and no second row
        // is created.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RLMProjectUser) cachedRealmObject;
        }

            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            RLMProjectUser realmObject = (RLMProjectUser) realm.createObjectInternal(RLMProjectUser.class, ((RLMProjectUserRealmProxyInterface) newObject).realmGet$project_user_id(), false, Collections.<String>emptyList());
            // The cast requires createObjectInternal to hand back a RealmObjectProxy instance.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            // Add all non-"object reference" fields
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$project_id(((RLMProjectUserRealmProxyInterface) newObject).realmGet$project_id());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$project_name(((RLMProjectUserRealmProxyInterface) newObject).realmGet$project_name());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$company_id(((RLMProjectUserRealmProxyInterface) newObject).realmGet$company_id());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$contractor(((RLMProjectUserRealmProxyInterface) newObject).realmGet$contractor());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$construction_start(((RLMProjectUserRealmProxyInterface) newObject).realmGet$construction_start());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$construction_end(((RLMProjectUserRealmProxyInterface) newObject).realmGet$construction_end());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$ordering_party(((RLMProjectUserRealmProxyInterface) newObject).realmGet$ordering_party());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$photo_seq(((RLMProjectUserRealmProxyInterface) newObject).realmGet$photo_seq());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$pricing(((RLMProjectUserRealmProxyInterface) newObject).realmGet$pricing());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$entry(((RLMProjectUserRealmProxyInterface) newObject).realmGet$entry());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$create_datetime(((RLMProjectUserRealmProxyInterface) newObject).realmGet$create_datetime());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$update_datetime(((RLMProjectUserRealmProxyInterface) newObject).realmGet$update_datetime());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$user_id(((RLMProjectUserRealmProxyInterface) newObject).realmGet$user_id());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$authority(((RLMProjectUserRealmProxyInterface) newObject).realmGet$authority());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$participation(((RLMProjectUserRealmProxyInterface) newObject).realmGet$participation());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$loginDate(((RLMProjectUserRealmProxyInterface) newObject).realmGet$loginDate());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$create_user_id(((RLMProjectUserRealmProxyInterface) newObject).realmGet$create_user_id());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$org_id(((RLMProjectUserRealmProxyInterface) newObject).realmGet$org_id());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$archive_flg(((RLMProjectUserRealmProxyInterface) newObject).realmGet$archive_flg());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$end_trial_flg(((RLMProjectUserRealmProxyInterface) newObject).realmGet$end_trial_flg());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$is_share_blocked(((RLMProjectUserRealmProxyInterface) newObject).realmGet$is_share_blocked());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$team_ids(((RLMProjectUserRealmProxyInterface) newObject).realmGet$team_ids());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$tag_ids(((RLMProjectUserRealmProxyInterface) newObject).realmGet$tag_ids());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$address(((RLMProjectUserRealmProxyInterface) newObject).realmGet$address());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$is_delete_restricted(((RLMProjectUserRealmProxyInterface) newObject).realmGet$is_delete_restricted());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$blackboard_template_id(((RLMProjectUserRealmProxyInterface) newObject).realmGet$blackboard_template_id());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$dropbox_folder_id(((RLMProjectUserRealmProxyInterface) newObject).realmGet$dropbox_folder_id());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$org_dropbox_folder_id(((RLMProjectUserRealmProxyInterface) newObject).realmGet$org_dropbox_folder_id());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$org_dropbox_group_id(((RLMProjectUserRealmProxyInterface) newObject).realmGet$org_dropbox_group_id());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$box_folder_id(((RLMProjectUserRealmProxyInterface) newObject).realmGet$box_folder_id());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$box_group_id(((RLMProjectUserRealmProxyInterface) newObject).realmGet$box_group_id());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$org_box_folder_id(((RLMProjectUserRealmProxyInterface) newObject).realmGet$org_box_folder_id());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$org_box_group_id(((RLMProjectUserRealmProxyInterface) newObject).realmGet$org_box_group_id());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$is_option_bim(((RLMProjectUserRealmProxyInterface) newObject).realmGet$is_option_bim());
            ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$photoInfoLabelId(((RLMProjectUserRealmProxyInterface) newObject).realmGet$photoInfoLabelId());
            // The copies above ran after construction had finished, so each one took the managed
            // setter branch with its validity check.
            return realmObject;
    }

    /**
     * Writes object straight into native columns without building a proxy, and returns the row
     * index. An existing key is not overwritten. Only non-null properties are written, so null
     * ones stay as the new row was created. An object already managed by this Realm file is not
     * written again, and its current row index is returned instead.
     */
    public static long insert(Realm realm, RLMProjectUser object, Map<RealmModel, Long> cache) {
        // The same-file test compares getPath() strings. A managed object from another file is
        // read through its getters and inserted as new data.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RLMProjectUser.class);
        // The native pointer lets each column write go directly to Table's static native setters,
        // without the Table wrapper in between.
        long tableNativePtr = table.getNativePtr();
        RLMProjectUserColumnInfo columnInfo = (RLMProjectUserColumnInfo) realm.getSchema().getColumnInfo(RLMProjectUser.class);
        long pkColumnIndex = columnInfo.project_user_idIndex;
        String primaryKeyValue = ((RLMProjectUserRealmProxyInterface) object).realmGet$project_user_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Example: inserting key "k1" into a table that lacks it creates the row. Inserting "k1" a
        // second time takes the else branch.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A duplicate key ends here with the duplicate-key error, before any column of the
            // existing row is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache entry is added before the columns are filled. The batch variant uses cache to
        // skip objects it has already written.
        cache.put(object, rowIndex);
        Integer realmGet$project_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$project_id();
        // Null boxed values are skipped rather than cleared, in contrast to insertOrUpdate.
        if (realmGet$project_id != null) {
            // The trailing false sits in the flag position that the construction-time setters fill
            // with true.
            Table.nativeSetLong(tableNativePtr, columnInfo.project_idIndex, rowIndex, realmGet$project_id, false);
        }
        String realmGet$project_name = ((RLMProjectUserRealmProxyInterface) object).realmGet$project_name();
        if (realmGet$project_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.project_nameIndex, rowIndex, realmGet$project_name, false);
        }
        Integer realmGet$company_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$company_id();
        if (realmGet$company_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.company_idIndex, rowIndex, realmGet$company_id, false);
        }
        String realmGet$contractor = ((RLMProjectUserRealmProxyInterface) object).realmGet$contractor();
        if (realmGet$contractor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contractorIndex, rowIndex, realmGet$contractor, false);
        }
        String realmGet$construction_start = ((RLMProjectUserRealmProxyInterface) object).realmGet$construction_start();
        if (realmGet$construction_start != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.construction_startIndex, rowIndex, realmGet$construction_start, false);
        }
        String realmGet$construction_end = ((RLMProjectUserRealmProxyInterface) object).realmGet$construction_end();
        if (realmGet$construction_end != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.construction_endIndex, rowIndex, realmGet$construction_end, false);
        }
        String realmGet$ordering_party = ((RLMProjectUserRealmProxyInterface) object).realmGet$ordering_party();
        if (realmGet$ordering_party != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ordering_partyIndex, rowIndex, realmGet$ordering_party, false);
        }
        Integer realmGet$photo_seq = ((RLMProjectUserRealmProxyInterface) object).realmGet$photo_seq();
        if (realmGet$photo_seq != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.photo_seqIndex, rowIndex, realmGet$photo_seq, false);
        }
        Integer realmGet$pricing = ((RLMProjectUserRealmProxyInterface) object).realmGet$pricing();
        if (realmGet$pricing != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.pricingIndex, rowIndex, realmGet$pricing, false);
        }
        Integer realmGet$entry = ((RLMProjectUserRealmProxyInterface) object).realmGet$entry();
        if (realmGet$entry != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.entryIndex, rowIndex, realmGet$entry, false);
        }
        String realmGet$create_datetime = ((RLMProjectUserRealmProxyInterface) object).realmGet$create_datetime();
        if (realmGet$create_datetime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.create_datetimeIndex, rowIndex, realmGet$create_datetime, false);
        }
        String realmGet$update_datetime = ((RLMProjectUserRealmProxyInterface) object).realmGet$update_datetime();
        if (realmGet$update_datetime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.update_datetimeIndex, rowIndex, realmGet$update_datetime, false);
        }
        Integer realmGet$user_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
        }
        Integer realmGet$authority = ((RLMProjectUserRealmProxyInterface) object).realmGet$authority();
        if (realmGet$authority != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.authorityIndex, rowIndex, realmGet$authority, false);
        }
        Integer realmGet$participation = ((RLMProjectUserRealmProxyInterface) object).realmGet$participation();
        if (realmGet$participation != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.participationIndex, rowIndex, realmGet$participation, false);
        }
        java.util.Date realmGet$loginDate = ((RLMProjectUserRealmProxyInterface) object).realmGet$loginDate();
        if (realmGet$loginDate != null) {
            // Dates go down as getTime() milliseconds through nativeSetTimestamp.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.loginDateIndex, rowIndex, realmGet$loginDate.getTime(), false);
        }
        Integer realmGet$create_user_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$create_user_id();
        if (realmGet$create_user_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.create_user_idIndex, rowIndex, realmGet$create_user_id, false);
        }
        Integer realmGet$org_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$org_id();
        if (realmGet$org_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.org_idIndex, rowIndex, realmGet$org_id, false);
        }
        String realmGet$archive_flg = ((RLMProjectUserRealmProxyInterface) object).realmGet$archive_flg();
        if (realmGet$archive_flg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.archive_flgIndex, rowIndex, realmGet$archive_flg, false);
        }
        String realmGet$end_trial_flg = ((RLMProjectUserRealmProxyInterface) object).realmGet$end_trial_flg();
        if (realmGet$end_trial_flg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.end_trial_flgIndex, rowIndex, realmGet$end_trial_flg, false);
        }
        Integer realmGet$is_share_blocked = ((RLMProjectUserRealmProxyInterface) object).realmGet$is_share_blocked();
        if (realmGet$is_share_blocked != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.is_share_blockedIndex, rowIndex, realmGet$is_share_blocked, false);
        }
        String realmGet$team_ids = ((RLMProjectUserRealmProxyInterface) object).realmGet$team_ids();
        if (realmGet$team_ids != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.team_idsIndex, rowIndex, realmGet$team_ids, false);
        }
        String realmGet$tag_ids = ((RLMProjectUserRealmProxyInterface) object).realmGet$tag_ids();
        if (realmGet$tag_ids != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tag_idsIndex, rowIndex, realmGet$tag_ids, false);
        }
        String realmGet$address = ((RLMProjectUserRealmProxyInterface) object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        }
        Boolean realmGet$is_delete_restricted = ((RLMProjectUserRealmProxyInterface) object).realmGet$is_delete_restricted();
        if (realmGet$is_delete_restricted != null) {
            // The Boolean is unboxed at this call, and the null check above keeps that from
            // throwing.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_delete_restrictedIndex, rowIndex, realmGet$is_delete_restricted, false);
        }
        Integer realmGet$blackboard_template_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$blackboard_template_id();
        if (realmGet$blackboard_template_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.blackboard_template_idIndex, rowIndex, realmGet$blackboard_template_id, false);
        }
        String realmGet$dropbox_folder_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$dropbox_folder_id();
        if (realmGet$dropbox_folder_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dropbox_folder_idIndex, rowIndex, realmGet$dropbox_folder_id, false);
        }
        String realmGet$org_dropbox_folder_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$org_dropbox_folder_id();
        if (realmGet$org_dropbox_folder_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.org_dropbox_folder_idIndex, rowIndex, realmGet$org_dropbox_folder_id, false);
        }
        String realmGet$org_dropbox_group_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$org_dropbox_group_id();
        if (realmGet$org_dropbox_group_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.org_dropbox_group_idIndex, rowIndex, realmGet$org_dropbox_group_id, false);
        }
        String realmGet$box_folder_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$box_folder_id();
        if (realmGet$box_folder_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.box_folder_idIndex, rowIndex, realmGet$box_folder_id, false);
        }
        String realmGet$box_group_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$box_group_id();
        if (realmGet$box_group_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.box_group_idIndex, rowIndex, realmGet$box_group_id, false);
        }
        String realmGet$org_box_folder_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$org_box_folder_id();
        if (realmGet$org_box_folder_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.org_box_folder_idIndex, rowIndex, realmGet$org_box_folder_id, false);
        }
        String realmGet$org_box_group_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$org_box_group_id();
        if (realmGet$org_box_group_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.org_box_group_idIndex, rowIndex, realmGet$org_box_group_id, false);
        }
        Integer realmGet$is_option_bim = ((RLMProjectUserRealmProxyInterface) object).realmGet$is_option_bim();
        if (realmGet$is_option_bim != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.is_option_bimIndex, rowIndex, realmGet$is_option_bim, false);
        }
        Integer realmGet$photoInfoLabelId = ((RLMProjectUserRealmProxyInterface) object).realmGet$photoInfoLabelId();
        if (realmGet$photoInfoLabelId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.photoInfoLabelIdIndex, rowIndex, realmGet$photoInfoLabelId, false);
        }
        // The returned index is the same one stored in cache for this object.
        return rowIndex;
    }

    /**
     * Inserts every object from the iterator under the same rules as the single-object insert,
     * resolving the table, native pointer and column info once for the whole batch. An object
     * already in cache is skipped, so an element that repeats is written once. A duplicate key
     * between different objects still raises the error part-way, after earlier objects have been
     * written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RLMProjectUser.class);
        long tableNativePtr = table.getNativePtr();
        RLMProjectUserColumnInfo columnInfo = (RLMProjectUserColumnInfo) realm.getSchema().getColumnInfo(RLMProjectUser.class);
        long pkColumnIndex = columnInfo.project_user_idIndex;
        RLMProjectUser object = null;
        while (objects.hasNext()) {
            // Every element must be an RLMProjectUser, because any other RealmModel makes this
            // cast throw.
            object = (RLMProjectUser) objects.next();
            if(!cache.containsKey(object)) {
                // An object already stored in this file is only recorded in cache with its current
                // row index. None of its columns is rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((RLMProjectUserRealmProxyInterface) object).realmGet$project_user_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A second object carrying a key that the batch has already inserted also
                    // lands here, because the earlier row is now found by the search.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Integer realmGet$project_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$project_id();
                if (realmGet$project_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.project_idIndex, rowIndex, realmGet$project_id, false);
                }
                String realmGet$project_name = ((RLMProjectUserRealmProxyInterface) object).realmGet$project_name();
                if (realmGet$project_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.project_nameIndex, rowIndex, realmGet$project_name, false);
                }
                Integer realmGet$company_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$company_id();
                if (realmGet$company_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.company_idIndex, rowIndex, realmGet$company_id, false);
                }
                String realmGet$contractor = ((RLMProjectUserRealmProxyInterface) object).realmGet$contractor();
                if (realmGet$contractor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contractorIndex, rowIndex, realmGet$contractor, false);
                }
                String realmGet$construction_start = ((RLMProjectUserRealmProxyInterface) object).realmGet$construction_start();
                if (realmGet$construction_start != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.construction_startIndex, rowIndex, realmGet$construction_start, false);
                }
                String realmGet$construction_end = ((RLMProjectUserRealmProxyInterface) object).realmGet$construction_end();
                if (realmGet$construction_end != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.construction_endIndex, rowIndex, realmGet$construction_end, false);
                }
                String realmGet$ordering_party = ((RLMProjectUserRealmProxyInterface) object).realmGet$ordering_party();
                if (realmGet$ordering_party != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ordering_partyIndex, rowIndex, realmGet$ordering_party, false);
                }
                Integer realmGet$photo_seq = ((RLMProjectUserRealmProxyInterface) object).realmGet$photo_seq();
                if (realmGet$photo_seq != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.photo_seqIndex, rowIndex, realmGet$photo_seq, false);
                }
                Integer realmGet$pricing = ((RLMProjectUserRealmProxyInterface) object).realmGet$pricing();
                if (realmGet$pricing != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.pricingIndex, rowIndex, realmGet$pricing, false);
                }
                Integer realmGet$entry = ((RLMProjectUserRealmProxyInterface) object).realmGet$entry();
                if (realmGet$entry != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.entryIndex, rowIndex, realmGet$entry, false);
                }
                String realmGet$create_datetime = ((RLMProjectUserRealmProxyInterface) object).realmGet$create_datetime();
                if (realmGet$create_datetime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.create_datetimeIndex, rowIndex, realmGet$create_datetime, false);
                }
                String realmGet$update_datetime = ((RLMProjectUserRealmProxyInterface) object).realmGet$update_datetime();
                if (realmGet$update_datetime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.update_datetimeIndex, rowIndex, realmGet$update_datetime, false);
                }
                Integer realmGet$user_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$user_id();
                if (realmGet$user_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
                }
                Integer realmGet$authority = ((RLMProjectUserRealmProxyInterface) object).realmGet$authority();
                if (realmGet$authority != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.authorityIndex, rowIndex, realmGet$authority, false);
                }
                Integer realmGet$participation = ((RLMProjectUserRealmProxyInterface) object).realmGet$participation();
                if (realmGet$participation != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.participationIndex, rowIndex, realmGet$participation, false);
                }
                java.util.Date realmGet$loginDate = ((RLMProjectUserRealmProxyInterface) object).realmGet$loginDate();
                if (realmGet$loginDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.loginDateIndex, rowIndex, realmGet$loginDate.getTime(), false);
                }
                Integer realmGet$create_user_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$create_user_id();
                if (realmGet$create_user_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.create_user_idIndex, rowIndex, realmGet$create_user_id, false);
                }
                Integer realmGet$org_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$org_id();
                if (realmGet$org_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.org_idIndex, rowIndex, realmGet$org_id, false);
                }
                String realmGet$archive_flg = ((RLMProjectUserRealmProxyInterface) object).realmGet$archive_flg();
                if (realmGet$archive_flg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.archive_flgIndex, rowIndex, realmGet$archive_flg, false);
                }
                String realmGet$end_trial_flg = ((RLMProjectUserRealmProxyInterface) object).realmGet$end_trial_flg();
                if (realmGet$end_trial_flg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.end_trial_flgIndex, rowIndex, realmGet$end_trial_flg, false);
                }
                Integer realmGet$is_share_blocked = ((RLMProjectUserRealmProxyInterface) object).realmGet$is_share_blocked();
                if (realmGet$is_share_blocked != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.is_share_blockedIndex, rowIndex, realmGet$is_share_blocked, false);
                }
                String realmGet$team_ids = ((RLMProjectUserRealmProxyInterface) object).realmGet$team_ids();
                if (realmGet$team_ids != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.team_idsIndex, rowIndex, realmGet$team_ids, false);
                }
                String realmGet$tag_ids = ((RLMProjectUserRealmProxyInterface) object).realmGet$tag_ids();
                if (realmGet$tag_ids != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tag_idsIndex, rowIndex, realmGet$tag_ids, false);
                }
                String realmGet$address = ((RLMProjectUserRealmProxyInterface) object).realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
                }
                Boolean realmGet$is_delete_restricted = ((RLMProjectUserRealmProxyInterface) object).realmGet$is_delete_restricted();
                if (realmGet$is_delete_restricted != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_delete_restrictedIndex, rowIndex, realmGet$is_delete_restricted, false);
                }
                Integer realmGet$blackboard_template_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$blackboard_template_id();
                if (realmGet$blackboard_template_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.blackboard_template_idIndex, rowIndex, realmGet$blackboard_template_id, false);
                }
                String realmGet$dropbox_folder_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$dropbox_folder_id();
                if (realmGet$dropbox_folder_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dropbox_folder_idIndex, rowIndex, realmGet$dropbox_folder_id, false);
                }
                String realmGet$org_dropbox_folder_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$org_dropbox_folder_id();
                if (realmGet$org_dropbox_folder_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.org_dropbox_folder_idIndex, rowIndex, realmGet$org_dropbox_folder_id, false);
                }
                String realmGet$org_dropbox_group_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$org_dropbox_group_id();
                if (realmGet$org_dropbox_group_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.org_dropbox_group_idIndex, rowIndex, realmGet$org_dropbox_group_id, false);
                }
                String realmGet$box_folder_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$box_folder_id();
                if (realmGet$box_folder_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.box_folder_idIndex, rowIndex, realmGet$box_folder_id, false);
                }
                String realmGet$box_group_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$box_group_id();
                if (realmGet$box_group_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.box_group_idIndex, rowIndex, realmGet$box_group_id, false);
                }
                String realmGet$org_box_folder_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$org_box_folder_id();
                if (realmGet$org_box_folder_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.org_box_folder_idIndex, rowIndex, realmGet$org_box_folder_id, false);
                }
                String realmGet$org_box_group_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$org_box_group_id();
                if (realmGet$org_box_group_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.org_box_group_idIndex, rowIndex, realmGet$org_box_group_id, false);
                }
                Integer realmGet$is_option_bim = ((RLMProjectUserRealmProxyInterface) object).realmGet$is_option_bim();
                if (realmGet$is_option_bim != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.is_option_bimIndex, rowIndex, realmGet$is_option_bim, false);
                }
                Integer realmGet$photoInfoLabelId = ((RLMProjectUserRealmProxyInterface) object).realmGet$photoInfoLabelId();
                if (realmGet$photoInfoLabelId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.photoInfoLabelIdIndex, rowIndex, realmGet$photoInfoLabelId, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused and overwritten. Every property
     * is written, nulls included, so the row ends up matching the object's values exactly. Returns
     * the row index.
     */
    public static long insertOrUpdate(Realm realm, RLMProjectUser object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RLMProjectUser.class);
        long tableNativePtr = table.getNativePtr();
        RLMProjectUserColumnInfo columnInfo = (RLMProjectUserColumnInfo) realm.getSchema().getColumnInfo(RLMProjectUser.class);
        long pkColumnIndex = columnInfo.project_user_idIndex;
        String primaryKeyValue = ((RLMProjectUserRealmProxyInterface) object).realmGet$project_user_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // There is no else branch: a found row is kept and overwritten below instead of raising
        // the duplicate-key error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Recorded before the column writes, as in insert.
        cache.put(object, rowIndex);
        Integer realmGet$project_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$project_id();
        if (realmGet$project_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.project_idIndex, rowIndex, realmGet$project_id, false);
        } else {
            // Null clears the stored value. Without this, an update would keep the row's old value
            // for any property that is now null.
            Table.nativeSetNull(tableNativePtr, columnInfo.project_idIndex, rowIndex, false);
        }
        String realmGet$project_name = ((RLMProjectUserRealmProxyInterface) object).realmGet$project_name();
        if (realmGet$project_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.project_nameIndex, rowIndex, realmGet$project_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.project_nameIndex, rowIndex, false);
        }
        Integer realmGet$company_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$company_id();
        if (realmGet$company_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.company_idIndex, rowIndex, realmGet$company_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.company_idIndex, rowIndex, false);
        }
        String realmGet$contractor = ((RLMProjectUserRealmProxyInterface) object).realmGet$contractor();
        if (realmGet$contractor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contractorIndex, rowIndex, realmGet$contractor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contractorIndex, rowIndex, false);
        }
        String realmGet$construction_start = ((RLMProjectUserRealmProxyInterface) object).realmGet$construction_start();
        if (realmGet$construction_start != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.construction_startIndex, rowIndex, realmGet$construction_start, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.construction_startIndex, rowIndex, false);
        }
        String realmGet$construction_end = ((RLMProjectUserRealmProxyInterface) object).realmGet$construction_end();
        if (realmGet$construction_end != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.construction_endIndex, rowIndex, realmGet$construction_end, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.construction_endIndex, rowIndex, false);
        }
        String realmGet$ordering_party = ((RLMProjectUserRealmProxyInterface) object).realmGet$ordering_party();
        if (realmGet$ordering_party != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ordering_partyIndex, rowIndex, realmGet$ordering_party, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ordering_partyIndex, rowIndex, false);
        }
        Integer realmGet$photo_seq = ((RLMProjectUserRealmProxyInterface) object).realmGet$photo_seq();
        if (realmGet$photo_seq != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.photo_seqIndex, rowIndex, realmGet$photo_seq, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photo_seqIndex, rowIndex, false);
        }
        Integer realmGet$pricing = ((RLMProjectUserRealmProxyInterface) object).realmGet$pricing();
        if (realmGet$pricing != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.pricingIndex, rowIndex, realmGet$pricing, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pricingIndex, rowIndex, false);
        }
        Integer realmGet$entry = ((RLMProjectUserRealmProxyInterface) object).realmGet$entry();
        if (realmGet$entry != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.entryIndex, rowIndex, realmGet$entry, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.entryIndex, rowIndex, false);
        }
        String realmGet$create_datetime = ((RLMProjectUserRealmProxyInterface) object).realmGet$create_datetime();
        if (realmGet$create_datetime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.create_datetimeIndex, rowIndex, realmGet$create_datetime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.create_datetimeIndex, rowIndex, false);
        }
        String realmGet$update_datetime = ((RLMProjectUserRealmProxyInterface) object).realmGet$update_datetime();
        if (realmGet$update_datetime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.update_datetimeIndex, rowIndex, realmGet$update_datetime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.update_datetimeIndex, rowIndex, false);
        }
        Integer realmGet$user_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_idIndex, rowIndex, false);
        }
        Integer realmGet$authority = ((RLMProjectUserRealmProxyInterface) object).realmGet$authority();
        if (realmGet$authority != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.authorityIndex, rowIndex, realmGet$authority, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.authorityIndex, rowIndex, false);
        }
        Integer realmGet$participation = ((RLMProjectUserRealmProxyInterface) object).realmGet$participation();
        if (realmGet$participation != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.participationIndex, rowIndex, realmGet$participation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.participationIndex, rowIndex, false);
        }
        java.util.Date realmGet$loginDate = ((RLMProjectUserRealmProxyInterface) object).realmGet$loginDate();
        if (realmGet$loginDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.loginDateIndex, rowIndex, realmGet$loginDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.loginDateIndex, rowIndex, false);
        }
        Integer realmGet$create_user_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$create_user_id();
        if (realmGet$create_user_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.create_user_idIndex, rowIndex, realmGet$create_user_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.create_user_idIndex, rowIndex, false);
        }
        Integer realmGet$org_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$org_id();
        if (realmGet$org_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.org_idIndex, rowIndex, realmGet$org_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.org_idIndex, rowIndex, false);
        }
        String realmGet$archive_flg = ((RLMProjectUserRealmProxyInterface) object).realmGet$archive_flg();
        if (realmGet$archive_flg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.archive_flgIndex, rowIndex, realmGet$archive_flg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.archive_flgIndex, rowIndex, false);
        }
        String realmGet$end_trial_flg = ((RLMProjectUserRealmProxyInterface) object).realmGet$end_trial_flg();
        if (realmGet$end_trial_flg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.end_trial_flgIndex, rowIndex, realmGet$end_trial_flg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.end_trial_flgIndex, rowIndex, false);
        }
        Integer realmGet$is_share_blocked = ((RLMProjectUserRealmProxyInterface) object).realmGet$is_share_blocked();
        if (realmGet$is_share_blocked != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.is_share_blockedIndex, rowIndex, realmGet$is_share_blocked, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.is_share_blockedIndex, rowIndex, false);
        }
        String realmGet$team_ids = ((RLMProjectUserRealmProxyInterface) object).realmGet$team_ids();
        if (realmGet$team_ids != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.team_idsIndex, rowIndex, realmGet$team_ids, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.team_idsIndex, rowIndex, false);
        }
        String realmGet$tag_ids = ((RLMProjectUserRealmProxyInterface) object).realmGet$tag_ids();
        if (realmGet$tag_ids != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tag_idsIndex, rowIndex, realmGet$tag_ids, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tag_idsIndex, rowIndex, false);
        }
        String realmGet$address = ((RLMProjectUserRealmProxyInterface) object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex, false);
        }
        Boolean realmGet$is_delete_restricted = ((RLMProjectUserRealmProxyInterface) object).realmGet$is_delete_restricted();
        if (realmGet$is_delete_restricted != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_delete_restrictedIndex, rowIndex, realmGet$is_delete_restricted, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.is_delete_restrictedIndex, rowIndex, false);
        }
        Integer realmGet$blackboard_template_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$blackboard_template_id();
        if (realmGet$blackboard_template_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.blackboard_template_idIndex, rowIndex, realmGet$blackboard_template_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.blackboard_template_idIndex, rowIndex, false);
        }
        String realmGet$dropbox_folder_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$dropbox_folder_id();
        if (realmGet$dropbox_folder_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dropbox_folder_idIndex, rowIndex, realmGet$dropbox_folder_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dropbox_folder_idIndex, rowIndex, false);
        }
        String realmGet$org_dropbox_folder_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$org_dropbox_folder_id();
        if (realmGet$org_dropbox_folder_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.org_dropbox_folder_idIndex, rowIndex, realmGet$org_dropbox_folder_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.org_dropbox_folder_idIndex, rowIndex, false);
        }
        String realmGet$org_dropbox_group_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$org_dropbox_group_id();
        if (realmGet$org_dropbox_group_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.org_dropbox_group_idIndex, rowIndex, realmGet$org_dropbox_group_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.org_dropbox_group_idIndex, rowIndex, false);
        }
        String realmGet$box_folder_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$box_folder_id();
        if (realmGet$box_folder_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.box_folder_idIndex, rowIndex, realmGet$box_folder_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.box_folder_idIndex, rowIndex, false);
        }
        String realmGet$box_group_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$box_group_id();
        if (realmGet$box_group_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.box_group_idIndex, rowIndex, realmGet$box_group_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.box_group_idIndex, rowIndex, false);
        }
        String realmGet$org_box_folder_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$org_box_folder_id();
        if (realmGet$org_box_folder_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.org_box_folder_idIndex, rowIndex, realmGet$org_box_folder_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.org_box_folder_idIndex, rowIndex, false);
        }
        String realmGet$org_box_group_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$org_box_group_id();
        if (realmGet$org_box_group_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.org_box_group_idIndex, rowIndex, realmGet$org_box_group_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.org_box_group_idIndex, rowIndex, false);
        }
        Integer realmGet$is_option_bim = ((RLMProjectUserRealmProxyInterface) object).realmGet$is_option_bim();
        if (realmGet$is_option_bim != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.is_option_bimIndex, rowIndex, realmGet$is_option_bim, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.is_option_bimIndex, rowIndex, false);
        }
        Integer realmGet$photoInfoLabelId = ((RLMProjectUserRealmProxyInterface) object).realmGet$photoInfoLabelId();
        if (realmGet$photoInfoLabelId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.photoInfoLabelIdIndex, rowIndex, realmGet$photoInfoLabelId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photoInfoLabelIdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batched insertOrUpdate. The table, native pointer and column info are resolved once, and
     * then each new element is upserted with the same null-clearing rules as the single-object
     * version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RLMProjectUser.class);
        long tableNativePtr = table.getNativePtr();
        RLMProjectUserColumnInfo columnInfo = (RLMProjectUserColumnInfo) realm.getSchema().getColumnInfo(RLMProjectUser.class);
        long pkColumnIndex = columnInfo.project_user_idIndex;
        RLMProjectUser object = null;
        while (objects.hasNext()) {
            object = (RLMProjectUser) objects.next();
            // Elements already in cache, including repeats within this same iterator, are not
            // written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((RLMProjectUserRealmProxyInterface) object).realmGet$project_user_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Two elements with the same key both end up on one row, and the later
                    // element's values win.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Integer realmGet$project_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$project_id();
                if (realmGet$project_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.project_idIndex, rowIndex, realmGet$project_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.project_idIndex, rowIndex, false);
                }
                String realmGet$project_name = ((RLMProjectUserRealmProxyInterface) object).realmGet$project_name();
                if (realmGet$project_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.project_nameIndex, rowIndex, realmGet$project_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.project_nameIndex, rowIndex, false);
                }
                Integer realmGet$company_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$company_id();
                if (realmGet$company_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.company_idIndex, rowIndex, realmGet$company_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.company_idIndex, rowIndex, false);
                }
                String realmGet$contractor = ((RLMProjectUserRealmProxyInterface) object).realmGet$contractor();
                if (realmGet$contractor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contractorIndex, rowIndex, realmGet$contractor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contractorIndex, rowIndex, false);
                }
                String realmGet$construction_start = ((RLMProjectUserRealmProxyInterface) object).realmGet$construction_start();
                if (realmGet$construction_start != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.construction_startIndex, rowIndex, realmGet$construction_start, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.construction_startIndex, rowIndex, false);
                }
                String realmGet$construction_end = ((RLMProjectUserRealmProxyInterface) object).realmGet$construction_end();
                if (realmGet$construction_end != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.construction_endIndex, rowIndex, realmGet$construction_end, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.construction_endIndex, rowIndex, false);
                }
                String realmGet$ordering_party = ((RLMProjectUserRealmProxyInterface) object).realmGet$ordering_party();
                if (realmGet$ordering_party != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ordering_partyIndex, rowIndex, realmGet$ordering_party, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ordering_partyIndex, rowIndex, false);
                }
                Integer realmGet$photo_seq = ((RLMProjectUserRealmProxyInterface) object).realmGet$photo_seq();
                if (realmGet$photo_seq != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.photo_seqIndex, rowIndex, realmGet$photo_seq, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.photo_seqIndex, rowIndex, false);
                }
                Integer realmGet$pricing = ((RLMProjectUserRealmProxyInterface) object).realmGet$pricing();
                if (realmGet$pricing != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.pricingIndex, rowIndex, realmGet$pricing, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pricingIndex, rowIndex, false);
                }
                Integer realmGet$entry = ((RLMProjectUserRealmProxyInterface) object).realmGet$entry();
                if (realmGet$entry != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.entryIndex, rowIndex, realmGet$entry, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.entryIndex, rowIndex, false);
                }
                String realmGet$create_datetime = ((RLMProjectUserRealmProxyInterface) object).realmGet$create_datetime();
                if (realmGet$create_datetime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.create_datetimeIndex, rowIndex, realmGet$create_datetime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.create_datetimeIndex, rowIndex, false);
                }
                String realmGet$update_datetime = ((RLMProjectUserRealmProxyInterface) object).realmGet$update_datetime();
                if (realmGet$update_datetime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.update_datetimeIndex, rowIndex, realmGet$update_datetime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.update_datetimeIndex, rowIndex, false);
                }
                Integer realmGet$user_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$user_id();
                if (realmGet$user_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_idIndex, rowIndex, false);
                }
                Integer realmGet$authority = ((RLMProjectUserRealmProxyInterface) object).realmGet$authority();
                if (realmGet$authority != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.authorityIndex, rowIndex, realmGet$authority, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.authorityIndex, rowIndex, false);
                }
                Integer realmGet$participation = ((RLMProjectUserRealmProxyInterface) object).realmGet$participation();
                if (realmGet$participation != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.participationIndex, rowIndex, realmGet$participation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.participationIndex, rowIndex, false);
                }
                java.util.Date realmGet$loginDate = ((RLMProjectUserRealmProxyInterface) object).realmGet$loginDate();
                if (realmGet$loginDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.loginDateIndex, rowIndex, realmGet$loginDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.loginDateIndex, rowIndex, false);
                }
                Integer realmGet$create_user_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$create_user_id();
                if (realmGet$create_user_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.create_user_idIndex, rowIndex, realmGet$create_user_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.create_user_idIndex, rowIndex, false);
                }
                Integer realmGet$org_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$org_id();
                if (realmGet$org_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.org_idIndex, rowIndex, realmGet$org_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.org_idIndex, rowIndex, false);
                }
                String realmGet$archive_flg = ((RLMProjectUserRealmProxyInterface) object).realmGet$archive_flg();
                if (realmGet$archive_flg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.archive_flgIndex, rowIndex, realmGet$archive_flg, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.archive_flgIndex, rowIndex, false);
                }
                String realmGet$end_trial_flg = ((RLMProjectUserRealmProxyInterface) object).realmGet$end_trial_flg();
                if (realmGet$end_trial_flg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.end_trial_flgIndex, rowIndex, realmGet$end_trial_flg, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.end_trial_flgIndex, rowIndex, false);
                }
                Integer realmGet$is_share_blocked = ((RLMProjectUserRealmProxyInterface) object).realmGet$is_share_blocked();
                if (realmGet$is_share_blocked != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.is_share_blockedIndex, rowIndex, realmGet$is_share_blocked, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.is_share_blockedIndex, rowIndex, false);
                }
                String realmGet$team_ids = ((RLMProjectUserRealmProxyInterface) object).realmGet$team_ids();
                if (realmGet$team_ids != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.team_idsIndex, rowIndex, realmGet$team_ids, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.team_idsIndex, rowIndex, false);
                }
                String realmGet$tag_ids = ((RLMProjectUserRealmProxyInterface) object).realmGet$tag_ids();
                if (realmGet$tag_ids != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tag_idsIndex, rowIndex, realmGet$tag_ids, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tag_idsIndex, rowIndex, false);
                }
                String realmGet$address = ((RLMProjectUserRealmProxyInterface) object).realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex, false);
                }
                Boolean realmGet$is_delete_restricted = ((RLMProjectUserRealmProxyInterface) object).realmGet$is_delete_restricted();
                if (realmGet$is_delete_restricted != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_delete_restrictedIndex, rowIndex, realmGet$is_delete_restricted, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.is_delete_restrictedIndex, rowIndex, false);
                }
                Integer realmGet$blackboard_template_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$blackboard_template_id();
                if (realmGet$blackboard_template_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.blackboard_template_idIndex, rowIndex, realmGet$blackboard_template_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.blackboard_template_idIndex, rowIndex, false);
                }
                String realmGet$dropbox_folder_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$dropbox_folder_id();
                if (realmGet$dropbox_folder_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dropbox_folder_idIndex, rowIndex, realmGet$dropbox_folder_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dropbox_folder_idIndex, rowIndex, false);
                }
                String realmGet$org_dropbox_folder_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$org_dropbox_folder_id();
                if (realmGet$org_dropbox_folder_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.org_dropbox_folder_idIndex, rowIndex, realmGet$org_dropbox_folder_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.org_dropbox_folder_idIndex, rowIndex, false);
                }
                String realmGet$org_dropbox_group_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$org_dropbox_group_id();
                if (realmGet$org_dropbox_group_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.org_dropbox_group_idIndex, rowIndex, realmGet$org_dropbox_group_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.org_dropbox_group_idIndex, rowIndex, false);
                }
                String realmGet$box_folder_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$box_folder_id();
                if (realmGet$box_folder_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.box_folder_idIndex, rowIndex, realmGet$box_folder_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.box_folder_idIndex, rowIndex, false);
                }
                String realmGet$box_group_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$box_group_id();
                if (realmGet$box_group_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.box_group_idIndex, rowIndex, realmGet$box_group_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.box_group_idIndex, rowIndex, false);
                }
                String realmGet$org_box_folder_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$org_box_folder_id();
                if (realmGet$org_box_folder_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.org_box_folder_idIndex, rowIndex, realmGet$org_box_folder_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.org_box_folder_idIndex, rowIndex, false);
                }
                String realmGet$org_box_group_id = ((RLMProjectUserRealmProxyInterface) object).realmGet$org_box_group_id();
                if (realmGet$org_box_group_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.org_box_group_idIndex, rowIndex, realmGet$org_box_group_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.org_box_group_idIndex, rowIndex, false);
                }
                Integer realmGet$is_option_bim = ((RLMProjectUserRealmProxyInterface) object).realmGet$is_option_bim();
                if (realmGet$is_option_bim != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.is_option_bimIndex, rowIndex, realmGet$is_option_bim, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.is_option_bimIndex, rowIndex, false);
                }
                Integer realmGet$photoInfoLabelId = ((RLMProjectUserRealmProxyInterface) object).realmGet$photoInfoLabelId();
                if (realmGet$photoInfoLabelId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.photoInfoLabelIdIndex, rowIndex, realmGet$photoInfoLabelId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.photoInfoLabelIdIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged RLMProjectUser holding realmObject's current values. A null source, or
     * any call past maxDepth, yields null. cache records each source with the shallowest depth at
     * which it was copied, so one source maps to one unmanaged object per call chain.
     */
    public static RLMProjectUser createDetachedCopy(RLMProjectUser realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, a call at depth 0 copies the object, and a call at depth 1
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RLMProjectUser unmanagedObject;
        // First visit: the new copy is cached together with the depth at which it was reached.
        if (cachedObject == null) {
            unmanagedObject = new RLMProjectUser();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one: the earlier copy is returned
                // without reading any field again.
                return (RLMProjectUser) cachedObject.object;
            } else {
                // Seen before only at a greater depth: the same instance is reused, its recorded
                // depth is lowered, and every field below is copied into it again. Example: an
                // object cached at minDepth 2 and reached now at depth 1 gets minDepth 1.
                unmanagedObject = (RLMProjectUser) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        // Deep copy of project_user_id
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$project_user_id(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$project_user_id());
        // Deep copy of project_id
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$project_id(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$project_id());
        // Deep copy of project_name
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$project_name(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$project_name());
        // Deep copy of company_id
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$company_id(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$company_id());
        // Deep copy of contractor
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$contractor(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$contractor());
        // Deep copy of construction_start
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$construction_start(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$construction_start());
        // Deep copy of construction_end
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$construction_end(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$construction_end());
        // Deep copy of ordering_party
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$ordering_party(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$ordering_party());
        // Deep copy of photo_seq
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$photo_seq(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$photo_seq());
        // Deep copy of pricing
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$pricing(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$pricing());
        // Deep copy of entry
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$entry(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$entry());
        // Deep copy of create_datetime
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$create_datetime(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$create_datetime());
        // Deep copy of update_datetime
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$update_datetime(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$update_datetime());
        // Deep copy of user_id
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$user_id(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$user_id());
        // Deep copy of authority
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$authority(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$authority());
        // Deep copy of participation
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$participation(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$participation());
        // Deep copy of loginDate
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$loginDate(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$loginDate());
        // Deep copy of create_user_id
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$create_user_id(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$create_user_id());
        // Deep copy of org_id
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$org_id(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$org_id());
        // Deep copy of archive_flg
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$archive_flg(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$archive_flg());
        // Deep copy of end_trial_flg
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$end_trial_flg(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$end_trial_flg());
        // Deep copy of is_share_blocked
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$is_share_blocked(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$is_share_blocked());
        // Deep copy of team_ids
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$team_ids(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$team_ids());
        // Deep copy of tag_ids
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$tag_ids(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$tag_ids());
        // Deep copy of address
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$address(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$address());
        // Deep copy of is_delete_restricted
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$is_delete_restricted(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$is_delete_restricted());
        // Deep copy of blackboard_template_id
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$blackboard_template_id(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$blackboard_template_id());
        // Deep copy of dropbox_folder_id
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$dropbox_folder_id(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$dropbox_folder_id());
        // Deep copy of org_dropbox_folder_id
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$org_dropbox_folder_id(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$org_dropbox_folder_id());
        // Deep copy of org_dropbox_group_id
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$org_dropbox_group_id(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$org_dropbox_group_id());
        // Deep copy of box_folder_id
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$box_folder_id(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$box_folder_id());
        // Deep copy of box_group_id
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$box_group_id(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$box_group_id());
        // Deep copy of org_box_folder_id
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$org_box_folder_id(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$org_box_folder_id());
        // Deep copy of org_box_group_id
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$org_box_group_id(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$org_box_group_id());
        // Deep copy of is_option_bim
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$is_option_bim(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$is_option_bim());
        // Deep copy of photoInfoLabelId
        ((RLMProjectUserRealmProxyInterface) unmanagedObject).realmSet$photoInfoLabelId(((RLMProjectUserRealmProxyInterface) realmObject).realmGet$photoInfoLabelId());
        // Returned whether freshly created or refilled. It is not attached to any Realm, so later
        // writes to it do not reach the table.
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key property of the managed realmObject with newObject's values, nulls
     * included. The key is not copied, because the row was found by it and the proxy setter would
     * refuse it. cache is neither read nor written here, since copyOrUpdate has already recorded
     * the pair.
     */
    static RLMProjectUser update(Realm realm, RLMProjectUser realmObject, RLMProjectUser newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // Add all non-"object reference" fields
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$project_id(((RLMProjectUserRealmProxyInterface) newObject).realmGet$project_id());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$project_name(((RLMProjectUserRealmProxyInterface) newObject).realmGet$project_name());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$company_id(((RLMProjectUserRealmProxyInterface) newObject).realmGet$company_id());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$contractor(((RLMProjectUserRealmProxyInterface) newObject).realmGet$contractor());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$construction_start(((RLMProjectUserRealmProxyInterface) newObject).realmGet$construction_start());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$construction_end(((RLMProjectUserRealmProxyInterface) newObject).realmGet$construction_end());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$ordering_party(((RLMProjectUserRealmProxyInterface) newObject).realmGet$ordering_party());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$photo_seq(((RLMProjectUserRealmProxyInterface) newObject).realmGet$photo_seq());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$pricing(((RLMProjectUserRealmProxyInterface) newObject).realmGet$pricing());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$entry(((RLMProjectUserRealmProxyInterface) newObject).realmGet$entry());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$create_datetime(((RLMProjectUserRealmProxyInterface) newObject).realmGet$create_datetime());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$update_datetime(((RLMProjectUserRealmProxyInterface) newObject).realmGet$update_datetime());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$user_id(((RLMProjectUserRealmProxyInterface) newObject).realmGet$user_id());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$authority(((RLMProjectUserRealmProxyInterface) newObject).realmGet$authority());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$participation(((RLMProjectUserRealmProxyInterface) newObject).realmGet$participation());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$loginDate(((RLMProjectUserRealmProxyInterface) newObject).realmGet$loginDate());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$create_user_id(((RLMProjectUserRealmProxyInterface) newObject).realmGet$create_user_id());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$org_id(((RLMProjectUserRealmProxyInterface) newObject).realmGet$org_id());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$archive_flg(((RLMProjectUserRealmProxyInterface) newObject).realmGet$archive_flg());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$end_trial_flg(((RLMProjectUserRealmProxyInterface) newObject).realmGet$end_trial_flg());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$is_share_blocked(((RLMProjectUserRealmProxyInterface) newObject).realmGet$is_share_blocked());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$team_ids(((RLMProjectUserRealmProxyInterface) newObject).realmGet$team_ids());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$tag_ids(((RLMProjectUserRealmProxyInterface) newObject).realmGet$tag_ids());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$address(((RLMProjectUserRealmProxyInterface) newObject).realmGet$address());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$is_delete_restricted(((RLMProjectUserRealmProxyInterface) newObject).realmGet$is_delete_restricted());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$blackboard_template_id(((RLMProjectUserRealmProxyInterface) newObject).realmGet$blackboard_template_id());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$dropbox_folder_id(((RLMProjectUserRealmProxyInterface) newObject).realmGet$dropbox_folder_id());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$org_dropbox_folder_id(((RLMProjectUserRealmProxyInterface) newObject).realmGet$org_dropbox_folder_id());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$org_dropbox_group_id(((RLMProjectUserRealmProxyInterface) newObject).realmGet$org_dropbox_group_id());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$box_folder_id(((RLMProjectUserRealmProxyInterface) newObject).realmGet$box_folder_id());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$box_group_id(((RLMProjectUserRealmProxyInterface) newObject).realmGet$box_group_id());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$org_box_folder_id(((RLMProjectUserRealmProxyInterface) newObject).realmGet$org_box_folder_id());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$org_box_group_id(((RLMProjectUserRealmProxyInterface) newObject).realmGet$org_box_group_id());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$is_option_bim(((RLMProjectUserRealmProxyInterface) newObject).realmGet$is_option_bim());
        ((RLMProjectUserRealmProxyInterface) realmObject).realmSet$photoInfoLabelId(((RLMProjectUserRealmProxyInterface) newObject).realmGet$photoInfoLabelId());
        // The same managed instance is returned, now holding newObject's values.
        return realmObject;
    }

    /**
     * Renders all 36 properties in schema order as {name:value} pairs inside "RLMProjectUser =
     * proxy[...]", printing the word null for empty values. Each getter runs twice per property,
     * once for the null test and once for the value.
     */
    @Override
    public String toString() {
        // A row that is no longer valid yields this fixed text, and no accessor runs.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RLMProjectUser = proxy[");
        stringBuilder.append("{project_user_id:");
        stringBuilder.append(realmGet$project_user_id() != null ? realmGet$project_user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{project_id:");
        stringBuilder.append(realmGet$project_id() != null ? realmGet$project_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{project_name:");
        stringBuilder.append(realmGet$project_name() != null ? realmGet$project_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company_id:");
        stringBuilder.append(realmGet$company_id() != null ? realmGet$company_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contractor:");
        stringBuilder.append(realmGet$contractor() != null ? realmGet$contractor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{construction_start:");
        stringBuilder.append(realmGet$construction_start() != null ? realmGet$construction_start() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{construction_end:");
        stringBuilder.append(realmGet$construction_end() != null ? realmGet$construction_end() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ordering_party:");
        stringBuilder.append(realmGet$ordering_party() != null ? realmGet$ordering_party() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photo_seq:");
        stringBuilder.append(realmGet$photo_seq() != null ? realmGet$photo_seq() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pricing:");
        stringBuilder.append(realmGet$pricing() != null ? realmGet$pricing() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{entry:");
        stringBuilder.append(realmGet$entry() != null ? realmGet$entry() : "null");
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
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{authority:");
        stringBuilder.append(realmGet$authority() != null ? realmGet$authority() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{participation:");
        stringBuilder.append(realmGet$participation() != null ? realmGet$participation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{loginDate:");
        // Dates print through Date.toString, so this part of the text depends on the default time
        // zone.
        stringBuilder.append(realmGet$loginDate() != null ? realmGet$loginDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{create_user_id:");
        stringBuilder.append(realmGet$create_user_id() != null ? realmGet$create_user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{org_id:");
        stringBuilder.append(realmGet$org_id() != null ? realmGet$org_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{archive_flg:");
        stringBuilder.append(realmGet$archive_flg() != null ? realmGet$archive_flg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end_trial_flg:");
        stringBuilder.append(realmGet$end_trial_flg() != null ? realmGet$end_trial_flg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_share_blocked:");
        stringBuilder.append(realmGet$is_share_blocked() != null ? realmGet$is_share_blocked() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{team_ids:");
        stringBuilder.append(realmGet$team_ids() != null ? realmGet$team_ids() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tag_ids:");
        stringBuilder.append(realmGet$tag_ids() != null ? realmGet$tag_ids() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_delete_restricted:");
        stringBuilder.append(realmGet$is_delete_restricted() != null ? realmGet$is_delete_restricted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blackboard_template_id:");
        stringBuilder.append(realmGet$blackboard_template_id() != null ? realmGet$blackboard_template_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dropbox_folder_id:");
        stringBuilder.append(realmGet$dropbox_folder_id() != null ? realmGet$dropbox_folder_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{org_dropbox_folder_id:");
        stringBuilder.append(realmGet$org_dropbox_folder_id() != null ? realmGet$org_dropbox_folder_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{org_dropbox_group_id:");
        stringBuilder.append(realmGet$org_dropbox_group_id() != null ? realmGet$org_dropbox_group_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{box_folder_id:");
        stringBuilder.append(realmGet$box_folder_id() != null ? realmGet$box_folder_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{box_group_id:");
        stringBuilder.append(realmGet$box_group_id() != null ? realmGet$box_group_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{org_box_folder_id:");
        stringBuilder.append(realmGet$org_box_folder_id() != null ? realmGet$org_box_folder_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{org_box_group_id:");
        stringBuilder.append(realmGet$org_box_group_id() != null ? realmGet$org_box_group_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_option_bim:");
        stringBuilder.append(realmGet$is_option_bim() != null ? realmGet$is_option_bim() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photoInfoLabelId:");
        stringBuilder.append(realmGet$photoInfoLabelId() != null ? realmGet$photoInfoLabelId() : "null");
        stringBuilder.append("}");
        // A comma separates each pair from the next, and none follows the last pair before this
        // closing bracket.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Used by copyOrUpdate and the insert methods here to reach the owning Realm and row of an
     * object that is already a proxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the stored row, not its values: Realm path, table name and row index.
     * Two proxies on the same row hash equally even when created separately.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Worked example: with a null path, a null table name and row index 5, the result is
        // 17·31·31·31 + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR-ing its two halves. Any index below 2^32
        // contributes itself unchanged.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality means the same row: same Realm path, same table name and same index, the same
     * inputs hashCode uses. Values are not compared, so two proxies on different rows with
     * identical data are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is compared instead of using instanceof, so an instance of any other class, a
        // subclass included, never equals this one.
        if (o == null || getClass() != o.getClass()) return false;

        RLMProjectUserRealmProxy aRLMProjectUser = (RLMProjectUserRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRLMProjectUser.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, and a null path never equals a
        // non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRLMProjectUser.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aRLMProjectUser.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * The same string passed to getObjectSchemaInfo and to the schema builder above.
     */
    public static String getSimpleClassName() {
        return "RLMProjectUser";
    }
}
