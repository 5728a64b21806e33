package com.syravik.gs.photoruction_android.runnable

import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.item.TaskItem
import com.syravik.gs.photoruction_android.ui.main.task.TaskFragment.TaskTab
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 38: the task tab's list (incomplete / complete / all) and its category filter, from the downloaded project. */
@RunWith(RobolectricTestRunner::class)
class GetListTaskRunnableTest {
    @get:Rule
    val project = SyncedProject.Downloaded()
    @Volatile private var received: List<TaskItem>? = null

    @Subscribe
    fun onEvent(list: List<TaskItem>) {
        received = list
    }

    @Before
    fun setUp() {
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
    }

    private fun load(tab: TaskTab, categoryId: String = "", relatedData: String = ""): List<String> {
        received = null
        GetListTaskRunnable(RuntimeEnvironment.getApplication()).runGetTasks(relatedData, tab, categoryId, "")
        SyncedProject.waitFor { received != null }
        return received!!.map { it.title }.sorted()
    }

    @Test
    fun tabsAndCategoryFilterSelectTheSyncedTasks() {
        // task 3 stands on an inspection sheet, so the task tab leaves it out
        assertEquals(listOf("Check rebar spacing", "Fix crack at column C3"), load(TaskTab.ALL))
        assertEquals(listOf("Check rebar spacing"), load(TaskTab.COMPLETE))
        assertEquals(listOf("Fix crack at column C3"), load(TaskTab.INCOMPLETE))
        assertEquals(listOf("Fix crack at column C3"), load(TaskTab.ALL, categoryId = "2"))
        // related data "plan" leaves out task 1, which belongs to a process chart
        val app = RuntimeEnvironment.getApplication()
        assertEquals(listOf("Fix crack at column C3"), load(TaskTab.ALL, relatedData = app.getString(R.string.zumen)))
    }
}
