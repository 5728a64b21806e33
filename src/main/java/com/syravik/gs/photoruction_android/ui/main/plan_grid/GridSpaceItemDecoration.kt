/*
 * Insets grid cells so the outer edges and the gaps between columns all come out the same width.
 * Every cell gets bottom spacing, and only cells in the first row get top spacing.
 */
package com.syravik.gs.photoruction_android.ui.main.plan_grid

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpaceItemDecoration(private val padding: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (view.layoutParams is GridLayoutManager.LayoutParams) {
            val spanCount = getSpanCount(parent)
            val column = parent.getChildAdapterPosition(view) % spanCount
            // Left and right insets split padding by column. With padding 30 and 3 spans, columns
            // 0, 1, 2 get left 30, 20, 10 and right 10, 20, 30, so each inner gap is 10+20=30.
            outRect.left = padding - column * padding / spanCount
            outRect.right = (column + 1) * padding / spanCount
            if (parent.getChildAdapterPosition(view) < spanCount) {
                outRect.top = padding
            }
            outRect.bottom = padding
        }
    }

    private fun getSpanCount(parent: RecyclerView): Int {
        var spanCount = 0
        // Any other layout manager leaves the count at 0.
        if (parent.layoutManager is GridLayoutManager) {
            val layoutManager = parent.layoutManager as GridLayoutManager?
            spanCount = layoutManager!!.spanCount
        }
        return spanCount
    }
}
