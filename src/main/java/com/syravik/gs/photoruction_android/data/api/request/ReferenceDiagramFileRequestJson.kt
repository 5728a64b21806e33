/*
 * Request body pairing user credentials, device OS and app version with one file value under
 * "r_file", written as JSON through Moshi.
 */
package com.syravik.gs.photoruction_android.data.api.request

import android.os.Build
import com.squareup.moshi.Json

/**
 * uuid defaults to an empty string; os is filled when the object is built, so on release 13 it
 * reads "Android13".
 */
data class ReferenceDiagramFileRequestJson(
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

    @field:Json(name = "r_file")
    val rFile: String,
)
