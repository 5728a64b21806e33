/*
 * Sealed base type for inspection list rows; SheetUiModel extends it.
 */
package com.syravik.gs.photoruction_android.ui.main.inspection

sealed class InspectionUiModel
