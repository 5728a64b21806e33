/*
 * Immutable state for the others page; a default UiState() holds no items and a zero action bar
 * height.
 */
package com.syravik.gs.photoruction_android.ui.main.others.screen

import com.syravik.gs.photoruction_android.item.enums.OthersDataItem

data class UiState(
    /**
     * その他ページのデータリスト
     */
    val list: List<OthersDataItem> = emptyList(),

    /**
     * ActionBar height
     */
    val actionBarSize: Float = 0F,
)
