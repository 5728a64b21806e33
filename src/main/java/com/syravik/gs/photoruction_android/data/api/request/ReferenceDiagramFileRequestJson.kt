package com.syravik.gs.photoruction_android.data.api.request

import android.os.Build
import com.squareup.moshi.Json

/**
 * Credentials and rFile must be supplied; os is read from the running device when built, e.g.
 * "Android13".
 */
data class ReferenceDiagramFileRequestJson(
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

    @Json(name = "r_file")
    val rFile: String,
)
