/*
 * Shows a two-column grid of standard blackboards to pick from, filtered by search conditions held
 * in an activity-scoped view model. When the shared search item changes, the fragment asks its own
 * view model to reload layouts and writes a summary of the conditions into the search bar. The
 * view model then answers through one of three live streams: no blackboards, no search results, or
 * an item list. Each stream hides the progress bar and updates the empty message or the grid.
 * Selections go to the shared view model, and changes to its temporary blackboard id re-mark the
 * selected grid item.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.FragmentBlackboardSelectFromStandardBinding
import com.syravik.gs.photoruction_android.item.StylizedSearchItem
import com.syravik.gs.photoruction_android.ui.camera.ScreenTransition
import com.syravik.gs.photoruction_android.ui.camera.StandardBlackboardId
import com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionViewModel

class BlackboardSelectFromStandardFragment : Fragment() {

    /**
     * The host activity must implement ScreenTransition: onAttach assigns this field only in that
     * case, and the search bar click reads it.
     */
    private lateinit var screenTransaction: ScreenTransition

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ScreenTransition) {
            screenTransaction = context
        }
    }

    private lateinit var binding: FragmentBlackboardSelectFromStandardBinding

    private val viewModel: BlackboardSelectFromStandardViewModel by viewModels()
    private val threeFunctionViewModel: ThreeFunctionViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBlackboardSelectFromStandardBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchBar.setOnClickListener {
            screenTransaction.moveToStylizedBlackboardSearch()
        }

        val adapter = BlackboardSelectFromStandardAdapter(requireContext())
        // Selections go to the activity-scoped view model, not this fragment's own, and the
        // blackboardIdTmp observer below then re-marks the grid.
        adapter.setOnSelectBlackboard { id, model, number, text, info ->
            threeFunctionViewModel.selectBlackboard(id, model, number, text, info)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)

        // Each new search item triggers a full reload through getLayoutAll and rewrites the search
        // bar text.
        threeFunctionViewModel.stylizedSearchItem.observe(viewLifecycleOwner) {
            viewModel.getLayoutAll(it)
            binding.searchBar.setText(setupQueryText(it))
        }
        viewModel.emptyList.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = View.GONE
            // Unlike the emptySearchList case, the search view is hidden here as well.
            binding.searchView.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
            binding.emptyView.text = getString(R.string.empty_fixed_black_board_message)
            adapter.submitList(emptyList())
        }

        viewModel.emptySearchList.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
            binding.emptyView.text = getString(R.string.empty_search_black_board_template)
            adapter.submitList(emptyList())
        }

        viewModel.itemList.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = View.GONE
            binding.emptyView.visibility = View.GONE
            // Each item's isSelected is seeded from the current blackboardIdTmp value, so a
            // selection made before the list arrives is shown.
            val uiModels: List<BlackboardSelectFromStandardUiModel> = it.map { data ->
                BlackboardSelectFromStandardUiModel(
                    id = StandardBlackboardId(data.id),
                    item = data,
                    isSelected = StandardBlackboardId(data.id) == threeFunctionViewModel.blackboardIdTmp.value,
                    extractor = viewModel.labelExtractor
                )
            }
            adapter.submitList(uiModels)
        }

        threeFunctionViewModel.blackboardIdTmp.observe(viewLifecycleOwner) {
            // isSelected is changed in place on the models already held by the adapter.
            // Resubmitting those same objects may produce no diff, so notifyDataSetChanged forces
            // every row to rebind.
            val updatedList = adapter.currentList.map { blackboard ->
                blackboard.isSelected = blackboard.id == it
                blackboard
            }
            adapter.submitList(updatedList)
            adapter.notifyDataSetChanged()
        }

    }

    private fun setupQueryText(stylizedSearchItem: StylizedSearchItem): String {
        // Conditions are appended in a fixed order (kn, kt, pp, kc, ks, kouji, floor), and null
        // ones are skipped. For example, if the item is not self-made, knValue is "A", floorValue
        // is "2F" and the rest are null, the result is the bb_all text followed by "、A、2F".
        var newText: String = if (stylizedSearchItem.isMadeWithSelf) {
            // 自作フラグがtrueの時
            getString(R.string.bb_self_make)
        } else {
            getString(R.string.bb_all)
        }
        // Append each set search condition, separated by "、"
        stylizedSearchItem.knValue?.let {
            newText += "、$it"
        }
        stylizedSearchItem.ktValue?.let {
            newText += "、$it"
        }
        stylizedSearchItem.ppValue?.let {
            newText += "、$it"
        }
        stylizedSearchItem.kcValue?.let {
            newText += "、$it"
        }
        stylizedSearchItem.ksValue?.let {
            newText += "、$it"
        }
        stylizedSearchItem.koujiValue?.let {
            newText += "、$it"
        }
        stylizedSearchItem.floorValue?.let {
            newText += "、$it"
        }
        return newText
    }

}
