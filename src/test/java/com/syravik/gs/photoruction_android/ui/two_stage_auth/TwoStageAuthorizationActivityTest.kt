/*
 * Starts a test server and signs in a two-step account through `SignInViewModel` before any
 * activity exists, so the PIN screen has a pending sign-in to finish. The test then types the code
 * in two steps. Three characters only fill the boxes; the fourth sends the code, and the project
 * list start is awaited. `tearDown` stops the server after each test.
 */
package com.syravik.gs.photoruction_android.ui.two_stage_auth

import android.widget.EditText
import android.widget.TextView
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.SyncedProject.seen
import com.syravik.gs.photoruction_android.SyncedProject.tap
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

/** A two-step account signs in, then the 4-character PIN typed on the PIN screen is checked by the server and the project list opens. */
@RunWith(RobolectricTestRunner::class)
class TwoStageAuthorizationActivityTest {
    /**
     * Set in `setUp` and stopped in `tearDown`, so every test gets its own server.
     */
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Before
    fun setUp() {
        // A fresh view model factory comes before any view model or activity is made.
        SyncedProject.newViewModelFactory()
        server = TestServer.start()
        val vm = SignInViewModel(app)
        vm.signIn("pin@example.com", "pin12345")
        // Sign-in must finish before the PIN screen is built.
        await(vm.finishAuthorization)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun rightPinSignsInAndOpensProjectList() {
        val activity = Robolectric.buildActivity(TwoStageAuthorizationActivity::class.java).setup().get()
        assertEquals(activity.getString(R.string.two_stage_authorization_title), (seen(activity.findViewById(R.id.toolbar_text)) as TextView).text.toString())
        seen(activity.findViewById(R.id.toolbar_close))
        val code = activity.findViewById<EditText>(R.id.four_character_edit)
        tap(code)
        // Three characters only fill the boxes; nothing is sent yet.
        code.setText("123")
        // each typed character stands in its own box; the fourth sends the code
        val boxes = listOf(R.id.four_character_text_first, R.id.four_character_text_second, R.id.four_character_text_third)
            .map { seen(activity.findViewById(it)) as TextView }
        assertEquals(listOf("1", "2", "3"), boxes.map { it.text.toString() })
        code.setText("1234")
        // Polls until the activity has asked to start another screen.
        assertTrue(waitFor { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(ProjectListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // After the code check, the account manager holds this user id.
        assertEquals(2, app.container.accountManager.userId)
    }
}
