/*
 * Moshi reads blackboard_layout into layout and blackboard_template_id into blackboardTemplateId,
 * while id keeps its own name.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

data class BlackboardLayoutResponseModel(
    val id: Int,
    @field:Json(name = "blackboard_layout")
    val layout: String,
    @field:Json(name = "blackboard_template_id")
    val blackboardTemplateId: Int,
)
