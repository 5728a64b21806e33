package com.syravik.gs.photoruction_android.data.api.request

import android.os.Build
import com.squareup.moshi.Json

/**
 * Same fields as the common-table request: only credentials, uuid and appVersion are required,
 * since device and os fill in from Build.
 */
data class TaskMemberListRequestJson(
    @Json(name = "user_email") val mailAddress: String,
    @Json(name = "user_pass") val password: String,
    @Json(name = "uuid") val uuid: String,
    @Json(name = "device_info") val device: String = Build.DEVICE,
    @Json(name = "os") val os: String = "Android${Build.VERSION.RELEASE}",
    @Json(name = "appVersion") val appVersion: String
)
