package com.syravik.gs.photoruction_android.ui.reference_diagram_camera

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.ui.camera.CameraCaptureFragment
import com.syravik.gs.photoruction_android.ui.camera.CameraConfirmFragment
import com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionActivity
import com.syravik.gs.photoruction_android.ui.camera.black_board_edit.BlackboardEditFragment
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.PhotoInfoEditFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stub.server.StubServer

/**
 * Job 27: from the blackboard information on the camera screen the user chooses to photograph a reference
 * diagram; the capture screen opens, the shot is confirmed and becomes the blackboard's reference diagram.
 * There is no camera device: the frame is handed to the capture callback CameraX would call
 * (cameraDidCaptureImage).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ReferenceDiagramCameraActivityTest {
    private lateinit var server: StubServer

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun photographedDiagramGoesOnTheBlackboard() {
        server = SyncedProject.downloadedProject()
        val app = RuntimeEnvironment.getApplication()
        val intent = ThreeFunctionActivity.createIntent(app, ThreeFunctionActivity.LaunchSource.FROM_TOP, false)
        val camera = Robolectric.buildActivity(ThreeFunctionActivity::class.java, intent).setup().get()
        assertTrue(SyncedProject.waitFor { camera.blackBoardInfo != null })
        camera.findViewById<View>(R.id.photo_info).performClick()
        assertTrue(SyncedProject.waitFor { camera.supportFragmentManager.fragments.any { it is PhotoInfoEditFragment && it.view != null } })
        val edit = camera.supportFragmentManager.fragments.first { it is PhotoInfoEditFragment }
        edit.requireView().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(0, false)
        assertTrue(SyncedProject.waitFor { edit.childFragmentManager.fragments.any { it is BlackboardEditFragment && it.view != null } })
        val editor = edit.childFragmentManager.fragments.first { it is BlackboardEditFragment }
        editor.requireView().findViewById<View>(R.id.sankouzu_add).performClick()
        // 「撮影」 in the reference diagram menu
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 1, 1)

        val started = shadowOf(camera).nextStartedActivityForResult
        assertEquals(ReferenceDiagramCameraActivity::class.java.name, started.intent.component!!.className)
        val capture = Robolectric.buildActivity(ReferenceDiagramCameraActivity::class.java, started.intent).setup().get()
        val captureFragment = capture.supportFragmentManager.findFragmentById(R.id.container) as CameraCaptureFragment
        val frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        capture.cameraDidCaptureImage(captureFragment, frame)
        assertTrue(SyncedProject.waitFor { capture.supportFragmentManager.fragments.any { it is CameraConfirmFragment && it.view != null } })
        capture.supportFragmentManager.fragments.first { it is CameraConfirmFragment }
            .requireView().findViewById<View>(R.id.btnAccept).performClick()
        assertTrue(capture.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(capture).resultCode)

        shadowOf(camera).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(capture).resultIntent)
        val diagram = camera.blackBoardInfo!!.referenceDiagram!!
        assertEquals(320, diagram.width)
        assertEquals(Color.RED, diagram.getPixel(10, 10))
    }
}
