/*
 * Builds NewShareActivity for photos "1" and "2" against a stub server, fills in a title and
 * password, saves and confirms the dialog. It then checks that the activity finishes with
 * RESULT_OK and a result holding that password and a non-empty link. The server is started inside
 * the test, before SyncedProject.open, and tearDown stops it after the test.
 */
package com.syravik.gs.photoruction_android.ui.new_share

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.TestServer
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
import org.robolectric.shadows.ShadowDialog
import stub.server.StubServer

/** Two downloaded photos are shared with a password (saved with the app bar's Save); the share reaches the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NewShareActivityTest {
    private lateinit var server: StubServer

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun newShareIsSavedOnTheServer() {
        server = TestServer.start()
        SyncedProject.open()
        val intent = Intent(RuntimeEnvironment.getApplication(), NewShareActivity::class.java)
            .putStringArrayListExtra(NewShareActivity.ARGS_LIST_PHOTO_ID, arrayListOf("1", "2"))
        val activity = Robolectric.buildActivity(NewShareActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.edtTitle).setText("For the client")
        activity.findViewById<EditText>(R.id.edtPassword).setText("pass1")
        // Close and Save sit in the app bar above the share's settings and photos.
        SyncedProject.seen(activity.findViewById(R.id.txvClose))
        SyncedProject.tap(activity.findViewById(R.id.txvSave))
        val dialog = ShadowDialog.getLatestDialog()
        // The confirmation can be either the AppCompat or the framework AlertDialog, so the
        // positive button of whichever type appears is clicked. Any other dialog, or none, falls
        // through without a click, and the wait below then fails.
        when (dialog) {
            is AlertDialog -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            is android.app.AlertDialog -> dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        }
        // waitFor returns false if the activity never starts finishing, which fails here.
        assertTrue(SyncedProject.waitFor { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result extra comes back as a Serializable and is cast; a different type throws
        // ClassCastException.
        val result = shadowOf(activity).resultIntent.getSerializableExtra(NewShareActivity.ARGS_RESULT_DATA)
                as com.syravik.gs.photoruction_android.data.api.entity.ShareNewEntity.ResultData
        assertEquals("pass1", result.sharePassword)
        assertTrue(result.shareLink.isNotEmpty())
    }
}
