/*
 * Sends a multipart POST asking the server to delete one task field report by id, then removes the
 * matching unsent record from the local Realm store. The request carries the email and password
 * given to the constructor, plus the device UUID. The local record is dropped when the server
 * answers "success", or when it returns the error "do_not_exist_task_comments". Other error
 * strings go to ErrorHandlingUtils with the project and user ids. I/O and JSON failures are only
 * printed, which leaves the unsent record in place. run() blocks on the calling thread.
 */
package com.syravik.gs.photoruction_android.api_set;

import android.content.Context;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.ErrorHandlingUtils;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskFieldReport;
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

public class TaskFieldReportDeleteApiSet {

  /**
   * All values are fixed at construction; projectId picks both the endpoint path and, with userId,
   * the Realm database that holds the unsent record.
   */
  private Context        context;
  private String         email;
  private String         pass;
  private String         projectId;
  private String         userId;
  private String         id;

  public TaskFieldReportDeleteApiSet(Context context, String email, String pass, String projectId, String userId, String id) {
    this.context   = context;
    this.email     = email;
    this.pass      = pass;
    this.projectId = projectId;
    this.userId    = userId;
    this.id        = id;
  }

  public void run() {
    AccountManager settingPreferenceAccessor = new AccountManager(context);
    // delete task field report
    OkHttpClient client =    new OkHttpClient();
    MediaType MEDIA_TYPE_MARKDOWN
        = MediaType.parse("text/plain; charset=utf-8");
    // The current time in milliseconds serves as the multipart boundary string.
    String boundary =
        String.valueOf(System.currentTimeMillis());
    RequestBody requestBody = new MultipartBody.Builder(boundary)
        .setType(MultipartBody.FORM)
        .addPart(
            Headers.of("Content-Disposition", "form-data; name=\"user_email\""),
            RequestBody.create(MEDIA_TYPE_MARKDOWN, email))
        .addPart(
            Headers.of("Content-Disposition", "form-data; name=\"user_pass\""),
            RequestBody.create(MEDIA_TYPE_MARKDOWN, pass))
        .addPart(
            Headers.of("Content-Disposition", "form-data; name=\"uuid\""),
            RequestBody.create(MEDIA_TYPE_MARKDOWN, settingPreferenceAccessor.getUUID()))
        .addPart(
            Headers.of("Content-Disposition", "form-data; name=\"os\""),
            RequestBody.create(MEDIA_TYPE_MARKDOWN, AccountManager.getVersionCode()))
        .addPart(
            Headers.of("Content-Disposition", "form-data; name=\"appVersion\""),
            RequestBody.create(MEDIA_TYPE_MARKDOWN, "4.28.1"))
        .addPart(
            Headers.of("Content-Disposition", "form-data; name=\"id\""),
            RequestBody.create(MEDIA_TYPE_MARKDOWN, id))
        .build();
    AppConfig appConfig = new AppConfig(context);
    Request request = new Request.Builder()
        .url(appConfig.getApiHost() + "api/ios/delete/task_field_report/" + projectId)
        .post(requestBody)
        .build();
    Call call     = client.newCall(request);
    try {
      Response response  = FirebasePerfOkHttpClient.execute(call);
      ResponseBody responseBody = response.body();
      // A missing body becomes "", which makes the JSONObject constructor throw a JSONException;
      // the catch below handles it, so nothing local is deleted.
      String postResult = responseBody != null ? responseBody.string() : "";
      JSONObject resultObject = new JSONObject(postResult);
      // getString throws if "result" is absent; a "result" value other than "error" or "success"
      // does nothing.
      if (resultObject.getString("result").equals("error")) {
        String errorMessage = resultObject.getString("data");
        handleError(errorMessage);
      }
      if (resultObject.getString("result").equals("success")) {
        deleteUnsentTaskFieldReport();
      }
    } catch (IOException | JSONException exception) {
      exception.printStackTrace();
    }
  }

  // error handling
  private void handleError(String errorMessage) {
    // This error means the server has nothing to delete, so the local copy is dropped just as on
    // success.
    if (errorMessage.equals("do_not_exist_task_comments")) {
      deleteUnsentTaskFieldReport();
    } else {
      ErrorHandlingUtils.handleError(context, errorMessage, projectId, userId);
    }
  }

  // delete unsent task field report
  private void deleteUnsentTaskFieldReport() {
    RealmConfigurationUtils rcu = new RealmConfigurationUtils(context, projectId, userId);
    // Looks up the record by the same id that was sent to the server; findFirst yields null when
    // there is no match.
    RLMUnsentTaskFieldReport currentTaskFieldReport = rcu.getInstance().where(RLMUnsentTaskFieldReport.class).equalTo("id", id).findFirst();
    if (currentTaskFieldReport != null) {
      // Realm only allows deletion inside a write transaction; when no record matches, the delete
      // is skipped, so a repeated call does nothing.
      rcu.getInstance().executeTransaction(realm -> currentTaskFieldReport.deleteFromRealm());
    }
    // Runs whether or not a record was found, so the Realm opened above is always closed.
    rcu.closeRealm();
  }
}
