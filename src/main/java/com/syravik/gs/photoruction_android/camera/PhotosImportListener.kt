/*
 * Callback pair for a photo import: success delivers a mutable list of PhotoFileNameItem, and
 * failure delivers a message.
 */
package com.syravik.gs.photoruction_android.camera

import com.syravik.gs.photoruction_android.item.PhotoFileNameItem

interface PhotosImportListener {
    //写真インポート完了
    fun didFinishImportPhotos(listPhotos: MutableList<PhotoFileNameItem>)

    //写真インポートエラー
    fun didImportError(message: String)
}
