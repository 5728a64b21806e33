/*
 * Fetches list thumbnails in the background through one shared instance. startDownload drops ids
 * that failed before or are already queued, then hands the work to a pool of three threads. Each
 * task checks the on-screen set, downloads and decodes the image, and writes it to a file. It then
 * posts an event, or records the id as failed. The downloading, failed and shouldDownload sets are
 * shared between the caller's thread and the pool threads.
 */
package com.syravik.gs.photoruction_android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.eventBus.PhotoDownloadEvent;
import com.syravik.gs.photoruction_android.item.PhotoDownloadItem;
import com.syravik.gs.photoruction_android.ui.picture.PictureFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Downloads the thumbnails (api/ios/get_photo type 2) of the photos shown in the photo list. Only
 * photos still on screen (updateShouldDownloadList) are fetched, each id at most once at a time.
 * A saved thumbnail is announced with a PhotoDownloadEvent so the list loads it.
 */
public final class PhotoDownloadManager {

    private static final PhotoDownloadManager INSTANCE = new PhotoDownloadManager();

    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");

    /**
     * At most three downloads run at once; further tasks wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Holds each id from the moment it is queued until its task ends, so the same id is not queued
     * twice.
     */
    private final Set<String> downloading = Collections.synchronizedSet(new HashSet<>());
    private final Set<String> failed = Collections.synchronizedSet(new HashSet<>());
    /**
     * Replaced whole rather than changed in place, and volatile so pool threads read the latest
     * set without locking.
     */
    private volatile Set<String> shouldDownload = Collections.emptySet();

    private PhotoDownloadManager() {
    }

    public static PhotoDownloadManager getInstance() {
        return INSTANCE;
    }

    /** The ids currently on screen. Queued downloads of other ids are skipped. */
    public void updateShouldDownloadList(List<String> ids) {
        // Copies the list, so later changes to the caller's list have no effect.
        shouldDownload = new HashSet<>(ids);
    }

    public void startDownload(Context context, PhotoDownloadItem item, int position) {
        // A failed id is not retried until the app restarts, so a missing photo never loops.
        if (failed.contains(item.getId()) || !downloading.add(item.getId())) {
            return;
        }
        // The queued task keeps only the application context, so it does not hold on to a closed
        // screen's context.
        Context appContext = context.getApplicationContext();
        executor.execute(() -> {
            try {
                // Checked when the task starts, not when it is queued. An empty set lets every id
                // through, e.g. before updateShouldDownloadList is first called. A skipped id is
                // not marked failed and can be requested again.
                if (!shouldDownload.isEmpty() && !shouldDownload.contains(item.getId())) {
                    return;
                }
                if (download(appContext, item)) {
                    EventBus.getDefault().post(new PhotoDownloadEvent(item, position));
                } else {
                    failed.add(item.getId());
                }
            } finally {
                // Runs on every exit, including the skip above, so the id can be queued again
                // later.
                downloading.remove(item.getId());
            }
        });
    }

    private boolean download(Context context, PhotoDownloadItem item) {
        RequestBody requestBody = new MultipartBody.Builder(String.valueOf(System.currentTimeMillis()))
                .setType(MultipartBody.FORM)
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_email\""), RequestBody.create(TEXT, item.getEmail()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_pass\""), RequestBody.create(TEXT, item.getPass()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"uuid\""), RequestBody.create(TEXT, item.getUuid()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"project_id\""), RequestBody.create(TEXT, item.getProjectId()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"type\""), RequestBody.create(TEXT, "2")) //サムネ→2
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"os\""), RequestBody.create(TEXT, AccountManager.getVersionCode()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"appVersion\""), RequestBody.create(TEXT, "4.28.1"))
                .build();
        Request request = new Request.Builder()
                .url(new AppConfig(context).getApiHost() + "api/ios/get_photo/" + item.getProjectId() + "/" + item.getId() + "/2")
                .post(requestBody)
                .build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return false;
            }
            byte[] bytes = body.bytes();
            // Decoding only checks that the bytes form an image; the file receives the raw bytes.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                return false;
            }
            // With the cache setting off the thumbnail is kept only as the temporary file.
            File file = PictureFragment.cache_save ? item.getThumbFile(context) : item.getTemporarayFile(context);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(bytes);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
