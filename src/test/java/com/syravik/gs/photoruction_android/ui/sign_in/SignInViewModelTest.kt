/*
 * Signs the demo account in through SignInViewModel against a StubServer, then checks what the
 * account manager stored and that teams appear in the default Realm. A second test checks the
 * error code posted for a wrong password. Each test builds its own view model on the Robolectric
 * application and uses await on the view model's outputs before reading any state.
 */
package com.syravik.gs.photoruction_android.ui.sign_in

import com.syravik.gs.photoruction_android.SyncedProject.await
import com.syravik.gs.photoruction_android.SyncedProject.waitFor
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
import stub.server.StubServer

/** E-mail/password sign-in against the server stand-in, then the common tables are synced. */
@RunWith(RobolectricTestRunner::class)
class SignInViewModelTest {
    /**
     * Started in setUp and stopped in tearDown, so each test talks to its own server.
     */
    private lateinit var server: StubServer
    /**
     * A getter, so each read fetches the application Robolectric set up for the current test.
     */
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
        // Blocks on finishSignIn so that the account manager is read only once sign-in has
        // completed.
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
        // await returns the value the view model posted, which here is compared with the code
        // string.
        assertEquals("login_error", await(vm.signInErrorCode))
    }
}
