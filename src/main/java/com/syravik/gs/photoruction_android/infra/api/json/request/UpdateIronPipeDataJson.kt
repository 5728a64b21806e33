/*
 * Carries the fields for updating one iron pipe record, with Moshi writing each Kotlin property
 * under the snake_case key in its @Json annotation.
 */
package com.syravik.gs.photoruction_android.infra.api.json.request

import com.squareup.moshi.Json

/**
 * Position and all four angles are required, while flags, length and installed_at are nullable.
 */
data class UpdateIronPipeDataJson(
    @Json(name = "id") val id: String,
    @Json(name = "x") val x: Double,
    @Json(name = "y") val y: Double,
    @Json(name = "angle") val angle: Float,
    @Json(name = "angle_user_input") val angleUserInput: Float,
    @Json(name = "angle_opposite") val angleOpposite: Float,
    @Json(name = "angle_choice") val angleChoice: Float,
    @Json(name = "flags") val flags: Int?,
    @Json(name = "length") val length: Int?,
    @Json(name = "installed_at") val installedAt: String?
)
