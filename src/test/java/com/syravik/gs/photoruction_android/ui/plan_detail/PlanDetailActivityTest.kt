package com.syravik.gs.photoruction_android.ui.plan_detail

import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.server.StubServer

/** Job 32: a plan of the downloaded project opens with its task pins and its drawing on the default sheet. */
@RunWith(RobolectricTestRunner::class)
class PlanDetailActivityTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = SyncedProject.downloadedProject()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun opensPlanWithPinsAndDrawing() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PlanDetailActivity::class.java)
            .putExtra("planId", "1").putExtra("folderId", "1")
        val activity = Robolectric.buildActivity(PlanDetailActivity::class.java, intent).setup().get()
        val vm = ViewModelProvider(activity)[PlanDetailViewModel::class.java]
        assertTrue(SyncedProject.waitFor { vm.planTaskItems.value != null && vm.paintObject.value != null })
        assertEquals("1F floor plan", activity.findViewById<TextView>(R.id.toolbar_plan_title)!!.text.toString())
        // tasks 1 and 2 stand on the default sheet; task 3 on the inspection sheet
        assertEquals(2, vm.planTaskItems.value!!.size)
        assertEquals(1, vm.paintObject.value!!.size)
    }
}
