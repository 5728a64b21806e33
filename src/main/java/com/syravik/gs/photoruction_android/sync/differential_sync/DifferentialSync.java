/*
 * Runs one round of incremental sync for a project and user. It posts the stored sync cursor (last
 * operation table and id) to the server. Depending on the reply it signals completion, opens the
 * full sync screen, or applies the returned changes. Changes go into the project Realm and the
 * Room water database, the new cursor is saved, and another instance is started on a new thread
 * for the next batch. Rounds repeat until the server answers with the id it was sent. Unsent local
 * water edits are pushed before the follow-up round, and local unsent water records that clash
 * with server data are pruned. Completion is signalled through EventBus events and the
 * application's latch, and every round ends by syncing three application repositories.
 */
package com.syravik.gs.photoruction_android.sync.differential_sync;

import android.content.Context;
import android.content.Intent;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.ErrorHandlingUtils;
import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanDrawing;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMStylizedBlackboard;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment;
import com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.db.Database;
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase;
import com.syravik.gs.photoruction_android.data.db.room.WaterUnsentOperation;
import com.syravik.gs.photoruction_android.data.db.room.converter.BimInfoConverter;
import com.syravik.gs.photoruction_android.data.db.room.converter.WaterConnectionConverter;
import com.syravik.gs.photoruction_android.data.db.room.converter.WaterIronPipeConverter;
import com.syravik.gs.photoruction_android.data.db.room.converter.WaterJunctionObjectConverter;
import com.syravik.gs.photoruction_android.data.db.room.converter.WaterPipeViewConverter;
import com.syravik.gs.photoruction_android.data.db.room.converter.WaterSpliceCommentConverter;
import com.syravik.gs.photoruction_android.data.db.room.converter.WaterSpliceConverter;
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterConnections;
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterIronPipe;
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterJunctionObjects;
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSplice;
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSpliceCheckItemResult;
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSpliceComments;
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterConnections;
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterJunctionObjects;
import com.syravik.gs.photoruction_android.data.repository.blackboard.BlackboardRefManager;
import com.syravik.gs.photoruction_android.infra.firebase.FirebaseCrashlyticsUtils;
import com.syravik.gs.photoruction_android.item.PlanItem;
import com.syravik.gs.photoruction_android.sync.converter.OnDeleteListener;
import com.syravik.gs.photoruction_android.sync.converter.RLMClassConverter;
import com.syravik.gs.photoruction_android.sync.converter.RLMFieldReportConverter;
import com.syravik.gs.photoruction_android.sync.converter.RLMFieldReportTemplateConverter;
import com.syravik.gs.photoruction_android.sync.converter.RLMFloorConverter;
import com.syravik.gs.photoruction_android.sync.converter.RLMInspectionConverter;
import com.syravik.gs.photoruction_android.sync.converter.RLMKoujiClassConverter;
import com.syravik.gs.photoruction_android.sync.converter.RLMKoujiNameConverter;
import com.syravik.gs.photoruction_android.sync.converter.RLMKoujiSubConverter;
import com.syravik.gs.photoruction_android.sync.converter.RLMKoujiTypeConverter;
import com.syravik.gs.photoruction_android.sync.converter.RLMLargeClassConverter;
import com.syravik.gs.photoruction_android.sync.converter.RLMNoticeConverter;
import com.syravik.gs.photoruction_android.sync.converter.RLMObjectConverter;
import com.syravik.gs.photoruction_android.sync.converter.RLMPhotoConverter;
import com.syravik.gs.photoruction_android.sync.converter.RLMPlaceConverter;
import com.syravik.gs.photoruction_android.sync.converter.RLMPlanConverter;
import com.syravik.gs.photoruction_android.sync.converter.RLMPlanDrawingConverter;
import com.syravik.gs.photoruction_android.sync.converter.RLMPlanFolderConverter;
import com.syravik.gs.photoruction_android.sync.converter.RLMPlanLayersConverter;
import com.syravik.gs.photoruction_android.sync.converter.RLMPlanVersionConverter;
import com.syravik.gs.photoruction_android.sync.converter.RLMProblemConverter;
import com.syravik.gs.photoruction_android.sync.converter.RLMRoomConverter;
import com.syravik.gs.photoruction_android.sync.converter.RLMStylizedBlackboardConverter;
import com.syravik.gs.photoruction_android.sync.converter.RLMSubCompanyConverter;
import com.syravik.gs.photoruction_android.sync.converter.RLMTaskCategoryConverter;
import com.syravik.gs.photoruction_android.sync.converter.RLMTaskCheckListConverter;
import com.syravik.gs.photoruction_android.sync.converter.RLMTaskCheckListTemplateConverter;
import com.syravik.gs.photoruction_android.sync.converter.RLMTaskCommentConverter;
import com.syravik.gs.photoruction_android.sync.converter.RLMTaskConverter;
import com.syravik.gs.photoruction_android.sync.converter.RLMTaskFieldReportConverter;
import com.syravik.gs.photoruction_android.sync.converter.RLMXStreetConverter;
import com.syravik.gs.photoruction_android.sync.converter.RLMYStreetConverter;
import com.syravik.gs.photoruction_android.sync.converter.WaterSpliceChecklistConverter;
import com.syravik.gs.photoruction_android.ui.process_flow_detail.ProcessFlowDetailActivity;
import com.syravik.gs.photoruction_android.ui.sync_all.SyncAllActivity;
import com.syravik.gs.photoruction_android.unsent.ironpipe.UnsentIronPipeTable;
import com.syravik.gs.photoruction_android.unsent.splicechecklist.UnsentSpliceChecklistTable;
import com.syravik.gs.photoruction_android.unsent.support.WaterUnsentTable;
import com.syravik.gs.photoruction_android.unsent.watersplice.UnsentWaterSpliceTable;
import com.syravik.gs.photoruction_android.unsent.watersplicecomment.UnsentWaterSpliceCommentTable;
import com.syravik.gs.photoruction_android.utils.PlanDownloadManager;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.Utils;
import com.syravik.gs.photoruction_android.view.activity.BaseActivity;
import com.syravik.gs.photoruction_android.water.CallAPIDataSuccess;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.commons.io.FileUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Meant to run on a worker thread, since run() makes a blocking OkHttp call and Android rejects
 * network calls on the main thread; every follow-up round it starts gets its own new Thread.
 */
public class DifferentialSync implements Runnable {
    private final Context context;
    private final PhotoWaterDatabase database;
    /**
     * Sent as form fields. Also used in the local file names removed on delete and in the Realm
     * key "project_id-user_id".
     */
    private final String email, pass, project_id, user_id;
    /**
     * The server cursor, read once in the constructor and sent both as form fields and as URL path
     * segments; both are empty strings when no RLMSyncProject row exists for this project and
     * user.
     */
    private final String table_name, table_id;
    /**
     * Not read by run() itself; it is only passed on unchanged to each follow-up instance.
     */
    private Boolean afterUnsentAPI = false;
    /**
     * False only for the first round. Every follow-up instance is built with true, so a caught-up
     * follow-up round just signals success instead of pushing unsent water data again.
     */
    private boolean isStopSyncPhotoruction = false;

    /**
     * Loads the cursor from the default Realm using the key project_id + "-" + user_id, for
     * example project "12" and user "5" give "12-5". The Realm is closed here because only the two
     * strings are kept.
     */
    public DifferentialSync(Context context, String email, String pass, String project_id, String user_id, Boolean fromUnsentAPI) {
        this.context = context;
        this.email = email;
        this.pass = pass;
        this.project_id = project_id;
        this.user_id = user_id;

        // Get latest sync table id
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<RLMSyncProject> realmQuery = realm.where(RLMSyncProject.class);
        realmQuery.equalTo("project_user_id", project_id + "-" + user_id);

        RLMSyncProject rlmSyncProject = realmQuery.findFirst();
        if (rlmSyncProject != null) {
            table_name = rlmSyncProject.getLastSyncOperationTable();
            table_id = rlmSyncProject.getLastSyncOperationId();
        } else {
            table_name = "";
            table_id = "";
        }
        afterUnsentAPI = fromUnsentAPI;
        realm.close();

        // Room database for water and BIM data, taken from the application context so this object
        // does not tie the database to an activity.
        this.database = PhotoWaterDatabase.Companion.getInstance(context.getApplicationContext());
    }

    /**
     * Used for follow-up rounds; passing true stops the caught-up branch from pushing water data
     * again.
     */
    public DifferentialSync(Context context, String email, String pass, String project_id, String user_id, Boolean fromUnsentAPI, boolean isStopSyncPhotoruction) {
        this(context, email, pass, project_id, user_id, fromUnsentAPI);
        this.isStopSyncPhotoruction = isStopSyncPhotoruction;
    }

    /**
     * Performs one request and handles one of three outcomes: an error reply, a success reply, or
     * an IO/JSON failure. The repository syncs at the end run in every case.
     */
    @Override
    public void run() {
        OkHttpClient client = new OkHttpClient();
        MediaType mediaType = MediaType.parse("text/plain; charset=utf-8");

        // The multipart boundary is just the current time in milliseconds, unique enough per
        // request.
        String boundary = String.valueOf(System.currentTimeMillis());
        AccountManager accountManager = new AccountManager(context);
        // Each form part is sent as plain UTF-8 text. table_name and table_id tell the server
        // where the previous round stopped.
        RequestBody requestBody = new MultipartBody.Builder(boundary)
                .setType(MultipartBody.FORM)
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"" + "user_email" + "\""),
                        RequestBody.create(mediaType, email))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"" + "user_pass" + "\""),
                        RequestBody.create(mediaType, pass))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"" + "uuid" + "\""),
                        RequestBody.create(mediaType, accountManager.getUUID()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"" + "project_id" + "\""),
                        RequestBody.create(mediaType, project_id))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"" + "lastSyncOperationTable" + "\""),
                        RequestBody.create(mediaType, table_name))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"" + "lastSyncOperationId" + "\""),
                        RequestBody.create(mediaType, table_id))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"" + "os" + "\""),
                        RequestBody.create(mediaType, AccountManager.getVersionCode()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"" + "appVersion" + "\""),
                        RequestBody.create(mediaType, "4.28.1"))
                .build();

        // The cursor is repeated in the path, for example project "12", table "photo", id "345"
        // gives "…api/ios/sync_photoruction/12/photo/345".
        String url = new AppConfig(context).getApiHost() + "api/ios/sync_photoruction" + "/" + project_id + "/" + table_name + "/" + table_id;
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        Call call = client.newCall(request);

        try {
            // Synchronous call wrapped by Firebase Performance for network tracing. An IOException
            // goes to the outer catch, and so does a JSONException from an empty or non-JSON body.
            Response response = FirebasePerfOkHttpClient.execute(call);
            ResponseBody body = response.body();
            String bodyString = body != null ? body.string() : "";
            JSONObject jObject = new JSONObject(bodyString);

            // Check if there is error occur from server response data
            if (jObject.getString("result").equals("error")) {
                String message = null;
                try {
                    message = jObject.getString("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Unlock UI screen
                CallAPIDataSuccess callAPIDataSuccess = new CallAPIDataSuccess();
                EventBus.getDefault().post(callAPIDataSuccess);
                handleError(message);
            }
            // Three cases follow: an unchanged operation id (caught up), a cursor table of "init"
            // (full sync needed), or a batch of changes to apply.
            if (jObject.getString("result").equals("success")) {
                // The server returned the same id it was sent, so there is nothing new to pull. On
                // the first round, unsent water records are pushed and a follow-up round is
                // started to fetch what the push produced. Otherwise only success is posted.
                if(table_id.equals(jObject.getString("syncOperationId"))){
                    openLatch();
                    if (!isStopSyncPhotoruction) {
                        if (hasWaterDataUnsent()) { // water unsent
                            // Runs once syncDataWater's listener is called; the follow-up round
                            // carries the stop flag so it will not push again when caught up.
                            syncDataWater(() -> {
                                new Thread(new DifferentialSync(context, email, pass, project_id, user_id, afterUnsentAPI, true)).start();
                            });
                        } else {
                            CallAPIDataSuccess callAPIDataSuccess = new CallAPIDataSuccess();
                            EventBus.getDefault().post(callAPIDataSuccess);
                        }
                    } else {
                        CallAPIDataSuccess callAPIDataSuccess = new CallAPIDataSuccess();
                        EventBus.getDefault().post(callAPIDataSuccess);
                    }
                } else if (jObject.getString("syncOperationTable").equals("init")) {
                    // server asks for an initial sync: open the full sync screen unless already initial
                    if (table_name.equals("init")) {
                        openLatch();
                    }else{
                        // The latch is not counted down on this branch; control passes to
                        // SyncAllActivity for the project, and the repository syncs below still
                        // run.
                        Intent intent = new Intent(context, SyncAllActivity.class);
                        intent.putExtra("project_id", project_id);
                        context.startActivity(intent);
                    }
                } else {
                    // Every Realm table in the reply is applied inside one transaction on the
                    // project-specific Realm. Each key holds a JSON string that is parsed again
                    // and applied by DifferentialSyncTable with its converter. A JSONException,
                    // such as from a missing key, is caught inside the lambda. The tables already
                    // written still commit, but the remaining steps in this block are skipped.
                    RealmConfigurationUtils realmConfig = new RealmConfigurationUtils(context, project_id, user_id);
                    realmConfig.getInstance().executeTransaction(realm -> {
                        try {
                            DifferentialSyncTable differentialSyncTable = new DifferentialSyncTable(realm);

                            differentialSyncTable.execute(new JSONObject(jObject.getString("c")), RLMClassConverter.INSTANCE);
                            differentialSyncTable.execute(new JSONObject(jObject.getString("kt")), RLMKoujiTypeConverter.INSTANCE);
                            differentialSyncTable.execute(new JSONObject(jObject.getString("kc")), RLMKoujiClassConverter.INSTANCE);
                            differentialSyncTable.execute(new JSONObject(jObject.getString("ks")), RLMKoujiSubConverter.INSTANCE);
                            differentialSyncTable.execute(new JSONObject(jObject.getString("kn")), RLMKoujiNameConverter.INSTANCE);
                            differentialSyncTable.execute(new JSONObject(jObject.getString("lc")), RLMLargeClassConverter.INSTANCE);
                            differentialSyncTable.execute(new JSONObject(jObject.getString("floor")), RLMFloorConverter.INSTANCE);
                            differentialSyncTable.execute(new JSONObject(jObject.getString("x")), RLMXStreetConverter.INSTANCE);
                            differentialSyncTable.execute(new JSONObject(jObject.getString("y")), RLMYStreetConverter.INSTANCE);
                            // Plan deletions also remove local files for that id. These are the
                            // download entry, the two thumbnails (for example
                            // "plan-12-5-77_thum.jpg" and "plan-12-5-77_thum2.jpg") and the whole
                            // plan folder. A folder deletion IOException is only printed.
                            differentialSyncTable.execute(new JSONObject(jObject.getString("plan")), RLMPlanConverter.INSTANCE, new OnDeleteListener<RLMPlan>() {
                                @Override
                                public void onDelete(String id, RealmResults<RLMPlan> results) {
                                    // delete plan thumbnails and plan folder
                                    PlanDownloadManager.getInstance().remove(id);

                                    String fileName = "plan" + '-' + project_id + '-' + user_id + '-' + id + "_thum.jpg";
                                    File file = new File(context.getFilesDir().getPath(), fileName);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                    fileName = "plan" + '-' + project_id + '-' + user_id + '-' + id + "_thum2.jpg";
                                    File file2 = new File(context.getFilesDir().getPath(), fileName);
                                    if (file2.exists()) {
                                        file2.delete();
                                    }

                                    String planFolderPath = PlanItem.getPlanFolderPath(project_id, user_id, id);
                                    File planFolder = new File(context.getFilesDir(), planFolderPath);
                                    if (planFolder.exists() && planFolder.isDirectory()) {
                                        try {
                                            FileUtils.deleteDirectory(planFolder);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                            differentialSyncTable.execute(new JSONObject(jObject.getString("inspections")), RLMInspectionConverter.INSTANCE);
                            differentialSyncTable.execute(new JSONObject(jObject.getString("pp")), RLMPlaceConverter.INSTANCE);
                            // The photo converter needs the context, so it is created per run
                            // rather than shared. On delete, the original, blackboard and
                            // thumbnail images are removed. So is the reference file named from
                            // the first record's r_fileName, for example "ref-12-5-900-" followed
                            // by that name.
                            differentialSyncTable.execute(new JSONObject(jObject.getString("photo")), new RLMPhotoConverter(context), new OnDeleteListener<RLMPhoto>() {
                                @Override
                                public void onDelete(String id, RealmResults<RLMPhoto> results) {
                                    String fileName2 = "photo-" + project_id + '-' + user_id + '-' + id + "_org.jpg";
                                    File file2 = new File(context.getFilesDir().getPath(), fileName2);
                                    if (file2.exists()) {
                                        file2.delete();
                                    }

                                    String fileName3 = "photo-" + project_id + '-' + user_id + '-' + id + "_bb.jpg";
                                    File file3 = new File(context.getFilesDir().getPath(), fileName3);
                                    if (file3.exists()) {
                                        file3.delete();
                                    }

                                    String fileName4 = "photo-" + project_id + '-' + user_id + '-' + id + "_thum.jpg";
                                    File file4 = new File(context.getFilesDir().getPath(), fileName4);
                                    if (file4.exists()) {
                                        file4.delete();
                                    }

                                    String fileName6 = "ref-" + project_id + '-' + user_id + '-' + id + '-' + results.first().getR_fileName();
                                    File file6 = new File(context.getFilesDir().getPath(), fileName6);
                                    if (file6.exists()) {
                                        file6.delete();
                                    }
                                }
                            });
                            // An OutOfMemoryError while applying blackboards is logged to
                            // Crashlytics with the project, user and cursor, then rethrown.
                            // Realm's executeTransaction cancels the transaction on a throwable,
                            // and the outer catch only handles IO and JSON exceptions, so the
                            // error leaves run().
                            try {
                                differentialSyncTable.execute(new JSONObject(jObject.getString("bb")), RLMStylizedBlackboardConverter.INSTANCE, new OnDeleteListener<RLMStylizedBlackboard>() {
                                    @Override
                                    public void onDelete(String id, RealmResults<RLMStylizedBlackboard> results) {
                                        // Stylized blackboard files can be shared with photos.
                                        // They are deleted only when no photo's r_fileName still
                                        // names the blackboard's r_file.
                                        RealmResults<RLMPhoto> photo = realm.where(RLMPhoto.class)
                                                .equalTo("r_fileName", results.first().getR_file())
                                                .findAll();

                                        // Zero matching photos means nothing still refers to these
                                        // files. Both the image and its thumbnail names come from
                                        // BlackboardRefManager, using numeric project and user
                                        // ids.
                                        if (photo.size() == 0) {
                                            String fileName1 = BlackboardRefManager.getStylizedRefFileName(
                                                    Integer.parseInt(project_id),
                                                    Integer.parseInt(user_id),
                                                    results.first().getR_file());
                                            String fileName2 = BlackboardRefManager.getStylizedRefThumbnailFileName(
                                                    Integer.parseInt(project_id),
                                                    Integer.parseInt(user_id),
                                                    results.first().getR_file());
                                            File stylizedBlackboardFile = new File(context.getFilesDir().getPath(), fileName1);
                                            File thumbnailFile = new File(context.getFilesDir().getPath(), fileName2);
                                            if (stylizedBlackboardFile.exists()) {
                                                stylizedBlackboardFile.delete();
                                            }

                                            if (thumbnailFile.exists()) {
                                                thumbnailFile.delete();
                                            }
                                        }
                                    }
                                });
                            } catch (OutOfMemoryError e) {
                                new FirebaseCrashlyticsUtils(accountManager, FirebaseCrashlytics.getInstance()).sendSyncOutOfMemoryInvestigationLog(project_id, user_id, table_name, table_id);
                                // Re-throw the original exception for further handling
                                throw e;
                            }
                            differentialSyncTable.execute(new JSONObject(jObject.getString("plan_f")), RLMPlanFolderConverter.INSTANCE);
                            differentialSyncTable.execute(new JSONObject(jObject.getString("plan_layers")), RLMPlanLayersConverter.INSTANCE);
                            // The results for drawings, tasks and task comments are kept so their
                            // updated records can be linked into parent lists after all tables are
                            // written.
                            DifferentialSyncTableResult<RLMPlanDrawing> dsPlanDrawing = differentialSyncTable.execute(new JSONObject(jObject.getString("plan_drawing")), RLMPlanDrawingConverter.INSTANCE);
                            DifferentialSyncTableResult<RLMTask> dsTask = differentialSyncTable.execute(new JSONObject(jObject.getString("tasks")), RLMTaskConverter.INSTANCE);
                            DifferentialSyncTableResult<RLMTaskComment> dsTask_c = differentialSyncTable.execute(new JSONObject(jObject.getString("task_comments")), RLMTaskCommentConverter.INSTANCE);
                            differentialSyncTable.execute(new JSONObject(jObject.getString("plan_v")), RLMPlanVersionConverter.INSTANCE);
                            differentialSyncTable.execute(new JSONObject(jObject.getString("task_categories")), RLMTaskCategoryConverter.INSTANCE);
                            differentialSyncTable.execute(new JSONObject(jObject.getString("task_checklists_templates")), RLMTaskCheckListTemplateConverter.INSTANCE);
                            differentialSyncTable.execute(new JSONObject(jObject.getString("field_report")), new RLMFieldReportConverter(context, accountManager));
                            differentialSyncTable.execute(new JSONObject(jObject.getString("field_report_templates")), RLMFieldReportTemplateConverter.INSTANCE);
                            differentialSyncTable.execute(new JSONObject(jObject.getString("task_field_reports")), RLMTaskFieldReportConverter.INSTANCE);

                            differentialSyncTable.execute(new JSONObject(jObject.getString("attr_sub_company")), RLMSubCompanyConverter.INSTANCE);
                            differentialSyncTable.execute(new JSONObject(jObject.getString("attr_room_name")), RLMRoomConverter.INSTANCE);
                            differentialSyncTable.execute(new JSONObject(jObject.getString("attr_object")), RLMObjectConverter.INSTANCE);
                            differentialSyncTable.execute(new JSONObject(jObject.getString("attr_problem")), RLMProblemConverter.INSTANCE);
                            differentialSyncTable.execute(new JSONObject(jObject.getString("attr_notice")), RLMNoticeConverter.INSTANCE);

                            // Adds each updated task to its plan layer's task list. This runs
                            // after plan_layers was applied above, so layers created in this same
                            // batch are found. Tasks with no layer id, or whose layer is not
                            // stored locally, are skipped.
                            for (RLMTask task : dsTask.getUpdated()) {
                                String layerId = task.getLayer_id();

                                if (layerId == null || layerId.isEmpty()) {
                                    continue;
                                }

                                RLMPlanLayers layer = realm.where(RLMPlanLayers.class)
                                        .equalTo("id", layerId)
                                        .findFirst();

                                if (layer == null) {
                                    continue;
                                }

                                layer.getTasks().add(task);
                                realmConfig.getInstance().copyToRealmOrUpdate(layer);
                            }

                            // Same linking for drawings into their layer's drawings list, with the
                            // same skip rules for a missing id or layer.
                            for (RLMPlanDrawing drawing : dsPlanDrawing.getUpdated()) {
                                String layerId = drawing.getLayer_id();

                                // if layerId is null or empty, this drawing is not associated with any layer
                                if (layerId == null || layerId.isEmpty()) {
                                    continue;
                                }

                                RLMPlanLayers layer = realm.where(RLMPlanLayers.class)
                                        .equalTo("id", layerId)
                                        .findFirst();

                                if (layer == null) {
                                    continue;
                                }

                                layer.getDrawings().add(drawing);

                                realm.copyToRealmOrUpdate(layer);
                            }

                            // Attaches updated comments to their task's comment list. Tasks were
                            // written earlier in this transaction, so a comment and its new task
                            // can arrive in the same batch.
                            for (RLMTaskComment comment : dsTask_c.getUpdated()) {
                                String taskId = comment.getTask_id();

                                // if taskId is null or empty, this comment is not associated with any task
                                if (taskId == null || taskId.isEmpty()) {
                                    continue;
                                }

                                RLMTask task = realm.where(RLMTask.class)
                                        .equalTo("id", taskId)
                                        .findFirst();

                                if (task == null) {
                                    continue;
                                }

                                task.getComments().add(comment);

                                realm.copyToRealmOrUpdate(task);
                            }

                            // Checklists come embedded in the "U" array of the tasks payload
                            // rather than as a table of their own. A missing "U" throws
                            // JSONException, which also skips the BIM step.
                            JSONObject task_checklists = new JSONObject(jObject.getString("tasks"));
                            JSONArray task_checklists_data = task_checklists.getJSONArray("U");
                            for (int i = 0; i < task_checklists_data.length(); i++) {
                                JSONObject itemObject = task_checklists_data.getJSONObject(i);
                                RealmResults<RLMTaskCheckList> tckl = realm.where(RLMTaskCheckList.class)
                                        .equalTo("task_id", itemObject.getString("id"))
                                        .findAll();
                                // Existing checklists of the task are deleted first, so the server
                                // list replaces them wholesale. A null "checklists" therefore
                                // leaves the task with none.
                                tckl.deleteAllFromRealm();
                                if (!itemObject.isNull("checklists")) {
                                    List<RLMTaskCheckList> __temp = RLMTaskCheckListConverter.INSTANCE.convert(
                                            new Database.RealmDatabase(realm),
                                            itemObject.getJSONArray("checklists")
                                    );

                                    // The converted checklists are stored first and then appended
                                    // to the task's list, which is empty of old entries after the
                                    // delete above.
                                    realm.copyToRealmOrUpdate(__temp);

                                    RLMTask task = realm.where(RLMTask.class)
                                            .equalTo("id", itemObject.getString("id"))
                                            .findFirst();
                                    if (task != null) {
                                        task.getChecklists().addAll(__temp);
                                        realm.copyToRealmOrUpdate(task);
                                    }
                                }
                            }
                            // BIM
                            saveIntoBimDatabase(jObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });

                    // The project Realm is closed before the Room work starts; the Realm lambda
                    // has already finished by this point.
                    realmConfig.closeRealm();

                    // Water tables are applied in one Room transaction, in this order: pipe views,
                    // iron pipes, connections, splices, comments, check results, junction objects.
                    // A JSONException is caught inside, so the tables already written still
                    // commit.
                    database.runInTransaction(() -> {
                        DifferentSyncWaterTable differSyncWaterTable = new DifferentSyncWaterTable(database);
                        try {
                            differSyncWaterTable.execute(new JSONObject(jObject.getString("water_pipe_view")), WaterPipeViewConverter.INSTANCE);
                            differSyncWaterTable.execute(new JSONObject(jObject.getString("water_iron_pipe")), WaterIronPipeConverter.INSTANCE);
                            differSyncWaterTable.execute(new JSONObject(jObject.getString("water_connection")), WaterConnectionConverter.INSTANCE);
                            differSyncWaterTable.execute(new JSONObject(jObject.getString("water_splice")), WaterSpliceConverter.INSTANCE);
                            differSyncWaterTable.execute(new JSONObject(jObject.getString("water_splice_comment")), WaterSpliceCommentConverter.INSTANCE);
                            differSyncWaterTable.execute(new JSONObject(jObject.getString("water_splice_check_item_result")), WaterSpliceChecklistConverter.INSTANCE);
                            differSyncWaterTable.execute(new JSONObject(jObject.getString("water_junction_object")), WaterJunctionObjectConverter.INSTANCE);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });

                    // update data water
                    updateDataWaterLocal();

                    // replace table/id
                    Realm realm_ = Realm.getDefaultInstance();
                    RealmQuery<RLMSyncProject> realmQuery = realm_.where(RLMSyncProject.class);
                    realmQuery.equalTo("project_user_id", project_id + "-" + user_id);

                    RLMSyncProject rlmSyncProject = realmQuery.findFirst();
                    // copyToRealmOrUpdate replaces the stored row having the same primary key with
                    // this unmanaged object. Every field to be kept must be copied here, or it
                    // would be reset; only the two cursor fields take new values.
                    RLMSyncProject data = new RLMSyncProject();
                    data.setProject_user_id(rlmSyncProject.getProject_user_id());
                    data.setUserId(rlmSyncProject.getUserId());
                    data.setProject_id(rlmSyncProject.getProject_id());
                    data.setSyncState(rlmSyncProject.getSyncState());
                    data.setLastSyncOperationTable(jObject.getString("syncOperationTable"));
                    data.setLastSyncOperationId(jObject.getString("syncOperationId"));
                    data.setLastSyncDateTime(rlmSyncProject.getLastSyncDateTime());
                    data.setLastStylizedBlackboardSyncOperationTable(rlmSyncProject.getLastStylizedBlackboardSyncOperationTable());
                    data.setLastStylizedBlackboardSyncOperationId(rlmSyncProject.getLastStylizedBlackboardSyncOperationId());

                    realm_.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(data));
                    realm_.close();
                    // Posted after every applied batch, not only at the end of the chain.
                    EventBus.getDefault().post(new ProcessFlowDetailActivity.SyncEvent());
                    // Continues the chain: unsent water data is pushed first when present. Each
                    // new round runs with the new cursor until the server returns an unchanged id.
                    if (hasWaterDataUnsent()) {
                        syncDataWater(() -> {
                            new Thread(new DifferentialSync(context, email, pass, project_id, user_id, afterUnsentAPI, true)).start();
                        });
                    } else {
                        new Thread(new DifferentialSync(context, email, pass, project_id, user_id, afterUnsentAPI, true)).start();
                    }
                }
            }
        } catch (IOException | JSONException e) {
            Utils.showLog("#DifferentialSync ".concat(String.valueOf(e)));

            CallAPIDataSuccess callAPIDataSuccess = new CallAPIDataSuccess();
            EventBus.getDefault().post(callAPIDataSuccess);
            openLatch();
        }

        // Runs after every outcome of this round, and only when the application is a
        // PhotoructionApplication. A chain of several rounds therefore triggers these repository
        // syncs once per round.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext instanceof PhotoructionApplication) {
            PhotoructionApplication application = (PhotoructionApplication) applicationContext;

            application.container.roomBlackboardLayoutRepository().syncAllFromJava();
            application.container.projectUserRepository().storeProjectUserFromApiFromJava();
            application.container.roomStandardBlackboardAnnotationRepository().syncAllFromJava();
        }
    }

    /**
     * True when any of four unsent lists has entries: iron pipes, splices, splice comments, splice
     * check results. For example 0 + 1 + 0 + 0 = 1 gives true. Unsent connections and junction
     * objects are not counted.
     */
    private boolean hasWaterDataUnsent() {
        List<UnsentWaterIronPipe> listUnsentPipe = this.database.unsentWaterIronPipeDao().getListUnsentPipe();
        List<UnsentWaterSplice> listUnsentSplice = this.database.unsentWaterSpliceDao().getListUnsentSplice();
        List<UnsentWaterSpliceComments> listSpliceComment = this.database.unsentWaterSpliceCommentDao().getListSpliceComment();
        List<UnsentWaterSpliceCheckItemResult> unsentSpliceCheckList = this.database.unsentWaterSpliceCheckItemResultDao().getUnsentSpliceCheckList();
        int dataUnsent = listUnsentPipe.size() + listUnsentSplice.size() + listSpliceComment.size() + unsentSpliceCheckList.size();
        return dataUnsent > 0;
    }

    /**
     * The context must be an activity extending BaseActivity, since the application is taken from
     * it. The four unsent tables are handed over in the order pipe, splice, checklist, comment,
     * together with the listener. The raw List cast only bridges the generic type.
     */
    private void syncDataWater(CallbackWaterAPI listener) {
        PhotoructionApplication photoructionApplication = (PhotoructionApplication) ((BaseActivity) context).getApplication();
        List<WaterUnsentTable> listUnsentTable = Arrays.asList(
                new UnsentIronPipeTable(photoructionApplication, project_id),
                new UnsentWaterSpliceTable(photoructionApplication, project_id),
                new UnsentSpliceChecklistTable(photoructionApplication, project_id),
                new UnsentWaterSpliceCommentTable(photoructionApplication, project_id)
        );

        WaterUnsentTable.Companion.setListUnsentTable((List) listUnsentTable, listener);
    }

    /**
     * Implemented by the lambdas in run(), each starting a follow-up sync round.
     */
    public interface CallbackWaterAPI {
        void onSuccessWaterAPI();
    }

    /**
     * Shows or handles the server message for this project and user, then releases waiters through
     * openLatch.
     */
    private void handleError(String message) {
        ErrorHandlingUtils.handleError(context, message, project_id, user_id);
        openLatch();
    }

    /**
     * Marks the end of a sync chain. It posts SyncEvent, counts down the application's latch3 when
     * one is set, and clears the running-unsent flag. It is called on the caught-up, "init" (when
     * already initial), error and failure paths.
     */
    private void openLatch() {
        EventBus.getDefault().post(new ProcessFlowDetailActivity.SyncEvent());
        PhotoructionApplication photoructionApplication = (PhotoructionApplication) context.getApplicationContext();
        if (photoructionApplication.getLatch3() != null) {
            photoructionApplication.getLatch3().countDown();
        }
        if (photoructionApplication.getRunningUnsent()) {
            photoructionApplication.setRunningUnsent(false);
        }
    }

    /**
     * Drops local unsent water records that clash with server data, in three passes. First, an
     * unsent pipe addition is checked while the server has pipes. Next, unsent connection
     * additions whose source is gone or already connected on the server are removed. Last, unsent
     * connection deletions are checked against the server's current connections.
     */
    private void updateDataWaterLocal() {
        UnsentWaterIronPipe addPipe = database.unsentWaterIronPipeDao().getFirstUnsentPipeAdd();
        int currentPipe = database.waterIronPipeDao().getCountIronPipe();
        // Only the first unsent pipe addition is checked. Nothing is dropped when the server holds
        // no iron pipes.
        if (addPipe != null && currentPipe > 0) {
            // junction ids of the unsent pipe
            List<String> sourceIds = database.unsentWaterJunctionObjectsDao().getListUnsentJunctionIdsByPipeId(addPipe.getId());
            // check that no unsent connection targets these junction objects
            UnsentWaterConnections unsentWaterConnections = database.unsentWaterConnectionDao().getConnectionByTargetJunctionIds(sourceIds);
            // The pipe is discarded only when no unsent connection points at its junctions.
            // Outgoing unsent connections from its junctions are removed through
            // handleConflictData first, then its junctions and the pipe row itself are removed.
            if (unsentWaterConnections == null) {
                List<UnsentWaterJunctionObjects> unsentWaterJunctionObjectsList = database.unsentWaterJunctionObjectsDao().getListUnsentJunctionByPipeId(addPipe.getId());
                for (UnsentWaterJunctionObjects unsentWaterJunctionObjects : unsentWaterJunctionObjectsList) {
                    String id = unsentWaterJunctionObjects.getId();
                    UnsentWaterConnections unsentWaterConnections2 = database.unsentWaterConnectionDao().getConnectionBySourceId(id);
                    if (unsentWaterConnections2 != null) {
                        // delete records
                        handleConflictData(unsentWaterConnections2);
                    }
                }
                database.unsentWaterJunctionObjectsDao().deleteByIds(sourceIds);
                database.unsentWaterIronPipeDao().deleteById(addPipe.getId());
            }
        }
        List<UnsentWaterConnections> listUnsentConnectionAdd = database.unsentWaterConnectionDao().getListUnsentConnectionAdd();
        for (UnsentWaterConnections unsentWaterConnections : listUnsentConnectionAdd) {
            // Ids are stored as strings in unsent rows but as numbers in the server tables, hence
            // the parse.
            Long sourceId = Long.parseLong(unsentWaterConnections.getSourceId());
            // current junction object with the source id
            WaterJunctionObjects junctionObject = database.waterJunctionObjectsDao().getJunctionById(sourceId);
            // current connection from the source id
            WaterConnections waterConnections = database.waterConnectionDao().getConnectionBySourceId(sourceId);

            // A conflict exists when the source junction no longer exists on the server or the
            // server already has a connection from it. In either case the unsent connection and
            // everything hanging off it are discarded.
            if (junctionObject == null || waterConnections != null) {
                handleConflictData(unsentWaterConnections);
            }
        }
        List<UnsentWaterConnections> listUnsentDelete = database.unsentWaterConnectionDao().getListUnsentConnectionDelete();
        for (UnsentWaterConnections unsentWaterConnections : listUnsentDelete) {
            // Follows the deletion's target junction to its server pipe, collects all junction ids
            // on that pipe, and loads the server connections leaving them.
            Long targetId = Long.parseLong(unsentWaterConnections.getTargetId());
            Long currentPipeId = database.waterJunctionObjectsDao().getIronPipeIdById(targetId);
            List<Long> junctionIds = database.waterJunctionObjectsDao().getListJunctionIds(currentPipeId.toString());
            List<WaterConnections> connectionCurrents = database.waterConnectionDao().getConnectionBySourceIds(junctionIds);
            for (WaterConnections waterConnections : connectionCurrents) {
                UnsentWaterConnections unsentWaterConnections1 = database.unsentWaterConnectionDao().getConnectionDeleteById(String.valueOf(waterConnections.getId()));
                // The first server connection with no pending delete of its own triggers cleanup.
                // That cleanup removes the unsent deletion, the source junction's unsent edit, the
                // pipe's unsent row, the target's splice with its comments and check results, and
                // the pipe's unsent junctions. The loop then stops for this deletion.
                if (unsentWaterConnections1 == null) {
                    // handle Iron pipe
                    String sourceId = unsentWaterConnections.getSourceId();
                    // unsent edit of the source junction object
                    UnsentWaterJunctionObjects unsentJunctionById = database.unsentWaterJunctionObjectsDao().getUnsentJunctionByIdWithOperation(sourceId, WaterUnsentOperation.EDIT.getValue());
                    if (unsentJunctionById != null) {
                        database.unsentWaterJunctionObjectsDao().deleteById(sourceId);
                    }
                    database.unsentWaterConnectionDao().deleteById(unsentWaterConnections.getId());
                    database.unsentWaterIronPipeDao().deleteById(currentPipeId.toString());
                    // handle splice
                    UnsentWaterSplice unsentWaterSplice = database.unsentWaterSpliceDao().getUnsentSpliceInfoByJunctionObjectId(targetId.toString());
                    String id = unsentWaterSplice.getId();
                    database.unsentWaterSpliceCommentDao().deleteBySpliceId(id);
                    database.unsentWaterSpliceCheckItemResultDao().deleteBySpliceId(id);
                    database.unsentWaterSpliceDao().deleteById(id);
                    // The junction ids are converted back to strings because the unsent junction
                    // table keys by string.
                    List<String> junctionIds2 = new ArrayList<>();
                    for (Long id2 : junctionIds) {
                        junctionIds2.add(id2.toString());
                    }
                    // delete junction
                    database.unsentWaterJunctionObjectsDao().deleteByIds(junctionIds2);
                    break;
                }
            }
        }
    }

    /**
     * Discards an unsent connection and, recursively, the unsent data of the pipe it leads to.
     * That means the pipe row, the splice at the target with its comments and check results, and
     * the pipe's junctions. Example: a1→b1 reaches pipe B; if B's junction b2 has an unsent
     * connection b2→c1, pipe C is discarded as well.
     */
    private void handleConflictData(UnsentWaterConnections unsentWaterConnections) {
        database.unsentWaterConnectionDao().deleteById(unsentWaterConnections.getId());
        String targetId = unsentWaterConnections.getTargetId();
        // pipe Id
        String pipeId = database.unsentWaterJunctionObjectsDao().getIronPipeIdById(targetId);
        database.unsentWaterIronPipeDao().deleteById(pipeId);
        // handle splice
        UnsentWaterSplice unsentWaterSplice = database.unsentWaterSpliceDao().getUnsentSpliceInfoByJunctionObjectId(targetId);
        String id = unsentWaterSplice.getId();
        database.unsentWaterSpliceCommentDao().deleteBySpliceId(id);
        database.unsentWaterSpliceCheckItemResultDao().deleteBySpliceId(id);
        database.unsentWaterSpliceDao().deleteById(id);
        // delete all junction
        List<UnsentWaterJunctionObjects> unsentWaterJunctionObjects = database.unsentWaterJunctionObjectsDao().getListUnsentJunctionByPipeId(pipeId);
        // Each junction's own outgoing connection is cleared before the junction is deleted, so
        // connections further down the chain go too.
        for (UnsentWaterJunctionObjects unsentWaterJunctionObjects1 : unsentWaterJunctionObjects) {
            String id1 = unsentWaterJunctionObjects1.getId();
            UnsentWaterConnections unsentWaterConnections1 = database.unsentWaterConnectionDao().getConnectionBySourceId(id1);
            if (unsentWaterConnections1 != null) {
                handleConflictData(unsentWaterConnections1);
            }
            database.unsentWaterJunctionObjectsDao().deleteById(id1);
        }
    }

    /**
     * Stores the "bims" payload in the Room database through DifferentSyncBimTable. A parse error
     * is only printed, so a bad payload does not stop the Realm transaction it is called from.
     */
    private void saveIntoBimDatabase(JSONObject jObject) {
        DifferentSyncBimTable differentialSyncTable = new DifferentSyncBimTable(database);
        try {
            differentialSyncTable.execute(
                    new JSONObject(jObject.getString("bims")),
                    new BimInfoConverter(context)
            );
        } catch (JSONException e) {
            System.out.println("#parse exception: " + e.getMessage());
        }
    }
}
