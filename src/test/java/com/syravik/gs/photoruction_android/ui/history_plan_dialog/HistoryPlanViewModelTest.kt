package com.syravik.gs.photoruction_android.ui.history_plan_dialog

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.ui.plan_detail.PlanDetailViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 35: a plan viewed on the plan screen is offered again in the recently viewed list. */
@RunWith(RobolectricTestRunner::class)
class HistoryPlanViewModelTest {
    @get:Rule
    val project = SyncedProject.Downloaded()
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Test
    fun viewedPlanIsListed() {
        val vm = HistoryPlanViewModel(app)
        vm.fetchHistoryPlanList()
        assertEquals(emptyList<HistoryPlanUiModel>(), SyncedProject.await(vm.historyPlanList))

        PlanDetailViewModel(app).updateOrCreateRLMPlanBrowsingHistory("1", "1")
        SyncedProject.waitFor {
            vm.fetchHistoryPlanList()
            SyncedProject.waitFor(2) { vm.historyPlanList.value!!.isNotEmpty() }
        }
        val list = vm.historyPlanList.value!!
        assertEquals(listOf("1F floor plan"), list.map { it.planName })
        assertEquals("3", list[0].planFolderId)
    }
}
