/*
 * Navigation contract that camera fragments call on their host. ThreeFunctionActivity carries out
 * each move as a fragment added to its container, a dialog or bottom sheet, or an activity whose
 * result returns through its onMAMActivityResult. moveToFilterSettings takes the caller's launcher
 * instead, so that result goes back to the caller.
 */
package com.syravik.gs.photoruction_android.ui.camera

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.activity.result.ActivityResultLauncher

/**
 * 撮影画面（ThreeFunctionActivity）の画面遷移
 * カメラ画面の各フラグメントはホストがこれを実装している場合だけ遷移を呼ぶ
 */
interface ScreenTransition {
    /**
     * Closes the soft keyboard of the window that holds the given view.
     */
    fun hideSoftInputFromWindow(view: View)

    /** 撮影位置（図面・階・ピン）の設定 */
    fun moveToPositionSetting()

    /** 黒板を直接編集 */
    fun moveToDirectEdit()

    /** 参考図を手描き */
    fun moveToDrawing()

    /** 今の参考図に手描き */
    fun moveToDrawingAlreadyExist(bm: Bitmap)

    /** 参考図を撮影 */
    fun moveToReferenceDiagramCamera()

    /** 参考図を端末のファイルから選ぶ */
    fun moveToFileSelector()

    /** 黒板情報の編集 */
    fun moveToBlackboardInfoEdit()

    /** 黒板の選択 */
    fun moveToSelectBlackboard()

    /** 黒板レイアウト（種別）の一覧 */
    fun moveToBlackboardTypeList()

    /** 撮影済み（未送信）の写真 */
    fun moveToShotPhoto()

    /** 定型黒板の検索 */
    fun moveToStylizedBlackboardSearch()

    /** 定型黒板の絞り込み条件の設定 */
    fun moveToFilterSettings(startForResult: ActivityResultLauncher<Intent>)
}
