/*
 * Gives the settings screen a user data flag and clears the user identity from Firebase analytics
 * and crash reporting. The flag is read once, on an IO coroutine started at construction, so
 * observers see no value until that read finishes.
 */
package com.syravik.gs.photoruction_android.ui.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.di.container.Container
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsViewModel(app: Application) : AndroidViewModel(app) {

    private val container = Container((getApplication() as PhotoructionApplication))

    private val _optionWaterFlg = MutableLiveData<Boolean?>()
    val optionWaterFlg: LiveData<Boolean?>
        get() = _optionWaterFlg

    init {
        // postValue is needed because this coroutine runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val optionWater = container.userDataRepository().isOptionWater()
            _optionWaterFlg.postValue(optionWater)
        }
    }

    fun removeUserIdFromFirebase() {
        // The logout event is sent before the analytics user ID is removed, so the event is still
        // recorded under that user.
        container.firebaseAnalyticsUtils().sendEvent("logout")
        container.firebaseCrashlyticsUtils().removeUserId()
        container.firebaseAnalyticsUtils().removeUserId()
    }
}
