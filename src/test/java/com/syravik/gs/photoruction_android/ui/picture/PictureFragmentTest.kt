package com.syravik.gs.photoruction_android.ui.picture

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.SyncedProject.gallery
import com.syravik.gs.photoruction_android.SyncedProject.openDrawer
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.ui.main.MainActivity
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowViewRootImpl

/**
 * The photo tab of the main screen shows the downloaded project's photos with thumbnails from the server
 * stand-in; a photo chosen in select mode goes to the trash and leaves the grid and the drawer's photo count at once,
 * and the drawer's trash count takes it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PictureFragmentTest {
    @get:Rule
    val project = SyncedProject.Downloaded()

    @Test
    fun gridShowsThumbnailsAndTrashesTheSelectedPhoto() {
        val main = SyncedProject.mainScreen()
        declineStartQuestions()
        // The seed project holds three photos; each cell gets its thumbnail from the stand-in.
        assertEquals(3, gallery(main).adapter!!.itemCount)
        assertTrue(SyncedProject.waitFor {
            gallery(main).let { grid -> grid.childCount == 3 && (0 until 3).all { cellImage(grid, it).drawable != null } }
        })
        val grid = gallery(main)

        // Select mode: the newest photo (id 3) is chosen and moved to the trash.
        main.findViewById<View>(R.id.txtOption).performClick()
        SyncedProject.waitFor(1) { false }
        SyncedProject.tap(grid.getChildAt(0))
        assertEquals(listOf("3"), (main.supportFragmentManager.findFragmentById(R.id.frame_fragmentholder) as PictureFragment)
            .selectedPhotos.map { it.id })
        val shown = ShadowDialog.getLatestDialog()
        SyncedProject.tap(SyncedProject.withText(main.findViewById(R.id.photo_options_footer), main.getString(R.string.com_delete))!!)
        assertTrue(SyncedProject.waitFor { ShadowDialog.getLatestDialog().let { it !== shown && it is AlertDialog } })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        windowFocusBack(main)
        val realm = RealmConfigurationUtils(main).instance
        assertTrue(SyncedProject.waitFor { realm.where(RLMPhoto::class.java).equalTo("id", "3").findFirst()!!.deletedAt.isNotEmpty() })
        // it keeps its title in the trash
        assertEquals("Foundation concrete done", realm.where(RLMPhoto::class.java).equalTo("id", "3").findFirst()!!.title)

        // Without a pull, the grid drops the trashed photo and the drawer counts one photo less and one in the trash.
        assertTrue(SyncedProject.waitFor { gallery(main).adapter!!.itemCount == 2 })
        check(SyncedProject.frames(10) {
            // Each opening of the drawer shows the counts last loaded.
            openDrawer(main)
            main.findViewById<TextView>(R.id.num_photo).text.toString() == "2枚" &&
                (SyncedProject.seen(main.findViewById(R.id.number_trash_count_text)) as TextView).text.toString() == "1枚"
        }) { "drawer shows ${main.findViewById<TextView>(R.id.num_photo).text} / ${main.findViewById<TextView>(R.id.number_trash_count_text).text}" }
    }

    /**
     * The window focus comes back to the main screen once a dialog over it closes: Android's window manager does
     * this, Robolectric's dialogs move no focus. The main screen reloads its photo list and drawer counts then.
     */
    private fun windowFocusBack(main: MainActivity) {
        SyncedProject.waitFor(1) { false }
        val window = Shadow.extract<ShadowViewRootImpl>(main.window.decorView.viewRootImpl)
        window.callWindowFocusChanged(false) // held by the dialog while it showed
        window.callWindowFocusChanged(true)
    }

    /** A question the main screen may ask at its first start (master data, partial resync) is declined, as a new user would. */
    private fun declineStartQuestions() {
        SyncedProject.waitFor(2) { false }
        ShadowDialog.getShownDialogs().filter { it.isShowing && it is AlertDialog }
            .forEach { (it as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick() }
    }

    private fun cellImage(grid: RecyclerView, index: Int) = grid.getChildAt(index).findViewById<ImageView>(R.id.dynamic_Picture)
}
