package com.syravik.gs.photoruction_android.ui.project_list.name_search

import com.syravik.gs.photoruction_android.data.api.response.ProjectsResponse

/**
 * 案件名検索時、サーバーからのサジェストで表示するためのデータクラス
 */
data class ProjectInfoSearchSuggestionProjectInfoSearchUiModel(
    override val id: Int,
    override val name: String,
    val projectInfo: ProjectsResponse
) : ProjectInfoSearchUiModel
