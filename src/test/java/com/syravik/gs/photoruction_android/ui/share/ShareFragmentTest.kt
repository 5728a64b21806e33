package com.syravik.gs.photoruction_android.ui.share

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.DialogFragment
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.SyncedProject.texts
import com.syravik.gs.photoruction_android.ui.main.MainActivity
import com.syravik.gs.photoruction_android.ui.share_detail.ShareDetailActivity
import com.syravik.gs.photoruction_android.ui.date_picker_dialog.DatePickerDialogFragment
import com.syravik.gs.photoruction_android.ui.share_info_detail.ShareInfoDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The share list (opened from the main screen) shows the project's share from the server stand-in; its
 * row opens the share with its photos, whose settings screen sets an expiry date that the list then shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ShareFragmentTest {
    @get:Rule
    val project = SyncedProject.Downloaded()

    @Test
    fun shareIsListedOpenedAndGetsAnExpiryDate() {
        val main = SyncedProject.mainScreen()
        val row = shareRow(main)
        assertTrue(texts(row).contains("Foundation progress for client"))
        // Before any edit the row shows the start date with no 2031 end, so the final check proves
        // that the end date came from this test's update.
        assertTrue(texts(row).any { it.contains("2025-04-01〜") && !it.contains("2031") })

        SyncedProject.tap(row)
        // The detail screen is built from the intent that SyncedProject.started returns for the
        // main screen and ShareDetailActivity.
        val detail = Robolectric.buildActivity(ShareDetailActivity::class.java, SyncedProject.started(main, ShareDetailActivity::class.java)).setup().get()
        val photos = detail.findViewById<RecyclerView>(R.id.recycler)
        // A header row and the two shared photos.
        assertTrue(SyncedProject.waitFor { (photos.adapter?.itemCount ?: 0) > 0 })
        assertEquals(3, photos.adapter!!.itemCount)

        SyncedProject.tap(detail.findViewById(R.id.infoTextView))
        val info = Robolectric.buildActivity(ShareInfoDetailActivity::class.java, SyncedProject.started(detail, ShareInfoDetailActivity::class.java)).setup().get()
        // The settings read as they stand on the server: the link and its password, each beside its label.
        assertTrue(SyncedProject.waitFor { info.findViewById<TextView>(R.id.rightPasswordTextView).text.isNotEmpty() })
        assertTrue(SyncedProject.texts(SyncedProject.seen(info.findViewById(R.id.linkLayout))).any { it.startsWith("http://127.0.0.1") })
        SyncedProject.seen(info.findViewById(R.id.rightPasswordTextView))
        // The expiry row opens the date picker.
        SyncedProject.tap(info.findViewById(R.id.expirationDateLayout))
        // It is assigned inside the waitFor condition through also, and read only after waitFor
        // returned true, so it is set by then.
        lateinit var picker: DatePickerDialog
        assertTrue(SyncedProject.waitFor {
            (info.supportFragmentManager.fragments.firstOrNull { it is DatePickerDialogFragment } as? DialogFragment)?.dialog
                ?.let { it as? DatePickerDialog }?.also { picker = it } != null
        })
        // DatePicker months count from zero: 11 is December, so 2031, 11, 31 should read back as
        // "2031-12-31".
        picker.updateDate(2031, 11, 31)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(SyncedProject.waitFor { info.findViewById<TextView>(R.id.rightExpirationDateTextView).text.toString() == "2031-12-31" })
        // The refresh button sends the edited settings; only the completion toast shows that the
        // save went through.
        SyncedProject.tap(info.findViewById(R.id.refreshButton))
        assertTrue(SyncedProject.waitFor { ShadowToast.getTextOfLatestToast() == info.getString(R.string.toast_complete_update_info) })

        // Going back to the main screen and calling shareRow again reopens the list, so the row is
        // rebuilt from the saved share.
        main.onBackPressed()
        assertTrue(texts(shareRow(main)).any { it.contains("2025-04-01〜2031-12-31") })
    }

    @Test
    fun failedSettingsUpdateIsShown() {
        val main = SyncedProject.mainScreen()
        SyncedProject.tap(shareRow(main))
        val detail = Robolectric.buildActivity(ShareDetailActivity::class.java, SyncedProject.started(main, ShareDetailActivity::class.java)).setup().get()
        SyncedProject.tap(detail.findViewById(R.id.infoTextView))
        val info = Robolectric.buildActivity(ShareInfoDetailActivity::class.java, SyncedProject.started(detail, ShareInfoDetailActivity::class.java)).setup().get()
        assertTrue(SyncedProject.waitFor { info.findViewById<TextView>(R.id.rightPasswordTextView).text.isNotEmpty() })
        // the connection is lost before the user saves the settings
        project.server.stop()
        SyncedProject.tap(info.findViewById(R.id.refreshButton))
        assertTrue(SyncedProject.waitFor { ShadowToast.getTextOfLatestToast() == info.getString(R.string.message_dialog_communication_failed) })
    }

    private fun shareRow(main: MainActivity): View {
        // The condition is never true, so this call only lets time pass, and its result is
        // ignored.
        SyncedProject.waitFor(1) { false }
        main.openShareFragment()
        lateinit var list: RecyclerView
        assertTrue(SyncedProject.waitFor {
            val fragment = main.supportFragmentManager.fragments.firstOrNull { it is ShareFragment && it.view != null }
            // The list is captured through also while the condition is polled, and the wait ends
            // only when the adapter holds exactly one share.
            fragment?.requireView()?.findViewById<RecyclerView>(R.id.recycler)?.also { list = it }?.adapter?.itemCount == 1
        })
        // The adapter can have its item before the row is laid out, so this waits until position 0
        // has a view holder.
        assertTrue(SyncedProject.frames { list.findViewHolderForAdapterPosition(0) != null })
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

}
