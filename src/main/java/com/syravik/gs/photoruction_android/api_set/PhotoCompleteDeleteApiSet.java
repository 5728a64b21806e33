/*
 * Sends one request asking the server to permanently remove a batch of queued photo deletions,
 * then brings local data in line with the reply. run() collects the distinct p_id values from the
 * unsent rows given at construction and posts them as one comma-separated form field. It then
 * branches on the JSON "result" value. On success, success() removes each photo's local image
 * files and then the unsent rows; an error code either rolls back local delete flags, only drops
 * the rows, or goes to the shared error handler. run() blocks on the network, so it has to be
 * called off the main thread.
 */
package com.syravik.gs.photoruction_android.api_set;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.ErrorHandlingUtils;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.realm_model_class.dao.RLMProjectUserDao;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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

public class PhotoCompleteDeleteApiSet {

    private final Context context;
    private final String email;
    private final String pass;
    private final String project_id;
    private final String user_id;
    /**
     * Unsent rows to remove. run() reads them for the p_id list, success() reads them for file
     * names, and they are deleted from Realm on success or on either of the two named error codes.
     */
    private final RealmResults<RLMUnsent> listEliminate;
    /**
     * Anchor for the Snackbar shown when the server answers delete_restricted.
     */
    private final View view;

    public PhotoCompleteDeleteApiSet(Context context, String email, String pass, String project_id, String user_id, RealmResults<RLMUnsent> listEliminate, View view) {
        this.context = context;
        this.email = email;
        this.pass = pass;
        this.project_id = project_id;
        this.user_id = user_id;
        this.listEliminate = listEliminate;
        this.view = view;
    }


    public void run(){
            List<String> pidList = new ArrayList<>();
            // distinct keeps one row per p_id, so several unsent rows for the same photo send its
            // key only once; e.g. rows with p_id 5, 5, 9 give "5,9".
            RealmResults<RLMUnsent> p_id_list = listEliminate.where().distinct("p_id").findAll();
            for (RLMUnsent p_id : p_id_list) {
                pidList.add(p_id.getP_id());
            }
            String pids = TextUtils.join(",", pidList);
            AccountManager accountManager = new AccountManager(context);
            OkHttpClient client = new OkHttpClient();
            Request request = createRequestBody(accountManager, pids);

            Call requestCall = client.newCall(request);
            try {
                // Synchronous call through the Firebase Performance wrapper, so this thread waits
                // for the reply. An IOException goes to the catch below and leaves all local rows
                // and files untouched.
                Response response = FirebasePerfOkHttpClient.execute(requestCall);
                ResponseBody information = response.body();
                // A missing body becomes "", which the JSONObject constructor rejects with a
                // JSONException, so that case is only logged too. A "result" other than success or
                // error does nothing.
                String respString = information != null ? information.string() : "";
                JSONObject responseJSON = new JSONObject(respString);
                if(responseJSON.getString("result").equals("success")){
                    success(accountManager);
                } else if (responseJSON.getString("result").equals("error")) {
                    handleError(responseJSON.getString("data"));
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();

            }

    }


    private Request createRequestBody(AccountManager accountManager,String pIds)
    {
        MediaType MIGTYPE_TXT = MediaType.parse("text/plain; charset=utf-8");
        // The current time in milliseconds serves as the multipart boundary string.
        String boundary = String.valueOf(System.currentTimeMillis());
        Headers headers = null;
        RequestBody body = null;
        // Headers.of and RequestBody.create are static, so calling them through the null locals
        // above is resolved by type and never dereferences those variables. Every part is plain
        // UTF-8 text, and p_id carries the comma-joined list built in run().
        MultipartBody Multibody = new MultipartBody.Builder(boundary).setType(MultipartBody.FORM)
                .addPart(headers.of("Content-Disposition", "form-data; name=\"user_email\""), body.create(MIGTYPE_TXT, email))
                .addPart(headers.of("Content-Disposition", "form-data; name=\"user_pass\""), body.create(MIGTYPE_TXT, pass))
                .addPart(headers.of("Content-Disposition", "form-data; name=\"uuid\""), body.create(MIGTYPE_TXT, accountManager.getUUID()))
                .addPart(headers.of("Content-Disposition", "form-data; name=\"project_id\""), body.create(MIGTYPE_TXT, project_id))
                .addPart(headers.of("Content-Disposition", "form-data; name=\"p_id\""), body.create(MIGTYPE_TXT, pIds))
                .addPart(headers.of("Content-Disposition", "form-data; name=\"os\""), body.create(MIGTYPE_TXT, accountManager.getVersionCode()))
                .addPart(headers.of("Content-Disposition", "form-data; name=\"appVersion\""), body.create(MIGTYPE_TXT, "4.28.1"))
                .build();
        AppConfig appConfig = new AppConfig(context);
        // The project id goes into the URL path as well as into a form field.
        return new Request.Builder()
                .url(appConfig.getApiHost() + "api/ios/eliminate_photo/" + project_id)
                .post(Multibody)
                .build();
    }

    private void success(AccountManager accountManager){
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(context, project_id, user_id);
        String p_id;
        String orgFilePath;
        File orgFile;
        String bbFilePath;
        File bbFile;
        String thumbPath;
        File thumbFile;
        String refPath;
        File refFile;
        for (RLMUnsent unsent : listEliminate) {
            p_id = unsent.getP_id();
            // Rows with a null or empty p_id have no files to match and are skipped here, but they
            // are still deleted with the rest below.
            if (p_id != null && !p_id.isEmpty()) {

                // Files sit directly in the app's internal files directory, keyed by project user
                // name and p_id. For p_id 12 the names end in -12_org.jpg, -12_bb.jpg and
                // -12_thum.jpg, plus a ref- file ending in -12-<r_fileName>.
                orgFilePath = "photo-" + accountManager.getProjectUserName() + "-" + p_id + "_org.jpg";
                orgFile = new File(context.getFilesDir().getPath(), orgFilePath);
                // The boolean from File.delete is ignored, so a file that cannot be removed stays
                // behind while its row is still deleted.
                if (orgFile.exists()) {
                    orgFile.delete();
                }
                bbFilePath = "photo-" + accountManager.getProjectUserName() + "-" + p_id + "_bb.jpg";
                bbFile = new File(context.getFilesDir().getPath(), bbFilePath);
                if (bbFile.exists()) {
                    bbFile.delete();
                }
                thumbPath = "photo-" + accountManager.getProjectUserName() + "-" + p_id + "_thum.jpg";
                thumbFile = new File(context.getFilesDir().getPath(), thumbPath);
                if (thumbFile.exists()) {
                    thumbFile.delete();
                }
                refPath = "ref-" + accountManager.getProjectUserName() + "-" + p_id + "-" + unsent.getR_fileName();
                refFile = new File(context.getFilesDir().getPath(), refPath);
                if (refFile.exists()) {
                    refFile.delete();
                }
            }
        }
        // Rows are deleted only after the files because the loop above reads each row's p_id and
        // r_fileName, and a deleted managed object can no longer be read.
        realmConfigurationUtils.getInstance().executeTransaction((realm -> {
            listEliminate.deleteAllFromRealm();
        }));
        realmConfigurationUtils.closeRealm();
    }

    private void handleError(String data){
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(context, project_id, user_id);
        // data comes from getString in run(), so it is never null here.
        switch (data) {
            case "delete_restricted":
                // Clears deleteFlg on every photo in the realm that has it set, not only the
                // photos behind listEliminate, so all pending delete marks are rolled back.
                realmConfigurationUtils.getInstance().executeTransaction((realm -> {
                    RealmResults<RLMPhoto> photos = realm.where(RLMPhoto.class).equalTo("deleteFlg",true).findAll();
                    for(RLMPhoto photo: photos){
                        photo.setDeleteFlg(false);
                    }
                }));
                realmConfigurationUtils.getInstance().executeTransaction((realm -> {
                    listEliminate.deleteAllFromRealm();
                }));
                // Records on the project user that deletion is restricted, then tells the user
                // through a short Snackbar.
                RLMProjectUserDao dao = new RLMProjectUserDao(context);
                dao.setDeleteRestricted();
                Snackbar.make(view, context.getString(R.string.delete_restricted), Snackbar.LENGTH_SHORT).show();
                break;
            case "do_not_exist_photo":
                // Only the queued rows are dropped here; local image files are left in place.
                realmConfigurationUtils.getInstance().executeTransaction((realm -> {
                    listEliminate.deleteAllFromRealm();
                }));
                break;
            default:
                // Any other code, including an unexpected one, goes to the shared handler along
                // with this project and user.
                ErrorHandlingUtils.handleError(context, data, project_id, user_id);
                break;
        }
        // Closed after whichever branch ran.
        realmConfigurationUtils.closeRealm();
    }
}
