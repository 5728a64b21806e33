package com.syravik.gs.photoruction_android

import androidx.lifecycle.LiveData
import org.robolectric.shadows.ShadowLooper
import stub.server.StubServer

/**
 * Test helper for the plan, task and inspection jobs: the server stand-in is started and a new user's way to
 * the downloaded project 101 is taken (SyncedProject), so the project's plans, tasks and inspections stand
 * in the local store.
 */
object PlanTaskFixture {
    const val PROJECT_ID = "101"

    fun downloadedProject(): StubServer {
        val server = TestServer.start()
        SyncedProject.open()
        ShadowLooper.idleMainLooper()
        return server
    }

    fun <T> await(live: LiveData<T>, seconds: Int = 20): T {
        live.observeForever { }
        waitFor(seconds) { live.value != null }
        return live.value ?: throw AssertionError("no value within $seconds s")
    }

    fun waitFor(seconds: Int = 20, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (cond()) return true
            Thread.sleep(50)
        }
        return false
    }
}
