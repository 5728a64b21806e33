/*
 * Coroutine exception handler for the blackboard annotation migration. It logs the error and still
 * posts true to migrateHistoryBlackboardAnnotationComplete, so observers waiting for completion
 * can proceed. MainViewModel's own migrateExceptionHandler posts false instead.
 */
package com.syravik.gs.photoruction_android.ui.main

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MainViewModelMigrateHistoryExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: MainViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("MainViewModel", exception.message.toString(), exception)
        // 失敗時も完了を通知する
        viewModel.migrateHistoryBlackboardAnnotationComplete.postValue(true)
    }
}
