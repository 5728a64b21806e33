/*
 * Shows a drawer where the user drills down through nested photo filter levels, each level a page
 * in a pager that does not swipe. Page 0 is a fixed root view. Each list that the view model emits
 * through filterItemUiModels is appended as a new page, and each previousList emission removes the
 * last page. Going back moves the pager one page left, and once scrolling settles it asks the view
 * model for the previous level. Choices are pushed to the activity-scoped PhotoViewModel as a
 * PhotoFilterModel, so the host's other screens read the same filter.
 */
package com.syravik.gs.photoruction_android.ui.picture.filter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.syravik.gs.photoruction_android.camera.NotSwipeViewPager
import com.syravik.gs.photoruction_android.databinding.FragmentPhotoFilterDrawerBinding
import com.syravik.gs.photoruction_android.databinding.ViewPhotoFilterDrawerRootBinding
import com.syravik.gs.photoruction_android.ui.field_report_photo.ScreenTransition
import com.syravik.gs.photoruction_android.ui.field_report_photo.photo_select.PhotoViewModel

class PhotoFilterDrawerFragment : Fragment() {
    /**
     * Holds a value only between onCreateView and onDestroyView; the binding getter throws outside
     * that window.
     */
    private var _binding: FragmentPhotoFilterDrawerBinding? = null
    private val binding
        get() = _binding!!
    /**
     * The root page is inflated beside the main layout but not attached to it, because the pager
     * adapter adds it as page 0.
     */
    private var _rootBinding: ViewPhotoFilterDrawerRootBinding? = null
    private val rootBinding
        get() = _rootBinding!!
    private val viewModel: PhotoFilterDrawerViewModel by viewModels()
    private val activityViewModel: PhotoViewModel by activityViewModels()
    /**
     * Assigned in onAttach only when the host context implements ScreenTransition; the filter
     * settings button depends on it.
     */
    private lateinit var photoSelectScreenTransition: ScreenTransition
    private lateinit var pagerAdapter: PhotoFilterPagerAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ScreenTransition) photoSelectScreenTransition = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPhotoFilterDrawerBinding.inflate(inflater, container, false)
        _rootBinding = ViewPhotoFilterDrawerRootBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pagerAdapter = PhotoFilterPagerAdapter().apply {
            pager = binding.navViewpager
            // Receives the page index. At index 1, the first filter list after the root, the back
            // button is hidden and the settings button shown; every other index, for example 0 or
            // 2, reverses both.
            onViewChanger = { index ->
                binding.navBack.visibility = when (index) {
                    1 -> View.GONE
                    else -> View.VISIBLE
                }
                binding.filterChange.visibility = when (index) {
                    1 -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }
        binding.navViewpager.adapter = pagerAdapter
        pagerAdapter.addView(rootBinding.root)
        // Without this notify the pager would not pick up the root page just added.
        pagerAdapter.notifyDataSetChanged()

        rootBinding.allPhoto.setOnClickListener {
            // The filter starts over from the first level: the levels shown so far, their cached
            // lists and the chosen values go before it is fetched again.
            while (pagerAdapter.count > 1) pagerAdapter.removeLast()
            viewModel.cacheUiModelsList.clear()
            viewModel.selectWordArrays = arrayOfNulls(0)
            viewModel.initializeFilterList(requireContext())
            activityViewModel.setFilterModel(PhotoFilterModel(listOf(), listOf()))
        }
        viewModel.titleLabel.observe(viewLifecycleOwner) {
            binding.title.setText(it)
        }
        viewModel.hasLabels.observe(viewLifecycleOwner) { hasLabels ->
            rootBinding.keyboardArrowRight.visibility = when (hasLabels) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }
        viewModel.allPhotoLabel.observe(viewLifecycleOwner) {
            rootBinding.title.setText(it)
        }
        // Asks for the first level below the root, with parent id 0 and no label or callback.
        rootBinding.keyboardArrowRight.setOnClickListener {
            viewModel.nextFilter(
                requireContext(), 0, null, null
            )
        }

        // Each emission builds a fresh list view and appends it as the next page, wired to the
        // view model through the next-item and select-item callbacks.
        viewModel.filterItemUiModels.observe(viewLifecycleOwner) { items ->
            val view = PhotoFilterListView.create(
                LayoutInflater.from(
                    requireContext()
                )
            )
            pagerAdapter.addView(view.binding.root)
            view.onBindView(
                requireContext(), pagerAdapter, onNextItem(), onSelectItem()
            )
            view.submitList(items)
        }
        // The emitted value is ignored; each emission drops exactly one page from the end.
        viewModel.previousList.observe(viewLifecycleOwner) {
            pagerAdapter.removeLast()
        }

        // Set by the back button so the previous filter level is reloaded once the page settles
        var previousTransitionFlag = false
        binding.navBack.setOnClickListener {
            previousTransitionFlag = true
            val pager = (pagerAdapter.pager as NotSwipeViewPager)
            val item = (pager.currentItem)
            pager.currentItem = item - 1
        }
        (pagerAdapter.pager as NotSwipeViewPager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Reacts only to the idle state that follows a back press, so the reload runs
                // after the page animation ends. The flag is cleared first, so later idle events
                // from ordinary scrolling are ignored.
                if (previousTransitionFlag) when (state) {
                    ViewPager.SCROLL_STATE_IDLE -> {
                        previousTransitionFlag = false
                        viewModel.previousFilter(requireContext())
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {}
        })

        val launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result != null) {
                    // Only an OK result rebuilds the filter list; any other result leaves the
                    // current levels as they are.
                    if (result.resultCode == Activity.RESULT_OK) {
                        viewModel.initializeFilterList(requireContext())
                    }
                }
            }
        binding.filterChange.setOnClickListener {
            photoSelectScreenTransition.moveToFilterSettings(launcher)
        }

        // Initial load; its emission adds the first list page after the root.
        viewModel.initializeFilterList(requireContext())
    }

    override fun onDestroyView() {
        // The adapter is detached before the bindings are dropped, so the pager lets go of its
        // pages.
        binding.navViewpager.adapter = null
        _binding = null
        _rootBinding = null
        super.onDestroyView()
    }

    /**
     * The list view calls this to open a child level, passing the parent id, the label id and a
     * callback that receives the next level's items.
     */
    private fun onNextItem(): (
        Int,
        String,
        (
        List<PhotoFilterItemUiModel>
    ) -> Unit
    ) -> Unit =
        { parentId, labelId, itemNext ->
            viewModel.nextFilter(requireContext(), parentId, labelId, itemNext)
        }

    /**
     * The view model records the choice first; its callback then publishes the combined filter,
     * with a null filterArrays becoming an empty list and unset word slots dropped.
     */
    private fun onSelectItem(): (
        Int,
        String,
        (
        List<PhotoFilterItemUiModel>
    ) -> Unit
    ) -> Unit = { id, labelId, itemNext ->
        viewModel.selectItem(id, labelId) { filterItems ->
            activityViewModel.setFilterModel(
                PhotoFilterModel(
                    viewModel.filterArrays?.toList() ?: emptyList(),
                    viewModel.selectWordArrays.filterNotNull()
                )
            )
            // Runs only after the shared filter model has been updated.
            itemNext(filterItems)
        }
    }
}
