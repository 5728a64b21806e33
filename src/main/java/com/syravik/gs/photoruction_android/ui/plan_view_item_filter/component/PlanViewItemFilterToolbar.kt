/*
 * Draws the top bar of the item filter screen, with a cancel text button at the start edge, a bold
 * centered title and a complete text button at the end edge. Button clicks go straight to the two
 * callbacks from the caller, and the composable keeps no state of its own. A private preview
 * renders the bar in light and dark mode.
 */
package com.syravik.gs.photoruction_android.ui.plan_view_item_filter.component

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.ui.theme.PhotoructionTheme
import com.syravik.gs.photoruction_android.ui.theme.Gray6

/**
 * ### 概要
 * アイテム表示種別選択画面のツールバー。
 *
 * @param onCompleteButtonClick 完了ボタン押下時に実行される関数。
 * @param onCancelButtonClick キャンセルボタン押下時に実行される関数。
 */
@Composable
fun PlanViewItemFilterToolbar(
  onCompleteButtonClick: () -> Unit,
  onCancelButtonClick: () -> Unit
) {
  // contentColor only reaches content that sets no color of its own; every Text here passes Gray6
  // explicitly.
  TopAppBar(
    contentColor = colorResource(R.color.gray_6)
  ) {
    // A full-width Box lets each child align itself to its own edge, so the title stays centered
    // in the bar whatever widths the buttons have.
    Box(
      modifier = Modifier.fillMaxWidth(),
      contentAlignment = Alignment.Center
    ) {
      // CenterStart follows layout direction, so in right-to-left locales cancel moves to the
      // right edge.
      TextButton(
        modifier = Modifier.align(Alignment.CenterStart),
        onClick = onCancelButtonClick
      ) {
        Text(
          text = stringResource(R.string.cancel),
          color = Gray6
        )
      }
      // The title is centered across the whole bar width, not in the space between the two
      // buttons.
      Text(
        modifier = Modifier.align(Alignment.Center),
        text = stringResource(R.string.view_items),
        color = Gray6,
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp
      )
      TextButton(
        modifier = Modifier.align(Alignment.CenterEnd),
        onClick = onCompleteButtonClick
      ) {
        Text(
          text = stringResource(R.string.complete),
          color = Gray6
        )
      }
    }
  }
}

/**
 * Two stacked Preview annotations produce two previews, one with the night UI mode flag set.
 */
@Preview(name = "light")
@Preview(name = "dark", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun PlanViewItemFilterToolbarPreview() {
  // The theme wrapper makes the preview draw the bar with the app theme.
  PhotoructionTheme {
    PlanViewItemFilterToolbar(
      onCompleteButtonClick = {},
      onCancelButtonClick = {}
    )
  }
}
