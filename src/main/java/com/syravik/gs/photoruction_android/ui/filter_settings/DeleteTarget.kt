/*
 * Status for the slot marked for deletion; it stays enabled.
 */
package com.syravik.gs.photoruction_android.ui.filter_settings

object DeleteTarget : CurrentFilterStatus {
    override val isEnabled: Boolean
        get() = true
}
