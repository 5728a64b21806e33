/*
 * Hosts the checklist screen for one splice id. It creates the view model, hands a list it owns to
 * SpliceChecklistAdapter, and refills that list from the view model's LiveData. Adapter callbacks
 * send status and description edits to the view model and open the comment screen for a row.
 * initView must run before initData, because the observer uses the adapter that initView creates.
 * Returning from the comment screen with RESULT_OK triggers another load, which reaches the rows
 * through the same observer.
 */
package com.syravik.gs.photoruction_android.water.splice_water.splice_checklist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syravik.gs.photoruction_android.databinding.FragmentSpliceChecklistBinding
import com.syravik.gs.photoruction_android.water.model.SpliceCheckListModel

class SpliceChecklistFragment : Fragment() {
    private var _binding: FragmentSpliceChecklistBinding? = null
    private val binding get() = _binding!!
    private lateinit var viewModel : SpliceChecklistViewModel
    private lateinit var checkListAdapter: SpliceChecklistAdapter
    /**
     * The same list instance is handed to the adapter, so the observer's clear and addAll are what
     * update the rows.
     */
    private val checklists = mutableListOf<SpliceCheckListModel>()
    private var spliceId = ""
    private lateinit var inputMethodManager: InputMethodManager
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSpliceChecklistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(SpliceChecklistViewModel::class.java)
        initView()
        initData()
    }

    override fun onDestroyView() {
        // Clears the adapter so the RecyclerView lets go of it before the binding is dropped.
        binding.rvSpliceChecklist.adapter = null
        _binding = null
        super.onDestroyView()
    }

    private fun initView() {
        inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Set by newInstance; an empty id is used if the argument is missing.
        spliceId = arguments?.getString("SPLICE_ID").orEmpty()
        checkListAdapter =
            SpliceChecklistAdapter(
                checklists,
                { item, pos ->
                    onChangeStatusSpliceCheckList(
                        item,
                        pos
                    )
                },
                { id, splicename -> openCommentList(id, splicename) },
                      { item -> onChangeDescriptionSpliceCheckList(item) },
                )

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvSpliceChecklist.apply {
            adapter = checkListAdapter
            this.layoutManager = layoutManager
        }
        binding.rvSpliceChecklist.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when(newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING ->  {
                        // Hides the keyboard as soon as the user starts dragging the list.
                        inputMethodManager.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken,0)
                    }
                }
            }
        })
    }
    private fun initData() {
        // The load result arrives through listCheckListListResult, so the observer, not this call,
        // fills the list.
        viewModel.getListChecklist(spliceId).apply {
            viewModel.listCheckListListResult.observe(viewLifecycleOwner, Observer { listChk ->
                checklists.clear()
                checklists.addAll(listChk)
                checkListAdapter.notifyDataSetChanged()
                // The empty-state label shows only when the loaded list has no items.
                binding.noChecklist.isVisible = listChk.count() <= 0
            })
        }
    }

    private fun onChangeStatusSpliceCheckList(item: SpliceCheckListModel, pos: Int) {
        viewModel.changeStatusOfSpliceCheckList(item)
        // Rebinds the row so its mark shows the status the adapter already set on the item.
        checkListAdapter.notifyItemChanged(pos)
    }
    private fun onChangeDescriptionSpliceCheckList(item: SpliceCheckListModel) {
        // No notify here: rebinding the row being typed in would call setText on its field.
        viewModel.changeDescriptionSpliceCheckList(item)
    }

    private fun openCommentList(id: String, splicename: String) {
        Intent(context, SpliceCheckListCommentActivity::class.java).apply {
            putExtra("SPLICE_ID", spliceId)
            putExtra("CHECKLIST_NAME", splicename)
            putExtra("SPLICE_CHECKLIST_COMMENT_ID", id)
            // Request code 1001 is the one matched in onActivityResult.
            startActivityForResult(this, 1001)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            // Reloads through the view model; the observer registered in initData then refreshes
            // the rows, including their comment icons.
            viewModel.getListChecklist(spliceId)
        }
    }

    companion object {
        fun newInstance(spliceId: String) =
            SpliceChecklistFragment().apply {
                arguments = Bundle().apply {
                    // Same key that initView reads back into spliceId.
                    putString("SPLICE_ID", spliceId)
                }
            }
    }
}
