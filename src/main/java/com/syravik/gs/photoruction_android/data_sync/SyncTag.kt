/*
 * Downloads tag records from the sign-in API and stores them in the default Realm database.
 * runSync launches run in a GlobalScope coroutine on the IO dispatcher and returns at once. run
 * makes a blocking Retrofit call with the builder's query map and last_id, then passes the
 * response to save.
 */
package com.syravik.gs.photoruction_android.data_sync

import android.content.Context
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.api.SignInApiService
import com.syravik.gs.photoruction_android.data.api.entity.TagResponse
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
import retrofit2.Call
import retrofit2.Response

class SyncTag(private val context: Context) : Sync {

    val container: Container = (context.applicationContext as PhotoructionApplication).container

    /**
     * Logs the exception's message, then records the exception itself, through the container's
     * Crashlytics utilities.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        container.firebaseCrashlyticsUtils().sendLog("SyncTag: ${exception.message}")
        container.firebaseCrashlyticsUtils().recordException(exception)
    }

    companion object {
        private const val TAG = "SyncTag"
    }

    override fun runSync(userId: String, builder: SignInQueryBuilder, last_id: Int) {
        GlobalScope.launch {
            withContext(Dispatchers.IO + exceptionHandler) {
                run(userId, builder, last_id)
            }
        }
    }


    fun run(userId: String, builder: SignInQueryBuilder, last_id: Int) {
        val httpClient = HttpClient(context)
        val retrofit = httpClient.retrofit
        // Errors from creating the service or executing the call are caught and rethrown
        // unchanged; an HTTP error status is not an exception and still reaches save.
        runCatching {
            val service: SignInApiService =
                retrofit.create(SignInApiService::class.java)
            val call: Call<TagResponse> =
                service.getCommonTableTag(builder.toQueryMap(), last_id)
            call.execute()
        }.onSuccess {response ->
            save(response)
        }.onFailure { e ->
            throw e
        }
    }

    override fun save(response: Response<out Serializable>) {
        if (response.isSuccessful) {
            // A successful response with an empty body stops here, before Realm is opened.
            if(response.body()==null) return
            response.body()?.let { t ->
                val tag = t as TagResponse
                val realm = Realm.getDefaultInstance()
                try {
                    // Rows with a primary key that is already stored are updated and new ones are
                    // inserted; if the block throws, the transaction is cancelled and finally
                    // still closes the instance.
                    realm.executeTransaction { r ->
                        r.copyToRealmOrUpdate(tag.data)
                    }
                } finally {
                    realm.close()
                }
            }
        }
    }
}
