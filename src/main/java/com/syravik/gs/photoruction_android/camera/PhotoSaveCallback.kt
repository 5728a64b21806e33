/*
 * Callback pair for a photo save, reporting either the saved File or a bare error.
 */
package com.syravik.gs.photoruction_android.camera

import java.io.File

interface PhotoSaveCallback {
    //写真保存完了
    fun didFinishSavePhoto(photoFile: File)

    //写真保存エラー
    fun didSaveError()
}
