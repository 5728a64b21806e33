/*
 * Opens the downloaded project's plan screen and switches it to task-list mode. It then builds the
 * task screen from the intent that the plan screen recorded, and checks that the list shows the
 * plan's two task titles.
 */
package com.syravik.gs.photoruction_android.ui.plan_task_list

import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tasks of a plan's sheet are listed from the plan screen. */
@RunWith(RobolectricTestRunner::class)
class PlanTaskListViewModelTest {
    @get:Rule
    val project = SyncedProject.Downloaded()

    @Test
    fun listsTheTasksOfAPlanSheet() {
        val plan = SyncedProject.planScreen()
        SyncedProject.tap(plan.findViewById(R.id.task_list_mode)!!)
        // The tap only records a start request, so the task screen is built here from that
        // recorded intent.
        val tasks = Robolectric.buildActivity(PlanTaskActivity::class.java, shadowOf(plan).nextStartedActivity).setup().get()
        val rows = tasks.findViewById<RecyclerView>(R.id.recycler_view)!!
        assertTrue(SyncedProject.frames { rows.childCount == 2 })
        // Each row holds other texts besides its title, so the title is picked by its leading
        // word. Sorting keeps the check from depending on the list's order.
        assertEquals(listOf("Check rebar spacing", "Fix crack at column C3"), (0 until 2).map { SyncedProject.texts(rows.getChildAt(it)) }
            .map { row -> row.first { it.startsWith("Check") || it.startsWith("Fix") } }.sorted())
        SyncedProject.seen(rows.getChildAt(1).findViewById(R.id.title))
    }
}
