/*
 * Loads the photos for a detail screen and runs the permission checks behind its delete, share and
 * restore actions. loadDetailList first shows the single photo named in the argument. It then
 * replaces that with the full list, which comes either from the task comment photo ids or from the
 * trash flag plus filters, and is narrowed to the ids the read policy allows. Each check method
 * runs in viewModelScope, stops at the first blocking condition and reports its outcome through
 * its own LiveData. photoDetailArgument must be assigned before any load or derived property is
 * read.
 */
package com.syravik.gs.photoruction_android.ui.photo_detail

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.isUnsent
import com.syravik.gs.photoruction_android.item.PhotoItem
import com.syravik.gs.photoruction_android.item.enums.PolicyResource
import com.syravik.gs.photoruction_android.ui.photo.PhotoFilterEnum
import com.syravik.gs.photoruction_android.ui.support.PolicyChecker

import kotlinx.coroutines.launch

class PhotoDetailViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Every derived property at the bottom reads this, so reading any of them, or calling
     * loadDetailList, before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var photoDetailArgument: PhotoDetailArgument

    /**
     * The cast throws ClassCastException unless the application is a PhotoructionApplication.
     */
    private val container = (application as PhotoructionApplication).container
    private val projectUserRepository = container.projectUserRepository()
    private val realmPhotoRepository = container.realmPhotoRepository()
    internal val projectPolicyRepository = container.projectPolicyRepository()

    /**
     * Unit-valued streams act as one-shot signals: observers react to the emission itself, not to
     * a value.
     */
    private val _emptyPhotoDetail = MutableLiveData<Unit>()
    val emptyPhotoDetail: LiveData<Unit> get() = _emptyPhotoDetail

    /**
     * Starts as an empty list, so getPhotoItemSize returns 0 and getPhotoItem returns null before
     * any load finishes.
     */
    private val _photoItems = MutableLiveData<List<PhotoItem>>(emptyList())
    val photoItems: LiveData<List<PhotoItem>> get() = _photoItems

    private val _completionMode = MutableLiveData<Unit>()
    val completionMode: LiveData<Unit> get() = _completionMode

    private val _deleteRestricted = MutableLiveData<Unit>()
    val deleteRestricted: LiveData<Unit> get() = _deleteRestricted

    private val _deletePolicy = MutableLiveData<Boolean>()
    val deletePolicy: LiveData<Boolean> get() = _deletePolicy

    internal val _failedShareByUnsentId = MutableLiveData<Unit>()
    val failedShareByUnsentId: LiveData<Unit> get() = _failedShareByUnsentId

    /**
     * Pairs the allow result with the checked id, so the observer knows which photo the answer is
     * for.
     */
    internal val _sharePolicy = MutableLiveData<Pair<Boolean, String>>()
    val sharePolicy: LiveData<Pair<Boolean, String>> get() = _sharePolicy

    private val _restorePolicy = MutableLiveData<Boolean>()
    val restorePolicy: LiveData<Boolean> get() = _restorePolicy

    fun loadDetailList() {
        viewModelScope.launch {
            // Without a photo id, the empty-detail signal is sent and neither the single load nor
            // the full load runs.
            val photoId = this@PhotoDetailViewModel.photoId ?: run {
                _emptyPhotoDetail.value = Unit
                return@launch
            }
            // If the photo is not found, nothing is posted here and the previous list stays until
            // the full list arrives.
            loadCurrentPhotoDetailList(photoId)?.let { photoItem ->
                _photoItems.value = photoItem
            }
            // The full list always replaces the current value, even when it is empty.
            loadAllPhotoDetailList().also {
                _photoItems.value = it
            }
        }
    }

    private suspend fun loadCurrentPhotoDetailList(photoId: String): List<PhotoItem>? {
        return realmPhotoRepository.findPhotoById(photoId)?.let { photoObj ->
            Converter.convert(photoObj)
        }
    }

    private suspend fun loadAllPhotoDetailList(): List<PhotoItem> {
        return if (isTaskComment) {
            loadTaskCommentPhotoDetailList()
        } else {
            loadPhotoDetailList()
        }
    }

    private suspend fun loadPhotoDetailList(): List<PhotoItem> {
        // When filterSet is null the filter is null too, and that null is passed as is to
        // findPhoto.
        val filterWord = createFilter(filterSet, selectWord)
        val photoItems = realmPhotoRepository.findPhoto(
            isTrashMode,
            filterWord
        )?.let { photo ->
            Converter.convertList(photo)
        }.orEmpty()

        val photoItemIdList = photoItems.map { it.id }
        val photoItemPolicy = projectPolicyRepository.findReadPolicy(PolicyResource.PHOTO_ITEM.resourceName)
        // Only ids returned by the policy check are kept, and the list order still follows the
        // repository result.
        val checkedPhotoItemIdSet = PolicyChecker.extractIdList(photoItemIdList, photoItemPolicy).toSet()
        return photoItems.filter { photoItem -> photoItem.id in checkedPhotoItemIdSet }
    }

    private suspend fun loadTaskCommentPhotoDetailList(): List<PhotoItem> {
        val photoItems = realmPhotoRepository.findPhotoByIds(
            taskCommentPhotoIds
        )?.let { photo ->
            Converter.convertList(photo)
        }.orEmpty()

        val photoItemIdList = photoItems.map { it.id }
        val photoItemPolicy = projectPolicyRepository.findReadPolicy(PolicyResource.PHOTO_ITEM.resourceName)
        val checkedPhotoItemIdSet = PolicyChecker.extractIdList(photoItemIdList, photoItemPolicy).toSet()
        return photoItems.filter { photoItem -> photoItem.id in checkedPhotoItemIdSet }
    }

    private fun createFilter(
        filterSet: List<String>?,
        selectWord: List<String>
    ): List<Pair<String, String>>? {
        // For example, filterSet [a, b, c] with selectWord [x, y] gives two pairs, for a and b; c
        // has no search word and is dropped.
        return filterSet?.mapIndexedNotNull { index, value ->
            // value はフィルター項目のID、selectWord には同じ位置に対応する検索文字列が入っている。
            if (selectWord.size > index) {
                PhotoFilterEnum.getColumnFromId(value).column to selectWord[index]
            } else {
                null
            }
        }
    }

    fun getPhotoItemSize(): Int {
        // A null LiveData value counts as 0.
        return photoItems.value?.count() ?: 0
    }

    fun getPhotoItem(position: Int): PhotoItem? {
        return photoItems.value?.getOrNull(position)
    }

    /**
     * A position outside the list makes removeAt throw IndexOutOfBoundsException. A new list is
     * assigned rather than editing the published one, so observers get a fresh value.
     */
    fun replacePhotoItem(position: Int, photoItem: PhotoItem) {
        photoItems.value?.let { photoItemList ->
            photoItemList.toMutableList().also { innerList ->
                innerList.removeAt(position)
                innerList.add(position, photoItem)
                _photoItems.value = innerList
            }
        }
    }

    /**
     * 写真削除ボタンを押したときの権限等のチェックを行います。
     *
     * @param id 選択された項目のID
     * @return なし
     */
    fun checkPolicyPhotoDelete(id: String) {
        viewModelScope.launch {
            val projectUser = projectUserRepository.findRLMProjectUser()

            // A null project user skips both this check and the next, so the flow falls through to
            // the policy check.
            if (projectUser?.archiveFlg == "1") {
                // 完了済みの場合：処理終了
                _completionMode.value = Unit
                return@launch
            }

            if (projectUser?.is_delete_restricted == true) {
                // 削除制限の場合：処理終了
                _deleteRestricted.value = Unit
                return@launch
            }

            val idList = listOf(id)
            val deletePolicy = projectPolicyRepository.findDeletePolicy(PolicyResource.PHOTO_ITEM.resourceName)
            // The single selected id is checked as a one-element list.
            _deletePolicy.value = PolicyChecker.isCheckFeatureAllowBySelectedId(idList, deletePolicy)
        }
    }

    /**
     * 写真共有メニューを押したときの権限等のチェックを行います。
     *
     * @param id 選択された項目のID
     * @return なし
     */
    fun checkPolicyPhotoShare(id: String) {
        viewModelScope.launch {
            // Unsent photos are rejected before any share policy lookup.
            if (isUnsent(id)) {
                _failedShareByUnsentId.value = Unit
                return@launch
            }

            val shareRule = projectPolicyRepository.findCreatePolicy(PolicyResource.SHARE.resourceName)
            val result = PolicyChecker.isCheckFeatureAllowByQualifierAll(shareRule)
            _sharePolicy.value = Pair(result, id)
        }
    }

    /**
     * 写真復元ボタンを押したときの権限等のチェックを行います。
     *
     * @param id 選択された項目のID
     * @return なし
     */
    fun checkPolicyPhotoRestore(id: String) {
        viewModelScope.launch {
            // Unlike the delete check, a missing project user ends here without any signal.
            val projectUser = projectUserRepository.findRLMProjectUser() ?: return@launch

            if (projectUser.isArchived()) {
                // 完了済みの場合：処理終了
                _completionMode.value = Unit
                return@launch
            }

            val idList = listOf(id)
            // Restore permission is decided by the same PHOTO_ITEM delete policy that the delete
            // check uses.
            val deletePolicy = projectPolicyRepository.findDeletePolicy(PolicyResource.PHOTO_ITEM.resourceName)
            _restorePolicy.value = PolicyChecker.isCheckFeatureAllowBySelectedId(idList, deletePolicy)
        }
    }

    /**
     * These getters re-read photoDetailArgument on every access rather than caching it, so
     * reassigning the argument takes effect on the next call.
     */
    val position get() = photoDetailArgument.position
    private val photoId get() = photoDetailArgument.photoId
    val isTrashMode get() = photoDetailArgument.isTrashMode
    private val filterSet get() = photoDetailArgument.filterList
    private val selectWord get() = photoDetailArgument.selectWordList
    /**
     * Without a task comment argument, isTaskComment is false and the photo id list is empty, so
     * the filtered list path is used.
     */
    private val isTaskComment get() = photoDetailArgument.taskCommentArgument?.isTaskComment ?: false
    private val taskCommentPhotoIds get() = photoDetailArgument.taskCommentArgument?.photoIds ?: emptyList()
}
