/*
 * Holds a plan id and its X and Y point as strings.
 */
package com.syravik.gs.photoruction_android.ui.photo_info

data class PlanUiModel(
    var id: String,
    var pointX: String,
    var pointY: String
)
