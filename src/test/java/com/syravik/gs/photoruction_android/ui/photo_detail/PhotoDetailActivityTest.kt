package com.syravik.gs.photoruction_android.ui.photo_detail

import androidx.viewpager2.widget.ViewPager2
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stub.server.StubServer

/** Job 20: a downloaded photo opens in the photo detail pager, as the photo grid opens it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PhotoDetailActivityTest {
    private lateinit var server: StubServer

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun photoOpensInThePager() {
        server = TestServer.start()
        SyncedProject.open()
        val argument = PhotoDetailArgument(0, "1", false, null, emptyList(), null)
        val intent = PhotoDetailActivity.createIntent(RuntimeEnvironment.getApplication(), argument)
        val activity = Robolectric.buildActivity(PhotoDetailActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        SyncedProject.waitFor { (pager.adapter?.itemCount ?: 0) > 0 }
        assertFalse(activity.isFinishing)
        // The three photos of the seed project are the pages; the tapped one is shown.
        assertEquals(3, pager.adapter!!.itemCount)
    }
}
