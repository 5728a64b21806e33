/*
 * Sends one locally queued photo edit, the RLMUnsent row whose key is id, to the server as a
 * multipart form, and on success stores the photo records the server returns in the project/user
 * Realm. run() opens that Realm, builds the "pictures" JSON (only its "ref" entry can carry Base64
 * file content), posts the form and parses the JSON reply. On success, the photos and their
 * attribute lookup records are written and the queued row is deleted, all in one transaction. An
 * "error" reply goes to error_handling instead, and the Realm is closed in a finally block on
 * every path.
 */
package com.syravik.gs.photoruction_android.api_set;

import android.content.Context;
import android.util.Base64;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.ErrorHandlingUtils;
import com.syravik.gs.photoruction_android.UnsentTableAPI;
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
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.utils.ByteUtils;
import com.syravik.gs.photoruction_android.utils.FileUtils;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotoEditApiSet implements Runnable {
    /**
     * Context used to open Realm, build AccountManager and AppConfig, and resolve the app's files
     * directory for the reference file.
     */
    private Context context;
    private String email;
    private String pass;
    /**
     * project_id and user_id pick which Realm RealmConfigurationUtils opens; project_id is also
     * the last path segment of the request URL.
     */
    private String project_id;
    private String user_id;
    /**
     * Key of the RLMUnsent row to send; error_handling uses it again to look the row up in its own
     * Realm instance.
     */
    private String id;
    private UnsentTableAPI unsentTableAPI;
    /**
     * Rebuilt at the start of each run() and sent as the "pictures" form part.
     */
    private JSONObject jsonPictures;

    /**
     * Only stores its arguments; all work happens in run(), which makes a blocking network call
     * and therefore must run off the Android main thread.
     */
    public PhotoEditApiSet(Context context, String email, String pass, String project_id, String user_id, String id, UnsentTableAPI unsentTableAPI) {
        this.context = context;
        this.email = email;
        this.pass = pass;
        this.project_id = project_id;
        this.user_id = user_id;
        this.id = id;
        this.unsentTableAPI = unsentTableAPI;
    }

    @Override
    public void run() {
        // Supplies the device UUID for the form and the user project id and user id used to name a
        // renamed reference file.
        AccountManager am = new AccountManager(context);
        RealmConfigurationUtils rlm = new RealmConfigurationUtils(context, project_id, user_id);
        // This try has only a finally, so the Realm opened above is closed even when an exception
        // escapes run().
        try {
        // The row must exist, because its getters supply nearly every form part below and the row
        // is deleted after a successful save.
        RLMUnsent unsent = rlm.getInstance().where(RLMUnsent.class).equalTo("id", id).findFirst();
        FileUtils fu = new FileUtils(context, project_id, unsent);
        ByteUtils byteUtils = new ByteUtils();
        jsonPictures = new JSONObject();
        try {
            // "org" and "bb" are always sent empty; only "ref" can carry file data. With a
            // reference file the JSON becomes {"org":"","bb":"","ref":"<Base64 text>"}.
            jsonPictures.put("org", "");
            jsonPictures.put("bb", "");
            // A null or empty reference file name both mean there is no reference file, so "ref"
            // is sent as an empty string.
            if (unsent.getR_fileName() != null && !unsent.getR_fileName().equals("")) {
                // Reads the whole file into memory. Base64.DEFAULT also inserts line breaks, which
                // stay inside the JSON string value.
                byte[] bytes = byteUtils.readBytesFromFile(fu.specifyOldPhotoFileLocationRef().getAbsolutePath());
                jsonPictures.put("ref", Base64.encodeToString(bytes, Base64.DEFAULT));
            } else {
                jsonPictures.put("ref", "");
            }
        } catch (JSONException e) {
            // A JSON failure is only logged; the request is still sent with whatever keys were put
            // before the failure.
            e.printStackTrace();
        }

        // A new client is created for each run, so no connection pool is shared between queued
        // sends.
        OkHttpClient client0 = new OkHttpClient();
        // Every form part, including the JSON in "pictures", is sent as UTF-8 plain text.
        final MediaType MEDIA_TYPE = MediaType.parse("text/plain; charset=utf-8");
        // The multipart boundary is the current time in milliseconds, so it is made only of
        // digits.
        String mBounday = String.valueOf(System.currentTimeMillis());

        // Field names must match what the edit endpoint reads. pe_id, pe_value and r_file are
        // always sent empty, so reference file content travels only inside "pictures". "os"
        // carries AccountManager.getVersionCode(), and "appVersion" is a fixed string.
        RequestBody requestBody0 = new MultipartBody.Builder(mBounday)
                .setType(MultipartBody.FORM)
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"user_email\""),
                        RequestBody.create(MEDIA_TYPE, email))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"user_pass\""),
                        RequestBody.create(MEDIA_TYPE, pass))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"uuid\""),
                        RequestBody.create(MEDIA_TYPE, am.getUUID()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"p_id\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getP_id()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"shooting_date\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getShootingDateTime()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"shooting_date_s\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getShootingDate()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"title\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getTitle()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"lc_id\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getLc_id()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"lc_value\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getLc_value()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"c_id\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getC_id()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"c_value\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getC_value()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"kt_id\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getKt_id()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"kt_value\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getKt_value()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"kc_id\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getKc_id()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"kc_value\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getKc_value()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"ks_id\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getKs_id()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"ks_value\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getKs_value()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"pp_id\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getPp_id()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"pp_value\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getPp_value()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"kouji_class_yobi\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getKoujiClassYobi()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"kouji_value\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getKoujiValue()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"description\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getConDescription()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"kn_id\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getKn_id()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"kn_value\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getKn_value()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"photographer\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getPhotographer()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"pe_id\""),
                        RequestBody.create(MEDIA_TYPE, ""))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"pe_value\""),
                        RequestBody.create(MEDIA_TYPE, ""))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"contractor\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getContractor()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"plan_id\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getPlan_id()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"x_id\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getX_id()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"x_value\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getX_value()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"y_id\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getY_id()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"y_value\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getY_value()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"p_x_point\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getP_xPoint()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"p_y_point\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getP_yPoint()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"r_title\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getR_title()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"r_file\""),
                        RequestBody.create(MEDIA_TYPE, ""))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"r_info_yobi\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getR_infoyobi()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"floor_id\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getFloor_id()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"floor_value\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getFloor_value()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"pictures\""),
                        RequestBody.create(MEDIA_TYPE, jsonPictures.toString()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"deleteFlg\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getDeleteFlg()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"os\""),
                        RequestBody.create(MEDIA_TYPE, AccountManager.getVersionCode()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"appVersion\""),
                        RequestBody.create(MEDIA_TYPE, "4.28.1"))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"builder\""),
                        RequestBody.create(MEDIA_TYPE, unsent.getBuilder()))
                .build();

        // The path is appended directly to getApiHost() with no separator, so the host value must
        // end in "/". For project_id "12" the URL ends in "api/ios/edit_photo/12".
        Call call = client0.newCall(new Request.Builder()
                .url(new AppConfig(context).getApiHost() + "api/ios/edit_photo/" + project_id)
                .post(requestBody0)
                .build());
        try {
            // Runs the call synchronously through the Firebase Performance wrapper, so this thread
            // blocks until the reply arrives or an IOException is thrown.
            ResponseBody responseBody = FirebasePerfOkHttpClient.execute(call).body();
            // When the body is null, result_str stays empty and new JSONObject("") throws a
            // JSONException, which is caught below, so nothing is saved and the queued row stays.
            String result_str = "";
            if (responseBody != null) {
                result_str = responseBody.string();
            }
            JSONObject result = new JSONObject(result_str);
            //エラーチェック
            if (result.getString("result").equals("error")) {
                // A missing "data" key is only logged and leaves data null. A null message does
                // not equal "do_not_exist_file", so it goes on to ErrorHandlingUtils.
                String data = null;
                try{
                     data = result.getString("data");
                }catch (JSONException je){
                    je.printStackTrace();
                }
                // After error handling, control falls through to the success check, which is false
                // for an "error" reply, so nothing else runs.
                error_handling(data);
            }
            // Any result other than "error" or "success" is ignored, and the queued row stays in
            // Realm.
            if (result.getString("result").equals("success")) {
                JSONArray data_json = result.getJSONArray("data");
                // There is one list per Realm type. Each reply element adds one photo, plus one
                // entry to every attribute list whose id is non-null, and all lists are written
                // together in the transaction below.
                ArrayList<RLMPhoto> rlmPhotos = new ArrayList<>();
                ArrayList<RLMKoujiType> rlmKoujiTypes = new ArrayList<>();
                ArrayList<RLMKoujiClass> rlmKoujiClasses = new ArrayList<>();
                ArrayList<RLMKoujiSub> rlmKoujiSubs = new ArrayList<>();
                ArrayList<RLMFloor> rlmFloors = new ArrayList<>();
                ArrayList<RLMXStreet> rlmxStreets = new ArrayList<>();
                ArrayList<RLMYStreet> rlmyStreets = new ArrayList<>();
                ArrayList<RLMKoujiName> rlmKoujiNames = new ArrayList<>();
                ArrayList<RLMPlace> rlmPlaces = new ArrayList<>();
                ArrayList<RLMLargeClass> rlmLargeClasses = new ArrayList<>();
                ArrayList<RLMClass> rlmClasses = new ArrayList<>();

                // Each element of "data" becomes one RLMPhoto. Every nullable field is read with
                // an isNull check and stored as "" when null, so the saved photo holds empty
                // strings rather than nulls for these fields.
                for (int i = 0; i < data_json.length(); i++) {
                    RLMPhoto lPhoto = new RLMPhoto();
                    JSONObject temp = data_json.getJSONObject(i);
                    // Looks up the photo already stored under this id before anything is written.
                    // The r_file comparison further down therefore sees the previous reference
                    // file name.
                    RLMPhoto oldPhoto = rlm.getInstance().where(RLMPhoto.class).equalTo("id", String.valueOf(temp.getInt("id"))).findFirst();

                    // A null id is stored as an empty string with P_id 0; otherwise the same
                    // number is stored both as the string key and as P_id.
                    if (temp.isNull("id")) {
                        lPhoto.setId("");
                        lPhoto.setP_id(0L);
                    } else {
                        lPhoto.setId(String.valueOf(temp.getInt("id")));
                        lPhoto.setP_id(temp.getInt("id"));
                    }
                    if (temp.isNull("title")) {
                        lPhoto.setTitle("");
                    } else {
                        lPhoto.setTitle(temp.getString("title"));
                    }
                    // Each attribute id also yields a lookup record keyed by that id. Its value
                    // falls back to "" and its lastUsing is set to the current time in
                    // milliseconds as a string, so saving it refreshes lastUsing for every entry
                    // this reply mentions.
                    if (temp.isNull("pp_id")) {
                        lPhoto.setPp_id("");
                    } else {
                        lPhoto.setPp_id(temp.getString("pp_id"));
                        // If two elements share the same place id, the list holds two records with
                        // one key, and copyToRealmOrUpdate leaves the later one in the database.
                        RLMPlace rlmPlace = new RLMPlace();
                        rlmPlace.setId(temp.getString("pp_id"));
                        rlmPlace.setLastUsing(String.valueOf(Calendar.getInstance().getTimeInMillis()));
                        if (temp.isNull("pp_value")) {
                            rlmPlace.setValue("");
                        } else {
                            rlmPlace.setValue(temp.getString("pp_value"));
                        }
                        rlmPlaces.add(rlmPlace);
                    }
                    if (temp.isNull("c_id")) {
                        lPhoto.setC_id("");
                    } else {
                        lPhoto.setC_id(temp.getString("c_id"));
                        // The class record is added in both branches; only its value differs
                        // between the null and non-null cases.
                        RLMClass rlmClass = new RLMClass();
                        rlmClass.setId(temp.getString("c_id"));
                        rlmClass.setLastUsing(String.valueOf(Calendar.getInstance().getTimeInMillis()));
                        if (temp.isNull("c_value")) {
                            rlmClass.setValue("");
                            rlmClasses.add(rlmClass);
                        } else {
                            rlmClass.setValue(temp.getString("c_value"));
                            rlmClasses.add(rlmClass);
                        }
                    }

                    // The work type id is stored on the photo and also saved as its own lookup
                    // record.
                    if (temp.isNull("kt_id")) {
                        lPhoto.setKt_id("");
                    } else {
                        lPhoto.setKt_id(temp.getString("kt_id"));
                        RLMKoujiType rlmKoujiType = new RLMKoujiType();
                        rlmKoujiType.setId(temp.getString("kt_id"));
                        rlmKoujiType.setLastUsing(String.valueOf(Calendar.getInstance().getTimeInMillis()));
                        if (temp.isNull("kt_value")) {
                            rlmKoujiType.setValue("");
                        } else {
                            rlmKoujiType.setValue(temp.getString("kt_value"));
                        }
                        rlmKoujiTypes.add(rlmKoujiType);
                    }
                    if (temp.isNull("kc_id")) {
                        lPhoto.setKc_id("");
                    } else {
                        lPhoto.setKc_id(temp.getString("kc_id"));
                        // A work class record also stores the kt_id of the same element as its
                        // parent link, or "" when that element has no kt_id.
                        RLMKoujiClass rlmKoujiClass = new RLMKoujiClass();
                        rlmKoujiClass.setId(temp.getString("kc_id"));
                        rlmKoujiClass.setLastUsing(String.valueOf(Calendar.getInstance().getTimeInMillis()));
                        if (temp.isNull("kt_id")) {
                            rlmKoujiClass.setKt_id("");
                        } else {
                            rlmKoujiClass.setKt_id(temp.getString("kt_id"));
                        }
                        if (temp.isNull("kc_value")) {
                            rlmKoujiClass.setValue("");
                        } else {
                            rlmKoujiClass.setValue(temp.getString("kc_value"));
                        }
                        rlmKoujiClasses.add(rlmKoujiClass);
                    }

                    if (temp.isNull("ks_id")) {
                        lPhoto.setKs_id("");
                    } else {
                        lPhoto.setKs_id(temp.getString("ks_id"));
                        // A work sub record stores the same element's kc_id as its parent link, so
                        // the three levels kt, kc and ks stay chained by the ids in one reply
                        // element.
                        RLMKoujiSub rlmKoujiSub = new RLMKoujiSub();
                        rlmKoujiSub.setId(temp.getString("ks_id"));
                        rlmKoujiSub.setLastUsing(String.valueOf(Calendar.getInstance().getTimeInMillis()));
                        if (temp.isNull("kc_id")) {
                            rlmKoujiSub.setKc_id("");
                        } else {
                            rlmKoujiSub.setKc_id(temp.getString("kc_id"));
                        }
                        if (temp.isNull("ks_value")) {
                            rlmKoujiSub.setValue("");
                        } else {
                            rlmKoujiSub.setValue(temp.getString("ks_value"));
                        }
                        rlmKoujiSubs.add(rlmKoujiSub);
                    }

                    // shooting_date holds the full date-time and shooting_date_s holds the date,
                    // matching the two form fields sent above.
                    if (temp.isNull("shooting_date")) {
                        lPhoto.setShootingDateTime("");
                    } else {
                        lPhoto.setShootingDateTime(temp.getString("shooting_date"));
                    }

                    if (temp.isNull("shooting_date_s")) {
                        lPhoto.setShootingDate("");
                    } else {
                        lPhoto.setShootingDate(temp.getString("shooting_date_s"));
                    }

                    if (temp.isNull("photographer")) {
                        lPhoto.setPhotographer("");
                    } else {
                        lPhoto.setPhotographer(temp.getString("photographer"));
                    }
                    // The work name id gets a lookup record in the same way as the other attribute
                    // ids.
                    if (temp.isNull("kn_id")) {
                        lPhoto.setKn_id("");
                    } else {
                        lPhoto.setKn_id(temp.getString("kn_id"));
                        RLMKoujiName rlmKoujiName = new RLMKoujiName();
                        rlmKoujiName.setId(temp.getString("kn_id"));
                        rlmKoujiName.setLastUsing(String.valueOf(Calendar.getInstance().getTimeInMillis()));
                        if (temp.isNull("kn_value")) {
                            rlmKoujiName.setValue("");
                        } else {
                            rlmKoujiName.setValue(temp.getString("kn_value"));
                        }
                        rlmKoujiNames.add(rlmKoujiName);
                    }
                    // The large class id also gets its own lookup record.
                    if (temp.isNull("lc_id")) {
                        lPhoto.setLc_id("");
                    } else {
                        lPhoto.setLc_id(temp.getString("lc_id"));
                        RLMLargeClass rlmLargeClass = new RLMLargeClass();
                        rlmLargeClass.setId(temp.getString("lc_id"));
                        rlmLargeClass.setLastUsing(String.valueOf(Calendar.getInstance().getTimeInMillis()));
                        if (temp.isNull("lc_value")) {
                            rlmLargeClass.setValue("");
                        } else {
                            rlmLargeClass.setValue(temp.getString("lc_value"));
                        }
                        rlmLargeClasses.add(rlmLargeClass);
                    }
                    // kouji_class_yobi, kouji_value and description are copied onto the photo
                    // only; no lookup records are made for them.
                    if (temp.isNull("kouji_class_yobi")) {
                        lPhoto.setKoujiClassYobi("");
                    } else {
                        lPhoto.setKoujiClassYobi(temp.getString("kouji_class_yobi"));
                    }
                    if (temp.isNull("kouji_value")) {
                        lPhoto.setKoujiValue("");
                    } else {
                        lPhoto.setKoujiValue(temp.getString("kouji_value"));
                    }

                    if (temp.isNull("description")) {
                        lPhoto.setConDescription("");
                    } else {
                        lPhoto.setConDescription(temp.getString("description"));
                    }

                    // plan_id is stored on the photo only; no lookup record is created for plans.
                    if (temp.isNull("plan_id")) {
                        lPhoto.setPlan_id("");
                    } else {
                        lPhoto.setPlan_id(temp.getString("plan_id"));
                    }
                    // The floor id gets a lookup record keyed by floor_id, with floor_value as its
                    // value.
                    if (temp.isNull("floor_id")) {
                        lPhoto.setFloor_id("");
                    } else {
                        lPhoto.setFloor_id(temp.getString("floor_id"));
                        RLMFloor rlmFloor = new RLMFloor();
                        rlmFloor.setId(temp.getString("floor_id"));
                        rlmFloor.setLastUsing(String.valueOf(Calendar.getInstance().getTimeInMillis()));
                        if (temp.isNull("floor_value")) {
                            rlmFloor.setValue("");
                        } else {
                            rlmFloor.setValue(temp.getString("floor_value"));
                        }
                        rlmFloors.add(rlmFloor);
                    }
                    // The X and Y street ids each get their own lookup record type, built in the
                    // same way.
                    if (temp.isNull("x_id")) {
                        lPhoto.setX_id("");
                    } else {
                        lPhoto.setX_id(temp.getString("x_id"));
                        RLMXStreet rlmxStreet = new RLMXStreet();
                        rlmxStreet.setId(temp.getString("x_id"));
                        rlmxStreet.setLastUsing(String.valueOf(Calendar.getInstance().getTimeInMillis()));
                        if (temp.isNull("x_value")) {
                            rlmxStreet.setValue("");
                        } else {
                            rlmxStreet.setValue(temp.getString("x_value"));
                        }
                        rlmxStreets.add(rlmxStreet);
                    }
                    if (temp.isNull("y_id")) {
                        lPhoto.setY_id("");
                    } else {
                        lPhoto.setY_id(temp.getString("y_id"));
                        RLMYStreet rlmyStreet = new RLMYStreet();
                        rlmyStreet.setId(temp.getString("y_id"));
                        rlmyStreet.setLastUsing(String.valueOf(Calendar.getInstance().getTimeInMillis()));
                        if (temp.isNull("y_value")) {
                            rlmyStreet.setValue("");
                        } else {
                            rlmyStreet.setValue(temp.getString("y_value"));
                        }
                        rlmyStreets.add(rlmyStreet);
                    }

                    // The point coordinates are kept as strings exactly as the server sends them.
                    if (temp.isNull("p_x_point")) {
                        lPhoto.setP_xPoint("");
                    } else {
                        lPhoto.setP_xPoint(temp.getString("p_x_point"));
                    }
                    if (temp.isNull("p_y_point")) {
                        lPhoto.setP_yPoint("");
                    } else {
                        lPhoto.setP_yPoint(temp.getString("p_y_point"));
                    }

                    // The reply uses the key r_file_info_yobi, while the request sent the value as
                    // r_info_yobi.
                    if (temp.isNull("r_file_info_yobi")) {
                        lPhoto.setR_infoYobi("");
                    } else {
                        lPhoto.setR_infoYobi(temp.getString("r_file_info_yobi"));
                    }

                    // The local file is renamed only when there is no stored photo yet, or when
                    // the server's r_file differs from the stored name. Example: stored "a.jpg",
                    // reply "b.jpg" renames the queued file to "ref-<project>-<user>-<id>-b.jpg"
                    // in the files directory.
                    if (temp.isNull("r_file")) {
                        lPhoto.setR_fileName("");
                    } else {
                        lPhoto.setR_fileName(temp.getString("r_file"));
                        if (oldPhoto == null || !temp.getString("r_file").equals(oldPhoto.getR_fileName())) {
                            File oldFile = new File(context.getFilesDir().getPath(), unsent.getR_fileName());
                            // The new name is built from the server's id and r_file, so it is
                            // checked below before the file is renamed.
                            File newFile = new File(context.getFilesDir().getPath(), "ref-" + am.getUserProjectId() + "-" + am.getUserId() + "-" + temp.getString("id") + "-" + temp.getString("r_file"));
                            // isInsideDirectory compares canonical paths, so an r_file containing
                            // ".." that would leave the files directory skips the rename. Its
                            // IOException is caught below and stops the save.
                            if (isInsideDirectory(context.getFilesDir(), newFile)) {
                                oldFile.renameTo(newFile);
                            }
                        }
                    }

                    // contractor and builder are stored as sent back, mirroring the form fields of
                    // the same names.
                    if (temp.isNull("contractor")) {
                        lPhoto.setContractor("");
                    } else {
                        lPhoto.setContractor(temp.getString("contractor"));
                    }

                    // The three server timestamps are copied as strings, with "" standing for
                    // null.
                    if (temp.isNull("created_at")) {
                        lPhoto.setCreatedAt("");
                    } else {
                        lPhoto.setCreatedAt(temp.getString("created_at"));
                    }
                    if (temp.isNull("updated_at")) {
                        lPhoto.setUpdatedAt("");
                    } else {
                        lPhoto.setUpdatedAt(temp.getString("updated_at"));
                    }
                    if (temp.isNull("deleted_at")) {
                        lPhoto.setDeletedAt("");
                    } else {
                        lPhoto.setDeletedAt(temp.getString("deleted_at"));
                    }
                    if (temp.isNull("builder")) {
                        lPhoto.setBuilder("");
                    } else {
                        lPhoto.setBuilder(temp.getString("builder"));
                    }
                    // These three fields are reset to "" on every save. copyToRealmOrUpdate
                    // replaces all fields of an existing row, so any local values of them are
                    // overwritten.
                    lPhoto.setSerialNo("");
                    lPhoto.setReqFlg("");
                    lPhoto.setFreqFlg("");
                    rlmPhotos.add(lPhoto);
                }
                // One transaction writes all records and deletes the queued row, so the row is
                // removed only together with the stored data. executeTransaction cancels every
                // write if any step throws.
                rlm.getInstance().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Photos are always copied, even when the list is empty; the other lists
                        // are copied only when they have entries.
                        realm.copyToRealmOrUpdate(rlmPhotos);
                        if (rlmKoujiTypes.size() != 0) {
                            realm.copyToRealmOrUpdate(rlmKoujiTypes);
                        }
                        if (rlmKoujiClasses.size() != 0) {
                            realm.copyToRealmOrUpdate(rlmKoujiClasses);
                        }
                        if (rlmKoujiSubs.size() != 0) {
                            realm.copyToRealmOrUpdate(rlmKoujiSubs);
                        }
                        if (rlmFloors.size() != 0) {
                            realm.copyToRealmOrUpdate(rlmFloors);
                        }
                        if (rlmxStreets.size() != 0) {
                            realm.copyToRealmOrUpdate(rlmxStreets);
                        }
                        if (rlmyStreets.size() != 0) {
                            realm.copyToRealmOrUpdate(rlmyStreets);
                        }
                        if (rlmKoujiNames.size() != 0) {
                            realm.copyToRealmOrUpdate(rlmKoujiNames);
                        }
                        if (rlmPlaces.size() != 0) {
                            realm.copyToRealmOrUpdate(rlmPlaces);
                        }
                        if (rlmLargeClasses.size() != 0) {
                            realm.copyToRealmOrUpdate(rlmLargeClasses);
                        }
                        if (rlmClasses.size() != 0) {
                            realm.copyToRealmOrUpdate(rlmClasses);
                        }
                        // unsent is a managed object from this same Realm instance, so it can be
                        // deleted inside this transaction on this thread.
                        unsent.deleteFromRealm();
                    }
                });
            }
        } catch (IOException e) {
            // A network failure is only logged, and the queued row stays in Realm because the
            // transaction never ran.
            e.printStackTrace();
        } catch (JSONException je) {
            // Malformed JSON, missing keys or a non-numeric id in an element also land here, with
            // no data saved.
            je.printStackTrace();
        }
        } finally {
        // Closes the instance opened at the start of run() on every path, including exceptions
        // that escape the inner catches.
        rlm.closeRealm();
        }
    }

    /**
     * Canonical paths resolve "." and ".." segments and symlinks before comparing. Requiring
     * basePath plus a separator rejects the base itself and sibling names: base "/d/files" accepts
     * "/d/files/ref-1" but rejects "/d/files2/a".
     */
    private static boolean isInsideDirectory(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        return filePath.startsWith(basePath + File.separator);
    }

    /**
     * Uses its own RealmConfigurationUtils, opened and closed here, separate from the instance
     * run() still holds open.
     */
    private void error_handling(String error_msg) {
        // The message "do_not_exist_file" drops the queued row with no photo data saved. Every
        // other message, null included, is passed to ErrorHandlingUtils along with the project and
        // user.
        if ("do_not_exist_file".equals(error_msg)) {
            RealmConfigurationUtils rlm_do_not_exist_file = new RealmConfigurationUtils(context, project_id, user_id);
            RLMUnsent unsent_do_not_exist_file = rlm_do_not_exist_file.getRLMUnsent("id", id);
            rlm_do_not_exist_file.getInstance().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    unsent_do_not_exist_file.deleteFromRealm();
                }
            });
            rlm_do_not_exist_file.closeRealm();
        } else {
            ErrorHandlingUtils.handleError(context, error_msg, project_id, user_id);
        }
    }
}
