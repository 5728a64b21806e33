/*
 * Asks the server to delete one plan drawing and removes its queued entry once the server
 * confirms. run() finds the RLMUnsentPlanDrawing by drawingId, then posts the credentials and the
 * id as multipart form fields to the delete_memo endpoint of the project. On a "success" reply it
 * deletes the queued entry inside a Realm transaction. An "error" reply, a network failure or a
 * reply that can't be read goes to syncError, which deletes the entry only for the
 * "do_not_exist_base_data" code and otherwise just logs it.
 */
package com.syravik.gs.photoruction_android.api_set;

import android.content.Context;
import android.util.Log;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanDrawing;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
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

/**
 * run() makes a blocking HTTP call and uses Realm on the calling thread, so the caller chooses
 * which thread it runs on.
 */
public class PlanDrawingDeleteApiSet implements Runnable{
    private Context context;
    private String email,pass,project_id, user_id, drawingId;


    public PlanDrawingDeleteApiSet(Context context, String email, String pass, String project_id, String user_id,String drawingId) {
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
        // The queued record only has to exist here; no request is sent when it is missing.
        RLMUnsentPlanDrawing unsentPlanDrawing = realm.getInstance().where(RLMUnsentPlanDrawing.class)
                .equalTo("drawing_id", this.drawingId).findFirst();
        if (unsentPlanDrawing == null){
            realm.closeRealm();
            return;
        }

        OkHttpClient client = new OkHttpClient();

        MediaType MEDIA_TYPE_TEXT = MediaType.parse("text/plain; charset=utf-8");
        String BOUNDARY = String.valueOf(System.currentTimeMillis());
        // The id sent is the drawingId field itself; no columns of the queued record go into the
        // request.
        Map<String, String> params = getParams(drawingId, accountManager);


        MultipartBody.Builder multipartBody = new MultipartBody.Builder(BOUNDARY)
                .setType(MultipartBody.FORM);

        Iterator iterator = params.keySet().iterator();
        // Each map entry becomes one text/plain form part named by its key, in HashMap iteration
        // order.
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
                .url(appConfig.getApiHost() + "api/ios/delete_memo/" + project_id)
                .post(reqBody)
                .build();

        Call mCall = client.newCall(request);

        String resultString = "";

        try {
            Response response = FirebasePerfOkHttpClient.execute(mCall);
            ResponseBody body = response.body();
            if (body != null) {
                // A missing body leaves resultString empty, so the JSONObject parse below throws
                // and the failure goes to syncError.
                resultString = body.string();
            }

            JSONObject jsonObject = new JSONObject(resultString);
            if (jsonObject.getString("result").equals("error")) {
                try {
                    String data = jsonObject.getString("data");
                    syncError(data,realm,unsentPlanDrawing);
                } catch (JSONException e) {
                    // If the error reply has no "data" field, the exception is only printed and
                    // the queued entry is kept.
                    e.printStackTrace();
                }
            }

            if (jsonObject.getString("result").equals("success")) {
                // Realm lets a managed object be deleted only inside a write transaction, so the
                // delete runs in executeTransaction.
                realm.getInstance().executeTransaction(r -> unsentPlanDrawing.deleteFromRealm());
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
     * Builds the fields: credentials, device UUID, OS value, app version and the drawing id under
     * the key "id".
     */
    private Map<String, String> getParams(String id, AccountManager accountManager) {

        Map<String, String> params = new HashMap<>();

        params.put("user_email", email);
        params.put("user_pass", pass);
        params.put("uuid", accountManager.getUUID());
        params.put("os", AccountManager.getVersionCode());
        params.put("appVersion", "4.28.1");
        params.put("id", id);

        return params;
    }
    /**
     * Deletes the queued entry only for the exact "do_not_exist_base_data" code; for any other
     * message the entry stays queued and the failure is logged.
     */
    private void syncError(String errMsg,RealmConfigurationUtils realm,RLMUnsentPlanDrawing unsentPlanDrawing) {
        if ("do_not_exist_base_data".equals(errMsg)) {
            realm.getInstance().executeTransaction(realm1 -> unsentPlanDrawing.deleteFromRealm());
        }
        String message = "PlanDrawingDeleteApiSet Project: "+ project_id + " RLMUnsentPlanDrawing drawing_id: " + drawingId + " with failure with message: "+ errMsg;
        Log.d("Sync Error", message);
    }
}
