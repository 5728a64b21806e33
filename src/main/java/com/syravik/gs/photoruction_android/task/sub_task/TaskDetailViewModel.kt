/*
 * Keeps state for the task-detail screen. It writes a plan location (plan id plus x/y point) and
 * the chosen subcompany, room, object and problem records to a task through the unsent-task
 * repository, then copies the same values to that task's child tasks. It also exposes a Unit
 * LiveData that observers use as a signal to reload the checklist.
 */
package com.syravik.gs.photoruction_android.task.sub_task

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.core.realm.attr.RLMObject
import com.syravik.gs.photoruction_android.core.realm.attr.RLMProblem
import com.syravik.gs.photoruction_android.core.realm.attr.RLMRoom
import com.syravik.gs.photoruction_android.core.realm.attr.RLMSubCompany
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask

class TaskDetailViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Built once per view model from the application; every repository call below goes through it.
     */
    val container = Container(getApplication<PhotoructionApplication>())

    var blackboardId = ""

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
        // Child tasks are updated only when the parent update returns true. If getChildTask
        // returns null, the loop is skipped. Each child gets the same plan id, point and records,
        // and the children's results are ignored.
        if (container.realmUnsentTaskRepository().relatePlanToTask(taskId, planId, xPoint, yPoint, rlmTask, rlmSubCompany, rlmRoom, rlmObject, rlmProblem)) {
            container.realmUnsentTaskRepository().getChildTask(taskId)?.forEach { task ->
                container.realmUnsentTaskRepository().relatePlanToTask(task.task_id, planId, xPoint, yPoint, rlmTask, rlmSubCompany, rlmRoom, rlmObject, rlmProblem)
            }
        }
    }

    private val _reloadCheckList = MutableLiveData<Unit>()
    val reloadCheckList: LiveData<Unit>
        get() = _reloadCheckList

    fun requestReloadCheckList() {
        // Assigning Unit still notifies observers on every call, so each request triggers a
        // reload. Because this uses value rather than postValue, it must be called on the main
        // thread.
        _reloadCheckList.value = Unit
    }
}
