/*
 * Declares navigation callbacks the checklist detail screen uses to open comment or name editing,
 * the camera, or a photo.
 */
package com.syravik.gs.photoruction_android.ui.task_checklist_detail

/**
 * チェックリスト詳細画面遷移用のインターフェース
 */
interface ScreenTransition {
    fun moveToEditComment()
    fun moveToEditName()
    fun moveToCamera()
    fun moveToPhotoDetail(photoId: String, position: Int)
}
