/*
 * Shows history blackboards in a two-column grid and forwards a chosen one to the activity-scoped
 * ThreeFunctionViewModel. Items are loaded by this fragment's own ViewModel and observed through
 * layoutList. Each item's check mark is computed from blackboardIdTmp when the list arrives, and
 * recomputed in place whenever that id changes.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.history

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.syravik.gs.photoruction_android.databinding.FragmentBlackboardHistoryListBinding
import com.syravik.gs.photoruction_android.ui.camera.HistoryBlackboardId
import com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionViewModel

/**
 * 黒板選択画面の履歴タブ。選んだ履歴の黒板は画面共有のThreeFunctionViewModelに渡す
 */
class BlackboardSelectFromHistoryFragment : Fragment() {

    private lateinit var binding: FragmentBlackboardHistoryListBinding
    /**
     * Scoped to this fragment, while threeFunctionViewModel is shared with other fragments of the
     * same activity.
     */
    private val viewModel: BlackboardSelectFromHistoryViewModel by viewModels()
    private val threeFunctionViewModel: ThreeFunctionViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBlackboardHistoryListBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = BlackboardSelectFromHistoryAdapter(requireContext())
        adapter.setOnSelectBlackboard { id, model, type, layout, info ->
            threeFunctionViewModel.selectBlackboard(id, model, type, layout, info)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        // Starts the load each time the view is created; the list arrives later through
        // layoutList.
        viewModel.getLayoutAll()
        viewModel.layoutList.observe(viewLifecycleOwner) { list ->
            binding.progressBar.visibility = View.GONE
            // A null or empty list shows the empty view and submits an empty list, clearing any
            // earlier rows.
            binding.emptyView.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
            adapter.submitList(
                list.orEmpty().map { item ->
                    val blackboardId = HistoryBlackboardId(item.id)
                    BlackboardSelectFromHistoryUiModel(
                        id = blackboardId,
                        item = item,
                        isSelected = blackboardId == threeFunctionViewModel.blackboardIdTmp.value,
                        extractor = viewModel.labelExtractor,
                    )
                }
            )
        }
        // 選択が変わったら各項目のチェックを付け直す
        threeFunctionViewModel.blackboardIdTmp.observe(viewLifecycleOwner) { id ->
            adapter.currentList.forEach { it.isSelected = it.id == id }
            // Needed because isSelected was changed on the instances already in currentList, so a
            // diff against them would find nothing to update.
            adapter.notifyDataSetChanged()
        }
    }
}
