/*
 * Fetches one gallery thumbnail on a worker thread and hands the decoded bitmap to a
 * DownloadSetMethods callback. It posts the account and project fields as a multipart form to the
 * get_photo endpoint with type 2, and decodes the response body as an image. When
 * PictureFragment.cache_save is set, it re-encodes the bitmap as a "_thum" JPEG in the app files
 * directory. The "_tmp" file for the same photo is deleted in either branch. The holder's layout
 * position is compared with the position this job was created for before the request, after the
 * response and before saving, and a mismatch returns without invoking the callback.
 */
package com.syravik.gs.photoruction_android.ui.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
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

public class DownloadSetRunnable implements Runnable {

    private final DownloadSetMethods mPhotoTask; // Receives the download result
    /**
     * Compared by layout position, so that a recycled row is not given another row's thumbnail.
     */
    private PictureFragment.GalleryVH holder;
    private int position;

    private Context context;
    private String email, pass, project_id, p_id, user_id;

    DownloadSetRunnable(Context context, DownloadSetMethods photoTask, PictureFragment.GalleryVH holder, int position, String email, String pass, String project_id, String p_id, String user_id) {
        this.context = context;
        mPhotoTask = photoTask;
        this.holder = holder;
        this.position = position;

        this.email = email;
        this.pass = pass;
        this.project_id = project_id;
        this.p_id = p_id;
        this.user_id = user_id;
    }

    /*
     * Defines the code to run for this task
     */
    @Override
    public void run(){

        // This check skips the network call entirely when the row has already been rebound.
        if (holder.getLayoutPosition() != position) return; // 表示が合っているかどうかの判定

        // ダウンロード
        OkHttpClient client = new OkHttpClient();

        MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
        // The current time in milliseconds serves as the multipart boundary string.
        String boundary = String.valueOf(System.currentTimeMillis());

        AccountManager accountManager = new AccountManager(context);

        // ユーザー情報
        RequestBody requestBody = new MultipartBody.Builder(boundary)
                .setType(MultipartBody.FORM)
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_email\""), RequestBody.create(TEXT, email))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_pass\""), RequestBody.create(TEXT,pass))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"uuid\""), RequestBody.create(TEXT,accountManager.getUUID()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"project_id\""), RequestBody.create(TEXT,project_id))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"type\""), RequestBody.create(TEXT,"2")) //サムネ→2
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"os\""), RequestBody.create(TEXT, AccountManager.getVersionCode()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"appVersion\""), RequestBody.create(TEXT,"4.28.1"))
                .build();

        // URLからデータを読み込む
        Request request = new Request.Builder()
                .url(new AppConfig(context).getApiHost()+"api/ios/get_photo/"+project_id+"/"+p_id+"/"+"2")
                .post(requestBody)
                .build();

        Call mCall = client.newCall(request);

        Bitmap bitmap = null;
        // FirebasePerfOkHttpClient.execute runs the call synchronously, so run() must not be on
        // the main thread. Try-with-resources closes the response on every path.
        try (Response response = FirebasePerfOkHttpClient.execute(mCall)) {
            ResponseBody responseBody = response.body();
            // The second position check comes before decoding, so no work is spent on a row that
            // has moved.
            if (holder.getLayoutPosition() != position) return;
            if (responseBody != null) {
                // decodeStream yields null when the body is not a decodable image. Any exception
                // also leaves bitmap null, and the callback then receives null.
                bitmap = BitmapFactory.decodeStream(responseBody.byteStream());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 表示が合っているかどうかの判定
        if (holder.getLayoutPosition() != position) return;

        if (PictureFragment.cache_save) {
            FileOutputStream fos = null;
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                if (bitmap != null) {
                    // Quality 100 re-encodes the decoded bitmap rather than storing the downloaded
                    // bytes as they were.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] byteArray = baos.toByteArray();

                    // The file name is keyed by project, user and photo id, so each user's copy of
                    // a photo gets its own thumbnail file.
                    String path = "photo-"+project_id+"-"+user_id+"-"+p_id+"_thum"+".jpg";
                    fos = new FileOutputStream(new File(context.getFilesDir().getPath(), path));
                    fos.write(byteArray);

                    path = "photo-"+project_id+"-"+user_id+"-"+p_id+"_tmp"+".jpg";
                    File fileTmp = new File(context.getFilesDir().getPath(), path);
                    // The temporary file is removed only after a thumbnail has been written.
                    if (fileTmp.exists()) fileTmp.delete();
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closed in finally so the stream is released even when the write throws.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else { //bitmapをキャッシュ内部に保存を行わない処理。キャッシュ内の不要になったファイルは削除をする
            String path = "photo-"+project_id+"-"+user_id+"-"+p_id+"_tmp"+".jpg";
            File fileTmp = new File(context.getFilesDir().getPath(), path);
            if (fileTmp.exists()) fileTmp.delete();
        }

        // State 1 goes through PhotoTask to ThreadPoolManager.handleState, which can read the
        // bitmap back from the task.
        mPhotoTask.handleDownloadSetState(1, bitmap);
    }

    /**
     * Callback through which the download runnable reports a state code and the resulting bitmap,
     * which may be null.
     */
    interface DownloadSetMethods {
        void handleDownloadSetState(int state, Bitmap bitmap);
    }
}
