/*
 * Sends one multipart POST that asks the server to restore photos for a project, then drops the
 * matching pending Realm records when the server answers success or the reason
 * failed_restore_photos. run() builds the form from the constructor's fields and the distinct p_id
 * values of listRestore, and waits for the reply. success() and handleError() delete those same
 * listRestore records inside a transaction on a Realm opened for this project and user. Other
 * error reasons go to ErrorHandlingUtils, and network or JSON failures are only logged, leaving
 * the records in place.
 */
package com.syravik.gs.photoruction_android.api_set;

import android.content.Context;
import android.text.TextUtils;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.ErrorHandlingUtils;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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

public class PhotoRestoreApiSet  {
    private Context context;
    private String email;
    private String pass;
    private String project_id;
    private String user_id;
    /**
     * Pending records: their distinct p_id values make up the request, and this same result set is
     * what gets deleted afterwards.
     */
    RealmResults<RLMUnsent> listRestore;

    public PhotoRestoreApiSet(Context context, String email, String pass, String project_id,String user_id, RealmResults<RLMUnsent> listRestore) {
        this.context = context;
        this.email = email;
        this.pass = pass;
        this.project_id = project_id;
        this.user_id = user_id;
        this.listRestore = listRestore;
    }

    public void run() {
        OkHttpClient client = new OkHttpClient();
        MediaType MEDIA_TYPE = MediaType.parse("text/plain; charset=utf-8");
        // The current time in milliseconds serves as the multipart boundary string.
        String boundary = String.valueOf(System.currentTimeMillis());
        AccountManager accountManager = new AccountManager(context);
        List<String> ids = new ArrayList<>();

        // Distinct keeps duplicate ids out, so records with p_ids a, a, b send "a,b".
        for(RLMUnsent item:listRestore.where().distinct("p_id").findAll()) {
            ids.add(item.getP_id());
        }
        // If there are no records this joins to an empty string.
        String p_ids = TextUtils.join(",", ids);
        RequestBody requestBody = new MultipartBody.Builder(boundary).setType(MultipartBody.FORM).addPart(Headers.of("Content-Disposition", "form-data; name=\"user_email\""), RequestBody.create(MEDIA_TYPE, email)).addPart(Headers.of("Content-Disposition", "form-data; name=\"user_pass\""), RequestBody.create(MEDIA_TYPE, pass)).addPart(Headers.of("Content-Disposition", "form-data; name=\"uuid\""), RequestBody.create(MEDIA_TYPE, accountManager.getUUID())).addPart(Headers.of("Content-Disposition", "form-data; name=\"project_id\""), RequestBody.create(MEDIA_TYPE, project_id)).addPart(Headers.of("Content-Disposition", "form-data; name=\"p_id\""), RequestBody.create(MEDIA_TYPE, p_ids)).addPart(Headers.of("Content-Disposition", "form-data; name=\"os\""), RequestBody.create(MEDIA_TYPE, AccountManager.getVersionCode())).addPart(Headers.of("Content-Disposition", "form-data; name=\"appVersion\""), RequestBody.create(MEDIA_TYPE, "4.28.1")).build();

        Request request = new Request.Builder().url(new AppConfig(context).getApiHost() + "api/ios/restore_photo/" + project_id).post(requestBody).build();
        Call call = client.newCall(request);

        try {
            // The call is synchronous and blocks the calling thread until the response or an
            // IOException arrives.
            Response response = FirebasePerfOkHttpClient.execute(call);
            ResponseBody body = response.body();
            // A missing body leaves an empty string, which makes the JSONObject constructor throw
            // a JSONException that is caught below.
            String value = "";
            if (body != null) {
                value = body.string();
            }
            JSONObject respJSON = new JSONObject(value);

            // A response without a result key throws JSONException here, so neither branch runs.
            if (respJSON.getString("result").equals("error")) {
                String data = null;
                try {
                    // If data is absent, null reaches handleError and falls through to
                    // ErrorHandlingUtils.
                    data = respJSON.getString("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                handleError(data);
            }
            // A result other than error or success is ignored and the records stay.
            if (respJSON.getString("result").equals("success")) {
                success();
            }
        } catch (IOException e) {
            // Failures are only logged, and the pending records are kept.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void success() {
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(context, project_id, user_id);
        // Realm only allows deleteAllFromRealm inside a write transaction, and the instance is
        // closed once it finishes.
        realmConfigurationUtils.getInstance().executeTransaction(realm -> {
            listRestore.deleteAllFromRealm();
        });
        realmConfigurationUtils.closeRealm();
    }

    private void handleError(String reason) {
        // This reason clears the records just as success() does, rather than being reported as an
        // error.
        if ("failed_restore_photos".equals(reason)) {
            RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(context, project_id, user_id);
            realmConfigurationUtils.getInstance().executeTransaction(realm -> {
                listRestore.deleteAllFromRealm();
            });
            realmConfigurationUtils.closeRealm();
        } else {
            ErrorHandlingUtils.handleError(context, reason, project_id, user_id);
        }
    }
}
