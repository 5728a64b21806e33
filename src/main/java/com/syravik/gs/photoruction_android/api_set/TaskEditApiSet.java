/*
 * Sends one locally queued task edit to the server and, on success, replaces the pending row with
 * the task the server returns. run() loads the RLMUnsentTask whose "id" matches, flattens its
 * fields into a multipart form, posts it to the project's edit_task endpoint and parses the JSON
 * reply. An "error" result goes to handleError, which reuses the realmUtils and rlmUnsentTask
 * fields that run() set, so it only works when called from inside run(). A "success" result is
 * mapped into a new RLMTask, plus an RLMTaskCategory when one is present, and saved in the same
 * Realm transaction that deletes the pending row. Network or parse failures keep the row and clear
 * its uploading flag.
 */
package com.syravik.gs.photoruction_android.api_set;

import android.content.Context;
import android.util.Log;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.ErrorHandlingUtils;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.Utils;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import io.realm.RealmList;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @className TaskEditApiSet
 * @description 業務の編集の非同期処理
 */
public class TaskEditApiSet {

    private Context context;
    private String email, pass, project_id, user_id, id;
    /**
     * Set by run() and read again by handleError; the same instance is closed at the end of run().
     */
    private RealmConfigurationUtils realmUtils;
    /**
     * The pending edit being sent, loaded in run(); the missing-plan branch of handleError edits
     * this same managed object.
     */
    private RLMUnsentTask rlmUnsentTask;

    /**
     * id selects the pending RLMUnsentTask row; the server-side task id sent in the form comes
     * from that row's getTask_id(), not from this argument.
     */
    public TaskEditApiSet(Context context, String email, String pass, String project_id, String user_id, String id) {
        this.context = context;
        this.email = email;
        this.pass = pass;
        this.project_id = project_id;
        this.user_id = user_id;
        this.id = id;
    }

    public void run() {

        /**
         * @description 各種変数
         */
        AccountManager accountManager = new AccountManager(context);
        // Opens the Realm for this project and user; every read and write below goes through this
        // instance until closeRealm(), except the missing-task branch of handleError.
        realmUtils = new RealmConfigurationUtils(context, project_id, user_id);
        // A row with this id must exist, because the result is dereferenced on the next line with
        // no null check.
        rlmUnsentTask = realmUtils.getRLMUnsentTask("id", id);

        String str_status = "";
        // Only status 1 is sent as "1"; any other stored status, including 0 or -1, sends an empty
        // field.
        if(rlmUnsentTask.getStatus() == 1) {
            str_status = "1";
        }

        // Stored members use the "id,name,sort|id,name,sort" layout that a successful run writes
        // back, and only the first field of each entry is sent, so "12,x,1|15,y,2" builds "12,15,"
        // and then "12,15" after the trim below.
        StringBuilder str_members_id = new StringBuilder();
        if(rlmUnsentTask.getMembers() != null && !rlmUnsentTask.getMembers().isEmpty()) {
            String[] array_members_split = rlmUnsentTask.getMembers().split("\\|",0);
            for (String s : array_members_split) {
                String[] array_member = s.split(",", 0);
                str_members_id.append(array_member[0]).append(",");
            }
            // Drops the trailing comma left by the loop; the length check keeps substring from
            // running on an empty builder, which happens when the split yields no entries (for
            // example a stored value of "|").
            if(str_members_id.length() > 0) {
                str_members_id = new StringBuilder(str_members_id.substring(0, str_members_id.length() - 1));
            }
        }

        String str_close_at = "";
        if (rlmUnsentTask.getEnd_at() != null && !rlmUnsentTask.getEnd_at().isEmpty()) {
            str_close_at = rlmUnsentTask.getEnd_at();
        }

        // Coordinates and task type are sent only when positive, so zero and the -1 placeholder
        // that handleError writes after a missing plan both go out as empty fields.
        String str_x_point = "";
        if (rlmUnsentTask.getX_point() > 0) {
            str_x_point = String.valueOf(rlmUnsentTask.getX_point());
        }

        String str_y_point = "";
        if (rlmUnsentTask.getY_point() > 0) {
            str_y_point = String.valueOf(rlmUnsentTask.getY_point());
        }

        String str_task_type = "";
        if (rlmUnsentTask.getTask_type() > 0) {
            str_task_type = String.valueOf(rlmUnsentTask.getTask_type());
        }

        String str_blackboard_id = "";
        if (rlmUnsentTask.getBlackboard_id() != null && !rlmUnsentTask.getBlackboard_id().isEmpty()) {
            str_blackboard_id = rlmUnsentTask.getBlackboard_id();
        }

        /**
         * @description リクエストと受け取り
         */
        OkHttpClient okHttpClient = new OkHttpClient();
        // Every form part below is sent as UTF-8 plain text, so numbers and ids travel as strings.
        MediaType MEDIA_TYPE = MediaType.parse("text/plain; charset=utf-8");

        // The current time in milliseconds is the multipart boundary. In the parts below, null
        // optional attribute values become "", and a stored quantity of "-1" (the marker written
        // when the server returns no quantity) is sent as an empty field.
        MultipartBody requestBody = new MultipartBody.Builder(String.valueOf(System.currentTimeMillis()))
                .setType(MultipartBody.FORM)

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_email\""),
                        RequestBody.create(MEDIA_TYPE, email))       // メールアドレス（完了）

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_pass\""),
                        RequestBody.create(MEDIA_TYPE, pass))       //パスワード（完了）

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"uuid\""),
                        RequestBody.create(MEDIA_TYPE, accountManager.getUUID()))   //端末が持つユニークID（完了）

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"os\""),
                        RequestBody.create(MEDIA_TYPE, AccountManager.getVersionCode()))     //OSのバージョン（完了）

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"appVersion\""),
                        RequestBody.create(MEDIA_TYPE, "4.28.1"))       //アプリバージョン（完了）

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"id\""),
                        RequestBody.create(MEDIA_TYPE, rlmUnsentTask.getTask_id()))                   //業務ID

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"plan_id\""),
                        RequestBody.create(MEDIA_TYPE, rlmUnsentTask.getPlan_id()))                   //プランID

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"layer_id\""),
                        RequestBody.create(MEDIA_TYPE, rlmUnsentTask.getLayer_id()))                   //レイヤーID

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"category_id\""),
                        RequestBody.create(MEDIA_TYPE, rlmUnsentTask.getCategory_id()))             //業務タイプのid（完了）

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"status\""),
                        RequestBody.create(MEDIA_TYPE, str_status))                 //ステータス（完了）

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"type\""),
                        RequestBody.create(MEDIA_TYPE, rlmUnsentTask.getType()))

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"properties\""),
                        RequestBody.create(MEDIA_TYPE, rlmUnsentTask.getProperties()))

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"geometry\""),
                        RequestBody.create(MEDIA_TYPE, rlmUnsentTask.getGeometry()))

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"x_point\""),
                        RequestBody.create(MEDIA_TYPE, str_x_point))

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"y_point\""),
                        RequestBody.create(MEDIA_TYPE, str_y_point))

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"title\""),
                        RequestBody.create(MEDIA_TYPE, rlmUnsentTask.getTitle()))

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"mark\""),
                        RequestBody.create(MEDIA_TYPE, ""))

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"end_at\""),
                        RequestBody.create(MEDIA_TYPE, str_close_at))

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"members\""),
                        RequestBody.create(MEDIA_TYPE, str_members_id.toString()))

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"task_type\""),
                        RequestBody.create(MEDIA_TYPE, str_task_type))

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"blackboard_id\""),
                        RequestBody.create(MEDIA_TYPE, str_blackboard_id))

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"attr_sub_company_id\""),
                        RequestBody.create(MEDIA_TYPE, rlmUnsentTask.getSubCompanyId() == null ? "" : rlmUnsentTask.getSubCompanyId()))

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"attr_sub_company_value\""),
                        RequestBody.create(MEDIA_TYPE, rlmUnsentTask.getSubCompanyName() == null ? "" : rlmUnsentTask.getSubCompanyName()))

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"attr_room_name_id\""),
                        RequestBody.create(MEDIA_TYPE, rlmUnsentTask.getRoomId() == null ? "" : rlmUnsentTask.getRoomId()))

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"attr_room_name_value\""),
                        RequestBody.create(MEDIA_TYPE, rlmUnsentTask.getRoomName() == null ? "" : rlmUnsentTask.getRoomName()))

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"attr_object_id\""),
                        RequestBody.create(MEDIA_TYPE, rlmUnsentTask.getObjectId() == null ? "" : rlmUnsentTask.getObjectId()))

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"attr_object_value\""),
                        RequestBody.create(MEDIA_TYPE, rlmUnsentTask.getObjectName() == null ? "" : rlmUnsentTask.getObjectName()))

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"attr_problem_id\""),
                        RequestBody.create(MEDIA_TYPE, rlmUnsentTask.getProblemId() == null ? "" : rlmUnsentTask.getProblemId()))

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"attr_problem_value\""),
                        RequestBody.create(MEDIA_TYPE, rlmUnsentTask.getProblemName() == null ? "" : rlmUnsentTask.getProblemName()))

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"quantity\""),
                        RequestBody.create(MEDIA_TYPE, rlmUnsentTask.getQuantity().equals("-1") ? "" : String.valueOf(rlmUnsentTask.getQuantity())))

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"note\""),
                        RequestBody.create(MEDIA_TYPE, rlmUnsentTask.getNote() == null ? "" : rlmUnsentTask.getNote()))

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"chart_content_id\""),
                        RequestBody.create(MEDIA_TYPE, rlmUnsentTask.getChartContentId() == null ? "" : rlmUnsentTask.getChartContentId()))

                .build();

        String apiHost = new AppConfig(context).getApiHost();
        // The request goes to apiHost + "api/ios/edit_task/" + project_id with no separator added,
        // so apiHost has to end with a slash.
        String url = apiHost + "api/ios/edit_task/" + project_id;
        Utils.showLog("URL " + url);



        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();

        Call call = okHttpClient.newCall(request);
        try {
            // Runs the call synchronously through Firebase Performance's OkHttp wrapper, so it
            // blocks the calling thread and run() must not be called on Android's main thread.
            Response response = FirebasePerfOkHttpClient.execute(call);

            ResponseBody responseBody = response.body();
            String res = "";
            if (responseBody != null) {
                // OkHttp's string() reads the whole body and closes it, so it can be read only
                // once.
                res = responseBody.string();
            }
            // An empty or missing body leaves "" here, which makes JSONObject throw. That
            // JSONException path keeps the pending row and clears its uploading flag.
            JSONObject jsonObject = new JSONObject(res);
            Utils.showLog("RESULT " + jsonObject.toString());

            // getString throws JSONException when "result" is missing, which sends control to the
            // catch that resets the uploading flag.
            if(jsonObject.getString("result").equals("error")){
                Log.d("タスク編集","エラー");
                String errorCode = jsonObject.getString("data");
                Log.d("タスク編集:エラーコード",errorCode);
                // After handleError the success check below is still evaluated but is false. A
                // result other than "error" or "success" skips both branches and leaves the
                // pending row as it was.
                handleError(errorCode);
            }

            if(jsonObject.getString("result").equals("success")){
                Log.d("タスク編集","成功!");

                // data must be an object holding "task"; if either key is missing, JSONException
                // goes to the catch below.
                JSONObject jsonDate = jsonObject.getJSONObject("data");

                //jsonObject
                JSONObject jsonTask = jsonDate.getJSONObject("task");
                Log.d("担当者:返り値task",String.valueOf(jsonTask));

                JSONObject jsonCategory = null;
                // A null or absent task_category leaves jsonCategory null, which later skips both
                // the category mapping and its save.
                if(!jsonDate.isNull("task_category")){
                    jsonCategory = jsonDate.getJSONObject("task_category");
                }

                RLMTask rlmTask = new RLMTask();
                RLMTaskCategory rlmTaskCategory = new RLMTaskCategory();

                // Null text fields fall back to "", except that parent_id stays null and quantity
                // uses "-1"; null numeric fields use -1.
                if (jsonTask.isNull("id")) {    //業務ID
                    rlmTask.setId("");
                } else {
                    rlmTask.setId(jsonTask.getString("id"));
                }

                if (jsonTask.isNull("user_id")) {   //ユーザーID
                    rlmTask.setUser_id("");
                } else {
                    rlmTask.setUser_id(jsonTask.getString("user_id"));
                }

                if (jsonTask.isNull("plan_id")) {    //プランID
                    rlmTask.setPlan_id("");
                } else {
                    rlmTask.setPlan_id(jsonTask.getString("plan_id"));
                }

                if (jsonTask.isNull("layer_id")) {    //レイヤーID
                    rlmTask.setLayer_id("");
                } else {
                    rlmTask.setLayer_id(jsonTask.getString("layer_id"));
                }

                if (jsonTask.isNull("parent_id")) {    //親ID
                    rlmTask.setParent_id(null);
                } else {
                    rlmTask.setParent_id(jsonTask.getString("parent_id"));
                }

                // A missing status or task_type is stored as -1, which the request builder turns
                // into an empty field on a later send.
                if(!jsonTask.isNull("status")) {    //ステータス
                    rlmTask.setStatus(jsonTask.getInt("status"));
                }else{
                    rlmTask.setStatus(-1);
                }

                if(!jsonTask.isNull("task_type")) {    //業務タイプ
                    rlmTask.setTask_type(jsonTask.getInt("task_type"));
                }else{
                    rlmTask.setTask_type(-1);
                }

                if (jsonTask.isNull("type")) {    //タイプ
                    rlmTask.setType("");
                } else {
                    rlmTask.setType(jsonTask.getString("type"));
                }

                if (jsonTask.isNull("properties")) {    //プロパティ
                    rlmTask.setProperties("");
                } else {
                    rlmTask.setProperties(jsonTask.getString("properties"));
                }

                if (jsonTask.isNull("geometry")) {    //ジオメトリ
                    rlmTask.setGeometry("");
                } else {
                    rlmTask.setGeometry(jsonTask.getString("geometry"));
                }

                if(jsonTask.isNull("x_point")){     //座標X
                    rlmTask.setX_point(-1F);
                }else{
                    // The value is read as text and then parsed, so it may arrive as a JSON number
                    // or as a numeric string.
                    rlmTask.setX_point(Float.parseFloat(jsonTask.getString("x_point")));
                }

                if(jsonTask.isNull("y_point")){     //座標Y
                    rlmTask.setY_point(-1F);
                }else{
                    rlmTask.setY_point(Float.parseFloat(jsonTask.getString("y_point")));
                }

                if (jsonTask.isNull("title")) {    //タイトル
                    rlmTask.setTitle("");
                } else {
                    rlmTask.setTitle(jsonTask.getString("title"));
                }

                if (jsonTask.isNull("end_at")) {    //終了日時
                    rlmTask.setEnd_at("");
                } else {
                    // Keeps only the first ten characters, for example "2020-01-31" from
                    // "2020-01-31 09:00:00"; the value must be at least ten characters long.
                    rlmTask.setEnd_at(jsonTask.getString("end_at").substring(0, 10));
                }

                if (jsonTask.isNull("created_at")) {    //作成日
                    rlmTask.setCreated_at("");
                } else {
                    rlmTask.setCreated_at(jsonTask.getString("created_at"));
                }

                if (jsonTask.isNull("updated_at")) {    //更新日
                    rlmTask.setUpdated_at("");
                } else {
                    rlmTask.setUpdated_at(jsonTask.getString("updated_at"));
                }

                if (jsonTask.isNull("members")) {   //担当者
                    rlmTask.setMembers("");
                } else {

                    // Rebuilds the "id,name,sort|..." string that run() parses when sending. Two
                    // members give "12,x,1|15,y,2" after the trailing "|" is trimmed, and an empty
                    // array gives "".
                    JSONArray jsonArray_members = jsonTask.getJSONArray("members");
                    StringBuilder strButton = new StringBuilder();
                    JSONObject jsonObject_members;

                    for (int j = 0; j < jsonArray_members.length(); j++) {
                        jsonObject_members = (JSONObject) jsonArray_members.get(j);
                        strButton.append(jsonObject_members.getString("id")).append(",");
                        strButton.append(jsonObject_members.getString("name")).append(",");
                        strButton.append(jsonObject_members.getString("sort")).append("|");

                    }

                    if (strButton.length() != 0) {

                        rlmTask.setMembers(strButton.substring(0, strButton.length() - 1));
                    } else {
                        rlmTask.setMembers("");
                    }
                }

                if (jsonTask.isNull("blackboard_id")) {   //黒板id
                    rlmTask.setBlackboard_id("");
                } else {
                    rlmTask.setBlackboard_id(jsonTask.getString("blackboard_id"));
                }

                // Only the id of each attribute is stored from the response; the name values sent
                // in the form are not set on the new task here.
                if (jsonTask.isNull("attr_sub_company_id")) {   //子会社のid
                    rlmTask.setSubCompanyId("");
                } else {
                    rlmTask.setSubCompanyId(jsonTask.getString("attr_sub_company_id"));
                }

                if (jsonTask.isNull("attr_room_name_id")) {   //部屋
                    rlmTask.setRoomId("");
                } else {
                    rlmTask.setRoomId(jsonTask.getString("attr_room_name_id"));
                }

                if (jsonTask.isNull("attr_object_id")) {   //対象物
                    rlmTask.setObjectId("");
                } else {
                    rlmTask.setObjectId(jsonTask.getString("attr_object_id"));
                }

                if (jsonTask.isNull("attr_problem_id")) {   //問題
                    rlmTask.setProblemId("");
                } else {
                    rlmTask.setProblemId(jsonTask.getString("attr_problem_id"));
                }

                // A null quantity is stored as "-1", the marker the request builder sends as an
                // empty field.
                if (jsonTask.isNull("quantity")) {   //数量
                    rlmTask.setQuantity("-1");
                } else {
                    rlmTask.setQuantity(jsonTask.getString("quantity"));
                }

                if(jsonTask.isNull("note")){    //ノート
                    rlmTask.setNote("");
                }else{
                    rlmTask.setNote(jsonTask.getString("note"));
                }

                // Any non-null inspection_flg value, including false or 0, marks the task as
                // inspected; only a null or absent value gives false.
                if (jsonTask.isNull("inspection_flg")) {   //検査フラグ
                    rlmTask.setInspection(false);
                } else {
                    rlmTask.setInspection(true);
                }

                // The chart ids are not read from the response, so they are carried over from the
                // pending row.
                rlmTask.setChartId(rlmUnsentTask.getChartId());
                rlmTask.setChartContentId(rlmUnsentTask.getChartContentId());

                if (jsonTask.isNull("rank")) {    //ランク
                    rlmTask.setRank("");
                } else {
                    rlmTask.setRank(jsonTask.getString("rank"));
                }
                if (jsonTask.isNull("numeric_label")) {    //番号ラベル
                    rlmTask.setNumericLabel("");
                } else {
                    rlmTask.setNumericLabel(jsonTask.getString("numeric_label"));
                }




                // Without a category, the task's category_id is left unset and no RLMTaskCategory
                // is saved.
                if( jsonCategory != null ){

                    if (jsonCategory.isNull("id")) {
                        rlmTask.setCategory_id("");
                        rlmTaskCategory.setId("");
                    } else {
                        rlmTask.setCategory_id(jsonCategory.getString("id"));
                        rlmTaskCategory.setId(jsonCategory.getString("id"));
                    }
                    if (jsonCategory.isNull("user_id")) {
                        rlmTaskCategory.setUser_id("");
                    } else {
                        rlmTaskCategory.setUser_id(jsonCategory.getString("user_id"));
                    }
                    if (jsonCategory.isNull("text")) {
                        rlmTaskCategory.setText("");
                    } else {
                        rlmTaskCategory.setText(jsonCategory.getString("text"));
                    }
                    if (jsonCategory.isNull("color")) {
                        rlmTaskCategory.setColor("");
                    } else {
                        rlmTaskCategory.setColor(jsonCategory.getString("color"));
                    }
                    if (jsonCategory.isNull("created_at")) {
                        rlmTaskCategory.setCreated_at("");
                    } else {
                        rlmTaskCategory.setCreated_at(jsonCategory.getString("created_at"));
                    }
                    if (jsonCategory.isNull("updated_at")) {
                        rlmTaskCategory.setUpdated_at("");
                    } else {
                        rlmTaskCategory.setUpdated_at(jsonCategory.getString("updated_at"));
                    }

                }




                // 既存の業務からコメントとチェックリストを引き継ぐ
                RLMTask rlmTaskHasComment = realmUtils.getRLMTask("id", rlmUnsentTask.getTask_id());
                // copyToRealmOrUpdate writes every field of the new object over the stored task
                // with the same id. Without copying these lists from the existing task, looked up
                // by the server task id, its comments and checklists would be replaced by empty
                // lists.
                rlmTask.setComments((rlmTaskHasComment != null && rlmTaskHasComment.getComments() != null) ? rlmTaskHasComment.getComments() : new RealmList<>());
                rlmTask.setChecklists((rlmTaskHasComment != null && rlmTaskHasComment.getChecklists() != null) ? rlmTaskHasComment.getChecklists() : new RealmList<>());

                // Copied into an effectively final local so the transaction lambda can read it.
                JSONObject finalJsonCategory = jsonCategory;
                // Saving the task and category and deleting the pending row share one transaction,
                // so they are committed together or not at all.
                realmUtils.getInstance().executeTransaction(realm -> {
                    Utils.showLog(rlmTask.getChartId()+"/"+rlmTask.getChartContentId());
                    RLMTask rlmTask1 = realm.copyToRealmOrUpdate(rlmTask);
                    Utils.showLog("#rlmTask1 "+rlmTask1.toString());
                    if( finalJsonCategory != null ){
                        realm.copyToRealmOrUpdate(rlmTaskCategory);
                    }
                    rlmUnsentTask.deleteFromRealm();
                });

            }

        } catch (IOException e) {
            // Network failures keep the pending row and only set its uploading flag to false.
            e.printStackTrace();
            if(rlmUnsentTask != null) {
                realmUtils.getInstance().executeTransaction(realm -> {
                    rlmUnsentTask.setUploading(false);
                });
            }
        } catch (JSONException e) {
            // Parse failures, including missing keys, take the same path as network failures.
            e.printStackTrace();
            if(rlmUnsentTask != null) {
                realmUtils.getInstance().executeTransaction(realm -> {
                    rlmUnsentTask.setUploading(false);
                });
            }
        }
        /**
         * @description realmを閉じる
         */
        realmUtils.closeRealm();
    }

    /**
     * Reacts to an error code from the edit endpoint and relies on realmUtils and rlmUnsentTask
     * already being set by run().
     */
    private void handleError(String errorCode) {
        // The task no longer exists on the server, so the pending edit is dropped. A separate
        // Realm handle is opened for this and closed right after, leaving run()'s own handle for
        // its closeRealm().
        if(errorCode.equals("do_not_exist_task")){
            RealmConfigurationUtils currentRealmUtils = new RealmConfigurationUtils(context,project_id,user_id);
            RLMUnsentTask currentTask = currentRealmUtils.getRLMUnsentTask("id",id);
            currentRealmUtils.getInstance().executeTransaction(realm-> {
                currentTask.deleteFromRealm();
            });
            currentRealmUtils.closeRealm();
        }else if(errorCode.equals("do_not_exist_plan")){
            realmUtils.getInstance().executeTransaction(realm-> {
                rlmUnsentTask.setPlan_id("");
                rlmUnsentTask.setX_point(-1F);
                rlmUnsentTask.setY_point(-1F);
                realm.copyToRealmOrUpdate(rlmUnsentTask);
            });
        }else{
            // Any other code is passed to the shared handler together with this project and user.
            ErrorHandlingUtils.handleError(context, errorCode, project_id, user_id);
        }
    }
}
