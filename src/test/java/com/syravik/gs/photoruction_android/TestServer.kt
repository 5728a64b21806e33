package com.syravik.gs.photoruction_android

import com.syravik.gs.photoruction_android.di.container.Container
import org.robolectric.RuntimeEnvironment
import stub.server.StubServer

/**
 * Test helper: starts the server stand-in on a free port of 127.0.0.1 and points the app at it, as the
 * server dialog and a restart do: the `customApiHost` preference, then the DI container built anew from it.
 */
object TestServer {
    fun start(): StubServer {
        val server = StubServer(0).apply { start() }
        val app = RuntimeEnvironment.getApplication() as PhotoructionApplication
        AppConfig(app).setApiHost("http://127.0.0.1:${server.port}/")
        app.container = Container(app)
        return server
    }
}
