/*
 * Starts from the project list with the downloaded project, taps that project's information button
 * and builds the information screen from the recorded intent. That screen hosts a navigation
 * graph, so the test follows its pages through the NavController: from the info page to the
 * details, back again, then on to the team page. Each step waits frames until both the destination
 * and its views are in place, because a page's content is filled in after navigation.
 */
package com.syravik.gs.photoruction_android.ui.project_info

import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.SyncedProject.frames
import com.syravik.gs.photoruction_android.SyncedProject.seen
import com.syravik.gs.photoruction_android.SyncedProject.tap
import com.syravik.gs.photoruction_android.ui.project_list.ProjectListActivity
import com.syravik.gs.photoruction_android.ui.project_list.project_list.ProjectListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The information button of the downloaded project's row opens its information; the details read label beside value, the team page opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProjectInfoActivityTest {
    @get:Rule
    val project = SyncedProject.Downloaded()

    @Test
    fun opensInfoFromTheListAndShowsDetailsAndTeams() {
        SyncedProject.newViewModelFactory()
        val list = Robolectric.buildActivity(ProjectListActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.project_list_view)
        // A lambda rather than a value: the adapter's list may be empty or in another order when
        // first read, so the index is looked up again on each frame. A result of -1 means the
        // project is not listed yet.
        val row = { (rows.adapter as ProjectListAdapter).projectList.indexOfFirst { it.name == "Riverside Apartments" } }
        assertTrue(frames { row() >= 0 && rows.findViewHolderForAdapterPosition(row()) != null })
        // The info button is found by its label inside the row, so other buttons in the same row
        // are not tapped by mistake.
        tap(SyncedProject.withText(rows.findViewHolderForAdapterPosition(row())!!.itemView, list.getString(R.string.project_info))!!)
        val intent = SyncedProject.started(list, ProjectInfoActivity::class.java)

        val activity = Robolectric.buildActivity(ProjectInfoActivity::class.java, intent).setup().get()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        assertTrue(frames { activity.findViewById<View>(R.id.project_info) != null })
        assertEquals(activity.getString(R.string.team), (seen(activity.findViewById(R.id.label_team)) as TextView).text.toString())

        tap(activity.findViewById(R.id.project_info))
        // Both conditions must hold. The elvis gives 0 while recycler_info is not yet in the
        // layout, so the check keeps waiting instead of failing.
        assertTrue(frames { nav.currentDestination?.id == R.id.info_detail_fragment && activity.findViewById<RecyclerView>(R.id.recycler_info)?.childCount ?: 0 > 0 })
        val first = activity.findViewById<RecyclerView>(R.id.recycler_info).getChildAt(0)
        val label = seen(first.findViewById(R.id.label_name)) as TextView
        val value = seen(first.findViewById(R.id.label_value)) as TextView
        assertEquals(activity.getString(R.string.project_name), label.text.toString())
        assertEquals("Riverside Apartments", value.text.toString())
        // label and value stand side by side on one line
        assertTrue(label.right <= value.left && label.top == value.top)

        // Back pops the details page, returning to the info page where the team entry is shown.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(frames { nav.currentDestination?.id == R.id.info_fragment && activity.findViewById<View>(R.id.project_team) != null })
        tap(activity.findViewById(R.id.project_team))
        assertTrue(frames { nav.currentDestination?.id == R.id.team_detail_fragment })
    }
}
