package com.syravik.gs.photoruction_android.ui.plan_task_list

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.SyncedProject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.server.StubServer

/** Job 37: the tasks of a plan's sheet are listed. */
@RunWith(RobolectricTestRunner::class)
class PlanTaskListViewModelTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Before
    fun setUp() {
        server = SyncedProject.downloadedProject()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun listsTheTasksOfAPlanSheet() {
        val vm = PlanTaskListViewModel(app)
        vm.loadTaskList(PlanTaskListArgument("1", "1"))
        val list = SyncedProject.await(vm.planTaskListUiModel)
        assertEquals(listOf("Check rebar spacing", "Fix crack at column C3"), list.map { it.title }.sorted())
    }
}
