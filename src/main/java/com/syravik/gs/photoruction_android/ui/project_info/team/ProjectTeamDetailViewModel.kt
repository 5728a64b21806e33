/*
 * Builds the team rows shown for one project. getProjectTeam gathers team ids, loads the matching
 * teams through the application container and fills entity with one name item per team. Callers
 * read entity after the call.
 */
package com.syravik.gs.photoruction_android.ui.project_info.team

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.ui.project_info.TeamInfoModel
import com.syravik.gs.photoruction_android.utils.ParseUtils

class ProjectTeamDetailViewModel(app: Application): AndroidViewModel(app) {
    private val container = getApplication<PhotoructionApplication>().container

    var entity: MutableList<TeamDetailItem> = mutableListOf()

    fun getProjectTeam(projectId: String, teamInfo: TeamInfoModel?) {
        this.entity = mutableListOf()
        val projectUser = container.projectUserRepository().getFirst(projectId)
        // A missing project user or a null team_ids gives an empty array; "3,7" becomes ["3","7"].
        val idsTemp = projectUser?.team_ids?.split(",")?.toTypedArray() ?: arrayOf()
        // Team ids passed in take precedence over the ones stored for the project user
        val ids = teamInfo?.teamIds ?: ParseUtils.parseIntArray(idsTemp).toList()

        // On a null result, entity stays the empty list set above, so rows from an earlier call
        // are not kept.
        val teams = container.teamRepository().getAll(ids) ?: return

        for (team in teams) {
            this.entity.add(TeamDetailItem(
                value = team.name
            ))
        }
    }
}
