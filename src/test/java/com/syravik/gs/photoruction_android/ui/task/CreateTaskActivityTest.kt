package com.syravik.gs.photoruction_android.ui.task

import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.SyncedProject.query
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.UnsentTableAPI
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

/** Job 39: a new task typed on the create screen is queued, then the unsent queue sends it to the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CreateTaskActivityTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = SyncedProject.downloadedProject()
    }

    @After
    fun tearDown() {
        server.stop()
    }


    @Test
    fun createdTaskIsQueuedAndReachesTheServer() {
        val activity = Robolectric.buildActivity(CreateTaskActivity::class.java).setup().get()
        activity.findViewById<android.widget.EditText>(R.id.edit_task_title).setText("Check slab level")
        shadowOf(activity).clickMenuItem(R.id.task_confirm)
        assertTrue(SyncedProject.waitFor { activity.isFinishing })
        assertEquals(1L, query { it.instance.where(RLMUnsentTask::class.java).equalTo("title", "Check slab level").count() })

        val am = (app as com.syravik.gs.photoruction_android.PhotoructionApplication).container.accountManager
        UnsentTableAPI(app, am.userEmail, am.userPassword, SyncedProject.PROJECT_ID.toString(), "10", am.userId.toString(), true).run()

        // the queue is emptied and the differential sync brings the task back with the server's id
        assertTrue(SyncedProject.waitFor {
            query { it.instance.where(RLMTask::class.java).equalTo("title", "Check slab level").findFirst()?.id?.toIntOrNull() != null }
        })
        assertEquals(0L, query { it.instance.where(RLMUnsentTask::class.java).count() })
    }
}
