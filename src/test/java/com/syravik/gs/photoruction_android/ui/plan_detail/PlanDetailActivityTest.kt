package com.syravik.gs.photoruction_android.ui.plan_detail

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.SyncedProject.frames
import com.syravik.gs.photoruction_android.SyncedProject.query
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanDrawing
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanDrawing
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.AnnotationType
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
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
import stub.server.StubServer

/**
 * Job 32: a plan of the downloaded project opens with its task pins and its drawing on the default sheet; once its
 * image is downloaded, a pen stroke drawn on it is saved, queued and sent to the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PlanDetailActivityTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = SyncedProject.downloadedProject()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun opensPlanWithPinsAndDrawingThenSendsAPenStroke() {
        val app = RuntimeEnvironment.getApplication() as PhotoructionApplication
        // the height the main screen measures for its content; the plan screen sizes its tool palette from it
        app.contentHeight = app.resources.displayMetrics.heightPixels - app.toolBarHeight
        val intent = Intent(app, PlanDetailActivity::class.java)
            .putExtra("planId", "1").putExtra("folderId", "1")
        val activity = Robolectric.buildActivity(PlanDetailActivity::class.java, intent).setup().get()
        val vm = ViewModelProvider(activity)[PlanDetailViewModel::class.java]
        assertTrue(SyncedProject.waitFor { vm.planTaskItems.value != null && vm.paintObject.value != null })
        assertEquals("1F floor plan", activity.findViewById<TextView>(R.id.toolbar_plan_title)!!.text.toString())
        // tasks 1 and 2 stand on the default sheet; task 3 on the inspection sheet
        assertEquals(2, vm.planTaskItems.value!!.size)
        assertEquals(1, vm.paintObject.value!!.size)

        // the plan's page offers its download; once the image is there, drawn frames load it into the plan view
        activity.findViewById<View>(R.id.btn_download_plan)!!.performClick()
        val screen = activity.window.decorView
        val frame = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        assertTrue(frames(30) { screen.draw(Canvas(frame)); activity.imageView?.isReady == true })
        val plan = activity.imageView

        activity.findViewById<View>(R.id.annotation_mode)!!.performClick()
        activity.findViewById<ViewGroup>(R.id.palette_layout)!!.getChildAt(1).performClick() // pen
        assertEquals(AnnotationType.PEN, plan.annotationType)
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 140f, MotionEvent.ACTION_MOVE to 180f, MotionEvent.ACTION_UP to 180f)
            .forEachIndexed { i, (action, x) -> activity.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20L, action, x, x + 50f, 0)) }
        assertEquals(1, plan.newPaintObject.size)
        activity.findViewById<View>(R.id.save)!!.performClick()
        // queued as a new drawing of the default sheet (the upload starts once the screen has read the user) and shown
        assertEquals(1L, query { it.instance.where(RLMUnsentPlanDrawing::class.java).equalTo("layer_id", "1")
            .equalTo("operation", UnsentPlanOperation.ADD.value).count() })
        assertTrue(SyncedProject.waitFor { vm.paintObject.value!!.size == 2 })

        // the queued stroke is sent: it comes back under the id the server stand-in gave it, and the queue is empty
        assertTrue(SyncedProject.waitFor(30) { query { it.instance.where(RLMPlanDrawing::class.java).equalTo("plan_id", "1").count() } == 2L })
        assertEquals(0L, query { it.instance.where(RLMUnsentPlanDrawing::class.java).count() })
        val sent = query { it.instance.copyFromRealm(it.instance.where(RLMPlanDrawing::class.java).notEqualTo("id", "1").findFirst()!!) }
        val form = FormBody.Builder().add("user_email", "demo@example.com").add("user_pass", "demo1234").build()
        val request = Request.Builder().url("http://127.0.0.1:${server.port}/api/ios/sync_table/101/19/0").post(form).build()
        val rows = OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getJSONArray("values") }
        val kept = (0 until rows.length()).map { rows.getJSONObject(it) }.single { it.getString("id") == sent.id }
        assertEquals(sent.geometry, kept.getString("geometry"))
        assertEquals("1", kept.getString("layer_id"))
    }
}
