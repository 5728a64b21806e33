/*
 * Declares navigation callbacks an implementer supplies: photo library, image capture, drawer,
 * value search and plan selection.
 */
package com.syravik.gs.photoruction_android.ui.photo_info

import android.view.View

import com.syravik.gs.photoruction_android.type.ValueType

interface ScreenTransition {
    fun moveToPhotoLibrary()
    fun moveToImageCapture()
    fun moveToDrawer(isExistReferenceImage: Boolean)
    fun moveToSearchValue(valueType: ValueType, value: String, view: View)
    fun moveToPlanSelectList()
}
