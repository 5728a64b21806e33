/*
 * Registers a package named BoxSdkConfig.PACKAGE_BOX and opens the camera screen. It taps the
 * import button, then the sheet's Box button, and answers the resulting GET_CONTENT request with a
 * 600 by 800 green picture. It then waits for the screen's photo count to rise and counts the
 * unsent rows with operation 0 in the project Realm.
 */
package com.syravik.gs.photoruction_android.ui.camera

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Color
import android.view.View
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent
import com.syravik.gs.photoruction_android.ui.select_file_box.BoxSdkConfig
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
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
import org.robolectric.shadows.ShadowDialog

/**
 * Importing from Box: with the Box app on the device, the camera's source sheet (the seed user has a Box token)
 * asks the Box app for a picture; the picture it returns is imported and queued like a device file.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CameraFragmentBoxImportTest {
    @get:Rule
    val project = SyncedProject.Downloaded()

    @Test
    fun boxPickIsImported() {
        val app = RuntimeEnvironment.getApplication()
        val uri = SyncedProject.pictureUri("box.jpg", 600, 800, Color.GREEN)
        // Only a PackageInfo with the Box package name is registered; no Box code runs.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = BoxSdkConfig.PACKAGE_BOX })
        val activity = SyncedProject.cameraScreen()

        SyncedProject.tap(SyncedProject.shown(activity.findViewById(R.id.choose_photos)))
        SyncedProject.tap(SyncedProject.shown(ShadowDialog.getLatestDialog().findViewById(R.id.btn_box)))
        // The request the screen started for a result is taken back, so its intent can be checked
        // and answered.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        assertEquals(BoxSdkConfig.PACKAGE_BOX, picker.intent.`package`)
        // The returned intent carries the picture's uri as its data, a single pick rather than
        // clip data.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        // waitFor keeps polling until a photo is counted, or fails once its limit of 30 runs out.
        assertTrue(SyncedProject.waitFor(30) { activity.shootingPhotoCount > 0 })
        // Exactly one unsent row with operation 0 means the single picture was queued once.
        assertEquals(1L, RealmConfigurationUtils(activity).instance.where(RLMUnsent::class.java).equalTo("operation", 0).count())
    }
}
