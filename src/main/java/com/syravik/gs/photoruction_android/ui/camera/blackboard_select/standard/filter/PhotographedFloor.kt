/*
 * Value object for a photographed-floor filter selection; its columnName is fixed to "floor_id".
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter

/** 検索の絞り込みで撮影フロアが選択された時の値オブジェクト */
data class PhotographedFloor(override val value: String, override val text: String) : FilterValue(value, text) {
    override val columnName: String = "floor_id"
}
