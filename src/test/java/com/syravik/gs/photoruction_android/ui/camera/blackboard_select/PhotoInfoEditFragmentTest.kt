package com.syravik.gs.photoruction_android.ui.camera.blackboard_select

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.core.realm.attr.RLMStylizedBlackboard
import com.syravik.gs.photoruction_android.ui.camera.HistoryBlackboardId
import com.syravik.gs.photoruction_android.ui.camera.StandardBlackboardId
import com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionActivity
import com.syravik.gs.photoruction_android.ui.camera.TypeBlackboardId
import com.syravik.gs.photoruction_android.ui.camera.black_board_edit.BlackboardEditFragment
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.history.BlackboardSelectFromHistoryFragment
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.pager.FilterFragment
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.pager.list.FilterListFragment
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.pager.root.FilterRootFragment
import com.syravik.gs.photoruction_android.ui.camera.direct_edit.DirectEditFragment
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.BlackboardSelectFromStandardFragment
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.BlackboardStandardListFragment
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.type.BlackboardSelectFromTypeFragment
import com.syravik.gs.photoruction_android.ui.camera.text_edit_value.TextEditValueFragment
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stub.camera.Scene
import java.io.File

/**
 * On the camera screen the user opens the blackboard information, picks the project's standard
 * blackboard on the "黒板" tab (its values go on the camera's blackboard), then types a photo title on the
 * "編集" tab. Or the camera's blackboard button opens the blackboard selection, where the standard tab's board is
 * picked and confirmed; a photo taken puts its board in the history tab, where it is picked again, and a layout
 * picked on the type tab is the board the camera shows and the next photo stores.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PhotoInfoEditFragmentTest {
    @get:Rule
    val project = SyncedProject.Downloaded()

    /** The camera screen's view models get this test's Application (the factory's singleton kept the previous test's, and its database). */
    @Before
    fun setUp() {
        SyncedProject.newViewModelFactory()
    }

    @After
    fun tearDown() {
        Scene.picture = null
    }

    @Test
    fun standardBlackboardIsChosenAndEdited() {
        val activity = SyncedProject.cameraScreen()

        SyncedProject.tap(SyncedProject.shown(activity.findViewById(R.id.photo_info)))
        assertTrue(SyncedProject.waitFor { activity.supportFragmentManager.fragments.any { it is PhotoInfoEditFragment && it.view != null } })
        val edit = activity.supportFragmentManager.fragments.first { it is PhotoInfoEditFragment }
        edit.requireView().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(1, false)
        val list = standardList(edit).findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(SyncedProject.frames { list.childCount > 0 })
        SyncedProject.tap(SyncedProject.shown(list.getChildAt(0).findViewById(R.id.blackboard_view)))

        val stylized = RealmConfigurationUtils(activity).instance.where(RLMStylizedBlackboard::class.java).findFirst()!!
        assertEquals(StandardBlackboardId(stylized.id), threeFunction(activity).blackboardIdTmp.value)
        assertTrue(!activity.blackBoardInfo!!.kousyu.isNullOrEmpty())

        edit.requireView().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(0, false)
        assertTrue(SyncedProject.waitFor { edit.childFragmentManager.fragments.any { it is BlackboardEditFragment && it.view != null } })
        val editor = edit.childFragmentManager.fragments.first { it is BlackboardEditFragment }
        SyncedProject.seen(SyncedProject.shown(editor.requireView().findViewById(R.id.blackboard_view)))
        SyncedProject.tap(scrolledTo(SyncedProject.shown(editor.requireView().findViewById(R.id.layout_photo_title))))
        assertTrue(SyncedProject.waitFor { editor.parentFragmentManager.fragments.any { it is TextEditValueFragment && it.view != null } })
        val sheet = editor.parentFragmentManager.fragments.first { it is TextEditValueFragment }
        sheet.requireView().findViewById<EditText>(R.id.text_edit_value).setText("配筋検査")
        SyncedProject.waitFor(2) { false }
        assertEquals("配筋検査", activity.blackBoardInfo!!.photoTitle)
    }

    /** The standard tab's filter opens, lists the boards' values of its first item and narrows the boards to one. */
    @Test
    fun filterListsValuesAndNarrowsTheStandardBoards() {
        val activity = SyncedProject.cameraScreen()
        val (edit, filter) = openFilter(activity)
        val standard = standardList(edit)
        assertTrue(SyncedProject.frames { filter.childFragmentManager.fragments.any { it is FilterRootFragment && it.view?.isShown == true } })
        val root = filter.childFragmentManager.fragments.first { it is FilterRootFragment }.requireView()
        assertTrue(SyncedProject.frames { root.findViewById<TextView>(R.id.title).text.toString() == "すべて (1)" })
        SyncedProject.tap(SyncedProject.shown(root.findViewById(R.id.keyboard_arrow_right)))

        assertTrue(SyncedProject.frames { filter.childFragmentManager.fragments.any { it is FilterListFragment && it.view?.isShown == true } })
        val values = filter.childFragmentManager.fragments.first { it is FilterListFragment && it.view?.isShown == true }
            .requireView().findViewById<RecyclerView>(R.id.filter_item_list)
        assertTrue(SyncedProject.frames { values.childCount > 0 })
        assertEquals(listOf("Concrete (1)"), SyncedProject.texts(values))
        SyncedProject.tap(SyncedProject.shown(values.getChildAt(0)))

        assertTrue(SyncedProject.frames { edit.childFragmentManager.findFragmentByTag(FilterFragment.TAG)?.isVisible != true })
        assertTrue(standard.findViewById<TextView>(R.id.filter_text).text.contains("Concrete"))
        val boards = standard.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(SyncedProject.frames { boards.childCount == 1 })
        // the chosen filter is kept for the next time (saved over the filter saved when the tab opened)
        val filters = (activity.application as PhotoructionApplication).container.roomBlackboardFilterValueRepository()
        assertTrue(SyncedProject.waitFor { runBlocking { filters.findOne() }.filter1Value != null })
    }

    /** Back from the filter settings without OK, the filter still steps on to its first item's values. */
    @Test
    fun filterStepsOnAfterSettingsAreCancelled() {
        val activity = SyncedProject.cameraScreen()
        val (edit, filter) = openFilter(activity)
        val change = filter.requireView().findViewById<View>(R.id.filter_change)
        assertTrue(SyncedProject.frames { change.isShown })
        SyncedProject.tap(change)
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        // the settings screen covers the camera, which pauses the sheet, and is closed without OK
        edit.childFragmentManager.beginTransaction().setMaxLifecycle(filter, Lifecycle.State.STARTED).commitNow()
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        edit.childFragmentManager.beginTransaction().setMaxLifecycle(filter, Lifecycle.State.RESUMED).commitNow()
        assertTrue(SyncedProject.frames { filter.childFragmentManager.fragments.any { it is FilterRootFragment && it.view?.isShown == true } })
        val root = filter.childFragmentManager.fragments.first { it is FilterRootFragment && it.view?.isShown == true }.requireView()
        SyncedProject.tap(SyncedProject.shown(root.findViewById(R.id.keyboard_arrow_right)))
        assertTrue(SyncedProject.frames { filter.childFragmentManager.fragments.any { it is FilterListFragment && it.view?.isShown == true } })
    }

    /** Back on a filter page from another page, its values are listed once each, not once more per return. */
    @Test
    fun filterValuesStayOnceEachOnReturnToTheirPage() {
        val activity = SyncedProject.cameraScreen()
        val (_, filter) = openFilter(activity)
        assertTrue(SyncedProject.frames { filter.childFragmentManager.fragments.any { it is FilterRootFragment && it.view?.isShown == true } })
        val root = filter.childFragmentManager.fragments.first { it is FilterRootFragment }.requireView()
        SyncedProject.tap(SyncedProject.shown(root.findViewById(R.id.keyboard_arrow_right)))
        assertTrue(SyncedProject.frames { filter.childFragmentManager.fragments.any { it is FilterListFragment && it.view?.isShown == true } })
        val page = filter.childFragmentManager.fragments.first { it is FilterListFragment && it.view?.isShown == true }
        val values = page.requireView().findViewById<RecyclerView>(R.id.filter_item_list)
        assertTrue(SyncedProject.frames { values.childCount > 0 })
        // the pager leaves the page and comes back to it, which pauses and resumes it
        filter.childFragmentManager.beginTransaction().setMaxLifecycle(page, Lifecycle.State.STARTED).commitNow()
        filter.childFragmentManager.beginTransaction().setMaxLifecycle(page, Lifecycle.State.RESUMED).commitNow()
        SyncedProject.frames(2) { false }
        assertEquals(1, values.adapter!!.itemCount)
    }

    /** A tap on a cell of the board the camera starts with opens its value for editing. */
    @Test
    fun tapOnStartingBoardEditsACell() {
        val activity = SyncedProject.cameraScreen()
        SyncedProject.tap(SyncedProject.shown(activity.findViewById(R.id.dynamic_blackboardview)))
        assertTrue(SyncedProject.frames { activity.supportFragmentManager.fragments.any { it is DirectEditFragment && it.view != null } })
        val direct = activity.supportFragmentManager.fragments.first { it is DirectEditFragment }.requireView()
        val board = SyncedProject.shown(direct.findViewById(R.id.blackboard_view))
        // the 工事名 label cell at the board's top-left
        tapAt(board, 0.1f, 0.07f)
        val field = direct.findViewById<EditText>(R.id.input_field)
        SyncedProject.seen(SyncedProject.shown(field))
        field.setText("Riverside Apartments phase 2")
        assertEquals("Riverside Apartments phase 2", threeFunction(activity).blackboardInfo.value!!.koujimei)
        SyncedProject.tap(direct.findViewById(R.id.check_button))
        assertTrue(SyncedProject.waitFor { activity.supportFragmentManager.fragments.none { it is DirectEditFragment } })
    }

    @Test
    fun blackboardButtonSelectsAStandardBlackboard() {
        val activity = SyncedProject.cameraScreen()

        chooseFirstBoard(activity, 1, BlackboardSelectFromStandardFragment::class.java)
        assertEquals(StandardBlackboardId("1"), threeFunction(activity).blackboardIdTmp.value)
        assertEquals("Concrete", threeFunction(activity).blackboardInfo.value!!.kousyu)
    }

    @Test
    fun historyAndTypeTabsChooseTheCameraBlackboard() {
        val app = RuntimeEnvironment.getApplication() as PhotoructionApplication
        // The template id and layouts, as the main screen fetches them when it opens (MainViewModel.updateProjectData/updateBlackboardLayout).
        runBlocking { app.container.projectUserRepository().syncBlackboardTemplateId(); app.container.roomBlackboardLayoutRepository().syncAll() }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        Scene.picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        val activity = SyncedProject.cameraScreen()
        SyncedProject.tap(SyncedProject.shown(activity.findViewById(R.id.fragment_camera_bottom_shutter_button)))
        val histories = app.container.rlmBlackboardHistoryRepository()
        assertTrue(SyncedProject.waitFor(30) { !runBlocking { histories.findAll() }.isNullOrEmpty() })
        val history = runBlocking { histories.findAll() }!!.single()!!

        chooseFirstBoard(activity, 0, BlackboardSelectFromHistoryFragment::class.java)
        val vm = threeFunction(activity)
        assertEquals(HistoryBlackboardId(history.id), vm.blackboardIdTmp.value)
        assertEquals(history.constructionName, vm.blackboardInfo.value!!.koujimei)
        assertEquals(history.contractor, vm.blackboardInfo.value!!.sekousya)
        assertEquals(true, vm.blackboardInfo.value!!.isSelectedHistory)

        chooseFirstBoard(activity, 2, BlackboardSelectFromTypeFragment::class.java)
        assertEquals(TypeBlackboardId("101"), vm.blackboardIdTmp.value)
        assertEquals(runBlocking { app.container.roomBlackboardLayoutRepository().findOne(101) }!!.layout, vm.blackboardLayoutJson)
        // the camera's board and the next photo show the picked layout itself, on its green (not the first default board)
        val board = SyncedProject.shown(activity.findViewById<View>(R.id.dynamic_blackboardview))
        val drawn = Bitmap.createBitmap(board.width, board.height, Bitmap.Config.ARGB_8888).also { board.draw(Canvas(it)) }
        assertTrue(greenPixels(drawn) > drawn.width * drawn.height / 2)
        val before = activity.filesDir.list()!!.toSet()
        SyncedProject.tap(SyncedProject.shown(activity.findViewById(R.id.fragment_camera_bottom_shutter_button)))
        assertTrue(SyncedProject.waitFor(30) { activity.filesDir.list()!!.any { it !in before && it.endsWith("_bb.jpg") } })
        val photo = BitmapFactory.decodeFile(File(activity.filesDir, activity.filesDir.list()!!.first { it !in before && it.endsWith("_bb.jpg") }).path)
        assertTrue(greenPixels(photo) > photo.width * photo.height / 50)
    }

    /** Pixels of the seed layout's board green (#2E5E3E, give or take the JPEG's loss). */
    private fun greenPixels(bitmap: Bitmap): Int {
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        return pixels.count { Color.green(it) - Color.red(it) > 25 && Color.green(it) - Color.blue(it) > 15 }
    }

    /** Opens the selection with the camera's blackboard button, taps the first board on [tab] and confirms (完了). */
    private fun chooseFirstBoard(activity: ThreeFunctionActivity, tab: Int, page: Class<out Fragment>) {
        SyncedProject.tap(SyncedProject.shown(activity.findViewById(R.id.blackboard)))
        assertTrue(SyncedProject.frames { activity.supportFragmentManager.fragments.any { it is BlackboardSelectFragment && it.view != null } })
        val select = activity.supportFragmentManager.fragments.first { it is BlackboardSelectFragment }
        select.requireView().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(tab, false)
        assertTrue(SyncedProject.frames { select.childFragmentManager.fragments.any { page.isInstance(it) && it.view != null } })
        val list = select.childFragmentManager.fragments.first { page.isInstance(it) }
            .requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(SyncedProject.frames { list.childCount > 0 })
        SyncedProject.tap(SyncedProject.shown(list.getChildAt(0).findViewById(R.id.blackboard_view)))
        select.requireView().findViewById<Toolbar>(R.id.tool_bar).menu.performIdentifierAction(R.id.done, 0)
        assertTrue(SyncedProject.waitFor { activity.supportFragmentManager.fragments.none { it is BlackboardSelectFragment } })
    }

    /** Opens the standard tab's filter from the photo information, as a user does; returns the information sheet and the filter. */
    private fun openFilter(activity: ThreeFunctionActivity): Pair<Fragment, FilterFragment> {
        SyncedProject.tap(SyncedProject.shown(activity.findViewById(R.id.photo_info)))
        assertTrue(SyncedProject.waitFor { activity.supportFragmentManager.fragments.any { it is PhotoInfoEditFragment && it.view != null } })
        val edit = activity.supportFragmentManager.fragments.first { it is PhotoInfoEditFragment }
        edit.requireView().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(1, false)
        SyncedProject.tap(SyncedProject.shown(standardList(edit).findViewById(R.id.filter_button)))
        assertTrue(SyncedProject.frames { edit.childFragmentManager.findFragmentByTag(FilterFragment.TAG)?.view != null })
        return edit to (edit.childFragmentManager.findFragmentByTag(FilterFragment.TAG) as FilterFragment)
    }

    /** The standard tab of the blackboard information, once laid out. */
    private fun standardList(edit: Fragment): View {
        assertTrue(SyncedProject.frames { edit.childFragmentManager.fragments.any { it is BlackboardStandardListFragment && it.view?.isShown == true } })
        return edit.childFragmentManager.fragments.first { it is BlackboardStandardListFragment }.requireView()
    }


    /** Scrolls the field's scroll view as a user does, so that [view] is in sight. */
    private fun scrolledTo(view: View): View {
        var parent = view.parent
        while (parent !is ScrollView) parent = parent.parent
        parent.scrollTo(0, view.top)
        SyncedProject.frames(1) { false }
        return view
    }

    /** A tap at a point of [view] (fractions of its size), sent through its window. */
    private fun tapAt(view: View, fx: Float, fy: Float) {
        SyncedProject.seen(view)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width * fx
        val y = at[1] + view.height * fy
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        SyncedProject.frames(1) { false }
    }

    private fun threeFunction(activity: ThreeFunctionActivity) =
        androidx.lifecycle.ViewModelProvider(activity)[com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionViewModel::class.java]
}
