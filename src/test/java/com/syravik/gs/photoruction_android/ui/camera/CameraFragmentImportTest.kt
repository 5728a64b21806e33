package com.syravik.gs.photoruction_android.ui.camera

import android.app.Activity
import android.content.ClipData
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
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * On the camera screen the user picks pictures from the device's files, three at once. The seed user has a Box
 * token, so the app first shows its source sheet (files / Box); "files" opens the system picker, and
 * PictureUriImportTask writes each photo and queues it; the unsent queue then uploads them to the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CameraFragmentImportTest {
    @get:Rule
    val project = SyncedProject.Downloaded()

    @Test
    fun pickedFilesAreImportedAndUploaded() {
        val app = RuntimeEnvironment.getApplication()
        val uris = listOf(Color.BLUE, Color.RED, Color.YELLOW).mapIndexed { i, color -> SyncedProject.pictureUri("site$i.jpg", 800, 600, color) }
        val activity = SyncedProject.cameraScreen()

        // the import button, tapped on its word
        SyncedProject.tap(SyncedProject.withText(SyncedProject.shown(activity.findViewById(R.id.choose_photos)).rootView, app.getString(R.string.photo_select))!!)
        val sheet = ShadowDialog.getLatestDialog()
        assertNotNull(sheet)
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.btn_box).visibility)
        SyncedProject.tap(SyncedProject.shown(sheet.findViewById(R.id.gallery)))
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        assertTrue(picker.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        // the picker hands the three pictures over together, as clip data
        val picked = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().apply { clipData = picked })
        val saved = app.getString(R.string.alert_camera_save_photo_message)
        assertTrue(SyncedProject.waitFor(30) {
            activity.shootingPhotoCount == 3 && saved in SyncedProject.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        })

        val realm = RealmConfigurationUtils(activity).instance
        val unsent = realm.where(RLMUnsent::class.java).equalTo("operation", 0).findAll()
        assertEquals(3, unsent.size)
        unsent.forEach { assertNotNull(realm.where(RLMPhoto::class.java).equalTo("id", it.id).findFirst()) }
        val prefix = "photo-${SyncedProject.PROJECT_ID}-${SyncedProject.USER_ID}-N"
        assertEquals(3, activity.filesDir.list()!!.count { it.startsWith(prefix) && it.endsWith("_org.jpg") })
        // one after another: a photo's files are written before the next picture is named by its import time
        val named = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault())
        unsent.map { it.id!!.drop(1) }.sorted().zipWithNext { a, b ->
            assertTrue(File(activity.filesDir, "$prefix${a}_tmp.jpg").lastModified() <= named.parse(b)!!.time)
        }

        SyncedProject.sendUnsent(activity)
        val after = RealmConfigurationUtils(activity).instance
        assertEquals(0, after.where(RLMUnsent::class.java).equalTo("operation", 0).findAll().size)
        assertEquals(3, after.where(RLMPhoto::class.java).findAll().count { it.p_id > 3 })
    }
}
