package com.syravik.gs.photoruction_android.water.splice_water.splice_checklist

/**
 * A null name shows as an empty row and empty text.
 */
data class DataDropDown(val name: String?): ObjectDropdown {
    // Value is derived from name; writes are ignored
    override var value: String
        get() = name ?: ""
        set(value) {}
    override var selected: Boolean = false
}
