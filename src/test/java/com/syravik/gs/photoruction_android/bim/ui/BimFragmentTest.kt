package com.syravik.gs.photoruction_android.bim.ui

import android.app.Activity
import android.app.ActivityManager
import android.net.Uri
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.SyncedProject.seen
import com.syravik.gs.photoruction_android.SyncedProject.tap
import com.syravik.gs.photoruction_android.SyncedProject.waitFor
import com.syravik.gs.photoruction_android.bim.ui.bim_detail.BimDetailFragment
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.entity.BimInfo
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/**
 * The Others tab's BIM item lists the project's models; a tap downloads one from the server stand-in into
 * the project folder, a second tap opens it in the viewer page, which gets the model and is walked through with
 * the joystick; the viewer's and the list's bars show below the main screen's app bar, and the viewer's back
 * arrow goes back to the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BimFragmentTest {
    @get:Rule
    val project = SyncedProject.Downloaded()

    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Test
    fun downloadsAModelAndWalksThroughItInTheViewer() {
        SyncedProject.deviceWithoutBrowser(app)
        // a phone with memory to spare (the viewer goes back when 80 % of it is used)
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4_000_000_000L; availMem = 3_000_000_000L })
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
        // the rows as the project sync keeps them (server table "bims"), not yet on the device
        val dao = PhotoWaterDatabase.getInstance(app).bimInfoDao()
        val row = BimInfo(id = 1, project_id = 101, user_id = 1, name = "Structure model", original_name = "structure.ifc",
            extension = "ifc", file = "structure.ifc", status = 3, statusDownload = 3)
        runBlocking { dao.insertOrUpdate(row); dao.insertOrUpdate(row.copy(id = 2, project_id = 102)) }

        val main = SyncedProject.mainScreen()
        main.moveToBim() // what the Others tab's BIM item does
        assertTrue(waitFor(10) { main.supportFragmentManager.fragments.any { it is BimFragment && it.isResumed } })
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<BimFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rycBim)
        assertTrue("rows ${list.adapter?.itemCount}, list ${list.width}x${list.height}",
            SyncedProject.frames(10) { list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null })
        val item = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Structure model", (seen(item.findViewById<TextView>(R.id.tvFileNameBim)) as TextView).text.toString())

        tap(item)
        assertTrue(waitFor(10) { runBlocking { dao.getItemById(1) }.single().statusDownload == 1 })
        val model = File(app.filesDir, "project_101/structure.ifc/structure.ifc")
        assertTrue(model.readText().startsWith("ISO-10303-21"))

        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(waitFor(10) { main.supportFragmentManager.fragments.any { it is BimDetailFragment && it.isResumed } })
        SyncedProject.frames(1) { false }
        val viewer = main.supportFragmentManager.fragments.filterIsInstance<BimDetailFragment>().single().requireView()
        // (Robolectric's WebView measures nothing, so the page's view is checked as shown; its title is seen)
        val web = viewer.findViewById<WebView>(R.id.wvBimDetail)
        assertTrue(web.isShown)
        assertEquals("Structure model", (seen(viewer.findViewById(R.id.tvTitle)) as TextView).text.toString())
        assertEquals("http://localhost:8080", shadowOf(web).lastLoadedUrl)
        // the page the viewer loads, as LocalHttp serves it: it offers what the app calls
        val page = OkHttpClient().newCall(Request.Builder().url("http://localhost:8080/").build()).execute().use { it.body!!.string() }
        for (name in listOf("loadModel", "createPressW", "createPressShift", "displayJoystick")) assertTrue(name, name in page)

        // once loaded, the page is handed the model, and its fetch of it is answered from the model's folder
        web.webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        val path = "/android_asset/html" + model.path
        assertEquals("viewer.loadModel('$path')", shadowOf(web).lastEvaluatedJavascript)
        val answer = web.webViewClient.shouldInterceptRequest(web, get("http://localhost:8080$path"))!!
        assertEquals(model.length().toInt(), answer.data.use { it.readBytes().size })

        // the joystick, pushed up, holds W in the page
        val stick = seen(viewer.findViewById(R.id.jtkBimWalk))
        drag(stick, 0f, -stick.height / 3f)
        assertEquals("createPressW(true)", shadowOf(web).lastEvaluatedJavascript)

        // the viewer's bar lies below the main screen's app bar; its back arrow goes back to the list, whose bar does too
        val toolbar = viewer.findViewById<Toolbar>(R.id.toolbarBimDetail)
        assertTrue(belowAppBar(main, toolbar))
        tap((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton })
        assertTrue(waitFor(10) { main.supportFragmentManager.fragments.none { it is BimDetailFragment } })
        assertTrue(SyncedProject.frames(2) { belowAppBar(main, fragment.requireView().findViewById(R.id.toolbarBim)) })
    }

    /** [view] is shown, with its top at or below the bottom of the main screen's app bar. */
    private fun belowAppBar(main: Activity, view: View): Boolean {
        val bar = main.findViewById<View>(R.id.appbarlayout)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val barAt = IntArray(2).also { bar.getLocationInWindow(it) }
        return view.isShown && at[1] >= barAt[1] + bar.height
    }

    private fun get(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** A finger put on [view]'s centre and moved by (dx, dy), through the window. */
    private fun drag(view: View, dx: Float, dy: Float) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0))
        waitFor(1) { false }
    }
}
