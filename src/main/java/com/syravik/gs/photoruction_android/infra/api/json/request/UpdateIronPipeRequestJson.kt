package com.syravik.gs.photoruction_android.infra.api.json.request

import com.squareup.moshi.Json

/**
 * Carries credentials and device details with the pipe data, which may be null.
 */
data class UpdateIronPipeRequestJson(
    @field:Json(name = "user_email") val mailAddress: String,
    @field:Json(name = "user_pass") val password: String,
    @field:Json(name = "uuid") val uuid: String,
    @field:Json(name = "os") val os: String,
    @field:Json(name = "appVersion") val appVersion: String,
    @field:Json(name = "data") val data: UpdateIronPipeDataJson?,
)
