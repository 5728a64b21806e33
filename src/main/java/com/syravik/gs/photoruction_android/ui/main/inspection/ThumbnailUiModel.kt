/*
 * Holds a plan's small and full thumbnail files, plus the filename suffix for each.
 */
package com.syravik.gs.photoruction_android.ui.main.inspection

import java.io.File

data class ThumbnailUiModel(
    val smallFile: File,
    val fullFile: File,
) {
    companion object {
        const val SUFFIX_SMALL = "_small.png"
        const val SUFFIX_FULL = "_full.png"
    }
}
