/*
 * Drives a task export from the plan screen through to the share preview, and separately checks
 * what the preview does with the PDF file it is given across its lifetime. The first test chains
 * the screens: each one is built from the start intent the previous one recorded. The second test
 * writes its own one-page PDF and builds the preview straight from that file, without going
 * through the task screens.
 */
package com.syravik.gs.photoruction_android.ui.plan_task_list

import android.content.DialogInterface
import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.ui.task_share_preview.TaskSharePreviewActivity
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** A task selected on the plan's task list is exported as a PDF that the server stand-in makes; its preview shows it and shares it. */
@RunWith(RobolectricTestRunner::class)
class PlanTaskPdfExportTest {
    @get:Rule
    val project = SyncedProject.Downloaded()

    @Test
    fun exportsTheSelectedTasksAsPdf() {
        val plan = SyncedProject.planScreen()
        SyncedProject.tap(plan.findViewById(R.id.task_list_mode)!!)
        val tasks = Robolectric.buildActivity(PlanTaskActivity::class.java, shadowOf(plan).nextStartedActivity).setup().get()
        val rows = tasks.findViewById<RecyclerView>(R.id.recycler_view)!!
        assertTrue(SyncedProject.frames { rows.childCount == 2 })
        // Select mode goes on first, so the tap on the first row marks that task for the export.
        SyncedProject.tap(tasks.findViewById(R.id.select)!!)
        SyncedProject.tap(rows.getChildAt(0))
        // the footer's share button, tapped on its word
        SyncedProject.tap(SyncedProject.withText(tasks.findViewById(R.id.footer)!!, tasks.getString(R.string.share))!!)
        // The export asks for confirmation in a dialog, and its positive button lets the export go
        // ahead.
        SyncedProject.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))

        // The preview starts only once the export has finished, so the test waits with a limit of
        // 30. It uses peek so the intent stays queued for the next line to take.
        assertTrue(SyncedProject.waitFor(30) { shadowOf(tasks).peekNextStartedActivity() != null })
        val intent = shadowOf(tasks).nextStartedActivity
        assertEquals(TaskSharePreviewActivity::class.java.name, intent.component!!.className)
        val preview = Robolectric.buildActivity(TaskSharePreviewActivity::class.java, intent).setup().get()
        val pdf = preview.findViewById<ViewGroup>(R.id.pdfView)!!
        // the preview draws the PDF's page
        assertTrue(SyncedProject.frames { pdf.childCount == 1 })
        SyncedProject.seen(pdf)
        SyncedProject.tap(preview.findViewById(R.id.btnShare)!!)
        // Share hands the file to the system chooser rather than to a fixed app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(preview).nextStartedActivity.action)
    }

    /** Turned, the preview is made again on the same PDF, which goes only when the preview closes. */
    @Test
    fun previewKeepsItsPdfWhenTurned() {
        val app = RuntimeEnvironment.getApplication()
        // A minimal one-page PDF is written to the cache directory, so the preview has a real file
        // to render.
        val file = File(app.cacheDir, "tasks.pdf").also { PDDocument().use { pdf -> pdf.addPage(PDPage()); pdf.save(it) } }
        val controller = Robolectric.buildActivity(TaskSharePreviewActivity::class.java, TaskSharePreviewActivity.newInstance(app, file)).setup()
        // recreate destroys the activity and makes a new one, as a configuration change does. The
        // file must still exist afterwards.
        controller.recreate()
        assertTrue(file.exists())
        assertTrue(SyncedProject.frames { controller.get().findViewById<ViewGroup>(R.id.pdfView)!!.childCount == 1 })
        // finish marks the activity as closing, so the destroy below is a final one, and only
        // after it must the file be gone.
        controller.get().finish()
        controller.pause().stop().destroy()
        assertFalse(file.exists())
    }
}
