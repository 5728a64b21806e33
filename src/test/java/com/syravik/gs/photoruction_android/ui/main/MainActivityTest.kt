package com.syravik.gs.photoruction_android.ui.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.SyncedProject.frames
import com.syravik.gs.photoruction_android.SyncedProject.seen
import com.syravik.gs.photoruction_android.SyncedProject.tap
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentProjectUser
import com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionActivity
import com.syravik.gs.photoruction_android.ui.picture.PictureFragment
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
import java.util.concurrent.Executors

/** The downloaded project opens in the main screen: its title, tabs and plan toolbar show, its camera button opens the camera, the photo tab shows its grid again after another tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainActivityTest {
    @get:Rule
    val project = SyncedProject.Downloaded()
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Before
    fun setUp() {
        SyncedProject.newViewModelFactory()
    }

    /** The queued logins, read off the main thread as Room requires. */
    private fun unsentLogins() = Executors.newSingleThreadExecutor().submit<List<UnsentProjectUser>> {
        app.container.unsentProjectUserRepository().findAll()
    }.get()

    @Test
    fun cameraButtonOpensTheCamera() {
        val main = SyncedProject.mainScreen()
        assertEquals("Riverside Apartments", (seen(main.findViewById(R.id.toolbar_text)) as TextView).text.toString())
        val tabs = (main.findViewById<AHBottomNavigation>(R.id.ah_bottom_nav).getChildAt(0) as ViewGroup)
        assertEquals(4, tabs.childCount)

        // the plans tab keeps the title and shows its history and sort buttons
        tap(tabs.getChildAt(1))
        assertTrue(frames { main.findViewById<View>(R.id.btn_history).isShown })
        seen(main.findViewById(R.id.toolbar_text))
        seen(main.findViewById(R.id.btn_history))
        seen(main.findViewById(R.id.sort_plan_list))
        main.findViewById<View>(R.id.import_pdf).takeIf { it.isShown }?.let { seen(it) }

        tap(tabs.getChildAt(0))
        tap(main.findViewById(R.id.CameraButton))
        assertTrue(frames { shadowOf(main).peekNextStartedActivity() != null })
        SyncedProject.started(main, ThreeFunctionActivity::class.java)
    }

    @Test
    fun photoTabShowsTheGridAgainAfterAnotherTab() {
        val main = SyncedProject.mainScreen()
        SyncedProject.photoGrid(main)
        val tabs = (main.findViewById<AHBottomNavigation>(R.id.ah_bottom_nav).getChildAt(0) as ViewGroup)
        // 図面, タスク and その他, each time then 写真: the photo page comes back with its grid
        for (other in 1..3) {
            tap(tabs.getChildAt(other))
            assertTrue(frames { main.supportFragmentManager.findFragmentById(R.id.frame_fragmentholder) !is PictureFragment })
            tap(tabs.getChildAt(0))
            SyncedProject.photoGrid(main)
        }
    }

    @Test
    fun secondStartKeepsOneUnsentLogin() {
        val thrown = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(thrown) { thrown.add(e) } }
        SyncedProject.mainScreen()
        assertTrue(SyncedProject.waitFor { unsentLogins().size == 1 })
        val first = unsentLogins().single().loginDate
        Thread.sleep(10)
        SyncedProject.mainScreen()
        // the second login replaces the first one's row, or its insert throws
        SyncedProject.waitFor { unsentLogins().single().loginDate != first || synchronized(thrown) { thrown.isNotEmpty() } }
        assertEquals(emptyList<Throwable>(), synchronized(thrown) { thrown.toList() })
        assertEquals(listOf(SyncedProject.PROJECT_ID), unsentLogins().map { it.projectId })
    }
}
