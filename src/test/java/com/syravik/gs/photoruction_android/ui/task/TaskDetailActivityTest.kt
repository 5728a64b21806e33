package com.syravik.gs.photoruction_android.ui.task

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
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
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Job 40: a synced task opened from its pin on the plan screen shows its plan once downloaded and its tabs; a comment
 * typed on the comment tab shows in the list and reaches the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TaskDetailActivityTest {
    @get:Rule
    val project = SyncedProject.Downloaded()
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Test
    fun opensTaskFromItsPinAndSendsAComment() {
        // the content height the main screen measures; the plan area takes a third of it
        app.contentHeight = app.resources.displayMetrics.heightPixels - app.toolBarHeight
        // as the plan screen opens a tapped pin (PlanDetailActivity.selectedTaskPin)
        val intent = Intent(app, TaskDetailActivity::class.java)
            .putExtra("task_id", "1").putExtra("plan_id", "1").putExtra("from_plan_detail", "from_plan_detail")
        val activity = Robolectric.buildActivity(TaskDetailActivity::class.java, intent).setup().get()
        assertTrue(frames { "Check rebar spacing" in texts(activity) })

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
}
