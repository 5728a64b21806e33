package com.syravik.gs.photoruction_android.ui.reference_diagram_camera

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import androidx.viewpager2.widget.ViewPager2
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.ui.camera.CameraCaptureFragment
import com.syravik.gs.photoruction_android.ui.camera.CameraConfirmFragment
import com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionActivity
import com.syravik.gs.photoruction_android.ui.camera.black_board_edit.BlackboardEditFragment
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.PhotoInfoEditFragment
import com.syravik.gs.photoruction_android.ui.drawing.DrawingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stub.camera.Scene

/**
 * From the blackboard information on the camera screen the user chooses to photograph a reference
 * diagram; the capture screen opens, the camera sees a red picture, the user taps the shutter, confirms the shot
 * and it becomes the blackboard's reference diagram; back on the camera screen, the next shot stores it with the photo.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ReferenceDiagramCameraActivityTest {
    @get:Rule
    val project = SyncedProject.Downloaded()

    @After
    fun tearDown() {
        Scene.picture = null
    }

    @Test
    fun photographedDiagramGoesOnTheBlackboard() {
        val cameraScreen = openReferenceDiagramMenu(Color.RED)
        val camera = cameraScreen.get()
        // 「撮影」 in the reference diagram menu
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 1, 1)

        val started = shadowOf(camera).nextStartedActivityForResult
        assertEquals(ReferenceDiagramCameraActivity::class.java.name, started.intent.component!!.className)
        cameraScreen.pause()
        val capture = Robolectric.buildActivity(ReferenceDiagramCameraActivity::class.java, started.intent).setup().get()
        ShadowLooper.idleMainLooper()
        val captureView = (capture.supportFragmentManager.findFragmentById(R.id.container) as CameraCaptureFragment).requireView()
        for (id in listOf(R.id.toolbar_close_no_toolbar, R.id.fragment_camera_bottom_flash, R.id.fragment_camera_bottom_change, R.id.preview_view)) {
            SyncedProject.seen(SyncedProject.shown(captureView.findViewById(id)))
        }
        SyncedProject.tap(captureView.findViewById(R.id.fragment_camera_bottom_shutter_button))
        assertTrue(SyncedProject.waitFor { capture.supportFragmentManager.fragments.any { it is CameraConfirmFragment && it.view != null } })
        SyncedProject.tap(SyncedProject.shown(capture.supportFragmentManager.fragments.first { it is CameraConfirmFragment }
            .requireView().findViewById(R.id.btnAccept)))
        assertTrue(capture.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(capture).resultCode)

        cameraScreen.resume()
        shadowOf(camera).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(capture).resultIntent)
        // the user closes the blackboard information and is back at the camera
        camera.onBackPressedDispatcher.onBackPressed()
        assertTrue(SyncedProject.frames { camera.supportFragmentManager.fragments.none { it is PhotoInfoEditFragment } })
        val diagram = camera.blackBoardInfo!!.referenceDiagram!!
        // held upright, the camera's sensor takes a 3:4 part of the 320×240 scene, upright
        assertEquals(180, diagram.width)
        assertEquals(240, diagram.height)
        // the photo went through JPEG
        val pixel = diagram.getPixel(10, 10)
        assertTrue(Color.red(pixel) > 230 && Color.green(pixel) < 30 && Color.blue(pixel) < 30)

        // back on the camera screen, the shot carries the diagram
        SyncedProject.tap(SyncedProject.shown(camera.findViewById(R.id.fragment_camera_bottom_shutter_button)))
        assertTrue(SyncedProject.waitFor(30) { camera.shootingPhotoCount > 0 })
        assertTrue(camera.filesDir.list()!!.any { it.startsWith("ref-${SyncedProject.PROJECT_ID}-") })
    }

    /**
     * 「描く」 in the same menu opens the drawing screen; the stroke drawn there and saved becomes the blackboard's
     * reference diagram, which the next shot stores with the photo after the drawing screen is gone.
     */
    @Test
    fun drawnDiagramGoesOnTheBlackboard() {
        val cameraScreen = openReferenceDiagramMenu(Color.GRAY)
        val camera = cameraScreen.get()
        // 「描く」 in the reference diagram menu
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 0, 0)

        val started = shadowOf(camera).nextStartedActivityForResult
        assertEquals(DrawingActivity::class.java.name, started.intent.component!!.className)
        cameraScreen.pause()
        val drawingScreen = Robolectric.buildActivity(DrawingActivity::class.java, started.intent).setup().windowFocusChanged(true)
        val drawing = drawingScreen.get()
        val canvas = drawing.findViewById<View>(R.id.parent_layout)
        val at = IntArray(2).also { canvas.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (i in 0..10) {
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            canvas.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 10L * i, action, at[0] + 60f + 10 * i, at[1] + 60f + 10 * i, 0))
        }
        canvas.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, at[0] + 160f, at[1] + 160f, 0))
        SyncedProject.tap(drawing.findViewById(R.id.ab_save))
        assertTrue(drawing.isFinishing)

        // the camera gets the result first, then the finished drawing screen goes
        cameraScreen.resume()
        shadowOf(camera).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(drawing).resultIntent)
        drawingScreen.stop().destroy()
        camera.onBackPressedDispatcher.onBackPressed()
        assertTrue(SyncedProject.frames { camera.supportFragmentManager.fragments.none { it is PhotoInfoEditFragment } })
        SyncedProject.tap(SyncedProject.shown(camera.findViewById(R.id.fragment_camera_bottom_shutter_button)))
        assertTrue(SyncedProject.waitFor(30) { camera.shootingPhotoCount > 0 })
        assertTrue(camera.filesDir.list()!!.any { it.startsWith("ref-${SyncedProject.PROJECT_ID}-") })
    }

    /** Opens the camera with the scene in [colour] and taps the blackboard's reference diagram button. */
    private fun openReferenceDiagramMenu(colour: Int): ActivityController<ThreeFunctionActivity> {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        Scene.picture = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
        val intent = ThreeFunctionActivity.createIntent(app, ThreeFunctionActivity.LaunchSource.FROM_TOP, false)
        val cameraScreen = Robolectric.buildActivity(ThreeFunctionActivity::class.java, intent).setup()
        val camera = cameraScreen.get()
        assertTrue(SyncedProject.waitFor { camera.blackBoardInfo != null })
        SyncedProject.tap(SyncedProject.shown(camera.findViewById(R.id.photo_info)))
        assertTrue(SyncedProject.waitFor { camera.supportFragmentManager.fragments.any { it is PhotoInfoEditFragment && it.view != null } })
        val edit = camera.supportFragmentManager.fragments.first { it is PhotoInfoEditFragment }
        edit.requireView().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(0, false)
        assertTrue(SyncedProject.waitFor { edit.childFragmentManager.fragments.any { it is BlackboardEditFragment && it.view != null } })
        val editor = edit.childFragmentManager.fragments.first { it is BlackboardEditFragment }
        val add = SyncedProject.shown(editor.requireView().findViewById<View>(R.id.sankouzu_add))
        (editor.requireView().findViewById<ScrollView>(R.id.scroll_view)).scrollTo(0, (add.parent as View).top)
        SyncedProject.tap(SyncedProject.shown(add))
        return cameraScreen
    }
}
