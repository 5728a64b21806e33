/*
 * Renders a selectable task row for a grid list: a radio button showing the selection state,
 * followed by the shared task content. The whole row and the radio button call the same selection
 * callback. The caller owns the selected state and must pass the new value back through
 * isSelectedItem.
 */
package com.syravik.gs.photoruction_android.ui.task_list.section

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.syravik.gs.photoruction_android.R

/**
 * グリッド / ピン&丸アイコン付き・タスクリスト項目
 */
@Composable
fun SelectableTaskListGridItem(
    title: String,
    commentNum: Int,
    photoNum: Int,
    checklistNum: Int,
    checkListCompleteNum: Int,
    taskIconResourceId: Int,
    isSelectedItem: Boolean,
    numericLabel: String,
    taskIconTextResourceId: Int,
    didSelectTaskItem: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clickable comes before padding, so the 8dp padding also falls inside the tap target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = didSelectTaskItem)
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The button does not toggle itself; it shows whatever isSelectedItem the caller passes on
        // the next recomposition.
        RadioButton(
            selected = isSelectedItem,
            onClick = didSelectTaskItem,
            colors = RadioButtonDefaults.colors(
                selectedColor = Color.Blue
            )
        )
        // Only display values pass through here; neither the selection flag nor the callback
        // reaches the content.
        TaskListGridItemContent(
            title = title,
            commentNum = commentNum,
            photoNum = photoNum,
            checklistNum = checklistNum,
            checkListCompleteNum = checkListCompleteNum,
            taskIconResourceId = taskIconResourceId,
            numericLabel = numericLabel,
            taskIconTextResourceId = taskIconTextResourceId
        )
    }
}

@Preview
@Composable
private fun PreviewSelectableTaskListGridItem() {
    // Shows the selected state with every count set to 1 and a red pin icon.
    SelectableTaskListGridItem(
        title = "2023年09月19日 15:56のタスク",
        commentNum = 1,
        photoNum = 1,
        checklistNum = 1,
        checkListCompleteNum = 1,
        taskIconResourceId = R.drawable.pin_red,
        isSelectedItem = true,
        numericLabel = "1",
        taskIconTextResourceId = R.color.white,
        didSelectTaskItem = {}
    )
}
