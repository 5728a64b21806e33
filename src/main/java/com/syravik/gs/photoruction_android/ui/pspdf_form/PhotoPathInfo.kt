/*
 * Sorts photos into local paths that exist and download arguments for those that don't, and
 * returns each group as an array.
 */
package com.syravik.gs.photoruction_android.ui.pspdf_form

import com.syravik.gs.photoruction_android.ui.photo_download.PhotoDownloadArgument

data class PhotoPathInfo(
    var existPhotoPaths : List<String>,
    var notExistPhotoIds : List<PhotoDownloadArgument>
) {
    /**
     * Each add builds a new list, so lists read out earlier keep their old contents.
     */
    fun addExistPhotoPaths(path : String) {
        val listTemporary = existPhotoPaths.toMutableList()
        listTemporary.add(path)

        existPhotoPaths = listTemporary
    }

    fun addNotExistPhotoIds(photoId : PhotoDownloadArgument) {
        val listTemporary = notExistPhotoIds.toMutableList()
        listTemporary.add(photoId)

        notExistPhotoIds = listTemporary
    }

    /**
     * Returns an array copy, so later additions don't appear in it.
     */
    fun getExistPhotoPathsToArray() : Array<String> {
        return existPhotoPaths.toTypedArray()
    }

    fun getNotExistPhotoPathsToArray() : Array<PhotoDownloadArgument> {
        return notExistPhotoIds.toTypedArray()
    }
}
