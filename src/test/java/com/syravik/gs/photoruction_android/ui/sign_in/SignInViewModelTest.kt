package com.syravik.gs.photoruction_android.ui.sign_in

import androidx.lifecycle.LiveData
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.TestServer
import com.syravik.gs.photoruction_android.core.realm.common.RLMTeam
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stub.server.StubServer

/** Job 2: e-mail/password sign-in against the server stand-in, then the common tables are synced. */
@RunWith(RobolectricTestRunner::class)
class SignInViewModelTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Before
    fun setUp() {
        server = TestServer.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun signInStoresUserAndSyncsCommonTables() {
        val vm = SignInViewModel(app)
        vm.signIn("demo@example.com", "demo1234")
        await(vm.finishSignIn)
        assertEquals(1, app.container.accountManager.userId)
        assertEquals("demo@example.com", app.container.accountManager.userEmail)
        // the common tables are synced in the background after finishSignIn
        assertTrue(waitFor { Realm.getDefaultInstance().where(RLMTeam::class.java).findAll().size > 0 })
    }

    @Test
    fun wrongPasswordPostsTheServerErrorCode() {
        val vm = SignInViewModel(app)
        vm.signIn("demo@example.com", "wrong")
        assertEquals("login_error", await(vm.signInErrorCode))
    }

    companion object {
        /** Signs the seed user in through the app's own sign-in (used by the tests of later jobs). */
        fun signInDemo(app: PhotoructionApplication) {
            val vm = SignInViewModel(app)
            vm.signIn("demo@example.com", "demo1234")
            await(vm.finishSignIn)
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
}
