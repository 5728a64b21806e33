/*
 * Checks the inactivity sign-out end to end. A test server is started, the demo account is signed
 * in, a short interval is set and a signed-in screen is opened. The main looper's clock is then
 * advanced instead of waiting in real time. Success means the stored user id is back at its
 * default and a sign-in screen was among the started activities.
 */
package com.syravik.gs.photoruction_android.ui.force_logout

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.TestServer
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.ui.project_info.ProjectInfoActivity
import com.syravik.gs.photoruction_android.ui.sign_in.SignInActivity
import com.syravik.gs.photoruction_android.SyncedProject.signInDemo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** After the inactivity interval on a signed-in screen the app signs out and shows the sign-in screen. */
@RunWith(RobolectricTestRunner::class)
class AppLifecycleForceLogoutTest {
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Test
    fun logsOutAfterInterval() {
        val server = TestServer.start()
        try {
            signInDemo(app)
            app.setForceLogoutInterval(1)
            Robolectric.buildActivity(ProjectInfoActivity::class.java,
                ProjectInfoActivity.newIntent(app, "101", "Riverside Apartments", 100)).setup()
            // Runs everything posted to the main looper up to 61 seconds ahead, so a delayed
            // logout fires at once.
            ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
            assertEquals(AccountManager.INTEGER_DEFAULT_VALUE, app.container.accountManager.userId)
            var next = shadowOf(app).nextStartedActivity
            // Other screens may be started first, so queued intents are drained until a sign-in
            // one is found or none are left.
            while (next != null && next.component?.className != SignInActivity::class.java.name) next = shadowOf(app).nextStartedActivity
            assertEquals(SignInActivity::class.java.name, next?.component?.className)
        } finally {
            // Stops the server even when an assertion fails.
            server.stop()
        }
    }
}
