/*
 * Row contract: value is the text shown, and selected drives highlighting.
 */
package com.syravik.gs.photoruction_android.water.splice_water.splice_checklist

interface ObjectDropdown {
    var value: String
    var selected: Boolean
}
