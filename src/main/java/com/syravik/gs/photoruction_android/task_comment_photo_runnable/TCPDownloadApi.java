/*
 * Downloads one photo from the server and returns a quarter-size thumbnail of it, or null on
 * failure. The constructor fixes the account manager, projectId and type once, and getApiCall
 * turns them into a multipart POST. downloadThumbnailImage runs that call, decodes the body into a
 * bitmap and scales it. When PictureFragment.cache_save is set, it also writes the full image and
 * the thumbnail as JPEG files into the app's internal files directory, under names built from the
 * project, user and photo ids.
 */
package com.syravik.gs.photoruction_android.task_comment_photo_runnable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.ui.picture.PictureFragment;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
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

public class TCPDownloadApi {
    private Context context;
    private String photoId;
    private AccountManager manager;
    /**
     * Either "1" or "3", chosen once in the constructor; it selects the image variant in both the
     * URL path and the form, and the suffix of the saved full-size file.
     */
    private String type;
    private String projectId;

    public TCPDownloadApi(Context context, String photoId){
        this.context = context;
        this.photoId = photoId;
        manager = new AccountManager(this.context);
        // Read only once here, so a project change after construction is not seen by getApiCall or
        // by the file names.
        projectId = String.valueOf(manager.getUserProjectId());
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(this.context);
        // Looks up the stored photo record with this id and reads its flag directly, so a record
        // for photoId has to exist before construction.
        type = (realmConfigurationUtils.getRLMPhoto("id", photoId).getHasBbPhoto()) ? "3" : "1" ; // typeは1（オリジナル） or 3（黒板）
    }

    /**
     * Runs the request synchronously, so it must be called off the main thread. It returns null if
     * the download or decode fails. With PictureFragment.cache_save false the thumbnail is built
     * but nothing is saved.
     */
    public Bitmap downloadThumbnailImage() {
        Call call = getApiCall();
        Bitmap bitmap = null;
        Bitmap thumbnail = null;
        FileOutputStream outputStream = null;

        try{
            // FirebasePerfOkHttpClient.execute runs the OkHttp call synchronously while recording
            // it for Firebase Performance Monitoring; an IOException leaves bitmap null, so the
            // method returns null.
            Response response = FirebasePerfOkHttpClient.execute(call);
            ResponseBody body = response.body();
            if(body != null){
                // decodeStream returns null for a body that is not a decodable image, and every
                // later step checks bitmap for null.
                bitmap = BitmapFactory.decodeStream(body.byteStream());
            }
            response.close();
        } catch (IOException e){
            e.printStackTrace();
        }

        // 画像をデバイスに保存
        if(PictureFragment.cache_save) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                String name_org_img = "";

                if(bitmap != null){
                    // The saved file holds the decoded bitmap re-encoded as JPEG at quality 100,
                    // not the bytes that were downloaded.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    byte[] byteArray = bytes.toByteArray();

                    // スマートフォン上に保存する画像名の生成
                    String user_id = String.valueOf(manager.getUserId());

                    // オリジナル画像保存
                    if(type.equals("1")){
                    // Example: project 12, user 5, photo 40 gives photo-12-5-40_org.jpg, or
                    // photo-12-5-40_bb.jpg for type 3; FileOutputStream truncates, so each
                    // download overwrites the same file.
                    name_org_img = "photo-" + projectId + "-" + user_id + "-" + photoId + "_org.jpg";
                    } else if (type.equals("3")){
                        name_org_img = "photo-" + projectId + "-" + user_id + "-" + photoId + "_bb.jpg";
                    }

                    File file = new File(context.getFilesDir().getPath(), name_org_img);

                    outputStream = new FileOutputStream(file);
                    outputStream.write(byteArray);
                }
            } catch (IOException e){
                e.printStackTrace();
            } finally {
                try{
                    if(outputStream != null){
                        outputStream.close();
                    }
                } catch (IOException e){
                    e.printStackTrace();
                }
            }
            try {
                ByteArrayOutputStream bytes_thumbnail = new ByteArrayOutputStream();
                String name_thumbnail = "";

                if(bitmap != null){
                    // Integer division quarters each side, so a 4000x3000 photo becomes 1000x750;
                    // filter=false samples nearest pixels instead of using bilinear filtering.
                    thumbnail = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth()/4, bitmap.getHeight()/4, false);
                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, bytes_thumbnail);
                    byte[] byteArray = bytes_thumbnail.toByteArray();

                    // スマートフォン上に保存する画像名の生成
                    String user_id = String.valueOf(manager.getUserId());

                    // サムネイル生成
                    name_thumbnail = "photo-" + projectId + "-" + user_id + "-" + photoId + "_commentThumb.jpg";

                    // The thumbnail is named like photo-12-5-40_commentThumb.jpg and is stored
                    // beside the full-size file.
                    File file = new File(context.getFilesDir().getPath(), name_thumbnail);

                    outputStream = new FileOutputStream(file);
                    outputStream.write(byteArray);
                }
            } catch (IOException e){
                e.printStackTrace();
            } finally {
                try{
                    if(outputStream != null){
                        outputStream.close();
                    }
                } catch (IOException e){
                    e.printStackTrace();
                }
            }
        } else if (bitmap != null) {
            thumbnail = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth()/4, bitmap.getHeight()/4, false);
        }
        // Null whenever no bitmap was decoded, whatever the cache setting.
        return  thumbnail;
    }

    private Call getApiCall(){
        // A new client is built for each call, so downloads share no connection pool or settings.
        OkHttpClient client = new OkHttpClient();

        String requestUrl;
        MediaType contentType = MediaType.parse( "text/plain; charset=utf-8" );
        String boundary = String.valueOf(System.currentTimeMillis());
        String uuid = manager.getUUID();
        String user_email = manager.getUserEmail();
        String user_pass = manager.getUserPassword();
        AppConfig appConfig = new AppConfig(context);
        // Every field is a text/plain UTF-8 form part: the stored email, password and uuid, the
        // project id, the type, and the os and appVersion values. The server gets the type here as
        // well as in the path.
        RequestBody requestBody = new MultipartBody.Builder(boundary)
                .setType(MultipartBody.FORM)
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_email\""), RequestBody.create(contentType, user_email))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_pass\""), RequestBody.create(contentType, user_pass))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"uuid\""), RequestBody.create(contentType, uuid))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"project_id\""), RequestBody.create(contentType, projectId))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"type\""), RequestBody.create(contentType, type))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"os\""), RequestBody.create(contentType, AccountManager.getVersionCode()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"appVersion\""), RequestBody.create(contentType, "4.28.1"))
                .build();

        // The path is appended directly to getApiHost, so the host must end with a slash; project
        // 12, photo 40 and type 3 give a path ending in get_photo/12/40/3.
        requestUrl = appConfig.getApiHost() + "api/ios/get_photo/" + projectId + "/" + photoId + "/" + type;

        Request request = new Request.Builder()
                .url(requestUrl)
                .post(requestBody)
                .build();

        // The call is only created here; downloadThumbnailImage executes it.
        Call call = client.newCall(request);
        return  call;
    }
}
