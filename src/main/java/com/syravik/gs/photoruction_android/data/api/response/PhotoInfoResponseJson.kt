/*
 * Holds one photo record as the API returns it, for Moshi to decode. Each property is bound to its
 * JSON key by an annotation on its backing field, so the Kotlin name can differ from the key, as
 * with fileOrg for file_org.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

/**
 * Every property is nullable, so a key that is missing or null in the response gives null, and
 * callers must handle that. Only id is a Long. The other numeric ids and flags are Int, so a
 * number outside the Int range in those keys fails decoding. Dates, the p_x_point and p_y_point
 * coordinates, and the created, updated and deleted stamps stay as raw strings with no parsing
 * here, so their format is whatever the server sends. Because this is a data class, equals,
 * hashCode and copy cover all of these fields.
 */
data class PhotoInfoResponseJson(
    @field:Json(name = "id") val id: Long?,
    @field:Json(name = "project_id") val project_id: Long?,
    @field:Json(name = "title") val title: String?,
    @field:Json(name = "file") val file: String?,
    @field:Json(name = "file_org") val fileOrg: String?,
    @field:Json(name = "bb_file") val bbFile: String?,
    @field:Json(name = "serial_no") val serialNo: Int?,
    @field:Json(name = "shooting_date") val shootingDate: String?,
    @field:Json(name = "shooting_date_s") val shootingDateS: String?,
    @field:Json(name = "kt_id") val ktId: Int?,
    @field:Json(name = "kt_value") val ktValue: String?,
    @field:Json(name = "kc_id") val kcId: Int?,
    @field:Json(name = "kc_value") val kcValue: String?,
    @field:Json(name = "ks_id") val ksId: Int?,
    @field:Json(name = "ks_value") val ksValue: String?,
    @field:Json(name = "pp_id") val ppId: Int?,
    @field:Json(name = "pp_value") val ppValue: String?,
    @field:Json(name = "req_flg") val reqFlg: Int?,
    @field:Json(name = "freq_flg") val freqFlg: Int?,
    @field:Json(name = "kouji_class_yobi") val koujiClassYobi: String?,
    @field:Json(name = "kouji_value") val koujiValue: String?,
    @field:Json(name = "description") val description: String?,
    @field:Json(name = "photographer") val photographer: String?,
    @field:Json(name = "builder") val builder: String?,
    @field:Json(name = "plan_id") val planId: Int?,
    @field:Json(name = "plan_name") val planName: String?,
    @field:Json(name = "plan_file_id") val planFileId: Int?,
    @field:Json(name = "plan_file_name") val planFileName: String?,
    @field:Json(name = "plan_folder_parent_id") val planFolderParentId: Int?,
    @field:Json(name = "floor_id") val floorId: Int?,
    @field:Json(name = "floor_value") val floorValue: String?,
    @field:Json(name = "x_id") val xId: Int?,
    @field:Json(name = "x_value") val xValue: String?,
    @field:Json(name = "y_id") val yId: Int?,
    @field:Json(name = "y_value") val yValue: String?,
    @field:Json(name = "r_title") val rTitle: String?,
    @field:Json(name = "r_file") val rFile: String?,
    @field:Json(name = "r_file_org") val rFileOrg: String?,
    @field:Json(name = "r_file_info_yobi") val rFileInfoYobi: String?,
    @field:Json(name = "c_id") val cId: Int?,
    @field:Json(name = "c_value") val cValue: String?,
    @field:Json(name = "kn_id") val knId: Int?,
    @field:Json(name = "kn_value") val knValue: String?,
    @field:Json(name = "lc_id") val lcId: Int?,
    @field:Json(name = "lc_value") val lcValue: String?,
    @field:Json(name = "p_x_point") val pXPoint: String?,
    @field:Json(name = "p_y_point") val pYPoint: String?,
    @field:Json(name = "contractor") val contractor: String?,
    @field:Json(name = "created_at") val createdAt: String?,
    @field:Json(name = "updated_at") val updatedAt: String?,
    @field:Json(name = "deleted_at") val deletedAt: String?
)
