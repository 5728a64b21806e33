package com.syravik.gs.photoruction_android.ui.project_create

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun licenceRefusedKeepsCreateDisabled() {
        server = TestServer.start()
        SyncedProject.signInDemo(RuntimeEnvironment.getApplication() as PhotoructionApplication)
        val activity = Robolectric.buildActivity(ProjectCreateActivity::class.java).setup().get()
        val templates = activity.findViewById<Spinner>(R.id.photo_input_info_input)
        val error = activity.findViewById<TextView>(R.id.message_error)
        assertTrue(SyncedProject.waitFor { templates.adapter.count > 1 && error.text.isNotEmpty() })
        assertEquals(View.VISIBLE, error.visibility)
        // the seed's two photo templates, highest id first, then the app's own standard entry
        assertEquals(listOf("Civil works attributes", "Standard attributes", activity.getString(R.string.txt_default_standard)),
            (0 until templates.adapter.count).map { templates.adapter.getItem(it).toString() })
        assertEquals(activity.getString(R.string.message_can_not_create_project, "SMALL"), error.text.toString())
        val name = activity.findViewById<EditText>(R.id.project_name_input)
        assertFalse(name.isEnabled)
        name.setText("New site")
        assertFalse(activity.findViewById<View>(R.id.create_button).isEnabled)
    }
}
