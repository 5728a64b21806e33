/*
 * Sends local edits of one plan drawing to the server and, on success, writes those edits into the
 * stored RLMPlanDrawing. run() reads the queued RLMUnsentPlanDrawing for drawingId, and getParams
 * sends the id with its category, type, properties and geometry to the edit_memo endpoint of the
 * project. A "success" reply leads to updatePlanDrawing. That method upserts an RLMPlanDrawing
 * under the same id, adds it to its layer's list when it isn't there yet, and deletes the queued
 * entry, all in one transaction. Error replies and exceptions go to syncError.
 */
package com.syravik.gs.photoruction_android.api_set;

import android.content.Context;
import android.util.Log;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanDrawing;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanDrawing;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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

import rx.Observable;

/**
 * run() makes a blocking HTTP call and uses Realm on the calling thread, so the caller chooses
 * which thread it runs on.
 */
public class PlanDrawingUpdateAPiSet implements Runnable{
    private Context context;
    private String email,pass,project_id,user_id, drawingId;


    public PlanDrawingUpdateAPiSet(Context context, String email, String pass, String project_id, String user_id,String drawingId) {
        this.context = context;
        this.email = email;
        this.pass = pass;
        this.project_id = project_id;
        this.user_id = user_id;
        this.drawingId = drawingId;
    }

    @Override
    public void run() {
        AccountManager accountManager = new AccountManager(context);
        RealmConfigurationUtils realm = new RealmConfigurationUtils(context, project_id, user_id);
        // A missing queued record means there is nothing to send, so the Realm is closed and the
        // run ends.
        RLMUnsentPlanDrawing unsentPlanDrawing = realm.getInstance().where(RLMUnsentPlanDrawing.class)
                .equalTo("drawing_id", this.drawingId).findFirst();
        if (unsentPlanDrawing == null) {
            realm.closeRealm();
            return;
        }

        OkHttpClient client = new OkHttpClient();

        MediaType MEDIA_TYPE_TEXT = MediaType.parse("text/plain; charset=utf-8");
        String BOUNDARY = String.valueOf(System.currentTimeMillis());
        // Unlike the add request, no plan or layer id is sent here; the drawing is named by its id
        // alone.
        Map<String, String> params = getParams(unsentPlanDrawing, accountManager);


        MultipartBody.Builder multipartBody = new MultipartBody.Builder(BOUNDARY)
                .setType(MultipartBody.FORM);

        // Each map entry becomes one text/plain form part named by its key, in HashMap iteration
        // order.
        Iterator iterator = params.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            multipartBody.addPart(
                    Headers.of("Content-Disposition", "form-data; name=\"" + key + "\""),
                    RequestBody.create(MEDIA_TYPE_TEXT, params.get(key)));
        }

        MultipartBody reqBody = multipartBody.build();

        AppConfig appConfig = new AppConfig(context);

        // The host and path are joined with no separator added, so any slash between them must
        // come from the configured host value.
        Request request = new Request.Builder()
                .url(appConfig.getApiHost() + "api/ios/edit_memo/" + project_id)
                .post(reqBody)
                .build();

        Call mCall = client.newCall(request);

        String resultString = "";

        try {
            Response response = FirebasePerfOkHttpClient.execute(mCall);
            ResponseBody body = response.body();
            if (body != null) {
                // Without a body, resultString stays empty and the JSONObject parse throws, which
                // the handler below passes to syncError.
                resultString = body.string();
            }

            JSONObject jsonObject = new JSONObject(resultString);
            if (jsonObject.getString("result").equals("error")) {
                try {
                    String data = jsonObject.getString("data");
                   // The server's error code in "data" decides in syncError whether the queued
                   // entry is deleted or kept.
                   syncError(data,realm,unsentPlanDrawing);
                } catch (JSONException e) {
                    e.printStackTrace();
                    syncError(e.getLocalizedMessage(),realm,unsentPlanDrawing);
                }
            }

            if (jsonObject.getString("result").equals("success")) {

                // The reply's data is not read on success; the drawing keeps the id it already
                // had.
                updatePlanDrawing(realm, unsentPlanDrawing);
            }

        } catch (IOException e) {
            syncError(e.getLocalizedMessage(),realm,unsentPlanDrawing);
        } catch (JSONException e) {
            syncError(e.getLocalizedMessage(),realm,unsentPlanDrawing);
        }catch (Exception e){
            // This catch also takes runtime exceptions thrown inside updatePlanDrawing, so they
            // are logged rather than ending the thread.
            syncError(e.getLocalizedMessage(),realm,unsentPlanDrawing);
        }

        realm.closeRealm();

    }

    private Map<String, String> getParams(RLMUnsentPlanDrawing unsentPlanDrawing, AccountManager accountManager) {

        Map<String, String> params = new HashMap<>();

        params.put("user_email", email);
        params.put("user_pass", pass);
        params.put("uuid", accountManager.getUUID());
        params.put("os", AccountManager.getVersionCode());
        params.put("appVersion", "4.28.1");

        // The id comes from the drawingId field, which matches the queued record's drawing_id
        // because run() found the record by it.
        params.put("id", this.drawingId);
        params.put("category", unsentPlanDrawing.getCategory());
        params.put("type", unsentPlanDrawing.getType());
        params.put("properties", unsentPlanDrawing.getProperties());
        params.put("geometry", unsentPlanDrawing.getGeometry());

        return params;
    }
    /**
     * Only the exact code "do_not_exist_base_data" removes the queued entry; any other message
     * leaves it queued and is only logged.
     */
    private void syncError(String errMsg,RealmConfigurationUtils realm,RLMUnsentPlanDrawing unsentPlanDrawing) {
        if ("do_not_exist_base_data".equals(errMsg)) {
            realm.getInstance().executeTransaction(realm1 -> unsentPlanDrawing.deleteFromRealm());
        }

        String message = "PlanDrawingAddAPiSet Project: "+ project_id + " User: "+ user_id +" RLMUnsentPlanDrawing drawing_id: " + drawingId + " with failure with message: "+ errMsg;
        Log.d("Sync Error", message);
    }
    /**
     * refresh brings this Realm up to the latest committed state; the unmanaged copy takes the
     * queued record's own id and user_id, so the upsert replaces the stored drawing with that id.
     */
    private void updatePlanDrawing(RealmConfigurationUtils realm,RLMUnsentPlanDrawing unsentPlanDrawing) {
        realm.getInstance().refresh();
        RLMPlanDrawing updatePlanDrawing = new RLMPlanDrawing();
        updatePlanDrawing.setId(unsentPlanDrawing.getDrawing_id());
        updatePlanDrawing.setUser_id(unsentPlanDrawing.getUser_id());
        updatePlanDrawing.setPlan_id(unsentPlanDrawing.getPlan_id());
        updatePlanDrawing.setLayer_id(unsentPlanDrawing.getLayer_id());
        updatePlanDrawing.setCategory(unsentPlanDrawing.getCategory());
        updatePlanDrawing.setType(unsentPlanDrawing.getType());
        updatePlanDrawing.setProperties(unsentPlanDrawing.getProperties());
        updatePlanDrawing.setGeometry(unsentPlanDrawing.getGeometry());
        updatePlanDrawing.setCreated_at(unsentPlanDrawing.getCreated_at());
        updatePlanDrawing.setUpdated_at(unsentPlanDrawing.getUpdated_at());

        realm.getInstance().executeTransaction(realm1 -> {

            RLMPlanLayers planLayer = realm1.where(RLMPlanLayers.class)
                    .equalTo("id", unsentPlanDrawing.getLayer_id()).findFirst();

            if (planLayer!=null) {
                // Collects the layer's drawings that share this id; toBlocking().single() returns
                // them as one list, which may be empty.
                List<RLMPlanDrawing> existList = Observable.from(planLayer.getDrawings())
                        .filter(planDrawing ->
                                planDrawing.getId().equals(updatePlanDrawing.getId()))
                        .toList().toBlocking().single();

                // When the layer already holds the id, the upsert updates that row; otherwise the
                // drawing is appended to the layer's list and the layer is saved to link it.
                if (existList.size() > 0) {
                    realm1.copyToRealmOrUpdate(updatePlanDrawing);
                } else {
                    planLayer.getDrawings().add(updatePlanDrawing);
                    realm1.copyToRealmOrUpdate(planLayer);
                }
            } else {
                // When no layer matches layer_id, the drawing is still upserted, just not linked
                // to any layer.
                realm1.copyToRealmOrUpdate(updatePlanDrawing);
            }
            // The queued entry is deleted in the same transaction as the upsert, so both changes
            // commit together or neither does.
            unsentPlanDrawing.deleteFromRealm();
        });
    }
}
