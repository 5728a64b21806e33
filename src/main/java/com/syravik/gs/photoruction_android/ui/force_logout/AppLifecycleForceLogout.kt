/*
 * Logs the user out after a set number of idle minutes. Each activity start and each fragment
 * start within a FragmentActivity restarts a countdown, and its ticks record the remaining time.
 * When the observed owner pauses, that remaining time becomes an absolute deadline and the timer
 * stops. On resume, logout runs if the deadline has passed. Sign-in, login judging, two-stage auth
 * and barcode reading never start a timer and get no deadline. Everything stays off until
 * setInterval gives a positive minute count.
 */
package com.syravik.gs.photoruction_android.ui.force_logout

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.CountDownTimer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.syravik.gs.photoruction_android.barcodereader.ui.BarcodeReaderActivity
import com.syravik.gs.photoruction_android.log_out.LogOut
import com.syravik.gs.photoruction_android.ui.login_judge.LoginJudgeActivity
import com.syravik.gs.photoruction_android.ui.sign_in.SignInActivity
import com.syravik.gs.photoruction_android.ui.two_stage_auth.TwoStageAuthorizationActivity
import java.util.Date

class AppLifecycleForceLogout(application: Application) : DefaultLifecycleObserver {
    init {
        application.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Start monitoring fragments
                handleFragment(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                currentActivity = activity
                restartTimer(activity)
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }

    /**
     * Minutes until logout; zero or less turns every check in this class off.
     */
    private var logoutCountDownInterval = 0
    /**
     * Last millisUntilFinished seen by onTick, so it lags the true remaining time by up to one
     * second.
     */
    private var remainingTime: Long = 0
    private var countDownTimer: CountDownTimer? = null
    private var currentActivity: Activity? = null
    private var isAppBackground = false
    /**
     * Long.MAX_VALUE means no deadline, so isForceLogoutTimeOver stays false until a pause on a
     * non-ignored activity sets a real one.
     */
    private var forceLogoutTime: Long = Long.MAX_VALUE

    private fun getCurrentTime(): Long {
        return Date().time
    }

    private fun updateForceLogoutTime() {
        forceLogoutTime = if (IGNORE_ACTIVITY_LIST.contains(currentActivity?.javaClass?.canonicalName)) {
            Long.MAX_VALUE
        } else {
            // Example: paused at T with 120000 ms remaining gives a deadline of T + 120000; a
            // resume at T + 120001 triggers logout.
            getCurrentTime() + remainingTime
        }
    }

    private fun isForceLogoutTimeOver(): Boolean {
        return forceLogoutTime < getCurrentTime()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (!isOptionForceLogout()) return
        isAppBackground = false
        // Only the deadline is checked here; a new countdown starts only when an activity or
        // fragment next starts.
        if (isForceLogoutTimeOver()) {
            currentActivity?.let {
                LogOut(it.baseContext).run()
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (!isOptionForceLogout()) return
        isAppBackground = true
        updateForceLogoutTime()
        countDownTimer?.cancel()
    }

    private fun handleFragment(activity: Activity) {
        if (activity is FragmentActivity) {
            // Passing true also covers child fragments nested at any depth, so each fragment start
            // counts as activity.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object :
                FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                    super.onFragmentStarted(fm, f)
                    restartTimer(activity)
                }
            }, true)
        }
    }

    private fun restartTimer(activity: Activity) {
        // Cancelling first keeps only one countdown alive at a time.
        countDownTimer?.cancel()
        if (!IGNORE_ACTIVITY_LIST.contains(activity.javaClass.canonicalName) && isOptionForceLogout()) {
            countDownTimer = object :
                CountDownTimer(logoutCountDownInterval * MINUTE_MILLIS, SECOND_MILLIS) {
                override fun onTick(millisUntilFinished: Long) {
                    remainingTime = millisUntilFinished
                }

                override fun onFinish() {
                    // In the background, logout is left to the deadline check in onResume.
                    if (isAppBackground) return
                    LogOut(activity.baseContext).run()
                }
            }
            countDownTimer?.start()
        }
    }

    fun setInterval(interval: Int) {
        // The old timer stops even if no activity has started yet; the next activity start then
        // uses the new interval.
        countDownTimer?.cancel()
        logoutCountDownInterval = interval
        val activity = currentActivity ?: return
        restartTimer(activity)
    }

    private fun isOptionForceLogout(): Boolean {
        return logoutCountDownInterval > 0
    }

    companion object {
        private const val MINUTE_MILLIS: Long = 60 * 1000
        private const val SECOND_MILLIS: Long = 1000
        /**
         * Canonical class names, compared with currentActivity's class name in
         * updateForceLogoutTime and with the started activity's in restartTimer.
         */
        private val IGNORE_ACTIVITY_LIST = arrayOf(
            LoginJudgeActivity::class.java.canonicalName,
            SignInActivity::class.java.canonicalName,
            TwoStageAuthorizationActivity::class.java.canonicalName,
            BarcodeReaderActivity::class.java.canonicalName,
        )
    }
}
