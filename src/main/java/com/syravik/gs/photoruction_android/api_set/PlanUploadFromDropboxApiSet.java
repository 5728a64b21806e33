/*
 * Asks the server to import a plan from a Dropbox link into the user's current project and reports
 * the outcome as an UploadPlanEvent on the EventBus. getParams builds the fields, and run posts
 * them as a multipart form to the Dropbox upload_file endpoint for the project id from
 * AccountManager. run then reads the reply synchronously. A "success" result posts SUCCESS, an
 * "error" result or any exception inside the try posts FAIL, and any other result posts nothing.
 */
package com.syravik.gs.photoruction_android.api_set;

import android.content.Context;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.ui.plan_list.PlanListFragment;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PlanUploadFromDropboxApiSet implements Runnable {

    private final Context context;
    private final AccountManager manager;
    private final String name;
    private final Long size;
    private final String link;

    /**
     * All fields are final and set only here; name, size and link describe the chosen Dropbox
     * file.
     */
    public PlanUploadFromDropboxApiSet(Context context, String name, Long size, String link) {
        this.context = context;
        this.manager = new AccountManager(context);
        this.name = name;
        this.size = size;
        this.link = link;
    }

    @Override
    public void run(){
        // Each timeout is 100 seconds, so run can block its thread for over a minute per phase.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .build();
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/plain; charset=utf-8");
        String boundary = String.valueOf(System.currentTimeMillis());
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder(boundary)
                .setType(MultipartBody.FORM);
        Map<String, String> params = getParams();

        // requireNonNull makes a null field value throw NullPointerException here, outside the
        // try, so run ends without posting any event.
        for (String key : params.keySet()) {
            bodyBuilder.addPart(Headers.of("Content-Disposition",
                    "form-data; name=\"" + key +"\""), RequestBody.create(MEDIA_TYPE_MARKDOWN, Objects.requireNonNull(params.get(key))));
        }
        MultipartBody requestBody = bodyBuilder
                .build();
        Request request = new Request.Builder()
                .url(new AppConfig(context).getApiHost() + "api/ios/dropbox/upload_file/" + manager.getUserProjectId())
                .post(requestBody)
                .build();
        Call call = client.newCall(request);
        // An empty body, invalid JSON or a missing "result" key all land in the catch and post
        // FAIL.
        try {
            Response response = FirebasePerfOkHttpClient.execute(call);
            String result = response.body() != null ? response.body().string() : "";
            JSONObject jsonObject = new JSONObject(result);
            if(jsonObject.getString("result").equals("error")){
                EventBus.getDefault().post(new PlanListFragment.UploadPlanEvent(PlanListFragment.StatusUpload.FAIL));
            }
            if(jsonObject.getString("result").equals("success")){
                EventBus.getDefault().post(new PlanListFragment.UploadPlanEvent(PlanListFragment.StatusUpload.SUCCESS));
            }
        } catch (Exception e) {
            EventBus.getDefault().post(new PlanListFragment.UploadPlanEvent(PlanListFragment.StatusUpload.FAIL));
            e.printStackTrace();
        }
    }

    /**
     * Builds nine fields with type fixed at "2"; a null size throws NullPointerException here,
     * before any request exists.
     */
    private Map<String, String> getParams(){
        Map<String, String> params = new HashMap<>();
        // Put data to params
        params.put("user_email", manager.getUserEmail());
        params.put("user_pass", manager.getUserPassword());
        params.put("uuid", manager.getUUID());
        params.put("os", AccountManager.getVersionCode());
        params.put("appVersion", "4.28.1");
        params.put("type", "2");
        params.put("name", name);
        params.put("size", size.toString());
        params.put("link", link);
        return params;
    }
}
