/*
 * Shows a two-column grid of standard blackboard layouts that can be narrowed by a keyword search
 * and by a filter, and passes the tapped blackboard to the activity-scoped ThreeFunctionViewModel.
 * The fragment-scoped BlackboardStandardListViewModel loads the stored keyword, fetches the label
 * extractor and runs getLayoutAll. Its item, empty-list and empty-search LiveData then decide
 * whether the grid or an empty message replaces the progress bar. The parent fragment's
 * PhotoInfoEditViewModel opens the filter drawer. The search box keeps the last submitted keyword
 * so that cancelling can restore it, and it swaps its end drawable to show or hide a clear icon as
 * the text changes.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.data.repository.blackboard.StandardBlackboardSearchModel
import com.syravik.gs.photoruction_android.databinding.FragmentBlackboardStandardListBinding
import com.syravik.gs.photoruction_android.ui.camera.ScreenTransition
import com.syravik.gs.photoruction_android.ui.camera.StandardBlackboardId
import com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionViewModel
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.PhotoInfoEditViewModel
import com.syravik.gs.photoruction_android.utils.LabelExtractor

class BlackboardStandardListFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if it is read
     * outside that span.
     */
    private var _binding: FragmentBlackboardStandardListBinding? = null

    private val binding get() = _binding!!
    private val viewModel: BlackboardStandardListViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so the drawer state is shared with it rather than owned here.
     */
    private val photoInfoEditViewModel: PhotoInfoEditViewModel by viewModels({ requireParentFragment() })
    /**
     * Activity-scoped, so the selection, filter and blackboard info are shared with the other
     * camera screens.
     */
    private val threeFunctionViewModel: ThreeFunctionViewModel by activityViewModels()
    /**
     * Lets onResume skip requestFocus on the first resume and give focus back to the search box
     * only when the screen is returned to.
     */
    private var firstResume = true

    /**
     * Stays null when the attaching context does not implement ScreenTransition.
     */
    private var screenTransaction: ScreenTransition? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ScreenTransition) {
            screenTransaction = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBlackboardStandardListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.filterButton.setOnClickListener {
            photoInfoEditViewModel.drawerOpen()
        }

        // 自作スイッチ押下時処理
        binding.switchSelfMake.setOnCheckedChangeListener { _, isChecked ->
            // 自作スイッチ値変更処理
            threeFunctionViewModel.updateSelfMadeSwitch(isChecked)
        }

        // 黒板が選択された時の処理
        val adapter = BlackboardStandardListAdapter(requireContext())
        adapter.onSelectBlackboard = { id, phraseType, resId, layoutId, layoutInfo, bbAdditionalInfo  ->
            threeFunctionViewModel.selectBlackboard(id, phraseType, resId, layoutId, layoutInfo, bbAdditionalInfo )
        }
        // The adapter asks for a reference diagram for each bound item, and the view model hands
        // the result back through the callback.
        adapter.onBindReferenceDiagram = { fileName, id, callback ->
            viewModel.getReferenceDiagram(fileName, id, callback)
        }

        // Scrolls back to the top whenever rows are inserted, so a newly submitted result list
        // starts at its first item.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                binding.recyclerView.scrollToPosition(0)
            }
        })
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)

        // Read once when the view is created; without blackboard info both become empty strings.
        val sekousya = threeFunctionViewModel.blackboardInfo.value?.sekousya ?: ""
        val tachiaisya = threeFunctionViewModel.blackboardInfo.value?.tachiaisya ?: ""
        val labelExtractor = viewModel.labelExtractor
        // Chain of the first load: loadStandardBlackboardSearch fills the search text and calls
        // fetchLabelExtractor, and once the extractor arrives each filter value runs getLayoutAll
        // with whatever keyword the search box holds at that moment.
        labelExtractor.observe(viewLifecycleOwner) { labelExtractor ->
            threeFunctionViewModel.stylizedFilterModel.observe(viewLifecycleOwner) { stylizedFilter ->
                val searchKeyword = binding.standardBlackboardSearchText.text.toString()
                viewModel.getLayoutAll(stylizedFilter, sekousya, tachiaisya, searchKeyword)
                // The filter summary needs the label extractor, which is why it is built inside
                // the extractor observer.
                binding.filterText.text = stylizedFilter.getFilterText(requireContext(), labelExtractor)
            }
        }
        setupStandardBlackboardSearch()

        // No layouts at all, so the filter area is hidden as well; an empty search result below
        // leaves the filter area alone.
        viewModel.emptyList.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = View.GONE
            binding.filterArea.visibility = View.GONE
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

        // Each item is wrapped with a selected flag that is true when its id matches
        // blackboardIdTmp. Until the extractor has loaded, a new LabelExtractor with null is used.
        viewModel.itemList.observe(viewLifecycleOwner) { items ->
            binding.progressBar.visibility = View.GONE
            binding.emptyView.visibility = View.GONE
            val list = items
                .map {
                    BlackboardStandardListUiModel(
                        id = StandardBlackboardId(it.id),
                        item = it,
                        isSelected = StandardBlackboardId(it.id) == (threeFunctionViewModel.blackboardIdTmp.value ?: false),
                        extractor = viewModel.labelExtractor.value ?: LabelExtractor(requireContext(), null)
                    )
                }
            adapter.submitList(list)
        }

        // Reports a scroll event once each time scrolling comes to rest.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.sendEventScroll()
                }
            }
        })

        // The existing models are changed in place to flag only the matching id, and
        // notifyDataSetChanged rebinds every row so the new flags are drawn.
        threeFunctionViewModel.blackboardIdTmp.observe(viewLifecycleOwner) { id ->
            adapter.submitList(adapter.currentList.map { model ->
                model.isSelected = model.id == id
                model
            })
            adapter.notifyDataSetChanged()
        }

        threeFunctionViewModel.stylizedFilterModel.observe(viewLifecycleOwner) {
            // Setting isChecked calls the switch listener above when the value differs, which
            // passes it on to updateSelfMadeSwitch.
            binding.switchSelfMake.isChecked = it.isCreatedByMyself
            // 絞り込み初期化
            threeFunctionViewModel.updateBlackboardFilterValue()
        }
    }

    private fun setupStandardBlackboardSearch() {
        // Shared by the closures below: it is updated when the stored keyword loads and on each
        // submitted search, and cancel restores it.
        var prevSearchKeyword = ""
        viewModel.standardBlackboardSearchModel.observe(viewLifecycleOwner) { searchModel ->
            // Nothing stored yet counts as an empty keyword.
            val standardBlackboardSearchModel = searchModel ?: StandardBlackboardSearchModel("")
            // setText runs the TextWatcher, which shows the clear icon for non-empty text; the
            // check on the next lines then hides it again.
            binding.standardBlackboardSearchText
                .setText(standardBlackboardSearchModel.searchKeyword)
            viewModel.fetchLabelExtractor()
            prevSearchKeyword = standardBlackboardSearchModel.searchKeyword
            if (standardBlackboardSearchModel.searchKeyword.isNotEmpty()) isVisibleClearIcon(false)
        }
        viewModel.loadStandardBlackboardSearch()

        // Every editor action is consumed by returning true, but only the search action does work.
        binding.standardBlackboardSearchText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                val searchKeyword = v.text.toString()
                hideKeyboard()
                binding.standardBlackboardSearchCancel
                    .visibility = View.GONE
                binding.standardBlackboardSearchText
                    .clearFocus()
                isVisibleClearIcon(false)
                // The keyword is stored before the filter check, so it is kept even when no search
                // runs.
                viewModel.storeStandardBlackboardSearch(StandardBlackboardSearchModel(searchKeyword))
                prevSearchKeyword = searchKeyword
                binding.standardBlackboardSearchText
                    .setSelection(binding.standardBlackboardSearchText.length())

                // With no filter value yet, the keyword is stored but no search is started.
                val stylizedFilter = threeFunctionViewModel.stylizedFilterModel.value ?: return@setOnEditorActionListener true
                val sekousya = threeFunctionViewModel.blackboardInfo.value?.sekousya ?: ""
                val tachiaisya = threeFunctionViewModel.blackboardInfo.value?.tachiaisya ?: ""
                // The progress bar is hidden again by the item, empty-list or empty-search
                // observer.
                binding.progressBar.visibility = View.VISIBLE
                viewModel.getLayoutAll(stylizedFilter, sekousya, tachiaisya, searchKeyword)
            }
            true
        }

        // Clearing only empties the box and keeps focus so typing can continue; nothing is stored,
        // so cancel still brings back prevSearchKeyword.
        binding.standardBlackboardSearchText.onDrawableEndClick {
            binding.standardBlackboardSearchText.setText("")
            isVisibleClearIcon(false)
            binding.standardBlackboardSearchText.requestFocus()
        }

        binding.standardBlackboardSearchText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // No implementation
            }

            // The clear icon follows the text: typing "a" shows it, and deleting back to "" or a
            // null sequence hides it.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                when (p0) {
                    null -> {
                        isVisibleClearIcon(false)
                    }
                    else -> {
                        when(p0.isEmpty()) {
                            true -> isVisibleClearIcon(false)
                            false -> isVisibleClearIcon(true)
                        }
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {
                // No implementation
            }
        })

        // Losing focus changes nothing here; gaining focus shows the cancel button and the clear
        // icon when there is text.
        binding.standardBlackboardSearchText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) return@setOnFocusChangeListener
            binding.standardBlackboardSearchCancel
                .visibility = View.VISIBLE

            when (binding.standardBlackboardSearchText.text.isEmpty()) {
                true -> isVisibleClearIcon(false)
                false -> isVisibleClearIcon(true)
            }
        }

        binding.standardBlackboardSearchCancel.setOnClickListener {
            // prevSearchKeyword is read when the button is clicked, so cancel restores the latest
            // submitted or loaded keyword.
            standardBlackboardSearchCancel(prevSearchKeyword)
        }
    }

    /**
     * 検索キャンセル
     */
    private fun standardBlackboardSearchCancel(prevSearchKeyword: String) {
        hideKeyboard()
        binding.standardBlackboardSearchCancel
            .visibility = View.GONE
        binding.standardBlackboardSearchText
            .clearFocus()
        // Puts back the last submitted keyword, dropping edits that were never searched.
        binding.standardBlackboardSearchText
            .setText(prevSearchKeyword)
        // Runs after setText, because the TextWatcher may have just shown the icon for the
        // restored text.
        isVisibleClearIcon(false)
    }

    /**
     * The search icon always stays in the start slot; true puts the clear icon in the end slot,
     * and false passes 0 there, which removes it.
     */
    private fun isVisibleClearIcon(visibility: Boolean) {
        when (visibility) {
            true -> {
                binding.standardBlackboardSearchText.
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_search_outline,
                    0,
                    R.drawable.icon_search_text_clear,
                    0)
            }
            false -> {
                binding.standardBlackboardSearchText.
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_search_outline,
                    0,
                    0,
                    0)
            }
        }
    }


    /**
     * On a finger lift inside the right compound padding, the action runs and the touch is
     * consumed. Every other touch returns false, so the EditText handles it as usual.
     */
    fun EditText.onDrawableEndClick(action: () -> Unit) {
        this.setOnTouchListener{ view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val editText = view as EditText
                // The clear icon is set as the right drawable, in right-to-left layouts too, so the
                // hit area is the right compound padding, which includes that drawable.
                if (event.rawX >= (editText.right - editText.compoundPaddingRight)) {
                    action.invoke()
                    return@setOnTouchListener true
                }
            }
            return@setOnTouchListener false
        }
    }

    private fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the root view's window token, so it works whichever view currently holds focus.
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    override fun onResume() {
        super.onResume()
        if (firstResume.not()) {
            binding.standardBlackboardSearchText.requestFocus()
        }
        firstResume = false
    }

    /**
     * Hides the keyboard and drops focus whenever the fragment pauses, so it does not stay open
     * over the next screen.
     */
    override fun onPause() {
        super.onPause()
        hideKeyboard()
        binding.standardBlackboardSearchText.clearFocus()
    }

    override fun onDestroyView() {
        // Detaching the adapter before the binding is dropped lets the RecyclerView release it
        // together with the view.
        binding.recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }
}
