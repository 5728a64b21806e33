/*
 * Two Robolectric tests of the sub-task list. The first goes from a task's detail screen through
 * the child-task menu to SubTaskActivity. It adds a sub-task on CreateTaskActivity, hands
 * RESULT_OK back with receiveResult, then switches the complete and all toolbar filters to see
 * where the new row shows. The second deletes category "1" from the project Realm and opens task
 * 3's list directly, checking that its sub-task is still listed. Each screen is built by hand from
 * a recorded intent, and frames waits for each view change.
 */
package com.syravik.gs.photoruction_android.ui.sub_task

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.SyncedProject.frames
import com.syravik.gs.photoruction_android.SyncedProject.query
import com.syravik.gs.photoruction_android.SyncedProject.tap
import com.syravik.gs.photoruction_android.SyncedProject.withText
import com.syravik.gs.photoruction_android.SyncedProject.texts
import com.syravik.gs.photoruction_android.SyncedProject.unclipped
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory
import com.syravik.gs.photoruction_android.ui.task.CreateTaskActivity
import com.syravik.gs.photoruction_android.ui.task.TaskDetailActivity
import com.syravik.gs.photoruction_android.ui.task.TaskParcel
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

/**
 * From a synced task's 子タスク button the sub-task list opens; a sub-task added there shows as a row on the
 * incomplete tab and not on the complete tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class SubTaskListViewModelTest {
    /**
     * JUnit rule that gives each test the downloaded project data.
     */
    @get:Rule
    val project = SyncedProject.Downloaded()
    /**
     * A getter, so each read returns the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    /**
     * Only attached children are returned, so rows scrolled out of the RecyclerView are not
     * included.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    @Test
    fun addedSubTaskIsListedUnderItsParent() {
        val intent = Intent(app, TaskDetailActivity::class.java).putExtra("task_id", "1").putExtra("plan_id", "1")
        val detail = Robolectric.buildActivity(TaskDetailActivity::class.java, intent).setup().get()
        // The menu entry is found by its label text, so the test waits until that text is present
        // in the decor view.
        assertTrue(frames { withText(detail.window.decorView, app.getString(R.string.menu_child_task)) != null })
        tap(withText(detail.window.decorView, app.getString(R.string.menu_child_task))!!)
        // The intent the detail screen started for SubTaskActivity, which is used to build the
        // list screen.
        val subIntent = SyncedProject.started(detail, SubTaskActivity::class.java)
        val sub = Robolectric.buildActivity(SubTaskActivity::class.java, subIntent).setup().get()
        val list = sub.findViewById<RecyclerView>(R.id.recycler_view)
        // Task 1 starts with no sub-tasks, so the empty view must show first.
        assertTrue(frames { sub.findViewById<View>(R.id.empty_subtask).isShown })

        assertTrue(frames { withText(sub.window.decorView, app.getString(R.string.menu_add_sub_task)) != null })
        tap(withText(sub.window.decorView, app.getString(R.string.menu_add_sub_task))!!)
        // Taken as a for-result launch so that its intent can be passed back through receiveResult
        // later.
        val createIntent = shadowOf(sub).nextStartedActivityForResult
        assertEquals(CreateTaskActivity::class.java.name, createIntent.intent.component?.className)
        val create = Robolectric.buildActivity(CreateTaskActivity::class.java, createIntent.intent).setup().get()
        // The title field is entered by tapping its row first, as a user would.
        tap(create.findViewById(R.id.layout_task_title))
        create.findViewById<EditText>(R.id.edit_task_title).setText("Re-measure grid B")
        tap(withText(create.window.decorView, app.getString(R.string.menu_task_confirm))!!)
        assertTrue(frames { create.isFinishing })
        // Delivered by hand with no data intent; after this the list must show the new row.
        shadowOf(sub).receiveResult(createIntent.intent, Activity.RESULT_OK, null)

        assertTrue(frames { rows(list).any { "Re-measure grid B" in texts(it) } })
        unclipped(rows(list).first { "Re-measure grid B" in texts(it) })
        // The complete filter must hide the new, incomplete sub-task and leave the empty view
        // showing.
        tap(sub.findViewById(R.id.toolbar_complete_button))
        assertTrue(frames { rows(list).none { "Re-measure grid B" in texts(it) } && sub.findViewById<View>(R.id.empty_subtask).isShown })
        // The all filter must bring the new row back.
        tap(sub.findViewById(R.id.toolbar_all_button))
        assertTrue(frames { rows(list).any { "Re-measure grid B" in texts(it) } })
    }

    @Test
    fun subTaskWhoseCategoryIsGoneIsListed() {
        // the category of task 3's sub-task 4 was deleted
        query { u -> u.instance.executeTransaction { it.where(RLMTaskCategory::class.java).equalTo("id", "1").findAll().deleteAllFromRealm() } }
        // as task 3's 子タスク button opens the list
        val intent = Intent(app, SubTaskActivity::class.java).putExtra("parent_task", TaskParcel("3", "1", "2", 450f, 200f))
        val sub = Robolectric.buildActivity(SubTaskActivity::class.java, intent).setup().get()
        val list = sub.findViewById<RecyclerView>(R.id.recycler_view)
        // Switches to the all filter before looking for the seeded sub-task.
        tap(sub.findViewById(R.id.toolbar_all_button))
        // The row must appear even though its category row has been deleted.
        assertTrue(frames { rows(list).any { "Washer fitted" in texts(it) } })
    }
}
