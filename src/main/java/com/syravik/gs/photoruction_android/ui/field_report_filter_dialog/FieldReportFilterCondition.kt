package com.syravik.gs.photoruction_android.ui.field_report_filter_dialog

/**
 * クエリでのフィルター条件を表すデータクラス
 *
 * @property templateNum テンプレートの識別用数値
 * @property fromDate 日付フィルターの始まり
 * @property toDate 日付フィルターの終わり
 * @property createName 作成者フィルターで選択された作成者
 */
data class FieldReportFilterCondition(
    val templateNum: String,
    val fromDate: String,
    val toDate: String,
    val createName: String
)
