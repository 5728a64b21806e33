package com.syravik.gs.photoruction_android.ui.sheet_list

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.SyncedProject.query
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanDrawing
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanLayer
import com.syravik.gs.photoruction_android.ui.plan_detail.PlanDetailActivity
import com.syravik.gs.photoruction_android.ui.sheet_edit.SheetEditActivity
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Sheets of a plan are copied, added, renamed, made public and deleted from the plan screen and its sheet list, and sent to the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SheetListActivityTest {
    @get:Rule
    val project = SyncedProject.Downloaded()
    private lateinit var editRequest: Intent
    private lateinit var listRequest: Intent
    private var plan: PlanDetailActivity? = null
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Before
    fun setUp() {
        SyncedProject.newViewModelFactory()
    }

    @After
    fun tearDown() {
        // the sync a send starts ends before the next test (a thread left running would open this test's Realm files)
        SyncedProject.waitFor(60) { !app.runningUnsent }
        // the plan screen leaves the event bus, as its onStop does when it ends (it would take the next test's plan events)
        plan?.let { EventBus.getDefault().unregister(it) }
    }

    @Test
    fun copiesASheetAndListsIt() {
        val plan = openPlan()
        addSheet(plan, R.id.layout_sheet_copy)
        val copyName = app.getString(R.string.txt_copy, "Default sheet")
        assertTrue(SyncedProject.waitFor { copyName in SyncedProject.texts(plan) })

        send()
        assertTrue(SyncedProject.waitFor { query { it.instance.where(RLMPlanLayers::class.java).equalTo("name", copyName).count() } == 1L })
        val layerId = query { it.instance.where(RLMPlanLayers::class.java).equalTo("name", copyName).findFirst()!!.id }
        assertTrue(SyncedProject.waitFor { query { it.instance.where(RLMPlanDrawing::class.java).equalTo("layer_id", layerId).count() } == 1L })
        assertEquals(2L, query { it.instance.where(RLMTask::class.java).equalTo("layer_id", layerId).count() })

        val list = Robolectric.buildActivity(SheetListActivity::class.java,
            Intent(app, SheetListActivity::class.java).putExtra("plan_id", "1").putExtra("layer_id", layerId)).setup().get()
        assertTrue(SyncedProject.waitFor { copyName in SyncedProject.texts(list) })
    }

    @Test
    fun renamesASheetAndMakesItPublic() {
        val plan = openPlan()
        val list = openSheetList(plan)
        val edit = openSheetEdit(list, "Default sheet")
        assertTrue(SyncedProject.waitFor { edit.findViewById<EditText>(R.id.sheet_name).text.toString() == "Default sheet" })
        edit.findViewById<EditText>(R.id.sheet_name).setText("Site sheet")
        edit.findViewById<Switch>(R.id.switch_authority).isChecked = true
        edit.findViewById<View>(R.id.save).performClick()
        returnTo(list, edit)
        list.findViewById<View>(R.id.tab_public_sheet)!!.performClick()
        assertTrue(SyncedProject.waitFor { "Site sheet" in SyncedProject.texts(list) })

        send()
        // the sent edit is now the stored sheet
        assertEquals("Site sheet", query { it.instance.where(RLMPlanLayers::class.java).equalTo("id", "1").findFirst()!!.name })
        val layer = serverLayers().first { it.getString("id") == "1" }
        assertEquals("Site sheet", layer.getString("name"))
        assertEquals("2", layer.getString("authority"))
        // a new list opens on the public tab with it
        val again = openSheetList(plan)
        assertTrue(SyncedProject.waitFor { "Site sheet" in SyncedProject.texts(again) })
    }

    @Test
    fun addsASheetAndDeletesIt() {
        val plan = openPlan()
        addSheet(plan, R.id.layout_sheet_create)
        val sheetName = plan.findViewById<TextView>(R.id.sheet_name)
        assertTrue(SyncedProject.waitFor { sheetName.text.startsWith(app.getString(R.string.date_sheet_format, "")) })
        val name = sheetName.text.toString()
        send()
        assertTrue(serverLayers().any { it.getString("name") == name })

        val list = openSheetList(plan)
        val edit = openSheetEdit(list, name)
        assertTrue(SyncedProject.waitFor { edit.findViewById<EditText>(R.id.sheet_name).text.toString() == name })
        edit.findViewById<View>(R.id.sheet_delete_layout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        returnTo(list, edit)
        assertTrue(SyncedProject.waitFor { name !in SyncedProject.texts(list) && "Default sheet" in SyncedProject.texts(list) })

        send()
        assertFalse(serverLayers().any { it.getString("name") == name })
        assertEquals(0L, query { it.instance.where(RLMUnsentPlanLayer::class.java).count() })
    }

    @Test
    fun switchesBackToAnotherSheet() {
        val plan = openPlan()
        addSheet(plan, R.id.layout_sheet_copy)
        val copyName = app.getString(R.string.txt_copy, "Default sheet")
        val sheetName = plan.findViewById<TextView>(R.id.sheet_name)
        assertTrue(SyncedProject.waitFor { sheetName.text.toString() == copyName })

        // a row of the list (not in edit mode) hands its sheet back to the plan screen, which shows it
        val list = openSheetList(plan)
        assertTrue(SyncedProject.waitFor { "Default sheet" in SyncedProject.texts(list) })
        val rows = list.findViewById<RecyclerView>(R.id.rv_sheet)!!
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Default sheet" in SyncedProject.texts(it) }
        SyncedProject.tap(row.findViewById(R.id.container))
        assertTrue(list.isFinishing)
        shadowOf(plan).receiveResult(listRequest, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        assertEquals("Default sheet", sheetName.text.toString())
        SyncedProject.seen(sheetName)
    }

    private fun openPlan(): PlanDetailActivity {
        // sheets are added once the plan is downloaded (the add button is off before)
        return SyncedProject.planScreen().also { plan = it }
    }

    /** The plan screen's add-sheet button, then [choice] (new or copy) in its AddSheetDialog. */
    private fun addSheet(plan: PlanDetailActivity, choice: Int) {
        SyncedProject.tap(plan.findViewById(R.id.add_sheet)!!)
        assertTrue(SyncedProject.waitFor { plan.supportFragmentManager.findFragmentByTag("AddSheetDialog") != null })
        val dialog = plan.supportFragmentManager.findFragmentByTag("AddSheetDialog") as DialogFragment
        SyncedProject.tap(dialog.dialog!!.findViewById(choice)!!)
    }

    /** The sheet list as the plan screen's sheet button starts it. */
    private fun openSheetList(plan: PlanDetailActivity): SheetListActivity {
        SyncedProject.tap(plan.findViewById(R.id.sheet_list_btn)!!)
        listRequest = shadowOf(plan).nextStartedActivityForResult.intent
        assertEquals(SheetListActivity::class.java.name, listRequest.component!!.className)
        return Robolectric.buildActivity(SheetListActivity::class.java, listRequest).setup().get()
    }

    /** Edit mode, then the sheet's row: the sheet edit screen it starts. */
    private fun openSheetEdit(list: SheetListActivity, name: String): SheetEditActivity {
        assertTrue(SyncedProject.waitFor { name in SyncedProject.texts(list) })
        SyncedProject.tap(list.findViewById(R.id.edit)!!)
        val rows = list.findViewById<RecyclerView>(R.id.rv_sheet)!!
        SyncedProject.waitFor { (0 until rows.childCount).any { rows.getChildAt(it).findViewById<View>(R.id.setting).visibility == View.VISIBLE } }
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { name in SyncedProject.texts(it) }
        SyncedProject.tap(row.findViewById(R.id.container))
        editRequest = shadowOf(list).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(SheetEditActivity::class.java, editRequest).setup().get()
    }

    private fun returnTo(list: SheetListActivity, edit: SheetEditActivity) {
        assertTrue(SyncedProject.waitFor { edit.isFinishing })
        shadowOf(list).receiveResult(editRequest, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
    }

    /**
     * Sends what is unsent, as the app's upload does, once the run before it (with its sync) has ended; returns once the
     * sync it starts has ended too (a list opened during that sync can read the sheets as the sync rewrites them).
     */
    private fun send() {
        assertTrue(SyncedProject.waitFor(60) { !app.runningUnsent })
        SyncedProject.sendUnsent(app)
        assertTrue(SyncedProject.waitFor(60) { !app.runningUnsent })
    }

    /** The server stand-in's sheets of project 101 (sync table 18). */
    private fun serverLayers(): List<JSONObject> = SyncedProject.serverRows(project.server, 18)
}
