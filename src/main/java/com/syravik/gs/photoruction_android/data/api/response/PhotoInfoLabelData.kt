/*
 * Holds one photo label record decoded from JSON by Moshi, where each @field:Json name maps a
 * snake_case key onto a Kotlin property. Only id is a non-null Int; every other property is a
 * nullable String, so a JSON null in any of them is accepted.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

/**
 * Property names often differ from their keys, for example "p_kouji_type" fills kousyu and
 * "photographer" fills tachiaisya. Renaming a property leaves the JSON format unchanged, but
 * editing a Json name changes which key is read.
 */
data class PhotoInfoLabelData(
    val id: Int,
    @field:Json(name = "company_id") val companyId: String?,
    @field:Json(name = "blackboard_type") val bbType: String?,
    @field:Json(name = "p_title") val pictureTitle: String?,
    @field:Json(name = "p_class") val pictureType: String?,
    @field:Json(name = "p_kouji_type") val kousyu: String?,
    @field:Json(name = "p_kouji_class") val syubetsu:String?,
    @field:Json(name = "shooting_date_s") val satsueidate:String?,
    @field:Json(name = "p_large_class") val daibunrui:String?,
    @field:Json(name = "kouji_class_yobi") val kubunyobi:String?,
    @field:Json(name = "kouji_value") val sekoukanrichi: String?,
    @field:Json(name = "description") val setsumeibun: String?,
    @field:Json(name = "builder") val sekousya: String?,
    @field:Json(name = "photographer") val tachiaisya: String?,
    @field:Json(name = "p_kouji_name") val koujimei: String?,
    @field:Json(name = "floor") val satsueikai: String?,
    @field:Json(name = "p_x_street") val xAxis:String?,
    @field:Json(name = "p_y_street") val yAxis: String?,
    @field:Json(name = "p_place") val satsueikasyo: String?,
    @field:Json(name = "r_file") val sankouzu: String?,
    @field:Json(name = "r_title") val sankouzuTitle: String?,
    @field:Json(name = "r_file_info_yobi") val zyouhouyobi: String?,
    @field:Json(name = "p_kouji_sub") val saibetsu: String?,
    @field:Json(name = "plan_title") val planTitle: String?,
)
