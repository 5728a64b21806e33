/*
 * Wraps FirebaseCrashlytics so the app can attach a user id, log lines, custom keys and non-fatal
 * exceptions to crash reports. Custom keys are shared state on the Crashlytics instance, and each
 * setCustomKey overwrites any earlier value under that key. The two HTTP helpers both write "code"
 * and "message", and the two investigation helpers both write "project_id" and "user_id", so
 * whichever call ran last supplies those values to the next report.
 */
package com.syravik.gs.photoruction_android.infra.firebase

import com.syravik.gs.photoruction_android.data.AccountManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Request
import retrofit2.HttpException

class FirebaseCrashlyticsUtils(
    private val accountManager: AccountManager,
    private val firebaseCrashlytics: FirebaseCrashlytics
) {

    fun setUserId() {
        firebaseCrashlytics.setUserId(accountManager.userId.toString())
    }

    fun removeUserId() {
        // Signing out writes an empty string as the id, unlike the analytics helper, which passes
        // null.
        firebaseCrashlytics.setUserId("")
    }

    fun sendLog(message: String) {
        firebaseCrashlytics.log(message)
    }

    fun sendCustomValue(key: String, value: String) {
        firebaseCrashlytics.setCustomKey(key, value)
    }

    fun recordException(throwable: Throwable) {
        firebaseCrashlytics.recordException(throwable)
    }

    /**
     * Stores the failed request's URL and method with the response code and message. These keys go
     * out with the next recorded exception or crash, not on their own.
     */
    fun sendHttpRequestByCustomKeys(request: Request, exception: HttpException) {
        firebaseCrashlytics.setCustomKey("url", request.url.toString())
        firebaseCrashlytics.setCustomKey("method", request.method)
        firebaseCrashlytics.setCustomKey("code", exception.code())
        firebaseCrashlytics.setCustomKey("message", exception.message())
    }

    /**
     * Same code and message keys as above, for callers that have no okhttp Request.
     */
    fun sendExceptionCustomKeys(exception: HttpException) {
        firebaseCrashlytics.setCustomKey("code", exception.code())
        firebaseCrashlytics.setCustomKey("message", exception.message())
    }

    /**
     * 調査用のログ
     */
    fun sendCommentPhotoUploadInvestigationLog(
        id: String,
        userId: String,
        email: String,
        companyId: String,
        projectId: String,
        rlmUnsentTaskCommentMessage: String,
        taskIdMessage: String,
    ) {
        // These keys stay set after the call returns and ride on every later report until they are
        // overwritten.
        firebaseCrashlytics.setCustomKey("id", id)
        firebaseCrashlytics.setCustomKey("user_id", userId)
        firebaseCrashlytics.setCustomKey("email", email)
        firebaseCrashlytics.setCustomKey("company_id", companyId)
        firebaseCrashlytics.setCustomKey("project_id", projectId)
        firebaseCrashlytics.setCustomKey("rlmUnsentTaskCommentMessage", rlmUnsentTaskCommentMessage)
        firebaseCrashlytics.setCustomKey("taskIdMessage", taskIdMessage)
    }

    /**
     * 調査用のログ
     */
    fun sendSyncOutOfMemoryInvestigationLog(
        projectId: String,
        userId: String,
        tableName: String,
        tableId: String
    ) {
        // project_id and user_id share names with the comment-upload log above, so the later
        // call's values win.
        firebaseCrashlytics.setCustomKey("project_id", projectId)
        firebaseCrashlytics.setCustomKey("user_id", userId)
        firebaseCrashlytics.setCustomKey("table_name", tableName)
        firebaseCrashlytics.setCustomKey("table_id", tableId)
    }
}
