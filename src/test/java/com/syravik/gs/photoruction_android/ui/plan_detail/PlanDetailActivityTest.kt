package com.syravik.gs.photoruction_android.ui.plan_detail

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.KeyCharacterMap
import android.view.MotionEvent
import android.view.View
import android.view.WindowManagerGlobal
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.SyncedProject.laidOut
import com.syravik.gs.photoruction_android.SyncedProject.query
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanDrawing
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanDrawing
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckList
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckLists
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.item.PlanItem
import com.syravik.gs.photoruction_android.pin_type.PinTypeDispatching
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation
import com.syravik.gs.photoruction_android.plan_detail_item.actions.AddNewSheetRunnable
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.AnnotationType
import io.realm.RealmList
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.syravik.gs.photoruction_android.ui.plan_view_item_filter.PlanViewItemFilterActivity
import com.syravik.gs.photoruction_android.ui.task_share_preview.TaskSharePreviewActivity
import java.io.File

/**
 * A plan of the downloaded project opens with its task pins and its drawing on the default sheet; once its
 * image is downloaded, a pen stroke and a text drawn on it are saved, queued and sent to the server stand-in; a ruler
 * base drawn on it takes the length typed in its dialog.
 */
@RunWith(RobolectricTestRunner::class)
class PlanDetailActivityTest {
    @get:Rule
    val project = SyncedProject.Downloaded()
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Test
    fun opensPlanWithPinsAndDrawingThenSendsAPenStroke() {
        // the height the main screen measures for its content; the plan screen sizes its tool palette from it
        app.contentHeight = app.resources.displayMetrics.heightPixels - app.toolBarHeight
        val intent = Intent(app, PlanDetailActivity::class.java)
            .putExtra("planId", "1").putExtra("folderId", "3")
        val activity = Robolectric.buildActivity(PlanDetailActivity::class.java, intent).setup().get()
        val vm = ViewModelProvider(activity)[PlanDetailViewModel::class.java]
        assertTrue(SyncedProject.waitFor { vm.planTaskItems.value != null && vm.paintObject.value != null })
        assertEquals("1F floor plan", activity.findViewById<TextView>(R.id.toolbar_plan_title)!!.text.toString())
        // tasks 1 and 2 stand on the default sheet; task 3 on the inspection sheet
        assertEquals(2, vm.planTaskItems.value!!.size)
        assertEquals(1, vm.paintObject.value!!.size)

        // the plan's page offers its download; once the image is there, drawn frames load it into the plan view
        SyncedProject.tap(activity.findViewById(R.id.btn_download_plan)!!)
        val plan = SyncedProject.planImage(activity)
        val screen = activity.window.decorView
        val frame = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)

        SyncedProject.tap(activity.findViewById(R.id.annotation_mode)!!)
        val palette = activity.findViewById<ViewGroup>(R.id.palette_layout)!!
        SyncedProject.tap(palette.getChildAt(1)) // pen
        assertEquals(AnnotationType.PEN, plan.annotationType)
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, y: Float) = activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, 100f, 150f); touch(MotionEvent.ACTION_MOVE, 140f, 190f); touch(MotionEvent.ACTION_MOVE, 180f, 230f)
        touch(MotionEvent.ACTION_UP, 180f, 230f)
        // a text: a tap opens its input on the plan, a frame lays the text out (with the plan's font), a tap beside it ends it
        SyncedProject.tap(palette.getChildAt(3))
        assertEquals(AnnotationType.TEXT, plan.annotationType)
        touch(MotionEvent.ACTION_DOWN, 150f, 300f); touch(MotionEvent.ACTION_UP, 150f, 300f)
        val root = activity.findViewById<ViewGroup>(R.id.rootLayout)!!
        (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<EditText>().single().setText("C3 要確認")
        screen.draw(Canvas(frame))
        touch(MotionEvent.ACTION_DOWN, 20f, 100f); touch(MotionEvent.ACTION_UP, 20f, 100f)
        assertEquals(2, plan.newPaintObject.size)
        SyncedProject.tap(activity.findViewById(R.id.save)!!)
        // queued as new drawings of the default sheet (the upload starts once the screen has read the user) and shown
        assertEquals(2L, query { it.instance.where(RLMUnsentPlanDrawing::class.java).equalTo("layer_id", "1")
            .equalTo("operation", UnsentPlanOperation.ADD.value).count() })
        assertTrue(SyncedProject.waitFor { vm.paintObject.value!!.size == 3 })

        // the queued drawings are sent: they come back under the ids the server stand-in gave them, and the queue is empty
        assertTrue(SyncedProject.waitFor(30) { query { it.instance.where(RLMPlanDrawing::class.java).equalTo("plan_id", "1").count() } == 3L })
        assertEquals(0L, query { it.instance.where(RLMUnsentPlanDrawing::class.java).count() })
        val sent = query { it.instance.copyFromRealm(it.instance.where(RLMPlanDrawing::class.java).notEqualTo("id", "1").findAll()) }
        val kept = SyncedProject.serverRows(project.server, 19).associate { it.getString("id") to it.getString("geometry") }
        assertEquals(sent.associate { it.id to it.geometry }, kept - "1")
        assertTrue(kept.values.any { it.endsWith(",C3 要確認") })

        // version 1 (second in the list, after the newest) is not stored yet: the dialog offers its download, and the
        // screen then shows the image the server stand-in gives for it, kept beside the plan's own image
        SyncedProject.tap(activity.findViewById(R.id.btn_select_version)!!)
        val versions = laidOut(WindowManagerGlobal.getInstance().windowViews.last().findViewById<RecyclerView>(R.id.recycler_version))!!
        versions.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_download).performClick()
        val folder = File(app.filesDir, PlanItem.getPlanFolderPath("101", AccountManager(app).userId.toString(), "1"))
        val v1 = File(folder, "big_plan_1_v1.zip.png")
        assertTrue(SyncedProject.waitFor { v1.exists() && activity.findViewById<TextView>(R.id.btn_select_version)!!.text == "1F floor plan" })
        fun image(version: String) = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${project.server.port}/api/ios/get_plan/101/1")
            .post(FormBody.Builder().add("user_email", "demo@example.com").add("user_pass", "demo1234").add("planVersion", version)
                .add("dpi", "400").build()).build()).execute().use { BitmapFactory.decodeStream(it.body!!.byteStream()) }
        assertTrue(BitmapFactory.decodeFile(v1.path).sameAs(image("1")))
        assertTrue(BitmapFactory.decodeFile(File(folder, "big_.png").path).sameAs(image("")))
        assertFalse(image("1").sameAs(image("")))
    }

    @Test
    fun drawsARulerBaseAndRegistersItsLength() {
        val activity = SyncedProject.planScreen()
        val plan = activity.imageView
        // the measurement item opens its tools; with no ruler base yet only 基準線 is offered
        SyncedProject.tap(activity.findViewById(R.id.annotation_mode)!!)
        SyncedProject.tap(activity.findViewById<ViewGroup>(R.id.palette_layout)!!.getChildAt(5))
        SyncedProject.tap(SyncedProject.withText(activity.findViewById(R.id.rootLayout)!!, app.getString(R.string.annotation_base_line))!!)
        assertEquals(AnnotationType.RULE_LINE, plan.annotationType)
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, y: Float) = activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, 60f, 300f); touch(MotionEvent.ACTION_MOVE, 130f, 300f); touch(MotionEvent.ACTION_MOVE, 200f, 300f)
        touch(MotionEvent.ACTION_UP, 200f, 300f)
        // the line drawn asks for its length in mm; 登録 gives the base that length and the scale derived from it
        val dialog = WindowManagerGlobal.getInstance().windowViews.last()
        val input = dialog.findViewById<EditText>(R.id.edtInput)
        assertEquals(app.getString(R.string.hint_ruler_base), input.hint.toString())
        // typed as keys, the input takes the decimal point
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("1250.5".toCharArray()).forEach { input.dispatchKeyEvent(it) }
        assertEquals("1250.5", input.text.toString())
        SyncedProject.tap(dialog.findViewById(R.id.btnRegister))
        val base = plan.currentRulerBase!!
        assertEquals(1250.5, base.number!!, 0.0)
        // mm per unit of the plan image: the 140 px drawn span 140 / scale units of it
        assertEquals(1250.5 * plan.scale / 140, base.baseValue!!, 1e-6)
        assertEquals(AnnotationType.STANDBY, plan.annotationType)
        // saved, the base goes to the server stand-in as the plan's ruler baseline
        SyncedProject.tap(activity.findViewById(R.id.save)!!)
        assertTrue(SyncedProject.waitFor(30) {
            SyncedProject.serverRows(project.server, 12).first { it.getString("id") == "1" }.getString("ruler_baseline").contains("1250.5")
        })
    }

    @Test
    fun keepsAFreeAreaWhereItIsDragged() {
        val activity = SyncedProject.planScreen()
        val plan = activity.imageView
        SyncedProject.tap(activity.findViewById(R.id.annotation_mode)!!)
        plan.annotationType = AnnotationType.AREA_FREE
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, y: Float) = activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, 100f, 150f)
        listOf(150f to 150f, 200f to 150f, 200f to 200f, 200f to 250f, 100f to 250f).forEach { touch(MotionEvent.ACTION_MOVE, it.first, it.second) }
        touch(MotionEvent.ACTION_UP, 100f, 250f)
        val area = plan.drawAnnotations.single { it.annotationType == AnnotationType.AREA_FREE }
        val drawn = area.exportPaintObject().geometry
        // picked up on a point of its right edge and dragged 20 px, it stays where the finger lifts
        plan.annotationType = AnnotationType.STANDBY
        touch(MotionEvent.ACTION_DOWN, 200f, 200f); touch(MotionEvent.ACTION_MOVE, 220f, 220f)
        val dragged = area.exportPaintObject().geometry
        touch(MotionEvent.ACTION_UP, 220f, 220f)
        assertNotEquals(drawn, dragged)
        assertEquals(dragged, area.exportPaintObject().geometry)
    }

    @Test
    fun keepsTheShareSheetAcrossARecreation() {
        app.contentHeight = app.resources.displayMetrics.heightPixels - app.toolBarHeight
        val intent = Intent(app, PlanDetailActivity::class.java).putExtra("planId", "1").putExtra("folderId", "3")
        val screen = Robolectric.buildActivity(PlanDetailActivity::class.java, intent).setup()
        assertTrue(SyncedProject.waitFor { "Default sheet" in SyncedProject.texts(screen.get()) })
        screen.get().onShare()
        shadowOf(Looper.getMainLooper()).idle()
        // rotated, the screen comes back with the sheet, which shares for the new screen
        val plan = screen.recreate().get()
        assertTrue(SyncedProject.waitFor { "Default sheet" in SyncedProject.texts(plan) })
        val sheet = plan.supportFragmentManager.fragments.filterIsInstance<ShareBottomSheetFragment>().single()
        assertEquals(app.getString(R.string.bottom_plan_share_title), sheet.requireView().findViewById<TextView>(R.id.title_dialog).text.toString())
        SyncedProject.tap(sheet.requireView().findViewById(R.id.btn_share_sheet_3))
        assertTrue(SyncedProject.waitFor(30) {
            generateSequence { shadowOf(plan).nextStartedActivity }.any { it.component?.className == TaskSharePreviewActivity::class.java.name }
        })
    }

    @Test
    fun pinsAnOpenTaskWithoutSubTasksAsOpen() {
        // task 2 (status 2) is open and task 1 (status 1) done; neither has sub-tasks
        assertEquals(listOf(PinTypeDispatching.PinTypeArray.NoChildrenInCompleted.pinType, PinTypeDispatching.PinTypeArray.NoChildrenCompleted.pinType),
            listOf("2", "1").map { PinTypeDispatching().getPinType(app, it) })
    }

    @Test
    fun copiesASheetWithAnUnsentSubTaskOnceWithItsChecklist() {
        // an unsent sub-task of task 1 on the default sheet, with a checklist
        query { u -> u.instance.executeTransaction { r ->
            r.copyToRealm(RLMUnsentTask().apply { id = "u1"; task_id = "Nsub"; parent_id = "1"; layer_id = "1"; plan_id = "1"
                operation = UnsentPlanOperation.ADD.value; category_id = "1"; properties = "" })
            r.copyToRealm(RLMUnsentTaskCheckLists().apply { task_id = "Nsub"
                checklists = RealmList(RLMUnsentTaskCheckList().apply { id = "c1"; title = "Cover" }) })
        } }
        var layer: String? = null
        val listener = object : AddNewSheetRunnable.AddNewSheetListener {
            override fun didSuccessAddNewSheet(planId: String, layerId: String, isCopy: Boolean) { layer = layerId }
            override fun didFailureAddNewSheet(planId: String, layerId: String, isCopy: Boolean) {}
        }
        AddNewSheetRunnable(app, "1", "1", true, listener, "1F").run()
        query { u ->
            // tasks 1 and 2, and the sub-task once, under the copy of task 1
            val copies = u.instance.where(RLMUnsentTask::class.java).equalTo("layer_id", layer!!).findAll()
            assertEquals(3, copies.size)
            val sub = copies.single { it.parent_id != null }
            assertEquals(copies.single { it.x_point == 250f }.task_id, sub.parent_id)
            assertEquals(listOf("Cover"), u.instance.where(RLMUnsentTaskCheckLists::class.java).equalTo("task_id", sub.task_id)
                .findFirst()!!.checklists.map { it.title })
        }
    }

    @Test
    fun filtersItsLayersAndSharesIt() {
        val plan = SyncedProject.planScreen()
        // the view items filter: annotations unticked and confirmed hide them on the plan
        SyncedProject.tap(plan.findViewById(R.id.btn_filter_plan)!!)
        val request = shadowOf(plan).nextStartedActivityForResult
        val filter = Robolectric.buildActivity(PlanViewItemFilterActivity::class.java, request.intent).setup().get()
        SyncedProject.composeTap(filter, app.getString(R.string.annotation))
        SyncedProject.composeTap(filter, app.getString(R.string.complete))
        assertTrue(filter.isFinishing)
        shadowOf(plan).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(filter).resultIntent)
        assertFalse(plan.imageView.listFilterPlan.list.first { it.text == app.getString(R.string.annotation) }.isCheck)

        // shared as the plan's own PDF: the preview shows its page and hands the file on (each share button is tapped
        // on its word, which lies on it)
        SyncedProject.tap(SyncedProject.withText(plan.findViewById(R.id.tool_bar)!!, app.getString(R.string.share))!!)
        SyncedProject.tap(WindowManagerGlobal.getInstance().windowViews.last().findViewById(R.id.btn_share_sheet_3))
        var intent: Intent? = null
        assertTrue(SyncedProject.waitFor(30) {
            generateSequence { shadowOf(plan).nextStartedActivity }
                .firstOrNull { it.component?.className == TaskSharePreviewActivity::class.java.name }?.also { intent = it } != null
        })
        val shown = Robolectric.buildActivity(TaskSharePreviewActivity::class.java, intent).setup().get()
        val pdf = shown.findViewById<ViewGroup>(R.id.pdfView)!!
        SyncedProject.seen(pdf)
        assertTrue(SyncedProject.frames { pdf.childCount == 1 })
        SyncedProject.tap(SyncedProject.withText(shown.findViewById(R.id.toolBar)!!, app.getString(R.string.share))!!)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(shown).nextStartedActivity.action)
    }
}
