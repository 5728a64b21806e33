package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

/**
 * プロジェクトカスタムフィールド値取得リクエスト情報
 *
 * @property userEmail ユーザのメールアドレス
 * @property userPass ユーザパスワード
 * @property uuid uuid
 */
data class GetProjectCustomFieldValueRequestJson(
    @field:Json(name = "user_email")
    val userEmail: String,
    @field:Json(name = "user_pass")
    val userPass: String,
    @field:Json(name = "uuid")
    val uuid: String
)
