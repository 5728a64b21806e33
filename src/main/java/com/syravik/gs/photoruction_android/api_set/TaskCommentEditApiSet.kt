/*
 * Uploads one locally edited task comment, found by its id, to the server's comment-edit endpoint.
 * On success, the pending RLMUnsentTaskComment is replaced by a regular RLMTaskComment in a single
 * Realm transaction. run() returns without sending anything when the pending record is missing or
 * its task_id contains "N". An "error" result is routed through handleError. Network and JSON
 * failures clear the record's uploading flag and leave it in place.
 */
package com.syravik.gs.photoruction_android.api_set

import android.content.Context

import com.syravik.gs.photoruction_android.AppConfig
import com.syravik.gs.photoruction_android.ErrorHandlingUtils
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import com.syravik.gs.photoruction_android.utils.Utils

import java.io.IOException

import okhttp3.Headers.Companion.headersOf
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

/**
 * email and pass are sent exactly as passed in, while uuid and version code are read from
 * AccountManager.
 */
class TaskCommentEditApiSet(
        private val context: Context,
        private val email: String,
        private val pass: String,
        private val projectId: String,
        private val userId: String,
        private val id: String
) {

    fun run() {
        val accountManager = AccountManager(context)
        val config = AppConfig(context)
        val realmUtils = RealmConfigurationUtils(context, projectId, userId)
        // Looks up the pending comment by its id field; if there is none, the Realm is closed and
        // no request is made.
        val unsentTaskComment = realmUtils.getRLMUnsentTaskComment("id", id)
        if (unsentTaskComment == null) {
            realmUtils.closeRealm()
            return
        }
        val taskId = unsentTaskComment.task_id
        // A task_id containing "N" returns early, leaving the pending record untouched.
        if (taskId.contains("N")) {
            realmUtils.closeRealm()
            return
        }
        Utils.showLog("#edit comment task")
        val okHttpClient = OkHttpClient()
        val mediaType = "text/plain; charset=utf-8".toMediaTypeOrNull()
        // The current time in milliseconds serves as the multipart boundary string.
        val key = System.currentTimeMillis().toString()
        val requestBody = MultipartBody.Builder(key).setType(MultipartBody.FORM)
                .addPart(headersOf("Content-Disposition", "form-data; name=\"user_email\""), RequestBody.create(mediaType, email))
                .addPart(headersOf("Content-Disposition", "form-data; name=\"user_pass\""), RequestBody.create(mediaType, pass))
                .addPart(headersOf("Content-Disposition", "form-data; name=\"uuid\""), RequestBody.create(mediaType, accountManager.uuid))
                .addPart(headersOf("Content-Disposition", "form-data; name=\"os\""), RequestBody.create(mediaType, AccountManager.getVersionCode()))
                .addPart(headersOf("Content-Disposition", "form-data; name=\"appVersion\""), RequestBody.create(mediaType, "4.28.1"))
                .addPart(headersOf("Content-Disposition", "form-data; name=\"id\""), RequestBody.create(mediaType, unsentTaskComment.id))
                .addPart(headersOf("Content-Disposition", "form-data; name=\"task_id\""), RequestBody.create(mediaType, unsentTaskComment.task_id))
                .addPart(headersOf("Content-Disposition", "form-data; name=\"comment\""), RequestBody.create(mediaType, unsentTaskComment.comment))
                .build()
        // The project id goes in the path, while the comment id, task id and text go in the form
        // fields.
        val url = config.apiHost + "api/ios/edit/task_comments/comment/$projectId"
        Utils.showLog(url)
        val request = Request.Builder()
                .url(url)
                .post(requestBody)
                .build()
        try {
            // The HTTP status is not checked, so the body is parsed whatever the code. A non-JSON
            // body throws JSONException, which is caught below.
            val response = okHttpClient.newCall(request).execute()
            // A null body becomes "", which the JSONObject constructor rejects with JSONException.
            val responseBody: String = response.body?.string() ?: ""
            val jsonBody = JSONObject(responseBody)
            if (jsonBody.getString("result") == "error") {
                val errorCode = jsonBody.getString("data")
                Utils.showLog("#ERROR $errorCode")
                // For "do_not_exist_task", handleError deletes this same pending record through a
                // separate Realm instance, and the success branch below is skipped.
                handleError(errorCode)
            }
            // A result other than "error" or "success" changes nothing locally.
            if (jsonBody.getString("result") == "success") {
                Utils.showLog("#SUCCESS")
                // The copy is built before the transaction, while unsentTaskComment is still a
                // valid managed object.
                val rlmTaskComment = getRlmTaskComment(unsentTaskComment)
                // The upsert and the delete share one transaction, so the comment is never left
                // both pending and stored, nor in neither.
                realmUtils.getInstance().executeTransaction {
                    it.copyToRealmOrUpdate(rlmTaskComment)
                    unsentTaskComment.deleteFromRealm()
                }
            }
        } catch (exception: IOException) {
            exception.printStackTrace()
            // Writing the flag needs a transaction because unsentTaskComment is a managed Realm
            // object.
            realmUtils.getInstance().executeTransaction {
                unsentTaskComment.uploading = false
            }
        } catch (exception: JSONException) {
            exception.printStackTrace()
            realmUtils.getInstance().executeTransaction {
                unsentTaskComment.uploading = false
            }
        }
        // Reached after success, after a server error, and after a caught IOException or
        // JSONException.
        realmUtils.closeRealm()
    }

    /**
     * If the error code is "do_not_exist_task", deletes the unsent comment;
     * otherwise hands the error to ErrorHandlingUtils.
     */
    private fun handleError(errorCode: String) {
        if(errorCode == "do_not_exist_task") {
            // Opens its own Realm utility and queries the record again by id; the null check means
            // an already-deleted record is skipped.
            val realmUtils = RealmConfigurationUtils(context, projectId, userId)
            val unsentComment = realmUtils.getRLMUnsentTaskComment("id", id)
            if(unsentComment != null) {
                realmUtils.getInstance().executeTransaction {
                    unsentComment.deleteFromRealm()
                }
            }
            realmUtils.closeRealm()
        } else {
            ErrorHandlingUtils.handleError(context, errorCode, projectId, userId)
        }
    }


    /**
     * Copies nine fields into a new unmanaged RLMTaskComment; the uploading flag is not among
     * them.
     */
    private fun getRlmTaskComment(unsentTaskComment: RLMUnsentTaskComment): RLMTaskComment {
        val taskComment = RLMTaskComment()
        taskComment.id = unsentTaskComment.id
        taskComment.user_id = unsentTaskComment.user_id
        taskComment.user_name = unsentTaskComment.user_name
        taskComment.task_id = unsentTaskComment.task_id
        taskComment.task_checklist_id = unsentTaskComment.task_checklist_id
        taskComment.photo_id = unsentTaskComment.photo_id
        taskComment.comment = unsentTaskComment.comment
        taskComment.created_at = unsentTaskComment.created_at
        taskComment.updated_at = unsentTaskComment.updated_at
        return taskComment
    }
}
