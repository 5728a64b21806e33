/*
 * Builds the navigation action from settings to the user profile screen. The private constructor
 * leaves the companion function as the only way in.
 */
package com.syravik.gs.photoruction_android.ui.user_profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.syravik.gs.photoruction_android.R

class SettingsFragmentDirections private constructor() {
    companion object {
        fun actionSettingsFragmentToUserProfileFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_settingsFragment_to_userProfileFragment)
        }
    }
}
