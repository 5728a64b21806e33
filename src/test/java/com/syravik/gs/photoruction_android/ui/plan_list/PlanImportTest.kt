package com.syravik.gs.photoruction_android.ui.plan_list

import android.app.Activity
import android.content.Intent
import android.view.View
import com.dropbox.chooser.android.DbxChooser
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.ui.main.MainActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import stub.server.StubServer

/** Job 31: a PDF picked in the Dropbox chooser from the plan tab's import menu is imported by the server stand-in and comes back as a plan. */
@RunWith(RobolectricTestRunner::class)
class PlanImportTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Before
    fun setUp() {
        server = SyncedProject.downloadedProject()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    class UploadResult {
        var status: PlanListFragment.StatusUpload? = null

        @Subscribe
        fun onEvent(event: PlanListFragment.UploadPlanEvent) {
            status = event.status
        }
    }

    @Test
    fun importsAPdfFromDropbox() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().windowFocusChanged(true).get()
        // the plan tab, as the tab bar opens it once the plan policy allows it
        main.moveToPlanList(false)
        assertTrue(SyncedProject.waitFor { main.supportFragmentManager.fragments.any { it is PlanListFragment && it.isResumed } })
        main.findViewById<View>(R.id.import_pdf)!!.performClick()
        assertTrue(SyncedProject.waitFor { ShadowPopupMenu.getLatestPopupMenu() != null })
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        assertTrue(menu.findItem(R.id.menu_online_storage_dropbox).isVisible)
        main.onMenuItemClick(menu.findItem(R.id.menu_online_storage_dropbox))

        val chooser = shadowOf(main).nextStartedActivityForResult
        assertEquals(DbxChooser.ACTION_CHOOSER, chooser.intent.action)
        val upload = UploadResult().also { EventBus.getDefault().register(it) }
        val picked = Intent().putExtra(DbxChooser.Result.EXTRA_LINK, "https://dl.dropboxusercontent.com/s/abc/Site%20plan.pdf")
            .putExtra(DbxChooser.Result.EXTRA_NAME, "Site plan.pdf").putExtra(DbxChooser.Result.EXTRA_SIZE, 52_000L)
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, picked)
        assertTrue(SyncedProject.waitFor(40) { upload.status != null })
        assertEquals(PlanListFragment.StatusUpload.SUCCESS, upload.status)

        // the server stand-in keeps the imported plan: its plan table (12) now lists it
        val form = FormBody.Builder().add("user_email", "demo@example.com").add("user_pass", "demo1234").build()
        val request = Request.Builder().url("http://127.0.0.1:${server.port}/api/ios/sync_table/101/12/0").post(form).build()
        val plans = OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getJSONArray("values") }
        assertTrue((0 until plans.length()).any { plans.getJSONObject(it).getString("name") == "Site plan" })
    }
}
