package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

data class PhotoInfoLabelData(
    val id: Int,
    @Json(name = "company_id") val companyId: String?,
    @Json(name = "blackboard_type") val bbType: String?,
    @Json(name = "p_title") val pictureTitle: String?,
    @Json(name = "p_class") val pictureType: String?,
    @Json(name = "p_kouji_type") val kousyu: String?,
    @Json(name = "p_kouji_class") val syubetsu:String?,
    @Json(name = "shooting_date_s") val satsueidate:String?,
    @Json(name = "p_large_class") val daibunrui:String?,
    @Json(name = "kouji_class_yobi") val kubunyobi:String?,
    @Json(name = "kouji_value") val sekoukanrichi: String?,
    @Json(name = "description") val setsumeibun: String?,
    @Json(name = "builder") val sekousya: String?,
    @Json(name = "photographer") val tachiaisya: String?,
    @Json(name = "p_kouji_name") val koujimei: String?,
    @Json(name = "floor") val satsueikai: String?,
    @Json(name = "p_x_street") val xAxis:String?,
    @Json(name = "p_y_street") val yAxis: String?,
    @Json(name = "p_place") val satsueikasyo: String?,
    @Json(name = "r_file") val sankouzu: String?,
    @Json(name = "r_title") val sankouzuTitle: String?,
    @Json(name = "r_file_info_yobi") val zyouhouyobi: String?,
    @Json(name = "p_kouji_sub") val saibetsu: String?,
    @Json(name = "plan_title") val planTitle: String?,
)
