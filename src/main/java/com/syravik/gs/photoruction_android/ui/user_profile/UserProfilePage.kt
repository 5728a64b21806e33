/*
 * Observes the view model's profile LiveData as Compose state and passes the current, possibly
 * null, user to UserProfile.
 */
package com.syravik.gs.photoruction_android.ui.user_profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState

@Composable
fun UserProfilePage(viewModel: UserProfileViewModel, onBackPress: () -> Unit) {
    val userItem = viewModel.userProfile.observeAsState()

    UserProfile(userItem.value, onBackPress)
}
