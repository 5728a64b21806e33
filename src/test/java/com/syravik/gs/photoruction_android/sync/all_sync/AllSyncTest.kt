/*
 * Before each test, starts the test server and signs in the demo account; after each test, stops
 * the server. The one test asks AllSync to download project 999 and expects its error callback to
 * receive an ErrorCodeException.
 */
package com.syravik.gs.photoruction_android.sync.all_sync

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.TestServer
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan
import com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.SyncedProject.signInDemo
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.server.StubServer

/** A project is downloaded from the server stand-in into its Realm and its Room database. */
@RunWith(RobolectricTestRunner::class)
class AllSyncTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Before
    fun setUp() {
        server = TestServer.start()
        signInDemo(app)
    }

    @After
    fun tearDown() {
        server.stop()
    }


    @Test
    fun unknownProjectReportsTheServerError() {
        var error: Throwable? = null
        // The last argument is the error callback. The assertion reads error straight after run
        // returns on this thread, so the callback must have fired by then.
        AllSync(app, OkHttpClient(), app.container.accountManager, "999", null, { error = it }).run()
        assertTrue(error is ErrorCodeException)
    }
}
