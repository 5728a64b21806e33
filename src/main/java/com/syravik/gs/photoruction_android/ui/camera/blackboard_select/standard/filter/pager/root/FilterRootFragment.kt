/*
 * Shows a root filter row whose title carries a blackboard count loaded by a fragment-scoped view
 * model. The two activity-scoped view models are shared with the host activity and its other
 * fragments. Tapping the row resets and restores the filter, then passes the current filter model
 * to the stylized blackboard view model before reporting the click. Tapping the arrow resets the
 * filter and moves to the next one.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.pager.root

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.FragmentFilterRootBinding
import com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionViewModel
import com.syravik.gs.photoruction_android.ui.stylized_blackboard.StylizedBlackboardViewModel

class FilterRootFragment : Fragment() {

    //region ===== Property =====
    private var _binding: FragmentFilterRootBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel: FilterRootViewModel by viewModels()
    private val threeFunctionViewModel: ThreeFunctionViewModel by activityViewModels()
    private val stylizedBlackboardViewModel: StylizedBlackboardViewModel by activityViewModels()
    //endregion

    //region ===== Life Cycle =====
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentFilterRootBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to the view lifecycle, so title updates stop once the view is
        // destroyed.
        viewModel.blackboardNum.observe(viewLifecycleOwner) {
            binding.title.text = getString(R.string.bb_all_with_num, it)
        }
        viewModel.fetchBlackboardNum()

        binding.root.setOnClickListener {
            threeFunctionViewModel.resetFilter()
            threeFunctionViewModel.restoreCurrentFilter()
            // currentFilterModel is read only after the restore call, so the restored model is
            // what gets passed on.
            stylizedBlackboardViewModel.setStylizedSearchItem(threeFunctionViewModel.currentFilterModel)
            threeFunctionViewModel.onClickedItem()
        }

        binding.keyboardArrowRight.setOnClickListener {
            threeFunctionViewModel.resetFilter()
            threeFunctionViewModel.moveFilterNext()
        }

    }

    override fun onDestroyView() {
        // Releases view references; the fragment instance can outlive its view.
        _binding = null
        super.onDestroyView()
    }
    //endregion
}
