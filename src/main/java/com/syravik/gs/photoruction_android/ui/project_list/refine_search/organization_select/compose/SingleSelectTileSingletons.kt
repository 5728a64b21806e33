/*
 * Holds two preview lambdas that draw SingleSelectTile with the same Unit value and text, once
 * unselected and once selected.
 */
package com.syravik.gs.photoruction_android.ui.project_list.refine_search.organization_select.compose

import androidx.compose.runtime.Composable

object SingleSelectTileSingletons {
    // Preview
    internal val unselectedTilePreview: @Composable () -> Unit = @Composable {
        SingleSelectTile(
            value = Unit,
            text =  "text",
            isSelected = { false },
            onValueChange = { _, _ -> },
        )
    }
    internal val selectedTilePreview: @Composable () -> Unit = @Composable {
        // Only the isSelected lambda, here always true, differs from the unselected preview, and
        // the empty onValueChange makes taps do nothing.
        SingleSelectTile(
            value = Unit,
            text =  "text",
            isSelected = { true },
            onValueChange = { _, _ -> },
        )
    }}
