/*
 * Holds the state of a plan detail screen. Each fetch method launches a coroutine in the view
 * model scope, reads one repository from the shared container, and publishes the result to a
 * private MutableLiveData that is exposed read-only. The fetches are independent, so callers may
 * invoke them in any order, and observers get each value when its coroutine finishes. The
 * unsent-task and external-app checks instead return synchronously on the calling thread. Browsing
 * history is written off the main thread through a separately opened Realm.
 */
package com.syravik.gs.photoruction_android.ui.plan_detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanVersion
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.item.PlanTaskItem
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.PaintObject
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlanDetailViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * The cast requires the running Application to be PhotoructionApplication, or constructing the
     * view model throws ClassCastException; every repository below comes from this one container.
     */
    private val container: Container = (getApplication() as PhotoructionApplication).container

    /**
     * Only the browsing-history write uses this; the other launches run on the scope's default
     * main dispatcher.
     */
    private val dispatcher = Dispatchers.IO

    private val _projectUser: MutableLiveData<RLMProjectUser> = MutableLiveData<RLMProjectUser>()
    val projectUser: LiveData<RLMProjectUser>
        get() = _projectUser

    private val _plans: MutableLiveData<List<RLMPlan>> = MutableLiveData()
    val plans: LiveData<List<RLMPlan>>
        get() = _plans

    private val _selectPlan: MutableLiveData<RLMPlan> = MutableLiveData()
    val selectPlan: LiveData<RLMPlan>
        get() = _selectPlan

    private val _selectPlanName: MutableLiveData<String> = MutableLiveData()
    val selectPlanName: LiveData<String>
        get() = _selectPlanName

    /**
     * Carries the requested plan id beside its versions, so an observer can tell which plan a list
     * belongs to when several requests finish out of order.
     */
    private val _planVersions: MutableLiveData<Pair<String, List<RLMPlanVersion>>> = MutableLiveData()
    val planVersions: LiveData<Pair<String, List<RLMPlanVersion>>>
        get() = _planVersions

    private val _planTaskItems: MutableLiveData<List<PlanTaskItem>> = MutableLiveData()
    val planTaskItems: LiveData<List<PlanTaskItem>>
        get() = _planTaskItems

    private val _paintObjects: MutableLiveData<List<PaintObject>> = MutableLiveData()
    val paintObject: LiveData<List<PaintObject>>
        get() = _paintObjects

    private val _refreshed: MutableLiveData<Unit> = MutableLiveData()
    val refreshed: LiveData<Unit>
        get() = _refreshed

    private val _rlmUser: MutableLiveData<RLMUser> = MutableLiveData()
    val rlmUser: LiveData<RLMUser>
        get() = _rlmUser

    fun fetchRLMUser() {
        // No dispatcher is given, so the lookup runs on the main thread, where assigning value
        // directly is allowed.
        viewModelScope.launch {
            _rlmUser.value = container.rlmUserRepository().findOne()
        }
    }

    fun fetchProjectUser() {
        viewModelScope.launch {
            _projectUser.value = container.projectUserRepository().findRLMProjectUser()
        }
    }

    fun fetchPlans(folderId: String) {
        viewModelScope.launch {
            _plans.value = container.rlmPlanRepository().findAllByFolderId(folderId)
        }
    }

    fun fetchSelectPlan(planId: String) {
        viewModelScope.launch {
            _selectPlan.value = container.rlmPlanRepository().findOneById(planId)
        }
    }

    fun fetchSelectPlanName(planId: String) {
        viewModelScope.launch {
            // An unknown planId still emits, publishing null rather than leaving the previous name
            // in place.
            _selectPlanName.value = container.rlmPlanRepository().findOneById(planId)?.name
        }
    }

    fun fetchPlanVersions(planId: String) {
        viewModelScope.launch {
            _planVersions.value = Pair(planId, container.rlmPlanVersionRepository().findAllByPlanId(planId))
        }
    }

    fun fetchPlanTaskItems(planId: String, layerId: String) {
        viewModelScope.launch {
            _planTaskItems.value = container.planTaskItemRepository().findAllByPlanIdAndLayerId(
                planId, layerId)
        }
    }

    /**
     * Not a coroutine: the repository is queried on the caller's thread, and the array is spread
     * into its vararg, so an empty array passes no ids.
     */
    fun hasUnsentTasks(taskIds: Array<String>): Boolean {
        return container.taskCheckUnsentDateRepository().hasUnsentTasks(*taskIds)
    }

    fun fetchPaintObjects(planId: String, layerId: String) {
        viewModelScope.launch {
            _paintObjects.value = container.paintObjectRepository().findAllByLayerId(
                planId, layerId)
        }
    }

    /**
     * Forwards a caught throwable to Crashlytics without rethrowing it.
     */
    fun recordException(throwable: Throwable) {
        container.firebaseCrashlytics.recordException(throwable)
    }

    // Runs on the IO dispatcher with its own Realm instance, closed afterwards
    fun updateOrCreateRLMPlanBrowsingHistory(planId: String, layerId: String) {
        viewModelScope.launch(dispatcher) {
            // A fresh utility is built on each call, so the Realm it opens is confined to this IO
            // coroutine's thread.
            val realmConfigurationUtils = RealmConfigurationUtils(getApplication())
            realmConfigurationUtils.updateOrCreateRLMPlanBrowsingHistory(
                planId,
                layerId
            )
            realmConfigurationUtils.closeRealm()
        }
    }

    // Runs the given callback inside the view model scope
    fun addSheet(runnable: Runnable) {
        viewModelScope.launch {
            runnable.run()
        }
    }

    // A value of 1 marks external apps as blocked for the project user
    fun isExternalAppBlocked(): Boolean {
        // Unlike fetchProjectUser, this reads the repository directly on the caller's thread
        // instead of using the projectUser LiveData.
        val projectUser = container.projectUserRepository().findRLMProjectUser()
        // A missing project user falls back to false, and any other value, such as 0 or 2, also
        // gives false.
        return projectUser?.let { it.isExternalAppBlocked == 1 } ?: false
    }
}
