/*
 * Shared id and name for history and suggestion search items.
 */
package com.syravik.gs.photoruction_android.ui.project_list.name_search

sealed interface ProjectInfoSearchUiModel {
    val id: Int
    val name: String
}
