package com.syravik.gs.photoruction_android

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask
import com.syravik.gs.photoruction_android.eventBus.TaskCreateEvent
import com.syravik.gs.photoruction_android.ui.task.TaskDetailActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * In the plan screen's add-task mode a tap on the plan drops a pin; confirming it stores the task, sends it at
 * once (UnsentAddTaskAPI) and opens the new task's screen with the server's task id.
 */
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
    fun aPinDroppedOnThePlanOpensItsNewTask() {
        val plan = SyncedProject.planScreen()
        SyncedProject.tap(plan.findViewById(R.id.add_task_mode)!!)
        // a tap in the plan's middle drops the pin there
        val image = SyncedProject.planImage(plan)
        SyncedProject.tap(image)
        assertNotEquals(-1f, image.taskPinPointF.x)
        SyncedProject.tap(plan.findViewById(R.id.task_mode_bottom_layout)!!)

        assertTrue(SyncedProject.waitFor { event != null })
        assertTrue(event!!.isSuccess)
        val task = SyncedProject.query { it.instance.copyFromRealm(it.instance.where(RLMTask::class.java).equalTo("id", event!!.taskId).findFirst()!!) }
        assertEquals("1", task.plan_id)
        assertEquals("1", task.layer_id)
        // the new pin and the seeded pins of the plan stand on the same per-mille scale
        val points = SyncedProject.query { u -> u.instance.where(RLMTask::class.java).equalTo("plan_id", "1").findAll().map { it.x_point } }
        assertTrue(points.toString(), points.size > 1 && points.all { it in 1f..1000f })
        assertTrue(SyncedProject.waitFor { shadowOf(plan).peekNextStartedActivityForResult() != null })
        val started = shadowOf(plan).nextStartedActivityForResult
        assertEquals(TaskDetailActivity::class.java.name, started.intent.component!!.className)
        assertEquals(event!!.taskId, started.intent.getStringExtra("task_id"))
        val detail = Robolectric.buildActivity(TaskDetailActivity::class.java, started.intent).setup().get()
        assertFalse(detail.isFinishing)
    }
}
