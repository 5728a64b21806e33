/*
 * Shows the user profile screen as Compose content hosted in a fragment. onCreateView gets the
 * fragment-scoped UserProfileViewModel and starts loading the profile. It then passes the view
 * model and a back callback to UserProfilePage inside the app theme.
 */
package com.syravik.gs.photoruction_android.ui.user_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syravik.gs.photoruction_android.ui.theme.PhotoructionTheme

/**
 * ユーザー情報画面
 */
class UserProfileFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val viewModel: UserProfileViewModel by viewModels()
        // Runs on every view creation, so the profile is requested again each time the view is
        // recreated.
        viewModel.getUserProfile()

        // Going back pops this screen off the navigation back stack.
        val onBackPress:() -> Unit = { findNavController().popBackStack() }
        return ComposeView(requireContext()).apply {
            setContent {
                PhotoructionTheme {
                    UserProfilePage(
                        viewModel = viewModel,
                        onBackPress = onBackPress
                    )
                }
            }
        }
    }
}
