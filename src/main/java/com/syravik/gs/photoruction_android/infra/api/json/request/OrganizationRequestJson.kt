/*
 * Request body whose mailAddress and password are sent as user_email and user_pass JSON keys,
 * while uuid keeps its name.
 */
package com.syravik.gs.photoruction_android.infra.api.json.request

import com.squareup.moshi.Json

data class OrganizationRequestJson(
    @field:Json(name = "user_email") val mailAddress: String,
    @field:Json(name = "user_pass") val password: String,
    @field:Json(name = "uuid") val uuid: String,
)
