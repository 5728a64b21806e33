/*
 * Stores and reads the inspection sort type in the default shared preferences, keeping one value
 * per user by appending the account's user id to a fixed key prefix.
 */
package com.syravik.gs.photoruction_android.infra.repository

import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.ui.main.inspection.InspectionSortOrder

class InspectionSortRepository(
    private val context: Context,
    private val accountManager: AccountManager,
) {
    fun insertOne(sortType: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            // The key is rebuilt on each call, so a different userId reads and writes a separate
            // entry.
            putInt(INSPECTION_SORT_TYPE_KEY + accountManager.userId, sortType)
        }
    }

    fun findOneByProjectUserId(): Int {
        // Falls back to PlanCreatedAtASC's value when this user has saved nothing yet.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(
            INSPECTION_SORT_TYPE_KEY + accountManager.userId,
            InspectionSortOrder.PlanCreatedAtASC.value
        )
    }

    companion object {
        const val INSPECTION_SORT_TYPE_KEY = "INSPECTION_SORT_TYPE_"
    }
}
