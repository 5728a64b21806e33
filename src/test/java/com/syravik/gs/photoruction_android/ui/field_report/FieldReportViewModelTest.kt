/*
 * Drives the main screen's field report list under Robolectric by polling with frames. Views are
 * looked up again through lambdas on every poll, so each check sees the rows and dialog as they
 * are bound at that moment. The test waits for the seeded report, applies the filter dialog's
 * second spinner entry and checks the mode label. It then taps the row twice, which first shows
 * its arrow and then starts the form editor.
 */
package com.syravik.gs.photoruction_android.ui.field_report

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.SyncedProject.frames
import com.syravik.gs.photoruction_android.SyncedProject.tap
import com.syravik.gs.photoruction_android.SyncedProject.texts
import com.syravik.gs.photoruction_android.SyncedProject.unclipped
import com.syravik.gs.photoruction_android.ui.field_report_filter_dialog.FieldReportFilterDialogFragment
import com.syravik.gs.photoruction_android.ui.pspdf_form.PspdfFormActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The synced report list on the main screen shows the seed report; filtered by its template it stays; a tap
 * downloads its PDF from the server stand-in and the next tap opens it in the form editor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class FieldReportViewModelTest {
    @get:Rule
    val project = SyncedProject.Downloaded()
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    /**
     * Returns only the children the RecyclerView has attached, so a row scrolled out of layout is
     * not found.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    @Test
    fun listsFiltersAndOpensTheSyncedReport() {
        val main = SyncedProject.mainScreen()
        // what the others tab's documents item does once the report policy allows it
        main.moveToFieldReportList()
        // The lookup is a lambda because the list may not exist yet right after moving screens.
        // The safe call below then yields null instead of throwing.
        val list = { main.findViewById<RecyclerView>(R.id.reportList) }
        // Gives the first attached row whose texts include the seeded report's name, or null, so
        // it can be polled before the rows bind.
        val report = { list()?.let { l -> rows(l).firstOrNull { "Daily report 2025-04-01" in texts(it) } } }
        assertTrue(frames { report() != null })
        unclipped(report()!!)

        tap(main.findViewById(R.id.fieldreport_filter))
        // Null until a FieldReportFilterDialogFragment is added and has a view. The lookup is
        // repeated after each step because the dialog is shown asynchronously.
        val filter = { main.supportFragmentManager.fragments.filterIsInstance<FieldReportFilterDialogFragment>().firstOrNull()?.view }
        // Waits until the template spinner's adapter holds exactly two entries before selecting
        // index 1.
        assertTrue(frames { filter()?.findViewById<Spinner>(R.id.category_template_spinner)?.adapter?.count == 2 })
        filter()!!.findViewById<Spinner>(R.id.category_template_spinner).setSelection(1)
        tap(filter()!!.findViewById(R.id.confirmBtn))
        // The filter must reach the mode label and still leave the seeded report in the list.
        assertTrue(frames { main.findViewById<TextView>(R.id.mode_select).text.contains("Daily report") && report() != null })

        tap(report()!!)
        // The arrow showing on the row is what marks the first tap's result. This wait passes 30
        // to frames rather than the default.
        assertTrue(frames(30) { report()?.findViewById<View>(R.id.report_arrow)?.isShown == true })
        tap(report()!!)
        // nextStartedActivity removes the intent it returns, so this check sees each started
        // activity once.
        assertTrue(frames { shadowOf(main).nextStartedActivity?.component?.className == PspdfFormActivity::class.java.name })
    }
}
