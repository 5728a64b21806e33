/*
 * Asks the server to delete one task comment, identified by the id given at construction, and
 * removes the matching pending record once the server confirms. run posts the id with the account
 * credentials and device data as a multipart form and parses the JSON reply. On success it deletes
 * the local pending comment if one exists, and an error reply goes to handleError. Realm is opened
 * only after a reply, and a network or JSON failure just prints the stack trace and leaves stored
 * data as it was.
 */
package com.syravik.gs.photoruction_android.api_set;

import android.content.Context;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.ErrorHandlingUtils;
import com.syravik.gs.photoruction_android.UnsentTableAPI;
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

public class TaskCommentDeleteApiSet {

    private Context context;
    /**
     * Comment id sent to the server; the same id selects the pending record to delete afterwards.
     */
    private String id;
    private String email;
    private String pass;
    private String project_id;
    private String user_id;

    public TaskCommentDeleteApiSet(Context context, String email, String pass, String project_id, String user_id, String id, UnsentTableAPI api)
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

        String url;

        OkHttpClient client = new OkHttpClient();

        MediaType MEDIA_TYPE_MARKDOWN
                = MediaType.parse("text/plain; charset=utf-8");

        // The current time in milliseconds is used as the multipart boundary string.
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
                        Headers.of("Content-Disposition", "form-data; name=\"id\""),
                        RequestBody.create(MEDIA_TYPE_MARKDOWN, id));
        Call call ;

        AppConfig appConfig = new AppConfig(context);
        // The project id ends the path; e.g. project "42" posts to the API host +
        // "api/ios/delete/task_comments/42".
        url = appConfig.getApiHost() + "api/ios/delete/task_comments/" + project_id;
        Utils.showLog(url);
        Request request = new Request.Builder()
                .url(url)
                .post(bodyBuilder.build())
                .build();

        call = client.newCall(request);

        try {
            // This call blocks the calling thread until the reply arrives.
            ResponseBody responseBody = FirebasePerfOkHttpClient.execute(call).body();

            String bodyString = null;
            if(responseBody!=null){
                bodyString = responseBody.string();
            }else{
                bodyString = "";
            }

            // A missing body becomes "", which fails to parse and lands in the JSONException catch
            // without touching local data.
            JSONObject jsonObject = new JSONObject(bodyString);

            String responseResult = jsonObject.getString("result");

            //Error
            if (responseResult.equals("error")) {
                String data = jsonObject.getString("data");
                Utils.showLog("#ERROR " + data);
                handleError(data);
            }

            //Success
            if (responseResult.equals("success")) {

                Utils.showLog("#SUCCESS ");
                // The realm helper is created only here and in handleError, and each path closes
                // its own helper before returning.
                RealmConfigurationUtils realmConfig = new RealmConfigurationUtils(context, project_id, user_id);
                final RLMUnsentTaskComment rlmUnsentTaskComment = realmConfig.getRLMUnsentTaskComment("id", id);
                // A missing pending record is not an error; the delete then has nothing local to
                // remove.
                if(rlmUnsentTaskComment!=null) {
                    //成功時にデータを削除
                    realmConfig.getInstance().executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            rlmUnsentTaskComment.deleteFromRealm();
                        }
                    });
                }
                realmConfig.closeRealm();
            }

        } catch (IOException e) {
            // Failures only print the stack trace; the pending record stays as it was, and no flag
            // is reset.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * "do_not_exist_task_comments" is handled like success, so the pending record is deleted if
     * present. Other messages go to ErrorHandlingUtils and the record is kept.
     */
    private void handleError(String errorMessage){
        if(errorMessage.equals("do_not_exist_task_comments")) {
            RealmConfigurationUtils realmConfig = new RealmConfigurationUtils(context, project_id, user_id);
            //レコードデータ取得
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
