/*
 * Has the organization repository's storeAll run for the given email, password and uuid on a
 * background coroutine, and reports failures to Crashlytics. runSync returns at once. The job is a
 * new root coroutine on the IO dispatcher, so callers cannot wait for it or cancel it.
 */
package com.syravik.gs.photoruction_android.data_sync

import android.content.Context
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.di.container.Container
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncOrganization(private val context: Context) {
    val container: Container =
        (context.applicationContext as PhotoructionApplication).container

    /**
     * Installed in the root launch, where uncaught exceptions from storeAll arrive; it sends the
     * message as a log line, then records the throwable itself.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            container.firebaseCrashlyticsUtils().sendLog( "SyncOrganization: ${exception.message}")
            container.firebaseCrashlyticsUtils().recordException(exception)
        }
    }

    fun runSync(email: String, password: String, uuid: String) {
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            (context.applicationContext as PhotoructionApplication)
                .container
                .organizationRepository()
                .storeAll(email, password, uuid)
        }
    }

    companion object {
        private const val TAG = "SyncOrganization"
    }
}
