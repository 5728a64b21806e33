/*
 * Holds the checklist item data and its UI model so that observers of this view model can read
 * them. It also gives them a reload event for comments. Callers push values in with the setters,
 * and observers read them through the read-only LiveData getters.
 */
package com.syravik.gs.photoruction_android.ui.task_checklist_detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.ui.task_checklist.TaskCheckListUiModel

class TaskCheckListItemViewModel (application: Application) : AndroidViewModel(application) {

    private val container: Container = (application as PhotoructionApplication).container

    private val _checkListData: MutableLiveData<TaskCheckListData> = MutableLiveData()
    private val _uiModel: MutableLiveData<TaskCheckListUiModel> = MutableLiveData()
    private val _reloadComment: MutableLiveData<Unit> = MutableLiveData()

    val checkListData: LiveData<TaskCheckListData> get() = _checkListData
    val uiModel: LiveData<TaskCheckListUiModel> get() = _uiModel
    val reloadComment: LiveData<Unit> get() = _reloadComment

    /**
     * The parameter is nullable, so passing null clears the data that observers hold.
     */
    fun setTaskCheckListItemData(taskCheckListItemData: TaskCheckListData?){
        _checkListData.value = taskCheckListItemData
    }
    fun setTaskCheckListUiModel(taskCheckListUiModel: TaskCheckListUiModel) {
        _uiModel.value = taskCheckListUiModel
    }

    /**
     * Each call sets the value to Unit again, so every call notifies active observers to reload
     * comments.
     */
    fun noticeReloadComment() {
        _reloadComment.value = Unit
    }
}
