package com.syravik.gs.photoruction_android

import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent
import com.syravik.gs.photoruction_android.item.PhotoItem
import com.syravik.gs.photoruction_android.ui.project_list.ProjectListActivity
import com.syravik.gs.photoruction_android.ui.sign_in.SignInActivity
import com.syravik.gs.photoruction_android.utils.PictureUtils
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import io.realm.Realm
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

/**
 * A photo deleted offline (queued in RLMUnsent by PictureUtils) is sent by UnsentTableAPI, the queue is
 * cleared, and the DifferentialSync it starts brings another device's edit on the server into Realm.
 * Then the error codes the upload rests on (ErrorConverter) taking the path the code gives them.
 */
@RunWith(RobolectricTestRunner::class)
class UnsentTableAPITest {

    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Before
    fun setUp() {
        server = TestServer.start()
        app.container.accountManager.apply {
            putUserId(1)
            putProjectId(101)
            putEmail("demo@example.com")
            putPassword("demo1234")
        }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Stores seed photo 1 in the project's Realm and deletes it as the photo screens do (queues operation 2). */
    private fun deletePhotoOffline(project: String) {
        val utils = RealmConfigurationUtils(app, project, "1")
        val photo = RLMPhoto().apply {
            id = "1"; p_id = 1; title = "Excavation, north side"; user_id = "1"; deletedAt = ""
        }
        utils.instance.executeTransaction { it.copyToRealmOrUpdate(photo) }
        val stored = utils.instance.where(RLMPhoto::class.java).equalTo("id", "1").findFirst()!!
        PictureUtils(app).deleteRLMPhoto(PhotoItem(stored, false))
        utils.closeRealm()
    }

    private fun unsentCount(project: String): Int {
        val utils = RealmConfigurationUtils(app, project, "1")
        return utils.instance.where(RLMUnsent::class.java).findAll().size.also { utils.closeRealm() }
    }

    /** Another device edits the photo title on the server. */
    private fun editOnServer(title: String) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("user_email", "sato@example.com").addFormDataPart("user_pass", "member1234")
            .addFormDataPart("p_id", "1").addFormDataPart("title", title).build()
        val resp = OkHttpClient().newCall(
            Request.Builder().url("http://127.0.0.1:${server.port}/api/ios/edit_photo/101").post(body).build()
        ).execute()
        assertEquals("success", JSONObject(resp.body!!.string()).getString("result"))
    }

    @Test
    fun offlineDeleteReachesServerAndServerEditComesBack() {
        deletePhotoOffline("101")
        assertEquals(1, unsentCount("101"))
        // the project was synced before: the cursor stands at the server's first operation
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.copyToRealmOrUpdate(RLMSyncProject().apply {
                    setProject_user_id("101-1"); setProject_id("101"); setLastSyncOperationTable("operations"); setLastSyncOperationId("1000")
                })
            }
        }
        editOnServer("Edited on another device")

        UnsentTableAPI(app, "demo@example.com", "demo1234", "101", "10", "1").run()

        assertEquals(0, unsentCount("101"))
        var title: String? = null
        var deletedAt: String? = null
        val until = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < until) {
            val utils = RealmConfigurationUtils(app, "101", "1")
            utils.instance.where(RLMPhoto::class.java).equalTo("id", "1").findFirst()?.let {
                title = it.title; deletedAt = it.deletedAt
            }
            utils.closeRealm()
            if (title == "Edited on another device") break
            Thread.sleep(200)
        }
        assertEquals("Edited on another device", title)
        // the server's copy was put in the trash by the upload, and that came back too
        assertFalse(deletedAt.isNullOrEmpty())
    }

    @Test
    fun unknownProjectSendsUserBackToProjectListAndDropsItsData() {
        app.container.accountManager.putProjectId(999)
        deletePhotoOffline("999")

        UnsentTableAPI(app, "demo@example.com", "demo1234", "999", "10", "1").run()

        val next = shadowOf(app).nextStartedActivity
        assertNotNull(next)
        assertEquals(ProjectListActivity::class.java.name, next.component!!.className)
        assertEquals("do_not_project_error", next.getStringExtra("do_not_project_error"))
        // the project's local data (its Realm with the queue) is dropped with it
        assertEquals(0, unsentCount("999"))
    }

    @Test
    fun wrongPasswordSignsOutAndKeepsQueue() {
        deletePhotoOffline("101")

        UnsentTableAPI(app, "demo@example.com", "wrong-pass", "101", "10", "1").run()

        val next = shadowOf(app).nextStartedActivity
        assertNotNull(next)
        assertEquals(SignInActivity::class.java.name, next.component!!.className)
        assertTrue(next.hasExtra("common_error_handling"))
        assertEquals(1, unsentCount("101"))
    }
}
