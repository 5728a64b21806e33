/*
 * Asks the server to import a plan file from Box into the user's current project and reports the
 * outcome as an UploadPlanEvent on the EventBus. run builds a multipart form from getParams and
 * posts it to the Box upload_file endpoint for the project id from AccountManager. It then blocks
 * until the reply is read. A "success" result posts SUCCESS, an "error" result or any exception
 * posts FAIL, and any other result posts nothing.
 */
package com.syravik.gs.photoruction_android.api_set;

import android.content.Context;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.ui.plan_list.PlanListFragment;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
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

public class PlanUploadApiSet implements Runnable {

    private final Context context;
    private File file;
    /**
     * AccountManager is queried again inside run and getParams for credentials, uuid and project
     * id.
     */
    private final AccountManager manager;
    private String name;
    private Long size;
    private String fileId;
    private String boxAccessToken;

    public PlanUploadApiSet(Context context, File file) {
        this.context = context;
        this.manager = new AccountManager(context);
        this.file = file;
    }

    /**
     * name and size describe the chosen Box file; fileId and boxAccessToken are passed through as
     * file_id and box_access_token.
     */
    public PlanUploadApiSet(Context context, String name, Long size, String fileId, String boxAccessToken) {
        this.context = context;
        this.manager = new AccountManager(context);
        this.name = name;
        this.size = size;
        this.fileId = fileId;
        this.boxAccessToken = boxAccessToken;
    }

    @Override
    public void run(){
        // Connect, write and read timeouts are each 100 seconds, well above OkHttp's 10-second
        // defaults, so a slow reply can hold this thread for over a minute.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .build();
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/plain; charset=utf-8");
        String boundary = String.valueOf(System.currentTimeMillis());
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder(boundary)
                .setType(MultipartBody.FORM);
        Map<String, String> params = getParams();

        // Each parameter becomes its own text/plain form part named after its key, in HashMap
        // order.
        for (String key : params.keySet()) {
            bodyBuilder.addPart(Headers.of("Content-Disposition",
                    "form-data; name=\"" + key +"\""), RequestBody.create(MEDIA_TYPE_MARKDOWN, params.get(key)));
        }
        MultipartBody requestBody = bodyBuilder
                .build();
        Request request = new Request.Builder()
                .url(new AppConfig(context).getApiHost() + "api/ios/box/upload_file/" + manager.getUserProjectId())
                .post(requestBody)
                .build();
        Call call = client.newCall(request);
        // An empty body, invalid JSON or a missing "result" key throws inside this try and is
        // reported as FAIL.
        try {
            Response response = FirebasePerfOkHttpClient.execute(call);
            String result = response.body() != null ? response.body().string() : "";
            JSONObject jsonObject = new JSONObject(result);
            if(jsonObject.getString("result").equals("error")){
                EventBus.getDefault().post(new PlanListFragment.UploadPlanEvent(PlanListFragment.StatusUpload.FAIL));
            }
            // Only the exact strings "error" and "success" produce an event; any other result ends
            // run silently.
            if(jsonObject.getString("result").equals("success")){
                EventBus.getDefault().post(new PlanListFragment.UploadPlanEvent(PlanListFragment.StatusUpload.SUCCESS));
            }
        } catch (Exception e) {
            EventBus.getDefault().post(new PlanListFragment.UploadPlanEvent(PlanListFragment.StatusUpload.FAIL));
            e.printStackTrace();
        }
    }

    /**
     * Builds the form fields; the project id is sent both in the URL and as a field, and size is
     * sent as its decimal string, e.g. 2048L gives "2048".
     */
    private Map<String, String> getParams(){
        Map<String, String> params = new HashMap<>();
        // Put data to params
        params.put("user_email", manager.getUserEmail());
        params.put("user_pass", manager.getUserPassword());
        params.put("uuid", manager.getUUID());
        params.put("project_id ", manager.getUserProjectId().toString());
        params.put("name", name);
        params.put("size", size.toString());
        params.put("box_access_token", boxAccessToken);
        params.put("file_id", fileId);
        return params;
    }
}
