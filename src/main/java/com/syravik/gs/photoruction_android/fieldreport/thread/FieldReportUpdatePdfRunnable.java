/*
 * Uploads a locally edited field report PDF with its form data to the server's save endpoint. It
 * then renames the local file to the id the server returns and stores the returned record in
 * Realm. It extends Thread, and setProcessEndInterface must be called before start, because the
 * success and failure paths call endInterface directly. For a NEW report, the matching
 * RLMUnsentFieldReport is deleted in the same Realm transaction that writes the RLMFieldReport.
 * Callbacks run on the thread that runs it.
 */
package com.syravik.gs.photoruction_android.fieldreport.thread;

import android.content.Context;
import android.util.Log;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReport;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentFieldReport;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.repository.Const;
import com.syravik.gs.photoruction_android.data.repository.fieldreport.Util;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.FileInputStream;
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

import org.json.JSONObject;

public class FieldReportUpdatePdfRunnable extends Thread{

    private String id;
    private String templateId;
    private String name;
    private String filepath;
    private String json;
    /**
     * Set only when pdfStatus is NEW and null otherwise. run reads it only after checking that
     * pdfStatus is NEW.
     */
    private String unsentId;

    /**
     * For a new report the id sent to the server is empty and the given id
     * refers to the unsent record; otherwise the given id is sent as is.
     */
    public FieldReportUpdatePdfRunnable(Context context, String id, String templateId, String name, String filepath, String json, Const.PDF_STATUS pdfStatus) {
        this.context = context;
        this.templateId = templateId;
        this.name = name;
        this.filepath = filepath;
        this.json = json;
        this.pdfStatus = pdfStatus;

        if(this.pdfStatus == Const.PDF_STATUS.NEW) {
            this.id = "";
            this.unsentId = id;
        } else {
            this.id = id;
        }
    }

    /**
     * Completion callback. From run, Success receives the server-assigned id and always an empty
     * filepath.
     */
    public interface FrProcessEnd {
        void Success(String id, String filepath);
        void Fail();
    }

    private Context context;
    private Const.PDF_STATUS pdfStatus;
    /**
     * Must be set before the thread starts, or the first Success or Fail call throws a
     * NullPointerException.
     */
    private FrProcessEnd endInterface;

    public void setProcessEndInterface(FrProcessEnd interfaceEnd) {
        this.endInterface = interfaceEnd;
    }

    @Override
    public void run()
    {
        // Request Parameter Check
        String params_id = id;
        String params_template_id = templateId;
        String params_name = name;
        byte[] params_pdf = null;
        String params_form_data = json;

        // PDF File Path 생성
        String path = filepath;
        // Reads the whole file, relative to getFilesDir, before any network work. If the file
        // can't be read, the run fails at once and no request is sent.
        byte[] pdfbytes = readFile(path);
        if(pdfbytes == null) {
            endInterface.Fail();
            return;
        }else {
            params_pdf = pdfbytes;
        }

        // api
        OkHttpClient client = new OkHttpClient();
        MediaType mediaType = MediaType.parse("text/plain; charset=utf-8");
        String boundary = String.valueOf(System.currentTimeMillis());

        AccountManager am = new AccountManager(context);
        // Besides the credential parts the download runnables send, the form carries id,
        // template_id, name, the raw PDF bytes and the form_data_list JSON. The PDF bytes also go
        // under the text/plain media type.
        MultipartBody.Builder builder = new MultipartBody.Builder(boundary)
                .setType(MultipartBody.FORM)
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_email\""), RequestBody.create(mediaType, am.getUserEmail()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_pass\""), RequestBody.create(mediaType, am.getUserPassword()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"uuid\""), RequestBody.create(mediaType, am.getUUID()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"os\""), RequestBody.create(mediaType, AccountManager.getVersionCode()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"appVersion\""), RequestBody.create(mediaType, "4.28.1"))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"id\""), RequestBody.create(mediaType, params_id))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"template_id\""), RequestBody.create(mediaType, params_template_id))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"name\""), RequestBody.create(mediaType, params_name))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"pdf\""), RequestBody.create(mediaType, params_pdf))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"form_data_list\""), RequestBody.create(mediaType, params_form_data));

        // The path holds no report id; the report is named only by the id form part, which is
        // empty for NEW.
        String apiPath = "api/ios/" + am.getUserProjectId() + "/field_reports/_save_pdf";
        String apiUrl = new AppConfig(context).getApiHost() + apiPath;
        RequestBody requestBody = builder.build();
        Request request = new Request.Builder().url(apiUrl).post(requestBody).build();

        Call call = client.newCall(request);

        try {
            // 1. Result 를 받는 부분 (성공 / 실페)
            Response response = FirebasePerfOkHttpClient.execute(call);
            // The HTTP status is never checked; only the JSON result field in the body decides
            // success.
            ResponseBody responseBody = response.body();

            // A null body, or a result other than "success", ends the run with Fail.
            if(responseBody != null) {
                String str = responseBody.string();

                // A body that is not JSON, or has no result key, throws into the outer catch and
                // ends in Fail.
                JSONObject jsonObject = new JSONObject(str);
                String result = jsonObject.getString("result");

                if(result.equals("success")) {
                    // 1. rename {id}.pdf
                    JSONObject object = jsonObject.getJSONObject("data");

                    // This server id replaces the local one: it names the renamed file and becomes
                    // the key of the Realm record.
                    String id = object.getString("id");

                    // Example: if the server returns id 42, the file at filepath is renamed to the
                    // name getFrFileName gives for 42. FieldReportDownloadPdfRunnable saves a
                    // downloaded report under that same name.
                    String newName = Util.getFrFileName(am, id);
                    // If there is no local file to rename, the run returns here and neither
                    // Success nor Fail is called.
                    if(!renameFile(filepath, newName)) {
                        return;
                    }

                    // The record is filled from the response data. A missing key throws
                    // JSONException after the file has been renamed, and the run ends in Fail.
                    RLMFieldReport rm = new RLMFieldReport();
                    rm.setId(id);
                    rm.setUser_id(object.getString("user_id"));
                    rm.setProject_id(object.getString("project_id"));
                    rm.setTemplate_id(object.getString("template_id"));
                    rm.setName(object.getString("name"));
                    rm.setS3_file_path(object.getString("s3_file_path"));
                    rm.setOutput_at(object.getString("output_at"));
                    rm.setCreated_at(object.getString("created_at"));
                    rm.setUpdated_at(object.getString("updated_at"));
                    rm.setUser_name(object.getString("user_name"));
                    // These flags mark the record as present on the device, up to date and sent,
                    // and point it at the renamed file.
                    rm.setDownload(true);
                    rm.setNeedUpdate(false);
                    rm.setFilepath(newName);
                    rm.setUnsent(false);
                    RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(context);

                    try {
                        // copyToRealmOrUpdate replaces any record with the same primary key, so
                        // re-saving an existing report updates it rather than adding a second one.
                        realmUtils.getInstance().executeTransaction( realm -> {
                            realm.copyToRealmOrUpdate(rm);

                            // The unsent record is deleted only for NEW with a non-empty unsentId.
                            // If no record matches, get(0) throws, Realm cancels the whole
                            // transaction so the new record is not written either, and the outer
                            // catch reports Fail.
                            if(this.pdfStatus == Const.PDF_STATUS.NEW && !this.unsentId.equals("")) {
                                RLMUnsentFieldReport tmp = realm.where(RLMUnsentFieldReport.class).equalTo("id", this.unsentId).findAll().get(0);
                                tmp.deleteFromRealm();
                            }
                        });
                    } finally {
                        // The finally block closes the Realm instance whether or not the
                        // transaction throws.
                        realmUtils.closeRealm();
                    }
                    // The sleep can throw InterruptedException, which the outer catch turns into
                    // Fail even though the data is already saved.
                    Thread.sleep(700);

                    endInterface.Success(id, "");
                } else {
                    // Any result other than "success" ends in Fail, with the file and Realm left
                    // unchanged.
                    endInterface.Fail();
                }
            } else {
                endInterface.Fail();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("tUpdatePdfRunnable", String.valueOf(e.getMessage()));
            // Network, JSON, Realm and interrupt errors all end in the single Fail callback.
            endInterface.Fail();
        }
    }

    /**
     * Returns true whenever the source file exists, without checking what renameTo returns;
     * returns false only when the source is missing.
     */
    private boolean renameFile(String originFilename, String newFilename) {
        File f1 = new File(context.getFilesDir().getPath(), originFilename);
        File f2 = new File(context.getFilesDir().getPath(), newFilename);
        if(f1.exists()) {
            f1.renameTo(f2);
            return true;
        }
        return false;
    }

    private byte[] readFile(String filepath) {
        File uploadFile = new File(context.getFilesDir().getPath(), filepath);
        // The buffer is sized from length(), so a file longer than Integer.MAX_VALUE bytes would
        // overflow the int cast.
        byte[] b = new byte[(int) uploadFile.length()];
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(uploadFile);
            fileInputStream.read(b);
            return b;
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("tUpdatePdfRunnable", e.getMessage());
            // A missing file makes the FileInputStream constructor throw FileNotFoundException, so
            // null is returned and run calls Fail.
            return null;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
