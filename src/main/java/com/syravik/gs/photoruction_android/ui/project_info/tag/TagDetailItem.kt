package com.syravik.gs.photoruction_android.ui.project_info.tag

/**
 * One row of the project's tags: the tag name.
 */
data class TagDetailItem(val value: String?)
