package com.syravik.gs.photoruction_android.ui.task.checklist.edit

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.SyncedProject.frames
import com.syravik.gs.photoruction_android.SyncedProject.laidOut
import com.syravik.gs.photoruction_android.SyncedProject.query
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
import org.robolectric.shadows.ShadowDialog

/**
 * Job 41: on a synced task's checklist tab a template is applied, then the edit screen moves the first item to the
 * end; UnsentTableAPI sends the queued checklist, the server stand-in keeps it and the unsent record is cleared.
 */
@RunWith(RobolectricTestRunner::class)
class EditTaskChecklistActivityTest {
    @get:Rule
    val project = SyncedProject.Downloaded()
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    /** The first of [titles] shown in each row of the list, in row order. */
    private fun rowTitles(list: RecyclerView?, titles: Set<String>): List<String> {
        val rows = laidOut(list) ?: return emptyList()
        return (0 until (rows.adapter?.itemCount ?: 0)).mapNotNull { position ->
            rows.findViewHolderForAdapterPosition(position)?.itemView?.let { texts(it).firstOrNull { t -> t in titles } }
        }
    }

    private fun titles(activity: Activity) = rowTitles(activity.findViewById(R.id.rv_task_checklist), TITLES)

    @Test
    fun templatedAndSortedChecklistReachesTheServer() {
        val intent = Intent(app, TaskDetailActivity::class.java).putExtra("task_id", "1").putExtra("plan_id", "1")
        val detail = Robolectric.buildActivity(TaskDetailActivity::class.java, intent).setup().get()
        detail.findViewById<View>(R.id.task_detail_check).performClick()
        assertTrue(frames { titles(detail) == listOf(SPACING, COVER) })

        // テンプレート読込: the template "Rebar inspection" adds its two items after the task's own
        detail.findViewById<View>(R.id.load_from_checklist_template).performClick()
        assertTrue(frames {
            detail.supportFragmentManager.fragments.any { it is CheckListTemplateDialogFragment && it.view != null }
        })
        val templates = detail.supportFragmentManager.fragments.first { it is CheckListTemplateDialogFragment }
            .requireView().findViewById<RecyclerView>(R.id.rv_checklist_template)
        assertTrue(frames { laidOut(templates)!!.findViewHolderForAdapterPosition(0) != null })
        templates.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(frames { ShadowDialog.getLatestDialog() is AlertDialog })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(frames { titles(detail) == listOf(SPACING, COVER, SPACING, COVER) })

        // 並べ替え: the edit screen as the tab starts it; the first item is dragged to the end
        detail.findViewById<View>(R.id.sort_task_checklist).performClick()
        val editIntent = shadowOf(detail).nextStartedActivityForResult
        assertEquals(EditTaskChecklistActivity::class.java.name, editIntent.intent.component?.className)
        val edit = Robolectric.buildActivity(EditTaskChecklistActivity::class.java, editIntent.intent).setup().get()
        val list = edit.findViewById<RecyclerView>(R.id.check_list_view)
        assertTrue(frames { laidOut(list)!!.findViewHolderForAdapterPosition(3) != null })
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.first { it is ItemTouchHelper }
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get(helper) as ItemTouchHelper.Callback
        val dragged = list.findViewHolderForAdapterPosition(0)!!
        callback.onMove(list, dragged, list.findViewHolderForAdapterPosition(3)!!)
        callback.clearView(list, dragged)
        edit.onBackPressedDispatcher.onBackPressed()
        assertTrue(frames { edit.isFinishing })
        shadowOf(detail).receiveResult(editIntent.intent, Activity.RESULT_OK, null)
        assertTrue(frames { titles(detail) == listOf(COVER, SPACING, COVER, SPACING) })

        SyncedProject.sendUnsent(app)
        assertTrue(frames {
            query { it.instance.where(RLMUnsentTaskCheckLists::class.java).count() } == 0L
        })
        val kept = query { u ->
            u.instance.where(RLMTaskCheckList::class.java).equalTo("task_id", "1").sort("sort").findAll().map { it.id to it.title }
        }
        assertEquals(listOf(COVER, SPACING, COVER, SPACING), kept.map { it.second })
        assertEquals(listOf("2", "1"), kept.map { it.first }.filter { it == "1" || it == "2" })
        assertEquals(4, kept.map { it.first }.toSet().size)
    }

    companion object {
        const val SPACING = "Spacing within 200 mm"
        const val COVER = "Cover thickness 60 mm"
        val TITLES = setOf(SPACING, COVER)
    }
}
