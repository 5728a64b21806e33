package com.syravik.gs.photoruction_android.ui.project_list

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.SyncedProject.frames
import com.syravik.gs.photoruction_android.SyncedProject.seen
import com.syravik.gs.photoruction_android.SyncedProject.signInDemo
import com.syravik.gs.photoruction_android.SyncedProject.tap
import com.syravik.gs.photoruction_android.TestServer
import com.syravik.gs.photoruction_android.ui.project_list.project_list.ProjectListAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer

/** The project list as a signed-in user sees it: the sort panel orders it as its radio names, the refine panels narrow it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProjectListActivityTest {
    private lateinit var server: StubServer
    private lateinit var activity: ProjectListActivity
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication
    private val list get() = activity.findViewById<RecyclerView>(R.id.project_list_view)
    private val drawer get() = activity.findViewById<DrawerLayout>(R.id.drawer_layout)

    @Before
    fun setUp() {
        SyncedProject.newViewModelFactory()
        server = TestServer.start()
        signInDemo(app)
        activity = Robolectric.buildActivity(ProjectListActivity::class.java).setup().get()
        assertTrue(frames { names().size == 2 && list.childCount == 2 })
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun names() = (list.adapter as ProjectListAdapter).projectList.map { it.name }

    /**
     * Taps [view], then lets frames run and be drawn (drawing moves the drawer's slide on) until the drawer has
     * settled open or shut.
     */
    private fun tapAndSettle(view: View, open: Boolean) {
        tap(view)
        val nav = activity.findViewById<View>(R.id.nav_view)
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        assertTrue(frames {
            activity.window.decorView.draw(canvas)
            if (open) drawer.isDrawerVisible(nav) && nav.left == drawer.width - nav.width else !drawer.isDrawerVisible(nav)
        })
        // a few more frames, so the slide has ended before the next touch
        frames(1) { activity.window.decorView.draw(canvas); false }
    }

    /** The row of the drawer panel's list that shows [title], scrolled into view as a user does. */
    private fun row(title: String): View {
        lateinit var found: View
        assertTrue("no row $title", frames {
            val recycler = panel(R.id.recycler) as RecyclerView
            (0 until recycler.childCount).map { recycler.getChildAt(it) }.firstOrNull { texts(it).contains(title) }
                ?.also { found = it } != null || false.also { recycler.scrollBy(0, 200) }
        })
        return found
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun panel(id: Int): View = activity.findViewById<View>(R.id.nav_host_fragment_container).findViewById(id)

    @Test
    fun sortPanelOrdersTheListAndNamesTheOrder() {
        val sort = activity.findViewById<TextView>(R.id.sort)
        tapAndSettle(sort, true)
        // 登録日が古い順: Riverside Apartments (registered 2022-10) before Station Square Office (2022-12)
        tap(panel(R.id.radio_4))
        tapAndSettle(panel(R.id.ok_button), false)
        assertTrue(frames { names() == listOf("Riverside Apartments", "Station Square Office") })
        assertEquals(activity.getString(R.string.menu_sort4), seen(sort).let { (it as TextView).text.toString() })

        // 登録日が新しい順: Station Square Office first, against the order of the names
        tapAndSettle(sort, true)
        tap(panel(R.id.radio_3))
        tapAndSettle(panel(R.id.ok_button), false)
        assertTrue(frames { names() == listOf("Station Square Office", "Riverside Apartments") })
        assertEquals(activity.getString(R.string.menu_sort3), sort.text.toString())
    }

    @Test
    fun refinePanelsShowTheirRowsAndNarrowTheList() {
        tapAndSettle(activity.findViewById(R.id.refine_search), true)
        // a team chosen in the team panel narrows the list to the projects of that team
        tap(row(activity.getString(R.string.team)))
        tap(row("Foundation team").findViewById(R.id.checkbox))
        tap(panel(R.id.ok_button))
        assertTrue(frames { panel(R.id.clear_button) != null })
        tapAndSettle(panel(R.id.ok_button), false)
        assertTrue(frames { names() == listOf("Riverside Apartments") })

        // the tag panel lists the organisation's tags; the name row narrows by the typed name
        tapAndSettle(activity.findViewById(R.id.refine_search), true)
        tap(panel(R.id.clear_button))
        tap(row(activity.getString(R.string.tag)))
        seen(row("Priority"))
        tap(panel(R.id.ok_button))
        assertTrue(frames { panel(R.id.clear_button) != null })
        val name = row(activity.getString(R.string.project_name)).findViewById<EditText>(R.id.value)
        tap(name)
        name.setText("station")
        tapAndSettle(panel(R.id.ok_button), false)
        assertTrue(frames { names() == listOf("Station Square Office") })
    }

    @Test
    fun tagPanelKeepsTheCheckedTagWhenItsRowIsBoundAgain() {
        tapAndSettle(activity.findViewById(R.id.refine_search), true)
        tap(row(activity.getString(R.string.tag)))
        tap(row("Priority").findViewById(R.id.checkbox))
        // a search word that leaves Priority out, then cleared: its row is bound anew and still shows the check
        val search = panel(R.id.search_bar) as EditText
        search.setText("zzz")
        assertTrue(frames { "Priority" !in texts(panel(R.id.recycler)) })
        search.setText("")
        assertTrue(row("Priority").findViewById<CheckBox>(R.id.checkbox).isChecked)
        tap(panel(R.id.ok_button))
        assertTrue(frames { panel(R.id.clear_button) != null })
        tapAndSettle(panel(R.id.ok_button), false)
        assertTrue(frames { names() == listOf("Station Square Office") })
    }

    @Test
    fun refineEditsLeftWithoutOkDoNotChangeTheAppliedSearch() {
        tapAndSettle(activity.findViewById(R.id.refine_search), true)
        row(activity.getString(R.string.project_name)).findViewById<EditText>(R.id.value).setText("station")
        tapAndSettle(panel(R.id.ok_button), false)
        assertTrue(frames { names() == listOf("Station Square Office") })

        // another name typed, a panel opened (which takes the typed values), then the drawer shut by a tap beside it
        tapAndSettle(activity.findViewById(R.id.refine_search), true)
        row(activity.getString(R.string.project_name)).findViewById<EditText>(R.id.value).setText("river")
        tap(row(activity.getString(R.string.team)))
        val time = SystemClock.uptimeMillis()
        drawer.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, drawer.height / 2f, 0))
        drawer.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10f, drawer.height / 2f, 0))
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        assertTrue(frames { activity.window.decorView.draw(canvas); !drawer.isDrawerVisible(activity.findViewById<View>(R.id.nav_view)) })
        frames(1) { activity.window.decorView.draw(canvas); false }

        // a new sort reloads the list with the search last applied
        tapAndSettle(activity.findViewById(R.id.sort), true)
        tap(panel(R.id.radio_4))
        tapAndSettle(panel(R.id.ok_button), false)
        assertTrue(frames { names() == listOf("Station Square Office") })
    }

    @Test
    fun searchWordOfTheAddressFindsTheDownloadedProjectOffline() {
        SyncedProject.open()
        // offline, the list shows the downloaded project 101, found by a word of its address (1-2-3 Kawabe, Chuo-ku)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        tap(activity.findViewById(R.id.search_bar))
        assertTrue(frames { activity.findViewById<View>(R.id.list_recycler_view) != null })
        activity.findViewById<EditText>(R.id.search_bar).setText("kawabe")
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(frames { names() == listOf("Riverside Apartments") })
    }

    @Test
    fun organisationPanelNamesTheChosenOrganisation() {
        tapAndSettle(activity.findViewById(R.id.refine_search), true)
        tap(row(activity.getString(R.string.organization)))
        // the panel lists the organisations the sign-in stored; the one picked is named in the 組織 row.
        // Compose lays out the rows the fetched list adds on the next draw, which a device does and Robolectric
        // leaves out, so the panel's Compose root is laid out again each frame
        val container = activity.findViewById<ViewGroup>(R.id.nav_host_fragment_container)
        assertTrue(frames {
            val root = (container.getChildAt(container.childCount - 1) as? ViewGroup)?.getChildAt(0)
            root?.requestLayout()
            root != null && "Syravik Construction" in SyncedProject.composeTexts(root)
        })
        SyncedProject.composeTap(activity, "Syravik Construction")
        SyncedProject.composeTap(activity, activity.getString(R.string.default_dialog_positive))
        // the row shows its value as the hint of its value view, readable on the white panel
        val value = row(activity.getString(R.string.organization)).findViewById<TextView>(R.id.value)
        assertTrue(frames { value.hint == "Syravik Construction" })
        assertTrue(ColorUtils.calculateContrast(seen(value).let { (it as TextView).currentHintTextColor }, Color.WHITE) >= 4.5)
    }
}
