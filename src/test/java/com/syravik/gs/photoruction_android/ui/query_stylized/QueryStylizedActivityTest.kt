/*
 * Drives the camera's blackboard selection over a project the rule has downloaded, rendering with
 * native graphics. Three screens are chained by hand. Each tap that starts an activity for result
 * is read from the starter's shadow, and the next activity is built from that intent. Results are
 * then fed back in reverse order: the values screen to the query screen, then the query screen to
 * the camera. The standard tab's adapter list is kept before the search, so the reload can be seen
 * by identity.
 */
package com.syravik.gs.photoruction_android.ui.query_stylized

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.BlackboardSelectFragment
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.BlackboardSelectFromStandardFragment
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.BlackboardSelectFromStandardUiModel
import com.syravik.gs.photoruction_android.ui.search_value.SearchValueActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * On the camera, the blackboard selection's standard tab opens the stylized blackboard search; the user
 * picks a 工種 among the standard blackboards' values, and the tab's list comes back searched by it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class QueryStylizedActivityTest {
    /**
     * The rule prepares the synced, downloaded project; the test body never reads this field.
     */
    @get:Rule
    val project = SyncedProject.Downloaded()

    @Test
    fun searchConditionFiltersTheStandardBlackboards() {
        val app = RuntimeEnvironment.getApplication()
        val camera = SyncedProject.cameraScreen()
        SyncedProject.tap(SyncedProject.shown(camera.findViewById(R.id.blackboard)))
        // The selection fragment's view appears over later frames, so the test waits before
        // reading it.
        assertTrue(SyncedProject.frames { camera.supportFragmentManager.fragments.any { it is BlackboardSelectFragment && it.view != null } })
        val select = camera.supportFragmentManager.fragments.first { it is BlackboardSelectFragment }
        // Page 1 is the standard tab; passing false jumps without a scroll animation, and its
        // child fragment is then created over the next frames.
        select.requireView().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(1, false)
        assertTrue(SyncedProject.frames { select.childFragmentManager.fragments.any { it is BlackboardSelectFromStandardFragment && it.view != null } })
        val standard = select.childFragmentManager.fragments.first { it is BlackboardSelectFromStandardFragment }.requireView()
        // The adapter's type arguments are erased at runtime, so the cast is unchecked.
        @Suppress("UNCHECKED_CAST")
        val adapter = standard.findViewById<RecyclerView>(R.id.recycler_view).adapter as ListAdapter<BlackboardSelectFromStandardUiModel, *>
        assertTrue(SyncedProject.frames { adapter.currentList.size == 1 })
        // The list holds one blackboard both before and after the search, so a size check cannot
        // show the reload; a new list reference can.
        val before = adapter.currentList

        SyncedProject.tap(SyncedProject.shown(standard.findViewById(R.id.search_bar)))
        // The search bar opens no panel in place: it starts QueryStylizedActivity for result from
        // the camera activity.
        val search = shadowOf(camera).nextStartedActivityForResult
        assertEquals(QueryStylizedActivity::class.java.name, search.intent.component!!.className)
        val query = Robolectric.buildActivity(QueryStylizedActivity::class.java, search.intent).setup().get()
        SyncedProject.tap(SyncedProject.shown(query.findViewById(R.id.layout_kt_value)))
        val pick = shadowOf(query).nextStartedActivityForResult
        val values = Robolectric.buildActivity(SearchValueActivity::class.java, pick.intent).setup().get()
        val rows = values.findViewById<RecyclerView>(R.id.recycler)
        assertTrue(SyncedProject.frames { rows.childCount == 1 })
        // Concrete is the only 工種 value the standard blackboards offer.
        assertEquals(listOf("Concrete"), SyncedProject.texts(rows))
        SyncedProject.tap(SyncedProject.shown(rows.getChildAt(0)))
        SyncedProject.tap(SyncedProject.shown(values.findViewById(R.id.activity_search_value_button)))
        // Robolectric does not pass results between activities built separately, so the values
        // screen's result intent is handed over here.
        shadowOf(query).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(values).resultIntent)
        assertEquals("Concrete", query.findViewById<TextView>(R.id.value_kt_value).text.toString())
        SyncedProject.tap(SyncedProject.shown(query.findViewById(R.id.button_back)))
        shadowOf(camera).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(query).resultIntent)

        // Waits until the adapter holds a new list, which shows the tab has been searched again.
        assertTrue(SyncedProject.frames { adapter.currentList !== before })
        assertEquals(listOf("1"), adapter.currentList.map { it.item.id })
        // The bar joins the bb_all text and the picked value with "、", for example bb_all followed
        // by "、Concrete".
        assertEquals(app.getString(R.string.bb_all) + "、Concrete", standard.findViewById<TextView>(R.id.search_bar).text.toString())
    }
}
