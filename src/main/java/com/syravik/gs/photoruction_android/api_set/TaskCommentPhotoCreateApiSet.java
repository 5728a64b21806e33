/*
 * Uploads a photo attached to a queued task comment and swaps the queued records for the server's
 * records. run() loads four things from the project and user Realm: the queued comment, any
 * comment record with the same id, the queued photo row, and any photo left under that row's id.
 * When the photo row is marked fixed 2, run() base64-encodes its org, bb and ref image files into
 * a JSON "pictures" field and posts it with the photo's metadata as a multipart form. On a
 * "success" result it builds a new RLMPhoto and RLMTaskComment from the response and renames the
 * local files to the server photo id. It then replaces the queued and old rows in one transaction.
 * On an "error" result, handleError() either drops the comment and resets the photo row, shows a
 * one-time photo-limit dialog, or hands the code to ErrorHandlingUtils.
 */
package com.syravik.gs.photoruction_android.api_set;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.ErrorHandlingUtils;
import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.UnsentTableAPI;
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.infra.firebase.FirebaseCrashlyticsUtils;
import com.syravik.gs.photoruction_android.utils.ByteUtils;
import com.syravik.gs.photoruction_android.utils.FileUtils;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.Utils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 指摘の写真を登録するためのapi用クラス
 */
public class TaskCommentPhotoCreateApiSet {

    /**
     * Fields from here to jsonPictures are filled by run() and later read by handleError() and
     * sendCommentPhotoUploadInvestigationLog(), so those two methods only see data after run() has loaded it.
     */
    private final Context context;
    /**
     * email and pass travel in every request as the user_email and user_pass form fields, and
     * email is also passed to the crash investigation log.
     */
    private final String email;
    private final String pass;
    private final String project_id;
    /**
     * project_id and user_id together choose the Realm opened by RealmConfigurationUtils in both
     * run() and handleError(). project_id also ends the request URL and is sent as a form field.
     */
    private final String user_id;
    /**
     * The same id is the lookup key for both RLMUnsentTaskComment and RLMTaskComment, so the
     * queued comment and the earlier comment record share it.
     */
    private final String id;
    /**
     * company_id is not sent to the server; it is copied onto the new RLMPhoto and included in the
     * crash investigation log.
     */
    private final String company_id;
    /**
     * The queued comment. Its photo_id links it to the RLMUnsent and RLMPhoto rows, and its
     * task_id and task_checklist_id are sent in the request.
     */
    private RLMUnsentTaskComment rlmUnsentTaskComment;
    /**
     * The comment row already stored under the queued comment's id. It is deleted both after a
     * successful upload and when the server answers do_not_exist_task.
     */
    private RLMTaskComment oldRlmTaskComment;
    /**
     * Queued photo row that supplies the metadata fields and file locations. run() returns null
     * without any network call when this row is missing or its fixed value is not 2.
     */
    private RLMUnsent rlmUnsent;
    /**
     * Assigned only inside the fixed == 2 branch. It holds the keys org, bb and ref, with an empty
     * string for each image that is absent.
     */
    private JSONObject jsonPictures;
    /**
     * Set to 1 when the queued photo has a bb image and to 0 otherwise. It is set before the
     * request and read again after success to decide whether the bb file is renamed.
     */
    private int bb_flag;
    /**
     * May be null. handleError() uses it only for the limit_photo code, and ignores that code when
     * it is null.
     */
    private final UnsentTableAPI unsentTableAPI;

    /**
     * Built once in the constructor from a new AccountManager and the Crashlytics singleton. It is
     * used only when the multipart body cannot be built.
     */
    private FirebaseCrashlyticsUtils firebaseCrashlyticsUtils;

    /**
     * Only stores the arguments and creates the log helper; no Realm query or network work happens
     * until run() is called.
     */
    public TaskCommentPhotoCreateApiSet(Context context, String email, String pass, String project_id, String user_id,
                                        String id, String company_id, UnsentTableAPI unsentTableAPI) {
        this.context = context;
        this.email = email;
        this.pass = pass;
        this.project_id = project_id;
        this.user_id = user_id;
        this.id = id;
        this.company_id = company_id;
        this.unsentTableAPI = unsentTableAPI;
        firebaseCrashlyticsUtils = new FirebaseCrashlyticsUtils(new AccountManager(context), FirebaseCrashlytics.getInstance());
    }

    /**
     * Sends Crashlytics the identifying fields plus two messages: whether the queued comment was
     * loaded, and its task id when it was. run() calls this only when building the request body
     * throws.
     */
    private void sendCommentPhotoUploadInvestigationLog() {
        final String rlmUnsentTaskCommentNull, rlmUnsentTaskCommentGetTaskId;
        // Both messages are chosen before the call so the log can be sent even when the comment
        // row was not found, in which case no task id can be read.
        if (rlmUnsentTaskComment == null) {
            rlmUnsentTaskCommentNull = "rlmUnsentTaskCommentがnullです";
            rlmUnsentTaskCommentGetTaskId = "rlmUnsentTaskComment.getTask_id()が取得出来ません";
        } else {
            rlmUnsentTaskCommentNull = "rlmUnsentTaskCommentはnullではありません";
            rlmUnsentTaskCommentGetTaskId = "rlmUnsentTaskComment.getTask_id()の値 ->" + rlmUnsentTaskComment.getTask_id();
        }
        firebaseCrashlyticsUtils.sendCommentPhotoUploadInvestigationLog(id, user_id, email, company_id, project_id, rlmUnsentTaskCommentNull, rlmUnsentTaskCommentGetTaskId);
    }


    /**
     * Blocks the calling thread through a synchronous execute() and returns the newly built
     * RLMPhoto only on a "success" response. Every other path returns null. Each return statement
     * is preceded by closeRealm() on the RealmConfigurationUtils created at the start.
     */
    public RLMPhoto run() {
        RLMPhoto rlmPhoto = null;
        // This single RealmConfigurationUtils serves all four lookups and the final transaction.
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(context, project_id, user_id);
        rlmUnsentTaskComment = realmConfigurationUtils.getInstance().where(RLMUnsentTaskComment.class).equalTo("id", id).findFirst();
        oldRlmTaskComment = realmConfigurationUtils.getInstance().where(RLMTaskComment.class).equalTo("id", id).findFirst();
        // The queued comment's photo_id selects both the queued photo row and any RLMPhoto stored
        // earlier under the same id. That earlier photo is deleted when the upload succeeds.
        rlmUnsent = realmConfigurationUtils.getInstance().where(RLMUnsent.class).equalTo("id", rlmUnsentTaskComment.getPhoto_id()).findFirst();
        RLMPhoto oldRlmPhoto = realmConfigurationUtils.getInstance().where(RLMPhoto.class).equalTo("id", rlmUnsentTaskComment.getPhoto_id()).findFirst();
        // FileUtils receives the queued photo row, so its path and rename methods all act on that
        // photo's files.
        FileUtils fileUtils = new FileUtils(context, project_id, rlmUnsent);
        ByteUtils byteUtils = new ByteUtils();

        if (rlmUnsent == null) {
            realmConfigurationUtils.closeRealm();
            return null;
        }
        // Only fixed value 2 is uploaded; any other value skips to the final else, which returns
        // null with nothing changed. handleError() sets the row to 0 for a missing task, so run()
        // skips that row from then on.
        if (rlmUnsent.getFixed() == 2) {
            byte[] bytes_org;
            byte[] bytes_bb;
            byte[] bytes_ref = null;
            // The ref file is read only when a file name is recorded. Otherwise bytes_ref stays
            // null, and the later check writes an empty string for ref, so the null array is never
            // encoded.
            if (rlmUnsent.getR_fileName() != null && !rlmUnsent.getR_fileName().equals("")) {
                bytes_ref = byteUtils.readBytesFromFile(fileUtils.specifyOldPhotoFileLocationRef().getAbsolutePath());
            }
            // Both branches produce the same three keys and differ only in whether the bb file is
            // read. For example, a photo with no bb image and r_fileName "a.jpg" yields org as
            // base64, bb as "" and ref as base64.
            if (rlmUnsent.isHasBbPhoto()) {
                bb_flag = 1;
                bytes_org = byteUtils.readBytesFromFile(fileUtils.specifyOldPhotoFileLocationOrg().getAbsolutePath());
                bytes_bb = byteUtils.readBytesFromFile(fileUtils.specifyOldPhotoFileLocationBb().getAbsolutePath());

                jsonPictures = new JSONObject();
                try {
                    // Base64.DEFAULT wraps long output with line breaks; JSONObject.toString later
                    // escapes them as \n inside the pictures value.
                    jsonPictures.put("org", Base64.encodeToString(bytes_org, Base64.DEFAULT));
                    jsonPictures.put("bb", Base64.encodeToString(bytes_bb, Base64.DEFAULT));
                    if (rlmUnsent.getR_fileName() != null && !rlmUnsent.getR_fileName().equals("")) {
                        jsonPictures.put("ref", Base64.encodeToString(bytes_ref, Base64.DEFAULT));
                    } else {
                        jsonPictures.put("ref", "");
                    }
                } catch (JSONException e) {
                    // A JSONException here is only printed; jsonPictures keeps the keys already
                    // put and the upload continues.
                    e.printStackTrace();
                }
            } else {
                bb_flag = 0;
                bytes_org = byteUtils.readBytesFromFile(fileUtils.specifyOldPhotoFileLocationOrg().getAbsolutePath());

                jsonPictures = new JSONObject();
                try {
                    jsonPictures.put("org", Base64.encodeToString(bytes_org, Base64.DEFAULT));
                    jsonPictures.put("bb", "");
                    if (rlmUnsent.getR_fileName() != null && !rlmUnsent.getR_fileName().equals("")) {
                        jsonPictures.put("ref", Base64.encodeToString(bytes_ref, Base64.DEFAULT));
                    } else {
                        jsonPictures.put("ref", "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            // A fresh client is created for every run; the call made on it is passed through
            // FirebasePerfOkHttpClient so Firebase Performance records it.
            OkHttpClient client = new OkHttpClient();
            // Every form part is sent as UTF-8 text/plain, including the pictures JSON; the images
            // travel as base64 text inside it, not as file parts.
            MediaType MEDIA_TYPE_MARKDOWN
                    = MediaType.parse("text/plain; charset=utf-8");
            // The builder uses the current millisecond clock value as text for the multipart
            // boundary instead of generating its own.
            final String boundary = String.valueOf(System.currentTimeMillis());


            MultipartBody requestBody;
            // Any exception while assembling the parts ends the run: the investigation log is
            // sent, the realm is closed and null is returned, with no Realm row or file changed. A
            // null field value passed to RequestBody.create is one way this happens.
            try {
                // Fields are copied one to one from the queued photo row. pe_id, pe_value and
                // r_file are always sent as empty strings, and a null task_checklist_id is sent as
                // an empty string. The device UUID and version code come from AccountManager.
                requestBody = new MultipartBody.Builder(boundary)
                        .setType(MultipartBody.FORM)
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"user_email\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, email))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"user_pass\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, pass))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"uuid\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, new AccountManager(context).getUUID()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"task_id\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsentTaskComment.getTask_id())
                        )
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"project_id\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, project_id)
                        )
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"id\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getId()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"shooting_date\""),        // 撮影日/時
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getShootingDateTime()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"shooting_date_s\""),      // 撮影日/時(時:分除く)
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getShootingDate()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"title\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getTitle()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"lc_id\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getLc_id()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"lc_value\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getLc_value()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"c_id\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getC_id()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"c_value\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getC_value()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"kt_id\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getKt_id()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"kt_value\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getKt_value()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"kc_id\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getKc_id()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"kc_value\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getKc_value()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"ks_id\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getKs_id()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"ks_value\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getKs_value()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"pp_id\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getPp_id()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"pp_value\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getPp_value()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"kouji_class_yobi\""),    // 工事分類(予備)
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getKoujiClassYobi()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"kouji_value\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getKoujiValue()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"description\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getConDescription()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"kn_id\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getKn_id()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"kn_value\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getKn_value()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"photographer\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getPhotographer()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"pe_id\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, ""))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"pe_value\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, ""))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"contractor\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getContractor()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"plan_id\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getPlan_id()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"x_id\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getX_id()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"x_value\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getX_value()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"y_id\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getY_id()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"y_value\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getY_value()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"p_x_point\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getP_xPoint()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"p_y_point\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getP_yPoint()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"r_title\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getR_title()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"r_file\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, ""))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"r_info_yobi\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getR_infoyobi()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"floor_id\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getFloor_id()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"floor_value\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getFloor_value()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"pictures\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, jsonPictures.toString()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"os\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, AccountManager.getVersionCode()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"appVersion\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, "4.28.1"))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"builder\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN, rlmUnsent.getBuilder()))
                        .addPart(
                                Headers.of("Content-Disposition", "form-data; name=\"task_checklist_id\""),
                                RequestBody.create(MEDIA_TYPE_MARKDOWN,
                                        rlmUnsentTaskComment.getTask_checklist_id() != null ? rlmUnsentTaskComment.getTask_checklist_id() : ""))
                        .build();
            } catch (Exception e) {
                sendCommentPhotoUploadInvestigationLog();
                realmConfigurationUtils.closeRealm();
                return null;
            }
            // The path is appended directly to getApiHost() with no leading slash. For project
            // "12" the URL ends in "api/ios/create/task_comments/new_photo/12".
            String url = new AppConfig(context).getApiHost() + "api/ios/create/task_comments/new_photo/" + project_id;
            Utils.showLog(url);
            Request request = new Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .build();

            Call call = client.newCall(request);
            try {
                // A missing body becomes "", which new JSONObject rejects with a JSONException.
                // That exception is caught below, so run() returns null.
                ResponseBody responseBody = FirebasePerfOkHttpClient.execute(call).body();
                final String body = responseBody != null ? responseBody.string() : "";
                JSONObject json = new JSONObject(body);
                // getString throws when "result" is absent. A result that is neither "error" nor
                // "success" matches no branch and falls through to return null with no changes.
                if (json.getString("result").equals("error")) {
                    Log.d("タスクコメント写真","api失敗");
                    // data stays null when the response has no data string. handleError() then
                    // matches neither named code and passes null to ErrorHandlingUtils.
                    String data = null;
                    try {
                        data = json.getString("data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    Utils.showLog("#ERROR " + data);

                    Log.d("タスクコメント写真:エラーコード",String.valueOf(data));

                    // handleError() runs while this method's realm is still open. run() then falls
                    // through to close it and return null.
                    handleError(data);
                } else if (json.getString("result").equals("success")) {
                    Log.d("タスクコメント写真","api成功");
                    Utils.showLog("#SUCCESS ");

                    // Any missing data, task_comments_id or photo key throws a JSONException. That
                    // happens before any file rename or Realm write, so a failed parse leaves
                    // local data untouched.
                    JSONObject data = json.getJSONObject("data");
                    String task_comments_id = data.getString("task_comments_id");
                    JSONObject photo = data.getJSONObject("photo");

                    // Both objects are unmanaged here and reach Realm only through
                    // copyToRealmOrUpdate in the transaction below.
                    rlmPhoto = new RLMPhoto();
                    RLMTaskComment rlmTaskComment = new RLMTaskComment();
                    // The new comment takes the server-assigned id, while user, user name and task
                    // come from the queued comment. Its key can therefore differ from the id that
                    // found oldRlmTaskComment, which is why the old row is deleted rather than
                    // overwritten.
                    rlmTaskComment.setId(task_comments_id);
                    rlmTaskComment.setUser_id(rlmUnsentTaskComment.getUser_id());
                    rlmTaskComment.setUser_name(rlmUnsentTaskComment.getUser_name());
                    rlmTaskComment.setTask_id(rlmUnsentTaskComment.getTask_id());

                    // The photo id is read as an int for the RLMPhoto id and p_id, and as a string
                    // for the comment's photo_id. A response id of 345 gives id "345", p_id 345
                    // and photo_id "345".
                    if (photo.isNull("id")) {
                        rlmPhoto.setId("");
                    } else {
                        rlmPhoto.setId(String.valueOf(photo.getInt("id")));
                        rlmTaskComment.setPhoto_id(photo.getString("id"));
                    }
                    // The owner comes from the queued row's unsent_user_id, not from this class's
                    // user_id, and the bb flag is copied from the queued row.
                    rlmPhoto.setUser_id(rlmUnsent.getUnsent_user_id());
                    rlmPhoto.setCompany_id(company_id);
                    rlmPhoto.setHasBbPhoto(rlmUnsent.isHasBbPhoto());

                    if (!photo.isNull("id")) {
                        rlmPhoto.setP_id(photo.getInt("id"));
                    }

                    // For each field, isNull is true for a JSON null or a missing key, and either
                    // case stores "". pp_id, kt_id, kc_id, ks_id, plan_id, floor_id, x_id and y_id
                    // go through getInt, so 7 becomes "7" and a non-numeric value throws a
                    // JSONException. The other fields are copied as strings.
                    if (photo.isNull("title")) {    //RLMPhoto
                        rlmPhoto.setTitle("");
                    } else {
                        rlmPhoto.setTitle(photo.getString("title"));
                    }
                    if (photo.isNull("pp_id")) {
                        rlmPhoto.setPp_id("");
                    } else {
                        rlmPhoto.setPp_id(String.valueOf(photo.getInt("pp_id")));
                    }
                    if (photo.isNull("kt_id")) {
                        rlmPhoto.setKt_id("");
                    } else {
                        rlmPhoto.setKt_id(String.valueOf(photo.getInt("kt_id")));
                    }
                    if (photo.isNull("kc_id")) {
                        rlmPhoto.setKc_id("");
                    } else {
                        rlmPhoto.setKc_id(String.valueOf(photo.getInt("kc_id")));
                    }
                    if (photo.isNull("ks_id")) {
                        rlmPhoto.setKs_id("");
                    } else {
                        rlmPhoto.setKs_id(String.valueOf(photo.getInt("ks_id")));
                    }
                    if (photo.isNull("shooting_date_s")) {
                        rlmPhoto.setShootingDate("");
                    } else {
                        rlmPhoto.setShootingDate(photo.getString("shooting_date_s"));
                    }
                    if (photo.isNull("shooting_date")) {
                        rlmPhoto.setShootingDateTime("");
                    } else {
                        rlmPhoto.setShootingDateTime(photo.getString("shooting_date"));
                    }
                    if (photo.isNull("photographer")) {
                        rlmPhoto.setPhotographer("");
                    } else {
                        rlmPhoto.setPhotographer(photo.getString("photographer"));
                    }
                    if (photo.isNull("kn_id")) {
                        rlmPhoto.setKn_id("");
                    } else {
                        rlmPhoto.setKn_id(photo.getString("kn_id"));
                    }
                    if (photo.isNull("lc_id")) {
                        rlmPhoto.setLc_id("");
                    } else {
                        rlmPhoto.setLc_id(photo.getString("lc_id"));
                    }
                    if (photo.isNull("kouji_class_yobi")) {
                        rlmPhoto.setKoujiClassYobi("");
                    } else {
                        rlmPhoto.setKoujiClassYobi(photo.getString("kouji_class_yobi"));
                    }
                    if (photo.isNull("kouji_value")) {
                        rlmPhoto.setKoujiValue("");
                    } else {
                        rlmPhoto.setKoujiValue(photo.getString("kouji_value"));
                    }
                    if (photo.isNull("description")) {
                        rlmPhoto.setConDescription("");
                    } else {
                        rlmPhoto.setConDescription(photo.getString("description"));
                    }
                    if (photo.isNull("plan_id")) {
                        rlmPhoto.setPlan_id("");
                    } else {
                        rlmPhoto.setPlan_id(String.valueOf(photo.getInt("plan_id")));
                    }
                    if (photo.isNull("floor_id")) {
                        rlmPhoto.setFloor_id("");
                    } else {
                        rlmPhoto.setFloor_id(String.valueOf(photo.getInt("floor_id")));
                    }
                    if (photo.isNull("x_id")) {
                        rlmPhoto.setX_id("");
                    } else {
                        rlmPhoto.setX_id(String.valueOf(photo.getInt("x_id")));
                    }
                    if (photo.isNull("y_id")) {
                        rlmPhoto.setY_id("");
                    } else {
                        rlmPhoto.setY_id(String.valueOf(photo.getInt("y_id")));
                    }
                    if (photo.isNull("p_x_point")) {
                        rlmPhoto.setP_xPoint("");
                    } else {
                        rlmPhoto.setP_xPoint(photo.getString("p_x_point"));
                    }
                    if (photo.isNull("p_y_point")) {
                        rlmPhoto.setP_yPoint("");
                    } else {
                        rlmPhoto.setP_yPoint(photo.getString("p_y_point"));
                    }
                    if (photo.isNull("r_title")) {
                        rlmPhoto.setR_title("");
                    } else {
                        rlmPhoto.setR_title(photo.getString("r_title"));
                    }
                    if (photo.isNull("r_file_info_yobi")) {
                        rlmPhoto.setR_infoYobi("");
                    } else {
                        rlmPhoto.setR_infoYobi(photo.getString("r_file_info_yobi"));
                    }
                    if (photo.isNull("r_file")) {
                        rlmPhoto.setR_fileName("");
                    } else {
                        rlmPhoto.setR_fileName(photo.getString("r_file"));
                    }
                    if (photo.isNull("contractor")) {
                        rlmPhoto.setContractor("");
                    } else {
                        rlmPhoto.setContractor(photo.getString("contractor"));
                    }
                    // created_at and updated_at are also copied to the new comment. When they are
                    // null only the photo gets "", and the comment's timestamps are left unset.
                    if (photo.isNull("created_at")) {
                        rlmPhoto.setCreatedAt("");
                    } else {
                        rlmPhoto.setCreatedAt(photo.getString("created_at"));
                        rlmTaskComment.setCreated_at(photo.getString("created_at"));
                    }
                    if (photo.isNull("updated_at")) {
                        rlmPhoto.setUpdatedAt("");
                    } else {
                        rlmPhoto.setUpdatedAt(photo.getString("updated_at"));
                        rlmTaskComment.setUpdated_at(photo.getString("updated_at"));
                    }
                    if (photo.isNull("deleted_at")) {
                        rlmPhoto.setDeletedAt("");
                    } else {
                        rlmPhoto.setDeletedAt(photo.getString("deleted_at"));
                    }
                    if (photo.isNull("builder")) {
                        rlmPhoto.setBuilder("");
                    } else {
                        rlmPhoto.setBuilder(photo.getString("builder"));
                    }

                    // These three fields have no source in the response and are always stored as
                    // empty strings.
                    rlmPhoto.setSerialNo("");
                    rlmPhoto.setReqFlg("");
                    rlmPhoto.setFreqFlg("");

                    // Local files are renamed to the server photo id before the Realm transaction.
                    // The bb file is renamed only when bb_flag is 1. The ref rename takes
                    // rlmPhoto, which by now holds the r_file name from the response.
                    if (bb_flag == 1) {
                        fileUtils.renamePhotoFileOrg(String.valueOf(photo.getInt("id")));
                        fileUtils.renamePhotoFileBb(String.valueOf(photo.getInt("id")));
                        fileUtils.renamePhotoFileRef(rlmPhoto);
                    } else {
                        fileUtils.renamePhotoFileOrg(String.valueOf(photo.getInt("id")));
                        fileUtils.renamePhotoFileRef(rlmPhoto);
                    }

                    // Both branches also rename the temporary photo file and the task-comment
                    // temporary file to the same server id.
                    fileUtils.renamePhotoFileTmp(String.valueOf(photo.getInt("id")));
                    fileUtils.renameTaskCommentPhotoFileTmp(String.valueOf(photo.getInt("id")));

                    //--------------DBUpdate-----------------
                    final RLMPhoto finalRlmPhoto = rlmPhoto;
                    // The lambda needs effectively final references, so the two objects built
                    // above are captured through these copies.
                    final RLMTaskComment finalRlmTaskComment = rlmTaskComment;
                    // The four deletions and two inserts run in one transaction. If the block
                    // throws, Realm cancels the transaction, so the old rows are never removed
                    // without the new ones being saved.
                    realmConfigurationUtils.getInstance().executeTransaction(realm -> {
                        // RLMUnsentの削除
                        if (rlmUnsent != null) {
                            rlmUnsent.deleteFromRealm();
                        }
                        // RLMUnsentTaskCommentの削除
                        if (rlmUnsentTaskComment != null) {
                            rlmUnsentTaskComment.deleteFromRealm();
                        }
                        // 失敗状態のRLMTaskCommentの削除
                        if (oldRlmTaskComment != null) {
                            oldRlmTaskComment.deleteFromRealm();
                        }
                        // 失敗状態の写真の削除
                        if (oldRlmPhoto != null) {
                            oldRlmPhoto.deleteFromRealm();
                        }
                        // 取得したデータの保存
                        realm.copyToRealmOrUpdate(finalRlmPhoto);
                        // copyToRealmOrUpdate inserts the objects or overwrites existing rows that
                        // share their primary key.
                        realm.copyToRealmOrUpdate(finalRlmTaskComment);
                    });
                    realmConfigurationUtils.closeRealm();
                    // Returns the unmanaged object built above, not the managed copy made in the
                    // transaction, so the caller can still read it after closeRealm().
                    return rlmPhoto;
                }

            } catch (IOException e) {
                // Network or body-read failures and JSON parsing failures both fall through to
                // close the realm and return null.
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            realmConfigurationUtils.closeRealm();
            return null;
        } else {
            // Reached when the queued photo row's fixed value is not 2.
            realmConfigurationUtils.closeRealm();
            return null;
        }
    }

    // タスクが存在しない場合は未送信コメントを削除し、unsentデータを取得済み（Fixed=2)から未取得（Fixed=0)へ切り替えて保存しておく。
    private void handleError(final String data) {
        // Comparing from the constant side lets a null data skip both named codes without throwing
        // and reach ErrorHandlingUtils.
        if ("do_not_exist_task".equals(data)) {
            // Opens its own RealmConfigurationUtils for the same project and user, and closes it
            // right after the transaction.
            final RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(context, project_id, user_id);
            realmConfigurationUtils.getInstance().executeTransaction(realm -> {

                // RLMUnsentTaskCommentの削除
                if (rlmUnsentTaskComment != null) {
                    rlmUnsentTaskComment.deleteFromRealm();
                }

                // 失敗状態のRLMTaskCommentの削除
                if (oldRlmTaskComment != null) {
                    oldRlmTaskComment.deleteFromRealm();
                }

                // The queued photo row is kept rather than deleted. Once fixed is 0, run() skips
                // it at the fixed check.
                if (rlmUnsent != null) {
                    rlmUnsent.setFixed(0);
                    realm.copyToRealmOrUpdate(rlmUnsent);
                }
            });
            realmConfigurationUtils.closeRealm();

        } else if ("limit_photo".equals(data)) {

            // Without an UnsentTableAPI there is no shown-flag to consult, so limit_photo is
            // dropped silently.
            if (unsentTableAPI == null) {
                return;
            }

            // The flag lives on the UnsentTableAPI instance, so every run() sharing that instance
            // posts the dialog at most once.
            if (!unsentTableAPI.isLimitPhotoFlg()) {

                // ユーザは１回しか通らないようにする
                Handler mainHandler = new Handler(Looper.getMainLooper());
                // The dialog is posted to the main looper because run() may be executing on
                // another thread. The flags below are set immediately, before the dialog actually
                // appears.
                mainHandler.post(() -> {
                    final String title = context.getString(R.string.alert_error_limit_photo_title);
                    final String message = context.getString(R.string.alert_error_limit_photo_message);
                    final String btnText = context.getString(R.string.com_dialog_ok);

                    // The dialog is built from the constructor's context, so that context must be
                    // able to host an AppCompat dialog; getApplicationContext() is used only for
                    // the flag below.
                    new AlertDialog.Builder(context)
                            .setTitle(title)
                            .setMessage(message)
                            .setPositiveButton(btnText, null)
                            .show();
                });

                // ダイアログ表示を制限
                PhotoructionApplication app = (PhotoructionApplication) context.getApplicationContext();
                // Records in the application object that the limit-photo dialog has been opened,
                // in addition to the flag on unsentTableAPI.
                app.setLimitPhotoDialogOpenFlg(true);
                // unsentTableApiにも表示済みのFlagセット
                unsentTableAPI.setLimitPhotoFlg(true);
            }
        } else {
            // Every other code, including null, goes to ErrorHandlingUtils together with the
            // project and user ids.
            ErrorHandlingUtils.handleError(context, data, project_id, user_id);
        }
    }
}
