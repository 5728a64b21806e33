/*
 * Holds shared camera constants: intent extra keys, a location-permission request code, and
 * numeric settings including a 2x zoom ratio.
 */
package com.syravik.gs.photoruction_android.camera

object Constants {
    const val REDUCED_SIZE = 6

    const val LOCATION_PERMISSION_REQUEST = 201

    const val EXTRA_KEY_DOCUMENT_CAPTURE = "documentCapture"

    const val EXTRA_X_POINT = "X_POINT"
    const val EXTRA_Y_POINT = "Y_POINT"

    const val CONFLICT_SIZE = 1

    // ズーム時の値
    const val ZOOM_RATIO_2X = 2
}
