/*
 * Drives the settings screen through a master-data download against a local stub server, then
 * checks the result on disk and in Room. setUp calls SyncedProject.deviceWithoutBrowser, starts
 * the server and stores the demo credentials before any activity is built. The test then taps the
 * sync row, confirms the dialog and polls until a checksum is saved. After that it opens the
 * master database itself to read back the rows.
 */
package com.syravik.gs.photoruction_android.ui.master_data

import com.syravik.gs.photoruction_android.SyncedProject
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.room.Room
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.TestServer
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterMasterData
import com.syravik.gs.photoruction_android.sync.option_data_sync.MasterDataUtils
import com.syravik.gs.photoruction_android.ui.settings.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stub.server.StubServer
import java.io.File

/** "Sync master data" in the settings downloads the water masters from the server into the master Room database. */
@RunWith(RobolectricTestRunner::class)
class MasterDataDownloadDialogFragmentTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Before
    fun setUp() {
        SyncedProject.deviceWithoutBrowser(app)
        server = TestServer.start()
        app.container.accountManager.apply {
            putUserId(1); putEmail("demo@example.com"); putPassword("demo1234")
        }
    }

    @After
    fun tearDown() { if (::server.isInitialized) server.stop() }

    @Test
    fun downloadFillsTheMasterTablesAndSavesTheChecksum() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Each idleMainLooper runs the main-thread work queued so far. The screen, the click, the
        // dialog it shows and the positive button's handler therefore happen in this order.
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.sync_masterdata).performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // The download finishes off the calling step, so the test polls for up to 20 s. It sleeps
        // 50 ms and idles the looper on each pass. A timeout just ends the loop, and the !! below
        // then throws on a null checksum.
        val deadline = System.currentTimeMillis() + 20_000
        while (MasterDataUtils().loadChecksum(app).isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50); ShadowLooper.idleMainLooper()
        }
        assertEquals(32, MasterDataUtils().loadChecksum(app)!!.length)
        assertTrue(File(app.filesDir, "water_data/data/water_iron_pipe_templates.json").exists())
        // A separate Room handle on the same database name and migrations reads what the download
        // wrote. Main-thread queries are allowed because the test reads synchronously.
        val db = Room.databaseBuilder(app, PhotoWaterMasterData::class.java, PhotoWaterMasterData.DATABASE_NAME)
            .allowMainThreadQueries().addMigrations(*PhotoWaterMasterData.ALL_MIGRATIONS).build()
        assertEquals(listOf("Straight pipe DN150"), db.waterIronPipeTemplateDao().getListWaterIronPipeTemplate().map { it.name })
        // The splice table is counted with a raw query; use closes the cursor.
        assertEquals(2, db.query("SELECT * FROM water_splice_templates", null).use { it.count })
        db.close()
    }
}
