/*
 * Declares a callback with one method, invoke, that takes and returns nothing.
 */
package com.syravik.gs.photoruction_android.ui.field_report_template

interface OnReloadData {
    fun invoke()
}
