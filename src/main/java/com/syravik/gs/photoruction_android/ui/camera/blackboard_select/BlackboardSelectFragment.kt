/*
 * Parent screen for choosing a blackboard. A ViewPager2 with BlackboardSelectAdapter is bound to a
 * TabLayout whose titles follow the adapter's page order. Closing through the toolbar clears the
 * selection in the activity-scoped ThreeFunctionViewModel before going back. The done menu item
 * goes back and then calls onBlackboardSelected, so only done keeps the selection.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.FragmentBlackboardSelectBinding
import com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionViewModel
import com.google.android.material.tabs.TabLayoutMediator

/** 黒板選択（履歴から・標準から・種別から）の親フラグメント **/
class BlackboardSelectFragment: Fragment() {
    private lateinit var binding: FragmentBlackboardSelectBinding
    private lateinit var viewPager: ViewPager2
    /**
     * Scoped to the host activity, so the same instance is shared with other fragments in that
     * activity.
     */
    private val threeFunctionViewModel: ThreeFunctionViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBlackboardSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        binding.tabLayout.setSelectedTabIndicatorColor(
            ContextCompat.getColor(requireContext(), R.color.blue_4)
        )
        viewPager = binding.viewPager

        // ViewPagerとTabLayoutを紐付け
        viewPager.adapter = BlackboardSelectAdapter(this)
        // Titles go by position and match the adapter order: 0 history, 1 standard, 2 type. The
        // else branch is not reached while the count is 3. The adapter must be set before
        // attach().
        TabLayoutMediator(binding.tabLayout, viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.history) // 履歴から
                1 -> getString(R.string.standard) // 標準
                2 -> getString(R.string.type) // 種別
                else -> getString(R.string.com_other)
            }
        }.attach()
    }

    private fun setupToolbar() {
        val toolbar = binding.toolBar
        (activity as AppCompatActivity).apply {
            toolbar.title = this@BlackboardSelectFragment.getString(R.string.blackboard_select_title)
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)
                setHomeAsUpIndicator(R.drawable.ic_close)
            }
        }
        toolbar.setNavigationOnClickListener {
            // The selection is reset before popping, so cancelling drops any blackboard picked in
            // the tabs.
            threeFunctionViewModel.resetSelectedBlackboard()
            parentFragmentManager.popBackStack()
        }
        // Without this call, onCreateOptionsMenu is never invoked and the done item does not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_blackboard_select, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the done item is handled here. The back stack is popped first, then the view model
        // is told a blackboard was chosen.
        if (item.itemId == R.id.done) {
            parentFragmentManager.popBackStack()
            threeFunctionViewModel.onBlackboardSelected()
        }
        // Returns false for every item, done included, so the selection is not reported as
        // consumed.
        return false
    }
}
