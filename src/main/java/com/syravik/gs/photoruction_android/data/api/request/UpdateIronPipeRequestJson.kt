package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

/**
 * Unlike the other requests here, os has no default and no device field is sent; data may be null.
 */
data class UpdateIronPipeRequestJson(
    @Json(name = "user_email") val mailAddress: String,
    @Json(name = "user_pass") val password: String,
    @Json(name = "uuid") val uuid: String,
    @Json(name = "os") val os: String,
    @Json(name = "appVersion") val appVersion: String,
    @Json(name = "data") val data: UpdateIronPipeDataJson?
)
