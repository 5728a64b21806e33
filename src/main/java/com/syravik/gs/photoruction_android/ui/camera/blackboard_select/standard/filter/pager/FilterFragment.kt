/*
 * Shows a bottom sheet that steps through filter pages in a ViewPager2 with swiping turned off, so
 * the page changes only in code. FilterViewModel loads five filter ids into a list that the page
 * adapter and the title lookups share; the title for the current page is fetched for the id at
 * index currentItem minus 2. Events from the activity-scoped ThreeFunctionViewModel move the pager
 * forward, jump it to a given page or close the sheet, and the back button moves it back. The
 * pager and app bar stay invisible until a title arrives. The adapter is dropped on pause and
 * rebuilt on resume, and pausing closes the sheet unless the filter settings screen was opened
 * from here.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.pager

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.FragmentFilterBinding
import com.syravik.gs.photoruction_android.ui.camera.ScreenTransition
import com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionViewModel
import com.syravik.gs.photoruction_android.ui.extension.fullScreen
import com.syravik.gs.photoruction_android.ui.stylized_blackboard.ScreenTransition as StylizedBlackboardScreenTransition
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FilterFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentFilterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    internal val binding get() = _binding!!
    private lateinit var viewModel: FilterViewModel
    /**
     * Scoped to the host activity, so its state and events are shared with the other screens of
     * that activity.
     */
    internal val threeFunctionViewModel: ThreeFunctionViewModel by activityViewModels()

    private var screenTransition: ScreenTransition? = null
    private var stylizedBlackboardScreenTransition: StylizedBlackboardScreenTransition? = null

    private var isSetTitleLabel: Boolean = false
    private var isTransactionToFilterChangeScreen = false

    /**
     * The when keeps only the first match, so a host that implements both interfaces is stored
     * only as ScreenTransition.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        when (context) {
            is ScreenTransition -> screenTransition = context
            is StylizedBlackboardScreenTransition -> stylizedBlackboardScreenTransition = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[FilterViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fullScreen()
        isSetTitleLabel = false
        setLayoutVisibility(false)

        // Captured by the listeners below and refilled on each filter list emission; until the
        // first emission it is empty, so every title lookup falls back to NOT_FOUND_FILTER_ID.
        var filterIdList: List<Int?> = emptyList()

        // ViewPager のスクロールを禁止
        binding.viewPager.isUserInputEnabled = false
        viewModel.filterList.observe(viewLifecycleOwner) { filter ->
            filterIdList = listOf(
                filter.filter1,
                filter.filter2,
                filter.filter3,
                filter.filter4,
                filter.filter5
            )
            setUpPageAdapterIfNeeded()
            (binding.viewPager.adapter as? FilterPagerAdapter)?.replaceFilterList(filterIdList)
            threeFunctionViewModel.setup(true)
        }

        viewModel.titleLabel.observe(viewLifecycleOwner) { titleLabel ->
            binding.title.text = titleLabel
                ?: if (binding.arrowBack.isVisible) getString(R.string.bb_all) else getString(R.string.com_cancel)

            // When the host is a ScreenTransition, the first title only sets the flag and the
            // layout becomes visible on the second title; any other host shows it on the first.
            if (context !is ScreenTransition || isSetTitleLabel) {
                setLayoutVisibility(true)
            } else {
                isSetTitleLabel = true
            }
        }

        viewModel.fetchFilterList()


        threeFunctionViewModel.filterNext.observe(viewLifecycleOwner) {
            // Each event is handled once; an event that was already consumed returns here without
            // paging.
            it.contentIfNotHandled ?: return@observe
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            toolbarItemsVisibility(binding.viewPager.currentItem)
            (binding.viewPager.adapter as? FilterPagerAdapter)?.notifyItemChanged(binding.viewPager.currentItem)
            viewModel.fetchTitle(
                requireContext(),
                filterIdList.getOrNull(binding.viewPager.currentItem - 2) ?: NOT_FOUND_FILTER_ID
            )
        }

        threeFunctionViewModel.clickedItem.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled ?: return@observe
            dismiss()
        }

        // Clears the flag on any result; only on RESULT_OK is the layout hidden and the list
        // reloaded, which runs the filterList observer again.
        val launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            isTransactionToFilterChangeScreen = false
            if (result?.resultCode == Activity.RESULT_OK) {
                setLayoutVisibility(false)
                viewModel.fetchFilterList()
            }
        }
        binding.filterChange.setOnClickListener {
            // Set before leaving, so the onPause that follows does not dismiss the sheet.
            isTransactionToFilterChangeScreen = true
            screenTransition?.moveToFilterSettings(launcher)
            stylizedBlackboardScreenTransition?.moveToFilterSettings(launcher)
        }

        binding.navBack.setOnClickListener {
            // On the first page back closes the sheet; on any other page it moves back one page
            // and removes the last value from currentFilterModel.
            if (binding.viewPager.currentItem == 0) {
                dismiss()
            } else {
                binding.viewPager.currentItem = binding.viewPager.currentItem - 1
                // Runs before fetchTitle, because the title fallback reads arrowBack's visibility
                // for the new page.
                toolbarItemsVisibility(binding.viewPager.currentItem)
                threeFunctionViewModel.currentFilterModel.removeLastValue()
                viewModel.fetchTitle(
                    requireContext(),
                    filterIdList.getOrNull(binding.viewPager.currentItem - 2) ?: NOT_FOUND_FILTER_ID
                )
                // キーボードを片付ける
                hideKeyboard()
            }
        }

        threeFunctionViewModel.stylizedFilterModel.observe(viewLifecycleOwner) {
            binding.viewPager.setCurrentItem(
                if (viewModel.filterList.value == null) 0 else it.values.size,
                false
            )
            binding.viewPager.setPageTransformer { _, _ -> }
            toolbarItemsVisibility(binding.viewPager.currentItem)
            (binding.viewPager.adapter as? FilterPagerAdapter)?.notifyItemChanged(binding.viewPager.currentItem)
            viewModel.fetchTitle(
                requireContext(),
                filterIdList.getOrNull(binding.viewPager.currentItem - 2) ?: NOT_FOUND_FILTER_ID
            )


        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the adapter that onPause removed and refills it from the cached filter list, if
        // one has loaded.
        setUpPageAdapterIfNeeded()
        viewModel.filterList.value?.let { filter ->
            (binding.viewPager.adapter as? FilterPagerAdapter)?.replaceFilterList(
                listOf(filter.filter1, filter.filter2, filter.filter3, filter.filter4, filter.filter5)
            )
        }
    }

    override fun onPause() {
        super.onPause()
        binding.viewPager.adapter = null
        if (!isTransactionToFilterChangeScreen) {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The start page shows the filter change button and hides the back arrow; every other page
     * does the reverse.
     */
    private fun toolbarItemsVisibility(pageCount: Int) {
        val isStartPage = pageCount == 0
        binding.arrowBack.isVisible = isStartPage.not()
        binding.filterChange.isVisible = isStartPage
    }

    private fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    /**
     * Creates the adapter only when none is set, so onResume and the filter list observer can both
     * call it.
     */
    internal fun setUpPageAdapterIfNeeded() {
        binding.viewPager.apply {
            if (adapter == null) {
                adapter = FilterPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
            }
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the views keep their size while hidden.
     */
    private fun setLayoutVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.viewPager.visibility = View.VISIBLE
            binding.appBarLayout.visibility = View.VISIBLE
        } else {
            binding.viewPager.visibility = View.INVISIBLE
            binding.appBarLayout.visibility = View.INVISIBLE
        }
    }

    companion object {
        const val TAG = "TAG_FILTER_FRAGMENT"
        /**
         * Passed to fetchTitle when the current page has no filter id.
         */
        const val NOT_FOUND_FILTER_ID = -1
    }

    override fun getTheme(): Int = R.style.FilterModalSheetDialogTheme
}
