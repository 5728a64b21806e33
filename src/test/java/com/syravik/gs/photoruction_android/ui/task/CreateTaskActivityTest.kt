/*
 * Fills in the create-task screen: it types a title, picks category "Safety" and member "Sato
 * Jiro" on their bottom sheets, and confirms. It then checks that an RLMUnsentTask with category
 * id "2" was queued. sendUnsent pushes the queue, and the test waits until RLMTask holds the title
 * with a numeric id and the unsent queue is empty. A second test deletes every task category and
 * checks that the screen still opens, with an empty categoryId.
 */
package com.syravik.gs.photoruction_android.ui.task

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.SyncedProject.frames
import com.syravik.gs.photoruction_android.SyncedProject.query
import com.syravik.gs.photoruction_android.SyncedProject.tap
import com.syravik.gs.photoruction_android.SyncedProject.withText
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A new task typed on the create screen, with a category and a person in charge picked on their sheets, is
 * queued, then the unsent queue sends it to the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class CreateTaskActivityTest {
    /**
     * JUnit rule that gives each test the downloaded project data, including its categories and
     * members.
     */
    @get:Rule
    val project = SyncedProject.Downloaded()
    /**
     * A getter, so each read returns the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    /** The open sheet's list. */
    private fun sheetList(activity: CreateTaskActivity, id: Int): RecyclerView? =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstNotNullOfOrNull { it.view?.findViewById(id) }

    @Test
    fun createdTaskIsQueuedAndReachesTheServer() {
        // as the task tab's add button opens it
        val activity = Robolectric.buildActivity(CreateTaskActivity::class.java, Intent(app, CreateTaskActivity::class.java)).setup().get()
        // The title field is entered by tapping its row first.
        tap(activity.findViewById(R.id.layout_task_title))
        activity.findViewById<EditText>(R.id.edit_task_title).setText("Check slab level")

        tap(activity.findViewById(R.id.layout_category))
        // The category sheet opens asynchronously, so the test waits until "Safety" is present in
        // its list.
        assertTrue(frames { sheetList(activity, R.id.rv_category)?.let { withText(it, "Safety") } != null })
        // The list is looked up again, because the earlier lookup lived inside the wait.
        tap(withText(sheetList(activity, R.id.rv_category)!!, "Safety")!!)
        assertTrue(frames { activity.findViewById<TextView>(R.id.category_name).text.toString() == "Safety" })

        tap(activity.findViewById(R.id.layout_members))
        assertTrue(frames { sheetList(activity, R.id.rv_members)?.let { withText(it, "Sato Jiro") } != null })
        // The sheet's root view, so that decide_members outside the RecyclerView can be found.
        val sheet = sheetList(activity, R.id.rv_members)!!.rootView
        tap(withText(sheet, "Sato Jiro")!!)
        // The member pick is confirmed with decide_members before the name is checked on the main
        // screen.
        tap(sheet.findViewById(R.id.decide_members))
        assertTrue(frames { activity.findViewById<TextView>(R.id.members).text.toString() == "Sato Jiro" })

        tap(withText(activity.window.decorView, app.getString(R.string.menu_task_confirm))!!)
        // Confirming finishes the create screen once the task has been queued.
        assertTrue(frames { activity.isFinishing })
        val queued = query { it.instance.where(RLMUnsentTask::class.java).equalTo("title", "Check slab level").findFirst()?.category_id }
        // "2" is the category id stored for the picked "Safety".
        assertEquals("2", queued)

        SyncedProject.sendUnsent(app)

        // the queue is emptied and the differential sync brings the task back with the server's id
        assertTrue(SyncedProject.waitFor {
            // A numeric id marks the row brought back from the server by the sync.
            query { it.instance.where(RLMTask::class.java).equalTo("title", "Check slab level").findFirst()?.id?.toIntOrNull() != null }
        })
        // count returns a Long, so the expected value is written as 0L.
        assertEquals(0L, query { it.instance.where(RLMUnsentTask::class.java).count() })
    }

    @Test
    fun opensWhenTheProjectHasNoCategory() {
        // Removes every task category, leaving the project with none.
        query { u -> u.instance.executeTransaction { it.where(RLMTaskCategory::class.java).findAll().deleteAllFromRealm() } }
        val activity = Robolectric.buildActivity(CreateTaskActivity::class.java, Intent(app, CreateTaskActivity::class.java)).setup().get()
        // With no category to default to, categoryId stays an empty string.
        assertEquals("", activity.categoryId)
    }
}
