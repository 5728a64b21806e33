package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

/**
 * 削除スプライスコメントリクエスト
 *
 * @property mailAddress メールアドレス
 * @property password パスワード
 * @property uuid UUID
 * @property os OS
 * @property appVersion アプリバージョン
 * @property data コンテンツデータ
 */
data class DeleteSpliceCommentRequestJson(
    @field:Json(name = "user_email")
    val mailAddress: String,
    @field:Json(name = "user_pass")
    val password: String,
    @field:Json(name = "uuid")
    val uuid: String,
    @field:Json(name = "os")
    val os: String,
    @field:Json(name = "appVersion")
    val appVersion: String,
    @field:Json(name = "data")
    val data: DeleteSpliceCommentDataJson?
)
