/*
 * Identifies a PDF page and gives its size, which bounds the photo dimensions.
 */
package com.syravik.gs.photoruction_android.ui.pspdf_form

data class PdfPageInfo(
    val pageIndex : Int,
    val pageWidth : Float,
    val pageHeight : Float
)
