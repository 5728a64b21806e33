/*
 * Drives the settings screen in Robolectric the way a user reaches the rescue feature: ten taps on
 * the escape folder view, OK on the dialog that follows, then a wait while the progress dialog
 * shows. The shared helper does all of that, and each test prepares the files directory beforehand
 * and checks the outcome afterwards. One test expects a zip holding only the file named like a
 * photo. The other puts a folder under a photo's name and expects a message dialog instead of a
 * zip.
 */
package com.syravik.gs.photoruction_android.ui.resque_data

import com.syravik.gs.photoruction_android.SyncedProject
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.rescue_data.ResqueData
import com.syravik.gs.photoruction_android.ui.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.zip.ZipFile

/** Ten taps on the picture folder in the settings, then OK, write the rescue zip of the unsent photos. */
@RunWith(RobolectricTestRunner::class)
class ResqueDataDialogFragmentTest {
    /**
     * A getter rather than a stored value, so each access reads the application of the test now
     * running; the cast gives access to container.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @org.junit.Before
    fun setUp() {
        SyncedProject.deviceWithoutBrowser(app)
    }

    /**
     * Returns only once the latest dialog after OK has stopped showing or ten seconds have passed;
     * the callers' assertions then judge the result.
     */
    private fun tapTenTimesAndConfirm() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val folder = activity.findViewById<View>(R.id.escape_folder_name)
        // Asks the view's parents to scroll the whole view into sight before the taps land on it.
        folder.requestRectangleOnScreen(android.graphics.Rect(0, 0, folder.width, folder.height), true)
        repeat(10) { SyncedProject.tap(folder) }
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // the rescue dialog stays up until the zip is written
        val progress = ShadowDialog.getLatestDialog()
        // Each pass sleeps 50 ms and idles the main looper so posted work can finish; a null
        // dialog skips the loop at once.
        val deadline = System.currentTimeMillis() + 10_000
        while (progress?.isShowing == true && System.currentTimeMillis() < deadline) {
            Thread.sleep(50); ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun zipHoldsTheUnsentPhotos() {
        app.container.accountManager.putUserId(1)
        // Only this name should reach the zip; other.jpg sits in the same folder but must be left
        // out, so the expected entry list has exactly one name.
        File(app.filesDir, "photo-3-1-N7.jpg").writeBytes(byteArrayOf(1, 2, 3))
        File(app.filesDir, "other.jpg").writeBytes(byteArrayOf(4))
        tapTenTimesAndConfirm()
        // The constant is appended straight to the directory path, with no separator added here.
        val zip = File(app.filesDir.path + ResqueData.ZIP_FILE_NAME)
        ZipFile(zip).use { z -> assertEquals(listOf("photo-3-1-N7.jpg"), z.entries().toList().map { it.name }) }
    }

    @Test
    fun unreadablePhotoIsNotSharedAsAZip() {
        app.container.accountManager.putUserId(1)
        File(app.filesDir, "photo-3-1-N7.jpg").writeBytes(byteArrayOf(1, 2, 3))
        // a photo that can't be read: a folder in its place (a file's read permission is no bar
        // when the tests run as root)
        File(app.filesDir, "photo-3-1-N8.jpg").mkdir()
        tapTenTimesAndConfirm()
        // After the helper returns, the latest dialog is the one that explains the failure, so it
        // must still be showing.
        val shown = ShadowDialog.getLatestDialog()
        assertTrue(shown.isShowing)
        assertEquals(
            app.getString(R.string.empty_not_found_unsent_photo),
            shown.findViewById<TextView>(android.R.id.message).text.toString()
        )
    }
}
