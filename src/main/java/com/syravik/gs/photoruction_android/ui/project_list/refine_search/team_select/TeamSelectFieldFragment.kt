/*
 * Shows a searchable checkbox list of teams and writes the chosen team ids into the
 * activity-scoped search filter. The selection lives in a fragment-scoped view model and is seeded
 * from the parent's filter on first creation. Typing in the search bar asks the view model for a
 * new list, which arrives through itemList and is pushed into the adapter. Checkbox taps update
 * the selection. Only the OK button copies it into the parent and pops the fragment; back and
 * toolbar navigation pop without writing anything.
 */
package com.syravik.gs.photoruction_android.ui.project_list.refine_search.team_select

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import android.os.Bundle
import com.syravik.gs.photoruction_android.databinding.FragmentTeamSelectFieldBinding
import com.syravik.gs.photoruction_android.ui.project_list.ProjectSearchViewModel
import com.syravik.gs.photoruction_android.ui.project_list.RefineSearchItem

class TeamSelectFieldFragment : Fragment() {
    private var _binding : FragmentTeamSelectFieldBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, so the selection outlives view recreation but is not shared with
     * the parent.
     */
    private val viewModel: TeamSelectFieldViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTeamSelectFieldBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shares one instance with other fragments of the same activity, which is how the chosen
        // teams reach the search screen.
        val parentViewModel : ProjectSearchViewModel by activityViewModels()
        // Seeds the selection from the parent's current team ids, or an empty list when the parent
        // holds no value. A recreated view keeps the selection its view model still holds.
        if (savedInstanceState == null) {
            viewModel.selectItem = parentViewModel.refineSearchValue.value?.teamId ?: emptyList()
        }
        /** 戻るボタンの追加 */
        (activity as AppCompatActivity).setSupportActionBar(binding.toolBar)
        /** ヘッダーボタンを有効化 */
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        /** 動作を戻るボタンと一致させる */
        requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            parentFragmentManager.popBackStack()
        }
        binding.toolBar.setNavigationOnClickListener {
            closeKeyboard()
            parentFragmentManager.popBackStack()
        }
        /** ヘッダーにタイトルの追加 */
        binding.toolBar.title = requireContext().getString(RefineSearchItem.Team().titleTextId)

        /** リスト作成 */
        viewModel.setDefaultList()
        // アダプターにタグを追加
        val selected = viewModel.selectItem.toMutableList()
        // The adapter receives the same mutable list that the callback edits, so checked states
        // and the selection stay in step.
        val adapter = TeamSelectAdapter(requireContext(), selected).apply {
            onSelectTag = { checkBox, value ->
                /** キーボードをとじる */
                closeKeyboard()
                // The adapter holds one copied list that is changed in place and then stored in
                // viewModel.selectItem (as a copy); a listed team is not added again.
                if(checkBox.isChecked) {
                    if (!selected.contains(value)) selected.add(value)
                } else selected.remove(value)
                viewModel.selectItem = selected
            }
        }
        binding.recycler.adapter = adapter
        binding.searchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Each edit triggers a new query with the whole current text; results come back
                // only through the itemList observer below.
                viewModel.getSearchedList(s.toString())
            }
        })

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // adapter is never fed after onDestroyView.
        viewModel.itemList.observe(viewLifecycleOwner){
            adapter.submitList(it)
        }

        binding.okButton.setOnClickListener{
            val currentValue = parentViewModel.refineSearchValue.value
            // If the parent holds no value, nothing is set and null is passed on, so the selection
            // is dropped. The copy keeps the parent from sharing a list with this view model.
            currentValue?.teamId = viewModel.selectItem.toMutableList()
            parentViewModel.setRefineSearchValue(currentValue)
            parentFragmentManager.popBackStack()
        }
    }

    /** アダプターの値をnullに戻しておく */
    override fun onDestroyView() {
        // Must run before _binding is cleared, because the recycler is reached through the
        // binding.
        binding.recycler.adapter = null
        /** Viewのバインディングを解除 */
        _binding = null
        super.onDestroyView()
    }

    /**
     * ボタンを隠す
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // This fragment's toolbar is the activity's action bar, so clearing removes any items that
        // other code put into it.
        menu.clear()
    }

    /**
     * キーボードを閉じる
     */
    private fun closeKeyboard(){
        val currentFocus = requireActivity().currentFocus
        // Without a focused view there is no window token and no keyboard to hide.
        if (currentFocus != null) {
            val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
    }


}
