/*
 * Gives the UI the current user, the project user, the sorted plan layers of an inspection folder
 * and a flag for blocking external apps, each as read-only LiveData. Each fetch method starts a
 * coroutine in viewModelScope, reads from a repository taken from the application's container and
 * sets its LiveData when the read returns. Observers therefore see values only after a fetch
 * finishes, and pending fetches are cancelled when the view model is cleared.
 */
package com.syravik.gs.photoruction_android.ui.inspection_detail

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser
import com.syravik.gs.photoruction_android.di.container.Container

import kotlinx.coroutines.launch

class InspectionDetailViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * The cast only works when the running Application is PhotoructionApplication; otherwise
     * construction throws ClassCastException.
     */
    private val container: Container = (app as PhotoructionApplication).container

    private val _projectUser = MutableLiveData<RLMProjectUser>()
    val projectUser: LiveData<RLMProjectUser> = _projectUser

    private val _rlmUser = MutableLiveData<RLMUser>()
    val rlmUser: LiveData<RLMUser> = _rlmUser

    private val _planLayers = MutableLiveData<List<InspectionDataModel>?>()
    val planLayers: LiveData<List<InspectionDataModel>?> = _planLayers

    private val _isExternalAppBlocked = MutableLiveData<Boolean>()
    val isExternalAppBlocked: LiveData<Boolean> = _isExternalAppBlocked

    fun fetchRLMUser() {
        viewModelScope.launch {
            _rlmUser.value = container.rlmUserRepository().findOne()
        }
    }

    fun fetchProjectUser() {
        viewModelScope.launch {
            _projectUser.value = container.projectUserRepository().findRLMProjectUser()
        }
    }

    fun fetchLayer(folderId: String) {
        viewModelScope.launch {
            // The sort setting is read first in the same coroutine, so the layer query below
            // always receives it without any earlier call.
            val sort = container.inspectionSortRepository().findOneByProjectUserId()
            _planLayers.value = container.realmPlanLayerRepository()
                .findAllByInspectionIdSorted(folderId, sort)
        }
    }

    /** 未送信タスクが存在するか同期チェック */
    fun hasUnsentTasks(taskIds: Array<String>): Boolean =
        container.taskCheckUnsentDateRepository().hasUnsentTasks(*taskIds)

    /**
     * Unlike the fetch methods, this sets the value at once rather than in a coroutine, and it
     * must be called on the main thread.
     */
    fun setExternalAppBlocked(isExternalAppBlocked: Boolean) {
        _isExternalAppBlocked.value = isExternalAppBlocked
    }
}
