/*
 * Reads the task pins passed in through the saved state, builds the dialog's initial state from
 * them and exposes it as LiveData. Clicking a pin starts a coroutine that looks the task up in the
 * stored and unsent repositories and, if found, puts the resulting PlanTaskItem into the state,
 * where it stays until consumeTaskPinClickEvent clears it.
 */
package com.syravik.gs.photoruction_android.ui.task_pin_list_dialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.item.PlanTaskItem
import kotlinx.coroutines.launch

/**
 * ピンに紐づくタスクの表示・選択ダイアログのViewModel
 *
 * @param savedStateHandle 作成時に渡された情報を保持するもの
 */
class TaskPinListViewModel(app: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(app) {
    private val container: Container = (app as PhotoructionApplication).container
    private val taskRepository = container.realmTaskRepository()
    private val unsentTaskRepository = container.realmUnsentTaskRepository()
    private val taskCategoryRepository = container.rlmTaskCategoryRepository()

    private val taskPinList: List<TaskPinUiModel> =
        checkNotNull(savedStateHandle.get<Iterable<TaskPinUiModel>>("task_pin_list_key")).toList()
    private val _uiState = MutableLiveData(TaskPinListUiState.createInitialValue(taskPinList))
    /**
     * Equal states are not emitted again, so clearing an already empty item notifies no observer.
     */
    val uiState: LiveData<TaskPinListUiState> = _uiState.distinctUntilChanged()

    fun onTaskPinClicked(taskPin: TaskPinUiModel) {
        viewModelScope.launch {
            // A null task ID or a task found in neither repository leaves the state unchanged.
            val item = getPlanTaskItemOrNull(taskPin.taskId) ?: return@launch
            _uiState.value = _uiState.value?.copy(planTaskItem = item)
        }
    }

    private suspend fun getPlanTaskItemOrNull(taskId: String?): PlanTaskItem? {
        if (taskId == null) return null
        val task = taskRepository.findByTaskId(taskId)
        val unsentTask = unsentTaskRepository.findByTaskId(taskId)
        // The unsent record takes priority: its category is looked up when it exists, otherwise
        // the stored task's. Both records go to PlanTaskItem, so either one may be null.
        val item = when {
            unsentTask != null -> {
                val category = taskCategoryRepository.findById(unsentTask.category_id)
                PlanTaskItem(task, unsentTask, category, 0)
            }
            task != null -> {
                val category = taskCategoryRepository.findById(task.category_id)
                PlanTaskItem(task, unsentTask, category, 0)
            }
            else -> null
        }
        return item
    }

    fun consumeTaskPinClickEvent() {
        _uiState.value = _uiState.value?.copy(planTaskItem = null)
    }
}
