/*
 * Callback the adapter fires when a row is tapped, with its index.
 */
package com.syravik.gs.photoruction_android.water.splice_water.splice_checklist

interface SelectValueListener {
    fun onSelectValue(value: String?, position: Int)
}
