package com.syravik.gs.photoruction_android.ui.plan_task_list

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.ui.task_list.TaskListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 37: the tasks of a plan's sheet are listed from the plan screen, the inspection items of an inspection sheet from its screen. */
@RunWith(RobolectricTestRunner::class)
class PlanTaskListViewModelTest {
    @get:Rule
    val project = SyncedProject.Downloaded()

    @Test
    fun listsTheTasksOfAPlanSheet() {
        val plan = SyncedProject.planScreen()
        SyncedProject.tap(plan.findViewById(R.id.task_list_mode)!!)
        val tasks = Robolectric.buildActivity(PlanTaskActivity::class.java, shadowOf(plan).nextStartedActivity).setup().get()
        val rows = tasks.findViewById<RecyclerView>(R.id.recycler_view)!!
        assertTrue(SyncedProject.frames { rows.childCount == 2 })
        assertEquals(listOf("Check rebar spacing", "Fix crack at column C3"), (0 until 2).map { SyncedProject.texts(rows.getChildAt(it)) }
            .map { row -> row.first { it.startsWith("Check") || it.startsWith("Fix") } }.sorted())
        SyncedProject.seen(rows.getChildAt(1).findViewById(R.id.title))
    }

    @Test
    fun listsTheInspectionItemsOfAnInspectionSheet() {
        val detail = SyncedProject.inspectionScreen()
        SyncedProject.tap(detail.findViewById(R.id.task_list_mode_inspection)!!)
        val started = shadowOf(detail).nextStartedActivity
        assertEquals(TaskListActivity::class.java.name, started.component!!.className)
        val list = Robolectric.buildActivity(TaskListActivity::class.java, started).setup().get()
        val screen = list.window.decorView
        val frame = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        // the Compose rows are drawn (their pin icons loaded) with the item's title
        assertTrue(SyncedProject.frames { screen.draw(Canvas(frame)); "Anchor bolt positions" in SyncedProject.composeTexts(screen) })
        SyncedProject.seen(list.findViewById(R.id.rv_task_list)!!)
        assertTrue(list.getString(R.string.list_inspection) in SyncedProject.texts(list))
    }
}
