package com.syravik.gs.photoruction_android.ui.plan_list

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.item.PlanItem
import com.syravik.gs.photoruction_android.ui.main.plan_grid.PlanGridViewModel
import com.syravik.gs.photoruction_android.utils.PlanDownloadManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/** Job 30: the plan tab lists the downloaded project's folders, a folder lists its plan files, the plan sheet lists a file's plans, and a plan's tiles are downloaded. */
@RunWith(RobolectricTestRunner::class)
class PlanListViewModelTest {
    @get:Rule
    val project = SyncedProject.Downloaded()
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Test
    fun browsesFoldersAndDownloadsAPlan() {
        val list = PlanListViewModel(app)
        val sort = PlanListFragment.SortPlan.NAME_ASCENDING
        list.fetchPlanItems("", sort.column, sort.sort)
        val root = SyncedProject.await(list.planItems)
        assertEquals(listOf("Architectural"), root.map { it.name })
        assertTrue(root[0].isFolder)

        // the folder holds the plan's file row (file_flg 1), which stands for the plan and counts its pages
        val folder = PlanListViewModel(app)
        folder.fetchPlanItems(root[0].id, sort.column, sort.sort)
        val files = SyncedProject.await(folder.planItems)
        assertEquals(listOf("1F floor plan"), files.map { it.name })
        assertFalse(files[0].isFolder)
        assertEquals(1, files[0].planNum)

        val grid = PlanGridViewModel(app)
        grid.fetchPlan(files[0].id)
        val plans = SyncedProject.await(grid.rlmPlans)
        assertEquals(listOf("1F floor plan"), plans.map { it.name })

        val plan = PlanItem.newInstance(app, plans[0].id)
        PlanDownloadManager.getInstance().downloadFuture(plan, PlanDownloadManager.FILE_ZIP).get(30, TimeUnit.SECONDS)
        // the plan comes as one image (the zip is only the fallback when the reply is no image)
        assertTrue(SyncedProject.waitFor { PlanItem.newInstance(app, plans[0].id).bigImageFile(app, app.container.accountManager).exists() })
    }
}
