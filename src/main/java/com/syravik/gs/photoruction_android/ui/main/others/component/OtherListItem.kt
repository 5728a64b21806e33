/*
 * Draws one tappable list row: a 24dp icon and a single-line title, both tinted with the same
 * color resource, with taps passed to the caller's callback.
 */
package com.syravik.gs.photoruction_android.ui.main.others.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.syravik.gs.photoruction_android.R

/**
 * Both resource ids are resolved during composition, so each must name an existing resource. The
 * caller's modifier is applied before the row's own size and padding.
 */
@Composable
fun OtherListItem(
    itemTitleResource: Int,
    iconResourceId: Int,
    contentDescription: String,
    onClickItem: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Because clickable comes after padding, the tap area is the row minus the 16dp inset on each
    // side, at the full 56dp height.
    Row(
        modifier = modifier
            .height(56.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .clickable(onClick = onClickItem),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(iconResourceId),
            contentDescription = contentDescription,
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.CenterVertically),
            tint = colorResource(id = R.color.color_other_item)
        )

        // The gap between icon and title is the 8dp row spacing plus this 32dp start padding, 40dp
        // in all. A long title stays on one line and is cut off 32dp from the row's right edge,
        // which is the 16dp row inset plus this 16dp end padding.
        Text(
            text = stringResource(id = itemTitleResource),
            modifier = Modifier
                .padding(
                    start = 32.dp,
                    end = 16.dp
                )
                .fillMaxWidth(),
            color = colorResource(id = R.color.color_other_item),
            overflow = TextOverflow.Clip,
            softWrap = false,
            maxLines = 1
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewOtherListItem() {
    // Renders with a click handler that does nothing and the default modifier.
    OtherListItem(
        itemTitleResource = R.string.koutei,
        iconResourceId = R.drawable.inspection,
        contentDescription = "検査",
        onClickItem = {},
    )
}
