/*
 * Shows a bottom sheet of filter items and hands the chosen one back to the caller. The binding
 * exists from onCreateView to onDestroyView, and the adapter is built in onViewCreated from the
 * list and the preselected id. At first the complete button only dismisses the sheet. Once the
 * adapter reports a selection, the button's listener is replaced, so pressing it calls onClickItem
 * with that item and then dismisses. Closing without picking an item calls nothing.
 */
package com.syravik.gs.photoruction_android.water.filter_water

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.databinding.BottomSheetFilterBinding
import com.syravik.gs.photoruction_android.water.model.FilterItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The list and callback are not kept: a sheet the framework recreates, after a rotation, has no items
 * and its complete button only closes it.
 */
class FilterBottomSheetDialog(val list: List<FilterItem> = emptyList(), private val selectedId: String = "", val onClickItem: (FilterItem) -> Unit = {}) : BottomSheetDialogFragment() {
    private var _binding: BottomSheetFilterBinding? = null
    // This throws if it is read before onCreateView or after onDestroyView, because _binding is
    // null then.
    private val binding get() = _binding!!
    private lateinit var mAdapter: FilterListAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With isCancelable false, neither a back press nor a tap outside closes the sheet, so
        // only the complete button dismisses it.
        this.isCancelable = false

        initAdapter()
    }

    override fun onDestroyView() {
        binding.rvFilter.adapter = null
        _binding = null
        super.onDestroyView()
    }

    private fun initAdapter() {
        // Selecting an item rebinds the complete button to report that item
        mAdapter = FilterListAdapter(list, selectedId) { filterItem ->
            binding.btnComplete.setOnClickListener {
                onClickItem.invoke(filterItem)
                this.dismiss()
            }
        }

        binding.btnComplete.setOnClickListener {
            this.dismiss()
        }
        binding.rvFilter.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = mAdapter
            // This replaces the horizontal LinearLayoutManager set two lines above, so the items
            // are laid out in one vertical column.
            layoutManager = GridLayoutManager(context, 1)
        }
    }
}
