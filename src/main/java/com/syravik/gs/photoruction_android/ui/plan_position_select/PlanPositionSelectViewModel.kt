/*
 * Looks up plans, floors and task categories by id through repositories held in the application's
 * container. Plans are published through two separate LiveData fields, while floors and categories
 * go to caller callbacks and are not stored; each lookup runs as its own viewModelScope coroutine.
 */
package com.syravik.gs.photoruction_android.ui.plan_position_select

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFloor
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory
import com.syravik.gs.photoruction_android.di.container.Container

import kotlinx.coroutines.launch

class PlanPositionSelectViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The cast throws ClassCastException unless the application is a PhotoructionApplication.
     */
    private val container: Container = (application as PhotoructionApplication).container

    private val _selectedPlan = MutableLiveData<RLMPlan?>()
    val selectedPlan: LiveData<RLMPlan?> get() = _selectedPlan

    private val _plan = MutableLiveData<RLMPlan?>()
    val plan: LiveData<RLMPlan?> get() = _plan

    /**
     * Overlapping calls each launch a coroutine, so the lookup finishing last sets the value; a
     * null result clears it.
     */
    fun fetchSelectedPlan(planId: String) {
        viewModelScope.launch {
            _selectedPlan.value = container.rlmPlanRepository().findOneById(planId)
        }
    }

    fun fetchPlan(planId: String) {
        viewModelScope.launch {
            _plan.value = container.rlmPlanRepository().findOneById(planId)
        }
    }

    /**
     * onComplete never runs if viewModelScope is cancelled before the lookup finishes.
     */
    fun fetchFloor(floorId: String, onComplete: (RLMFloor?) -> Unit) {
        viewModelScope.launch {
            val floor = container.rlmFloorRepository().findById(floorId)
            onComplete(floor)
        }
    }

    fun fetchCategory(categoryId: String, onComplete: (RLMTaskCategory?) -> Unit) {
        viewModelScope.launch {
            val category = container.rlmTaskCategoryRepository().findById(categoryId)
            onComplete(category)
        }
    }

}
