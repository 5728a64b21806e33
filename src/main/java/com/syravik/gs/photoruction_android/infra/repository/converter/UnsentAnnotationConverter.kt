package com.syravik.gs.photoruction_android.infra.repository.converter

import com.syravik.gs.photoruction_android.data.api.response.AnnotationValue
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentPhotoAnnotation

object UnsentAnnotationConverter {
    /**
     * Stored annotation rows of one photo to the values sent with send_annotation_value, in the
     * same order.
     */
    fun convert(annotations: List<UnsentPhotoAnnotation>): List<AnnotationValue> =
        annotations.map { AnnotationValue(label = it.annotationLabel, value = it.annotationValue) }
}
