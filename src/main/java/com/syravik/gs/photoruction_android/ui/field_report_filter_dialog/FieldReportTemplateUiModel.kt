package com.syravik.gs.photoruction_android.ui.field_report_filter_dialog

/**
 * テンプレートフィルターで扱うテンプレート
 *
 * @property id テンプレートID
 * @property name テンプレート名
 */
data class FieldReportTemplateUiModel(
    val id: String,
    val name: String,
)
