/*
 * Fetches one sync table for a project from the server in a single POST and stores every returned
 * row as an RLMTask in the local Realm. run() sends the account credentials, project, table id,
 * starting id and row limit, and checks the response. It then walks the JSON "values" array with
 * the JSONArray.forEach extension and maps each object through convert(). Each task is then linked
 * to the comments and checklists already stored locally under its id, and upserted. An HTTP
 * failure becomes an ErrorCodeException holding the status code, and the Realm is closed in the
 * finally block whatever the outcome.
 */
package com.syravik.gs.photoruction_android.api_set

import android.content.Context

import com.syravik.gs.photoruction_android.AppConfig
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.sync.all_sync.ErrorCodeException
import com.syravik.gs.photoruction_android.sync.converter.RLMTaskConverter
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils

import io.realm.Realm
import io.realm.RealmList

import okhttp3.Headers.Companion.headersOf
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

class MigrationTaskRankApiSet(private val context: Context, private val projectId: String, userId: String) {
    /**
     * Held as a field so the per-task queries in run() and the finally block use the same utility,
     * whose closeRealm() releases what those queries opened.
     */
    private val realmUtils = RealmConfigurationUtils(context, projectId, userId)
    fun run() {
        val accountManager = AccountManager(context)
        val okHttpClient = OkHttpClient()
        val mediaType = "text/plain; charset=utf-8".toMediaTypeOrNull()
        // The current time in milliseconds serves as the multipart boundary string.
        val token = System.currentTimeMillis().toString()
        val requestBody = MultipartBody.Builder(token)
                .setType(MultipartBody.FORM)
                .addPart(
                        headersOf("Content-Disposition",
                                "form-data; name=\"user_email\""),
                        RequestBody.create(mediaType, accountManager.userEmail))
                .addPart(
                        headersOf("Content-Disposition",
                                "form-data; name=\"user_pass\""),
                        RequestBody.create(mediaType, accountManager.userPassword))
                .addPart(
                        headersOf("Content-Disposition",
                                "form-data; name=\"uuid\""),
                        RequestBody.create(mediaType, accountManager.uuid))
                .addPart(
                        headersOf("Content-Disposition",
                                "form-data; name=\"project_id\""),
                        RequestBody.create(mediaType, projectId))
                .addPart(
                        headersOf("Content-Disposition",
                                "form-data; name=\"table_id\""),
                        RequestBody.create(mediaType, TABLE_ID))
                .addPart(
                        headersOf("Content-Disposition",
                                "form-data; name=\"last_id\""),
                        RequestBody.create(mediaType, LAST_ID))
                .addPart(
                        headersOf("Content-Disposition",
                                "form-data; name=\"os\""),
                        RequestBody.create(mediaType, AccountManager.getVersionCode()))
                .addPart(
                        headersOf("Content-Disposition",
                                "form-data; name=\"appVersion\""),
                        RequestBody.create(mediaType, "4.28.1"))
                .addPart(
                        headersOf("Content-Disposition",
                                "form-data; name=\"limit\""),
                        RequestBody.create(mediaType, "10000"))
                .build()
        // Project id, TABLE_ID and LAST_ID go into the URL path as well as into the form fields
        // above.
        val config = AppConfig(context)
        val request = Request.Builder()
                .url(config.apiHost + "api/ios/sync_table/" + projectId + "/" + TABLE_ID + "/" + LAST_ID)
                .post(requestBody)
                .build()
        try {
            val response = okHttpClient.newCall(request).execute()
            // A non-2xx response is closed before throwing; the HttpException built here is caught
            // below and only its status code is kept.
            if (!response.isSuccessful) {
                response.close()
                throw retrofit2.HttpException(retrofit2.Response.error<Any>(
                        response.code,
                        ResponseBody.create("plain/text".toMediaTypeOrNull(), "fetchTableData error")))
            }
            // A null body falls through to the RuntimeException in the else branch, which is not
            // caught here and still runs the finally block.
            val body = response.body
            if (body != null) {
                val responseBody = body.string()
                val jsonBody = JSONObject(responseBody)
                // getString throws JSONException if "result" is absent; that exception is not
                // caught here and propagates to the caller after the finally block.
                if (jsonBody.getString("result") == "error") {
                    val string = jsonBody.getString("data")
                    throw ErrorCodeException(string)
                }
                // A response without "values" throws JSONException; an empty array writes nothing
                // to Realm.
                val valueArr = jsonBody.getJSONArray("values")
                if (valueArr.length() != 0) {
                    valueArr.forEach { taskJson: Any ->
                        val rlmTask = convert(taskJson as JSONObject)
                        // convert() never sets comments or checklists, so the rows stored locally
                        // under this task_id are copied into new RealmLists. The upsert below then
                        // keeps the task linked to them.
                        val taskComments = realmUtils.getInstance().where(RLMTaskComment::class.java).equalTo("task_id", rlmTask.id).findAll()
                        val newTaskComments = RealmList<RLMTaskComment>()
                        newTaskComments.addAll(taskComments)
                        rlmTask.comments = newTaskComments
                        val taskCheckList = realmUtils.getInstance().where(RLMTaskCheckList::class.java).equalTo("task_id", rlmTask.id).findAll()
                        val taskChecklistList = RealmList<RLMTaskCheckList>()
                        taskChecklistList.addAll(taskCheckList)
                        rlmTask.checklists = taskChecklistList
                        // Each task is written in its own transaction, so if a later element
                        // fails, the tasks already written stay in Realm.
                        realmUtils.getInstance().executeTransaction { t: Realm -> t.copyToRealmOrUpdate(rlmTask) }
                    }
                }
            } else {
                throw java.lang.RuntimeException("body is empty, tableId = $TABLE_ID")
            }
        } catch (e: retrofit2.HttpException) {
            // The status code becomes the exception message, e.g. a 503 response yields
            // ErrorCodeException("503").
            throw ErrorCodeException(e.code().toString())
        } finally {
            // Runs after success and after every exception, including the ErrorCodeException
            // thrown for a server "error" result.
            realmUtils.closeRealm()
        }
    }

    /**
     * Iterates by index and passes each raw element as Any; as a member extension it is usable
     * only inside this class.
     */
    fun JSONArray.forEach(action: (Any) -> Unit) = (0 until this.length()).forEach { action(this.get(it)) }

    /**
     * Builds an unmanaged RLMTask from one JSON row. Absent fields get defaults: "" for most
     * strings, null for parent_id, -1f for the coordinates and "-1" for quantity. status and
     * task_type keep RLMTask's own defaults when hasValue is false.
     */
    fun convert(json: JSONObject): RLMTask {
        val result = RLMTask()
        result.id = RLMTaskConverter.getStringOrNull(json, "id", "")
        result.user_id = RLMTaskConverter.getStringOrNull(json, "user_id", "")
        result.plan_id = RLMTaskConverter.getStringOrNull(json, "plan_id", "")
        result.layer_id = RLMTaskConverter.getStringOrNull(json, "layer_id", "")
        result.parent_id = RLMTaskConverter.getStringOrNull(json, "parent_id", null)
        if (RLMTaskConverter.hasValue(json, "status")) {
            result.status = json.getInt("status")
        }
        if (RLMTaskConverter.hasValue(json, "task_type")) {
            result.task_type = json.getInt("task_type")
        }
        result.type = RLMTaskConverter.getStringOrNull(json, "type", "")
        result.properties = RLMTaskConverter.getStringOrNull(json, "properties", "")
        result.geometry = RLMTaskConverter.getStringOrNull(json, "geometry", "")
        // The string is parsed with toFloat(), so a non-numeric value throws
        // NumberFormatException; only a missing value falls back to -1f.
        result.x_point = RLMTaskConverter.getStringOrNull(json, "x_point")?.toFloat() ?: -1f
        result.y_point = RLMTaskConverter.getStringOrNull(json, "y_point")?.toFloat() ?: -1f
        result.title = RLMTaskConverter.getStringOrNull(json, "title", "")
        // Only the first ten characters of end_at are kept; a value shorter than ten characters
        // throws StringIndexOutOfBoundsException.
        result.end_at = RLMTaskConverter.getStringOrNull(json, "end_at")?.substring(0, 10) ?: ""
        result.created_at = RLMTaskConverter.getStringOrNull(json, "created_at", "")
        result.updated_at = RLMTaskConverter.getStringOrNull(json, "updated_at", "")
        // "members" is required, and getJSONArray throws if it is absent. For example, members {id
        // 1, name A, sort 2} and {id 3, name B, sort 1} are stored as "1,A,2|3,B,1".
        val members = json.getJSONArray("members")
        // Each member becomes "id,name,sort"; members are joined with "|"
        result.members = if (members.length() == 0) "" else
            (0 until members.length()).map { "${members.getJSONObject(it).getString("id")},${members.getJSONObject(it).getString("name")},${members.getJSONObject(it).getString("sort")}" }.joinToString(separator = "|")
        result.category_id = RLMTaskConverter.getStringOrNull(json, "category_id", "")
        result.blackboard_id = RLMTaskConverter.getStringOrNull(json, "blackboard_id", "")
        result.subCompanyId = RLMTaskConverter.getStringOrNull(json, "attr_sub_company_id", "")
        result.roomId = RLMTaskConverter.getStringOrNull(json, "attr_room_name_id", "")
        result.objectId = RLMTaskConverter.getStringOrNull(json, "attr_object_id", "")
        result.problemId = RLMTaskConverter.getStringOrNull(json, "attr_problem_id", "")
        // Read with getString rather than getStringOrNull, with "-1" as the fallback.
        result.quantity = RLMTaskConverter.getString(json, "quantity", "-1")
        result.note = RLMTaskConverter.getStringOrNull(json, "note", "")
        // isNull is true for a missing key or JSON null, so any present value, including 0 or
        // false, sets isInspection to true.
        result.isInspection = !json.isNull("inspection_flg")

        result.chartContentId = RLMTaskConverter.getStringOrNull(json, "chart_content_id", "")
        result.chartId = RLMTaskConverter.getStringOrNull(json, "chart_id", "")

        result.rank = RLMTaskConverter.getStringOrNull(json, "rank", "")
        result.numericLabel = RLMTaskConverter.getStringOrNull(json, "numeric_label", "")
        return result
    }

    companion object {
        /**
         * Sent both as form fields and as URL path segments of the sync request.
         */
        private const val TABLE_ID = "20"
        private const val LAST_ID = "0"
    }

}
