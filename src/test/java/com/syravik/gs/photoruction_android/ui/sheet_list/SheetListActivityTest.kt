package com.syravik.gs.photoruction_android.ui.sheet_list

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.SyncedProject.query
import com.syravik.gs.photoruction_android.UnsentTableAPI
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanDrawing
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask
import com.syravik.gs.photoruction_android.ui.plan_detail.PlanDetailActivity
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

/** Job 34: the default sheet is copied from the plan screen, sent with its drawing and pins, and listed in the sheet list. */
@RunWith(RobolectricTestRunner::class)
class SheetListActivityTest {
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
    fun copiesASheetAndListsIt() {
        val intent = Intent(app, PlanDetailActivity::class.java).putExtra("planId", "1").putExtra("folderId", "1")
        val plan = Robolectric.buildActivity(PlanDetailActivity::class.java, intent).setup().get()
        assertTrue(SyncedProject.waitFor { "Default sheet" in SyncedProject.texts(plan) })
        plan.findViewById<View>(R.id.add_sheet)!!.performClick()
        assertTrue(SyncedProject.waitFor { plan.supportFragmentManager.findFragmentByTag("AddSheetDialog") != null })
        val dialog = plan.supportFragmentManager.findFragmentByTag("AddSheetDialog") as DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.layout_sheet_copy)!!.performClick()
        val copyName = app.getString(R.string.txt_copy, "Default sheet")
        assertTrue(SyncedProject.waitFor { copyName in SyncedProject.texts(plan) })

        val am = app.container.accountManager
        UnsentTableAPI(app, am.userEmail, am.userPassword, SyncedProject.PROJECT_ID.toString(), "10", am.userId.toString(), true).run()
        assertTrue(SyncedProject.waitFor { query { it.instance.where(RLMPlanLayers::class.java).equalTo("name", copyName).count() } == 1L })
        val layerId = query { it.instance.where(RLMPlanLayers::class.java).equalTo("name", copyName).findFirst()!!.id }
        assertTrue(SyncedProject.waitFor { query { it.instance.where(RLMPlanDrawing::class.java).equalTo("layer_id", layerId).count() } == 1L })
        assertEquals(2L, query { it.instance.where(RLMTask::class.java).equalTo("layer_id", layerId).count() })

        val list = Robolectric.buildActivity(SheetListActivity::class.java,
            Intent(app, SheetListActivity::class.java).putExtra("plan_id", "1").putExtra("layer_id", layerId)).setup().get()
        assertTrue(SyncedProject.waitFor { copyName in SyncedProject.texts(list) })
    }
}
