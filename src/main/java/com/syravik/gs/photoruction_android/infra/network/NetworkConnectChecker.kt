/*
 * Reports whether the device has an active, connected network, returning false when the
 * connectivity service is unavailable or no network is active.
 */
package com.syravik.gs.photoruction_android.infra.network

import android.content.Context
import android.net.ConnectivityManager

/**
 * 端末がネットワークに接続しているか
 */
object NetworkConnectChecker {

    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
