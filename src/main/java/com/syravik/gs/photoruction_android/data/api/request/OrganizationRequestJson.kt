/*
 * Moshi maps mailAddress and password to the JSON fields user_email and user_pass, and keeps uuid
 * as uuid.
 */
package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

data class OrganizationRequestJson(
    @field: Json(name = "user_email")
    val mailAddress: String,
    @field: Json(name = "user_pass")
    val password: String,
    @field: Json(name = "uuid")
    val uuid: String
)
