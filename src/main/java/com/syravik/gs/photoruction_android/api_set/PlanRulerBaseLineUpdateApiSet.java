/*
 * Uploads one pending ruler baseline edit for a plan drawing and updates the local Realm store
 * from the server's reply. run finds the unsent drawing row by id with category "5" and type "1",
 * flags it as uploading, and derives the baseline string from the row's properties and geometry.
 * It then posts that string, with the fields from getParams, as a multipart form. A success reply
 * stores the returned plan and deletes the unsent row. An error reply or a failure goes through
 * syncError, which deletes the row only for the "do_not_exist_base_data" message.
 */
package com.syravik.gs.photoruction_android.api_set;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanDrawing;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import io.realm.Realm;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlanRulerBaseLineUpdateApiSet implements Runnable{

    private Context context;
    private String pass;
    /**
     * id selects the unsent drawing row, project_id ends the request URL, and user_id appears only
     * in the syncError log line.
     */
    private String project_id, user_id, id, email;

    public PlanRulerBaseLineUpdateApiSet(Context context, String email, String pass, String project_id, String user_id, String id) {
        this.context = context;
        this.email=email;
        this.pass=pass;
        this.project_id = project_id;
        this.user_id = user_id;
        this.id = id;
    }

    public void run(){
        RealmConfigurationUtils realmUtil = new RealmConfigurationUtils(context);
        //  send rlmPlanDrawingUnsent
        RLMUnsentPlanDrawing rlmPlanDrawingUnsent = realmUtil.getInstance().where(RLMUnsentPlanDrawing.class).equalTo("id", id).equalTo("category", "5").equalTo("type", "1").findFirst();
        // Only the first row matching id, category "5" and type "1" is sent; when none matches,
        // run goes straight to closing the Realm helper.
        if(rlmPlanDrawingUnsent != null) {
	        // The plan is not read further; the upload happens only when the drawing's plan_id
	        // resolves to a stored plan.
	        RLMPlan rlmPlan = realmUtil.getRLMPlan("id", rlmPlanDrawingUnsent.getPlan_id());
	        if(rlmPlan != null) {
		        // The row is flagged as uploading before the request. On the paths shown, only the
		        // IOException and JSONException handlers clear the flag again.
		        realmUtil.getInstance().executeTransaction(new Realm.Transaction() {
			        @Override
			        public void execute(Realm realm) {
				        rlmPlanDrawingUnsent.setUploading(true);
			        }
		        });
		        // Null properties or geometry become empty strings, so the check below never sees
		        // null.
		        String properties= "";
		        String geometry= "";
		        String baselineStr="";
		        if(rlmPlanDrawingUnsent.getProperties() != null){
			        properties = rlmPlanDrawingUnsent.getProperties();
		        }
		        if(rlmPlanDrawingUnsent.getGeometry() != null){
			        geometry = rlmPlanDrawingUnsent.getGeometry();
		        }
		        // baselineStr stays "" when either input is empty or the row records a delete, so
		        // a row with operation DELETE and both fields filled still posts an empty
		        // ruler_baseline.
		        if(!TextUtils.isEmpty(properties) && !TextUtils.isEmpty(geometry)){
			        if(rlmPlanDrawingUnsent.getOperation() != UnsentPlanOperation.DELETE.getValue())
				        baselineStr = RealmConfigurationUtils.generateRulerBaseString(properties, geometry);
		        }
		        OkHttpClient client = new OkHttpClient();
		        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/plain; charset=utf-8");
		        String boundary = String.valueOf(System.currentTimeMillis());
		        AccountManager am = new AccountManager(context);
		        Map<String, String> params = getParams(rlmPlanDrawingUnsent, am, baselineStr);
		        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder(boundary)
				        .setType(MultipartBody.FORM);
		        // Each parameter becomes its own text/plain part named after its key; HashMap
		        // gives the parts no fixed order.
		        for (String key : params.keySet()) {
			        bodyBuilder.addPart(Headers.of("Content-Disposition",
					        "form-data; name=\"" + key +"\""), RequestBody.create(MEDIA_TYPE_MARKDOWN, params.get(key)));
		        }
		        MultipartBody requestBody = bodyBuilder
				        .build();
		        // The project id is the last path segment, e.g. project_id "42" gives
		        // <host>api/ios/edit/plan/ruler_baseline/42.
		        String url = new AppConfig(context).getApiHost() + "api/ios/edit/plan/ruler_baseline/" + project_id;
		        Request request = new Request.Builder()
				        .url(url)
				        .post(requestBody)
				        .build();

		        Call call = client.newCall(request);
		        try {
			        // The call is synchronous, so run blocks its thread until the reply is read; a
			        // missing body becomes "", which new JSONObject rejects with a JSONException.
			        Response response = FirebasePerfOkHttpClient.execute(call);
			        String result = response.body() != null ? response.body().string() : "";
			        final JSONObject objectToParse = new JSONObject(result);
			        // A reply without a "result" key throws JSONException here and reaches the
			        // handler that clears the uploading flag.
			        if (objectToParse.getString("result").equals("error")) {
				        try {
					        // If the error reply lacks "data", the inner catch reports the
					        // exception message instead, so this case never reaches the outer
					        // handlers.
					        syncError(objectToParse.getString("data"), realmUtil);
				        } catch (JSONException e) {
					        e.printStackTrace();
					        syncError(e.getLocalizedMessage(), realmUtil);
				        }
			        }
			        // A result other than "error" or "success" changes nothing in Realm.
			        if (objectToParse.getString("result").equals("success")) {
				        realmUtil.getInstance().executeTransaction(new Realm.Transaction() {
					        @Override
					        public void execute(Realm realm) {
						        // The plan is stored only when "data" is an object whose parsed id
						        // is non-empty, but the unsent rows are deleted after any success
						        // reply.
						        if (objectToParse.has("data")) {
							        JSONObject dataObject = objectToParse.optJSONObject("data");
							        if (dataObject != null) {
								        RLMPlan plan = RealmConfigurationUtils.createPlan(dataObject);
								        if (!plan.getId().isEmpty()) {
									        realm.copyToRealmOrUpdate(plan);
								        }
							        }
						        }
						        // This delete and the one in syncError match on id alone, so they
						        // remove every unsent drawing row with that id whatever its
						        // category or type.
						        realm.where(RLMUnsentPlanDrawing.class).equalTo("id", id).findAll().deleteAllFromRealm();
					        }
				        });
			        }
		        } catch (IOException e) {
			        realmUtil.getInstance().executeTransaction(new Realm.Transaction() {
				        @Override
				        public void execute(Realm realm) {
					        rlmPlanDrawingUnsent.setUploading(false);
				        }
			        });
			        syncError(e.getLocalizedMessage(), realmUtil);
		        } catch (JSONException e) {
			        // A parse failure clears the uploading flag as a network failure does. Other
			        // exceptions are only passed to syncError, and the uploading flag stays set.
			        realmUtil.getInstance().executeTransaction(new Realm.Transaction() {
				        @Override
				        public void execute(Realm realm) {
					        rlmPlanDrawingUnsent.setUploading(false);
				        }
			        });
			        syncError(e.getLocalizedMessage(), realmUtil);
		        } catch (Exception e) {
			        syncError(e.getLocalizedMessage(), realmUtil);
		        }
	        }
        }
        realmUtil.closeRealm();
    }



	/**
	 * Builds seven form fields; plan_id comes from the unsent row and ruler_baseline may be the
	 * empty string.
	 */
	private Map<String, String> getParams(RLMUnsentPlanDrawing rlmPlanDrawingUnsent, AccountManager manager, String baselineStr){
		Map<String, String> params = new HashMap<>();
		// Put data to params
        params.put("user_email", email);
        params.put("user_pass", pass);
        params.put("uuid", manager.getUUID());
        params.put("os", AccountManager.getVersionCode());
        params.put("appVersion", "4.28.1");
        params.put("plan_id", rlmPlanDrawingUnsent.getPlan_id());
        params.put("ruler_baseline", baselineStr);
		return params;
	}

    /**
     * Only the exact message "do_not_exist_base_data" deletes the pending rows; any other message,
     * including null or exception text, is only logged.
     */
    private void syncError(String messageError, RealmConfigurationUtils realmUtil){
        if("do_not_exist_base_data".equals(messageError)){
            // delete rlmPlanDrawingUnsent after fail
            realmUtil.getInstance().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(RLMUnsentPlanDrawing.class).equalTo("id", id).findAll().deleteAllFromRealm();
                }
            });
        }
        Log.d("Sync Error", "PlanDrawingAddAPiSet Project: " + project_id + " User: " + user_id + " RLMUnsentPlanDrawing id: " + id + " with failure with message: " + messageError);
    }
}
