/*
 * Uploads one batch of pending checklist edits for a task and brings local storage in line with
 * the server's reply. run turns each item of the batch into a JSON array and posts it as a
 * multipart form with the account credentials, device data, task id and ids to delete, then parses
 * the JSON reply. On success it first swaps local item ids for the ids in renew_ids, in both
 * pending items and pending comments, then upserts the returned items and deletes the batch with
 * its items. An error reply goes to handleError, while a network or JSON failure only clears the
 * batch's uploading flag.
 */
package com.syravik.gs.photoruction_android.api_set;

import android.content.Context;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.ErrorHandlingUtils;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckList;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckLists;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;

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

/**
 * Each instance serves one batch, and run does its network work synchronously on the calling
 * thread.
 */
public class TaskChecklistApiSet {
    private Context context;
    private String email;
    private String pass;
    private String user_id;
    private String project_id;
    /**
     * Pending batch to upload: its task id, items and delete ids feed the request, run deletes it
     * on success, and run clears its uploading flag on failure.
     */
    private RLMUnsentTaskCheckLists checkLists;

    public TaskChecklistApiSet(Context context, String email, String pass, String project_id, String user_id, RLMUnsentTaskCheckLists checkLists) {
        this.context = context;
        this.email = email;
        this.pass = pass;
        this.project_id = project_id;
        this.user_id = user_id;
        this.checkLists = checkLists;
    }

    /**
     * Every exit path closes the realm helper created here; handleError opens and closes a
     * separate helper of its own.
     */
    public void run(){
        AccountManager account = new AccountManager(context);
        RealmConfigurationUtils realmConfig = new RealmConfigurationUtils(context, project_id, user_id);
        // A task id containing "N" is the same form as the item ids that renew_ids replaces, so
        // nothing is sent and the batch stays stored unchanged.
        if (checkLists.getTask_id().contains("N")) {
            realmConfig.closeRealm();
            return;
        }
        String timestamp;
        Call call;
        String task_id = checkLists.getTask_id();
        JSONArray jsonArray = new JSONArray();
        //チェックリストデータ作成
        for (RLMUnsentTaskCheckList tmpUnsentTaskCheckList : checkLists.getChecklists()) {
            JSONObject params = new JSONObject();
            try {
                params.put("id", tmpUnsentTaskCheckList.getId());
                params.put("user_id", tmpUnsentTaskCheckList.getUser_id());
                // project_id and task_id come from this instance and the batch rather than from
                // each item, so every entry in one request shares them.
                params.put("project_id", project_id);
                params.put("task_id", task_id);
                params.put("status", tmpUnsentTaskCheckList.getStatus());
                params.put("title", tmpUnsentTaskCheckList.getTitle());
                params.put("sort", tmpUnsentTaskCheckList.getSort());
                params.put("reference_value", tmpUnsentTaskCheckList.getInternalReferenceValue());
                params.put("check_sign", tmpUnsentTaskCheckList.getCheckSign());
                params.put("input_value", tmpUnsentTaskCheckList.getInternalInputValue());
                jsonArray.put(params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        OkHttpClient client = new OkHttpClient();
        MediaType MEDIA_TYPE_MARKDOWN
                = MediaType.parse("text/plain; charset=utf-8");

        timestamp = String.valueOf(System.currentTimeMillis());
        // The timestamp string serves as the multipart boundary that separates the form parts.
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder(timestamp)
                .setType(MultipartBody.FORM)
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"user_email\""),
                        RequestBody.create(MEDIA_TYPE_MARKDOWN, email));

        bodyBuilder
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"user_pass\""),
                        RequestBody.create(MEDIA_TYPE_MARKDOWN, pass))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"uuid\""),
                        RequestBody.create(MEDIA_TYPE_MARKDOWN, account.getUUID()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"os\""),
                        RequestBody.create(MEDIA_TYPE_MARKDOWN, AccountManager.getVersionCode()))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"appVersion\""),
                        RequestBody.create(MEDIA_TYPE_MARKDOWN, "4.28.1"));

        bodyBuilder.addPart(
                Headers.of("Content-Disposition", "form-data; name=\"task_id\""),
                RequestBody.create(MEDIA_TYPE_MARKDOWN, task_id));

        bodyBuilder.addPart(
                Headers.of("Content-Disposition", "form-data; name=\"checklists\""),
                RequestBody.create(MEDIA_TYPE_MARKDOWN, jsonArray.toString()));

        // A batch with no delete ids sends an empty string, so the field is always present in the
        // form.
        bodyBuilder.addPart(
                Headers.of("Content-Disposition", "form-data; name=\"delete_checklist_ids\""),
                RequestBody.create(MEDIA_TYPE_MARKDOWN, checkLists.getDelete_ids() != null ? checkLists.getDelete_ids(): ""));

        AppConfig appConfig = new AppConfig(context);

        // The project id is appended to the path; e.g. project "42" posts to the API host +
        // "api/ios/edit/task_checklist/42".
        String url = appConfig.getApiHost() + "api/ios/edit/task_checklist/" + project_id;

        Request request = new Request.Builder().url(url).post(bodyBuilder.build()).build();
        call = client.newCall(request);

        try {
            // execute blocks the calling thread until the reply arrives, and a connection failure
            // surfaces as the IOException caught below.
            ResponseBody responseBody = FirebasePerfOkHttpClient.execute(call).body();

            String bodyString = null;
            if(responseBody!=null){
                bodyString = responseBody.string();
            }else{
                bodyString = "";
            }
            // A missing body becomes "", which JSONObject rejects with a JSONException, so an
            // empty reply ends in the catch that clears the uploading flag.
            JSONObject jsonObject = new JSONObject(bodyString);

            // A reply whose result is neither "error" nor "success" matches no branch, which
            // leaves the batch and its uploading flag as they were.
            String responseResult = jsonObject.getString("result");

            //Error
            if (responseResult.equals("error")) {
                String data = jsonObject.getString("data");
                handleError(data);
            }

            //Success
            if (responseResult.equals("success")) {

                // If data lacks the checklists array or an item lacks a required field, a
                // JSONException is thrown here, before any Realm write, so only the uploading flag
                // is reset.
                JSONObject data = jsonObject.getJSONObject("data");
                //ChecklistsレコードをRealmに保存
                JSONArray serverSentArray = data.getJSONArray("checklists");
                final ArrayList<RLMTaskCheckList> checkListArrayList = new ArrayList<>();
                for (int i = 0; i < serverSentArray.length(); i++) {
                    JSONObject params = (JSONObject)serverSentArray.get(i);
                    RLMTaskCheckList checkList = new RLMTaskCheckList();
                    checkList.setId(params.getString("id"));
                    checkList.setUser_id(params.getString("user_id"));
                    checkList.setTask_id(params.getString("task_id"));
                    checkList.setStatus(params.getInt("status"));
                    checkList.setTitle(params.getString("title"));
                    checkList.setSort(params.getInt("sort"));
                    checkList.setStatus(params.getInt("status"));
                    // A null reference_value, check_sign or input_value in the reply is skipped,
                    // so the new object keeps its default for that field.
                    if(params.isNull("reference_value")==false) {
                        checkList.setInternalReferenceValue(params.getString("reference_value"));
                    }
                    if(params.isNull("check_sign")==false) {
                        checkList.setCheckSign(params.getInt("check_sign"));
                    }
                    if(params.isNull("input_value")==false) {
                        checkList.setInternalInputValue(params.getString("input_value"));
                    }
                    // checked_at is not read from the reply; every saved item gets an empty
                    // string.
                    checkList.setChecked_at("");
                    checkList.setCreated_at(params.getString("created_at"));
                    checkList.setUpdated_at(params.getString("updated_at"));

                    checkListArrayList.add(checkList);
                }

                //IdにNを含む未送信チェックリストとそのコメントのIdをrenew_idsの値に置き換える
                try {
                    // Walks the request array, not the reply, to find which ids were sent. E.g. an
                    // entry with id "N1" and renew_ids {"N1": "105"} rewrites pending items with
                    // id "N1" and pending comments with task_checklist_id "N1" to "105".
                    JSONObject renewIds = data.getJSONObject("renew_ids");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject params = (JSONObject) jsonArray.get(i);
                        final String unsentId = params.getString("id");
                        if (unsentId != null && unsentId.contains("N")) {
                            // getString throws when renew_ids has no entry for this id. The catch
                            // below then drops the remaining renames, but the save transaction
                            // after it still runs.
                            final String id = renewIds.getString(unsentId);
                            final RealmResults<RLMUnsentTaskCheckList> results = realmConfig.getInstance().where(RLMUnsentTaskCheckList.class).equalTo("id",unsentId).findAll();
                            final RealmResults<RLMUnsentTaskComment> resultsComment = realmConfig.getInstance().where(RLMUnsentTaskComment.class).equalTo("task_checklist_id", unsentId).findAll();
                            // Each renamed id gets its own transaction. Comments are renamed so
                            // that pending comments on a new item refer to the id the item has
                            // after this upload.
                            realmConfig.getInstance().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    for (RLMUnsentTaskCheckList rlmUnsentTaskCheckList : results) {
                                        rlmUnsentTaskCheckList.setId(id);
                                    }
                                    for (RLMUnsentTaskComment rlmUnsentTaskComment : resultsComment) {
                                        rlmUnsentTaskComment.setTask_checklist_id(id);
                                    }
                                }
                            });
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                //レコード保存＆失敗データ
                realmConfig.getInstance().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        for (int i=0; i<checkListArrayList.size(); i++) {
                            realm.copyToRealmOrUpdate(checkListArrayList.get(i));
                        }
                        if(checkLists!=null) {
                            if (checkLists.getChecklists() != null) {
                                checkLists.getChecklists().deleteAllFromRealm();
                            }
                            checkLists.deleteFromRealm();
                        }
                    }
                });

            }
        } catch (IOException e) {
            e.printStackTrace();
            // A network or parse failure clears the uploading flag; the batch itself is kept.
            realmConfig.getInstance().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    checkLists.setUploading(false);
                }
            });
        } catch (JSONException e) {
            // A JSON failure is handled the same way: an unparsable or empty reply, or a missing
            // field, resets the flag and changes nothing else.
            e.printStackTrace();
            realmConfig.getInstance().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    checkLists.setUploading(false);
                }
            });
        }

        realmConfig.closeRealm();
    }

    /**
     * On "do_not_exist_task" the batch and its items are deleted. Any other message goes to
     * ErrorHandlingUtils, and the batch stays stored with its uploading flag untouched.
     */
    private void handleError(String errorMessage){
        if(errorMessage.equals("do_not_exist_task")) {
            RealmConfigurationUtils realmConfig = new RealmConfigurationUtils(context, project_id, user_id);
            realmConfig.getInstance().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    if(checkLists!=null) {
                        if (checkLists.getChecklists() != null) {
                            checkLists.getChecklists().deleteAllFromRealm();
                        }
                        checkLists.deleteFromRealm();
                    }
                }
            });
            realmConfig.closeRealm();
        }else {
            ErrorHandlingUtils.handleError(context, errorMessage, project_id, user_id);
        }
    }
}
