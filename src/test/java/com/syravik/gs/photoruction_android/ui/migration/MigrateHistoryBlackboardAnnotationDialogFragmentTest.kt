/*
 * Runs MainViewModel's two one-off migrations against a stub server and checks how their flags
 * change. setUp stores user 1, the demo credentials and project 101 before starting the server, so
 * each view model created in a test finds them. Each test reads the flag, starts the migration and
 * waits on its completion LiveData. It then expects the flag to read false before the run and true
 * after.
 */
package com.syravik.gs.photoruction_android.ui.migration

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.TestServer
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.ui.main.MainViewModel
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stub.server.StubServer

/**
 * The one-off migrations MainActivity runs behind this dialog after an update: the task ranks fetched
 * again from the server into the project's Realm, and the blackboard annotations moved; each then marked done.
 */
@RunWith(RobolectricTestRunner::class)
class MigrateHistoryBlackboardAnnotationDialogFragmentTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Before
    fun setUp() {
        AccountManager(app).apply { putUserId(1); putEmail("demo@example.com"); putPassword("demo1234"); putProjectId(101) }
        server = TestServer.start()
    }

    @After
    fun tearDown() { if (::server.isInitialized) server.stop() }

    /**
     * Polls for up to 15 s, idling the main looper every 20 ms. It returns silently on timeout, so
     * a stalled migration shows up as the next assertion failing.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    @Test
    fun taskRankMigrationLoadsTheProjectsTasksAndIsMarkedDone() {
        val vm = MainViewModel(app)
        assertFalse(vm.shouldMigrateRlmTaskRank())
        vm.migrateRlmTaskRank(app)
        await { vm.migrateTaskRankComplete.value == true }
        assertTrue(vm.shouldMigrateRlmTaskRank())
        // Opens the project's Realm for project "101" and user "1", the ids stored in setUp. It
        // expects the four tasks the migration loaded from the stub server.
        val realm = RealmConfigurationUtils(app, "101", "1").instance
        assertEquals(4L, realm.where(RLMTask::class.java).count())
    }

    @Test
    fun blackboardMigrationIsMarkedDone() {
        val vm = MainViewModel(app)
        assertFalse(vm.shouldMigrateBlackboardAnnotation())
        vm.migrateBlackboardAnnotation()
        await { vm.migrateHistoryBlackboardAnnotationComplete.value == true }
        assertTrue(vm.shouldMigrateBlackboardAnnotation())
    }
}
