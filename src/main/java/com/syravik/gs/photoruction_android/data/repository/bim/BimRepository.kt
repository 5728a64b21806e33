/*
 * Reads and updates BIM info rows through the Room database's bimInfoDao and downloads a BIM file
 * through the API client. startDownload builds query parameters from the stored account data, runs
 * the download call on the injected dispatcher (IO by default) and returns the requested id paired
 * with the response body.
 */
package com.syravik.gs.photoruction_android.data.repository.bim

import android.text.TextUtils
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.DataConfig
import com.syravik.gs.photoruction_android.data.api.PhotoructionApiClient
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.entity.BimInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class BimRepository(private val config: DataConfig,
                    private val database: PhotoWaterDatabase,
                    private val apiClient: PhotoructionApiClient,
                    private val accountManager: AccountManager,
                    private val dispatcher: CoroutineDispatcher = Dispatchers.IO) : DBHelper {

    override suspend fun getListBim(): List<BimInfo> {
        return database.bimInfoDao().getListBim()
    }

    override suspend fun updateBim(bimInfo: BimInfo) {
        database.bimInfoDao().update(bimInfo)
    }

    /**
     * Returning the id alongside the body lets a caller match each body to its request; the body
     * may be null.
     */
    override suspend fun startDownload(downloadId: Int) : Pair<Int, ResponseBody?> {
        // Only the network call is moved onto the dispatcher; the body is read after switching
        // back.
        val response = withContext(dispatcher) {
            val params = toQueryMap()
            apiClient.downloadFile(params, accountManager.userProjectId, downloadId)
        }
        return Pair(downloadId, response.body())

    }

    /**
     * Email, password and uuid are added only when TextUtils.isEmpty is false, so null or blank
     * values are left out of the query; os and appVersion are always put.
     */
    private fun toQueryMap() : HashMap<String, String> {
        return object : HashMap<String, String>(){
            init {
                if (!TextUtils.isEmpty(accountManager.userEmail)) {
                    put("user_email", accountManager.userEmail)
                }

                if (!TextUtils.isEmpty(accountManager.userPassword)) {
                    put("user_pass", accountManager.userPassword)
                }

                if (!TextUtils.isEmpty(accountManager.uuid)) {
                    put("uuid", accountManager.uuid)
                }
                put("os", AccountManager.getVersionCode())
                put("appVersion", config.appVersion)
            }
        }
    }
}
