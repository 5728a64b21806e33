/*
 * Reads and deletes task comments stored in Realm. Some methods open the current user's project
 * Realm themselves, close it through use, and return detached copies so the results stay usable
 * after the Realm closes. Others take a Realm from the caller and leave its lifecycle and
 * transactions to that caller. The coroutine delete switches to the injected dispatcher and wraps
 * its own write transaction.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import io.realm.Realm
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RealmTaskCommentRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    companion object {
        private const val TASK_COMMENT_TASK_CHECKLIST_ID = "task_checklist_id"
        private const val TASK_COMMENT_TASK_ID = "task_id"
        private const val TASK_COMMENT_ID = "id"
    }

    fun findAllByTaskChecklistId(id: String): List<RLMTaskComment>? {
        // copyFromRealm is needed because use closes the Realm before the list is returned, and
        // managed results from a closed Realm cannot be read.
        return realmFactory.createProject(accountManager.userProjectId, accountManager.userId).use {
            it.copyFromRealm(it.where(RLMTaskComment::class.java)
                .equalTo(TASK_COMMENT_TASK_CHECKLIST_ID, id)
                .findAll())
        }
    }

    fun findOneByIdAndTaskIdAndTaskChecklistId(
        id: String, taskId: String, taskChecklistId: String
    ): RLMTaskComment? {
        return realmFactory.createProject(accountManager.userProjectId, accountManager.userId).use {
            val comment = it.where(RLMTaskComment::class.java)
                .equalTo(TASK_COMMENT_ID, id)
                .equalTo(TASK_COMMENT_TASK_ID, taskId)
                .equalTo(TASK_COMMENT_TASK_CHECKLIST_ID, taskChecklistId)
                .findFirst()
            // findFirst yields null when nothing matches, so a copy is made only for a found
            // object.
            if (comment != null) it.copyFromRealm(comment) else null
        }
    }

    /**
     * Matches comments of the task whose checklist id is null; the caller owns the Realm and must
     * close it.
     */
    fun findAllByTaskIdAndNotChecklist(realm: Realm, taskId: String): List<RLMTaskComment>? {
        return realm.where(RLMTaskComment::class.java).equalTo(TASK_COMMENT_TASK_ID, taskId)
            .isNull(TASK_COMMENT_TASK_CHECKLIST_ID).findAll()?.let {
                realm.copyFromRealm(it)
            }
    }

    fun findByIdAndTaskIdAndNotChecklist(
        realm: Realm, id: String, taskId: String
    ): RLMTaskComment? {
        return realm.where(RLMTaskComment::class.java).equalTo(TASK_COMMENT_ID, id)
            .equalTo(TASK_COMMENT_TASK_ID, taskId).isNull(TASK_COMMENT_TASK_CHECKLIST_ID)
            .findFirst()?.let {
                realm.copyFromRealm(it)
            }
    }

    /**
     * deleteAllFromRealm must run inside a write transaction the caller has already begun on
     * realm; its Boolean result is returned unchanged.
     */
    fun deleteTaskComments(realm: Realm, taskIds: Array<String>): Boolean {
        return realm.where(RLMTaskComment::class.java).`in`(TASK_COMMENT_TASK_ID, taskIds)
            .findAll().deleteAllFromRealm()
    }

    /**
     * Matches on the comment id alone, without task or checklist; no match leaves the data
     * untouched. The Realm comes from createAccountManager rather than createProject.
     */
    suspend fun deleteOneByCommentId(commentId: String): Unit = withContext(dispatcher) {
        realmFactory.createAccountManager(accountManager).use { realm ->
            realm.executeTransaction {
                it.where(RLMTaskComment::class.java)
                    .equalTo("id", commentId).findFirst()?.deleteFromRealm()
            }
        }
    }
}
