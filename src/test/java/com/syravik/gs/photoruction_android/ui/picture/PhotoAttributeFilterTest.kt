package com.syravik.gs.photoruction_android.ui.picture

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.SyncedProject.gallery
import com.syravik.gs.photoruction_android.SyncedProject.openDrawer
import com.syravik.gs.photoruction_android.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The attribute filter in the main screen's drawer: page 0's filter row opens the first attribute's
 * values with their photo counts, and a value picked there narrows the photo grid to its photos.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PhotoAttributeFilterTest {
    @get:Rule
    val project = SyncedProject.Downloaded()

    /** The drawer's choices are static in MainActivity, so this test's filter would narrow a later test's grid. */
    @After
    fun dropFilter() {
        MainActivity.arr_word?.clear()
        MainActivity.arr_value?.clear()
    }

    @Test
    fun attributeValueInTheDrawerNarrowsTheGrid() {
        val main = SyncedProject.mainScreen()
        SyncedProject.photoGrid(main)
        // as after a visit to another tab (その他, then 写真)
        val tabs = main.findViewById<AHBottomNavigation>(R.id.ah_bottom_nav).getChildAt(0) as ViewGroup
        SyncedProject.tap(tabs.getChildAt(3))
        assertTrue(SyncedProject.frames { main.supportFragmentManager.findFragmentById(R.id.frame_fragmentholder) !is PictureFragment })
        SyncedProject.tap(tabs.getChildAt(0))
        SyncedProject.photoGrid(main)
        openDrawer(main)
        // Page 0's filter row opens the first attribute (shooting date): one row per date with its photo count.
        SyncedProject.tap(main.findViewById(R.id.keyboard_arrow_right))
        lateinit var list: ListView
        assertTrue(SyncedProject.frames { main.findViewById<ListView>(R.id.photoinspector_list)?.also { list = it }?.childCount == 3 })
        val row = list.getChildAt(0)
        // The pager slides the new page in as the screen is drawn.
        val screen = Canvas(Bitmap.createBitmap(main.window.decorView.width, main.window.decorView.height, Bitmap.Config.ARGB_8888))
        assertTrue(SyncedProject.frames(5) {
            main.window.decorView.draw(screen)
            IntArray(2).also { row.getLocationInWindow(it) }.let { it[0] >= 0 && it[0] + row.width <= row.rootView.width }
        })
        assertEquals("2024-07-20", row.findViewById<TextView>(R.id.attr_text).text.toString())
        SyncedProject.seen(row.findViewById(R.id.keyboard_arrow_right))

        SyncedProject.tap(row.findViewById(R.id.pi_item))
        // Only the one photo shot on that date is left.
        assertTrue(SyncedProject.waitFor { gallery(main).adapter!!.itemCount == 1 })
    }
}
