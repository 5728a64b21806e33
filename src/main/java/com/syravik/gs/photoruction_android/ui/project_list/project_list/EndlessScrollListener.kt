package com.syravik.gs.photoruction_android.ui.project_list.project_list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(
    private val mLinearLayoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    var onLoadMore: ((page: Int) -> Unit)? = null

    private var previousTotal = 0 // The total number of items in the dataset after the last load
    private var loading = true // True if we are still waiting for the last set of data to load.
    private var visibleThreshold = 20 // The minimum amount of items to have below your current scroll position before loading more.
    private var firstVisibleItem = 0
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var currentPage = 1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        visibleItemCount = recyclerView.childCount
        totalItemCount = mLinearLayoutManager.itemCount
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition()
        // The threshold is measured from the first visible row.
        val lastVisibleItem = firstVisibleItem

        // Lists under 100 items never page.
        if(totalItemCount < 100) {
            return
        }
        // A load counts as finished only once the item count grows past the last recorded total.
        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }
        // Example: total 120, 10 children, first visible 90 gives 110 <= 110, so page 2 is
        // requested.
        if (!loading && (totalItemCount - visibleItemCount) <= (lastVisibleItem + visibleThreshold)) {
            // End has been reached
            currentPage++

            onLoadMore?.invoke(currentPage)

            loading = true
        }
    }
    /**
     * Lets loading clear again after the list shrinks.
     */
    fun resetPreviousTotal() {
        previousTotal = 0
    }
}
