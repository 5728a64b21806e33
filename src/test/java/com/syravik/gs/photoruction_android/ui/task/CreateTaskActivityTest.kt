package com.syravik.gs.photoruction_android.ui.task

import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.SyncedProject.query
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 39: a new task typed on the create screen is queued, then the unsent queue sends it to the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CreateTaskActivityTest {
    @get:Rule
    val project = SyncedProject.Downloaded()
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun createdTaskIsQueuedAndReachesTheServer() {
        val activity = Robolectric.buildActivity(CreateTaskActivity::class.java).setup().get()
        activity.findViewById<android.widget.EditText>(R.id.edit_task_title).setText("Check slab level")
        shadowOf(activity).clickMenuItem(R.id.task_confirm)
        assertTrue(SyncedProject.waitFor { activity.isFinishing })
        assertEquals(1L, query { it.instance.where(RLMUnsentTask::class.java).equalTo("title", "Check slab level").count() })

        SyncedProject.sendUnsent(app)

        // the queue is emptied and the differential sync brings the task back with the server's id
        assertTrue(SyncedProject.waitFor {
            query { it.instance.where(RLMTask::class.java).equalTo("title", "Check slab level").findFirst()?.id?.toIntOrNull() != null }
        })
        assertEquals(0L, query { it.instance.where(RLMUnsentTask::class.java).count() })
    }
}
