package com.syravik.gs.photoruction_android.ui.share

import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.TestServer
import com.syravik.gs.photoruction_android.ui.main.MainActivity
import com.syravik.gs.photoruction_android.ui.share_detail.ShareDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stub.server.StubServer

/**
 * Job 51: the share list (opened from the main screen) shows the project's share from the server
 * stand-in; its row opens the share detail with the shared photos.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ShareFragmentTest {
    private lateinit var server: StubServer

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun shareListAndDetailComeFromTheServer() {
        server = TestServer.start()
        SyncedProject.open()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openShareFragment()
        SyncedProject.waitFor { main.supportFragmentManager.fragments.any { it is ShareFragment && it.view != null } }
        val list = main.supportFragmentManager.fragments.first { it is ShareFragment }
            .requireView().findViewById<RecyclerView>(R.id.recycler)
        SyncedProject.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, list.adapter!!.itemCount)

        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.rootView).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ShareDetailActivity::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(ShareDetailActivity::class.java, next).setup().get()
        val photos = detail.findViewById<RecyclerView>(R.id.recycler)
        // A header row and the two shared photos.
        SyncedProject.waitFor { (photos.adapter?.itemCount ?: 0) > 1 }
        assertEquals(3, photos.adapter!!.itemCount)
    }
}
