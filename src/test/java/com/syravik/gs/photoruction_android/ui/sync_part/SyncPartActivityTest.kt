/*
 * Flags table "c" for re-sync under project_user_id "101-1" and puts a stale RLMClass row in the
 * project's Realm. It then starts SyncPartActivity and polls until no flags remain. Finally it
 * checks that the project Realm holds only the two values fetched from the StubServer. "101-1"
 * joins the project id 101 and user id 1 that setUp stores in the account manager.
 */
package com.syravik.gs.photoruction_android.ui.sync_part

import android.content.Intent
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.TestServer
import com.syravik.gs.photoruction_android.core.realm.attr.RLMClass
import com.syravik.gs.photoruction_android.core.realm.common.RLMResyncPart
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stub.server.StubServer

/** The tables the server flagged (RLMResyncPart) are fetched again from the server stand-in and the flags cleared. */
@RunWith(RobolectricTestRunner::class)
class SyncPartActivityTest {

    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Before
    fun setUp() {
        server = TestServer.start()
        // Stored before any activity starts, so the re-sync runs as user 1 of project 101 with
        // these credentials.
        app.container.accountManager.apply {
            putUserId(1); putProjectId(101); putEmail("demo@example.com"); putPassword("demo1234")
        }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * use closes the Realm after counting. The result is the number of flags still pending for
     * project 101 and user 1.
     */
    private fun flags(): Int = Realm.getDefaultInstance().use { realm ->
        realm.where(RLMResyncPart::class.java).equalTo("project_user_id", "101-1").findAll().size
    }

    @Test
    fun flaggedTableIsSyncedAgain() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // copyToRealm must run inside a write transaction, which executeTransaction
                // provides.
                it.copyToRealm(RLMResyncPart().apply { setProject_user_id("101-1"); setTable_name("c") })
            }
        }
        // a stale local row that the re-sync replaces
        val local = RealmConfigurationUtils(app, "101", "1")
        // Row "99" with value "Stale" is not among the values asserted at the end, so it must be
        // gone after the re-sync.
        local.instance.executeTransaction { it.copyToRealm(RLMClass().apply { setId("99"); setValue("Stale") }) }
        // Closed right after the write, before the activity is started.
        local.closeRealm()

        val intent = Intent(app, SyncPartActivity::class.java)
            .putExtra("project_id", "101").putExtra("array_table_id", arrayOf("1"))
        Robolectric.buildActivity(SyncPartActivity::class.java, intent).setup()
        // Deadline of 20000 ms. Each pass sleeps 100 ms and idles the main looper so the
        // activity's posted work runs. The loop stops once no flags remain or the deadline passes.
        val until = System.currentTimeMillis() + 20000
        while (flags() > 0 && System.currentTimeMillis() < until) {
            Thread.sleep(100); ShadowLooper.idleMainLooper()
        }

        // Checked after the loop, so if the loop stopped at the deadline with flags left, the test
        // fails here.
        assertEquals(0, flags())
        val after = RealmConfigurationUtils(app, "101", "1")
        val values = after.instance.where(RLMClass::class.java).findAll().map { it.value }.sorted()
        after.closeRealm()
        // The values are sorted for a stable comparison. Exactly these two must remain, with no
        // stale row.
        assertEquals(listOf("Completion", "Progress"), values)
    }
}
