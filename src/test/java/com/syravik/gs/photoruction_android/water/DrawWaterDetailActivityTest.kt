package com.syravik.gs.photoruction_android.water

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.SyncedProject.frames
import com.syravik.gs.photoruction_android.SyncedProject.seen
import com.syravik.gs.photoruction_android.SyncedProject.tap
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.response.UpdateSpliceChecklistDataResponseJson
import com.syravik.gs.photoruction_android.data.api.response.UpdateSpliceChecklistResponseJson
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterMasterData
import com.syravik.gs.photoruction_android.data.db.room.WaterUnsentOperation
import com.syravik.gs.photoruction_android.data.db.room.converter.WaterSpliceConverter
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSpliceCheckItemResult
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceCheckItemResult
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceCheckItemTemplate
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceComments
import com.syravik.gs.photoruction_android.ui.field_report_template.FieldReportTemplateActivity
import com.syravik.gs.photoruction_android.ui.photo_detail.PhotoDetailActivity
import com.syravik.gs.photoruction_android.ui.pspdf_form.PspdfFormActivity
import com.syravik.gs.photoruction_android.unsent.splicechecklist.update.UpdateSpliceChecklistConverter
import com.syravik.gs.photoruction_android.water.create_daily_report.ReportDailyCreateFragment
import com.syravik.gs.photoruction_android.water.create_daily_report.ReportDailyCreateViewModel
import com.syravik.gs.photoruction_android.water.draw_water.DrawWaterFragment
import com.syravik.gs.photoruction_android.water.filter_water.FilterIronPipeFragment
import com.syravik.gs.photoruction_android.water.iron_pipe_detail.SelectIronPipeActivity
import com.syravik.gs.photoruction_android.water.list_splices.ListSplicesFragment
import com.syravik.gs.photoruction_android.water.splice_water.SpliceDetailActivity
import com.syravik.gs.photoruction_android.water.splice_water.SpliceViewModel
import com.syravik.gs.photoruction_android.water.widget.DrawWaterLayout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The water works screen as the Others tab opens it: the pipe drawing with its symbol sheet, the splice
 * list and the daily report; a splice opened from the list takes a memo and a checklist result, which the reload
 * button sends to the server stand-in; a splice of the drawing is marked done and a new pipe is started from the
 * junction the drawing then shows; a daily report made from the downloaded water template is sent. What the server
 * sends back on a reload is stored with no throw.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
// drawn for real: the faces of the rotate and flip buttons are read from their pixels
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawWaterDetailActivityTest {
    @get:Rule
    val project = SyncedProject.Downloaded()

    private lateinit var controller: ActivityController<DrawWaterDetailActivity>
    private val water get() = controller.get()

    /** The water masters, downloaded as the main screen offers them to a user with the water option. */
    private fun masterData() {
        SyncedProject.mainScreen()
        lateinit var offer: AlertDialog
        assertTrue("master data offer", frames { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.also { offer = it } != null })
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val master = PhotoWaterMasterData.getInstance(RuntimeEnvironment.getApplication())
        assertTrue("master data", frames(30) { master.waterIronPipeTemplateDao().getListWaterIronPipeTemplate().isNotEmpty() })
    }

    /** The screen as OthersFragment.moveToWater starts it, on the page [item] of its bottom bar. */
    private fun open(item: Int): Fragment {
        masterData()
        controller = Robolectric.buildActivity(DrawWaterDetailActivity::class.java).setup()
        frames(3) { false }
        val bar = water.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        tap(bar.findViewById(item))
        lateinit var page: Fragment
        assertTrue("page $item", frames { water.supportFragmentManager.findFragmentByTag("f$item")?.also { page = it }?.isResumed == true })
        return page
    }

    /** The list's first splice, opened as a tap on its row opens it; [beforeTap] runs once the row shows. */
    private fun openSplice(beforeTap: () -> Unit = {}): ActivityController<SpliceDetailActivity> {
        val list = (open(1) as ListSplicesFragment).requireView().findViewById<RecyclerView>(R.id.rv_splice_list)
        assertTrue(frames { list.findViewHolderForAdapterPosition(0) != null })
        beforeTap()
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val splice = Robolectric.buildActivity(SpliceDetailActivity::class.java, SyncedProject.started(water, SpliceDetailActivity::class.java)).setup()
        frames(2) { false }
        return splice
    }

    private fun rows(table: Int): List<JSONObject> = SyncedProject.serverRows(project.server, table)

    /** What the app's background threads throw (SyncedProject's handler only prints it; on a device it ends the app). */
    private val thrown = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

    private fun reload() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(); thrown += e }
        tap(water.findViewById(R.id.btn_reload))
    }

    /** The reload has ended (its progress view is gone), and the rows the server sent back in it were stored with no throw. */
    private fun reloaded() {
        assertTrue("reload ended", frames(60) { water.progressHUD == null })
        assertEquals(listOf<Throwable>(), thrown.toList())
    }

    @Test
    fun spliceFromTheListTakesAMemoAndAChecklistResult() {
        val page = open(1) as ListSplicesFragment
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_splice_list)
        assertTrue(frames { list.findViewHolderForAdapterPosition(0) != null })
        // the row's checked items over all its items
        val checked = { list.findViewHolderForAdapterPosition(0)?.let { (seen(it.itemView.findViewById(R.id.num_check)) as TextView).text.toString() } }
        assertEquals("0/1", checked())
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val splice = Robolectric.buildActivity(SpliceDetailActivity::class.java, SyncedProject.started(water, SpliceDetailActivity::class.java)).setup().get()
        frames(2) { false }

        val tabs = splice.findViewById<TabLayout>(R.id.tabLayout)
        tap(tabs.getTabAt(1)!!.view)
        frames(1) { false }
        assertEquals(1, tabs.selectedTabPosition)
        // the splice screen's own comment bar (the memo page keeps a hidden footer with the same ids)
        val bar = splice.findViewById<View>(R.id.layout_comment)
        val input = seen(bar.findViewById(R.id.new_comment)) as EditText
        input.setText("Joint cleaned")
        tap(bar.findViewById(R.id.comment_register))

        tap(tabs.getTabAt(2)!!.view)
        frames(1) { false }
        val checklist = splice.findViewById<RecyclerView>(R.id.rv_splice_checklist)
        assertTrue(frames { checklist.findViewHolderForAdapterPosition(0) != null })
        tap(checklist.findViewHolderForAdapterPosition(0)!!.itemView)
        frames(1) { false }
        splice.onBackPressed()
        controller.pause().resume()
        frames { checked() == "1/1" }
        assertEquals("checked, unsent", "1/1", checked())

        reload()
        assertTrue("memo on the server", frames(30) { rows(44).any { it.optString("comment") == "Joint cleaned" } })
        assertTrue("checklist result on the server", frames(30) { rows(45).any { it.getInt("status") != 0 } })
        reloaded()
        controller.pause().resume()
        frames { checked() == "1/1" }
        assertEquals("checked, synced", "1/1", checked())
    }

    @Test
    fun doneSpliceIsSentAndANewPipeStartsFromTheDrawingsJunction() {
        val page = open(0) as DrawWaterFragment
        val drawing = page.requireView().findViewById<DrawWaterLayout>(R.id.draw_water_view)
        // the drawing gets ready as it is drawn
        val frame = Bitmap.createBitmap(drawing.width.coerceAtLeast(1), drawing.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        assertTrue("drawing ready", frames { drawing.draw(Canvas(frame)); drawing.isReady })
        seen(page.requireView().findViewById(R.id.tab_layout))

        // the seed's splice is not done yet: a tap on it opens it, and it is marked done there
        touch(drawing, annotations(drawing, "spliceAnnotations").single())
        val splice = Robolectric.buildActivity(SpliceDetailActivity::class.java, SyncedProject.started(water, SpliceDetailActivity::class.java)).setup().get()
        frames(2) { false }
        tap(splice.findViewById(R.id.splice_state_switch))
        frames(1) { false }
        assertEquals(splice.getString(R.string.com_complete), splice.findViewById<TextView>(R.id.txt_state).text.toString())
        splice.onBackPressed()
        controller.pause().resume()
        frames(2) { false }

        // the pipe's free end is a junction to draw from; a symbol of the sheet then opens the new pipe's details
        lateinit var junction: PointF
        assertTrue("a junction to draw from", frames { annotations(drawing, "junctionAnnotations").firstOrNull()?.also { junction = it } != null })
        touch(drawing, junction)
        val grid = page.requireView().findViewById<RecyclerView>(R.id.recycle_water)
        assertTrue(frames { grid.findViewHolderForAdapterPosition(0) != null })
        tap(grid.findViewHolderForAdapterPosition(0)!!.itemView)
        val pipeStart = SyncedProject.started(water, SelectIronPipeActivity::class.java)
        val pipe = Robolectric.buildActivity(SelectIronPipeActivity::class.java, pipeStart).setup().get()
        frames(2) { false }
        // the new pipe's details; its joint differs in type from the free end, so it is added, and its new splice opens
        seen(pipe.findViewById(R.id.tabLayout))
        for (id in listOf(R.id.btn_rotate, R.id.btn_flip)) assertTrue("回転/反転 readable", readable(seen(pipe.findViewById(id)) as TextView))
        tap(pipe.findViewById(R.id.btn_add_symbol))
        assertTrue("pipe added", pipe.isFinishing)
        val newSplice = Robolectric.buildActivity(SpliceDetailActivity::class.java, SyncedProject.started(pipe, SpliceDetailActivity::class.java)).setup().get()
        frames(2) { false }
        // named after the new pipe's template; it joins the seed's pipe (seq. 1) to the new one, numbered on upload
        assertEquals("Straight pipe DN150" + newSplice.getString(R.string.txt_fitting_check), newSplice.findViewById<TextView>(R.id.label_title).text.toString())
        assertEquals("1 - " + newSplice.getString(R.string.txt_automatic_numbering),
            (seen(newSplice.findViewById(R.id.category_name)) as TextView).text.toString())
        newSplice.onBackPressed()
        // a measured value on the new splice's checklist, as its template's check items hold one
        val db = PhotoWaterDatabase.getInstance(RuntimeEnvironment.getApplication())
        val added = db.unsentWaterSpliceDao().getListUnsentSpliceByOperation(WaterUnsentOperation.ADD.value).single()
        db.unsentWaterSpliceCheckItemResultDao().insertData(UnsentWaterSpliceCheckItemResult("N1", added.id, 1, 1, "", 2.5f, WaterUnsentOperation.ADD.value))

        // back on the drawing: the new pipe beside the seed's, and its splice, not done yet, in place of the done one
        shadowOf(water).receiveResult(pipeStart, Activity.RESULT_OK, shadowOf(pipe).resultIntent)
        assertTrue("new pipe drawn", frames { annotations(drawing, "drawAnnotations").size == 2 })
        assertEquals("new splice drawn", 1, annotations(drawing, "spliceAnnotations").size)

        reload()
        assertTrue("done splice on the server", frames(30) { rows(43).any { it.getLong("id") == 1L && it.getInt("flags") == 1 } })
        assertTrue("new pipe on the server", frames(30) { rows(41).size == 2 })
        val newPipe = rows(41).single { it.getLong("id") != 1L }.getLong("id")
        assertEquals("its junctions", 2, rows(46).count { it.getLong("iron_pipe_id") == newPipe })
        assertTrue("its splice", rows(43).any { it.getInt("flags") == 0 })
        val newSpliceId = rows(43).single { it.getInt("flags") == 0 }.getLong("id")
        assertEquals("its checklist's measured value", 2.5, rows(45).single { it.getLong("splice_id") == newSpliceId }.optDouble("float_description"), 0.0)
        reloaded()
    }

    /** A turn of the device: the drawing and its symbol sheet's pages come back from the saved state; the drawing page. */
    private fun rotated(): Fragment {
        controller.recreate()
        lateinit var page: Fragment
        assertTrue(frames { water.supportFragmentManager.findFragmentByTag("f0")?.also { page = it }?.isResumed == true })
        return page
    }

    /** The symbol sheet's filter, opened by a tap on its tab, and the sheet that its connection format opens. */
    private fun connectionFormatSheet(page: Fragment): Pair<FilterIronPipeFragment, DialogFragment> {
        tap((page.requireView().findViewById<TabLayout>(R.id.tab_layout)).getTabAt(0)!!.view)
        val filter = page.childFragmentManager.fragments.filterIsInstance<FilterIronPipeFragment>().single()
        assertTrue("filter open", frames { filter.isShowFilter })
        tap(filter.requireView().findViewById(R.id.layoutConnectionFormat))
        return filter to sheet(filter)!!
    }

    private fun sheet(filter: FilterIronPipeFragment): DialogFragment? =
        (filter.childFragmentManager.findFragmentByTag("FilterBottomSheetDialog") as DialogFragment?)?.takeIf { it.dialog?.isShowing == true }

    @Test
    fun symbolSheetAnswersAfterARotation() {
        open(0)
        val page = rotated()
        val grid = page.requireView().findViewById<RecyclerView>(R.id.recycle_water)
        assertTrue(frames { grid.findViewHolderForAdapterPosition(0) != null })
        // the drawing holds a pipe and no junction is chosen: a symbol's tap asks for one
        tap(grid.findViewHolderForAdapterPosition(0)!!.itemView)
        val message = seen(page.requireView().findViewById(R.id.tv_message_error)) as TextView
        assertEquals(water.getString(R.string.message_not_select_junction), message.text.toString())
    }

    @Test
    fun connectionFormatSheetAnswersAfterARotation() {
        connectionFormatSheet(open(0))
        // the sheet open, the device turns: the sheet comes back and closes on its button
        val page = rotated()
        val restored = page.childFragmentManager.fragments.filterIsInstance<FilterIronPipeFragment>().single()
        assertTrue("sheet back", frames { sheet(restored) != null })
        tap(sheet(restored)!!.requireView().findViewById(R.id.btnComplete))
        assertTrue("sheet closed", frames { sheet(restored) == null })
        // opened again, it sets the connection format that is tapped
        val (filter, again) = connectionFormatSheet(page)
        val list = again.requireView().findViewById<RecyclerView>(R.id.rvFilter)
        assertTrue(frames { list.findViewHolderForAdapterPosition(0) != null })
        val name = (list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.filterName)).text.toString()
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        tap(again.requireView().findViewById(R.id.btnComplete))
        assertEquals(name, filter.requireView().findViewById<TextView>(R.id.tvConnectionFormat).text.toString())
    }

    @Test
    fun dailyReportIsWrittenAndSent() {
        // the report page's view model takes this test's Application, not the one an earlier test left in the factory
        SyncedProject.newViewModelFactory()
        // the water report template, downloaded by a tap on the documents' template list
        val templates = Robolectric.buildActivity(FieldReportTemplateActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), FieldReportTemplateActivity::class.java).putExtra("screen_key", "fragment_document")).setup().get()
        val list = templates.findViewById<RecyclerView>(R.id.template_reportList)
        assertTrue(frames { list.findViewHolderForAdapterPosition(0) != null })
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue("template downloaded", frames(30) { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.report_arrow)?.isShown == true })
        templates.finish()

        // the report page: its name is filled with today's date; 作成 opens the form, whose close saves it
        val page = open(2) as ReportDailyCreateFragment
        // one bar on top: the page's own (back, title)
        assertFalse(water.findViewById<View>(R.id.tool_bar).isShown)
        seen(page.requireView().findViewById(R.id.btnBack))
        val name = (seen(page.requireView().findViewById(R.id.document_name_input)) as EditText).text.toString()
        // 作成 takes no tap until the page has read the downloaded template
        val model = ViewModelProvider(page)[ReportDailyCreateViewModel::class.java]
        assertTrue(frames { model.fieldReportTemplate.value != null })
        tap(page.requireView().findViewById(R.id.create_water_report))
        val form = Robolectric.buildActivity(PspdfFormActivity::class.java, SyncedProject.started(water, PspdfFormActivity::class.java)).setup().get()
        assertTrue(frames { form.document != null })
        assertTrue(frames { closeButton(form.window.decorView) != null })
        tap(closeButton(form.window.decorView)!!)
        assertTrue("report saved", frames(30) { water.isFinishing })

        SyncedProject.sendUnsent(RuntimeEnvironment.getApplication())
        assertTrue("report on the server", frames(30) { rows(29).any { it.optString("name") == name } })
    }

    @Test
    fun uncheckedSpliceFromAReloadIsNotDone() {
        // the seed's splice as the server sends it, checked_at null; a reload stores it through this converter
        val json = rows(43).first { it.getLong("id") == 1L }
        val splice = WaterSpliceConverter.convert(PhotoWaterDatabase.getInstance(RuntimeEnvironment.getApplication()), json)
        assertEquals("", splice.checkedAt)
        assertEquals(0, splice.completedFlag)
    }

    @Test
    fun checklistResultQueuedUnderATemporarySpliceIdKeepsItsStoredSplice() {
        val app = RuntimeEnvironment.getApplication()
        val database = PhotoWaterDatabase.getInstance(app)
        database.waterSpliceCheckItemResultDao().insertData(WaterSpliceCheckItemResult(id = 900, spliceId = 7, spliceCheckItemId = 3))
        // the queued edit as the unsent table keeps and sends it, its splice id a temporary one
        val unsent = UnsentWaterSpliceCheckItemResult("900", "N20240101090000", 3, 2, operation = WaterUnsentOperation.EDIT.value)
        val answer = UpdateSpliceChecklistResponseJson("success", UpdateSpliceChecklistDataResponseJson(900, 2, "2024-01-02 10:00:00"))

        val sent = UpdateSpliceChecklistConverter(AccountManager(app)).convertToLocal(database, unsent, answer)
        assertEquals(7L, sent.waterChecklists!!.spliceId)
        assertEquals(2, sent.waterChecklists!!.status)
    }

    /** The words of [button] stand out from its face as drawn (4.5:1, as for body text). */
    private fun readable(button: TextView): Boolean {
        val face = Bitmap.createBitmap(button.width, button.height, Bitmap.Config.ARGB_8888).also { button.draw(Canvas(it)) }
        return ColorUtils.calculateContrast(button.currentTextColor, ColorUtils.compositeColors(face.getPixel(4, button.height / 2), Color.WHITE)) >= 4.5
    }

    /** The form editor's 閉じる button on its toolbar. */
    private fun closeButton(view: View): View? = when {
        !view.isShown -> null
        view is ActionMenuItemView && view.itemData.itemId == R.id.pspdf_close_custom -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { closeButton(view.getChildAt(it)) }
        else -> null
    }

    /** The start points (image coordinates) of the drawing's splices or junctions. */
    private fun annotations(drawing: DrawWaterLayout, field: String): List<PointF> {
        val list = DrawWaterLayout::class.java.getDeclaredField(field).apply { isAccessible = true }.get(drawing) as List<*>
        return list.map { item -> item!!.javaClass.getMethod("getStartPoint").invoke(item) as PointF }
    }

    /**
     * A finger on the image point [at] of the drawing, through the window, once the drawing is panned there (the
     * drawing opens on the canvas's centre; the seed's pipe lies near its corner).
     */
    private fun touch(drawing: DrawWaterLayout, at: PointF) {
        drawing.setScaleAndCenter(drawing.scale, at)
        frames(1) { false }
        drawing.draw(Canvas(Bitmap.createBitmap(drawing.width, drawing.height, Bitmap.Config.ARGB_8888)))
        val point = drawing.sourceToViewCoord(at)!!
        val loc = IntArray(2).also { drawing.getLocationInWindow(it) }
        val x = loc[0] + point.x
        val y = loc[1] + point.y
        val root = drawing.rootView
        assertTrue("($x, $y) outside the window", x in 0f..root.width.toFloat() && y in 0f..root.height.toFloat())
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        frames(1) { false }
    }

    @Test
    fun checklistShowsThePipeOrientationItemAfterItem88() {
        val splice = openSplice {
            // the seed's splice also holds items 88 and 276 (pipe orientation), the result of 276 sorting first
            val app = RuntimeEnvironment.getApplication()
            PhotoWaterMasterData.getInstance(app).waterSpliceCheckItemDao().insertAll(listOf(
                WaterSpliceCheckItemTemplate(88, "Pipe orientation", 1), WaterSpliceCheckItemTemplate(276, "Orientation mark", 1)))
            PhotoWaterDatabase.getInstance(app).waterSpliceCheckItemResultDao().insertAll(listOf(
                WaterSpliceCheckItemResult(2, 1, 276), WaterSpliceCheckItemResult(3, 1, 88)))
        }.get()
        val tabs = splice.findViewById<TabLayout>(R.id.tabLayout)
        tap(tabs.getTabAt(2)!!.view)
        frames(1) { false }
        val checklist = splice.findViewById<RecyclerView>(R.id.rv_splice_checklist)
        val title = { i: Int -> checklist.findViewHolderForAdapterPosition(i)?.let { (seen(it.itemView.findViewById(R.id.checklist_title)) as TextView).text.toString() } }
        assertTrue(frames { title(2) != null })
        assertEquals(listOf("Bolt torque checked", "Pipe orientation", "Orientation mark"), (0..2).map(title))
    }

    @Test
    fun spliceScreenAnswersAfterARotation() {
        val splice = openSplice()
        // a turn of the device: the information page comes back from the saved state
        splice.recreate()
        frames(2) { false }
        val drawn = ViewModelProvider(splice.get())[SpliceViewModel::class.java].spliceItem
        val before = PointF(drawn.value!!.startPoint.x, drawn.value!!.startPoint.y)
        tap(splice.get().findViewById(R.id.splice_state_switch))
        frames(1) { false }
        assertEquals(splice.get().getString(R.string.com_complete), splice.get().findViewById<TextView>(R.id.txt_state).text.toString())
        // the screen's drawing moves the done splice onto its junction
        assertTrue("splice redrawn", drawn.value!!.startPoint != before)
    }

    @Test
    fun deletingMemosOneAfterAnotherLeavesTheRest() {
        val splice = openSplice().get()
        tap(splice.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        frames(1) { false }
        val bar = splice.findViewById<View>(R.id.layout_comment)
        for (memo in listOf("Joint cleaned", "Bolts tightened", "Coated")) {
            (seen(bar.findViewById(R.id.new_comment)) as EditText).setText(memo)
            tap(bar.findViewById(R.id.comment_register))
            frames(1) { false }
        }
        // the first row's 削除, twice, each confirmed
        val memos = splice.findViewById<RecyclerView>(R.id.rv_splice_comments)
        repeat(2) {
            tap(memos.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.deleteComment))
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            frames(1) { false }
        }
        assertEquals(1, memos.childCount)
        assertEquals("Coated", (seen(memos.getChildAt(0).findViewById(R.id.comment)) as TextView).text.toString())
    }

    @Test
    fun checkDateOfASyncedSpliceKeepsItsNumber() {
        val splice = openSplice().get()
        val number = { (seen(splice.findViewById(R.id.task_title)) as TextView).text.toString() }
        // a synced splice shows its number (the seed's is 1)
        val shown = number()
        // a check date picked (today, as the picker opens)
        tap(splice.findViewById(R.id.layout_fitting_check_date))
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        frames(1) { false }
        // the information page shown again
        val tabs = splice.findViewById<TabLayout>(R.id.tabLayout)
        tap(tabs.getTabAt(1)!!.view)
        frames(1) { false }
        tap(tabs.getTabAt(0)!!.view)
        frames(1) { false }
        assertEquals(shown, number())
    }

    @Test
    fun textMemoWrittenAfterADeletedPhotoMemoOpensNoPhoto() {
        val splice = openSplice {
            // a photo memo of the seed's splice, as a reload stores it from another device
            PhotoWaterDatabase.getInstance(RuntimeEnvironment.getApplication()).waterSpliceCommentDao()
                .insertData(WaterSpliceComments(2, "1", "Yamada Taro", 1, "1", "", 0, "2025-04-02 09:00:00", "2025-04-02 09:00:00"))
        }.get()
        tap(splice.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        val memos = splice.findViewById<RecyclerView>(R.id.rv_splice_comments)
        val row = { memos.findViewHolderForAdapterPosition(0)?.itemView }
        assertTrue("photo memo", frames { row()?.findViewById<View>(R.id.comment_photo)?.isShown == true })
        tap(row()!!.findViewById(R.id.deleteComment))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        frames(1) { false }
        val bar = splice.findViewById<View>(R.id.layout_comment)
        (seen(bar.findViewById(R.id.new_comment)) as EditText).setText("Joint cleaned")
        tap(bar.findViewById(R.id.comment_register))
        assertTrue("text memo", frames { row()?.findViewById<TextView>(R.id.comment)?.text?.toString() == "Joint cleaned" })
        tap(row()!!)
        frames(1) { false }
        assertFalse("photo detail opened", generateSequence { shadowOf(splice).nextStartedActivity }.any { it.component?.className == PhotoDetailActivity::class.java.name })
    }
}
