package com.syravik.gs.photoruction_android.infra.api.json.request

import com.squareup.moshi.Json

/**
 * Same envelope as the pipe update request: credentials and device fields, with data allowed to be
 * null.
 */
data class UpdateSpliceChecklistRequestJson(
    // User email id , string
    @Json(name = "user_email") val mailAddress: String,
    // User password, string
    @Json(name = "user_pass") val password: String,
    @Json(name = "uuid") val uuid: String,
    @Json(name = "os") val os: String,
    // Application version, string
    @Json(name = "appVersion") val appVersion: String,
    @Json(name = "data") val data: UpdateSpliceChecklistDataJson?,
)
