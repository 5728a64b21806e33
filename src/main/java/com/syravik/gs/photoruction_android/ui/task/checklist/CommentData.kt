/*
 * Answers whether a checklist item has any comment, checking sent comments first and then unsent
 * ones. The Realm opens lazily on the first query, for the current account's project and user, and
 * stays open for the life of this object.
 */
package com.syravik.gs.photoruction_android.ui.task.checklist

import android.content.Context
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import io.realm.Realm

class CommentData(private val context: Context) {

    private val realm: Realm by lazy {
        val accountManager = AccountManager(context)

        val projectId = accountManager.getUserProjectId().toString()
        val userId = accountManager.getUserId().toString()

        val utils = RealmConfigurationUtils(
            context,
            projectId,
            userId
        )

        utils.getInstance()
    }

    fun isCommented(taskChecklistId: String): Boolean {
        val sentCount = realm.where(RLMTaskComment::class.java)
            .equalTo("task_checklist_id", taskChecklistId)
            .findAll()
            .size

        // Returning early means the unsent table is queried only when no sent comment matches.
        if (sentCount > 0) {
            return true
        }

        // Unsent comments count only when user_name is set, while sent ones count regardless.
        val unsentCount = realm.where(RLMUnsentTaskComment::class.java)
            .equalTo("task_checklist_id", taskChecklistId)
            .isNotNull("user_name")
            .findAll()
            .size

        if (unsentCount > 0) {
            return true
        }

        return false
    }
}
