/*
 * Value object for a construction-name filter selection; its columnName is fixed to "kn_id".
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter

/** 検索の絞り込みで工事名が選択された時の値オブジェクト */
data class ConstructionName(override val value: String, override val text: String) : FilterValue(value, text) {
    override val columnName: String = "kn_id"
}
