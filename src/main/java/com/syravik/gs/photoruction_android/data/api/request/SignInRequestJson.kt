package com.syravik.gs.photoruction_android.data.api.request

import android.os.Build
import com.squareup.moshi.Json

/**
 * Sign-inで必要なデータをJSON形式で定義したクラス
 */
data class SignInRequestJson(
    /**
     * ユーザーのメールアドレス
     */
    @field:Json(name = "user_email")
    val mailAddress: String,
    /**
     * ユーザーのパスワード
     */
    @field:Json(name = "user_pass")
    val password: String,
    /**
     * 一意なID
     */
    @field:Json(name = "uuid")
    val uuid: String,
    /**
     * デバイス情報
     */
    @field:Json(name = "device_info")
    val device: String? = Build.DEVICE,
    /**
     * OS
     */
    @field:Json(name = "os")
    val os: String = "Android${Build.VERSION.RELEASE}",
    @field:Json(name =  "appVersion")
    val appVersion: String
)
