/*
 * Keeps the folder path the plan list has walked as a LiveData list of bread crumbs, starting from
 * a root crumb whose id and name are empty. Adding pushes a crumb onto the end, removing pops the
 * last, selecting trims back to a position, and clearing resets to the root. Each change mutates
 * the same list and then reassigns it, so observers are notified. The getters derive depth, ids
 * and the last id from the current list.
 */
package com.syravik.gs.photoruction_android.ui.plan_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.syravik.gs.photoruction_android.item.PlanItem

class PlanListBreadCrumbStoreViewModel: ViewModel() {
    private val _breadCrumbList: MutableLiveData<MutableList<BreadCrumbUiModel>> = MutableLiveData()
    val breadCrumbList: LiveData<MutableList<BreadCrumbUiModel>>
        get() = _breadCrumbList

    val breadCrumbListSize: Int
        get() = _breadCrumbList.value?.size ?: 0

    /**
     * True only when at least one folder sits below the root, e.g. size 2 for root plus one
     * folder.
     */
    val hasFolderHierarchy: Boolean
        get() = breadCrumbListSize > 1

    val breadCrumbIdList: List<String>
        get() = _breadCrumbList.value?.map { it.id }?.toList() ?: emptyList()

    val lastBreadCrumbId: String
        get() = _breadCrumbList.value?.lastOrNull()?.id ?: ROOT_PARENT_ID

    init {
        _breadCrumbList.value = mutableListOf()
        addBreadCrumb(newBreadCrumb = rootBreadCrumb)
    }

    fun isEmpty(): Boolean {
        return _breadCrumbList.value?.isEmpty() ?: true
    }

    fun addBreadCrumb(planItem: PlanItem){
        addBreadCrumb(
            newBreadCrumb = BreadCrumbUiModel(
                id = planItem.id,
                name = planItem.name
            )
        )
    }

    private fun addBreadCrumb(newBreadCrumb: BreadCrumbUiModel){
        val currentList = _breadCrumbList.value ?: return
        currentList.add(newBreadCrumb)

        // Reassigning the same instance is what notifies observers, because mutating the list
        // alone does not.
        _breadCrumbList.value = currentList
    }

    fun removeLastBreadCrumb() {
        // The root crumb is kept, so with one crumb left this call does nothing.
        if(!hasFolderHierarchy) return

        val currentList = _breadCrumbList.value ?: return
        currentList.removeAt(currentList.lastIndex)
        _breadCrumbList.value = currentList
    }

    // Drops every bread crumb after the selected position.
    fun selectBreadCrumb(position: Int) {
        val currentList = _breadCrumbList.value ?: return
        // For [root, A, B, C] and position 1, subList(2, 4) is [B, C], leaving [root, A]; position
        // must lie between -1 and the last index, or subList throws.
        currentList.removeAll(currentList.subList(position + 1, breadCrumbListSize))
        _breadCrumbList.value = currentList
    }

    // Resets to the root bread crumb and reports the hierarchy state afterwards.
    fun clearBreadCrumb(): Boolean{
        if(hasFolderHierarchy) {
            _breadCrumbList.value = mutableListOf(rootBreadCrumb)
        }
        return hasFolderHierarchy
    }

    companion object {
        private const val ROOT_PARENT_ID = ""
        private val rootBreadCrumb = BreadCrumbUiModel(id = ROOT_PARENT_ID, name = "")
    }
}
