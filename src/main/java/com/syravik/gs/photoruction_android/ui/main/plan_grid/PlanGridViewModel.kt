/*
 * Loads the plans that belong to one folder from the plan repository and exposes them as a
 * read-only LiveData list. A screen calls fetchPlan with a folder id and then receives the result
 * through rlmPlans.
 */
package com.syravik.gs.photoruction_android.ui.main.plan_grid

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan
import kotlinx.coroutines.launch

class PlanGridViewModel(app: Application) : AndroidViewModel(app) {

  //////////////////////////////////////////////////////
  //// Repository ////
  //////////////////////////////////////////////////////
  private val container = (app as PhotoructionApplication).container

  //////////////////////////////////////////////////////
  //// LiveData ////
  //////////////////////////////////////////////////////
  private val _rlmPlans = MutableLiveData<List<RLMPlan>>()
  val rlmPlans: LiveData<List<RLMPlan>> get() = _rlmPlans

  //////////////////////////////////////////////////////
  //// Fetch Plan ////
  //////////////////////////////////////////////////////
  fun fetchPlan(folderId: String) {
    // Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared. Each call
    // starts its own coroutine and replaces the list with that call's result.
    viewModelScope.launch {
      _rlmPlans.value = container.rlmPlanRepository().findAllByFolderId(folderId)
    }
  }


}
