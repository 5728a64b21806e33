/*
 * Value object for a photo-type filter selection; its columnName is fixed to "c_id".
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter

/** 検索の絞り込みで写真区分が選択された時の値オブジェクト */
data class PhotoType(override val value: String, override val text: String) : FilterValue(value, text) {
    override val columnName: String = "c_id"
}
