/*
 * Pairs one field report with whether its row's check box is ticked.
 */
package com.syravik.gs.photoruction_android.ui.select_field_report

import com.syravik.gs.photoruction_android.item.FieldReportItem

data class FieldReportSelectedUiModel(
    val isChecked: Boolean,
    val fieldReport: FieldReportItem
)
