/*
 * Draws a three-level tree of filter rows for one FilterPlanItem, with a 1 dp divider after each
 * row, and routes taps to the three callbacks. Checking a row reports its title, or the categoryId
 * for a child that has one. Expanding reports the new state with the row's title, so callers see
 * rows only by title. Indentation grows by 16 dp per level; the parent sits on white and the lower
 * rows on Gray1.
 */
package com.syravik.gs.photoruction_android.ui.plan_view_item_filter.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syravik.gs.photoruction_android.item.FilterPlanItem
import com.syravik.gs.photoruction_android.ui.plan_view_item_filter.component.PlanViewItemFilterListItem
import com.syravik.gs.photoruction_android.ui.theme.Gray1
import com.syravik.gs.photoruction_android.ui.theme.Gray2
import com.syravik.gs.photoruction_android.ui.theme.White

/**
 * One top-level filter entry with its children and grandchildren. Children are shown only while
 * their parent is expanded. A child with a categoryId is a task category and reports its id;
 * every other row reports its title.
 */
@Composable
fun PlanViewItemFilterParentSection(
    item: FilterPlanItem,
    onPlanViewItemFilterCheckClick: (String) -> Unit,
    onFilterTaskChildCheckClick: (String) -> Unit,
    onChangeExpand: (Boolean, String) -> Unit
) {
    Column {
        // The parent shows an expand control only when it has children.
        PlanViewItemFilterListItem(
            title = item.title,
            isCheck = item.isCheck,
            expandable = item.list.isNotEmpty(),
            expanded = item.isExpanded,
            onCheckClick = { onPlanViewItemFilterCheckClick(item.title) },
            onExpanded = { onChangeExpand(it, item.title) },
            modifier = Modifier.background(White)
        )
        Divider(color = Gray2, thickness = 1.dp)
        if (item.isExpanded) {
            // Children are emitted only while item.isExpanded is true, so collapsing removes them
            // and their grandchildren from the composition.
            item.list.forEach { child ->
                PlanViewItemFilterListItem(
                    title = child.title,
                    isCheck = child.isCheck,
                    expandable = child.list.isNotEmpty(),
                    expanded = child.isExpanded,
                    onCheckClick = {
                        val categoryId = child.categoryId
                        if (categoryId != null) {
                            // A task-category child reports its categoryId and never its title, so
                            // two categories with the same title stay distinct.
                            onFilterTaskChildCheckClick(categoryId)
                        } else {
                            onPlanViewItemFilterCheckClick(child.title)
                        }
                    },
                    onExpanded = { onChangeExpand(it, child.title) },
                    modifier = Modifier.background(Gray1).padding(start = 16.dp),
                    iconRes = child.icon,
                    color = child.color
                )
                Divider(color = Gray2, thickness = 1.dp)
                // A grandchild appears only when both its parent and its child are expanded.
                if (child.isExpanded) {
                    // Grandchild rows cannot expand and pass no color, and their taps always
                    // report the title.
                    child.list.forEach { grandChild ->
                        PlanViewItemFilterListItem(
                            title = grandChild.title,
                            isCheck = grandChild.isCheck,
                            expandable = false,
                            expanded = false,
                            onCheckClick = { onPlanViewItemFilterCheckClick(grandChild.title) },
                            onExpanded = {},
                            modifier = Modifier.background(Gray1).padding(start = 32.dp),
                            iconRes = grandChild.icon
                        )
                        Divider(color = Gray2, thickness = 1.dp)
                    }
                }
            }
        }
    }
}
