/*
 * Value object for a construction-type filter selection; its columnName is fixed to "kt_id".
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter

/** 検索の絞り込みで工種が選択された時の値オブジェクト */
data class ConstructionType(override val value: String, override val text: String) : FilterValue(value, text) {
    override val columnName: String = "kt_id"
}
