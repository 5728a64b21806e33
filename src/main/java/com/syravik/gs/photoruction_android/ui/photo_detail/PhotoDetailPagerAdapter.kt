/*
 * Supplies ViewPager2 with one PhotoDetailPagerFragment per page, using a page count and
 * blackboard flag that are fixed at construction.
 */
package com.syravik.gs.photoruction_android.ui.photo_detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.syravik.gs.photoruction_android.ui.photo_detail.pager.PhotoDetailPagerFragment

class PhotoDetailPagerAdapter constructor(
    fragmentActivity: FragmentActivity,
    private val count: Int,
    private val showBlackboard: Boolean
): FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return count
    }

    /**
     * Each fragment receives only its page index and the shared flag.
     */
    override fun createFragment(position: Int): Fragment {
        return PhotoDetailPagerFragment.newInstance(position, showBlackboard)
    }
}
