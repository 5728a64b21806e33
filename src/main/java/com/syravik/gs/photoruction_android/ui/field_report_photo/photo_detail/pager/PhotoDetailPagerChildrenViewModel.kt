/*
 * Finds a local image file for a photo, from app storage or by download, and exposes a loading
 * flag while downloads run. getFile names the file from the project, user and photo ids plus "bb"
 * or "org", and returns a stored file at once. Otherwise, when online, it downloads in a
 * coroutine. The blackboard image is tried first, and the raw image is passed on only when
 * blackboard mode is off or that attempt reported "body is null".
 */
package com.syravik.gs.photoruction_android.ui.field_report_photo.photo_detail.pager

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.utils.FileNameGenerator
import com.syravik.gs.photoruction_android.utils.HasBlackBoard
import com.syravik.gs.photoruction_android.utils.HasNotBlackBoard
import com.syravik.gs.photoruction_android.utils.PhotoDownloader
import java.io.File
import kotlinx.coroutines.launch

class PhotoDetailPagerChildrenViewModel(app: Application) : AndroidViewModel(app) {
    private val container: Container = (app as PhotoructionApplication).container
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * An unset loading value counts as not loading.
     */
    fun isLoading(): Boolean = loading.value ?: false

    fun getFile(photoId: String, showBlackboard: Boolean, onSetFile: (file: File) -> Unit) {
        // userProjectId must be set, since !! throws when it is null.
        val p = container.accountManager.userProjectId!!
        val u = container.accountManager.userId.toString()
        val fileName =
            if (showBlackboard) FileNameGenerator(p, u, photoId, "bb") else FileNameGenerator(
                p,
                u,
                photoId,
                "org"
            )
        val filePath = getApplication<Application>().filesDir.path
        val file = File(filePath, fileName)

        if (file.exists()) {
            onSetFile(file)
            return
        }

        // When offline with no stored file, onSetFile is never called and loading stays unchanged.
        if (!container.networkConnectChecker.isConnected(getApplication())) {
            return
        }

        viewModelScope.launch {
            // Stays true unless the first download's error is exactly "body is null", so in
            // blackboard mode the raw image is held back.
            var existBlackboard = true
            _loading.value = true

            PhotoDownloader.run(
                container.accountManager,
                container.apiClient,
                photoId,
                if (showBlackboard) HasBlackBoard else HasNotBlackBoard,
                getApplication<Application>().filesDir.path,
                { _, abFile ->
                    run(f@{
                        if (!showBlackboard) return@f
                        onSetFile(abFile)
                    })
                },
                { e -> existBlackboard = e != "body is null" }
            )

            PhotoDownloader.run(
                container.accountManager,
                container.apiClient,
                photoId,
                HasNotBlackBoard,
                getApplication<Application>().filesDir.path,
                { _, rawFile ->
                    run(f@{
                        // For example, with showBlackboard true and a "body is null" error,
                        // existBlackboard is false and the raw file is passed here.
                        if (showBlackboard && existBlackboard) return@f
                        onSetFile(rawFile)
                    })
                },
                {
                    // 原寸画像はwarn表示しない
                }
            )

            // Cleared only after both download calls return.
            _loading.value = false
        }
    }
}
