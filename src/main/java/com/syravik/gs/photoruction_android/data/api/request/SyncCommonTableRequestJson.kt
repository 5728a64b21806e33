/*
 * Holds credentials, a uuid, device details and app version as a Moshi JSON body; device and os
 * default to the running device's Build values.
 */
package com.syravik.gs.photoruction_android.data.api.request

import android.os.Build
import com.squareup.moshi.Json

data class SyncCommonTableRequestJson(
    @field:Json(name = "user_email") val mailAddress: String,
    @field:Json(name = "user_pass") val password: String,
    @field:Json(name = "uuid") val uuid: String,
    @field:Json(name = "device_info") val device: String = Build.DEVICE,
    @field:Json(name = "os") val os: String = "Android${Build.VERSION.RELEASE}",
    @field:Json(name = "appVersion") val appVersion: String
)
