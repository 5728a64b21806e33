/*
 * Holds one edit: the dialog label, the current text and the target item.
 */
package com.syravik.gs.photoruction_android.ui.camera.text_edit_value

data class TextEditValueUiModel(
    val label: String,
    val value: String,
    val targetItem: TargetItem?
)
