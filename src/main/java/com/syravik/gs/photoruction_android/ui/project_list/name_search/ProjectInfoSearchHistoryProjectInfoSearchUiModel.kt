package com.syravik.gs.photoruction_android.ui.project_list.name_search

/**
 * 案件名検索時、検索履歴から表示するためのデータクラス
 */
data class ProjectInfoSearchHistoryProjectInfoSearchUiModel(
    override val id: Int,
    override val name: String
) : ProjectInfoSearchUiModel
