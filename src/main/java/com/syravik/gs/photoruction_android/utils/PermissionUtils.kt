package com.syravik.gs.photoruction_android.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtils {
    /**
     * True when location may be read. Otherwise the permission is requested (the answer arrives
     * in onRequestPermissionsResult with requestCode) and false is returned.
     */
    @JvmStatic
    fun checkLocationPermission(activity: Activity, requestCode: Int): Boolean {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val granted = permissions.any {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }
        if (!granted) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
        }
        return granted
    }
}
