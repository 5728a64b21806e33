/*
 * Dismisses the given dialog when an animation ends, so an exit animation finishes playing first;
 * start and repeat events do nothing.
 */
package com.syravik.gs.photoruction_android.ui.inspection_detail

import android.view.animation.Animation
import androidx.appcompat.app.AlertDialog

class DialogDismissAnimationListener(
  private val dialog: AlertDialog
) : Animation.AnimationListener {
  override fun onAnimationStart(animation: Animation) {}
  override fun onAnimationEnd(animation: Animation) {
    dialog.dismiss()
  }
  override fun onAnimationRepeat(animation: Animation) {}
}
