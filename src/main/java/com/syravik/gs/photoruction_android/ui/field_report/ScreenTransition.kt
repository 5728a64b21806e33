/*
 * Callback for opening the screen of a field report picked from the list.
 */
package com.syravik.gs.photoruction_android.ui.field_report

interface ScreenTransition {
    fun moveToFieldReport(fieldReportUiModel: FieldReportUiModel)
}
