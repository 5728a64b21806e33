/*
 * A mutable rectangle given by its four edges, with an offset extension that shifts every edge by
 * the same amounts.
 */
package com.syravik.gs.photoruction_android.ui.pspdf_form

data class AnnotationPhotoRectangle(
    var left : Float,
    var top : Float,
    var right : Float,
    var bottom : Float
) {
    companion object {
        /**
         * Moves the rectangle in place and keeps its size; callers bring it into scope with
         * with(AnnotationPhotoRectangle).
         */
        fun AnnotationPhotoRectangle.offset(dx : Float, dy : Float) {
            left = left + dx
            top = top + dy
            right = right + dx
            bottom = bottom + dy
        }
    }
}
