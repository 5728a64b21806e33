package com.syravik.gs.photoruction_android.ui.camera

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.UnsentTableAPI
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import stub.camera.Scene
import java.io.File
import java.util.Calendar

/**
 * A shot with the blackboard. The camera screen opens as the app starts it, the camera sees a picture
 * and the user taps the shutter; CameraFragment hands the photo to PictureSaver, which writes the photo and
 * blackboard files, the Realm photo and unsent rows, and UnsentTableAPI uploads the shot to the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PictureSaverTest {
    @get:Rule
    val project = SyncedProject.Downloaded()

    @After
    fun tearDown() {
        Scene.picture = null
    }

    @Test
    fun shotWithBlackboardIsStoredQueuedAndUploaded() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        Scene.picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        val activity = SyncedProject.cameraScreen()
        assertTrue(SyncedProject.frames { activity.findViewById<View>(R.id.dynamic_blackboardview).width > 0 })
        // the four blue marks are small, on the board's corners (once the board's stored position is loaded)
        assertTrue(SyncedProject.frames {
            val board = onScreen(SyncedProject.seen(activity.findViewById(R.id.dynamic_blackboardview)))
            val corners = listOf(R.id.blue_mark_view1, R.id.blue_mark_view2, R.id.blue_mark_view3, R.id.blue_mark_view4)
                .map { onScreen(SyncedProject.seen(activity.findViewById(it))) }
            corners.all { it.width() < board.width() / 8 } &&
                listOf(board.left to board.top, board.left to board.bottom, board.right to board.top, board.right to board.bottom)
                    .all { (x, y) -> corners.any { Math.abs(it.centerX() - x) <= it.width() && Math.abs(it.centerY() - y) <= it.height() } }
        })

        SyncedProject.tap(SyncedProject.shown(activity.findViewById(R.id.fragment_camera_bottom_shutter_button)))
        assertTrue(SyncedProject.waitFor(30) { activity.shootingPhotoCount > 0 })

        val prefix = "photo-${SyncedProject.PROJECT_ID}-${SyncedProject.USER_ID}-N"
        val names = activity.filesDir.list()!!.toList()
        assertTrue(names.toString(), names.any { it.startsWith(prefix) && it.endsWith("_org.jpg") })
        assertTrue(names.toString(), names.any { it.endsWith("_bb.jpg") })
        val realm = RealmConfigurationUtils(activity).instance
        val unsent = realm.where(RLMUnsent::class.java).equalTo("operation", 0).findAll()
        assertEquals(1, unsent.size)
        val nId = unsent[0]!!.id
        assertTrue(realm.where(RLMPhoto::class.java).equalTo("id", nId).findFirst()!!.hasBbPhoto)

        SyncedProject.sendUnsent(activity)
        val after = RealmConfigurationUtils(activity).instance
        assertEquals(0, after.where(RLMUnsent::class.java).equalTo("operation", 0).findAll().size)
        // The server stand-in numbers the upload after the seed's three photos.
        assertTrue(after.where(RLMPhoto::class.java).findAll().any { it.p_id > 3 })
    }

    /**
     * Camera permission and an accelerometer; the view model (an AndroidViewModel) gets this test's Application,
     * whose device the returned call turns with its right side up (gravity along its x axis).
     */
    private fun accelerometer(): () -> Unit {
        val app = RuntimeEnvironment.getApplication()
        SyncedProject.newViewModelFactory()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accelerometer)
        return {
            shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(9.81f, 0f, 0f)).build()
            )
        }
    }

    /** A landscape scene shot with the device held sideways is stored landscape, its circle still round. */
    @Test
    fun landscapeSceneKeepsItsProportions() {
        val turnSideways = accelerometer()
        Scene.picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE)
            Canvas(this).drawCircle(320f, 240f, 200f, Paint().apply { color = Color.BLACK })
        }
        val activity = SyncedProject.cameraScreen()
        turnSideways()

        SyncedProject.tap(SyncedProject.shown(activity.findViewById(R.id.fragment_camera_bottom_shutter_button)))
        assertTrue(SyncedProject.waitFor(30) { activity.shootingPhotoCount > 0 })

        val photo = BitmapFactory.decodeFile(File(activity.filesDir, activity.filesDir.list()!!.first { it.endsWith("_org.jpg") }).path)
        assertEquals(1280, photo.width)
        assertEquals(960, photo.height)
        val across = (0 until photo.width).count { Color.red(photo.getPixel(it, photo.height / 2)) < 128 }
        val down = (0 until photo.height).count { Color.red(photo.getPixel(photo.width / 2, it)) < 128 }
        assertEquals(800.0, across.toDouble(), 16.0)
        assertEquals(800.0, down.toDouble(), 16.0)
    }

    /** Rotation locked with the device held sideways: the camera screen opened again still shoots landscape. */
    @Test
    fun lockedLandscapeHoldsWhenTheCameraIsOpenedAgain() {
        val app = RuntimeEnvironment.getApplication()
        val turnSideways = accelerometer()
        Scene.picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        val first = SyncedProject.cameraScreen()
        turnSideways()
        SyncedProject.tap(SyncedProject.shown(first.findViewById(R.id.fragment_camera_bottom_rotate_lock)))
        val lock = app.getSharedPreferences("camera_rotate_lock_${SyncedProject.USER_ID}", Context.MODE_PRIVATE)
        assertTrue(SyncedProject.waitFor { lock.getBoolean("cameraRotateLocked", false) })
        first.finish()

        val activity = SyncedProject.cameraScreen()
        assertTrue(SyncedProject.waitFor { activity.findViewById<View>(R.id.fragment_camera_bottom_rotate_lock).isSelected })
        SyncedProject.tap(SyncedProject.shown(activity.findViewById(R.id.fragment_camera_bottom_shutter_button)))
        assertTrue(SyncedProject.waitFor(30) { activity.shootingPhotoCount > 0 })

        val photo = BitmapFactory.decodeFile(File(activity.filesDir, activity.filesDir.list()!!.first { it.endsWith("_org.jpg") }).path)
        assertEquals(1280, photo.width)
        assertEquals(960, photo.height)
    }

    /** The board's shooting date: the western styles give this year, the era style its era. */
    @Test
    fun blackboardShowsThisYearsDate() {
        val activity = SyncedProject.cameraScreen()
        val info = activity.blackBoardInfo!!
        val year = Calendar.getInstance().get(Calendar.YEAR).toString()
        for (style in listOf(0, 1, 3, 4)) {
            assertTrue(info.getFromLabelCode(PhotographedDate, style), info.getFromLabelCode(PhotographedDate, style).startsWith(year))
        }
        assertTrue(info.getFromLabelCode(PhotographedDate, 2).startsWith("令和"))
    }

    private fun onScreen(view: View): Rect {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }
}
