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
    @field:Json(name = "user_email")
    val mailAddress: String,
    @field:Json(name = "user_pass")
    val userPass: String,
    @field:Json(name = "uuid")
    val uuid: String,
    @field:Json(name = "os")
    val os: String,
    @field:Json(name = "appVersion")
    val appVersion: String,
    @field:Json(name = "content")
    val content: GetMasterUpdateContentData
)
