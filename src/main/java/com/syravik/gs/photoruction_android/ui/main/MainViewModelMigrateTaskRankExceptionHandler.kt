/*
 * Coroutine exception handler for the task rank migration. It logs the error and still posts true
 * to migrateTaskRankComplete, so waiting observers can continue. MainViewModel's
 * migrateRankExceptionHandler posts false instead.
 */
package com.syravik.gs.photoruction_android.ui.main

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MainViewModelMigrateTaskRankExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: MainViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("MainViewModel", exception.message.toString(), exception)
        // 失敗時も完了を通知する
        viewModel.migrateTaskRankComplete.postValue(true)
    }
}
