/*
 * Opens the sign-in screen, taps the custom API host setting and drives the dialog that appears.
 * The OK button must stay disabled for a local http URL with a port and become enabled for an
 * https URL. Pressing OK stores the host, which is read back through AppConfig. Confirming the
 * follow-up dialog starts RestartActivity, and building that activity must start
 * LoginJudgeActivity.
 */
package com.syravik.gs.photoruction_android.ui.sign_in

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.syravik.gs.photoruction_android.AppConfig
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.ui.login_judge.LoginJudgeActivity
import com.syravik.gs.photoruction_android.ui.restart.RestartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The server URL dialog accepts only URLs matching URL_PATTERN, saves the host and restarts the app. */
@RunWith(RobolectricTestRunner::class)
class SignInActivityTest {

    @Test
    fun serverUrlDialogChecksPatternAndRestarts() {
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        com.syravik.gs.photoruction_android.SyncedProject.tap(activity.findViewById(R.id.custom_api_host_settings))
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Falls back to searching the dialog's view tree when no view carries android.R.id.edit.
        val edit = dialog.findViewById<EditText>(android.R.id.edit) ?: findEdit(dialog.window!!.decorView)!!
        val ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE)

        edit.setText("http://127.0.0.1:8080/")
        // The button's enabled state follows the text, so each setText is checked right after it.
        assertFalse(ok.isEnabled)
        edit.setText("https://service-a.example/")
        assertTrue(ok.isEnabled)
        ok.performClick()
        ShadowLooper.idleMainLooper()
        // The stored host is the full text as typed, trailing slash included.
        assertEquals("https://service-a.example/", AppConfig(activity).apiHost)

        val restart = ShadowDialog.getLatestDialog() as AlertDialog
        restart.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val restartIntent = shadowOf(activity).nextStartedActivity
        assertEquals(RestartActivity::class.java.name, restartIntent.component?.className)

        // RestartActivity starts the next screen through the application, so the check reads the
        // application's shadow and not the sign-in activity's.
        Robolectric.buildActivity(RestartActivity::class.java, restartIntent).setup()
        val app = RuntimeEnvironment.getApplication()
        assertEquals(LoginJudgeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    /**
     * Depth-first search in child order; it returns the first EditText found, or null when the
     * tree has none.
     */
    private fun findEdit(view: android.view.View): EditText? = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEdit(view.getChildAt(it)) }
        else -> null
    }
}
