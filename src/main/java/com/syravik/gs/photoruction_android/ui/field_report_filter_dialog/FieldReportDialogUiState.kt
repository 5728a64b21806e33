package com.syravik.gs.photoruction_android.ui.field_report_filter_dialog

/**
 * 日誌フィルターダイアログ画面のUIStateを表すデータクラス
 *
 * @property selectedTemplate テンプレートフィルターで選択されたテンプレート
 * @property selectedCreatorName 作成者フィルターで選択された作成者
 * @property templateList テンプレートフィルタークエリ用のテンプレート一覧
 * @property creatorNameList 作成者フィルタークエリ用の作成者一覧
 * @property createdDateFrom 作成日フィルターの始まり
 * @property createdDateTo 作成日フィルターの終わり
 */
data class FieldReportDialogUiState(
    val selectedTemplate: FieldReportTemplateUiModel?,
    val selectedCreatorName: String?,
    val templateList: List<FieldReportTemplateUiModel>,
    val creatorNameList: List<String>,
    val createdDateFrom: String,
    val createdDateTo: String,
) {
    companion object {
        /**
         * Starting state: nothing selected (null), no template or creator options, and both date
         * bounds are empty strings rather than null. Later states come from copy(), so this shared
         * instance is never changed.
         */
        val initialValue = FieldReportDialogUiState(
            selectedTemplate = null,
            selectedCreatorName = null,
            templateList = emptyList(),
            creatorNameList = emptyList(),
            createdDateFrom = "",
            createdDateTo = ""
        )
    }
}
