/*
 * Credential request body sent for a common-table sync call, built like the sign-in body.
 */
package com.syravik.gs.photoruction_android.infra.api.json.request

import android.os.Build
import com.squareup.moshi.Json

/**
 * Unlike the sign-in and sync-table bodies, this one has no device_info key; os and appVersion
 * still default when the object is constructed.
 */
data class SyncCommonTableRecordSumRequestJson(
    @Json(name = "user_email") val mailAddress: String,
    @Json(name = "user_pass") val password: String,
    @Json(name = "uuid") val uuid: String,
    @Json(name = "os") val os: String = "Android${Build.VERSION.RELEASE}",
    @Json(name = "appVersion") val appVersion: String = "4.16.0",
)
