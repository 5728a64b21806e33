package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

/**
 * マスタ更新リクエストボディ
 *
 * @property mailAddress ユーザーのメールアドレス
 * @property userPass ユーザーのパスワード
 * @property uuid uuid
 * @property os OS指定
 * @property appVersion アプリバージョン
 * @property content 更新対象の情報
 */
data class GetMasterUpdateRequestJson(
    @Json(name = "user_email")
    val mailAddress: String,
    @Json(name = "user_pass")
    val userPass: String,
    @Json(name = "uuid")
    val uuid: String,
    @Json(name = "os")
    val os: String,
    @Json(name = "appVersion")
    val appVersion: String,
    @Json(name = "content")
    val content: GetMasterUpdateContentData
)
