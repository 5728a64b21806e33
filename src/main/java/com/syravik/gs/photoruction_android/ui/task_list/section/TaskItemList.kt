/*
 * Renders a scrolling list with one row per PlanTaskItem and a thin divider under each row. A
 * single flag switches every row between a selectable variant, which also shows whether the item
 * is in the caller's selection, and a plain variant. Per-item icon and icon-text resource ids come
 * from caller-supplied lambdas. Taps in either mode go to the same callback. Two previews build
 * sample items to show each mode.
 */
package com.syravik.gs.photoruction_android.ui.task_list.section

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.item.PlanTaskItem

/**
 * The caller owns the selection: this function only reads selectedItems and never changes it, so
 * any toggling must happen inside didSelectTaskItem. Because it is a SnapshotStateList, changes
 * there recompose the rows that read it.
 */
@Composable
fun TaskItemList(
    items: List<PlanTaskItem>,
    isSelectedMode: Boolean,
    selectedItems: SnapshotStateList<PlanTaskItem>,
    taskIconResourceId: (PlanTaskItem) -> Int,
    taskIconTextResourceId: (PlanTaskItem) -> Int,
    didSelectTaskItem: (PlanTaskItem) -> Unit
) {
    LazyColumn {
        // Rows are keyed by id so LazyColumn can keep each row's state when items shift; ids must
        // be unique within items, since LazyColumn throws on duplicate keys. The single constant
        // contentType lets every row share one reuse pool.
        items(
            items,
            key = { it.id },
            contentType = { "item" }
        ) { item ->
            if (isSelectedMode) {
                // Membership is checked with contains, so it follows PlanTaskItem's equality and
                // is re-evaluated for each row on every recomposition.
                SelectableTaskListGridItem(
                    item.title,
                    commentNum = item.commentNum,
                    photoNum = item.photoNum,
                    checklistNum = item.checklistNum,
                    checkListCompleteNum = item.checkListCompleteNum,
                    taskIconResourceId = taskIconResourceId(item),
                    isSelectedItem = selectedItems.contains(item),
                    numericLabel = item.numericLabel,
                    taskIconTextResourceId = taskIconTextResourceId(item),
                    didSelectTaskItem = { didSelectTaskItem(item) }
                )
            } else {
                TaskListGridItem(
                    item.title,
                    commentNum = item.commentNum,
                    photoNum = item.photoNum,
                    checklistNum = item.checklistNum,
                    checkListCompleteNum = item.checkListCompleteNum,
                    taskIconResourceId = taskIconResourceId(item),
                    numericLabel = item.numericLabel,
                    taskIconTextResourceId = taskIconTextResourceId(item),
                    didSelectTaskItem = { didSelectTaskItem(item) }
                )
            }
            // Drawn after every row, the last one included.
            Divider(
                color = colorResource(id = R.color.gray_3),
                thickness = 1.dp
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewTaskItemList() {
    // The sample items differ in id and numericLabel, which keeps the LazyColumn keys unique.
    val taskItem1 = PlanTaskItem().apply {
        id = "1"
        title =
            "2023\u5e7409\u670819\u65e5 15:56\u306e\u30bf\u30b9\u30af"
        commentNum = 1
        photoNum = 1
        checkListCompleteNum = 1
        checklistNum = 1
        numericLabel = "122"
        color = ""
    }
    val taskItem2 = PlanTaskItem().apply {
        id = "2"
        title =
            "2023\u5e7409\u670820\u65e5 15:56\u306e\u30bf\u30b9\u30af"
        commentNum = 1
        photoNum = 1
        checkListCompleteNum = 1
        checklistNum = 1
        numericLabel = "123"
        color = ""
    }
    val taskList = arrayListOf<PlanTaskItem>(taskItem1, taskItem2)
    // An empty state list and a no-op callback mean no row is selected and taps change nothing in
    // this preview.
    TaskItemList(
        taskList,
        isSelectedMode = false,
        selectedItems = ArrayList<PlanTaskItem>().toMutableStateList(),
        { R.drawable.pin_yellow },
        { R.color.white },
        { }
    )
}

@Preview
@Composable
private fun PreviewTaskItemListSelectable() {
    val taskItem1 = PlanTaskItem().apply {
        id = "1"
        title =
            "2023\u5e7409\u670819\u65e5 15:56\u306e\u30bf\u30b9\u30af"
        commentNum = 1
        photoNum = 1
        checkListCompleteNum = 1
        checklistNum = 1
        numericLabel = "122"
        color = ""
    }
    val taskItem2 = PlanTaskItem().apply {
        id = "2"
        title =
            "2023\u5e7409\u670820\u65e5 15:56\u306e\u30bf\u30b9\u30af"
        commentNum = 1
        photoNum = 1
        checkListCompleteNum = 1
        checklistNum = 1
        numericLabel = "123"
        color = ""
    }
    val taskList = arrayListOf<PlanTaskItem>(taskItem1, taskItem2)
    // The selection stays empty, so every selectable row renders in its unselected state.
    TaskItemList(
        taskList,
        isSelectedMode = true,
        selectedItems = ArrayList<PlanTaskItem>().toMutableStateList(),
        { R.drawable.pin_yellow },
        { R.color.white },
        { }
    )
}
