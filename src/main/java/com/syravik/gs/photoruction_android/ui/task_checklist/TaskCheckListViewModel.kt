/*
 * Backs the task checklist screen by taking repositories from the application's container and
 * exposing the project's archive flag and the task's checklist rows as LiveData. Each public
 * method launches its work in viewModelScope, so results arrive asynchronously and are cancelled
 * when the ViewModel is cleared.
 */
package com.syravik.gs.photoruction_android.ui.task_checklist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import kotlinx.coroutines.launch

class TaskCheckListViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The cast throws ClassCastException if the running Application is not a
     * PhotoructionApplication.
     */
    private val container = (application as PhotoructionApplication).container

    private val taskRepository = container.taskRepository()
    private val projectUserRepository = container.projectUserRepository()
    private val taskCheckListRepository = container.taskCheckListRepository()
    private val taskCommentRepository = container.taskCommentRepository()

    private val _archiveFlg = MutableLiveData<Boolean>()
    val archiveFlg: LiveData<Boolean> get() = _archiveFlg

    private val _taskCheckList = MutableLiveData<List<TaskCheckListUiModel>>()
    val taskCheckList: LiveData<List<TaskCheckListUiModel>> get() = _taskCheckList

    // プロジェクトのアーカイブ済みの有無を取得
    fun getProjectArchiveFlg() {
        viewModelScope.launch {
            // When no project user is found, the safe call posts null, so observers must handle a
            // null archive flag.
            _archiveFlg.value = projectUserRepository.findRLMProjectUser()?.isArchived
        }
    }

    fun loadList(taskId: String) {
        viewModelScope.launch {
            val checkList = taskCheckListRepository.findAll(taskId)
            // Comments for every item id are fetched in one lookup, and that whole list is handed
            // to each item's conversion.
            val commentList = taskCommentRepository.findTaskCheckListComment(checkList.map { it.id })
            _taskCheckList.value = checkList.map { Converter.convertToUiModel(it, commentList) }
        }
    }

    fun editCheckList(taskId: String, uiModel: TaskCheckListUiModel) {
        viewModelScope.launch {
            // The plan id must be fetched first because storeItem takes it alongside the task id.
            val planId = taskRepository.findPlanIdByTaskId(taskId)
            taskCheckListRepository.storeItem(taskId, planId, Converter.convertToModel(uiModel), "")
        }
    }
}
