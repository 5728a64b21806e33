/*
 * Asks the server to delete one plan layer and, once the server confirms, removes that layer and
 * every row tied to it from the project's local Realm. run sends the credentials and the layer id
 * as a multipart form without reading any local record first. On a "success" reply it deletes, in
 * one transaction, the pending layer record, the layer itself, and its drawings and tasks, both
 * sent and unsent. On "error", handleError either drops only the pending record or passes the code
 * to the shared error handler. Each path that writes locally opens its own RealmConfigurationUtils
 * and closes it there.
 */
package com.syravik.gs.photoruction_android.api_set;

import android.content.Context;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.ErrorHandlingUtils;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanDrawing;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanDrawing;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanLayer;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import io.realm.RealmResults;

import java.io.IOException;

import okhttp3.Call;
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

public class SheetDeleteApiSet {
    private Context context;
    private String email;
    private String pass;
    private String project_id;
    private String user_id;
    /**
     * Sent as the form's id field and also used as the local match key for every deletion.
     */
    private String id;

    public SheetDeleteApiSet(
            final Context context
            , final String email
            , final String pass
            , final String project_id
            , final String user_id
            , final String id
    ){
        this.context = context;
        this.email = email;
        this.pass = pass;
        this.project_id = project_id;
        this.user_id = user_id;
        this.id = id;
    }

    public void run() {
        final AccountManager accountManager = new AccountManager(context);

        OkHttpClient client = new OkHttpClient();

        MediaType MEDIA_TYPE_MARKDOWN
                = MediaType.parse("text/plain; charset=utf-8");
        // The current time in milliseconds, written as decimal digits, becomes the multipart
        // boundary.
        String boundary = String.valueOf(System.currentTimeMillis());

        RequestBody requestBody = new MultipartBody.Builder(boundary)
                .setType(MultipartBody.FORM)
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"user_email\"")
                        , RequestBody.create(MEDIA_TYPE_MARKDOWN, this.email))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"user_pass\"")
                        , RequestBody.create(MEDIA_TYPE_MARKDOWN, this.pass))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"uuid\"")
                        , RequestBody.create(MEDIA_TYPE_MARKDOWN, accountManager.getUUID()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"os\"")
                        , RequestBody.create(MEDIA_TYPE_MARKDOWN, AccountManager.getVersionCode()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"appVersion\"")
                        , RequestBody.create(MEDIA_TYPE_MARKDOWN, "4.28.1"))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"id\"")
                        , RequestBody.create(MEDIA_TYPE_MARKDOWN, this.id))
                .build();

        AppConfig appConfig = new AppConfig(context);
        Request request =
                new Request.Builder()
                        .url(appConfig.getApiHost() + "api/ios/delete_layer/" + this.project_id)
                        .post(requestBody)
                        .build();

        Call call = client.newCall(request);
        Response response;

        try {
            // This call blocks the calling thread until the response arrives, so run cannot be
            // called on Android's main thread.
            response = FirebasePerfOkHttpClient.execute(call);

            String result;
            final ResponseBody resonseBody = response.body();
            // If the body is absent it becomes "", which JSONObject rejects with a JSONException,
            // so nothing is deleted locally.
            result = resonseBody != null ? resonseBody.string() : "";

            JSONObject json = new JSONObject(result);

            // A reply whose result is neither "error" nor "success" leaves local data untouched. A
            // missing result or data key throws JSONException.
            if (json.getString("result").equals("error")) {
                String data = json.getString("data");
                handleError(data);
            }

            if (json.getString("result").equals("success")) {
                // this.id is the layer id: matched against the pending record's layer_id, the
                // layer's id, and the layer_id of drawings and tasks.
                final RealmConfigurationUtils realmUtils =
                        new RealmConfigurationUtils(context, this.project_id, this.user_id);

                // The pending record is looked up by layer_id, not by its own record id as in the
                // add and edit calls.
                final RLMUnsentPlanLayer rlmUnsentPlanLayer =
                        realmUtils.getRLMUnsentPlanLayer("layer_id", this.id);

                // Both drawing queries run before the transaction. Their live results are then
                // deleted inside it, since deleteAllFromRealm needs an open write transaction.
                final RealmResults<RLMUnsentPlanDrawing> rlmUnsentPlanDrawings =
                        realmUtils.getInstance()
                            .where(RLMUnsentPlanDrawing.class)
                            .equalTo("layer_id", this.id)
                            .findAll();

                final RealmResults<RLMPlanDrawing> rlmPlanDrawings =
                        realmUtils.getInstance()
                                .where(RLMPlanDrawing.class)
                                .equalTo("layer_id", this.id)
                                .findAll();

                // One transaction removes the layer and all its dependent rows together. No row is
                // read after it has been deleted, so the order of the steps inside does not affect
                // the result.
                realmUtils
                        .getInstance()
                        .executeTransaction(realm -> {
                            if(rlmUnsentPlanLayer != null) {
                                // 配置シートの未送信を削除
                                rlmUnsentPlanLayer.deleteFromRealm();
                            }

                            // 配置シートを削除
                            realm.where(RLMPlanLayers.class)
                                .equalTo("id", this.id)
                                .findAll()
                                .deleteAllFromRealm();

                            // 配置シートの未送信を描画を削除
                            rlmUnsentPlanDrawings.deleteAllFromRealm();

                            // 配置シートの描画を削除
                            rlmPlanDrawings.deleteAllFromRealm();

                            // 配置シートのタスクを削除
                            realm.where(RLMTask.class)
                                    .equalTo("layer_id", this.id)
                                    .findAll()
                                    .deleteAllFromRealm();

                            // 配置シートの未送信タスクを削除
                            realm.where(RLMUnsentTask.class)
                                    .equalTo("layer_id", this.id)
                                    .findAll()
                                    .deleteAllFromRealm();
                        });

                // Only the success path opens this Realm, so it is closed only here. An error
                // reply or a caught exception leaves nothing open from run.
                realmUtils.closeRealm();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On do_not_exist_plan_layer only the pending record is deleted, and the local layer, drawings
     * and tasks stay in place. Any other code goes to the shared error handler.
     */
    private void handleError(final String data) {
        if (data.equals("do_not_exist_plan_layer")) {
            final RealmConfigurationUtils realmUtils =
                    new RealmConfigurationUtils(context, this.project_id, this.user_id);

            // run holds no Realm on the error path, so a separate one is opened here.
            final RLMUnsentPlanLayer rlmUnsentPlanLayer =
                    realmUtils.getRLMUnsentPlanLayer("layer_id", this.id);

            realmUtils
                    .getInstance()
                    .executeTransaction(realm -> {
                        if(rlmUnsentPlanLayer != null) {
                            // 配置シートの未送信を削除
                            rlmUnsentPlanLayer.deleteFromRealm();
                        }
                    });

            // This closes the Realm opened just above in this branch.
            realmUtils.closeRealm();
        } else {
            ErrorHandlingUtils.handleError(context, data, this.project_id, this.user_id);
        }
    }
}
