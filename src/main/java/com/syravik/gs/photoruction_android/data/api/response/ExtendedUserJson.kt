/*
 * Moshi maps upper-case JSON keys onto a UUID, the SENDPIN value kept as a raw string, the user,
 * and lists of projects, teams and tags.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

data class ExtendedUserJson(
    @field:Json(name = "UUID") val uuid: String,
    @field:Json(name = "SENDPIN") val isAuthorizationEnabled: String,
    @field:Json(name = "USER") val user: UserJson,
    @field:Json(name = "PRJ") val projects: List<ProjectJson>,
    @field:Json(name = "TEAMS") val teams: List<TeamJson>,
    @field:Json(name = "TAGS") val tags: List<TagJson>
)
