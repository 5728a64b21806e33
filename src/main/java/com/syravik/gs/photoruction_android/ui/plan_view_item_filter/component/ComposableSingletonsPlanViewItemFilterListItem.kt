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
 * A fixed sample list of filter rows. Every callback is a no-op, so checks and icon taps change
 * nothing here.
 */
internal val lambda1: @Composable () -> Unit = {
    Column(
        modifier = androidx.compose.ui.Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PlanViewItemFilterListItem(
            title = "すべて",
            isParent = true,
            isIconVisible = false,
            isBold = false,
            onChangeChecked = {},
            onClickIcon = {},
            modifier = androidx.compose.ui.Modifier.background(Color.White)
        )
        // Dividers go only between rows. The last row has none, so adding a row means adding a
        // divider before it.
        Divider(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            color = gray2,
            thickness = 1.0.dp
        )
        PlanViewItemFilterListItem(
            title = "タスク",
            isParent = false,
            isIconVisible = true,
            isBold = false,
            onChangeChecked = {},
            onClickIcon = {},
            modifier = androidx.compose.ui.Modifier.background(Color.White)
        )
        Divider(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            color = gray2,
            thickness = 1.0.dp
        )
        // This is the only row that passes colorHex, and it does so with the icon hidden.
        PlanViewItemFilterListItem(
            title = "カテゴリ1",
            isParent = false,
            isIconVisible = false,
            isBold = false,
            onChangeChecked = {},
            onClickIcon = {},
            modifier = androidx.compose.ui.Modifier.background(gray1),
            colorHex = "#F2BC57"
        )
        Divider(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            color = gray2,
            thickness = 1.0.dp
        )
        PlanViewItemFilterListItem(
            title = "注釈",
            isParent = false,
            isIconVisible = true,
            isBold = true,
            onChangeChecked = {},
            onClickIcon = {},
            modifier = androidx.compose.ui.Modifier.background(Color.White)
        )
        Divider(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            color = gray2,
            thickness = 1.0.dp
        )
        // Rows without iconId use PlanViewItemFilterListItem's default icon; this one overrides
        // it.
        PlanViewItemFilterListItem(
            title = "タスク",
            isParent = false,
            isIconVisible = true,
            isBold = true,
            onChangeChecked = {},
            onClickIcon = {},
            modifier = androidx.compose.ui.Modifier.background(gray1),
            iconId = R.drawable.ic_straight_line
        )
        Divider(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            color = gray2,
            thickness = 1.0.dp
        )
        // iconId is passed while isIconVisible is false, so this row covers the case of a hidden
        // icon that still has a resource set.
        PlanViewItemFilterListItem(
            title = "計測",
            isParent = true,
            isIconVisible = false,
            isBold = true,
            onChangeChecked = {},
            onClickIcon = {},
            modifier = androidx.compose.ui.Modifier.background(gray1),
            iconId = R.drawable.ic_measure
        )
    }
}
