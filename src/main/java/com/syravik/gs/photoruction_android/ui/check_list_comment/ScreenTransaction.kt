/*
 * Navigation callbacks a host implements so the checklist comment screen can open photo detail or
 * the camera.
 */
package com.syravik.gs.photoruction_android.ui.check_list_comment

import android.os.Bundle

interface ScreenTransaction {
    // 写真の詳細画面へ遷移する
    fun moveToPhotoDetail(photoId: String, position: Int)

    // カメラ画面へ遷移する
    fun moveToCamera(bundle: Bundle, taskChecklistId: String)
}
