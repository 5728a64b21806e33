/*
 * Wraps a list of blackboard annotation pairs together with the is_last flag from the same
 * response.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

data class StandardBlackboardAnnotationsResponseJson(
    @field:Json(name = "annotation_value_list")
    val annotationValueList: List<StandardBlackboardAnnotationResponseModel>,
    @field:Json(name = "is_last")
    val isLast: Boolean
)
