/*
 * Downloads one reference image on a worker thread and hands it back to the task that created it.
 * run posts the account credentials, device uuid, project id and reference file name as a
 * multipart form, then decodes the response body as a bitmap. It stores the bitmap through
 * BlackboardRefManager in STYLIZED mode and passes the stored bitmap to the
 * DownloadSetMethodsStylizedBbRef callback. The holder's layout position is checked against the
 * captured position before decoding and before saving, so work for a holder that now shows another
 * position is dropped.
 */
package com.syravik.gs.photoruction_android.stylized_bb_ref_runnable;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.repository.blackboard.BlackboardRefManager;
import com.syravik.gs.photoruction_android.ui.picture.ThreadPoolManager;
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

public class DownloadSetRunnableStylizedBbRef implements Runnable {
    /**
     * Shared with the task; its layout position is read from the worker thread to decide whether
     * the result is still wanted.
     */
    private final ThreadPoolManager.ItemHolder holder;
    /**
     * Captured at construction and compared with holder.getLayoutPosition() to detect a stale
     * request.
     */
    private final int position;
    private final String email;
    private final String pass, project_id, bbId, refFileName, user_id;
    private Bitmap bitmap;
    private final Context context;
    final DownloadSetMethodsStylizedBbRef mStylizedBbRefTask;
    private final Activity activity;

    DownloadSetRunnableStylizedBbRef(
            final Context pContext,
            final DownloadSetMethodsStylizedBbRef pMethods,
            final ThreadPoolManager.ItemHolder pHolder,
            final int pPosition,
            final String pEmail,
            final String pPass,
            final String pProjectId,
            final String pBbId,
            final String pRefFileName,
            final String pUserId,
            final Activity pActivity
    ) {
        context = pContext;
        mStylizedBbRefTask = pMethods;
        holder = pHolder;
        position = pPosition;
        email = pEmail;
        pass = pPass;
        project_id = pProjectId;
        bbId = pBbId;
        refFileName = pRefFileName;
        user_id = pUserId;
        activity = pActivity;
    }

    /*
     * Callback through which the task receives the downloaded reference bitmap
     */
    interface DownloadSetMethodsStylizedBbRef {
        // Passes the state and the saved reference bitmap to the task
        void handleDownloadSetStateStylizedBbRef(final int pState, final Bitmap bitmap);
    }

    // Downloads the reference image bitmap and saves it. Executes on a background thread.
    @Override public void run() {
        // Skips the download entirely once the activity is finishing, without any callback.
        if (activity.isFinishing()) {
            return;
        }

        // A new OkHttpClient per run, so no connection pool or settings are shared between
        // downloads.
        final OkHttpClient client = new OkHttpClient();
        MediaType mediaType = MediaType.parse("text/plain; charset=utf-8");
        // The current time in milliseconds serves as the multipart boundary; every part is a
        // plain-text form field.
        final String boundary = String.valueOf(System.currentTimeMillis());

        final AccountManager accountManager = new AccountManager(context);
        final RequestBody requestBody = new MultipartBody.Builder(boundary)
                .setType(MultipartBody.FORM)
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"user_email\""),
                        RequestBody.create(mediaType, email))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_pass\""),
                        RequestBody.create(mediaType, pass))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"uuid\""),
                        RequestBody.create(mediaType, accountManager.getUUID()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"project_id\""),
                        RequestBody.create(mediaType, project_id))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"r_file\""),
                        RequestBody.create(mediaType, refFileName))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"os\""),
                        RequestBody.create(mediaType, AccountManager.getVersionCode()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"appVersion\""),
                        RequestBody.create(mediaType, "4.28.1"))
                .build();



        final AppConfig appConfig = new AppConfig(context);
        // The project id is sent both in the URL path and as a form field.
        final Request request = new Request.Builder()
                .url(appConfig.getApiHost() + "api/ios/get_referenceFromName/" + project_id)
                .post(requestBody)
                .build();

        final Call call = client.newCall(request);

        // Reset so that a failed or skipped download never saves a bitmap left over from an
        // earlier run.
        bitmap = null;
        // Executes synchronously on the calling thread through the Firebase performance wrapper.
        // Try-with-resources closes the response, so decoding has to finish inside this block.
        try (Response response = FirebasePerfOkHttpClient.execute(call)) {
            final ResponseBody body = response.body();
            // If the holder still shows this position, decodes the response stream into a bitmap.
            if (holder.getLayoutPosition() == position) {
                if (body != null) {
                    // decodeStream returns null when the body is not a decodable image, which
                    // later skips saving and the callback.
                    bitmap = BitmapFactory.decodeStream(body.byteStream());
                }
            } else return;
        } catch (IOException e) {
            // On a network error the stack trace is printed and bitmap stays null, so neither the
            // save nor the callback happens.
            e.printStackTrace();
        }
        // If the holder still shows this position, saves the bitmap and reports it to the task;
        // otherwise stops execution.
        if (holder.getLayoutPosition() == position) {
            // A null bitmap from any cause ends the run without notifying the task, so the task's
            // state is left unchanged.
            if (bitmap != null) {
                final BlackboardRefManager manager = new BlackboardRefManager(context, bitmap, bbId,
                        BlackboardRefManager.SaveMode.STYLIZED, refFileName);
                manager.saveRefBitmap();
                // Reports state 1 with the bitmap read back from the manager after saving; the
                // task stores it and forwards the state to the thread pool manager.
                mStylizedBbRefTask.handleDownloadSetStateStylizedBbRef(1, manager.getBitmap());
            }
        } else return;
    }
}
