package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

/**
 * One blackboard annotation of a photo: the cell label and the value entered for it.
 */
data class AnnotationValue(
    @field:Json(name = "label") val label: String,
    @field:Json(name = "value") val value: String
)
