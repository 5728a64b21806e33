/*
 * Fetches the signed-in user's record from the API, using the credentials and uuid held by the
 * account manager, and writes it into Realm. It then answers questions about that user from Realm:
 * the water option, the forced-logout interval and the display name. Each read or write opens its
 * own default Realm on the dispatcher and closes it through use. Lookups match on the account
 * manager's current user id. Until a matching user has been stored, the reads fall back to false,
 * 0 or null.
 */
package com.syravik.gs.photoruction_android.infra.repository

import android.util.Log
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.DataConfig
import com.syravik.gs.photoruction_android.data.api.PhotoructionApiClient
import com.syravik.gs.photoruction_android.data.api.error.PhotoructionApiException
import com.syravik.gs.photoruction_android.data.api.request.SyncCommonTableRequestJson
import com.syravik.gs.photoruction_android.data.api.response.UserJson
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import com.syravik.gs.photoruction_android.infra.repository.converter.UserConverter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

private const val TAG = "UserRepository"

class UserRepository(
    private val config: DataConfig,
    private val apiClient: PhotoructionApiClient,
    private val accountManager: AccountManager,
    private val realmFactory: RealmFactory,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Only PhotoructionApiException is caught and logged. The retrofit HttpException for a
     * non-successful response and the Exception for an empty body reach the caller.
     */
    suspend fun syncCommonTableUserApi() {
        try {
            val requestJson = SyncCommonTableRequestJson(
                mailAddress = accountManager.userEmail,
                password = accountManager.userPassword,
                uuid = accountManager.uuid,
                appVersion = config.appVersion
            )
            val result = apiClient.syncCommonTableUser(0, requestJson)
            val response = when (result.isSuccessful) {
                true -> result.body() ?: throw Exception("response body is null")
                false -> throw HttpException(result)
            }

            storeOrUpdate(response.data)
        } catch (e: PhotoructionApiException) {
            Log.e(TAG, "errorJson:" + e.errorJson)
        }
    }

    /**
     * copyToRealmOrUpdate replaces any stored user with the same primary key, so repeated syncs
     * update one row rather than adding new ones.
     */
    suspend fun storeOrUpdate(json: UserJson) = withContext(dispatcher) {
        realmFactory.createDefault().use { realm ->
            val user = UserConverter.convert(json)
            // Realm accepts writes only inside a transaction, so the copy must sit between begin
            // and commit.
            realm.beginTransaction()
            realm.copyToRealmOrUpdate(user)
            realm.commitTransaction()
        }
    }

    suspend fun isOptionWater(): Boolean {
        return getCurrentUserData()?.isOptionWater ?: false
    }

    suspend fun findForceLogoutInterval(): Int {
        return getCurrentUserData()?.forceLogoutInterval ?: 0
    }

    /**
     * An interval of 30 gives true. An interval of 0, or no stored user, gives false.
     */
    suspend fun isForceLogout(): Boolean {
        val interval = findForceLogoutInterval()
        return interval > 0
    }

    /**
     * copyFromRealm detaches the user, so callers can still read its fields after use has closed
     * the Realm.
     */
    suspend fun getCurrentUserData(): RLMUser? = withContext(dispatcher) {
        realmFactory.createDefault().use {
            it.where(RLMUser::class.java)
                .equalTo("id", accountManager.userId)
                .findFirst()
                ?.let { user ->
                    it.copyFromRealm(user)
                }
        }
    }

    /**
     * The name is built inside use because a managed object cannot be read once its Realm is
     * closed. For example, "A" and "B" give "A B". The result is null when no user matches.
     */
    suspend fun getCurrentUserName(): String? = withContext(dispatcher) {
        realmFactory.createDefault().use {
            it.where(RLMUser::class.java)
                .equalTo("id", accountManager.userId)
                .findFirst()
                ?.let { user ->
                    "${user.userFirstName} ${user.userLastName}"
                }
        }
    }
}
