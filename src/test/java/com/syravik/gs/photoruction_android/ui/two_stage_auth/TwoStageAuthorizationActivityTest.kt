package com.syravik.gs.photoruction_android.ui.two_stage_auth

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.TestServer
import com.syravik.gs.photoruction_android.ui.project_list.ProjectListActivity
import com.syravik.gs.photoruction_android.ui.sign_in.SignInViewModel
import com.syravik.gs.photoruction_android.SyncedProject.await
import com.syravik.gs.photoruction_android.SyncedProject.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

/** Job 5: a two-step account signs in, then the 4-character PIN is checked by the server and the project list opens. */
@RunWith(RobolectricTestRunner::class)
class TwoStageAuthorizationActivityTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Before
    fun setUp() {
        server = TestServer.start()
        val vm = SignInViewModel(app)
        vm.signIn("pin@example.com", "pin12345")
        await(vm.finishAuthorization)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun rightPinSignsInAndOpensProjectList() {
        val activity = Robolectric.buildActivity(TwoStageAuthorizationActivity::class.java).setup().get()
        activity.onFinishedInput("1234")
        assertTrue(waitFor { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(ProjectListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(2, app.container.accountManager.userId)
    }
}
