/*
 * Holds one filter row's identifier, display text and flags.
 */
package com.syravik.gs.photoruction_android.ui.picture.filter

data class PhotoFilterItemUiModel(
    val id: String,
    val label: String,
    val countLabel: String,
    val isLast: Boolean,
    var isSelected: Boolean,
)
