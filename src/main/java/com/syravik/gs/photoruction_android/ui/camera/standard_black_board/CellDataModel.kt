package com.syravik.gs.photoruction_android.ui.camera.standard_black_board

/**
 * セルの中身
 * labelCode: 写真情報項目の番号（PhotoInfoItem.code）
 * text: 固定文字、注釈のセルでは注釈の項目名
 */
data class CellDataModel(
    val labelCode: Int?,
    val text: String?,
)
