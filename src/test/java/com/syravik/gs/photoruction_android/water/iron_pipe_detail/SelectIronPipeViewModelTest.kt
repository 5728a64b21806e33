package com.syravik.gs.photoruction_android.water.iron_pipe_detail

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.TestServer
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterIronPipe
import com.syravik.gs.photoruction_android.unsent.ironpipe.UnsentIronPipeTable
import com.syravik.gs.photoruction_android.water.draw_water.parse
import com.syravik.gs.photoruction_android.water.model.IronPipeTemplateModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.server.StubServer

/** Job 56: a pipe's new length, edited in the pipe details, is queued and sent to the server, whose answer replaces the local pipe. */
@RunWith(RobolectricTestRunner::class)
class SelectIronPipeViewModelTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Before
    fun setUp() {
        AccountManager(app).apply { putUserId(1); putEmail("demo@example.com"); putPassword("demo1234"); putProjectId(101) }
        server = TestServer.start()
    }

    @After
    fun tearDown() { if (::server.isInitialized) server.stop() }

    @Test
    fun editedPipeLengthIsQueuedAndSent() {
        val db = PhotoWaterDatabase.getInstance(app)
        // pipe 1 of project 101 as the project sync keeps it (server seed water_iron_pipe)
        val pipe = WaterIronPipe(id = 1, ironPipeTemplateId = 1, pipeViewId = 1, x = 100.0, y = 100.0, angleOpposite = 180f,
            length = 4000, installedAt = "2025-04-10", createdAt = "2025-04-01 09:00:00", seqNumber = 1)
        db.waterIronPipeDao().insertData(pipe)
        val template = IronPipeTemplateModel(1, 1, "Straight pipe DN150", 1, 1, 150, 0, 0f, "0", "GX", "6", 4000, 0, 0, 0, 8,
            "mm", "straight", null, 40.0, 10.0, null, null)

        SelectIronPipeViewModel(app).updateDataIronPipe(parse(pipe, template).apply { length = 4500 })
        assertEquals(listOf(4500), db.unsentWaterIronPipeDao().getListUnsentPipe().map { it.length })

        runBlocking { UnsentIronPipeTable(app, "101").runOperations() }

        assertTrue(db.unsentWaterIronPipeDao().getListUnsentPipe().isEmpty())
        val sent = db.waterIronPipeDao().getIronPipeById(1L)!!
        assertEquals(4500, sent.length)
        assertEquals(2L, sent.seqNumber)
    }
}
