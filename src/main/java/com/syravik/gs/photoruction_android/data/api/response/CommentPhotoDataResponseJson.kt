/*
 * Holds one photo record from a JSON API response, mapping each snake_case JSON key onto a Kotlin
 * property through Moshi's Json annotation. The record carries the photo's file variants (plain,
 * pre-blackboard and blackboard-placed), registration options stored as pairs of an id and a
 * display value, the fields of a related photo prefixed with r, the blackboard position, and
 * timestamps. The class has no methods and no logic. All parsing and naming rules live in the
 * annotations on the constructor parameters.
 */
package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

/**
 * Every property is nullable, so a key that is missing or null in the JSON becomes null here
 * rather than causing an error, and callers must handle null for each field. The field use-site
 * target puts each Json annotation on the backing field, so the mapped name follows the field and
 * not the property getter. Dates and the blackboard X and Y positions stay raw strings and are
 * never parsed, so a position such as "0.5" has to be converted by the caller. One property,
 * project_id, keeps its snake_case name.
 */
data class CommentPhotoDataResponseJson(
    @field:Json(name = "id")
    val id: Long?,
    /** 工事ID */
    @field:Json(name = "project_id")
    val project_id: Long?,
    /** タイトル */
    @field:Json(name = "title")
    val title: String?,

    /** 写真ファイル */
    @field:Json(name = "file")
    val file: String?,
    /** 黒板配置前ファイル */
    @field:Json(name = "file_org")
    val fileOrg: String?,
    /** 黒板配置済みファイル */
    @field:Json(name = "bb_file")
    val bbFile: String?,
    /** 連番 */
    @field:Json(name = "serial_no")
    val serialNo: Int?,
    /** 撮影日（登録オプション・文字） */
    @field:Json(name = "shooting_date")
    val shootingDate: String?,
    /** 撮影日（登録オプション・日付） */
    @field:Json(name = "shooting_date_s")
    val shootingDateS: String?,
    /** 工事種別（登録オプション） */
    @field:Json(name = "kt_id")
    val ktId: Int?,
    @field:Json(name = "kt_value")
    val ktValue: String?,
    /** カテゴリ（登録オプション） */
    @field:Json(name = "kc_id")
    val kcId: Int?,
    @field:Json(name = "kc_value")
    val kcValue: String?,
    /** 種別（登録オプション） */
    @field:Json(name = "ks_id")
    val ksId: Int?,
    @field:Json(name = "ks_value")
    val ksValue: String?,
    /** 写真参考図番（登録オプション） */
    @field:Json(name = "pp_id")
    val ppId: Int?,
    @field:Json(name = "pp_value")
    val ppValue: String?,
    /** 必須・不要（登録オプション） */
    @field:Json(name = "req_flg")
    val reqFlg: Int?,
    /** 頻度（登録オプション） */
    @field:Json(name = "freq_flg")
    val freqFlg: Int?,
    /** 工事区分（登録オプション） */
    @field:Json(name = "kouji_class_yobi")
    val koujiClassYobi: String?,
    @field:Json(name = "kouji_value")
    val koujiValue: String?,
    /** 説明（登録オプション） */
    @field:Json(name = "description")
    val description: String?,
    /** 撮影者（登録オプション） */
    @field:Json(name = "photographer")
    val photographer: String?,
    /** 請負者（登録オプション） */
    @field:Json(name = "builder")
    val builder: String?,
    @field:Json(name = "plan_id")
    val planId: Int?,
    @field:Json(name = "plan_name")
    val planName: String?,
    @field:Json(name = "plan_file_id")
    val planFileId: Int?,
    @field:Json(name = "plan_file_name")
    val planFileName: String?,
    @field:Json(name = "plan_folder_parent_id")
    val planFolderParentId: Int?,
    /** 階・図（登録オプション） */
    @field:Json(name = "floor_id")
    val floorId: Int?,
    @field:Json(name = "floor_value")
    val floorValue: String?,
    /** X（登録オプション） */
    @field:Json(name = "x_id")
    val xId: Int?,
    @field:Json(name = "x_value")
    val xValue: String?,
    /** Y（登録オプション） */
    @field:Json(name = "y_id")
    val yId: Int?,
    @field:Json(name = "y_value")
    val yValue: String?,

    /** 関連写真タイトル */
    @field:Json(name = "r_title")
    val rTitle: String?,
    /** 関連写真ファイル */
    @field:Json(name = "r_file")
    val rFile: String?,
    /** 関連写真黒板なしファイル */
    @field:Json(name = "r_file_org")
    val rFileOrg: String?,
    @field:Json(name = "r_file_info_yobi")
    val rFileInfoYobi: String?,

    @field:Json(name = "c_id")
    val cId: Int?,
    @field:Json(name = "c_value")
    val cValue: String?,
    @field:Json(name = "kn_id")
    val knId: Int?,
    @field:Json(name = "kn_value")
    val knValue: String?,
    @field:Json(name = "lc_id")
    val lcId: Int?,
    @field:Json(name = "lc_value")
    val lcValue: String?,

    /** 黒板 X位置（編集用・0-1） */
    @field:Json(name = "p_x_point")
    val pXPoint: String?,
    /** 黒板 Y位置（編集用・0-1） */
    @field:Json(name = "p_y_point") val pYPoint: String?,

    @field:Json(name = "contractor")
    val contractor: String?,

    /** 登録日 */
    @field:Json(name = "created_at")
    val createdAt: String?,
    /** 更新日 */
    @field:Json(name = "updated_at")
    val updatedAt: String?,
    /** 削除日 */
    @field:Json(name = "deleted_at")
    val deletedAt: String?
)
