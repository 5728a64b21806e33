/*
 * Signs the demo account in against a StubServer, opens the project list and taps project
 * PROJECT_ID. It then builds SyncAllActivity from the recorded intent and waits, idling the main
 * looper, until it starts MainActivity. Afterwards it checks that the project is recorded in
 * RLMSyncProject. It also checks that a query still runs on the project's Room database returned
 * by PhotoWaterDatabase.getInstance.
 */
package com.syravik.gs.photoruction_android.ui.sync_all

import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.TestServer
import com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject
import com.syravik.gs.photoruction_android.ui.main.MainActivity
import com.syravik.gs.photoruction_android.ui.project_list.ProjectListActivity
import com.syravik.gs.photoruction_android.ui.project_list.project_list.ProjectListAdapter
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stub.server.StubServer
import java.util.concurrent.TimeUnit

/** A tap on project 101 in the project list opens the download screen; it downloads the project and opens it. */
@RunWith(RobolectricTestRunner::class)
class SyncAllActivityTest {
    /**
     * Assigned inside the test itself and stopped in tearDown.
     */
    private lateinit var server: StubServer

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun downloadsProjectThenOpensIt() {
        server = TestServer.start()
        val app = RuntimeEnvironment.getApplication() as PhotoructionApplication
        SyncedProject.signInDemo(app)
        val list = Robolectric.buildActivity(ProjectListActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.project_list_view)
        // A lambda, so each call reads whatever adapter the list holds at that moment.
        val adapter = { rows.adapter as ProjectListAdapter }
        assertTrue(SyncedProject.waitFor { adapter().projectList.any { it.id == SyncedProject.PROJECT_ID } })
        // Waits until every project has a laid-out row, so that findViewHolderForAdapterPosition
        // below finds the target row.
        assertTrue(SyncedProject.frames { rows.childCount == adapter().projectList.size })
        // The position is looked up by project id, not taken as a fixed index.
        val position = adapter().projectList.indexOfFirst { it.id == SyncedProject.PROJECT_ID }
        SyncedProject.tap(rows.findViewHolderForAdapterPosition(position)!!.itemView)
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(SyncAllActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(SyncAllActivity::class.java, intent).setup().get()
        SyncedProject.seen(activity.findViewById(R.id.btnCancel))
        // Each poll idles the main looper for 100 ms so the download's posted work runs. It only
        // peeks at the started activity, which leaves the intent for nextStartedActivity below.
        assertTrue(SyncedProject.waitFor(60) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            shadowOf(activity).peekNextStartedActivity() != null
        })
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The default Realm opened here is closed right after the lookup.
        val realm = Realm.getDefaultInstance()
        assertNotNull(realm.where(RLMSyncProject::class.java).equalTo("project_id", SyncedProject.PROJECT_ID.toString()).findFirst())
        realm.close()
        // The download closes the project's Room database; the next screen's queries still run on it.
        val db = PhotoWaterDatabase.getInstance(app, SyncedProject.PROJECT_ID.toString())
        // runBlocking runs the DAO query on the test thread; any exception it throws fails the
        // test.
        runBlocking { db.projectPolicyDao().findReadPolicyByResource("photo") }
    }
}
