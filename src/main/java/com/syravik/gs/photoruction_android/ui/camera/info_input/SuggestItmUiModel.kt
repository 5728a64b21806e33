/*
 * Holds the id and display text of one suggestion entry.
 */
package com.syravik.gs.photoruction_android.ui.camera.info_input

data class SuggestItmUiModel(
    val id: String,
    val item: String
)
