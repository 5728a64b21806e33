/*
 * Contract for the built-in blackboard objects: standardType names the kind, cameraView builds the
 * shot layout from an optional BlackboardInfo, and editorView builds a data-free layout for
 * entering each item.
 */
package com.syravik.gs.photoruction_android.ui.camera.default_blackboard

import android.content.Context
import com.syravik.gs.photoruction_android.camera.BlackboardInfo
import com.syravik.gs.photoruction_android.ui.camera.BlackboardLayoutModel

/**
 * 既定黒板のレイアウト
 * cameraView : カメラ撮影時の黒板レイアウト
 * editorView : BlackboardInfo設定用
 */
interface BlackboardViewer {
    val standardType: Int
    fun cameraView(blackboardInfo: BlackboardInfo?, context: Context): BlackboardLayoutModel
    fun editorView(context: Context): BlackboardLayoutModel
}
