package com.syravik.gs.photoruction_android.infra.api.json.common

import com.squareup.moshi.Json

/**
 * Keys are upper-case here, unlike the snake_case models; SENDPIN becomes isAuthorizationEnabled.
 */
data class ExtendedUserJson(
    @field:Json(name = "UUID") val uuid: String,
    @field:Json(name = "SENDPIN") val isAuthorizationEnabled: Boolean,
    @field:Json(name = "USER") val user: UserJson,
    @field:Json(name = "PRJ") val projects: List<ProjectJson>,
    @field:Json(name = "TEAMS") val teams: List<TeamJson>,
    @field:Json(name = "TAGS") val tags: List<TagJson>
)
