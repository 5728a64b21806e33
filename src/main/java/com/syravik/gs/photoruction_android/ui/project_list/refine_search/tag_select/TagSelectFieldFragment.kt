/*
 * Shows a searchable list of tags that the user ticks to filter projects, starting from the tags
 * already stored in the activity-wide ProjectSearchViewModel. Checkbox changes go from
 * TagSelectAdapter into the fragment-scoped TagSelectFieldViewModel. Search text is also sent to
 * that view model, and its itemList LiveData feeds the adapter. Only the OK button writes the
 * chosen tags back to the shared search value. Back and up navigation just pop the fragment, so
 * unconfirmed changes are dropped.
 */
package com.syravik.gs.photoruction_android.ui.project_list.refine_search.tag_select

import android.content.Context
import android.os.Bundle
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
import com.syravik.gs.photoruction_android.databinding.FragmentTagSelectFieldBinding
import com.syravik.gs.photoruction_android.ui.project_list.ProjectSearchViewModel
import com.syravik.gs.photoruction_android.ui.project_list.RefineSearchItem

class TagSelectFieldFragment : Fragment() {

    private var _binding: FragmentTagSelectFieldBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, because _binding is null
     * there.
     */
    private val binding get() = _binding!!

    private val viewModel: TagSelectFieldViewModel by viewModels()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentTagSelectFieldBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ProjectSearchViewModelの取得
        val projectSearchViewModel by activityViewModels<ProjectSearchViewModel>()

        // 絞り込み検索条件の取得
        val refineSearchValue = projectSearchViewModel.refineSearchValue.value
        // Seeds the selection only on first creation, so a recreated view keeps the selection
        // already held in the view model instead of resetting it to tagId.
        if (savedInstanceState == null) {
            viewModel.selectItems = if (refineSearchValue?.tagId == null) {
                listOf()
            } else {
                refineSearchValue.tagId!!
            }
        }

        // ツールバーの表示
        (activity as AppCompatActivity).setSupportActionBar(binding.toolBar)
        // Combined with menu.clear() in onCreateOptionsMenu, this hides any menu items the
        // activity contributes while this fragment is shown.
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        // Tied to this fragment's lifecycle, so system back pops this fragment only while it
        // exists; unlike the toolbar's up button, it does not hide the keyboard first.
        requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            parentFragmentManager.popBackStack()
        }
        binding.toolBar.setNavigationOnClickListener {
            closeKeyboard()
            parentFragmentManager.popBackStack()
        }

        // 初期リスト作成
        viewModel.setDefaultList()

        // toolBarにフィールドタイトルを表示
        val myTitle = RefineSearchItem.Tag().titleTextId
        binding.toolBar.title = requireContext().getString(myTitle)

        // Adapterの設定
        val selected = viewModel.selectItems.toMutableList()
        val adapter = TagSelectAdapter(
            requireContext(),
            selected
        )
        // cb is the tapped checkbox and field is the tag it stands for; its checked state after
        // the tap decides whether the tag is added or removed.
        adapter.onSelectTag = { cb, field ->
            closeKeyboard()
            // The adapter holds one copied list that is changed in place and then stored in
            // selectItems, so the list read from tagId is never modified. An already-listed tag is
            // not added again.
            if (cb.isChecked) {
                if (!selected.contains(field)) selected.add(field)
            } else {
                selected.remove(field)
            }
            viewModel.selectItems = selected
        }
        binding.recycler.adapter = adapter

        // 検索バーにTextWatcherをセットする
        binding.searchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Sends the whole current text on every edit; filtered results come back through
                // the itemList observer below.
                viewModel.getSearchedList(s.toString())
            }
        })

        // 表示リストの監視
        viewModel.itemList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        // 確定ボタンのイベント
        binding.okButton.setOnClickListener {
            val copy = projectSearchViewModel.refineSearchValue.value
            // A fresh list is stored, so later ticks in the adapter's working list cannot alter
            // the confirmed tagId. If refineSearchValue holds null, nothing is assigned and null
            // is passed on.
            copy?.tagId = viewModel.selectItems.toMutableList()
            projectSearchViewModel.setRefineSearchValue(copy)

            parentFragmentManager.popBackStack()
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter while the binding is still set, so the RecyclerView does not keep
        // it after the view is gone.
        binding.recycler.adapter = null

        // Destroy the binding
        _binding = null

        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // メニューアイテムを削除する
        menu.clear()
    }

    private fun closeKeyboard() {
        // キーボードを閉じる
        val focusedView = requireActivity().currentFocus
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (focusedView != null) {
            val inputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
        }
    }
}
