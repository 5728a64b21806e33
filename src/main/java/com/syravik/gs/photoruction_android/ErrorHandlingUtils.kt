package com.syravik.gs.photoruction_android

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.syravik.gs.photoruction_android.error.ErrorConverter
import com.syravik.gs.photoruction_android.sync.all_sync.ErrorCodeException
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Handles an error code returned by the server for an upload or a sync ("login_error",
 * "not_participation", "do_not_project", "limit_device" …): the code is mapped by
 * ErrorConverter and its Error reacts (toast, back to the project list or to sign-in). An empty
 * code does nothing; an unknown code is only reported to Crashlytics.
 */
object ErrorHandlingUtils {

    private const val LOGIN_ERROR = "login_error"

    /**
     * @param projectId 対象案件 (ログ用)
     * @param account_id 対象ユーザー (ログ用)
     * @param isSignIn サインイン画面からの呼び出し。ログインエラーはその場でメッセージを出すだけにする
     */
    @JvmStatic
    @JvmOverloads
    fun handleError(
        context: Context,
        errorCode: String?,
        projectId: String?,
        account_id: String?,
        isSignIn: Boolean = false
    ) {
        if (errorCode.isNullOrEmpty()) {
            return
        }
        FirebaseCrashlytics.getInstance().run {
            setCustomKey("error_code", errorCode)
            setCustomKey("project_id", projectId ?: "")
            setCustomKey("user_id", account_id ?: "")
        }
        if (isSignIn && errorCode == LOGIN_ERROR) {
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(
                    context,
                    context.getString(R.string.toast_mistake_email_or_pass_message),
                    Toast.LENGTH_SHORT
                ).show()
            }
            return
        }
        ErrorConverter.convert(context.applicationContext, ErrorCodeException(errorCode)).handle()
    }
}
