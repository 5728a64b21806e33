/*
 * Follows the path from the inspection sheet to an inspection item's details. Every screen after
 * the sheet is built by hand from the intent its caller started for a result. From the sheet the
 * test opens the inspection picker and taps the info button on its only row. It then opens the
 * detail screen and switches between its checklist and information tabs. The detail screen must
 * show the item's name and must not finish.
 */
package com.syravik.gs.photoruction_android.ui.inspection_info_detail

import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.ui.inspection_list.InspectionListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An inspection item (the task on the inspection sheet) opens with its information from the inspection picker's info button. */
@RunWith(RobolectricTestRunner::class)
class InspectionInfoDetailActivityTest {
    @get:Rule
    val project = SyncedProject.Downloaded()

    @Test
    fun opensTheInspectionItem() {
        val detail = SyncedProject.inspectionScreen()
        SyncedProject.tap(detail.findViewById(R.id.btn_add_inspection)!!)
        // The add button starts the picker for a result; its intent is reused to build the picker.
        val pick = shadowOf(detail).nextStartedActivityForResult
        val list = Robolectric.buildActivity(InspectionListActivity::class.java, pick.intent).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recycler_inspection)!!
        assertTrue(SyncedProject.frames { rows.childCount == 1 })
        SyncedProject.tap(rows.getChildAt(0).findViewById(R.id.btn_info))
        // The info button starts the detail screen from the picker, so that activity's queue is
        // read.
        val started = shadowOf(list).nextStartedActivityForResult
        assertEquals(InspectionInfoDetailActivity::class.java.name, started.intent.component!!.className)

        val info = Robolectric.buildActivity(InspectionInfoDetailActivity::class.java, started.intent).setup().get()
        assertTrue(SyncedProject.waitFor { "Anchor bolt positions" in SyncedProject.texts(info) })
        // the checklist tab, then the information tab again
        SyncedProject.tap(info.findViewById(R.id.task_detail_check)!!)
        SyncedProject.tap(info.findViewById(R.id.task_detail_info)!!)
        // The fragment holder must still be visible after returning to the information tab.
        SyncedProject.seen(info.findViewById(R.id.task_detail_fragmentholder)!!)
        // Switching tabs must leave the detail screen open.
        assertFalse(info.isFinishing)
    }
}
