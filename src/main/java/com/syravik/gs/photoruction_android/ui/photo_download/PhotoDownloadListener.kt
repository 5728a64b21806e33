/*
 * Callbacks the dialog host receives: either a failure, or the downloaded files.
 */
package com.syravik.gs.photoruction_android.ui.photo_download

import java.io.File

interface PhotoDownloadListener {
    fun onError()
    fun onSuccess(filePathArray: Array<File>)
}
