/*
 * Keeps fixed composable lambdas as fields of one object, so the organization selection screen can
 * reuse its title, back icon and OK label, plus a preview. The preview copies the initial UI state
 * with sample organizations and draws the screen with callbacks that do nothing.
 */
package com.syravik.gs.photoruction_android.ui.project_list.refine_search.organization_select.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.ui.project_list.refine_search.SelectItemUiModel
import com.syravik.gs.photoruction_android.ui.project_list.refine_search.organization_select.OrganizationSelectUiState

object OrganizationSelectScreenSingletons {
    internal val titleText: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(R.string.organization),
            fontSize = 18.sp,
        )
    }
    internal val navigationIcon: @Composable () -> Unit = @Composable {
        // A null content description means screen readers skip this icon.
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = null,
        )
    }
    /**
     * The RowScope receiver lets this lambda fill a slot whose content runs inside a Row.
     */
    internal val okButtonText: @Composable (RowScope.() -> Unit) = @Composable {
        Text(
            text = stringResource(R.string.com_dialog_ok),
        )
    }

    // Preview
    internal val organizationSelectScreenPreview: @Composable () -> Unit = @Composable {
        // The range 0..3 is inclusive, so four items are made, from ("title_0", "0") to
        // ("title_3", "3").
        val uiState = OrganizationSelectUiState.InitialValue
            .copy(
                organizationList = (0..3).map { i ->
                    SelectItemUiModel("title_$i", i.toString())
                },
            )
        OrganizationSelectScreen(
            uiState = uiState,
            onNavigationClick = {},
            onSelectedOrganizationChange = {},
            onOkClick = {},
        )
    }
}
