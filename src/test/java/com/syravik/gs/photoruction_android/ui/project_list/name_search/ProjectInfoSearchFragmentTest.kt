/*
 * Runs the project list's search against a stub server that each test starts and stops. setUp
 * renews the view-model factory, starts the server and signs in the demo user, all before the test
 * builds its activity. The test taps the search bar, types a word, waits for the suggestions, taps
 * one and reads which activity was asked to start. It then reopens the search, empties the field
 * and checks the history shows the chosen name.
 */
package com.syravik.gs.photoruction_android.ui.project_list.name_search

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.SyncedProject.frames
import com.syravik.gs.photoruction_android.SyncedProject.seen
import com.syravik.gs.photoruction_android.SyncedProject.signInDemo
import com.syravik.gs.photoruction_android.SyncedProject.tap
import com.syravik.gs.photoruction_android.TestServer
import com.syravik.gs.photoruction_android.ui.project_list.ProjectListActivity
import com.syravik.gs.photoruction_android.ui.project_list.project_list.ProjectListAdapter
import com.syravik.gs.photoruction_android.ui.sync_all.SyncAllActivity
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
import org.robolectric.annotation.Config
import stub.server.StubServer

/** From the project list's search bar, a typed name shows the server's suggestions, each once; a chosen one opens and is kept in the history. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProjectInfoSearchFragmentTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Before
    fun setUp() {
        SyncedProject.newViewModelFactory()
        server = TestServer.start()
        // The sign-in comes before the activity is built, so the list's first load already has a
        // user.
        signInDemo(app)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Only children the RecyclerView has laid out are read, not every adapter item, so callers
     * wait on frames before trusting the result.
     */
    private fun rows(list: RecyclerView): List<TextView> =
        (0 until list.childCount).map { list.getChildAt(it).findViewById(R.id.project_name) }

    @Test
    fun suggestsByNameAndKeepsTheChosenWordInTheHistory() {
        val activity = Robolectric.buildActivity(ProjectListActivity::class.java).setup().get()
        val projects = activity.findViewById<RecyclerView>(R.id.project_list_view)
        // The list must hold both projects before searching, so the search opens over a loaded
        // screen.
        assertTrue(frames { (projects.adapter as ProjectListAdapter).projectList.size == 2 })
        tap(activity.findViewById(R.id.search_bar))
        // The search list is attached only once the search view shows, so frames polls for it.
        assertTrue(frames { activity.findViewById<View>(R.id.list_recycler_view) != null })
        val list = activity.findViewById<RecyclerView>(R.id.list_recycler_view)
        val title = activity.findViewById<TextView>(R.id.list_title)
        // The result of seen is dropped by let and the text is read from title itself; an empty
        // search is headed as history.
        assertEquals(activity.getString(R.string.search_history), seen(title).let { title.text.toString() })

        val bar = activity.findViewById<EditText>(R.id.search_bar)
        tap(bar)
        bar.setText("river")
        assertTrue(frames { rows(list).isNotEmpty() })
        // one search for the typed word: once its answer is in, each suggestion is listed once
        frames(2) { false }
        // "river" matches Riverside Apartments but not Station Square Office, and the heading
        // switches to suggestions.
        assertEquals(listOf("Riverside Apartments"), rows(list).map { it.text.toString() })
        assertEquals(activity.getString(R.string.search_suggestion), title.text.toString())
        tap(rows(list).first())
        // The started intent is read from the shadow; SyncAllActivity itself is never run.
        assertEquals(SyncAllActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // the search closes; opened again and emptied, it shows the chosen project's name in its history
        assertTrue(frames { activity.findViewById<View>(R.id.list_recycler_view) == null })
        tap(activity.findViewById(R.id.search_bar))
        assertTrue(frames { activity.findViewById<View>(R.id.list_recycler_view) != null })
        val again = activity.findViewById<RecyclerView>(R.id.list_recycler_view)
        activity.findViewById<EditText>(R.id.search_bar).setText("")
        // distinct() allows the name to appear more than once; the check is that Riverside
        // Apartments is the only name shown.
        assertTrue(frames { rows(again).map { it.text.toString() }.distinct() == listOf("Riverside Apartments") })
        assertEquals(activity.getString(R.string.search_history), activity.findViewById<TextView>(R.id.list_title).text.toString())
        // withText gives null when the row has no delete label, so !! fails the test here.
        seen(SyncedProject.withText(again.getChildAt(0), activity.getString(R.string.com_delete))!!)
    }
}
