/*
 * Pairs a label name with whether its icon is shown.
 */
package com.syravik.gs.photoruction_android.utils

data class LabelItem(
    val label: String,
    val isShowIcon: Boolean,
)
