package com.syravik.gs.photoruction_android.ui.task_checklist_detail

import com.syravik.gs.photoruction_android.PlanTaskFixture
import com.syravik.gs.photoruction_android.ui.task.TaskDetailActivityTest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.server.StubServer

/** Job 42: one checklist item of a synced task opens with its name, as the task's checklist tab starts it. */
@RunWith(RobolectricTestRunner::class)
class TaskCheckListItemActivityTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = PlanTaskFixture.downloadedProject()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun opensTheChecklistItem() {
        val data = TaskCheckListData("1", TaskData("1", "1", "1", null, null, 0.25f, 0.4f, null))
        val intent = TaskCheckListItemActivity.createIntent(RuntimeEnvironment.getApplication(), data, "1", true, false)
        val activity = Robolectric.buildActivity(TaskCheckListItemActivity::class.java, intent).setup().get()
        assertTrue(PlanTaskFixture.waitFor { "Spacing within 200 mm" in TaskDetailActivityTest.texts(activity) })
    }
}
