package com.syravik.gs.photoruction_android.ui.plan_view_item_filter.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.ui.theme.gray6

// Header item of the filter list: title followed by a divider
private val filterSettingHeader: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.padding(top = 16.dp))
    Text(
        text = stringResource(R.string.task_filter_setting),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        color = gray6,
        fontSize = 17.sp,
        fontWeight = FontWeight(600)
    )
    Divider()
}
