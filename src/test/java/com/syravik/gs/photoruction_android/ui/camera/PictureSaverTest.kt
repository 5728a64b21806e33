package com.syravik.gs.photoruction_android.ui.camera

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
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
import stub.camera.Scene

/**
 * Job 24: a shot with the blackboard. The camera screen opens as the app starts it, the camera sees a picture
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

        activity.findViewById<View>(R.id.fragment_camera_bottom_shutter_button).performClick()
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
}
