/*
 * Converts blackboard annotations in both directions between Room rows, one
 * HistoryBlackboardAnnotation per label, and a label-to-value map.
 */
package com.syravik.gs.photoruction_android.infra.repository.converter

import com.syravik.gs.photoruction_android.data.db.room.entity.HistoryBlackboardAnnotation

/**
 * History と Annotations を繋ぐ為のコンバータ
 */
object HistoryBlackboardAnnotationConverter {
    /**
     * @param historyBlackboardAnnotations HistoryBlackboardAnnotation のリスト
     * @return Map<annotation_label, annotation_value>
     */
    fun convertFromHistoryAnnotations(historyBlackboardAnnotations: List<HistoryBlackboardAnnotation>): Map<String, String> {
        return mutableMapOf<String, String>().also { map ->
            historyBlackboardAnnotations.forEach {
                // Duplicate labels collapse, and the later row wins: [(a,1),(a,2)] gives {a=2}. An
                // empty list gives an empty map.
                map[it.annotationLabel] = it.annotationValue
            }
        }
    }

    /**
     * @param id HistoryBlackboard.id
     * @param annotations Map<annotation_label, annotation_value>
     * @return HistoryBlackboardAnnotation のリスト
     */
    fun convertToHistoryAnnotations(
        id: String,
        annotations: Map<String, String>?
    ): List<HistoryBlackboardAnnotation> {
        // Every produced row carries the same id. A null map yields an empty list, so the return
        // value is never null.
        return annotations?.map {
            HistoryBlackboardAnnotation(
                id,
                it.key,
                it.value
            )
        } ?: listOf()
    }
}
