/*
 * Backs a photo picker screen. fetchList reads photos from the local repository, keeps only those
 * the project's read policy allows, and publishes them as UI models through photoUiModelList, or
 * publishes a message through listEmptyMessage when nothing can be shown. The selection methods
 * each rebuild the whole list and publish it again, using the limit values stored by setup, so
 * setup should run before any toggling. Thumbnail downloads and the offline file check both depend
 * on the current network state.
 */
package com.syravik.gs.photoruction_android.ui.field_report_photo.photo_select

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.infra.network.NetworkConnectChecker
import com.syravik.gs.photoruction_android.item.enums.PolicyResource
import com.syravik.gs.photoruction_android.ui.picture.filter.PhotoFilterModel
import com.syravik.gs.photoruction_android.ui.support.PolicyChecker
import com.syravik.gs.photoruction_android.utils.FileNameGenerator
import com.syravik.gs.photoruction_android.utils.PhotoDownloader
import com.syravik.gs.photoruction_android.utils.Thumbnail
import com.syravik.gs.photoruction_android.utils.photo_filer.PhotoFilterUtil
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PhotoSelectViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The cast throws ClassCastException if the app's Application is not PhotoructionApplication.
     */
    private val container = (application as PhotoructionApplication).container

    private val _photoUiModelList = MutableLiveData<List<PhotoUiModel>>()
    val photoUiModelList: LiveData<List<PhotoUiModel>> = _photoUiModelList

    private val _listEmptyMessage = MutableLiveData<String>()
    val listEmptyMessage: LiveData<String> = _listEmptyMessage

    /**
     * Both stay 0 until setup runs; with both at 0, canAddSelectingPhoto returns false, since 0 <
     * 0 fails, so every toggle applies selectionAtLimit.
     */
    private var selectPhotoLimit: Int = 0
    private var defaultSelectingNum: Int = 0

    /**
     * Checked again on every read, so it reflects the network state at the moment of each call.
     */
    val isConnecting: Boolean get() = NetworkConnectChecker.isConnected(getApplication())

    fun setup(selectPhotoLimit: Int, defaultSelectingNum: Int) {
        this.selectPhotoLimit = selectPhotoLimit
        this.defaultSelectingNum = defaultSelectingNum
    }

    fun fetchList(context: Context, trashFlg: Boolean, filterSet: List<String>?, selectWord: List<String>) {
        viewModelScope.launch {
            val photoRepository = container.realmPhotoRepository()
            val filter = PhotoFilterUtil.createPhotoFilter(filterSet, selectWord)
            // A null result ends the coroutine without touching either LiveData, so the screen
            // keeps whatever it showed before.
            val result = photoRepository.findPhoto(trashFlg, filter) ?: return@launch

            if (result?.isEmpty() == true) {
                _listEmptyMessage.value = if (trashFlg) {
                    context.getString(R.string.empty_trash_data)
                } else {
                    context.getString(R.string.empty_photo_data_message)
                }
                return@launch
            }

            val photoIds = result.map { it.id }
            val policies = container.projectPolicyRepository().findReadPolicy(PolicyResource.PHOTO_ITEM.resourceName)
            // A set makes each contains check cheap, and filter keeps the repository's order:
            // results a, b, c with a and c readable give the report a, c.
            val readableIds = PolicyChecker.extractIdList(photoIds, policies).toSet()
            val report = result.filter { readableIds.contains(it.id) }

            if (report.isEmpty()) {
                // Photos exist but none is readable, so the message is a policy error rather than
                // an empty-list message.
                _listEmptyMessage.value = context.getString(R.string.message_policy_error_page)
                return@launch
            }

            _photoUiModelList.value = Converter.convert(
                report,
                container.accountManager.userProjectId.toString(),
                container.accountManager.userId.toString(),
                getApplication()
            )
        }
    }

    fun updatePhotoList(context: Context, trashFlg: Boolean, photoFilterModel: PhotoFilterModel) {
        viewModelScope.launch {
            // fetchList starts its own coroutine and returns at once, so this outer coroutine
            // finishes straight away.
            fetchList(context, trashFlg, photoFilterModel.filterSet, photoFilterModel.selectWord)
        }
    }

    /**
     * Replaces the item at position with its toggled copy, then marks the whole list as being
     * under or at the limit. For example, with a limit of 5 and defaultSelectingNum of 2, two
     * selections give 4 < 5, so items stay selectable; a third gives 5 < 5, which is false, so
     * every item gets selectionAtLimit. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    fun toggleItemSelecting(position: Int, uiModelList: List<PhotoUiModel>, onSelect: (count: Int) -> Unit) {
        val list = uiModelList.toMutableList()
        val old = uiModelList[position]
        list.removeAt(position)
        list.add(position, old.updateSelecting())

        val unSelectedList = if (canAddSelectingPhoto(list)) {
            list.map { it.notSelectionAtLimit() }
        } else {
            list.map { it.selectionAtLimit() }
        }

        _photoUiModelList.value = unSelectedList
        // Counted from the value just published, so onSelect receives the selection count after
        // the toggle.
        val count = _photoUiModelList.value?.count { it.isSelecting } ?: 0
        onSelect(count)
    }

    fun changeSelectMode(isSelectMode: Boolean, uiModelList: List<PhotoUiModel>) {
        val list = if (isSelectMode) {
            uiModelList.map { it.updateMode(true) }
        } else {
            // Leaving select mode works from the current LiveData value, not the argument, and
            // also cancels every selection; if no list was ever published, null is posted.
            photoUiModelList.value?.map { it.updateMode(false).selectCancel() }
        }

        _photoUiModelList.value = list
    }

    fun clearItemSelecting() {
        val list = photoUiModelList.value?.map { it.selectCancel() }
        _photoUiModelList.value = list
    }

    fun currentPhotoUiModelList() = photoUiModelList.value ?: emptyList()

    // True while the selected photos plus those already chosen stay below the limit
    private fun canAddSelectingPhoto(list: List<PhotoUiModel>): Boolean {
        return list.count { it.isSelecting } + defaultSelectingNum < selectPhotoLimit
    }

    /**
     * Returns the Job so the caller can cancel it; when offline it finishes without calling
     * onSuccessLoadThumbnail.
     */
    fun downloadThumbnail(
        photoId: String,
        onSuccessLoadThumbnail: (photoId: String, thumbnailFile: File) -> Unit
    ): Job = viewModelScope.launch {
        if (!isConnecting) return@launch

        PhotoDownloader.run(
            container.accountManager,
            container.apiClient,
            photoId,
            Thumbnail,
            getApplication<Application>().filesDir.path,
            onSuccessLoadThumbnail,
            {}
        )
    }

    fun hasLocalFileByOffline(photoUiModels: List<PhotoUiModel>, withBlackboard: Boolean): Boolean {
        // When online, this returns true without checking any files. When offline, it returns true
        // only if at least one model has its file on disk, so an empty list gives false.
        return if (isConnecting) {
            true
        } else {
            photoUiModels.any { File(getFilePath(it, withBlackboard)).exists() }
        }
    }

    private fun getFilePath(photoUiModel: PhotoUiModel, withBlackboard: Boolean): String {
        // The "bb" variant is used only when the caller asks for the blackboard version and the
        // photo has one; otherwise it falls back to "org".
        val file = FileNameGenerator(
            container.accountManager.userProjectId,
            container.accountManager.userId.toString(),
            photoUiModel.photoId,
            if (withBlackboard && photoUiModel.hasBlackboardPhoto) "bb" else "org"
        )
        return getApplication<Application>().filesDir.path.toString() + "/" + file
    }
}
