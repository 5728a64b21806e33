package com.syravik.gs.photoruction_android.ui.camera

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView
import com.syravik.gs.photoruction_android.ui.plan_position_select.PlanPositionSelectActivity
import com.syravik.gs.photoruction_android.ui.plan_select.PlanSelectActivity
import com.syravik.gs.photoruction_android.utils.PlanDownloadManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * On the camera screen the user opens the position sheet, chooses the 1F plan, downloads it, drops
 * a pin on it and confirms: the shot's plan and pin are set and the blackboard's floor takes the plan's floor. The plan
 * sheet's header stands below the picker's app bar. The photo information takes the same picker: the plan
 * opens on the position screen, where a pin dropped on it is confirmed by the toolbar's 決定.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PositionBottomSheetFragmentTest {
    @get:Rule
    val project = SyncedProject.Downloaded()

    @Test
    fun planAndPinAreSetForTheShot() {
        val camera = SyncedProject.cameraScreen()

        SyncedProject.tap(SyncedProject.shown(camera.findViewById(R.id.position_setting)))
        assertTrue(SyncedProject.waitFor { sheet(camera)?.view != null })
        val sheetView = sheet(camera)!!.requireView()
        SyncedProject.tap(SyncedProject.shown(sheetView.findViewById(R.id.plan_select_layout)))
        val started = shadowOf(camera).nextStartedActivityForResult
        assertEquals(PlanSelectActivity::class.java.name, started.intent.component!!.className)
        val select = Robolectric.buildActivity(PlanSelectActivity::class.java, started.intent).setup().get()
        // The picker lists the project's plan folder: its row opens it, the plan file's row there opens the plan
        // sheet, whose card downloads the plan at the first tap and chooses it at the next.
        SyncedProject.tap(row(select.findViewById(R.id.recyclerView), "Architectural"))
        SyncedProject.tap(row(select.findViewById(R.id.recyclerView), "1F floor plan"))
        val cards = select.findViewById<RecyclerView>(R.id.bottom_sheet_plan_list)
        assertTrue(SyncedProject.frames { cards.childCount == 1 && cards.getChildAt(0).isShown })
        // the sheet's own header (close, plan name, download) stands below the screen's app bar
        val bar = select.findViewById<View>(R.id.appbarlayout)
        val close = SyncedProject.unclipped(SyncedProject.withText(select.findViewById(R.id.plan_list_bottom_sheet_behavior), select.getString(R.string.com_close))!!)
        assertTrue(IntArray(2).also { close.getLocationInWindow(it) }[1] >= IntArray(2).also { bar.getLocationInWindow(it) }[1] + bar.height)
        assertTrue(SyncedProject.frames(40) { SyncedProject.tap(cards.getChildAt(0)); select.isFinishing })
        shadowOf(camera).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(select).resultIntent)

        val plan = sheetView.findViewById<DrawAnnotationScaleImageView>(R.id.plan_image)
        // Robolectric draws no frames: draw the plan view as the screen would, so it loads its tiles.
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(plan.width, plan.height, android.graphics.Bitmap.Config.ARGB_8888))
        assertTrue(SyncedProject.waitFor(60) { plan.draw(frame); plan.isReady })
        SyncedProject.tap(plan)
        assertTrue(SyncedProject.waitFor { camera.isPinSet })
        SyncedProject.tap(SyncedProject.shown(sheetView.findViewById(R.id.confirm)))

        assertEquals("1", camera.planId)
        assertTrue(camera.pinX > 0 && camera.pinY > 0)
        assertEquals("1F", camera.blackBoardInfo!!.satsueikai)
    }

    /** A plan chosen and shown in the sheet, which is then closed by its ✕ instead of 決定: the shot keeps its plan. */
    @Test
    fun closedSheetKeepsTheShotsPlan() {
        val camera = SyncedProject.cameraScreen()
        val confirmed = camera.planId
        assertNotEquals("1", confirmed)
        SyncedProject.tap(SyncedProject.shown(camera.findViewById(R.id.position_setting)))
        assertTrue(SyncedProject.waitFor { sheet(camera)?.view != null })
        val sheetView = sheet(camera)!!.requireView()
        SyncedProject.tap(SyncedProject.shown(sheetView.findViewById(R.id.plan_select_layout)))
        // the picker hands back the 1F plan, as its card does above; the sheet downloads and shows it
        val started = shadowOf(camera).nextStartedActivityForResult
        shadowOf(camera).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra(PlanSelectActivity.RESULT_PLAN_ID, "1"))
        SyncedProject.tap(SyncedProject.shown(sheetView.findViewById(R.id.btnDownload)))
        val plan = sheetView.findViewById<DrawAnnotationScaleImageView>(R.id.plan_image)
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(plan.width, plan.height, android.graphics.Bitmap.Config.ARGB_8888))
        assertTrue(SyncedProject.waitFor(60) { plan.draw(frame); plan.isReady })

        SyncedProject.tap(SyncedProject.shown(sheetView.findViewById(R.id.close_btn)))
        assertTrue(SyncedProject.waitFor { sheet(camera) == null })
        assertEquals(confirmed, camera.planId)
    }

    @Test
    fun photoPositionIsConfirmedOnThePlan() {
        val app = RuntimeEnvironment.getApplication()
        // as PhotoInfoActivity.moveToPlanSelectList opens the picker
        val pick = Intent(app, PlanSelectActivity::class.java).putExtra("photo_detail", "photo_detail")
        val select = Robolectric.buildActivity(PlanSelectActivity::class.java, pick).setup().get()
        // the plan sheet stays below the screen until a plan is opened
        val sheet = select.findViewById<View>(R.id.plan_list_bottom_sheet_behavior)
        assertTrue(SyncedProject.frames(2) { IntArray(2).also { sheet.getLocationInWindow(it) }[1] >= select.window.decorView.height })
        SyncedProject.tap(row(select.findViewById(R.id.recyclerView), "Architectural"))
        SyncedProject.tap(row(select.findViewById(R.id.recyclerView), "1F floor plan"))
        val cards = select.findViewById<RecyclerView>(R.id.bottom_sheet_plan_list)
        assertTrue(SyncedProject.frames { cards.childCount == 1 && cards.getChildAt(0).isShown })
        var started: Intent? = null
        assertTrue(SyncedProject.frames(40) { SyncedProject.tap(cards.getChildAt(0)); started = shadowOf(select).nextStartedActivityForResult?.intent; started != null })
        assertEquals(PlanPositionSelectActivity::class.java.name, started!!.component!!.className)

        val position = Robolectric.buildActivity(PlanPositionSelectActivity::class.java, started).setup().get()
        val plan = position.findViewById<DrawAnnotationScaleImageView>(R.id.planImageView)
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(plan.width, plan.height, android.graphics.Bitmap.Config.ARGB_8888))
        assertTrue(SyncedProject.waitFor(60) { plan.draw(frame); plan.isReady })
        SyncedProject.tap(plan)
        SyncedProject.tap(position.findViewById(R.id.ab_confirm))
        assertTrue(position.isFinishing)
        val result = shadowOf(position).resultIntent
        assertEquals("1", result.getStringExtra("plan_id"))
        assertTrue(result.getStringExtra("p_xPoint")!!.isNotEmpty())
    }

    /** The blackboard's plan download, asked while the sheet's download of the same plan runs, gets that download to wait on. */
    @Test
    fun blackboardPlanDownloadWaitsForTheSheetsDownload() {
        val camera = SyncedProject.cameraScreen()
        val threeFunction = ViewModelProvider(camera)[ThreeFunctionViewModel::class.java]
        threeFunction.loadPlanItem("1")
        assertTrue(SyncedProject.waitFor { threeFunction.planItem.value != null })
        val plan = threeFunction.planItem.value!!
        // as the sheet's download button starts it (btnDownload), then the blackboard's (ThreeFunctionViewModel.downloadPlan)
        PlanDownloadManager.getInstance().download(plan, PlanDownloadManager.FILE_ZIP)
        val own = PlanDownloadManager.getInstance().downloadFuture(plan, PlanDownloadManager.FILE_ZIP)
        assertNotNull(own)
        own!!.get()
        // the plan's file, as the served plan comes: its image, or its zip of tiles
        val account = AccountManager(camera)
        assertTrue(plan.bigImageFile(camera, account).exists() || plan.hasLocalZip(camera, account))
    }

    /** The row of [list] that shows [text], once the list shows it. */
    private fun row(list: RecyclerView, text: String): View {
        assertTrue(SyncedProject.frames { (0 until list.childCount).any { text in SyncedProject.texts(list.getChildAt(it)) } })
        return SyncedProject.shown((0 until list.childCount).map { list.getChildAt(it) }.first { text in SyncedProject.texts(it) })
    }

    private fun sheet(camera: ThreeFunctionActivity) =
        camera.supportFragmentManager.findFragmentByTag(PositionBottomSheetFragment.TAG)
}
