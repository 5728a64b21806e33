package com.syravik.gs.photoruction_android.data.api.response

import com.squareup.moshi.Json

data class CommentPhotoDataResponseJson(
    @Json(name = "id")
    val id: Long?,
    /** 工事ID */
    @Json(name = "project_id")
    val project_id: Long?,
    /** タイトル */
    @Json(name = "title")
    val title: String?,

    /** 写真ファイル */
    @Json(name = "file")
    val file: String?,
    /** 黒板配置前ファイル */
    @Json(name = "file_org")
    val fileOrg: String?,
    /** 黒板配置済みファイル */
    @Json(name = "bb_file")
    val bbFile: String?,
    /** 連番 */
    @Json(name = "serial_no")
    val serialNo: Int?,
    /** 撮影日（登録オプション・文字） */
    @Json(name = "shooting_date")
    val shootingDate: String?,
    /** 撮影日（登録オプション・日付） */
    @Json(name = "shooting_date_s")
    val shootingDateS: String?,
    /** 工事種別（登録オプション） */
    @Json(name = "kt_id")
    val ktId: Int?,
    @Json(name = "kt_value")
    val ktValue: String?,
    /** カテゴリ（登録オプション） */
    @Json(name = "kc_id")
    val kcId: Int?,
    @Json(name = "kc_value")
    val kcValue: String?,
    /** 種別（登録オプション） */
    @Json(name = "ks_id")
    val ksId: Int?,
    @Json(name = "ks_value")
    val ksValue: String?,
    /** 写真参考図番（登録オプション） */
    @Json(name = "pp_id")
    val ppId: Int?,
    @Json(name = "pp_value")
    val ppValue: String?,
    /** 必須・不要（登録オプション） */
    @Json(name = "req_flg")
    val reqFlg: Int?,
    /** 頻度（登録オプション） */
    @Json(name = "freq_flg")
    val freqFlg: Int?,
    /** 工事区分（登録オプション） */
    @Json(name = "kouji_class_yobi")
    val koujiClassYobi: String?,
    @Json(name = "kouji_value")
    val koujiValue: String?,
    /** 説明（登録オプション） */
    @Json(name = "description")
    val description: String?,
    /** 撮影者（登録オプション） */
    @Json(name = "photographer")
    val photographer: String?,
    /** 請負者（登録オプション） */
    @Json(name = "builder")
    val builder: String?,
    @Json(name = "plan_id")
    val planId: Int?,
    @Json(name = "plan_name")
    val planName: String?,
    @Json(name = "plan_file_id")
    val planFileId: Int?,
    @Json(name = "plan_file_name")
    val planFileName: String?,
    @Json(name = "plan_folder_parent_id")
    val planFolderParentId: Int?,
    /** 階・図（登録オプション） */
    @Json(name = "floor_id")
    val floorId: Int?,
    @Json(name = "floor_value")
    val floorValue: String?,
    /** X（登録オプション） */
    @Json(name = "x_id")
    val xId: Int?,
    @Json(name = "x_value")
    val xValue: String?,
    /** Y（登録オプション） */
    @Json(name = "y_id")
    val yId: Int?,
    @Json(name = "y_value")
    val yValue: String?,

    /** 関連写真タイトル */
    @Json(name = "r_title")
    val rTitle: String?,
    /** 関連写真ファイル */
    @Json(name = "r_file")
    val rFile: String?,
    /** 関連写真黒板なしファイル */
    @Json(name = "r_file_org")
    val rFileOrg: String?,
    @Json(name = "r_file_info_yobi")
    val rFileInfoYobi: String?,

    @Json(name = "c_id")
    val cId: Int?,
    @Json(name = "c_value")
    val cValue: String?,
    @Json(name = "kn_id")
    val knId: Int?,
    @Json(name = "kn_value")
    val knValue: String?,
    @Json(name = "lc_id")
    val lcId: Int?,
    @Json(name = "lc_value")
    val lcValue: String?,

    /** 黒板 X位置（編集用・0-1） */
    @Json(name = "p_x_point")
    val pXPoint: String?,
    /** 黒板 Y位置（編集用・0-1） */
    @Json(name = "p_y_point") val pYPoint: String?,

    @Json(name = "contractor")
    val contractor: String?,

    /** 登録日 */
    @Json(name = "created_at")
    val createdAt: String?,
    /** 更新日 */
    @Json(name = "updated_at")
    val updatedAt: String?,
    /** 削除日 */
    @Json(name = "deleted_at")
    val deletedAt: String?
)
