/*
 * Value object for a reference-diagram-title filter selection; its columnName is fixed to
 * "r_title".
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter

/** 検索の絞り込みで参考図名が選択された時の値オブジェクト */
data class ReferenceDiagramTitle(override val value: String, override val text: String) : FilterValue(value, text) {
    override val columnName: String = "r_title"
}
