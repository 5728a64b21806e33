package com.syravik.gs.photoruction_android.infra.repository.converter

import com.syravik.gs.photoruction_android.data.api.response.StandardBlackboardAnnotationResponseModel
import com.syravik.gs.photoruction_android.data.db.room.entity.StandardBlackboardAnnotation

object StandardBlackboardAnnotationConverter {
    /**
     * One server row to the Room row; the numeric board id is stored as its decimal text.
     */
    fun convertToStandardBlackboardAnnotation(model: StandardBlackboardAnnotationResponseModel): StandardBlackboardAnnotation =
        StandardBlackboardAnnotation(
            standardBlackboardId = model.standardBlackboardId.toString(),
            annotationLabel = model.label,
            annotationValue = model.value
        )

    /**
     * label → value of one board's annotations. A repeated label keeps the later value.
     */
    fun convertToMap(annotationList: List<StandardBlackboardAnnotation>): Map<String, String> =
        annotationList.associate { it.annotationLabel to it.annotationValue }
}
