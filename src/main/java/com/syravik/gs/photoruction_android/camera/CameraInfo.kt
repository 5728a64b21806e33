/*
 * A plain holder whose fields stay empty, null, 0 or false until set.
 */
package com.syravik.gs.photoruction_android.camera

import android.util.Size

/**
 * camera2で選んだカメラの情報（CameraChooserが作る）
 */
class CameraInfo {
    var cameraId: String = ""
    var pictureSize: Size? = null
    var previewSize: Size? = null
    var sensorOrientation: Int = 0
    var cameraType: Int = 0
    var flash: Boolean = false
}
