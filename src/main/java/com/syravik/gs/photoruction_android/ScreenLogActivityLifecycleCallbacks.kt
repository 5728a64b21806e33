/*
 * Reports screen views to a listener as activities are created. A mapped activity's simple class
 * name and its screen label go straight to the listener. For AppCompat activities, one shared
 * fragment-callback object using the same listener is attached to the fragment manager from
 * creation until destruction, so fragment screens are reported through it. All other lifecycle
 * events do nothing.
 */
package com.syravik.gs.photoruction_android

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.syravik.gs.photoruction_android.barcodereader.ui.BarcodeReaderActivity
import com.syravik.gs.photoruction_android.ui.camera.CameraFragment
import com.syravik.gs.photoruction_android.ui.login_judge.LoginJudgeActivity
import com.syravik.gs.photoruction_android.ui.photo_info.PhotoInfoActivity
import com.syravik.gs.photoruction_android.ui.sync_all.SyncAllActivity
import com.syravik.gs.photoruction_android.ui.two_stage_auth.TwoStageAuthorizationActivity

class ScreenLogActivityLifecycleCallbacks(
    private val onScreenLogListener: (String, String) -> Unit
) : Application.ActivityLifecycleCallbacks {

    /**
     * A single instance serves every activity, so registering and unregistering always refer to
     * the same object.
     */
    private val fragmentLifecycleCallbacks = ScreenLogFragmentLifecycleCallbacks(onScreenLogListener)
    /**
     * Keys are simple class names, so lookups match by name alone, and a class with the same
     * simple name in another package would share its label.
     */
    private val activityScreenNameMap = mapOf(
            SyncAllActivity::class.java.simpleName to "プロジェクト初回同期",
            CameraFragment::class.java.simpleName to "カメラ",
            BarcodeReaderActivity::class.java.simpleName to "QRログイン",
            TwoStageAuthorizationActivity::class.java.simpleName to "PINコード入力",
            LoginJudgeActivity::class.java.simpleName to "初期化",
            PhotoInfoActivity::class.java.simpleName to "写真情報"
    )

    override fun onActivityPaused(activity: Activity) {
        // nop
    }

    override fun onActivityStarted(activity: Activity) {
        // nop
    }

    /**
     * Detaches the shared fragment callbacks so that the destroyed activity's fragment manager no
     * longer holds them.
     */
    override fun onActivityDestroyed(activity: Activity) {
        (activity as? AppCompatActivity)
                ?.supportFragmentManager
                ?.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks as FragmentManager.FragmentLifecycleCallbacks)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // nop
    }

    override fun onActivityStopped(activity: Activity) {
        // nop
    }

    /**
     * Passing true makes the callbacks recursive, so fragments nested inside other fragments are
     * reported too.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        (activity as? AppCompatActivity)
                ?.supportFragmentManager
                ?.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks as FragmentManager.FragmentLifecycleCallbacks, true)

        // Anonymous classes have a null simple name and are skipped, and activities missing from
        // the map are not reported.
        activity::class.simpleName?.apply {
            activityScreenNameMap[this]?.also { screenName ->
                onScreenLogListener(this, screenName)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // nop
    }
}
