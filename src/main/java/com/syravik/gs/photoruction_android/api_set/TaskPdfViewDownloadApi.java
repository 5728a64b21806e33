/*
 * Asks the server to render a PDF for one task on a plan layer, streams the reply into a temporary
 * file in the cache directory, and reports the outcome to a weakly held listener. run() blocks and
 * calls the listener on the thread that runs it. A successful HTTP reply can still hold a JSON
 * error instead of a PDF. So the saved bytes are checked for a PDF header and trailer, and
 * anything else is parsed as JSON to choose error code 1, 3 or 2. On success the temporary file is
 * kept and passed to the listener; on a JSON error or an exception it is deleted.
 */
package com.syravik.gs.photoruction_android.api_set;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.api.LanguageRequestHelper;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import org.json.JSONObject;

public final class TaskPdfViewDownloadApi implements Runnable {

  /**
   * Both callbacks run on the thread that executes run(), not necessarily the main thread.
   */
  public interface TaskPdfViewDownloadListener {

    /**
     * ## downloadPdfError
     * @param taskId : task id
     * @param code : 1 : File Size Over, 2 : Request failed, 3 : No task / no task pdf
     */
    void downloadPdfError(String taskId, int code);

    /**
     * ## downloadPdfSuccessfully
     * @param taskId : task id
     */
    void downloadPdfSuccessfully(String taskId, File pdfFile);
  }

  /**
   * The listener is held weakly, so a pending download does not keep it reachable; once it has
   * been collected, every callback is silently skipped.
   */
  private WeakReference<TaskPdfViewDownloadListener> weakListener;

  public TaskPdfViewDownloadApi(Context context, String taskId, String planId, String layerId, TaskPdfViewDownloadListener listener) {
    this.context   = context;
    // Null ids become "" so every form part gets non-null content; an empty taskId later makes
    // run() return early with code 3.
    this.taskId    = (taskId == null)  ? "" : taskId;
    this.layerId   = (layerId == null) ? "" : layerId;
    this.planId    = (planId == null)  ? "" : planId;
    weakListener   = new WeakReference<>(listener);
  }

  /**
   * Requires "%PDF-" at the start, then accepts one of three endings. For "1.3", the file must end
   * with "%%EOF" plus a space and 0x0A. For "1.4", it must end with "%%EOF" and 0x0A. For any "1."
   * version, it may end with a bare "%%EOF". Example: "%PDF-1.4 ... %%EOF\n" passes the second
   * branch, because the last byte is 0x0A and the five bytes before it spell %%EOF.
   */
  private static boolean is_pdf(byte[] b){
    // %PDF-1.x
    // ... pdf contents ...
    // %%EOF + 0x0A
    if(b != null  && // test null
        b.length > 4 &&  // test length
        b[0] == '%' &&
        b[1] == 'P' &&
        b[2] == 'D' &&
        b[3] == 'F' &&
        b[4] == '-') {
      if(
          (b[5] == '1') && (b[6] == '.') && (b[7] == '3') &&
              (b[b.length - 7] == '%') && (b[b.length - 6] == '%') && (b[b.length - 5] == 'E') &&
              (b[b.length - 4] == 'O') && (b[b.length - 3] == 'F') && (b[b.length - 2] == ' ') &&
              (b[b.length - 1] == 0x0a)
      ) {
        return true;
      } else if(
          (b[5] == '1') && (b[6] == '.') && (b[7] == '4') &&
              (b[b.length - 6] == '%') && (b[b.length - 5] == '%') && (b[b.length - 4] == 'E') &&
              (b[b.length - 3] == 'O') && (b[b.length - 2] == 'F') && (b[b.length - 1] == 0x0a)
      ) {
        return true;

      } else return (b[5] == '1') && (b[6] == '.') && (b[b.length - 5] == '%') && (b[b.length - 4] == '%') &&
          (b[b.length - 3] == 'E') && (b[b.length - 2] == 'O') && (b[b.length - 1] == 'F');
    }
    return false;
  }

  // notify the listener that the download failed
  private void downloadFailure(String taskId, int mode) {
    TaskPdfViewDownloadListener listener = weakListener.get();
    if(listener != null) {
      listener.downloadPdfError(taskId, mode);
    }
  }
  Context context;
  String taskId;
  String planId;
  String layerId;
  @Override
  public void run() {
    AccountManager settingPreferenceAccessor = new AccountManager(context);
    // With no task id, it waits 500 ms and reports code 3 without any network call.
    if(TextUtils.isEmpty(taskId)) {
      SystemClock.sleep(500);
      downloadFailure(taskId, 3);
      return;
    }
    LanguageRequestHelper languageRequestHelper = new LanguageRequestHelper();
    // Connect, read and write timeouts are 60 seconds each instead of OkHttp's 10-second defaults.
    OkHttpClient client = new OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60,TimeUnit.SECONDS)
        .writeTimeout(60,TimeUnit.SECONDS)
        .build();
    MediaType MEDIA_TYPE_MARKDOWN
        = MediaType.parse("text/plain; charset=utf-8");
    String boundary2 =
        String.valueOf(System.currentTimeMillis());
    // The credentials and UUID come from the stored account rather than the constructor; task_ids
    // carries the single taskId.
    RequestBody requestBody = new MultipartBody.Builder(boundary2)
        .setType(MultipartBody.FORM)
        .addPart(
            Headers.of("Content-Disposition", "form-data; name=\"user_email\""),
            RequestBody.create(MEDIA_TYPE_MARKDOWN, settingPreferenceAccessor.getUserEmail()))
        .addPart(
            Headers.of("Content-Disposition", "form-data; name=\"user_pass\""),
            RequestBody.create(MEDIA_TYPE_MARKDOWN, settingPreferenceAccessor.getUserPassword()))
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
            Headers.of("Content-Disposition", "form-data; name=\"lang\""),
            RequestBody.create(MEDIA_TYPE_MARKDOWN, languageRequestHelper.getLanguage()))
        .addPart(
            Headers.of("Content-Disposition", "form-data; name=\"process_mode\""),
            RequestBody.create(MEDIA_TYPE_MARKDOWN, "3"))
        .addPart(
            Headers.of("Content-Disposition", "form-data; name=\"plan_id\""),
            RequestBody.create(MEDIA_TYPE_MARKDOWN, planId))
        .addPart(
            Headers.of("Content-Disposition", "form-data; name=\"layer_id\""),
            RequestBody.create(MEDIA_TYPE_MARKDOWN, layerId))
        .addPart(
            Headers.of("Content-Disposition", "form-data; name=\"task_ids\""),
            RequestBody.create(MEDIA_TYPE_MARKDOWN, taskId))
        .addPart(
            Headers.of("Content-Disposition", "form-data; name=\"tasks[0]\""),
            RequestBody.create(MEDIA_TYPE_MARKDOWN, "numeric_label"))
        .build();
    AppConfig appConfig = new AppConfig(context);
    // The project id in the path comes from the stored account, not from the constructor.
    Request request2 = new Request.Builder()
        .url(appConfig.getApiHost() + "api/ios/create/plan_pdf2/" +
            settingPreferenceAccessor.getUserProjectId())
        .post(requestBody)
        .build();
    Call call2    = client.newCall(request2);
    // Both are declared outside the try so that the catch can delete a partial file and the
    // finally can close the stream.
    File outputFile = null;
    FileInputStream fileInputStream = null;
    try {
      Response response2 = FirebasePerfOkHttpClient.execute(call2);
      // Set for a non-2xx status or a missing body; both cases report code 2 below.
      boolean noResponse = false;
      if(response2.isSuccessful()) {
        ResponseBody responseBody = response2.body();
        if(responseBody != null) {

          // downloaded pdf file
          outputFile = File.createTempFile("tmp_" + taskId + "_", ".pdf", context.getCacheDir());
          BufferedSource bufferedSource = responseBody.source();
          // writeAll streams the body to disk; the nested finally closes the sink first and still
          // closes the source if the sink's close throws.
          BufferedSink sink = Okio.buffer(Okio.sink(outputFile));
          try {
            sink.writeAll(bufferedSource);
          } finally {
            try {
              sink.close();
            } finally {
              bufferedSource.close();
            }
          }
        } else {
          noResponse = true;
        }
      } else {
        noResponse = true;
        // The body is never read on this path, so the response is closed here to release the
        // connection.
        response2.close();
      }
      if(noResponse) {
        downloadFailure(taskId, 2);
      } else {
        // not a pdf : check error message for reason
        byte[] buffer = new byte[(int) outputFile.length()];
        fileInputStream = new FileInputStream(outputFile);
        fileInputStream.read(buffer);
        if(is_pdf(buffer)) {
          TaskPdfViewDownloadListener listener = weakListener.get();
          if(listener != null) {
            // The file is not deleted here, and the listener receives it; if the listener has been
            // collected, the file stays in the cache directory.
            listener.downloadPdfSuccessfully(taskId, outputFile);
          }
        } else {
          // The bytes are decoded with the platform default charset, and the file is deleted
          // before parsing; non-JSON content throws and ends in the catch with code 2.
          String errorMessage = new String(buffer);
          outputFile.delete();
          JSONObject jsonObject = new JSONObject(errorMessage);
          // optString returns "" for a missing key, so a reply lacking "result" or "data" falls to
          // code 2 instead of throwing.
          if((jsonObject.optString("result")).equals("error")) {
            if ((jsonObject.optString("data")).equals("plan_pdf_file_size_over")) {
              downloadFailure(taskId, 1);
            } else if ((jsonObject.optString("data")).equals("do_not_exist_task_pdf_failed")) {
              downloadFailure(taskId, 3);
            } else {
              downloadFailure(taskId, 2);
            }
          } else {
            downloadFailure(taskId, 2);
          }
        }
      }
    } catch(Exception e) {
      // Any exception, from I/O, JSON parsing or a listener callback, reports code 2 and removes
      // the temporary file if it was created.
      downloadFailure(taskId, 2);
      if (outputFile != null && outputFile.exists()) {
        outputFile.delete();
      }
    } finally {
      // The input stream is closed on every path; a failure to close is only printed.
      if(fileInputStream != null) {
        try {
          fileInputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }
}
