/*
 * Hosts a Compose organization picker inside a fragment. It gives the screen a view model scoped
 * to this fragment and the activity-scoped ProjectSearchViewModel, so a choice made here can reach
 * the search screen. Going back pops the parent fragment manager's stack, and closing the keyboard
 * hides the soft input for the focused view.
 */
package com.syravik.gs.photoruction_android.ui.project_list.refine_search.organization_select

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.syravik.gs.photoruction_android.ui.project_list.ProjectSearchViewModel
import com.syravik.gs.photoruction_android.ui.project_list.compose.setContent
import com.syravik.gs.photoruction_android.ui.project_list.refine_search.organization_select.compose.OrganizationSelectScreen

class OrganizationSelectFieldFragment : Fragment() {
    private val viewModel: OrganizationSelectFieldViewModel by viewModels()
    /**
     * Scoped to the activity, so other fragments in the same activity get this same instance and
     * it outlives this fragment.
     */
    private val projectSearchViewModel: ProjectSearchViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = setContent {
        OrganizationSelectScreen(
            viewModel = viewModel,
            sharedViewModel = projectSearchViewModel,
            onPopBackStack = { parentFragmentManager.popBackStack() },
            onCloseKeyBoard = {
                requireActivity().closeKeyboard()
            },
        )
    }

    /**
     * A member extension, so it can only be called inside this fragment.
     */
    fun Activity.closeKeyboard() {
        // If no view has focus, there is no window token and nothing is hidden.
        currentFocus?.let {
            getSystemService(InputMethodManager::class.java).hideSoftInputFromWindow(
                it.windowToken, 0
            )
        }
    }
}
