package com.syravik.gs.photoruction_android.ui.photo_detail

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Job 20: a photo tapped in the photo grid opens in the detail pager among the project's photos; its blackboard
 * picture comes from the server stand-in, and turning the blackboard off fetches the plain picture.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PhotoDetailActivityTest {
    @get:Rule
    val project = SyncedProject.Downloaded()

    @Test
    fun tappedPhotoOpensInThePagerWithAndWithoutBlackboard() {
        val main = SyncedProject.mainScreen()
        val grid = SyncedProject.photoGrid(main)
        // Newest first: the second cell is photo 2, which has a blackboard picture.
        grid.getChildAt(1).performClick()
        val detail = Robolectric.buildActivity(PhotoDetailActivity::class.java, SyncedProject.started(main, PhotoDetailActivity::class.java)).setup().get()

        val pager = detail.findViewById<ViewPager2>(R.id.view_pager)
        assertTrue(SyncedProject.waitFor { (pager.adapter?.itemCount ?: 0) > 0 })
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
        assertTrue(SyncedProject.waitFor { File(detail.filesDir, "photo-101-1-2_bb.jpg").exists() })

        detail.findViewById<View>(R.id.photo_detail_toolbar_black_board_layout).performClick()
        assertTrue(SyncedProject.waitFor { File(detail.filesDir, "photo-101-1-2_org.jpg").exists() })
    }
}
