/*
 * Creates a sub-task under inspection item 3 through CreateTaskViewModel and sends the unsent
 * queue to the server. It then opens the item's detail screen and follows its child_task menu to
 * SubInspectionListActivity. There it checks that the new row is listed beside the seeded "Washer
 * fitted". The menu click is only meaningful once the detail screen's hasSubTask flag is true, so
 * the test waits on that flag first.
 */
package com.syravik.gs.photoruction_android.ui.sub_inspection

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.ui.inspection_info_detail.InspectionInfoDetailActivity
import com.syravik.gs.photoruction_android.ui.inspection_info_detail.InspectionInfoDetailViewModel
import com.syravik.gs.photoruction_android.ui.task.CreateTaskViewModel
import com.syravik.gs.photoruction_android.ui.task.TaskParcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A sub-inspection added under the inspection item and sent is listed from the item's detail ("child task" menu). */
@RunWith(RobolectricTestRunner::class)
class SubInspectionListActivityTest {
    @get:Rule
    val project = SyncedProject.Downloaded()
    /**
     * A getter, so each read returns the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Test
    fun listsTheSubInspectionOfAnItem() {
        val create = CreateTaskViewModel(app)
        create.addSubTask(TaskParcel("3", "1", "2", 450f, 200f), "Bolt torque", "1", "", "")
        SyncedProject.await(create.taskAddCompleted)
        // Sent only after taskAddCompleted has fired, so the sub-task is already in the unsent
        // queue when sendUnsent runs.
        SyncedProject.sendUnsent(app)

        val intent = Intent(app, InspectionInfoDetailActivity::class.java)
            .putExtra("task_id", "3").putExtra("plan_id", "1").putExtra("title", "Anchor bolt positions")
            .putExtra("color", "#3366FF").putExtra("categoryId", "1")
        val detail = Robolectric.buildActivity(InspectionInfoDetailActivity::class.java, intent).setup().get()
        // The view model is looked up on each poll; the test goes on only once it reports that the
        // item has a sub-task.
        assertTrue(SyncedProject.waitFor { ViewModelProvider(detail)[InspectionInfoDetailViewModel::class.java].hasSubTask.value == true })
        // clickMenuItem returns whether the item was handled, so a missing or disabled menu entry
        // fails here.
        assertTrue(shadowOf(detail).clickMenuItem(R.id.child_task))
        // The list screen's launch is recorded on the application's shadow, so the intent is taken
        // from there rather than from the activity.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SubInspectionListActivity::class.java.name, started.component!!.className)
        val list = Robolectric.buildActivity(SubInspectionListActivity::class.java, started).setup().get()
        // beside the seeded one
        assertTrue(SyncedProject.waitFor { SyncedProject.texts(list).containsAll(listOf("Bolt torque", "Washer fitted")) })
    }
}
