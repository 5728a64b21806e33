/*
 * Sends the edited name and authority of one pending plan layer to the server. On success it
 * copies the pending values onto the stored layer and discards the pending record. run finds the
 * pending RLMUnsentPlanLayer by its record id and posts its layer_id, name and authority with the
 * account credentials. The Realm stays open across the request because that record is read again
 * in the success transaction. Error replies go to handleError, which opens a second
 * RealmConfigurationUtils to find the same record by the same id.
 */
package com.syravik.gs.photoruction_android.api_set;

import android.content.Context;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.ErrorHandlingUtils;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanLayer;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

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

public class SheetEditApiSet {
    private Context context;
    private String email;
    private String pass;
    private String project_id;
    private String user_id;
    /**
     * This is the record id of the pending edit, not the layer id; the layer id is read from the
     * record itself.
     */
    private String id;

    public SheetEditApiSet(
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

        final RealmConfigurationUtils realmUtils =
                new RealmConfigurationUtils(context, this.project_id, this.user_id);

        // The record is held across the network call and read inside the transaction, so
        // realmUtils must stay open until the final close.
        final RLMUnsentPlanLayer rlmUnsentPlanLayer = realmUtils.getRLMUnsentPlanLayer("id", id);
        if(rlmUnsentPlanLayer == null) {
            realmUtils.closeRealm();

            return;
        }

        OkHttpClient client = new OkHttpClient();

        MediaType MEDIA_TYPE_MARKDOWN
                = MediaType.parse("text/plain; charset=utf-8");
        // The current time in milliseconds, written as decimal digits, becomes the multipart
        // boundary.
        String boundary = String.valueOf(System.currentTimeMillis());

        // The form's id field carries the record's layer_id rather than this.id.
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
                        , RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsentPlanLayer.getLayer_id()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"name\"")
                        , RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsentPlanLayer.getName()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"authority\"")
                        , RequestBody.create(MEDIA_TYPE_MARKDOWN
                                , String.valueOf(rlmUnsentPlanLayer.getAuthority())))
                .build();

        AppConfig appConfig = new AppConfig(context);
        Request request =
                new Request.Builder()
                        .url(appConfig.getApiHost() + "api/ios/edit_layer/" + this.project_id)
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
            // so the pending record is kept.
            result = resonseBody != null ? resonseBody.string() : "";

            JSONObject json = new JSONObject(result);

            // A reply that is neither "error" nor "success" changes nothing, and the Realm is
            // still closed at the end.
            if (json.getString("result").equals("error")) {
                String data = json.getString("data");
                handleError(data);
            }

            if (json.getString("result").equals("success")) {
                realmUtils
                        .getInstance()
                        .executeTransaction(realm -> {
                            // This finds the stored layer whose id equals the pending record's
                            // layer_id. For example, a pending record with layer_id "L42" updates
                            // the RLMPlanLayers row whose id is "L42".
                            final RLMPlanLayers rlmPlanLayers = realm.where(RLMPlanLayers.class)
                                    .equalTo("id", rlmUnsentPlanLayer.getLayer_id())
                                    .findFirst();

                            // When no stored layer matches, nothing is updated, but the pending
                            // record is still deleted below.
                            if (rlmPlanLayers != null) {
                                rlmPlanLayers.setAuthority(String.valueOf(rlmUnsentPlanLayer.getAuthority()));
                                rlmPlanLayers.setUser_id(rlmUnsentPlanLayer.getUser_id());
                                rlmPlanLayers.setPlan_id(rlmUnsentPlanLayer.getPlan_id());
                                rlmPlanLayers.setName(rlmUnsentPlanLayer.getName());
                                rlmPlanLayers.setCreated_at(rlmUnsentPlanLayer.getCreated_at());
                                rlmPlanLayers.setUpdated_at(rlmUnsentPlanLayer.getUpdated_at());

                                realm.copyToRealmOrUpdate(rlmPlanLayers);
                            }

                            // The pending record is deleted last, after every field has been
                            // copied from it.
                            rlmUnsentPlanLayer.deleteFromRealm();
                        });
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This close is reached on every path except the early return above, which closes the
        // Realm itself.
        realmUtils.closeRealm();
    }

    private void handleError(final String data) {
        // On do_not_exist_plan_layer only the pending record is removed, and the stored layer
        // keeps its old values. Any other code goes to the shared error handler.
        if (data.equals("do_not_exist_plan_layer")) {
            final RealmConfigurationUtils realmUtils =
                    new RealmConfigurationUtils(context, this.project_id, this.user_id);

            final RLMUnsentPlanLayer rlmUnsentPlanLayer =
                    realmUtils.getRLMUnsentPlanLayer("id", this.id);

            realmUtils
                    .getInstance()
                    .executeTransaction(realm -> {
                        if(rlmUnsentPlanLayer != null) {
                            // 配置シートの未送信を削除
                            rlmUnsentPlanLayer.deleteFromRealm();
                        }
                    });

            realmUtils.closeRealm();
        } else {
            ErrorHandlingUtils.handleError(context, data, this.project_id, this.user_id);
        }
    }
}
