package com.syravik.gs.photoruction_android.ui.process_flow

import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.ui.main.MainActivity
import com.syravik.gs.photoruction_android.ui.main.others.OthersFragment
import com.syravik.gs.photoruction_android.ui.main.others.OthersViewModel
import com.syravik.gs.photoruction_android.ui.process_flow_detail.ProcessFlowDetailActivity
import com.syravik.gs.photoruction_android.ui.process_flow_detail.ProcessFlowDetailViewModel
import com.syravik.gs.photoruction_android.SyncedProject.frames
import com.syravik.gs.photoruction_android.SyncedProject.laidOut
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 53: the Others tab's schedule item opens the chart list of the project from the server stand-in; a chart
 * opens in the detail screen, its contents labelled with the numbers of the tasks pinned to them.
 */
@RunWith(RobolectricTestRunner::class)
class ProcessFlowActivityTest {
    @get:Rule
    val project = SyncedProject.Downloaded()

    @Test
    fun opensAChartFromTheOthersTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the screen settles: MainActivity fetches the project's policies (they allow schedules) before a tap
        frames(5) { false }
        val tabs = main.findViewById<AHBottomNavigation>(R.id.ah_bottom_nav).getChildAt(0) as ViewGroup
        tabs.getChildAt(3).performClick()
        assertTrue(frames { (main.supportFragmentManager.findFragmentByTag(OthersFragment.TAG_FRAGMENT_OTHERS)?.isResumed) == true })
        val others = main.supportFragmentManager.findFragmentByTag(OthersFragment.TAG_FRAGMENT_OTHERS)!!
        // what a tap on the schedule row of the Others screen does
        val othersVm = ViewModelProvider(others)[OthersViewModel::class.java]
        othersVm.onClickChart()
        var started: android.content.Intent? = null
        val opened = frames {
            generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == ProcessFlowActivity::class.java.name }?.also { started = it } != null
        }
        assertTrue("events left: ${othersVm.uiEvents.value}", opened)

        val list = Robolectric.buildActivity(ProcessFlowActivity::class.java, started).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recycler)
        assertTrue(frames { laidOut(rows)!!.findViewHolderForAdapterPosition(0) != null })
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Main schedule", row.findViewById<TextView>(R.id.tv_title).text.toString())
        row.performClick()
        val chartIntent = shadowOf(list).nextStartedActivity
        assertEquals("1", chartIntent.getStringExtra(ProcessFlowDetailActivity.CHART_ID))

        val detail = Robolectric.buildActivity(ProcessFlowDetailActivity::class.java, chartIntent).setup().get()
        val vm = ViewModelProvider(detail)[ProcessFlowDetailViewModel::class.java]
        assertTrue(frames(30) { vm.chartDetailEntity.value != null })
        val contents = vm.chartDetailEntity.value!!.data.chartContents
        assertEquals(listOf("Foundation works" to "1", "Frame works" to ""), contents.map { it.text to it.numericLabel })
    }
}
