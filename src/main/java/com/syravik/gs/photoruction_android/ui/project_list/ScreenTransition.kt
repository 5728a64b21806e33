/*
 * Declares the navigation callbacks that the project list invokes to open settings, search, a
 * project, sync for one project, project info, or project creation.
 */
package com.syravik.gs.photoruction_android.ui.project_list

import com.syravik.gs.photoruction_android.ui.project_info.ProjectInfoModel
import com.syravik.gs.photoruction_android.ui.project_info.TagInfoModel
import com.syravik.gs.photoruction_android.ui.project_info.TeamInfoModel

interface ScreenTransition {
    fun moveToSettings()

    fun moveToSearchBar()

    fun moveToProject()

    fun moveToSyncAll(projectId: String)

    /**
     * Opens project info from models that are already loaded; any of them may be null.
     */
    fun moveToProjectInfo(
        projectInfo: ProjectInfoModel?,
        teamInfo: TeamInfoModel?,
        tagInfo: TagInfoModel?,
        orgId: Int?,
    )

    /**
     * Overload that opens project info from an id and a name instead of models.
     */
    fun moveToProjectInfo(
        projectId: String,
        projectName: String,
        orgId: Int?,
    )

    fun moveToProjectCreate()
}
