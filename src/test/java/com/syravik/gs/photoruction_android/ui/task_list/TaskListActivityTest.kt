package com.syravik.gs.photoruction_android.ui.task_list

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.appcompat.app.AlertDialog
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask
import com.syravik.gs.photoruction_android.ui.process_flow_detail.ProcessFlowDetailActivity
import com.syravik.gs.photoruction_android.ui.task.TaskDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The inspection items of an inspection sheet are listed (Compose rows with their pins) from the sheet's screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // Compose draws its vector icons through bitmaps the legacy graphics do not make
class TaskListActivityTest {
    @get:Rule
    val project = SyncedProject.Downloaded()

    /** Each test's view models take its own Application (the factory's singleton would keep the earlier test's). */
    @Before
    fun setUp() {
        SyncedProject.newViewModelFactory()
    }

    @Test
    fun listsTheInspectionItemsOfAnInspectionSheet() {
        val detail = SyncedProject.inspectionScreen()
        SyncedProject.tap(detail.findViewById(R.id.task_list_mode_inspection)!!)
        val started = shadowOf(detail).nextStartedActivity
        assertEquals(TaskListActivity::class.java.name, started.component!!.className)
        val list = Robolectric.buildActivity(TaskListActivity::class.java, started).setup().get()
        val screen = list.window.decorView
        val frame = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        // the Compose rows are drawn (their pin icons loaded) with the item's title
        assertTrue(SyncedProject.frames { screen.draw(Canvas(frame)); "Anchor bolt positions" in SyncedProject.composeTexts(screen) })
        SyncedProject.seen(list.findViewById(R.id.rv_task_list)!!)
        assertTrue(list.getString(R.string.list_inspection) in SyncedProject.texts(list))
    }

    /** Opened without the source extra, the list loads by plan and layer (as from a plan) instead of crashing. */
    @Test
    fun listsByPlanAndLayerWithoutTheSourceExtra() {
        val detail = SyncedProject.inspectionScreen()
        SyncedProject.tap(detail.findViewById(R.id.task_list_mode_inspection)!!)
        val started = shadowOf(detail).nextStartedActivity.apply { removeExtra(TaskListActivity.ARG_FROM) }
        val list = Robolectric.buildActivity(TaskListActivity::class.java, started).setup().get()
        val screen = list.window.decorView
        val frame = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        assertTrue(SyncedProject.frames { screen.draw(Canvas(frame)); "Anchor bolt positions" in SyncedProject.composeTexts(screen) })
    }

    /** Opened from a chart, a task deleted there and then another opened and closed unchanged, the closed list still asks the chart to reload. */
    @Test
    fun asksTheChartToReloadAfterADeleteAndAnUnchangedTask() {
        // a second task on the seed's chart, so that one is left to open after the delete
        SyncedProject.query { it.instance.executeTransaction { r -> r.where(RLMTask::class.java).equalTo("id", "2").findFirst()!!.chartId = "1" } }
        val chartIntent = Intent(RuntimeEnvironment.getApplication(), ProcessFlowDetailActivity::class.java).putExtra(ProcessFlowDetailActivity.CHART_ID, "1")
        val chart = Robolectric.buildActivity(ProcessFlowDetailActivity::class.java, chartIntent).setup().get()
        SyncedProject.tap(chart.findViewById(R.id.btn_list_task)!!)
        val list = Robolectric.buildActivity(TaskListActivity::class.java, SyncedProject.started(chart, TaskListActivity::class.java)).setup().get()
        SyncedProject.tap(list.findViewById(R.id.txvSelect)!!)
        SyncedProject.composeTap(list, "Check rebar spacing")
        SyncedProject.tap(list.findViewById(R.id.btnDelete)!!)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        SyncedProject.tap(list.findViewById(R.id.txvSelect)!!)
        SyncedProject.composeTap(list, "Fix crack at column C3")
        val request = shadowOf(list).nextStartedActivityForResult
        assertEquals(TaskDetailActivity::class.java.name, request.intent.component!!.className)
        // what the task screen closed without a change gives back (TaskDetailActivity.finish): RESULT_OK and no arg_reload
        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        SyncedProject.tap(list.findViewById(R.id.btnClose)!!)
        assertTrue(shadowOf(list).resultIntent?.getBooleanExtra("arg_reload", false) == true)
    }
}
