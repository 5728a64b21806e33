/*
 * Shows the Others list and turns the view model's state and one-off events into screen behaviour.
 * The stateful OthersScreen collects uiState and uiEvents, runs policy checks on the view model,
 * navigates through ScreenTransition or shows a snackbar for each event, then passes every event
 * to consume. Item clicks from the stateless overload go to the matching onClick method of the
 * view model. The snackbar host state is remembered once and shared between the event handler and
 * the Scaffold.
 */
package com.syravik.gs.photoruction_android.ui.main.others.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.syravik.gs.photoruction_android.item.enums.OthersDataItem
import com.syravik.gs.photoruction_android.ui.main.others.OthersViewModel
import com.syravik.gs.photoruction_android.ui.main.others.ScreenTransition
import com.syravik.gs.photoruction_android.ui.main.others.section.OtherItemList
import com.syravik.gs.photoruction_android.ui.theme.PhotoructionTheme
import kotlinx.coroutines.launch

@Composable
fun OthersScreen(screenTransition: ScreenTransition, viewModel: OthersViewModel) {
    val uiState by viewModel.uiState.collectAsState()
    // uiEvents is iterated as a collection, so several pending events are handled in one
    // composition pass, in list order.
    val uiEvents by viewModel.uiEvents.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    val snackBarHostState = remember { SnackbarHostState() }

    // Events are handled in the composable body rather than in an effect, and each one is passed
    // to viewModel.consume right after its branch runs, whatever its type.
    uiEvents.forEach {
        when (it) {
            UiEvent.CheckPolicyOfoShare -> {
                viewModel.checkPolicyShare()
            }

            // Event names and view model methods differ here: the Chart event calls
            // checkPolicySchedule and the Document event calls checkPolicyReport.
            UiEvent.CheckPolicyOfoChart -> {
                viewModel.checkPolicySchedule()
            }

            UiEvent.CheckPolicyOfFolder -> {
                viewModel.checkPolicyFolder()
            }

            UiEvent.CheckPolicyOfoDocument -> {
                viewModel.checkPolicyReport()
            }

            UiEvent.CheckPolicyOfoInspection -> {
                viewModel.checkPolicyInspection()
            }

            UiEvent.NavigateToBim -> {
                screenTransition.moveToBim()
            }

            UiEvent.NavigateToChart -> {
                screenTransition.moveToChart()
            }

            UiEvent.NavigateToDocument -> {
                screenTransition.moveToDocument()
            }

            is UiEvent.NavigateToFolder -> {
                // The folder event opens a source-choice dialog and passes on the event's
                // onlineStorageAccess value instead of moving to a screen directly.
                screenTransition.showChooseSourceImageDialog(it.onlineStorageAccess)
            }

            UiEvent.NavigateToInspection -> {
                screenTransition.moveToInspection()
            }

            UiEvent.NavigateToProjectInformation -> {
                screenTransition.moveToProjectInfo()
            }

            is UiEvent.NavigateToWebView -> {
                screenTransition.moveToWebView(it.url, it.tag)
            }

            UiEvent.NavigateToWater -> {
                screenTransition.moveToWater()
            }

            UiEvent.NavigateToShare -> {
                screenTransition.moveToShare()
            }

            is UiEvent.ShowInvalidatedPolicySnackBar -> {
                // showSnackbar is a suspend function that waits until the snackbar is dismissed,
                // so it is launched in the remembered composition scope and not called inline.
                coroutineScope.launch {
                    snackBarHostState.showSnackbar(it.message, duration = SnackbarDuration.Short)
                }
            }
        }

        viewModel.consume(it)
    }

    // While this screen is composed, the system back press is intercepted and routed to
    // onPopBackStack.
    BackHandler {
        screenTransition.onPopBackStack()
    }

    OthersScreen(uiState, snackBarHostState = snackBarHostState) {
        // OthersDataItem values other than the eight matched here fall to the empty else branch,
        // so clicking them does nothing.
        when (it) {
            OthersDataItem.BIM -> {
                viewModel.onClickBim()
            }

            OthersDataItem.CHART -> {
                viewModel.onClickChart()
            }

            OthersDataItem.DOCUMENT -> {
                viewModel.onClickDocument()
            }

            OthersDataItem.INSPECTION -> {
                viewModel.onClickInspection()
            }

            OthersDataItem.PROJECT_INFORMATION -> {
                viewModel.onClickProjectInformation()
            }

            OthersDataItem.WATER -> {
                viewModel.onClickWater()
            }

            OthersDataItem.SHARE -> {
                viewModel.onClickShare()
            }

            OthersDataItem.FOLDER -> {
                viewModel.onClickFolder()
            }

            else -> {}
        }
    }
}

/**
 * Stateless overload that only lays out the list and the snackbar host, so the preview can use it
 * without a view model.
 */
@Composable
internal fun OthersScreen(
    uiState: UiState,
    snackBarHostState: SnackbarHostState,
    onClickItem: (OthersDataItem) -> Unit,
) {
    Scaffold(
        snackbarHost = {
            SnackbarHost(snackBarHostState, snackbar = { Snackbar(it) })
        },
        content = { innerPadding ->
            OtherItemList(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = innerPadding.calculateTopPadding() + uiState.actionBarSize.dp,
                        bottom = innerPadding.calculateBottomPadding()
                    ),
                items = uiState.list,
                onClickItem = { item -> onClickItem(item) }
            )
        }
    )
}

/**
 * Preview renders three items with an action bar size of 6 and a fresh snackbar host state.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewOthersScreen() {
    PhotoructionTheme {
        OthersScreen(
            UiState(
                listOf(OthersDataItem.SHARE, OthersDataItem.CHART, OthersDataItem.FOLDER),
                6f
            ),
            snackBarHostState = SnackbarHostState(),
            onClickItem = {},
        )
    }
}
