/*
 * Value object for a photographed-location filter selection; its columnName is fixed to "pp_id".
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter

/** 検索の絞り込みで撮影場所が選択された時の値オブジェクト */
data class PhotographedLocation(override val value: String, override val text: String) : FilterValue(value, text) {
    override val columnName: String = "pp_id"
}
