/*
 * Loads the sub-inspections under a parent from the application's repository container. It
 * converts them to UI models, orders them by rank and publishes them as LiveData for the fragment
 * to observe.
 */
package com.syravik.gs.photoruction_android.ui.sub_inspection

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.extension.sortedWithRank
import kotlinx.coroutines.launch

class SubInspectionListViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * The cast throws ClassCastException if the running Application is not a
     * PhotoructionApplication.
     */
    private val container = (app as PhotoructionApplication).container

    private val _subInspectionUiModels = MutableLiveData<List<SubInspectionUiModel>>()
    val subInspectionUiModels: LiveData<List<SubInspectionUiModel>> get() = _subInspectionUiModels

    fun fetchList(parentId: String) {
        // Each call starts a new coroutine that is cancelled when the view model is cleared. If
        // calls overlap, whichever finishes last sets the value.
        viewModelScope.launch {
            _subInspectionUiModels.value =
                Converter.convert(
                    container.taskRepository().loadSubInspectionByParentId(parentId)
                ).sortedWithRank()
        }
    }
}
