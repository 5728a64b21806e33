package com.syravik.gs.photoruction_android.ui.main

import android.view.ViewGroup
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.TestServer
import com.syravik.gs.photoruction_android.sync.all_sync.AllSync
import com.syravik.gs.photoruction_android.SyncedProject.signInDemo
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stub.server.StubServer

/** Job 13: the downloaded project opens in MainActivity with its bottom tabs and camera button. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Before
    fun setUp() {
        server = TestServer.start()
        signInDemo(app)
        AllSync(app, OkHttpClient(), app.container.accountManager, "101", null, { throw AssertionError(it) }).run()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun opensWithTabsAndCameraButton() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val nav = activity.findViewById<AHBottomNavigation>(R.id.ah_bottom_nav)
        assertEquals(4, (nav.getChildAt(0) as ViewGroup).childCount)
        assertNotNull(activity.findViewById(R.id.CameraButton))
    }
}
