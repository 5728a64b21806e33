package com.syravik.gs.photoruction_android.ui.filter_settings

import android.app.Activity
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * On the photo filter settings (opened from the settings button in the head of the main screen's drawer) an
 * unused attribute is dragged into the second condition; going back stores the new order in the user settings and
 * reports the change.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FilterSettingsActivityTest {
    @get:Rule
    val project = SyncedProject.Downloaded()

    @Test
    fun draggedAttributeBecomesTheSecondCondition() {
        val main = SyncedProject.mainScreen()
        // The settings button stands in the drawer's head, so the drawer is opened first.
        SyncedProject.openDrawer(main)
        SyncedProject.tap(SyncedProject.seen(main.findViewById(R.id.attribute_set)))
        val settings = Robolectric.buildActivity(FilterSettingsActivity::class.java, SyncedProject.started(main, FilterSettingsActivity::class.java)).setup().get()

        val list = settings.findViewById<RecyclerView>(R.id.group)
        assertTrue(SyncedProject.waitFor { list.childCount > 0 })
        val slots = listOf(R.id.filter_item_1, R.id.filter_item_2, R.id.filter_item_3, R.id.filter_item_4, R.id.filter_item_5)
            .map { settings.findViewById<TextView>(it) }
        val before = slots.map { it.text.toString() }
        val storedBefore = RealmDefaultUtils(settings).rlmUserSettingsQueryFirst.photoInspector.split(",")

        // Long-press an unused attribute, then drag it onto the second condition.
        val item = (0 until list.childCount).map { list.getChildAt(it) }.first { it.isEnabled }
        val name = item.findViewById<TextView>(R.id.name).text.toString()
        val slot = SyncedProject.seen(settings.findViewById(R.id.filter_group_2))
        item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, item.height / 2f, 0))
        ShadowLooper.idleMainLooper(FilterSettingsViewModel.FEEDBACK_DURATION + 100, TimeUnit.MILLISECONDS)
        val y = slot.y + slot.height / 2f - list.y - item.y + item.height / 2f
        item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10f, y, 0))
        item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, y, 0))
        assertTrue(SyncedProject.waitFor { (listOf(before[0], name) + before.drop(1)).take(5) == slots.map { it.text.toString() } })

        settings.onBackPressedDispatcher.onBackPressed()
        assertTrue(SyncedProject.waitFor { settings.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)
        assertEquals(1, shadowOf(settings).resultIntent.getIntExtra(FilterSettingsFragment.CHANGE_FLG, 0))
        val stored = RealmDefaultUtils(settings).rlmUserSettingsQueryFirst.photoInspector.split(",")
        // The dragged attribute's code is second; the others keep their order, the fifth drops out.
        assertEquals(storedBefore.take(4), stored.filterIndexed { i, _ -> i != 1 })
        assertTrue(stored[1] !in storedBefore)
    }
}
