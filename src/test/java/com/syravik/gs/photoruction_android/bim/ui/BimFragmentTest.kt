package com.syravik.gs.photoruction_android.bim.ui

import com.syravik.gs.photoruction_android.SyncedProject
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.TestServer
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.entity.BimInfo
import com.syravik.gs.photoruction_android.ui.settings.SettingsActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs
import android.os.Environment
import stub.server.StubServer
import java.io.File

/** Job 55: the BIM list shows the project's models and downloads one from the server into the project folder. */
@RunWith(RobolectricTestRunner::class)
class BimFragmentTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Before
    fun setUp() {
        SyncedProject.deviceWithoutBrowser(app)
        AccountManager(app).apply { putUserId(1); putEmail("demo@example.com"); putPassword("demo1234"); putProjectId(101) }
        server = TestServer.start()
    }

    @After
    fun tearDown() { if (::server.isInitialized) server.stop() }

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    @Test
    fun listsTheProjectsModelAndDownloadsIt() {
        // the row as the project sync keeps it (server table "bims"), not yet on the device
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
        val dao = PhotoWaterDatabase.getInstance(app).bimInfoDao()
        val row = BimInfo(id = 1, project_id = 101, user_id = 1, name = "Structure model", original_name = "structure.ifc",
            extension = "ifc", file = "structure.ifc", status = 3, statusDownload = 3)
        runBlocking { dao.insertOrUpdate(row); dao.insertOrUpdate(row.copy(id = 2, project_id = 102)) }

        // BimFragment is hosted by MainActivity.switchFragment; any AppCompat activity with the app theme will do
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val fragment = BimFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rycBim)
        await { list.adapter?.itemCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)

        fragment.doDownload(row, 0)
        await { runBlocking { dao.getItemById(1) }.single().statusDownload == 1 }
        assertEquals(1, runBlocking { dao.getItemById(1) }.single().statusDownload)
        val model = File(app.filesDir, "project_101/structure.ifc/structure.ifc")
        assertTrue(model.readText().startsWith("ISO-10303-21"))
    }
}
