package com.syravik.gs.photoruction_android.ui.inspection_detail

import android.app.Activity
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask
import com.syravik.gs.photoruction_android.eventBus.TaskCreateEvent
import com.syravik.gs.photoruction_android.ui.inspection_list.InspectionListActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * On the inspection sheet opened from the inspection list, a plan version picked is downloaded and shown; an inspection item picked in the inspection picker
 * and a tap on the plan drop its pin; confirming it makes the inspection task, which the server stand-in keeps.
 */
@RunWith(RobolectricTestRunner::class)
class InspectionDetailActivityTest {
    @get:Rule
    val project = SyncedProject.Downloaded()
    @Volatile private var event: TaskCreateEvent? = null

    @Subscribe
    fun onEvent(e: TaskCreateEvent) {
        event = e
    }

    @Before
    fun setUp() {
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
    }

    @Test
    fun dropsAnInspectionPinThatBecomesATask() {
        val detail = SyncedProject.inspectionScreen()
        // version 1 (after the newest in the list) is not stored yet: its download ends with the version's image shown
        SyncedProject.tap(detail.findViewById(R.id.btn_select_version)!!)
        val versions = SyncedProject.laidOut(WindowManagerGlobal.getInstance().windowViews.last().findViewById<RecyclerView>(R.id.recycler_version))!!
        versions.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_download).performClick()
        assertTrue(SyncedProject.waitFor { detail.findViewById<TextView>(R.id.btn_select_version)!!.text == "1F floor plan" })
        SyncedProject.tap(detail.findViewById(R.id.btn_add_inspection)!!)
        val pick = shadowOf(detail).nextStartedActivityForResult
        assertEquals(InspectionListActivity::class.java.name, pick.intent.component!!.className)
        val list = Robolectric.buildActivity(InspectionListActivity::class.java, pick.intent).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recycler_inspection)!!
        assertTrue(SyncedProject.frames { rows.childCount == 1 && "Anchor bolt positions" in SyncedProject.texts(rows) })
        SyncedProject.tap(rows.getChildAt(0))
        assertTrue(list.isFinishing)
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(list).resultIntent)
        assertEquals("Anchor bolt positions", SyncedProject.seen(detail.findViewById<TextView>(R.id.tv_name_inspection)!!).let { (it as TextView).text.toString() })

        // a tap in the plan's middle drops the pin there; the bar below confirms it
        val image = SyncedProject.planImage(detail)
        SyncedProject.tap(image)
        assertNotEquals(-1f, image.taskPinPointF.x)
        SyncedProject.tap(detail.findViewById(R.id.task_mode_bottom_layout)!!)
        assertTrue(SyncedProject.waitFor(30) { event != null })
        assertTrue(event!!.isSuccess)
        val task = SyncedProject.query { it.instance.copyFromRealm(it.instance.where(RLMTask::class.java).equalTo("id", event!!.taskId).findFirst()!!) }
        assertEquals("Anchor bolt positions", task.title)
        assertEquals("2", task.layer_id)
        assertTrue(SyncedProject.serverRows(project.server, TASKS).any { it.getString("id") == event!!.taskId })
    }

    private companion object {
        /** The sync table of tasks. */
        const val TASKS = 20
    }
}
