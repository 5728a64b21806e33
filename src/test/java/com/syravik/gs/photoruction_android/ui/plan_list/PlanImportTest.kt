package com.syravik.gs.photoruction_android.ui.plan_list

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.dropbox.chooser.android.DbxChooser
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.ui.main.MainActivity
import com.syravik.gs.photoruction_android.ui.plan_detail.PlanDetailActivity
import com.syravik.gs.photoruction_android.ui.process_flow_detail.ProcessFlowDetailActivity
import com.syravik.gs.photoruction_android.ui.select_file_box.SelectFileBoxActivity
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File

/**
 * A PDF picked in the Dropbox chooser or the Box browser from the plan tab's import menu is imported by the server stand-in
 * and comes back as a plan, listed on the plan tab, that opens on the plan screen with the PDF's page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlanImportTest {
    @get:Rule
    val project = SyncedProject.Downloaded()
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    private lateinit var mainScreen: ActivityController<MainActivity>
    private lateinit var planScreen: ActivityController<PlanDetailActivity>

    @Before
    fun setUp() {
        SyncedProject.newViewModelFactory()
    }

    /** The main screen ends, as the app's would: its plan tab leaves the event bus, which would hand it the next test's upload too; so does the plan screen. */
    @After
    fun tearDown() {
        if (::planScreen.isInitialized) planScreen.pause().stop().destroy()
        if (::mainScreen.isInitialized) mainScreen.pause().stop().destroy()
    }

    class UploadResult {
        var status: PlanListFragment.StatusUpload? = null

        @Subscribe
        fun onEvent(event: PlanListFragment.UploadPlanEvent) {
            status = event.status
        }
    }

    /** Counts the ends of the app's syncs. */
    class SyncEnds {
        @Volatile var count = 0

        @Subscribe
        fun onEvent(event: ProcessFlowDetailActivity.SyncEvent) {
            count++
        }
    }

    private fun openImportMenu(): Pair<MainActivity, android.view.Menu> {
        val syncEnds = SyncEnds().also { EventBus.getDefault().register(it) }
        mainScreen = Robolectric.buildActivity(MainActivity::class.java).setup().windowFocusChanged(true)
        val main = mainScreen.get()
        // the plan tab, as the tab bar opens it once the plan policy allows it
        main.moveToPlanList(false)
        assertTrue(SyncedProject.waitFor { main.supportFragmentManager.fragments.any { it is PlanListFragment && it.isResumed } })
        // the screen settles: the send and sync its start runs has ended (a run still going would take the import's
        // sync in its place and let the list reload before the new plan is synced)
        assertTrue(SyncedProject.frames(60) { syncEnds.count > 0 && !app.runningUnsent })
        EventBus.getDefault().unregister(syncEnds)
        // the import button, tapped on its word
        SyncedProject.tap(SyncedProject.withText(main.findViewById(R.id.toolbar), app.getString(R.string.main_import_pdf))!!)
        assertTrue(SyncedProject.waitFor { ShadowPopupMenu.getLatestPopupMenu() != null })
        return main to ShadowPopupMenu.getLatestPopupMenu().menu
    }

    /** The server stand-in's plans of project 101 (sync table 12) include one named [name]. */
    private fun serverHasPlan(name: String): Boolean = SyncedProject.serverRows(project.server, 12).any { it.getString("name") == name }

    @Test
    fun importsAPdfFromDropbox() {
        val (main, menu) = openImportMenu()
        assertTrue(menu.findItem(R.id.menu_online_storage_dropbox).isVisible)
        main.onMenuItemClick(menu.findItem(R.id.menu_online_storage_dropbox))

        val chooser = shadowOf(main).nextStartedActivityForResult
        assertEquals(DbxChooser.ACTION_CHOOSER, chooser.intent.action)
        val upload = UploadResult().also { EventBus.getDefault().register(it) }
        // the picked file's direct link; no Dropbox can be reached here, so it links a file that the server stand-in reads
        val link = planPdf(File(app.filesDir, "dropbox/Site plan.pdf")).toURI().toString()
        val picked = Intent().putExtra(DbxChooser.Result.EXTRA_LINK, link)
            .putExtra(DbxChooser.Result.EXTRA_NAME, "Site plan.pdf").putExtra(DbxChooser.Result.EXTRA_SIZE, 52_000L)
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, picked)
        assertTrue(SyncedProject.waitFor(40) { upload.status != null })
        assertEquals(PlanListFragment.StatusUpload.SUCCESS, upload.status)
        assertTrue(serverHasPlan("Site plan"))
        assertTrue(SyncedProject.waitFor(40) { listed(main, "Site plan") })
        opensPage(main, "Site plan")
    }

    @Test
    fun importsAPdfFromBox() {
        // the Box account's files: the Box stand-in serves the app's files dir, folder "box", as Box's root folder
        planPdf(File(app.filesDir, "box/Drawings/Ground floor.pdf"))
        val (main, menu) = openImportMenu()
        assertTrue(menu.findItem(R.id.menu_online_storage_box).isVisible)
        main.onMenuItemClick(menu.findItem(R.id.menu_online_storage_box))

        assertTrue(SyncedProject.waitFor { shadowOf(main).peekNextStartedActivityForResult() != null })
        val request = shadowOf(main).nextStartedActivityForResult.intent
        val browser = Robolectric.buildActivity(SelectFileBoxActivity::class.java, request).setup().get()
        pick(browser, "Drawings")
        pick(browser, "Ground floor.pdf")
        assertTrue(browser.isFinishing)
        val upload = UploadResult().also { EventBus.getDefault().register(it) }
        shadowOf(main).receiveResult(request, shadowOf(browser).resultCode, shadowOf(browser).resultIntent)
        assertTrue(SyncedProject.waitFor(40) { upload.status != null })
        assertEquals(PlanListFragment.StatusUpload.SUCCESS, upload.status)
        assertTrue(serverHasPlan("Ground floor"))
        assertTrue(SyncedProject.waitFor(40) { listed(main, "Ground floor") })
        opensPage(main, "Ground floor")
    }

    /** A one-page plan PDF whose drawing is a rectangle in [PAGE_COLOR] over the page's middle. */
    private fun planPdf(file: File): File = file.apply {
        parentFile!!.mkdirs()
        PDDocument().use { doc ->
            val page = PDPage().also { doc.addPage(it) }
            PDPageContentStream(doc, page).use {
                it.setNonStrokingColor(Color.red(PAGE_COLOR), Color.green(PAGE_COLOR), Color.blue(PAGE_COLOR))
                it.addRect(100f, 100f, 412f, 592f)
                it.fill()
            }
            doc.save(file)
        }
    }

    /**
     * The user opens the imported plan [name] as the plan tab offers it: its row opens the plan sheet, a tap on the sheet's card
     * downloads the plan, and one more opens the plan screen, whose plan area shows the PDF's page (its middle in [PAGE_COLOR]).
     */
    private fun opensPage(main: MainActivity, name: String) {
        lateinit var row: View
        assertTrue(SyncedProject.frames { SyncedProject.withText(main.window.decorView, name)?.also { row = it } != null })
        SyncedProject.tap(row)
        val sheet = main.findViewById<RecyclerView>(R.id.bottom_sheet_plan_list)
        assertTrue(SyncedProject.frames { sheet.isShown && sheet.childCount == 1 && sheet.getChildAt(0).height > 0 })
        SyncedProject.tap(sheet.getChildAt(0))
        assertTrue(SyncedProject.frames(40) { !sheet.getChildAt(0).findViewById<View>(R.id.icon_download).isShown })
        SyncedProject.tap(sheet.getChildAt(0))
        val intent = SyncedProject.started(main, PlanDetailActivity::class.java)
        planScreen = Robolectric.buildActivity(PlanDetailActivity::class.java, intent).setup()
        val plan = planScreen.get()
        val image = SyncedProject.planImage(plan)
        val frame = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
        assertTrue(SyncedProject.frames { image.draw(Canvas(frame)); frame.getPixel(frame.width / 2, frame.height / 2) == PAGE_COLOR })
    }

    companion object {
        /** No seed plan's picture has this colour. */
        val PAGE_COLOR = Color.rgb(0, 0, 255)
    }

    /** The plan tab's list, reloaded after the upload's sync, shows the imported plan's row [name]. */
    private fun listed(main: MainActivity, name: String): Boolean {
        val tab = main.supportFragmentManager.fragments.filterIsInstance<PlanListFragment>().first()
        val adapter = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as PlanListAdapter
        return adapter.currentList.any { it.name == name && !it.isFolder }
    }

    /** Taps the item named [name] in the Box browser's current folder. */
    private fun pick(browser: SelectFileBoxActivity, name: String) {
        lateinit var list: ListView
        assertTrue(SyncedProject.waitFor {
            val shown = browser.supportFragmentManager.fragments.lastOrNull()?.view as? ListView
            shown != null && (0 until shown.adapter.count).any { shown.adapter.getItem(it) == name }.also { if (it) list = shown }
        })
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == name }
        list.performItemClick(null, position, position.toLong())
    }
}
