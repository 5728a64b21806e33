/*
 * Draws one tappable task row: a content block filling the free width, followed by a gray
 * right-pointing arrow icon. Every task value is passed unchanged to TaskListGridItemContent, so
 * this row adds only layout, click handling and the arrow.
 */
package com.syravik.gs.photoruction_android.ui.task_list.section

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.syravik.gs.photoruction_android.R

/**
 * The row holds no state and its click callback takes no arguments, so the caller must capture
 * which task was selected. The caller's modifier is applied before fillMaxWidth.
 */
@Composable
fun TaskListGridItem(
    title: String,
    commentNum: Int,
    photoNum: Int,
    checklistNum: Int,
    checkListCompleteNum: Int,
    taskIconResourceId: Int,
    numericLabel: String,
    taskIconTextResourceId: Int,
    didSelectTaskItem: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clickable comes before padding, so the 8dp padding lies inside the touch area.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .clickable { didSelectTaskItem() }
            .padding(8.dp)
    ) {
        // Row measures weighted children after unweighted ones, so weight(1f) gives the content
        // only the width left after the 25dp icon, keeping the arrow in view.
        TaskListGridItemContent(
            title = title,
            commentNum = commentNum,
            photoNum = photoNum,
            checklistNum = checklistNum,
            checkListCompleteNum = checkListCompleteNum,
            taskIconResourceId = taskIconResourceId,
            numericLabel = numericLabel,
            taskIconTextResourceId = taskIconTextResourceId,
            modifier = Modifier.weight(1f)
        )

        // Icon aligned to the end
        Icon(
            painter = painterResource(id = R.drawable.ic_keyboard_arrow_right_black_24dp),
            contentDescription = "Arrow Icon",
            modifier = Modifier
                .size(25.dp)
                .align(Alignment.CenterVertically),
            tint = colorResource(id = R.color.old_light_gray)
        )
    }
}

/**
 * Preview with every count set to 1 and a click callback that does nothing.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewTaskListGridItem() {
    TaskListGridItem(
        title = "2023年09月19日 15:56のタスク",
        commentNum = 1,
        photoNum = 1,
        checklistNum = 1,
        checkListCompleteNum = 1,
        taskIconResourceId = R.drawable.pin_yellow,
        numericLabel = "1",
        taskIconTextResourceId = R.color.white,
        didSelectTaskItem = {  }
    )
}
