package com.syravik.gs.photoruction_android.ui.camera

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.TestServer
import com.syravik.gs.photoruction_android.ui.camera.direct_edit.DirectEditFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stub.server.StubServer

/**
 * Job 25: on the camera screen the user taps the blackboard, taps a label cell of its layout and types a
 * value; the camera's blackboard values (the ones the shot is drawn with) take it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DirectEditFragmentTest {
    private lateinit var server: StubServer

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun typedValueGoesOnTheBlackboard() {
        server = TestServer.start()
        SyncedProject.open()
        val app = RuntimeEnvironment.getApplication()
        val intent = ThreeFunctionActivity.createIntent(app, ThreeFunctionActivity.LaunchSource.FROM_TOP, false)
        val activity = Robolectric.buildActivity(ThreeFunctionActivity::class.java, intent).setup().get()
        SyncedProject.waitFor { activity.blackBoardInfo != null }
        activity.findViewById<BlackboardView>(R.id.dynamic_blackboardview).performClick()
        SyncedProject.waitFor { activity.supportFragmentManager.fragments.any { it is DirectEditFragment && it.view != null } }
        val editor = activity.supportFragmentManager.fragments.first { it is DirectEditFragment }.requireView()
        val board = editor.findViewById<BlackboardView>(R.id.blackboard_view)
        SyncedProject.waitFor { board.width > 0 && board.blackboardLayout.cells.any { it.isLabel && it.labelCode == PhotoTitle } }
        val cell = board.blackboardLayout.cells.first { it.isLabel && it.labelCode == PhotoTitle }
        val x = (cell.startPoint.x + cell.endPoint.x) / 2 * board.width
        val y = (cell.startPoint.y + cell.endPoint.y) / 2 * board.height
        val now = SystemClock.uptimeMillis()
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))
        editor.findViewById<EditText>(R.id.input_field).setText("Rebar check")
        assertEquals("Rebar check", activity.blackBoardInfo!!.photoTitle)
    }
}
