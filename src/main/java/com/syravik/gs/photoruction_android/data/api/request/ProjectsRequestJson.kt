/*
 * Request body that Moshi turns into JSON for a paged project list. Offset and limit choose the
 * page, and the nullable fields carry optional search filters alongside the user's credentials and
 * device identity.
 */
package com.syravik.gs.photoruction_android.data.api.request

import android.os.Build
import com.squareup.moshi.Json

/**
 * The version key here is camelCase "appVersion", unlike "app_version" in ProjectInfoRequestJson.
 * Only the email, password, appVersion and limit must be given. With Moshi's default settings,
 * null filters are left out of the JSON, but orgId defaults to 0, so it is sent unless set to
 * null. Sort defaults to the string "0".
 */
data class ProjectsRequestJson(
    @field:Json(name = "user_email") val userEmail: String,
    @field:Json(name = "user_pass") val userPass: String,
    @field:Json(name = "uuid") val uuid: String = "",
    @field:Json(name = "os") val os: String = "Android" + Build.VERSION.RELEASE,
    @field:Json(name = "appVersion") val appVersion: String,
    @field:Json(name = "offset") val offset: Int = 0,
    @field:Json(name = "limit") val limit: Int,
    @field:Json(name = "project_name") val projectName: String? = null,
    @field:Json(name = "org_id") val orgId: Int? = 0,
    @field:Json(name = "authority") val authority: String? = null,
    @field:Json(name = "construction_status") val constructionStatus: String? = null,
    @field:Json(name = "team_id") val teamId: List<String>? = null,
    @field:Json(name = "tag_id") val tagId: List<String>? = null,
    @field:Json(name = "site_address") val siteAddress: String? = null,
    @field:Json(name = "contractor") val contractor: String? = null,
    @field:Json(name = "ordering_party") val orderingParty: String? = null,
    @field:Json(name = "construction_period_start_date") val constructionPeriodStartDate: String? = null,
    @field:Json(name = "construction_period_end_date") val constructionPeriodEndDate: String? = null,
    @field:Json(name = "custom_search_items") val customSearchItems: List<CustomSearchItems>? = null,
    @field:Json(name = "sort") val sort: String = "0",
    @field:Json(name = "free_word") val freeWord: String? = null
)
