package com.syravik.gs.photoruction_android.ui.field_report

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.TestServer
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReport
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReportTemplate
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stub.server.StubServer
import java.io.File

/** Job 48: the report list (as the project sync stored it) and the report's PDF downloaded from the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class FieldReportViewModelTest {

    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Before
    fun setUp() {
        server = TestServer.start()
        app.container.accountManager.apply {
            putUserId(1); putProjectId(101); putEmail("demo@example.com"); putPassword("demo1234")
        }
        // the seeded template and report of project 101, as the project sync stores them
        val realm = RealmConfigurationUtils(app, "101", "1")
        realm.instance.executeTransaction {
            it.copyToRealmOrUpdate(RLMFieldReportTemplate().apply {
                setId("1"); setName("Daily report"); setProject_id("101"); setUser_id("1"); setFilepath("")
            })
            it.copyToRealmOrUpdate(RLMFieldReport().apply {
                setId("1001"); setProject_id("101"); setUser_id("1"); setUser_name("Yamada Taro"); setTemplate_id("1")
                setName("Daily report 2025-04-01"); setS3_file_path("field_reports/101/1001.pdf"); setOutput_at("2025-04-01 18:00:00")
                setCreated_at("2025-04-01 09:00:00"); setUpdated_at("2025-04-01 09:00:00"); setFilepath(""); setFormListDataJson("[]")
            })
        }
        realm.closeRealm()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(50); ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun listsReportAndDownloadsItsPdf() {
        val viewModel = FieldReportViewModel(app)
        viewModel.onRefresh(app)
        idleUntil { viewModel.fieldReportList.value != null }
        val row = viewModel.fieldReportList.value!!.single()
        assertEquals("Daily report 2025-04-01", row.name)
        assertEquals("Daily report", row.templateName)

        viewModel.downloadFile(row, app)
        idleUntil { viewModel.fieldReportList.value?.single()?.isDownload == true }

        val downloaded = viewModel.fieldReportList.value!!.single()
        assertTrue(downloaded.isDownload)
        val pdf = File(app.filesDir, downloaded.filePath)
        assertTrue(pdf.readBytes().decodeToString(endIndex = 5).startsWith("%PDF"))
    }
}
