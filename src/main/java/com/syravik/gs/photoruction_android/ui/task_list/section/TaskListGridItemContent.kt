/*
 * Lays out one task row as a horizontal pair: a 32 dp pin image with the numeric label centred on
 * it, then a column of the title over three icon-and-count items. The caller supplies all text and
 * resources, and the label colour comes from taskIconTextResourceId.
 */
package com.syravik.gs.photoruction_android.ui.task_list.section

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.ui.task_list.component.IconAndCount

/**
 * Body of a task row: the pin icon with its number, the title, and the comment, photo and
 * checklist counts. The checklist count reads "checked/total".
 */
@Composable
fun TaskListGridItemContent(
    title: String,
    commentNum: Int,
    photoNum: Int,
    checklistNum: Int,
    checkListCompleteNum: Int,
    taskIconResourceId: Int,
    numericLabel: String,
    taskIconTextResourceId: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Box stacks the label over the image, both centred, so the number sits inside the
        // pin.
        Box(contentAlignment = Alignment.Center) {
            Image(
                painter = painterResource(id = taskIconResourceId),
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
            Text(
                text = numericLabel,
                color = colorResource(id = taskIconTextResourceId),
                fontSize = 10.sp
            )
        }
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(text = title, fontSize = 16.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // Counts are shown as plain numbers without grouping; for example, 1200 shows as
                // 1200.
                IconAndCount(resId = R.drawable.ic_text, count = commentNum.toString())
                IconAndCount(resId = R.drawable.ic_image, count = photoNum.toString())
                // For example, checkListCompleteNum 2 and checklistNum 5 give 2/5, and an empty
                // checklist with both at 0 shows 0/0.
                IconAndCount(resId = R.drawable.checked, count = "$checkListCompleteNum/$checklistNum")
            }
        }
    }
}
