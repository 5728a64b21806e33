package com.syravik.gs.photoruction_android.ui.task

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageButton
import android.widget.EditText
import android.widget.ScrollView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.SyncedProject.frames
import com.syravik.gs.photoruction_android.SyncedProject.query
import com.syravik.gs.photoruction_android.SyncedProject.tap
import com.syravik.gs.photoruction_android.SyncedProject.texts
import com.syravik.gs.photoruction_android.SyncedProject.unclipped
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment
import com.syravik.gs.photoruction_android.ui.search_value.SearchValueActivity
import com.syravik.gs.photoruction_android.ui.task_field_report.TaskFieldReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * A synced task opened from its pin on the plan screen shows its plan once downloaded and its tabs; a comment
 * typed on the comment tab shows in the list and reaches the server stand-in. On the information tab each field
 * stands beside its label in a row that opens it; the title is edited by its row, and the task deleted by its button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TaskDetailActivityTest {
    @get:Rule
    val project = SyncedProject.Downloaded()
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    /** Each test's view models take its own Application (the factory's singleton would keep the earlier test's). */
    @Before
    fun setUp() {
        SyncedProject.newViewModelFactory()
    }

    /** Task 1 opened as the plan screen opens a tapped pin (PlanDetailActivity.selectedTaskPin), its title shown. */
    private fun openFromPin(): ActivityController<TaskDetailActivity> {
        // the content height the main screen measures; the plan area takes a third of it
        app.contentHeight = app.resources.displayMetrics.heightPixels - app.toolBarHeight
        val intent = Intent(app, TaskDetailActivity::class.java)
            .putExtra("task_id", "1").putExtra("plan_id", "1").putExtra("from_plan_detail", "from_plan_detail")
        val controller = Robolectric.buildActivity(TaskDetailActivity::class.java, intent).setup()
        assertTrue(frames { "Check rebar spacing" in texts(controller.get()) })
        return controller
    }

    @Test
    fun opensTaskFromItsPinAndSendsAComment() {
        val activity = openFromPin().get()

        // the plan is downloaded from the task screen and shown above the tabs: drawn frames load the server's picture
        // into the plan view, and the plan area's middle then shows it, no longer the area's grey
        tap(activity.findViewById(R.id.btn_download_plan))
        val plan = SyncedProject.planImage(activity)
        assertEquals(R.id.plan_image, plan.id)
        val area = activity.findViewById<View>(R.id.plan_root_layout)
        val frame = Bitmap.createBitmap(area.width, area.height, Bitmap.Config.ARGB_8888)
        val grey = ContextCompat.getColor(app, R.color.whitesmoke)
        assertTrue(frames { area.draw(Canvas(frame)); frame.getPixel(frame.width / 2, frame.height / 2) != grey })
        unclipped(plan)

        tap(activity.findViewById(R.id.task_detail_memo))
        assertTrue(frames { activity.supportFragmentManager.findFragmentByTag(TaskDetailActivity.TASK_COMMENTS)?.isResumed == true })
        val comments = activity.findViewById<RecyclerView>(R.id.rv_task_comments)
        assertTrue(frames { comments.childCount > 0 })
        val shown = comments.adapter!!.itemCount
        val footer = activity.findViewById<View>(R.id.task_comment_footer)
        footer.findViewById<EditText>(R.id.new_comment).also { tap(it) }.setText("Rebar spacing fixed")
        // the send button, tapped on its word
        tap(SyncedProject.withText(footer, app.getString(R.string.comment_send))!!)
        assertTrue(frames {
            query { it.instance.where(RLMUnsentTaskComment::class.java).equalTo("comment", "Rebar spacing fixed").count() } == 1L
        })
        assertTrue(frames { comments.adapter!!.itemCount == shown + 1 })
        // the user scrolls the list to its end (again, should a refresh of the list bring it back)
        val row = { (0 until comments.childCount).map { comments.getChildAt(it) }.firstOrNull { "Rebar spacing fixed" in texts(it) } }
        assertTrue(frames { comments.scrollToPosition(comments.adapter!!.itemCount - 1); row() != null })
        unclipped(row()!!)

        SyncedProject.sendUnsent(app)
        assertTrue(SyncedProject.waitFor {
            query { it.instance.where(RLMTaskComment::class.java).equalTo("comment", "Rebar spacing fixed").equalTo("task_id", "1").count() } == 1L
        })
    }

    @Test
    fun fieldsStandBesideTheirLabelsAndOpenByTheirRows() {
        val controller = openFromPin()
        val activity = controller.get()
        // the user scrolls the tab to the row
        val row = { id: Int ->
            activity.findViewById<View>(id).also { v ->
                var parent = v.parent as View
                while (parent !is ScrollView) parent = parent.parent as View
                parent.scrollTo(0, v.top)
                frames(1) { false }
            }
        }
        assertEquals(listOf(app.getString(R.string.title), "Check rebar spacing"), texts(row(R.id.title_holder)))
        assertEquals(app.getString(R.string.task_filter_category), texts(row(R.id.category_holder)).first())
        assertEquals(app.getString(R.string.person_in_charge), texts(row(R.id.person_holder)).first())
        assertTrue(texts(row(R.id.deadline_holder)).let { it.first() == app.getString(R.string.task_deadline) && "2025-06-30" in it[1] })

        // the title is edited by its row and stored as the screen pauses
        tap(row(R.id.title_holder))
        val title = activity.findViewById<EditText>(R.id.task_title)
        assertTrue(title.hasFocus())
        title.setText("Check rebar spacing twice")
        controller.pause().resume()
        assertEquals(1L, query { it.instance.where(RLMUnsentTask::class.java).equalTo("title", "Check rebar spacing twice").count() })

        for ((id, tag) in listOf(R.id.category_holder to "CategoryBottomSheetDialog", R.id.person_holder to "MemberBottomSheetDialog",
            R.id.deadline_holder to "date picker")) {
            tap(row(id))
            assertTrue(frames { activity.supportFragmentManager.findFragmentByTag(tag) != null })
            (activity.supportFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment).dismiss()
        }
        for (id in listOf(R.id.coop_company_holder, R.id.room_name_holder, R.id.object_holder, R.id.problem_holder)) {
            tap(row(id))
            assertEquals(SearchValueActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
        }
        for ((id, field) in listOf(R.id.quantity_holder to R.id.number_quantity, R.id.note_holder to R.id.text_note)) {
            tap(row(id))
            assertTrue(activity.findViewById<View>(field).hasFocus())
        }
        tap(row(R.id.btn_select_document_linked))
        assertEquals(TaskFieldReportActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)

        tap(row(R.id.task_delete_button))
        assertTrue(frames { ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(frames { activity.isFinishing })
        // as the finished screen stops, it leaves the event bus
        controller.pause().stop().destroy()
    }

    @Test
    fun taskWithNoStoredQuantityPausesUnchanged() {
        app.contentHeight = app.resources.displayMetrics.heightPixels - app.toolBarHeight
        query { u -> u.instance.executeTransaction { it.where(RLMTask::class.java).equalTo("id", "1").findFirst()!!.quantity = null } }
        val intent = Intent(app, TaskDetailActivity::class.java).putExtra("task_id", "1").putExtra("plan_id", "1")
        val controller = Robolectric.buildActivity(TaskDetailActivity::class.java, intent).setup()
        assertTrue(frames { "Check rebar spacing" in texts(controller.get()) })
        controller.pause()
        assertEquals(0L, query { it.instance.where(RLMUnsentTask::class.java).equalTo("task_id", "1").count() })
    }

    @Test
    fun upArrowReturnsThePinColourAndState() {
        val activity = openFromPin().get()
        // the toolbar's up arrow; the plan screen (request 41) reads the pin's colour and state from the result
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        tap((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single())
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
        assertEquals("#3366FF", result.getStringExtra("color"))
        assertTrue(result.hasExtra("isPinChkVisible"))
    }
}
