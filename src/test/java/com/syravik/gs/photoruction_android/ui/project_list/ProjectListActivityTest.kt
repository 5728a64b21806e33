package com.syravik.gs.photoruction_android.ui.project_list.project_list

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.TestServer
import com.syravik.gs.photoruction_android.ui.project_list.RefineSearchValue
import com.syravik.gs.photoruction_android.ui.project_list.sort.SortTypeList
import com.syravik.gs.photoruction_android.SyncedProject.signInDemo
import com.syravik.gs.photoruction_android.SyncedProject.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.server.StubServer

/** Job 8: the project list is read from the server stand-in, sorted and refined as asked. */
@RunWith(RobolectricTestRunner::class)
class ProjectListViewModelTest {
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

    private fun ProjectListViewModel.load(sort: SortTypeList, refine: RefineSearchValue = RefineSearchValue()): List<String> {
        observeForever()
        getProjectList(sort.value, refine, listOf(), false)
        waitFor { projects.value != null }
        return projects.value!!.map { it.name }
    }

    private fun ProjectListViewModel.observeForever() = projects.observeForever { }

    @Test
    fun listsSortsAndRefinesProjects() {
        val vm = ProjectListViewModel(app)
        assertEquals(listOf("Riverside Apartments", "Station Square Office"), vm.load(SortTypeList.type2))
        assertEquals(listOf("Station Square Office", "Riverside Apartments"), vm.load(SortTypeList.type3))
        assertEquals(listOf("Station Square Office"), vm.load(SortTypeList.type2, RefineSearchValue(projectName = "station")))
    }
}
