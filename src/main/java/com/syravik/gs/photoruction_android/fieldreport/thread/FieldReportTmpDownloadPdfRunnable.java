/*
 * Downloads the PDF for a reportTmpId from the field_report_templates endpoint with a single POST
 * and writes it into the app files directory. Unlike the report download, it does no JSON error
 * check and changes no Realm data, so any 2xx body is saved as the PDF. The result goes to
 * fieldReportDownloadInterface on the thread that runs it.
 */
package com.syravik.gs.photoruction_android.fieldreport.thread;

import android.content.Context;
import android.util.Log;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.repository.fieldreport.Util;
import com.syravik.gs.photoruction_android.fieldreport.fr_interface.fieldReportDownloadInterface;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FieldReportTmpDownloadPdfRunnable implements Runnable {
    private Context context;
    private String reportTmpId;
    private fieldReportDownloadInterface frDlInterface;

    public FieldReportTmpDownloadPdfRunnable(Context context, String reportTmpId, fieldReportDownloadInterface frDlInterface) {
        this.context = context;
        this.reportTmpId = reportTmpId;
        this.frDlInterface = frDlInterface;
    }

    @Override
    public void run() {
        // api
        OkHttpClient client = new OkHttpClient();
        MediaType mediaType = MediaType.parse("text/plain; charset=utf-8");
        // The current time in milliseconds is the multipart boundary, so it differs between runs.
        String boundary = String.valueOf(System.currentTimeMillis());

        AccountManager ma = new AccountManager(context);
        RequestBody requestBody = new MultipartBody.Builder(boundary)
                .setType(MultipartBody.FORM)
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_email\""), RequestBody.create(mediaType, ma.getUserEmail()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_pass\""), RequestBody.create(mediaType, ma.getUserPassword()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"uuid\""), RequestBody.create(mediaType, ma.getUUID()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"os\""), RequestBody.create(mediaType, AccountManager.getVersionCode()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"appVersion\""), RequestBody.create(mediaType, "4.28.1"))
                .build();

        // The path matches the report download but uses field_report_templates, keyed by the
        // account's project id and reportTmpId.
        String apiPath = "api/ios/" + ma.getUserProjectId() + "/field_report_templates/" + this.reportTmpId + "/_get_pdf";
        String apiUrl = new AppConfig(context).getApiHost() + apiPath;
        Request request = new Request.Builder().url(apiUrl).post(requestBody).build();
        Call call = client.newCall(request);

        try {
            // The call runs synchronously on the current thread, so this Runnable blocks until the
            // response arrives.
            Response response = FirebasePerfOkHttpClient.execute(call);
            if(response.isSuccessful()) {
                ResponseBody responseBody = response.body();

                // The local name is built by Util.getFrTmpFileName from the account and
                // reportTmpId.
                String filename = Util.getFrTmpFileName(ma, reportTmpId);
                File file = new File(context.getFilesDir().getPath(), filename);
                // An existing file is kept here, but the stream below truncates it before writing.
                file.createNewFile();

                if (responseBody != null) {
                    try (InputStream inputStream = responseBody.byteStream();
                         OutputStream outputStream = new FileOutputStream(file)) {
                        // Copies in 4096-byte chunks until read returns -1. Try-with-resources
                        // closes both streams.
                        int count = -1;
                        byte[] data = new byte[4096];

                        while (-1 != (count = inputStream.read(data))) {
                            outputStream.write(data, 0, count);
                        }
                    } catch (Exception copyError) {
                        file.delete();
                        throw copyError;
                    }
                    // Success is reported at once with the bare file name, which callers resolve
                    // against getFilesDir.
                    frDlInterface.fieldreportDownloadSuccess(filename);
                } else {
                    // A successful status with a null body is reported as failure.
                    frDlInterface.fieldreportDownloadFail();
                }
            } else {
                // If the status is not 2xx, the response is closed before failure is reported; no
                // file is created on this path.
                response.close();
                frDlInterface.fieldreportDownloadFail();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("FrTmpDlPdfRunnableError", String.valueOf(e.getMessage()));

            // Any network or file error, including a rethrown copy error, reaches the failure
            // callback here.
            frDlInterface.fieldreportDownloadFail();

        }
    }
}
