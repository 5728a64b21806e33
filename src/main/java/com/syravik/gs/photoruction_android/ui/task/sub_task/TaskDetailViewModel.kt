/*
 * Holds task detail screen state backed by repositories from the application's Container.
 * fetchProjectUser loads the project user asynchronously into LiveData, while relatePlanToTask,
 * hasUnsentTasks and isExternalAppBlocked call repositories directly and return on the caller's
 * thread. reloadCheckList works as a signal: each requestReloadCheckList call emits Unit for
 * observers.
 */
package com.syravik.gs.photoruction_android.ui.task.sub_task

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.core.realm.attr.RLMObject
import com.syravik.gs.photoruction_android.core.realm.attr.RLMProblem
import com.syravik.gs.photoruction_android.core.realm.attr.RLMRoom
import com.syravik.gs.photoruction_android.core.realm.attr.RLMSubCompany
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser
import com.syravik.gs.photoruction_android.di.container.Container
import kotlinx.coroutines.launch

class TaskDetailViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Casting requires the Application to be PhotoructionApplication, otherwise construction
     * throws ClassCastException.
     */
    val container: Container = (app as PhotoructionApplication).container

    /**
     * Unit carries no data, so only the arrival of a value matters to observers.
     */
    private val _reloadCheckList = MutableLiveData<Unit>()
    val reloadCheckList: LiveData<Unit> get() = _reloadCheckList

    var blackboardId = ""

    private val _projectUser = MutableLiveData<RLMProjectUser?>()
    val projectUser: LiveData<RLMProjectUser?> get() = _projectUser

    fun fetchProjectUser() {
        // viewModelScope runs on the main dispatcher, which setting LiveData.value needs, and
        // cancels the work when the view model is cleared.
        viewModelScope.launch {
            val projectUser = container.projectUserRepository().findRLMProjectUser()
            _projectUser.value = projectUser
        }
    }

    fun relatePlanToTask(
        taskId: String,
        planId: String?,
        xPoint: Float,
        yPoint: Float,
        rlmTask: RLMTask,
        rlmSubCompany: RLMSubCompany?,
        rlmRoom: RLMRoom?,
        rlmObject: RLMObject?,
        rlmProblem: RLMProblem?
    ) {
        container.taskRepository()
            .relatePlanToTask(taskId, planId, xPoint, yPoint, rlmTask, rlmSubCompany, rlmRoom, rlmObject, rlmProblem)
    }

    fun requestReloadCheckList() {
        _reloadCheckList.value = Unit
    }

    fun recordException(throwable: Throwable) {
        container.firebaseCrashlyticsUtils().recordException(throwable)
    }

    fun hasUnsentTasks(taskId: String): Boolean {
        return container.taskCheckUnsentDateRepository().hasUnsentTasks(taskId)
    }

    fun isExternalAppBlocked(): Boolean {
        // Only a value of exactly 1 counts as blocked; a null project user or any other value
        // gives false.
        return container.projectUserRepository().findRLMProjectUser()?.isExternalAppBlocked == 1
    }

}
