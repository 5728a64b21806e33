/*
 * Login request body for Moshi: email, password and timestamp go out under snake_case keys, while
 * uuid, os and appVersion keep their property names.
 */
package com.syravik.gs.photoruction_android.infra.api.json.request

import com.squareup.moshi.Json

data class LoginDateRequestJson(
    @field:Json(name = "user_email") val userEmail: String,
    @field:Json(name = "user_pass") val userPass: String,
    val uuid: String,
    val os: String,
    val appVersion: String,
    @field:Json(name = "login_timestamp") val loginTimestamp: Long,
)
