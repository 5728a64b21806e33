package com.syravik.gs.photoruction_android.ui.inspection_detail

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.syravik.gs.photoruction_android.PlanTaskFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.server.StubServer

/** Job 46: an inspection opens on its plan sheet, as the inspection tab starts it. */
@RunWith(RobolectricTestRunner::class)
class InspectionDetailActivityTest {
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
    fun opensTheInspectionSheet() {
        val intent = Intent(RuntimeEnvironment.getApplication(), InspectionDetailActivity::class.java)
            .putExtra("planId", "1").putExtra("layerId", "2").putExtra("folderId", "1")
            .putExtra("projectId", PlanTaskFixture.PROJECT_ID).putExtra("inspectionName", "Foundation inspection")
        val activity = Robolectric.buildActivity(InspectionDetailActivity::class.java, intent).setup().get()
        val vm = ViewModelProvider(activity)[InspectionDetailViewModel::class.java]
        assertTrue(PlanTaskFixture.waitFor { vm.planLayers.value != null })
        val layers = vm.planLayers.value!!
        assertEquals(listOf("2"), layers.map { it.planLayers.id })
        assertEquals("1F floor plan", layers[0].plan?.name)
        assertFalse(activity.isFinishing)
    }
}
