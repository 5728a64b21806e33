/*
 * Exposes task-list delete permission and unsent-data checks to the UI, reading through
 * repositories from the application's container. Delete permission reaches observers through
 * LiveData set in a coroutine; the other checks return directly.
 */
package com.syravik.gs.photoruction_android.ui.task_list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser
import kotlinx.coroutines.launch

class TaskListViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Set by the first successful lookup in fetchDeleteEnable and reused afterwards, so later
     * calls skip the repository.
     */
    private var cacheProjectUser: RLMProjectUser? = null
    private val container = (app as PhotoructionApplication).container
    private val _isDeleteEnable = MutableLiveData<Boolean>()
    val isDeleteEnable: LiveData<Boolean>
        get() = _isDeleteEnable

    /**
     * Delete is enabled only while selecting and when the user is neither delete-restricted nor
     * archived; e.g. selecting, not restricted, archived gives false.
     */
    fun fetchDeleteEnable(isSelecting: Boolean) {
        viewModelScope.launch {
            if (cacheProjectUser != null) {
                // TODO: レビュアー権限が変更になった場合どうする？
                val enable = cacheProjectUser?.run {
                    !is_delete_restricted && !isArchived
                } ?: false
                _isDeleteEnable.value = isSelecting && enable
                return@launch
            }

            val projectUser =
                container.projectUserRepository().findOne() ?: return@launch
            cacheProjectUser = projectUser
            val enable = !projectUser.is_delete_restricted && !projectUser.isArchived
            _isDeleteEnable.value = isSelecting && enable
        }
    }

    fun getUnsentTaskCommentCount(taskId: String): Int {
        return container.realmUnsentTaskCommentRepository().findAllByTaskId(taskId).size
    }

    fun hasUnsentTasks(taskIds: List<String>): Boolean {
        return container
            .taskCheckUnsentDateRepository()
            .hasUnsentTasks(*taskIds.toTypedArray())
    }

    fun isExternalAppBlocked(): Boolean {
        val projectUser =
                container.projectUserRepository().findRLMProjectUser()  ?: return false

        projectUser.isExternalAppBlocked.let {
            // Only the value 1 counts as blocked; any other value, or a missing project user,
            // gives false.
            if (it == 1){
                return true
            }
        }
        return false
    }
}
