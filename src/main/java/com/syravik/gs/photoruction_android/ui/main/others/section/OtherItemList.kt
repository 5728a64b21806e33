/*
 * Shows OthersDataItem entries as a scrolling column of rows with a divider under each, and passes
 * the tapped entry back through onClickItem. isShowArrow decides whether an entry gets the arrow
 * row or the plain row.
 */
package com.syravik.gs.photoruction_android.ui.main.others.section

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.item.enums.OthersDataItem
import com.syravik.gs.photoruction_android.ui.main.others.component.OtherListItem

@Composable
fun OtherItemList(
    modifier: Modifier = Modifier,
    items: List<OthersDataItem>,
    onClickItem: (OthersDataItem) -> Unit
) {
    LazyColumn(
        modifier = modifier
    ) {
        // Rows are keyed by the enum constant name, which is unique, so each row keeps its state
        // when the list changes.
        items(
            items = items,
            key = { it.name },
            contentType = { "item" }
        ) { item ->
            if (item.isShowArrow)
                // Each row's callback takes no argument, so it is wrapped to hand the current item
                // to the caller.
                OtherListItemWithRightArrow(item.itemTitleResource, item.iconResource, item.name, onClickItem = {
                    onClickItem(item)
                })
            else
                OtherListItem(item.itemTitleResource, item.iconResource, item.name, onClickItem = {
                    onClickItem(item)
                })
            // Drawn after every row, the last one included.
            Divider(color = colorResource(id = R.color.gray_3), thickness = 1.dp)
        }
    }
}

@Preview
@Composable
fun PreviewOtherItemList() {
    // Uses every OthersDataItem value.
    OtherItemList(
        items = enumValues<OthersDataItem>().toMutableList(),
        onClickItem = { }
    )
}
