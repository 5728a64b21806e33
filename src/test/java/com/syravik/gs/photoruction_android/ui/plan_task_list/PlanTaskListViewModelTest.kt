package com.syravik.gs.photoruction_android.ui.plan_task_list

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.SyncedProject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 37: the tasks of a plan's sheet are listed. */
@RunWith(RobolectricTestRunner::class)
class PlanTaskListViewModelTest {
    @get:Rule
    val project = SyncedProject.Downloaded()
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Test
    fun listsTheTasksOfAPlanSheet() {
        val vm = PlanTaskListViewModel(app)
        vm.loadTaskList(PlanTaskListArgument("1", "1"))
        val list = SyncedProject.await(vm.planTaskListUiModel)
        assertEquals(listOf("Check rebar spacing", "Fix crack at column C3"), list.map { it.title }.sorted())
    }
}
