/*
 * A stateless, generic list row shows a label with a radio button, and the whole row acts as one
 * toggle target. The caller's isSelected predicate, applied to value, drives both the toggle state
 * and the radio mark. A tap reports the inverted state together with value through onValueChange.
 * The tile keeps no selection of its own, so the mark changes only when the caller's predicate
 * returns a different result on the next recomposition.
 */
package com.syravik.gs.photoruction_android.ui.project_list.refine_search.organization_select.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.ui.theme.PhotoructionTheme

/**
 * 单选瓦片
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun <T> SingleSelectTile(
    value: T,
    text: String,
    isSelected: (value: T) -> Boolean,
    onValueChange: (newValue: Boolean, value: T) -> Unit,
    modifier: Modifier = Modifier,
) {
    // toggleable passes the negation of isSelected(value) to onValueChange, so tapping a selected
    // tile calls onValueChange(false, value). testTagsAsResourceId lets UI tests find the child
    // tagged "radio" by resource id.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .toggleable(
                value = isSelected(value),
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onValueChange = { newValue ->
                    onValueChange(newValue, value)
                }
            )
            .semantics { testTagsAsResourceId = true }
            .background(colorResource(R.color.white))
            .padding(16.dp)
    ) {
        // weight(1f) lets the label fill the remaining width, which pushes the radio button to the
        // end of the row.
        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .semantics { contentDescription = text },
            color = colorResource(R.color.gray_6),
            fontSize = 14.sp
        )
        // Because onClick is null, the radio button takes no clicks of its own, and taps reach the
        // row's toggleable. The positional colors are the selected, unselected and disabled
        // colors.
        RadioButton(
            selected = isSelected(value),
            onClick = null,
            modifier = Modifier
                .testTag("radio"),
            colors = RadioButtonDefaults.colors(
                colorResource(R.color.blue_4),
                colorResource(R.color.gray_4),
                colorResource(R.color.gray_3)
            )
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFF8F8F8)
@Composable
private fun SingleSelectTilePreview() {
    PhotoructionTheme {
        // 1 % 2 == 1, so this preview shows the selected state.
        SingleSelectTile(value = 1, text = "美国人", isSelected = { it % 2 == 1 }, onValueChange = { _, _ -> }, modifier = Modifier.fillMaxWidth())
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFF8F8F8)
@Composable
private fun SingleSelectTileSelectPreview() {
    PhotoructionTheme {
        // 2 % 2 == 0, so this preview shows the unselected state.
        SingleSelectTile(value = 2, text = "无意义", isSelected = { it % 2 == 1 }, onValueChange = { _, _ -> }, modifier = Modifier.fillMaxWidth())
    }
}
