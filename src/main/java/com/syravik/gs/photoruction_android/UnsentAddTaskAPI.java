/*
 * Uploads one pending task from the local Realm database for the project and user given at
 * construction. The chart constructor reads the credentials from an AccountManager. The plan
 * constructor takes them directly, together with a sheet layer id. For a plan, run first sends
 * that layer's pending sheet add, edit or delete, then stops if the signed-in account changed
 * meanwhile. Otherwise, and for a chart, it sends the pending task creation, or posts a failed
 * TaskCreateEvent when no pending task matches.
 */
package com.syravik.gs.photoruction_android;

import android.content.Context;

import com.syravik.gs.photoruction_android.api_set.SheetAddApiSet;
import com.syravik.gs.photoruction_android.api_set.SheetDeleteApiSet;
import com.syravik.gs.photoruction_android.api_set.SheetEditApiSet;
import com.syravik.gs.photoruction_android.api_set.TaskCreateApiSet;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanLayer;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.eventBus.TaskCreateEvent;
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.Utils;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

public class UnsentAddTaskAPI implements Runnable {
    private Context context;

    private RealmConfigurationUtils realmUtils;

    private String taskId;
    private String layerId;

    private String email;
    private String pass;
    private String project_id;
    private String user_id;

    /**
     * Set by executeSheetAPI when the current account no longer matches the one captured here; run
     * reads it to skip the task upload.
     */
    private boolean interruptExecutionFlg = false;

    /**
     * Chosen by the constructor; PLAN makes run send the sheet before the task, CHART sends only
     * the task.
     */
    private TaskType taskType;

    public enum TaskType {
        PLAN,
        CHART
    }

    /**
     * Fields are assigned only when accountManager is non-null; otherwise every field, taskType
     * included, keeps its default.
     */
    public UnsentAddTaskAPI(Context context, String taskId, AccountManager accountManager) {
        if (accountManager != null) {
            this.context = context;

            this.email = accountManager.getUserEmail();
            this.pass = accountManager.getUserPassword();
            // Ids are kept as strings so executeSheetAPI can compare them with the live account
            // through a "project-user" key.
            this.project_id = String.valueOf(accountManager.getUserProjectId());
            this.taskId = taskId;
            this.user_id = String.valueOf(accountManager.getUserId());
            // A chart task has no sheet layer, so run never looks one up.
            this.layerId = null;

            taskType = TaskType.CHART;
        }
    }

    public UnsentAddTaskAPI(Context context, String email, String pass, String project_id, String taskId, String user_id, String layerId) {
        this.context = context;

        this.email = email;
        this.pass = pass;
        this.project_id = project_id;
        this.taskId = taskId;
        this.user_id = user_id;
        this.layerId = layerId;
        taskType = TaskType.PLAN;
    }

    @Override
    public void run() {
        // The configuration is keyed by the project and user captured at construction, so it opens
        // that account's database even if another account is now signed in.
        realmUtils = new RealmConfigurationUtils(context, project_id, user_id);
        Utils.showLog(realmUtils.getConfiguration().getPath());
        switch (taskType) {
            case PLAN:
                PhotoructionApplication application = (PhotoructionApplication) context.getApplicationContext();
                Realm realm = realmUtils.getInstance();
                // Null when no pending layer has this id; executeSheetAPI then does nothing and
                // the task below is still sent.
                RLMUnsentPlanLayer unsentPlanLayer =
                        realm.where(RLMUnsentPlanLayer.class).equalTo("layer_id", layerId).findFirst();
                executeSheetAPI(unsentPlanLayer);
                // The return skips the closeRealm at the end, so the Realm is closed here, and the
                // application's running-unsent flag is cleared.
                if(interruptExecutionFlg) {
                    application.setRunningUnsent(false);
                    realmUtils.closeRealm();
                    return;
                }
                // falls through: the task itself is sent after the sheet

            case CHART:
                RLMUnsentTask unsentTask = realmUtils.getRLMUnsentTask("task_id", taskId);
                if (unsentTask != null) {
                    // The task is marked uploading before any request is made.
                    realmUtils.changeUploadingOfRLMUnsentTask("id", unsentTask.getId(), true);
                    // Only ADD operations are sent; a task with any other operation stays marked
                    // uploading and no request is made.
                    if (unsentTask.getOperation() == UnsentPlanOperation.ADD.getValue()) {
                        new TaskCreateApiSet(context, email, pass, project_id, user_id, unsentTask.getId(), true).run();
                    }
                } else {
                    // With no matching task, listeners still get a TaskCreateEvent, carrying false
                    // and empty strings.
                    EventBus.getDefault().post(new TaskCreateEvent("", false, ""));
                }
                break;
            default:
                break;
        }

        realmUtils.closeRealm();
    }

    /**
     * Marks the layer as uploading, runs the sheet request that matches its operation code, then
     * sets interruptExecutionFlg if the account changed. Null input is ignored.
     */
    private void executeSheetAPI(final RLMUnsentPlanLayer unsentPlanLayer) {
        if (unsentPlanLayer != null) {
            // Realm objects can only be modified inside a write transaction, hence the wrapper
            // around setUploading.
            realmUtils.getInstance().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    unsentPlanLayer.setUploading(true);
                }
            });
            // Codes 0, 1 and 2 map to add, edit and delete; any other code sends nothing, but the
            // account check still runs.
            int operation = unsentPlanLayer.getOperation();
            if (operation == 0) {
                new SheetAddApiSet(context, email, pass, project_id, user_id, unsentPlanLayer.getId()).run();
            }
            if (operation == 1) {
                new SheetEditApiSet(context, email, pass, project_id, user_id, unsentPlanLayer.getId()).run();
            }
            if (operation == 2) {
                // Delete is addressed by layer_id, while add and edit pass the record id.
                new SheetDeleteApiSet(context, email, pass, project_id, user_id, unsentPlanLayer.getLayer_id()).run();
            }

            // stop if the signed-in account changed while the sheet was being sent
            AccountManager accountManager = new AccountManager(context);
            int apiProjectId = accountManager.getUserProjectId();
            int apiUserId = accountManager.getUserId();
            // E.g. project 12 and user 7 give "12-7"; if the current account is project 12 with
            // user 8, giving "12-8", the flag is set.
            if (!((apiProjectId + "-" + apiUserId).equals(project_id + "-" + user_id))) {
                interruptExecutionFlg = true;
            }
        }
    }
}
