/*
 * Drives a task's detail screen, the standard blackboard chooser and the camera in one Robolectric
 * test, passing intents between them by hand. The task's start-for-result intent builds the
 * chooser. The chooser's result intent goes back to the task through receiveResult. The comment
 * tab's photo intent builds the camera. Native graphics and a fixed 360x640dp xhdpi screen give
 * views real sizes, so scrolling and taps on shown views behave as on a device.
 */
package com.syravik.gs.photoruction_android.ui.stylized_blackboard

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.ui.camera.BlackboardView
import com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionActivity
import com.syravik.gs.photoruction_android.ui.task.TaskDetailActivity
import com.syravik.gs.photoruction_android.ui.task.sub_task.TaskDetailViewModel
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
import org.robolectric.annotation.GraphicsMode

/**
 * On a task's information the user opens the standard blackboards, searches them (a keyword that
 * matches none, then one that matches the seed blackboard) and picks one; the task takes its id and shows it, and
 * the camera opened from the task's comments shows that board's values and reference diagram.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StylizedBlackboardActivityTest {
    /**
     * JUnit rule that gives each test the downloaded project data these screens read, including
     * blackboard "1".
     */
    @get:Rule
    val project = SyncedProject.Downloaded()

    @Test
    fun searchedBlackboardIsSetOnTheTask() {
        // the camera's view model (an AndroidViewModel) gets this test's Application
        SyncedProject.newViewModelFactory()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, TaskDetailActivity::class.java).putExtra("task_id", "1").putExtra("plan_id", "1")
        val task = Robolectric.buildActivity(TaskDetailActivity::class.java, intent).setup().get()
        // The blackboard row appears only after the task has loaded, so the test waits for it to
        // be shown before touching it.
        assertTrue(SyncedProject.waitFor { task.findViewById<View>(R.id.bb_change)?.isShown == true })
        // the user scrolls the information tab to the blackboard row
        val change = task.findViewById<View>(R.id.bb_change)
        // With immediate set to true, requestRectangleOnScreen scrolls the row's ancestors so the
        // whole row is visible before the tap.
        change.requestRectangleOnScreen(Rect(0, 0, change.width, change.height), true)
        SyncedProject.tap(SyncedProject.shown(change))
        // Robolectric records the chooser launch instead of starting it, and the recorded intent
        // is used to build the chooser by hand.
        val started = shadowOf(task).nextStartedActivityForResult
        assertEquals(StylizedBlackboardActivity::class.java.name, started.intent.component!!.className)

        val chooser = Robolectric.buildActivity(StylizedBlackboardActivity::class.java, started.intent).setup().get()
        val list = chooser.findViewById<RecyclerView>(R.id.rv_stylized_bb)
        // With no search term, exactly one row is expected: the seed blackboard.
        assertTrue(SyncedProject.waitFor { list.childCount == 1 })
        val search = chooser.findViewById<EditText>(R.id.standard_blackboard_search_text)
        search.setText("no such board")
        // The search runs on the IME search action, so the action is fired after each setText.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A keyword that matches nothing must both empty the list and make the empty view visible.
        assertTrue(SyncedProject.waitFor { chooser.findViewById<View>(R.id.empty_view).visibility == View.VISIBLE && list.childCount == 0 })
        search.setText("Rebar")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(SyncedProject.waitFor { list.childCount == 1 })
        // Picking a board means tapping the drawn blackboard view inside its row. That finishes
        // the chooser with the board's id under "bb_id".
        SyncedProject.tap(SyncedProject.shown(list.getChildAt(0).findViewById(R.id.blackboard_view)))
        assertTrue(chooser.isFinishing)
        assertEquals("1", shadowOf(chooser).resultIntent.getStringExtra("bb_id"))

        // The chooser's result reaches the task only through receiveResult, which is called with
        // the same request intent the task started.
        shadowOf(task).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(chooser).resultIntent)
        val taskVm = ViewModelProvider(task)[TaskDetailViewModel::class.java]
        // The task shows the picked board by adding children to stylized_bb_layout. Waiting for
        // them confirms the result was applied before blackboardId is read.
        assertTrue(SyncedProject.waitFor { task.findViewById<android.view.ViewGroup>(R.id.stylized_bb_layout).childCount > 0 })
        assertEquals("1", taskVm.blackboardId)

        // the task's camera (メモ tab → photo button) shows the board as a pick inside the camera gives it
        SyncedProject.tap(SyncedProject.shown(task.findViewById(R.id.task_detail_memo)))
        // Waits for the comments fragment to resume before its footer's photo button is tapped.
        assertTrue(SyncedProject.frames { task.supportFragmentManager.findFragmentByTag(TaskDetailActivity.TASK_COMMENTS)?.isResumed == true })
        SyncedProject.tap(SyncedProject.shown(task.findViewById<View>(R.id.task_comment_footer).findViewById(R.id.add_comment_photo)))
        val shot = shadowOf(task).nextStartedActivityForResult
        val camera = Robolectric.buildActivity(ThreeFunctionActivity::class.java, shot.intent).setup().get()
        val board = SyncedProject.shown(camera.findViewById<BlackboardView>(R.id.dynamic_blackboardview))
        // The board's info fills in asynchronously, so the test waits until both the title and the
        // reference diagram are set before checking the other fields.
        assertTrue(SyncedProject.waitFor { board.blackboardInfo.photoTitle == "No Title" && board.blackboardInfo.referenceDiagram != null })
        assertEquals("Progress", board.blackboardInfo.photoKubun)
        assertEquals("Riverside Apartments new construction", board.blackboardInfo.koujimei)
        assertEquals("1F", board.blackboardInfo.satsueikai)
        // The last field is expected to be empty for this board.
        assertEquals("", board.blackboardInfo.satsueikasyo)
    }
}
