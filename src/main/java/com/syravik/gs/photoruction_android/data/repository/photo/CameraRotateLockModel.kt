/*
 * Holds whether camera rotation is locked, and the rotation to keep.
 */
package com.syravik.gs.photoruction_android.data.repository.photo

data class CameraRotateLockModel(val cameraRotateLocked: Boolean, val rotation: Float)
