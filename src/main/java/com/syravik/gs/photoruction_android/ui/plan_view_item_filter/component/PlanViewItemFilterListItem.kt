/*
 * Draws one row of a filter list. The row holds a checkbox, an optional drawable icon, an optional
 * color swatch parsed from a color string, the title and, on expandable rows, an up or down arrow.
 * Tapping the row or the checkbox calls onCheckClick, so the caller keeps the checked state and
 * passes it back as isCheck. The arrow reports the toggled value through onExpanded, and the
 * caller must feed it back as expanded for the arrow to flip.
 */
package com.syravik.gs.photoruction_android.ui.plan_view_item_filter.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syravik.gs.photoruction_android.R.drawable.ic_arrow_down_rect
import com.syravik.gs.photoruction_android.R.drawable.ic_arrow_up_rect
import com.syravik.gs.photoruction_android.ui.theme.PhotoructionTheme
import com.syravik.gs.photoruction_android.ui.theme.Gray6

@Composable
fun PlanViewItemFilterListItem(
    title: String,
    isCheck: Boolean,
    expandable: Boolean,
    expanded: Boolean,
    onCheckClick: () -> Unit,
    onExpanded: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    color: String? = null
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {


        Row(
            modifier = run {
                // Expandable rows get only start padding, since the arrow box at the end brings
                // its own 16dp padding and sets the row height; plain rows pad 16dp on every side.
                if (expandable) {
                    Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onCheckClick)
                        .padding(start = 16.dp)
                } else {
                    Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onCheckClick).padding(16.dp)
                }
            },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {

            // The new checked value is ignored and onCheckClick runs instead, the same action as
            // tapping the row.
            Checkbox(
                checked = isCheck,
                onCheckedChange = { onCheckClick() },
                modifier = Modifier
                    .size(16.dp)
            )

            // An id of 0 counts as no icon, so the row uses the single 16dp gap instead of 12dp,
            // icon and 8dp.
            if (iconRes != null && iconRes != 0) {
                Spacer(modifier = Modifier.width(12.dp))

                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
            } else {
                Spacer(modifier = Modifier.width(16.dp))
            }

            if (!color.isNullOrEmpty()) {
                // parseColor throws for a string it cannot read, such as "red-ish"; only null or
                // empty strings skip the swatch.
                val c = android.graphics.Color.parseColor(color)
                Box(
                    Modifier
                        .size(20.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color(c))
                )
                Spacer(modifier = Modifier.width(8.dp))
            }

            // weight(1f) gives the title all the leftover width, which pushes the arrow to the
            // row's end.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = Gray6,
                fontSize = 16.sp
            )

            if (expandable) {
                // The arrow points up while expanded; a tap then sends false, since onExpanded
                // gets !expanded.
                val icRes =
                    if (expanded) ic_arrow_up_rect else ic_arrow_down_rect
                // Clickable comes after padding, so only the 24dp icon reacts, and taps in the
                // padding fall through to the row's onCheckClick.
                Box(modifier = Modifier
                    .padding(16.dp)
                    .clickable(onClick = { onExpanded(!expanded) })) {
                    Icon(
                        painter = painterResource(id = icRes),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
        }

    }
}

@Composable
private fun CheckListItemPreview() {
    PhotoructionTheme {
        // The positional values set isCheck, expandable and expanded to false, with empty
        // callbacks.
        PlanViewItemFilterListItem(title = "All Viewpoints", false, false, false, {}, {})
    }
}
