package com.syravik.gs.photoruction_android.ui.pspdf_form

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.pspdfkit.annotations.StampAnnotation
import com.pspdfkit.ui.PdfActivity
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.SyncedProject.frames
import com.syravik.gs.photoruction_android.SyncedProject.query
import com.syravik.gs.photoruction_android.SyncedProject.tap
import com.syravik.gs.photoruction_android.SyncedProject.withText
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentFieldReport
import com.syravik.gs.photoruction_android.data.repository.Const
import com.syravik.gs.photoruction_android.fieldreport.PdfActivityCustom
import com.syravik.gs.photoruction_android.fieldreport.thread.FieldReportUpdatePdfRunnable
import com.syravik.gs.photoruction_android.item.FieldReportItem
import com.syravik.gs.photoruction_android.ui.field_report.FieldReportItemConverter
import com.syravik.gs.photoruction_android.ui.field_report.FieldReportViewModel
import com.syravik.gs.photoruction_android.ui.field_report_photo.PhotoActivity
import com.syravik.gs.photoruction_android.ui.picture.filter.PhotoFilterDrawerFragment
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.apache.pdfbox.pdmodel.PDDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The synced report, downloaded from the list, opens in the form editor (PSPDFKit stand-in over PDFBox); a value
 * typed into its form field and a synced photo placed from the photo picker (PhotoActivity, picked by taps on its grid)
 * are saved, and the list's refresh uploads the PDF: the value and the photo stand in the PDF the server stand-in keeps.
 * The picker's filter drawer narrows its grid to the photos of a value picked there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class PspdfFormActivityTest {
    @get:Rule
    val project = SyncedProject.Downloaded()
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    /** Each test's view models take its own Application (the factory's singleton would keep the earlier test's). */
    @Before
    fun setUp() {
        SyncedProject.newViewModelFactory()
    }

    /** The form field the editor shows as a text box. */
    private fun editText(view: View): EditText? = when {
        !view.isShown -> null
        view is EditText -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editText(view.getChildAt(it)) }
        else -> null
    }

    /** The toolbar's button of menu item [id]. */
    private fun actionItem(view: View, id: Int): View? = when {
        !view.isShown -> null
        view is ActionMenuItemView && view.itemData.itemId == id -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { actionItem(view.getChildAt(it), id) }
        else -> null
    }

    private fun serverPdf(): ByteArray {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("user_email", "demo@example.com").addFormDataPart("user_pass", "demo1234").build()
        return OkHttpClient().newCall(
            Request.Builder().url("http://127.0.0.1:${project.server.port}/api/ios/101/field_reports/1001/_get_pdf").post(body).build()
        ).execute().body!!.bytes()
    }

    @Test
    fun filledValueAndPlacedPhotoReachTheUploadedPdf() {
        // the project's policies, as the sync screen stores them after the download
        runBlocking { app.container.projectPolicyRepository().syncPolicy(app) }
        // the report list downloads the synced report, the form of its template
        val list = FieldReportViewModel(app)
        list.onRefresh(app)
        assertTrue(frames { list.fieldReportList.value?.size == 1 })
        list.downloadFile(list.fieldReportList.value!!.single(), app)
        assertTrue(frames { list.fieldReportList.value?.single()?.isDownload == true })
        val row = list.fieldReportList.value!!.single()

        // opened as the list opens a downloaded report (FieldReportFragment.moveToFieldReport)
        var saved = false
        val custom = PdfActivityCustom(app, app, FieldReportItemConverter.convert(row), Const.PDF_STATUS.UPDATE)
        custom.setFinishPspdf(object : FieldReportUpdatePdfRunnable.FrProcessEnd {
            override fun Success(id: String, filepath: String) { saved = true }
            override fun Fail() {}
        })
        val activity = Robolectric.buildActivity(PspdfFormActivity::class.java, custom.activateIntent()).setup().get()
        assertTrue(frames { activity.document != null })
        val field = { editText(activity.window.decorView) }
        assertTrue(frames { field() != null })
        tap(field()!!)
        field()!!.setText("North gate, level 3")

        // 写真: the annotation toolbar's picture button opens the picker; one photo is picked by taps
        assertTrue(frames { actionItem(activity.window.decorView, PdfActivity.MENU_OPTION_EDIT_ANNOTATIONS) != null })
        tap(actionItem(activity.window.decorView, PdfActivity.MENU_OPTION_EDIT_ANNOTATIONS)!!)
        assertTrue(frames { activity.findViewById<View>(R.id.pspdf_image_custom) != null })
        tap(activity.findViewById(R.id.pspdf_image_custom))
        var pickIntent: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        assertTrue("toast: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}", frames { pickIntent = shadowOf(activity).nextStartedActivityForResult; pickIntent != null })
        val picker = Robolectric.buildActivity(PhotoActivity::class.java, pickIntent!!.intent).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(frames { grid.childCount > 0 && withText(picker.window.decorView, app.getString(R.string.menu_item_select)) != null })
        tap(withText(picker.window.decorView, app.getString(R.string.menu_item_select))!!)
        tap(grid.getChildAt(0))
        assertTrue(frames { grid.getChildAt(0).findViewById<View>(R.id.checkmark).isShown })
        tap(withText(picker.window.decorView, app.getString(R.string.menu_add_items))!!)
        assertTrue(frames { ShadowDialog.getLatestDialog() is AlertDialog })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(frames(30) { picker.isFinishing })
        shadowOf(activity).receiveResult(pickIntent!!.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertTrue(frames(30) { activity.document!!.annotationProvider.getAnnotations(0).any { it is StampAnnotation } })

        // 閉じる: the editor asks whether to save the changed report
        tap(actionItem(activity.window.decorView, R.id.pspdf_close_custom)!!)
        val confirm = { activity.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<View>(R.id.dialog_confirm) } }
        assertTrue(frames { confirm() != null })
        tap(confirm()!!)
        assertTrue(frames(30) { saved })

        // the list's refresh uploads reports marked unsent
        FieldReportViewModel(app).onRefresh(app)
        var uploaded = ByteArray(0)
        assertTrue(frames(30) {
            uploaded = serverPdf()
            // (the served template has the field too, so the upload is known by the typed value)
            PDDocument.load(uploaded).use { it.documentCatalog.acroForm?.getField("site_name")?.valueAsString == "North gate, level 3" }
        })
        PDDocument.load(uploaded).use { pdf ->
            // the placed photo stands as a stamp whose appearance draws it
            assertTrue("no photo in the uploaded PDF", pdf.getPage(0).annotations.any { it.subtype == "Stamp" && it.normalAppearanceStream != null })
        }
    }

    @Test
    fun unsentReportsKeepTheirIdsAndEdits() {
        // ten unsent reports, ids "1" to "10" (as text "9" sorts above "10")
        val reports = (1..10).map { n -> RLMUnsentFieldReport().apply { id = "$n"; template_id = "1"; name = "Report $n"; filepath = "r$n.pdf"; formListDataJson = "[]" } }
        query { u -> u.instance.executeTransaction { r -> reports.forEach { r.copyToRealmOrUpdate(it) } } }
        var newId = ""
        val custom = PdfActivityCustom(app, app, FieldReportItem(reports.last()), Const.PDF_STATUS.UPDATE)
        custom.setFinishPspdf(object : FieldReportUpdatePdfRunnable.FrProcessEnd {
            override fun Success(id: String, unsentId: String) { newId = unsentId }
            override fun Fail() {}
        })
        custom.pspdfSave(Const.PDF_STATUS.NEW, "[]", false)
        assertEquals("11", newId)
        custom.pspdfSave(Const.PDF_STATUS.UPDATE, "[\"North gate\"]", false)
        val ten = { u: RealmConfigurationUtils -> u.instance.where(RLMUnsentFieldReport::class.java).equalTo("id", "10").findFirst()!! }
        assertEquals("Report 10", query { ten(it).name })
        assertEquals("[\"North gate\"]", query { ten(it).formListDataJson })
    }

    @Test
    fun pickerDrawerNarrowsTheGrid() {
        // the toolbar's drawer button opens the drawer on its first filter level (the pager's last page)
        val controller = pickerWithDrawerTapped()
        val picker = controller.get()
        val grid = picker.findViewById<RecyclerView>(R.id.recycler_view)
        val drawer = picker.findViewById<DrawerLayout>(R.id.drawer_layout)
        val nav = picker.findViewById<View>(R.id.nav_view)
        // the drawer slides in as the screen is drawn (Robolectric's frames do not run the slide to its end)
        val screen = Canvas(Bitmap.createBitmap(picker.window.decorView.width, picker.window.decorView.height, Bitmap.Config.ARGB_8888))
        assertTrue(frames(5) { picker.window.decorView.draw(screen); drawer.isDrawerVisible(nav) })
        drawer.openDrawer(nav, false)
        lateinit var list: RecyclerView
        assertTrue(frames { picker.findViewById<RecyclerView>(R.id.filter_item_list)?.also { list = it }?.childCount == 3 })
        val row = list.getChildAt(0)
        // the pager slides the new page in as the screen is drawn
        assertTrue(frames(5) {
            picker.window.decorView.draw(screen)
            IntArray(2).also { row.getLocationInWindow(it) }.let { it[0] >= 0 && it[0] + row.width <= row.rootView.width }
        })
        tap(row)
        assertTrue(frames { grid.adapter!!.itemCount == 1 })
        controller.pause().stop().destroy()
    }

    /** Back on the drawer's first page, its all-photos row starts the filter over on one level, not on one level more. */
    @Test
    fun allPhotosRowStartsThePickerDrawerOver() {
        val controller = pickerWithDrawerTapped()
        val picker = controller.get()
        picker.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(picker.findViewById<View>(R.id.nav_view), false)
        val pager = picker.findViewById<ViewPager>(R.id.nav_viewpager)
        val screen = Canvas(Bitmap.createBitmap(picker.window.decorView.width, picker.window.decorView.height, Bitmap.Config.ARGB_8888))
        assertTrue(frames { picker.window.decorView.draw(screen); pager.adapter?.count == 2 && pager.currentItem == 1 })
        // the header's back arrow shows page 0, whose all-photos row is then tapped
        picker.findViewById<View>(R.id.nav_back).performClick()
        assertTrue(frames { picker.window.decorView.draw(screen); pager.currentItem == 0 && pager.scrollX == 0 })
        picker.findViewById<View>(R.id.all_photo).performClick()
        frames(3) { picker.window.decorView.draw(screen); false }
        assertEquals(2, pager.adapter!!.count)
        controller.pause().stop().destroy()
    }

    /** A rotated picker keeps one filter drawer, the one its new navigation view shows. */
    @Test
    fun rotatedPickerKeepsOneFilterDrawer() {
        val controller = pickerWithDrawerTapped().recreate()
        val drawers = { controller.get().supportFragmentManager.fragments.filterIsInstance<PhotoFilterDrawerFragment>() }
        frames(2) { false }
        assertEquals(1, drawers().size)
        assertTrue(drawers().single().view?.parent === controller.get().findViewById(R.id.nav_view))
        controller.pause().stop().destroy()
    }

    /** The photo picker as the form editor opens it (PspdfFormActivity.startPhotoSelectActivity), once its grid shows, with its toolbar's drawer button tapped. */
    private fun pickerWithDrawerTapped(): ActivityController<PhotoActivity> {
        runBlocking { app.container.projectPolicyRepository().syncPolicy(app) }
        val intent = Intent(app, PhotoActivity::class.java).putExtra("select_photo_limit", 15)
        val controller = Robolectric.buildActivity(PhotoActivity::class.java, intent).setup()
        val picker = controller.get()
        assertTrue(frames { picker.findViewById<RecyclerView>(R.id.recycler_view).childCount > 0 })
        val toolbar = picker.findViewById<Toolbar>(R.id.toolbar)
        tap((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton })
        return controller
    }
}
