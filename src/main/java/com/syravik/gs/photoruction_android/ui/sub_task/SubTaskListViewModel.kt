/*
 * View model that loads the child tasks of a parent task for the selected tab and publishes them
 * through list. Loaded tasks are converted to SubTaskItemModel and sorted by rank. Status changes
 * go straight to the repository, and removeItem drops an item from the published list locally.
 */
package com.syravik.gs.photoruction_android.ui.sub_task

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.extension.sortedWithRank
import kotlinx.coroutines.launch

class SubTaskListViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * The cast throws if the running Application is not a PhotoructionApplication.
     */
    private val container: Container = (app as PhotoructionApplication).container

    private val _list = MutableLiveData<List<SubTaskItemModel>>()
    val list: LiveData<List<SubTaskItemModel>>
        get() = _list

    fun fetchTaskList(parentId: String, selectingTab: TabTypes) {
        viewModelScope.launch {
            // InComplete asks for status -1, Complete for status 1, and All applies no status
            // filter.
            val taskList = when (selectingTab) {
                TabTypes.InComplete ->
                    container.taskRepository().findChildTaskListByParentIdAndStatus(
                        parentId,
                        -1
                    )
                TabTypes.Complete -> {
                    container.taskRepository().findChildTaskListByParentIdAndStatus(
                        parentId,
                        1
                    )
                }
                TabTypes.All -> container.taskRepository().findChildTaskListByParentId(parentId)
            }
            // viewModelScope runs on the main thread, so setting value directly is allowed here.
            _list.value = SubTaskItemModelConverter.convertList(taskList).sortedWithRank()
        }
    }

    fun setTaskStates(taskId: String, status: Int) {
        viewModelScope.launch {
            // The published list is not changed here, so the caller must remove the item or
            // refetch.
            container.taskRepository().storeStatus(taskId, status)
        }
    }

    fun removeItem(item: SubTaskItemModel) {
        // If nothing has been loaded yet, the value is null and nothing happens. Otherwise, every
        // entry with a matching id is removed from a copy, and that copy is published.
        _list.value?.toMutableList()?.also { list ->
            list.removeAll { item.id == it.id }
            _list.value = list
        }
    }

    fun isArchive(): Boolean {
        // This runs synchronously on the calling thread, and a missing project user counts as not
        // archived.
        val collaborator = container.projectUserRepository().findRLMProjectUser()
        if (collaborator == null) {
            return false
        }
        return collaborator.isArchived
    }
}
