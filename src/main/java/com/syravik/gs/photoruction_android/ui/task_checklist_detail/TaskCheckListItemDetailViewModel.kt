/*
 * A view model for one checklist item's detail screen. It finds the item among all checklist items
 * of the task, attaches the item's comments, and publishes the result as a UI model. It also
 * reports the project user's archive and delete-restricted flags, and it deletes or stores the
 * item. Each method starts its own coroutine in viewModelScope and hands its result to observers
 * only through the LiveData fields, so callers observe those fields and do not wait on a return
 * value.
 */
package com.syravik.gs.photoruction_android.ui.task_checklist_detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.infra.repository.ProjectUserRepository
import com.syravik.gs.photoruction_android.infra.repository.TaskCheckListRepository
import com.syravik.gs.photoruction_android.infra.repository.TaskCommentRepository
import com.syravik.gs.photoruction_android.infra.repository.TaskRepository
import com.syravik.gs.photoruction_android.ui.task_checklist.Converter
import com.syravik.gs.photoruction_android.ui.task_checklist.TaskCheckListUiModel
import kotlinx.coroutines.launch

class TaskCheckListItemDetailViewModel (
    application: Application,
) :
    AndroidViewModel(application) {

    /**
     * The cast throws ClassCastException unless the application object is a
     * PhotoructionApplication, so the view model can only be created under that application.
     */
    private val container: Container =
        (application as PhotoructionApplication).container
    private val taskRepository: TaskRepository = container.taskRepository()
    private val taskCheckListRepository: TaskCheckListRepository = container.taskCheckListRepository()
    private val taskCommentRepository: TaskCommentRepository = container.taskCommentRepository()
    private val projectUserRepository: ProjectUserRepository = container.projectUserRepository()

    private val _taskCheckListItemUiModel: MutableLiveData<TaskCheckListUiModel> =
        MutableLiveData()
    val taskCheckListItemUiModel: LiveData<TaskCheckListUiModel> = _taskCheckListItemUiModel

    private val _archiveFlg: MutableLiveData<Boolean> = MutableLiveData()
    val archiveFlg: LiveData<Boolean> = _archiveFlg
    private val _deleteRestrictedFlg: MutableLiveData<Boolean> = MutableLiveData()
    val deleteRestrictedFlg: LiveData<Boolean> = _deleteRestrictedFlg

    /**
     * This is a one-shot signal that carries Unit. It is set only after the repository delete call
     * in deleteItem has returned, so observers can leave the screen once the item is gone.
     */
    private val _finishDelete: MutableLiveData<Unit> = MutableLiveData()
    val finishDelete: LiveData<Unit> = _finishDelete

    fun getProjectArchiveFlg() {
        viewModelScope.launch {
            val projectUser = projectUserRepository.findRLMProjectUser()
            // If no project user is found, the ?. yields null, so observers receive null rather
            // than false.
            _archiveFlg.value = projectUser?.isArchived
        }
    }

    // Renamed on the JVM so it does not clash with the deleteRestrictedFlg getter
    @JvmName("getDeleteRestrictedFlg_2")
    fun getDeleteRestrictedFlg() {
        // This follows the same pattern as getProjectArchiveFlg, and a missing project user posts
        // null here too.
        viewModelScope.launch {
            val projectUser = projectUserRepository.findRLMProjectUser()
            _deleteRestrictedFlg.value = projectUser?.is_delete_restricted
        }
    }

    fun loadDetailItem(taskId: String, taskCheckListId: String) {
        viewModelScope.launch {
            val taskCheckListModelList = taskCheckListRepository.findAll(taskId)
            // If no item has taskCheckListId, first throws NoSuchElementException inside the
            // coroutine and the UI model is never set.
            val model =
                taskCheckListModelList.first { taskCheckListModel -> taskCheckListModel.id == taskCheckListId }
            // Comments are looked up by the matched model's id, which equals taskCheckListId, and
            // Converter merges them into the single UI model.
            val comments = taskCommentRepository.findTaskCheckListItemComment(model.id)
            _taskCheckListItemUiModel.value = Converter.convertToUiModel(model, comments)
        }
    }

    fun deleteItem(taskId: String, taskCheckListId: String) {
        viewModelScope.launch {
            // The plan id is not passed in by the caller, so it is resolved from the task on every
            // call before the repository delete.
            val planId = taskRepository.findPlanIdByTaskId(taskId)
            taskCheckListRepository.deleteItem(taskId, planId, taskCheckListId)
            _finishDelete.value = Unit
        }
    }

    fun saveInputValue(taskId: String, uiModel: TaskCheckListUiModel) {
        viewModelScope.launch {
            val planId = taskRepository.findPlanIdByTaskId(taskId)
            // The UI model is converted back to a domain model before storing. Nothing is posted
            // when the store finishes, so callers get no completion signal.
            taskCheckListRepository.storeItem(
                taskId,
                planId,
                Converter.convertToModel(uiModel),
                ""
            )
        }
    }
}
