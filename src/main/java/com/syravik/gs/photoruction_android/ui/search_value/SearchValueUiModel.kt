package com.syravik.gs.photoruction_android.ui.search_value

/**
 * 検索値UiMmodel
 * @param text テキスト
 * @param id　ID
 */
data class SearchValueUiModel(
    val text: String,
    val id: String? = null
)
