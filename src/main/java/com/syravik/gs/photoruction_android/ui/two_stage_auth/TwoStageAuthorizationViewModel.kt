/*
 * Sends user identity and organization data to Firebase after two-stage authorization.
 * fetchFirebaseAnalyticsData reads ids from the application container into LiveData, and an
 * observer can pass that value to sendFirebaseUserProperty. sendUserIdForFirebase sets the user
 * ids and logs a login event.
 */
package com.syravik.gs.photoruction_android.ui.two_stage_auth

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.ui.login_judge.FirebaseAnalyticsData
import kotlinx.coroutines.launch

class TwoStageAuthorizationViewModel(app: Application) :
    AndroidViewModel(app) {
    /**
     * The cast throws ClassCastException if the Application is not a PhotoructionApplication.
     */
    private val container = (app as PhotoructionApplication).container
    private val _firebaseAnalyticsData = MutableLiveData<FirebaseAnalyticsData>()
    val firebaseAnalyticsData: LiveData<FirebaseAnalyticsData>
        get() = _firebaseAnalyticsData

    /**
     * The user ids are set on Crashlytics and Analytics before the login event is sent.
     */
    fun sendUserIdForFirebase() {
        container.firebaseCrashlyticsUtils().setUserId()
        container.firebaseAnalyticsUtils().setUserId()
        container.firebaseAnalyticsUtils().sendEvent("login")
    }

    fun sendFirebaseUserProperty(analyticsData: FirebaseAnalyticsData) {
        container.firebaseAnalyticsUtils().setUserProperty(analyticsData)
    }

    fun fetchFirebaseAnalyticsData() {
        viewModelScope.launch {
            // If findOne() finds no record, orgId is null and toString() gives the string "null".
            // The job is cancelled if the ViewModel is cleared.
            _firebaseAnalyticsData.value = FirebaseAnalyticsData(
                container.accountManager.userId.toString(),
                container.accountManager.userProjectId.toString(),
                container.rlmUserRepository().findOne()?.orgId.toString(),
                container.projectUserRepository().findOne()?.orgId.toString()
            )
        }
    }
}
