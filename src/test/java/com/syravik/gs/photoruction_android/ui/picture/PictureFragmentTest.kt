package com.syravik.gs.photoruction_android.ui.picture

import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.TestServer
import com.syravik.gs.photoruction_android.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stub.server.StubServer

/** Job 18: the photo tab of the main screen lists the downloaded project's photos. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PictureFragmentTest {
    private lateinit var server: StubServer

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun photoTabListsTheDownloadedPhotos() {
        server = TestServer.start()
        SyncedProject.open()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        SyncedProject.waitFor {
            activity.supportFragmentManager.fragments.any { it is PictureFragment && it.view != null }
        }
        val fragment = activity.supportFragmentManager.fragments.first { it is PictureFragment }
        val gallery = fragment.requireView().findViewById<RecyclerView>(R.id.Gallery)
        SyncedProject.waitFor { (gallery.adapter?.itemCount ?: 0) > 0 }
        // The seed project holds three photos.
        assertEquals(3, gallery.adapter!!.itemCount)
    }
}
