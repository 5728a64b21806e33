package com.syravik.gs.photoruction_android.ui.field_report_photo.photo_select

/**
 * 写真の状態を表すモデル
 *
 * @property photoId 写真ID
 * @property hasBlackboardPhoto 黒板写真があるかどうか
 */
data class PhotoUiStateModel(
    val photoId: String,
    val hasBlackboardPhoto: Boolean
)
