package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

/**
 * Request Json of planZip api; unannotated fields keep camelCase keys, and dpi defaults to "400".
 */
data class PlanZipRequestJson(
    @Json(name = "user_email")
    val userEmail: String,
    @Json(name = "user_pass")
    val userPassword: String,
    val uuid: String,
    @Json(name = "project_id")
    val projectId: String,
    @Json(name = "plan_id")
    val planId: String,
    val planVersion: String = "",
    val dpi: String = "400",
    val os: String,
    val appVersion: String
)
