/*
 * Same JSON shape as the common-table sync request: credentials, uuid and app version, with device
 * and os taken from Build unless a caller passes them.
 */
package com.syravik.gs.photoruction_android.data.api.request

import android.os.Build
import com.squareup.moshi.Json

data class TaskMemberListRequestJson(
    @field:Json(name = "user_email") val mailAddress: String,
    @field:Json(name = "user_pass") val password: String,
    @field:Json(name = "uuid") val uuid: String,
    @field:Json(name = "device_info") val device: String = Build.DEVICE,
    @field:Json(name = "os") val os: String = "Android${Build.VERSION.RELEASE}",
    @field:Json(name = "appVersion") val appVersion: String
)
