package com.syravik.gs.photoruction_android.ui.pspdf_form

import android.view.View
import com.pspdfkit.forms.TextFormElement
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.fieldreport.fr_interface.fieldReportDownloadInterface
import com.syravik.gs.photoruction_android.ui.field_report.FieldReportDownloadPdfRunnableFactory
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser
import com.syravik.gs.photoruction_android.TestServer
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReport
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReportTemplate
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser
import io.realm.Realm
import com.syravik.gs.photoruction_android.fieldreport.PdfActivityCustom
import com.syravik.gs.photoruction_android.data.repository.Const
import com.syravik.gs.photoruction_android.fieldreport.thread.FieldReportUpdatePdfRunnable
import com.syravik.gs.photoruction_android.item.FieldReportItem
import com.syravik.gs.photoruction_android.ui.field_report.FieldReportViewModel
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.apache.pdfbox.pdmodel.PDDocument
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper
import stub.server.StubServer

/**
 * Job 50: a downloaded report (its template's form) opens in the form editor (PSPDFKit stand-in over PDFBox), a form value is filled in and
 * saved, and FieldReportUpdatePdfRunnable uploads the updated PDF: the value stands in the PDF the server stand-in keeps.
 */
@RunWith(RobolectricTestRunner::class)
class PspdfFormActivityTest {

    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Before
    fun setUp() {
        server = TestServer.start()
        app.container.accountManager.apply {
            putUserId(1); putProjectId(101); putEmail("demo@example.com"); putPassword("demo1234")
        }
        // the user and project user rows the sign-in and project list store
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.copyToRealmOrUpdate(RLMUser().apply { id = 1; email = "demo@example.com"; setTeam_ids("1,2") })
                it.copyToRealmOrUpdate(RLMProjectUser().apply {
                    setProjectUserId("101-1"); setProjectId(101); setUserId(1); setArchiveFlg("0"); setIsExternalAppBlocked(0); setTeam_ids("1,2")
                })
            }
        }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(50); ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun filledValueReachesUploadedPdf() {
        val seeded = RLMFieldReport().apply {
            setId("1001"); setProject_id("101"); setUser_id("1"); setUser_name("Yamada Taro"); setTemplate_id("1")
            setName("Daily report 2025-04-01"); setS3_file_path("field_reports/101/1001.pdf"); setOutput_at("2025-04-01 18:00:00")
            setCreated_at("2025-04-01 09:00:00"); setUpdated_at("2025-04-01 09:00:00"); setFormListDataJson("[]"); setFilepath("")
        }
        val realm = RealmConfigurationUtils(app, "101", "1")
        realm.instance.executeTransaction {
            it.copyToRealmOrUpdate(RLMFieldReportTemplate().apply { setId("1"); setName("Daily report"); setProject_id("101"); setFilepath("") })
            it.copyToRealmOrUpdate(seeded)
        }
        realm.closeRealm()
        // the report's PDF as the report list downloads it: the form of its template
        var downloaded = false
        FieldReportDownloadPdfRunnableFactory().create(app, "1001", object : fieldReportDownloadInterface {
            override fun fieldreportDownloadSuccess(filepath: String?) { downloaded = true }
            override fun fieldreportDownloadFail() {}
        }).run()
        idleUntil { downloaded }
        assertTrue(downloaded)
        val stored = RealmConfigurationUtils(app, "101", "1")
        val report = stored.instance.copyFromRealm(stored.instance.where(RLMFieldReport::class.java).equalTo("id", "1001").findFirst()!!)
        stored.closeRealm()

        // the report list opens the report as FieldReportFragment does
        var saved = false
        val custom = PdfActivityCustom(app, app, FieldReportItem(report), Const.PDF_STATUS.UPDATE)
        custom.setFinishPspdf(object : FieldReportUpdatePdfRunnable.FrProcessEnd {
            override fun Success(id: String, filepath: String) { saved = true }
            override fun Fail() {}
        })
        val intent = custom.activateIntent()
        val activity = Robolectric.buildActivity(PspdfFormActivity::class.java, intent).setup().get()
        idleUntil { activity.document != null }
        val document = activity.document
        assertNotNull(document)

        val fields = document!!.formProvider.formElements.filterIsInstance<TextFormElement>()
        assertEquals(listOf("site_name", "weather", "inspector"), fields.map { it.name })
        val field = fields.first()
        field.setText("North gate, level 3")
        activity.onOptionsItemSelected(RoboMenuItem(R.id.pspdf_close_custom))
        ShadowLooper.idleMainLooper()
        // the editor asks whether to save the changed report
        val confirm = activity.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<View>(R.id.dialog_confirm) }.single()
        confirm.performClick()
        idleUntil { saved }
        assertTrue(saved)

        // the list's refresh uploads reports marked unsent
        val viewModel = FieldReportViewModel(app)
        viewModel.onRefresh(app)
        var uploaded: ByteArray? = null
        idleUntil {
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_email", "demo@example.com").addFormDataPart("user_pass", "demo1234").build()
            uploaded = OkHttpClient().newCall(
                Request.Builder().url("http://127.0.0.1:${server.port}/api/ios/101/field_reports/1001/_get_pdf").post(body).build()
            ).execute().body!!.bytes()
            PDDocument.load(uploaded).use { it.documentCatalog.acroForm?.getField("site_name") != null }
        }
        PDDocument.load(uploaded).use { pdf ->
            assertEquals("North gate, level 3", pdf.documentCatalog.acroForm.getField("site_name").valueAsString)
        }
    }
}
