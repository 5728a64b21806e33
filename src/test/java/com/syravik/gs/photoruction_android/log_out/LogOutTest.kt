/*
 * Signs the demo account in against the test server and runs LogOut. It then checks that the user
 * id is back at AccountManager's default and that the next started activity is SignInActivity with
 * FLAG_ACTIVITY_CLEAR_TASK.
 */
package com.syravik.gs.photoruction_android.log_out

import android.content.Intent
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.TestServer
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.ui.sign_in.SignInActivity
import com.syravik.gs.photoruction_android.SyncedProject.signInDemo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Signing out clears the stored account and returns to the sign-in screen. */
@RunWith(RobolectricTestRunner::class)
class LogOutTest {
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Test
    fun signOutClearsAccountAndOpensSignIn() {
        val server = TestServer.start()
        try {
            signInDemo(app)
            LogOut(app).run()
            assertEquals(AccountManager.INTEGER_DEFAULT_VALUE, app.container.accountManager.userId)
            val next = shadowOf(app).nextStartedActivity
            assertEquals(SignInActivity::class.java.name, next.component?.className)
            // Masking with the flag checks only that CLEAR_TASK is set, whatever other flags the
            // intent carries.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        } finally {
            // The server is stopped in finally, so a failed assertion does not leave it running
            // for later tests.
            server.stop()
        }
    }
}
