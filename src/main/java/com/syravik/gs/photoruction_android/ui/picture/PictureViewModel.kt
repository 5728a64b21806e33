/*
 * Loads photos for a list screen and publishes them through LiveData. loadList builds a filter
 * from type ids and search words, queries the photo repository, then keeps only photos the read
 * policy allows. An empty result at either stage posts a message to listEmptyMessage instead of
 * updating list. fetchRLMUser publishes the current user separately, and recordException forwards
 * errors to Crashlytics.
 */
package com.syravik.gs.photoruction_android.ui.picture

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser
import com.syravik.gs.photoruction_android.item.enums.PolicyResource
import com.syravik.gs.photoruction_android.ui.support.PolicyChecker
import com.syravik.gs.photoruction_android.utils.photo_filer.PhotoFilterUtil

import kotlinx.coroutines.launch

class PictureViewModel(application: Application): AndroidViewModel(application) {

    /**
     * The cast requires the app to run as PhotoructionApplication; any other Application type
     * throws ClassCastException here.
     */
    private val container = (application as PhotoructionApplication).container
    private val realmPhotoRepository = container.realmPhotoRepository()
    private val projectPolicyRepository = container.projectPolicyRepository()

    private val _list = MutableLiveData<List<RLMPhoto>>()
    val list: LiveData<List<RLMPhoto>> = _list

    private val _listEmptyMessage = MutableLiveData<String>()
    val listEmptyMessage: LiveData<String> = _listEmptyMessage

    private val _rlmUser = MutableLiveData<RLMUser>()
    val rlmUser: LiveData<RLMUser> = _rlmUser

    fun fetchRLMUser() {
        viewModelScope.launch {
            _rlmUser.value = container.rlmUserRepository().findOne()
        }
    }

    /**
     * filterSet holds filter type ids, paired by index with selectWord. A null filterSet is passed
     * on as null.
     */
    fun loadList(context: Context, trashFlg: Boolean, filterSet: Array<String>?, selectWord: Array<String>) {
        viewModelScope.launch {
            val photoFilter = PhotoFilterUtil.createPhotoFilter(filterSet?.toList(), selectWord.toList())
            val photoList = realmPhotoRepository.findPhoto(trashFlg, photoFilter)
            // A null or empty result shows the trash message when trashFlg is set, otherwise the
            // empty-photo message, and leaves list unchanged.
            if (photoList.isNullOrEmpty()) {
                _listEmptyMessage.value =
                    if (trashFlg) context.getString(R.string.empty_trash_data)
                    else context.getString(R.string.empty_photo_data_message)
                return@launch
            }

            val readPolicy = projectPolicyRepository.findReadPolicy(PolicyResource.PHOTO_ITEM.resourceName)
            // Converting to a set makes each contains check below a hash lookup instead of a list
            // scan.
            val readablePhotoIdList = PolicyChecker.extractIdList(photoList.map { it.id }, readPolicy).toSet()
            val filteredList = photoList.filter { readablePhotoIdList.contains(it.id) }

            // Photos exist but none are readable, so the policy-error message replaces the
            // empty-data one.
            if (filteredList.isEmpty()) {
                _listEmptyMessage.value = context.getString(R.string.message_policy_error_page)
                return@launch
            }

            _list.value = filteredList
        }
    }

    private fun createFilter(filterSet: Array<String>?, selectWord: Array<String>): List<Pair<String, String>>? {
        if (filterSet == null) return null
        return filterSet.mapIndexed { idx, id ->
            if (selectWord.size > idx) Pair(PhotoFilterEnum.getColumnFromId(id).column, selectWord[idx]) else null
        }.filterNotNull()
    }

    fun recordException(throwable: Throwable) {
        container.firebaseCrashlytics.recordException(throwable)
    }
}
