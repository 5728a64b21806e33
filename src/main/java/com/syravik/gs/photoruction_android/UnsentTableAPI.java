/*
 * Pushes changes queued in the Realm unsent tables to the server in a fixed order whenever run()
 * executes. The order is: photo uploads (wifi only), photo edits, deletes, restores, eliminations
 * and value photo deletes, then plan sheets, plan drawings, tasks with their comments and
 * checklists, table-wide checklists and comments, field reports and task field reports. Each step
 * reads its rows through the shared realmUtils, marks rows as uploading where it does so, and
 * hands the work to an ApiSet class; several ApiSets are handed this object, whose public setters
 * rename ids in the task field report table and set the task-created and photo-limit flags. After
 * each row or batch, the signed-in project-user pair is compared with the pair this run was built
 * for. A mismatch sets interruptExecutionFlg, which stops the loop and makes run() close the
 * Realm, clear the application's running flag and return. A run that finishes every step starts a
 * silent DifferentialSync on a new thread.
 */
package com.syravik.gs.photoruction_android;

import android.content.Context;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.syravik.gs.photoruction_android.api_set.ListPhotosEditApiSet;
import com.syravik.gs.photoruction_android.api_set.PhotoCompleteDeleteApiSet;
import com.syravik.gs.photoruction_android.api_set.PhotoDeleteApiSet;
import com.syravik.gs.photoruction_android.api_set.PhotoEditApiSet;
import com.syravik.gs.photoruction_android.api_set.PhotoRestoreApiSet;
import com.syravik.gs.photoruction_android.api_set.PhotoUpdateApiSet;
import com.syravik.gs.photoruction_android.api_set.PlanDrawingAddAPiSet;
import com.syravik.gs.photoruction_android.api_set.PlanDrawingDeleteApiSet;
import com.syravik.gs.photoruction_android.api_set.PlanDrawingUpdateAPiSet;
import com.syravik.gs.photoruction_android.api_set.PlanRulerBaseLineUpdateApiSet;
import com.syravik.gs.photoruction_android.api_set.ReportCreateApiSet;
import com.syravik.gs.photoruction_android.api_set.SheetAddApiSet;
import com.syravik.gs.photoruction_android.api_set.SheetDeleteApiSet;
import com.syravik.gs.photoruction_android.api_set.SheetEditApiSet;
import com.syravik.gs.photoruction_android.api_set.TaskChecklistApiSet;
import com.syravik.gs.photoruction_android.api_set.TaskCommentCreateApiSet;
import com.syravik.gs.photoruction_android.api_set.TaskCommentDeleteApiSet;
import com.syravik.gs.photoruction_android.api_set.TaskCommentEditApiSet;
import com.syravik.gs.photoruction_android.api_set.TaskCommentPhotoCreateApiSet;
import com.syravik.gs.photoruction_android.api_set.TaskCreateApiSet;
import com.syravik.gs.photoruction_android.api_set.TaskDeleteApiSet;
import com.syravik.gs.photoruction_android.api_set.TaskEditApiSet;
import com.syravik.gs.photoruction_android.api_set.TaskFieldReportCreateApiSet;
import com.syravik.gs.photoruction_android.api_set.TaskFieldReportDeleteApiSet;
import com.syravik.gs.photoruction_android.api_set.ValuePhotoDeleteApiSet;
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentFieldReport;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanDrawing;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanLayer;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckLists;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskFieldReport;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.di.container.Container;
import com.syravik.gs.photoruction_android.infra.firebase.FirebaseAnalyticsUtils;
import com.syravik.gs.photoruction_android.infra.repository.RoomUnsentPhotoAnnotationRepository;
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation;
import com.syravik.gs.photoruction_android.sync.differential_sync.DifferentialSync;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;

import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One instance holds the credentials and ids of a single project-user pair. The flags below are
 * plain, unsynchronized fields shared between run() and the public setters.
 */
public class UnsentTableAPI implements Runnable {
    /**
     * Task id whose comments and checklists are sent right after a create in run()'s task loop. It
     * is changed only through setUpdatedTaskId.
     */
    private String updatedTaskId;
    /**
     * Set through setTaskCreateSuccessFlg. run() reads it after an operation 0 task and resets it
     * to false once that task's children are sent, so it covers one task at a time.
     */
    private boolean taskCreateSuccessFlg = false;
    /**
     * Exposed through isLimitPhotoFlg and setLimitPhotoFlg. run() clears it once all steps have
     * finished.
     */
    private boolean limitPhotoFlg = false;
    private final Context context;

    private final String email;
    private final String pass;
    private final String project_id;
    private final String company_id;
    private final String user_id;
    /**
     * Becomes true when the signed-in project or user no longer matches project_id and user_id;
     * once set, each step returns or breaks early. No shown code sets it back to false, so after
     * an interruption a later run() on the same instance stops at the first check.
     */
    private boolean interruptExecutionFlg = false;
    /**
     * False unless a wifi constructor sets it. It gates uploadPhotos and photo comments only.
     */
    private boolean isConnectedWifi;

    /**
     * Assigned at the start of run(). Every private step and both setIdNew methods use it, so they
     * need run() to have begun first.
     */
    private RealmConfigurationUtils realmUtils;

    /**
     * Null unless a view constructor is used. It is only handed on to the task delete, photo
     * delete and complete-delete API sets.
     */
    private View view;

    /**
     * When false, run() skips the RLMUnsentFieldReport step; task field reports are still sent at
     * the end.
     */
    private boolean enableUpdateFieldReport = true;

    /**
     * The context's application context must be PhotoructionApplication, because run() casts it.
     * This form leaves view null and isConnectedWifi false, so no photos are uploaded.
     */
    public UnsentTableAPI(Context context, String email, String pass, String project_id, String company_id, String user_id) {
        this.context = context;
        this.email = email;
        this.pass = pass;
        this.project_id = project_id;
        this.company_id = company_id;
        this.user_id = user_id;
    }

    /**
     * Same as the first form, but it keeps the view for the delete calls; isConnectedWifi stays
     * false.
     */
    public UnsentTableAPI(Context context, String email, String pass, String project_id, String company_id, String user_id, View view) {
        this.context = context;
        this.email = email;
        this.pass = pass;
        this.project_id = project_id;
        this.company_id = company_id;
        this.user_id = user_id;
        this.view = view;
    }

    /**
     * The Boolean is unboxed when it is assigned to the primitive field, so passing null throws
     * NullPointerException.
     */
    public UnsentTableAPI(Context context, String email, String pass, String project_id, String company_id, String user_id, Boolean isConnectedWifi) {
        this(context, email, pass, project_id, company_id, user_id);
        this.isConnectedWifi = isConnectedWifi;
    }

    /**
     * Combines the wifi state and the view. As above, a null isConnectedWifi throws on unboxing.
     */
    public UnsentTableAPI(Context context, String email, String pass, String project_id, String company_id, String user_id, Boolean isConnectedWifi, View view) {
        this(context, email, pass, project_id, company_id, user_id, view);
        this.isConnectedWifi = isConnectedWifi;
    }

    public UnsentTableAPI(Context context, String email, String pass, String project_id, String company_id, String user_id, Boolean isConnectedWifi, View view, boolean enableUpdateFieldReport) {
        this(context, email, pass, project_id, company_id, user_id, isConnectedWifi, view);
        // This stores the argument as given, so passing false turns the field report step in
        // run() off.
        this.enableUpdateFieldReport = enableUpdateFieldReport;
    }

    /**
     * Steps run in a fixed order: photos first, then sheets and drawings before tasks, and tasks
     * before the table-wide comment, checklist and field report passes. After each step the
     * interrupt flag is checked, and an interrupted run clears the running flag and closes the
     * Realm before returning.
     */
    @Override
    public void run() {
        PhotoructionApplication application = (PhotoructionApplication) context.getApplicationContext();
        // A pending photo limit dialog uses up this call: the flag is cleared and nothing is sent,
        // so the next call proceeds normally.
        if (application.getLimitPhotoDialogOpenFlg()) {
            application.setLimitPhotoDialogOpenFlg(false);
            return;
        }

        // While the application's running flag is set, later calls return at once without opening
        // the Realm.
        if (application.getRunningUnsent()) {
            return;
        }
        application.setRunningUnsent(true);

        Container container = application.container;

        // Opened once per run for this project and user. Each interrupted exit and the normal end
        // close it.
        realmUtils = new RealmConfigurationUtils(context, project_id, user_id);

        // Photo uploads need wifi, but edits, deletes, restores and every later step run on any
        // connection.
        if (isConnectedWifi) {
            uploadPhotos();
        }
        updatePhotos();
        deletePhotos();
        restorePhotos();
        eliminatePhotos();
        deleteValuePhotos();
        // Each photo step also returns early on the flag, so after an account change the remaining
        // photo steps are skipped and the run stops here.
        if (interruptExecutionFlg) {
            application.setRunningUnsent(false);
            realmUtils.closeRealm();
            return;
        }

        // Plan sheets are sent before plan drawings and tasks; the interrupt check follows each of
        // them.
        RealmResults<RLMUnsentPlanLayer> allUnsentSheets = realmUtils.getInstance().where(RLMUnsentPlanLayer.class).findAll();
        executeSheetAPI(allUnsentSheets);
        if (interruptExecutionFlg) {
            application.setRunningUnsent(false);
            realmUtils.closeRealm();
            return;
        }

        // Plan drawing
        RealmResults<RLMUnsentPlanDrawing> planDrawingList = realmUtils.getInstance().where(RLMUnsentPlanDrawing.class).findAll();
        executeSyncUnsentPlanDrawings(planDrawingList);
        if (interruptExecutionFlg) {
            application.setRunningUnsent(false);
            realmUtils.closeRealm();
            return;
        }

        RealmResults<RLMUnsentTask> allUnsentTasks = realmUtils.getRLMUnsentTasks();
        // Sorting by operation puts lower operation values first, and the split below keeps that
        // order inside each list. Example: parentless A (op 1), parentless B (op 0) and subtask C
        // (op 0) sort to B, C, A and are sent as B, A, C.
        RealmResults<RLMUnsentTask> sortedTasks = allUnsentTasks.sort("operation");
        List<String> sortedTaskIds = new ArrayList<>();
        List<String> addedTaskIds = new ArrayList<>();
        List<String> updatedTaskIds = new ArrayList<>();
        if (sortedTasks != null) {
            for (RLMUnsentTask unsentTask : sortedTasks) {
                // Tasks without a parent are processed before subtasks
                if (unsentTask.getParent_id() != null) {
                    updatedTaskIds.add(unsentTask.getId());
                } else {
                    addedTaskIds.add(unsentTask.getId());
                }
            }
            sortedTaskIds.addAll(addedTaskIds);
            sortedTaskIds.addAll(updatedTaskIds);

            // Ids are copied first and each row is fetched again by id, because the API sets may
            // change the unsent tables. A row that is gone by its turn comes back null and is
            // skipped.
            for (int i = 0; i < sortedTaskIds.size(); i++) {
                RLMUnsentTask rlmUnsentTask = realmUtils.getRLMUnsentTask("id", sortedTaskIds.get(i));
                if (rlmUnsentTask != null) {
                    realmUtils.changeUploadingOfRLMUnsentTask("id", sortedTaskIds.get(i), true);
                    int operation = rlmUnsentTask.getOperation();
                    String taskId = rlmUnsentTask.getId();

                    // A row whose operation matches none of these three values sends no task call
                    // but still reaches the account check below.
                    if (operation == UnsentPlanOperation.ADD.getValue()) {
                        TaskCreateApiSet taskCreateApiSet = new TaskCreateApiSet(context, email, pass, project_id, user_id, rlmUnsentTask.getId(), rlmUnsentTask.getTask_id(), this);
                        taskCreateApiSet.run();
                    }
                    if (operation == UnsentPlanOperation.EDIT.getValue()) {
                        TaskEditApiSet taskEditApiSet = new TaskEditApiSet(context, email, pass, project_id, user_id, rlmUnsentTask.getId());
                        taskEditApiSet.run();
                    }
                    if (operation == UnsentPlanOperation.DELETE.getValue()) {
                        TaskDeleteApiSet taskDeleteApiSet = new TaskDeleteApiSet(context, email, pass, project_id, user_id, rlmUnsentTask.getId(), view);
                        taskDeleteApiSet.run();
                    }

                    // For an operation 0 row whose success flag is set, the children are looked up
                    // by updatedTaskId, not by the local row id. Comments go first in ascending
                    // operation order, then checklists. The flag is reset so that a later
                    // operation 0 row whose create did not set it does not reuse these ids.
                    if (operation == 0 && taskCreateSuccessFlg) {
                        RealmResults<RLMUnsentTaskComment> rlmUnsentTaskCommentRealmResults = realmUtils.getInstance().where(RLMUnsentTaskComment.class).equalTo("task_id", updatedTaskId).findAll();
                        RealmResults<RLMUnsentTaskComment> sortedRLMUnsentTaskComments = rlmUnsentTaskCommentRealmResults.sort("operation");
                        executeTaskCommentAPI(sortedRLMUnsentTaskComments);
                        RealmResults<RLMUnsentTaskCheckLists> allTaskCheckListsRealmResults = realmUtils.getInstance().where(RLMUnsentTaskCheckLists.class).equalTo("task_id", updatedTaskId).findAll();
                        executeTaskChecklistAPI(allTaskCheckListsRealmResults);
                        taskCreateSuccessFlg = false;
                    }

                    // For operation 1 rows, the children are found by the unsent row's own id and
                    // the comments are not sorted.
                    if (operation == 1) {
                        RealmResults<RLMUnsentTaskComment> allRLMUnsentTaskComments = realmUtils.getInstance().where(RLMUnsentTaskComment.class).equalTo("task_id", taskId).findAll();
                        executeTaskCommentAPI(allRLMUnsentTaskComments);

                        RealmResults<RLMUnsentTaskCheckLists> allTaskCheckLists = realmUtils.getInstance().where(RLMUnsentTaskCheckLists.class).equalTo("task_id", taskId).findAll();
                        executeTaskChecklistAPI(allTaskCheckLists);
                    }

                    // Change project
                    AccountManager accountManager = new AccountManager(context);
                    // The current project and user from AccountManager are compared with the pair
                    // this run was built for. Example: after a switch to project p2, uid p2-u7
                    // differs from puid p1-u7, so the loop breaks and the later steps are skipped.
                    String uid = accountManager.getUserProjectId()+"-"+accountManager.getUserId();
                    String puid = this.project_id+"-"+this.user_id;

                    if (!uid.equals(puid)) {
                        interruptExecutionFlg = true;
                        break;
                    }
                }
            }
        }

        if (interruptExecutionFlg) {
            application.setRunningUnsent(false);
            realmUtils.closeRealm();
            return;
        }

        // This pass covers every checklist row still in the table, including rows of tasks whose
        // create did not set the success flag.
        RealmResults<RLMUnsentTaskCheckLists> allUnsentTaskChecklists = realmUtils.getInstance().where(RLMUnsentTaskCheckLists.class).findAll();
        executeTaskChecklistAPI(allUnsentTaskChecklists);
        if (interruptExecutionFlg) {
            application.setRunningUnsent(false);
            realmUtils.closeRealm();
            return;
        }

        // Every remaining comment is sent here in ascending operation order, whatever its task.
        RealmResults<RLMUnsentTaskComment> allUnsentTaskComments = realmUtils.getRLMUnsentTaskComments();
        RealmResults<RLMUnsentTaskComment> sortedTaskComments = allUnsentTaskComments.sort("operation");
        executeTaskCommentAPI(sortedTaskComments);
        if (interruptExecutionFlg) {
            application.setRunningUnsent(false);
            realmUtils.closeRealm();
            return;
        }

        // Skipped entirely when enableUpdateFieldReport is false, and so is its interrupt check.
        if (enableUpdateFieldReport) {
            RealmResults<RLMUnsentFieldReport> unsentFieldReports = realmUtils.getInstance().where(RLMUnsentFieldReport.class).findAll();
            executeFieldReportAPI(unsentFieldReports);
            if (interruptExecutionFlg) {
                application.setRunningUnsent(false);
                realmUtils.closeRealm();
                return;
            }
        }

        // Task field reports come last, after tasks and field reports, so any ids rewritten
        // through setIdNewTask or setIdNewReport during the earlier steps are already in place
        // when these rows are read.
        RealmResults<RLMUnsentTaskFieldReport> unsentTaskFieldReports = realmUtils.getInstance().where(RLMUnsentTaskFieldReport.class).findAll();
        RealmResults<RLMUnsentTaskFieldReport> sortedUnsentTaskFieldReports = unsentTaskFieldReports.sort("operation");
        executeTaskFieldReportAPI(sortedUnsentTaskFieldReports);

        // Closed before the differential sync starts on its own thread.
        realmUtils.closeRealm();

        if (limitPhotoFlg) {
            limitPhotoFlg = false;
        }

        // Only a run that passes every interrupt check reaches this point. This method starts the
        // silent DifferentialSync and returns without waiting for it.
        Boolean isSilent = true;
        Thread thread = new Thread(new DifferentialSync(context, email, pass, project_id, user_id, isSilent));
        thread.start();
    }

    /**
     * Sends one ValuePhotoDeleteApiSet per RLMUnsentDataPhoto row whose isUpload is false. Each
     * row's isUpload is set to true in a transaction opened on a second RealmConfigurationUtils
     * before its call. The account is checked once, after all rows, not per row.
     */
    private void deleteValuePhotos() {
        if (interruptExecutionFlg) return;

        RealmResults<RLMUnsentDataPhoto> results = realmUtils.getInstance().where(RLMUnsentDataPhoto.class)
                .equalTo("isUpload", false)
                .findAll();

        if (results != null) {
            for (RLMUnsentDataPhoto dataPhoto: results) {
                RealmConfigurationUtils otherRealmUtils = new RealmConfigurationUtils(context);
                otherRealmUtils.getInstance().executeTransaction(realm -> {
                   dataPhoto.setUpload(true);
                });
                otherRealmUtils.closeRealm();
                (new ValuePhotoDeleteApiSet(
                        context,
                        email,
                        pass,
                        project_id,
                        dataPhoto
                )).run();
            }
            updateInterruptExecutionFlg();
        }
    }

    /**
     * Does the same project-user comparison that the loops do inline. It only ever sets the flag
     * to true.
     */
    private void updateInterruptExecutionFlg() {
        AccountManager accountManager = new AccountManager(context);
        String uid = accountManager.getUserProjectId()+"-"+accountManager.getUserId();
        String puid = this.project_id+"-"+this.user_id;

        if (!uid.equals(puid)) {
            interruptExecutionFlg = true;
        }
    }

    /**
     * Uploads each RLMUnsent row with operation 0, then relinks photo annotations. Rows are marked
     * uploading one at a time, and PhotoUpdateApiSet returns the resulting RLMPhoto or null. Only
     * non-null results are kept, and only they trigger the account check.
     */
    private void uploadPhotos() {

        if (interruptExecutionFlg) return;

        RealmResults<RLMUnsent> allAddUnsents = realmUtils.getInstance().where(RLMUnsent.class).equalTo("operation", 0).findAll();
        // This count is taken before any upload, so the end event reports rows queued, not rows
        // sent. Example: with 5 rows queued and 2 returning null, target_count is still 5.
        int localPhotoUploadCount = allAddUnsents.size();

        String uuid = new AccountManager(context).getUUID();
        PhotoructionApplication application = (PhotoructionApplication)context.getApplicationContext();
        FirebaseAnalyticsUtils firebaseAnalyticsUtils = application.container.firebaseAnalyticsUtils();
        // The begin and end events bracket the upload. An interrupt breaks the loop, but the
        // annotation pass and the end event still run.
        firebaseAnalyticsUtils.sendEvent("synchronize_begin", Collections.singletonList(new Pair<>("target", "upload")));

        List<UnsentAnnotationData> list = new ArrayList<>();
        for (RLMUnsent unsent: allAddUnsents) {
            if (interruptExecutionFlg) break;
            String tmpId = unsent.getId();
            realmUtils.changeUploading("id", tmpId, true);
            PhotoUpdateApiSet api = new PhotoUpdateApiSet(context, email, pass, uuid, project_id, user_id, tmpId, company_id, this);
            RLMPhoto photo = api.run();
            if (photo != null) {
                UnsentAnnotationData annotationData = new UnsentAnnotationData(tmpId, photo);
                list.add(annotationData);
                // ここで一度 interruptExecutionFlg で outerループ を抜く実装に変更した場合
                // 以下の updateInterrupt の実装は不要になる
                updateInterruptExecutionFlg();
            }
        }

        // Each kept pair passes the row id and the p_id of the returned photo to the repository.
        // The failure pass runs once, after all pairs.
        RoomUnsentPhotoAnnotationRepository roomUnsentPhotoAnnotationRepository = application.container.roomUnsentPhotoAnnotationRepository();
        for (int i=0; i < list.size(); i++) {
            UnsentAnnotationData annotationData = list.get(i);
            roomUnsentPhotoAnnotationRepository.uploadAllFromJava(annotationData.getTmpId(), String.valueOf(annotationData.getRlmPhoto().getP_id()));
        }
        roomUnsentPhotoAnnotationRepository.uploadFailureAllFromJava();

        firebaseAnalyticsUtils.sendEvent("synchronize_end", Arrays.asList(new Pair<>("target", "upload"), new Pair<>("target_count", String.valueOf(localPhotoUploadCount))));
    }


    /**
     * Builds a new query on each call, because RealmQuery methods add conditions to the same query
     * object. Callers add their own equalTo filters, and reusing one query would stack those
     * filters across groups.
     */
    private RealmQuery<RLMUnsent> getEditingUnsentQuery() {
        return realmUtils.getInstance().where(RLMUnsent.class)
            .equalTo("unsent_user_id", this.user_id) // 同じuser_idのもの
            .equalTo("operation", 1) // 編集のもの
            .equalTo("fixed", 0) // 採用されてないもの
            .not().beginsWith("p_id", "N"); // 写真登録されているもの
    }

    private void updatePhotos() {
        if (interruptExecutionFlg) return;
        // The second pass below only sends operation 1 rows that are in this result.
        RealmResults<RLMUnsent> allUpdateUnsents = getEditingUnsentQuery().findAll(); // 写真どれを編集するか決めるため

        // ここではまずgroupにしたいので、unsent_updated_atのリストから１つずつとっていって取り出す
        RealmResults<RLMUnsent> distinctUpdatedAt = getEditingUnsentQuery().sort("unsent_updated_at").findAll(); // 最初クエリ

        Log.d("updateItems", "allUpdateUnsents.size ==> " + allUpdateUnsents.size()); // 全部の数
        Log.d("updateItems", "distinctUpdatedAt.size ==> " + distinctUpdatedAt.size()); // distinctしてない分

        // Example: rows with updated-at values t2, t1, t1 arrive sorted as t1, t1, t2 and give
        // [t1, t2]. Null and empty values are dropped, so such rows get no grouped call.
        List<String> updatedAtList = new ArrayList<String>(); // distinctなunsent_updated_atのリスト
        if (distinctUpdatedAt.size() > 0) {
            for (RLMUnsent unsent : distinctUpdatedAt) {
                if (interruptExecutionFlg) break;
                String unsentUpdatedAt = unsent.getUnsent_updated_at(); // とりだすunsent
                if (unsentUpdatedAt != null && !unsentUpdatedAt.isEmpty() && !updatedAtList.contains(unsentUpdatedAt)) {
                    updatedAtList.add(unsentUpdatedAt); // 重複してなければ追加
                }
            }
        }

        Log.d("updateItems", "updatedAtList.size ==> " + updatedAtList.size()); // unsentUpdatedAtを集めたリスト→各編集グループ配列数
        for (String unsentUpdatedAt : updatedAtList) { // 編集グループ
            if (interruptExecutionFlg) break;
            RealmQuery<RLMUnsent> queryUnsent = getEditingUnsentQuery();

            RealmResults<RLMUnsent> groupedUnsents = queryUnsent.equalTo("unsent_updated_at", unsentUpdatedAt).findAll();  // 編集グループの写真ごと

            // The distinct query leaves one row per created-at value, sorted so photos are sent in
            // created-at order.
            RealmResults<RLMUnsent> distinctItems = groupedUnsents.where().distinct("unsent_created_at").sort("unsent_created_at").findAll(); // 1枚ずつ取り出す
            final ArrayList<String> distinctCreateAt = new ArrayList<String>();  // 写真リスト
            for (RLMUnsent item : distinctItems) {
                if (interruptExecutionFlg) break;
                final String createdAt = item.getUnsent_created_at(); // 写真１枚
                if (createdAt != null && !createdAt.isEmpty()) {
                    distinctCreateAt.add(createdAt);
                }
            }

            for (String createdAt : distinctCreateAt) { // 写真リスト１個ずつ
                if (interruptExecutionFlg) break;
                RealmQuery<RLMUnsent> queryItem = getEditingUnsentQuery();
                // This is a new query without the group's updated-at filter, so rows with this
                // created-at value are gathered whatever their updated-at value.
                RealmResults<RLMUnsent> list = queryItem.equalTo("unsent_created_at", createdAt).findAll(); // 写真１枚ごとに編集内容あつめる

                if (list.size() > 0) {
                    ListPhotosEditApiSet api =new ListPhotosEditApiSet(context, email, pass, user_id, project_id, list, new AccountManager(context));
                    api.run();
                    // ここで一度 interruptExecutionFlg で outerループ を抜く実装に変更した場合
                    // 以下の updateInterrupt の実装は不要になる
                    updateInterruptExecutionFlg();
                }

                Log.d("updateItems", "list.size ==> " + list.size()); // それぞれ写真の編集内容(list)の数を出力
            }
        }

        if (interruptExecutionFlg) return;

        // Each operation 1 row that is in allUpdateUnsents also gets its own PhotoEditApiSet call,
        // after the grouped calls.
        RealmResults<RLMUnsent> updateItems = realmUtils.getInstance().where(RLMUnsent.class)
                .equalTo("operation", 1) // 編集だったらこっち
                .findAll();

        for (RLMUnsent updateUnsent: updateItems) {
            if (interruptExecutionFlg) break;
            if (allUpdateUnsents.contains(updateUnsent)) { // allUpdateUnsentsに含まれてないものは実行しない
                PhotoEditApiSet api = new PhotoEditApiSet(context, email, pass, project_id, user_id, updateUnsent.getId(), this);
                api.run();
                // ここで一度 interruptExecutionFlg で outerループ を抜く実装に変更した場合
                // 以下の updateInterrupt の実装は不要になる
                updateInterruptExecutionFlg();
            }
        }

        Log.d("updateItems", "updateItems.size ==> " + updateItems.size()); // 編集のunsent数
    }

    /**
     * Sends every operation 2 row in one PhotoDeleteApiSet call. Row ids and p_ids are joined with
     * commas in the same order; rows (u1, 10) and (u2, 20) give ids u1,u2 and pIds 10,20. All rows
     * are marked uploading first, and the account is checked once afterwards.
     */
    private void deletePhotos() {
        if (interruptExecutionFlg) return;

        RealmResults<RLMUnsent> deleteItems = realmUtils.getInstance().where(RLMUnsent.class)
                .equalTo("operation", 2)
                .findAll();

        if (deleteItems.size() > 0) {
            String pIds = "";
            String ids = "";
            for (RLMUnsent unsent: deleteItems) {
                realmUtils.changeUploading("id", unsent.getId(), true);
                if (ids.length() > 0) {
                    ids = ids.concat(",");
                }
                ids = ids.concat(unsent.getId());
                if (pIds.length() > 0) {
                    pIds = pIds.concat(",");
                }
                pIds = pIds.concat(unsent.getP_id());
            }
            PhotoDeleteApiSet api = new PhotoDeleteApiSet(context, email, pass, project_id, user_id, pIds, ids, this, view);
            api.run();
            updateInterruptExecutionFlg();
        }
    }

    /**
     * Hands all operation 3 rows to a single PhotoRestoreApiSet as one result set. No row is
     * marked uploading here.
     */
    private void restorePhotos() {
        if (interruptExecutionFlg) return;

        RealmResults<RLMUnsent> restoreItems = realmUtils.getInstance().where(RLMUnsent.class)
                .equalTo("operation", 3)
                .findAll();

        if (restoreItems.size() > 0) {
            PhotoRestoreApiSet api =new PhotoRestoreApiSet(context, email, pass, project_id, user_id, restoreItems);
            api.run();
            updateInterruptExecutionFlg();
        }
    }

    /**
     * Follows the same batch pattern for operation 4 rows, with the view passed along. The account
     * is checked once after the call.
     */
    private void eliminatePhotos() {
        if (interruptExecutionFlg) return;

        RealmResults<RLMUnsent> completeDeleteItems = realmUtils.getInstance().where(RLMUnsent.class)
                .equalTo("operation", 4)
                .findAll();

        if (completeDeleteItems.size() > 0) {
            PhotoCompleteDeleteApiSet api =new PhotoCompleteDeleteApiSet(context, email, pass, project_id, user_id, completeDeleteItems, view);
            api.run();
            updateInterruptExecutionFlg();
        }
    }

    /**
     * Sends each comment by its operation. Creates without a photo id use TaskCommentCreateApiSet,
     * creates with a photo id use TaskCommentPhotoCreateApiSet only on wifi, and edits and deletes
     * each have their own call. Photos returned by photo creates are relinked afterwards as in
     * uploadPhotos, but without the failure pass. Null input does nothing.
     */
    private void executeTaskCommentAPI(RealmResults<RLMUnsentTaskComment> results) {
        if (results != null) {
            // Ids are taken first and each row is fetched again by id, so a row removed by an
            // earlier call comes back null and is skipped.
            List<String> taskCommentIds = new ArrayList<>();
            for (RLMUnsentTaskComment unsentTaskComment : results) {
                taskCommentIds.add(unsentTaskComment.getId());
            }
            List<UnsentAnnotationData> list = new ArrayList<>();
            for (int i = 0; i < taskCommentIds.size(); i++) {
                RLMUnsentTaskComment rlmUnsentTaskComment = realmUtils.getRLMUnsentTaskComment("id", taskCommentIds.get(i));
                if (rlmUnsentTaskComment != null) {
                    realmUtils.getInstance().executeTransaction(realm -> {
                       rlmUnsentTaskComment.setUploading(true);
                    });
                    int operation = rlmUnsentTaskComment.getOperation();
                    if (operation == 0) {
                        String photoId = rlmUnsentTaskComment.getPhoto_id();
                        // A null photo id and an empty one both count as a plain text comment.
                        if (photoId == null || photoId.isEmpty()) {
                            TaskCommentCreateApiSet taskCommentCreateApiSet = new TaskCommentCreateApiSet(context, email, pass, project_id, user_id, rlmUnsentTaskComment.getId());
                            taskCommentCreateApiSet.run();
                        } else if (isConnectedWifi) {
                            // Wifi接続時のみ画像をアップロードする
                            TaskCommentPhotoCreateApiSet api = new TaskCommentPhotoCreateApiSet(context, email, pass, project_id, user_id, rlmUnsentTaskComment.getId(), company_id, this);
                            RLMPhoto photo = api.run();
                            if (photo != null) {
                                // Keyed by the comment's photo id, which the repository then maps
                                // to the new photo's p_id.
                                UnsentAnnotationData data = new UnsentAnnotationData(photoId, photo);
                                list.add(data);
                            }
                        }
                    }
                    if (operation == UnsentPlanOperation.EDIT.getValue()) {
                        TaskCommentEditApiSet taskCommentEditApiSet = new TaskCommentEditApiSet(context, email, pass, project_id, user_id, rlmUnsentTaskComment.getId());
                        taskCommentEditApiSet.run();
                    }
                    if (operation == 2) {
                        TaskCommentDeleteApiSet api = new TaskCommentDeleteApiSet(
                            context,
                            email,
                            pass,
                            project_id,
                            user_id,
                            rlmUnsentTaskComment.getId(),
                            this
                        );
                        api.run();
                    }

                    AccountManager accountManager = new AccountManager(context);
                    String uid = accountManager.getUserProjectId()+"-"+accountManager.getUserId();
                    String puid = this.project_id+"-"+this.user_id;
                    if (!uid.equals(puid)) {
                        interruptExecutionFlg = true;
                        break;
                    }
                }
            }
            // The relink runs even after an interrupt break, for photos that were already created.
            // It is skipped when the application context is not PhotoructionApplication.
            Context applicationContext = context.getApplicationContext();
            if (applicationContext instanceof PhotoructionApplication) {
                RoomUnsentPhotoAnnotationRepository r = ((PhotoructionApplication)applicationContext).container.roomUnsentPhotoAnnotationRepository();
                for (int i=0; i < list.size(); i++) {
                    UnsentAnnotationData annotationData = list.get(i);
                    r.uploadAllFromJava(annotationData.getTmpId(), String.valueOf(annotationData.getRlmPhoto().getP_id()));
                }
            }
        }
    }

    /**
     * Creates one report per RLMUnsentFieldReport row from its id, template id, name, file path
     * and form JSON, passing this object along. Rows are read by index, and the account is checked
     * after each row.
     */
    private void executeFieldReportAPI(RealmResults<RLMUnsentFieldReport> results) {
        if (results.size() > 0) {
            for (int i = 0; i < results.size(); i++) {
                RLMUnsentFieldReport rlmFieldReport = results.get(i);
                ReportCreateApiSet api = new ReportCreateApiSet(
                    context,
                    rlmFieldReport.getId(),
                    rlmFieldReport.getTemplate_id(),
                    rlmFieldReport.getName(),
                    rlmFieldReport.getFilepath(),
                    rlmFieldReport.getFormListDataJson(),
                    this
                );
                api.run();

                AccountManager accountManager = new AccountManager(context);
                String uid = accountManager.getUserProjectId()+"-"+accountManager.getUserId();
                String puid = this.project_id+"-"+this.user_id;
                if (!uid.equals(puid)) {
                    interruptExecutionFlg = true;
                    break;
                }
            }
        }
    }

    /**
     * Results is only checked for null. Both sub-steps run their own queries, with creates before
     * deletes.
     */
    private void executeTaskFieldReportAPI(RealmResults<RLMUnsentTaskFieldReport> results) {
        if (results == null) return;

        executeTaskFieldReportCreateAPI();
        executeTaskFieldReportDeleteAPI();
    }

    /**
     * Groups operation 0 rows by task and sends one TaskFieldReportCreateApiSet per task, with the
     * joined field report ids and that task's unsent row ids. An empty table returns before any
     * call.
     */
    private void executeTaskFieldReportCreateAPI() {
        List<String> taskIds = new ArrayList<>();
        RealmResults<RLMUnsentTaskFieldReport> results = realmUtils.getInstance().where(RLMUnsentTaskFieldReport.class).equalTo("operation", 0).findAll();
        if (results == null || results.isEmpty()) return;

        // Distinct task ids mean a task with several pending reports gets a single call.
        RealmResults<RLMUnsentTaskFieldReport> distinctResults = results.where().distinct("task_id").findAll();
        for (RLMUnsentTaskFieldReport unsentTaskFieldReport: distinctResults) {
            taskIds.add(unsentTaskFieldReport.getTask_id());
        }

        for (String taskId: taskIds) {
            List<String> field_report_ids = realmUtils.getListFieldReportId(taskId);
            ArrayList<String> unsentTaskFieldReportIds = realmUtils.getListUnsentId(taskId);
            StringBuilder fieldReportIdsParam = new StringBuilder();

            // Example: ids [7, 9] join to 7,9. A single id gets no comma, and an empty list gives
            // an empty string.
            for (int i = 0; i < field_report_ids.size(); i ++) {
                if (i == 0) {
                    fieldReportIdsParam.append(field_report_ids.get(i));
                } else {
                    fieldReportIdsParam.append(",").append(field_report_ids.get(i));
                }
            }

            TaskFieldReportCreateApiSet api = new TaskFieldReportCreateApiSet(context, email, pass, taskId, fieldReportIdsParam.toString(), project_id, user_id, unsentTaskFieldReportIds);
            api.run();

            AccountManager accountManager = new AccountManager(context);
            String uid = accountManager.getUserProjectId()+"-"+accountManager.getUserId();
            String puid = this.project_id+"-"+this.user_id;

            if (!uid.equals(puid)) {
                interruptExecutionFlg = true;
                break;
            }
        }
    }

    /**
     * Sends one TaskFieldReportDeleteApiSet per operation 2 row by the row's own id, checking the
     * account after each.
     */
    private void executeTaskFieldReportDeleteAPI() {
        RealmResults<RLMUnsentTaskFieldReport> results = realmUtils.getInstance().where(RLMUnsentTaskFieldReport.class).equalTo("operation", 2).findAll();
        if (results.isEmpty()) return;

        for (RLMUnsentTaskFieldReport unsentTaskFieldReport : results) {
            TaskFieldReportDeleteApiSet api = new TaskFieldReportDeleteApiSet(context, email, pass, project_id, user_id, unsentTaskFieldReport.getId());
            api.run();

            AccountManager accountManager = new AccountManager(context);
            String uid = accountManager.getUserProjectId()+"-"+accountManager.getUserId();
            String puid = this.project_id+"-"+this.user_id;

            if (!uid.equals(puid)) {
                interruptExecutionFlg = true;
                break;
            }
        }
    }

    /**
     * Collects the task ids of the given checklist rows. For each id it takes the first
     * RLMUnsentTaskCheckLists row in the whole table with that task_id, marks it uploading and
     * sends it with TaskChecklistApiSet. Null input does nothing.
     */
    private void executeTaskChecklistAPI(RealmResults<RLMUnsentTaskCheckLists> allUnsentTaskChecklists) {
        if (allUnsentTaskChecklists != null) {
            List<String> unsentTaskChecklistsSubtaskIds = new ArrayList<>();
            for (RLMUnsentTaskCheckLists unsentTaskChecklist : allUnsentTaskChecklists) {
                unsentTaskChecklistsSubtaskIds.add(unsentTaskChecklist.getTask_id());
            }

            for (int i = 0; i < unsentTaskChecklistsSubtaskIds.size(); i++) {
                RLMUnsentTaskCheckLists rlmUnsentTaskChecklist = realmUtils.getInstance().where(RLMUnsentTaskCheckLists.class).equalTo("task_id", unsentTaskChecklistsSubtaskIds.get(i)).findFirst();
                if (rlmUnsentTaskChecklist != null) {
                    realmUtils.getInstance().executeTransaction(realm -> {
                       rlmUnsentTaskChecklist.setUploading(true);
                    });

                    TaskChecklistApiSet api = new TaskChecklistApiSet(context, email, pass, project_id, user_id, rlmUnsentTaskChecklist);
                    api.run();

                    AccountManager accountManager = new AccountManager(context);
                    String uid = accountManager.getUserProjectId()+"-"+accountManager.getUserId();
                    String puid = this.project_id+"-"+this.user_id;
                    if (!uid.equals(puid)) {
                        interruptExecutionFlg = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Sends each sheet row by operation 0, 1 or 2. Add and edit pass the row id, while delete
     * passes the layer id. Other operation values send nothing, and the account is checked after
     * each row.
     */
    private void executeSheetAPI(RealmResults<RLMUnsentPlanLayer> allUnsentSheets) {
        if (allUnsentSheets != null) {
            List<String> unsentSheetIds = new ArrayList<>();
            for (RLMUnsentPlanLayer unsentPlanLayer : allUnsentSheets) {
                unsentSheetIds.add(unsentPlanLayer.getId());
            }
            for (int i = 0; i < unsentSheetIds.size(); i++) {
                RLMUnsentPlanLayer rlmUnsentPlanLayer = realmUtils.getRLMUnsentPlanLayer("id", unsentSheetIds.get(i));
                if (rlmUnsentPlanLayer != null) {
                    realmUtils.getInstance().executeTransaction(realm -> {
                       rlmUnsentPlanLayer.setUploading(true);
                    });
                    int operation = rlmUnsentPlanLayer.getOperation();
                    if (operation == 0) {
                        SheetAddApiSet sheetAddApiSet = new SheetAddApiSet(context, email, pass, project_id, user_id, rlmUnsentPlanLayer.getId());
                        sheetAddApiSet.run();
                    }
                    if (operation == 1) {
                        SheetEditApiSet sheetEditApiSet = new SheetEditApiSet(context, email, pass, project_id, user_id, rlmUnsentPlanLayer.getId());
                        sheetEditApiSet.run();
                    }
                    if (operation == 2) {
                        SheetDeleteApiSet sheetDeleteApiSet = new SheetDeleteApiSet(context, email, pass, project_id, user_id, rlmUnsentPlanLayer.getLayer_id());
                        sheetDeleteApiSet.run();
                    }
                    AccountManager accountManager = new AccountManager(context);
                    String uid = accountManager.getUserProjectId()+"-"+accountManager.getUserId();
                    String puid = this.project_id+"-"+this.user_id;
                    if (!uid.equals(puid)) {
                        interruptExecutionFlg = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Walks pending drawings by drawing id and re-queries the first row for each one. Rows with
     * category 5 and type 1 go to PlanRulerBaseLineUpdateApiSet with the row id and are not marked
     * uploading. All other rows are marked uploading and sent by operation with the drawing id.
     */
    private void executeSyncUnsentPlanDrawings(RealmResults<RLMUnsentPlanDrawing> unsentPlanDrawingRealmResults) {
        if (unsentPlanDrawingRealmResults != null) {
            List<String> drawingIds = new ArrayList<>();
            for (RLMUnsentPlanDrawing unsentPlanDrawing: unsentPlanDrawingRealmResults) {
                drawingIds.add(unsentPlanDrawing.getDrawing_id());
            }

            for (String drawingId : drawingIds) {
                RLMUnsentPlanDrawing unsentPlanDrawing = realmUtils.getInstance()
                        .where(RLMUnsentPlanDrawing.class)
                        .equalTo("drawing_id", drawingId)
                        .findFirst();

                // findFirst gives null when no row has this drawing id any more, and then the
                // account check is skipped for it too.
                if (unsentPlanDrawing == null) continue;

                // スケール基準線の新規追加は追加ではなく編集API
                if (unsentPlanDrawing.getCategory().equals("5") &&
                    unsentPlanDrawing.getType().equals("1")) {
                    PlanRulerBaseLineUpdateApiSet planRulerBaseLineUpdateApiSet = new PlanRulerBaseLineUpdateApiSet(
                            context, email, pass, project_id, user_id, unsentPlanDrawing.getId());
                    planRulerBaseLineUpdateApiSet.run();
                } else {
                    realmUtils.getInstance().executeTransaction(realm -> {
                        unsentPlanDrawing.setUploading(true);
                    });
                    int operation = unsentPlanDrawing.getOperation();
                    if (operation == UnsentPlanOperation.ADD.getValue()) {
                        PlanDrawingAddAPiSet planDrawingAddAPiSet = new PlanDrawingAddAPiSet(context, email, pass, project_id, user_id, drawingId);
                        planDrawingAddAPiSet.run();
                    } else if (operation == UnsentPlanOperation.DELETE.getValue()) {
                        PlanDrawingDeleteApiSet planDrawingDeleteApiSet = new PlanDrawingDeleteApiSet(context, email, pass, project_id, user_id, drawingId);
                        planDrawingDeleteApiSet.run();
                    } else if (operation == UnsentPlanOperation.EDIT.getValue()) {
                        PlanDrawingUpdateAPiSet planDrawingUpdateAPiSet = new PlanDrawingUpdateAPiSet(context, email, pass, project_id, user_id, drawingId);
                        planDrawingUpdateAPiSet.run();
                    }
                }

                AccountManager accountManager = new AccountManager(context);
                String uid = accountManager.getUserProjectId()+"-"+accountManager.getUserId();
                String puid = this.project_id+"-"+this.user_id;
                if (!uid.equals(puid)) {
                    interruptExecutionFlg = true;
                    break;
                }
            }
        }
    }

    /**
     * Replaces oldFieldReportId with newFieldReportId in every matching RLMUnsentTaskFieldReport
     * row within one transaction, so the later task field report step sends the new id. It needs
     * realmUtils, so it only works once run() has begun. The sort changes the visiting order but
     * not which rows are updated.
     */
    public void setIdNewReport(String oldFieldReportId, String newFieldReportId) {
        RealmResults<RLMUnsentTaskFieldReport> allTaskFieldReports = realmUtils.getRlmUnsentTaskFieldReports();
        RealmResults<RLMUnsentTaskFieldReport> sortedUnsentTaskFieldReports = allTaskFieldReports.sort("operation");
        realmUtils.getInstance().executeTransaction(realm -> {
            for (RLMUnsentTaskFieldReport unsentTaskFieldReport : sortedUnsentTaskFieldReports) {
                if (unsentTaskFieldReport.getField_report_id().equals(oldFieldReportId)) {
                    unsentTaskFieldReport.setField_report_id(newFieldReportId);
                }
            }
        });
    }

    /**
     * Replaces oldTaskId with newTaskId in the task_id of every matching RLMUnsentTaskFieldReport
     * row within one transaction. As with setIdNewReport, it needs run() to have begun.
     */
    public void setIdNewTask(String oldTaskId, String newTaskId) {
        RealmResults<RLMUnsentTaskFieldReport> allTaskFieldReports = realmUtils.getRlmUnsentTaskFieldReports();
        RealmResults<RLMUnsentTaskFieldReport> sortedUnsentTaskFieldReports = allTaskFieldReports.sort("operation");
        realmUtils.getInstance().executeTransaction(realm -> {
            for (RLMUnsentTaskFieldReport unsentTaskFieldReport : sortedUnsentTaskFieldReports) {
                if (unsentTaskFieldReport.getTask_id().equals(oldTaskId)) {
                    unsentTaskFieldReport.setTask_id(newTaskId);
                }
            }
        });
    }

    /**
     * Sets the id that run() uses to find a created task's comments and checklists. It only has an
     * effect together with setTaskCreateSuccessFlg(true).
     */
    public void setUpdatedTaskId(String updatedTaskId) {
        this.updatedTaskId = updatedTaskId;
    }

    /**
     * Read by run() after an operation 0 task; run() resets it to false after use.
     */
    public void setTaskCreateSuccessFlg(boolean taskCreateSuccessFlg) {
        this.taskCreateSuccessFlg = taskCreateSuccessFlg;
    }

    public boolean isLimitPhotoFlg() {
        return limitPhotoFlg;
    }

    /**
     * run() clears this flag at the end of a completed run. The dialog flag checked at the start
     * of run() is kept on the application, not here.
     */
    public void setLimitPhotoFlg(boolean limitPhotoFlg) {
        this.limitPhotoFlg = limitPhotoFlg;
    }
}
