package com.syravik.gs.photoruction_android.ui.project_info.detail

/**
 * One row of the project details: the field's label and its value (null when neither the passed
 * model nor the stored project has one).
 */
data class InfoDetailItem(val label: String?, val value: String?)
