/*
 * Loads all task categories from the Realm-backed repository and exposes them as observable
 * LiveData after converting them to UI models. The list starts empty until fetchTaskCategoryList
 * is called, and each call replaces the whole list in a coroutine tied to viewModelScope, which is
 * cancelled when the ViewModel is cleared.
 */
package com.syravik.gs.photoruction_android.ui.task_category

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.infra.repository.RealmTaskCategoryRepository
import kotlinx.coroutines.launch

class TaskCategoryViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * The cast throws ClassCastException if the application is not a PhotoructionApplication.
     */
    private val container: Container = (app as PhotoructionApplication).container
    private val taskCategoryRepository: RealmTaskCategoryRepository = container.realmTaskCategoryRepository()

    private val _taskCategoryList = MutableLiveData<List<TaskCategoryUiModel>>(listOf())
    val taskCategoryList: LiveData<List<TaskCategoryUiModel>> = _taskCategoryList

    fun fetchTaskCategoryList() {
        viewModelScope.launch {
            val list = taskCategoryRepository.findAllTaskCategory()
            val listUiModel = TaskCategoryConverter.convert(list)
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            _taskCategoryList.value = listUiModel
        }
    }
}
