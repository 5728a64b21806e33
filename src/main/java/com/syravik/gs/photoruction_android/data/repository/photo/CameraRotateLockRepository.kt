/*
 * Saves and reads the camera rotate lock state in SharedPreferences on the given dispatcher, which
 * is IO by default, so disk access stays off the caller's thread. Storing writes both keys in one
 * edit. Loading falls back to false and 0f for any key not yet written, so before the first store
 * it reports unlocked with rotation 0.
 */
package com.syravik.gs.photoruction_android.data.repository.photo

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CameraRotateLockRepository(
    private val cameraRotateLockPrefs: SharedPreferences,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    companion object {
        private const val CAMERA_ROTATE_LOCKED = "cameraRotateLocked"
        private const val CAMERA_ROTATE_LOCKED_ROTATION = "rotation"
    }

    suspend fun storeCameraRotateLock(cameraRotateLockModel: CameraRotateLockModel) =
        withContext(dispatcher) {
            // The androidx edit block applies the changes asynchronously by default rather than
            // committing them.
            cameraRotateLockPrefs.edit {
                val (cameraRotateLocked, rotation) = cameraRotateLockModel
                putBoolean(CAMERA_ROTATE_LOCKED, cameraRotateLocked)
                putFloat(CAMERA_ROTATE_LOCKED_ROTATION, rotation)
            }
        }

    suspend fun loadCameraRotateLock(): CameraRotateLockModel =
        withContext(dispatcher) {
            CameraRotateLockModel(
                cameraRotateLockPrefs.getBoolean(CAMERA_ROTATE_LOCKED, false),
                cameraRotateLockPrefs.getFloat(CAMERA_ROTATE_LOCKED_ROTATION, 0f)
            )
        }
}
