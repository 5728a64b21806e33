package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

/**
 * ログイン日時登録のリクエストボディ
 *
 * @property userEmail ユーザーのメールアドレス
 * @property userPass ユーザーのパスワード
 * @property uuid uuid
 * @property os OS指定
 * @property appVersion アプリバージョン
 * @property loginTimestamp ログイン日時
 */
data class LoginDateRequestJson(
    @field:Json(name = "user_email")
    val userEmail: String,
    @field:Json(name = "user_pass")
    val userPass: String,
    val uuid: String,
    val os: String,
    val appVersion: String,
    @field:Json(name = "login_timestamp")
    val loginTimestamp: Long
)
