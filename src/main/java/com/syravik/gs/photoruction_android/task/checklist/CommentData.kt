/*
 * Reports whether a task checklist entry has any comment, checking synced comments first and then
 * unsent local ones in the same per-user Realm.
 */
package com.syravik.gs.photoruction_android.task.checklist

import android.content.Context
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment
import com.syravik.gs.photoruction_android.utils.AccountManager
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import io.realm.Realm

class CommentData(private val context: Context) {

    /**
     * The Realm is opened on first query, not at construction, using the project and user IDs that
     * AccountManager currently holds.
     */
    private val realm: Realm by lazy {
        AccountManager(context).run {
            RealmConfigurationUtils(context, userProjectId.toString(), userId.toString()).instance
        }
    }

    fun isCommented(taskChecklistId: String): Boolean {
        return realm.where(RLMTaskComment::class.java)
            .equalTo("task_checklist_id", taskChecklistId)
            .findAll().size
            .let {
                if (it > 0) return true
                else {
                    // Reached only when no synced comment matches; an unsent comment counts only
                    // if its user_name is set.
                    return realm.where(RLMUnsentTaskComment::class.java)
                        .equalTo("task_checklist_id", taskChecklistId)
                        .isNotNull("user_name")
                        .findAll().size.let {
                            if (it > 0) return true
                            else return false
                        }
                }
            }
    }

}
