/*
 * Maps each RLMFieldReportTemplate to a FieldReportTemplateUiModel for the filter dialog, keeping
 * input order.
 */
package com.syravik.gs.photoruction_android.ui.field_report_filter_dialog

import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReportTemplate

/**
 * リポジトリ層とview層間でデータ受け渡しをするためのコンバーター
 */
object FieldReportFilterConverter {
    // RLMテンプレートからフィルター用のテンプレートに変換
    fun convert(fieldReportTemplateList: List<RLMFieldReportTemplate>) = fieldReportTemplateList.map {
        // Only the id and name carry over, and an empty input list gives an empty result.
        FieldReportTemplateUiModel(it.id, it.name)
    }
}
