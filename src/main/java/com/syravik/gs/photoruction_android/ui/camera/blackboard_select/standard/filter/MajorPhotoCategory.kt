/*
 * Value object for a major-category filter selection; its columnName is fixed to "lc_id".
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter

/** 検索の絞り込みで大項目（大分類）が選択された時の値オブジェクト */
data class MajorPhotoCategory(override val value: String, override val text: String) : FilterValue(value, text) {
    override val columnName: String = "lc_id"
}
