/*
 * Describes one photo to place on a page, and flags the final photo of its batch.
 */
package com.syravik.gs.photoruction_android.ui.pspdf_form

import java.io.File

data class AnnotationPhotoUiModel(
    val pageIndex : Int,
    val filePath : File,
    val fileRectangle : AnnotationPhotoRectangle,
    val isLast : Boolean
)
