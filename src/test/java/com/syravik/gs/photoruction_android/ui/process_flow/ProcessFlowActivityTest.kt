package com.syravik.gs.photoruction_android.ui.process_flow

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.SyncedProject.frames
import com.syravik.gs.photoruction_android.SyncedProject.seen
import com.syravik.gs.photoruction_android.SyncedProject.tap
import com.syravik.gs.photoruction_android.ui.info_chart_dialog.InfoChartDialog
import com.syravik.gs.photoruction_android.ui.main.MainActivity
import com.syravik.gs.photoruction_android.ui.main.others.OthersFragment
import com.syravik.gs.photoruction_android.ui.main.others.OthersViewModel
import com.syravik.gs.photoruction_android.ui.process_flow_detail.CustomViewChart
import com.syravik.gs.photoruction_android.ui.process_flow_detail.ProcessFlowDetailActivity
import com.syravik.gs.photoruction_android.ui.process_flow_detail.ProcessFlowDetailViewModel
import com.syravik.gs.photoruction_android.ui.task.TaskDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The Others tab's schedule item opens the chart list of the project from the server stand-in; a chart
 * opens in the detail screen with its title, info button and the pins of its tasks in the chart, and a tap on a pin
 * opens the pinned task.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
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
        assertTrue(frames { rows.findViewHolderForAdapterPosition(0) != null })
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Main schedule", row.findViewById<TextView>(R.id.tv_title).text.toString())
        tap(row)
        val chartIntent = shadowOf(list).nextStartedActivity
        assertEquals("1", chartIntent.getStringExtra(ProcessFlowDetailActivity.CHART_ID))

        val detail = Robolectric.buildActivity(ProcessFlowDetailActivity::class.java, chartIntent).setup().get()
        val vm = ViewModelProvider(detail)[ProcessFlowDetailViewModel::class.java]
        assertTrue(frames(30) { vm.chartDetailEntity.value != null && !detail.findViewById<View>(R.id.progress_view).isShown })
        val contents = vm.chartDetailEntity.value!!.data.chartContents
        assertEquals(listOf("Foundation works" to "1", "Frame works" to ""), contents.map { it.text to it.numericLabel })

        // the title and the info button are where a user reads and taps them
        val title = seen(detail.findViewById<TextView>(R.id.tv_title)) as TextView
        assertEquals("Main schedule", title.text.toString())
        tap(detail.findViewById(R.id.btn_info))
        assertTrue(ShadowDialog.getLatestDialog() is InfoChartDialog && ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()

        // the pinned task's pin lies inside the chart: scrolled to, it is in the window, and a tap on it opens the task
        val chart = detail.findViewById<CustomViewChart>(R.id.custom_view)
        draw(detail.window.decorView)
        val pinned = contents.single { it.taskId != null }
        val pin = pinned.positionPinTask!!
        assertTrue("pin at $pin in a ${chart.width}x${chart.height} chart", pin.x in 0f..chart.width.toFloat() && pin.y in 0f..chart.height.toFloat())
        val scroller = detail.findViewById<View>(R.id.horizontalScrollView)
        scroller.scrollTo(pin.x.toInt() - scroller.width / 2, 0)
        val lines = detail.findViewById<View>(R.id.scroll_line)
        lines.scrollTo(0, pin.y.toInt() - lines.height / 2)
        frames(1) { false }
        val at = IntArray(2).also { chart.getLocationInWindow(it) }
        val root = detail.window.decorView
        // a touch on the pin (24dp high over its point), above the line's 20dp touch band
        val x = at[0] + pin.x
        val y = at[1] + pin.y - 22 * detail.resources.displayMetrics.density
        assertTrue("pin at ($x, $y) outside the window", x in 0f..root.width.toFloat() && y in 0f..root.height.toFloat())
        touch(root, x, y)
        val task = SyncedProject.started(detail, TaskDetailActivity::class.java)
        assertEquals(pinned.taskId, task.getStringExtra("task_id"))
    }

    private fun draw(view: View) {
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
    }

    private fun touch(root: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        frames(1) { false }
    }
}
