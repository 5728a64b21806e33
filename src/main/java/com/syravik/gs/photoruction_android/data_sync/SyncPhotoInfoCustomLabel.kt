/*
 * Refreshes stored photo info labels by calling the label repository's storeAll in a
 * fire-and-forget coroutine whose uncaught exceptions are sent to Crashlytics.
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

private const val TAG = "SyncPhotoInfoCustomLabel"

class SyncPhotoInfoCustomLabel(private val context: Context) {
    val container: Container =
        (context.applicationContext as PhotoructionApplication).container

    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // Reached only for exceptions escaping the launched job; logs the message before recording
        // the exception.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            container.firebaseCrashlyticsUtils().sendLog("SyncPhotoInfoCustomLabel: ${exception.message}")
            container.firebaseCrashlyticsUtils().recordException(exception)
        }
    }

    fun runSync() {
        // The job starts on the main dispatcher, so storeAll's code runs on the UI thread unless
        // it switches dispatchers itself. The new scope has no parent, so nothing cancels it.
        CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
            (context.applicationContext as PhotoructionApplication)
                .container
                .roomPhotoInfoLabelRepository()
                .storeAll()
        }
    }
}
