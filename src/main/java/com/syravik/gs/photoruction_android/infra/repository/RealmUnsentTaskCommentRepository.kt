/*
 * Stores and queries unsent task comments in Realm, and always hands back detached copies made
 * with copyFromRealm so the results stay usable after the Realm closes. Methods that take a Realm
 * work on the caller's instance, and the delete methods among them need a write transaction
 * already open on it. Other methods open and close their own Realm: reads use a project Realm
 * keyed by the user's project and user ids, and the suspend writers use one built from the account
 * manager on the dispatcher. Filters match on the field-name strings in the companion object.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation
import io.realm.Realm
import io.realm.Sort
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to Dispatchers.IO, so the suspend methods move Realm work off the
 * calling thread.
 */
class RealmUnsentTaskCommentRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Matches a comment by id and task only when it belongs to no checklist (null checklist id)
     * and its operation is not DELETE. Returns null when nothing matches.
     */
    fun findByIdAndTaskIdAndNotChecklistAndNotDeleted(
        realm: Realm,
        id: String,
        taskId: String
    ): RLMUnsentTaskComment? {
        return realm.where(RLMUnsentTaskComment::class.java)
            .equalTo(UNSENT_TASK_COMMENT_ID, id)
            .equalTo(UNSENT_TASK_COMMENT_TASK_ID, taskId)
            .isNull(UNSENT_TASK_COMMENT_TASK_CHECKLIST_ID)
            .notEqualTo(UNSENT_TASK_COMMENT_OPERATION, UnsentPlanOperation.DELETE.value)
            .findFirst()
            ?.let { realm.copyFromRealm(it) }
    }

    /**
     * Applies the same filter as the single lookup above, but across the whole task, so the
     * caller's Realm and its thread rules apply here too.
     */
    fun findAllByTaskIdAndNotChecklistAndNotDeleted(
        realm: Realm,
        taskId: String
    ): List<RLMUnsentTaskComment>? {
        return realm.where(RLMUnsentTaskComment::class.java)
            .equalTo(UNSENT_TASK_COMMENT_TASK_ID, taskId)
            .isNull(UNSENT_TASK_COMMENT_TASK_CHECKLIST_ID)
            .notEqualTo(UNSENT_TASK_COMMENT_OPERATION, UnsentPlanOperation.DELETE.value)
            .findAll()
            ?.let { realm.copyFromRealm(it) }
    }

    /**
     * Comments still flagged as uploading are left out, so an in-flight send is not handed out a
     * second time.
     */
    fun findAllByTaskIdsAndNotUploading(
        realm: Realm,
        taskIds: Array<String>
    ): List<RLMUnsentTaskComment>? {
        return realm.where(RLMUnsentTaskComment::class.java)
            .`in`(UNSENT_TASK_COMMENT_TASK_ID, taskIds)
            .equalTo("uploading", false)
            .findAll()
            ?.let { realm.copyFromRealm(it) }
    }

    /**
     * Deletes managed rows directly, so the caller must already be inside a write transaction on
     * this Realm. Rows with uploading set to true survive.
     */
    fun deleteAllByTaskIdsAndNotUploading(
        realm: Realm,
        taskIds: Array<String>
    ) {
        realm.where(RLMUnsentTaskComment::class.java)
            .`in`(UNSENT_TASK_COMMENT_TASK_ID, taskIds)
            .equalTo("uploading", false)
            .findAll()
            ?.deleteAllFromRealm()
    }

    /**
     * Clears every pending comment tied to the photo, unless that comment is currently uploading.
     */
    fun deleteByPhotoIdAndNotUploading(realm: Realm, photoId: String) {
        realm.where(RLMUnsentTaskComment::class.java)
            .equalTo("photo_id", photoId)
            .equalTo("uploading", false)
            .findAll()
            ?.deleteAllFromRealm()
    }

    /**
     * Unlike the caller-Realm finders, this lookup does not exclude DELETE operations, so a
     * comment pending deletion can still be returned.
     */
    fun findByIdAndTaskIdAndTaskChecklistId(
        id: String,
        taskId: String,
        taskChecklistId: String
    ): RLMUnsentTaskComment? {
        return realmFactory.createProject(accountManager.getUserProjectId(), accountManager.getUserId()).use { realm ->
            realm.where(RLMUnsentTaskComment::class.java)
                .equalTo(UNSENT_TASK_COMMENT_ID, id)
                .equalTo(UNSENT_TASK_COMMENT_TASK_ID, taskId)
                .equalTo(UNSENT_TASK_COMMENT_TASK_CHECKLIST_ID, taskChecklistId)
                .findFirst()?.let { realm.copyFromRealm(it) }
        }
    }

    /**
     * Returns every pending comment of the task, whatever its checklist or operation.
     */
    fun findAllByTaskId(taskId: String): List<RLMUnsentTaskComment> {
        return realmFactory.createProject(accountManager.getUserProjectId(), accountManager.getUserId()).use { realm ->
            realm.where(RLMUnsentTaskComment::class.java)
                .equalTo(UNSENT_TASK_COMMENT_TASK_ID, taskId)
                .findAll()
                .let { realm.copyFromRealm(it) }
        }
    }

    // Returns detached copies of the comments that were deleted.
    suspend fun deleteAllByIdAndNotUploading(commentId: String): List<RLMUnsentTaskComment> = withContext(dispatcher) {
        // The copy is made before the delete because deleted managed objects become invalid, so
        // the returned list is the only record of what was removed.
        realmFactory.createAccountManager(accountManager).use { realm ->
            val findComments = realm.where(RLMUnsentTaskComment::class.java)
                .equalTo("uploading", false)
                .equalTo(UNSENT_TASK_COMMENT_ID, commentId)
                .findAll()
            val unsents = findComments?.let { realm.copyFromRealm(it) } ?: emptyList()
            realm.executeTransaction { findComments.deleteAllFromRealm() }
            unsents
        }
    }

    /**
     * Inserts the comment, or overwrites the existing row that has the same primary key.
     */
    suspend fun store(unsent: RLMUnsentTaskComment) = withContext(dispatcher) {
        realmFactory.createAccountManager(accountManager).use { realm ->
            realm.executeTransaction { it.copyToRealmOrUpdate(unsent) }
        }
    }

    /**
     * The id is a checklist id, and only ADD operations are returned. fieldName can be
     * UNSENT_TASK_COMMENT_CREATED_DATE, the one field-name constant that is public.
     */
    fun findAllSorted(
        id: String,
        fieldName: String,
        sortOrder: Sort
    ): List<RLMUnsentTaskComment>? {
        return realmFactory.createProject(accountManager.getUserProjectId(), accountManager.getUserId()).use { realm ->
            realm.where(RLMUnsentTaskComment::class.java)
                .equalTo(UNSENT_TASK_COMMENT_TASK_CHECKLIST_ID, id)
                .equalTo(UNSENT_TASK_COMMENT_OPERATION, UnsentPlanOperation.ADD.value)
                .findAll()
                .sort(fieldName, sortOrder)
                ?.let { realm.copyFromRealm(it) }
        }
    }

    fun findAllByTaskChecklistId(id: String): List<RLMUnsentTaskComment> {
        return realmFactory.createProject(accountManager.getUserProjectId(), accountManager.getUserId()).use { realm ->
            realm.where(RLMUnsentTaskComment::class.java)
                .equalTo(UNSENT_TASK_COMMENT_TASK_CHECKLIST_ID, id)
                .notEqualTo(UNSENT_TASK_COMMENT_OPERATION, UnsentPlanOperation.DELETE.value)
                .findAll()
                .let { realm.copyFromRealm(it) }
        }
    }

    /**
     * Writes the comment, then reads the stored row back by id outside the transaction, returning
     * a detached copy or null if no row has that id.
     */
    suspend fun storeResult(unsent: RLMUnsentTaskComment): RLMUnsentTaskComment? = withContext(dispatcher) {
        realmFactory.createAccountManager(accountManager).use { realm ->
            realm.executeTransaction {
                realm.copyToRealmOrUpdate(unsent)
            }
            realm.where(RLMUnsentTaskComment::class.java)
                .equalTo(UNSENT_TASK_COMMENT_ID, unsent.id)
                .findAll()
                ?.firstOrNull()?.let { realm.copyFromRealm(it) }
        }
    }

    companion object {
        /**
         * This constant is public so callers can pass it as the sort field to findAllSorted; the
         * query field names below stay private.
         */
        const val UNSENT_TASK_COMMENT_CREATED_DATE: String = "createdDate"
        private const val UNSENT_TASK_COMMENT_ID = "id"
        private const val UNSENT_TASK_COMMENT_OPERATION = "operation"
        private const val UNSENT_TASK_COMMENT_TASK_CHECKLIST_ID = "task_checklist_id"
        private const val UNSENT_TASK_COMMENT_TASK_ID = "task_id"
    }
}
