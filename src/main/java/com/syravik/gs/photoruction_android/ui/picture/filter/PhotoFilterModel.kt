/*
 * Holds two string lists: a filter set and the selected words.
 */
package com.syravik.gs.photoruction_android.ui.picture.filter

data class PhotoFilterModel(
    val filterSet: List<String>,
    val selectWord: List<String>
)
