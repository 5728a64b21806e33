/*
 * Credential request body for syncing a common table, sharing the sign-in body's keys and
 * defaults.
 */
package com.syravik.gs.photoruction_android.infra.api.json.request

import android.os.Build
import com.squareup.moshi.Json

/**
 * The device property defaults to Build.DEVICE like sign-in, but it is declared as a non-null
 * String here, whereas SignInRequestJson allows device to be null.
 */
data class SyncCommonTableRequestJson(
    @Json(name = "user_email") val mailAddress: String,
    @Json(name = "user_pass") val password: String,
    @Json(name = "uuid") val uuid: String,
    @Json(name = "device_info") val device: String = Build.DEVICE,
    @Json(name = "os") val os: String = "Android${Build.VERSION.RELEASE}",
    @Json(name = "appVersion") val appVersion: String = "4.16.0",
)
