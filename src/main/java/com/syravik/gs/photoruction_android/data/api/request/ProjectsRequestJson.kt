package com.syravik.gs.photoruction_android.data.api.request

import android.os.Build
import com.squareup.moshi.Json

/**
 * Project list query. Offset 0 with the given limit asks for the first page. Optional filters
 * default to null, but orgId defaults to 0 and sort to the string "0". The app version key is
 * "appVersion", not snake case like the other keys.
 */
data class ProjectsRequestJson(
    @Json(name = "user_email") val userEmail: String,
    @Json(name = "user_pass") val userPass: String,
    @Json(name = "uuid") val uuid: String = "",
    @Json(name = "os") val os: String = "Android" + Build.VERSION.RELEASE,
    @Json(name = "appVersion") val appVersion: String,
    @Json(name = "offset") val offset: Int = 0,
    @Json(name = "limit") val limit: Int,
    @Json(name = "project_name") val projectName: String? = null,
    @Json(name = "org_id") val orgId: Int? = 0,
    @Json(name = "authority") val authority: String? = null,
    @Json(name = "construction_status") val constructionStatus: String? = null,
    @Json(name = "team_id") val teamId: List<String>? = null,
    @Json(name = "tag_id") val tagId: List<String>? = null,
    @Json(name = "site_address") val siteAddress: String? = null,
    @Json(name = "contractor") val contractor: String? = null,
    @Json(name = "ordering_party") val orderingParty: String? = null,
    @Json(name = "construction_period_start_date") val constructionPeriodStartDate: String? = null,
    @Json(name = "construction_period_end_date") val constructionPeriodEndDate: String? = null,
    @Json(name = "custom_search_items") val customSearchItems: List<CustomSearchItems>? = null,
    @Json(name = "sort") val sort: String = "0",
    @Json(name = "free_word") val freeWord: String? = null
)
