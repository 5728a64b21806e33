/*
 * Holds one label and value pair of a standard blackboard annotation, tagged with its blackboard
 * id.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

/**
 * The JSON keys annotation_label and annotation_value map to the shorter names label and value.
 */
data class StandardBlackboardAnnotationResponseModel(
    @field:Json(name = "standard_blackboard_id")
    val standardBlackboardId: Int,
    @field:Json(name = "annotation_label")
    val label: String,
    @field:Json(name = "annotation_value")
    val value: String
)
