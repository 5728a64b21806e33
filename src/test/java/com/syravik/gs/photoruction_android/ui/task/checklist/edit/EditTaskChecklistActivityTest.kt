/*
 * Walks a synced task's checklist through the real screens: the checklist tab, the template
 * dialog, the sort screen started for a result, and back. A queued send then runs, and the
 * checklist rows are read back from Realm. `rowTitles` reads the visible order of titles by
 * adapter position. `drag` feeds a finger gesture through the root view. Each `assertTrue(frames {
 * ... })` waits for the UI to catch up before the next action. The same `detail` activity lives
 * through every step, and it only sees the new order once the result is handed to it after the
 * sort screen finishes.
 */
package com.syravik.gs.photoruction_android.ui.task.checklist.edit

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.SyncedProject.frames
import com.syravik.gs.photoruction_android.SyncedProject.laidOut
import com.syravik.gs.photoruction_android.SyncedProject.query
import com.syravik.gs.photoruction_android.SyncedProject.tap
import com.syravik.gs.photoruction_android.SyncedProject.unclipped
import com.syravik.gs.photoruction_android.SyncedProject.texts
import com.syravik.gs.photoruction_android.UnsentTableAPI
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckLists
import com.syravik.gs.photoruction_android.ui.inspection_info_detail.CheckListTemplateDialogFragment
import com.syravik.gs.photoruction_android.ui.task.TaskDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * On a synced task's checklist tab a template is applied, then on the sort screen the first row is dragged by
 * its handle to the end; UnsentTableAPI sends the queued checklist, the server stand-in keeps it and the unsent record is cleared.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class EditTaskChecklistActivityTest {
    /**
     * JUnit applies this rule around each test; the steps below rely on the data it provides, such
     * as task 1 with its two checklist rows.
     */
    @get:Rule
    val project = SyncedProject.Downloaded()
    /**
     * A getter, so every use reads the application Robolectric made for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    /** The first of [titles] shown in each row of the list as laid out on the screen, in row order. */
    private fun rowTitles(list: RecyclerView?, titles: Set<String>): List<String> {
        // A null list gives an empty result, so a check against the expected titles just fails
        // that poll instead of throwing.
        val rows = list ?: return emptyList()
        // Walks adapter positions, not child views, and drops positions with no bound view holder
        // or no known title. With four items and only two bound, the result has two entries.
        return (0 until (rows.adapter?.itemCount ?: 0)).mapNotNull { position ->
            rows.findViewHolderForAdapterPosition(position)?.itemView?.let { texts(it).firstOrNull { t -> t in titles } }
        }
    }

    /**
     * Filtering by `TITLES` skips any other text a row shows, so only the checklist names set the
     * order.
     */
    private fun titles(activity: Activity) = rowTitles(activity.findViewById(R.id.rv_task_checklist), TITLES)

    /** Drags [handle] as a finger does: down on it, moved in steps to [toY] (window coordinates), up. */
    private fun drag(handle: View, toY: Float) {
        unclipped(handle)
        // The handle's top-left corner in window coordinates; the gesture starts at its centre and
        // keeps `x` fixed, so only the vertical position changes.
        val at = IntArray(2).also { handle.getLocationInWindow(it) }
        val x = at[0] + handle.width / 2f
        val fromY = at[1] + handle.height / 2f
        // Events are sent from the root so they travel down the hierarchy like real touches.
        val root = handle.rootView
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, fromY, 0))
        // Twelve equal moves, each 30 ms after the last. From y 100 to y 400 they land at 125,
        // 150, … 400.
        val steps = 12
        for (i in 1..steps) {
            val y = fromY + (toY - fromY) * i / steps
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + 30L * i, MotionEvent.ACTION_MOVE, x, y, 0))
            // The condition never holds, so this call only lets frames pass, and the list reacts
            // to each move before the next one.
            frames(1) { false }
        }
        // The gesture ends at `toY`, timed one step after the last move.
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 30L * (steps + 1), MotionEvent.ACTION_UP, x, toY, 0))
    }

    @Test
    fun templatedAndSortedChecklistReachesTheServer() {
        // as the task tab opens a row (TaskFragment.onClickTask)
        val intent = Intent(app, TaskDetailActivity::class.java).putExtra("task_id", "1").putExtra("plan_id", "1")
        // `setup()` runs create, start and resume, so the views can be looked up right away.
        val detail = Robolectric.buildActivity(TaskDetailActivity::class.java, intent).setup().get()
        tap(detail.findViewById(R.id.task_detail_check))
        // The task's own two items come first, in this order.
        assertTrue(frames { titles(detail) == listOf(SPACING, COVER) })
        unclipped(detail.findViewById<RecyclerView>(R.id.rv_task_checklist).getChildAt(1))

        // テンプレートから追加: the template "Rebar inspection" adds its two items after the task's own
        tap(detail.findViewById(R.id.load_from_checklist_template))
        // The dialog fragment must exist and have its view before the lookup below uses
        // `requireView()`.
        assertTrue(frames {
            detail.supportFragmentManager.fragments.any { it is CheckListTemplateDialogFragment && it.view != null }
        })
        val templates = detail.supportFragmentManager.fragments.first { it is CheckListTemplateDialogFragment }
            .requireView().findViewById<RecyclerView>(R.id.rv_checklist_template)
        assertTrue(frames { laidOut(templates)!!.findViewHolderForAdapterPosition(0) != null })
        templates.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(frames { ShadowDialog.getLatestDialog() is AlertDialog })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the dialog is confirmed, the template's two items follow the original two, giving
        // four rows.
        assertTrue(frames { titles(detail) == listOf(SPACING, COVER, SPACING, COVER) })

        // 並べ替え: the edit screen as the tab starts it; the first row is dragged by its handle below the last
        tap(detail.findViewById(R.id.sort_task_checklist))
        // Robolectric does not launch started activities, so the sort screen is built from the
        // intent the tab asked to start.
        val editIntent = shadowOf(detail).nextStartedActivityForResult
        assertEquals(EditTaskChecklistActivity::class.java.name, editIntent.intent.component?.className)
        val edit = Robolectric.buildActivity(EditTaskChecklistActivity::class.java, editIntent.intent).setup().get()
        val list = edit.findViewById<RecyclerView>(R.id.check_list_view)
        // All four rows fit on the 640dp-high screen, so each has a bound view holder for the
        // drag.
        assertTrue(frames { list.childCount == 4 })
        val last = list.findViewHolderForAdapterPosition(3)!!.itemView
        val lastAt = IntArray(2).also { last.getLocationInWindow(it) }
        // The drop point is 90% down the last row, below its middle, so the dragged row passes it
        // and ends up last. With the last row's top at y 500 and height 100, `toY` is 590.
        drag(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.drag_handle), lastAt[1] + last.height * 0.9f)
        // Moving the first of [S, C, S, C] to the end gives [C, S, C, S].
        assertTrue(frames { rowTitles(list, TITLES) == listOf(COVER, SPACING, COVER, SPACING) })
        edit.onBackPressedDispatcher.onBackPressed()
        assertTrue(frames { edit.isFinishing })
        // Hands the result to the task screen by hand; only after this does its list show the new
        // order.
        shadowOf(detail).receiveResult(editIntent.intent, Activity.RESULT_OK, null)
        assertTrue(frames { titles(detail) == listOf(COVER, SPACING, COVER, SPACING) })

        SyncedProject.sendUnsent(app)
        assertTrue(frames {
            // Waits until the unsent checklist table is empty.
            query { it.instance.where(RLMUnsentTaskCheckLists::class.java).count() } == 0L
        })
        // Reads the task's rows back ordered by their `sort` field, as id and title pairs.
        val kept = query { u ->
            u.instance.where(RLMTaskCheckList::class.java).equalTo("task_id", "1").sort("sort").findAll().map { it.id to it.title }
        }
        assertEquals(listOf(COVER, SPACING, COVER, SPACING), kept.map { it.second })
        // The seed items 1 and 2 now come in reversed order, so the new sort values were stored.
        assertEquals(listOf("2", "1"), kept.map { it.first }.filter { it == "1" || it == "2" })
        // Four distinct ids: the template's items got ids of their own rather than reusing the
        // seed's.
        assertEquals(4, kept.map { it.first }.toSet().size)
    }

    /**
     * The same two titles appear among the task's own items and the template's.
     */
    companion object {
        const val SPACING = "Spacing within 200 mm"
        const val COVER = "Cover thickness 60 mm"
        val TITLES = setOf(SPACING, COVER)
    }
}
