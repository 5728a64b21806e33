/*
 * Holds the stored RLMUser and the project's archived flag as read-only LiveData. A screen calls
 * fetchRLMUser and fetchArchivedFlag to load them from the application's dependency container.
 * Exceptions are passed on to Crashlytics.
 */
package com.syravik.gs.photoruction_android.ui.main.task

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser
import com.syravik.gs.photoruction_android.di.container.Container
import kotlinx.coroutines.launch

class TaskViewModel(
    application: Application,
) : AndroidViewModel(application) {
    /**
     * Requires the Application to be a PhotoructionApplication; any other type makes construction
     * throw ClassCastException.
     */
    private val container: Container = (application as PhotoructionApplication).container

    private val _rlmUser = MutableLiveData<RLMUser>()
    private val _isArchived = MutableLiveData<Boolean>()

    val rlmUser: LiveData<RLMUser>
        get() = _rlmUser
    val isArchived: LiveData<Boolean>
        get() = _isArchived

    fun fetchRLMUser() {
        // The coroutine is cancelled when the ViewModel is cleared, so a result that arrives later
        // is never set.
        viewModelScope.launch {
            _rlmUser.value = container.rlmUserRepository().findOne()
        }
    }

    fun fetchArchivedFlag() {
        viewModelScope.launch {
            // When no project user is found, the safe call yields null, so observers receive null
            // rather than false.
            _isArchived.value = container.projectUserRepository().findOne()?.isArchived
        }
    }

    fun recordException(throwable: Throwable) {
        container.firebaseCrashlyticsUtils().recordException(throwable)
    }
}
