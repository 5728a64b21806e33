/*
 * Wraps a FirebaseAnalytics instance to tag the current user and log screen views and custom
 * events. setUserId reads the id from AccountManager when it is called, so the manager must
 * already hold the user; removeUserId clears it with null. Every event method builds a Bundle of
 * string values before handing it to logEvent.
 */
package com.syravik.gs.photoruction_android.infra.firebase

import android.os.Bundle
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.ui.login_judge.FirebaseAnalyticsData
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsUtils(
    private val accountManager: AccountManager,
    private val firebaseAnalytics: FirebaseAnalytics
) {

    fun setUserId() {
        firebaseAnalytics.setUserId(accountManager.userId.toString())
    }

    fun setUserProperty(analyticsData: FirebaseAnalyticsData) {
        // The same userId is written under two property names.
        firebaseAnalytics.setUserProperty("ga_user_id", analyticsData.userId)
        firebaseAnalytics.setUserProperty("photoruction_u_id", analyticsData.userId)
        // A null org or project id is sent as the literal "empty", so the property keeps a value
        // rather than being cleared.
        firebaseAnalytics.setUserProperty("user_org_id", analyticsData.userOrgId ?: "empty")
        firebaseAnalytics.setUserProperty("project_org_id", analyticsData.projectOrgId ?: "empty")
        firebaseAnalytics.setUserProperty("project_id", analyticsData.projectId ?: "empty")
    }

    fun removeUserId() {
        firebaseAnalytics.setUserId(null)
    }

    fun sendScreenView(screenClass: String, screenName: String) {
        val param = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, param)
    }

    /**
     * With no params an empty Bundle is still logged. A repeated key keeps its last value because
     * putString overwrites.
     */
    fun sendEvent(eventName: String, eventParams: Array<Pair<String, String>>? = null) {
        val params = Bundle().apply {
            eventParams?.forEach { param -> putString(param.first, param.second) }
        }
        firebaseAnalytics.logEvent(eventName, params)
    }

    /**
     * Same as above, but for callers holding android.util.Pair values.
     */
    fun sendEvent(eventName: String, eventParams: List<android.util.Pair<String, String>>) {
        val params = Bundle()
        eventParams.forEach { param -> params.putString(param.first, param.second) }
        firebaseAnalytics.logEvent(eventName, params)
    }
}
