/*
 * Opens plan 1 in folder 3 on the plan screen and waits until its sheet name shows. It taps the
 * history button and catches the intent the screen started for a result. Robolectric does not
 * launch that activity, so the test builds it by hand from the caught intent. Tapping the only
 * history row must finish it with RESULT_OK and extras naming the same plan and folder ids used at
 * the start.
 */
package com.syravik.gs.photoruction_android.ui.history_plan_dialog

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.ui.plan_detail.PlanDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A plan viewed on the plan screen is offered again by the plan screen's history button, and its row picks it. */
@RunWith(RobolectricTestRunner::class)
class HistoryPlanViewModelTest {
    @get:Rule
    val project = SyncedProject.Downloaded()
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Test
    fun viewedPlanIsListedAndPicked() {
        val intent = Intent(app, PlanDetailActivity::class.java).putExtra("planId", "1").putExtra("folderId", "3")
        val plan = Robolectric.buildActivity(PlanDetailActivity::class.java, intent).setup().get()
        assertTrue(SyncedProject.waitFor { "Default sheet" in SyncedProject.texts(plan) })
        SyncedProject.tap(plan.findViewById(R.id.btnHistory)!!)
        // The history screen is started for a result, so the request is read from the for-result
        // queue.
        val request = shadowOf(plan).nextStartedActivityForResult.intent
        assertEquals(HistoryPlanDialogActivity::class.java.name, request.component!!.className)

        val history = Robolectric.buildActivity(HistoryPlanDialogActivity::class.java, request).setup().get()
        val rows = history.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Exactly one row is expected, and it must show the plan's name.
        assertTrue(SyncedProject.frames { rows.childCount == 1 && "1F floor plan" in SyncedProject.texts(rows) })
        SyncedProject.tap(rows.getChildAt(0))
        // A row tap finishes the history screen at once, with no further looper steps.
        assertTrue(history.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(history).resultCode)
        // The extras returned match the planId and folderId given to the plan screen's intent.
        assertEquals("1", shadowOf(history).resultIntent.getStringExtra(HistoryPlanDialogActivity.ARG_PLAN_SELECTED))
        assertEquals("3", shadowOf(history).resultIntent.getStringExtra(HistoryPlanDialogActivity.ARG_FOLDER_PLAN_SELECTED))
    }
}
