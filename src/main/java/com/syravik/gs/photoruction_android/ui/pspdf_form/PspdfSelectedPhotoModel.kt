/*
 * Holds a photo file together with its width and height as floats.
 */
package com.syravik.gs.photoruction_android.ui.pspdf_form

import java.io.File

data class PspdfSelectedPhotoModel(
    val photoFile: File,
    val width: Float,
    val height: Float,
)
