/*
 * Status for a slot that holds a filter id; it is enabled.
 */
package com.syravik.gs.photoruction_android.ui.filter_settings

object FilterSet : CurrentFilterStatus {
    override val isEnabled: Boolean
        get() = true
}
