/*
 * Moshi model of a blackboard layout response, mapping the snake_case keys blackboard_layout and
 * blackboard_template_id onto its properties.
 */
package com.syravik.gs.photoruction_android.infra.api.json.common

import com.squareup.moshi.Json

data class BlackboardLayoutResponseModel(
    val id: Int,
    @Json(name = "blackboard_layout") val layout: String,
    @Json(name = "blackboard_template_id") val blackboardTemplateId: Int
)
