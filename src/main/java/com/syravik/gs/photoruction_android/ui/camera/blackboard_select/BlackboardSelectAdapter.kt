/*
 * Supplies the three ViewPager2 pages of blackboard selection. Position 0 is from history, 1 is
 * from standard, and anything else is from type. Their order must match the tab titles set in
 * BlackboardSelectFragment.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.history.BlackboardSelectFromHistoryFragment
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.BlackboardSelectFromStandardFragment
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.type.BlackboardSelectFromTypeFragment

/** 黒板選択の画面の内履歴から・標準から・種別からの画面を出すアダプタ **/
class BlackboardSelectAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /** 3つあるので3 **/
    override fun getItemCount(): Int = 3
    override fun createFragment(position: Int): Fragment{
        // Returns a fresh fragment each time the pager asks for one, so no page instance is kept
        // here.
        return when(position){
            0 -> BlackboardSelectFromHistoryFragment()
            1 -> BlackboardSelectFromStandardFragment()
            else -> BlackboardSelectFromTypeFragment()
        }
    }
}
