/*
 * Describes one pipe update as a Moshi JSON object: an id, an x/y position as doubles and four
 * float angle values.
 */
package com.syravik.gs.photoruction_android.data.api.request

import com.squareup.moshi.Json

/**
 * Flags, length and installedAt are nullable, so callers may leave them unset; installedAt is a
 * plain string whose format the caller chooses.
 */
data class UpdateIronPipeDataJson(
    @field:Json(name = "id") val id: String,
    @field:Json(name = "x") val x: Double,
    @field:Json(name = "y") val y: Double,
    @field:Json(name = "angle") val angle: Float,
    @field:Json(name = "angle_user_input") val angleUserInput: Float,
    @field:Json(name = "angle_opposite") val angleOpposite: Float,
    @field:Json(name = "angle_choice") val angleChoice: Float,
    @field:Json(name = "flags") val flags: Int?,
    @field:Json(name = "length") val length: Int?,
    @field:Json(name = "installed_at") val installedAt: String?
)
