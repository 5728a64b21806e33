package com.syravik.gs.photoruction_android.ui.field_report_template

import android.content.Intent
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.TestServer
import com.syravik.gs.photoruction_android.UnsentTableAPI
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReport
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentFieldReport
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import io.realm.Realm
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowLooper
import stub.server.StubServer
import java.io.File

/** Job 49: a report made from a downloaded template is queued (RLMUnsentFieldReport) and sent by ReportCreateApiSet; task links keep the report picked. */
@RunWith(RobolectricTestRunner::class)
class FieldReportTemplateActivityTest {

    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Before
    fun setUp() {
        server = TestServer.start()
        app.container.accountManager.apply {
            putUserId(1); putProjectId(101); putEmail("demo@example.com"); putPassword("demo1234")
        }
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { it.copyToRealmOrUpdate(RLMUser().apply { id = 1; email = "demo@example.com" }) }
        }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun reportFromTemplateIsQueuedAndSent() {
        File(app.filesDir, "template_1.pdf").writeBytes("%PDF-1.4\n% Daily report\n%%EOF\n".toByteArray())
        val intent = Intent(app, FieldReportTemplateActivity::class.java)
            .putExtra("screen_key", "task_field_report").putExtra("task_id", "1")
        val activity = Robolectric.buildActivity(FieldReportTemplateActivity::class.java, intent).setup().get()

        // the title dialog hands over template id, the typed name and the template file
        activity.createNewFieldReport("1", "Site report A", "template_1.pdf")
        val until = System.currentTimeMillis() + 10000
        while (!activity.isFinishing && System.currentTimeMillis() < until) {
            Thread.sleep(50); ShadowLooper.idleMainLooper()
        }
        assertTrue(activity.isFinishing)
        val realm = RealmConfigurationUtils(app, "101", "1")
        val queued = realm.instance.where(RLMUnsentFieldReport::class.java).findAll()
        assertEquals(1, queued.size)
        assertEquals("Site report A", queued[0]!!.name)
        realm.closeRealm()

        // the seeded report, picked for task 2 in the report picker, goes in the same send
        runBlocking { app.container.rlmFieldReportRepository().addTaskFieldReport("2", "1001") }
        UnsentTableAPI(app, "demo@example.com", "demo1234", "101", "10", "1").run()

        val after = RealmConfigurationUtils(app, "101", "1")
        assertEquals(0, after.instance.where(RLMUnsentFieldReport::class.java).findAll().size)
        val stored = after.instance.where(RLMFieldReport::class.java).equalTo("name", "Site report A").findFirst()
        assertNotNull(stored)
        val serverId = stored!!.id
        after.closeRealm()

        // the server stand-in keeps the new report (beside the seeded one) with the template it came from
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("user_email", "demo@example.com").addFormDataPart("user_pass", "demo1234").build()
        val list = JSONObject(OkHttpClient().newCall(
            Request.Builder().url("http://127.0.0.1:${server.port}/api/ios/101/field_reports").post(body).build()
        ).execute().body!!.string()).getJSONArray("data")
        val names = (0 until list.length()).map { list.getJSONObject(it) }.associate { it.getString("id") to it.getString("name") }
        assertEquals("Site report A", names[serverId])
        assertEquals("Daily report 2025-04-01", names["1001"])
        // each link names the report it was made with: the picked one stays the seeded report
        val links = SyncedProject.serverRows(server, 37).map { it.getString("task_id") to it.getString("field_report_id") }
        assertTrue(links.toString(), ("2" to "1001") in links && ("1" to serverId) in links)
    }
}
