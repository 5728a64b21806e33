/*
 * Flags that describe the photo detail screen's current display state.
 */
package com.syravik.gs.photoruction_android.ui.photo_detail

data class PhotoDetailUiModel(
    val archiveFlg:Boolean,
    val isShareBlocked: Boolean,
    val isFullMode: Boolean,
    val isZoomed: Boolean,
)
