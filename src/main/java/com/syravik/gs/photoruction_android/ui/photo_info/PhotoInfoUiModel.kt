/*
 * Holds one photo ledger entry; every field but ids is var, so callers edit it in place, and the
 * clear methods reset its plan position and reference file.
 */
package com.syravik.gs.photoruction_android.ui.photo_info

import java.io.File

/**
 * 写真台帳情報
 */
data class PhotoInfoUiModel(
    val ids: List<String>,
    var title: String,
    var photoClass: String,    // 写真の種類
    var koujiType: String,     // 工種
    var koujiClass: String,    // 種別
    var koujiSub: String,      // 細別
    var shootDateTime: String, // 撮影年月日
    var largeClass: String,    // 大分類
    var koujiClassYobi: String,// 工種/種別/細別予備
    var koujiValue: String,
    var description: String,   // 写真内容
    var builder: String,       // 施工者
    var photographer: String,  // 撮影者
    var koujiName: String,
    var plan: PlanUiModel,     // 写真の位置
    var floor: String,         // 階数
    var xAxis: String,         // X軸
    var yAxis: String,         // Y軸
    var photoPlace: String,    // 写真の場所
    var referenceTitle: String,// 参考資料名
    // 写真参考資料
    var referenceFile: File,   // 参考資料ファイル
    var referenceInfoYobi: String, // 参考資料/その他予備
){
    /**
     * Mutates the existing plan object rather than replacing it, so every holder of that
     * PlanUiModel sees the blanked values.
     */
    fun clearPlan() {
        plan.id = ""
        plan.pointX = ""
        plan.pointY = ""
    }
    /**
     * Uses an empty-path File because referenceFile is declared non-nullable.
     */
    fun clearReferenceFile() {
        referenceFile = File("")
    }
}
