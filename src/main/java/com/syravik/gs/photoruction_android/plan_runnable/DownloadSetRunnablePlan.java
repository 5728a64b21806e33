/*
 * Downloads one plan image for a grid cell, saves it as a full-size JPEG and a quarter-size
 * thumbnail, and hands the thumbnail to a DownloadSetMethodsPlan callback. run posts a multipart
 * form with the account details, project and plan id to the get_plan endpoint, decodes the body
 * into a bitmap and writes both files under the plan's folder in internal storage. Before the
 * request, after it and before writing, it compares the holder's current layout position with the
 * one it was created for and stops silently on a mismatch, in which case the callback is never
 * called.
 */
package com.syravik.gs.photoruction_android.plan_runnable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.item.PlanItem;
import com.syravik.gs.photoruction_android.ui.main.plan_grid.PlanGridAdapter;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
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

public class DownloadSetRunnablePlan implements Runnable {
    /**
     * Receives the result; it is only reached when the holder still shows the original position.
     */
    final DownloadSetMethodsPlan mPlanTask;
    private final Context context;
    /**
     * The holder and position together decide whether the work is still wanted; a mismatch means
     * the row now shows a different position.
     */
    private final PlanGridAdapter.PlanGridItemViewHolder holder;
    private final int position;
    private final String planId;
    /**
     * Full-size decoded image shared by the two write steps; reset to null at the start of each
     * run.
     */
    private Bitmap bitmap;
    private Realm realm;

    DownloadSetRunnablePlan(Context context, DownloadSetMethodsPlan planTask, PlanGridAdapter.PlanGridItemViewHolder holder, int position, String id) {
        this.context = context;
        mPlanTask = planTask;
        this.holder = holder;
        this.position = position;
        this.planId = id;
    }

    @Override
    public void run() {
//      In case the position of download tab is not current
        if (this.holder.getLayoutPosition() != this.position) {
            return;
        }
//      Create okHttp client to make a request to API get full plan
        OkHttpClient mOkHttpClient = new OkHttpClient();
        MediaType MEDIA_TYPE_MARKDOWN
                = MediaType.parse("text/plain; charset=utf-8");
        // The current time in milliseconds serves as the multipart boundary string.
        String boundary = String.valueOf(System.currentTimeMillis());
        AccountManager accountManager = new AccountManager(context);
        // Every part is plain text: email, password, device UUID, project id, plan id, the value
        // of getVersionCode sent as "os", and a fixed appVersion string.
        MultipartBody formBody = new MultipartBody.Builder(boundary).setType(MultipartBody.FORM)
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"user_email\""),
                        RequestBody.create(MEDIA_TYPE_MARKDOWN, accountManager.getUserEmail()))
                .addPart(
                        Headers.of("Content-Disposition",
                                "form-data; name=\"user_pass\""),
                        RequestBody.create(
                                MEDIA_TYPE_MARKDOWN, accountManager.getUserPassword()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"uuid\""),
                        RequestBody.create(
                                MEDIA_TYPE_MARKDOWN, accountManager.getUUID()))
                .addPart(
                        Headers.of(
                                "Content-Disposition",
                                "form-data; name=\"project_id\""),
                        RequestBody.create(
                                MEDIA_TYPE_MARKDOWN,
                                String.valueOf(accountManager.getUserProjectId())))
                .addPart(
                        Headers.of(
                                "Content-Disposition",
                                "form-data; name=\"plan_id\""),
                        RequestBody.create(
                                MEDIA_TYPE_MARKDOWN,
                                planId))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"os\""),
                        RequestBody.create(
                                MEDIA_TYPE_MARKDOWN,
                                AccountManager.getVersionCode()))
                .addPart(
                        Headers.of(
                                "Content-Disposition",
                                "form-data; name=\"appVersion\""),
                        RequestBody.create(
                                MEDIA_TYPE_MARKDOWN,
                                "4.28.1"))
                .build();
        AppConfig appConfig = new AppConfig(context);
        // The project id and plan id appear both in the path and in the form body.
        String url =
                appConfig.getApiHost() +
                        "api/ios/get_plan/" +
                        accountManager.getUserProjectId() +
                        "/" + planId;
        Request request = new Request.Builder().url(url).post(
                formBody).build();
        Call call =
                mOkHttpClient.newCall(request);
        FileOutputStream fileOutputStream = null;
        bitmap = null;
        // Execute request and get result takes long time
        try (Response response = FirebasePerfOkHttpClient.execute(call)) {
            // The try-with-resources closes the response once the body has been decoded or the
            // method returns.
            ResponseBody responseBody = response.body();
            // Return if not need to download plan
            if (this.holder.getLayoutPosition() != this.position) {
                return;
            }
            // Convert response to bitmap image
            if (responseBody != null) {
                // decodeStream returns null when the bytes are not a decodable image, leaving the
                // field null so both save steps do nothing.
                bitmap = BitmapFactory.decodeStream(responseBody.byteStream());
            }
        } catch (IOException e) {
            // A network failure is only logged; run continues with a null bitmap and still calls
            // the callback with null unless the position check below stops it.
            e.printStackTrace();

        }
        // Return if not need to download plan
        if (this.holder.getLayoutPosition() != this.position) {
            return;
        }
        // planItem may be null, in which case neither file is written but the callback still
        // fires.
        PlanItem planItem = PlanItem.newInstance(context, planId);
        try {
            // Create folder if not exists
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            if (bitmap != null && planItem != null) {
                File file = new File(context.getFilesDir(), planItem.getLocalZipPath(accountManager));
                // The folder from getLocalZipPath is created on demand; failing to create it
                // throws FileNotFoundException, which is logged and skips the write.
                if (!file.exists()) {
                    if (!file.mkdirs()) {
                        throw new FileNotFoundException("Cannot create plan folder");
                    }
                }
                // Create file to store byte array image
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] b = baos.toByteArray();
                File storageFile = planItem.getImageThumb(context, accountManager, true);
                fileOutputStream = new FileOutputStream(storageFile);
                fileOutputStream.write(b);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Create Bitmap for thumbnail: Original Bitmap / 4
        Bitmap bitmap = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Reset so the finally block only closes the stream opened in this block, not the one
            // already closed above.
            fileOutputStream = null;
            if (this.bitmap != null && planItem != null) {
                File file = new File(context.getFilesDir(), planItem.getLocalZipPath(accountManager));
                if (!file.exists()) {
                    if (!file.mkdirs()) {
                        throw new FileNotFoundException("Cannot create plan folder");
                    }
                }
                // Integer division by 4: a 2000x1500 image becomes 500x375, with filtering off.
                bitmap = Bitmap.createScaledBitmap(this.bitmap, this.bitmap.getWidth() / 4, this.bitmap.getHeight() / 4, false);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] b = baos.toByteArray();
                File storageFile = planItem.getImageThumb(context, accountManager, false);
                fileOutputStream = new FileOutputStream(storageFile);
                fileOutputStream.write(b);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Update message handler after downloading image task completed
        mPlanTask.handleDownloadSetStatePlan(1, bitmap);
    }


    // Defines an interface that contains methods for task state messages
    interface DownloadSetMethodsPlan {


        // Reports the download state together with the scaled thumbnail bitmap
        void handleDownloadSetStatePlan(int state,
                                        Bitmap bitmap);


    }
}
