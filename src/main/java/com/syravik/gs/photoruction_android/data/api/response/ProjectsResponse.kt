package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

/**
 * おもな属性
 */
data class ProjectsResponse(
    @field:Json(name = "id") val projectId: String,
    @field:Json(name = "create_user_id") val createUserId: Int,
    @field:Json(name = "name") val projectName: String,
    @field:Json(name = "photo_count") val photoNum: Int?,
    @field:Json(name = "participation_count") val peopleNum: Int?,
    val authority: String,
    @field:Json(name = "archive_flg") val archiveFlg: Boolean?,
    @field:Json(name = "end_trial_flg") val trialFlg: Boolean,
    val address: String?,           // 施工場所
    val contractor: String?,        // 元請会社
    @field:Json(name = "ordering_party")
    val orderingParty: String?,  // 注文者
    @field:Json(name = "construction_start")
    val commencementDate: String?, // 着工日
    @field:Json(name = "construction_end")
    val handoverDate: String?,     // 竣工日
    @field:Json(name = "custom_info_json") val customInfoJson: List<CustomInfoJson>?,
    @field:Json(name = "team_ids") val teamIds: List<Int>?,
    @field:Json(name = "tag_ids") val tagIds: List<Int>?,
    @field:Json(name = "created_at") val createdAt: String?,
    @field:Json(name = "updated_at") val updatedAt: String?,
    @field:Json(name = "company_id") val companyId: Int?,
    @field:Json(name = "pricing") val pricing: Int?,
    @field:Json(name = "participation") val participation: Int?,
    @field:Json(name = "org_id") val orgId: Int?,
    @field:Json(name = "is_share_blocked") val isShareBlocked: Int?,
    @field:Json(name = "is_external_app_blocked") val isExternalAppBlocked: Int?,
    @field:Json(name = "is_delete_restricted") val isDeleteRestricted: Boolean?,
    @field:Json(name = "dropbox_folder_id") val dropboxFolderId: String?,
    @field:Json(name = "org_dropbox_folder_id") val orgDropboxFolderId: String?,
    @field:Json(name = "org_dropbox_group_id") val orgDropboxGroupId: String?,
    @field:Json(name = "box_folder_id") val boxFolderId: String?,
    @field:Json(name = "org_box_folder_id") val orgBoxFolderId: String?,
    @field:Json(name = "org_box_group_id") val orgBoxGroupId: String?,
    @field:Json(name = "is_bim") val isOptionBim: Int?,
    @field:Json(name = "photo_label_template_id") val photoLabelTemplateId: Int?,
    @field:Json(name = "blackboard_template_id") val blackboardTemplateId: Int?
)
