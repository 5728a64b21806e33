/*
 * Loads task members for a bottom sheet. loadTaskMembers first calls the repository's fetch when
 * the device is online. It then reads every stored member, converts them against the given
 * selection and publishes the result through taskMemberList.
 */
package com.syravik.gs.photoruction_android.ui.task_member

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.repository.fieldreport.Common
import com.syravik.gs.photoruction_android.infra.repository.RealmTaskMemberRepository
import kotlinx.coroutines.launch

class TaskMembersBottomSheetViewModel(app: Application) : AndroidViewModel(app) {

    private val container = (app as PhotoructionApplication).container
    private val realmTaskMemberRepository: RealmTaskMemberRepository = container.realmTaskMemberRepository()

    private val _taskMemberList = MutableLiveData<List<TaskMemberUiModel>?>()
    val taskMemberList: LiveData<List<TaskMemberUiModel>?> = _taskMemberList

    fun loadTaskMembers(selectedIds: String) {
        viewModelScope.launch {
            // Offline, the fetch is skipped, and the list shows whatever is already stored.
            if (Common.isOnline(getApplication())) {
                realmTaskMemberRepository.fetch()
            }
            // Set once per call, after any fetch has returned; a null result is published as is.
            _taskMemberList.value = Converter.convert(
                taskMemberList = realmTaskMemberRepository.findAll(),
                selectedIds = selectedIds
            )
        }
    }
}
