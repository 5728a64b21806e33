/*
 * Sends a soft-delete request for one or more photos and applies the server's answer to the local
 * Realm. The constructor takes the photo keys (p_id) and the matching unsent-row ids as
 * comma-separated strings paired by position. run() posts the keys. On success it replaces each
 * photo it finds with a copy from deletePhoto() that carries deletion timestamps, and removes the
 * photo's unsent row in the same transaction. On error, handleError() restores the photos and
 * drops the rows, only drops the rows, or defers to the shared handler. run() waits on the
 * network, so it has to run off the main thread.
 */
package com.syravik.gs.photoruction_android.api_set;

import android.content.Context;
import android.view.View;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.ErrorHandlingUtils;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.UnsentTableAPI;
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.realm_model_class.dao.RLMProjectUserDao;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoDeleteApiSet {
    private Context context;
    private String email;
    private String pass;
    private String project_id;
    private String user_id;
    /**
     * Comma-separated photo keys. In handleError an entry containing "N" is looked up by id, and
     * any other entry is parsed as an integer p_id.
     */
    private String p_id;
    /**
     * Comma-separated unsent-row ids, matched by index to the entries of p_id on success.
     */
    private String id;
    private UnsentTableAPI unsentTableAPI;
    private View view;
    public PhotoDeleteApiSet(Context context, String email, String pass, String project_id, String user_id, String p_id, String id, UnsentTableAPI unsentTableAPI, View view){
        this.context = context;
        this.email = email;
        this.pass = pass;
        this.project_id = project_id;
        this.user_id = user_id;
        this.p_id = p_id;
        this.id = id;
        this.unsentTableAPI = unsentTableAPI;
        this.view = view;
    }

    public void run(){
        OkHttpClient client = new OkHttpClient();
        MediaType MIGTYPE_TXT = MediaType.parse("text/plain; charset=utf-8");

        // The current time in milliseconds is the multipart boundary.
        String boundary = String.valueOf(System.currentTimeMillis());
        Headers headers = null;
        RequestBody body = null;

        AccountManager accountManager = new AccountManager(context);

        // Headers.of and RequestBody.create are static, so the null headers and body locals are
        // never dereferenced. p_id is sent exactly as given, still comma-separated.
        MultipartBody Multibody = new MultipartBody.Builder(boundary).setType(MultipartBody.FORM)
                .addPart(headers.of("Content-Disposition", "form-data; name=\"user_email\""), body.create(MIGTYPE_TXT, email))
                .addPart(headers.of("Content-Disposition", "form-data; name=\"user_pass\""), body.create(MIGTYPE_TXT, pass))
                .addPart(headers.of("Content-Disposition", "form-data; name=\"uuid\""), body.create(MIGTYPE_TXT, accountManager.getUUID()))
                .addPart(headers.of("Content-Disposition", "form-data; name=\"project_id\""), body.create(MIGTYPE_TXT, project_id))
                .addPart(headers.of("Content-Disposition", "form-data; name=\"p_id\""), body.create(MIGTYPE_TXT, p_id))
                .addPart(headers.of("Content-Disposition", "form-data; name=\"os\""), body.create(MIGTYPE_TXT, accountManager.getVersionCode()))
                .addPart(headers.of("Content-Disposition", "form-data; name=\"appVersion\""), body.create(MIGTYPE_TXT, "4.28.1"))
                .build();
        AppConfig appConfig = new AppConfig(context);
        Request request = new Request.Builder()
                .url(appConfig.getApiHost() + "api/ios/delete_photo/" + project_id)
                .post(Multibody)
                .build();
        Call requestCall =client.newCall(request);
        try {
            // Blocks until the server replies. An IOException or an unparsable reply is only
            // logged and leaves local data unchanged.
            Response response = FirebasePerfOkHttpClient.execute(requestCall);
            ResponseBody information = response.body();
            String respString = information != null ? information.string() : "";
            JSONObject responseJSON = new JSONObject(respString);
            if(responseJSON.getString("result").equals("error")){

                // A reply without "data" leaves dataStr null, and handleError then sends that null
                // to its default branch.
                String dataStr = null;
                try{
                    dataStr = responseJSON.getString("data");
                }catch (org.json.JSONException e){
                    e.printStackTrace();
                }
                PhotoDeleteApiSet.this.handleError(dataStr);

            }

            // Checked separately from the error branch above, but the two values exclude each
            // other, so at most one branch runs. Any other result does nothing.
            if(responseJSON.getString("result").equals("success")){
                RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(context, project_id, user_id);
                try {
                    // ids and pIds are paired by index, so ids needs at least as many entries as
                    // pIds; e.g. id "7,8" with p_id "30,31" pairs row 7 with photo 30 and row 8
                    // with photo 31.
                    String[] ids = id.split(",");
                    String[] pIds = p_id.split(",");
                    if (pIds.length > 0) {
                        for (int i = 0; i < pIds.length; i++) {
                            // The photo is looked up by its "id" field using the p_id entry.
                            RLMUnsent rlmUnsent = realmConfigurationUtils.getRLMUnsent("id", ids[i]);
                            RLMPhoto rlmPhoto = realmConfigurationUtils.getRLMPhoto("id", pIds[i]);
                            if (rlmPhoto != null) {
                                // deletePhoto returns an unmanaged copy built outside the
                                // transaction. copyToRealmOrUpdate writes it back under the same
                                // id while the unsent row is removed, so both changes commit or
                                // neither does.
                                RLMPhoto result = PhotoDeleteApiSet.this.deletePhoto(rlmPhoto);
                                realmConfigurationUtils.getInstance().executeTransaction((realm -> {
                                    if (rlmUnsent != null) {
                                        rlmUnsent.deleteFromRealm();
                                    }
                                    realm.copyToRealmOrUpdate(result);
                                }));
                            } else if (rlmUnsent != null) {
                                // When the photo is already gone locally, only the queued row is
                                // removed.
                                realmConfigurationUtils.getInstance().executeTransaction((realm -> {
                                    rlmUnsent.deleteFromRealm();
                                }));
                            }
                        }
                    }
                } finally {
                    // Runs in finally so the realm is closed even when a lookup or transaction
                    // throws.
                    realmConfigurationUtils.closeRealm();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleError(String data){
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(context, project_id, user_id);
        // A null code is switched on as "", which matches no case, so default runs with the
        // original null.
        switch (data != null ? data : "") {
            case "delete_restricted":
                // Everything in this case runs in one transaction, so restoring the photos and
                // dropping the rows commit together.
                realmConfigurationUtils.getInstance().executeTransaction((realm -> {

                    RLMPhoto rlmPhoto = null;
                    String[] pIds = p_id.split(",");
                    // The loop variable id shadows the field only inside this loop, and the split
                    // below uses the field again. Entries without "N" go through Integer.valueOf,
                    // so they must be numeric or a NumberFormatException is thrown out of the
                    // transaction.
                    for (String id : pIds) {
                        if (id.contains("N")) {
                            rlmPhoto = realmConfigurationUtils.getRLMPhoto("id", id);
                        } else {
                            rlmPhoto = realmConfigurationUtils.getRLMPhoto("p_id", Integer.valueOf(id));
                        }
                        if (rlmPhoto != null) {
                            // Clearing deletedAt reverses the value deletePhoto() sets on the
                            // success path.
                            rlmPhoto.setDeletedAt("");
                        }
                    }
                    RLMUnsent rlmUnsent;
                    String[] ids = id.split(",");
                    for (String id : ids) {
                        rlmUnsent = realmConfigurationUtils.getRLMUnsent("id", id);
                        if (rlmUnsent != null) {
                            rlmUnsent.deleteFromRealm();
                        }
                    }
                }));
                // Records the restriction on the project user and tells the user with a short
                // Snackbar on the given view.
                RLMProjectUserDao dao = new RLMProjectUserDao(context);
                dao.setDeleteRestricted();
                Snackbar.make(view, context.getString(R.string.delete_restricted), Snackbar.LENGTH_SHORT).show();
                break;
            case "do_not_exist_photo":
                realmConfigurationUtils.getInstance().executeTransaction((realm -> {
                    // Only the queued rows named in id are removed, and the photos are left as
                    // they are.
                    for (String unsentId : id.split(",")) {
                        RLMUnsent rlmUnsent = realmConfigurationUtils.getRLMUnsent("id", unsentId);
                        if (rlmUnsent != null) {
                            rlmUnsent.deleteFromRealm();
                        }
                    }
                }));
                break;
            default:
                // Any other code, null included, goes to the shared handler.
                ErrorHandlingUtils.handleError(context, data, project_id, user_id);
                break;
        }
        realmConfigurationUtils.closeRealm();
    }

    private RLMPhoto deletePhoto(RLMPhoto photo){
        // The timestamp is formatted as 17 digits and regrouped: the first 14 become yyyy-MM-dd
        // HH:mm:ss and the three millisecond digits are dropped.
        String dateTime = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String changedDate = dateTime.substring(0, 4) + "-" + dateTime.substring(4, 6) + "-" + dateTime.substring(6, 8) + " " +
                dateTime.substring(8, 10) + ":" + dateTime.substring(10, 12) + ":" + dateTime.substring(12, 14);
        // A fresh unmanaged object is filled field by field instead of editing the managed photo,
        // so nothing changes until the caller's transaction writes it. Fields not copied here keep
        // RLMPhoto's defaults in the copy that is written back.
        RLMPhoto rlmPhoto = new RLMPhoto();
        rlmPhoto.setId(photo.getId());
        rlmPhoto.setUser_id(photo.getUser_id());
        rlmPhoto.setCompany_id(photo.getCompany_id());
        rlmPhoto.setHasBbPhoto(photo.getHasBbPhoto());
        rlmPhoto.setP_id(photo.getP_id());
        rlmPhoto.setTitle(photo.getTitle());
        rlmPhoto.setPp_id(photo.getPp_id());
        rlmPhoto.setC_id(photo.getC_id());
        rlmPhoto.setKt_id(photo.getKt_id());
        rlmPhoto.setKc_id(photo.getKc_id());
        rlmPhoto.setKs_id(photo.getKs_id());
        rlmPhoto.setShootingDate(photo.getShootingDate());
        rlmPhoto.setShootingDateTime(photo.getShootingDateTime());
        rlmPhoto.setPhotographer(photo.getPhotographer());
        rlmPhoto.setKn_id(photo.getKn_id());
        rlmPhoto.setLc_id(photo.getLc_id());
        rlmPhoto.setKoujiClassYobi(photo.getKoujiClassYobi());
        rlmPhoto.setKoujiValue(photo.getKoujiValue());
        rlmPhoto.setConDescription(photo.getConDescription());
        rlmPhoto.setPlan_id(photo.getPlan_id());
        rlmPhoto.setFloor_id(photo.getFloor_id());
        rlmPhoto.setX_id(photo.getX_id());
        rlmPhoto.setY_id(photo.getY_id());
        rlmPhoto.setP_xPoint(photo.getP_xPoint());
        rlmPhoto.setP_yPoint(photo.getP_yPoint());
        rlmPhoto.setR_title(photo.getR_title());
        rlmPhoto.setR_infoYobi(photo.getR_infoYobi());
        rlmPhoto.setR_fileName(photo.getR_fileName());
        rlmPhoto.setContractor(photo.getContractor());
        rlmPhoto.setCreatedAt(photo.getCreatedAt());
        rlmPhoto.setBuilder(photo.getBuilder());
        // updatedAt and deletedAt get the same current time.
        rlmPhoto.setUpdatedAt(changedDate);
        rlmPhoto.setDeletedAt(changedDate);
        rlmPhoto.setSerialNo(photo.getSerialNo());
        rlmPhoto.setReqFlg(photo.getReqFlg());
        rlmPhoto.setFreqFlg(photo.getFreqFlg());
        return rlmPhoto;
    }
}
