/*
 * Hosts a tabbed ViewPager2 whose tabs are labelled edit, blackboard and history, with any other
 * position falling back to a generic label. Each page selection is reported to the fragment-scoped
 * view model, and that model's open signal shows a filter bottom sheet. The drawer is locked
 * closed and is closed again whenever the activity-shared model emits a filter model without the
 * keep flag. The pager adapter is dropped in onPause and rebuilt in onResume, which returns to the
 * saved page after a short delay.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.FragmentPhotoInfoEditBinding
import com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionViewModel
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.pager.FilterFragment
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PhotoInfoEditFragment : Fragment() {

    private var _binding: FragmentPhotoInfoEditBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, while _binding is null.
     */
    private val binding get() = _binding!!
    private val viewModel: PhotoInfoEditViewModel by viewModels()
    /**
     * Shared with the host activity, unlike viewModel, which belongs to this fragment alone.
     */
    private val threeFunctionViewModel: ThreeFunctionViewModel by activityViewModels()

    // フィルターフラグメント
    private var filterBottomFragment: FilterFragment? = null

    // タブ位置保存用
    private var currentPosition: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPhotoInfoEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Tied to the view lifecycle, so the callback goes away with the view; back pops this
        // screen instead of leaving the activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { close() }
        // Locked closed only stops the user from opening it; the programmatic closeDrawer below
        // still works.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // タブインジケータの色を設定
        binding.tabLayout.setSelectedTabIndicatorColor(
            ContextCompat.getColor(
                requireContext(), R.color.blue_4
            )
        )

        // ViewPagerとTabLayoutの連携
        val adapter = PhotoInfoEditAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.viewPager.adapter = adapter

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.edit)
                1 -> getString(R.string.blackboard)
                2 -> getString(R.string.history)
                else -> getString(R.string.com_other)
            }
        }.attach()

        // タブ選択イベント通知
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.sendEventSelectTab(position)
            }
        })

        // フィルター画面表示
        viewModel.openNotify.observe(viewLifecycleOwner) {
            // One FilterFragment instance is kept and reused for every later open signal.
            if (filterBottomFragment == null) {
                filterBottomFragment = FilterFragment()
            }

            val currentFilterFragment = childFragmentManager
                .findFragmentByTag("TAG_FILTER_FRAGMENT") as? FilterFragment
            // Shows the sheet when no fragment has the tag, or when the tagged one has no dialog,
            // so repeated signals do not stack sheets.
            if (currentFilterFragment?.dialog == null) {
                // ダイアログが存在しない場合のみ表示する
                filterBottomFragment?.show(
                    childFragmentManager, "TAG_FILTER_FRAGMENT"
                )
            }
        }

        // Removes each child fragment the manager holds at this point, such as ones restored from
        // saved state; commitNow finishes the removal before the method returns.
        for (fm in childFragmentManager.fragments) {
            childFragmentManager.beginTransaction().remove(fm).commitNow()
        }

        // ドロワーメニュー設定
        threeFunctionViewModel.stylizedFilterModel.observe(viewLifecycleOwner) {
            // A null filter model is ignored and leaves the drawer as it is.
            if (it == null) return@observe
            // 編集機能変更後のドロワーメニューを閉じるか判断
            if (!it.isKeepDrawer) {
                binding.drawerLayout.closeDrawer(binding.navView)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The adapter is null only after onPause has cleared it, so the first resume keeps the
        // adapter set in onViewCreated.
        if (binding.viewPager.adapter == null) {
            binding.viewPager.adapter = PhotoInfoEditAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
            viewLifecycleOwner.lifecycleScope.launch {
                // Null means no pause has saved a page yet, so there is nothing to restore.
                val position = currentPosition ?: return@launch
                // 少し待ってから退避したポジションに戻す
                delay(500)
                // For example, pausing on page 2 saves 2, and 500 ms after the resume the pager
                // jumps to page 2 with no scroll animation.
                binding.viewPager.setCurrentItem(position, false)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // アダプタを破棄し、ViewPagerの現在のポジションを退避させる。
        currentPosition = binding.viewPager.currentItem
        binding.viewPager.adapter = null
    }

    override fun onDestroyView() {
        // The adapter is detached while the binding can still reach the pager.
        binding.viewPager.adapter = null
        _binding = null
        super.onDestroyView()
    }

    private fun setupToolbar() {
        val toolBar = binding.toolBar
        // The host activity must be an AppCompatActivity, or this cast throws.
        val activity = activity as AppCompatActivity
        toolBar.title = getString(R.string.blackboard_select_title)
        activity.setSupportActionBar(toolBar)
        activity.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        toolBar.setNavigationOnClickListener {
            close()
        }
    }

    private fun hideKeyboard() {
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 hides the keyboard with no extra conditions.
        inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    /**
     * Back press and the toolbar navigation both end up here.
     */
    private fun close() {
        hideKeyboard()
        parentFragmentManager.popBackStack()
    }
}
