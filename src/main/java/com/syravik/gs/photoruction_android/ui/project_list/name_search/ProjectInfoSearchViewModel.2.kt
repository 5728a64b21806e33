package com.syravik.gs.photoruction_android.ui.project_list.name_search

/**
 * Cut to 23 characters, the longest log tag older Android versions accept.
 */
private const val TAG = "ProjectNameSearchViewMo"
