package com.syravik.gs.photoruction_android.ui.photo_detail

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.data.db.sharedpreference.SharedPreferenceUtils
import com.syravik.gs.photoruction_android.ui.photo_info.PhotoInfoActivity
import com.syravik.gs.photoruction_android.view.TouchImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * A photo tapped in the photo grid opens in the detail pager among the project's photos; its blackboard
 * picture comes from the server stand-in, and the toolbar's blackboard toggle fetches the plain picture. The footer's
 * information button opens the photo's information; a tap on the photo hides toolbar and footer.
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
        SyncedProject.tap(grid.getChildAt(1))
        val detail = Robolectric.buildActivity(PhotoDetailActivity::class.java, SyncedProject.started(main, PhotoDetailActivity::class.java)).setup().get()

        val pager = detail.findViewById<ViewPager2>(R.id.view_pager)
        assertTrue(SyncedProject.waitFor { (pager.adapter?.itemCount ?: 0) > 0 })
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
        assertTrue(SyncedProject.waitFor { File(detail.filesDir, "photo-101-1-2_bb.jpg").exists() })
        val photo = photoView(detail)
        assertTrue(SyncedProject.waitFor { photo.drawable != null })
        SyncedProject.seen(photo)

        SyncedProject.tap(SyncedProject.withText(detail.window.decorView, detail.getString(R.string.blackboard))!!)
        assertTrue(SyncedProject.waitFor { File(detail.filesDir, "photo-101-1-2_org.jpg").exists() })

        SyncedProject.tap(SyncedProject.withText(detail.window.decorView, detail.getString(R.string.photo_info))!!)
        SyncedProject.started(detail, PhotoInfoActivity::class.java)
        SyncedProject.seen(SyncedProject.withText(detail.window.decorView, detail.getString(R.string.share))!!)
        SyncedProject.seen(SyncedProject.withText(detail.window.decorView, detail.getString(R.string.com_delete))!!)

        // A tap on the photo is the full view: toolbar and footer step aside.
        SyncedProject.tap(photo)
        assertTrue(SyncedProject.frames(3) { detail.findViewById<View>(R.id.photo_detail_footer).visibility == View.INVISIBLE })
        assertEquals(View.INVISIBLE, detail.findViewById<View>(R.id.toolbar).visibility)
    }

    @Test
    fun withTheImageCacheOffThePhotoStillShowsAndIsNotKept() {
        val main = SyncedProject.mainScreen()
        // the settings screen's image cache switch, turned off by the seed user (id 1)
        SharedPreferenceUtils.put(main, "1-SETTING_CACHE_ON_OFF", false)
        SyncedProject.tap(SyncedProject.photoGrid(main).getChildAt(1))
        val detail = Robolectric.buildActivity(PhotoDetailActivity::class.java, SyncedProject.started(main, PhotoDetailActivity::class.java)).setup().get()

        val photo = photoView(detail)
        assertTrue(SyncedProject.waitFor { photo.drawable != null })
        assertFalse(File(detail.filesDir, "photo-101-1-2_bb.jpg").exists())
    }

    /** The photo of the page now shown. */
    private fun photoView(detail: PhotoDetailActivity): TouchImageView {
        lateinit var view: TouchImageView
        assertTrue(SyncedProject.waitFor {
            detail.supportFragmentManager.fragments.firstOrNull { it.isResumed && it.view?.findViewById<View>(R.id.image_view)?.isShown == true }
                ?.requireView()?.findViewById<TouchImageView>(R.id.image_view)?.also { view = it } != null
        })
        return view
    }
}
