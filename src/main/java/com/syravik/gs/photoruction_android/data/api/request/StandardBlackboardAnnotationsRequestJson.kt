package com.syravik.gs.photoruction_android.data.api.request

import android.os.Build
import com.squareup.moshi.Json

data class StandardBlackboardAnnotationsRequestJson(
    @Json(name = "user_email")
    val mailAddress: String,

    @Json(name = "user_pass")
    val password: String,

    @Json(name = "uuid")
    val uuid: String,

    @Json(name = "os")
    val os: String = "Android${Build.VERSION.RELEASE}",

    @Json(name = "appVersion")
    val appVersion: String,

    @Json(name = "project_id")
    val projectId: Int,

    val limit: Int,
    val offset: Int
)
