/*
 * Wraps one iron pipe update with the user's email, password, device uuid, OS and app version in a
 * single Moshi request body.
 */
package com.syravik.gs.photoruction_android.infra.api.json.request

import com.squareup.moshi.Json

/**
 * The data field is nullable, so a request can be built without any pipe data.
 */
data class UpdateIronPipeRequestJson(
    @Json(name = "user_email") val mailAddress: String,
    @Json(name = "user_pass") val password: String,
    @Json(name = "uuid") val uuid: String,
    @Json(name = "os") val os: String,
    @Json(name = "appVersion") val appVersion: String,
    @Json(name = "data") val data: UpdateIronPipeDataJson?,
)
