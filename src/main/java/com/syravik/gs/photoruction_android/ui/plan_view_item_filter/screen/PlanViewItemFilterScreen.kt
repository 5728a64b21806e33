/*
 * Shows the plan-view item filter screen in Compose and sends every user toggle back to a view
 * model. The public composable collects the view model's UI state and binds its toggle and expand
 * methods to plain callbacks. The private composable is stateless: it draws a Scaffold with the
 * filter toolbar and one lazy list built from the state's ListFilterPlan. The list holds a section
 * for each filter item, then an 8 dp gap, then a row and divider for each task filter. A preview
 * feeds the stateless overload fixed sample data, so the layout can be viewed without a view
 * model.
 */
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
import com.syravik.gs.photoruction_android.ui.theme.Gray6
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import com.syravik.gs.photoruction_android.item.FilterPlanItem
import com.syravik.gs.photoruction_android.item.ListFilterPlan
import com.syravik.gs.photoruction_android.item.TaskFilerPlanItem
import com.syravik.gs.photoruction_android.ui.plan_view_item_filter.PlanViewItemFilterViewModel
import com.syravik.gs.photoruction_android.ui.plan_view_item_filter.component.PlanViewItemFilterToolbar
import com.syravik.gs.photoruction_android.ui.plan_view_item_filter.component.PlanViewItemTaskFilterListItem
import com.syravik.gs.photoruction_android.ui.plan_view_item_filter.section.PlanViewItemFilterParentSection
import com.syravik.gs.photoruction_android.ui.theme.Gray2
import com.syravik.gs.photoruction_android.ui.theme.PhotoructionTheme

// Header item of the filter list: title followed by a divider
private val filterSettingHeader: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.padding(top = 16.dp))
    Text(
        text = stringResource(R.string.task_filter_setting),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        color = Gray6,
        fontSize = 17.sp,
        fontWeight = FontWeight(600)
    )
    Divider()
}

/**
 * Stateful entry point: it owns the back handling and the state collection, and passes the view
 * model's method references down as callbacks, so the layout below never touches the view model
 * itself.
 */
@Composable
fun PlanViewItemFilterScreen(
    viewModel: PlanViewItemFilterViewModel,
    onPopBackStack: () -> Unit,
    onCompleteButtonClick: () -> Unit,
    onCancelButtonClick: () -> Unit
) {
    // System back runs onPopBackStack instead of the default pop, so the host decides what back
    // means here, separately from the cancel and complete buttons.
    BackHandler(onBack = onPopBackStack)

    // Each new value of the view model's state recomposes the screen; between emissions the last
    // collected value is reused.
    val uiState by viewModel.uiState.collectAsState()

    // Calls resolve to the private overload because the argument names (state and the check
    // callbacks) match only that signature.
    PlanViewItemFilterScreen(
        state = uiState,
        onCompleteButtonClick = onCompleteButtonClick,
        onCancelButtonClick = onCancelButtonClick,
        onPlanViewItemFilterCheckClick = viewModel::toggleFilterItem,
        onFilterTaskChildCheckClick = viewModel::toggleFilterTaskChildItem,
        onTaskFilterCheckClick = viewModel::toggleTaskFilterItem,
        onChangeExpand = viewModel::changeFilterItemExpand
    )
}

/**
 * Stateless layout driven only by state and callbacks, which lets the preview and any test render
 * it with fixed data.
 */
@Composable
private fun PlanViewItemFilterScreen(
    state: PlanViewItemFilterUiState,
    onCompleteButtonClick: () -> Unit,
    onCancelButtonClick: () -> Unit,
    onPlanViewItemFilterCheckClick: (String) -> Unit,
    onFilterTaskChildCheckClick: (String) -> Unit,
    onTaskFilterCheckClick: (String) -> Unit,
    onChangeExpand: (Boolean, String) -> Unit
) {
    // The Scaffold's paddingValues are applied to the list so that rows start below the toolbar
    // and are not covered by it.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { PlanViewItemFilterToolbar(
            onCompleteButtonClick = onCompleteButtonClick,
            onCancelButtonClick = onCancelButtonClick
        ) },
        backgroundColor = colorResource(id = R.color.white),
        content = { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                // Each top-level filter item becomes one section that owns its own children, check
                // state and expand toggle. With an empty list, no section is drawn.
                items(state.listFilterPlan.list) { item ->
                    PlanViewItemFilterParentSection(
                        item = item,
                        onPlanViewItemFilterCheckClick = onPlanViewItemFilterCheckClick,
                        onFilterTaskChildCheckClick = onFilterTaskChildCheckClick,
                        onChangeExpand = onChangeExpand
                    )
                }
                // Gap between the parent sections and the task filters; it is emitted even when
                // both lists are empty.
                item { Spacer(modifier = Modifier.height(8.dp)) }
                // Task rows are toggled by title, so the title works as the key the view model
                // uses; two tasks with the same title would share a key.
                items(state.listFilterPlan.taskList) { item ->
                    PlanViewItemTaskFilterListItem(
                        title = item.title,
                        isCheck = item.isCheck,
                        onCheckClick = remember(onTaskFilterCheckClick, item) {
                            { onTaskFilterCheckClick(item.title) }
                        }
                    )
                    // A divider follows every task row, including the last one, so the list ends
                    // with a line.
                    Divider(
                        color = Gray2,
                        thickness = 1.dp
                    )
                }
            }
        }
    )
}

/**
 * Preview only: it builds an in-memory state with one parent filter that has nested children and
 * two task filters, all checked.
 */
@Preview
@Composable
private fun PlanViewItemFilterScreenPreview() {
    // The context is used to resolve string resources for the sample items, because the state
    // holds plain strings, not resource ids.
    val context = LocalContext.current
    PhotoructionTheme {
        // Every callback is a no-op, so taps in the preview do not change the displayed state.
        PlanViewItemFilterScreen(
            state = PlanViewItemFilterUiState(
                listFilterPlan = ListFilterPlan(
                    list = arrayListOf(
                        FilterPlanItem(
                            isCheck = true,
                            text = context.getString(R.string.annotation),
                            list = arrayListOf(
                                FilterPlanItem.ChildItem(
                                    isCheck = true,
                                    text = context.getString(R.string.annotation_text),
                                    icon = R.drawable.ic_text
                                ),
                                FilterPlanItem.ChildItem(
                                    isCheck = true,
                                    text = "図形",
                                    icon = R.drawable.ic_shapes,
                                    list = arrayListOf(
                                        FilterPlanItem.ChildItem(
                                            isCheck = true,
                                            text = "四角",
                                            icon = R.drawable.ic_rectangle
                                        ),
                                        FilterPlanItem.ChildItem(
                                            isCheck = true,
                                            text = "楕円",
                                            icon = R.drawable.ic_oval
                                        ),
                                        FilterPlanItem.ChildItem(
                                            isCheck = true,
                                            text = "バツ",
                                            icon = R.drawable.ic_cross
                                        ),
                                        FilterPlanItem.ChildItem(
                                            isCheck = true,
                                            text = "直線",
                                            icon = R.drawable.ic_straight_line
                                        )
                                    )
                                )
                            )
                        )
                    ),
                    taskList = arrayListOf(
                        TaskFilerPlanItem(isCheck = true, title = "番号の表示"),
                        TaskFilerPlanItem(isCheck = true, title = "進捗の表示")
                    )
                )
            ),
            onCompleteButtonClick = {},
            onCancelButtonClick = {},
            onPlanViewItemFilterCheckClick = {},
            onFilterTaskChildCheckClick = {},
            onTaskFilterCheckClick = {},
            onChangeExpand = {_, _ -> }
        )
    }
}
