/*
 * Draws one full-width filter row with a checkbox and a title for a task filter. The row keeps no
 * state: the caller passes isCheck and must flip it in onCheckClick, or the box never changes.
 */
package com.syravik.gs.photoruction_android.ui.plan_view_item_filter.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syravik.gs.photoruction_android.ui.theme.PhotoructionTheme
import com.syravik.gs.photoruction_android.ui.theme.Gray6
import com.syravik.gs.photoruction_android.ui.theme.White

@Composable
fun PlanViewItemTaskFilterListItem(
    title: String,
    isCheck: Boolean,
    onCheckClick: () -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .background(White)
            .clickable {
                // A tap anywhere on the row, including its padding since padding comes after
                // clickable, calls the same callback as the checkbox.
                onCheckClick.invoke()
            }
            .padding(16.dp)
    ) {
        // The new value given to onCheckedChange is not used; the caller's toggle alone sets it,
        // the same as a row tap.
        Checkbox(
            checked = isCheck,
            onCheckedChange = {
                onCheckClick.invoke()
            },
            modifier = Modifier
                .size(16.dp)
        )
        // spacedBy places the title 16dp to the right of the checkbox.
        Text(
            text = title,
            color = Gray6,
            fontSize = 16.sp
        )
    }
}

@Preview
@Composable
private fun PlanViewItemTaskFilterListItemPreview() {
    PhotoructionTheme {

    }
}
