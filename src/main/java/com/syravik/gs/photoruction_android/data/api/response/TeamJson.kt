package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

/**
 * One entry of the sign-in response's Team list ("TEAMS").
 */
data class TeamJson(
    @field:Json(name = "id") val id: Int,
    @field:Json(name = "name") val name: String?,
    @field:Json(name = "created_at") val createdAt: String?,
    @field:Json(name = "updated_at") val updatedAt: String?
)
