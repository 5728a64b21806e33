package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

/**
 * 参照図面ダウンロードインプット
 *
 * @property userEmail ユーザーのメールアドレス
 * @property userPass ユーザーのパスワード
 * @property uuid uuid
 * @property projectId 案件ID
 * @property pId 図面ファイル名
 * @property os OS指定
 * @property appVersion アプリバージョン
 */
data class DownloadReferenceDiagramRequestJson(
    @field:Json(name = "user_email")
    val userEmail: String,
    @field:Json(name = "user_pass")
    val userPass: String,
    val uuid: String,
    @field:Json(name = "project_id")
    val projectId: String,
    @field:Json(name = "p_id")
    val pId: String,
    val os: String,
    val appVersion: String
)
