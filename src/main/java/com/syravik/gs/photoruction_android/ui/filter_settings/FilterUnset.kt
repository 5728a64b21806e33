/*
 * Status for an empty slot; it is reported as disabled.
 */
package com.syravik.gs.photoruction_android.ui.filter_settings

object FilterUnset : CurrentFilterStatus {
    override val isEnabled: Boolean
        get() = false
}
