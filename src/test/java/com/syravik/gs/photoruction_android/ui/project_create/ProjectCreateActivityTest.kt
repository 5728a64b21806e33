/*
 * Starts a stub server, signs in as the demo user and opens the project list. From there it
 * follows the create button into the project creation screen, built from the intent the list
 * recorded. It checks the screen's loaded templates, its licence error, the vertical order of the
 * name field and that creating stays blocked. The server is started inside the test body rather
 * than by a rule, so tearDown stops it after the test.
 */
package com.syravik.gs.photoruction_android.ui.project_create

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.SyncedProject.seen
import com.syravik.gs.photoruction_android.SyncedProject.tap
import com.syravik.gs.photoruction_android.TestServer
import com.syravik.gs.photoruction_android.ui.project_list.ProjectListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stub.server.StubServer

/** From the project list's create button: templates load, the stand-in refuses the licence check, the shortage shows and Create stays disabled. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProjectCreateActivityTest {
    /**
     * Assigned in the test body; reading it before that assignment throws, which tearDown would do
     * if a test ended earlier.
     */
    private lateinit var server: StubServer

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * The y position of a view's top edge in the window, which lets views with different parents
     * be compared.
     */
    private fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]

    @Test
    fun licenceRefusedKeepsCreateDisabled() {
        SyncedProject.newViewModelFactory()
        server = TestServer.start()
        SyncedProject.signInDemo(RuntimeEnvironment.getApplication() as PhotoructionApplication)
        val list = Robolectric.buildActivity(ProjectListActivity::class.java).setup().get()
        assertTrue(SyncedProject.frames { list.findViewById<RecyclerView>(R.id.project_list_view).childCount == 2 })
        tap(list.findViewById(R.id.transition_to_creation_page_button))
        val intent = SyncedProject.started(list, ProjectCreateActivity::class.java)
        val activity = Robolectric.buildActivity(ProjectCreateActivity::class.java, intent).setup().get()
        val templates = activity.findViewById<Spinner>(R.id.photo_input_info_input)
        val error = activity.findViewById<TextView>(R.id.message_error)
        // The templates and the licence result arrive separately, so the wait holds until both are
        // in: more than one spinner entry and a non-empty error.
        assertTrue(SyncedProject.waitFor { templates.adapter.count > 1 && error.text.isNotEmpty() })
        seen(error)
        // the name field stands under its label and above the create button
        val label = seen(activity.findViewById(R.id.project_name))
        val name = seen(activity.findViewById<EditText>(R.id.project_name_input)) as EditText
        val create = seen(activity.findViewById(R.id.create_button))
        // Each view's bottom must lie at or above the next one's top in window coordinates: label,
        // then name, then Create.
        assertTrue(top(label) + label.height <= top(name) && top(name) + name.height <= top(create))
        // the seed's two photo templates, highest id first, then the app's own standard entry
        assertEquals(listOf("Civil works attributes", "Standard attributes", activity.getString(R.string.txt_default_standard)),
            (0 until templates.adapter.count).map { templates.adapter.getItem(it).toString() })
        // The error message is the app's string formatted with the value SMALL that the server
        // returned.
        assertEquals(activity.getString(R.string.message_can_not_create_project, "SMALL"), error.text.toString())
        // With the licence refused, the name field is disabled. Even text set into it directly
        // leaves Create disabled, so enabling does not follow from a filled name alone.
        assertFalse(name.isEnabled)
        name.setText("New site")
        assertFalse(activity.findViewById<View>(R.id.create_button).isEnabled)
    }
}
