/*
 * Builds one composable lambda that stacks six PlanViewItemFilterListItem rows in a top-aligned
 * Column, with a full-width 1 dp gray2 Divider between each pair of rows. The rows vary isCheck,
 * expandable, expanded, background (white or gray1), color and iconRes, so their combinations show
 * side by side. Every flag is a literal and the lambda holds no state, so each recomposition draws
 * the same list.
 */
package com.syravik.gs.photoruction_android.ui.plan_view_item_filter.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.ui.theme.Gray1 as gray1
import com.syravik.gs.photoruction_android.ui.theme.Gray2 as gray2

/**
 * A fixed sample list of filter rows. Every callback is a no-op, so checks and arrow taps change
 * nothing here.
 */
internal val lambda1: @Composable () -> Unit = {
    Column(
        modifier = androidx.compose.ui.Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The baseline row is checked, has no arrow, no icon and no color, and sits on white.
        PlanViewItemFilterListItem(
            title = "すべて",
            isCheck = true,
            expandable = false,
            expanded = false,
            onCheckClick = {},
            onExpanded = {},
            modifier = androidx.compose.ui.Modifier.background(Color.White)
        )
        // All five dividers repeat the same modifier, color and thickness, so changing the
        // separator's look means editing each one.
        Divider(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            color = gray2,
            thickness = 1.0.dp
        )
        // This row is expandable but collapsed. The later white row with expanded set to true
        // shows the other arrow state, so both can be compared.
        PlanViewItemFilterListItem(
            title = "タスク",
            isCheck = false,
            expandable = true,
            expanded = false,
            onCheckClick = {},
            onExpanded = {},
            modifier = androidx.compose.ui.Modifier.background(Color.White)
        )
        // The white rows come before the gray1 rows, with the two kinds alternating until the
        // fourth row. Swapping rows changes which backgrounds end up next to each other.
        Divider(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            color = gray2,
            thickness = 1.0.dp
        )
        // This is the only row that passes color, and it has no icon.
        PlanViewItemFilterListItem(
            title = "カテゴリ1",
            isCheck = false,
            expandable = false,
            expanded = false,
            onCheckClick = {},
            onExpanded = {},
            modifier = androidx.compose.ui.Modifier.background(gray1),
            color = "#F2BC57"
        )
        Divider(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            color = gray2,
            thickness = 1.0.dp
        )
        // The white rows are the only ones with expandable true and expanded true together, so
        // this row shows the open arrow without an icon.
        PlanViewItemFilterListItem(
            title = "注釈",
            isCheck = false,
            expandable = true,
            expanded = true,
            onCheckClick = {},
            onExpanded = {},
            modifier = androidx.compose.ui.Modifier.background(Color.White)
        )
        Divider(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            color = gray2,
            thickness = 1.0.dp
        )
        // Rows without iconRes show no icon (PlanViewItemFilterListItem's default is null); this
        // one shows one.
        PlanViewItemFilterListItem(
            title = "タスク",
            isCheck = false,
            expandable = true,
            expanded = true,
            onCheckClick = {},
            onExpanded = {},
            modifier = androidx.compose.ui.Modifier.background(gray1),
            iconRes = R.drawable.ic_straight_line
        )
        // No divider follows the last row, so the column ends on a row rather than on a line.
        Divider(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            color = gray2,
            thickness = 1.0.dp
        )
        // iconRes is passed while expandable is false, so this row covers the case of an icon
        // with no expand arrow.
        PlanViewItemFilterListItem(
            title = "計測",
            isCheck = true,
            expandable = false,
            expanded = true,
            onCheckClick = {},
            onExpanded = {},
            modifier = androidx.compose.ui.Modifier.background(gray1),
            iconRes = R.drawable.ic_measure
        )
    }
}
