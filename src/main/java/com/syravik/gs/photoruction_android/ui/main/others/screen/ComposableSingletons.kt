package com.syravik.gs.photoruction_android.ui.main.others.screen

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.syravik.gs.photoruction_android.item.enums.OthersDataItem
import com.syravik.gs.photoruction_android.ui.main.others.component.InvalidatedPolicySnackBar

/**
 * Each lambda is built once when the object is first accessed, so callers share the same instance.
 */
object ComposableSingletons {
    /**
     * Lets InvalidatedPolicySnackBar be passed wherever a (SnackbarData) -> Unit composable slot
     * is expected.
     */
    internal val invalidatedPolicySnackBar: @Composable (SnackbarData) -> Unit = { snackBarData: SnackbarData ->
        InvalidatedPolicySnackBar(snackBarData)
    }


    /**
     * Fills the screen with every OthersDataItem entry and a no-op click handler.
     */
    internal val othersScreenPreview: @Composable () -> Unit = { OthersScreen(
        uiState = UiState(OthersDataItem.values().toMutableList()),
        snackBarHostState =  remember {
             // remember keeps one host state across recompositions, so queued snackbars are not
             // lost.
             SnackbarHostState()
        },
        onClickItem = { },
    ) }
}
