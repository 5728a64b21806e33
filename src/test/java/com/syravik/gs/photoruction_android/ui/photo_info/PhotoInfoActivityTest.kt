package com.syravik.gs.photoruction_android.ui.photo_info

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.UnsentTableAPI
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent
import com.syravik.gs.photoruction_android.ui.drawing.DrawingActivity
import com.syravik.gs.photoruction_android.ui.drawing.FigureView
import com.syravik.gs.photoruction_android.ui.photo_detail.PhotoDetailActivity
import com.syravik.gs.photoruction_android.ui.plan_position_select.PlanPositionSelectActivity
import com.syravik.gs.photoruction_android.ui.plan_select.PlanSelectActivity
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The information of a photo opened from the photo grid is edited (its title) and saved with the action
 * bar's Edit and Save; the edit is
 * queued as unsent and UnsentTableAPI sends it to the server stand-in. On the photo, now with no reference picture,
 * 編集 → 描画 opens the drawing screen with no 上書き dialog.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PhotoInfoActivityTest {
    @get:Rule
    val project = SyncedProject.Downloaded()

    @Test
    fun editedTitleIsQueuedAndSent() {
        val opened = openedFromThePhoto()
        val info = infoScreen(opened)

        val title = info.findViewById<EditText>(R.id.photo_title_info)
        assertTrue(SyncedProject.waitFor { title.text.toString() == "Foundation rebar" })
        // Outside edit mode the action bar offers Close and Edit; editing offers Cancel and Save.
        SyncedProject.seen(info.findViewById(R.id.ab_close))
        SyncedProject.tap(info.findViewById(R.id.ab_edit))
        SyncedProject.waitFor(2) { false }
        SyncedProject.seen(info.findViewById(R.id.ab_cancel))
        title.setText("Foundation rebar (checked)")
        // The reference picture's クリア (btn_clear under the picture) clears it.
        SyncedProject.tap(scrolledTo(info.findViewById(R.id.btn_clear)))
        SyncedProject.tap(info.findViewById(R.id.ab_save))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val realm = RealmConfigurationUtils(info).instance
        assertTrue(SyncedProject.waitFor { realm.where(RLMUnsent::class.java).findAll().isNotEmpty() })
        assertEquals("Foundation rebar (checked)", realm.where(RLMPhoto::class.java).equalTo("id", "2").findFirst()!!.title)

        SyncedProject.sendUnsent(info)
        assertEquals(0, RealmConfigurationUtils(info).instance.where(RLMUnsent::class.java).findAll().size)
        // The cleared reference picture stays cleared after the upload: on the server, on the phone and on the screen.
        assertTrue(SyncedProject.serverRows(project.server, 14).first { it.getString("id") == "2" }.isNull("r_file"))
        assertTrue(RealmConfigurationUtils(info).instance.where(RLMPhoto::class.java).equalTo("id", "2").findFirst()!!.r_fileName.isNullOrEmpty())
        // Edit and Cancel reload the screen from the phone's rows.
        assertTrue(SyncedProject.waitFor { info.findViewById<View>(R.id.ab_edit).isShown })
        SyncedProject.tap(info.findViewById(R.id.ab_edit))
        SyncedProject.waitFor(2) { false }
        SyncedProject.tap(info.findViewById(R.id.ab_cancel))
        SyncedProject.waitFor(2) { false }
        assertEquals(View.GONE, info.findViewById<View>(R.id.image_sankouzu).visibility)
        // Opened again: the edit-only controls wait for 編集, and 描画 goes straight to the drawing screen.
        val again = infoScreen(opened)
        assertTrue(SyncedProject.waitFor { again.findViewById<EditText>(R.id.photo_title_info).text.toString() == "Foundation rebar (checked)" })
        assertEquals(listOf(false, false), listOf(R.id.btn_draw, R.id.open_plan_list).map { again.findViewById<View>(it).isShown })
        SyncedProject.tap(again.findViewById(R.id.ab_edit))
        SyncedProject.waitFor(2) { false }
        SyncedProject.tap(scrolledTo(again.findViewById(R.id.btn_draw)))
        SyncedProject.started(again, DrawingActivity::class.java)
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    /**
     * In edit mode the user picks a point on the plan (図面を選択してください → plan → the position screen, a tap on
     * the plan and 決定): the plan shows the pin picture at that point, and after Save the screen opened again shows it
     * there too.
     */
    @Test
    fun pickedPlanPointShowsThePin() {
        val opened = openedFromThePhoto()
        val info = infoScreen(opened)
        assertTrue(SyncedProject.waitFor { info.findViewById<EditText>(R.id.photo_title_info).text.toString() == "Foundation rebar" })
        SyncedProject.tap(info.findViewById(R.id.ab_edit))
        SyncedProject.waitFor(2) { false }
        // the plan is not yet on the phone: 図面をダウンロード shows it, with its クリア as edit mode is on
        SyncedProject.tap(scrolledTo(SyncedProject.shown(info.findViewById(R.id.download_plan))))
        SyncedProject.shown(info.findViewById<View>(R.id.image_plan))
        SyncedProject.seen(scrolledTo(info.findViewById(R.id.btn_clear_plan)))
        SyncedProject.tap(scrolledTo(SyncedProject.shown(info.findViewById(R.id.open_plan_list))))
        val pick = SyncedProject.started(info, PlanSelectActivity::class.java)
        val select = Robolectric.buildActivity(PlanSelectActivity::class.java, pick).setup().get()
        val list = select.findViewById<RecyclerView>(R.id.recyclerView)
        for (row in listOf("Architectural", "1F floor plan")) {
            assertTrue(SyncedProject.frames { SyncedProject.withText(list, row) != null })
            SyncedProject.tap(SyncedProject.withText(list, row)!!)
        }
        // the plan's card downloads the plan at the first tap and opens the position screen at the next
        val cards = select.findViewById<RecyclerView>(R.id.bottom_sheet_plan_list)
        assertTrue(SyncedProject.frames { cards.childCount == 1 && cards.getChildAt(0).isShown })
        var started: Intent? = null
        assertTrue(SyncedProject.frames(40) {
            SyncedProject.tap(cards.getChildAt(0))
            started = generateSequence { shadowOf(select).nextStartedActivity }.firstOrNull { it.component?.className == PlanPositionSelectActivity::class.java.name }
            started != null
        })
        val position = Robolectric.buildActivity(PlanPositionSelectActivity::class.java, started).setup().get()
        SyncedProject.tap(SyncedProject.planImage(position))
        SyncedProject.tap(position.findViewById(R.id.ab_confirm))
        val picked = shadowOf(position).resultIntent
        shadowOf(select).receiveResult(started, Activity.RESULT_OK, picked)
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).resultIntent)
        val x = picked.getStringExtra("p_xPoint")!!.toFloat()
        val y = picked.getStringExtra("p_yPoint")!!.toFloat()
        assertTrue(x != 300f || y != 450f)

        // the pin picture, its tip (bottom centre) on the picked point of the plan
        fun pinAtPoint(screen: PhotoInfoActivity) {
            val planView = scrolledTo(SyncedProject.shown(screen.findViewById<View>(R.id.image_plan)))
            val pin = SyncedProject.seen(SyncedProject.shown(screen.findViewById<ImageView>(R.id.pin_view))) as ImageView
            assertTrue(pin.drawable != null)
            val at = IntArray(2).also { pin.getLocationInWindow(it) }
            val planAt = IntArray(2).also { planView.getLocationInWindow(it) }
            assertEquals(planAt[0] + planView.width * x / 1000, at[0] + pin.width / 2f, 2f)
            assertEquals(planAt[1] + planView.height * y / 1000, at[1] + pin.height.toFloat(), 2f)
        }
        pinAtPoint(info)

        SyncedProject.tap(info.findViewById(R.id.ab_save))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(SyncedProject.waitFor { RealmConfigurationUtils(info).instance.where(RLMUnsent::class.java).findAll().isNotEmpty() })
        pinAtPoint(infoScreen(opened))
    }

    /**
     * On the drawing screen (編集 → 描画) two strokes are drawn, then selected (選択) and deleted (削除) one after the
     * other; 戻す brings back the stroke deleted last.
     */
    @Test
    fun undoBringsBackTheStrokeDeletedLast() {
        val info = infoScreen(openedFromThePhoto())
        assertTrue(SyncedProject.waitFor { info.findViewById<EditText>(R.id.photo_title_info).text.toString() == "Foundation rebar" })
        SyncedProject.tap(info.findViewById(R.id.ab_edit))
        SyncedProject.waitFor(2) { false }
        SyncedProject.tap(scrolledTo(info.findViewById(R.id.btn_clear)))
        SyncedProject.tap(scrolledTo(info.findViewById(R.id.btn_draw)))
        val drawing = Robolectric.buildActivity(DrawingActivity::class.java, SyncedProject.started(info, DrawingActivity::class.java))
            .setup().also { it.windowFocusChanged(true) }.get()
        val canvas = drawing.findViewById<ViewGroup>(R.id.parent_layout)
        fun strokes() = (0 until canvas.childCount).map { canvas.getChildAt(it) }.filterIsInstance<FigureView>()
        drag(canvas, 60f, 60f, 160f, 160f)
        drag(canvas, 200f, 300f, 300f, 400f)
        val last = strokes()[1]
        // the pen button opens the shape buttons; 選択 picks a stroke with a touch
        SyncedProject.tap(drawing.findViewById(R.id.btn_free))
        SyncedProject.frames(1) { false }
        SyncedProject.tap(drawing.findViewById(R.id.btn_cursol))
        SyncedProject.frames(1) { false }
        for ((x, y) in listOf(110f to 110f, 250f to 350f)) {
            drag(canvas, x, y, x, y)
            SyncedProject.tap(drawing.findViewById(R.id.btn_delete))
        }
        assertEquals(0, strokes().size)
        SyncedProject.tap(drawing.findViewById(R.id.ab_undo))
        assertEquals(listOf(last), strokes())
    }

    /** A finger moved over [view] from (x0, y0) to (x1, y1), in the view's own coordinates, sent through its window. */
    private fun drag(view: View, x0: Float, y0: Float, x1: Float, y1: Float) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        fun send(action: Int, part: Float) = view.rootView.dispatchTouchEvent(MotionEvent.obtain(
            time, time + (part * 100).toLong(), action, at[0] + x0 + (x1 - x0) * part, at[1] + y0 + (y1 - y0) * part, 0))
        send(MotionEvent.ACTION_DOWN, 0f)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, i / 10f)
        send(MotionEvent.ACTION_UP, 1f)
        ShadowLooper.idleMainLooper()
    }

    /** Photo 2 tapped on the grid, then 写真情報 on its photo screen: the start of the photo information screen. */
    private fun openedFromThePhoto(): Intent {
        val main = SyncedProject.mainScreen()
        SyncedProject.tap(SyncedProject.photoGrid(main).getChildAt(1))
        val detail = Robolectric.buildActivity(PhotoDetailActivity::class.java, SyncedProject.started(main, PhotoDetailActivity::class.java)).setup().get()
        SyncedProject.waitFor { detail.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).adapter != null }
        SyncedProject.tap(SyncedProject.withText(detail.window.decorView, detail.getString(R.string.photo_info))!!)
        return SyncedProject.started(detail, PhotoInfoActivity::class.java)
    }

    private fun infoScreen(opened: Intent) =
        Robolectric.buildActivity(PhotoInfoActivity::class.java, opened).setup().also { it.windowFocusChanged(true) }.get()

    /** The rows below the first screenful are scrolled to, as a user does. */
    private fun scrolledTo(view: View) = view.also {
        SyncedProject.frames(5) {
            it.requestLayout()
            it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true)
            IntArray(2).also { at -> it.getLocationInWindow(at) }[1] + it.height <= it.rootView.height
        }
    }
}
