package com.syravik.gs.photoruction_android.ui.camera

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Job 28: on the camera screen the user picks a picture from the device's files. The seed user has a Box
 * token, so the app first shows its source sheet (files / Box); "files" opens the system picker, and
 * PictureUriImportTask writes the photo and queues it; the unsent queue then uploads it to the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CameraFragmentImportTest {
    @get:Rule
    val project = SyncedProject.Downloaded()

    @Test
    fun pickedFileIsImportedAndUploaded() {
        val app = RuntimeEnvironment.getApplication()
        val uri = SyncedProject.pictureUri("site.jpg", 800, 600, Color.BLUE)
        val activity = SyncedProject.cameraScreen()

        // the import button, tapped on its word
        SyncedProject.tap(SyncedProject.withText(SyncedProject.shown(activity.findViewById(R.id.choose_photos)).rootView, app.getString(R.string.photo_select))!!)
        val sheet = ShadowDialog.getLatestDialog()
        assertNotNull(sheet)
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.btn_box).visibility)
        SyncedProject.tap(SyncedProject.shown(sheet.findViewById(R.id.gallery)))
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        assertTrue(SyncedProject.waitFor(30) { activity.shootingPhotoCount > 0 })

        val realm = RealmConfigurationUtils(activity).instance
        val unsent = realm.where(RLMUnsent::class.java).equalTo("operation", 0).findAll()
        assertEquals(1, unsent.size)
        assertNotNull(realm.where(RLMPhoto::class.java).equalTo("id", unsent[0]!!.id).findFirst())
        val prefix = "photo-${SyncedProject.PROJECT_ID}-${SyncedProject.USER_ID}-N"
        assertTrue(activity.filesDir.list()!!.any { it.startsWith(prefix) })

        SyncedProject.sendUnsent(activity)
        val after = RealmConfigurationUtils(activity).instance
        assertEquals(0, after.where(RLMUnsent::class.java).equalTo("operation", 0).findAll().size)
        assertTrue(after.where(RLMPhoto::class.java).findAll().any { it.p_id > 3 })
    }
}
