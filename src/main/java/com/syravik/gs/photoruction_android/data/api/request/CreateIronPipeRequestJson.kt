package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

/**
 * Wraps the create payload with the login and device fields. The "appVersion" key stays camelCase.
 */
data class CreateIronPipeRequestJson(
    @Json(name = "user_email") val mailAddress: String,
    @Json(name = "user_pass") val password: String,
    @Json(name = "uuid") val uuid: String,
    @Json(name = "os") val os: String,
    @Json(name = "appVersion") val appVersion: String,
    @Json(name = "data") val data: WaterIronPipeRequestJson?
) {
}
