/*
 * Holds a library photo's title, construction name and id, contractor and participant; the title
 * defaults to "No Title".
 */
package com.syravik.gs.photoruction_android.camera

data class LibraryPhotoInfoModel(
    val title: String = DEFAULT_TITLE,
    val constructionNameId: String,
    val constructionName: String,
    val contractor: String,
    val participant: String
) {
    companion object {
        private const val DEFAULT_TITLE = "No Title"
    }
}
