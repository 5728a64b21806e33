/*
 * Keeps the plan-view filter screen's state as one immutable UI state in a StateFlow and replaces
 * it with a new snapshot on each user action. Each public action runs a pure helper (toggleCheck,
 * toggleTaskFilterChildItem or changeExpand) inside update, so observers never see a half-edited
 * tree. The filter tree has three levels: parent items, child items and grandchild items.
 * setUiState must supply a populated list before any toggle, because the helpers read fixed
 * positions (parents 0, 1 and 2, and children 4 and 5 under parent 2).
 */
package com.syravik.gs.photoruction_android.ui.plan_view_item_filter

import androidx.lifecycle.ViewModel
import com.syravik.gs.photoruction_android.item.FilterPlanItem
import com.syravik.gs.photoruction_android.item.ListFilterPlan
import com.syravik.gs.photoruction_android.ui.plan_view_item_filter.screen.PlanViewItemFilterUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PlanViewItemFilterViewModel : ViewModel() {

    /**
     * The only writable copy of the state; uiState exposes it read-only.
     */
    private val _uiState = MutableStateFlow(PlanViewItemFilterUiState.InitialValue)
    val uiState = _uiState.asStateFlow()

    /**
     * Replaces only listFilterPlan and keeps every other field of the current state.
     */
    fun setUiState(listFilterPlan: ListFilterPlan) {
        _uiState.update { currentState ->
            currentState.copy(
                listFilterPlan = listFilterPlan,
            )
        }
    }

    /**
     * Matches items by title at all three levels, then stores the rebuilt list.
     */
    fun toggleFilterItem(filterTitle: String) {
        _uiState.update { currentState ->
            currentState.copy(
                listFilterPlan = currentState.listFilterPlan.copy(
                    list = toggleCheck(currentState.listFilterPlan.list, filterTitle)
                )
            )
        }
    }

    /**
     * Unlike toggleFilterItem, this matches task children by categoryId rather than by title.
     */
    fun toggleFilterTaskChildItem(categoryId: String) {
        _uiState.update { currentState ->
            currentState.copy(
                listFilterPlan = currentState.listFilterPlan.copy(
                    list = toggleTaskFilterChildItem(currentState.listFilterPlan.list, categoryId)
                )
            )
        }
    }

    /**
     * Only parents titled "タスク" are searched, and every child whose categoryId matches flips,
     * including duplicates. The item at position 0 is then set from isAllChecked over all parents,
     * and the item at position 1 from its own isAllChecked. With fewer than two parents, the index
     * writes throw.
     */
    fun toggleTaskFilterChildItem(parents: List<FilterPlanItem>, categoryId: String): List<FilterPlanItem> {
        val newList = parents.map {
            if (it.title == "タスク") {
                it.copy(
                    list = it.list.map { child ->
                        if (child.categoryId == categoryId) {
                            child.copy(isCheck = !child.isCheck)
                        } else {
                            child
                        }
                    }
                )
            } else {
                it
            }
        }.toMutableList()
        // The first item is checked only when every item is fully checked
        newList[0] = newList[0].copy(isCheck = newList.all { it.isAllChecked() })
        // This is recomputed whichever task child changed, so position 1 always reflects its
        // children after the toggle.
        newList[1] = newList[1].copy(isCheck = newList[1].isAllChecked())
        return newList
    }

    /**
     * Works on the separate taskList, flipping each item whose title matches; no aggregate flags
     * are recomputed here.
     */
    fun toggleTaskFilterItem(filterTitle: String) {
        _uiState.update { currentState ->
            currentState.copy(
                listFilterPlan = currentState.listFilterPlan.copy(
                    taskList = currentState.listFilterPlan.taskList.map {
                        if (it.title == filterTitle) {
                            it.copy(isCheck = !it.isCheck)
                        } else {
                            it
                        }
                    }
                )
            )
        }
    }

    /**
     * Title matches are tested top-down. A matching parent sets its whole subtree to the negation
     * of its old check. In a non-matching parent, a matching child sets itself and its
     * grandchildren to the negation of the child's old check, and a matching grandchild only flips
     * itself.
     */
    fun toggleCheck (parents: List<FilterPlanItem>, itemTitle: String): List<FilterPlanItem> {
        // Toggling the first item checks or unchecks every item at all levels
        if (itemTitle == parents[0].title) {
            // This is read once from the old state, so every node in the tree ends up with the
            // same value rather than each one being flipped.
            val isCheck = !parents[0].isCheck
            return parents.map {
                it.copy(
                    isCheck = isCheck,
                    list = it.list.map {
                        it.copy(
                            isCheck = isCheck,
                            list = it.list.map {
                                it.copy(
                                    isCheck = isCheck
                                )
                            }
                        )
                    }
                )
            }
        }
        var newList = mutableListOf<FilterPlanItem>()
        parents.forEach { parentItem ->
            if (parentItem.title == itemTitle) {
                val newChildList = mutableListOf<FilterPlanItem.ChildItem>()
                parentItem.list.forEach { childItem ->
                    val newGrandChildList = if (childItem.list.isNotEmpty()) {
                        // Children are overwritten, not flipped. For example, if the parent was
                        // unchecked and a child was already checked, the child stays checked.
                        childItem.copy(
                            isCheck = !parentItem.isCheck,
                            list = childItem.list.map {
                                it.copy(
                                    isCheck = !parentItem.isCheck
                                )
                            }
                        )
                    } else { childItem.copy(
                        isCheck = !parentItem.isCheck
                    ) }
                    newChildList.add(newGrandChildList)
                }
                newList.add(parentItem.copy(
                    isCheck = !parentItem.isCheck,
                    list = newChildList
                ))
            } else {
                if (parentItem.list.isNotEmpty()) {
                    val newChildList = mutableListOf<FilterPlanItem.ChildItem>()
                    parentItem.list.forEach { childItem ->
                        val newGrandChildList = if (childItem.title == itemTitle) {
                            // The grandchildren follow the child's new value, so a partly checked
                            // group becomes uniform.
                            childItem.copy(
                                isCheck = !childItem.isCheck,
                                list = childItem.list.map {
                                    it.copy(
                                        isCheck = !childItem.isCheck
                                    )
                                }
                            )
                        } else if (childItem.list.isNotEmpty()) {
                            childItem.copy(
                                list = childItem.list.map {
                                    if (it.title == itemTitle) { it.copy(isCheck = !it.isCheck) } else { it }
                                }
                            )
                        } else { childItem }
                        newChildList.add(newGrandChildList)
                    }
                    newList.add(parentItem.copy(
                        list = newChildList,
                    ))
                } else { newList.add(parentItem) }
            }
        }

        // Sync the check state of aggregate items with their children
        newList[0] = newList[0].copy(isCheck = newList.all { it.isAllChecked() })
        // Position 2 and its children at positions 4 and 5 are resynced from isAllChecked. The
        // list needs at least three parents, and six children under position 2, or these writes
        // throw.
        newList[2] = newList[2].copy(isCheck = newList[2].isAllChecked())
        // A mutable copy is needed because ChildItem lists are replaced through copy, not edited
        // in place.
        val childList = newList[2].list.toMutableList()
        childList[4] = childList[4].copy(isCheck = childList[4].isAllChecked())
        childList[5] = childList[5].copy(isCheck = childList[5].isAllChecked())
        newList[2] = newList[2].copy(
            list = childList
        )
        return newList
    }

    /**
     * Sets isExpanded rather than flipping it, so repeating a call with the same value changes
     * nothing.
     */
    fun changeFilterItemExpand(expand: Boolean, itemTitle: String) {
        _uiState.update { currentState ->
            currentState.copy(
                listFilterPlan = currentState.listFilterPlan.copy(
                    list = changeExpand(currentState.listFilterPlan.list, expand, itemTitle)
                )
            )
        }
    }

    /**
     * When a parent's title matches, its children are not searched. Otherwise every child and
     * grandchild with a matching title gets the same expand value.
     */
    fun changeExpand (parents: List<FilterPlanItem>, expand: Boolean, itemTitle: String): List<FilterPlanItem> {
        return parents.map {
            if (it.title == itemTitle) {
                it.copy(isExpanded = expand)
            } else {
                it.copy(
                    list = it.list.map {
                        if (it.title == itemTitle) {
                            it.copy(isExpanded = expand)
                        } else {
                            it.copy(
                                list = it.list.map {
                                    if (it.title == itemTitle) { it.copy(isExpanded = expand) } else { it }
                                }
                            )
                        }
                    }
                )
            }
        }
    }

}
