/*
 * Holds email, password, device id, OS and app version as a Moshi JSON body.
 */
package com.syravik.gs.photoruction_android.data.api.request

import android.os.Build
import com.squareup.moshi.Json

/**
 * uuid and os have defaults, so callers only need to pass email, password and app version.
 */
data class AuthorizationProjectsRequestJson(
    @field:Json(name = "user_email")
    val userEmail: String,
    @field:Json(name = "user_pass")
    val userPass: String,
    @field:Json(name = "uuid")
    val uuid: String = "",
    @field:Json(name = "os")
    val os: String = "Android${Build.VERSION.RELEASE}",
    @field:Json(name = "appVersion")
    val appVersion: String,
)
