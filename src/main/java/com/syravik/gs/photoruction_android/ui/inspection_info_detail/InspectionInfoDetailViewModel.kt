/*
 * Works out two flags for one task from the task repository: whether the task is itself a sub-task
 * and whether it has sub-tasks. Each flag has its own fetch method, which sets the flag's LiveData
 * from a viewModelScope coroutine when the lookup returns.
 */
package com.syravik.gs.photoruction_android.ui.inspection_info_detail

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.di.container.Container

import kotlinx.coroutines.launch

class InspectionInfoDetailViewModel(app: Application) : AndroidViewModel(app) {

    private val container: Container = (app as PhotoructionApplication).container

    private val _isSubTask = MutableLiveData<Boolean>()
    val isSubTask: LiveData<Boolean> = _isSubTask

    private val _hasSubTask = MutableLiveData<Boolean>()
    val hasSubTask: LiveData<Boolean> = _hasSubTask

    fun fetchSubTaskFlg(taskId: String) {
        viewModelScope.launch {
            val parent = container.taskRepository().findOneByTaskId(taskId)
            // A task that is not found, or one with a null or empty parentId, counts as not a
            // sub-task.
            _isSubTask.value = !parent?.parentId.isNullOrEmpty()
        }
    }

    fun fetchHasSubTaskFlg(taskId: String) {
        viewModelScope.launch {
            val subItems = container.taskRepository().findOneByTaskIdByParentId(taskId)
            // A null or empty result gives false, and one or more items give true.
            _hasSubTask.value = !subItems.isNullOrEmpty()
        }
    }
}
