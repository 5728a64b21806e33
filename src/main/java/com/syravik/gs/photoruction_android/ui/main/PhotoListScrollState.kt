/*
 * Position and offset that MainViewModel caches and replays to restore the photo list.
 */
package com.syravik.gs.photoruction_android.ui.main

data class PhotoListScrollState(
    val position: Int,
    val offset: Int,
)
