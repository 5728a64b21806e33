/*
 * Links one task to field reports on the server and mirrors the result locally. run() posts the
 * task id and the field_report_id value to the project's create/task_field_report endpoint. On a
 * "success" reply, each object in the data array is saved as an RLMTaskFieldReport, and afterwards
 * the queued RLMUnsentTaskFieldReport rows named in idUnsent are deleted. An "error" reply goes to
 * the shared error handler, and network or parse failures only print the trace, leaving the
 * pending rows in place. The Realm opened at the start is closed at the end of run().
 */
package com.syravik.gs.photoruction_android.api_set;

import android.content.Context;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.ErrorHandlingUtils;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskFieldReport;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskFieldReport;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.util.ArrayList;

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

/**
 * @className TaskFieldReportCreateApiSet
 * @description 業務報告を選択した場合の非同期処理
 */
public class TaskFieldReportCreateApiSet {

    private Context context;
    /**
     * task_field_report_ids is sent as one form value exactly as given; this class does not split
     * or check it.
     */
    private String email, pass, project_id, user_id, task_id, task_field_report_ids;
    /**
     * Ids of the pending RLMUnsentTaskFieldReport rows that this request covers; they are deleted
     * only after a success reply.
     */
    private ArrayList<String> idUnsent;

    public TaskFieldReportCreateApiSet(Context context, String email, String pass, String task_id, String task_field_report_ids, String project_id, String user_id, ArrayList<String> idUnsent) {
        this.context = context;
        this.email = email;
        this.pass = pass;
        this.task_id = task_id;
        this.task_field_report_ids = task_field_report_ids;
        this.project_id = project_id;
        this.user_id = user_id;
        this.idUnsent = idUnsent;
    }

    public void run() {

        /**
         * @description 各種変数
         */
        AccountManager accountManager = new AccountManager(context);

        /**
         * @description 各種変数
         */
        RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(context,project_id,user_id);

        /**
         * @description リクエストと受け取り
         */
        OkHttpClient okHttpClient = new OkHttpClient();
        MediaType MEDIA_TYPE = MediaType.parse("text/plain; charset=utf-8");

        MultipartBody requestBody = new MultipartBody.Builder(String.valueOf(System.currentTimeMillis()))
                .setType(MultipartBody.FORM)

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_email\""),
                        RequestBody.create(MEDIA_TYPE, email))       // メールアドレス（完了）

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_pass\""),
                        RequestBody.create(MEDIA_TYPE, pass))       //パスワード（完了）

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"uuid\""),
                        RequestBody.create(MEDIA_TYPE, accountManager.getUUID()))   //端末が持つユニークID（完了）

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"os\""),
                        RequestBody.create(MEDIA_TYPE, AccountManager.getVersionCode()))     //OSのバージョン（完了）

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"appVersion\""),
                        RequestBody.create(MEDIA_TYPE, "4.28.1"))       //アプリバージョン（完了）

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"task_id\""),
                        RequestBody.create(MEDIA_TYPE, task_id))                   //業務ID

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"field_report_id\""),
                        RequestBody.create(MEDIA_TYPE, task_field_report_ids))                   //業務報告ID

                .build();

        String apiHost = new AppConfig(context).getApiHost();
        String url = apiHost + "api/ios/create/task_field_report/" + project_id;


        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();

        Call call = okHttpClient.newCall(request);
        try {
            // The call is synchronous, so run() blocks its thread until the server answers or the
            // call fails.
            Response response = FirebasePerfOkHttpClient.execute(call);

            ResponseBody responseBody = response.body();
            String res = "";
            if (responseBody != null) {
                res = responseBody.string();
            }
            // An empty or missing body leaves "", which makes this throw JSONException and ends
            // the request with no local change.
            JSONObject jsonObject = new JSONObject(res);

            // An error reply leaves the pending rows in place, and the success branch below is
            // skipped because result is not "success".
            if(jsonObject.getString("result").equals("error")){
                String errorCode = jsonObject.getString("data");
                handleError(errorCode);
            }

            if(jsonObject.getString("result").equals("success")) {

                //jsonArray
                JSONArray jsonArray = jsonObject.getJSONArray("data");

                for(int i = 0; i < jsonArray.length(); i++){
                    RLMTaskFieldReport rlmTaskFieldReport = new RLMTaskFieldReport();

                    JSONObject jsonOBJ = jsonArray.getJSONObject(i);

                    // Null fields from the reply are stored as empty strings.
                    if (jsonOBJ.isNull("id")) {
                        rlmTaskFieldReport.setId("");
                    } else {
                        rlmTaskFieldReport.setId(jsonOBJ.getString("id"));
                    }

                    if (jsonOBJ.isNull("task_id")) {
                        rlmTaskFieldReport.setTask_id("");
                    } else {
                        rlmTaskFieldReport.setTask_id(jsonOBJ.getString("task_id"));
                    }

                    if (jsonOBJ.isNull("field_report_id")) {
                        rlmTaskFieldReport.setField_report_id("");
                    } else {
                        rlmTaskFieldReport.setField_report_id(jsonOBJ.getString("field_report_id"));
                    }
                    if (jsonOBJ.isNull("created_at")) {    //作成日
                        rlmTaskFieldReport.setCreated_at("");
                    } else {
                        rlmTaskFieldReport.setCreated_at(jsonOBJ.getString("created_at"));
                    }

                    if (jsonOBJ.isNull("updated_at")) {    //更新日
                        rlmTaskFieldReport.setUpdated_at("");
                    } else {
                        rlmTaskFieldReport.setUpdated_at(jsonOBJ.getString("updated_at"));
                    }

                    // Each row is saved in its own transaction. If a later element fails to parse,
                    // the rows already saved stay and the deletion loop below never runs.
                    realmUtils.getInstance().executeTransaction(realm -> {
                        realm.copyToRealmOrUpdate(rlmTaskFieldReport);
                    });

                }

                // Deletion runs only after all rows are saved. An id with no matching row
                // is skipped.
                for(int i = 0; i < idUnsent.size(); i++){
                    /**
                     * @description 送信済みの未送信オブジェクトを取得して削除
                     */
                    RLMUnsentTaskFieldReport taskFieldReportItem = realmUtils.getInstance().where(RLMUnsentTaskFieldReport.class)
                            .equalTo("id", idUnsent.get(i))
                            .findFirst();
                    if (taskFieldReportItem == null) {
                        continue;
                    }


                    realmUtils.getInstance().executeTransaction(realm -> {
                        taskFieldReportItem.deleteFromRealm();
                    });

                }

            }

        } catch (IOException e) {
            // Pending rows stay queued and nothing else is reset on either failure.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached after success, after an error reply and after both caught exceptions; closes the
        // Realm used for all saves and deletions above.
        realmUtils.closeRealm();

    }

    private void handleError(String errorCode) {
        // Passes every error code to the shared handler; this class has no branches for particular
        // codes.
        ErrorHandlingUtils.handleError(context, errorCode, project_id, user_id);
    }
}
