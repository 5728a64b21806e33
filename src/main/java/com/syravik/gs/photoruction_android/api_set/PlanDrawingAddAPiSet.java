/*
 * Uploads one locally queued plan drawing to the server and, on success, replaces its local id
 * with the id the server assigns. run() loads the RLMUnsentPlanDrawing matching drawingId, and
 * getParams turns it and the account details into text fields of a multipart form posted to the
 * create_memo endpoint of the project. A "success" reply whose data is a positive number leads to
 * updateNewPlanDrawing. That method stores an RLMPlanDrawing, deletes the queued entry, points
 * other queued entries at the new id and posts a PlanDrawingAddedEvent. Error replies and
 * exceptions go to syncError, which logs them.
 */
package com.syravik.gs.photoruction_android.api_set;

import android.content.Context;
import android.util.Log;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanDrawing;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanDrawing;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.eventBus.PlanDrawingAddedEvent;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import io.realm.RealmResults;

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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * run() makes a blocking HTTP call and Realm reads and writes on the calling thread, so the caller
 * chooses which thread it runs on.
 */
public class PlanDrawingAddAPiSet implements Runnable {
    private Context context;
    /**
     * drawingId is the local id used to find the queued RLMUnsentPlanDrawing; email and pass are
     * sent as form fields with each request.
     */
    private String email,pass,project_id,user_id,drawingId;


    public PlanDrawingAddAPiSet(Context context, String email, String pass, String project_id, String user_id,String drawingId) {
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
        // findFirst yields null when nothing is queued under this id, for example after an earlier
        // run already synced it or syncError deleted it.
        RLMUnsentPlanDrawing unsentPlanDrawing = realm.getInstance().where(RLMUnsentPlanDrawing.class)
                .equalTo("drawing_id", this.drawingId).findFirst();
        if (unsentPlanDrawing == null){
            realm.closeRealm();
            return;
        }

        OkHttpClient client = new OkHttpClient();

        MediaType MEDIA_TYPE_TEXT = MediaType.parse("text/plain; charset=utf-8");
        // The multipart boundary is the current time in milliseconds written as a decimal string.
        String BOUNDARY = String.valueOf(System.currentTimeMillis());
        Map<String, String> params = getParams(unsentPlanDrawing, accountManager);


        MultipartBody.Builder multipartBody = new MultipartBody.Builder(BOUNDARY)
                .setType(MultipartBody.FORM);

        // Each map entry becomes one text/plain form part named by its key; since the map is a
        // HashMap, the parts go out in no fixed order.
        Iterator iterator = params.keySet().iterator();
        // A failure while building parts, such as a null field value, is reported through
        // syncError and ends the run without sending anything.
        try {
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                multipartBody.addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"" + key + "\""),
                        RequestBody.create(MEDIA_TYPE_TEXT, params.get(key)));
            }
        } catch (Exception e) {
            syncError(String.valueOf(e), realm, unsentPlanDrawing);
            realm.closeRealm();
            return;
        }

        MultipartBody reqBody = multipartBody.build();

        AppConfig appConfig = new AppConfig(context);

        // The host and path are joined with no separator added, so any slash between them must
        // come from the configured host value.
        Request request = new Request.Builder()
                .url(appConfig.getApiHost() + "api/ios/create_memo/" + project_id)
                .post(reqBody)
                .build();

        Call mCall = client.newCall(request);

        String resultString = "";

        try {
            // execute blocks until the response arrives; the Firebase wrapper records timing for
            // the call.
            Response response = FirebasePerfOkHttpClient.execute(mCall);
            ResponseBody body = response.body();
            if (body != null) {
                // Without a body, resultString stays empty, and parsing an empty string throws
                // JSONException, which the handler below passes to syncError.
                resultString = body.string();
            }

            JSONObject jsonObject = new JSONObject(resultString);
            if (jsonObject.getString("result").equals("error")) {
                try {
                    // The server's error code in "data" goes to syncError; the code
                    // "do_not_exist_base_data" makes it delete the queued entry.
                    String data = jsonObject.getString("data");
                    syncError(data,realm,unsentPlanDrawing);
                } catch (JSONException e) {
                    e.printStackTrace();
                    syncError(e.getLocalizedMessage(),realm,unsentPlanDrawing);
                }
            }

            if (jsonObject.getString("result").equals("success")) {
                // On success, "data" holds the server id; a value of zero or below leaves the
                // queued entry untouched.
                int drawingId = jsonObject.getInt("data");
                if (drawingId > 0)
                    updateNewPlanDrawing(realm, unsentPlanDrawing, drawingId);
            }

        } catch (IOException e) {
          syncError(e.getLocalizedMessage(),realm,unsentPlanDrawing);
        } catch (JSONException e) {
            syncError(e.getLocalizedMessage(),realm,unsentPlanDrawing);

        }catch (Exception e){
            syncError(e.getLocalizedMessage(),realm,unsentPlanDrawing);

        }
        realm.closeRealm();
    }

    /**
     * Builds the form fields: the credentials and device details first, then the drawing's plan,
     * layer, category, type, properties and geometry columns.
     */
    private Map<String, String> getParams(RLMUnsentPlanDrawing unsentPlanDrawing, AccountManager accountManager) {

        Map<String, String> params = new HashMap<>();

        params.put("user_email", email);
        params.put("user_pass", pass);
        params.put("uuid", accountManager.getUUID());
        params.put("os", AccountManager.getVersionCode());
        params.put("appVersion", "4.28.1");

        params.put("plan_id", unsentPlanDrawing.getPlan_id());
        params.put("layer_id", unsentPlanDrawing.getLayer_id());
        params.put("category", unsentPlanDrawing.getCategory());
        params.put("type", unsentPlanDrawing.getType());
        params.put("properties",unsentPlanDrawing.getProperties());
        params.put("geometry", unsentPlanDrawing.getGeometry());


        return params;
    }
    /**
     * Only the exact code "do_not_exist_base_data" removes the queued entry; for any other message
     * the entry stays queued and the failure is only logged.
     */
    private void syncError(String errMsg,RealmConfigurationUtils realm,RLMUnsentPlanDrawing unsentPlanDrawing) {
        if ("do_not_exist_base_data".equals(errMsg)){
            realm.getInstance().executeTransaction(realm1 -> unsentPlanDrawing.deleteFromRealm());
        }
        String message = "PlanDrawingAddAPiSet Project: "+ project_id+ " User: "+ user_id + " RLMUnsentPlanDrawing drawing_id: " + drawingId + " with failure with message: "+ errMsg;
        Log.d("Sync Error", message);
    }

/**
 * refresh brings this Realm up to the latest committed state; the new RLMPlanDrawing is built
 * unmanaged from the queued fields, with the server id as its id.
 */
private void updateNewPlanDrawing(RealmConfigurationUtils realm,RLMUnsentPlanDrawing unsentPlanDrawing, int drawing_id) {
    realm.getInstance().refresh();
    RLMPlanDrawing newPlanDrawing = new RLMPlanDrawing();
    newPlanDrawing.setId(String.valueOf(drawing_id));
    newPlanDrawing.setUser_id(user_id);
    newPlanDrawing.setPlan_id(unsentPlanDrawing.getPlan_id());
    newPlanDrawing.setLayer_id(unsentPlanDrawing.getLayer_id());
    newPlanDrawing.setCategory(unsentPlanDrawing.getCategory());
    newPlanDrawing.setType(unsentPlanDrawing.getType());
    newPlanDrawing.setProperties(unsentPlanDrawing.getProperties());
    newPlanDrawing.setGeometry(unsentPlanDrawing.getGeometry());
    newPlanDrawing.setCreated_at(unsentPlanDrawing.getCreated_at());
    newPlanDrawing.setUpdated_at(unsentPlanDrawing.getUpdated_at());
    // The old id is read before the transaction deletes unsentPlanDrawing, because a deleted
    // managed object can no longer be read.
    String oldDrawingId = unsentPlanDrawing.getDrawing_id();
    realm.getInstance().executeTransaction(realm1 -> {

        RLMPlanLayers planLayer = realm1.where(RLMPlanLayers.class)
                .equalTo("id", unsentPlanDrawing.getLayer_id()).findFirst();

        if (planLayer!=null) {
            // Collects the layer's drawings that already carry the server id;
            // toBlocking().single() returns them as one list, which may be empty.
            List<RLMPlanDrawing> existList = Observable.from(planLayer.getDrawings())
                    .filter(planDrawing ->
                            planDrawing.getId().equals(newPlanDrawing.getId()))
                    .toList().toBlocking().single();

            // If the layer already holds this id, upserting by id updates that row; otherwise the
            // drawing is appended to the layer's list and the layer is saved, which links the
            // drawing to it.
            if (existList.size() > 0) {
                realm1.copyToRealmOrUpdate(newPlanDrawing);
            } else {
                planLayer.getDrawings().add(newPlanDrawing);
                realm1.copyToRealmOrUpdate(planLayer);
            }
        } else {
            // When no layer matches layer_id, the drawing is still stored, just not linked to any
            // layer.
            realm1.copyToRealmOrUpdate(newPlanDrawing);
        }

        unsentPlanDrawing.deleteFromRealm();

        // Pending changes still referring to the local id now point to the id assigned by the server
        RealmResults<RLMUnsentPlanDrawing> unsentPlanDrawings =
                realm1.where(RLMUnsentPlanDrawing.class)
                        .equalTo("drawing_id", oldDrawingId).findAll();

        // With a local id of "tmp1" and a server id of 57, for example, each queued row whose
        // drawing_id is "tmp1" becomes "57".
        for (RLMUnsentPlanDrawing unsentPlanDrawing1 : unsentPlanDrawings) {
            unsentPlanDrawing1.setDrawing_id(String.valueOf(drawing_id));
        }

    });
    // Posted after the transaction commits, and carries both the new server id and the old local
    // id.
    EventBus.getDefault().post(new PlanDrawingAddedEvent(newPlanDrawing.getId(), oldDrawingId));
}

}
