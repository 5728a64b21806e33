package com.syravik.gs.photoruction_android.ui.plan_list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.ui.plan_detail.PlanDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 30: the plans tab lists the downloaded project's folder; its row opens it, the plan file's row there opens the plan
 * sheet, whose card downloads the plan at the first tap and opens it on the plan screen at the next.
 */
@RunWith(RobolectricTestRunner::class)
class PlanListViewModelTest {
    @get:Rule
    val project = SyncedProject.Downloaded()

    @Test
    fun opensAPlanFromThePlansTab() {
        val main = SyncedProject.mainScreen()
        main.moveToPlanList(false)
        lateinit var rows: RecyclerView
        assertTrue(SyncedProject.frames {
            val list = main.supportFragmentManager.fragments.firstOrNull { it is PlanListFragment && it.view != null }?.requireView()
            list?.findViewById<RecyclerView>(R.id.recyclerView)?.also { rows = it }?.let { it.childCount == 1 && "Architectural" in SyncedProject.texts(it) } == true
        })
        SyncedProject.tap(rows.getChildAt(0))
        // the folder lists its plan file (the file row stands for the plan), whose row opens the plan sheet
        assertTrue(SyncedProject.frames { rows.childCount == 1 && "1F floor plan" in SyncedProject.texts(rows) })
        SyncedProject.tap(rows.getChildAt(0))

        val sheet = main.findViewById<RecyclerView>(R.id.bottom_sheet_plan_list)!!
        assertTrue(SyncedProject.frames { sheet.childCount == 1 && sheet.getChildAt(0).isShown })
        assertEquals("1F floor plan", main.findViewById<android.widget.TextView>(R.id.label_plan_name)!!.text.toString())
        // the first tap downloads the plan, a tap once it is stored opens it
        var started: android.content.Intent? = null
        assertTrue(SyncedProject.frames(40) {
            SyncedProject.tap(sheet.getChildAt(0))
            generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == PlanDetailActivity::class.java.name }?.let { started = it }
            started != null
        })
        assertEquals("1", started!!.getStringExtra("planId"))
    }
}
