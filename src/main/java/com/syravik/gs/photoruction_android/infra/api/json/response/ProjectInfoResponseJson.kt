/*
 * Holds one project as the API returns it, so that Moshi can decode the JSON straight into Kotlin
 * properties. Snake_case keys reach camelCase properties through @Json names, and unannotated
 * properties match keys spelled the same way. Dates, photoSeq and pricing stay raw strings, and
 * nothing here parses them.
 */
package com.syravik.gs.photoruction_android.infra.api.json.response

import com.squareup.moshi.Json

/**
 * The non-null properties, such as name, pricing, authority, participation and both template ids,
 * must be present and non-null in the JSON, or decoding fails. isShareBlocked, isDisablePlanDraw
 * and isOptionBim are read as numbers, so a JSON true or false in those keys would not decode.
 */
data class ProjectInfoResponseJson(
    @Json(name = "user_id") val userId: Int,
    val id: Int,
    val name: String,
    val contractor: String?,
    @Json(name = "construction_start") val constructionStart: String?,
    @Json(name = "construction_end") val constructionEnd: String?,
    @Json(name = "ordering_party") val orderingParty: String?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "photo_seq") val photoSeq: String?,
    val pricing: String,
    @Json(name = "archive_flg") val archiveFlg: Boolean?,
    @Json(name = "end_trial_flg") val endTrialFlg: Boolean,
    @Json(name = "is_share_blocked") val isShareBlocked: Int?,
    val address: String?,
    @Json(name = "org_id") val orgId: Int?,
    val authority: String,
    val participation: String,
    @Json(name = "dropbox_folder_id") val dropboxFolderId: String?,
    @Json(name = "org_dropbox_folder_id") val orgDropboxFolderId: String?,
    @Json(name = "org_dropbox_group_id") val orgDropboxGroupId: String?,
    @Json(name = "team_ids") val teamIds: List<Int>?,
    @Json(name = "tag_ids") val tagIds: List<Int>?,
    @Json(name = "is_delete_restricted") val isDeleteRestricted: Boolean,
    @Json(name = "is_disable_plan_draw") val isDisablePlanDraw: Int,
    @Json(name = "box_folder_id") val boxFolderId: String?,
    @Json(name = "org_box_folder_id") val orgBoxFolderId: String?,
    @Json(name = "org_box_group_id") val orgBoxGroupId: String?,
    @Json(name = "is_bim") val isOptionBim: Int,
    @Json(name = "photo_label_template_id") val photoLabelTemplateId: Int,
    @Json(name = "blackboard_template_id") val blackboardTemplateId: Int
) {
}
