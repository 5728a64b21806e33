/*
 * Fetches one user record from the server on a background coroutine and stores it in the default
 * Realm database. runSync launches on GlobalScope and switches to the IO dispatcher. It then calls
 * run, which executes the getCommonTableUser request synchronously and passes the response to
 * save. Request failures are rethrown and end up in exceptionHandler, which reports them to
 * Crashlytics.
 */
package com.syravik.gs.photoruction_android.data_sync

import android.content.Context
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.api.SignInApiService
import com.syravik.gs.photoruction_android.data.api.entity.UserResponse
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.infra.network.HttpClient
import com.syravik.gs.photoruction_android.utils.SignInQueryBuilder
import io.realm.Realm
import java.io.Serializable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class SyncUser(private val context: Context): Sync {
    private val container: Container = (context.applicationContext as PhotoructionApplication).container
    /**
     * Receives whatever run or save throws on the background coroutine, and sends the message and
     * the exception through the container's Crashlytics utilities, tagged with TAG.
     */
    private val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        container.firebaseCrashlyticsUtils().sendLog("$TAG: ${exception.message}")
        container.firebaseCrashlyticsUtils().recordException(exception)
    }

    override fun runSync(userId: String, builder: SignInQueryBuilder, last_id: Int) {
        // The handler must sit on the root coroutine to catch failures rethrown by withContext
        GlobalScope.launch(exceptionHandler) {
            withContext(Dispatchers.IO + exceptionHandler) {
                run(userId, builder, last_id)
            }
        }
    }

    /**
     * Writes nothing on an HTTP error or a null body. Otherwise it casts the body to UserResponse
     * and upserts its data object inside one transaction.
     */
    override fun save(response: Response<out Serializable>) {
        if (response.isSuccessful && response.body() != null) {
            val realm = Realm.getDefaultInstance()
            try {
                realm.executeTransaction { realm ->
                    realm.copyToRealmOrUpdate((response.body()!! as UserResponse).data)
                }
            } finally {
                // Closing in finally releases this thread's Realm instance even when the
                // transaction throws.
                realm.close()
            }
        }
    }

    /**
     * execute() blocks the calling thread, so this must run off the main thread, as runSync
     * arranges.
     */
    fun run(userId: String, builder: SignInQueryBuilder, last_id: Int) {
        val retrofit = HttpClient(context).retrofit
        // runCatching wraps only the request. onFailure rethrows so the error reaches
        // exceptionHandler, and an exception thrown inside save propagates directly.
        runCatching {
            retrofit.create(SignInApiService::class.java)
                .getCommonTableUser(builder.toQueryMap(), last_id)
                .execute()
        }
            .onSuccess { response -> save(response) }
            .onFailure { e -> throw e }
    }

    companion object {
        private const val TAG = "SyncUser"
    }
}
