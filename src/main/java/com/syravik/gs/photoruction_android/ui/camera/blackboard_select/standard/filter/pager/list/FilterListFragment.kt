/*
 * Shows a searchable list of items for one filter on a pager page, with the filter id and
 * last-page flag taken from the arguments that create stores. Each edit in the search bar sends a
 * query to FilterListViewModel, and the fragment observes its uiModelList and submits it to a
 * FilterListAdapter. onResume reloads the list using the activity-scoped ThreeFunctionViewModel's
 * current filter model. Item actions are passed to ThreeFunctionViewModel with this page's filter
 * id, and a selection also hands the current filter model to StylizedBlackboardViewModel.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.pager.list

import android.content.Context.INPUT_METHOD_SERVICE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.FragmentFilterPagerBinding
import com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionViewModel
import com.syravik.gs.photoruction_android.ui.extension.setOnChangedTextListener
import com.syravik.gs.photoruction_android.ui.stylized_blackboard.StylizedBlackboardViewModel
import com.syravik.gs.photoruction_android.utils.UnitUtils

class FilterListFragment : Fragment() {

    private var _binding: FragmentFilterPagerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks that may run late
     * use _binding instead.
     */
    private val binding get() = _binding!!

    private val viewModel: FilterListViewModel by viewModels()
    private val threeFunctionViewModel: ThreeFunctionViewModel by activityViewModels()
    private val stylizedBlackboardViewModel: StylizedBlackboardViewModel by activityViewModels()

    /**
     * Keeps the "no matches" label hidden for the first list received. After that, an empty list
     * shows the label.
     */
    private var isFreshStart = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFilterPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments the filter id falls back to 0.
        val filterId = arguments?.getInt(FILTER_ID_KEY) ?: 0
        val adapter = FilterListAdapter(requireContext()).apply {
            onFilterNext = { filterDetailId, value ->
                threeFunctionViewModel.nextFilter(
                    filterId,
                    filterDetailId,
                    value
                )

                hideKeyboard()
            }
            // currentFilterModel is read after selectFilter runs, so reordering these calls would
            // change which model goes to the stylized blackboard.
            onSelectItem = { filterDetailId, value ->
                viewModel.sendEventSelectItem()
                threeFunctionViewModel.selectFilter(
                    filterId,
                    filterDetailId,
                    value
                )

                stylizedBlackboardViewModel.setStylizedSearchItem(threeFunctionViewModel.currentFilterModel)

                hideKeyboard()

                threeFunctionViewModel.onClickedItem()
            }
        }
        binding.filterItemList.adapter = adapter
        viewModel.uiModelList.observe(viewLifecycleOwner) {
            // For example, an empty first list keeps the label hidden, while a later empty list
            // shows it.
            binding.noMatchesFound.visibility = if (it.isNotEmpty() || isFreshStart) View.GONE else View.VISIBLE
            // The scroll happens in the commit callback, once the new list is applied. It goes
            // through _binding because the callback can arrive after the view is destroyed.
            adapter.submitList(it) {
                _binding?.filterItemList?.scrollToPosition(0)
            }
            isFreshStart = false
        }

        binding.filterSearchBar.setOnChangedTextListener {
            // The trailing delete icon is set only for non-empty text, and the touch listener
            // below reads it as compoundDrawables[2].
            updateDrawableSearchBar(it)
            viewModel.fetchFilterItemList(it)
            viewModel.sendEventSearch()
        }

        // Clears the search text when the trailing delete icon is tapped
        binding.filterSearchBar.setOnTouchListener { _, event ->
            if (binding.filterSearchBar.text.isNullOrBlank().not()) {
                if (event.action == MotionEvent.ACTION_UP) {
                    // A tap counts when rawX is at or past the bar's right edge minus 8dp minus
                    // the icon width. For example, with right 1000, 8dp as 24px and an icon 48
                    // wide, rawX must be at least 928.
                    if (event.rawX >= (binding.filterSearchBar.right - UnitUtils.getPixelFromDp(
                            requireContext(),
                            8
                        ) - binding.filterSearchBar.compoundDrawables[2].bounds.width())
                    ) {
                        binding.filterSearchBar.setText("")
                        return@setOnTouchListener true
                    }
                }
            }
            // Returning false leaves all other touches to the EditText's normal handling.
            return@setOnTouchListener false
        }

        binding.filterItemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Starting to drag the list hides the keyboard.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard()
                }
            }
        })

        binding.filterSearchBar.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // The query is already applied on each text change, so the search key only hides
                // the keyboard.
                EditorInfo.IME_ACTION_SEARCH -> {
                    hideKeyboard()
                    true
                }
                else -> false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded each time the page resumes. isLast falls back to false.
        val filterId = arguments?.getInt(FILTER_ID_KEY) ?: 0
        val isLast = arguments?.getBoolean(IS_LAST_KEY) ?: false
        viewModel.fetchFilterItemList(filterId, threeFunctionViewModel.currentFilterModel, isLast)
    }

    override fun onDestroyView() {
        // Cách phá huỷ viewbinding của một recyclerView
        binding.filterItemList.adapter = null
        _binding = null

        super.onDestroyView()
    }

    private fun updateDrawableSearchBar(query: String) {
        binding.filterSearchBar.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.ic_search_black_24dp,
            0,
            if (query.isEmpty()) 0 else R.drawable.ic_delete,
            0
        )
    }

    /**
     * This needs a live binding for the root's window token, so it must not run after
     * onDestroyView.
     */
    private fun hideKeyboard() {
        val imm = requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0);
    }

    companion object {
        private const val FILTER_ID_KEY = "filter_id_key"
        private const val IS_LAST_KEY = "is_last_key"

        /**
         * filterId and isLast are kept in the arguments bundle, so they stay available if the
         * fragment is recreated.
         */
        fun create(
            filterId: Int,
            isLast: Boolean
        ): FilterListFragment {
            return FilterListFragment().apply {
                arguments = Bundle().apply {
                    putInt(FILTER_ID_KEY, filterId)
                    putBoolean(IS_LAST_KEY, isLast)
                }
            }
        }
    }
}
