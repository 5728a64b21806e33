package com.syravik.gs.photoruction_android.ui.main.inspection

import android.content.Intent
import android.view.View
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.ui.inspection_detail.InspectionDetailActivity
import com.syravik.gs.photoruction_android.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 45: the inspection list shows the project's inspection folder with its plan sheet; the sheet is downloaded, then opens. */
@RunWith(RobolectricTestRunner::class)
class InspectionFragmentTest {
    @get:Rule
    val project = SyncedProject.Downloaded()

    @Test
    fun listsFolderWithItsSheetAndOpensIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.moveToInspectionList()
        assertTrue(SyncedProject.waitFor {
            // the folder row and its sheet row (sheet name, floor, done/all inspection items: item 3 and its sub-inspection)
            SyncedProject.texts(main).let { it.count { t -> t == "Foundation inspection" } == 2 && "1F" in it && "0/2" in it }
        })
        var started: Intent? = null
        // the first tap downloads the sheet's plan, a tap once it is stored opens it
        assertTrue(SyncedProject.waitFor(40) {
            main.findViewById<View>(R.id.grid_item_plan)?.performClick()
            generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == InspectionDetailActivity::class.java.name }?.let { started = it }
            started != null
        })
        assertEquals("2", started!!.getStringExtra("layerId"))
        assertEquals("1", started!!.getStringExtra("planId"))
    }
}
