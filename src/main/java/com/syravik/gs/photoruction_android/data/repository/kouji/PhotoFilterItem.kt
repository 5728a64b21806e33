/*
 * Holds one kouji-type filter entry: its id, value and photo count.
 */
package com.syravik.gs.photoruction_android.data.repository.kouji

data class PhotoFilterItem(
    val id: String,
    var value: String,
    val count: Int = 0
)
