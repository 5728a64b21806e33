/*
 * Fetches the task member list for the current project and hands it to a MembersBottomSheetDialog.
 * run posts the stored account credentials as a multipart form. It then replaces every stored
 * RLMTaskMember with the returned list inside one Realm transaction and passes the raw JSON array
 * to the dialog. The dialog's CountDownLatch is counted down after a success, an error result, an
 * IOException or a JSONException, so a thread waiting on it can resume. An "error" result is
 * passed, with the constructor's project and user ids, to ErrorHandlingUtils.
 */
package com.syravik.gs.photoruction_android;

import android.content.Context;

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskMember;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.view.bottom_sheet.MembersBottomSheetDialog;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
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
    private Context context;
    private MembersBottomSheetDialog membersBottomSheetDialog;
    /**
     * Used only for error handling; the request URL takes the project id from AccountManager
     * instead.
     */
    private String projectId;
    private String userId;

    /**
     * コンストラクタ
     *
     * @param context                ContxtClass
     * @param membersBottomSheetDialog MembersBottomSheetDialog
     */
    public TaskMemberGetAPI(Context context, MembersBottomSheetDialog membersBottomSheetDialog, String projectId, String userId) {
        this.context = context;
        this.membersBottomSheetDialog = membersBottomSheetDialog;
        this.projectId = projectId;
        this.userId = userId;

    }


    @Override
    public void run() {
        // call.execute below blocks until a response or a two-second timeout, so run must not be
        // called on the main thread, where Android rejects network access.
        AccountManager accountManager = new AccountManager(context);

        // Setup Http Client
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.SECONDS)
                .readTimeout(2, TimeUnit.SECONDS)
                .writeTimeout(2, TimeUnit.SECONDS)
                .build();
        // The same plain UTF-8 text type is used for every form part.
        final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain; charset=utf-8");
        // The boundary is the current time in milliseconds rather than OkHttp's random default.
        String boundary = String.valueOf(System.currentTimeMillis());
        MultipartBody multipartBody = new MultipartBody.Builder(boundary)
                .setType(MultipartBody.FORM)
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"user_email\""),
                        RequestBody.create(MEDIA_TYPE_PLAIN, accountManager.getUserEmail()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"user_pass\""),
                        RequestBody.create(MEDIA_TYPE_PLAIN, accountManager.getUserPassword()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"uuid\""),
                        RequestBody.create(MEDIA_TYPE_PLAIN, accountManager.getUUID()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"os\""),
                        RequestBody.create(MEDIA_TYPE_PLAIN, AccountManager.getVersionCode()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"appVersion\""),
                        RequestBody.create(MEDIA_TYPE_PLAIN, "4.16.0"))
                .build();
        // The path ends with the stored project id and is appended directly to the configured API
        // host, so the host string needs its trailing slash.
        Request request = new Request.Builder()
                .url(
                        new AppConfig(context).getApiHost() + "api/ios/get/task_members_list/" + accountManager.getUserProjectId())
                .post(multipartBody)
                .build();
        Call call = client.newCall(request);
        try {
            Response response = call.execute();
            ResponseBody respBody = response.body();
            // With no body the text stays empty. new JSONObject("") then throws JSONException,
            // which the catch below turns into a printed trace plus a latch count-down.
            String respStr = "";
            if (respBody != null) {
                respStr = respBody.string();
            }
            JSONObject jsonObject = new JSONObject(respStr);
            // Both result checks run in turn. A missing "result" key throws JSONException, and a
            // value other than "error" or "success" stores nothing and only counts down the latch.
            if (jsonObject.getString("result").equals("error")) {
                handleError(jsonObject.getString("data"));
            }
            if (jsonObject.getString("result").equals("success")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                ArrayList<RLMTaskMember> rlmTaskMembers = new ArrayList<>();
                // Each element needs id, name and sort keys. A missing key throws JSONException,
                // abandoning the whole list before anything is written.
                for (int i = 0; i < jsonArray.length(); i++) {
                    RLMTaskMember rlmTaskMember = new RLMTaskMember();
                    JSONObject innerJson = (JSONObject) jsonArray.get(i);
                    rlmTaskMember.setId(innerJson.getString("id"));
                    rlmTaskMember.setName(innerJson.getString("name"));
                    rlmTaskMember.setSort(innerJson.getInt("sort"));
                    rlmTaskMembers.add(rlmTaskMember);
                }
                RealmConfigurationUtils realmManager = new RealmConfigurationUtils(context);
                realmManager.getInstance().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {

                        // Deleting all rows first means members absent from the new list do not
                        // survive. The delete and the inserts share one transaction, so the table
                        // is replaced as a unit.
                        realm.where(RLMTaskMember.class).findAll().deleteAllFromRealm();
                        for (int i = 0; i < rlmTaskMembers.size(); i++) {
                            realm.copyToRealmOrUpdate(rlmTaskMembers.get(i));
                        }
                    }
                });
                // The Realm instance opened by getInstance is closed once the transaction has
                // committed; the dialog then receives the JSON array, not Realm objects.
                realmManager.closeRealm();
                membersBottomSheetDialog.setJsonArray(jsonArray);
            }
            // Counted down once on every parsed response, whatever the result, releasing whoever
            // waits on the dialog's latch.
            membersBottomSheetDialog.getCountDownLatch().countDown();
        } catch (IOException e) {
            e.printStackTrace();
            membersBottomSheetDialog.getCountDownLatch().countDown();
        } catch (JSONException e) {
            e.printStackTrace();
            membersBottomSheetDialog.getCountDownLatch().countDown();
        }
    }

    private void handleError(String errorCode) {
        ErrorHandlingUtils.handleError(context, errorCode, projectId, userId);
    }
}
