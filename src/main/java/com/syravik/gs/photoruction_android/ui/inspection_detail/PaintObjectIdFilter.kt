/*
 * Predicate that is true for a paint object whose id equals the given id, for example in a filter
 * or find call.
 */
package com.syravik.gs.photoruction_android.ui.inspection_detail

import com.syravik.gs.photoruction_android.plan_detail_item.annotations.PaintObject

internal class PaintObjectIdFilter(private val id: String) : (PaintObject) -> Boolean {
  override fun invoke(paintObject: PaintObject) = paintObject.id == id
}
