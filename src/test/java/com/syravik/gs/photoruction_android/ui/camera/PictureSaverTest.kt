package com.syravik.gs.photoruction_android.ui.camera

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import androidx.camera.core.CameraSelector
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.TestServer
import com.syravik.gs.photoruction_android.UnsentTableAPI
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stub.server.StubServer
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Job 24: a shot with the blackboard. There is no camera device, so the frame the camera would deliver
 * (a JPEG) is handed to the app's own PictureSaver, as CameraFragment.savePicture does, with the camera
 * screen's blackboard view and values. The photo and blackboard files, the Realm photo and unsent rows
 * are written, and UnsentTableAPI uploads the shot to the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PictureSaverTest {
    private lateinit var server: StubServer

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun shotWithBlackboardIsStoredQueuedAndUploaded() {
        server = TestServer.start()
        SyncedProject.open()
        val app = RuntimeEnvironment.getApplication()
        val intent = ThreeFunctionActivity.createIntent(app, ThreeFunctionActivity.LaunchSource.FROM_TOP, false)
        val activity = Robolectric.buildActivity(ThreeFunctionActivity::class.java, intent).setup().get()
        assertTrue(SyncedProject.waitFor { activity.blackBoardInfo != null })
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.camera_container) as CameraFragment
        val blackboardView = activity.findViewById<BlackboardView>(R.id.dynamic_blackboardview)

        val frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        val jpeg = ByteArrayOutputStream().also { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        val exifInfo = File(activity.filesDir, "exif_tmp.jpg").apply { writeBytes(jpeg) }
        PictureSaver(
            activity, jpeg, 90, true, 0, CameraSelector.DEFAULT_BACK_CAMERA, null, fragment,
            blackboardView, Pair(200, 150), Rect(0, 0, 200, 150), exifInfo,
            activity.blackBoardInfo!!, fragment, RealmDefaultUtils(activity).rlmUserQueryFirst, null,
        ).run()

        val prefix = "photo-${SyncedProject.PROJECT_ID}-${SyncedProject.USER_ID}-N"
        val names = activity.filesDir.list()!!.toList()
        assertTrue(names.toString(), names.any { it.startsWith(prefix) && it.endsWith("_org.jpg") })
        assertTrue(names.toString(), names.any { it.endsWith("_bb.jpg") })
        val realm = RealmConfigurationUtils(activity).instance
        val unsent = realm.where(RLMUnsent::class.java).equalTo("operation", 0).findAll()
        assertEquals(1, unsent.size)
        val nId = unsent[0]!!.id
        assertTrue(realm.where(RLMPhoto::class.java).equalTo("id", nId).findFirst()!!.hasBbPhoto)

        val account = AccountManager(activity)
        UnsentTableAPI(
            activity, account.userEmail, account.userPassword, account.userProjectId.toString(),
            RealmDefaultUtils(activity).rlmUserQueryFirst.companyId.toString(), account.userId.toString(), true,
        ).run()
        val after = RealmConfigurationUtils(activity).instance
        assertEquals(0, after.where(RLMUnsent::class.java).equalTo("operation", 0).findAll().size)
        // The server stand-in numbers the upload after the seed's three photos.
        assertTrue(after.where(RLMPhoto::class.java).findAll().any { it.p_id > 3 })
    }
}
