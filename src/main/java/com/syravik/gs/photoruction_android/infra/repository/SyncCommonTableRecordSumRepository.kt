/*
 * Asks the server how many records a common table holds for syncing. The request carries the
 * account email, password, device uuid and app version from AccountManager and DataConfig. The
 * count is returned only when the response reports success.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.DataConfig
import com.syravik.gs.photoruction_android.data.api.PhotoructionApiClient
import com.syravik.gs.photoruction_android.data.api.request.SyncCommonTableRecordSumRequestJson
import com.syravik.gs.photoruction_android.data.api.response.SyncCommonTableRecordSumResponseJson

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncCommonTableRecordSumRepository(
        private val config: DataConfig,
        private val apiClient: PhotoructionApiClient,
        private val accountManager: AccountManager,
        private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * The request runs on the injected dispatcher, and exceptions from the API client reach the
     * caller. For example, a result of "error" gives null even when records holds a number.
     */
    suspend fun findRecordSum(tableId: Int): Int? = withContext(dispatcher) {
        val requestJson =
                SyncCommonTableRecordSumRequestJson(
                        accountManager.userEmail,
                        accountManager.userPassword,
                        accountManager.uuid,
                        appVersion = config.appVersion
                )
        val responseJson: SyncCommonTableRecordSumResponseJson =
                apiClient.getSyncCommonTableRecordSum(tableId, requestJson)
        return@withContext if (responseJson.result != SUCCES) {
            null
        } else {
            responseJson.records
        }
    }

    companion object {
        /**
         * The comparison is exact and case-sensitive, so "Success" counts as a failure.
         */
        private const val SUCCES = "success"
    }
}
