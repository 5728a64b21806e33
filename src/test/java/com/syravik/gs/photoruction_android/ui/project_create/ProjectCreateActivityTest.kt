package com.syravik.gs.photoruction_android.ui.project_create

import android.view.View
import android.widget.Spinner
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.TestServer
import com.syravik.gs.photoruction_android.ui.sign_in.SignInViewModelTest.Companion.signInDemo
import com.syravik.gs.photoruction_android.ui.sign_in.SignInViewModelTest.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.server.StubServer

/** Job 11: templates load, the stand-in refuses the licence check, the shortage shows and Create stays disabled. */
@RunWith(RobolectricTestRunner::class)
class ProjectCreateActivityTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Before
    fun setUp() {
        server = TestServer.start()
        signInDemo(app)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun licenceRefusedKeepsCreateDisabled() {
        val activity = Robolectric.buildActivity(ProjectCreateActivity::class.java).setup().get()
        val templates = activity.findViewById<Spinner>(R.id.photo_input_info_input)
        val error = activity.findViewById<View>(R.id.message_error)
        assertTrue(waitFor { templates.adapter.count > 1 && error.visibility == View.VISIBLE })
        activity.findViewById<android.widget.EditText>(R.id.project_name_input).setText("New site")
        assertFalse(activity.findViewById<View>(R.id.create_button).isEnabled)
    }
}
