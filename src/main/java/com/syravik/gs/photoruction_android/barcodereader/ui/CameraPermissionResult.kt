/*
 * Wraps the platform's permission request for the camera, which needs no input. When the
 * permission is already held, getSynchronousResult answers true at once and no dialog is shown;
 * otherwise the launcher sends the RequestPermission intent and reads its result.
 */
package com.syravik.gs.photoruction_android.barcodereader.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Asks for the camera permission and returns whether it was granted.
 */
object CameraPermissionResult : ActivityResultContract<Unit, Boolean>() {
    private val requestPermission = ActivityResultContracts.RequestPermission()

    fun hasPermission(context: Context) =
        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    override fun createIntent(context: Context, input: Unit): Intent =
        requestPermission.createIntent(context, Manifest.permission.CAMERA)

    /**
     * Returning null tells the launcher to start the request built by createIntent.
     */
    override fun getSynchronousResult(context: Context, input: Unit): SynchronousResult<Boolean>? =
        if (hasPermission(context)) SynchronousResult(true) else null

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        requestPermission.parseResult(resultCode, intent)
}
