package com.syravik.gs.photoruction_android.ui.inspection_info_detail

import android.content.Intent
import com.syravik.gs.photoruction_android.SyncedProject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 47: an inspection item (the task on the inspection sheet) opens with its information. */
@RunWith(RobolectricTestRunner::class)
class InspectionInfoDetailActivityTest {
    @get:Rule
    val project = SyncedProject.Downloaded()

    @Test
    fun opensTheInspectionItem() {
        val intent = Intent(RuntimeEnvironment.getApplication(), InspectionInfoDetailActivity::class.java)
            .putExtra("task_id", "3").putExtra("plan_id", "1").putExtra("title", "Anchor bolt positions")
            .putExtra("color", "#3366FF").putExtra("categoryId", "1")
        val activity = Robolectric.buildActivity(InspectionInfoDetailActivity::class.java, intent).setup().get()
        assertTrue(SyncedProject.waitFor { "Anchor bolt positions" in SyncedProject.texts(activity) })
        assertFalse(activity.isFinishing)
    }
}
