/*
 * Uploads one locally queued task record to the server as a multipart form, then replaces the
 * temporary local task id with the id the server assigns. run reads the queued RLMUnsentTask by
 * its key, turns its fields into form parts, posts them synchronously to the project's create_task
 * endpoint, and parses the returned task and category into new RLMTask and RLMTaskCategory
 * objects. One Realm transaction stores those objects, moves comments, checklists, field reports
 * and child tasks from the old task id to the new one, and deletes the queued record. After that,
 * static fragment ids, the optional UnsentTableAPI and EventBus listeners learn the new id. A
 * non-success result posts at most a failed TaskCreateEvent, while network or parse exceptions
 * also clear the record's uploading flag.
 */
package com.syravik.gs.photoruction_android.api_set;

import android.content.Context;
import android.util.Log;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.ErrorHandlingUtils;
import com.syravik.gs.photoruction_android.UnsentTableAPI;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckLists;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskFieldReport;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.eventBus.TaskCreateEvent;
import com.syravik.gs.photoruction_android.eventBus.TaskUpdateIdEvent;
import com.syravik.gs.photoruction_android.item.TaskItem;
import com.syravik.gs.photoruction_android.ui.main.MainActivity;
import com.syravik.gs.photoruction_android.ui.task.checklist.TaskCheckListFragment;
import com.syravik.gs.photoruction_android.ui.task.information.TaskInfoFragment;
import com.syravik.gs.photoruction_android.ui.task.memo.TaskCommentFragment;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.Utils;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import io.realm.RealmResults;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * run blocks the calling thread until the HTTP response arrives, because it calls execute on the
 * OkHttp call, and Android rejects network calls made on the main thread. Each call to run opens
 * its own Realm through realmUtils and closes it before returning normally.
 */
public class TaskCreateApiSet {

    /**
     * Also used to check whether the caller is MainActivity, in which case the in-memory task list
     * is given the new id.
     */
    private final Context context;
    /**
     * Account credentials, sent as the user_email and user_pass form fields on every request.
     */
    private final String email;
    private final String pass;
    /**
     * Both select the Realm opened through RealmConfigurationUtils and are passed on to
     * ErrorHandlingUtils; project_id also ends the create_task URL.
     */
    private final String project_id;
    private final String user_id;
    /**
     * Primary key of the RLMUnsentTask to upload, not the task id itself, which run reads from
     * that record as oldId. It is also compared with TaskInfoFragment.taskId after a successful
     * upload.
     */
    private final String id;
    /**
     * Set only by the second constructor and passed with the new id to
     * unsentTableAPI.setIdNewTask; null otherwise.
     */
    private String oldTaskId;
    /**
     * Null when the first constructor is used, and then none of the success callbacks on it run.
     */
    private UnsentTableAPI unsentTableAPI;
    /**
     * Managed Realm object loaded in run and deleted inside the success transaction. run therefore
     * copies its task_id and plan_id into locals before the upload.
     */
    private RLMUnsentTask rlmUnsentTask;
    private RealmConfigurationUtils realmUtils;
    /**
     * Only the first constructor sets this. The other two leave it false, so those uploads report
     * success with TaskUpdateIdEvent and never post TaskCreateEvent.
     */
    private boolean isAddNewTask;

    /**
     * For a newly added task: success and failure are both reported as TaskCreateEvent, and no
     * UnsentTableAPI is notified.
     */
    public TaskCreateApiSet(Context context,
                            String email, String pass, String project_id, String user_id, String id, boolean isAddNewTask) {
        this.context = context;
        this.email = email;
        this.pass = pass;
        this.project_id = project_id;
        this.user_id = user_id;
        this.id = id;
        this.isAddNewTask = isAddNewTask;
    }

    /**
     * For the unsent-table flow, where the caller also tracks an old task id. isAddNewTask stays
     * false, so success posts TaskUpdateIdEvent, and a failure posts no event.
     */
    public TaskCreateApiSet(Context context,
                            String email, String pass, String project_id, String user_id, String id, String oldTaskId, UnsentTableAPI unsentTableAPI) {
        this.context = context;
        this.email = email;
        this.pass = pass;
        this.project_id = project_id;
        this.user_id = user_id;
        this.id = id;
        this.oldTaskId = oldTaskId;
        this.unsentTableAPI = unsentTableAPI;
    }

    /**
     * Same as the previous constructor but without oldTaskId, so setIdNewTask receives null as its
     * first argument.
     */
    public TaskCreateApiSet(Context context,
                            String email, String pass, String project_id, String user_id, String id, UnsentTableAPI unsentTableAPI) {
        this.context = context;
        this.email = email;
        this.pass = pass;
        this.project_id = project_id;
        this.user_id = user_id;
        this.id = id;
        this.unsentTableAPI = unsentTableAPI;
    }

    public void run() {
        AccountManager accountManager = new AccountManager(context);
        realmUtils = new RealmConfigurationUtils(context, project_id, user_id);
        // run assumes this lookup finds the record; every later step reads from it.
        rlmUnsentTask = realmUtils.getRLMUnsentTask("id", id);
        // These are copied now because the managed record is deleted in the success transaction.
        // oldId is the temporary task id that comments, checklists and child tasks still point to.
        String oldId = rlmUnsentTask.getTask_id();
        String oldPlanId = rlmUnsentTask.getPlan_id();
        // The category is looked up locally by the record's category_id; its color and text are
        // sent as form fields.
        RLMTaskCategory rlmTaskCategory = realmUtils.getRLMTaskCategory("id", rlmUnsentTask.getCategory_id());

        // Members are stored as "id,name,sort" entries joined by "|", and only the ids are sent,
        // joined by commas. For example, "u1,A,1|u2,B,2" becomes "u1,u2". Null or empty members
        // send an empty field.
        StringBuilder memberOnly = new StringBuilder();
        if(rlmUnsentTask.getMembers()!=null && !rlmUnsentTask.getMembers().isEmpty()) {
            String list[] = rlmUnsentTask.getMembers().split("\\|", 0);
            for (String l : list) {
                String line[] = l.split(",", 0);
                memberOnly.append(line[0]).append(",");
            }
            // Drops the trailing comma left by the loop.
            if (memberOnly.length() > 0) {
                memberOnly = new StringBuilder(memberOnly.substring(0, memberOnly.length() - 1));
            }
        }

        // Null and empty both become the empty string, so the server always gets an end_at part.
        String end_at = "";
        if(rlmUnsentTask.getEnd_at()!=null && !rlmUnsentTask.getEnd_at().isEmpty()) {
            end_at = rlmUnsentTask.getEnd_at();
        }

        // Zero or negative coordinates are sent as empty strings. The -1 that the parser below
        // stores for a null coordinate therefore goes back to the server as an empty field.
        String x_point = "";
        if(rlmUnsentTask.getX_point()>0) {
            x_point = String.valueOf(rlmUnsentTask.getX_point());
        }

        String y_point = "";
        if(rlmUnsentTask.getY_point()>0) {
            y_point = String.valueOf(rlmUnsentTask.getY_point());
        }

        // task_type of zero or below is sent as an empty field, the same rule status uses in the
        // form below.
        String task_type = "";
        if(rlmUnsentTask.getTask_type()>0) {
            task_type = String.valueOf(rlmUnsentTask.getTask_type());
        }

        // A new client is built on each run; the call is executed through FirebasePerfOkHttpClient
        // so Firebase Performance can record it.
        OkHttpClient client = new OkHttpClient();
        MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");

        // The multipart boundary is the current epoch time in milliseconds, written in decimal.
        String boundary = String.valueOf(System.currentTimeMillis());
        // Most nullable text fields are replaced by "" when null. status is sent only when above
        // 0, and quantity "-1" is sent as an empty field, matching the "-1" the parser stores for
        // a null quantity. mark, start_at and rank are always empty. category_id, plan_id,
        // layer_id, type, properties, geometry, title and the category's color and text are passed
        // with no null replacement.
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder(boundary)
                .setType(MultipartBody.FORM)
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_email\""), RequestBody.create(TEXT, email))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_pass\""), RequestBody.create(TEXT, pass))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"uuid\""), RequestBody.create(TEXT, accountManager.getUUID()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"os\""), RequestBody.create(TEXT, AccountManager.getVersionCode()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"appVersion\""), RequestBody.create(TEXT, "4.28.1"))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"category_id\""), RequestBody.create(TEXT, rlmUnsentTask.getCategory_id()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"plan_id\""), RequestBody.create(TEXT, rlmUnsentTask.getPlan_id()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"layer_id\""), RequestBody.create(TEXT, rlmUnsentTask.getLayer_id()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"status\""), RequestBody.create(TEXT, rlmUnsentTask.getStatus()>0 ? String.valueOf(rlmUnsentTask.getStatus()) : ""))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"task_type\""), RequestBody.create(TEXT, task_type))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"type\""), RequestBody.create(TEXT, rlmUnsentTask.getType()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"properties\""), RequestBody.create(TEXT, rlmUnsentTask.getProperties()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"geometry\""), RequestBody.create(TEXT, rlmUnsentTask.getGeometry()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"x_point\""), RequestBody.create(TEXT, x_point))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"y_point\""), RequestBody.create(TEXT, y_point))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"title\""), RequestBody.create(TEXT, rlmUnsentTask.getTitle()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"mark\""), RequestBody.create(TEXT, ""))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"start_at\""), RequestBody.create(TEXT, ""))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"end_at\""), RequestBody.create(TEXT, end_at))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"blackboard_id\""), RequestBody.create(TEXT, rlmUnsentTask.getBlackboard_id() == null ? "" : rlmUnsentTask.getBlackboard_id()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"members\""), RequestBody.create(TEXT, memberOnly.toString()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"category_color\""), RequestBody.create(TEXT, rlmTaskCategory.getColor()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"category_text\""), RequestBody.create(TEXT, rlmTaskCategory.getText()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"attr_sub_company_id\""), RequestBody.create(TEXT, rlmUnsentTask.getSubCompanyId() == null ? "" : rlmUnsentTask.getSubCompanyId()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"attr_sub_company_value\""), RequestBody.create(TEXT, rlmUnsentTask.getSubCompanyName() == null ? "" : rlmUnsentTask.getSubCompanyName()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"attr_room_name_id\""), RequestBody.create(TEXT, rlmUnsentTask.getRoomId() == null ? "" : rlmUnsentTask.getRoomId()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"attr_room_name_value\""), RequestBody.create(TEXT, rlmUnsentTask.getRoomName() == null ? "" : rlmUnsentTask.getRoomName()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"attr_object_id\""), RequestBody.create(TEXT, rlmUnsentTask.getObjectId() == null ? "" : rlmUnsentTask.getObjectId()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"attr_object_value\""), RequestBody.create(TEXT, rlmUnsentTask.getObjectName() == null ? "" : rlmUnsentTask.getObjectName()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"attr_problem_id\""), RequestBody.create(TEXT, rlmUnsentTask.getProblemId() == null ? "" : rlmUnsentTask.getProblemId()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"attr_problem_value\""), RequestBody.create(TEXT, rlmUnsentTask.getProblemName() == null ? "" : rlmUnsentTask.getProblemName()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"quantity\""), RequestBody.create(TEXT, rlmUnsentTask.getQuantity().equals("-1") ? "" : String.valueOf(rlmUnsentTask.getQuantity())))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"note\""), RequestBody.create(TEXT, rlmUnsentTask.getNote() == null ? "" : rlmUnsentTask.getNote()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"chart_content_id\""), RequestBody.create(TEXT, rlmUnsentTask.getChartContentId() == null ? "" : rlmUnsentTask.getChartContentId()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"rank\""), RequestBody.create(TEXT, ""));
        // parent_id is added only when set, so a task with no parent sends no parent_id part at
        // all, not an empty one.
        if (rlmUnsentTask.getParent_id() != null) {
            bodyBuilder.addPart(Headers.of("Content-Disposition", "form-data; name=\"parent_id\""), RequestBody.create(TEXT, rlmUnsentTask.getParent_id()));
        }
        RequestBody mBody = bodyBuilder.build();

        AppConfig appConfig = new AppConfig(context);
        // Plain string concatenation: no separator is added between the host value and
        // "api/ios/create_task/".
        String url = appConfig.getApiHost() + "api/ios/create_task/" + project_id;
        Utils.showLog("URL " + url);
        Request request = new Request.Builder().url(url).post(mBody).build();
        Call call = client.newCall(request);

        try {
            // Throws IOException on a transport failure, handled by the first catch. The HTTP
            // status code is not checked; only the JSON "result" field decides success. A null
            // body leaves res as the empty string.
            ResponseBody mResponse = FirebasePerfOkHttpClient.execute(call).body();
            String res = "";
            if (mResponse != null) {
                res = mResponse.string();
            }
            JSONObject jObject = new JSONObject(res);
            Utils.showLog("#SUCCESS " + jObject);
            // An "error" result first passes "data" to handleError, which may delete the queued
            // record. Control then falls through to the next check, and since "error" is not
            // "success", this case always ends in the early return.
            if (jObject.getString("result").equals("error")) {
                handleError(jObject.getString("data"));
            }
            // Any result other than "success" stops here. The queued record is kept unless
            // handleError deleted it, and its uploading flag is left as is. Only new-task uploads
            // post a failed TaskCreateEvent, built from the ids captured before the upload.
            if (!jObject.getString("result").equals("success")) {
                if (isAddNewTask) {
                    EventBus.getDefault().post(new TaskCreateEvent(oldId, false, oldPlanId));
                }
                realmUtils.closeRealm();
                return;
            }
            // data.task is required, and getJSONObject throws JSONException if it is missing.
            // task_category may be absent or null; cObject is then null, no category row is
            // written, and rlmTask's category_id is never set.
            JSONObject jObject2 = jObject.getJSONObject("data");
            JSONObject tObject = jObject2.getJSONObject("task");
            final JSONObject cObject;
            if (!jObject2.isNull("task_category")) {
                cObject = jObject2.getJSONObject("task_category");
            } else {
                cObject = null;
            }

            // New unmanaged objects filled from the response. For most string fields a JSON null
            // becomes "". The exceptions are parent_id (null), status (-1), task_type (left
            // unset), x_point and y_point (-1f), quantity ("-1") and the inspection flag.
            RLMTask rlmTask = new RLMTask();
            RLMTaskCategory rlmTaskCategory1 = new RLMTaskCategory();
            if (tObject.isNull("id")) {
                rlmTask.setId("");
            } else {
                rlmTask.setId(tObject.getString("id"));
            }
            if (tObject.isNull("user_id")) {
                rlmTask.setUser_id("");
            } else {
                rlmTask.setUser_id(tObject.getString("user_id"));
            }
            if (tObject.isNull("plan_id")) {
                rlmTask.setPlan_id("");
            } else {
                rlmTask.setPlan_id(tObject.getString("plan_id"));
            }
            if (tObject.isNull("layer_id")) {
                rlmTask.setLayer_id("");
            } else {
                rlmTask.setLayer_id(tObject.getString("layer_id"));
            }
            // A missing parent is stored as null here, not as the empty string used for the other
            // id fields.
            if (tObject.isNull("parent_id")) {
                rlmTask.setParent_id(null);
            } else {
                rlmTask.setParent_id(tObject.getString("parent_id"));
            }
            // A null status becomes -1. The form builder would send that as an empty field, since
            // it only sends values above 0.
            if (!tObject.isNull("status")) {
                rlmTask.setStatus(tObject.getInt("status"));
            } else {
                rlmTask.setStatus(-1);
            }
            // A null task_type leaves the RLMTask default as is.
            if (!tObject.isNull("task_type")) {
                rlmTask.setTask_type(tObject.getInt("task_type"));
            }
            if (tObject.isNull("type")) {
                rlmTask.setType("");
            } else {
                rlmTask.setType(tObject.getString("type"));
            }
            if (tObject.isNull("properties")) {
                rlmTask.setProperties("");
            } else {
                rlmTask.setProperties(tObject.getString("properties"));
            }
            if (tObject.isNull("geometry")) {
                rlmTask.setGeometry("");
            } else {
                rlmTask.setGeometry(tObject.getString("geometry"));
            }
            // The value is read as a string and parsed, so both 12.5 and "12.5" in the JSON give
            // 12.5f.
            if (tObject.isNull("x_point")) {
                rlmTask.setX_point(-1f);
            } else {
                rlmTask.setX_point(Float.parseFloat(tObject.getString("x_point")));
            }
            if (tObject.isNull("y_point")) {
                rlmTask.setY_point(-1f);
            } else {
                rlmTask.setY_point(Float.parseFloat(tObject.getString("y_point")));
            }
            if (tObject.isNull("title")) {
                rlmTask.setTitle("");
            } else {
                rlmTask.setTitle(tObject.getString("title"));
            }
            if (tObject.isNull("end_at")) {
                rlmTask.setEnd_at("");
            } else {
                // Keeps the first ten characters, so "YYYY-MM-DD hh:mm:ss" is stored as
                // "YYYY-MM-DD".
                String end_at_text = tObject.getString("end_at");
                String sub_text = end_at_text.substring(0, 10);
                rlmTask.setEnd_at(sub_text);
            }
            if (tObject.isNull("created_at")) {
                rlmTask.setCreated_at("");
            } else {
                rlmTask.setCreated_at(tObject.getString("created_at"));
            }
            if (tObject.isNull("updated_at")) {
                rlmTask.setUpdated_at("");
            } else {
                rlmTask.setUpdated_at(tObject.getString("updated_at"));
            }
            if (tObject.isNull("members")) {
                rlmTask.setMembers("");
            } else {
                // Rebuilds the local "id,name,sort|..." form.
                // [{id:u1,name:A,sort:1},{id:u2,name:B,sort:2}] gives "u1,A,1|u2,B,2" once the
                // trailing "|" is cut, and an empty array gives "".
                JSONArray mbArray = tObject.getJSONArray("members");
                StringBuilder members = new StringBuilder();
                for (int i = 0; i < mbArray.length(); i++) {
                    JSONObject mbObject = (JSONObject) mbArray.get(i);
                    members.append(mbObject.getString("id")).append(",");
                    members.append(mbObject.getString("name")).append(",");
                    members.append(mbObject.getString("sort")).append("|");
                }
                if (members.length() != 0) {
                    String members_sub = members.substring(0, members.length() - 1);
                    rlmTask.setMembers(members_sub);
                } else {
                    rlmTask.setMembers("");
                }
            }
            if (tObject.isNull("blackboard_id")) {
                rlmTask.setBlackboard_id("");
            } else {
                rlmTask.setBlackboard_id(tObject.getString("blackboard_id"));
            }
            if (tObject.isNull("attr_sub_company_id")) {
                rlmTask.setSubCompanyId("");
            } else {
                rlmTask.setSubCompanyId(tObject.getString("attr_sub_company_id"));
            }
            if (tObject.isNull("attr_room_name_id")) {
                rlmTask.setRoomId("");
            } else {
                rlmTask.setRoomId(tObject.getString("attr_room_name_id"));
            }
            if (tObject.isNull("attr_object_id")) {
                rlmTask.setObjectId("");
            } else {
                rlmTask.setObjectId(tObject.getString("attr_object_id"));
            }
            if (tObject.isNull("attr_problem_id")) {
                rlmTask.setProblemId("");
            } else {
                rlmTask.setProblemId(tObject.getString("attr_problem_id"));
            }
            // A null quantity becomes "-1", which the form builder turns back into an empty field.
            if (tObject.isNull("quantity")) {
                rlmTask.setQuantity("-1");
            } else {
                rlmTask.setQuantity(tObject.getString("quantity"));
            }
            if (tObject.isNull("note")) {
                rlmTask.setNote("");
            } else {
                rlmTask.setNote(tObject.getString("note"));
            }
            // True whenever inspection_flg is present and not null, whatever its value, so 0 or
            // false also give true.
            rlmTask.setInspection(!tObject.isNull("inspection_flg"));
            if (tObject.isNull("chart_content_id")) {
                rlmTask.setChartContentId("");
            } else {
                rlmTask.setChartContentId(tObject.getString("chart_content_id"));
            }
            if (tObject.isNull("chart_id")) {
                rlmTask.setChartId("");
            } else {
                rlmTask.setChartId(tObject.getString("chart_id"));
            }
            if (tObject.isNull("rank")) {
                rlmTask.setRank("");
            } else {
                rlmTask.setRank(tObject.getString("rank"));
            }
            if (tObject.isNull("numeric_label")) {
                rlmTask.setNumericLabel("");
            } else {
                rlmTask.setNumericLabel(tObject.getString("numeric_label"));
            }
            // The category id fills both the task's category_id and the category row's key.
            if (cObject != null) {
                if (cObject.isNull("id")) {
                    rlmTask.setCategory_id("");
                    rlmTaskCategory1.setId("");
                } else {
                    rlmTask.setCategory_id(cObject.getString("id"));
                    rlmTaskCategory1.setId(cObject.getString("id"));
                }
                if (cObject.isNull("user_id")) {
                    rlmTaskCategory1.setUser_id("");
                } else {
                    rlmTaskCategory1.setUser_id(cObject.getString("user_id"));
                }
                if (cObject.isNull("text")) {
                    rlmTaskCategory1.setText("");
                } else {
                    rlmTaskCategory1.setText(cObject.getString("text"));
                }
                if (cObject.isNull("color")) {
                    rlmTaskCategory1.setColor("");
                } else {
                    rlmTaskCategory1.setColor(cObject.getString("color"));
                }
                if (cObject.isNull("created_at")) {
                    rlmTaskCategory1.setCreated_at("");
                } else {
                    rlmTaskCategory1.setCreated_at(cObject.getString("created_at"));
                }
                if (cObject.isNull("updated_at")) {
                    rlmTaskCategory1.setUpdated_at("");
                } else {
                    rlmTaskCategory1.setUpdated_at(cObject.getString("updated_at"));
                }
            }

            // If the response had a null id, newId is "", and that empty string is written as the
            // new task id everywhere below.
            String newId = rlmTask.getId();
            // Inside executeTransaction, an exception rolls back every write in the block. So the
            // new task, the changed references and the deletion of the queued record either all
            // happen or none do.
            realmUtils.getInstance().executeTransaction(realm -> {

                // copyToRealmOrUpdate inserts the task or replaces the stored row that has the
                // same primary key.
                Utils.showLog("#rlmTask1 " + realm.copyToRealmOrUpdate(rlmTask).toString());
                if (cObject != null) {
                    realm.copyToRealmOrUpdate(rlmTaskCategory1);
                }

                // Only a MainActivity context gets its in-memory list patched, and only the first
                // item with the old id is changed. This runs on the calling thread inside the
                // transaction callback.
                if (context instanceof MainActivity) {
                    List<TaskItem> taskItems = ((MainActivity) context).getTaskFragment().getTaskItems();
                    if (taskItems != null) {
                        for (TaskItem taskItem : taskItems) {
                            if (taskItem.getId().equals(oldId)) {
                                taskItem.setId(newId);
                                break;
                            }
                        }
                    }
                }

                // Re-point local records from the temporary id to the id assigned by the server
                RealmResults<RLMUnsentTaskComment> rlmUnsentTaskComments1 = realmUtils.getInstance().where(RLMUnsentTaskComment.class).equalTo("task_id", oldId).findAll();
                for (RLMUnsentTaskComment rlmUnsentTaskComment : rlmUnsentTaskComments1) {
                    rlmUnsentTaskComment.setTask_id(newId);
                }

                // Stored comments that reference the temporary id are switched to the server id,
                // so they stay attached to the task.
                RealmResults<RLMTaskComment> rlmTaskComments1 = realmUtils.getInstance().where(RLMTaskComment.class).equalTo("task_id", oldId).findAll();
                for (RLMTaskComment rlmTaskComment : rlmTaskComments1) {
                    rlmTaskComment.setTask_id(newId);
                    realm.copyToRealmOrUpdate(rlmTaskComment);
                }

                RealmResults<RLMUnsentTaskCheckLists> rlmUnsentTaskCheckLists1 = realmUtils.getInstance().where(RLMUnsentTaskCheckLists.class).equalTo("task_id", oldId).findAll();
                for (RLMUnsentTaskCheckLists rlmUnsentTaskCheckLists : rlmUnsentTaskCheckLists1) {
                    rlmUnsentTaskCheckLists.setTask_id(newId);
                }

                // Stored checklist entries are given the new task id in the same way as the
                // comments.
                RealmResults<RLMTaskCheckList> rlmTaskCheckList = realmUtils.getInstance().where(RLMTaskCheckList.class).equalTo("task_id", oldId).findAll();
                for (RLMTaskCheckList rlmTaskCheckList1 : rlmTaskCheckList) {
                    rlmTaskCheckList1.setTask_id(newId);
                    realm.copyToRealmOrUpdate(rlmTaskCheckList1);
                }

                // Queued field reports are given the new id, so a later upload of them sends the
                // server's task id.
                RealmResults<RLMUnsentTaskFieldReport> rlmUnsentTaskFieldReports = realmUtils.getInstance().where(RLMUnsentTaskFieldReport.class).equalTo("task_id", oldId).findAll();
                for (RLMUnsentTaskFieldReport rlmUnsentTaskFieldReport : rlmUnsentTaskFieldReports) {
                    rlmUnsentTaskFieldReport.setTask_id(newId);
                    realm.copyToRealmOrUpdate(rlmUnsentTaskFieldReport);
                }

                // Child tasks, stored or still queued, that point to the old id as their parent
                // are changed. A queued child uploaded later then sends the server id as
                // parent_id.
                RealmResults<RLMTask> t1 = realmUtils.getInstance().where(RLMTask.class).equalTo("parent_id", oldId).findAll();
                for (RLMTask t : t1) {
                    t.setParent_id(newId);
                }
                RealmResults<RLMUnsentTask> t2 = realmUtils.getInstance().where(RLMUnsentTask.class).equalTo("parent_id", oldId).findAll();
                for (RLMUnsentTask t : t2) {
                    t.setParent_id(newId);
                }

                // Deleted last, after every query that needed oldId. From here on the code uses
                // only the local values newId, oldId and the unmanaged rlmTask.
                rlmUnsentTask.deleteFromRealm();
                Log.d(this.getClass().getSimpleName(), "#DELETE RLMUNSENT");

            });

            // Compares the queued record's key, not the old task id, with the fragment's static
            // id. On a match, all three task fragments are switched to the new id.
            if (id.equals(TaskInfoFragment.taskId)) {
                TaskInfoFragment.taskId = newId;
                TaskCommentFragment.taskId = newId;
                TaskCheckListFragment.taskId = newId;
            }

            // Runs only for instances built with the second or third constructor.
            if (unsentTableAPI != null) {
                unsentTableAPI.setUpdatedTaskId(newId);
                unsentTableAPI.setIdNewTask(oldTaskId, newId);
                unsentTableAPI.setTaskCreateSuccessFlg(true);
            }
            // The event type depends on isAddNewTask: updates post TaskUpdateIdEvent with the new
            // and old ids, while new tasks post a successful TaskCreateEvent carrying the plan and
            // chart content ids.
            if (!isAddNewTask) {
                EventBus.getDefault().post(new TaskUpdateIdEvent(newId, oldId));
            } else {
                TaskCreateEvent taskCreateEvent = new TaskCreateEvent(newId, true, rlmTask.getPlan_id());
                taskCreateEvent.setChartContentid(rlmTask.getChartContentId());
                EventBus.getDefault().post(taskCreateEvent);
            }

        } catch (IOException e) {
            // Reading task_id and plan_id from the record still works here, because the deleting
            // transaction is only reached after a successful parse. The uploading flag is then
            // cleared in a transaction of its own.
            e.printStackTrace();
            if (isAddNewTask) {
                EventBus.getDefault().post(new TaskCreateEvent(rlmUnsentTask.getTask_id(), false, rlmUnsentTask.getPlan_id()));
            }
            if (rlmUnsentTask != null) {
                realmUtils.getInstance().executeTransaction(realm -> rlmUnsentTask.setUploading(false));
            }
        } catch (JSONException e) {
            // An empty or non-JSON body, or a missing required field, lands here. As in the
            // network branch, the uploading flag is reset.
            e.printStackTrace();
            if (isAddNewTask) {
                EventBus.getDefault().post(new TaskCreateEvent(rlmUnsentTask.getTask_id(), false, rlmUnsentTask.getPlan_id()));
            }
            if (rlmUnsentTask != null) {
                realmUtils.getInstance().executeTransaction(realm -> rlmUnsentTask.setUploading(false));
            }
        }

        // Closes the Realm opened at the start of run, after the success path or either catch; the
        // early return closes it separately.
        realmUtils.closeRealm();
    }

    /**
     * Handles an "error" result's data string. "do_not_exist_plan" deletes the queued record by
     * its key; any other message is passed to ErrorHandlingUtils with the project and user ids.
     */
    private void handleError(String msg) {
        if(msg.equals("do_not_exist_plan")) {
            // Removes every RLMUnsentTask whose id equals this upload's key, and does nothing if
            // none match. The caller's early return afterwards reads only the locals captured
            // before the upload, not the deleted record.
            realmUtils.getInstance().executeTransaction(realm -> realm.where(RLMUnsentTask.class).equalTo("id", id).findAll().deleteAllFromRealm());
        } else {
            ErrorHandlingUtils.handleError(context, msg, project_id, user_id);
        }
    }
}
