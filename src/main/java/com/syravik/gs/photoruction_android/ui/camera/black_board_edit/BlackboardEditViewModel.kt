/*
 * Holds the observable state for the blackboard edit screen: the photo info label and the result
 * of a plan read-permission check. Each public method starts a coroutine in viewModelScope, waits
 * for a repository lookup, then writes the result into a LiveData. Nothing is returned to the
 * caller, so the screen must observe the LiveData. Pending lookups are cancelled when the
 * ViewModel is cleared.
 */
package com.syravik.gs.photoruction_android.ui.camera.black_board_edit

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.db.room.entity.PhotoInfoLabel
import com.syravik.gs.photoruction_android.item.enums.PolicyResource
import com.syravik.gs.photoruction_android.ui.support.PolicyChecker
import kotlinx.coroutines.launch

class BlackboardEditViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The cast requires the Application to be a PhotoructionApplication; any other Application
     * class throws ClassCastException when the ViewModel is created.
     */
    private val container = (application as PhotoructionApplication).container
    private val projectPolicyRepository = container.projectPolicyRepository()

    private val _planViewPolicy = MutableLiveData<Pair<String, Boolean>>()
    val planViewPolicy: LiveData<Pair<String, Boolean>> get() = _planViewPolicy

    // 撮影時の「工程」には、現在のプロジェクトのラベルのみ表示する
    private val _photoInfoLabel =
        MutableLiveData<PhotoInfoLabel?>()
    val photoInfoLabel: LiveData<PhotoInfoLabel?> get() = _photoInfoLabel
    fun findLabel() {
        viewModelScope.launch {
            // Assigning value directly works because viewModelScope runs on the main dispatcher.
            // The result is nullable and is stored as is, so observers must handle null.
            _photoInfoLabel.value = container.roomPhotoInfoLabelRepository().findCurrentOpenProjectLabel()
        }
    }

    // 図面
    fun checkPolicyPlanView(planId: String) {
        viewModelScope.launch {
            val resultPlan = PolicyChecker.isCheckFeatureAllowBySelectedId(
                listOf(planId),
                projectPolicyRepository.findReadPolicy(PolicyResource.PLAN_ITEM.resourceName)
            )
            // The plan id is paired with the result so an observer can tell which request
            // finished. Calls for different plans may finish in any order, and only the last write
            // stays in the LiveData.
            _planViewPolicy.value = Pair(planId, resultPlan)
        }
    }
}
