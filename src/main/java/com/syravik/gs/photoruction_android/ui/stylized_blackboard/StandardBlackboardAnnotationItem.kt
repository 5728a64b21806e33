/*
 * Pairs one annotation's display label with its value, both non-null strings.
 */
package com.syravik.gs.photoruction_android.ui.stylized_blackboard

data class StandardBlackboardAnnotationItem(
    val annotationLabel: String,
    val annotationValue: String
)
