/*
 * Downloads one plan's drawing for the current account. It first tries to fetch the drawing as a
 * single image and falls back to a zip archive. run builds one multipart form from getParams and
 * passes the same form builder to runDownloadImageFile; only when that returns false does
 * runDownloadZipFile post the form to the second endpoint. Both paths write into the plan's local
 * storage and report progress and completion through the default EventBus. The optional plan
 * version decides both the target file name and which events are posted.
 */
package com.syravik.gs.photoruction_android.plan_runnable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.eventBus.PlanDownloadEvent;
import com.syravik.gs.photoruction_android.item.PlanItem;
import com.syravik.gs.photoruction_android.item.VersionItem;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipFile;

import javax.annotation.Nullable;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import org.greenrobot.eventbus.EventBus;

public final class PlanDownloadZipRunnable extends PlanDownloadRunnable {
    /**
     * Null selects the plan's main file and enables percentage events; a version selects that
     * version's file and replaces progress with a single "VERSION" string event on success.
     */
    private VersionItem mPlanVersion;

    /**
     * Leaves the version null, so the plan's main file is downloaded.
     */
    @SuppressWarnings("unused")
    public PlanDownloadZipRunnable(Context context, PlanItem plan) {
        super(context, plan);
    }

    public PlanDownloadZipRunnable(Context mContext, PlanItem plan, VersionItem version) {
        super(mContext, plan);
        mPlanVersion = version;
    }

    @Override
    public void run() {
        final OkHttpClient client = new OkHttpClient();
        final MediaType MEDIA_TYPE = MediaType.parse("text/plain; charset=utf-8");
        // The boundary is the current time in milliseconds; both requests share it because both
        // build from the same builder.
        final String boundary = String.valueOf(System.currentTimeMillis());

        AccountManager accountManager = new AccountManager(this.context);

        MultipartBody.Builder multipartBody = new MultipartBody.Builder(boundary).setType(MultipartBody.FORM);

        Map<String, String> params = getParams(accountManager, this.plan, this.mPlanVersion);

        // Iteration follows HashMap order, so the order of the parts is not fixed; null values,
        // such as a missing stored email, are left out of the form rather than sent as empty
        // parts.
        for (String key : params.keySet()) {
            String value = params.get(key);
            if (value != null) {
                multipartBody.addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"" + key + "\""),
                        RequestBody.create(MEDIA_TYPE, value)
                );
            }
        }
        // Any failure in the image path, including a thrown exception, returns false, so the zip
        // request is also made in those cases.
        boolean isImageFile = runDownloadImageFile(client, accountManager, multipartBody);
        if (!isImageFile) {
            this.runDownloadZipFile(client,accountManager,multipartBody);
        }

    }

    /**
     * Posts the form to the single-plan endpoint and tries to decode the response as a bitmap.
     * Returns true only when decoding succeeded and the PNG bytes were written; a non-image body,
     * a null body or any exception gives false, which the caller takes as the cue to try the zip.
     */
    private boolean runDownloadImageFile(OkHttpClient client, AccountManager accountManager, MultipartBody.Builder multipartBody) {

        AppConfig appConfig = new AppConfig(context);

        Request request = new Request.Builder()
                .url(appConfig.getApiHost() + "api/ios/get_plan/" +
                        accountManager.getUserProjectId() + "/" + this.plan.getId())
                .post(multipartBody.build())
                .build();

        Call call = client.newCall(request);

        FileOutputStream fileOutputStream = null;

        boolean isSuccess = false;

        Response response = null;
        try {
            response = FirebasePerfOkHttpClient.execute(call);
            ResponseBody body = response.body();
            // Each peek copies up to 1 MiB of the body without consuming it: the first supplies
            // the length used for progress, the second the source read by the progress loop, so
            // the full body stays available for decoding.
            ResponseBody peekBody = response.peekBody(1024 * 1024);
            ResponseBody peekBody1 = response.peekBody(1024 * 1024);
            String bodyString = peekBody.string();
            BufferedSource source = peekBody1.source();
            // For a peeked body this length is the number of bytes copied, so progress is measured
            // against at most 1 MiB.
            long fileSize = peekBody.contentLength();
            if (body != null) {

                // ---- TO COMPRESS INTO PNG ----
                Bitmap bm = BitmapFactory.decodeStream(body.byteStream());
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                if (bm == null){
                    // Not an image: the caller falls back to the zip download
                    return false;
                }
                // ---- TO COMPRESS INTO PNG ----
                bm.compress(Bitmap.CompressFormat.PNG, 100, baos); //bm is the bitmap object
                // Re-encoding means the stored file is PNG whatever format the server sent; PNG is
                // lossless, so the quality argument has no effect.
                byte[] b = baos.toByteArray();

                File bigFile;

                // Without a version the main large image file is used; with one, the plan builds a
                // version-specific path.
                if (this.mPlanVersion == null) {
                    bigFile = plan.bigImageFile(this.context, accountManager);
                } else {
                    bigFile = this.plan.getImageFile(this.context, accountManager, this.mPlanVersion);
                }

                // The plan folder may not exist yet, as in the zip download below.
                bigFile.getParentFile().mkdirs();
                fileOutputStream = new FileOutputStream(bigFile);

                // The loop reads the peeked copy into an in-memory buffer only to count bytes for
                // progress events; the file content comes from the PNG array written afterwards.
                BufferedSink sink = new Buffer();
                Buffer okioBuffer = sink.buffer();
                long transmitted = 0;
                long read;
                // fill okioBuffer
                long BUFFER_SIZE = 1024;
                int percentPrev = 0;
                while ((read = source.read(okioBuffer, BUFFER_SIZE)) != -1) {
                    sink.emit();
                    transmitted += read;
                    // For example, with fileSize 1,048,576 and 52,429 bytes transmitted, 100 *
                    // 52,429 / 1,048,576 is 5, so a 5% event fires; percentPrev stops a second
                    // event while later chunks still round to 5.
                    long progress = 100 * transmitted / fileSize;
                    int percent = (int) progress;

                    // Events fire at multiples of 5 above zero, and only for main-plan downloads.
                    if (percent > 0 && percent % 5 == 0 && percentPrev != percent) {
                        if (this.mPlanVersion == null) {
                            PlanDownloadEvent.PlanDownloadZipEvent event = new PlanDownloadEvent.PlanDownloadZipEvent(this.plan.getId(), null, percent, false);
                            EventBus.getDefault().post(event);
                        }
                    }
                    percentPrev = percent;
                }

                sink.flush();
                sink.close();
                source.close();

                // The file is opened before the loop but gets the whole PNG in this single write.
                fileOutputStream.write(b);
                fileOutputStream.close();

                // Completion is reported as a finished event at 100 for the main plan, or as the
                // plain "VERSION" string for a version download.
                if (this.mPlanVersion == null) {
                    PlanDownloadEvent.PlanDownloadZipEvent event = new PlanDownloadEvent.PlanDownloadZipEvent(this.plan.getId(), null, 100, true);
                    EventBus.getDefault().post(event);
                } else {
                    EventBus.getDefault().post("VERSION");
                }
                isSuccess = true;

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing here covers exceptions thrown before the close inside the try.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Closing the response also releases the connection when the method returns false for
            // a non-image body.
            if (response != null) {
                response.close();
            }
        }
        return isSuccess;
    }


    /**
     * Posts the same form to the all-plan endpoint and streams the body into a zip file, reporting
     * progress and completion like the image path. A non-successful HTTP status ends the method
     * without writing or posting anything.
     */
    private void runDownloadZipFile(OkHttpClient client, AccountManager accountManager, MultipartBody.Builder multipartBody) {

        AppConfig appConfig = new AppConfig(context);

        Request request = new Request.Builder()
                .url(appConfig.getApiHost() + "api/ios/get_plan_all/" +
                        accountManager.getUserProjectId() + "/" + this.plan.getId())
                .post(multipartBody.build())
                .build();

        Call call = client.newCall(request);

        Response response = null;
        BufferedSink sink = null;
        try {
            response = FirebasePerfOkHttpClient.execute(call);

            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                final File bigFile = new File(context.getFilesDir(), plan.getLocalZipPath(accountManager));
                // The folder and an empty zip file are created before streaming; failing to create
                // either throws, which leads to the cleanup in the catch.
                if (!bigFile.exists() && !bigFile.mkdirs()) {
                    throw new FileNotFoundException("Cannot create plan folder");
                }
                final File zip;
                if (this.mPlanVersion == null) {
                    zip = new File(bigFile.getPath(), this.plan.zipName());
                } else {
                    zip = new File(bigFile.getPath(), this.mPlanVersion.getZipfile());
                }
                if (!zip.exists() && !zip.createNewFile()) {
                    throw new FileNotFoundException("Cannot create file folder");
                }

                if (body != null) {
                    // When the server sends no length, contentLength is -1, so progress is
                    // negative and no interim events fire; the final event still does.
                    long fileSize = body.contentLength();
                    BufferedSource source = body.source();
                    sink = Okio.buffer(Okio.sink(zip));
                    Buffer okioBuffer = sink.buffer();
                    long transmitted = 0;
                    long read;
                    // fill okioBuffer
                    long BUFFER_SIZE = 8 * 1024;
                    int percentPrev = 0;
                    // Chunks of up to 8 KiB go straight to the file; emit pushes the buffered
                    // bytes to disk on each round, so memory use stays small.
                    while ((read = source.read(okioBuffer, BUFFER_SIZE)) != -1) {
                        sink.emit();
                        transmitted += read;
                        long progress = 100 * transmitted / fileSize;
                        int percent = (int) progress;

                        // Events here fire at multiples of 10 (10, 20 … 90), again only without a
                        // version.
                        if (percent > 0 && percent % 10 == 0 && percentPrev != percent) {
                            if (this.mPlanVersion == null) {
                                PlanDownloadEvent.PlanDownloadZipEvent event = new PlanDownloadEvent.PlanDownloadZipEvent(this.plan.getId(), null, percent, false);
                                EventBus.getDefault().post(event);
                            }
                        }
                        percentPrev = percent;
                    }

                    sink.flush();
                    sink.close();
                    source.close();

                    // Opening the written file as a ZipFile checks that it is a readable archive;
                    // if it is not, the exception takes the catch path, which deletes the file.
                    ZipFile fileZip = new ZipFile(zip);
                    fileZip.close();

                    if (this.mPlanVersion == null) {
                        PlanDownloadEvent.PlanDownloadZipEvent event = new PlanDownloadEvent.PlanDownloadZipEvent(this.plan.getId(), null, 100, true);
                        EventBus.getDefault().post(event);
                    } else {
                        EventBus.getDefault().post("VERSION");
                    }
                }
            }
        } catch (Exception e) {
            Log.d("Error", String.valueOf(e.getLocalizedMessage()));

            // Failed
            String path = plan.getLocalZipPath(accountManager).concat("/");
            final File dir = new File(context.getFilesDir(), path.concat(this.mPlanVersion == null ? this.plan.zipName() : this.mPlanVersion.getZipfile()));
            if (dir.exists()) {
                //noinspection ResultOfMethodCallIgnored
                dir.delete();
            }
            // Failure is reported as a finished event carrying the exception and 0 percent, for
            // version and main-plan downloads alike.
            PlanDownloadEvent.PlanDownloadZipEvent event = new PlanDownloadEvent.PlanDownloadZipEvent(this.plan.getId(), e, 0, true);
            EventBus.getDefault().post(event);
        } finally {
            // After a normal close this second call has no further effect on Okio's buffered sink;
            // it matters when an exception interrupts streaming.
            if (sink != null) {
                try {
                    sink.close();
                } catch (IOException ignored) {
                }
            }
            if (response != null) {
                response.close();
            }
        }

    }


    /**
     * Builds the form fields: stored account credentials and device id, project and plan ids, a
     * fixed app version string and a fixed dpi value. With no version, planVersion is sent as an
     * empty string, so the field is present either way.
     */
    private Map<String, String> getParams(AccountManager accountManager, PlanItem plan, @Nullable VersionItem version) {
        Map<String, String> params = new HashMap<>();

        params.put("user_email", accountManager.getUserEmail());
        params.put("user_pass", accountManager.getUserPassword());
        params.put("uuid", accountManager.getUUID());
        params.put("os", AccountManager.getVersionCode());
        params.put("appVersion", "4.28.1");
        params.put("project_id", accountManager.getUserProjectId().toString());
        params.put("plan_id", plan.getId());
        params.put("planVersion", version == null ? "" : version.getId());
        params.put("dpi","400");

        return params;
    }
}
