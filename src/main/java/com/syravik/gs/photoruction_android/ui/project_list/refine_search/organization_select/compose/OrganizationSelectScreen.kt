/*
 * Shows a full-screen, single-choice list of organizations for narrowing a project search, and
 * writes the chosen id back to the shared search view model. The stateful overload connects two
 * view models: it asks the field view model to load the list once, seeded with the search's
 * current orgId, and forwards taps to it. The stateless overload only draws the given
 * OrganizationSelectUiState and reports clicks. The OK button hands the current
 * selectedOrganizationId to the stateful layer, which stores it, closes the keyboard and pops
 * back.
 */
package com.syravik.gs.photoruction_android.ui.project_list.refine_search.organization_select.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.ui.project_list.ProjectSearchViewModel
import com.syravik.gs.photoruction_android.ui.project_list.refine_search.organization_select.OrganizationSelectFieldViewModel
import com.syravik.gs.photoruction_android.ui.project_list.refine_search.organization_select.OrganizationSelectUiState
import com.syravik.gs.photoruction_android.ui.theme.PhotoructionTheme

@Composable
fun OrganizationSelectScreen(
    viewModel: OrganizationSelectFieldViewModel,
    sharedViewModel: ProjectSearchViewModel,
    onPopBackStack: () -> Unit,
    onCloseKeyBoard: () -> Unit
) {
    // The context is captured during composition because it is needed inside the coroutine below.
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsState()
    // The system back gesture does the same as the top-bar arrow: it leaves without calling
    // setOrgId, so the search keeps its previous organization.
    BackHandler(onBack = onPopBackStack)
    // Keyed on Unit, the effect runs once each time the screen enters composition, not on
    // recomposition. Leaving and coming back loads the list again. If refineSearchValue is null,
    // initialOrganizationId is null.
    LaunchedEffect(Unit) {
        val searchValue = sharedViewModel.refineSearchValue.value
        viewModel.fetchOrganizationList(
            context = context,
            initialOrganizationId = searchValue?.orgId
        )
    }

    // Both callbacks close the keyboard after their own work. On OK, refineSearchValue is read
    // before setOrgId runs, and that captured value is passed back to setRefineSearchValue
    // afterwards. The screen pops only after these calls.
    OrganizationSelectScreen(
        uiState = uiState,
        onNavigationClick = onPopBackStack,
        onSelectedOrganizationChange = {
            viewModel.selectOrganization(it)
            onCloseKeyBoard.invoke()
        },
        onOkClick = {
            val searchValue = sharedViewModel.refineSearchValue.value
            sharedViewModel.setOrgId(it)
            sharedViewModel.setRefineSearchValue(searchValue)
            onCloseKeyBoard.invoke()
            onPopBackStack.invoke()
        }
    )
}

@Composable
internal fun OrganizationSelectScreen(
    uiState: OrganizationSelectUiState,
    onNavigationClick: () -> Unit,
    onSelectedOrganizationChange: (Int) -> Unit,
    onOkClick: (Int) -> Unit
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onNavigationClick) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_left_long),
                            contentDescription = ""
                        )
                    }
                },
                contentColor = colorResource(id = R.color.gray_6),
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.white))
            ) {
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.gray_2),
                    thickness = 1.dp,
                )

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                ) {
                    // The button sets no enabled flag, so it can always be pressed. It sends
                    // whatever selectedOrganizationId the latest uiState holds, including 0 if
                    // nothing was chosen.
                    Button(
                        onClick = { onOkClick.invoke(uiState.selectedOrganizationId) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 0.dp, vertical = 14.dp),
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = 0.dp,
                            pressedElevation = 0.dp,
                            disabledElevation = 0.dp,
                            hoveredElevation = 0.dp,
                            focusedElevation = 0.dp
                        ),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(id = R.color.blue_4),
                            contentColor = colorResource(id = R.color.white),
                            disabledBackgroundColor = colorResource(id = R.color.gray_3)
                        ),
                        contentPadding = PaddingValues(
                            vertical = 16.dp,
                            horizontal = 0.dp
                        ),
                    ) {
                        Text(text = stringResource(R.string.default_dialog_positive))
                    }
                }
            }
        },
        backgroundColor = colorResource(id = R.color.white),
    ) { paddingValues ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // Keys come from each item's value, so values must be unique within organizationList,
            // because LazyColumn rejects duplicate keys. A null contentType puts every row in the
            // same reuse group.
            items(
                count = uiState.organizationList.size,
                key = { index -> uiState.organizationList[index].value },
                contentType = { null }
            ) { index ->
                val item = uiState.organizationList[index]
                Column {
                    // A tile counts as selected when its id matches selectedOrganizationId, or
                    // when that id is 0. With selectedOrganizationId 0, every row shows as
                    // selected. With 5, only the row whose value is 5 does.
                    SingleSelectTile(
                        value = item.value.toInt(),
                        text = item.title,
                        isSelected = {
                            it == uiState.selectedOrganizationId || uiState.selectedOrganizationId == 0
                        },
                        onValueChange = remember(onSelectedOrganizationChange) {
                            { _: Boolean, id: Int -> onSelectedOrganizationChange(id) }
                        },
                        modifier = Modifier.fillParentMaxWidth()
                    )
                    Divider(
                        modifier = Modifier.fillParentMaxWidth(),
                        color = colorResource(id = R.color.gray_2)
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun OrganizationSelectScreenPreview() {
    PhotoructionTheme {
        // The preview renders InitialValue with no-op callbacks, so it needs no view models or
        // data loading.
        OrganizationSelectScreen(
            uiState = OrganizationSelectUiState.InitialValue,
            onNavigationClick = {},
            onSelectedOrganizationChange = {},
            onOkClick = {}
        )
    }
}
