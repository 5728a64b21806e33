package com.syravik.gs.photoruction_android.ui.sub_task

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.ui.task.CreateTaskViewModel
import com.syravik.gs.photoruction_android.ui.task.TaskParcel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 43: a sub-task added under a task shows in the task's sub-task list (incomplete tab), not under complete. */
@RunWith(RobolectricTestRunner::class)
class SubTaskListViewModelTest {
    @get:Rule
    val project = SyncedProject.Downloaded()
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Test
    fun addedSubTaskIsListedUnderItsParent() {
        val create = CreateTaskViewModel(app)
        create.addSubTask(TaskParcel("1", "1", "1", 250f, 400f), "Re-measure grid B", "1", "", "")
        SyncedProject.await(create.taskAddCompleted)

        val vm = SubTaskListViewModel(app)
        vm.fetchTaskList("1", TabTypes.InComplete)
        assertEquals(listOf("Re-measure grid B"), SyncedProject.await(vm.list).map { it.title })
        vm.fetchTaskList("1", TabTypes.Complete)
        assertEquals(true, SyncedProject.waitFor { vm.list.value!!.isEmpty() })
    }
}
