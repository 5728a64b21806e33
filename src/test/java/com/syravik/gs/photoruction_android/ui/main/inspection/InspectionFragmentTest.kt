package com.syravik.gs.photoruction_android.ui.main.inspection

import com.syravik.gs.photoruction_android.SyncedProject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The inspection list shows the project's inspection folder with its plan sheet; the sheet is downloaded, then opens. */
@RunWith(RobolectricTestRunner::class)
class InspectionFragmentTest {
    @get:Rule
    val project = SyncedProject.Downloaded()

    @Test
    fun listsFolderWithItsSheetAndOpensIt() {
        // the sheet row (sheet name, floor, done/all inspection items) tapped until it opens its sheet
        val detail = SyncedProject.inspectionScreen()
        assertEquals("2", detail.intent.getStringExtra("layerId"))
        assertEquals("1", detail.intent.getStringExtra("planId"))
    }
}
