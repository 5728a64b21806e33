/*
 * Asks the server whether the "water" master data differs from the given local checksum and posts
 * its yes or no to MainViewModel._updateFlg. As a suspend extension it must run inside a
 * coroutine, and any API exception propagates to the caller. The request carries the stored
 * account credentials, uuid and version code.
 */
package com.syravik.gs.photoruction_android.ui.main

import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.request.CheckMasterUpdateRequestJson
import com.syravik.gs.photoruction_android.data.api.request.MasterUpdateContentData

/**
 * マスターデータの更新情報チェック
 */
internal suspend fun MainViewModel.checkMasterDataUpdate(localZipChecksum: String) {
    val content = MasterUpdateContentData(
        "water",
        localZipChecksum
    )
    val request = CheckMasterUpdateRequestJson(
        mailAddress = container.accountManager.userEmail,
        userPass = container.accountManager.userPassword,
        uuid = container.accountManager.uuid,
        os = AccountManager.getVersionCode(),
        appVersion = "4.28.1",
        content = content
    )
    val response = container.apiClient.checkMasterUpdate(request)
    // postValue lets the result be set from whatever dispatcher the caller uses.
    if (response.data.water) {
        _updateFlg.postValue(true)
    } else {
        _updateFlg.postValue(false)
    }
}
