/*
 * Describes the user record read from a JSON API response, binding each snake_case key to a Kotlin
 * property through Moshi's Json annotation.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

data class UserJson(
    @field:Json(name = "id") val id: Long,
    @field:Json(name = "email") val email: String,
    @field:Json(name = "tel") val tel: String,
    @field:Json(name = "password") val password: String,
    @field:Json(name = "remember_token") val rememberToken: String?,
    @field:Json(name = "pre_token") val preToken: String,
    @field:Json(name = "created_at") val createdAt: String,
    @field:Json(name = "update_at") val updateAt: String,
    @field:Json(name = "user_first_name") val userFirstName: String,
    @field:Json(name = "user_last_name") val userLastName: String,
    @field:Json(name = "user_first_name_kana") val userFirstNameKana: String,
    @field:Json(name = "user_last_name_kana") val userLastNameKana: String,
    @field:Json(name = "company_name") val companyName: String,
    @field:Json(name = "deleted_at") val deletedAt: String,
    @field:Json(name = "company_id") val companyId: Long,
    @field:Json(name = "domain") val domain: String,
    @field:Json(name = "org_id") val orgId: Long?,
    @field:Json(name = "org_auth") val orgAuth: Long?,
    @field:Json(name = "is_project_blocked") val isProjectBlocked: String,
    @field:Json(name = "end_trial_flg") val endTrialFlg: String,
    @field:Json(name = "dropbox_token") val dropboxToken: String,
    @field:Json(name = "org_dropbox_token") val dropboxOrgToken: String,
    @field:Json(name = "org_dropbox_manage_token") val dropboxOrgManageToken: String,
    @field:Json(name = "pricing_plan") val pricingPlan: String,
    @field:Json(name = "team_ids") val teamIds: String,
    @field:Json(name = "box_token") val boxToken: String,
    @field:Json(name = "org_box_token") val orgBoxToken: String,
    @field:Json(name = "org_box_manage_token") val orgBoxManageToken: String,
    @field:Json(name = "option_water") val optionWater: Int?,
    @field:Json(name = "force_logout_interval") val forceLogoutInterval: Int
)
