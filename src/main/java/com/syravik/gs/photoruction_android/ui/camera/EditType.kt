/*
 * Input method for a blackboard item; PhotoInfoItem assigns one to each editable item.
 */
package com.syravik.gs.photoruction_android.ui.camera

/** 黒板項目の入力方法（自由入力 / マスタ検索） */
enum class EditType {
    TEXT,
    SEARCH,
}
