package com.syravik.gs.photoruction_android.infra.repository.converter

import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentPhotoAnnotation

object UnsentPhotoAnnotationConverter {
    /**
     * The blackboard annotations of a photo just taken (label → value) as rows to send later.
     * A null map gives no rows; id 0 lets Room assign the row id.
     */
    fun convert(photoId: String, annotations: Map<String, String>?): List<UnsentPhotoAnnotation> =
        annotations?.map { (label, value) ->
            UnsentPhotoAnnotation(photoId = photoId, annotationLabel = label, annotationValue = value)
        } ?: emptyList()
}
