/*
 * Uploads one pending task comment, looked up by the id given at construction, and turns it into a
 * stored comment once the server accepts it. run reads the pending record and skips it while its
 * task id is missing or contains "N". Otherwise it posts the comment text with credentials, device
 * data, task id and checklist item id as a multipart form, then parses the JSON reply. On success
 * the comment is saved under the id the server returns and the pending record is deleted; an error
 * reply goes to handleError, and a network or JSON failure clears the record's uploading flag.
 */
package com.syravik.gs.photoruction_android.api_set;

import android.content.Context;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.ErrorHandlingUtils;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.Utils;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import io.realm.Realm;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskCommentCreateApiSet {

    private Context context;
    /**
     * Id of the pending comment record; run and handleError both look the record up by it.
     */
    private String id;
    private String email;
    private String pass;
    private String project_id;
    private String user_id;

    public TaskCommentCreateApiSet(Context context, String email, String pass, String project_id, String user_id, String id)
    {
        this.context = context;
        this.email = email;
        this.pass = pass;
        this.project_id = project_id;
        this.user_id = user_id;
        this.id = id;
    }

    public void run() {

        AccountManager account = new AccountManager(context);

        RealmConfigurationUtils realmConfig = new RealmConfigurationUtils(context, project_id, user_id);

        // The lookup gives null when no pending record has this id, which the check below treats
        // as nothing to send.
        final RLMUnsentTaskComment rlmUnsentTaskComment = realmConfig.getRLMUnsentTaskComment("id", id);

        // If the record is gone, or while the task has no server id (null or containing "N"), the
        // comment is kept unsent and nothing is sent.
        if (rlmUnsentTaskComment == null || rlmUnsentTaskComment.getTask_id() == null || rlmUnsentTaskComment.getTask_id().contains("N"))
        {
            realmConfig.closeRealm();
            return;
        }
        Utils.showLog("#save comment task");

        OkHttpClient client = new OkHttpClient();

        MediaType MEDIA_TYPE_MARKDOWN
                = MediaType.parse("text/plain; charset=utf-8");

        // The current time in milliseconds becomes the multipart boundary string.
        String timestamp = String.valueOf(System.currentTimeMillis());
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder(timestamp)
                .setType(MultipartBody.FORM)
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"user_email\""),
                        RequestBody.create(MEDIA_TYPE_MARKDOWN, email))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"user_pass\""),
                        RequestBody.create(MEDIA_TYPE_MARKDOWN, pass))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"uuid\""),
                        RequestBody.create(MEDIA_TYPE_MARKDOWN, account.getUUID()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"os\""),
                        RequestBody.create(MEDIA_TYPE_MARKDOWN, AccountManager.getVersionCode()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"appVersion\""),
                        RequestBody.create(MEDIA_TYPE_MARKDOWN, "4.28.1"))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"task_id\""),
                        RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsentTaskComment.getTask_id()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"comment\""),
                        RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsentTaskComment.getComment()));
        //task_checklist_id が未設定なら空文字を送る
        bodyBuilder.addPart(
                Headers.of("Content-Disposition", "form-data; name=\"task_checklist_id\""),
                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsentTaskComment.getTask_checklist_id() != null ? rlmUnsentTaskComment.getTask_checklist_id() : ""));

        Call call ;

        AppConfig appConfig = new AppConfig(context);



                // The project id ends the path; e.g. project "42" posts to the API host +
                // "api/ios/create/task_comments/comment/42".
                String url = appConfig.getApiHost() + "api/ios/create/task_comments/comment/" + project_id;
                Utils.showLog(url);
                Request request = new Request.Builder()
                        .url(url)
                        .post(bodyBuilder.build())
                        .build();
                call = client.newCall(request);


        try {
            // This call blocks until the reply arrives, and a connection failure arrives as the
            // IOException caught below.
            ResponseBody responseBody = FirebasePerfOkHttpClient.execute(call).body();

            String bodyString = null;
            if(responseBody!=null){
                bodyString = responseBody.string();
            }else{
                bodyString = "";
            }

            // A missing body becomes "", which JSONObject rejects, so it ends in the JSONException
            // catch like any malformed reply.
            JSONObject jsonObject = new JSONObject(bodyString);

            // If result is neither "error" nor "success", no branch runs and the pending record
            // keeps its state.
            String responseResult = jsonObject.getString("result");

            //Error
            if (responseResult.equals("error")) {
                String data = jsonObject.getString("data");
                Utils.showLog("#ERROR " + data);
                handleError(data);
            }

            //Success
            if (responseResult.equals("success")) {

                Utils.showLog("#SUCCESS");

                // On success data is a plain string holding the new comment id, e.g. "311". It
                // becomes the stored comment's id, while the other fields are copied from the
                // pending record.
                String data = jsonObject.getString("data");

                final RLMTaskComment result = new RLMTaskComment();
                result.setId(data);
                result.setUser_id(rlmUnsentTaskComment.getUser_id());
                result.setUser_name(rlmUnsentTaskComment.getUser_name());
                result.setTask_id(rlmUnsentTaskComment.getTask_id());
                result.setPhoto_id(rlmUnsentTaskComment.getPhoto_id());
                result.setComment(rlmUnsentTaskComment.getComment());
                result.setCreated_at(rlmUnsentTaskComment.getCreated_at());
                result.setUpdated_at(rlmUnsentTaskComment.getUpdated_at());

                //レコード保存＆失敗データ
                realmConfig.getInstance().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(result);
                        rlmUnsentTaskComment.deleteFromRealm();
                    }
                });

            }

        } catch (IOException e) {
            e.printStackTrace();
            // On a network failure the pending record is kept and only its uploading flag is
            // reset; the JSON catch below does the same.
            realmConfig.getInstance().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    rlmUnsentTaskComment.setUploading(false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            realmConfig.getInstance().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    rlmUnsentTaskComment.setUploading(false);
                }
            });
        }
        realmConfig.closeRealm();
    }

    /**
     * On "do_not_exist_task" the pending comment is fetched again through a new helper and deleted
     * if it is still there. Other messages go to ErrorHandlingUtils, and the record is kept with
     * its uploading flag unchanged.
     */
    private void handleError(String errorMessage){
        if(errorMessage.equals("do_not_exist_task")) {
            RealmConfigurationUtils realmConfig = new RealmConfigurationUtils(context, project_id, user_id);
            final RLMUnsentTaskComment rlmUnsentTaskComment = realmConfig.getRLMUnsentTaskComment("id", id);
            if (rlmUnsentTaskComment != null) {
                realmConfig.getInstance().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        rlmUnsentTaskComment.deleteFromRealm();
                    }
                });
            }
            realmConfig.closeRealm();
        }else {
            ErrorHandlingUtils.handleError(context, errorMessage, project_id, user_id);
        }
    }
}
