/*
 * Maps project API responses onto new RLMProjectUser objects and saves nothing itself. One
 * overload starts a row from a list or search entry plus the current account's userId. The other
 * refreshes a stored row, copying its local values from that row and taking everything else from
 * ProjectInfoResponseJson. Each call returns a fresh object, and any setter not called leaves the
 * RLMProjectUser default.
 */
package com.syravik.gs.photoruction_android.infra.repository.converter

import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.response.ProjectInfoResponseJson
import com.syravik.gs.photoruction_android.data.api.response.ProjectsResponse

/**
 * Builds the stored project user row (RLMProjectUser) from the project APIs, with the same
 * conventions as ProjectUiModel.convertToProjectUser: key "<projectId>-<userId>", flags as the
 * strings "1"/"0", team and tag ids joined with commas.
 */
object ProjectUserConverter {

    /** 案件一覧・検索の1件から (未同期の案件を選んだとき) */
    fun convert(project: ProjectsResponse, accountManager: AccountManager): RLMProjectUser {
        // userId is read once and used both in the key and as the row's user; for example,
        // projectId 12 with userId 5 gives the key "12-5".
        val userId = accountManager.userId
        val projectId = project.projectId.toInt()
        return RLMProjectUser().apply {
            setProjectUserId("$projectId-$userId")
            setProjectId(projectId)
            setProjectName(project.projectName)
            setUserId(userId)
            setCreateUserId(project.createUserId)
            // toIntOrNull gives null for a non-numeric or empty authority instead of throwing; for
            // example, "3" gives 3 and "" gives null.
            setAuthority(project.authority.toIntOrNull())
            setEntry(project.peopleNum)
            // archiveFlg is compared with true, so a null flag is stored as "0".
            setArchiveFlg(if (project.archiveFlg == true) "1" else "0")
            setEndTrialFlg(if (project.trialFlg) "1" else "0")
            setAddress(project.address)
            setContractor(project.contractor)
            setOrderingParty(project.orderingParty)
            setConstructionStart(project.commencementDate)
            setConstructionEnd(project.handoverDate)
            // A null id list becomes "", the same as an empty list, and [3, 8] becomes "3,8" with
            // no spaces.
            setTeam_ids(project.teamIds?.joinToString(",") ?: "")
            setTag_ids(project.tagIds?.joinToString(",") ?: "")
            setCreateDatetime(project.createdAt)
            setUpdateDatetime(project.updatedAt)
            setCompanyId(project.companyId)
            setPricing(project.pricing)
            setParticipation(project.participation)
            setOrgId(project.orgId)
            setIsShareBlocked(project.isShareBlocked)
            setIsExternalAppBlocked(project.isExternalAppBlocked)
            setIs_delete_restricted(project.isDeleteRestricted)
            setDropBoxFolderId(project.dropboxFolderId)
            setOrgDropBoxFolderId(project.orgDropboxFolderId)
            setOrgDropBoxGroupId(project.orgDropboxGroupId)
            setBox_folder_id(project.boxFolderId)
            setOrg_box_folder_id(project.orgBoxFolderId)
            setOrg_box_group_id(project.orgBoxGroupId)
            setIs_option_bim(project.isOptionBim)
            setPhotoInfoLabelId(project.photoLabelTemplateId)
            setBlackboard_template_id(project.blackboardTemplateId)
        }
    }

    /**
     * The stored row updated with the latest project info; key, user, login date and the other
     * local-only values of the stored row are kept. The stored row itself is not changed.
     */
    fun convert(info: ProjectInfoResponseJson, stored: RLMProjectUser): RLMProjectUser {
        return RLMProjectUser().apply {
            setProjectUserId(stored.getProjectUserId())
            // projectId comes from info.id while the key is copied from stored and not rebuilt, so
            // the two agree only when stored belongs to the same project.
            setProjectId(info.id)
            setProjectName(info.name)
            setUserId(stored.getUserId())
            setCreateUserId(stored.getCreateUserId())
            setEntry(stored.getEntry())
            // These five values come from stored, so a refresh keeps the local login date and the
            // original user, creator, entry count and company.
            setLoginDate(stored.getLoginDate())
            setCompanyId(stored.getCompanyId())
            setAuthority(info.authority.toIntOrNull())
            // Unlike the list overload, participation and pricing are parsed here with
            // toIntOrNull, so a non-numeric value stores null.
            setParticipation(info.participation.toIntOrNull())
            setPricing(info.pricing.toIntOrNull())
            // photoSeq may itself be null; a missing sequence and a non-numeric sequence both
            // store null. The list overload never sets photoSeq.
            setPhotoSeq(info.photoSeq?.toIntOrNull())
            setArchiveFlg(if (info.archiveFlg == true) "1" else "0")
            // In this overload the trial flag comes from endTrialFlg and becomes "1" only when it
            // is true.
            setEndTrialFlg(if (info.endTrialFlg) "1" else "0")
            setAddress(info.address)
            setContractor(info.contractor)
            setOrderingParty(info.orderingParty)
            setConstructionStart(info.constructionStart)
            setConstructionEnd(info.constructionEnd)
            setTeam_ids(info.teamIds?.joinToString(",") ?: "")
            setTag_ids(info.tagIds?.joinToString(",") ?: "")
            setCreateDatetime(info.createdAt)
            setUpdateDatetime(info.updatedAt)
            setOrgId(info.orgId)
            setIsShareBlocked(info.isShareBlocked)
            setIsExternalAppBlocked(info.isExternalAppBlocked)
            setIs_delete_restricted(info.isDeleteRestricted)
            setDropBoxFolderId(info.dropboxFolderId)
            setOrgDropBoxFolderId(info.orgDropboxFolderId)
            setOrgDropBoxGroupId(info.orgDropboxGroupId)
            setBox_folder_id(info.boxFolderId)
            setOrg_box_folder_id(info.orgBoxFolderId)
            setOrg_box_group_id(info.orgBoxGroupId)
            setIs_option_bim(info.isOptionBim)
            setPhotoInfoLabelId(info.photoLabelTemplateId)
            setBlackboard_template_id(info.blackboardTemplateId)
        }
    }
}
