package com.syravik.gs.photoruction_android.sync.photo

import android.content.Context
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.PhotoructionApiClient
import com.syravik.gs.photoruction_android.infra.download.HasBlackBoard
import com.syravik.gs.photoruction_android.infra.download.HasNotBlackBoard
import com.syravik.gs.photoruction_android.ui.photo_download.PhotoDownloadArgument
import java.io.File
import com.syravik.gs.photoruction_android.infra.download.PhotoDownloader as SinglePhotoDownloader

/**
 * Downloads several photos one after another into filesDir and returns the files saved, in order.
 * After each photo, onProgress gets "done/total" (e.g. "2/5"); a failed photo calls onError and is
 * left out of the result.
 */
class PhotoDownloader(
    private val context: Context,
    private val accountManager: AccountManager,
    private val apiClient: PhotoructionApiClient,
    private val photoDownloadArguments: Array<PhotoDownloadArgument>,
    private val onProgress: (String) -> Unit,
    private val onError: (Throwable) -> Unit,
) {
    suspend fun run(): Array<File> {
        val files = ArrayList<File>(photoDownloadArguments.size)
        photoDownloadArguments.forEachIndexed { index, argument ->
            SinglePhotoDownloader.run(
                accountManager,
                apiClient,
                argument.photoId,
                if (argument.hasBlackboard) HasBlackBoard else HasNotBlackBoard,
                context.filesDir.path,
                { files.add(it) },
                onError
            )
            onProgress("${index + 1}/${photoDownloadArguments.size}")
        }
        return files.toTypedArray()
    }
}
