/*
 * Supplies the fixed six pages of a filter pager. Page 0 is always a root page. Each later page
 * shows the filter id found one index earlier in a list set through replaceFilterList. A page
 * counts as last when the list has no entry at its own position.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.pager.list.FilterListFragment
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.pager.root.FilterRootFragment

class FilterPagerAdapter(
    childFragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(childFragmentManager, lifecycle) {

    private var filterList: List<Int?> = listOf()

    override fun getItemCount(): Int = PAGE_SIZE

    fun replaceFilterList(newList: List<Int?>) {
        filterList = newList
        notifyItemRangeChanged(0, filterList.size)
    }

    /**
     * A null id is passed as 0. For example, with the list [1, 2, null], page 2 gets id 2 and is
     * marked last because index 2 holds null.
     */
    override fun createFragment(position: Int): Fragment {
        // The last page is the one without a following filter
        return if (position == 0) FilterRootFragment()
        else FilterListFragment.create(filterList[position - 1] ?: 0, filterList.getOrNull(position) == null)
    }

    companion object {
        private const val PAGE_SIZE = 6
    }
}
