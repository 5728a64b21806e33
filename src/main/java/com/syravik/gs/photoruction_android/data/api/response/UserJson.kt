package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

data class UserJson(
    @Json(name = "id") val id: Long,
    @Json(name = "email") val email: String,
    @Json(name = "tel") val tel: String,
    @Json(name = "password") val password: String,
    @Json(name = "remember_token") val rememberToken: String?,
    @Json(name = "pre_token") val preToken: String,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "update_at") val updateAt: String,
    @Json(name = "user_first_name") val userFirstName: String,
    @Json(name = "user_last_name") val userLastName: String,
    @Json(name = "user_first_name_kana") val userFirstNameKana: String,
    @Json(name = "user_last_name_kana") val userLastNameKana: String,
    @Json(name = "company_name") val companyName: String,
    @Json(name = "deleted_at") val deletedAt: String,
    @Json(name = "company_id") val companyId: Long,
    @Json(name = "domain") val domain: String,
    @Json(name = "org_id") val orgId: Long?,
    @Json(name = "org_auth") val orgAuth: Long?,
    @Json(name = "is_project_blocked") val isProjectBlocked: String,
    @Json(name = "end_trial_flg") val endTrialFlg: String,
    @Json(name = "dropbox_token") val dropboxToken: String,
    @Json(name = "org_dropbox_token") val dropboxOrgToken: String,
    @Json(name = "org_dropbox_manage_token") val dropboxOrgManageToken: String,
    @Json(name = "pricing_plan") val pricingPlan: String,
    @Json(name = "team_ids") val teamIds: String,
    @Json(name = "box_token") val boxToken: String,
    @Json(name = "org_box_token") val orgBoxToken: String,
    @Json(name = "org_box_manage_token") val orgBoxManageToken: String,
    @Json(name = "option_water") val optionWater: Int?,
    @Json(name = "force_logout_interval") val forceLogoutInterval: Int
)
