/*
 * Fetches the project's task-member list with one blocking POST, stores it in Realm and hands it
 * to a waiting bottom-sheet dialog. run builds a multipart form with the account's credentials and
 * device details and executes it through the Firebase Performance wrapper. It then parses a JSON
 * reply whose result field picks the path: error goes to ErrorHandlingUtils, while success
 * replaces every stored RLMTaskMember and passes the raw array to the dialog. In each handled
 * outcome the dialog's CountDownLatch is counted down, so the thread waiting on it can continue.
 * Because the call blocks, run has to execute off the main thread.
 */
package com.syravik.gs.photoruction_android.infra.api.deprecated;

import android.content.Context;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.ErrorHandlingUtils;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskMember;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.ui.task_member.TaskMembersBottomSheetDialog;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskMemberGetAPI implements Runnable {

    //region variable
    private final Context context;
    /**
     * projectId and userId are used only when reporting a server error; the request URL takes the
     * project id from AccountManager instead.
     */
    private final String projectId;
    private final String userId;
    private final TaskMembersBottomSheetDialog taskMembersBottomSheetDialog;
    //endregion variable

    //region initialization
    public TaskMemberGetAPI(Context context, TaskMembersBottomSheetDialog taskMembersBottomSheetDialog, String projectId, String userId){
        this.context = context;
        this.taskMembersBottomSheetDialog = taskMembersBottomSheetDialog;
        this.projectId = projectId;
        this.userId = userId;
    }
    //endregion initialization

    @Override
    public void run() {
        final AccountManager accountM = new AccountManager(context);
        // All three timeouts are two seconds, so a slow server surfaces quickly as an IOException.
        final OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.SECONDS)
                .readTimeout(2, TimeUnit.SECONDS)
                .writeTimeout(2, TimeUnit.SECONDS)
                .build();
        // Every form part is sent as UTF-8 plain text.
        MediaType imageMediaType = MediaType.parse("text/plain; charset=utf-8");
        // The current time in milliseconds serves as the multipart boundary string.
        String boundary = String.valueOf(System.currentTimeMillis());
        // post content
        MultipartBody postContent = new MultipartBody.Builder(boundary)
                .setType(MultipartBody.FORM)
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"user_email\""),
                        RequestBody.create(imageMediaType, accountM.getUserEmail())
                )
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"user_pass\""),
                        RequestBody.create(imageMediaType, accountM.getUserPassword())
                )
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"uuid\""),
                        RequestBody.create(imageMediaType, accountM.getUUID())
                )
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"os\""),
                        RequestBody.create(imageMediaType, AccountManager.getVersionCode())
                )
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"appVersion\""),
                        RequestBody.create(imageMediaType, "4.28.1")
                )
                .build();
        // request
        Request request = new Request.Builder()
                .url(new AppConfig(context).getApiHost() + "api/ios/get/task_members_list/" + accountM.getUserProjectId())
                .post(postContent)
                .build();
        Call call = httpClient.newCall(request);
        try {
            // Blocks until the response arrives; network failures and timeouts throw IOException,
            // which is caught below.
            Response response = FirebasePerfOkHttpClient.execute(call);
            ResponseBody body = response.body();
            // A missing body becomes an empty string, which JSONObject rejects with a
            // JSONException, so the dialog is still released through the catch.
            String strBody = body != null ? body.string(): "";
            JSONObject jsonObject = new JSONObject(strBody);

            // An error reply goes to the error handler; result then cannot equal success, so
            // execution falls through to the latch countdown with nothing stored.
            if(jsonObject.getString("result").equals("error"))
                handleError(jsonObject.getString("data"));

            if(jsonObject.getString("result").equals("success")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                List<RLMTaskMember> rlmTaskMembers = new ArrayList<>();
                // Each element must be an object with id, name and an integer sort; a missing key
                // throws JSONException before anything is written to Realm.
                for(int i = 0; i < jsonArray.length(); ++i){
                    RLMTaskMember rlmTaskMember = new RLMTaskMember();
                    JSONObject item = (JSONObject) jsonArray.get(i);
                    rlmTaskMember.setId(item.getString("id"));
                    rlmTaskMember.setName(item.getString("name"));
                    rlmTaskMember.setSort(item.getInt("sort"));
                    rlmTaskMembers.add(rlmTaskMember);
                }
                final RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(context);
                Realm realm = realmUtils.getInstance();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // All stored task members are deleted before the new ones are copied in,
                        // so the table ends up holding the server's list; Realm cancels the whole
                        // transaction if a step throws, which keeps the delete from standing
                        // alone.
                        realm.where(RLMTaskMember.class).findAll().deleteAllFromRealm();
                        for (int i = 0; i < rlmTaskMembers.size(); i++)
                            realm.copyToRealmOrUpdate(rlmTaskMembers.get(i));
                    }
                });
                realmUtils.closeRealm();
                // The dialog receives the raw JSON array only after the Realm write has finished
                // and the instance is closed.
                taskMembersBottomSheetDialog.setJsonArray(jsonArray);
            }
            // Counted down after both success and error replies; the two catch blocks below do the
            // same so the waiting dialog is released on those failures too.
            taskMembersBottomSheetDialog.getCountDownLatch().countDown();
        }catch (IOException ioException){
            ioException.printStackTrace();
            taskMembersBottomSheetDialog.getCountDownLatch().countDown();
        }catch (JSONException jsonException){
            jsonException.printStackTrace();
            taskMembersBottomSheetDialog.getCountDownLatch().countDown();
        }
    }

    private void handleError(String message){
        ErrorHandlingUtils.handleError(context, message, projectId, userId);
    }
}
