/*
 * Loads plan list data from repositories on the application's container, with each call launched
 * in viewModelScope so it is cancelled when the ViewModel is cleared. Item lists are published
 * through planItems, while the folder chain check and the plan check answer through callbacks. The
 * Application passed in must be a PhotoructionApplication, or the cast at construction throws.
 */
package com.syravik.gs.photoruction_android.ui.plan_list

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.item.PlanItem

import io.realm.Sort

import kotlinx.coroutines.launch

class PlanListViewModel(app: Application): AndroidViewModel(app) {
    private val container = (app as PhotoructionApplication).container

    private val _planItems = MutableLiveData<List<PlanItem>>()
    val planItems: LiveData<List<PlanItem>>
        get() = _planItems

    fun fetchPlanItems(parentId: String, sortColumn: String, sort: Sort) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            _planItems.value =
                container.planItemRepository().findAllByParentId(parentId, sortColumn, sort)
        }
    }

    fun checkBrokenHierarchy(folderIdList: List<String>, onComplete: (Boolean) -> Unit) {
        viewModelScope.launch {
            // Negated, so the callback gets true when validate returns false for the folder ids.
            onComplete(container.rlmPlanFolderRepository().validate(folderIdList).not())
        }
    }

    fun hasPlan(folderId: String, onComplete: (Boolean) -> Unit) {
        viewModelScope.launch {
            val result = container.rlmPlanRepository().findAllByFolderId(folderId)
            // True when at least one plan is found in the folder.
            onComplete(result.isNotEmpty())
        }
    }

    fun recordException(throwable: Throwable) {
        container.firebaseCrashlytics.recordException(throwable)
    }
}
