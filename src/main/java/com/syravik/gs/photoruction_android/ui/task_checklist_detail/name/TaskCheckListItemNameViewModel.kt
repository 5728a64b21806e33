/*
 * Saves a checklist item's edited title and tells the screen when the save is done. The
 * repositories come from the application's container. saveTitleName first resolves the plan id for
 * the task, then stores the converted item, and finally emits finishChanged.
 */
package com.syravik.gs.photoruction_android.ui.task_checklist_detail.name

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.infra.repository.TaskCheckListRepository
import com.syravik.gs.photoruction_android.infra.repository.TaskRepository
import com.syravik.gs.photoruction_android.ui.task_checklist.Converter
import com.syravik.gs.photoruction_android.ui.task_checklist.TaskCheckListUiModel
import kotlinx.coroutines.launch

class TaskCheckListItemNameViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The cast requires the app's Application to be PhotoructionApplication; any other type throws
     * ClassCastException.
     */
    private val container: Container = (application as PhotoructionApplication).container
    private val taskRepository: TaskRepository = container.taskRepository()
    private val taskCheckListRepository: TaskCheckListRepository = container.taskCheckListRepository()

    private val _finishChanged = MutableLiveData<Unit>()
    val finishChanged: LiveData<Unit> = _finishChanged


    /**
     * The steps run in order: storeItem needs the planId found first. finishChanged is set only
     * after storeItem returns, so if either call throws, no completion is signalled and the screen
     * stays open.
     */
    fun saveTitleName(taskId: String, uiModel: TaskCheckListUiModel) {
        viewModelScope.launch {
            val planId = taskRepository.findPlanIdByTaskId(taskId)
            taskCheckListRepository.storeItem(
                taskId, planId,
                Converter.convertToModel(uiModel),
                "",
            )
            // Assigning .value is valid here because viewModelScope runs on the main dispatcher.
            _finishChanged.value = Unit
        }
    }
}
