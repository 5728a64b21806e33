package com.syravik.gs.photoruction_android.ui.field_report_template

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.SyncedProject.frames
import com.syravik.gs.photoruction_android.SyncedProject.query
import com.syravik.gs.photoruction_android.SyncedProject.tap
import com.syravik.gs.photoruction_android.SyncedProject.texts
import com.syravik.gs.photoruction_android.SyncedProject.unclipped
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReport
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentFieldReport
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * On the template screen (as a task's report screen opens it with 書類を作成) the synced template is downloaded
 * by a tap, the next tap asks for the report's name, and the report made from it is queued, sent by ReportCreateApiSet
 * and kept by the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class FieldReportTemplateActivityTest {
    @get:Rule
    val project = SyncedProject.Downloaded()
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    private fun nameField(activity: FieldReportTemplateActivity) =
        activity.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<EditText>(R.id.dialog_report_name) }

    /** Opens the template screen for task 1, downloads the synced template and taps it again, which asks for the report's name. */
    private fun openNameDialog(): ActivityController<FieldReportTemplateActivity> {
        val intent = Intent(app, FieldReportTemplateActivity::class.java)
            .putExtra("screen_key", "task_info_fragment").putExtra("task_id", "1")
        val controller = Robolectric.buildActivity(FieldReportTemplateActivity::class.java, intent).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.template_reportList)
        val template = { rows(list).firstOrNull { "Daily report" in texts(it) } }
        assertTrue(frames { template() != null })
        unclipped(template()!!)

        tap(template()!!)
        assertTrue(frames(30) { template()?.findViewById<View>(R.id.report_arrow)?.isShown == true })
        // the arrow shows as the list reloads; the row bound anew opens the dialog
        val adapter = list.adapter as FieldReportTemplateAdapter
        assertTrue(frames { template()?.let { list.getChildAdapterPosition(it) }?.takeIf { it >= 0 }?.let { adapter.getFieldReportItems(it).isDownload } == true && !list.hasPendingAdapterUpdates() })
        tap(template()!!)
        assertTrue(frames { nameField(activity) != null })
        return controller
    }

    @Test
    fun reportFromTemplateIsQueuedAndSent() {
        val activity = openNameDialog().get()
        val dialog = { nameField(activity) }
        dialog()!!.setText("Site report A")
        tap(dialog()!!.rootView.findViewById(R.id.dialog_confirm))
        assertTrue(frames(30) { activity.isFinishing })
        assertEquals(1L, query { it.instance.where(RLMUnsentFieldReport::class.java).equalTo("name", "Site report A").count() })

        // the seeded report, picked for task 2 in the report picker, goes in the same send
        runBlocking { app.container.rlmFieldReportRepository().addTaskFieldReport("2", "1001") }
        SyncedProject.sendUnsent(app)
        assertTrue(frames { query { it.instance.where(RLMUnsentFieldReport::class.java).count() } == 0L })
        val serverId = query { it.instance.where(RLMFieldReport::class.java).equalTo("name", "Site report A").findFirst()?.id }

        // the server stand-in keeps the new report beside the seeded one
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("user_email", "demo@example.com").addFormDataPart("user_pass", "demo1234").build()
        val reports = JSONObject(OkHttpClient().newCall(
            Request.Builder().url("http://127.0.0.1:${project.server.port}/api/ios/101/field_reports").post(body).build()
        ).execute().body!!.string()).getJSONArray("data")
        val names = (0 until reports.length()).map { reports.getJSONObject(it) }.associate { it.getString("id") to it.getString("name") }
        assertEquals("Site report A", names[serverId])
        assertEquals("Daily report 2025-04-01", names["1001"])
        // the picked link stays the seeded report's
        val links = SyncedProject.serverRows(project.server, 37).map { it.getString("task_id") to it.getString("field_report_id") }
        assertTrue(links.toString(), ("2" to "1001") in links)
    }

    @Test
    fun nameDialogStillCreatesTheReportAfterARotation() {
        val controller = openNameDialog()
        val activity = controller.recreate().get()
        assertTrue(frames { nameField(activity) != null })
        val dialog = nameField(activity)!!
        assertTrue(texts(dialog.rootView.findViewById<View>(R.id.dialog_title)).single().contains("Daily report"))
        dialog.setText("Site report B")
        tap(dialog.rootView.findViewById(R.id.dialog_confirm))
        assertTrue(frames(30) { activity.isFinishing })
        assertEquals(1L, query { it.instance.where(RLMUnsentFieldReport::class.java).equalTo("name", "Site report B").count() })
    }
}
