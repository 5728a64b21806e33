/*
 * Fetches team records from the sign-in API and persists them to the default Realm database.
 * runSync starts run on the IO dispatcher in a GlobalScope coroutine without waiting for it to
 * finish. run issues a blocking Retrofit request built from the builder's query map and last_id,
 * and save writes the body only for a successful, non-empty response.
 */
package com.syravik.gs.photoruction_android.data_sync

import android.content.Context
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.api.SignInApiService
import com.syravik.gs.photoruction_android.data.api.entity.TeamResponse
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

class SyncTeam(private val context: Context) : Sync {

    val container: Container = (context.applicationContext as PhotoructionApplication).container

    /**
     * When invoked, sends the exception message as a log entry and records the exception via the
     * container's Crashlytics utilities.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        container.firebaseCrashlyticsUtils().sendLog("SyncTeam: ${exception.message}")
        container.firebaseCrashlyticsUtils().recordException(exception)
    }

    companion object {
        private const val TAG = "SyncTeam"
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
        // A failure while creating the service or executing the request is rethrown as is in
        // onFailure; a non-2xx reply returns normally, and save then ignores it.
        runCatching {
            val service: SignInApiService =
                retrofit.create(SignInApiService::class.java)
            val call: Call<TeamResponse> =
                service.getCommonTableTeam(builder.toQueryMap(), last_id)
            call.execute()
        }.onSuccess {response ->
            save(response)
        }.onFailure { e ->
            throw e
        }
    }

    override fun save(response: Response<out Serializable>) {
        if (response.isSuccessful) {
            if(response.body()==null) return
            response.body()?.let { t ->
                val team = t as TeamResponse
                val realm = Realm.getDefaultInstance()
                try {
                    // copyToRealmOrUpdate overwrites teams whose primary key is already stored, so
                    // repeated syncs do not add duplicates; finally closes the instance even if
                    // the transaction throws.
                    realm.executeTransaction { r ->
                        r.copyToRealmOrUpdate(team.data)
                    }
                } finally {
                    realm.close()
                }
            }
        }
    }
}
