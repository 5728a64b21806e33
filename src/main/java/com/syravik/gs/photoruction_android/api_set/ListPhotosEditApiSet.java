/*
 * Sends a batch of queued photo edits to the server and brings the local Realm database in line
 * with the server's reply. run gathers the photo ids of every queued record and takes all other
 * values, plus an optional reference image, from the first record alone. getParams flattens these
 * into a string map, and requestUpdatePhotos posts it as a multipart form. The response's "result"
 * field then chooses the next step: error_handling either clears the queue or passes the message
 * on, while success_handling rebuilds photos and attribute records and stores them in one
 * transaction that also deletes the queue. jsonPictures must be filled in run before getParams
 * serializes it.
 */
package com.syravik.gs.photoruction_android.api_set;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.ErrorHandlingUtils;
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMClass;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFloor;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiClass;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiName;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiSub;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiType;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMLargeClass;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlace;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMXStreet;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMYStreet;
import com.syravik.gs.photoruction_android.core.realm.attr.ValueInterface;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.utils.ByteUtils;
import com.syravik.gs.photoruction_android.utils.FileUtils;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Runnable that sends one edit request for a whole queue of records. run makes a blocking
 * network call through OkHttp's execute path, so the thread that runs it waits for the server's
 * reply before any Realm write happens.
 */
public final class ListPhotosEditApiSet implements Runnable {
    private String user_id;
    private String project_id;
    private String email;
    private String pass;
    private Context context;

    /**
     * Holds the "org", "bb" and "ref" image entries. run fills it, and getParams reads it once, as
     * a string, for the "pictures" field.
     */
    private JSONObject jsonPictures;

    AccountManager manager;

    /**
     * These are the queued records being sent. They are read in run, queried by p_id in
     * success_handling, and deleted from Realm by whichever handler finishes the request.
     */
    private RealmResults<RLMUnsent> updateUnsents;

    public ListPhotosEditApiSet(Context context,
                                String email, String pass,
                                String user_id, String project_id,
                                RealmResults<RLMUnsent> updateUnsents, AccountManager manager) {
        this.context = context;
        this.email = email;
        this.pass = pass;
        this.user_id = user_id;
        this.updateUnsents = updateUnsents;
        this.manager = manager;
        this.project_id = project_id;
        // Starts empty. run adds the picture keys before getParams turns it into a string.
        this.jsonPictures = new JSONObject();
    }

    @Override
    public void run() {
        // An empty queue ends the run right here, with no request and no Realm access.
        if (updateUnsents.size() <= 0) {
            return;
        }
        List<String> ids = new ArrayList<>();
        for (RLMUnsent unsent : updateUnsents) {
            String str_id = unsent.getP_id();
            // Empty ids are left out of the joined list. For example, queued ids "12", "" and "15"
            // give str_ids "12,15".
            if (!str_id.isEmpty()) {
                ids.add(str_id);
            }
        }
        String str_ids = TextUtils.join(",", ids);
        // Only the first queued record supplies titles, classifications, coordinates and the
        // reference image. The other records add just their ids, so the server gets one set of
        // values for every listed photo.
        RLMUnsent unsent = updateUnsents.first();
        if (unsent == null) {
            return;
        }
        try {
            // "org" and "bb" are always sent as empty strings. "ref" also starts empty and is
            // replaced only when the first record names a reference file.
            jsonPictures.put("org", "");
            jsonPictures.put("bb", "");
            jsonPictures.put("ref", "");
            FileUtils fu = new FileUtils(context, project_id, unsent);
            ByteUtils bu = new ByteUtils();
            // The reference file's bytes are read from the path FileUtils gives for this record.
            // They are encoded with Base64.DEFAULT, which adds line breaks to the output, and the
            // result becomes the "ref" entry.
            if (unsent.getR_fileName() != null && !unsent.getR_fileName().isEmpty()) {
                byte[] bbFileByte = bu.readBytesFromFile(
                        fu.specifyOldPhotoFileLocationRef().getAbsolutePath());
                jsonPictures.put("ref", Base64.encodeToString(bbFileByte, Base64.DEFAULT));
            }
        } catch (JSONException e) {
            // A failed put is only printed. The request still goes out with whatever jsonPictures
            // holds at that moment.
            e.printStackTrace();
        }
        // The joined id list, not a single id, becomes "p_id". This is what lets one request cover
        // every queued photo.
        Map<String, String> params = getParams(str_ids, unsent);
        requestUpdatePhotos(params, project_id);
    }

    /**
     * Builds the form fields as a key-to-string map. str_id is the comma-joined id list; every
     * other value comes from the given record or is a constant. It must be called after
     * jsonPictures is filled, because that object is serialized here.
     */
    private Map<String, String> getParams(String str_id, RLMUnsent unsent) {
        Map<String, String> params = new HashMap<>();
        params.put("user_email", email);
        params.put("user_pass", pass);
        params.put("uuid", manager.getUUID());
        params.put("p_id", str_id);
        params.put("shooting_date", unsent.getShootingDateTime());
        params.put("shooting_date_s", unsent.getShootingDate());
        params.put("title", unsent.getTitle());
        params.put("lc_id", unsent.getLc_id());
        params.put("lc_value", unsent.getLc_value());
        params.put("c_id", unsent.getC_id());
        params.put("c_value", unsent.getC_value());
        params.put("kt_id", unsent.getKt_id());
        params.put("kt_value", unsent.getKt_value());
        params.put("kc_id", unsent.getKc_id());
        params.put("kc_value", unsent.getKc_value());
        params.put("ks_id", unsent.getKs_id());
        params.put("ks_value", unsent.getKs_value());
        params.put("pp_id", unsent.getPp_id());
        params.put("pp_value", unsent.getPp_value());
        params.put("kouji_class_yobi", unsent.getKoujiClassYobi());
        params.put("kouji_value", unsent.getKoujiValue());
        params.put("description", unsent.getConDescription());
        params.put("kn_id", unsent.getKn_id());
        params.put("kn_value", unsent.getKn_value());
        params.put("photographer", unsent.getPhotographer());
        // pe_id, pe_value and r_file are always sent empty, whatever the record holds.
        params.put("pe_id", "");
        params.put("pe_value", "");
        params.put("contractor", unsent.getContractor());
        params.put("plan_id", unsent.getPlan_id());
        params.put("x_id", unsent.getX_id());
        params.put("x_value", unsent.getX_value());
        params.put("y_id", unsent.getY_id());
        params.put("y_value", unsent.getY_value());
        params.put("p_x_point", unsent.getP_xPoint());
        params.put("p_y_point", unsent.getP_yPoint());
        params.put("r_title", unsent.getR_title());
        params.put("r_file", "");
        params.put("r_info_yobi", unsent.getR_infoyobi());
        params.put("floor_id", unsent.getFloor_id());
        params.put("floor_value", unsent.getFloor_value());
        // The picture object is sent as one JSON text field. With a reference image it looks like
        // {"org":"","bb":"","ref":"<base64>"}.
        params.put("pictures", jsonPictures.toString());
        params.put("deleteFlg", unsent.getDeleteFlg());
        // The "os" field carries AccountManager's version code, and "appVersion" is a fixed
        // string.
        params.put("os", AccountManager.getVersionCode());
        params.put("appVersion", "4.28.1");
        params.put("builder", unsent.getBuilder());
        return params;
    }

    /**
     * Posts the map as a multipart form and sends the parsed reply to one of the two handlers. The
     * project_id parameter hides the field of the same name, and run passes that same field in.
     */
    private void requestUpdatePhotos(Map<String, String> params, String project_id) {
        OkHttpClient client = new OkHttpClient();
        MediaType mediaType = MediaType.parse("text/plain; charset=utf-8");
        // The current time in milliseconds serves as the multipart boundary string.
        String boundary = String.valueOf(System.currentTimeMillis());
        MultipartBody.Builder multipartBody = new MultipartBody.Builder(boundary)
                .setType(MultipartBody.FORM);
        for (String key : params.keySet()) {
            // Each map entry becomes its own text part, named in its Content-Disposition header. A
            // HashMap is used, so the order of the parts is not fixed.
            multipartBody.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + key + "\""),
                    RequestBody.create(mediaType, params.get(key)));
        }
        RequestBody requestBody = multipartBody.build();
        AppConfig appConfig = new AppConfig(context);
        // The target is the configured API host followed by "api/ios/edit_photo/" and the project
        // id.
        Request okRequest = new Request.Builder().url(appConfig.getApiHost() + "api/ios/edit_photo/" + project_id)
                .post(requestBody)
                .build();
        Call call = client.newCall(okRequest);
        try {
            // The Firebase Performance wrapper runs the call synchronously, so this thread blocks
            // until the response arrives or an exception is thrown.
            Response response = FirebasePerfOkHttpClient.execute(call);
            ResponseBody responseBody = response.body();
            String responseBodyString;
            if (responseBody != null) {
                responseBodyString = responseBody.string();
            } else {
                // A missing body is treated as an empty string. new JSONObject("") then throws,
                // and the outer catch handles it, so nothing in Realm changes.
                responseBodyString = "";
            }
            JSONObject json = new JSONObject(responseBodyString);
            //エラーのハンドリング
            if (json.getString("result").equals("error")) {
                String errorMsg = null;
                try {
                    // getString throws when "data" is missing instead of returning null. In that
                    // case the inner catch runs, errorMsg stays null, and error_handling is still
                    // called.
                    if (json.getString("data") != null) {
                        errorMsg = json.getString("data");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                error_handling(errorMsg);
            }
            //成功した場合
            if (json.getString("result").equals("success")) {
                // On success, "data" must be a JSON array of photo objects. Any other shape throws
                // and is caught below, leaving the queue untouched.
                JSONArray newPhotos = json.getJSONArray("data");
                success_handling(newPhotos);
            }

        } catch (Exception e) {
            // Every network, parsing and handler failure ends here. Nothing is deleted, so the
            // queued records stay in Realm.
            e.printStackTrace();
        }
    }

    //エラーのハンドリング
    private void error_handling(String errorMsg) {
        //do_not_exist_fileの場合はunsentを空にする
        if (errorMsg.equals("do_not_exist_file")) {
            // The "do_not_exist_file" reply deletes every queued record in one transaction on a
            // freshly opened Realm, which is then closed. The edits are dropped, not retried.
            RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(context, project_id, user_id);
            realmConfigurationUtils.getInstance().executeTransaction(realm -> updateUnsents.deleteAllFromRealm());
            realmConfigurationUtils.closeRealm();
        } else {
            // Any other message goes to the shared error handler, along with the project and user
            // ids from this object.
            ErrorHandlingUtils.handleError(context, errorMsg, project_id, user_id);
        }
    }

    //成功した場合
    private void success_handling(JSONArray newPhotos) {
        // Turns each returned photo object into an RLMPhoto plus attribute records, then writes
        // them all and clears the queue in one transaction. The Realm instance opened here is used
        // for lookups during the loop and closed at the end on both paths.
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(context, project_id, user_id);

        // Records are collected across all photos first. If parsing throws partway through, the
        // transaction never runs, so no photo is half written and the queue is not deleted.
        final ArrayList<RLMPhoto> rlmPhotos = new ArrayList<>();
        final ArrayList<RLMKoujiType> rlmKoujiTypes = new ArrayList<>();
        final ArrayList<RLMKoujiClass> rlmKoujiClasses = new ArrayList<>();
        final ArrayList<RLMKoujiSub> rlmKoujiSubs = new ArrayList<>();
        final ArrayList<RLMFloor> rlmFloors = new ArrayList<>();
        final ArrayList<RLMXStreet> rlmxStreets = new ArrayList<>();
        final ArrayList<RLMYStreet> rlmyStreets = new ArrayList<>();
        final ArrayList<RLMKoujiName> rlmKoujiNames = new ArrayList<>();
        final ArrayList<RLMPlace> rlmPlaces = new ArrayList<>();
        final ArrayList<RLMLargeClass> rlmLargeClasses = new ArrayList<>();
        final ArrayList<RLMClass> rlmClasses = new ArrayList<>();


        try {
            for (int i = 0; i < newPhotos.length(); i++) {
                RLMPhoto rlmPhoto = new RLMPhoto();
                JSONObject jsonObject = newPhotos.getJSONObject(i);
                // optInt returns -1 when "id" is missing, null or not numeric, and such entries
                // are skipped. For example, {"id":"42"} gives "42", while {"id":"abc"} gives "-1"
                // and is skipped.
                String p_id = String.valueOf(jsonObject.optInt("id", -1));
                if(p_id.equals("-1")){
                    continue;
                }
                // The stored photo and the queued record with the same id are looked up here. Both
                // are used only when the returned "r_file" is checked against the local file name.
                RLMPhoto findRLMPhoto = realmConfigurationUtils.getInstance().where(RLMPhoto.class)
                        .equalTo("id", p_id)
                        .findFirst();
                RLMUnsent findRLMUnsent = updateUnsents.where()
                        .equalTo("p_id", p_id)
                        .findFirst();

                //start sync rlmPhoto&&realm
                if(jsonObject.isNull("id"))
                {
                    rlmPhoto.setId("");
                    rlmPhoto.setP_id(0);
                }else {
                    // The id is kept twice: as a string for "id" and as an int for p_id.
                    rlmPhoto.setId(String.valueOf(jsonObject.getInt("id")));
                    rlmPhoto.setP_id(jsonObject.getInt("id"));
                }
                // タイトル
                if(jsonObject.isNull("title")){
                    // Every plain text field below follows the same rule: a JSON null or missing
                    // key is stored as "", and any other value through getString.
                    rlmPhoto.setTitle("");
                }else {
                    rlmPhoto.setTitle(jsonObject.getString("title"));
                }
                // 場所
                if(jsonObject.isNull("pp_id")){
                    rlmPhoto.setPp_id("");
                }else {
                    rlmPhoto.setPp_id(jsonObject.getString("pp_id"));
                    // Each classification id that is present also yields an attribute record. It
                    // carries that id, a lastUsing value kept from any stored record with the same
                    // id, and the matching "_value" text, or "" when that is null. The pattern
                    // repeats for every attribute type below.
                    RLMPlace dataRLMPlace = new RLMPlace();
                    setDataValue(dataRLMPlace, realmConfigurationUtils.getRLMPlace("id", jsonObject.getString("pp_id")), jsonObject.getString("pp_id"));
                    if (jsonObject.isNull("pp_value")) {
                        dataRLMPlace.setValue("");
                    } else {
                        dataRLMPlace.setValue(jsonObject.getString("pp_value"));
                    }
                    // A place with no "pp_id" adds nothing here, so the list may stay empty. The
                    // transaction writes a list only when it is not empty.
                    rlmPlaces.add(dataRLMPlace);
                }
                // 撮影分類
                if(jsonObject.isNull("c_id")){
                    rlmPhoto.setC_id("");
                }else {
                    rlmPhoto.setC_id(jsonObject.getString("c_id"));
                    RLMClass dataRLMClass = new RLMClass();
                    setDataValue(dataRLMClass, realmConfigurationUtils.getRLMClass("id", jsonObject.getString("c_id")), jsonObject.getString("c_id"));
                    if (jsonObject.isNull("c_value")) {
                        dataRLMClass.setValue("");
                    } else {
                        dataRLMClass.setValue(jsonObject.getString("c_value"));
                    }
                    rlmClasses.add(dataRLMClass);
                }
                // 中分類
                if(jsonObject.isNull("kt_id")){
                    rlmPhoto.setKt_id("");
                }else {
                    rlmPhoto.setKt_id(jsonObject.getString("kt_id"));
                    RLMKoujiType dataRLMKoujiType = new RLMKoujiType();
                    setDataValue(dataRLMKoujiType, realmConfigurationUtils.getRLMKoujiType("id", jsonObject.getString("kt_id")), jsonObject.getString("kt_id"));
                    if (jsonObject.isNull("kt_value")) {
                        dataRLMKoujiType.setValue("");
                    } else {
                        dataRLMKoujiType.setValue(jsonObject.getString("kt_value"));
                    }
                    rlmKoujiTypes.add(dataRLMKoujiType);
                }
                // 小分類
                if(jsonObject.isNull("kc_id")){
                    rlmPhoto.setKc_id("");
                }else {
                    rlmPhoto.setKc_id(jsonObject.getString("kc_id"));
                    RLMKoujiClass dataRLMKoujiClass = new RLMKoujiClass();
                    setDataValue(dataRLMKoujiClass, realmConfigurationUtils.getRLMKoujiClass("id", jsonObject.getString("kc_id")), jsonObject.getString("kc_id"));
                    // The kouji class's kt_id is set to "". On upsert, copyToRealmOrUpdate writes
                    // every field, so any kt_id already stored for this id is replaced with an
                    // empty string.
                    dataRLMKoujiClass.setKt_id("");
                    if (jsonObject.isNull("kc_value")) {
                        dataRLMKoujiClass.setValue("");
                    } else {
                        dataRLMKoujiClass.setValue(jsonObject.getString("kc_value"));
                    }
                    rlmKoujiClasses.add(dataRLMKoujiClass);
                }
                // 細分類
                if(jsonObject.isNull("ks_id"))
                {
                    rlmPhoto.setKs_id("");
                }else {
                    rlmPhoto.setKs_id(jsonObject.getString("ks_id"));
                    RLMKoujiSub dataRLMKoujiSub = new RLMKoujiSub();
                    setDataValue(dataRLMKoujiSub, realmConfigurationUtils.getRLMKoujiSub("id", jsonObject.getString("ks_id")), jsonObject.getString("ks_id"));
                    // Likewise, kc_id is stored as "" whenever a kouji sub is written from this
                    // reply.
                    dataRLMKoujiSub.setKc_id("");
                    if(jsonObject.isNull("ks_value")){
                        dataRLMKoujiSub.setValue("");
                    }else {
                        dataRLMKoujiSub.setValue(jsonObject.getString("ks_value"));
                    }
                    rlmKoujiSubs.add(dataRLMKoujiSub);
                }
                //撮影日時
                if(jsonObject.isNull("shooting_date")){
                    rlmPhoto.setShootingDateTime("");
                }else {
                    rlmPhoto.setShootingDateTime(jsonObject.getString("shooting_date"));
                }
                //撮影日
                if(jsonObject.isNull("shooting_date_s")){
                    rlmPhoto.setShootingDate("");
                }else {
                    rlmPhoto.setShootingDate(jsonObject.getString("shooting_date_s"));
                }
                // 撮影者
                if(jsonObject.isNull("photographer")){
                    rlmPhoto.setPhotographer("");
                }else {
                    rlmPhoto.setPhotographer(jsonObject.getString("photographer"));
                }
                // 工事名
                if(jsonObject.isNull("kn_id")){
                    rlmPhoto.setKn_id("");
                }else {
                    rlmPhoto.setKn_id(jsonObject.getString("kn_id"));
                    RLMKoujiName dataRLMKoujiName = new RLMKoujiName();
                    setDataValue(dataRLMKoujiName, realmConfigurationUtils.getRLMKoujiName("id", jsonObject.getString("kn_id")), jsonObject.getString("kn_id"));
                    if (jsonObject.isNull("kn_value")) {
                        dataRLMKoujiName.setValue("");
                    } else {
                        dataRLMKoujiName.setValue(jsonObject.getString("kn_value"));
                    }
                    rlmKoujiNames.add(dataRLMKoujiName);
                }
                // 大分類
                if(jsonObject.isNull("lc_id")){
                    rlmPhoto.setLc_id("");
                }else {
                    rlmPhoto.setLc_id(jsonObject.getString("lc_id"));
                    RLMLargeClass dataRLMLargeClass = new RLMLargeClass();
                    setDataValue(dataRLMLargeClass, realmConfigurationUtils.getRLMLargeClass("id", jsonObject.getString("lc_id")), jsonObject.getString("lc_id"));
                    if (jsonObject.isNull("lc_value")) {
                        dataRLMLargeClass.setValue("");
                    } else {
                        dataRLMLargeClass.setValue(jsonObject.getString("lc_value"));
                    }
                    rlmLargeClasses.add(dataRLMLargeClass);
                }
                // 工事分類予備
                if(jsonObject.isNull("kouji_class_yobi"))
                {
                    rlmPhoto.setKoujiClassYobi("");
                }else {
                    rlmPhoto.setKoujiClassYobi(jsonObject.getString("kouji_class_yobi"));
                }
                // 工種
                if(jsonObject.isNull("kouji_value"))
                {
                    rlmPhoto.setKoujiValue("");
                }else {
                    rlmPhoto.setKoujiValue(jsonObject.getString("kouji_value"));
                }
                // 説明
                if(jsonObject.isNull("description"))
                {
                    rlmPhoto.setConDescription("");
                }else {
                    rlmPhoto.setConDescription(jsonObject.getString("description"));
                }
                // 図面
                if(jsonObject.isNull("plan_id"))
                {
                    rlmPhoto.setPlan_id("");
                }else {
                    rlmPhoto.setPlan_id(jsonObject.getString("plan_id"));
                }
                // フロア
                if(jsonObject.isNull("floor_id"))
                {
                    rlmPhoto.setFloor_id("");
                }else {
                    rlmPhoto.setFloor_id(jsonObject.getString("floor_id"));
                    RLMFloor dataRLMFloor = new RLMFloor();
                    setDataValue(dataRLMFloor, realmConfigurationUtils.getRLMFloor("id", jsonObject.getString("floor_id")), jsonObject.getString("floor_id"));
                    if (jsonObject.isNull("floor_value")) {
                        dataRLMFloor.setValue("");
                    } else {
                        dataRLMFloor.setValue(jsonObject.getString("floor_value"));
                    }
                    rlmFloors.add(dataRLMFloor);
                }
                // X方向
                if(jsonObject.isNull("x_id"))
                {
                    rlmPhoto.setX_id("");
                }else {
                    rlmPhoto.setX_id(jsonObject.getString("x_id"));
                    RLMXStreet dataRLMXStreet = new RLMXStreet();
                    setDataValue(dataRLMXStreet, realmConfigurationUtils.getRLMXStreet("id", jsonObject.getString("x_id")), jsonObject.getString("x_id"));
                    if (jsonObject.isNull("x_value")) {
                        dataRLMXStreet.setValue("");
                    } else {
                        dataRLMXStreet.setValue(jsonObject.getString("x_value"));
                    }
                    rlmxStreets.add(dataRLMXStreet);
                }
                // Y方向
                if(jsonObject.isNull("y_id"))
                {
                    rlmPhoto.setY_id("");
                }else {
                    rlmPhoto.setY_id(jsonObject.getString("y_id"));
                    RLMYStreet dataRLMYStreet = new RLMYStreet();
                    setDataValue(dataRLMYStreet, realmConfigurationUtils.getRLMYStreet("id", jsonObject.getString("y_id")), jsonObject.getString("y_id"));
                    if (jsonObject.isNull("y_value")) {
                        dataRLMYStreet.setValue("");
                    } else {
                        dataRLMYStreet.setValue(jsonObject.getString("y_value"));
                    }
                    rlmyStreets.add(dataRLMYStreet);
                }
                // X座標
                if (jsonObject.isNull("p_x_point")) {
                    rlmPhoto.setP_xPoint("");
                } else {
                    rlmPhoto.setP_xPoint(jsonObject.getString("p_x_point"));
                }
                // Y座標
                if (jsonObject.isNull("p_y_point")) {
                    rlmPhoto.setP_yPoint("");
                } else {
                    rlmPhoto.setP_yPoint(jsonObject.getString("p_y_point"));
                }
                // ファイル情報予備
                if (jsonObject.isNull("r_file_info_yobi")) {
                    rlmPhoto.setR_infoYobi("");
                } else {
                    rlmPhoto.setR_infoYobi(jsonObject.getString("r_file_info_yobi"));
                }
                //file
                if (jsonObject.isNull("r_file")) {
                    rlmPhoto.setR_fileName("");
                } else {
                    // The returned file name is stored on the photo even when the local file is
                    // not renamed.
                    rlmPhoto.setR_fileName(jsonObject.getString("r_file"));
                    // rename the local reference file to the ref-<project>-<user>-<id>-<file> form when the file name is unchanged
                    if(findRLMPhoto.getR_fileName().equals(jsonObject.getString("r_file"))) {
                        // The rename works inside the app's files directory. The old name comes
                        // from the queued record and the new name from the ids in AccountManager
                        // plus the returned id and file.
                        File filesDir = new File(context.getFilesDir().getPath());
                        File oldRefFile = new File(filesDir, findRLMUnsent.getR_fileName());
                        File newRefFile = new File(filesDir,
                                "ref-" + manager.getUserProjectId() + "-" + manager.getUserId() + "-" + jsonObject.getString("id") + "-" + jsonObject.getString("r_file"));
                        // Both paths are checked against the files directory before the rename. A
                        // name that resolves outside it, such as one holding "../", skips the
                        // rename. An IOException from the check aborts the whole loop.
                        if (isInsideDir(filesDir, oldRefFile) && isInsideDir(filesDir, newRefFile)) {
                            // The boolean result of renameTo is ignored. If the rename fails, the
                            // file keeps its old name and the photo is still saved.
                            oldRefFile.renameTo(newRefFile);
                        }
                    }
                }
                // 施工業者
                if (jsonObject.isNull("contractor")) {
                    rlmPhoto.setContractor("");
                } else {
                    rlmPhoto.setContractor(jsonObject.getString("contractor"));
                }
                //created_at
                if (jsonObject.isNull("created_at")) {
                    rlmPhoto.setCreatedAt("");
                } else {
                    rlmPhoto.setCreatedAt(jsonObject.getString("created_at"));
                }
                //updated_at
                if (jsonObject.isNull("updated_at")) {
                    rlmPhoto.setUpdatedAt("");
                } else {
                    rlmPhoto.setUpdatedAt(jsonObject.getString("updated_at"));
                }
                //deleted_at
                if (jsonObject.isNull("deleted_at")) {
                    rlmPhoto.setDeletedAt("");
                } else {
                    rlmPhoto.setDeletedAt(jsonObject.getString("deleted_at"));
                }
                //builder
                if (jsonObject.isNull("builder")) {
                    rlmPhoto.setBuilder("");
                } else {
                    rlmPhoto.setBuilder(jsonObject.getString("builder"));
                }

                //serial_no
                rlmPhoto.setSerialNo("");
                //req_flg
                rlmPhoto.setReqFlg("");
                //freq_flg
                rlmPhoto.setFreqFlg("");
                //end sync
                rlmPhotos.add(rlmPhoto);
            }

            //Realmに追加
            realmConfigurationUtils.getInstance().executeTransaction(realm -> {
                // Photos are always upserted, attribute lists only when they are not empty, and
                // the queue is deleted last in the same transaction. The queue disappears only if
                // every write succeeds.
                realm.copyToRealmOrUpdate(rlmPhotos);
                if(rlmKoujiTypes.size() != 0) { realm.copyToRealmOrUpdate(rlmKoujiTypes); }
                if(rlmKoujiClasses.size() != 0) { realm.copyToRealmOrUpdate(rlmKoujiClasses); }
                if(rlmKoujiSubs.size() != 0) { realm.copyToRealmOrUpdate(rlmKoujiSubs); }
                if(rlmFloors.size() != 0) { realm.copyToRealmOrUpdate(rlmFloors); }
                if(rlmxStreets.size() != 0) { realm.copyToRealmOrUpdate(rlmxStreets); }
                if(rlmyStreets.size() != 0) { realm.copyToRealmOrUpdate(rlmyStreets); }
                if(rlmKoujiNames.size() != 0) { realm.copyToRealmOrUpdate(rlmKoujiNames); }
                if(rlmPlaces.size() != 0) { realm.copyToRealmOrUpdate(rlmPlaces); }
                if(rlmLargeClasses.size() != 0) { realm.copyToRealmOrUpdate(rlmLargeClasses); }
                if(rlmClasses.size() != 0) { realm.copyToRealmOrUpdate(rlmClasses); }
                updateUnsents.deleteAllFromRealm();
            });

        } catch (Exception e) {
            // Failures in parsing, file handling or the transaction are only logged. The queued
            // records stay and can be sent again.
            Log.d("Error update photos", e.getLocalizedMessage());
        }
        // Closing happens on both the success and the failure path, after the transaction or the
        // catch.
        realmConfigurationUtils.closeRealm();
    }


    /**
     * Compares canonical paths against the directory's canonical path plus a trailing separator.
     * For example, with dir ".../files", ".../files/a.jpg" passes, while ".../files/../a.jpg"
     * resolves to ".../a.jpg" and fails. The separator also stops a sibling such as ".../files2"
     * from matching.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Gives a new attribute record its id and lastUsing. If oldData, the record stored under that
     * id, exists, its lastUsing is carried over unchanged; otherwise the current epoch
     * milliseconds are used as a string. A first-seen id therefore gets the time of this sync.
     */
    private void setDataValue(ValueInterface data, ValueInterface oldData, String oldId) {
        String lastUsing = String.valueOf(Calendar.getInstance().getTimeInMillis());
        if (oldData != null) {
            lastUsing = oldData.getLastUsing();
        }
        data.setLastUsing(lastUsing);
        data.setId(oldId);
    }

}
