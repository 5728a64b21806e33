package com.syravik.gs.photoruction_android.ui.task.checklist.edit

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.PlanTaskFixture
import com.syravik.gs.photoruction_android.UnsentTableAPI
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.server.StubServer

/** Job 41: a task's checklist is renamed and re-sorted; the edit is queued and the server stand-in keeps it. */
@RunWith(RobolectricTestRunner::class)
class EditTaskChecklistViewModelTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Before
    fun setUp() {
        server = PlanTaskFixture.downloadedProject()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun syncedTitles(): List<String?> {
        val utils = RealmConfigurationUtils(app)
        try {
            return utils.instance.where(RLMTaskCheckList::class.java).equalTo("task_id", "1")
                .sort("sort").findAll().map { it.title }
        } finally {
            utils.closeRealm()
        }
    }

    @Test
    fun editedAndSortedChecklistReachesTheServer() {
        val vm = EditTaskChecklistViewModel(app)
        val items = vm.getTaskCheckList("1")
        assertEquals(listOf("Spacing within 200 mm", "Cover thickness 60 mm"), items.map { it.title })

        items[1].title = "Cover thickness 70 mm"
        var done = false
        vm.editTaskChecklist("1", items.reversed()) { done = true }
        assertTrue(PlanTaskFixture.waitFor { done })
        assertEquals(listOf("Cover thickness 70 mm", "Spacing within 200 mm"), vm.getTaskCheckList("1").map { it.title })

        val am = app.container.accountManager
        UnsentTableAPI(app, am.userEmail, am.userPassword, PlanTaskFixture.PROJECT_ID, "10", am.userId.toString(), true).run()
        assertTrue(PlanTaskFixture.waitFor { syncedTitles() == listOf("Cover thickness 70 mm", "Spacing within 200 mm") })
    }
}
