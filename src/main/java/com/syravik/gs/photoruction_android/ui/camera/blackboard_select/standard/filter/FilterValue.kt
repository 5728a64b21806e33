package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter

import java.io.Serializable

/**
 * 定型黒板の絞り込み条件の値
 * value: マスタのID, text: 表示名, columnName: 絞り込む列
 */
sealed class FilterValue(open val value: String, open val text: String) : Serializable {
    abstract val columnName: String
}
