package com.syravik.gs.photoruction_android.data.api.request

import android.os.Build
import com.squareup.moshi.Json

/**
 * Moshi login body. "uuid" is sent as an empty string unless the caller passes one, and "os" reads
 * the device release.
 */
data class AuthorizationProjectsRequestJson(
    @Json(name = "user_email")
    val userEmail: String,
    @Json(name = "user_pass")
    val userPass: String,
    @Json(name = "uuid")
    val uuid: String = "",
    @Json(name = "os")
    val os: String = "Android${Build.VERSION.RELEASE}",
    @Json(name = "appVersion")
    val appVersion: String,
)
