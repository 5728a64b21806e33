/*
 * Downloads one gallery thumbnail for a RecyclerView holder at a given position. It posts account,
 * project and app fields as multipart form data and decodes the response body into a Bitmap. When
 * PictureFragment.cache_save is set, it stores the image as a JPEG thumbnail in the app files
 * directory. In both cache branches it then deletes the matching temp file. The result goes to
 * DownloadSetMethods with state 1. The holder position is checked before the request, after the
 * response and before saving, and a mismatch returns without any callback.
 */
package com.syravik.gs.photoruction_android.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.utils.AccountManager;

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
import okhttp3.ResponseBody;

public class DownloadSetRunnable implements Runnable {

    /**
     * Callback that receives the result; PhotoTask implements it and passes itself in.
     */
    private final DownloadSetMethods mPhotoTask;
    private PictureFragment.GalleryVH holder;
    private Context context;
    private int position;
    private String email;
    private String pass;
    private String project_id;
    private String user_id;
    private String p_id;

    interface DownloadSetMethods {
        void handleDownloadSetState(int state, Bitmap bitmap);
    }


    DownloadSetRunnable(Context context,DownloadSetMethods methods, PictureFragment.GalleryVH holder, int position,
                        String email, String pass, String project_id, String p_id, String user_id)
    {
        this.context = context;
        mPhotoTask = methods;
        this.holder = holder;
        this.position = position;
        this.email = email;
        this.pass = pass;
        this.project_id = project_id;
        this.p_id = p_id;
        this.user_id = user_id;
    }
    @Override
    public void run() {


        // Returning here skips the callback completely, so nothing is reported for a holder that
        // was rebound.
        if(holder.getLayoutPosition() != position){
            //初期化中にスクロールされてしまった場合。
            return;
        }


        OkHttpClient client = new OkHttpClient();

        MediaType MEDIA_TYPE_MARKDOWN
                = MediaType.parse("text/plain; charset=utf-8");

        // The boundary is the current time in milliseconds as decimal digits, which makes it
        // different for requests built in different milliseconds.
        String boundary = String.valueOf(System.currentTimeMillis());

        AccountManager accountManager = new AccountManager(context);


        // Seven text/plain parts are sent: email, pass, the device UUID from AccountManager,
        // project_id, a fixed type of "2", the value of getVersionCode under "os", and a fixed
        // appVersion.
        RequestBody body = new MultipartBody.Builder(boundary)
                .setType(MultipartBody.FORM)
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"user_email\""),
                        RequestBody.create(MEDIA_TYPE_MARKDOWN, email))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"user_pass\""),
                        RequestBody.create(MEDIA_TYPE_MARKDOWN, pass))

                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"uuid\""),
                        RequestBody.create(MEDIA_TYPE_MARKDOWN, accountManager.getUUID()))

                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"project_id\""),
                        RequestBody.create(MEDIA_TYPE_MARKDOWN, project_id))
                .addPart(
                    Headers.of("Content-Disposition", "form-data; name=\"type\""),
                    RequestBody.create(MEDIA_TYPE_MARKDOWN, "2"))
                .addPart(
                    Headers.of("Content-Disposition", "form-data; name=\"os\""),
                    RequestBody.create(MEDIA_TYPE_MARKDOWN, AccountManager.getVersionCode()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"appVersion\""),
                        RequestBody.create(MEDIA_TYPE_MARKDOWN, "4.16.0"))

                .build();
        AppConfig config = new AppConfig(context);
        Request request = new Request.Builder()
                .url(config.getApiHost()+"api/ios/get_photo/" + project_id + "/" + p_id + "/2")
                .post(body)
                .build();
        Call call = client.newCall(request);

        Bitmap bitmap = null;
        ResponseBody res = null;

        try {
            // execute blocks until the response arrives, so run must not be called on the main
            // thread. body() can be null, and that leaves bitmap null.
            res = call.execute().body();

            // A return inside try still runs the finally block, so the response body is closed.
            if(holder.getLayoutPosition() != position){
                //画像取得中にスクロールされてしまった場合。
                return;
            }

            if(null != res) {
                // decodeStream returns null when the bytes are not a decodable image, for example
                // an error page.
                bitmap = BitmapFactory.decodeStream(res.byteStream());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (res != null) {
                res.close();
            }
        }

        if(holder.getLayoutPosition() != position){
            //画像取得中にスクロールされてしまった場合。
            return;
        }

        // cache_save is a static flag on PictureFragment, so it holds for every download.
        if(PictureFragment.cache_save) {
            FileOutputStream fos = null;

            try {
                ByteArrayOutputStream baos = null;
                byte[] imageData;
                //ByteArrayOutputStreamを使ってByteデータに圧縮し、byte配列を取り出す
                baos = new ByteArrayOutputStream();
                if (bitmap != null) {
                    // The image is re-encoded at JPEG quality 100 instead of keeping the
                    // downloaded bytes, so the file holds what was decoded.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    imageData = baos.toByteArray();

                    // With project_id "12", user_id "5" and p_id "34" this gives
                    // photo-12-5-34_thum.jpg. FileOutputStream replaces any earlier file of that
                    // name.
                    String path = "photo-" + project_id + "-" + user_id + "-" + p_id + "_thum.jpg";
                    File file = new File(context.getFilesDir().getPath(), path);

                    fos = new FileOutputStream(file);
                    fos.write(imageData);
                    // 一時ファイル
                    path = "photo-" + project_id + "-" + user_id + "-" + p_id + "_tmp.jpg";
                    file = new File(context.getFilesDir().getPath(), path);
                    if (file.exists()) file.delete();
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        else {
            // 一時ファイル
            String path = "photo-" + project_id + "-" + user_id + "-" + p_id + "_tmp.jpg";
            File file = new File(context.getFilesDir().getPath(), path);
            if (file.exists()) file.delete();
        }


        // State 1 is sent whether the download worked or not, so the receiver must be ready for a
        // null bitmap.
        mPhotoTask.handleDownloadSetState(1,bitmap);
    }
}
