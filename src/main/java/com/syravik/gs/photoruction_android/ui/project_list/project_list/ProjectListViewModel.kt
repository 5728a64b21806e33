package com.syravik.gs.photoruction_android.ui.project_list.project_list

/**
 * Within the 23-character log tag limit of older Android versions.
 */
private const val TAG = "ProjectListViewModel"
