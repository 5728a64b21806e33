/*
 * Carries the user and project identifiers sent as analytics user properties.
 */
package com.syravik.gs.photoruction_android.ui.login_judge

data class FirebaseAnalyticsData(
    val userId: String,
    val projectId: String?,
    val userOrgId: String?,
    val projectOrgId: String?
)
