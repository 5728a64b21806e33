package com.syravik.gs.photoruction_android.infra.api.json.common

import com.squareup.moshi.Json

/**
 * userId is a String here, though orgId and kindCode are Ints.
 */
data class OrganizationJson(
    @field:Json(name = "unique_id") val uniqueId: String,
    @field:Json(name = "org_id") val orgId: Int,
    @field:Json(name = "user_id") val userId: String,
    @field:Json(name = "company_name") val companyName: String,
    @field:Json(name = "kind_code") val kindCode: Int
)
