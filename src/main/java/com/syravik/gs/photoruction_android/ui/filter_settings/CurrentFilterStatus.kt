/*
 * Shared contract for a current filter slot's status, exposing whether it is enabled.
 */
package com.syravik.gs.photoruction_android.ui.filter_settings

interface CurrentFilterStatus {
    val isEnabled: Boolean
}
