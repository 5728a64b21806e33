package com.syravik.gs.photoruction_android.ui.inspection_detail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.ui.inspection_list.InspectionListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 46: an inspection sheet opens as the inspection list starts it; an inspection item is picked from the inspection picker. */
@RunWith(RobolectricTestRunner::class)
class InspectionDetailActivityTest {
    @get:Rule
    val project = SyncedProject.Downloaded()
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Test
    fun opensTheSheetAndPicksAnInspectionItem() {
        val intent = Intent(app, InspectionDetailActivity::class.java)
            .putExtra("planId", "1").putExtra("layerId", "2").putExtra("folderId", "1")
            .putExtra("projectId", SyncedProject.PROJECT_ID.toString()).putExtra("inspectionName", "1F floor plan 1F")
        val detail = Robolectric.buildActivity(InspectionDetailActivity::class.java, intent).setup().get()
        assertTrue(SyncedProject.waitFor { "Foundation inspection" in SyncedProject.texts(detail) })

        detail.findViewById<View>(R.id.btn_add_inspection)!!.performClick()
        val pick = shadowOf(detail).nextStartedActivityForResult
        assertEquals(InspectionListActivity::class.java.name, pick.intent.component!!.className)
        val list = Robolectric.buildActivity(InspectionListActivity::class.java, pick.intent).setup().get()
        assertTrue(SyncedProject.waitFor { "Anchor bolt positions" in SyncedProject.texts(list) })
        list.findViewById<RecyclerView>(R.id.recycler_inspection)!!.getChildAt(0).performClick()
        assertTrue(list.isFinishing)
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(list).resultIntent)
        assertEquals("Anchor bolt positions", detail.findViewById<TextView>(R.id.tv_name_inspection)!!.text.toString())
    }
}
