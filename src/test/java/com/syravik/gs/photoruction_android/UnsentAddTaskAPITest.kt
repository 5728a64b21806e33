package com.syravik.gs.photoruction_android

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask
import com.syravik.gs.photoruction_android.eventBus.TaskCreateEvent
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 33: a pin dropped on a plan is stored as a task and sent at once (UnsentAddTaskAPI); the plan screen gets the server's task id. */
@RunWith(RobolectricTestRunner::class)
class UnsentAddTaskAPITest {
    @get:Rule
    val project = SyncedProject.Downloaded()
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication
    @Volatile private var event: TaskCreateEvent? = null

    @Subscribe
    fun onEvent(e: TaskCreateEvent) {
        event = e
    }

    @Before
    fun setUp() {
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
    }

    @Test
    fun pinnedTaskReachesTheServer() {
        // what PlanDetailActivity.onClickTaskModeBottomLayout does with the pin's position (per mille of the plan)
        val utils = RealmConfigurationUtils(app)
        val tempId = utils.addTaskPlan("1", "1", 500f, 500f, "", "1", "", "")
        utils.closeRealm()
        val am = app.container.accountManager
        UnsentAddTaskAPI(app, am.userEmail, am.userPassword, am.userProjectId.toString(), tempId, am.userId.toString(), "1").run()

        assertTrue(SyncedProject.waitFor { event != null })
        assertTrue(event!!.isSuccess)
        assertEquals("1", event!!.planId)
        val check = RealmConfigurationUtils(app)
        try {
            val task = check.instance.where(RLMTask::class.java).equalTo("id", event!!.taskId).findFirst()
            assertEquals("1", task?.plan_id)
            // the new pin and the seeded pins of the plan stand on the same per-mille scale
            val points = check.instance.where(RLMTask::class.java).equalTo("plan_id", "1").findAll().map { it.x_point }
            assertTrue(points.toString(), points.size > 1 && points.all { it in 1f..1000f })
        } finally {
            check.closeRealm()
        }
    }
}
