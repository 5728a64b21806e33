package com.syravik.gs.photoruction_android.ui.task

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.SyncedProject.texts
import com.syravik.gs.photoruction_android.SyncedProject.query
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

/** Job 40: a synced task opens with its information, then a comment typed on the comment tab reaches the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class TaskDetailActivityTest {
    @get:Rule
    val project = SyncedProject.Downloaded()
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Test
    fun opensTaskAndSendsAComment() {
        val intent = Intent(app, TaskDetailActivity::class.java)
            .putExtra("task_id", "1").putExtra("plan_id", "1")
        val activity = Robolectric.buildActivity(TaskDetailActivity::class.java, intent).setup().get()
        assertTrue(SyncedProject.waitFor { "Check rebar spacing" in texts(activity) })

        activity.findViewById<View>(R.id.task_detail_memo).performClick()
        assertTrue(SyncedProject.waitFor { activity.supportFragmentManager.findFragmentByTag(TaskDetailActivity.TASK_COMMENTS)?.isResumed == true })
        val footer = activity.findViewById<View>(R.id.task_comment_footer)
        assertEquals(View.VISIBLE, footer.visibility)
        footer.findViewById<EditText>(R.id.new_comment).setText("Rebar spacing fixed")
        footer.findViewById<View>(R.id.comment_register).performClick()
        assertTrue(SyncedProject.waitFor {
            query { it.instance.where(RLMUnsentTaskComment::class.java).equalTo("comment", "Rebar spacing fixed").count() } == 1L
        })

        SyncedProject.sendUnsent(app)
        assertTrue(SyncedProject.waitFor {
            query { it.instance.where(RLMTaskComment::class.java).equalTo("comment", "Rebar spacing fixed").equalTo("task_id", "1").count() } == 1L
        })
    }
}
