/*
 * Moshi model of an organization that maps snake_case JSON keys; orgId and kindCode are integers,
 * while uniqueId and userId are strings.
 */
package com.syravik.gs.photoruction_android.infra.api.json.common

import com.squareup.moshi.Json

data class OrganizationJson(
    @Json(name = "unique_id") val uniqueId: String,
    @Json(name = "org_id") val orgId: Int,
    @Json(name = "user_id") val userId: String,
    @Json(name = "company_name") val companyName: String,
    @Json(name = "kind_code") val kindCode: Int
)
