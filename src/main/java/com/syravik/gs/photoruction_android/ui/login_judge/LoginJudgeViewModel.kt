/*
 * Decides the first screen after launch and publishes it through loginJudgeStatus. It also gathers
 * analytics identifiers into firebaseAnalyticsData and forwards user IDs to the analytics and
 * crash reporting helpers. All data comes from the application's container, and results reach
 * observers through LiveData.
 */
package com.syravik.gs.photoruction_android.ui.login_judge

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.AccountManager
import kotlinx.coroutines.launch

class LoginJudgeViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Casts the application, so construction throws if the app is not a PhotoructionApplication.
     */
    private val container = (app as PhotoructionApplication).container

    private val _loginJudgeStatus = MutableLiveData<LoginJudgeStatus>()
    val loginJudgeStatus: LiveData<LoginJudgeStatus> = _loginJudgeStatus

    private val _firebaseAnalyticsData = MutableLiveData<FirebaseAnalyticsData>()
    val firebaseAnalyticsData: LiveData<FirebaseAnalyticsData> = _firebaseAnalyticsData

    /**
     * Posts exactly one status per call. With no stored user it posts LOGIN; a forced logout also
     * posts LOGIN; otherwise it posts PROJECT_PAGE if a synced project exists, else PROJECT_LIST.
     */
    fun checkLoginStatus() {
        viewModelScope.launch {
            val accountManager = container.accountManager
            if (accountManager.userId == AccountManager.INTEGER_DEFAULT_VALUE) {
                _loginJudgeStatus.value = LoginJudgeStatus.LOGIN
            } else {
                // forceLogout チェック
                val userRepository = container.userDataRepository()
                if (userRepository.isForceLogout()) {
                    _loginJudgeStatus.value = LoginJudgeStatus.LOGIN
                    // Leaves the coroutine so the synced-project lookup is skipped.
                    return@launch
                }
                // 同期済みの案件があるかどうかで画面遷移先を変える
                val syncProjectRepository = container.syncProjectRepository()
                val syncProject = syncProjectRepository.findSyncedProject()
                if (syncProject != null) {
                    _loginJudgeStatus.value = LoginJudgeStatus.PROJECT_PAGE
                } else {
                    _loginJudgeStatus.value = LoginJudgeStatus.PROJECT_LIST
                }
            }
        }
    }

    /**
     * Runs synchronously on the calling thread, and a second call after a completed migration does
     * nothing.
     */
    fun migrateSecureData() {
        val accountManager = container.accountManager
        // 完了済みの場合は何もしない
        if (accountManager.isMigrated) {
            return
        }
        accountManager.migrateData()
    }

    fun fetchFirebaseAnalyticsData() {
        viewModelScope.launch {
            // The nullable fields are converted with toString, so a missing user or project row
            // gives the string "null", not null. For example, if findOne returns nothing,
            // userOrgId becomes "null".
            _firebaseAnalyticsData.value = FirebaseAnalyticsData(container.accountManager.userId.toString(),
                container.accountManager.userProjectId.toString(),
                container.rlmUserRepository().findOne()?.orgId.toString(),
                container.projectUserRepository().findOne()?.orgId.toString())
        }
    }

    /**
     * Meant to receive a value observed from firebaseAnalyticsData.
     */
    fun sendFirebaseUserProperty(analyticsData: FirebaseAnalyticsData) {
        container.firebaseAnalyticsUtils().setUserProperty(analyticsData)
    }

    fun sendUserIdForFirebase() {
        // Firebaseの各クラスにセットする
        container.firebaseCrashlyticsUtils().setUserId()
        container.firebaseAnalyticsUtils().setUserId()
        // GA用のユーザーIDをセットしたイベントを送信
        container.firebaseAnalyticsUtils().sendEvent("set_user_id")
    }
}
