/*
 * Fetches a field report PDF from the server as a Runnable, saves it in the app files directory
 * and marks the matching RLMFieldReport as downloaded. The same POST is sent twice. The first
 * response is parsed as JSON only to spot an error payload; the second is streamed to disk.
 * Success is posted to the main looper after the Realm update. Failures are called directly on
 * whichever thread runs it. Credentials and the project id come from AccountManager.
 */
package com.syravik.gs.photoruction_android.fieldreport.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReport;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.repository.fieldreport.Util;
import com.syravik.gs.photoruction_android.fieldreport.fr_common.FieldReportEnum;
import com.syravik.gs.photoruction_android.fieldreport.fr_interface.fieldReportDownloadInterface;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class FieldReportDownloadPdfRunnable implements Runnable {

    /**
     * Tag for logging the server error codes and exception messages.
     */
    private final String LOG_TAG = "FrDlPdfRunnableError";
    private Context context;
    private String reportId;
    private fieldReportDownloadInterface frDlInterface;

    public FieldReportDownloadPdfRunnable(Context context, String reportId, fieldReportDownloadInterface frDlInterface) {
        this.context = context;
        this.reportId = reportId;
        this.frDlInterface = frDlInterface;
    }

    @Override
    public void run() {
        // api
        OkHttpClient client = new OkHttpClient();
        MediaType mediaType = MediaType.parse("text/plain; charset=utf-8");
        // The current time in milliseconds is the multipart boundary, so each run uses a new
        // boundary.
        String boundary = String.valueOf(System.currentTimeMillis());

        AccountManager am = new AccountManager(context);
        // The form holds the stored email, password, UUID, version code and a fixed app version
        // string. Each value is a text/plain part.
        RequestBody requestBody = new MultipartBody.Builder(boundary)
                .setType(MultipartBody.FORM)
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_email\""), RequestBody.create(mediaType, am.getUserEmail()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_pass\""), RequestBody.create(mediaType, am.getUserPassword()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"uuid\""), RequestBody.create(mediaType, am.getUUID()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"os\""), RequestBody.create(mediaType, AccountManager.getVersionCode()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"appVersion\""), RequestBody.create(mediaType, "4.28.1"))
                .build();

        // The URL is the configured API host plus a path built from the account's project id and
        // reportId.
        String apiPath = "api/ios/" + am.getUserProjectId() + "/field_reports/" + this.reportId + "/_get_pdf";
        String apiUrl = new AppConfig(context).getApiHost() + apiPath;
        Request request = new Request.Builder().url(apiUrl).post(requestBody).build();

        try {
            // 1. Result 를 받는 부분 (성공 / 실페)
            Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
            // If the first status is not 2xx, the JSON check is skipped and the code goes straight
            // on to the second request.
            if(response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                if(responseBody != null) {
                    String str = responseBody.string();
                    // A 200 response can still hold {"result":"error","data":code}. Only that case
                    // ends the run early.
                    try {
                        // 200 정상응답에 error msg를 보내줄 경우 처리
                        JSONObject jsonObject = new JSONObject(str);
                        String result = jsonObject.getString("result");
                        if(result.equals("error")) {
                            String error_msg = jsonObject.getString("data");

                            // Known codes are only logged under their own names, and unknown codes
                            // log the generic ERROR name. All of these branches then reach the
                            // same failure callback.
                            if(error_msg.equals(FieldReportEnum.LOGIN_ERROR.getName())) {
                                Log.d(LOG_TAG, FieldReportEnum.LOGIN_ERROR.getName());
                            } else if(error_msg.equals(FieldReportEnum.FAIL_TWO_STEP_AUTH.getName())) {
                                Log.d(LOG_TAG, FieldReportEnum.FAIL_TWO_STEP_AUTH.getName());
                            } else if(error_msg.equals(FieldReportEnum.OVER_TRIAL.getName())) {
                                Log.d(LOG_TAG, FieldReportEnum.OVER_TRIAL.getName());
                            } else if(error_msg.equals(FieldReportEnum.DO_NOT_EXIST_DATA.getName())) {
                                Log.d(LOG_TAG, FieldReportEnum.DO_NOT_EXIST_DATA.getName());
                            } else {
                                Log.d(LOG_TAG, FieldReportEnum.ERROR.getName());
                            }
                            frDlInterface.fieldreportDownloadFail();
                            return;
                        }
                    } catch (Exception e1) {
                        // If parsing fails, the body is not a JSON error payload, so the download
                        // goes on. A JSON body whose result is not "error" goes on without
                        // reaching this catch.
                        Log.d("FrDlPdfRunnableStr", "Result_Success");
                    }
                }
            }


            // Releases the first response before the request is sent again. Its body has already
            // been read into str, so a second call is needed to stream the PDF bytes.
            response.close();

            // The same Request object is reused, so the second call sends identical credentials
            // and URL.
            Response fileResponse = FirebasePerfOkHttpClient.execute(client.newCall(request));
            if(fileResponse.isSuccessful()) {
                ResponseBody responseBody = fileResponse.body();

                // The name comes from Util.getFrFileName for this account and reportId.
                // FieldReportUpdatePdfRunnable uses the same helper to name an uploaded report, so
                // both refer to one file per report id.
                String filename = Util.getFrFileName(am, reportId);
                File file = new File(context.getFilesDir().getPath(), filename);
                // createNewFile leaves an existing file alone. The FileOutputStream below
                // truncates it in any case, so an earlier copy is overwritten.
                file.createNewFile();

                if (responseBody != null) {
                    try (InputStream inputStream = responseBody.byteStream();
                         OutputStream outputStream = new FileOutputStream(file)) {

                        // Copies in 4096-byte chunks until read returns -1. Try-with-resources
                        // closes both streams even when a write throws, and the outer catch then
                        // reports failure.
                        int count = -1;
                        byte[] data = new byte[4096];

                        while (-1 != (count = inputStream.read(data))) {
                            outputStream.write(data, 0, count);
                        }
                    }

                    // Update realm on the main thread.
                    Handler handler = new Handler(Looper.getMainLooper());
                    // The Realm write and the success callback run later on the main thread, after
                    // run has already returned.
                    handler.post(() -> {
                        // Realm Update.
                        RealmConfigurationUtils rlmUtils = new RealmConfigurationUtils(context);
                        // The transaction looks up the report by id. If nothing matches, no field
                        // changes, but success is still reported with the file name.
                        rlmUtils.getInstance().executeTransaction( realm -> {
                            RLMFieldReport result = realm.where(RLMFieldReport.class).equalTo("id", reportId).findFirst();

                            if(result != null) {
                                result.setDownload(true);
                                result.setFilepath(filename);
                                result.setNeedUpdate(false);
                            }
                        });


                        frDlInterface.fieldreportDownloadSuccess(filename);
                        // The Realm instance is closed only after the callback returns, so it
                        // stays open while the callback runs.
                        rlmUtils.closeRealm();
                    });

                } else {
                    // A successful status with a null body is reported as failure.
                    frDlInterface.fieldreportDownloadFail();
                }
            } else {
                // If the second status is not 2xx, the response is closed and failure is reported;
                // no file is created on this path.
                fileResponse.close();
                frDlInterface.fieldreportDownloadFail();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(LOG_TAG, String.valueOf(e.getMessage()));
            // Network, I/O and file errors outside the inner try end here, and failure is reported
            // on the current thread.
            frDlInterface.fieldreportDownloadFail();
        }
    }
}
