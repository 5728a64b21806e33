package com.syravik.gs.photoruction_android.data.api.request

import android.os.Build
import com.squareup.moshi.Json

/**
 * レコード数を取得するリクエストの共通項目を定義したクラス
 */
data class SyncCommonTableRecordSumRequestJson(
    @field:Json(name = "user_email")
    val mailAddress: String,

    @field:Json(name = "user_pass")
    val password: String,

    @field:Json(name = "uuid")
    val uuid: String,

    @field:Json(name = "os")
    val os: String = "Android${Build.VERSION.RELEASE}",

    @field:Json(name = "appVersion")
    val appVersion: String
)
