/*
 * Launches background syncs of blackboard layouts and project policies on viewModelScope with the
 * IO dispatcher, taking repositories from the application's container. Both jobs share one
 * exception handler, so an uncaught failure is logged to Crashlytics and Logcat instead of
 * crashing the app. The jobs are cancelled when the ViewModel is cleared, and callers get no
 * result back.
 */
package com.syravik.gs.photoruction_android.ui.sync_all

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.infra.repository.ProjectPolicyRepository

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "SyncAllViewModel"

class SyncAllViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * The cast throws at construction unless the Application is a PhotoructionApplication.
     */
    val container =
        (app as PhotoructionApplication).container
    private val projectPolicyRepository: ProjectPolicyRepository = container.projectPolicyRepository()

    // エラー発生時CoroutineExceptionHandlerを用いてCatchする
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        container.firebaseCrashlyticsUtils().apply {
            // The handler only receives exceptions left uncaught inside coroutines launched with
            // it.
            sendLog("SyncAllViewModel: ${throwable.message}")
            recordException(throwable)
        }
        // A null message is logged as the text "null".
        Log.e(TAG, throwable.message.toString(), throwable)
    }

    fun syncBlackboardLayout() {
        // This is fire-and-forget, so the caller can't tell when the sync finishes or whether it
        // failed.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            container.roomBlackboardLayoutRepository().syncAll()
        }
    }

    @Deprecated("同期処理をリファクタリングして移行したい。この更新処理とsyncAll処理は別で動作するので、先にsyncAllが終了した場合この処理が中断されてしまう")
    fun updateProjectPolicy(context: Context) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            projectPolicyRepository.syncPolicy(context)
        }
    }

    /**
     * This sends straight to Crashlytics, without the sendLog line or the Logcat entry that the
     * handler adds.
     */
    fun recordException(throwable: Throwable) {
        container.firebaseCrashlytics.recordException(throwable)
    }
}
