/*
 * Makes a bottom sheet dialog fragment open at full height by resizing its sheet view and setting
 * its peek height once the dialog is shown.
 */
package com.syravik.gs.photoruction_android.ui.extension

import android.content.res.Resources
import android.view.ViewGroup
import android.widget.FrameLayout

import com.syravik.gs.photoruction_android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

fun BottomSheetDialogFragment.fullScreen() {
    // Nothing is set if the fragment has no dialog yet, and this listener replaces any show
    // listener already on the dialog.
    dialog?.setOnShowListener {
        val bottomSheet = (it as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            ?: return@setOnShowListener
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // The peek height becomes the whole display height from the system resources, so the
        // collapsed sheet already shows its full height.
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        BottomSheetBehavior.from(bottomSheet).peekHeight = screenHeight
    }
}
