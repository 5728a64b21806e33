/*
 * Request body for fetching a plan image, where dpi defaults to the string "400". Fields without
 * @Json, such as planVersion and appVersion, keep their camelCase property names as keys.
 */
package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

data class PlanImageRequestJson(
    @field:Json(name = "user_email")
    val userEmail: String,
    @field:Json(name = "user_pass")
    val userPassword: String,
    val uuid: String,
    @field:Json(name = "project_id")
    val projectId: String,
    @field:Json(name = "plan_id")
    val planId: String,
    val planVersion: String = "",
    val dpi: String = "400",
    val os: String,
    val appVersion: String
)
