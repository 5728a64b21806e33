/*
 * Holds the current user for the profile screen. getUserProfile copies the account manager's
 * current user into private MutableLiveData, which is exposed read-only as userProfile.
 */
package com.syravik.gs.photoruction_android.ui.user_profile

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.UserItem

class UserProfileViewModel(app: Application) : AndroidViewModel(app) {
    private val _userProfile = MutableLiveData<UserItem?>()
    val userProfile: LiveData<UserItem?> = _userProfile

    /**
     * Must be called before userProfile has a value, so observers see null until then; setting
     * value requires the main thread.
     */
    fun getUserProfile() {
        val photoructionApplication = getApplication<Application>() as PhotoructionApplication
        val user = photoructionApplication.container.accountManager.currentUser
        _userProfile.value = user
    }
}
