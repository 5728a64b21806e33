/*
 * Lets the user pick one construction status filter value from a radio list and saves it to the
 * activity-scoped ProjectSearchViewModel. It reuses the authority selection layout binding. Radio
 * buttons are built from RefineSearchItem.Status, and each button's id is its item value. The
 * current status is preselected when the view is created. OK passes the checked id to
 * setConstructionStatusValue and pops the back stack, while back press and the up arrow pop
 * without saving.
 */
package com.syravik.gs.photoruction_android.ui.project_list.refine_search

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.FragmentAuthoritySelectBinding
import com.syravik.gs.photoruction_android.ui.project_list.ProjectSearchViewModel
import com.syravik.gs.photoruction_android.ui.project_list.RefineSearchItem

class ConstructionStatusSelectFragment: Fragment() {
    private var _binding: FragmentAuthoritySelectBinding? = null
    /**
     * Non-null access valid only between onCreateView and onDestroyView; outside that window it
     * throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAuthoritySelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shared with the activity, so the value set on OK is visible to the screen this fragment
        // returns to.
        val viewModel: ProjectSearchViewModel by activityViewModels()
        val refineSearchItem = RefineSearchItem.Status()

        //back pressed
        requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            parentFragmentManager.popBackStack()
        }

        val baseActivity = activity as AppCompatActivity
        baseActivity.setSupportActionBar(binding.toolBar)
        // Required so onCreateOptionsMenu runs and can clear the menu on this toolbar.
        setHasOptionsMenu(true)

        val actionBar = baseActivity.supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }

        binding.toolBar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }

        val title = getString(refineSearchItem.titleTextId)
        val itemList = refineSearchItem.getItems(requireContext())

        binding.toolBar.title = title
        itemList.forEach {
            val radioButton = RadioButton(requireContext()).apply {
                text = it.title
                // Ids come from item values, so checkedRadioButtonId is the status value itself
                // when OK is pressed.
                id = it.value.toInt()
                background = ContextCompat.getDrawable(requireContext(), R.drawable.custom_radio_button)
                layoutDirection = View.LAYOUT_DIRECTION_RTL
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setPadding(convertDpToPx(16), convertDpToPx(16), convertDpToPx(16), convertDpToPx(16)) // 任意の余白
                gravity = Gravity.CENTER_VERTICAL
            }
            binding.radioGroup.addView(radioButton)
        }
        // Preselects the stored status; with no stored value, the request falls back to
        // Int.MAX_VALUE instead of a real item id.
        binding.radioGroup.check(viewModel.refineSearchValue.value?.constructionStatus ?: Int.MAX_VALUE)

        binding.okButton.setOnClickListener {
            // Sends whatever is checked, including any change the user made since the
            // preselection.
            viewModel.setConstructionStatusValue(binding.radioGroup.checkedRadioButtonId)
            parentFragmentManager.popBackStack()
        }

    }

    override fun onDestroyView() {
        // Clears the reference before the superclass tears the view down, so no stale binding is
        // kept.
        _binding = null
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Empties the menu so no inflated items appear on this fragment's toolbar.
        menu.clear()
    }

    private fun convertDpToPx(dp: Int): Int {
        val displayMetrics = requireContext().resources.displayMetrics
        // Density-scaled and truncated: 16 dp at density 3.0 gives 48 px, and at 2.625 gives 42
        // px.
        return (dp * displayMetrics.density).toInt()
    }
}
