/*
 * Downloads the image of the plan held by the base class, stores it as a full-size PNG and a
 * quarter-size PNG thumbnail, and reports the outcome on the default EventBus as a
 * PlanDownloadImageEvent. The request is the same multipart POST to the get_plan endpoint used for
 * grid cells, built from AccountManager and AppConfig. Success posts the event with a null error;
 * any IOException, including an empty body, an undecodable image or a folder that cannot be
 * created, is logged and posted as the event's error.
 */
package com.syravik.gs.photoruction_android.plan_runnable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.eventBus.PlanDownloadEvent;
import com.syravik.gs.photoruction_android.item.PlanItem;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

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

import org.greenrobot.eventbus.EventBus;

public final class PlanDownloadImageRunnable extends PlanDownloadRunnable {
    public PlanDownloadImageRunnable(Context context, PlanItem planItem) {
        super(context, planItem);
    }

    @Override
    public void run() {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        MediaType MEDIA_TYPE_MARKDOWN
                = MediaType.parse("text/plain; charset=utf-8");
        // Timestamp in milliseconds used as the multipart boundary.
        String boundary = String.valueOf(System.currentTimeMillis());
        AccountManager accountManager = new AccountManager(context);
        // The form carries the account email, password, UUID, project id, the plan's id, the
        // version code as "os" and a fixed appVersion string.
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
                                plan.getId()))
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
        // Project id and plan id go into the path as well as the form.
        String url =
                appConfig.getApiHost() +
                        "api/ios/get_plan/" +
                        accountManager.getUserProjectId() +
                        "/" + plan.getId();
        Request request = new Request.Builder().url(url).post(
                formBody).build();
        Call call =
                mOkHttpClient.newCall(request);
        FileOutputStream fileOutputStream = null;
        // The try-with-resources closes the response on every path, including the errors thrown
        // below.
        try (Response response = FirebasePerfOkHttpClient.execute(call)) {

            ResponseBody responseBody = response.body();
            // Turning a missing body into an IOException routes it to the same catch that posts
            // the failure event.
            if (responseBody == null) {
                throw new IOException("Empty plan image response");
            }
            Bitmap bp = BitmapFactory.decodeStream(responseBody.byteStream());
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // A null bp means the bytes could not be decoded; the else branch reports that as a
            // failure.
            if (bp != null) {

                File file = new File(context.getFilesDir(), plan.getLocalZipPath(accountManager));
                if (!file.exists()) {
                    if (!file.mkdirs()) {
                        throw new FileNotFoundException("Cannot create plan folder");
                    }
                }
                // PNG output ignores the quality argument because the format is lossless.
                bp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] b = baos.toByteArray();
                // true selects the full-size file path, false the thumbnail path below.
                File storageFile = plan.getImageThumb(context, accountManager,true);
                fileOutputStream = new FileOutputStream(storageFile);
                fileOutputStream.write(b);
                // Closed here so the variable can be reused for the second write; the finally
                // block then closes only the last stream, and closing an already closed
                // FileOutputStream has no effect.
                fileOutputStream.close();
                // Integer division: a 1200x800 plan gives a 300x200 thumbnail, written after the
                // full image.
                Bitmap bitmapSmall = Bitmap.createScaledBitmap(bp, bp.getWidth() / 4, bp.getHeight() / 4, false);
                baos = new ByteArrayOutputStream();
                bitmapSmall.compress(Bitmap.CompressFormat.PNG, 100, baos);
                b = baos.toByteArray();
                storageFile = plan.getImageThumb(context, accountManager, false);
                fileOutputStream = new FileOutputStream(storageFile);
                fileOutputStream.write(b);
                fileOutputStream.close();
                // Posted only after both files are written; a null error marks success.
                EventBus.getDefault().post(new PlanDownloadEvent.PlanDownloadImageEvent(plan.getId(), null));
            } else {
                throw new IOException("Cannot decode plan image");
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Listeners get the same event type, with the exception set instead of null.
            EventBus.getDefault().post(new PlanDownloadEvent.PlanDownloadImageEvent(plan.getId(), e));
        } finally {
            // Covers a failure between opening a stream and its explicit close.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
