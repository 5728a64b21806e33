/*
 * Downloads a user's project custom fields from the sign-in API and replaces the whole local Realm
 * table with them. runSync hands off to run in a detached coroutine on the IO dispatcher. run
 * makes a blocking Retrofit call, tags each returned record with the user id, and passes the
 * response to save. save writes nothing unless the response succeeded and has a body.
 */
package com.syravik.gs.photoruction_android.data_sync

import android.content.Context
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectCustomField
import com.syravik.gs.photoruction_android.data.api.SignInApiService
import com.syravik.gs.photoruction_android.data.api.entity.ProjectCustomFieldResponse
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.infra.network.HttpClient
import com.syravik.gs.photoruction_android.utils.SignInQueryBuilder
import io.realm.Realm
import java.io.Serializable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class SyncProjectCustomField(private val context: Context) : Sync {
    val container: Container =
        (context.applicationContext as PhotoructionApplication).container

    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            container.firebaseCrashlyticsUtils().sendLog("SyncProjectCustomField: ${exception.message}")
            container.firebaseCrashlyticsUtils().recordException(exception)
        }
    }

    override fun runSync(userId: String, builder: SignInQueryBuilder, last_id: Int) {
        // GlobalScope ties the job to no lifecycle, so it keeps running after the caller goes
        // away.
        GlobalScope.launch {
            withContext(Dispatchers.IO + exceptionHandler) {
                run(userId, builder, last_id)
            }
        }
    }

    /**
     * Blocking, so call it off the main thread. Network failures are rethrown to the caller.
     * Exceptions from save propagate directly, because onSuccess runs outside runCatching.
     */
    fun run(userId: String, builder: SignInQueryBuilder, last_id: Int){
        val httpClient = HttpClient(context).retrofit
        kotlin.runCatching {
            httpClient.create(SignInApiService::class.java)
                .getCommonTableProjectCustomField(builder.toQueryMap(), last_id)
                .execute()
        }
            .onSuccess { response ->
                response.body()?.data?.forEach { rlmProjectCustomField ->
                    rlmProjectCustomField.userId = userId
                }
                save(response)
            }
            .onFailure {
                throw it
            }
    }

    override fun save(response: Response<out Serializable>) {
        if (!response.isSuccessful || response.body() == null) {
            return
        }

        Realm.getDefaultInstance().apply {
            try {
                // Delete and insert share one transaction, so a failure rolls back both and the
                // old rows survive. With 10 stored and 3 returned, only the 3 returned rows remain
                // afterwards.
                executeTransaction { realm ->
                    realm.delete(RLMProjectCustomField::class.java)
                    realm.copyToRealmOrUpdate(
                        (response.body()!! as ProjectCustomFieldResponse).data
                    )
                }
            } finally {
                // Releases this thread's Realm instance even if the transaction throws.
                close()
            }
        }
    }

    companion object {
        private const val TAG = "SyncProjectCustomField"
    }
}
