/*
 * Declares a log tag string that is private to this file.
 */
package com.syravik.gs.photoruction_android.ui.project_list.refine_search.organization_select

private const val TAG = "OrganizationSelectFieldViewModel"
