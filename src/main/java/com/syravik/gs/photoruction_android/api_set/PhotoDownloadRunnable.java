/*
 * Downloads one photo thumbnail on a worker thread, stores it as a JPEG file and reports the
 * outcome to a listener. run() builds the auth query from the item, fetches the image through the
 * Retrofit image service and decodes it. It then re-encodes the image, writes it to the item's
 * thumbnail file and deletes the item's temporary file. cancel() may be called from another
 * thread: it stops the loop, cancels the in-flight call and closes the streams, which run() also
 * uses under the same lock. The listener is held weakly, so no callback is made once it has been
 * collected.
 */
package com.syravik.gs.photoruction_android.api_set;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.api.ImageApiService;
import com.syravik.gs.photoruction_android.infra.network.HttpClient;
import com.syravik.gs.photoruction_android.item.PhotoDownloadItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;

public final class PhotoDownloadRunnable implements Runnable {
    /**
     * volatile so that run() sees a cancel() made on another thread. The loop body always clears
     * it, so run() does at most one download.
     */
    private volatile boolean isRunning = true;
    private Context context;
    private PhotoDownloadItem item;
    private WeakReference<PhotoDownloadListener> weakListener;
    /**
     * volatile because cancel() reads it from another thread. It stays null until run() creates
     * the request.
     */
    private volatile Call<ResponseBody> call;
    private ByteArrayOutputStream baos = null;
    private FileOutputStream fos = null;
    /**
     * Passed back unchanged to the listener so the caller can match the result to its position.
     */
    private int position;

    public PhotoDownloadRunnable(Context context, PhotoDownloadItem item, int position, PhotoDownloadListener listener){
        this.context = context;
        this.item = item;
        this.weakListener = new WeakReference<PhotoDownloadListener>(listener);
        this.position = position;
    }

    public PhotoDownloadItem getItem() {
        return item;
    }

    public boolean isRunning(){
        return isRunning;
    }

    @Override
    public void run() {
        // If cancel() ran before this thread started, the loop is skipped and no callback is made.
        while (isRunning){
            // ダウンロードを実行
            ImageQueryBuilder param = new ImageQueryBuilder(
                    item.getEmail(),
                    item.getPass(),
                    item.getUuid(),
                    item.getProjectId(),
                    AccountManager.getVersionCode(),
                    "2",
                    "4.28.1"
            );
            ImageApiService api =
                    new HttpClient(context).getRetrofit().create(ImageApiService.class);
            call = api.getThumbImage(item.getProjectId(), item.getId(), param.toQueryMap());

            Bitmap bitmap = null;
            try {
                // A call cancelled by cancel() fails here with an IOException, which leaves bitmap
                // null and reports failure below.
                ResponseBody responseBody = call.execute().body();
                if (responseBody != null) {
                    // decodeStream returns null for data it cannot decode, and that null is then
                    // reported as a failure.
                    bitmap = BitmapFactory.decodeStream(
                            responseBody.byteStream()
                    );
                    responseBody.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (bitmap != null) {
                try {
                    // Shares the lock with closeStream(), so cancel() cannot close these streams
                    // in the middle of a write.
                    synchronized (this) {
                        baos = new ByteArrayOutputStream();
                        // The bitmap is re-encoded at JPEG quality 100 before writing, so the
                        // stored file holds this re-encoding rather than the downloaded bytes.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] tmpImg = baos.toByteArray();
                        File thumbFile = item.getThumbFile(context);
                        fos = new FileOutputStream(thumbFile);
                        fos.write(tmpImg);
                    }

                    // The temporary file is deleted only after the thumbnail has been written. On
                    // any failure it is kept.
                    File tmpFile = item.getTemporarayFile(context);
                    if (tmpFile.exists()) {
                        tmpFile.delete();
                    }
                    PhotoDownloadListener listener = weakListener.get();
                    if (listener != null) {
                        listener.didFinishDownload(item, position, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    PhotoDownloadListener listener = weakListener.get();
                    if (listener != null) {
                        listener.didFinishDownload(item, position, false);
                    }
                }
                // Once a bitmap was decoded, the streams are closed here whether the write
                // succeeded or failed.
                closeStream();
            } else {
                PhotoDownloadListener listener = weakListener.get();
                if (listener != null) {
                    listener.didFinishDownload(item, position, false);
                }
            }
            isRunning = false;
        }
    }

    private synchronized void closeStream(){
        try {
            if (baos != null) baos.close();
            if (fos != null) fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void cancel(){
        isRunning = false;
        if (call != null) {
            call.cancel();
        }
        closeStream();
    }

    public interface PhotoDownloadListener{
        void didFinishDownload(PhotoDownloadItem item, int position, boolean isSuccess);
    }

    public class ImageQueryBuilder {
        private String mailAddress;
        private String password;
        private String uuid;
        private String projectId;
        private String os;
        private String type;
        private String appVersion;

        public ImageQueryBuilder(String mailAddress, String password, String uuid, String projectId, String os, String type, String appVersion) {
            this.mailAddress = mailAddress;
            this.password = password;
            this.uuid = uuid;
            this.projectId = projectId;
            this.os = os;
            this.type = type;
            this.appVersion = appVersion;
        }

        /**
         * Builds the query through an anonymous HashMap subclass whose initializer adds only
         * non-empty values. A null or empty field leaves its key out entirely instead of sending
         * an empty parameter.
         */
        public HashMap<String, String> toQueryMap() {
            return new HashMap<String, String>() {
                {
                    if (!TextUtils.isEmpty(mailAddress)) { put("user_email", mailAddress); }
                    if (!TextUtils.isEmpty(password)) { put("user_pass", password); }
                    if (!TextUtils.isEmpty(uuid)) { put("uuid", uuid); }
                    if (!TextUtils.isEmpty(projectId)) { put("project_id", projectId); }
                    if (!TextUtils.isEmpty(type)) { put("type", type); }
                    if (!TextUtils.isEmpty(os)) { put("os", os); }
                    if (!TextUtils.isEmpty(appVersion)) { put("appVersion", appVersion); }
                }
            };
        }
    }
}
