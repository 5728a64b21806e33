/*
 * Implements `DBHelper`. BIM records are read and updated through the database's `bimInfoDao`, and
 * file downloads go through the API client together with credential query parameters built from
 * `AccountManager`.
 */
package com.syravik.gs.photoruction_android.infra.repository

import android.text.TextUtils
import com.syravik.gs.photoruction_android.bim.data.entity.BimInfo
import com.syravik.gs.photoruction_android.infra.api.PhotoructionApiClient
import com.syravik.gs.photoruction_android.utils.AccountManager
import com.syravik.gs.photoruction_android.water.db.PhotoWaterDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class BimRepository(
        private val database: PhotoWaterDatabase,
        private val apiClient: PhotoructionApiClient,
        private val accountManager: AccountManager,
        private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : DBHelper {

    override suspend fun getListBim(): List<BimInfo>? {
        return database.bimInfoDao().getListBim()
    }

    override suspend fun updateBim(bimInfo: BimInfo) {
        database.bimInfoDao().update(bimInfo)
    }

    /**
     * Returns the requested id paired with the body, so a caller running several downloads can
     * tell which result is which. The body may be null.
     */
    override suspend fun startDownload(downloadId: Int): Pair<Int, ResponseBody?> {
        val downloadFile = withContext(dispatcher) {
            // The network call runs on `dispatcher`, which is IO by default. `!!` throws if the
            // account has no project id.
            apiClient.downloadFile(toQueryMap(), accountManager.getUserProjectId()!!, downloadId)
        }
        return Pair(downloadId, downloadFile.body())
    }

    /**
     * Email, password and uuid are added only when non-empty, so an absent value leaves out its
     * key instead of sending a blank one. `os` and `appVersion` are always sent.
     */
    private fun toQueryMap(): HashMap<String, String> {
        val hashMap = hashMapOf<String, String>()
        if (TextUtils.isEmpty(accountManager.userEmail).not()) {
            hashMap["user_email"] = accountManager.userEmail
        }
        if (TextUtils.isEmpty(accountManager.userPassword).not()) {
            hashMap["user_pass"] = accountManager.userPassword
        }
        if (TextUtils.isEmpty(accountManager.uuid).not()) {
            hashMap["uuid"] = accountManager.uuid
        }
        hashMap["os"] = AccountManager.getVersionCode()
        hashMap["appVersion"] = "4.16.0"
        return hashMap
    }


}
