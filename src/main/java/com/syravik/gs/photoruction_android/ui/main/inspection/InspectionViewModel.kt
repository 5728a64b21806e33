package com.syravik.gs.photoruction_android.ui.main.inspection

/**
 * Private to this file, so other files can declare their own TAG.
 */
private const val TAG = "InspectionViewModel"
