package com.syravik.gs.photoruction_android.ui.plan_task_list

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.SyncedProject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 36: tasks selected on a plan's task list are exported as a PDF that the server stand-in makes (PlanTaskListViewModel.shareTasks). */
@RunWith(RobolectricTestRunner::class)
class PlanTaskPdfExportTest {
    @get:Rule
    val project = SyncedProject.Downloaded()
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Test
    fun exportsTheSelectedTasksAsPdf() {
        val vm = PlanTaskListViewModel(app)
        vm.loadTaskList(PlanTaskListArgument("1", "1"))
        SyncedProject.await(vm.planTaskListUiModel)
        vm.toggleSelectMode()
        vm.selectItem("1", true)
        vm.shareTasks(app)
        vm.pdfDownloadError.observeForever { throw AssertionError("pdf download failed: $it") }
        val pdf = SyncedProject.await(vm.pdfFilePath, 30)
        assertTrue(pdf.length() > 0)
        assertEquals("%PDF", pdf.readBytes().copyOf(4).toString(Charsets.US_ASCII))
    }
}
