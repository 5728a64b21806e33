/*
 * Holds the data one project row shows and converts it to and from the stored RLMProjectUser
 * record. convert and convertSyncedProjectList read stored records into rows, mark them synced and
 * leave project, team and tag info empty. convertToProjectUser goes the other way but needs
 * projectInfo, so a row built by convert cannot be turned back into a record by it.
 */
package com.syravik.gs.photoruction_android.ui.project_list.project_list

import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser
import com.syravik.gs.photoruction_android.ui.project_info.ProjectInfoModel
import com.syravik.gs.photoruction_android.ui.project_info.TagInfoModel
import com.syravik.gs.photoruction_android.ui.project_info.TeamInfoModel

/**
 * Row state for one project; isSynced is the only var, so it can be changed on an existing
 * instance, and it defaults to false unless a caller sets it.
 */
data class ProjectUiModel(
    val id: Int,
    val name: String,
    val isTrial: Boolean,
    val isArchived: Boolean,
    val imageCount: Int,
    val personCount: Int,
    val authority: Int,
    var isSynced: Boolean = false,
    val createdAt: String,
    val updatedAt: String,
    val projectInfo: ProjectInfoModel?,
    val teamInfo: TeamInfoModel?,
    val tagInfo: TagInfoModel?,
    val exData: ProjectExtraDataModel
) {
    companion object {
        /**
         * The trial flag is false and the image count is 0 because the record is not read for
         * them, the person count comes from the entry value, and isSynced is true. The extra data
         * is filled by position, so its argument order must match the ProjectExtraDataModel
         * constructor.
         */
        fun convert(projectUser: RLMProjectUser): ProjectUiModel {
            return ProjectUiModel(
                projectUser.getProjectId(),
                projectUser.getProjectName(),
                false,
                projectUser.isArchived(),
                0,
                projectUser.getEntry(),
                projectUser.getAuthority(),
                true,
                projectUser.getCreateDatetime(),
                projectUser.getUpdateDatetime(),
                null,
                null,
                null,
                exData = ProjectExtraDataModel(
                    projectUser.getCompanyId(),
                    projectUser.getPricing(),
                    projectUser.getParticipation(),
                    projectUser.getOrgId(),
                    projectUser.getIsShareBlocked(),
                    projectUser.getIsExternalAppBlocked(),
                    projectUser.getIs_delete_restricted(),
                    projectUser.getDropBoxFolderId(),
                    projectUser.getOrgDropBoxFolderId(),
                    projectUser.getOrgDropBoxGroupId(),
                    projectUser.getBox_folder_id(),
                    projectUser.getOrg_box_folder_id(),
                    projectUser.getOrg_box_group_id(),
                    projectUser.getIs_option_bim(),
                )
            )
        }

        /**
         * Keeps the input order and size; an empty list gives an empty list.
         */
        fun convertSyncedProjectList(list: List<RLMProjectUser>): List<ProjectUiModel> {
            return list.map { convert(it) }
        }

        /**
         * Returns null when projectInfo is null; otherwise it builds a new record whose name and
         * address details come from projectInfo, not from the row's own name.
         */
        fun convertToProjectUser(uiModel: ProjectUiModel, userId: Int): RLMProjectUser? {
            val projectInfoModel = uiModel.projectInfo ?: return null
            return RLMProjectUser().apply {
                // The key joins project and user: project 42 for user 7 gives "42-7", so each user
                // gets a separate record per project.
                setProjectUserId("${uiModel.id}-$userId")
                setProjectId(uiModel.id)
                setProjectName(projectInfoModel.projectName)
                setAuthority(uiModel.authority)
                setEntry(uiModel.personCount)
                setUserId(userId)
                setAuthority(uiModel.authority)
                // Booleans are stored as the strings "1" and "0".
                setArchiveFlg(if (uiModel.isArchived) "1" else "0")
                setEndTrialFlg(if (uiModel.isTrial) "1" else "0")
                setAddress(projectInfoModel.address)
                setContractor(projectInfoModel.contractor)
                setOrderingParty(projectInfoModel.orderingParty)
                setConstructionStart(projectInfoModel.constructionStartDate)
                setConstructionEnd(projectInfoModel.constructionEndDate)
                // Ids are joined with commas, so [3, 5] gives "3,5"; missing team info gives an
                // empty string.
                setTeam_ids(uiModel.teamInfo?.teamIds?.joinToString(",") ?: "")
                setTag_ids(uiModel.tagInfo?.tagIds?.joinToString(",") ?: "")
                setCreateDatetime(uiModel.createdAt)
                setUpdateDatetime(uiModel.updatedAt)

                setCompanyId(uiModel.exData.companyId)
                setPricing(uiModel.exData.pricing)
                setParticipation(uiModel.exData.participation)
                setOrgId(uiModel.exData.orgId)
                setIsShareBlocked(uiModel.exData.isShareBlocked)
                setIsExternalAppBlocked(uiModel.exData.isExternalAppBlocked)
                setIs_delete_restricted(uiModel.exData.isDeleteRestricted)
                setDropBoxFolderId(uiModel.exData.dropboxFolderId)
                setOrgDropBoxFolderId(uiModel.exData.orgDropboxFolderId)
                setOrgDropBoxGroupId(uiModel.exData.orgDropboxGroupId)
                setBox_folder_id(uiModel.exData.boxFolderId)
                setOrg_box_folder_id(uiModel.exData.orgBoxFolderId)
                setOrg_box_group_id(uiModel.exData.orgBoxGroupId)
                setIs_option_bim(uiModel.exData.isOptionBim)
            }
        }
    }
}
