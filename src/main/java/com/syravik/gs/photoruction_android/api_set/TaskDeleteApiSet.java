/*
 * Sends one queued task deletion to the server and then cleans up local Realm data according to
 * the reply. run() reads the queued RLMUnsentTask row, posts a multipart form with the account
 * credentials and the server task id, and parses the JSON reply. On "success", success() removes
 * the task, its comments, checklists and their queued copies, and then run() drops the queued row
 * itself. On "error", handleError() acts on the error code. success() reads taskId, which only
 * run() sets, so it must run after run() has started.
 */
package com.syravik.gs.photoruction_android.api_set;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.ErrorHandlingUtils;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckLists;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.realm_model_class.dao.RLMProjectUserDao;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.Utils;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import io.realm.RealmResults;

import java.io.IOException;
import java.util.List;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * Each instance handles one queued row, identified by the local id passed to the constructor.
 */
public class TaskDeleteApiSet {

    private Context context;
    private String email;
    private String pass;
    private String project_id;
    private String user_id;
    /**
     * Local primary key of the queued RLMUnsentTask row, not the server task id.
     */
    private String id;
    private View view;
    /**
     * Server task id copied from the queued row in run(), then used by success() to find
     * everything tied to the task.
     */
    private String taskId;

    public TaskDeleteApiSet(Context context, String email, String pass, String project_id, String user_id, String id, View view) {

        this.context = context;
        this.email = email;
        this.pass = pass;
        this.project_id = project_id;
        this.user_id = user_id;
        this.id = id;
        this.view = view;
    }

    public void run() {

        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(context, project_id, user_id);

        // Looked up by the local id; its task_id field is what the server receives.
        RLMUnsentTask data = realmConfigurationUtils.getRLMUnsentTask("id", id);
        AccountManager accountManager = new AccountManager(context);

        taskId = data.getTask_id();

        OkHttpClient client = new OkHttpClient();

        MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");

        // The current time in milliseconds is used as the multipart boundary string.
        String boundary = String.valueOf(System.currentTimeMillis());

        RequestBody requestBody = new MultipartBody.Builder(boundary)
                .setType(MultipartBody.FORM)
                .addPart(Headers.of("Content-Disposition",
                        "form-data; name=\"user_email\""),
                        RequestBody.create(TEXT, email))
                .addPart(Headers.of("Content-Disposition",
                        "form-data; name=\"user_pass\""),
                        RequestBody.create(TEXT, pass))
                .addPart(Headers.of("Content-Disposition",
                        "form-data; name=\"uuid\""),
                        RequestBody.create(TEXT, accountManager.getUUID()))
                .addPart(Headers.of("Content-Disposition",
                        "form-data; name=\"os\""),
                        RequestBody.create(TEXT, AccountManager.getVersionCode()))
                .addPart(Headers.of("Content-Disposition",
                        "form-data; name=\"appVersion\""),
                        RequestBody.create(TEXT, "4.28.1"))
                .addPart(Headers.of("Content-Disposition",
                        "form-data; name=\"id\""),
                        RequestBody.create(TEXT, taskId))
                .build();


        AppConfig appConfig = new AppConfig(context);
        String endPoint = "api/ios/delete_task/";
        String baseUrl = appConfig.getApiHost() + endPoint;

        // The project id is appended as the last path segment, so for project_id "12" the path
        // ends in "delete_task/12".
        baseUrl += project_id;

        Utils.showLog("URL " + baseUrl);

        Request request = new Request.Builder()
                .url(baseUrl)

                .post(requestBody)
                .build();


        try {

            okhttp3.Call call = client.newCall(request);
            Response response = FirebasePerfOkHttpClient.execute(call);
            ResponseBody responseBody = response.body();

            // An empty or absent body becomes "", which JSONObject rejects with a JSONException,
            // so the queued row is kept.
            String responseBodyString = responseBody != null ? response.body().string() : "";

            JSONObject res = new JSONObject(responseBodyString);
            Utils.showLog("#RESULT " + res.toString());
            // The reply is read as an object with a "result" string and, on error, a "data" string
            // holding the error code; getString throws JSONException if either key is absent,
            // which reaches the catch below.
            if (res.getString("result").equals("error")) {

                handleError(res.getString("data"));

            } else if (res.getString("result").equals("success")) {

                // Local cleanup runs before the queued row is removed. success() only deletes
                // queued rows whose uploading flag is false, so this row is removed separately by
                // its local id.
                success();

                realmConfigurationUtils.getInstance().executeTransaction(realm -> {

                    RealmResults<RLMUnsentTask> data1 = realm.where(RLMUnsentTask.class)
                            .equalTo("id", id).findAll();


                    data1.deleteAllFromRealm();
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (data != null) {
                realmConfigurationUtils.getInstance().executeTransaction(realm -> data.setUploading(false));

            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (data != null) {
                realmConfigurationUtils.getInstance().executeTransaction(realm -> data.setUploading(false));
            }
        }
        // Runs after the try block and both catch blocks, so the Realm opened at the start of
        // run() is closed on every path that does not throw.
        realmConfigurationUtils.closeRealm();
    }

    /**
     * Removes the deleted task and its dependent data in a single transaction, so either all of
     * the deletions are committed or none are.
     */
    private void success() {

        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(context);


        realmConfigurationUtils.getInstance().executeTransaction(realm -> {

            RLMTask rlmTask = realmConfigurationUtils.getRLMTask("id", taskId);
            RealmResults<RLMUnsentTaskComment> taskComments = realm.where(RLMUnsentTaskComment.class)
                    .equalTo("task_id", taskId)
                    .equalTo("uploading", false).findAll();
            RealmResults<RLMUnsentTaskCheckLists> taskCheckLists = realm.where(RLMUnsentTaskCheckLists.class)
                    .equalTo("task_id", taskId)
                    .equalTo("uploading", false).findAll();

            // Photo ids are collected before the comments are deleted, because deleted Realm
            // objects can no longer be read. For example, comments with photo ids "a", "" and "b"
            // give ["a", "b"].
            List<String> photoIds = Observable.from(taskComments)
                    .filter(item -> !TextUtils.isEmpty(item.getPhoto_id()))
                    .map(RLMUnsentTaskComment::getPhoto_id)
                    .toList().toBlocking().single();

            RealmResults<RLMUnsentTask> unsentTasks = realm.where(RLMUnsentTask.class)
                    .equalTo("task_id", taskId)
                    .equalTo("uploading", false).findAll();


            unsentTasks.deleteAllFromRealm();
            taskComments.deleteAllFromRealm();

            // Each row's nested checklist entries are deleted first, because after its parent row
            // is deleted the list can no longer be reached.
            for (RLMUnsentTaskCheckLists taskCheckList : taskCheckLists) {

                if (taskCheckList.getChecklists() != null) {
                    taskCheckList.getChecklists().deleteAllFromRealm();
                }
            }

            taskCheckLists.deleteAllFromRealm();

            // A photo is released only if no remaining queued comment still points to it. Its
            // RLMUnsent rows then get fixed set to 0 and are written back.
            for (String photoId : photoIds) {
                RLMUnsentTaskComment unsentTaskComment = realm.where(RLMUnsentTaskComment.class)
                        .equalTo("photo_id", photoId)
                        .findFirst();

                if (unsentTaskComment == null) {

                    RealmResults<RLMUnsent> unsent = realm.where(RLMUnsent.class)
                            .equalTo("p_id", photoId)
                            .findAll();

                    for (RLMUnsent rlmUnsent : unsent) {
                        rlmUnsent.setFixed(0);
                        realm.copyToRealmOrUpdate(rlmUnsent);
                    }
                }
            }
            // After the queued copies are gone, the task's synced comments, synced checklists and
            // the task itself are removed.
            RealmResults<RLMTaskComment> rlmTaskComments = realm.where(RLMTaskComment.class)
                    .equalTo("task_id", taskId).findAll();
            rlmTaskComments.deleteAllFromRealm();

            RealmResults<RLMTaskCheckList> rlmTaskCheckLists = realm.where(RLMTaskCheckList.class)
                    .equalTo("task_id", taskId).findAll();

            rlmTaskCheckLists.deleteAllFromRealm();

            if (rlmTask != null) {

                rlmTask.deleteFromRealm();
            }

        });

        realmConfigurationUtils.closeRealm();

    }

    /**
     * Reloads the queued row through its own Realm instance and acts on the server error code. For
     * codes other than the two handled here, the row is left as it is.
     */
    private void handleError(String message) {

        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(context, project_id, user_id);
        RLMUnsentTask data = realmConfigurationUtils.getRLMUnsentTask("id", id);

        switch (message) {
            // The server no longer has this task, so the queued deletion is dropped.
            case "do_not_exist_task": {

                if (data != null) {

                    realmConfigurationUtils.getInstance().executeTransaction(realm -> data.deleteFromRealm());
                }

                break;
            }
            // The server refused the deletion. The queued row is dropped, the project user is
            // marked as delete-restricted, and the user is shown a short message on the view given
            // to the constructor.
            case "delete_restricted": {

                if (data != null) {
                    realmConfigurationUtils.getInstance().executeTransaction(realm -> data.deleteFromRealm());
                }

                RLMProjectUserDao rlmProjectUserDao = new RLMProjectUserDao(context);
                rlmProjectUserDao.setDeleteRestricted();

                Snackbar.make(view, context.getString(R.string.delete_restricted), Snackbar.LENGTH_SHORT).show();

                break;
            }
            default:
                // Any other error code is passed on with the project and user ids.
                ErrorHandlingUtils.handleError(context, message, project_id, user_id);
                break;
        }

        realmConfigurationUtils.closeRealm();

    }

}
