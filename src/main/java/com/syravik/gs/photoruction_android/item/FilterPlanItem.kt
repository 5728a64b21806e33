package com.syravik.gs.photoruction_android.item

import java.io.Serializable

/**
 * One top-level entry of the plan view filter (all, task, annotation) with its children.
 * Immutable; the filter screen replaces entries with copies.
 */
data class FilterPlanItem(
    val isCheck: Boolean,
    val text: String,
    val list: List<ChildItem> = emptyList(),
    val isExpanded: Boolean = false
) : Serializable {
    val title: String get() = text
    val expanded: Boolean get() = isExpanded

    /**
     * True when every child and every grandchild is checked. An entry without children counts as
     * all checked, so the "all" entry does not hold itself unchecked.
     */
    fun isAllChecked(): Boolean = list.all { it.isCheck && it.isAllChecked() }

    /**
     * A task category (with color and categoryId) or an annotation kind (with icon), which may
     * hold its own children (shapes, measurements).
     */
    data class ChildItem(
        val isCheck: Boolean,
        val text: String,
        val icon: Int? = null,
        val color: String? = null,
        val categoryId: String? = null,
        val list: List<ChildItem> = emptyList(),
        val isExpanded: Boolean = false
    ) : Serializable {
        val title: String get() = text
        val expanded: Boolean get() = isExpanded

        fun isAllChecked(): Boolean = list.all { it.isCheck }
    }
}
