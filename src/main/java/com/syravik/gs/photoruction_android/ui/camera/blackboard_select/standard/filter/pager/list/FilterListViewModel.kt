/*
 * Builds the list of values offered for one blackboard filter and narrows that list by search
 * text. The first fetchFilterItemList loads the stylized blackboards that match a FilterModel and
 * keeps one record per key chosen by filterId. It turns each kept record into a UI item, orders
 * the items and stores them in fullUiModelList. The text overload only filters that stored list,
 * so it shows nothing until a fetch has finished. Results are published through a LiveData that
 * skips a value equal to the last one emitted.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.pager.list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.core.realm.attr.RLMStylizedBlackboard
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.FilterModel
import kotlinx.coroutines.launch

class FilterListViewModel(
    application: Application
) : AndroidViewModel(application) {
    private val container = (application as PhotoructionApplication).container
    /**
     * Set by the latest text search: true for non-empty text. Sent with the select_item event.
     */
    private var isSearched = false
    private val fullUiModelList = mutableListOf<FilterItemUiModel>()

    private val _uiModelList = MutableLiveData<List<FilterItemUiModel>>()
    val uiModelList = _uiModelList.distinctUntilChanged()

    fun sendEventSearch() {
        container.firebaseAnalyticsUtils().sendEvent("search")
    }

    fun sendEventSelectItem() {
        container.firebaseAnalyticsUtils().sendEvent(
            "select_item",
            arrayOf("list_is_searched" to isSearched.toString())
        )
    }


    /**
     * Fetch items from the local DB according to the filterId and create UiModel list
     * */
    fun fetchFilterItemList(filterId: Int, filterModel: FilterModel, isLast: Boolean = false) {
        viewModelScope.launch {
            val all = container.rlmStylizedBlackboardRepository().findAllByFilterModel(filterModel)
            // Each kept record becomes one item whose count is how many loaded records share its
            // key. For example, under filterId 1, three records with c_id "a" and one with "b"
            // give items counted 3 and 1.
            val list =
                distinctList(all, filterId).map { distinguishedItem ->
                    FilterItemUiModel(
                        value = container.blackboardValueRepository()
                            .getValueByRlmStylizedBlackboard(
                                filterId,
                                distinguishedItem,
                                getApplication()
                            ),
                        id = getIdByRlmStylizedBlackboard(distinguishedItem, filterId),
                        count = all.count { getVariable(it, distinguishedItem, filterId) },
                        isLast = isLast
                    )
                }.toMutableList()

            // Only the first not-set item is moved. It is taken out before sorting and put back at
            // index 0, so it heads the list whatever its text.
            val notSet = list.firstOrNull { isNotSet(it.value) }
                ?.apply {
                    list.remove(this)
                }
            // Sorting uses the plain String order of the display value, which is case-sensitive.
            if (list.size > 1) {
                list.sortBy { it.value }
            }
            notSet?.let {
                list.add(0, it)
            }

            // Each fetch replaces fullUiModelList, so a refetch on resume does not repeat the items,
            // and text search runs over the latest list.
            fullUiModelList.clear()
            fullUiModelList.addAll(list)
            _uiModelList.value = fullUiModelList.toList()
        }
    }

    /**
     * Search from fullUiModelList(have fetched data from local DB) by text
     * */
    fun fetchFilterItemList(text: String) {
        // This is set before the coroutine starts, so sendEventSelectItem reports the new state
        // even before the filtered list is published.
        isSearched = text.isNotEmpty()
        viewModelScope.launch {
            _uiModelList.value = fullUiModelList.filter {
                // Empty text matches every value and keeps the not-set item. Any non-empty text
                // hides the not-set item, even when its text matches.
                it.value.contains(text, ignoreCase = true) && !(isSearched && isNotSet(it.value))
            }
        }
    }

    private fun isNotSet(value: String): Boolean {
        return value == getApplication<Application>().getString(R.string.not_set)
    }

    private fun distinctList(
        list: List<RLMStylizedBlackboard>,
        filterId: Int
    ): List<RLMStylizedBlackboard> {
        // An unsupported filterId yields an empty list, so the fetch lists no items.
        return when (filterId) {
            // distinctBy keeps the first record for each key, in repository order. Records with a
            // null key form one group.
            1 -> list.distinctBy { it.c_id }
            2 -> list.distinctBy { it.kt_id }
            3 -> list.distinctBy { it.kc_id }
            4 -> list.distinctBy { it.ks_id }
            14 -> list.distinctBy { it.pp_id }
            16 -> list.distinctBy { it.r_title }
            8 -> list.distinctBy { it.kn_id }
            9 -> list.distinctBy { it.lc_id }
            10 -> list.distinctBy { it.floor_id }
            else -> listOf()
        }
    }

    /**
     * Gives the item id as the key selected by filterId. A null key or an unsupported filterId
     * yields "".
     */
    private fun getIdByRlmStylizedBlackboard(
        distinguishedItem: RLMStylizedBlackboard,
        filterId: Int
    ): String {
        return when (filterId) {
            1 -> distinguishedItem.c_id
            2 -> distinguishedItem.kt_id
            3 -> distinguishedItem.kc_id
            4 -> distinguishedItem.ks_id
            14 -> distinguishedItem.pp_id
            16 -> distinguishedItem.r_title
            8 -> distinguishedItem.kn_id
            9 -> distinguishedItem.lc_id
            10 -> distinguishedItem.floor_id
            else -> ""
        } ?: ""
    }

    // Whether both items share the key selected by filterId
    private fun getVariable(
        allList: RLMStylizedBlackboard,
        distinguishedItem: RLMStylizedBlackboard,
        filterId: Int
    ): Boolean {
        // Used only for counting. An unsupported filterId gives false, and distinctList has
        // already returned no items in that case.
        return when (filterId) {
            1 -> allList.c_id == distinguishedItem.c_id
            2 -> allList.kt_id == distinguishedItem.kt_id
            3 -> allList.kc_id == distinguishedItem.kc_id
            4 -> allList.ks_id == distinguishedItem.ks_id
            14 -> allList.pp_id == distinguishedItem.pp_id
            16 -> allList.r_title == distinguishedItem.r_title
            8 -> allList.kn_id == distinguishedItem.kn_id
            9 -> allList.lc_id == distinguishedItem.lc_id
            10 -> allList.floor_id == distinguishedItem.floor_id
            else -> false
        }
    }
}
