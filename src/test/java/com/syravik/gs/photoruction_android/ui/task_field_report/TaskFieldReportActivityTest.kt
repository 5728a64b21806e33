/*
 * Opens the report screen for task 2 with an empty list, then picks a report through the add
 * popup. The picker activity is built from the captured intent and returns `RESULT_OK`, and the
 * list then shows the chosen report. The queued send runs last, and Realm must hold one link row
 * for the task and that report. Lists are checked through attached child views only, so each check
 * waits with `frames` until the rows are drawn.
 */
package com.syravik.gs.photoruction_android.ui.task_field_report

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.SyncedProject.frames
import com.syravik.gs.photoruction_android.SyncedProject.query
import com.syravik.gs.photoruction_android.SyncedProject.seen
import com.syravik.gs.photoruction_android.SyncedProject.tap
import com.syravik.gs.photoruction_android.SyncedProject.texts
import com.syravik.gs.photoruction_android.SyncedProject.unclipped
import com.syravik.gs.photoruction_android.SyncedProject.withText
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskFieldReport
import com.syravik.gs.photoruction_android.ui.select_field_report.FieldReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/**
 * A task's report screen (as its information tab opens it) lists nothing for task 2; 書類を選択 from its add
 * button picks the synced report, which then shows in the task's list and reaches the server stand-in as a link.
 */
@RunWith(RobolectricTestRunner::class)
class TaskFieldReportActivityTest {
    @get:Rule
    val project = SyncedProject.Downloaded()
    /**
     * A getter, so each read gets the application made for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Only views currently attached to the list; rows scrolled off screen are not included.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    @Test
    fun picksTheSyncedReportForTheTask() {
        val intent = Intent(app, TaskFieldReportActivity::class.java).putExtra("task_id", "2")
        val activity = Robolectric.buildActivity(TaskFieldReportActivity::class.java, intent).setup().get()
        seen(activity.findViewById(R.id.btn_back))
        val list = activity.findViewById<RecyclerView>(R.id.reportList)
        // Task 2 starts with no reports linked.
        assertEquals(0, list.adapter!!.itemCount)

        // The add button is found by the `desc_add_field_report` string rather than by id.
        tap(withText(activity.window.decorView, app.getString(R.string.desc_add_field_report))!!)
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's click listener with the menu item, as choosing that item would.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.btn_select_field_report))
        val selectIntent = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FieldReportActivity::class.java.name, selectIntent.intent.component?.className)
        // Robolectric does not launch started activities, so the picker is built from the
        // requested intent.
        val select = Robolectric.buildActivity(FieldReportActivity::class.java, selectIntent.intent).setup().get()
        val choices = select.findViewById<RecyclerView>(R.id.reportList)
        // Waits for the picker's rows to load and lay out.
        assertTrue(frames { rows(choices).any { "Daily report 2025-04-01" in texts(it) } })
        tap(rows(choices).first { "Daily report 2025-04-01" in texts(it) })
        tap(select.findViewById(R.id.btn_select))
        assertTrue(frames { select.isFinishing })
        // No data Intent is passed, yet the check below expects the report to appear.
        shadowOf(activity).receiveResult(selectIntent.intent, Activity.RESULT_OK, null)

        assertTrue(frames { rows(list).any { "Daily report 2025-04-01" in texts(it) } })
        unclipped(rows(list).first { "Daily report 2025-04-01" in texts(it) })

        SyncedProject.sendUnsent(app)
        assertTrue(frames {
            // Exactly one link row must exist for task 2 and the picked report after the send.
            query { it.instance.where(RLMTaskFieldReport::class.java).equalTo("task_id", "2").equalTo("field_report_id", "1001").count() } == 1L
        })
    }
}
