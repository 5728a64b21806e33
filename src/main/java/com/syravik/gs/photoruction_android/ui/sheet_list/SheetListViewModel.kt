/*
 * Loads the user name, the project user and sheet items from repositories reached through the
 * application's container. Each fetch method launches a coroutine in viewModelScope, so pending
 * work is cancelled when the view model is cleared. Single results are assigned to LiveData for
 * observers. Sheet lists are not stored; they go straight to the caller's listener, split by
 * authority code. Assigning .value directly relies on viewModelScope running on the main thread.
 */
package com.syravik.gs.photoruction_android.ui.sheet_list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser
import kotlinx.coroutines.launch

class SheetListViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * The cast assumes the Application is PhotoructionApplication; any other Application throws
     * ClassCastException when the view model is built.
     */
    private val container = (app as PhotoructionApplication).container

    private val _projectUser = MutableLiveData<RLMProjectUser>()
    val projectUser: LiveData<RLMProjectUser>
        get() = _projectUser

    private val _userName = MutableLiveData<String>()
    val userName: LiveData<String>
        get() = _userName

    private val _current = MutableLiveData<SheetItem>()
    val current: LiveData<SheetItem>
        get() = _current

    fun fetchUserName() {
        viewModelScope.launch {
            // A missing user record or user name sets null instead of keeping the previous value.
            _userName.value = container.rlmUserRepository().findOne()?.userName
        }
    }

    fun fetchProjectUser() {
        viewModelScope.launch {
            _projectUser.value = container.projectUserRepository().findRLMProjectUser()
        }
    }

    fun fetchSheetItemList(
        planId: String,
        userName: String,
        callback: OnSheetItemListLoadListener
    ) {
        viewModelScope.launch {
            val sheetList = container.sheetItemRepository().findAllByPlanId(planId, userName)
            // Authority "1" is private, "2" is public
            callback.onComplete(
                sheetList.filter { it.authority == "1" }.toMutableList(),
                sheetList.filter { it.authority == "2" }.toMutableList()
            )
        }
    }

    fun fetchCurrentSheet(layerId: String, userName: String) {
        viewModelScope.launch {
            // Overlapping calls are not ordered, so the last one to finish sets the current sheet.
            _current.value = container.sheetItemRepository().findByLayerId(layerId, userName)
        }
    }

}
