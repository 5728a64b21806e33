/*
 * Builds the navigation requests that leave the project info screen for one of three detail
 * screens. Callers use the companion factory functions, which return a NavDirections that pairs a
 * navigation action id with the project id and an optional parcelable model. The action classes
 * are private, so the factories are the only way to create them. The string keys put into each
 * Bundle are what the receiving screen must use to read its arguments back.
 */
package com.syravik.gs.photoruction_android.ui.project_info

import android.os.Bundle
import androidx.navigation.NavDirections
import com.syravik.gs.photoruction_android.R

/**
 * The private constructor keeps this class from being instantiated; only its companion functions
 * are meant to be called.
 */
class ProjectInfoFragmentDirections private constructor() {
    /**
     * As a data class, two directions holding the same project id, org id and model compare equal.
     */
    private data class ActionInfoFragmentToInfoDetailFragment(
        val projectId: String,
        val orgId: Int,
        val projectInfo: ProjectInfoModel? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_info_fragment_to_info_detail_fragment

        /**
         * A computed getter, so every read builds a fresh Bundle from the current fields instead
         * of sharing one instance.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("project_id", this.projectId)
            // A null projectInfo is still put under project_info, as a null entry rather than a
            // missing key.
            result.putParcelable("project_info", this.projectInfo)
            result.putInt("org_id", this.orgId)
            return result
        }
    }

    /**
     * Same pattern as the info detail action, but it carries a team model instead of an org id.
     */
    private data class ActionInfoFragmentToTeamDetailFragment(
        val projectId: String,
        val teamInfo: TeamInfoModel? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_info_fragment_to_team_detail_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("project_id", this.projectId)
            result.putParcelable("team_info", this.teamInfo)
            return result
        }
    }

    /**
     * Same shape as the team action, carrying tag ids under tag_info.
     */
    private data class ActionInfoFragmentToTagDetailFragment(
        val projectId: String,
        val tagInfo: TagInfoModel? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_info_fragment_to_tag_detail_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("project_id", this.projectId)
            result.putParcelable("tag_info", this.tagInfo)
            return result
        }
    }

    companion object {
        /**
         * Because projectInfo defaults to null, callers can navigate with only the project id and
         * org id.
         */
        fun actionInfoFragmentToInfoDetailFragment(
            projectId: String,
            orgId: Int,
            projectInfo: ProjectInfoModel? = null
        ): NavDirections =
            ActionInfoFragmentToInfoDetailFragment(
                projectId = projectId,
                orgId = orgId,
                projectInfo = projectInfo
            )

        /**
         * @param projectId - project_id
         * @param teamInfo - team_info
         *
         * @return ProjectInfoFragmentDirections.ActionInfoFragmentToTeamDetailFragment
         */
        fun actionInfoFragmentToTeamDetailFragment(projectId: String, teamInfo: TeamInfoModel? =
                null): NavDirections = ActionInfoFragmentToTeamDetailFragment(projectId,
                teamInfo)

        /**
         * @param projectId - project_id
         * @param tagInfo - tag_info
         *
         * @return ProjectInfoFragmentDirections.ActionInfoFragmentToTagDetailFragment
         */
        fun actionInfoFragmentToTagDetailFragment(projectId: String, tagInfo: TagInfoModel? =
                null): NavDirections = ActionInfoFragmentToTagDetailFragment(projectId, tagInfo)
    }
}
