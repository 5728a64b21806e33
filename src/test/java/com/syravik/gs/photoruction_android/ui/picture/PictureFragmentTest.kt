package com.syravik.gs.photoruction_android.ui.picture

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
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
import org.robolectric.shadows.ShadowDialog

/**
 * Job 18: the photo tab of the main screen shows the downloaded project's photos with thumbnails from the server
 * stand-in; a photo chosen in select mode goes to the trash and the trash lists it.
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
        // The seed project holds three photos; each cell gets its thumbnail from the stand-in.
        assertEquals(3, gallery(main).adapter!!.itemCount)
        assertTrue(SyncedProject.waitFor {
            gallery(main).let { grid -> grid.childCount == 3 && (0 until 3).all { cellImage(grid, it).drawable != null } }
        })
        val grid = gallery(main)

        // Select mode: the newest photo (id 3) is chosen and moved to the trash.
        main.findViewById<View>(R.id.txtOption).performClick()
        SyncedProject.waitFor(1) { false }
        grid.getChildAt(0).performClick()
        assertEquals(listOf("3"), (main.supportFragmentManager.findFragmentById(R.id.frame_fragmentholder) as PictureFragment)
            .selectedPhotos.map { it.id })
        val shown = ShadowDialog.getLatestDialog()
        main.findViewById<View>(R.id.photo_options_trash).performClick()
        assertTrue(SyncedProject.waitFor { ShadowDialog.getLatestDialog().let { it !== shown && it is AlertDialog } })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val realm = RealmConfigurationUtils(main).instance
        assertTrue(SyncedProject.waitFor { realm.where(RLMPhoto::class.java).equalTo("id", "3").findFirst()!!.deletedAt.isNotEmpty() })
        // it keeps its title in the trash
        assertEquals("Foundation concrete done", realm.where(RLMPhoto::class.java).equalTo("id", "3").findFirst()!!.title)

        // The trash box lists it.
        main.findViewById<View>(R.id.nd_trash).performClick()
        val trash = gallery(main)
        assertEquals(1, trash.adapter!!.itemCount)
    }

    /** The grid of the photo list now shown (a refresh replaces the fragment), once it has photos. */
    private fun gallery(main: MainActivity): RecyclerView {
        lateinit var grid: RecyclerView
        SyncedProject.waitFor {
            val fragment = main.supportFragmentManager.findFragmentById(R.id.frame_fragmentholder) as? PictureFragment
            (fragment?.view?.findViewById<RecyclerView>(R.id.Gallery)?.also { grid = it }?.adapter?.itemCount ?: 0) > 0
        }
        return grid
    }

    private fun cellImage(grid: RecyclerView, index: Int) = grid.getChildAt(index).findViewById<ImageView>(R.id.dynamic_Picture)
}
