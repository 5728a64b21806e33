/*
 * Sends the edits of one pending (unsent) photo record to the server and, when the server accepts
 * them, replaces that record locally with the photo record the server returns. run looks up the
 * RLMUnsent row by id and reads its original, bb and reference image files from disk. It
 * Base64-encodes them into a JSON object and posts that JSON with the account credentials and all
 * metadata as one multipart form, blocking on the call, so callers run it off the main thread. On
 * "success" it builds an RLMPhoto from the reply, renames the local files to the new server id and
 * swaps the records in one Realm transaction; on "error" handleError reacts to the error code.
 * Each exit path closes the Realm opened at the start of run.
 */
package com.syravik.gs.photoruction_android.api_set;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.appcompat.app.AlertDialog;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.ErrorHandlingUtils;
import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.UnsentTableAPI;
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.ui.picture.PictureFragment;
import com.syravik.gs.photoruction_android.utils.ByteUtils;
import com.syravik.gs.photoruction_android.utils.FileUtils;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import io.realm.RealmResults;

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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance carries the context for one record upload. run rebuilds jsonPictures and bb_flag
 * on every call before reading them, so nothing carries over between calls.
 */
public class PhotoUpdateApiSet {
    private final Context context;
    private final String email;
    private final String pass;
    private final String uuid;
    private final String project_id;
    private final String user_id;
    private final String id;
    private final String company_id;
    private final UnsentTableAPI unsentTableAPI;
    /**
     * Built by run with exactly the keys org, bb and ref, each holding a Base64 string or "", and
     * sent whole as the "pictures" form part.
     */
    private JSONObject jsonPictures;
    /**
     * Set to 1 when the record has a bb photo, else 0; after a successful upload it decides
     * whether the bb file is renamed too.
     */
    private int bb_flag;

    // コンストラクタ
    public PhotoUpdateApiSet(Context context, String email, String pass, String uuid, String project_id, String user_id, String id, String company_id,
                             UnsentTableAPI unsentTableAPI) {
        // Only stores the arguments, with no checks; project_id and user_id later choose the Realm
        // configuration, and id is the key of the pending record to send.
        this.context = context;
        this.email = email;
        this.pass = pass;
        this.uuid = uuid;
        this.project_id = project_id;
        this.user_id = user_id;
        this.id = id;
        this.company_id = company_id;
        this.unsentTableAPI = unsentTableAPI;
    }

    // 処理開始
    public RLMPhoto run() {
        // The new instance is not kept; only what its constructor does matters here.
        new AccountManager(context);

        //---------------------------Realm管理ユーティリティーーーーーーーーーーーーーーーーーーーーーー
        RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(context, project_id, user_id);

        // -----------------------------メイン処理-----------------------------
        try {
            // ----------------------未送信写真情報の取得-------------------------
            RLMUnsent unsentRecord = realmUtils.getInstance().where(RLMUnsent.class)
                    .equalTo("id", id)
                    .findFirst();

            // Built before the null check below, so it can receive a null record, but it is only
            // used once that check has passed.
            FileUtils fileUtils = new FileUtils(context, project_id, unsentRecord);
            ByteUtils byteUtils = new ByteUtils();

            // Both early exits close Realm first and return null, which is also what the caller
            // gets on every failure, so null alone does not tell why nothing was sent. Records
            // whose fixed value is 2 are never uploaded.
            if (unsentRecord == null) {
                realmUtils.closeRealm();
                return null;
            } else if (unsentRecord.getFixed() == 2) {
                realmUtils.closeRealm();
                return null;
            }

            // This name decides three things: whether the reference file is read, what goes into
            // "ref" and what goes into the r_file part.
            String r_fileName = unsentRecord.getR_fileName();
            byte[] fileRefBytes = null;
            // fileRefBytes stays null when the name is empty, and every later use of it sits
            // behind the same non-empty test.
            if (r_fileName != null && !r_fileName.equals("")) {
                fileRefBytes = byteUtils.readBytesFromFile((fileUtils.specifyOldPhotoFileLocationRef()).getAbsolutePath());
            }

            // The two branches differ only in the bb image: with a bb photo both files are read
            // and encoded, without one "bb" is sent as "". The "ref" rule is the same in both.
            if (unsentRecord.isHasBbPhoto()) {
                bb_flag = 1;
                // ----------------------ファイルの読み込み-------------------------
                byte[] fileOrgBytes = byteUtils.readBytesFromFile((fileUtils.specifyOldPhotoFileLocationOrg()).getAbsolutePath());
                byte[] fileBbBytes = byteUtils.readBytesFromFile((fileUtils.specifyOldPhotoFileLocationBb()).getAbsolutePath());

                jsonPictures = new JSONObject();
                try {
                    // Base64.DEFAULT inserts line breaks into the encoded text;
                    // JSONObject.toString escapes them as \n inside the JSON string.
                    jsonPictures.put("org", Base64.encodeToString(fileOrgBytes, Base64.DEFAULT));
                    jsonPictures.put("bb", Base64.encodeToString(fileBbBytes, Base64.DEFAULT));

                    if (r_fileName != null && !r_fileName.equals("")) {
                        // For a name containing "bbStylized-", "ref" is sent empty even though the
                        // file was read above; names carrying "bbStylized-ref-" send an id through
                        // r_file instead.
                        if (r_fileName.contains("bbStylized-")) {
                            jsonPictures.put("ref", "");
                        } else {
                            jsonPictures.put("ref", Base64.encodeToString(fileRefBytes, Base64.DEFAULT));
                        }
                    } else {
                        jsonPictures.put("ref", "");
                    }
                } catch (JSONException e) {
                    // The exception is only logged; keys already put remain in jsonPictures and
                    // are still sent.
                    e.printStackTrace();
                }
            } else {
                bb_flag = 0;
                // ----------------------ファイルの読み込み-------------------------
                byte[] fileOrgBytes = byteUtils.readBytesFromFile((fileUtils.specifyOldPhotoFileLocationOrg()).getAbsolutePath());

                jsonPictures = new JSONObject();
                try {
                    jsonPictures.put("org", Base64.encodeToString(fileOrgBytes, Base64.DEFAULT));
                    jsonPictures.put("bb", "");

                    if (r_fileName != null && !r_fileName.equals("")) {
                        if (r_fileName.contains("bbStylized-")) {
                            jsonPictures.put("ref", "");
                        } else {
                            jsonPictures.put("ref", Base64.encodeToString(fileRefBytes, Base64.DEFAULT));
                        }
                    } else {
                        jsonPictures.put("ref", "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // ----------------------送信-------------------------
            final OkHttpClient client = new OkHttpClient();
            // Every form part in this request, including the JSON pictures, is sent as plain UTF-8
            // text.
            MediaType MEDIA_TYPE_TEXT = MediaType.parse("text/plain; charset=utf-8");
            MultipartBody body;
            Request request;

            // The multipart boundary is the current time in milliseconds as a decimal string. Part
            // values come from the pending record in this fixed order, except the credentials and
            // project from the constructor, and pe_id and pe_value, which are always sent empty.
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder(String.valueOf(System.currentTimeMillis()))
                    .setType(MultipartBody.FORM)
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_email\""), RequestBody.create(MEDIA_TYPE_TEXT, email))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_pass\""), RequestBody.create(MEDIA_TYPE_TEXT, pass))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"uuid\""), RequestBody.create(MEDIA_TYPE_TEXT, uuid))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"project_id\""), RequestBody.create(MEDIA_TYPE_TEXT, project_id))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"id\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getId()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"shooting_date\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getShootingDateTime()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"shooting_date_s\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getShootingDate()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"title\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getTitle()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"lc_id\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getLc_id()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"lc_value\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getLc_value()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"c_id\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getC_id()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"c_value\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getC_value()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"kt_id\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getKt_id()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"kt_value\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getKt_value()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"kc_id\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getKc_id()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"kc_value\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getKc_value()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"ks_id\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getKs_id()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"ks_value\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getKs_value()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"pp_id\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getPp_id()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"pp_value\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getPp_value()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"kouji_class_yobi\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getKoujiClassYobi()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"kouji_value\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getKoujiValue()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"description\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getConDescription()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"kn_id\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getKn_id()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"kn_value\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getKn_value()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"photographer\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getPhotographer()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"pe_id\""), RequestBody.create(MEDIA_TYPE_TEXT, ""))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"pe_value\""), RequestBody.create(MEDIA_TYPE_TEXT, ""))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"contractor\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getContractor()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"plan_id\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getPlan_id()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"x_id\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getX_id()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"x_value\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getX_value()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"y_id\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getY_id()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"y_value\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getY_value()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"p_x_point\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getP_xPoint()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"p_y_point\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getP_yPoint()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"r_title\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getR_title()));

            // Example: "bbStylized-ref-123" splits on "-" into ["bbStylized", "ref", "123"], so
            // "123" is sent as r_file. Since split with limit 0 drops trailing empty strings,
            // "bbStylized-ref-" alone yields "ref". Any other name, or none, sends "".
            if (r_fileName != null && !r_fileName.isEmpty()) {
                if (r_fileName.contains("bbStylized-ref-")) {
                    String[] fileNameSplit = r_fileName.split("-", 0);
                    String r_fid = fileNameSplit[fileNameSplit.length - 1];
                    bodyBuilder.addPart(Headers.of("Content-Disposition", "form-data; name=\"r_file\""), RequestBody.create(MEDIA_TYPE_TEXT, r_fid));
                } else {
                    bodyBuilder.addPart(Headers.of("Content-Disposition", "form-data; name=\"r_file\""), RequestBody.create(MEDIA_TYPE_TEXT, ""));
                }
            } else {
                bodyBuilder.addPart(Headers.of("Content-Disposition", "form-data; name=\"r_file\""), RequestBody.create(MEDIA_TYPE_TEXT, ""));
            }

            // Appended after r_file, so r_file sits between r_title and r_info_yobi in the body.
            // The "pictures" part carries the JSON built above as text, and "os" takes
            // AccountManager.getVersionCode.
            bodyBuilder.addPart(Headers.of("Content-Disposition", "form-data; name=\"r_info_yobi\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getR_infoyobi()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"floor_id\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getFloor_id()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"floor_value\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getFloor_value()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"pictures\""), RequestBody.create(MEDIA_TYPE_TEXT, jsonPictures.toString()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"os\""), RequestBody.create(MEDIA_TYPE_TEXT, AccountManager.getVersionCode()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"appVersion\""), RequestBody.create(MEDIA_TYPE_TEXT, "4.28.1"))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"builder\""), RequestBody.create(MEDIA_TYPE_TEXT, unsentRecord.getBuilder()));

            body = bodyBuilder.build();
            // The path has no leading slash, so this URL is only well formed when getApiHost ends
            // with "/".
            AppConfig config = new AppConfig(context);
            request = new Request.Builder()
                    .url(config.getApiHost() + "api/ios/update_photo/" + project_id)
                    .post(body)
                    .build();

            Call call = client.newCall(request);
            // Runs the call synchronously, wrapped for Firebase performance monitoring. A network
            // failure throws IOException into the catch below, and the HTTP status is not checked,
            // so any reply body is parsed.
            Response response = FirebasePerfOkHttpClient.execute(call);
            ResponseBody responseBody = response.body();
            // An absent body becomes "", which new JSONObject rejects with a JSONException, ending
            // in the catch with a null result.
            String result = responseBody != null ? responseBody.string() : "";

            JSONObject resultJSONObject = new JSONObject(result);
            // A missing "result" key throws JSONException; a result that is neither "error" nor
            // "success" falls through to the close and null return further down.
            if (resultJSONObject.getString("result").equals("error")) {
                String error = null;
                try {
                    error = resultJSONObject.getString("data");
                } catch (JSONException error1) {
                    error1.printStackTrace();
                }

                // error stays null only when "data" is missing, in which case no error handling
                // runs but the record is still left unsent.
                if (error != null) {
                    handleError(error);
                }
                realmUtils.closeRealm();
                return null;
            } else if (resultJSONObject.getString("result").equals("success")) {
                // Reading data with getString and parsing it again accepts both a nested JSON
                // object, which org.json turns back into text, and a JSON string holding the
                // object.
                String data = resultJSONObject.getString("data");
                JSONObject jsonObjectData = new JSONObject(data);
                // The server id as a decimal string; it is the value stored in the app's photo id
                // map and the new p_id written into dependent pending records.
                String newPhotoId = String.valueOf(jsonObjectData.getInt("id"));

                // Each optional reply field below becomes "" when the key is absent or JSON null,
                // since isNull is true for both. Numeric ids go through getInt and String.valueOf,
                // so 7 (or the string "7", which getInt also accepts) becomes "7".
                final RLMPhoto rlmPhoto = new RLMPhoto();
                if (jsonObjectData.isNull("id")) {
                    rlmPhoto.setId("");
                } else {
                    rlmPhoto.setId(String.valueOf(jsonObjectData.getInt("id")));
                }
                // Owner, company and the bb flag come from local data, not from the server reply.
                rlmPhoto.setUser_id(unsentRecord.getUnsent_user_id());
                rlmPhoto.setCompany_id(company_id);
                rlmPhoto.setHasBbPhoto(unsentRecord.isHasBbPhoto());
                if (!jsonObjectData.isNull("id")) {
                    rlmPhoto.setP_id(jsonObjectData.getInt("id"));
                }
                if (jsonObjectData.isNull("title")) {
                    rlmPhoto.setTitle("");
                } else {
                    rlmPhoto.setTitle(jsonObjectData.getString("title"));
                }
                if (jsonObjectData.isNull("pp_id")) {
                    rlmPhoto.setPp_id("");
                } else {
                    rlmPhoto.setPp_id(String.valueOf(jsonObjectData.getInt("pp_id")));
                }
                if (jsonObjectData.isNull("kt_id")) {
                    rlmPhoto.setKt_id("");
                } else {
                    rlmPhoto.setKt_id(String.valueOf(jsonObjectData.getInt("kt_id")));
                }
                if (jsonObjectData.isNull("kc_id")) {
                    rlmPhoto.setKc_id("");
                } else {
                    rlmPhoto.setKc_id(String.valueOf(jsonObjectData.getInt("kc_id")));
                }
                if (jsonObjectData.isNull("ks_id")) {
                    rlmPhoto.setKs_id("");
                } else {
                    rlmPhoto.setKs_id(String.valueOf(jsonObjectData.getInt("ks_id")));
                }
                if (jsonObjectData.isNull("shooting_date_s")) {
                    rlmPhoto.setShootingDate("");
                } else {
                    rlmPhoto.setShootingDate(jsonObjectData.getString("shooting_date_s"));
                }
                if (jsonObjectData.isNull("shooting_date")) {
                    rlmPhoto.setShootingDateTime("");
                } else {
                    rlmPhoto.setShootingDateTime(jsonObjectData.getString("shooting_date"));
                }
                if (jsonObjectData.isNull("photographer")) {
                    rlmPhoto.setPhotographer("");
                } else {
                    rlmPhoto.setPhotographer(jsonObjectData.getString("photographer"));
                }
                if (jsonObjectData.isNull("kn_id")) {
                    rlmPhoto.setKn_id("");
                } else {
                    // kn_id and lc_id are read with getString, unlike the other ids, so
                    // non-numeric values pass through unchanged.
                    rlmPhoto.setKn_id(jsonObjectData.getString("kn_id"));
                }
                if (jsonObjectData.isNull("lc_id")) {
                    rlmPhoto.setLc_id("");
                } else {
                    rlmPhoto.setLc_id(jsonObjectData.getString("lc_id"));
                }
                if (jsonObjectData.isNull("kouji_class_yobi")) {
                    rlmPhoto.setKoujiClassYobi("");
                } else {
                    rlmPhoto.setKoujiClassYobi(jsonObjectData.getString("kouji_class_yobi"));
                }
                if (jsonObjectData.isNull("kouji_value")) {
                    rlmPhoto.setKoujiValue("");
                } else {
                    rlmPhoto.setKoujiValue(jsonObjectData.getString("kouji_value"));
                }
                if (jsonObjectData.isNull("description")) {
                    rlmPhoto.setConDescription("");
                } else {
                    rlmPhoto.setConDescription(jsonObjectData.getString("description"));
                }
                if (jsonObjectData.isNull("plan_id")) {
                    rlmPhoto.setPlan_id("");
                } else {
                    rlmPhoto.setPlan_id(String.valueOf(jsonObjectData.getInt("plan_id")));
                }
                if (jsonObjectData.isNull("floor_id")) {
                    rlmPhoto.setFloor_id("");
                } else {
                    rlmPhoto.setFloor_id(String.valueOf(jsonObjectData.getInt("floor_id")));
                }
                if (jsonObjectData.isNull("x_id")) {
                    rlmPhoto.setX_id("");
                } else {
                    rlmPhoto.setX_id(String.valueOf(jsonObjectData.getInt("x_id")));
                }
                if (jsonObjectData.isNull("y_id")) {
                    rlmPhoto.setY_id("");
                } else {
                    rlmPhoto.setY_id(String.valueOf(jsonObjectData.getInt("y_id")));
                }
                if (jsonObjectData.isNull("p_x_point")) {
                    rlmPhoto.setP_xPoint("");
                } else {
                    rlmPhoto.setP_xPoint(jsonObjectData.getString("p_x_point"));
                }
                if (jsonObjectData.isNull("p_y_point")) {
                    rlmPhoto.setP_yPoint("");
                } else {
                    rlmPhoto.setP_yPoint(jsonObjectData.getString("p_y_point"));
                }
                if (jsonObjectData.isNull("r_title")) {
                    rlmPhoto.setR_title("");
                } else {
                    rlmPhoto.setR_title(jsonObjectData.getString("r_title"));
                }
                // The reply key r_file_info_yobi fills the field that the request sent as
                // r_info_yobi.
                if (jsonObjectData.isNull("r_file_info_yobi")) {
                    rlmPhoto.setR_infoYobi("");
                } else {
                    rlmPhoto.setR_infoYobi(jsonObjectData.getString("r_file_info_yobi"));
                }
                if (jsonObjectData.isNull("r_file")) {
                    rlmPhoto.setR_fileName("");
                } else {
                    rlmPhoto.setR_fileName(jsonObjectData.getString("r_file"));
                }
                if (jsonObjectData.isNull("contractor")) {
                    rlmPhoto.setContractor("");
                } else {
                    rlmPhoto.setContractor(jsonObjectData.getString("contractor"));
                }
                if (jsonObjectData.isNull("created_at")) {
                    rlmPhoto.setCreatedAt("");
                } else {
                    rlmPhoto.setCreatedAt(jsonObjectData.getString("created_at"));
                }
                if (jsonObjectData.isNull("updated_at")) {
                    rlmPhoto.setUpdatedAt("");
                } else {
                    rlmPhoto.setUpdatedAt(jsonObjectData.getString("updated_at"));
                }
                if (jsonObjectData.isNull("deleted_at")) {
                    rlmPhoto.setDeletedAt("");
                } else {
                    rlmPhoto.setDeletedAt(jsonObjectData.getString("deleted_at"));
                }
                if (jsonObjectData.isNull("builder")) {
                    rlmPhoto.setBuilder("");
                } else {
                    rlmPhoto.setBuilder(jsonObjectData.getString("builder"));
                }
                // Serial number and both flags are blanked on the saved record.
                rlmPhoto.setSerialNo("");
                //REQをセットしない(Photo編集だから)
                rlmPhoto.setReqFlg("");
                rlmPhoto.setFreqFlg("");

                // Local files are renamed to the new server id so they match the saved RLMPhoto;
                // the ref rename reads rlmPhoto, whose r_file name came from the reply. The bb
                // file is renamed only when bb_flag is 1, the tmp file in every case.
                if (bb_flag == 1) {
                    fileUtils.renamePhotoFileOrg(String.valueOf(jsonObjectData.getInt("id")));
                    fileUtils.renamePhotoFileBb(String.valueOf(jsonObjectData.getInt("id")));
                    fileUtils.renamePhotoFileRef(rlmPhoto);
                } else {
                    fileUtils.renamePhotoFileOrg(String.valueOf(jsonObjectData.getInt("id")));
                    fileUtils.renamePhotoFileRef(rlmPhoto);
                }
                fileUtils.renamePhotoFileTmp(String.valueOf(jsonObjectData.getInt("id")));

                // idsetに追加
                PhotoructionApplication app = (PhotoructionApplication) context.getApplicationContext();
                // Records in the application-wide map that the old pending id now maps to the new
                // server id.
                app.getPhotoIdSet().put(id, newPhotoId);

                // unsent削除&DBに保存&p_id変更
                RealmConfigurationUtils finalRealmUtils2 = realmUtils;
                // One transaction makes the delete, the insert and the p_id rewrites commit
                // together or not at all. Both lookups use the old pending id; the new photo is
                // upserted by its own key.
                realmUtils.getInstance().executeTransaction(realm -> {
                    RLMUnsent rlmUnsent = finalRealmUtils2.getRLMUnsent("id", id);
                    RLMPhoto rlmPhoto2 = finalRealmUtils2.getRLMPhoto("id", id);
                    if (rlmUnsent != null) {
                        rlmUnsent.deleteFromRealm();
                    }
                    if (rlmPhoto2 != null) {
                        rlmPhoto2.deleteFromRealm();
                    }
                    realm.copyToRealmOrUpdate(rlmPhoto);

                    // Other pending records whose p_id still holds the old pending id are
                    // rewritten to point at the new server id.
                    RealmResults<RLMUnsent> changeRecords = finalRealmUtils2.getInstance()
                            .where(RLMUnsent.class)
                            .equalTo("p_id", id)
                            .findAll();

                    for (RLMUnsent record : changeRecords) {
                        // changePId returns an unmanaged copy with the same id, so
                        // copyToRealmOrUpdate overwrites the existing row rather than adding one.
                        RLMUnsent changedRecord = changePId(record, newPhotoId);
                        realm.copyToRealmOrUpdate(changedRecord);
                    }
                });

                // Realm is closed before subscribers are notified, and the built photo is returned
                // to the caller.
                realmUtils.closeRealm();

                // Tells subscribers of PictureFragment.UploadPhotoEvent that an upload went
                // through.
                EventBus.getDefault().post(new PictureFragment.UploadPhotoEvent(true));

                return rlmPhoto;
            }
            // Reached only when "result" was neither "error" nor "success"; run then returns null
            // below.
            realmUtils.closeRealm();
            // ------------------Httpリクエスト結果で返すファイル作成と送信用情報の削除終了-----------------
        } catch (IOException | JSONException error) {
            // Closes Realm on network and JSON failures too; other exception types are not caught
            // here.
            realmUtils.closeRealm();
            error.printStackTrace();
        }

        return null;
    }

    /**
     * Branches on the server error code. "do_not_exist_file" deletes the pending record,
     * "limit_photo" shows a dialog at most once while the shared flag stays set, and any other
     * code goes to the shared handler.
     */
    private void handleError(String error) {
        if (error.equals("do_not_exist_file")) {
            // Opens its own Realm helper and closes it here; run's instance stays open until run
            // closes it after this returns.
            RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(context, project_id, user_id);
            RLMUnsent rlmUnsent = realmUtils.getRLMUnsent("id", id);

            // The deletion runs in its own transaction, separate from any Realm work in run.
            realmUtils.getInstance().executeTransaction(realm -> rlmUnsent.deleteFromRealm());
            realmUtils.closeRealm();
        } else if (error.equals("limit_photo")) {
            // Both flags are set right away on the calling thread, while the dialog itself is
            // built later on the main thread through the Handler. Further "limit_photo" errors
            // therefore skip the dialog until setLimitPhotoFlg is reset elsewhere.
            if (!unsentTableAPI.isLimitPhotoFlg()) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    String title = context.getString(R.string.alert_error_limit_photo_title);
                    String message = context.getString(R.string.alert_error_limit_photo_message);
                    String buttonLabel = context.getString(R.string.com_dialog_ok);

                    new AlertDialog.Builder(context)
                            .setTitle(title)
                            .setMessage(message)
                            .setPositiveButton(buttonLabel, null)
                            .show();
                });
                PhotoructionApplication app = (PhotoructionApplication) context.getApplicationContext();
                app.setLimitPhotoDialogOpenFlg(true);
                unsentTableAPI.setLimitPhotoFlg(true);
            }
        } else {
            // All other error codes are passed on with the project and user so the shared handler
            // can act on the same data.
            ErrorHandlingUtils.handleError(context, error, project_id, user_id);
        }
    }

    /**
     * Copies every field of a pending record into a new unmanaged RLMUnsent, with p_id replaced
     * and id kept so the upsert overwrites the original row. A field added to RLMUnsent but not
     * copied here would be reset to its default by copyToRealmOrUpdate.
     */
    private RLMUnsent changePId(RLMUnsent record, String newPId) {
        RLMUnsent rlm = new RLMUnsent();
        rlm.setId(record.getId());
        rlm.setUnsent_user_id(record.getUnsent_user_id());
        rlm.setP_id(newPId);
        rlm.setShootingDate(record.getShootingDate());
        rlm.setShootingDateTime(record.getShootingDateTime());
        rlm.setTitle(record.getTitle());
        rlm.setLc_id(record.getLc_id());
        rlm.setLc_value(record.getLc_value());
        rlm.setC_id(record.getC_id());
        rlm.setC_value(record.getC_value());
        rlm.setKt_id(record.getKt_id());
        rlm.setKt_value(record.getKt_value());
        rlm.setKc_id(record.getKc_id());
        rlm.setKc_value(record.getKc_value());
        rlm.setKs_id(record.getKs_id());
        rlm.setKs_value(record.getKs_value());
        rlm.setPp_id(record.getPp_id());
        rlm.setPp_value(record.getPp_value());
        rlm.setKoujiClassYobi(record.getKoujiClassYobi());
        rlm.setKoujiValue(record.getKoujiValue());
        rlm.setConDescription(record.getConDescription());
        rlm.setKn_id(record.getKn_id());
        rlm.setKn_value(record.getKn_value());
        rlm.setPhotographer(record.getPhotographer());
        rlm.setContractor(record.getContractor());
        rlm.setPlan_id(record.getPlan_id());
        rlm.setX_id(record.getX_id());
        rlm.setX_value(record.getX_value());
        rlm.setY_id(record.getY_id());
        rlm.setY_value(record.getY_value());
        rlm.setP_xPoint(record.getP_xPoint());
        rlm.setP_yPoint(record.getP_yPoint());
        rlm.setR_title(record.getR_title());
        rlm.setR_fileName(record.getR_fileName());
        rlm.setR_infoyobi(record.getR_infoyobi());
        rlm.setFloor_id(record.getFloor_id());
        rlm.setFloor_value(record.getFloor_value());
        rlm.setHasBbPhoto(record.isHasBbPhoto());
        rlm.setDeleteFlg(record.getDeleteFlg());
        rlm.setOperation(record.getOperation());
        rlm.setUploading(record.isUploading());
        rlm.setFixed(record.getFixed());
        rlm.setUnsent_created_at(record.getUnsent_created_at());
        rlm.setUnsent_updated_at(record.getUnsent_updated_at());
        rlm.setBuilder(record.getBuilder());
        return rlm;
    }
}
