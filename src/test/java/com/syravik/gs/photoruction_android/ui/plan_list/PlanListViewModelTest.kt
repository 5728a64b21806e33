package com.syravik.gs.photoruction_android.ui.plan_list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.ui.main.MainActivity
import com.syravik.gs.photoruction_android.ui.plan_detail.PlanDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The plans tab lists the downloaded project's folder; its row opens it, the plan file's row there opens the plan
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
        tapRow(main, "Architectural")
        // the folder lists its plan file (the file row stands for the plan), whose row opens the plan sheet
        tapRow(main, "1F floor plan")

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

    /**
     * In a folder the path's top crumb is no longer the current place, and its tap lists the top level again; the plans
     * tab tapped again from the folder brings the top level back with its crumb as the current place (bold, not tappable).
     */
    @Test
    fun theTopCrumbFollowsTheCurrentFolder() {
        val main = SyncedProject.mainScreen()
        val tabs = main.findViewById<AHBottomNavigation>(R.id.ah_bottom_nav).getChildAt(0) as ViewGroup
        SyncedProject.tap(tabs.getChildAt(1))
        tapRow(main, "Architectural")
        val crumbs = { main.supportFragmentManager.fragments.firstOrNull { it is PlanListFragment && it.view != null }?.requireView()?.findViewById<RecyclerView>(R.id.list_breadcrumbs) }
        val top = { crumbs()?.findViewHolderForAdapterPosition(0)?.itemView }
        assertTrue(SyncedProject.frames { crumbs()?.childCount == 2 })
        assertTrue("top crumb enabled in a folder", top()!!.isEnabled)
        SyncedProject.tap(tabs.getChildAt(1))
        assertTrue(SyncedProject.frames { crumbs()?.childCount == 1 })
        SyncedProject.frames(2) { false }
        assertFalse("top crumb disabled at the top", top()!!.isEnabled)
    }

    /**
     * Taps the row of the plans tab's list, its one row, that shows [text], as the list is at the tap: each of the
     * list's loads binds its rows anew, so a row gone from the window before the tap is looked up again on the next frame.
     */
    private fun tapRow(main: MainActivity, text: String) = assertTrue(SyncedProject.frames {
        val list = main.supportFragmentManager.fragments.firstOrNull { it is PlanListFragment && it.view != null }?.requireView()
        list?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount == 1 }?.let { SyncedProject.withText(it, text) }?.let { SyncedProject.tapIfStillShown(it) } == true
    })
}
