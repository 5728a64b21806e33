package com.syravik.gs.photoruction_android.ui.task_checklist_detail

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.SyncedProject.frames
import com.syravik.gs.photoruction_android.SyncedProject.laidOut
import com.syravik.gs.photoruction_android.SyncedProject.query
import com.syravik.gs.photoruction_android.UnsentTableAPI
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList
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

/**
 * Job 42: a checklist item opened from a synced task's checklist tab shows its name; renamed on its name screen,
 * the detail shows the new name and UnsentTableAPI brings it to the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TaskCheckListItemActivityTest {
    @get:Rule
    val project = SyncedProject.Downloaded()
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    private fun syncedTitle(id: String): String? =
        query { it.instance.where(RLMTaskCheckList::class.java).equalTo("id", id).findFirst()?.title }

    @Test
    fun renamesTheItemOpenedFromTheChecklistTab() {
        val intent = Intent(app, TaskDetailActivity::class.java).putExtra("task_id", "1").putExtra("plan_id", "1")
        val detail = Robolectric.buildActivity(TaskDetailActivity::class.java, intent).setup().get()
        detail.findViewById<View>(R.id.task_detail_check).performClick()
        val row = { laidOut(detail.findViewById(R.id.rv_task_checklist))?.findViewHolderForAdapterPosition(1) }
        assertTrue(frames { row() != null })
        row()!!.itemView.performClick()
        val started = shadowOf(detail).nextStartedActivityForResult.intent
        val item = Robolectric.buildActivity(TaskCheckListItemActivity::class.java, started).setup().get()
        val name = { item.findViewById<TextView>(R.id.text_checklist_name)?.text?.toString() }
        assertTrue(frames { name() == "Cover thickness 60 mm" })

        item.findViewById<View>(R.id.item_checklist_name).performClick()
        assertTrue(frames { item.findViewById<View>(R.id.input_task_checklist_name) != null })
        item.findViewById<EditText>(R.id.input_task_checklist_name).setText("Cover thickness 70 mm")
        item.findViewById<View>(R.id.button_input_done).performClick()
        assertTrue(frames { name() == "Cover thickness 70 mm" })

        SyncedProject.sendUnsent(app)
        assertTrue(frames { syncedTitle("2") == "Cover thickness 70 mm" })
        assertEquals("Spacing within 200 mm", syncedTitle("1"))
    }
}
