package com.syravik.gs.photoruction_android.ui.project_list.name_search

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.TestServer
import com.syravik.gs.photoruction_android.ui.project_list.RefineSearchValue
import com.syravik.gs.photoruction_android.SyncedProject.await
import com.syravik.gs.photoruction_android.SyncedProject.signInDemo
import com.syravik.gs.photoruction_android.SyncedProject.waitFor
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

/** Job 9: a project name search suggests matching projects from the server and keeps the word in the history. */
@RunWith(RobolectricTestRunner::class)
class ProjectInfoSearchViewModelTest {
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
    fun suggestsByNameAndKeepsHistory() {
        val vm = ProjectInfoSearchViewModel(app)
        vm.projectList.observeForever { }
        vm.getSuggest(0, RefineSearchValue(projectName = "river"), listOf(), false)
        assertTrue(waitFor { vm.projectList.value?.isNotEmpty() == true })
        assertEquals(listOf("Riverside Apartments"), vm.projectList.value!!.map { it.name })

        vm.insertDB("river")
        await(vm.finish)
        vm.getHistory()
        assertTrue(waitFor { vm.projectList.value?.firstOrNull() is ProjectInfoSearchHistoryProjectInfoSearchUiModel })
        assertEquals(listOf("river"), vm.projectList.value!!.map { it.name })
    }
}
