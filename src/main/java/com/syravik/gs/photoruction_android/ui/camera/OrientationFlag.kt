/*
 * Four fixed blackboard rotations, each carrying its angle in degrees as degree.
 */
package com.syravik.gs.photoruction_android.ui.camera

/** 端末の向き（黒板の描画回転） */
sealed class OrientationFlag(val degree: Int) {
    data object Rotation0 : OrientationFlag(0)
    data object Rotation90 : OrientationFlag(90)
    data object Rotation180 : OrientationFlag(180)
    data object Rotation270 : OrientationFlag(270)
}
