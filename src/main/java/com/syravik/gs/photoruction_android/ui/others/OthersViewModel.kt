/*
 * Checks per feature whether read access is allowed and reports each answer as a Boolean on its
 * own observable stream. Every check method starts a coroutine in viewModelScope, asks
 * ProjectPolicyRepository for read policies of a resource, evaluates them with PolicyChecker and
 * writes the result to the matching SingleLiveEvent. The checks share only the repository, need no
 * call order and emit nothing until called.
 */
package com.syravik.gs.photoruction_android.ui.others

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.infra.repository.ProjectPolicyRepository
import com.syravik.gs.photoruction_android.item.enums.PolicyResource
import com.syravik.gs.photoruction_android.ui.support.PolicyChecker
import com.syravik.gs.photoruction_android.ui.support.SingleLiveEvent
import kotlinx.coroutines.launch

class OthersViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * The cast throws ClassCastException if the hosting Application is not
     * PhotoructionApplication.
     */
    private val container: Container =
        (app as PhotoructionApplication).container

    private val projectPolicyRepository: ProjectPolicyRepository =
        container.projectPolicyRepository()

    /**
     * Only this ViewModel writes the mutable event, while observers get read-only LiveData; the
     * other four pairs follow the same pattern.
     */
    private val _inspectionPolicy = SingleLiveEvent<Boolean>()
    val inspectionPolicy: LiveData<Boolean> = _inspectionPolicy

    private val _sharePolicy = SingleLiveEvent<Boolean>()
    val sharePolicy: LiveData<Boolean> = _sharePolicy

    private val _schedulePolicy = SingleLiveEvent<Boolean>()
    val schedulePolicy: LiveData<Boolean> = _schedulePolicy

    private val _folderPolicy = SingleLiveEvent<Boolean>()
    val folderPolicy: LiveData<Boolean> = _folderPolicy

    private val _reportPolicy = SingleLiveEvent<Boolean>()
    val reportPolicy: LiveData<Boolean> = _reportPolicy

    fun checkPolicyInspection() {
        // viewModelScope runs on the main dispatcher, so setting value directly is allowed, and
        // clearing the ViewModel cancels the lookup before any result is set.
        viewModelScope.launch {
            val policies = projectPolicyRepository
                .findReadPolicy(PolicyResource.INSPECTION_ITEM.resourceName)
            // A single resource name is judged with isCheckFeatureAllow, as are share and schedule
            // below.
            _inspectionPolicy.value = PolicyChecker.isCheckFeatureAllow(policies)
        }
    }

    fun checkPolicyShare() {
        viewModelScope.launch {
            val policies = projectPolicyRepository
                .findReadPolicy(PolicyResource.SHARE.resourceName)
            _sharePolicy.value = PolicyChecker.isCheckFeatureAllow(policies)
        }
    }

    fun checkPolicySchedule() {
        viewModelScope.launch {
            val policies = projectPolicyRepository
                .findReadPolicy(PolicyResource.SCHEDULE_ITEM.resourceName)
            _schedulePolicy.value = PolicyChecker.isCheckFeatureAllow(policies)
        }
    }

    fun checkPolicyFolder() {
        viewModelScope.launch {
            val policies = projectPolicyRepository
                .findReadPolicy(PolicyResource.folderResource)
            // Unlike the single-name checks, the same folderResource is used both to fetch
            // policies and to judge them across several resources.
            _folderPolicy.value = PolicyChecker.isFeatureAllowedByMultiResource(
                policies,
                PolicyResource.folderResource
            )
        }
    }

    fun checkPolicyReport() {
        viewModelScope.launch {
            val policies = projectPolicyRepository
                .findReadPolicy(PolicyResource.reportResource)
            // This follows the folder check, using reportResource for both the lookup and the
            // evaluation.
            _reportPolicy.value = PolicyChecker.isFeatureAllowedByMultiResource(
                policies,
                PolicyResource.reportResource
            )
        }
    }
}
