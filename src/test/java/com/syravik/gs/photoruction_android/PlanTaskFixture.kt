package com.syravik.gs.photoruction_android

import com.syravik.gs.photoruction_android.sync.all_sync.AllSync
import com.syravik.gs.photoruction_android.ui.sign_in.SignInViewModel
import androidx.lifecycle.LiveData
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stub.server.StubServer

/**
 * Test helper for the plan, task and inspection jobs: a new user signs in (demo@example.com) against the
 * server stand-in and downloads project 101 as the sync screen does (AllSync), so the project's plans,
 * tasks and inspections stand in the local store.
 */
object PlanTaskFixture {
    const val PROJECT_ID = "101"

    fun downloadedProject(): StubServer {
        val server = TestServer.start()
        val app = RuntimeEnvironment.getApplication() as PhotoructionApplication
        val vm = SignInViewModel(app)
        vm.signIn("demo@example.com", "demo1234")
        await(vm.finishSignIn)
        var error: Throwable? = null
        AllSync(app, OkHttpClient(), app.container.accountManager, PROJECT_ID, null) { error = it }.run()
        error?.let { throw AssertionError("project download failed", it) }
        ShadowLooper.idleMainLooper()
        return server
    }

    fun <T> await(live: LiveData<T>, seconds: Int = 20): T {
        live.observeForever { }
        waitFor(seconds) { live.value != null }
        return live.value ?: throw AssertionError("no value within $seconds s")
    }

    fun waitFor(seconds: Int = 20, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (cond()) return true
            Thread.sleep(50)
        }
        return false
    }
}
