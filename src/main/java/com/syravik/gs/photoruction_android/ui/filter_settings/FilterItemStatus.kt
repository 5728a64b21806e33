/*
 * Tells whether a selectable label is already among the current filters; a null array counts as
 * unused.
 */
package com.syravik.gs.photoruction_android.ui.filter_settings

enum class FilterItemStatus(val type: Int) {
    UNUSED(0),
    USED(1);

    companion object {
        fun getType(idArray: Array<String>?, value: String) = when {
            idArray?.contains(value) == true -> USED
            else -> UNUSED
        }
    }
}
