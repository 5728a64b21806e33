/*
 * One selectable entry: the text to display plus its ID as a string.
 */
package com.syravik.gs.photoruction_android.ui.project_list.refine_search

data class SelectItemUiModel(
  val title: String, //表示内容
  val value: String, //ID
)
