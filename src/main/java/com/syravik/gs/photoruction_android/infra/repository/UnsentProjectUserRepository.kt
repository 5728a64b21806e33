/*
 * Keeps a Room table of project login records that have not yet been reported, and reports them
 * through the API. sendLoginDate builds a request from the current account's credentials and the
 * record's login time. The row is deleted only when the response is successful and its body says
 * "success". Any other outcome, including an exception, leaves the row in the table.
 */
package com.syravik.gs.photoruction_android.infra.repository

import android.os.Build
import android.util.Log

import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.PhotoructionApiClient
import com.syravik.gs.photoruction_android.data.api.error.PhotoructionApiException
import com.syravik.gs.photoruction_android.data.api.request.LoginDateRequestJson
import com.syravik.gs.photoruction_android.data.db.room.AppDatabase
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentProjectUser
import com.squareup.moshi.JsonDataException

import java.net.UnknownHostException

class UnsentProjectUserRepository(
    private val accountManager: AccountManager,
    private val room: AppDatabase,
    private val apiClient: PhotoructionApiClient
) {
    fun findAll(): List<UnsentProjectUser> {
        return room.unsentProjectUserDao().getAll()
    }

    fun insertOne(unsentProjectUser: UnsentProjectUser) {
        room.unsentProjectUserDao().insertAll(unsentProjectUser)
    }

    fun deleteOne(userId: Int, projectId: Int) {
        room.unsentProjectUserDao().deleteAll(userId, projectId)
    }

    @Throws(UnknownHostException::class, JsonDataException::class, PhotoructionApiException::class)
    fun sendLoginDate(unsentProjectUser: UnsentProjectUser) {
        // The current account's user id is read here and later used as the delete key, together
        // with the record's project id.
        val userId = accountManager.userId
        val body = LoginDateRequestJson(
            userEmail = accountManager.userEmail,
            userPass = accountManager.userPassword,
            uuid = accountManager.uuid,
            os = "Android${Build.VERSION.RELEASE}",
            appVersion = "4.28.1",
            loginTimestamp = unsentProjectUser.loginDateAsUnixTime

        )
        try {
            val loginDate = apiClient.sendLoginDate(unsentProjectUser.projectId, body).execute()
            // An unsuccessful response returns early, so the row is kept.
            if (!loginDate.isSuccessful) {
                return
            }
            // A null body also returns early without deleting the row.
            val response = loginDate.body() ?: return
            if (response.result != "success") {
                return
            }
            // Deleting happens only after both the HTTP check and the result check pass.
            deleteOne(userId, unsentProjectUser.projectId)
        } catch (e: Exception) {
            // Exceptions raised inside the try block are logged and not rethrown, so the row stays
            // queued.
            Log.e(TAG, e.message.toString())
        }
    }

    companion object {
        private const val TAG = "UnsentProjectUserRepository"
    }
}
