/*
 * Renders a read-only user profile screen in Jetpack Compose: a top app bar with a title and a
 * back button, above a list of labeled fields. UserProfile builds the Scaffold and passes the
 * optional UserItem to Content. Content emits one Item per field in a fixed order: name, name
 * kana, email, then company name. Each Item stacks a label over its value and ends with a divider.
 * No state is held, so the screen redraws from whatever item is passed in.
 */
package com.syravik.gs.photoruction_android.ui.user_profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.data.UserItem
import com.syravik.gs.photoruction_android.ui.theme.White

/**
 * Navigation stays with the caller, because tapping the back icon only invokes onBackPress.
 */
@Composable
fun UserProfile(
    item: UserItem?,
    onBackPress: () -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = stringResource(R.string.user_page_title),
                        color = colorResource(R.color.black),
                        fontSize = 14.sp,
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBackPress) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
                backgroundColor = colorResource(R.color.white),
            )
        },
        content = {
            Content(item = item)
        },
    )
}

/**
 * When item is null, every value falls back to an empty string, so all four labels still render
 * with blank values beneath them.
 */
@Composable
private fun Content(
    item: UserItem?,
) {
    Column(
        modifier = Modifier,
    ) {
        Item(
            title = stringResource(R.string.user_name),
            value = item?.name ?: ""
        )
        Item(
            title = stringResource(R.string.user_name_kana),
            value = item?.nameKana ?: ""
        )
        Item(
            title = stringResource(R.string.mail_address),
            value = item?.email ?: ""
        )
        Item(
            title = stringResource(R.string.company_name),
            value = item?.companyName ?: ""
        )
    }
}

/**
 * Draws one row, with the label in deep gray at 16sp and the value 8dp below it in dark gray at
 * 14sp.
 */
@Composable
private fun Item(
    title:String,
    value: String,
) {
    // The white background sits on this outer Column so it covers both the padded text and the
    // divider.
    Column(
        modifier = Modifier.background(White)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
        ) {
            Text(
                text = title,
                color = colorResource(R.color.deep_gray),
                fontSize = 16.sp,
                )
            Text(
                text = value,
                modifier = Modifier.padding(top = 8.dp),
                color = colorResource(R.color.dark_gray),
                fontSize = 14.sp,
                )
        }
        // The divider is outside the 16dp padding, so it spans the full row width at a fixed 1dp
        // height.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = colorResource(R.color.gray_2))
    }
}
