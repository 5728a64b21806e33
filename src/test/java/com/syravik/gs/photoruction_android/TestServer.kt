package com.syravik.gs.photoruction_android

import com.syravik.gs.photoruction_android.di.container.Container
import org.robolectric.RuntimeEnvironment
import stub.server.StubServer
import java.io.File

/**
 * Test helper: starts the server stand-in on a free port of 127.0.0.1 and points the app at it, as the
 * server dialog and a restart do: the `customApiHost` preference, then the DI container built anew from it.
 */
object TestServer {
    fun start(): StubServer {
        val app = RuntimeEnvironment.getApplication() as PhotoructionApplication
        // the Box account's files, as the Box stand-in lists them, are where the server fetches a Box import
        val server = StubServer(0).apply { setBoxFolder(File(app.filesDir, "box")); start() }
        AppConfig(app).setApiHost("http://127.0.0.1:${server.port}/")
        app.container = Container(app)
        return server
    }
}
