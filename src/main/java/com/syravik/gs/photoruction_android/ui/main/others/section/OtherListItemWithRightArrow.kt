/*
 * Renders a tappable 56dp-high row with the shared OtherListItem on the left and a tinted chevron
 * icon on the right. Both the row and the inner item send their taps to the same onClickItem
 * callback.
 */
package com.syravik.gs.photoruction_android.ui.main.others.section

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import com.syravik.gs.photoruction_android.ui.main.others.component.OtherListItem

@Composable
fun OtherListItemWithRightArrow(
    @StringRes itemTitleResource: Int,
    @DrawableRes iconResourceId: Int,
    contentDescription: String,
    onClickItem: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding is applied before clickable, so the 16dp horizontal inset on each side lies outside
    // the click target and taps there do nothing.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .height(56.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickable { onClickItem() },
    ) {
        // Weight 1f gives the item all the width left after the 24dp chevron and the 8dp spacing,
        // which pushes the arrow to the right edge.
        OtherListItem(
            itemTitleResource = itemTitleResource,
            iconResourceId = iconResourceId,
            contentDescription = contentDescription,
            onClickItem = { onClickItem() },
            modifier = Modifier.weight(1f)
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = "Icon Right-Arrow",
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.CenterVertically),
            tint = colorResource(R.color.tint_chevron_right)
        )
    }
}

/**
 * Design-time preview with an empty click handler, so tapping it has no effect.
 */
@Preview
@Composable
private fun PreviewOtherListItemWithRigjtArrow() {
    OtherListItemWithRightArrow(
        itemTitleResource = R.string.koutei,
        iconResourceId = R.drawable.inspection,
        contentDescription = "検査",
        onClickItem = {}
    )
}
