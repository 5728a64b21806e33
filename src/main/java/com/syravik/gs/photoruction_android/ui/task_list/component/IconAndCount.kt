/*
 * Draws a gray-tinted icon followed by a gray count text in one vertically centered row, spaced 8
 * dp apart, plus a preview with sample values.
 */
package com.syravik.gs.photoruction_android.ui.task_list.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.syravik.gs.photoruction_android.R

/**
 * The count is shown exactly as given, so any formatting is up to the caller; contentDescription
 * defaults to empty and goes to the Image.
 */
@Composable
fun IconAndCount(
    @DrawableRes resId: Int,
    count: String,
    modifier: Modifier = Modifier,
    contentDescription: String = ""
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = resId),
            contentDescription = contentDescription,
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(Color.Gray)
        )

        Text(text = count, color = Color.Gray)
    }
}

/**
 * Renders only in the IDE preview, with a count of one.
 */
@Preview
@Composable
fun PreviewIconAndCount() {
    IconAndCount(
        resId = R.drawable.ic_image, count = "1", contentDescription = "メモ"
    )
}
