/*
 * Loads browsing history, keeps at most its first ten entries, pairs each with its plan and
 * converts both into a UI model, then publishes the list through historyPlanList. Each
 * fetchHistoryPlanList call replaces the whole list.
 */
package com.syravik.gs.photoruction_android.ui.history_plan_dialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.di.container.Container
import kotlinx.coroutines.launch
import kotlin.math.min

class HistoryPlanViewModel(app: Application) : AndroidViewModel(app) {
  private val container: Container = getApplication<PhotoructionApplication>().container
  private val rlmPlanBrowsingHistoryRepository = container.rlmPlanBrowsingHistoryRepository()
  private val rlmPlanRepository = container.rlmPlanRepository()
  private val _historyPlanList = MutableLiveData<List<HistoryPlanUiModel>>()
  val historyPlanList: LiveData<List<HistoryPlanUiModel>> = _historyPlanList

  fun fetchHistoryPlanList() {
    viewModelScope.launch {
      // The limit cuts from the front of this list, so its order decides which entries are kept.
      val planBrowsingHistoryList = rlmPlanBrowsingHistoryRepository.findAllSortedByBrowsingAt()
      val list = mutableListOf<HistoryPlanUiModel>()
      planBrowsingHistoryList.within(HISTORY_PLAN_LIST_LIMIT_COUNT).forEach { history ->
        val plan = rlmPlanRepository.findOneById(history.plan_id)
        // Entries whose plan lookup returns null are dropped, so fewer than ten items may result.
        val convertedPlan = plan?.let { HistoryPlanConverter.convert(it, history) }
        convertedPlan?.let { list.add(it) }
      }
      _historyPlanList.value = list
    }
  }

  private fun <T> List<T>.within(limit: Int): List<T> {
    // With 25 entries this keeps indices 0 to 9; with 3 it keeps all three.
    return subList(0, min(size, limit))
  }

  companion object {
    private const val HISTORY_PLAN_LIST_LIMIT_COUNT = 10
  }
}
