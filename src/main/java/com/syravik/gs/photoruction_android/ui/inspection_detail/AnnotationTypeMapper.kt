/*
 * Function object that returns an annotation's annotationType, so it can be passed wherever a
 * (BaseDrawAnnotation) -> AnnotationType function is expected.
 */
package com.syravik.gs.photoruction_android.ui.inspection_detail

import com.syravik.gs.photoruction_android.plan_detail_item.annotations.AnnotationType
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.BaseDrawAnnotation

internal object AnnotationTypeMapper : (BaseDrawAnnotation) -> AnnotationType {
  override fun invoke(value: BaseDrawAnnotation): AnnotationType = value.annotationType
}
