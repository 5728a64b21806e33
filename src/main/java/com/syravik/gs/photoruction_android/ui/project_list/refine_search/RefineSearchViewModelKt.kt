/*
 * Holds only a private log tag constant for this file.
 */
package com.syravik.gs.photoruction_android.ui.project_list.refine_search

private const val TAG = "RefineSearchViewModel"
