/*
 * Uploads one locally created plan layer that is still pending, then replaces its temporary local
 * id with the id the server returns. run looks up the pending RLMUnsentPlanLayer by its record id
 * and posts its plan, name and authority with the account credentials as a multipart form. On a
 * "success" reply it writes an RLMPlanLayers row under the returned id, repoints every
 * browsing-history, drawing and task row that carried the old layer_id, deletes the pending record
 * and posts SheetUpdateIdEvent. An "error" reply goes to handleError, which reuses the realmUtils
 * and rlmUnsentPlanLayer fields that run sets, so it only works when called from run.
 */
package com.syravik.gs.photoruction_android.api_set;

import android.content.Context;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.ErrorHandlingUtils;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanDrawing;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanDrawing;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanLayer;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.eventBus.SheetUpdateIdEvent;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SheetAddApiSet {
    private Context context;
    private String email;
    private String pass;
    private String project_id;
    private String user_id;
    /**
     * Primary key of the pending layer record to upload; it is matched against the record's "id"
     * field, not its layer_id.
     */
    private String id;

    /**
     * Set by run and read again by handleError and by the success transaction; it is a managed
     * Realm object, so it can only be read while realmUtils is open.
     */
    private RLMUnsentPlanLayer rlmUnsentPlanLayer;
    /**
     * Opened by run and shared with handleError, so both write to the same project and user Realm.
     */
    private RealmConfigurationUtils realmUtils;

    public SheetAddApiSet(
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
        realmUtils =
                new RealmConfigurationUtils(context, this.project_id, this.user_id);

        // If there is no pending record there is nothing to upload, so the Realm is closed before
        // this early exit.
        rlmUnsentPlanLayer = realmUtils.getRLMUnsentPlanLayer("id", id);
        if(rlmUnsentPlanLayer == null) {
            realmUtils.closeRealm();

            return;
        }
        // The old id is captured before the request because the success transaction deletes the
        // pending record, and its fields can no longer be read after that. This old id is what
        // dependent rows are found by, and it is what the event reports.
        final String layer_id = rlmUnsentPlanLayer.getLayer_id();

        if (rlmUnsentPlanLayer == null) {
            realmUtils.closeRealm();

            return;
        }

        OkHttpClient client = new OkHttpClient();

        MediaType MEDIA_TYPE_MARKDOWN
                = MediaType.parse("text/plain; charset=utf-8");
        // The current time in milliseconds, written as decimal digits, becomes the multipart
        // boundary.
        String boundary = String.valueOf(System.currentTimeMillis());

        // Every part is plain UTF-8 text, and authority goes through String.valueOf, so a numeric
        // value is sent as its decimal digits.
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
                        Headers.of("Content-Disposition", "form-data; name=\"plan_id\"")
                        , RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsentPlanLayer.getPlan_id()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"name\"")
                        , RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsentPlanLayer.getName()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"authority\"")
                        , RequestBody.create(MEDIA_TYPE_MARKDOWN
                                , String.valueOf(rlmUnsentPlanLayer.getAuthority())))
                .build();

        AppConfig appConfig = new AppConfig(context);
        // The URL is the API host followed directly by this path, with the project id as the last
        // segment.
        Request request =
                new Request.Builder()
                        .url(appConfig.getApiHost() + "api/ios/create_layer/" + this.project_id)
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
            // If the body is absent it becomes "", which JSONObject rejects with a JSONException.
            // That case ends in the catch below with nothing changed locally, and the pending
            // record is kept.
            result = resonseBody != null ? resonseBody.string() : "";

            JSONObject json = new JSONObject(result);

            // A reply whose result is neither "error" nor "success" changes nothing. A missing
            // result or data key throws JSONException instead.
            if (json.getString("result").equals("error")) {
                String data = json.getString("data");
                handleError(data);
            }

            if (json.getString("result").equals("success")) {
                // This is the server's id for the new layer. For example, the reply
                // {"result":"success","data":"L42"} gives updateId "L42", and every row below
                // whose layer_id equals the old local id is rewritten to "L42".
                final String updateId = json.getString("data");

                String user_name = "";
                {
                    // The braces confine this local realmUtils, which shadows the field of the
                    // same name, so the transaction below still uses the project-scoped field.
                    RealmDefaultUtils realmUtils = new RealmDefaultUtils(context);
                    user_name = realmUtils.getUserName(rlmUnsentPlanLayer.getUser_id());
                }

                // The layer is built unmanaged and copied in inside the transaction; authority is
                // stored here as a string.
                final RLMPlanLayers rlmPlanLayers = new RLMPlanLayers();
                rlmPlanLayers.setId(updateId);
                rlmPlanLayers.setUser_id(rlmUnsentPlanLayer.getUser_id());
                rlmPlanLayers.setUser_name(user_name);
                rlmPlanLayers.setPlan_id(rlmUnsentPlanLayer.getPlan_id());
                rlmPlanLayers.setName(rlmUnsentPlanLayer.getName());
                rlmPlanLayers.setAuthority(String.valueOf(rlmUnsentPlanLayer.getAuthority()));
                rlmPlanLayers.setCreated_at(rlmUnsentPlanLayer.getCreated_at());
                rlmPlanLayers.setUpdated_at(rlmUnsentPlanLayer.getUpdated_at());

                // All writes run in one transaction, so the new layer, the repointed rows and the
                // removal of the pending record are committed together.
                realmUtils
                        .getInstance()
                        .executeTransaction(realm -> {
                            realm.copyToRealmOrUpdate(rlmPlanLayers);

                            // Each query matches on the old layer_id captured before the request,
                            // so it finds the rows that still point to the temporary id.
                            final RealmResults<RLMPlanBrowsingHistory> rlmPlanBrowsingHistories = realm.where(RLMPlanBrowsingHistory.class)
                                    .equalTo("layer_id", layer_id)
                                    .findAll();

                            for (RLMPlanBrowsingHistory rlmPlanBrowsing : rlmPlanBrowsingHistories) {
                                rlmPlanBrowsing.setLayer_id(rlmPlanLayers.getId());
                                realm.copyToRealmOrUpdate(rlmPlanBrowsing);
                            }

                            final RealmResults<RLMUnsentPlanDrawing> rlmUnsentPlanDrawings = realm.where(RLMUnsentPlanDrawing.class)
                                    .equalTo("layer_id", layer_id)
                                    .findAll();

                            for (RLMUnsentPlanDrawing rlmUnsentPlanDrawing : rlmUnsentPlanDrawings) {
                                rlmUnsentPlanDrawing.setLayer_id(rlmPlanLayers.getId());
                                realm.copyToRealmOrUpdate(rlmUnsentPlanDrawing);
                            }

                            final RealmResults<RLMPlanDrawing> rlmPlanDrawings = realm.where(RLMPlanDrawing.class)
                                    .equalTo("layer_id", layer_id)
                                    .findAll();

                            for (RLMPlanDrawing rlmPlanDrawing : rlmPlanDrawings) {
                                rlmPlanDrawing.setLayer_id(rlmPlanLayers.getId());
                                realm.copyToRealmOrUpdate(rlmPlanDrawing);
                            }

                            final RealmResults<RLMUnsentTask> rlmUnsentTasks = realm.where(RLMUnsentTask.class)
                                    .equalTo("layer_id", layer_id)
                                    .findAll();

                            for (RLMUnsentTask rlmUnsentTask : rlmUnsentTasks) {
                                rlmUnsentTask.setLayer_id(rlmPlanLayers.getId());
                                realm.copyToRealmOrUpdate(rlmUnsentTask);
                            }

                            final RealmResults<RLMTask> rlmTasks = realm.where(RLMTask.class)
                                    .equalTo("layer_id", layer_id)
                                    .findAll();

                            for (RLMTask rlmTask : rlmTasks) {
                                rlmTask.setLayer_id(rlmPlanLayers.getId());
                                realm.copyToRealmOrUpdate(rlmTask);
                            }

                            // The pending record is removed last, after every read of its fields
                            // in this transaction.
                            rlmUnsentPlanLayer.deleteFromRealm();
                        });

                // The event is posted only after the transaction has committed, with the new id
                // first and the old local id second, so subscribers receive both.
                EventBus.getDefault().post(new SheetUpdateIdEvent(updateId, layer_id));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This close runs on success, on an error reply and after a caught exception, but not on
        // the early return above, which closes the Realm itself.
        realmUtils.closeRealm();
    }

    /**
     * On do_not_exist_plan the pending record is deleted instead of kept. Any other code goes to
     * the shared error handler with this project and user.
     */
    private void handleError(final String data) {
        if (data.equals("do_not_exist_plan")) {
            realmUtils
                    .getInstance()
                    .executeTransaction(realm -> {
                        // The field is read inside the lambda. run has already returned before
                        // reaching this point when the field was null.
                        if (rlmUnsentPlanLayer != null) {
                            rlmUnsentPlanLayer.deleteFromRealm();
                        }
                    });
        } else {
            ErrorHandlingUtils.handleError(context, data, this.project_id, this.user_id);
        }
    }
}
