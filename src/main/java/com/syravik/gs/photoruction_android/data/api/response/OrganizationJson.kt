/*
 * Moshi maps one organization's snake_case JSON keys onto camelCase properties; org_id and
 * kind_code decode as Int, the other three as String.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

data class OrganizationJson(
    @field:Json(name = "unique_id") val uniqueId: String,
    @field:Json(name = "org_id") val orgId: Int,
    @field:Json(name = "user_id") val userId: String,
    @field:Json(name = "company_name") val companyName: String,
    @field:Json(name = "kind_code") val kindCode: Int
)
