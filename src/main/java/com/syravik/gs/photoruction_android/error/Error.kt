/*
 * Models the app's failure cases as a sealed hierarchy whose handle() performs the reaction.
 * Depending on the case, it shows a toast, clears account data and restarts at the sign-in or
 * project list screen with a marker extra, or reports to Crashlytics. ErrorConverter builds these
 * instances from exceptions, and the caller then invokes handle(). MaintenanceError and
 * SystemError carry no context, and their handle() does nothing.
 */
package com.syravik.gs.photoruction_android.error

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.ui.project_list.ProjectListActivity
import com.syravik.gs.photoruction_android.ui.sign_in.SignInActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics

sealed class Error {
    abstract fun handle()

    /**
     * Posting to the main looper lets handle() be called from a background thread, because a Toast
     * must be shown from a thread with a Looper.
     */
    protected fun showToast(context: Context, message: String) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    class ShortageLicenseError(
        private val context: Context
    ) : Error() {
        override fun handle() {
            showToast(context, context.getString(R.string.toast_max_free_project_message))
        }
    }

    /**
     * Deletes the stored project-user data for the current project and user. It then opens the
     * project list as a fresh task, with an extra naming this error.
     */
    class NotParticipationError(
        private val context: Context
    ) : Error() {
        override fun handle() {
            val accountManager =
                (context.applicationContext as PhotoructionApplication).container.accountManager
            accountManager.deleteProjectUserData(
                accountManager.getUserProjectId().toString(),
                accountManager.getUserId().toString()
            )
            val intent = Intent(context, ProjectListActivity::class.java)
            intent.putExtra(
                "not_participation_error",
                "not_participation_error"
            )
            // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK.
            // NEW_TASK also allows starting from a non-Activity context such as the application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    class DoNotProjectNameError(
        private val context: Context
    ) : Error() {
        override fun handle() {
            showToast(context, context.getString(R.string.toast_try_good_communication_environment))
        }
    }

    /**
     * Same flow as NotParticipationError, except it calls deleteCache with a false flag instead of
     * deleteProjectUserData.
     */
    class DoNotProjectError(
        private val context: Context
    ) : Error() {
        override fun handle() {
            val accountManager =
                (context.applicationContext as PhotoructionApplication).container.accountManager
            accountManager.deleteCache(
                accountManager.getUserProjectId().toString(),
                accountManager.getUserId().toString(),
                false
            )
            val intent = Intent(context, ProjectListActivity::class.java)
            intent.putExtra(
                "do_not_project_error",
                "do_not_project_error"
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    class InvalidPlanError(
        private val context: Context
    ) : Error() {
        override fun handle() {
            showToast(
                context,
                context.getString(R.string.toast_not_create_project_finished_trial_message)
            )
        }
    }

    /**
     * Only navigates to the project list with its marker extra. No account data is cleared.
     */
    class OverTrialError(
        private val context: Context
    ) : Error() {
        override fun handle() {
            val intent = Intent(context, ProjectListActivity::class.java)
            intent.putExtra(
                "over_trial_error",
                "over_trial_error"
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Deletes the login data of the current user, then returns to sign-in without any extra.
     */
    class FailedTwoStepAuthError(
        private val context: Context
    ) : Error() {
        override fun handle() {
            val accountManager =
                (context.applicationContext as PhotoructionApplication).container.accountManager
            accountManager.deleteLoginUserData(accountManager.getUserId().toString())
            val intent = Intent(context, SignInActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * The toast is posted to the main thread, while the clearing and the activity start run
     * immediately on the calling thread. The message therefore appears as sign-in opens.
     */
    class InvalidGlobalIpError(
        private val context: Context
    ) : Error() {
        override fun handle() {
            showToast(
                context,
                context.getString(R.string.toast_not_connect_external_network_messeage)
            )
            (context.applicationContext as PhotoructionApplication).container.accountManager.clearUserDataFromPref()
            val intent = Intent(context, SignInActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Behaves exactly like LoginError: it clears the stored user data and opens sign-in with the
     * "common_error_handling" extra.
     */
    class LimitDeviceError(
        private val context: Context
    ) : Error() {
        override fun handle() {
            (context.applicationContext as PhotoructionApplication).container.accountManager.clearUserDataFromPref()
            val intent = Intent(context, SignInActivity::class.java)
            intent.putExtra(
                "common_error_handling",
                "common_error_handling"
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    class LoginError(
        private val context: Context
    ) : Error() {
        override fun handle() {
            (context.applicationContext as PhotoructionApplication).container.accountManager.clearUserDataFromPref()
            val intent = Intent(context, SignInActivity::class.java)
            intent.putExtra(
                "common_error_handling",
                "common_error_handling"
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * handle() does nothing. ErrorConverter maps HTTP 503 to this object.
     */
    object MaintenanceError : Error() {
        override fun handle() {}
    }

    /**
     * Calls the Crashlytics singleton directly rather than going through the container.
     */
    class UnknownError(
        private val throwable: Throwable
    ) : Error() {
        override fun handle() {
            val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
            // toString() turns a null message into the text "null", so a log line is always
            // written before the exception is recorded.
            firebaseCrashlytics.log(throwable.message.toString())
            firebaseCrashlytics.recordException(throwable)
        }
    }

    /**
     * handle() does nothing. ErrorConverter maps the listed 5xx statuses other than 503 to this
     * object.
     */
    object SystemError : Error() {
        override fun handle() {}
    }
}
