/*
 * Shows a Compose filter screen for plan-view items, starting from a ListFilterPlan passed in the
 * launching intent or, if none is passed, one loaded through FilterPlanUtils. Finishing with the
 * complete button stores the edited plan through FilterPlanUtils and returns it to the caller as
 * RESULT_OK. Back and cancel just finish the activity.
 */
package com.syravik.gs.photoruction_android.ui.plan_view_item_filter

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.syravik.gs.photoruction_android.item.ListFilterPlan
import com.syravik.gs.photoruction_android.item.TaskFilerPlanItem
import com.syravik.gs.photoruction_android.ui.plan_view_item_filter.screen.PlanViewItemFilterScreen
import com.syravik.gs.photoruction_android.ui.theme.PhotoructionTheme
import com.syravik.gs.photoruction_android.utils.FilterPlanUtils

class PlanViewItemFilterActivity : AppCompatActivity() {
    companion object {
        @JvmField
        var FILTER_PLAN = "FILTER_PLAN"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or null extra falls back to the stored plan.
        val filterPlan =
            intent?.getSerializableExtra(FILTER_PLAN) as ListFilterPlan? ?: FilterPlanUtils.getListFilterPlan(this)
        val viewModel by viewModels<PlanViewItemFilterViewModel>()
        // The view model's state is reset from this plan each time onCreate runs.
        viewModel.setUiState(filterPlan)
        setContent {
            PhotoructionTheme {
                // On completion, taskList must be non-empty and its first entry must be a
                // TaskFilerPlanItem, whose isCheck is stored as the task filter setting.
                PlanViewItemFilterScreen(
                    viewModel = viewModel,
                    onPopBackStack = {
                        finish()
                    },
                    onCompleteButtonClick = {
                        val listFilterPlan = viewModel.uiState.value.listFilterPlan
                        FilterPlanUtils.storeFilerPlanItemCheck(this, listFilterPlan)
                        FilterPlanUtils.storeFilterExpanded(this, listFilterPlan)
                        FilterPlanUtils.storeTaskFilterSettingNumber(this, (listFilterPlan.taskList[0] as TaskFilerPlanItem).isCheck)

                        intent.putExtra(FILTER_PLAN, listFilterPlan)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    },
                    onCancelButtonClick = {
                        finish()
                    },
                )
            }
        }
    }
}
