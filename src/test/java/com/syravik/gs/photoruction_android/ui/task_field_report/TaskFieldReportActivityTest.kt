package com.syravik.gs.photoruction_android.ui.task_field_report

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 44: a task's screen of linked field reports lists the report linked on the server. */
@RunWith(RobolectricTestRunner::class)
class TaskFieldReportActivityTest {
    @get:Rule
    val project = SyncedProject.Downloaded()

    @Test
    fun listsTheLinkedFieldReport() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TaskFieldReportActivity::class.java).putExtra("task_id", "1")
        val activity = Robolectric.buildActivity(TaskFieldReportActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.reportList)
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(SyncedProject.waitFor { "Daily report 2025-04-01" in SyncedProject.texts(activity) })
    }
}
