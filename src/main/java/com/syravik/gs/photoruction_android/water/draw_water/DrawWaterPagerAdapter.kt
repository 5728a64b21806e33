package com.syravik.gs.photoruction_android.water.draw_water

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.syravik.gs.photoruction_android.water.filter_water.FilterIronPipeFragment
import com.syravik.gs.photoruction_android.water.history_water.HistorySelectIronPipeFragment

/**
 * The two pages of the bottom sheet: 0 = symbol filter, 1 = installation history. Both pages
 * report to drawPipeNavigator.
 */
class DrawWaterPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    drawPipeNavigator: DrawPipeNavigator
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    // Pages restored from the saved state are the ones shown, so they are kept in place of new ones.
    val listFragment: List<Fragment> = listOf(
        (fragmentManager.fragments.filterIsInstance<FilterIronPipeFragment>().firstOrNull() ?: FilterIronPipeFragment())
            .also { it.drawPipeNavigator = drawPipeNavigator },
        (fragmentManager.fragments.filterIsInstance<HistorySelectIronPipeFragment>().firstOrNull() ?: HistorySelectIronPipeFragment())
            .also { it.drawPipeNavigator = drawPipeNavigator }
    )

    override fun getItemCount(): Int = listFragment.size

    override fun createFragment(position: Int): Fragment = listFragment[position]
}
