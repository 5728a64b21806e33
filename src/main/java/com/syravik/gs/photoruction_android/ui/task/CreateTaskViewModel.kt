/*
 * Creates tasks off the main thread and tells the UI when the write is done. Each add method
 * launches on the IO dispatcher in viewModelScope, opens a fresh RealmConfigurationUtils, writes
 * the task, closes it, then posts Unit to taskAddCompleted. Both methods share that one LiveData,
 * so an observer cannot tell which kind of task was added.
 */
package com.syravik.gs.photoruction_android.ui.task

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateTaskViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Realm writes run here, so completion must go through postValue rather than setValue.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    private val _taskAddCompleted = MutableLiveData<Unit>()
    val taskAddCompleted: LiveData<Unit> = _taskAddCompleted

    fun addParentTask(
        title: String,
        categoryId: String,
        memberInfo: String,
        deadline: String
    ) {
        viewModelScope.launch(dispatcher) {
            val realmTask = RealmConfigurationUtils(getApplication())
            // A parent task is stored with -1.0f for the first two arguments and null for the
            // last.
            realmTask.addTaskNormal(-1.0f, -1.0f, title, categoryId, memberInfo, deadline, null)
            realmTask.closeRealm()

            // Posted only after closeRealm, so observers react once the Realm is released.
            _taskAddCompleted.postValue(Unit)
        }
    }

    fun addSubTask(
        parentTask: TaskParcel,
        title: String,
        categoryId: String,
        memberInfo: String,
        deadline: String
    ) {
        viewModelScope.launch(dispatcher) {
            val realmTask = RealmConfigurationUtils(getApplication())
            realmTask.addTaskNormal(parentTask, title, categoryId, memberInfo, deadline)
            realmTask.closeRealm()

            _taskAddCompleted.postValue(Unit)
        }
    }
}
