/*
 * Uploads a locally stored field report PDF with its form data and, on success, records it as a
 * regular stored report. run reads the PDF bytes from the app's files directory and posts them
 * with the account fields, template id, name and form JSON. It then waits for the reply. When the
 * server returns an id, the file is renamed to the path Util.getFrFileName builds from that id. An
 * RLMFieldReport holding the server's fields is then saved and the matching RLMUnsentFieldReport
 * row removed, and unsentTableAPI learns the old and new ids. Failures are only logged, so run
 * itself gives the caller no result.
 */
package com.syravik.gs.photoruction_android.api_set;

import android.content.Context;
import android.util.Log;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.UnsentTableAPI;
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

public class ReportCreateApiSet {

	private Context context;
	private String id;
	private String templateId;
	private String name;
	private String filepath;
	private String json;
	/**
	 * unsend_id keeps the constructor id: it keys the unsent row and is the old id passed to
	 * unsentTableAPI.
	 */
	private String unsend_id;
	/**
	 * pdf_status is only ever set to NEW in this class, so the id form part is always sent empty.
	 */
	private Const.PDF_STATUS pdf_status;
	private UnsentTableAPI unsentTableAPI;

	public ReportCreateApiSet(Context context, String id, String templateId, String name, String filepath, String json, UnsentTableAPI unsentTableAPI) {
		this.context = context;
		this.id = id;
		this.unsend_id = id;
		this.templateId = templateId;
		this.name = name;
		this.filepath = filepath;
		this.json = json;
		this.pdf_status = Const.PDF_STATUS.NEW;
		this.unsentTableAPI = unsentTableAPI;
	}

	public void run(){
		String templateId = this.templateId;
		// A missing file has length 0 and gives an empty array rather than an exception, so the
		// request is still sent.
		byte pdf[] = readFile(this.filepath);
		OkHttpClient client = new OkHttpClient();
		MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/plain; charset=utf-8");
		String postBodyBoundary = String.valueOf(System.currentTimeMillis());
		AccountManager manager = new AccountManager(context);
		// Parts go out in a fixed order, and the pdf part carries the raw bytes under the same
		// text/plain type as the text fields.
		MultipartBody requestBody = new MultipartBody.Builder(postBodyBoundary)
				.setType(MultipartBody.FORM)
				.addPart(Headers.of("Content-Disposition",
						"form-data; name=\"user_email\""), RequestBody.create(MEDIA_TYPE_MARKDOWN, manager.getUserEmail()))
				.addPart(Headers.of("Content-Disposition",
						"form-data; name=\"user_pass\""), RequestBody.create(MEDIA_TYPE_MARKDOWN, manager.getUserPassword()))
				.addPart(Headers.of("Content-Disposition",
						"form-data; name=\"uuid\""), RequestBody.create(MEDIA_TYPE_MARKDOWN, manager.getUUID()))
				.addPart(Headers.of("Content-Disposition",
						"form-data; name=\"os\""), RequestBody.create(MEDIA_TYPE_MARKDOWN, AccountManager.getVersionCode()))
				.addPart(Headers.of("Content-Disposition",
						"form-data; name=\"appVersion\""), RequestBody.create(MEDIA_TYPE_MARKDOWN, "4.28.1"))
				.addPart(Headers.of("Content-Disposition",
						"form-data; name=\"id\""), RequestBody.create(MEDIA_TYPE_MARKDOWN, pdf_status == Const.PDF_STATUS.NEW ? "" : this.id))
				.addPart(Headers.of("Content-Disposition",
						"form-data; name=\"template_id\""), RequestBody.create(MEDIA_TYPE_MARKDOWN, templateId))
				.addPart(Headers.of("Content-Disposition",
						"form-data; name=\"name\""), RequestBody.create(MEDIA_TYPE_MARKDOWN, this.name))
				.addPart(Headers.of("Content-Disposition",
						"form-data; name=\"pdf\""), RequestBody.create(MEDIA_TYPE_MARKDOWN, pdf))
				.addPart(Headers.of("Content-Disposition",
						"form-data; name=\"form_data_list\""), RequestBody.create(MEDIA_TYPE_MARKDOWN, this.json))
				.build();
		// The project id sits in the middle of the path, e.g. project 7 gives
		// <host>api/ios/7/field_reports/_save_pdf.
		String url = new AppConfig(context).getApiHost() + "api/ios/" + manager.getUserProjectId() + "/field_reports/_save_pdf";
		Request request = new Request.Builder()
				.url(url)
				.post(requestBody)
				.build();
		Call call = client.newCall(request);
		try {
			Response response = FirebasePerfOkHttpClient.execute(call);
			ResponseBody responseBody = response.body();
			// A reply with no body is dropped without logging; only a "success" result goes on to
			// rename and store.
			if (responseBody != null){
				String result = responseBody.string();
				JSONObject jsonObject = new JSONObject(result);
				if (jsonObject.getString("result").equals("success")) {

					JSONObject data = jsonObject.getJSONObject("data");
					// This local id is the server's new id and shadows the field; the constructor
					// id survives as unsend_id.
					String id = data.getString("id");
					String newFilePath = Util.getFrFileName(manager, id);
					// The report row is written only when the old file existed; otherwise nothing
					// is saved and the unsent row stays, though unsentTableAPI is still notified
					// below.
					if (renameFile(filepath, newFilePath)) {
						RLMFieldReport rlmFieldReport = new RLMFieldReport();
						rlmFieldReport.setId(id);
						rlmFieldReport.setUser_id(data.getString("user_id"));
						rlmFieldReport.setProject_id(data.getString("project_id"));
						rlmFieldReport.setTemplate_id(data.getString("template_id"));
						rlmFieldReport.setName(data.getString("name"));
						rlmFieldReport.setS3_file_path(data.getString("s3_file_path"));
						rlmFieldReport.setOutput_at(data.getString("output_at"));
						rlmFieldReport.setCreated_at(data.getString("created_at"));
						rlmFieldReport.setUpdated_at(data.getString("updated_at"));
						rlmFieldReport.setUser_name(data.getString("user_name"));
						rlmFieldReport.setDownload(true);
						rlmFieldReport.setNeedUpdate(false);
						rlmFieldReport.setFilepath(newFilePath);
						rlmFieldReport.setUnsent(false);
						RealmConfigurationUtils realmUtil = new RealmConfigurationUtils(context);
						// The finally closes the Realm helper even when the transaction throws.
						try {
						// executeTransaction rolls back on an exception, so if no unsent row has
						// unsend_id, get(0) throws, the new report is not saved either, and the
						// outer catch logs it before unsentTableAPI is called.
						realmUtil.getInstance().executeTransaction(realm -> {
							realm.copyToRealmOrUpdate(rlmFieldReport);
							if (pdf_status == Const.PDF_STATUS.NEW && !unsend_id.equals("")) {
								realm.where(RLMUnsentFieldReport.class).equalTo("id", unsend_id).findAll().get(0).deleteFromRealm();
							}
						});
						} finally {
							realmUtil.closeRealm();
						}
					}
					// Runs after any success reply, whether or not the file was found, mapping
					// unsend_id to the server's id.
					if (unsentTableAPI != null)
						unsentTableAPI.setIdNewReport(unsend_id, id);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("tUpdatePdfRunnable", String.valueOf(e.getMessage()));
		}
	}

	/**
	 * Both paths are relative to the app's files directory; true reflects only that the source
	 * file existed before renameTo was called.
	 */
	private boolean renameFile(String oldFilePath, String newFilePath) {
		File oldfile = new File(context.getFilesDir().getPath(), oldFilePath);
		File newfile = new File(context.getFilesDir().getPath(), newFilePath);

		if (oldfile.exists()) {
			oldfile.renameTo(newfile);
			return true;
		}
		return false;
	}
	/**
	 * Reads the file into an array sized from its length in one read call; on IOException the
	 * array is returned as far as it was filled.
	 */
	private byte[] readFile(String filePath) {
		File soundFile = new File(context.getFilesDir().getPath(), filePath);
		byte result[] = new byte[(int) soundFile.length()];

		FileInputStream in = null;
		try {
			in = new FileInputStream(soundFile);
			in.read(result);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The stream is closed whenever it was opened, and a failed close is only printed.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}
}
