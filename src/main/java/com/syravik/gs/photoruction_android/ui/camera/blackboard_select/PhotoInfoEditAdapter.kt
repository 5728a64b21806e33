/*
 * Supplies the three pages of a ViewPager2 by position: the blackboard edit page, the standard
 * blackboard list and the history list. FragmentStateAdapter creates each page when first needed
 * and keeps its saved state keyed by position.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.syravik.gs.photoruction_android.ui.camera.black_board_edit.BlackboardEditFragment
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.history.BlackboardHistoryListFragment
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.BlackboardStandardListFragment

/**
 * 並びはPhotoInfoEditFragmentのタブ名と同じ：0 編集、1 黒板（定型）、2 履歴
 */
class PhotoInfoEditAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = 3

    /**
     * Any position other than 0 or 1 yields the history list; with a count of 3, only position 2
     * reaches it.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> BlackboardEditFragment.newInstance()
        1 -> BlackboardStandardListFragment()
        else -> BlackboardHistoryListFragment()
    }
}
