package com.syravik.gs.photoruction_android.water.iron_pipe_detail

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.SyncedProject.frames
import com.syravik.gs.photoruction_android.SyncedProject.seen
import com.syravik.gs.photoruction_android.SyncedProject.tap
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.water.draw_water.WaterPipeDetail
import com.syravik.gs.photoruction_android.water.draw_water.parse
import com.syravik.gs.photoruction_android.water.model.IronPipeTemplateModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.Serializable

/**
 * A pipe's details, opened as a tap on the pipe in the drawing opens them: its new installation date,
 * picked on the details tab, is queued when the user goes back and sent to the server, whose answer replaces the
 * local pipe.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SelectIronPipeViewModelTest {
    @get:Rule
    val project = SyncedProject.Downloaded()

    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    private val db get() = PhotoWaterDatabase.getInstance(app)

    /** The template of pipe 1 of project 101, as the water master data holds it. */
    private val template = IronPipeTemplateModel(1, 1, "Straight pipe DN150", 1, 1, 150, 0, 0f, "0", "GX", "6", 4000, 0, 0, 0, 8,
        "mm", "straight", null, 40.0, 10.0, null, null)

    /** The details of [pipe], opened as the drawing opens them. */
    private fun details(pipe: WaterPipeDetail): ActivityController<SelectIronPipeActivity> {
        val intent = Intent(app, SelectIronPipeActivity::class.java).putExtra("IRON_PIPE_TEMPLATE_MODEL", pipe as Serializable)
        return Robolectric.buildActivity(SelectIronPipeActivity::class.java, intent).setup().also { frames(2) { false } }
    }

    /** The details tab: 2025-05-20 picked as the installation date. */
    private fun pickInstallationDate(details: SelectIronPipeActivity) {
        tap(details.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        frames(1) { false }
        seen(details.findViewById(R.id.edt_value_cut_length))
        tap(details.findViewById(R.id.layout_install_date))
        frames(1) { false }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2025, 4, 20)
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        frames(1) { false }
        assertEquals("2025-05-20", details.findViewById<TextView>(R.id.tv_value_installation_date).text.toString())
    }

    @Test
    fun editedInstallationDateIsQueuedAndSent() {
        // pipe 1 of project 101 as the project download keeps it (DrawWaterFragment.onClickPipe)
        val details = details(parse(db.waterIronPipeDao().getIronPipeById("1")!!, template)).get()
        seen(details.findViewById(R.id.btn_delete_pipe))
        pickInstallationDate(details)

        details.onBackPressed()
        assertEquals(1, db.unsentWaterIronPipeDao().getListUnsentPipe().size)
        SyncedProject.sendUnsent(details) // the water upload runs with the screen's activity, as the water screen's reload does
        assertTrue("date on the server", frames(30) {
            SyncedProject.serverRows(project.server, 41).single().getString("installed_at").startsWith("2025-05-20")
        })
        // the server's answer replaces the local pipe and empties the queue
        assertTrue(frames(10) { db.waterIronPipeDao().getIronPipeById("1")!!.seqNumber == 2L })
        assertTrue(frames(10) { db.unsentWaterIronPipeDao().getListUnsentPipe().isEmpty() })
    }

    @Test
    fun newPipesDetailsAnswerAfterARotationOnEitherTab() {
        SyncedProject.newViewModelFactory()
        // a new pipe of the template, as a tap on its symbol starts it on an empty drawing (DrawWaterFragment.onSelectPipe)
        val details = details(WaterPipeDetail(null, template, null, "", "2025-05-01 09:00:00", 0f, 0f, 0f))
        // a turn of the device on the symbol tab: its page comes back from the saved state, and 反転 turns the symbol over
        details.recreate()
        frames(2) { false }
        tap(details.get().findViewById(R.id.btn_flip))
        assertTrue("flipped", frames(5) { details.get().findViewById<View>(R.id.img_water).scaleY == -1f })
        // a turn on the details tab: its page comes back too, and takes a date
        tap(details.get().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        frames(1) { false }
        details.recreate()
        frames(2) { false }
        pickInstallationDate(details.get())
    }
}
