package com.syravik.gs.photoruction_android

import android.os.Looper
import com.syravik.gs.photoruction_android.sync.all_sync.AllSync
import com.syravik.gs.photoruction_android.ui.sign_in.SignInViewModel
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test helper: a new user's way to a downloaded project against the server stand-in: sign in as
 * demo@example.com (SignInViewModel, which stores the account and syncs the user tables), choose the seed
 * project 101 and download it with AllSync, as SyncAllActivity does.
 */
object SyncedProject {
    const val PROJECT_ID = 101
    const val USER_ID = 1

    /** Signs in and downloads the project; [TestServer.start] has pointed the app at the server stand-in. */
    fun open() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        val app = RuntimeEnvironment.getApplication() as PhotoructionApplication
        val signIn = SignInViewModel(app)
        signIn.signIn("demo@example.com", "demo1234")
        waitFor { signIn.finishSignIn.value != null || signIn.signInErrorCode.value != null || signIn.systemError.value != null }
        check(signIn.finishSignIn.value != null) { "sign-in failed: ${signIn.signInErrorCode.value}" }
        val accountManager = app.container.accountManager
        accountManager.putProjectId(PROJECT_ID)
        var error: Throwable? = null
        AllSync(app, OkHttpClient(), accountManager, PROJECT_ID.toString(), null) { error = it }.run()
        error?.let { throw it }
    }

    /** Runs the main looper until [done] holds (posted LiveData values land there). */
    fun waitFor(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
