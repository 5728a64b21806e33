package com.syravik.gs.photoruction_android.ui.camera.blackboard_select

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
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
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.BlackboardSelectFromStandardFragment
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.BlackboardStandardListFragment
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.type.BlackboardSelectFromTypeFragment
import com.syravik.gs.photoruction_android.ui.camera.text_edit_value.TextEditValueFragment
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stub.camera.Scene

/**
 * Job 25: on the camera screen the user opens the blackboard information, picks the project's standard
 * blackboard on the "黒板" tab (its values go on the camera's blackboard), then types a photo title on the
 * "編集" tab. Or the camera's blackboard button opens the blackboard selection, where the standard tab's board is
 * picked and confirmed; a photo taken puts its board in the history tab, where it is picked again, and the type
 * tab gives the camera a layout type.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PhotoInfoEditFragmentTest {
    @get:Rule
    val project = SyncedProject.Downloaded()

    @After
    fun tearDown() {
        Scene.picture = null
    }

    @Test
    fun standardBlackboardIsChosenAndEdited() {
        val activity = SyncedProject.cameraScreen()

        activity.findViewById<View>(R.id.photo_info).performClick()
        assertTrue(SyncedProject.waitFor { activity.supportFragmentManager.fragments.any { it is PhotoInfoEditFragment && it.view != null } })
        val edit = activity.supportFragmentManager.fragments.first { it is PhotoInfoEditFragment }
        edit.requireView().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(1, false)
        assertTrue(SyncedProject.waitFor { edit.childFragmentManager.fragments.any { it is BlackboardStandardListFragment && it.view != null } })
        val list = edit.childFragmentManager.fragments.first { it is BlackboardStandardListFragment }
            .requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(SyncedProject.waitFor { list.childCount > 0 })
        list.getChildAt(0).findViewById<View>(R.id.blackboard_view).performClick()

        val stylized = RealmConfigurationUtils(activity).instance.where(RLMStylizedBlackboard::class.java).findFirst()!!
        assertEquals(StandardBlackboardId(stylized.id), threeFunction(activity).blackboardIdTmp.value)
        assertTrue(!activity.blackBoardInfo!!.kousyu.isNullOrEmpty())

        edit.requireView().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(0, false)
        assertTrue(SyncedProject.waitFor { edit.childFragmentManager.fragments.any { it is BlackboardEditFragment && it.view != null } })
        val editor = edit.childFragmentManager.fragments.first { it is BlackboardEditFragment }
        editor.requireView().findViewById<View>(R.id.layout_photo_title).performClick()
        assertTrue(SyncedProject.waitFor { editor.parentFragmentManager.fragments.any { it is TextEditValueFragment && it.view != null } })
        val sheet = editor.parentFragmentManager.fragments.first { it is TextEditValueFragment }
        sheet.requireView().findViewById<EditText>(R.id.text_edit_value).setText("配筋検査")
        SyncedProject.waitFor(2) { false }
        assertEquals("配筋検査", activity.blackBoardInfo!!.photoTitle)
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
        SyncedProject.newViewModelFactory()
        // The template id and layouts, as the main screen fetches them when it opens (MainViewModel.updateProjectData/updateBlackboardLayout).
        runBlocking { app.container.projectUserRepository().syncBlackboardTemplateId(); app.container.roomBlackboardLayoutRepository().syncAll() }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        Scene.picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        val activity = SyncedProject.cameraScreen()
        activity.findViewById<View>(R.id.fragment_camera_bottom_shutter_button).performClick()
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
        assertEquals(TypeBlackboardId("1"), vm.blackboardIdTmp.value)
        assertEquals(runBlocking { app.container.roomBlackboardLayoutRepository().findOne(1) }.layout, vm.blackboardLayoutJson)
        assertEquals(6, vm.blackboardLayout.value!!.cells.size)
    }

    /** Opens the selection with the camera's blackboard button, taps the first board on [tab] and confirms (完了). */
    private fun chooseFirstBoard(activity: ThreeFunctionActivity, tab: Int, page: Class<out Fragment>) {
        activity.findViewById<View>(R.id.blackboard).performClick()
        assertTrue(SyncedProject.frames { activity.supportFragmentManager.fragments.any { it is BlackboardSelectFragment && it.view != null } })
        val select = activity.supportFragmentManager.fragments.first { it is BlackboardSelectFragment }
        select.requireView().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(tab, false)
        assertTrue(SyncedProject.frames { select.childFragmentManager.fragments.any { page.isInstance(it) && it.view != null } })
        val list = select.childFragmentManager.fragments.first { page.isInstance(it) }
            .requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(SyncedProject.frames { list.childCount > 0 })
        list.getChildAt(0).findViewById<View>(R.id.blackboard_view).performClick()
        select.requireView().findViewById<Toolbar>(R.id.tool_bar).menu.performIdentifierAction(R.id.done, 0)
        assertTrue(SyncedProject.waitFor { activity.supportFragmentManager.fragments.none { it is BlackboardSelectFragment } })
    }

    private fun threeFunction(activity: ThreeFunctionActivity) =
        androidx.lifecycle.ViewModelProvider(activity)[com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionViewModel::class.java]
}
