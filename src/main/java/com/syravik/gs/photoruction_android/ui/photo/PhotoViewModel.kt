/*
 * Loads photos for the photo screen, keeps only those the read policy allows, and publishes either
 * the list or an empty-state message. loadList turns the parallel filter arrays into column/value
 * pairs through createFilter, queries the repository, then checks policies, all inside one
 * coroutine on viewModelScope. Observers should watch both LiveData fields, since each run sets at
 * most one of them.
 */
package com.syravik.gs.photoruction_android.ui.photo

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.infra.repository.ProjectPolicyRepository
import com.syravik.gs.photoruction_android.infra.repository.RealmPhotoRepository
import com.syravik.gs.photoruction_android.item.enums.PolicyResource
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.ui.support.PolicyChecker

import kotlinx.coroutines.launch

class PhotoViewModel(application: Application) : AndroidViewModel(application) {
    private val container: Container =
        (application as PhotoructionApplication).container
    private val realmPhotoRepository: RealmPhotoRepository = container.realmPhotoRepository()
    private val projectPolicyRepository = container.projectPolicyRepository()

    private val _list = MutableLiveData<List<RLMPhoto>>()
    val list: LiveData<List<RLMPhoto>> = _list

    private val _listEmptyMessage = MutableLiveData<String>()
    val listEmptyMessage: LiveData<String> = _listEmptyMessage

    fun loadList(
        context: Context,
        trashFlg: Boolean,
        filterSet: Array<String>?,
        selectWord: Array<String>
    ) {
        viewModelScope.launch {
            // A null result ends the coroutine without changing either LiveData.
            val photos = realmPhotoRepository.findPhoto(trashFlg, createFilter(filterSet, selectWord)) ?: return@launch

            if (photos.isEmpty()) {
                // The empty-data message depends on whether the trash is shown.
                _listEmptyMessage.value =
                    if (trashFlg) context.getString(R.string.empty_trash_data)
                    else context.getString(R.string.empty_photo_data_message)
                return@launch
            }

            // 権限チェック（未権限のデータ取得件数）
            val idList = photos.map { it.id }
            val policies =
                projectPolicyRepository.findReadPolicy(PolicyResource.PHOTO_ITEM.resourceName)
            // チェック済みの閲覧権限を持つidのリスト(未権限データの存在チェック用)
            val extractedIdList = PolicyChecker.extractIdList(idList, policies).toSet()
            // 写真リスト表示（閲覧権限を持つデータのみ表示する）
            val newPhotoList = photos.filter { extractedIdList.contains(it.id) }
            // Photos were found but none may be read, so the policy error message is shown instead
            // of an empty list.
            if (newPhotoList.isEmpty()) {
                _listEmptyMessage.value = context.getString(R.string.message_policy_error_page)
                return@launch
            }
            _list.value = newPhotoList
        }
    }

    /**
     * Pairs filterSet[i], mapped to its column, with selectWord[i]. Ids with no matching word are
     * dropped, so ["6","7"] with ["x"] gives [("shootingDate","x")]. A null filterSet gives null,
     * and an unknown id throws from the enum lookup.
     */
    private fun createFilter(
        filterSet: Array<String>?,
        selectWord: Array<String>
    ): List<Pair<String, String>>? {
        return filterSet?.let {
            it.withIndex().mapNotNull {
                if (selectWord.size > it.index) PhotoFilterEnum.getColumnFromId(it.value).column to selectWord[it.index] else null
            }
        }
    }
}
