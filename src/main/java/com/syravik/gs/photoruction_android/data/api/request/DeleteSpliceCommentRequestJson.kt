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
    @Json(name = "user_email")
    val mailAddress: String,
    @Json(name = "user_pass")
    val password: String,
    @Json(name = "uuid")
    val uuid: String,
    @Json(name = "os")
    val os: String,
    @Json(name = "appVersion")
    val appVersion: String,
    @Json(name = "data")
    val data: DeleteSpliceCommentDataJson?
)
