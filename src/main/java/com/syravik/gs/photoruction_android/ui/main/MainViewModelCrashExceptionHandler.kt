/*
 * Coroutine exception handler for MainViewModel that sends the exception message as a log line,
 * records the exception through the container's crash-reporting helper, and writes it to Logcat.
 */
package com.syravik.gs.photoruction_android.ui.main

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key parameter only accepts CoroutineExceptionHandler.Key, so this element fills the handler
 * slot of a coroutine context.
 */
class MainViewModelCrashExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: MainViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.container.firebaseCrashlyticsUtils().sendLog("MainViewModel: ${exception.message}")
        viewModel.container.firebaseCrashlyticsUtils().recordException(exception)
        Log.e("MainViewModel", exception.message.toString(), exception)
    }
}
