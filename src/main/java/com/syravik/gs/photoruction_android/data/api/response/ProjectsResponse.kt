package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

/**
 * おもな属性
 */
data class ProjectsResponse(
    @Json(name = "id") val projectId: String,
    @Json(name = "create_user_id") val createUserId: Int,
    @Json(name = "name") val projectName: String,
    @Json(name = "photo_count") val photoNum: Int?,
    @Json(name = "participation_count") val peopleNum: Int?,
    val authority: String,
    @Json(name = "archive_flg") val archiveFlg: Boolean?,
    @Json(name = "end_trial_flg") val trialFlg: Boolean,
    val address: String?,           // 施工場所
    val contractor: String?,        // 元請会社
    @Json(name = "ordering_party")
    val orderingParty: String?,  // 注文者
    @Json(name = "construction_start")
    val commencementDate: String?, // 着工日
    @Json(name = "construction_end")
    val handoverDate: String?,     // 竣工日
    @Json(name = "custom_info_json") val customInfoJson: List<CustomInfoJson>?,
    @Json(name = "team_ids") val teamIds: List<Int>?,
    @Json(name = "tag_ids") val tagIds: List<Int>?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "company_id") val companyId: Int?,
    @Json(name = "pricing") val pricing: Int?,
    @Json(name = "participation") val participation: Int?,
    @Json(name = "org_id") val orgId: Int?,
    @Json(name = "is_share_blocked") val isShareBlocked: Int?,
    @Json(name = "is_external_app_blocked") val isExternalAppBlocked: Int?,
    @Json(name = "is_delete_restricted") val isDeleteRestricted: Boolean?,
    @Json(name = "dropbox_folder_id") val dropboxFolderId: String?,
    @Json(name = "org_dropbox_folder_id") val orgDropboxFolderId: String?,
    @Json(name = "org_dropbox_group_id") val orgDropboxGroupId: String?,
    @Json(name = "box_folder_id") val boxFolderId: String?,
    @Json(name = "org_box_folder_id") val orgBoxFolderId: String?,
    @Json(name = "org_box_group_id") val orgBoxGroupId: String?,
    @Json(name = "is_bim") val isOptionBim: Int?,
    @Json(name = "photo_label_template_id") val photoLabelTemplateId: Int?,
    @Json(name = "blackboard_template_id") val blackboardTemplateId: Int?
)
