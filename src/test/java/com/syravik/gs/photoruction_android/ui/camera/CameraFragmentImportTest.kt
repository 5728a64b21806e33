package com.syravik.gs.photoruction_android.ui.camera

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import androidx.core.content.FileProvider
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.TestServer
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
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
import com.syravik.gs.photoruction_android.ui.unsent_photo_detail.UnsentPhotoActivity
import stub.server.StubServer
import java.io.File

/**
 * Job 28: on the camera screen the user picks a picture from the device's files; PictureUriImportTask
 * writes the photo and its thumbnail and queues it as an unsent photo.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CameraFragmentImportTest {
    private lateinit var server: StubServer

    @After
    fun tearDown() {
        server.stop()
    }

    /** Opens the camera host and picks a JPEG from the device's files through the app's picker button. */
    private fun importPickedFile(): ThreeFunctionActivity {
        server = TestServer.start()
        SyncedProject.open()
        val app = RuntimeEnvironment.getApplication()
        val picked = File(app.cacheDir, "site.jpg").apply {
            outputStream().use {
                Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                    .compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
        }
        val uri = FileProvider.getUriForFile(app, app.packageName, picked)

        val intent = ThreeFunctionActivity.createIntent(app, ThreeFunctionActivity.LaunchSource.FROM_TOP, false)
        val activity = Robolectric.buildActivity(ThreeFunctionActivity::class.java, intent).setup().get()
        activity.findViewById<android.view.View>(R.id.choose_photos).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        SyncedProject.waitFor { activity.shootingPhotoCount > 0 }
        return activity
    }

    @Test
    fun pickedFileIsImportedAsUnsentPhoto() {
        val activity = importPickedFile()
        assertEquals(1, RealmConfigurationUtils(activity).instance.where(RLMUnsent::class.java).findAll().size)
        val prefix = "photo-${SyncedProject.PROJECT_ID}-${SyncedProject.USER_ID}-N"
        val names = activity.filesDir.list()!!.toList()
        assertTrue(names.toString(), names.count { it.startsWith(prefix) } >= 2)
    }

    /** Job 23: the thumbnail on the camera screen opens the review of the photos not yet uploaded. */
    @Test
    fun thumbnailOpensUnsentPhotoReview() {
        val activity = importPickedFile()
        activity.findViewById<android.view.View>(R.id.photo_thumbnail).performClick()
        val next = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(UnsentPhotoActivity::class.java.name, next.component!!.className)
        val review = Robolectric.buildActivity(UnsentPhotoActivity::class.java, next).setup().get()
        val pager = review.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)
        assertEquals(1, pager.adapter!!.count)
    }
}
