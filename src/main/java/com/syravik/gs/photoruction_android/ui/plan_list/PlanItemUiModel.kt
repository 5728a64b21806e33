/*
 * Display data for one plan-list row: a name and a plan count.
 */
package com.syravik.gs.photoruction_android.ui.plan_list

data class PlanItemUiModel(
    val name: String,
    val planNum : Int,
)
