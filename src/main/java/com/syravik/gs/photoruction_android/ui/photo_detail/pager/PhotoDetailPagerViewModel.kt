/*
 * Backs the photo detail pager by looking up a newer copy of a photo and downloading photo files
 * into app storage, and it publishes each result through LiveData for the screen to observe. Both
 * jobs run in viewModelScope, so they are cancelled when the ViewModel is cleared. getFile builds
 * the local path in the same files directory that downloadPhoto saves into, and both pick the
 * blackboard or non-blackboard variant from the same flag.
 */
package com.syravik.gs.photoruction_android.ui.photo_detail.pager

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.extension.photoFileName
import com.syravik.gs.photoruction_android.infra.download.HasBlackBoard
import com.syravik.gs.photoruction_android.infra.download.HasNotBlackBoard
import com.syravik.gs.photoruction_android.infra.download.PhotoDownloader
import com.syravik.gs.photoruction_android.infra.network.NetworkConnectChecker
import com.syravik.gs.photoruction_android.item.PhotoItem
import java.io.File
import kotlinx.coroutines.launch

class PhotoDetailPagerViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Assumes the Application is a PhotoructionApplication, otherwise construction throws a
     * ClassCastException.
     */
    private val container = (app as PhotoructionApplication).container

    /**
     * The first slot holds the blackboard flag the download was requested with. The second holds
     * the file on success, and the third holds the error on failure. The unused slot is null.
     */
    private val _downloadPhotoResult = MutableLiveData<Triple<Boolean, File?, Throwable?>>()
    val downloadPhotoResult: LiveData<Triple<Boolean, File?, Throwable?>>
        get() = _downloadPhotoResult

    private val _photoItemNew = MutableLiveData<PhotoItem>()
    val photoItemNew: LiveData<PhotoItem> = _photoItemNew

    fun fetchNewestPhotoItem(photoItem: PhotoItem) {
        viewModelScope.launch {
            container.photoRepository()
                .findNewestPhoto(
                    id = photoItem.id,
                    shootingDateTime = photoItem.shootingDateTime,
                    userId = photoItem.userId,

                    )
                ?.let {
                    // Nothing is posted when the repository returns null, so observers keep their
                    // previous value.
                    _photoItemNew.value = PhotoItem(it)
                }
        }
    }

    fun getFile(photoId: String, showBlackboard: Boolean) = File(
        getApplication<Application>().filesDir.path,
        container.accountManager.photoFileName(
            photoId,
            if (showBlackboard)
                HasBlackBoard
            else HasNotBlackBoard
        ),
    )

    fun downloadPhoto(photoId: String, isShowBlackBord: Boolean) {
        viewModelScope.launch {
            // Without a connection it returns without posting, so observers receive neither a
            // success nor an error result.
            if (!NetworkConnectChecker.isConnected(getApplication())) {
                return@launch
            }
            PhotoDownloader.run(
                accountManager = container.accountManager,
                apiClient = container.apiClient,
                photoId = photoId,
                isBlackBord = if (isShowBlackBord) HasBlackBoard else HasNotBlackBoard,
                savePath = getApplication<Application>().filesDir.path,
                onDownloadSuccess = { _downloadPhotoResult.value = Triple(isShowBlackBord, it, null) },
                onDownloadError = { _downloadPhotoResult.value = Triple(isShowBlackBord, null, it) },
            )
        }
    }

    fun recordException(throwable: Throwable) {
        container.firebaseCrashlytics.recordException(throwable)
    }
}
