/*
 * Builds the refine-search screen, where a list of search conditions is edited in a
 * fragment-scoped RefineSearchViewModel and carried into the activity-scoped
 * ProjectSearchViewModel, which outlives this view. On view creation, the list is seeded from the
 * shared view model's current values and custom items. Taps that open a select screen first copy
 * the edited values into the shared model, so rebuilding the list on return keeps them. The OK
 * button commits the values, and the clear button resets both models and then rebuilds the list.
 */
package com.syravik.gs.photoruction_android.ui.project_list.refine_search

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.FragmentRefineSearchBinding
import com.syravik.gs.photoruction_android.ui.project_list.ProjectSearchViewModel
import com.syravik.gs.photoruction_android.ui.project_list.RefineSearchItem
import com.syravik.gs.photoruction_android.ui.project_list.RefineSearchValue
import com.syravik.gs.photoruction_android.ui.project_list.refine_search.organization_select.OrganizationSelectFieldFragment
import com.syravik.gs.photoruction_android.ui.project_list.refine_search.tag_select.TagSelectFieldFragment
import com.syravik.gs.photoruction_android.ui.project_list.refine_search.team_select.TeamSelectFieldFragment
import java.util.Calendar
import java.util.Date

class RefineSearchFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that span
     * throws.
     */
    private var _binding: FragmentRefineSearchBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRefineSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list state is scoped to this fragment, while searchViewModel is scoped to the
        // activity and is shared with other fragments of it.
        val viewModel: RefineSearchViewModel by viewModels()
        val searchViewModel: ProjectSearchViewModel by activityViewModels()

        // The org id must be set before the list is built from the shared values.
        viewModel.setOrgId((searchViewModel.refineSearchValue.value as RefineSearchValue?)?.orgId)
        viewModel.setupRefineSearchItems(
            refineSearchValue = searchViewModel.refineSearchValue.value,
            items = searchViewModel.customSearchItems.value,
            context = requireContext()
        )

        // A null org id is stored as -1 in the shared model.
        viewModel.orgId.observe(viewLifecycleOwner) { orgId ->
            searchViewModel.setOrgId(orgId ?: -1)
        }

        val dividerItemDecoration = DividerItemDecoration(requireContext(), RecyclerView.VERTICAL)

        val adapter = RefineSearchAdapter()
        viewModel.refineSearchItems.observe(viewLifecycleOwner) {
            adapter.updateList(it)
        }
        // Inputs are copied before navigating, because onViewCreated rebuilds the list from
        // searchViewModel when this view is recreated, and unsaved edits would otherwise be lost.
        adapter.onClickSelectType = { searchType ->
            searchViewModel.copyInputValues(viewModel.refineSearchItems.value)
            when (searchType) {
                is RefineSearchItem.Organization -> {
                    // Replacing with a back-stack entry lets Back return to this screen; the same
                    // pattern is used for each select type below.
                    parentFragmentManager.beginTransaction().apply {
                        replace(R.id.nav_host_fragment_container, OrganizationSelectFieldFragment())
                        addToBackStack(null)
                        commit()
                    }
                }
                is RefineSearchItem.Authority -> {
                    parentFragmentManager.beginTransaction().apply {
                        replace(R.id.nav_host_fragment_container, AuthoritySelectFragment())
                        addToBackStack(null)
                        commit()
                    }
                }
                is RefineSearchItem.Status -> {
                    parentFragmentManager.beginTransaction().apply {
                        replace(R.id.nav_host_fragment_container, ConstructionStatusSelectFragment())
                        addToBackStack(null)
                        commit()
                    }
                }
                is RefineSearchItem.Team -> {
                    parentFragmentManager.beginTransaction().apply {
                        replace(R.id.nav_host_fragment_container, TeamSelectFieldFragment())
                        addToBackStack(null)
                        commit()
                    }
                }
                is RefineSearchItem.Tag -> {
                    parentFragmentManager.beginTransaction().apply {
                        replace(R.id.nav_host_fragment_container, TagSelectFieldFragment())
                        addToBackStack(null)
                        commit()
                    }
                }
                else -> {}
            }
        }

        // A null date opens the picker on today. Calendar.MONTH is zero-based, which matches what
        // DatePickerDialog expects.
        adapter.onClickDateType = { date, dataListener ->
            // 日付の表示
            val calendar = Calendar.getInstance()
            calendar.time = date ?: Date()
            DatePickerDialog(
                requireContext(), dataListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        // The text is recorded both as a custom search item in the shared model and in the local
        // list.
        adapter.onChangeText = { title, input, customSearchType ->
            searchViewModel.addCustomSearchItem(title, customSearchType.value, input)
            viewModel.setCustomSearchValue(
                uiModel = customSearchType,
                value = input
            )
        }

        // Mutates the item in place without emitting new LiveData, so the list is not redrawn; an
        // out-of-range position yields null and is ignored.
        adapter.onChangeInput = { position, input ->
            viewModel.refineSearchItems.value?.get(position)?.value = input
        }

        // A null resource id clears the hint.
        adapter.onSelectItem = { resId, textView ->
            textView.hint = resId?.let { getString(it) }
        }

        with(binding.recycler) {
            addItemDecoration(dividerItemDecoration)
            this.adapter = adapter
        }

        // The keyboard is hidden before the values are read. Inputs are copied before
        // copyRefineSearchValueToFix, so the last edits are included in what gets fixed and
        // persisted.
        binding.okButton.setOnClickListener {
            requireActivity().currentFocus?.let { view ->
                val inputMethodManager =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
            searchViewModel.copyInputValues(viewModel.refineSearchItems.value)
            searchViewModel.copyRefineSearchValueToFix()
            searchViewModel.copyOrgIdToSharedPreference()
        }
        binding.clearButton.setOnClickListener {
            // The org id is read before initRefineSearchValue runs, so the current organization is
            // passed to resetList.
            viewModel.resetList(
                context = requireContext(),
                orgId = (searchViewModel.refineSearchValue.value as RefineSearchValue?)?.orgId
            )
            searchViewModel.initRefineSearchValue()
            searchViewModel.initCustomSearchItems()
            // The list is rebuilt from the just-initialized shared values, so both models agree
            // after clearing.
            viewModel.setupRefineSearchItems(
                refineSearchValue = searchViewModel.refineSearchValue.value,
                items = searchViewModel.customSearchItems.value,
                context = requireContext()
            )
        }
    }

    override fun onDestroyView() {
        // The adapter is detached while the binding is still valid, since setting _binding to null
        // makes binding throw.
        binding.recycler.adapter = null
        _binding = null
        super.onDestroyView()
    }
}
