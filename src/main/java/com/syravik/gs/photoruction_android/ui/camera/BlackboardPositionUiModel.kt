/*
 * Stores one position and size triple per screen rotation; get picks the triple for an
 * OrientationFlag, and because its when covers all four flags it needs no else branch.
 */
package com.syravik.gs.photoruction_android.ui.camera

/** 回転角度ごとの黒板位置 */
data class BlackboardPositionUiModel(
    val rotation0: DefaultPositionUiModel,
    val rotation90: DefaultPositionUiModel,
    val rotation180: DefaultPositionUiModel,
    val rotation270: DefaultPositionUiModel,
) {
    fun get(orientationFlag: OrientationFlag): DefaultPositionUiModel = when (orientationFlag) {
        OrientationFlag.Rotation0 -> rotation0
        OrientationFlag.Rotation90 -> rotation90
        OrientationFlag.Rotation180 -> rotation180
        OrientationFlag.Rotation270 -> rotation270
    }
}

/**
 * defaultValue: 既定の枠サイズ(幅, 高さ)
 * finalValue: 表示位置(x, y)
 * saveValue: 表示する枠サイズ(幅, 高さ)
 */
data class DefaultPositionUiModel(
    val defaultValue: Pair<Int, Int>,
    val finalValue: Pair<Int, Int>,
    val saveValue: Pair<Int, Int>,
)
