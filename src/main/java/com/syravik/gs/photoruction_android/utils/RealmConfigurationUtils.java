/*
 * Wraps one Realm database and turns user edits to tasks, checklists, comments, field reports,
 * sheets and plan history into rows of the unsent tables, which sit beside the server-synced
 * tables until upload. Most reads follow one pattern: find the newest unsent row for a task, skip
 * rows marked uploading or deleted as each query requires, and otherwise fall back to the server
 * row. Writers call calcDate first, because the timestamp strings it stores fill created and
 * updated fields and feed generateTempId, which builds the "N"-prefixed ids of new local records.
 * loadAllTaskItem and createUnsentTaskQuery merge both tables into a filtered, sorted task list,
 * while the static helpers parse plan JSON and ruler strings without touching the database. The
 * Realm opened in the constructor stays open until closeRealm runs on the same thread.
 */
package com.syravik.gs.photoruction_android.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMClass;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFloor;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMInspection;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiClass;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiName;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiSub;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiType;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMLargeClass;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMObject;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlace;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanFolder;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMProblem;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMRoom;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMSubCompany;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskFieldReport;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskMember;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMXStreet;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMYStreet;
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectCustomField;
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectCustomFieldValue;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanDrawing;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanLayer;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckList;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckLists;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskFieldReport;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.api.entity.ChartDetailEntity;
import com.syravik.gs.photoruction_android.data.db.realm.migration.Migration;
import com.syravik.gs.photoruction_android.item.TaskItem;
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation;
import com.syravik.gs.photoruction_android.plan_detail_item.baseline.GroupBaseLine;
import com.syravik.gs.photoruction_android.plan_detail_item.baseline.Orientation;
import com.syravik.gs.photoruction_android.ui.main.task.TaskFragment;
import com.syravik.gs.photoruction_android.ui.task.TaskParcel;
import com.syravik.gs.photoruction_android.ui.task_field_report.TaskFieldReportItem;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONObject;

import rx.Observable;

/**
 * Each object owns one open Realm plus two timestamp strings shared by every writer. A Realm
 * instance belongs to the thread that opened it, so one object serves one thread.
 */
@Deprecated
public class RealmConfigurationUtils {
    private final Context context;
    /**
     * Opened in the constructor; getInstance returns this same object, so realm and getInstance()
     * are interchangeable throughout.
     */
    private final Realm realm;
    /**
     * Set by both constructors; the public getConfiguration only builds a new one while this is
     * still null.
     */
    private RealmConfiguration config;
    /**
     * Compact 17-digit time string from the last calcDate call; it is the suffix of every
     * temporary id, so ids made between two calcDate calls are equal.
     */
    private String updateAt1;
    /**
     * Same instant as updateAt1 in yyyy-MM-dd HH:mm:ss form, used for created_at and updated_at of
     * rows written after calcDate.
     */
    private String updateAt2;

    /**
     * Realm.init must run before any configuration is built or instance opened; config is still
     * null here, so getConfiguration builds the project-user configuration.
     */
    public RealmConfigurationUtils(Context applicationContext) {
        this.context = applicationContext;
        Realm.init(applicationContext);
        this.config = getConfiguration();
        realm = Realm.getInstance(this.config);
    }

    /**
     * Opens a file named realmName, a hyphen, then realmPass; for example "a" and "b" give the
     * name "a-b". The second value only forms the file name, and no encryption key is set.
     */
    public RealmConfigurationUtils(Context applicationContext, String realmName, String realmPass) {
        this.context = applicationContext;
        Realm.init(applicationContext);
        this.config = getConfiguration(realmName, realmPass);
        realm = Realm.getInstance(this.config);
    }

    /**
     * Returns the constructor's instance without opening another, so closing it through here has
     * the same effect as closeRealm.
     */
    public Realm getInstance() {
        return realm;
    }

    /**
     * Builds the configuration once per object; the file name comes from the account's project
     * user name, and schema version 33 with Migration lets an older file be upgraded when opened.
     * UI-thread writes are allowed because every write here runs executeTransaction synchronously
     * on the calling thread.
     */
    public RealmConfiguration getConfiguration() {
        if (config == null) {
            AccountManager accountManager = new AccountManager(context);
            config = new RealmConfiguration.Builder()
                    .name(accountManager.getProjectUserName())
                    .schemaVersion(33L)
                    .migration(new Migration())
                    .allowWritesOnUiThread(true)
                    .build();
        }
        return config;
    }

    /**
     * Replaces config unconditionally with the same schema version, migration and UI-thread
     * setting as getConfiguration; only the file name differs.
     */
    private RealmConfiguration getConfiguration(final String realmName, final String realmPass) {
        config = new RealmConfiguration.Builder()
                .name(realmName + "-" + realmPass)
                .schemaVersion(33L)
                .migration(new Migration())
                .allowWritesOnUiThread(true)
                .build();
        return config;
    }

    /**
     * Takes one instant and renders it twice: updateAt1 as 17 digits ending in milliseconds, and
     * updateAt2 by cutting the first 14 of those digits into groups of 4, 2, 2, 2, 2 and 2 joined
     * with '-', ' ' and ':', which drops the milliseconds.
     */
    private void calcDate() {
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.JAPAN);
        // The zone is set on the formatter, so the instant is rendered as Japan local time
        // whatever zone the device uses.
        sdf.setTimeZone(TimeZone.getTimeZone("Japan"));
        updateAt1 = sdf.format(now);
        updateAt2 =
                updateAt1.substring(0, 4) + "-" +
                        updateAt1.substring(4, 6) + "-" +
                        updateAt1.substring(6, 8) + " " +
                        updateAt1.substring(8, 10) + ":" +
                        updateAt1.substring(10, 12) + ":" +
                        updateAt1.substring(12, 14);
    }

    /**
     * Values come from the last calcDate call and are null before any method that calls it has
     * run.
     */
    public String getUpdateAt1() {
        return updateAt1;
    }

    public String getUpdateAt2() {
        return updateAt2;
    }

    /**
     * Returns the first row whose named field equals value, or null when none matches; key must
     * name a field of the model or Realm throws. The other single-row getters below follow this
     * same pattern for their own model classes.
     */
    public RLMPhoto getRLMPhoto(String key, String value) {
        return getInstance().where(RLMPhoto.class)
                .equalTo(key, value)
                .findFirst();
    }

    /**
     * Integer overload so numeric fields can be matched; Realm rejects comparing a numeric field
     * with a String.
     */
    public RLMPhoto getRLMPhoto(String key, Integer value) {
        return getInstance().where(RLMPhoto.class)
                .equalTo(key, value)
                .findFirst();
    }

    /**
     * Looks up one unsent photo row; changeUploading uses the same key and value form to flag one.
     */
    public RLMUnsent getRLMUnsent(String key, String value) {
        return getInstance().where(RLMUnsent.class)
                .equalTo(key, value)
                .findFirst();
    }

    public RLMUnsentTask getRLMUnsentTask(String key, String value) {
        return getInstance().where(RLMUnsentTask.class)
                .equalTo(key, value)
                .findFirst();
    }

    public RLMUnsentTaskComment getRLMUnsentTaskComment(String key, String value) {
        return getInstance().where(RLMUnsentTaskComment.class)
                .equalTo(key, value)
                .findFirst();
    }

    public RLMUnsentPlanLayer getRLMUnsentPlanLayer(String key, String value) {
        return getInstance().where(RLMUnsentPlanLayer.class)
                .equalTo(key, value)
                .findFirst();
    }

    public RLMKoujiType getRLMKoujiType(String key, String value) {
        return getInstance().where(RLMKoujiType.class)
                .equalTo(key, value)
                .findFirst();
    }

    public RLMKoujiClass getRLMKoujiClass(String key, String value) {
        return getInstance().where(RLMKoujiClass.class)
                .equalTo(key, value)
                .findFirst();
    }

    public RLMKoujiSub getRLMKoujiSub(String key, String value) {
        return getInstance().where(RLMKoujiSub.class)
                .equalTo(key, value)
                .findFirst();
    }

    public RLMRoom getRLMRoom(String key, String value) {
        return getInstance().where(RLMRoom.class)
                .equalTo(key, value)
                .findFirst();
    }

    public RLMSubCompany getRLMSubCompany(String key, String value) {
        return getInstance().where(RLMSubCompany.class)
                .equalTo(key, value)
                .findFirst();
    }

    public RLMObject getRLMObject(String key, String value) {
        return getInstance().where(RLMObject.class)
                .equalTo(key, value)
                .findFirst();
    }

    public RLMProblem getRLMProblem(String key, String value) {
        return getInstance().where(RLMProblem.class)
                .equalTo(key, value)
                .findFirst();
    }

    public RLMFloor getRLMFloor(String key, String value) {
        return getInstance().where(RLMFloor.class)
                .equalTo(key, value)
                .findFirst();
    }

    /**
     * Single plan by field; getPlanRulerBaseString and getPlanListGroupBaseLine call this with the
     * "id" field.
     */
    public RLMPlan getRLMPlan(String key, String value) {
        return getInstance().where(RLMPlan.class)
                .equalTo(key, value)
                .findFirst();
    }

    /**
     * Unlike getRLMPlan, returns every match as live RealmResults, which is empty rather than null
     * when nothing matches.
     */
    public RealmResults<RLMPlan> getRLMPlans(String key, String value) {
        return getInstance().where(RLMPlan.class)
                .equalTo(key, value)
                .findAll();
    }

    public RLMXStreet getRLMXStreet(String key, String value) {
        return getInstance().where(RLMXStreet.class)
                .equalTo(key, value)
                .findFirst();
    }

    public RLMYStreet getRLMYStreet(String key, String value) {
        return getInstance().where(RLMYStreet.class)
                .equalTo(key, value)
                .findFirst();
    }

    public RLMKoujiName getRLMKoujiName(String key, String value) {
        return getInstance().where(RLMKoujiName.class)
                .equalTo(key, value)
                .findFirst();
    }

    public RLMPlace getRLMPlace(String key, String value) {
        return getInstance().where(RLMPlace.class)
                .equalTo(key, value)
                .findFirst();
    }

    public RLMLargeClass getRLMLargeClass(String key, String value) {
        return getInstance().where(RLMLargeClass.class)
                .equalTo(key, value)
                .findFirst();
    }

    public RLMClass getRLMClass(String key, String value) {
        return getInstance().where(RLMClass.class)
                .equalTo(key, value)
                .findFirst();
    }

    public RLMTask getRLMTask(String key, String value) {
        return getInstance().where(RLMTask.class)
                .equalTo(key, value)
                .findFirst();
    }


    public RLMTaskComment getRLMTaskComment(String key, String value) {
        return getInstance().where(RLMTaskComment.class)
                .equalTo(key, value)
                .findFirst();
    }


    public RLMPlanLayers getRLMPlanLayers(String key, String value) {
        return getInstance().where(RLMPlanLayers.class)
                .equalTo(key, value)
                .findFirst();
    }


    public RLMPlanBrowsingHistory getRLMPlanBrowsingHistory(String key, String value) {
        return getInstance().where(RLMPlanBrowsingHistory.class)
                .equalTo(key, value)
                .findFirst();
    }

    /**
     * Results are live, so they reflect later writes made on this thread while the caller holds
     * them.
     */
    public RealmResults<RLMTask> getRLMTasks(String key, String value) {
        return getInstance().where(RLMTask.class)
                .equalTo(key, value)
                .findAll();
    }

    /**
     * int overload for numeric task fields, matching the String version otherwise.
     */
    public RealmResults<RLMTask> getRLMTasks(String key, int value) {
        return getInstance().where(RLMTask.class)
                .equalTo(key, value)
                .findAll();
    }

    /**
     * Inverse match: every task whose field differs from value.
     */
    public RealmResults<RLMTask> getRLMTasksNot(String key, int value) {
        return getInstance().where(RLMTask.class)
                .notEqualTo(key, value)
                .findAll();
    }

    /**
     * Keeps only comments whose task_checklist_id is null, so checklist comments stay out of the
     * task-level list.
     */
    public RealmResults<RLMTaskComment> getRLMTaskComments(String key, String value) {
        return getInstance().where(RLMTaskComment.class)
                .equalTo(key, value)
                .isNull("task_checklist_id")
                .findAll();
    }

    public RealmResults<RLMTaskFieldReport> getRLMTaskFieldReports(String key, String value) {
        return getInstance().where(RLMTaskFieldReport.class)
                .equalTo(key, value)
                .findAll();
    }

    public RealmResults<RLMTaskCheckList> getRLMTaskCheckLists(String key, String value) {
        return getInstance().where(RLMTaskCheckList.class)
                .equalTo(key, value)
                .findAll();
    }

    /**
     * All checklist snapshots for a match; getCurrentChecklists and the checklist writers pick the
     * newest of these by created_at.
     */
    public RealmResults<RLMUnsentTaskCheckLists> getRLMUnsentTaskCheckLists(String key, String value) {
        return getInstance().where(RLMUnsentTaskCheckLists.class)
                .equalTo(key, value)
                .findAll();
    }

    public RLMTaskCategory getRLMTaskCategory(String key, String value) {
        return getInstance().where(RLMTaskCategory.class)
                .equalTo(key, value)
                .findFirst();
    }

    /**
     * All categories, unsorted; addTaskProcess sorts its own query when it needs the newest one.
     */
    public RealmResults<RLMTaskCategory> getRLMTaskCategoryAll() {
        return getInstance().where(RLMTaskCategory.class)
                .findAll();
    }

    public RealmResults<RLMPlanFolder> getRLMPlanFolderAll() {
        return getInstance().where(RLMPlanFolder.class)
                .findAll();
    }

    /**
     * Direct children of one folder, matched on parent_id.
     */
    public RealmResults<RLMPlanFolder> getRLMPlanFolderParentId(String parentId) {
        return getInstance().where(RLMPlanFolder.class)
                .equalTo("parent_id", parentId)
                .findAll();
    }

    public RLMPlanFolder getRLMPlanFolderId(String id) {
        return getInstance().where(RLMPlanFolder.class)
                .equalTo("id", id)
                .findFirst();
    }

    /**
     * Every inspection row, with no filter.
     */
    public RealmResults<RLMInspection> getRLMInspection() {
        return getInstance().where(RLMInspection.class)
                .findAll();
    }

    public RealmResults<RLMTask> getRLMTaskAll() {
        return getInstance().where(RLMTask.class)
                .findAll();
    }

    public RealmResults<RLMTaskMember> getRLMTaskMemberAll() {
        return getInstance().where(RLMTaskMember.class)
                .findAll();
    }

    /**
     * Unfiltered unsent rows, returned whether or not they are marked uploading.
     */
    public RealmResults<RLMUnsent> getRLMUnsents() {
        return getInstance().where(RLMUnsent.class)
                .findAll();
    }

    public RealmResults<RLMUnsentTask> getRLMUnsentTasks() {
        return getInstance().where(RLMUnsentTask.class)
                .findAll();
    }


    public RealmResults<RLMUnsentTaskComment> getRLMUnsentTaskComments() {
        return getInstance().where(RLMUnsentTaskComment.class)
                .findAll();
    }

    public RealmResults<RLMUnsentPlanLayer> getRLMUnsentPlanLayers() {
        return getInstance().where(RLMUnsentPlanLayer.class)
                .findAll();
    }

    public RealmResults<RLMUnsentTaskFieldReport> getRlmUnsentTaskFieldReports() {
        return getInstance().where(RLMUnsentTaskFieldReport.class)
                .findAll();
    }

    /**
     * Queues a new task built from an existing RLMTask as an add row under a fresh temp id, then
     * copies the source task's field reports to that id. It returns the temp id so callers can
     * refer to the task before upload. calcDate runs first because the title fallback and
     * generateTempId both read its timestamps.
     */
    private String addTaskPlan(RLMTask task) {
        AccountManager accountManager = new AccountManager(context);
        calcDate();

        RLMUnsentTask rlmTask = new RLMUnsentTask();
        // Taken right after calcDate; copyTaskFieldReports later waits for the clock to move on,
        // so no report id can equal this one.
        String tempId = generateTempId();

        // task_type is 1 when a plan id is set, else 3 when both chart ids are set, else -1; these
        // are the values loadAllTaskItem's switch assigns to the PLAN page, the PROCESS page and
        // every other page.
        if (task.getPlan_id() != null && !task.getPlan_id().isEmpty()) {
            rlmTask.setTask_type(1);
        } else if (!TextUtils.isEmpty(task.getChartContentId()) && !TextUtils.isEmpty(task.getChartId())) {
            rlmTask.setTask_type(3);
        } else {
            rlmTask.setTask_type(-1);
        }

        if (!TextUtils.isEmpty(task.getTitle())) {
            rlmTask.setTitle(task.getTitle());
        } else {
            // With no title, one is built from updateAt1; the month is lowered by one because
            // Calendar months count from zero, and seconds keep whatever value
            // Calendar.getInstance gave.
            int year = Integer.parseInt(updateAt1.substring(0, 4));
            int month = Integer.parseInt(updateAt1.substring(4, 6)) - 1;
            int date = Integer.parseInt(updateAt1.substring(6, 8));
            int hour = Integer.parseInt(updateAt1.substring(8, 10));
            int minute = Integer.parseInt(updateAt1.substring(10, 12));

            // Calendar.getInstance and the SimpleDateFormat both use the default zone, so the
            // digits taken from updateAt1 come out unchanged whatever zone the device uses.
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, date, hour, minute);
            // The date pattern and the text around it both come from string resources, so the
            // title's shape is set there rather than in this code.
            String dateTimeString = new SimpleDateFormat(context.getResources().getString(R.string.sdf_ymd_hm), Locale.JAPAN).format(calendar.getTime());
            String titleString = context.getResources().getString(R.string.date_task_format, dateTimeString);
            rlmTask.setTitle(titleString);
        }

        //Unsent table
        rlmTask.setId(UUID.randomUUID().toString());
        rlmTask.setUser_id(String.valueOf(accountManager.getUserId()));
        rlmTask.setCreated_at(updateAt2);
        rlmTask.setUpdated_at(updateAt2);
        rlmTask.setOperation(0);
        rlmTask.setUploading(false);
        // task_id carries the temp id, separate from the random row id; every later unsent row for
        // this task is matched through task_id, never through id.
        rlmTask.setTask_id(tempId);
        rlmTask.setPlan_id(task.getPlan_id());
        rlmTask.setLayer_id(task.getLayer_id());
        rlmTask.setStatus(-1);
        rlmTask.setType("1");
        // Properties carry the category's colour, or the fixed fallback when category_id matches
        // no category.
        rlmTask.setProperties(getTaskCategory(task.getCategory_id()));
        // Geometry is the two floats joined by a comma, for example 1.5 and 2.0 give "1.5,2.0".
        rlmTask.setGeometry(String.valueOf(task.getX_point()).concat(",").concat(String.valueOf(task.getY_point())));
        rlmTask.setX_point(task.getX_point());
        rlmTask.setY_point(task.getY_point());
        rlmTask.setEnd_at(task.getEnd_at());
        rlmTask.setMembers(task.getMembers());
        rlmTask.setCategory_id(task.getCategory_id());
        // Each reference id is kept only when it resolves to a local name; an empty or unknown id
        // leaves both the id and the name as empty strings.
        String subCompanyName = getSubCompanyName(task.getSubCompanyId());
        rlmTask.setSubCompanyId(TextUtils.isEmpty(subCompanyName) ? "" : task.getSubCompanyId());
        rlmTask.setSubCompanyName(subCompanyName);
        String roomName = getRoomName(task.getRoomId());
        rlmTask.setRoomId(TextUtils.isEmpty(roomName) ? "" : task.getRoomId());
        rlmTask.setRoomName(roomName);
        String objectName = getObjectName(task.getObjectId());
        rlmTask.setObjectId(TextUtils.isEmpty(objectName) ? "" : task.getObjectId());
        rlmTask.setObjectName(objectName);
        String problemName = getProblemName(task.getProblemId());
        rlmTask.setProblemId(TextUtils.isEmpty(problemName) ? "" : task.getProblemId());
        rlmTask.setProblemName(problemName);
        rlmTask.setQuantity(task.getQuantity());
        rlmTask.setNote(task.getNote());
        rlmTask.setBlackboard_id(task.getBlackboard_id());
        rlmTask.setChartContentId(task.getChartContentId());
        rlmTask.setChartId(task.getChartId());
        rlmTask.setParent_id(task.getParent_id());
        // The task row is committed in its own transaction, ahead of the separate transactions
        // that copy field reports.
        getInstance().executeTransaction(r -> {
            r.copyToRealmOrUpdate(rlmTask);
        });
        // Copies from the source task's id, not the temp id, so the new unsent task starts with
        // the same report links as its source.
        copyTaskFieldReports(task.getId(), tempId);
        Utils.showLog("#addTaskPlan insert success");
        return tempId;
    }

    /**
     * Builds "fc=" + colour + ",o=0.8" from the category with this id, and returns the fixed
     * fallback string when no category matches.
     */
    private String getTaskCategory(String category_id) {
        RLMTaskCategory rtc = getInstance().where(RLMTaskCategory.class)
                .equalTo("id", category_id)
                .findFirst();
        if (rtc != null) {
            return "fc=" + rtc.getColor() + ",o=0.8";
        }
        return "fc=#F26161,o=0.8";

    }

    /**
     * Field-by-field variant behind the public add methods: same task_type choice, title fallback
     * and temp id as the RLMTask version, but reference ids, names, note and blackboard are blank,
     * quantity is "-1", and no field reports are copied.
     */
    @Deprecated
    private String addTaskPlan(String plan_id, String layer_id, float x_point, float y_point, String title, String category_id, String members, String end_at, String chartContentId, String chartId, String parent_id) {
        AccountManager accountManager = new AccountManager(context);

        calcDate();
        RLMTaskCategory category = null;
        // Looked up before the transaction; a null category only changes the colour in properties
        // below.
        category = getInstance().where(RLMTaskCategory.class)
                .equalTo("id", category_id)
                .findFirst();
        RLMUnsentTask rlmTask = new RLMUnsentTask();
        String tempId = generateTempId();
        if (plan_id != null && !plan_id.isEmpty()) {
            rlmTask.setTask_type(1);
        } else if (!TextUtils.isEmpty(chartContentId) && !TextUtils.isEmpty(chartId)) {
            rlmTask.setTask_type(3);
        } else {
            rlmTask.setTask_type(-1);
        }

        // A null or empty title triggers the same date-based title as the other overload.
        if (title != null && !title.isEmpty()) {
            rlmTask.setTitle(title);
        } else {
            int year = Integer.parseInt(updateAt1.substring(0, 4));
            int month = Integer.parseInt(updateAt1.substring(4, 6)) - 1;
            int date = Integer.parseInt(updateAt1.substring(6, 8));
            int hour = Integer.parseInt(updateAt1.substring(8, 10));
            int minute = Integer.parseInt(updateAt1.substring(10, 12));

            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, date, hour, minute);
            String dateTimeString = new SimpleDateFormat(context.getResources().getString(R.string.sdf_ymd_hm), Locale.JAPAN).format(calendar.getTime());
            String titleString = context.getResources().getString(R.string.date_task_format, dateTimeString);

            rlmTask.setTitle(titleString);
        }

        //Unsent table
        rlmTask.setId(UUID.randomUUID().toString());
        rlmTask.setUser_id(String.valueOf(accountManager.getUserId()));
        rlmTask.setCreated_at(updateAt2);
        rlmTask.setUpdated_at(updateAt2);
        rlmTask.setOperation(0);
        rlmTask.setUploading(false);
        rlmTask.setTask_id(tempId);
        rlmTask.setPlan_id(plan_id);
        rlmTask.setLayer_id(layer_id);
        rlmTask.setStatus(-1);
        rlmTask.setType("1");
        if (category != null) {
            rlmTask.setProperties("fc=" + category.getColor() + ",o=0.8");
        } else {
            rlmTask.setProperties("fc=#F26161,o=0.8");
        }
        rlmTask.setGeometry(String.valueOf(x_point).concat(",").concat(String.valueOf(y_point)));
        rlmTask.setX_point(x_point);
        rlmTask.setY_point(y_point);
        rlmTask.setEnd_at(end_at);
        rlmTask.setMembers(members);
        rlmTask.setCategory_id(category_id);
        rlmTask.setSubCompanyId("");
        rlmTask.setSubCompanyName("");
        rlmTask.setRoomId("");
        rlmTask.setRoomName("");
        rlmTask.setObjectId("");
        rlmTask.setObjectName("");
        rlmTask.setProblemId("");
        rlmTask.setProblemName("");
        rlmTask.setQuantity("-1");
        rlmTask.setNote("");
        rlmTask.setBlackboard_id("");
        rlmTask.setChartContentId(chartContentId);
        rlmTask.setChartId(chartId);
        rlmTask.setParent_id(parent_id);
        getInstance().executeTransaction(r -> {
            r.copyToRealmOrUpdate(rlmTask);
        });
        Utils.showLog("#addTaskPlan insert success");
        return tempId;
    }

    /**
     * Creates a chart-linked task using the category with the latest created_at and blank plan,
     * layer, title, members and due date; with an empty plan id and both chart ids non-empty,
     * task_type becomes 3 and the empty title yields the date-based title.
     */
    public String addTaskProcess(String chartContentId, String chartId) {
        RLMTaskCategory category = getInstance().where(RLMTaskCategory.class)
                .findAll()
                .sort("created_at", Sort.DESCENDING)
                .first();
        return addTaskPlan("", "", -1, -1, "", category != null ? category.getId() : "", "", "", chartContentId, chartId, null);
    }

    /**
     * Same as above, but position, title, category, members and due date come from the caller;
     * plan and layer stay empty.
     */
    public String addTaskProcess(String chartContentId, String chartId, float x_point, float y_point, String title, String category_id, String members, String end_at) {
        return addTaskPlan("", "", x_point, y_point, title, category_id, members, end_at, chartContentId, chartId, null);
    }

    /**
     * Plan pin task: both chart ids are empty, so task_type is 1 when plan_id is non-empty and -1
     * otherwise.
     */
    public String addTaskPlan(String plan_id, String layer_id, float x_point, float y_point, String title, String category_id, String members, String end_at) {
        return addTaskPlan(plan_id, layer_id, x_point, y_point, title, category_id, members, end_at, "", "", null);
    }

    /**
     * Task with no plan or chart, so task_type -1, linked to parentId; loadAllTaskItem only lists
     * rows whose parent_id is null, so such a subtask is not listed at its top level.
     */
    public String addTaskNormal(float x_point, float y_point, String title, String category_id, String members, String end_at, String parentId) {
        return addTaskPlan("", "", x_point, y_point, title, category_id, members, end_at, "", "", parentId);
    }

    /**
     * Creates a subtask under the parcel's task, reusing its plan, layer and position; the
     * returned temp id is not passed back.
     */
    public void addTaskNormal(TaskParcel task, String title, String category_id, String members, String end_at) {
        addTaskPlan(task.getPlanId(), task.getLayerId(), task.getXPoint(), task.getYPoint(), title, category_id, members, end_at, "", "", task.getId());
    }

    /**
     * Copies an inspection task through the RLMTask overload, field reports included.
     */
    public String addInspection(RLMTask task) {
        return addTaskPlan(task);
    }

    /**
     * Task-level comment: delegates with a null checklist link.
     */
    public RLMUnsentTaskComment addTaskComment(String task_id, String comment, String userName, String photoId) {
        return addTaskComment(task_id, comment, userName, photoId, null);
    }

    /**
     * Creates the comment inside the transaction with the temp id as primary key, then queries it
     * again so the caller gets the managed row. That id must not exist yet, because createObject
     * with an existing primary key throws.
     */
    public RLMUnsentTaskComment addTaskComment(String task_id, String comment, String userName, String photoId, String taskId) {
        AccountManager accountManager = new AccountManager(context);
        calcDate();
        String tempId = generateTempId();
        getInstance().executeTransaction(r -> {
            RLMUnsentTaskComment rlmCommentsInstance = r.createObject(RLMUnsentTaskComment.class, tempId);
            rlmCommentsInstance.setUser_id(String.valueOf(accountManager.getUserId()));
            rlmCommentsInstance.setCreated_at(updateAt2);
            rlmCommentsInstance.setUpdated_at(updateAt2);
            rlmCommentsInstance.setOperation(UnsentPlanOperation.ADD.getValue());
            rlmCommentsInstance.setUploading(false);
            rlmCommentsInstance.setPlan_id("");
            rlmCommentsInstance.setTask_id(task_id);
            // A null photo id is stored as an empty string.
            rlmCommentsInstance.setPhoto_id(photoId == null ? "" : photoId);
            rlmCommentsInstance.setComment(comment);
            rlmCommentsInstance.setUser_name(userName);
            // The last parameter, taskId, is stored as task_checklist_id and is left unset when
            // null.
            if (taskId != null)
                rlmCommentsInstance.setTask_checklist_id(taskId);
        });
        return getInstance().where(RLMUnsentTaskComment.class)
                .equalTo("id", tempId)
                .findFirst();
    }

    /**
     * Same as the five-argument addTaskComment with a checklist id, but it also stamps createdDate
     * with a Date object beside the string timestamps.
     */
    public RLMUnsentTaskComment addTaskChecklistComment(String task_id, String task_checklist_id, String comment, String userName, String photoId) {
        AccountManager accountManager = new AccountManager(context);
        calcDate();
        String tempId = generateTempId();
        getInstance().executeTransaction(r -> {
            RLMUnsentTaskComment rlmCommentsInstance = r.createObject(RLMUnsentTaskComment.class, tempId);
            rlmCommentsInstance.setUser_id(String.valueOf(accountManager.getUserId()));
            rlmCommentsInstance.setCreated_at(updateAt2);
            rlmCommentsInstance.setUpdated_at(updateAt2);
            rlmCommentsInstance.setCreatedDate(new Date());
            rlmCommentsInstance.setOperation(UnsentPlanOperation.ADD.getValue());
            rlmCommentsInstance.setUploading(false);
            rlmCommentsInstance.setPlan_id("");
            rlmCommentsInstance.setTask_id(task_id);
            rlmCommentsInstance.setTask_checklist_id(task_checklist_id);
            rlmCommentsInstance.setPhoto_id(photoId == null ? "" : photoId);
            rlmCommentsInstance.setComment(comment);
            rlmCommentsInstance.setUser_name(userName);
        });
        return getInstance().where(RLMUnsentTaskComment.class)
                .equalTo("id", tempId)
                .findFirst();
    }

    /**
     * Reads the source task's server-side reports, detaches them with copyFromRealm so the loop
     * walks a plain list the writes cannot change, then writes one unsent row with operation 0 per
     * report, pointing at newTaskId. Each report gets its own transaction, and an empty source
     * list writes nothing.
     */
    public void copyTaskFieldReports(String copyTaskId, String newTaskId) {
        RealmResults<RLMTaskFieldReport> results = getRLMTaskFieldReports("task_id", copyTaskId);
        List<RLMTaskFieldReport> list = getInstance().copyFromRealm(results);
        for (RLMTaskFieldReport rlm : list) {
            // calcDate runs before each insert, repeating until the timestamp moves on, so every
            // report gets a new timestamp-based id.
            String previousAt = updateAt1;
            do {
                calcDate();
            } while (TextUtils.equals(updateAt1, previousAt));
            getInstance().executeTransaction(r -> {
                RLMUnsentTaskFieldReport report = r.createObject(RLMUnsentTaskFieldReport.class, generateTempId());
                report.setTask_id(newTaskId);
                report.setField_report_id(rlm.getField_report_id());
                report.setOperation(0);
                report.setCreated_at(updateAt2);
                report.setUpdated_at(updateAt2);
            });
        }
    }

    /**
     * Builds a task's effective checklist as unmanaged copies. With an unsent snapshot, the newest
     * one by created_at supplies its items in stored order, then server items that are neither in
     * it nor named in delete_ids are appended. Without a snapshot, server items are copied in
     * ascending sort order with their own sort values.
     */
    public RealmList<RLMUnsentTaskCheckList> getCurrentChecklists(Realm realm, String task_id) {
        RealmList<RLMUnsentTaskCheckList> retList = new RealmList<>();
        // Newest snapshot regardless of its uploading flag, while the writers below only modify
        // non-uploading snapshots.
        RLMUnsentTaskCheckLists rlmUnsentTaskCheckLists = realm.where(RLMUnsentTaskCheckLists.class)
                .equalTo("task_id", task_id)
                .findAll()
                .sort("created_at")
                .last(null);
        RealmResults<RLMTaskCheckList> resultTaskCheckList = realm.where(RLMTaskCheckList.class)
                .equalTo("task_id", task_id)
                .findAll()
                .sort("sort", Sort.ASCENDING);
        if (rlmUnsentTaskCheckLists != null) {
            // A snapshot with a null list adds no items but still selects this branch, so its
            // delete_ids are still applied to the server items.
            for (RLMUnsentTaskCheckList item : (rlmUnsentTaskCheckLists.getChecklists() != null ? rlmUnsentTaskCheckLists.getChecklists() : new RealmList<RLMUnsentTaskCheckList>())) {
                RLMUnsentTaskCheckList utc = new RLMUnsentTaskCheckList();
                utc.setId(item.getId());
                utc.setUser_id(item.getUser_id());
                utc.setStatus(item.getStatus());
                utc.setTitle(item.getTitle());
                utc.setSort(item.getSort());
                utc.setInternalReferenceValue(item.getInternalReferenceValue());
                utc.setInternalInputValue(item.getInternalInputValue());
                utc.setCheckSign(item.getCheckSign());
                utc.setChecked_at(item.getChecked_at());
                utc.setCreated_at(item.getCreated_at());
                utc.setUpdated_at(item.getUpdated_at());
                retList.add(utc);
            }
            // delete_ids is a comma-separated id string; null is read as an empty string.
            String deleteIds = rlmUnsentTaskCheckLists.getDelete_ids() != null ? rlmUnsentTaskCheckLists.getDelete_ids() : "";
            List<String> listDelete = Arrays.asList(deleteIds.split(","));
            for (RLMTaskCheckList rtc : resultTaskCheckList) {
                // Searches retList by id; the list grows as items are appended, so a server id
                // that appears twice is added only once.
                List<RLMUnsentTaskCheckList> filterItem = Observable
                        .from(retList)
                        .filter(f -> f.getId().equals(rtc.getId()))
                        .toList()
                        .toBlocking()
                        .single();
                if (filterItem.size() <= 0 && !listDelete.contains(rtc.getId())) {
                    RLMUnsentTaskCheckList utc = new RLMUnsentTaskCheckList();
                    utc.setId(rtc.getId());
                    utc.setUser_id(rtc.getUser_id());
                    utc.setStatus(rtc.getStatus());
                    utc.setTitle(rtc.getTitle());
                    // Appended items take the next positions after those already in the list; with
                    // 3 items in retList the next gets sort 4 and the one after gets 5.
                    utc.setSort(retList.size() + 1);
                    utc.setInternalReferenceValue(rtc.getInternalReferenceValue());
                    utc.setInternalInputValue(rtc.getInternalInputValue());
                    utc.setCheckSign(rtc.getCheckSign());
                    utc.setChecked_at(rtc.getChecked_at());
                    utc.setCreated_at(rtc.getCreated_at());
                    utc.setUpdated_at(rtc.getUpdated_at());
                    retList.add(utc);
                }
            }
        } else {
            for (RLMTaskCheckList rtc : resultTaskCheckList) {
                RLMUnsentTaskCheckList utc = new RLMUnsentTaskCheckList();
                utc.setId(rtc.getId());
                utc.setUser_id(rtc.getUser_id());
                utc.setStatus(rtc.getStatus());
                utc.setTitle(rtc.getTitle());
                utc.setSort(rtc.getSort());
                utc.setInternalReferenceValue(rtc.getInternalReferenceValue());
                utc.setInternalInputValue(rtc.getInternalInputValue());
                utc.setCheckSign(rtc.getCheckSign());
                utc.setChecked_at(rtc.getChecked_at());
                utc.setCreated_at(rtc.getCreated_at());
                utc.setUpdated_at(rtc.getUpdated_at());
                retList.add(utc);
            }
        }
        return retList;
    }

    /**
     * Adds a checklist item with a temp id, status 1 and the current time as checked, created and
     * updated. It goes onto the newest non-uploading snapshot of the task; when none exists, a new
     * snapshot is created holding the merged list plus the item.
     */
    public void addTaskChecklist(String task_id, String title, String internalReferenceValue, int checkSign, int sort, String plan_id) {
        AccountManager accountManager = new AccountManager(context);
        calcDate();
        String tempId = generateTempId();
        String current_datetime = updateAt2;
        String user_id = String.valueOf(accountManager.getUserId());
        getInstance().executeTransaction(r -> {
            RLMUnsentTaskCheckList checklist = r.createObject(RLMUnsentTaskCheckList.class);
            checklist.setId(tempId);
            checklist.setUser_id(user_id);
            checklist.setStatus(1);
            checklist.setTitle(title);
            checklist.setSort(sort);
            checklist.setInternalReferenceValue(internalReferenceValue);
            checklist.setInternalInputValue("");
            checklist.setCheckSign(checkSign);
            checklist.setChecked_at(current_datetime);
            checklist.setCreated_at(current_datetime);
            checklist.setUpdated_at(current_datetime);

            // Queried through getInstance, which is the same Realm as r, so the snapshot found
            // here is managed inside this transaction.
            RLMUnsentTaskCheckLists unsentCheckList = getInstance().where(RLMUnsentTaskCheckLists.class)
                    .equalTo("task_id", task_id)
                    .equalTo("uploading", false)
                    .findAll()
                    .sort("created_at")
                    .last(null);
            if (unsentCheckList != null) {
                // A snapshot may hold a null list, so one is assigned before appending.
                if (unsentCheckList.getChecklists() == null) {
                    unsentCheckList.setChecklists(new RealmList<RLMUnsentTaskCheckList>());
                }
                unsentCheckList.getChecklists().add(checklist);
            } else {
                // A new snapshot starts with the full merged list from getCurrentChecklists plus
                // the new item, so each snapshot carries the whole checklist, not a delta.
                // The merged list is read before the new snapshot exists, so it is not the one
                // picked as newest. Passing r keeps this read inside the running transaction.
                RealmList<RLMUnsentTaskCheckList> insertItem = getCurrentChecklists(r, task_id);
                RLMUnsentTaskCheckLists rlmUnsentTaskCheckLists = r.createObject(RLMUnsentTaskCheckLists.class);
                rlmUnsentTaskCheckLists.setPlan_id(plan_id);
                rlmUnsentTaskCheckLists.setTask_id(task_id);
                rlmUnsentTaskCheckLists.setUser_id(user_id);
                rlmUnsentTaskCheckLists.setCreated_at(updateAt2);
                rlmUnsentTaskCheckLists.setUpdated_at(updateAt2);
                rlmUnsentTaskCheckLists.setUploading(false);

                insertItem.add(checklist);
                rlmUnsentTaskCheckLists.getChecklists().addAll(insertItem);
            }
        });
    }

    /**
     * Rewrites a task's checklist with one item's status changed. The merged list is built as
     * unmanaged copies, the first item whose id matches gets the new status and update time, and
     * the whole list then replaces the items of the newest non-uploading snapshot or fills a new
     * one. An unknown checklist_id changes no status, but the list is still written.
     */
    public void changeStatusOfTaskChecklist(String checklist_id, String task_id, int status, String plan_id) {
        AccountManager accountManager = new AccountManager(context);
        calcDate();
        String current_datetime = updateAt2;
        String user_id = String.valueOf(accountManager.getUserId());
        // Built before the transaction from unmanaged copies, so deleting the snapshot's managed
        // items below cannot empty this list; it reads the newest snapshot even when that one is
        // uploading.
        RealmList<RLMUnsentTaskCheckList> newList = getCurrentChecklists(getInstance(), task_id);
        for (RLMUnsentTaskCheckList item : newList) {
            if (item.getId().equals(checklist_id)) {
                item.setStatus(status);
                item.setUpdated_at(current_datetime);
                break;
            }
        }
        getInstance().executeTransaction(r -> {
            RLMUnsentTaskCheckLists unsentCheckList = getInstance().where(RLMUnsentTaskCheckLists.class)
                    .equalTo("task_id", task_id)
                    .equalTo("uploading", false)
                    .findAll()
                    .sort("created_at")
                    .last(null);
            if (unsentCheckList != null) {
                if (unsentCheckList.getChecklists() != null) {
                    // deleteAllFromRealm removes the old item objects from the database, not only
                    // from the list, before the new copies are added.
                    unsentCheckList.getChecklists().deleteAllFromRealm();
                } else {
                    unsentCheckList.setChecklists(new RealmList<>());
                }
                unsentCheckList.getChecklists().addAll(newList);
                unsentCheckList.setUpdated_at(current_datetime);
            } else {
                RLMUnsentTaskCheckLists rlmUnsentTaskCheckLists = r.createObject(RLMUnsentTaskCheckLists.class);
                rlmUnsentTaskCheckLists.setPlan_id(plan_id);
                rlmUnsentTaskCheckLists.setTask_id(task_id);
                rlmUnsentTaskCheckLists.setUser_id(user_id);
                rlmUnsentTaskCheckLists.setCreated_at(current_datetime);
                rlmUnsentTaskCheckLists.setUpdated_at(current_datetime);
                rlmUnsentTaskCheckLists.setUploading(false);
                rlmUnsentTaskCheckLists.getChecklists().addAll(newList);
            }
        });
    }

    /**
     * Saves edits to a task's details. A non-uploading unsent row is edited in place; otherwise a
     * new edit row is built, copying the fields this call does not change from the newest
     * non-deleted unsent row or else from the server task. Returns false only when the task is in
     * neither table.
     */
    public boolean saveTaskInfo(String task_id, int status, String title, String category_id, String members, String end_at, String subCompanyValue, String roomValue, String objectValue, String problemValue, String quantity, String note, String blackboard_id) {
        // Sets updateAt2 for the update time and updateAt1 for any temp ids the name-to-id lookups
        // create.
        calcDate();
        RLMTaskCategory category = getRLMTaskCategory("id", category_id);
        RLMUnsentTask unsentTask = getInstance().where(RLMUnsentTask.class)
                .equalTo("task_id", task_id)
                .equalTo("uploading", false)
                .findAll()
                .sort("created_at", Sort.DESCENDING)
                .first(null);
        if (unsentTask != null) {
            getInstance().executeTransaction(r -> {
                unsentTask.setTitle(title);
                unsentTask.setEnd_at(end_at);
                unsentTask.setMembers(members);
                unsentTask.setCategory_id(category_id);
                // parent_id is set to its own value, so it stays as it was.
                unsentTask.setParent_id(unsentTask.getParent_id());
                unsentTask.setBlackboard_id(blackboard_id);
                // Each name resolves to an id by matching its value; an unknown non-empty name
                // gets a temp id, and an empty name gives an empty id.
                unsentTask.setSubCompanyId(getSubCompanyId(subCompanyValue));
                unsentTask.setSubCompanyName(subCompanyValue);
                unsentTask.setRoomId(getRoomId(roomValue));
                unsentTask.setRoomName(roomValue);
                unsentTask.setObjectId(getObjectId(objectValue));
                unsentTask.setObjectName(objectValue);
                unsentTask.setProblemId(getProblemId(problemValue));
                unsentTask.setProblemName(problemValue);
                unsentTask.setQuantity(quantity);
                unsentTask.setNote(note);
                unsentTask.setProperties("fc=" + category.getColor() + ",o=0.8");
                unsentTask.setStatus(status);
                unsentTask.setUpdated_at(updateAt2);
            });
            return true;
        } else {
            // Reached only when every unsent row for the task is marked uploading, so latestTask,
            // when found, is an uploading row whose fields are copied into a new row beside it.
            RLMTask task_tmp = getInstance().where(RLMTask.class)
                    .equalTo("id", task_id)
                    .findFirst();
            RLMUnsentTask latestTask = getInstance().where(RLMUnsentTask.class)
                    .equalTo("task_id", task_id)
                    .notEqualTo("operation", UnsentPlanOperation.DELETE.getValue())
                    .findAll()
                    .sort("created_at", Sort.DESCENDING)
                    .first(null);
            if (task_tmp != null || latestTask != null) {
                RLMUnsentTask rlmTask = new RLMUnsentTask();
                rlmTask.setId(UUID.randomUUID().toString());
                rlmTask.setCreated_at(updateAt2);
                rlmTask.setUpdated_at(updateAt2);
                rlmTask.setOperation(UnsentPlanOperation.EDIT.getValue());
                rlmTask.setUploading(false);
                rlmTask.setTask_id(task_id);
                rlmTask.setStatus(status);
                rlmTask.setProperties("fc=" + category.getColor() + ",o=0.8");
                rlmTask.setTitle(title);
                rlmTask.setEnd_at(end_at);
                rlmTask.setMembers(members);
                rlmTask.setCategory_id(category_id);
                rlmTask.setBlackboard_id(blackboard_id);
                rlmTask.setSubCompanyId(getSubCompanyId(subCompanyValue));
                rlmTask.setSubCompanyName(subCompanyValue);
                rlmTask.setRoomId(getRoomId(roomValue));
                rlmTask.setRoomName(roomValue);
                rlmTask.setObjectId(getObjectId(objectValue));
                rlmTask.setObjectName(objectValue);
                rlmTask.setProblemId(getProblemId(problemValue));
                rlmTask.setProblemName(problemValue);
                rlmTask.setQuantity(quantity);
                rlmTask.setNote(note);
                // Fields the edit does not set come from latestTask first and task_tmp second, so
                // a pending unsent change takes precedence over the server copy.
                if (latestTask != null) {
                    rlmTask.setUser_id(latestTask.getUser_id());
                    rlmTask.setPlan_id(latestTask.getPlan_id());
                    rlmTask.setLayer_id(latestTask.getLayer_id());
                    rlmTask.setParent_id(latestTask.getParent_id());
                    rlmTask.setTask_type(latestTask.getTask_type());
                    rlmTask.setGeometry(latestTask.getGeometry());
                    rlmTask.setX_point(latestTask.getX_point());
                    rlmTask.setY_point(latestTask.getY_point());
                    rlmTask.setType(latestTask.getType());
                    rlmTask.setChartContentId(latestTask.getChartContentId());
                    rlmTask.setChartId(latestTask.getChartId());
                    rlmTask.setRank(latestTask.getRank());
                    rlmTask.setNumericLabel(latestTask.getNumericLabel());
                } else {
                    rlmTask.setUser_id(task_tmp.getUser_id());
                    rlmTask.setPlan_id(task_tmp.getPlan_id());
                    rlmTask.setLayer_id(task_tmp.getLayer_id());
                    rlmTask.setParent_id(task_tmp.getParent_id());
                    rlmTask.setTask_type(task_tmp.getTask_type());
                    rlmTask.setGeometry(task_tmp.getGeometry());
                    rlmTask.setX_point(task_tmp.getX_point());
                    rlmTask.setY_point(task_tmp.getY_point());
                    rlmTask.setType(task_tmp.getType());
                    rlmTask.setChartContentId(task_tmp.getChartContentId());
                    rlmTask.setChartId(task_tmp.getChartId());
                    rlmTask.setRank(task_tmp.getRank());
                    rlmTask.setNumericLabel(task_tmp.getNumericLabel());
                }
                // The new row has a fresh UUID, so copyToRealmOrUpdate adds it rather than
                // replacing the uploading row.
                realm.executeTransaction(r -> r.copyToRealmOrUpdate(rlmTask));
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Reverse lookup by display value, taking the first row found when several share a value;
     * empty input gives an empty string.
     */
    private String getSubCompanyId(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        RLMSubCompany subCompany = getInstance().where(RLMSubCompany.class)
                .equalTo("value", name)
                .findFirst();
        if (subCompany != null) {
            return subCompany.getId();
        } else {
            // Temp id is "N" plus updateAt1, so every unknown name resolved after one calcDate
            // gets the same id.
            return generateTempId();
        }
    }

    /**
     * Forward lookup by id; empty input and unknown ids both give an empty string, which
     * addTaskPlan uses to decide whether to keep the id.
     */
    private String getSubCompanyName(String id) {
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        RLMSubCompany subCompany = getInstance().where(RLMSubCompany.class)
                .equalTo("id", id)
                .findFirst();
        if (subCompany != null) {
            return subCompany.getValue();
        } else {
            return "";
        }
    }

    /**
     * Room version of getSubCompanyId: empty gives "", a known value gives its id, an unknown
     * value gives a temp id.
     */
    private String getRoomId(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        RLMRoom room = getInstance().where(RLMRoom.class)
                .equalTo("value", name)
                .findFirst();
        if (room != null) {
            return room.getId();
        } else {
            return generateTempId();
        }
    }

    /**
     * Room version of getSubCompanyName; the only public name lookup among these helpers.
     */
    public String getRoomName(String id) {
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        RLMRoom room = getInstance().where(RLMRoom.class)
                .equalTo("id", id)
                .findFirst();
        if (room != null) {
            return room.getValue();
        } else {
            return "";
        }
    }

    /**
     * Object version of getSubCompanyId with the same three outcomes.
     */
    private String getObjectId(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        RLMObject object = getInstance().where(RLMObject.class)
                .equalTo("value", name)
                .findFirst();
        if (object != null) {
            return object.getId();
        } else {
            return generateTempId();
        }
    }

    /**
     * Object version of getSubCompanyName, with "" for empty or unknown ids.
     */
    private String getObjectName(String id) {
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        RLMObject object = getInstance().where(RLMObject.class)
                .equalTo("id", id)
                .findFirst();
        if (object != null) {
            return object.getValue();
        } else {
            return "";
        }
    }

    /**
     * Problem version of getSubCompanyId with the same three outcomes.
     */
    private String getProblemId(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        RLMProblem problem = getInstance().where(RLMProblem.class)
                .equalTo("value", name)
                .findFirst();
        if (problem != null) {
            return problem.getId();
        } else {
            return generateTempId();
        }
    }

    /**
     * Problem version of getSubCompanyName, with "" for empty or unknown ids.
     */
    private String getProblemName(String id) {
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        RLMProblem problem = getInstance().where(RLMProblem.class)
                .equalTo("id", id)
                .findFirst();
        if (problem != null) {
            return problem.getValue();
        } else {
            return "";
        }
    }

    /**
     * Server-side subtasks only, as live results; a null parent id returns null rather than an
     * empty list.
     */
    public List<RLMTask> getSubTasks(String parentId) {
        if (parentId == null)
            return null;

        return getRLMTasks("parent_id", parentId);
    }

    /**
     * Moves a task onto a plan at a new point. With a non-uploading unsent row, that row is
     * updated in place and true is returned. Otherwise the server row, if present, is changed
     * locally and a new unsent row is written with the new plan and point, other fields coming
     * from the newest non-deleted unsent row or the server row; false when neither exists.
     */
    public boolean relatePlanToTask(String task_id, String new_plan_id, float x_point, float y_point) {
        calcDate();
        RLMUnsentTask unsentTask = getInstance().where(RLMUnsentTask.class)
                .equalTo("task_id", task_id)
                .equalTo("uploading", false)
                .findAll()
                .sort("created_at", Sort.DESCENDING)
                .first(null);
        if (unsentTask != null) {
            getInstance().executeTransaction(r -> {
                unsentTask.setPlan_id(new_plan_id);
                unsentTask.setGeometry(String.valueOf(x_point).concat(",").concat(String.valueOf(y_point)));
                unsentTask.setX_point(x_point);
                unsentTask.setY_point(y_point);
                unsentTask.setUpdated_at(updateAt2);
            });
        } else {
            // The server row is edited in the local database too, so reads of RLMTask show the
            // move straight away.
            RLMTask rlmTask = getRLMTask("id", task_id);
            if (rlmTask != null) {
                getInstance().executeTransaction(r -> {
                    rlmTask.setPlan_id(new_plan_id);
                    rlmTask.setX_point(x_point);
                    rlmTask.setY_point(y_point);
                    rlmTask.setUpdated_at(updateAt2);
                });
            }
            RLMUnsentTask latestTask = getInstance().where(RLMUnsentTask.class)
                    .equalTo("task_id", task_id)
                    .notEqualTo("operation", UnsentPlanOperation.DELETE.getValue())
                    .findAll()
                    .sort("created_at", Sort.DESCENDING)
                    .first(null);
            if (rlmTask != null || latestTask != null) {
                RLMUnsentTask task = new RLMUnsentTask();
                task.setId(UUID.randomUUID().toString());
                // Every copied field prefers latestTask; when it is null, rlmTask is non-null, as
                // the enclosing check requires.
                task.setUser_id(latestTask != null ? latestTask.getUser_id() : rlmTask.getUser_id());
                // created_at is carried over from the source row, while updated_at takes the
                // current time.
                task.setCreated_at(latestTask != null ? latestTask.getCreated_at() : rlmTask.getCreated_at());
                task.setUpdated_at(updateAt2);
                // Without an unsent row the operation is the literal 1.
                task.setOperation(latestTask != null ? latestTask.getOperation() : 1);
                task.setUploading(false);
                task.setTask_id(latestTask != null ? latestTask.getTask_id() : rlmTask.getId());
                task.setPlan_id(new_plan_id);
                task.setLayer_id(latestTask != null ? latestTask.getLayer_id() : rlmTask.getLayer_id());
                task.setParent_id(latestTask != null ? latestTask.getParent_id() : rlmTask.getParent_id());
                task.setStatus(latestTask != null ? latestTask.getStatus() : rlmTask.getStatus());
                // Without an unsent row task_type is recomputed from the new plan: a non-empty
                // plan id gives 1, an empty one gives -1.
                task.setTask_type(latestTask != null ? latestTask.getTask_type() : TextUtils.isEmpty(new_plan_id) ? -1 : 1);
                task.setType(latestTask != null ? latestTask.getType() : rlmTask.getType());
                task.setProperties(latestTask != null ? latestTask.getProperties() : rlmTask.getProperties());
                task.setGeometry(String.valueOf(x_point).concat(",").concat(String.valueOf(y_point)));
                task.setX_point(x_point);
                task.setY_point(y_point);
                task.setTitle(latestTask != null ? latestTask.getTitle() : rlmTask.getTitle());
                task.setEnd_at(latestTask != null ? latestTask.getEnd_at() : rlmTask.getEnd_at());
                task.setMembers(latestTask != null ? latestTask.getMembers() : rlmTask.getMembers());
                task.setCategory_id(latestTask != null ? latestTask.getCategory_id() : rlmTask.getCategory_id());
                task.setBlackboard_id(latestTask != null ? latestTask.getBlackboard_id() : rlmTask.getBlackboard_id());
                task.setChartContentId(latestTask != null ? latestTask.getChartContentId() : rlmTask.getChartContentId());
                task.setChartId(latestTask != null ? latestTask.getChartId() : rlmTask.getChartId());
                task.setRank(latestTask != null ? latestTask.getRank() : rlmTask.getRank());
                task.setSubCompanyId(latestTask != null ? latestTask.getSubCompanyId() : rlmTask.getSubCompanyId());
                // The server row supplies only ids, so names are looked up; an unknown id gives an
                // empty name.
                task.setSubCompanyName(latestTask != null ? latestTask.getSubCompanyName() : getSubCompanyName(rlmTask.getSubCompanyId()));
                task.setRoomId(latestTask != null ? latestTask.getRoomId() : rlmTask.getRoomId());
                task.setRoomName(latestTask != null ? latestTask.getRoomName() : getRoomName(rlmTask.getRoomId()));
                task.setObjectId(latestTask != null ? latestTask.getObjectId() : rlmTask.getObjectId());
                task.setObjectName(latestTask != null ? latestTask.getObjectName() : getObjectName(rlmTask.getObjectId()));
                task.setProblemId(latestTask != null ? latestTask.getProblemId() : rlmTask.getProblemId());
                task.setProblemName(latestTask != null ? latestTask.getProblemName() : getProblemName(rlmTask.getProblemId()));
                task.setQuantity(latestTask != null ? latestTask.getQuantity() : rlmTask.getQuantity());
                task.setNote(latestTask != null ? latestTask.getNote() : rlmTask.getNote());
                realm.executeTransaction(r -> r.copyToRealmOrUpdate(task));
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Queues deletion of a comment in one transaction: non-uploading unsent rows with this id are
     * removed, photos they referenced get fixed set to 0 in RLMUnsent, a delete-operation row with
     * this id is written, and any server RLMTaskComment with this id is removed.
     */
    public void deleteTaskComment(String id, String userId, String taskId, String taskChecklistId) {
        // calcDate is not called here, so updateAt1 and updateAt2 keep their earlier values.
        String datetime = DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTime_Hyphen);
        RLMUnsentTaskComment comment = new RLMUnsentTaskComment();
        comment.setOperation(UnsentPlanOperation.DELETE.getValue());
        comment.setId(id);
        comment.setUser_id(userId);
        comment.setPlan_id("");
        comment.setUser_id(userId);
        comment.setTask_id(taskId);
        comment.setCreated_at(datetime);
        comment.setUpdated_at(datetime);
        // Set only when given, so deleting a task-level comment leaves task_checklist_id unset.
        if (taskChecklistId != null)
            comment.setTask_checklist_id(taskChecklistId);

        if (!id.startsWith("N")) {
            realm.where(RLMUnsentTaskComment.class)
                    .equalTo("uploading", true)
                    .equalTo("id", id)
                    .findAll()
                    .size();
        }

        // Rows already marked uploading are kept; only non-uploading rows with this id are deleted
        // below.
        RealmResults<RLMUnsentTaskComment> utcList = realm.where(RLMUnsentTaskComment.class)
                .equalTo("uploading", false)
                .equalTo("id", id)
                .findAll();

        // Photo ids are read before the transaction because the rows are deleted inside it and
        // their fields cannot be read afterward.
        List<String> photoIds = Observable
                .from(utcList)
                .filter(f -> !TextUtils.isEmpty(f.getPhoto_id()))
                .map(map -> map.getPhoto_id())
                .toList()
                .toBlocking()
                .single();
        // RealmQuery.in takes an array, so the list is converted here.
        String[] photoArr = photoIds.toArray(new String[]{});

        getInstance().executeTransaction(r -> {
            utcList.deleteAllFromRealm();
            // Skipped when no deleted row referenced a photo.
            if (photoArr.length > 0) {
                RealmResults<RLMUnsent> photoList = r.where(RLMUnsent.class)
                        .in("id", photoArr)
                        .findAll();
                for (RLMUnsent item : photoList) {
                    item.setFixed(0);
                }
            }

            // Written after the delete, so no non-uploading row with this id remains; an uploading
            // row with the same primary key would be overwritten by copyToRealmOrUpdate.
            r.copyToRealmOrUpdate(comment);
            RealmResults<RLMTaskComment> tmp = r.where(RLMTaskComment.class)
                    .equalTo("id", id)
                    .findAll();
            tmp.deleteAllFromRealm();
        });
    }

    /**
     * Writes a status change for one task, and when status is 1 also for its subtasks, recursively
     * through changeSubTasksStatus. Logs and returns when the task is in neither table.
     */
    public void changeTaskStatus(final String task_id, final int status) {
        RLMTask task = getRLMTask("id", task_id);
        // Newest non-deleted unsent row, found by ascending sort and last(null), which returns
        // null instead of throwing on an empty result.
        RLMUnsentTask unsentTask = getInstance().where(RLMUnsentTask.class)
                .equalTo("task_id", task_id)
                .notEqualTo("operation", UnsentPlanOperation.DELETE.getValue())
                .findAll()
                .sort("created_at")
                .last(null);

        if (task == null && unsentTask == null) {
            Log.e("RealmConfigurationUtils", "No data");
            return;
        }

        setUnsentTasks(task, unsentTask, task_id, status);

        // Only status 1 cascades; any other status changes this task alone.
        if (status == 1) {
            changeSubTasksStatus(task_id, status);
        }
    }

    /**
     * Builds a full unsent row with the new status and current update time, taking every other
     * field from unsentTask when present and from task otherwise; callers must pass at least one
     * non-null.
     */
    private void setUnsentTasks(RLMTask task, RLMUnsentTask unsentTask, String task_id, int status) {
        // Operation is ADD when task_id contains "N" anywhere, which covers temp ids, and EDIT
        // otherwise.
        int operation = task_id.contains("N") ? UnsentPlanOperation.ADD.getValue() : UnsentPlanOperation.EDIT.getValue();
        String datetime_now = DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTime_Hyphen);
        final RLMUnsentTask createTask = new RLMUnsentTask();
        // Reusing the unsent row's id makes copyToRealmOrUpdate overwrite that row instead of
        // adding a second one. A row already being uploaded is not reused.
        boolean reusable = unsentTask != null && getInstance().where(RLMUnsentTask.class)
                .equalTo("id", unsentTask.getId())
                .equalTo("uploading", false)
                .count() > 0;
        createTask.setId(reusable ? unsentTask.getId() : UUID.randomUUID().toString());
        createTask.setUser_id(unsentTask != null ? unsentTask.getUser_id() : task.getUser_id());
        createTask.setCreated_at(unsentTask != null ? unsentTask.getCreated_at() : task.getCreated_at());
        // The update time comes from DateFormatUtils, while created_at is carried over from the
        // source row.
        createTask.setUpdated_at(datetime_now);
        createTask.setOperation(operation);
        createTask.setUploading(false);
        createTask.setTask_id(task_id);
        createTask.setPlan_id(unsentTask != null ? unsentTask.getPlan_id() : task.getPlan_id());
        createTask.setLayer_id(unsentTask != null ? unsentTask.getLayer_id() : task.getLayer_id());
        createTask.setStatus(status);
        createTask.setTask_type(unsentTask != null ? unsentTask.getTask_type() : task.getTask_type());
        createTask.setType(unsentTask != null ? unsentTask.getType() : task.getType());
        createTask.setProperties(unsentTask != null ? unsentTask.getProperties() : task.getProperties());
        createTask.setGeometry(unsentTask != null ? unsentTask.getGeometry() : task.getGeometry());
        createTask.setX_point(unsentTask != null ? unsentTask.getX_point() : task.getX_point());
        createTask.setY_point(unsentTask != null ? unsentTask.getY_point() : task.getY_point());
        createTask.setTitle(unsentTask != null ? unsentTask.getTitle() : task.getTitle());
        createTask.setEnd_at(unsentTask != null ? unsentTask.getEnd_at() : task.getEnd_at());
        createTask.setMembers(unsentTask != null ? unsentTask.getMembers() : task.getMembers());
        createTask.setCategory_id(unsentTask != null ? unsentTask.getCategory_id() : task.getCategory_id());
        createTask.setBlackboard_id(unsentTask != null ? unsentTask.getBlackboard_id() : task.getBlackboard_id());
        createTask.setChartContentId(unsentTask != null ? unsentTask.getChartContentId() : task.getChartContentId());
        createTask.setChartId(unsentTask != null ? unsentTask.getChartId() : task.getChartId());
        createTask.setRank(unsentTask != null ? unsentTask.getRank() : task.getRank());
        createTask.setNumericLabel(unsentTask != null ? unsentTask.getNumericLabel() : task.getNumericLabel());
        createTask.setSubCompanyId(unsentTask != null ? unsentTask.getSubCompanyId() : task.getSubCompanyId());
        // Server rows supply only ids, so names are looked up when no unsent row exists.
        createTask.setSubCompanyName(unsentTask != null ? unsentTask.getSubCompanyName() : getSubCompanyName(task.getSubCompanyId()));
        createTask.setRoomId(unsentTask != null ? unsentTask.getRoomId() : task.getRoomId());
        createTask.setRoomName(unsentTask != null ? unsentTask.getRoomName() : getRoomName(task.getRoomId()));
        createTask.setObjectId(unsentTask != null ? unsentTask.getObjectId() : task.getObjectId());
        createTask.setObjectName(unsentTask != null ? unsentTask.getObjectName() : getObjectName(task.getObjectId()));
        createTask.setProblemId(unsentTask != null ? unsentTask.getProblemId() : task.getProblemId());
        createTask.setProblemName(unsentTask != null ? unsentTask.getProblemName() : getProblemName(task.getProblemId()));
        createTask.setQuantity(unsentTask != null ? unsentTask.getQuantity() : task.getQuantity());
        createTask.setNote(unsentTask != null ? unsentTask.getNote() : task.getNote());
        createTask.setParent_id(unsentTask != null ? unsentTask.getParent_id() : task.getParent_id());
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(createTask));
    }

    /**
     * Applies status to every direct child found in the unsent table and then in the server table;
     * because changeTaskStatus recurses when status is 1, grandchildren follow. A child present in
     * both tables is handled once by each loop.
     */
    public void changeSubTasksStatus(String parent_id, int status) {
        RealmResults<RLMUnsentTask> unsentList = getInstance().where(RLMUnsentTask.class)
                .equalTo("parent_id", parent_id)
                .findAll();
        for (RLMUnsentTask task : unsentList) {
            changeTaskStatus(task.getTask_id(), status);
        }

        RealmResults<RLMTask> taskList = getInstance().where(RLMTask.class)
                .equalTo("parent_id", parent_id)
                .findAll();
        for (RLMTask task : taskList) {
            changeTaskStatus(task.getId(), status);
        }
    }

    /**
     * Sets the uploading flag on the first RLMUnsent row whose field equals value; no match does
     * nothing.
     */
    public void changeUploading(String key, String value, Boolean uploading) {
        realm.executeTransaction(
                r -> {
                    RLMUnsent unsent = r.where(RLMUnsent.class)
                            .equalTo(key, value)
                            .findFirst();
                    if (unsent != null) {
                        unsent.setUploading(uploading);
                        r.copyToRealmOrUpdate(unsent);
                    }
                }
        );
    }

    /**
     * Same for RLMUnsentTask; once a row is flagged true, saveTaskInfo, relatePlanToTask and
     * setUnsentTasks stop editing it in place and write a new row instead.
     */
    public void changeUploadingOfRLMUnsentTask(String key, String value, Boolean uploading) {
        realm.executeTransaction(
                r -> {
                    RLMUnsentTask unsent = r.where(RLMUnsentTask.class)
                            .equalTo(key, value)
                            .findFirst();
                    if (unsent != null) {
                        unsent.setUploading(uploading);
                        r.copyToRealmOrUpdate(unsent);
                    }
                }
        );
    }

    /**
     * Queues a new layer for a plan, titled from the current time, and returns its layer id: "N"
     * plus 17 time digits. The row id is a random UUID, so callers refer to the layer by this
     * layer id before upload.
     */
    public String addSheet(AccountManager accountManager, String planId) {
        calcDate();
        Date now = new Date();
        String formatAt = DateFormatUtils.format(now, "yyyyMMddHHmmssSSS");
        String createdAt = DateFormatUtils.getDateString(now, DateFormatUtils.DateFormat.DateTime_Hyphen);
        // The layer id comes from DateFormatUtils.format on now, not from updateAt1, so it need
        // not equal a generateTempId value.
        String layerId = "N".concat(formatAt);

        // Uses the default locale, while the task-title formatters pass Locale.JAPAN.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(context.getResources().getString(R.string.sdf_ymd_hm));
        int year = Integer.parseInt(formatAt.substring(0, 4));
        int month = Integer.parseInt(formatAt.substring(4, 6)) - 1;
        int date = Integer.parseInt(formatAt.substring(6, 8));
        int hour = Integer.parseInt(formatAt.substring(8, 10));
        int minute = Integer.parseInt(formatAt.substring(10, 12));
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, date, hour, minute);
        String dateTimeString = simpleDateFormat.format(calendar.getTime());
        String title = context.getResources().getString(R.string.date_sheet_format, dateTimeString);

        //Unsent table
        RLMUnsentPlanLayer layer = new RLMUnsentPlanLayer();
        layer.setId(UUID.randomUUID().toString());
        layer.setUser_id(String.valueOf(accountManager.getUserId()));
        layer.setCreated_at(createdAt);
        layer.setUpdated_at(createdAt);
        layer.setOperation(UnsentPlanOperation.ADD.getValue());
        layer.setUploading(false);
        layer.setLayer_id(layerId);
        layer.setPlan_id(planId);
        layer.setName(title);
        layer.setAuthority(1);

        getInstance().executeTransaction(r -> {
            r.copyToRealmOrUpdate(layer);
        });
        return layerId;
    }

    /**
     * Stores the plan, layer and current time through copyToRealmOrUpdate, which replaces any row
     * with the same primary key instead of adding one.
     */
    public void updateOrCreateRLMPlanBrowsingHistory(String planId, String layerId) {
        RLMPlanBrowsingHistory history = new RLMPlanBrowsingHistory();
        history.setPlan_id(planId);
        history.setLayer_id(layerId);
        history.setBrowsing_at(new Date());
        getInstance().executeTransaction(r -> r.copyToRealmOrUpdate(history));
    }

    /**
     * Closes the instance opened by the constructor; it must run on the thread that opened it, and
     * no query can use the instance afterward.
     */
    public void closeRealm() {
        if (realm == null)
            return;
        realm.close();
    }

    /**
     * Builds a page's task list in two passes. Unsent add rows with no parent are taken through
     * createUnsentTaskQuery and filtered; then each top-level non-inspection server task is shown
     * through its newest matching unsent row when any unsent row exists, or checked against the
     * same filters in Java otherwise. Undated tasks come first, newest created first, then dated
     * tasks by end_at descending, and null titles are dropped.
     */
    public List<TaskItem> loadAllTaskItem(final String filterCategoryId, final TaskFragment.TaskPageType type, final String filterMember, final TaskFragment.TaskStatus statusFilter) {
        List<TaskItem> taskItemList = new ArrayList<>();
        Realm realm = getInstance();
        RealmResults<RLMUnsentTask> unsentList = createUnsentTaskQuery(null, UnsentPlanOperation.ADD, filterCategoryId, type, filterMember, statusFilter)
                .isNull("parent_id")
                .findAll();
        int taskType;
        // Only the server pass uses taskType; the query pass maps the page type itself inside
        // createUnsentTaskQuery.
        switch (type) {
            case PLAN:
                taskType = 1;
                break;

            case PROCESS:
                taskType = 3;
                break;

            default:
                taskType = -1;
                break;
        }
        for (RLMUnsentTask unsentTask : unsentList) {
            RLMPlanLayers planLayers = realm.where(RLMPlanLayers.class)
                    .equalTo("id", unsentTask.getLayer_id())
                    .findFirst();
            // Skips tasks on a layer that has an inspection id, and chart-linked tasks unless the
            // page is PROCESS or ALL.
            if ((planLayers != null && !TextUtils.isEmpty(planLayers.getInspection_id())) ||
                    (type != TaskFragment.TaskPageType.PROCESS && type != TaskFragment.TaskPageType.ALL &&
                    unsentTask.getChartContentId() != null && !unsentTask.getChartContentId().isEmpty()))
                continue;
            taskItemList.add(TaskItem.from(unsentTask, realm));
        }
        RealmResults<RLMTask> taskList = realm.where(RLMTask.class)
                .equalTo("isInspection", false)
                .isNull("parent_id")
                .findAll();
        for (RLMTask task : taskList) {
            RealmResults<RLMUnsentTask> anotherUnsentTask = realm.where(RLMUnsentTask.class)
                    .equalTo("task_id", task.getId())
                    .findAll();
            // Any unsent row for the task hides the server row, even one that fails the filters;
            // the task then shows only through the newest unsent row that passes them.
            if (anotherUnsentTask.size() > 0) {
                RLMUnsentTask filterTask = createUnsentTaskQuery(task.getId(), null, filterCategoryId, type, filterMember, statusFilter)
                        .sort("created_at")
                        .findAll()
                        .last(null);
                if (filterTask != null) {
                    RLMPlanLayers planLayers = realm.where(RLMPlanLayers.class)
                            .equalTo("id", filterTask.getLayer_id())
                            .findFirst();
                    if ((planLayers != null && !TextUtils.isEmpty(planLayers.getInspection_id())) ||
                            (type != TaskFragment.TaskPageType.PROCESS && type != TaskFragment.TaskPageType.ALL &&
                            filterTask.getChartContentId() != null && !filterTask.getChartContentId().isEmpty()))
                        continue;
                    taskItemList.add(TaskItem.from(filterTask, realm));
                }
                continue;
            }

            // PROCESS keeps only chart-linked tasks; other pages drop tasks on inspection layers,
            // and unless the page is ALL also chart-linked tasks and those whose task_type differs
            // from the page's, and on PLAN tasks with an empty plan id.
            if (type == TaskFragment.TaskPageType.PROCESS) {
                if (task.getChartContentId() == null || task.getChartContentId().isEmpty()) {
                    continue;
                }
            } else {
                RLMPlanLayers planLayers = realm.where(RLMPlanLayers.class)
                        .equalTo("id", task.getLayer_id())
                        .findFirst();
                if ((type != TaskFragment.TaskPageType.ALL && task.getChartContentId() != null && !task.getChartContentId().isEmpty()) ||
                        planLayers != null && !TextUtils.isEmpty(planLayers.getInspection_id()) ||
                        (type != TaskFragment.TaskPageType.ALL && task.getTask_type() != taskType) ||
                        (type == TaskFragment.TaskPageType.PLAN && task.getPlan_id().isEmpty()))
                    continue;
            }
            // Category and status filters mirror createUnsentTaskQuery: CHECKED keeps status 1 and
            // UNCHECKED keeps any other status.
            if ((!TextUtils.isEmpty(filterCategoryId) && !filterCategoryId.equals(task.getCategory_id())) ||
                    (statusFilter == TaskFragment.TaskStatus.CHECKED && task.getStatus() != 1) ||
                    (statusFilter == TaskFragment.TaskStatus.UNCHECKED && task.getStatus() == 1))
                continue;
            // Member match uses the query's "id," substring form: filterMember "4,9" keeps tasks
            // whose members contain "4," or "9,", and "4" alone needs "4,".
            if (TextUtils.isEmpty(filterMember) || (filterMember.contains(",") ? Arrays.stream(filterMember.split(",")).anyMatch(s -> task.getMembers().contains(s + ",")) : task.getMembers().contains(filterMember + ","))) {
                taskItemList.add(TaskItem.from(task, realm));
            }
        }
        // end_at and created_at are compared as strings, so the order is chronological only when
        // all values share one fixed-width format.
        List<TaskItem> taskWithoutDueDateList = Observable
                .from(taskItemList)
                .filter(f -> TextUtils.isEmpty(f.getEnd_at()))
                .sorted((o1, o2) -> o2.getCreated_at().compareTo(o1.getCreated_at()))
                .toList()
                .toBlocking()
                .single();
        List<TaskItem> taskWithDueDateList = Observable
                .from(taskItemList)
                .filter(f -> !TextUtils.isEmpty(f.getEnd_at()))
                .sorted((o1, o2) -> o2.getEnd_at().compareTo(o1.getEnd_at()))
                .toList()
                .toBlocking()
                .single();
        // The undated group is placed before the dated group.
        taskItemList.clear();
        taskItemList.addAll(taskWithoutDueDateList);
        taskItemList.addAll(taskWithDueDateList);
        return taskSelection(taskItemList);
    }

    /**
     * Keeps items with a non-null title, in order; an empty title still passes.
     */
    private List<TaskItem> taskSelection(List<TaskItem> listTasks) {
        List<TaskItem> list = new ArrayList<>();

        for (TaskItem itm : listTasks
        ) {
            if (itm.getTitle() != null) {
                list.add(itm);
            }
        }
        return list;
    }

    /**
     * Builds an RLMUnsentTask query whose conditions are all ANDed, and a null or empty argument
     * adds no condition. For example task_id "N1" with CHECKED and no other filters gives task_id
     * == "N1" AND status == 1.
     */
    private RealmQuery<RLMUnsentTask> createUnsentTaskQuery(String task_id, UnsentPlanOperation operation, String filterCategoryId, TaskFragment.TaskPageType type, String filterMember, TaskFragment.TaskStatus statusFilter) {
        RealmQuery<RLMUnsentTask> query = realm.where(RLMUnsentTask.class);

        if (!TextUtils.isEmpty(task_id)) {
            query = query.equalTo("task_id", task_id);
        }
        if (operation != null) {
            query = query.equalTo("operation", operation.getValue());
        }
        if (!TextUtils.isEmpty(filterCategoryId)) {
            query = query.equalTo("category_id", filterCategoryId);
        }
        // ALL adds nothing; PROCESS requires a non-empty chartContentId; PLAN requires task_type
        // 1, and any other page requires -1.
        if (type != TaskFragment.TaskPageType.ALL) {
            if (type == TaskFragment.TaskPageType.PROCESS) {
                query = query.isNotEmpty("chartContentId");
            } else {
                query = query.equalTo("task_type", type == TaskFragment.TaskPageType.PLAN ? 1 : -1);
            }
        }
        if (statusFilter == TaskFragment.TaskStatus.CHECKED) {
            query = query.equalTo("status", 1);
        } else if (statusFilter == TaskFragment.TaskStatus.UNCHECKED) {
            query = query.notEqualTo("status", 1);
        }
        if (!TextUtils.isEmpty(filterMember)) {
            if (filterMember.contains(",")) {
                String[] arrMemeber = filterMember.split(",");
                // The member alternatives sit in a group so their ORs do not mix with the earlier
                // ANDs; "2,7" becomes (members contains "2," OR members contains "7,").
                RealmQuery<RLMUnsentTask> queryOfArray = query.beginGroup();
                for (int i = 0; i < arrMemeber.length; i++) {
                    if (i > 0) {
                        queryOfArray = queryOfArray.or();
                    }
                    queryOfArray = queryOfArray.contains("members", arrMemeber[i] + ",");
                }
                query = queryOfArray.endGroup();
            } else {
                query = query.contains("members", filterMember + ",");
            }
        }
        return query;
    }

    /**
     * Returns a plan's ruler string. A pending delete of the ruler drawing (category "5", type
     * "1") gives ""; otherwise the newest non-deleted such drawing replaces the plan's
     * ruler_baseline, and with no unsent drawing the plan value stays. An unknown plan or null
     * value gives "".
     */
    public String getPlanRulerBaseString(String planId) {
        RLMPlan plan = getRLMPlan("id", planId);
        if (plan == null) {
            return "";
        }
        String rulerBaseline = plan.getRuler_baseline();
        RLMUnsentPlanDrawing unsentPlanDrawing = getInstance()
                .where(RLMUnsentPlanDrawing.class)
                .equalTo("plan_id", planId)
                .equalTo("category", "5")
                .equalTo("type", "1")
                .notEqualTo("operation", UnsentPlanOperation.DELETE.getValue())
                .findAll()
                .sort("created_at", Sort.DESCENDING)
                .first(null);
        RLMUnsentPlanDrawing deleteUnsentPlanDrawing = getInstance()
                .where(RLMUnsentPlanDrawing.class)
                .equalTo("plan_id", planId)
                .equalTo("category", "5")
                .equalTo("type", "1")
                .equalTo("operation", UnsentPlanOperation.DELETE.getValue())
                .findFirst();
        if (deleteUnsentPlanDrawing == null) {
            if (unsentPlanDrawing != null) {
                // A drawing missing either properties or geometry clears the ruler instead of
                // falling back to the plan value.
                if (!TextUtils.isEmpty(unsentPlanDrawing.getProperties()) && !TextUtils.isEmpty(unsentPlanDrawing.getGeometry())) {
                    rulerBaseline = generateRulerBaseString(unsentPlanDrawing.getProperties(), unsentPlanDrawing.getGeometry());
                } else {
                    rulerBaseline = null;
                }
            }
        } else {
            rulerBaseline = null;
        }
        return rulerBaseline != null ? rulerBaseline : "";
    }

    /**
     * Returns zero, one or two baselines: horizontal from the plan's x_baseline and vertical from
     * y_baseline, each only when non-empty and reported valid by GroupBaseLine. An unknown plan
     * gives an empty list.
     */
    public List<GroupBaseLine> getPlanListGroupBaseLine(String planId, float planX, float planY) {
        List<GroupBaseLine> lines = new ArrayList<>();
        RLMPlan plan = getRLMPlan("id", planId);
        if (plan != null) {
            if (!TextUtils.isEmpty(plan.getX_baseline())) {
                GroupBaseLine horizontal = new GroupBaseLine(Orientation.HORIZONTAL, plan.getX_baseline(), planX, planY, plan.getX_baseline_direction());
                if (horizontal.isValid()) {
                    lines.add(horizontal);
                }
            }

            if (!TextUtils.isEmpty(plan.getY_baseline())) {
                GroupBaseLine vertical = new GroupBaseLine(Orientation.VERTICAL, plan.getY_baseline(), planX, planY, plan.getY_baseline_direction());
                if (vertical.isValid()) {
                    lines.add(vertical);
                }
            }
        }
        return lines;
    }

    /**
     * Fills task fields on a chart content base from a task linked to its id. Non-deleted unsent
     * rows come before server rows, and within each table the first row after sorting by parent_id
     * is used. Colour and status are set only when the task's category is found, so a task without
     * a known category sets only taskId and titleTask.
     */
    public void checkHasTask(ChartDetailEntity.ChartContentBase base) {
        String id = base.id;
        // An empty id returns without changing base.
        if (TextUtils.isEmpty(id)) return;
        String category_id = "";
        // This default is never written: with no task found, category_id stays empty and nothing
        // further is set.
        int status = 1;
        RealmResults<RLMUnsentTask> results = realm.where(RLMUnsentTask.class)
                .equalTo("chartContentId", id)
                .notEqualTo("operation", UnsentPlanOperation.DELETE.getValue())
                .findAll()
                .sort("parent_id");
        if (results.isEmpty()) {
            RealmResults<RLMTask> taskResults = realm.where(RLMTask.class)
                    .equalTo("chartContentId", id)
                    .findAll()
                    .sort("parent_id");
            if (!taskResults.isEmpty()) {
                RLMTask task = taskResults.first();
                base.taskId = task.getId();
                base.titleTask = task.getTitle();
                category_id = task.getCategory_id();
                status = task.getStatus();
            }
        } else {
            RLMUnsentTask task = results.first();
            base.taskId = task.getTask_id();
            base.titleTask = task.getTitle();
            category_id = task.getCategory_id();
            status = task.getStatus();
        }
        if (!TextUtils.isEmpty(category_id)) {
            RLMTaskCategory taskCategory = getRLMTaskCategory("id", category_id);
            if (taskCategory != null) {
                base.pinTaskColor = taskCategory.getColor();
                base.statusTask = status;
            }
        }
    }

    /**
     * Checks the unsent table first and returns its task_id, which may be a temp id, then the
     * server row; null for empty input or no match.
     */
    public String getUnsentProcessTaskId(String chartContentId) {
        if (!TextUtils.isEmpty(chartContentId)) {
            RLMUnsentTask unsentTask = realm.where(RLMUnsentTask.class)
                    .equalTo("chartContentId", chartContentId)
                    .notEqualTo("operation", UnsentPlanOperation.DELETE.getValue())
                    .findFirst();
            if (unsentTask != null) {
                return unsentTask.getTask_id();
            } else {
                RLMTask task = getRLMTask("chartContentId", chartContentId);
                if (task != null) {
                    return task.getId();
                }
            }
        }
        return null;
    }

    /**
     * Opposite order to getUnsentProcessTaskId: a server task wins, and only when none exists does
     * it fall back, checking the unsent table and then the server again.
     */
    public String getProcessTaskId(String chartContentId) {
        if (!TextUtils.isEmpty(chartContentId)) {
            RLMTask task = getRLMTask("chartContentId", chartContentId);
            if (task != null) {
                return task.getId();
            } else {
                return getUnsentProcessTaskId(chartContentId);
            }
        }
        return null;
    }

    /**
     * Keeps the text after the last '=' of each comma-separated entry, joins those with '|', then
     * appends '|' and startPoint. Example: "a=1,b=2" with "10,20" gives "1|2|10,20"; an entry
     * without '=' is kept whole.
     */
    public static String generateRulerBaseString(String rulerBaseline, String startPoint) {
        String[] _properties = rulerBaseline.split(",");
        StringBuilder _properties_sb = new StringBuilder();
        for (String _prop : _properties) {
            String[] _props = _prop.split("=");
            if (_props.length > 0) {
                if (_properties_sb.length() > 0) {
                    _properties_sb.append("|");
                }
                _properties_sb.append(_props[_props.length - 1]);
            }
        }
        return _properties_sb.append("|").append(startPoint).toString();
    }

    /**
     * Maps a plan JSON object to an unmanaged RLMPlan. isNull is true for both absent keys and
     * JSON null, so missing string fields become empty strings while missing numeric fields are
     * left unset.
     */
    public static RLMPlan createPlan(JSONObject plan) {
        RLMPlan rlmPlan = new RLMPlan();
        if (plan.isNull("id")) {
            rlmPlan.setId("");
        } else {
            rlmPlan.setId(plan.optString("id", ""));
        }

        if (plan.isNull("name")) {
            rlmPlan.setName("");
        } else {
            rlmPlan.setName(plan.optString("name", ""));
        }

        if (plan.isNull("file")) {
            rlmPlan.setFile("");
        } else {
            rlmPlan.setFile(plan.optString("file", ""));
        }

        if (plan.isNull("floor_id")) {
            rlmPlan.setFloor_id("");
        } else {
            rlmPlan.setFloor_id(plan.optString("floor_id", ""));
        }

        if (plan.isNull("x_baseline")) {
            rlmPlan.setX_baseline("");
        } else {
            rlmPlan.setX_baseline(plan.optString("x_baseline", ""));
        }

        if (plan.isNull("y_baseline")) {
            rlmPlan.setY_baseline("");
        } else {
            rlmPlan.setY_baseline(plan.optString("y_baseline", ""));
        }

        if (!plan.isNull("x_baseline_direction")) {
            rlmPlan.setX_baseline_direction(plan.optInt("x_baseline_direction", 0));
        }

        if (!plan.isNull("y_baseline_direction")) {
            rlmPlan.setY_baseline_direction(plan.optInt("y_baseline_direction", 0));
        }

        if (!plan.isNull("id")) {
            // id_int parses the id string; a non-numeric id makes Long.parseLong throw
            // NumberFormatException.
            rlmPlan.setId_int(Long.parseLong(plan.optString("id", "")));
        }

        if (plan.isNull("folder_id")) {
            rlmPlan.setFolder_id("");
        } else {
            rlmPlan.setFolder_id(plan.optString("folder_id", ""));
        }

        if (plan.isNull("project_id")) {
            rlmPlan.setProject_id("");
        } else {
            rlmPlan.setProject_id(plan.optString("project_id", ""));
        }

        if (!plan.isNull("status")) {
            rlmPlan.setStatus(plan.optInt("status", 0));
        }

        if (!plan.isNull("page")) {
            rlmPlan.setPage(plan.optInt("page", 0));
        }

        if (plan.isNull("conv_result_path")) {
            rlmPlan.setZipfile("");
        } else {
            // Only the last path segment is kept: "a/b/c.zip" gives "c.zip".
            File file = new File(plan.optString("conv_result_path", ""));
            String path = file.getName();
            Log.d("図面の差分同期:ファイル名", path);
            rlmPlan.setZipfile(path);
        }

        if (plan.isNull("ruler_baseline")) {
            rlmPlan.setRuler_baseline("");
        } else {
            rlmPlan.setRuler_baseline(plan.optString("ruler_baseline", ""));
        }
        return rlmPlan;
    }

    /**
     * Queues one field report link with operation 0 under a fresh temp id; that id must not exist
     * yet, because createObject with an existing primary key throws. The pending-link reads below
     * select operation 0 rows.
     */
    public void addTaskFieldReport(String task_id, String field_report_id) {
        calcDate();
        getInstance().executeTransaction(r -> {
            RLMUnsentTaskFieldReport report = r.createObject(RLMUnsentTaskFieldReport.class, generateTempId());
            report.setTask_id(task_id);
            report.setField_report_id(field_report_id);
            report.setOperation(0);
            report.setCreated_at(updateAt2);
            report.setUpdated_at(updateAt2);
        });
    }

    /**
     * Removes unsent rows with this id; for an id without "N" it also writes an operation 2 row
     * and deletes the server row, all in one transaction. Its timestamps are date-only strings
     * from DateFormatUtils.
     */
    public void deleteTaskFieldReport(String id, String task_id, String field_report_id) {
        String date = DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.Date_Hyphen);
        RLMUnsentTaskFieldReport report = new RLMUnsentTaskFieldReport();
        report.setOperation(2);
        report.setId(id);
        report.setTask_id(task_id);
        report.setField_report_id(field_report_id);
        report.setCreated_at(date);
        report.setUpdated_at(date);

        RealmResults<RLMUnsentTaskFieldReport> temp = realm.where(RLMUnsentTaskFieldReport.class)
                .equalTo("id", id)
                .findAll();

        getInstance().executeTransaction(r -> {
            temp.deleteAllFromRealm();
            // For an id containing "N" only the local pending row is dropped, and nothing is
            // queued.
            if (!id.contains("N")) {
                r.copyToRealmOrUpdate(report);
                RealmResults<RLMTaskFieldReport> tmp = realm.where(RLMTaskFieldReport.class)
                        .equalTo("id", id)
                        .findAll();
                tmp.deleteAllFromRealm();
            }
        });
    }

    /**
     * Lists field report ids for a task: server links first, then pending operation 0 links,
     * duplicates kept. It opens a separate instance through the one-argument constructor and
     * closes it before returning; the ids are plain Strings, so the list stays usable after the
     * close.
     */
    public ArrayList<String> getTaskFieldReport(String task_id) {
        ArrayList<String> field_report_ids = new ArrayList<>();
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(context);
        RealmResults<RLMTaskFieldReport> results = realmConfigurationUtils.getInstance().where(RLMTaskFieldReport.class)
                .equalTo("task_id", task_id)
                .findAll();
        RealmResults<RLMUnsentTaskFieldReport> unsentResults = realmConfigurationUtils.getInstance().where(RLMUnsentTaskFieldReport.class)
                .equalTo("task_id", task_id)
                .equalTo("operation", 0)
                .findAll();
        for (RLMTaskFieldReport report : results) {
            field_report_ids.add(report.getField_report_id());
        }

        for (RLMUnsentTaskFieldReport unsentTaskFieldReport : unsentResults) {
            field_report_ids.add(unsentTaskFieldReport.getField_report_id());
        }
        realmConfigurationUtils.closeRealm();
        return field_report_ids;
    }

    /**
     * Only pending operation 0 links, returning their field_report_id values from a separate
     * short-lived instance.
     */
    public ArrayList<String> getListFieldReportId(String task_id) {
        ArrayList<String> field_report_ids = new ArrayList<>();
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(context);

        RealmResults<RLMUnsentTaskFieldReport> unsentResults = realmConfigurationUtils.getInstance().where(RLMUnsentTaskFieldReport.class)
                .equalTo("task_id", task_id)
                .equalTo("operation", 0)
                .findAll();
        for (RLMUnsentTaskFieldReport unsentTaskFieldReport : unsentResults) {
            field_report_ids.add(unsentTaskFieldReport.getField_report_id());
        }
        realmConfigurationUtils.closeRealm();
        return field_report_ids;
    }

    /**
     * Same query as getListFieldReportId, but returns the unsent rows' own ids.
     */
    public ArrayList<String> getListUnsentId(String task_id) {
        ArrayList<String> field_report_ids = new ArrayList<>();
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(context);
        RealmResults<RLMUnsentTaskFieldReport> unsentResults = realmConfigurationUtils.getInstance().where(RLMUnsentTaskFieldReport.class)
                .equalTo("task_id", task_id)
                .equalTo("operation", 0)
                .findAll();
        for (RLMUnsentTaskFieldReport unsentTaskFieldReport : unsentResults) {
            field_report_ids.add(unsentTaskFieldReport.getId());
        }
        realmConfigurationUtils.closeRealm();
        return field_report_ids;
    }

    /**
     * Builds the item from the server link, replaced by the pending link when one exists; null
     * when neither is found.
     */
    public TaskFieldReportItem getTaskFieldReportItem(String task_id, String field_report_id) {
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(context);
        RLMTaskFieldReport result = realmConfigurationUtils.getInstance().where(RLMTaskFieldReport.class)
                .equalTo("task_id", task_id)
                .equalTo("field_report_id", field_report_id)
                .findFirst();
        RLMUnsentTaskFieldReport unsentResults = realmConfigurationUtils.getInstance().where(RLMUnsentTaskFieldReport.class)
                .equalTo("task_id", task_id)
                .equalTo("field_report_id", field_report_id)
                .findFirst();
        TaskFieldReportItem item = null;
        if (result != null) {
            item = new TaskFieldReportItem(result);
        }
        if (unsentResults != null) {
            item = new TaskFieldReportItem(unsentResults);
        }
        return item;
    }

    /**
     * Distinct task ids that have at least one pending operation 0 field report link.
     */
    public ArrayList<String> taskIdList() {
        ArrayList<String> task_ids = new ArrayList<>();
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(context);
        RealmResults<RLMUnsentTaskFieldReport> unsentResults = realmConfigurationUtils.getInstance().where(RLMUnsentTaskFieldReport.class)
                .equalTo("operation", 0)
                .distinct("task_id")
                .findAll();
        for (RLMUnsentTaskFieldReport unsent : unsentResults) {
            task_ids.add(unsent.getTask_id());
        }
        realmConfigurationUtils.closeRealm();
        return task_ids;
    }

    /**
     * Reads a project custom field value by field name from the default Realm through
     * RealmDefaultUtils, not from this object's Realm. It finds the field's id, then the value for
     * the account's project id, and returns an empty string when either is missing. The default
     * instance is closed before returning.
     */
    public String getProjectName(String name) {
        AccountManager accountManager = new AccountManager(context);
        String projectName;
        Integer id;
        RealmDefaultUtils realmDefaultUtils = new RealmDefaultUtils(context);
        RLMProjectCustomField rlmProjectCustomField = realmDefaultUtils.getDefaultInstance().where(RLMProjectCustomField.class)
                .equalTo("name", name)
                .findFirst();
        if (rlmProjectCustomField != null) {
            id = rlmProjectCustomField.getId();
            RLMProjectCustomFieldValue rlmProjectCustomFieldValue = realmDefaultUtils.getDefaultInstance().where(RLMProjectCustomFieldValue.class)
                    .equalTo("project_custom_field_id", id)
                    .equalTo("project_id", String.valueOf(accountManager.getUserProjectId()))
                    .findFirst();
            if (rlmProjectCustomFieldValue != null) {
                projectName = rlmProjectCustomFieldValue.getValue();
            } else projectName = "";
        } else projectName = "";
        realmDefaultUtils.closeRealm();
        return projectName;
    }

    // Temporary ids of locally created records start with "N"
    private String generateTempId() {
        // Depends only on updateAt1, so calcDate must run first; two calls with no calcDate
        // between them return the same id.
        return "N" + updateAt1;
    }

}
