/*
 * Holds the state of a photo detail pager and publishes it through LiveData that the screen
 * observes. The screen must assign photoDetailArgument before loading or calling any getter that
 * reads it. Loading runs in viewModelScope in two steps: it first publishes the single list built
 * for the opened photo, then replaces it with the full list, which is filtered by the read policy
 * for photo items. The delete, share and restore checks each run their own coroutine and answer
 * through one-shot Unit or Boolean LiveData fields, with the project user's state checked before
 * any policy.
 */
package com.syravik.gs.photoruction_android.ui.photo_detail

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.infra.repository.ProjectPolicyRepository
import com.syravik.gs.photoruction_android.infra.repository.ProjectUserRepository
import com.syravik.gs.photoruction_android.infra.repository.RealmPhotoRepository
import com.syravik.gs.photoruction_android.isUnsent
import com.syravik.gs.photoruction_android.item.PhotoItem
import com.syravik.gs.photoruction_android.item.enums.PolicyResource
import com.syravik.gs.photoruction_android.ui.support.PolicyChecker
import com.syravik.gs.photoruction_android.utils.photo_filer.PhotoFilterUtil

import kotlinx.coroutines.launch

class PhotoDetailActivityViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * The cast throws ClassCastException if the running Application is not a
     * PhotoructionApplication, so the view model cannot be built in any other host.
     */
    private val container: Container = (application as PhotoructionApplication).container

    private val projectUserRepository: ProjectUserRepository = container.projectUserRepository()
    private val realmPhotoRepository: RealmPhotoRepository = container.realmPhotoRepository()
    internal val projectPolicyRepository: ProjectPolicyRepository = container.projectPolicyRepository()

    /**
     * All four flags start false, so the copy calls in the setters below always have a non-null
     * model to copy from.
     */
    private val _uiModel = MutableLiveData(PhotoDetailUiModel(false, false, false, false))
    val uiModel: LiveData<PhotoDetailUiModel> = _uiModel

    /**
     * Emitted when the argument has no photo id, so the screen can react to an empty detail.
     */
    private val _emptyPhotoDetail: MutableLiveData<Unit> = MutableLiveData()
    val emptyPhotoDetail: LiveData<Unit> = _emptyPhotoDetail

    /**
     * Starts as an empty list so getPhotoItemSize returns 0 and getPhotoItem returns null before
     * the first load finishes.
     */
    private val _photoItems = MutableLiveData<List<PhotoItem>?>(listOf())
    val photoItems: LiveData<List<PhotoItem>?> = _photoItems

    private val _completionMode = MutableLiveData<Unit>()
    val completionMode: LiveData<Unit> = _completionMode

    private val _deleteRestricted = MutableLiveData<Unit>()
    val deleteRestricted: LiveData<Unit> = _deleteRestricted

    private val _deletePolicy = MutableLiveData<Boolean>()
    val deletePolicy: LiveData<Boolean> = _deletePolicy

    internal val _failedShareByUnsentId = MutableLiveData<Unit>()
    val failedShareByUnsentId: LiveData<Unit> = _failedShareByUnsentId

    internal val _sharePolicy = MutableLiveData<Pair<Boolean, String>>()
    val sharePolicy: LiveData<Pair<Boolean, String>> = _sharePolicy

    private val _restorePolicy = MutableLiveData<Boolean>()
    val restorePolicy: LiveData<Boolean> = _restorePolicy

    private val _isShownBlackBoard = MutableLiveData<Boolean>()
    val isShownBlackBoard: LiveData<Boolean> = _isShownBlackBoard

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    /**
     * The value is null until setLoaded is first called, and a null value counts as not loading.
     */
    fun isLoading(): Boolean = loading.value ?: false
    fun setLoaded(loading: Boolean) {
        _loading.value = loading
    }

    /**
     * Unlike loading, an unset value counts as shown (true).
     */
    fun isShownBlackBoardValue(): Boolean = isShownBlackBoard.value ?: true
    fun setShownBlackBoard(isShown: Boolean) {
        _isShownBlackBoard.value = isShown
    }

    /**
     * Each of these getters reads photoDetailArgument, so calling them before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    fun getPosition() = photoDetailArgument.position

    private fun getPhotoId(): String? = photoDetailArgument.photoId

    fun isTrashMode(): Boolean = photoDetailArgument.isTrashMode

    private fun getFilterSet(): List<String>? = photoDetailArgument.filterList

    private fun getSelectWord(): List<String> = photoDetailArgument.selectWordList

    private fun isTaskComment(): Boolean =
        photoDetailArgument.taskCommentArgument?.isTaskComment ?: false

    private fun getTaskCommentPhotoIds() =
        photoDetailArgument.taskCommentArgument?.photoIds ?: listOf<String>()

    /**
     * This must be set by the screen before loadDetailList, resetDetailList or any position, trash
     * or filter lookup.
     */
    lateinit var photoDetailArgument: PhotoDetailArgument

    /**
     * Fire-and-forget: the results arrive only through photoItems or emptyPhotoDetail.
     */
    fun loadDetailList() {
        viewModelScope.launch {
            loadDetailListImpl()
        }
    }

    fun setZoomFlg(zoomFlg: Boolean) {
        _uiModel.value = uiModel.value?.copy(isZoomed = zoomFlg)
    }

    fun setArchiveFlg(archiveFlg: Boolean) {
        _uiModel.value = uiModel.value?.copy(archiveFlg = archiveFlg)
    }

    fun setShareBlocked(isShareBlocked: Boolean) {
        _uiModel.value = uiModel.value?.copy(isShareBlocked = isShareBlocked)
    }

    fun toggleFullMode() {
        // A null model counts as not full, so the first toggle turns full mode on, and each later
        // call flips it.
        val isFullMode = !(uiModel.value?.isFullMode ?: false)
        _uiModel.value = uiModel.value?.copy(isFullMode = isFullMode)
    }

    /**
     * onComplete runs only after both the current list and the full list have been published.
     */
    fun resetDetailList(onComplete: () -> Unit) {
        viewModelScope.launch {
            loadDetailListImpl()
            onComplete()
        }
    }

    /**
     * The list for the opened photo is published first so the pager can show something before the
     * slower full query returns. The full list then overwrites it, even when the full list is
     * empty.
     */
    private suspend fun loadDetailListImpl() {
        val photoId = getPhotoId()
        if (photoId == null) {
            _emptyPhotoDetail.value = Unit
            return
        }

        // 現在写真を取得する
        val currentPhotoItemList = loadCurrentPhotoDetailList(photoId)
        if (currentPhotoItemList != null) {
            _photoItems.value = currentPhotoItemList
        }

        // 全写真を取得する
        val photoItemList = loadAllPhotoDetailList()
        _photoItems.value = photoItemList
    }

    private suspend fun loadCurrentPhotoDetailList(photoId: String): List<PhotoItem>? {
        return realmPhotoRepository.findPhotoById(photoId)
            ?.let { rlmPhoto -> if (rlmPhoto.deletedAt.isNotEmpty()) Converter.convert(rlmPhoto) else null }
    }

    private suspend fun loadAllPhotoDetailList(): List<PhotoItem> {
        return if (isTaskComment()) {
            loadTaskCommentPhotoDetailList()
        } else {
            loadPhotoDetailList()
        }
    }

    private suspend fun loadPhotoDetailList(): List<PhotoItem> {
        // The filter list and the selected words are combined into one repository filter. The
        // trash flag then picks which set of photos findPhoto searches.
        val photoFilter = PhotoFilterUtil.createPhotoFilter(getFilterSet(), getSelectWord())
        val rlmPhotoList = realmPhotoRepository.findPhoto(isTrashMode(), photoFilter)
            ?.let { rlmStreamPhotoList -> Converter.convertList(rlmStreamPhotoList) }
            ?: listOf()

        val photoIdList = rlmPhotoList.map { photoItem -> photoItem.id }
        // Only ids returned by the read-policy check are kept, and the filter below keeps the
        // repository's order. For example, with photos a, b and c where the check returns a and c,
        // the result is [a, c].
        val diffRemoveReadPolicyItemId = PolicyChecker.extractIdList(
            photoIdList,
            projectPolicyRepository.findReadPolicy(PolicyResource.PHOTO_ITEM.resourceName)
        ).toSet()
        return rlmPhotoList.filter {
            diffRemoveReadPolicyItemId.contains(it.id)
        }
    }

    /**
     * This uses the same read-policy filtering as loadPhotoDetailList, but the source is the
     * explicit photo id list from the task comment argument. With no argument that id list is
     * empty.
     */
    private suspend fun loadTaskCommentPhotoDetailList(): List<PhotoItem> {
        val rlmPhotoList =
            realmPhotoRepository.findPhotoByIds(getTaskCommentPhotoIds())
                ?.let { rlmStreamPhotoList -> Converter.convertList(rlmStreamPhotoList) }
                ?: listOf()

        val photoIdList = rlmPhotoList.map { photoItem -> photoItem.id }
        val diffRemoveReadPolicyItemId = PolicyChecker.extractIdList(
            photoIdList,
            projectPolicyRepository.findReadPolicy(PolicyResource.PHOTO_ITEM.resourceName)
        ).toSet()
        return rlmPhotoList.filter {
            diffRemoveReadPolicyItemId.contains(it.id)
        }
    }

    fun getPhotoItemSize(): Int = photoItems.value?.size ?: 0

    fun getPhotoItem(position: Int): PhotoItem? = photoItems.value?.getOrNull(position)

    /**
     * The position must lie in 0 until the list size, or removeAt throws
     * IndexOutOfBoundsException. A new list is published so observers see the replacement, and
     * nothing happens while the list is null.
     */
    fun replacePhotoItem(position: Int, photoItem: PhotoItem) {
        val photoItems = this.photoItems.value?.toMutableList() ?: return
        photoItems.removeAt(position)
        photoItems.add(position, photoItem)
        _photoItems.value = photoItems
    }

    /**
     * The checks run in order and the first match wins: an archiveFlg of "1" emits completionMode,
     * then delete restriction emits deleteRestricted, and only then is the delete policy
     * evaluated. A null project user skips both user checks and goes straight to the policy.
     */
    fun checkPolicyPhotoDelete(id: String) {
        viewModelScope.launch {
            val rlmProjectUser = projectUserRepository.findRLMProjectUser()
            if (rlmProjectUser?.archiveFlg == "1") {
                _completionMode.value = Unit
                return@launch
            }

            if (rlmProjectUser?.is_delete_restricted == true) {
                _deleteRestricted.value = Unit
                return@launch
            }

            val allowed = PolicyChecker.isCheckFeatureAllowBySelectedId(
                listOf(id),
                projectPolicyRepository.findDeletePolicy(PolicyResource.PHOTO_ITEM.resourceName)
            )
            _deletePolicy.value = allowed
        }
    }

    /**
     * Unsent photos are rejected before any policy lookup. The result is paired with the id so the
     * observer knows which photo the answer is for.
     */
    fun checkPolicyPhotoShare(id: String) {
        viewModelScope.launch {
            if (isUnsent(id)) {
                _failedShareByUnsentId.value = Unit
                return@launch
            }
            val isShare = PolicyChecker.isCheckFeatureAllowByQualifierAll(
                projectPolicyRepository.findCreatePolicy(PolicyResource.SHARE.resourceName)
            )
            _sharePolicy.value = Pair(isShare, id)
        }
    }

    fun checkPolicyPhotoRestore(id: String) {
        viewModelScope.launch {
            // Unlike the delete check, a missing project user ends the check without emitting
            // anything. Restore is decided by the delete policy for photo items.
            val rlmProjectUser = projectUserRepository.findRLMProjectUser() ?: return@launch
            if (rlmProjectUser.isArchived()) {
                _completionMode.value = Unit
                return@launch
            }

            val allowed = PolicyChecker.isCheckFeatureAllowBySelectedId(
                listOf(id),
                projectPolicyRepository.findDeletePolicy(PolicyResource.PHOTO_ITEM.resourceName)
            )
            _restorePolicy.value = allowed
        }
    }
}
