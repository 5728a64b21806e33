package com.syravik.gs.photoruction_android.ui.plan_list

/**
 * One crumb of the plan folder path. The root crumb has an empty id and name.
 */
data class BreadCrumbUiModel(
    val id: String,
    val name: String
)
