/*
 * Sends the user's credentials, device UUID and app details as a multipart form POST to the
 * project's field_reports endpoint on the API host. The request runs synchronously on the calling
 * thread. The response is discarded unread, and failures are only printed.
 */
package com.syravik.gs.photoruction_android.api_set;

import android.content.Context;

import java.io.IOException;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.data.AccountManager;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class FieldReportListApiSet implements Runnable {
    private Context context;
    private String email;
    private String pass;
    private String project_id;

    private String user_id;

    public FieldReportListApiSet(Context context, String email, String pass, String project_id, String user_id) {
        this.context = context;
        this.email = email;
        this.pass = pass;
        this.project_id = project_id;
        this.user_id = user_id;
    }

    @Override
    public void run() {
        OkHttpClient client = new OkHttpClient();
        MediaType MEDIA_TYPE_TEXT = MediaType.parse("text/plain; charset=utf-8");
        // The current time in milliseconds serves as the multipart boundary that separates the
        // form parts.
        String boundary = String.valueOf(System.currentTimeMillis());

        // Used here only for the device UUID and version code; the credentials come from the
        // constructor.
        AccountManager accountManager = new AccountManager(context);

        MultipartBody body = new MultipartBody.Builder(boundary).setType(MultipartBody.FORM)
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_email\""),
                        RequestBody.create(MEDIA_TYPE_TEXT, email))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_pass\""),
                        RequestBody.create(MEDIA_TYPE_TEXT, pass))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"uuid\""),
                        RequestBody.create(MEDIA_TYPE_TEXT, accountManager.getUUID()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"os\""),
                        RequestBody.create(MEDIA_TYPE_TEXT, AccountManager.getVersionCode()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"appVersion\""),
                        RequestBody.create(MEDIA_TYPE_TEXT, "4.28.1"))
                .build();
        // With project_id "12", the URL is the API host followed by "api/ios/12/field_reports".
        Request request = new Request.Builder().url(new AppConfig(context).getApiHost() + "api/ios/" + project_id + "/field_reports").post(body).build();
        try {
            // execute blocks until the server replies. The response is closed at once without
            // reading its status or body, so a server error goes unnoticed.
            client.newCall(request).execute().close();
        } catch (IOException e) {
            // Network failures are only printed, and the caller gets no signal.
            e.printStackTrace();
        }
    }
}
