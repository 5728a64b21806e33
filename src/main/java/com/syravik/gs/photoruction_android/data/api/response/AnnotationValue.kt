package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

/**
 * One blackboard annotation of a photo: the cell label and the value entered for it.
 */
data class AnnotationValue(
    @Json(name = "label") val label: String,
    @Json(name = "value") val value: String
)
