package com.syravik.gs.photoruction_android.ui.photo_info

import android.graphics.Rect
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.UnsentTableAPI
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent
import com.syravik.gs.photoruction_android.ui.photo_detail.PhotoDetailActivity
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Job 21: the information of a photo opened from the photo grid is edited (its title) and saved with the action
 * bar's Edit and Save; the edit is
 * queued as unsent and UnsentTableAPI sends it to the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PhotoInfoActivityTest {
    @get:Rule
    val project = SyncedProject.Downloaded()

    @Test
    fun editedTitleIsQueuedAndSent() {
        val main = SyncedProject.mainScreen()
        val grid = SyncedProject.photoGrid(main)
        SyncedProject.tap(grid.getChildAt(1))
        val detail = Robolectric.buildActivity(PhotoDetailActivity::class.java, SyncedProject.started(main, PhotoDetailActivity::class.java)).setup().get()
        SyncedProject.waitFor { detail.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).adapter != null }
        SyncedProject.tap(SyncedProject.withText(detail.window.decorView, detail.getString(R.string.photo_info))!!)
        val infoController = Robolectric.buildActivity(PhotoInfoActivity::class.java, SyncedProject.started(detail, PhotoInfoActivity::class.java)).setup()
        infoController.windowFocusChanged(true)
        val info = infoController.get()

        val title = info.findViewById<EditText>(R.id.photo_title_info)
        assertTrue(SyncedProject.waitFor { title.text.toString() == "Foundation rebar" })
        // Outside edit mode the action bar offers Close and Edit; editing offers Cancel and Save.
        SyncedProject.seen(info.findViewById(R.id.ab_close))
        SyncedProject.tap(info.findViewById(R.id.ab_edit))
        SyncedProject.waitFor(2) { false }
        SyncedProject.seen(info.findViewById(R.id.ab_cancel))
        title.setText("Foundation rebar (checked)")
        // The reference picture's クリア (btn_clear under the picture) clears it.
        val clear = info.findViewById<View>(R.id.btn_clear)
        clear.requestRectangleOnScreen(Rect(0, 0, clear.width, clear.height), true)
        SyncedProject.tap(clear)
        SyncedProject.tap(info.findViewById(R.id.ab_save))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val realm = RealmConfigurationUtils(info).instance
        assertTrue(SyncedProject.waitFor { realm.where(RLMUnsent::class.java).findAll().isNotEmpty() })
        assertEquals("Foundation rebar (checked)", realm.where(RLMPhoto::class.java).equalTo("id", "2").findFirst()!!.title)

        SyncedProject.sendUnsent(info)
        assertEquals(0, RealmConfigurationUtils(info).instance.where(RLMUnsent::class.java).findAll().size)
        // The cleared reference picture stays cleared after the upload: on the server, on the phone and on the screen.
        assertTrue(SyncedProject.serverRows(project.server, 14).first { it.getString("id") == "2" }.isNull("r_file"))
        assertTrue(RealmConfigurationUtils(info).instance.where(RLMPhoto::class.java).equalTo("id", "2").findFirst()!!.r_fileName.isNullOrEmpty())
        // Edit and Cancel reload the screen from the phone's rows.
        assertTrue(SyncedProject.waitFor { info.findViewById<View>(R.id.ab_edit).isShown })
        SyncedProject.tap(info.findViewById(R.id.ab_edit))
        SyncedProject.waitFor(2) { false }
        SyncedProject.tap(info.findViewById(R.id.ab_cancel))
        SyncedProject.waitFor(2) { false }
        assertEquals(View.GONE, info.findViewById<View>(R.id.image_sankouzu).visibility)
    }
}
