package com.syravik.gs.photoruction_android.ui.task_list

import android.graphics.Bitmap
import android.graphics.Canvas
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The inspection items of an inspection sheet are listed (Compose rows with their pins) from the sheet's screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // Compose draws its vector icons through bitmaps the legacy graphics do not make
class TaskListActivityTest {
    @get:Rule
    val project = SyncedProject.Downloaded()

    /** Each test's view models take its own Application (the factory's singleton would keep the earlier test's). */
    @Before
    fun setUp() {
        SyncedProject.newViewModelFactory()
    }

    @Test
    fun listsTheInspectionItemsOfAnInspectionSheet() {
        val detail = SyncedProject.inspectionScreen()
        SyncedProject.tap(detail.findViewById(R.id.task_list_mode_inspection)!!)
        val started = shadowOf(detail).nextStartedActivity
        assertEquals(TaskListActivity::class.java.name, started.component!!.className)
        val list = Robolectric.buildActivity(TaskListActivity::class.java, started).setup().get()
        val screen = list.window.decorView
        val frame = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        // the Compose rows are drawn (their pin icons loaded) with the item's title
        assertTrue(SyncedProject.frames { screen.draw(Canvas(frame)); "Anchor bolt positions" in SyncedProject.composeTexts(screen) })
        SyncedProject.seen(list.findViewById(R.id.rv_task_list)!!)
        assertTrue(list.getString(R.string.list_inspection) in SyncedProject.texts(list))
    }

    /** Opened without the source extra, the list loads by plan and layer (as from a plan) instead of crashing. */
    @Test
    fun listsByPlanAndLayerWithoutTheSourceExtra() {
        val detail = SyncedProject.inspectionScreen()
        SyncedProject.tap(detail.findViewById(R.id.task_list_mode_inspection)!!)
        val started = shadowOf(detail).nextStartedActivity.apply { removeExtra(TaskListActivity.ARG_FROM) }
        val list = Robolectric.buildActivity(TaskListActivity::class.java, started).setup().get()
        val screen = list.window.decorView
        val frame = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        assertTrue(SyncedProject.frames { screen.draw(Canvas(frame)); "Anchor bolt positions" in SyncedProject.composeTexts(screen) })
    }
}
