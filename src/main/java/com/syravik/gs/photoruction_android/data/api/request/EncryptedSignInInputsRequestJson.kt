package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

/**
 * ログイン入力情報暗号化リクエスト定義
 */
data class EncryptedSignInInputsRequestJson(
    @field:Json(name = "public_key")
    val publicKey: String
)
