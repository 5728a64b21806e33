/*
 * Moshi model of an extended user response whose upper-case JSON keys map to a UUID, the SENDPIN
 * authorization flag, the user, and lists of projects, teams and tags.
 */
package com.syravik.gs.photoruction_android.infra.api.json.common

import com.squareup.moshi.Json

data class ExtendedUserJson(
    @Json(name = "UUID") val uuid: String,
    @Json(name = "SENDPIN") val isAuthorizationEnabled: Boolean,
    @Json(name = "USER") val user: UserJson,
    @Json(name = "PRJ") val projects: List<ProjectJson>,
    @Json(name = "TEAMS") val teams: List<TeamJson>,
    @Json(name = "TAGS") val tags: List<TagJson>
)
