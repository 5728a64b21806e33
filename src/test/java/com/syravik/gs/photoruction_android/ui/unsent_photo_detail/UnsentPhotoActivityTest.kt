/*
 * Saves a shot without a camera device by running `PictureSaver` on a gray JPEG frame. The test
 * then opens the unsent-photo review from the camera's thumbnail and deletes the photo there.
 * `shootingPhotoDataSets[0]` supplies the id and file name used to confirm that the Realm rows and
 * the original file are gone. The review's result is handed back to the camera so its shot count
 * drops to zero. `ShadowLooper.idleMainLooper()` runs the work posted to the main thread after the
 * save and after the delete.
 */
package com.syravik.gs.photoruction_android.ui.unsent_photo_detail

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.camera.core.CameraSelector
import androidx.viewpager.widget.ViewPager
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent
import com.syravik.gs.photoruction_android.ui.camera.BlackboardView
import com.syravik.gs.photoruction_android.ui.camera.CameraFragment
import com.syravik.gs.photoruction_android.ui.camera.PictureSaver
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * After a shot, the thumbnail on the camera screen opens the review of the photos not yet uploaded;
 * the photo shows there under its Up arrow, and deleting it removes its files and its Realm photo and unsent rows.
 * (No camera device: the frame is handed to the app's PictureSaver, as CameraFragment.savePicture does.)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class UnsentPhotoActivityTest {
    @get:Rule
    val project = SyncedProject.Downloaded()

    @Test
    fun shotIsReviewedAndDeleted() {
        val app = RuntimeEnvironment.getApplication()
        val camera = SyncedProject.cameraScreen()
        val fragment = camera.supportFragmentManager.findFragmentById(R.id.camera_container) as CameraFragment
        val blackboardView = camera.findViewById<BlackboardView>(R.id.dynamic_blackboardview)
        // A 640 by 480 gray frame compressed as JPEG at quality 90; these bytes are also written
        // to the temporary EXIF file.
        val frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        val jpeg = ByteArrayOutputStream().also { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        // `run()` is called directly, so the save happens on the test thread before the thumbnail
        // is tapped.
        PictureSaver(
            camera, jpeg, 90, true, 0, CameraSelector.DEFAULT_BACK_CAMERA, null, fragment,
            blackboardView, Pair(200, 150), Rect(0, 0, 200, 150), File(camera.filesDir, "exif_tmp.jpg").apply { writeBytes(jpeg) },
            camera.blackBoardInfo!!, fragment, RealmDefaultUtils(camera).rlmUserQueryFirst, null,
        ).run()
        // Runs what the save posted to the main thread.
        ShadowLooper.idleMainLooper()

        camera.findViewById<View>(R.id.photo_thumbnail).performClick()
        val started = shadowOf(camera).nextStartedActivityForResult
        assertNotNull(started)
        assertEquals(UnsentPhotoActivity::class.java.name, started.intent.component!!.className)
        val review = Robolectric.buildActivity(UnsentPhotoActivity::class.java, started.intent).setup().get()
        val pager = review.findViewById<ViewPager>(R.id.view_pager)
        // The shot is the only photo waiting to be uploaded.
        assertEquals(1, pager.adapter!!.count)
        // Read before the delete; its id and file name are checked after the rows are removed.
        val shot = camera.shootingPhotoDataSets[0]
        // Waits until some `ImageView` anywhere in the review fragment's view has a drawable.
        assertTrue(SyncedProject.waitFor {
            (review.supportFragmentManager.fragments.firstOrNull { it is UnsentPhotoFragment }?.view as? View)
                ?.let { v -> allImages(v).any { it.drawable != null } } == true
        })

        SyncedProject.seen(review.findViewById(R.id.fragment_photo_detail_image))
        // the Up arrow, tinted with toolbar_component, stands out from its bar
        val toolbar = review.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        SyncedProject.seen((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton })
        // The bar's background colour must differ from the arrow's tint.
        assertNotEquals(review.getColor(R.color.toolbar_component), (toolbar.background as android.graphics.drawable.ColorDrawable).color)
        // The delete button is found by the `com_delete` string.
        SyncedProject.tap(SyncedProject.withText(review.window.decorView, review.getString(R.string.com_delete))!!)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the delete work posted to the main thread.
        ShadowLooper.idleMainLooper()
        assertTrue(review.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(review).resultCode)
        val realm = RealmConfigurationUtils(camera).instance
        // The unsent row, the photo row and the original file are all gone.
        assertEquals(0, realm.where(RLMUnsent::class.java).equalTo("id", shot.id).count())
        assertEquals(0, realm.where(RLMPhoto::class.java).equalTo("id", shot.id).count())
        assertTrue(!File(camera.filesDir, shot.fileNameOrg!!).exists())
        // Handing the review's result back makes the camera drop its shot count to zero.
        shadowOf(camera).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(review).resultIntent)
        assertEquals(0, camera.shootingPhotoCount)
    }

    /**
     * Collects image views depth first, including `v` itself when it is one.
     */
    private fun allImages(v: View): List<ImageView> = when (v) {
        is ImageView -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { allImages(v.getChildAt(it)) }
        else -> emptyList()
    }
}
