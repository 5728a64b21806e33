package com.syravik.gs.photoruction_android.ui.main.inspection

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.PlanTaskFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.server.StubServer

/** Job 45: the inspection tab lists the downloaded project's inspection folders with their plan sheets; a folder closes. */
@RunWith(RobolectricTestRunner::class)
class InspectionViewModelTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Before
    fun setUp() {
        server = PlanTaskFixture.downloadedProject()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun listsFoldersWithSheetsAndClosesAFolder() {
        val vm = InspectionViewModel(app)
        vm.findList(app)
        val models = PlanTaskFixture.await(vm.inspectionUiModels)
        val folder = models.filterIsInstance<FolderUiModel>().single()
        assertEquals("Foundation inspection", folder.name)
        assertTrue(folder.isOpenedFolder)
        val sheet = models.filterIsInstance<SheetUiModel>().single()
        assertEquals("1F floor plan", sheet.planName)
        assertEquals("2", sheet.layerId)

        vm.toggleFolder(app, folder.id)
        assertTrue(PlanTaskFixture.waitFor { vm.inspectionUiModels.value!!.none { it is SheetUiModel } })
    }
}
