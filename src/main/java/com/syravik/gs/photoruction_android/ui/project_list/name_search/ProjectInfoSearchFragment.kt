/*
 * Drives a project-info search screen. Typing either reloads history (empty text) or pushes the
 * normalized word into the activity-shared ProjectSearchViewModel, whose fixedRefineSearchValue
 * observer then asks this fragment's own view model for suggestions. Results arrive through
 * viewModel.projectList and are appended to listProjectInfoSearch; each edit resets that list,
 * while scroll-triggered loads add to it. Tapping a suggestion stores the project id and navigates
 * through the host's ScreenTransition, going to sync first when the project is not synced, and
 * every tapped name is saved as history. Cancel, back, a blank submitted word and viewModel.finish
 * each pop the back stack.
 */
package com.syravik.gs.photoruction_android.ui.project_list.name_search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.FragmentProjectInfoSearchBinding
import com.syravik.gs.photoruction_android.infra.repository.converter.ProjectUserConverter
import com.syravik.gs.photoruction_android.ui.project_list.ProjectSearchViewModel
import com.syravik.gs.photoruction_android.ui.project_list.RefineSearchValue
import com.syravik.gs.photoruction_android.ui.project_list.ScreenTransition
import com.syravik.gs.photoruction_android.ui.project_list.project_list.EndlessScrollListener

class ProjectInfoSearchFragment : Fragment() {

    private var _binding: FragmentProjectInfoSearchBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    /**
     * Assigned only in onAttach when the host implements ScreenTransition; otherwise a suggestion
     * tap throws UninitializedPropertyAccessException.
     */
    private lateinit var screenTransition: ScreenTransition

    /**
     * Scoped to the activity, so the search word and filters outlive this fragment after it is
     * popped.
     */
    private val projectSearchViewModel: ProjectSearchViewModel by activityViewModels()
    val viewModel: ProjectInfoSearchViewModel by viewModels()

    private lateinit var endlessScrollListener: EndlessScrollListener

    /**
     * Accumulates pages of results: afterTextChanged swaps in a new empty list and the projectList
     * observer appends to it.
     */
    var listProjectInfoSearch = arrayListOf<ProjectInfoSearchUiModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is ScreenTransition) {
            screenTransition = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProjectInfoSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val application = requireActivity().application as PhotoructionApplication
        val container = application.container

        // Tied to this fragment's lifecycle, so back pops this screen only while the fragment is
        // started.
        requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            parentFragmentManager.popBackStack()
        }

        // Must exist before the fixedRefineSearchValue observer is registered, because that
        // observer calls resetPreviousTotal; onLoadMore is assigned further down.
        endlessScrollListener =
            object : EndlessScrollListener(binding.listRecyclerView.layoutManager as LinearLayoutManager) {
            }

        binding.cancel.setOnClickListener {
            // Clears the shared search word so the previous screen is no longer filtered by it.
            projectSearchViewModel.setSearchInfo("")
            parentFragmentManager.popBackStack()
        }
        binding.listTitle.setText(getString(R.string.search_history))
        binding.searchBar.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.ic_search_black_24dp,
            0,
            0,
            0
        )

        binding.searchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Runs first on every edit, before the list is replaced, so results delivered
                // afterwards start a fresh list rather than extending the previous word's.
                viewModel.suggestCancel()
                listProjectInfoSearch = arrayListOf()
                if (!s.isNullOrEmpty()) {
                    binding.listTitle.setText(getString(R.string.search_suggestion))
                    binding.searchBar.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_search_black_24dp,
                        0,
                        R.drawable.ic_delete,
                        0
                    )
                    // The fixed value's observer below runs the search for the new word.
                    projectSearchViewModel.setSearchInfo(viewModel.replaceSplitSearchWord(s.toString()))
                } else {
                    binding.listTitle.setText(getString(R.string.search_history))
                    binding.searchBar.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_search_black_24dp,
                        0,
                        0,
                        0
                    )
                    viewModel.getHistory()
                }
            }

        })
        // Setting the text fires afterTextChanged, so a stored word starts a suggestion search and
        // a null or empty one loads history.
        binding.searchBar.setText(projectSearchViewModel.fixedRefineSearchValue.value?.projectInfo)
        binding.searchBar.requestFocus()

        // LiveData delivers its current value once observation starts, then each new value starts
        // a non-appending load and resets the scroll counter.
        projectSearchViewModel.fixedRefineSearchValue.observe(viewLifecycleOwner) {
            getFromApi(false)
            endlessScrollListener.resetPreviousTotal()
        }

        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Requested after requestFocus so the keyboard targets the search bar.
        inputMethodManager.showSoftInput(binding.searchBar, InputMethodManager.SHOW_IMPLICIT)

        val adapter = ProjectInfoSearchAdapter()

        viewModel.projectList.observe(viewLifecycleOwner) { list: List<ProjectInfoSearchUiModel> ->
            listProjectInfoSearch.addAll(list)
            // The adapter holds the same list instance, so later appends and removals are visible
            // to it.
            adapter.list = listProjectInfoSearch
            adapter.notifyDataSetChanged()
        }

        viewModel.finish.observe(viewLifecycleOwner) {
            parentFragmentManager.popBackStack()
        }

        adapter.onClickName = { itemInfo ->
            when (itemInfo) {
                is ProjectInfoSearchHistoryProjectInfoSearchUiModel -> {
                    // Changing the text re-runs afterTextChanged, which searches for the chosen
                    // history entry.
                    binding.searchBar.setText(itemInfo.name)
                }

                is ProjectInfoSearchSuggestionProjectInfoSearchUiModel -> {
                    // True when the project is already synced locally.
                    val syncDomainModel = container.syncProjectRepository()
                        .isSynced(itemInfo.id.toString())

                    val accountManager = container.accountManager
                    // Stored before either navigation so the destination can read the selected
                    // project.
                    accountManager.putProjectId(itemInfo.id)

                    if (syncDomainModel) {
                        screenTransition.moveToProject()
                    } else {
                        // Unsynced project: a project user is inserted, then the sync screen opens
                        // with the id as a string.
                        val projectUser = ProjectUserConverter.convert(itemInfo.projectInfo, accountManager)
                        viewModel.insertProjectUser(projectUser)
                        screenTransition.moveToSyncAll(itemInfo.id.toString())
                    }
                }
            }
            viewModel.insertDB(itemInfo.name)
        }

        // Removes the row locally as well; the cast relies on adapter.list being the mutable
        // listProjectInfoSearch set by the observer.
        adapter.onClickDelete = { item ->
            //　itemの値をぬく
            viewModel.deleteWord(item.id)

            // 配列から削除
            val list = adapter.list as MutableList<ProjectInfoSearchUiModel>
            list.remove(item)
            adapter.list = list
            adapter.notifyDataSetChanged()
        }

        // 検索ボタン押下後の再検索処理
        binding.searchBar.setOnEditorActionListener { v, _, _ ->
            val word = viewModel.replaceSplitSearchWord(v.text.toString())
            // Updating the shared word triggers the observer, which reloads the first page.
            projectSearchViewModel.setSearchInfo(word)
            endlessScrollListener.resetPreviousTotal()

            // 入力文が空白の場合は、戻る
            if (word.isNotBlank()) {
                viewModel.insertDB(word)
            } else {
                parentFragmentManager.popBackStack()
            }
            // Returning true consumes the editor action.
            true
        }
        binding.listRecyclerView.adapter = adapter

        binding.searchBar.setOnTouchListener { _, event ->
            val text = binding.searchBar.text

            if (!text.isNullOrBlank()) {
                // 右側のクリアボタンをタップしたか判定
                val drawableRight = 2
                if (event.action == MotionEvent.ACTION_UP) {
                    // compoundDrawables index 2 is the right-hand drawable, the delete icon shown
                    // only when text exists; e.g. density 2.0, right 1000, icon width 48 gives
                    // 1000 - 16 - 48 = 936, so rawX of 936 or more clears the text.
                    if (event.rawX >= (binding.searchBar.right - convertDpToPx(8) - binding.searchBar.compoundDrawables[drawableRight].bounds.width())) {
                        // クリアボタンがタップされた時の処理を記述
                        binding.searchBar.setText("")
                        // Consumes the touch so the EditText does not also handle it.
                        return@setOnTouchListener true
                    }
                }
            }
            // Any other touch falls through to normal EditText handling such as cursor placement.
            return@setOnTouchListener false
        }

        // Near the end of the list, the next page is requested with addition set to true.
        endlessScrollListener.onLoadMore = {
            // データのロード処理
            getFromApi(true)
        }
        binding.listRecyclerView.addOnScrollListener(endlessScrollListener)
    }

    override fun onDestroyView() {
        // The adapter is detached before the binding is dropped so the RecyclerView stops
        // referencing it once the view is gone.
        binding.listRecyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    private fun getFromApi(addition: Boolean) {
        // Falls back to ordering 0, a default RefineSearchValue and an empty item list when the
        // shared LiveData has no value yet.
        val ordering = projectSearchViewModel.orderingValue.value ?: 0
        val fixedRefineSearchValue = projectSearchViewModel.fixedRefineSearchValue.value
            ?: RefineSearchValue()
        val fixedCustomSearchItems =
            projectSearchViewModel.fixedCustomSearchItems.value ?: listOf()

        viewModel.getSuggest(ordering, fixedRefineSearchValue, fixedCustomSearchItems, addition)
    }

    // DP値をピクセル数に変換
    private fun convertDpToPx(dp: Int): Int {
        // Truncates toward zero, e.g. 8dp at density 2.75 gives 22.0, so 22px.
        return (dp * resources.displayMetrics.density).toInt()
    }
}
