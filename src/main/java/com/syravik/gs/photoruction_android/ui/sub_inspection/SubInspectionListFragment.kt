/*
 * Shows the sub-inspections that belong to the parent id passed in the host activity's intent, and
 * opens a detail screen when a row is tapped. The view model loads and sorts the items. The
 * fragment observes its LiveData and hands each new list to the adapter, which binds the rows and
 * reports clicks back through onClickItem. If the intent has no "parentId" extra, the host
 * activity is finished and nothing is fetched.
 */
package com.syravik.gs.photoruction_android.ui.sub_inspection

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.syravik.gs.photoruction_android.databinding.FragmentSubInspectionListBinding
import com.syravik.gs.photoruction_android.ui.inspection_info_detail.InspectionInfoDetailActivity

class SubInspectionListFragment : Fragment() {

    private var _binding: FragmentSubInspectionListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is null outside that
     * span and the !! would throw.
     */
    private val binding get() = _binding!!

    private val viewModel: SubInspectionListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentSubInspectionListBinding.inflate(inflater, container, false)
        .also { _binding = it }
        .root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = SubInspectionListAdapter(requireContext())

        binding.recyclerView.adapter = adapter

        // The cast assumes the layout gives the RecyclerView a LinearLayoutManager, and the
        // divider follows that manager's orientation.
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), layoutManager.orientation)
        )

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so no
        // list is submitted after the binding is cleared.
        viewModel.subInspectionUiModels
            .observe(viewLifecycleOwner) { adapter.submitList(it) }

        adapter.onClickItem = {
            val intent =
                Intent(requireContext(), InspectionInfoDetailActivity::class.java).apply {
                    putExtra("title", it.name)
                    putExtra("color", it.categoryColor)
                    putExtra("task_id", it.id)
                    putExtra("plan_id", it.planId)
                    putExtra("categoryId", it.categoryId)
                }
            startActivityForResult(intent, 27)
        }

        // When the extra is missing, the early return skips fetchList, so the !! below only runs
        // on a non-null id.
        val parentId = requireActivity().intent.getStringExtra("parentId").also {
            if (it == null) {
                requireActivity().finish()
                return
            }
        }

        viewModel.fetchList(parentId!!)
    }

    override fun onDestroyView() {
        // The adapter is detached before the binding is dropped, so the RecyclerView no longer
        // keeps the adapter after the view is gone.
        binding.recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }
}
