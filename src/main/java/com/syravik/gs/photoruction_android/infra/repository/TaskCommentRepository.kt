/*
 * Reads task comments by merging synced Realm records with locally queued unsent ones, and records
 * comment deletions as queued DELETE entries. The overloads without a Realm parameter open an
 * account-scoped Realm through realmFactory.createAccountManager, close it with use, and delegate
 * to an overload that takes an open Realm. Methods that receive a Realm leave its lifecycle to the
 * caller. Deleting a comment follows a fixed order: remove the non-uploading queued entries for
 * the comment, update the unsent photo records they point to, store a DELETE entry, then remove
 * the synced RLMTaskComment.
 */
package com.syravik.gs.photoruction_android.infra.repository

import android.text.TextUtils

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import com.syravik.gs.photoruction_android.data.repository.kouji.RealmUnsentRepository
import com.syravik.gs.photoruction_android.infra.repository.converter.TaskCommentConverter
import com.syravik.gs.photoruction_android.infra.repository.model.TaskComment
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation
import com.syravik.gs.photoruction_android.utils.DateFormatUtils

import io.realm.Realm

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TaskCommentRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val rlmTaskCommentRepository: RealmTaskCommentRepository,
    private val rlmUnsentTaskCommentRepository: RealmUnsentTaskCommentRepository,
    private val rlmUnsentRepository: RealmUnsentRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Only forwards to the unsent-comment repository; the caller supplies the open Realm and
     * closes it afterwards.
     */
    fun findAllByTaskIdsAndNotUploading(
        realm: Realm,
        taskIds: Array<String>
    ) = rlmUnsentTaskCommentRepository.findAllByTaskIdsAndNotUploading(realm, taskIds)


    /**
     * The use block closes the Realm after the query returns, and also when the query throws.
     */
    fun findAllByTaskId(taskId: String): List<TaskComment> {
        return realmFactory.createAccountManager(accountManager).use { realm ->
            this.findAllByTaskId(realm, taskId)
        }
    }

    fun findAllByTaskId(
        realm: Realm,
        taskId: String
    ): List<TaskComment> {
        // A null result from either lookup becomes an empty list, so the converter always receives
        // two lists.
        val taskComments = rlmTaskCommentRepository.findAllByTaskIdAndNotChecklist(realm, taskId) ?: emptyList()
        val unsentTaskComments = rlmUnsentTaskCommentRepository.findAllByTaskIdAndNotChecklistAndNotDeleted(realm, taskId) ?: emptyList()
        // Synced and unsent comments are combined into one TaskComment list by the converter.
        return TaskCommentConverter.convertToObject(taskComments, unsentTaskComments)
    }

    fun findByIdAndTaskIdAndNotChecklist(id: String, taskId: String): RLMTaskComment? {
        return realmFactory.createAccountManager(accountManager).use { realm ->
            this.findByIdAndTaskIdAndNotChecklist(realm, id, taskId)
        }
    }

    /**
     * The private overload works on the caller's Realm; the public one above opens and closes it.
     */
    private fun findByIdAndTaskIdAndNotChecklist(realm: Realm, id: String, taskId: String): RLMTaskComment? {
        return rlmTaskCommentRepository.findByIdAndTaskIdAndNotChecklist(realm, id, taskId)
    }

    fun findByIdAndTaskIdAndNotChecklistAndNotDeleted(id: String, taskId: String): RLMUnsentTaskComment? {
        return realmFactory.createAccountManager(accountManager).use { realm ->
            this.findByIdAndTaskIdAndNotChecklistAndNotDeleted(realm, id, taskId)
        }
    }

    /**
     * This lookup reads unsent entries, whereas the method above reads synced RLMTaskComment rows.
     */
    private fun findByIdAndTaskIdAndNotChecklistAndNotDeleted(realm: Realm, id: String, taskId: String): RLMUnsentTaskComment? {
        return rlmUnsentTaskCommentRepository.findByIdAndTaskIdAndNotChecklistAndNotDeleted(realm, id, taskId)
    }

    /** チェックリストに属するコメントを取得する */
    fun findTaskCheckListComment(taskCheckListIds: List<String>): List<TaskComment> {
        // Each checklist id is looked up on its own and the per-id lists are flattened in input
        // order, so an empty id list gives an empty result.
        return taskCheckListIds.map {
            val taskComments = rlmTaskCommentRepository.findAllByTaskChecklistId(it) ?: emptyList()
            val unsentComment = rlmUnsentTaskCommentRepository.findAllByTaskChecklistId(it) ?: emptyList()
            TaskCommentConverter.convertToObject(taskComments, unsentComment)
        }.flatten()
    }

    /** チェックリストアイテムに属するコメントを取得する */
    fun findTaskCheckListItemComment(taskCheckListId: String): List<TaskComment> {
        val taskComments = rlmTaskCommentRepository.findAllByTaskChecklistId(taskCheckListId) ?: emptyList()
        val unsentComment = rlmUnsentTaskCommentRepository.findAllByTaskChecklistId(taskCheckListId) ?: emptyList()

        return TaskCommentConverter.convertToObject(taskComments, unsentComment)
    }

    /**
     * The caller's Realm is used, so any transaction around this call belongs to the caller.
     */
    fun deleteAllByTaskIdsAndNotUploading(realm: Realm, taskIds: Array<String>) =
            rlmUnsentTaskCommentRepository.deleteAllByTaskIdsAndNotUploading(realm, taskIds)

    /**
     * 指定したコメントと削除オペレーションを持つコメントを未送信コメントリストから削除するメソッド
     */
    fun deleteByPhotoIdAndNotUploading(realm: Realm, photoId: String) = rlmUnsentTaskCommentRepository.deleteByPhotoIdAndNotUploading(realm, photoId)

    /**
     * 指定したタスクid若しくはタスクchecklistIdに紐づいたコメントを削除するメソッド
     *
     * @param taskIds タスクIdリスト
     */
    fun deleteTaskComments(realm: Realm, taskIds: Array<String>): Boolean {
        // The Boolean returned by the helper repository is passed through unchanged.
        return rlmTaskCommentRepository.deleteTaskComments(realm, taskIds)
    }

    /**
    Deletes a task comment with the given commentId.
     */
     suspend fun deleteOneByCommentId(
        commentId: String,
        taskId: String
    ) {
        // Every step runs on the injected dispatcher, which is Dispatchers.IO unless the
        // constructor is given another one.
        withContext(dispatcher) {
            // Queued entries for this comment that are not uploading are removed first, and the
            // removed entries supply the photo ids for the next step.
            val comments = rlmUnsentTaskCommentRepository.deleteAllByIdAndNotUploading(commentId)
            val photoIds = comments.map { it.photo_id }.toTypedArray()
            rlmUnsentRepository.updateUnsentComment(photoIds)

            // One timestamp is taken and used for both created_at and updated_at.
            val strDate = DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTime_Hyphen)
            // This entry marks the comment for deletion so the removal can be sent later.
            val rlmTaskComment = RLMUnsentTaskComment().apply {
                operation = UnsentPlanOperation.DELETE.value
                id = commentId
                user_id = accountManager.userId.toString()
                plan_id = ""
                task_id = taskId
                created_at = strDate
                updated_at = strDate
            }
            // The DELETE entry is stored before the synced comment is removed.
            rlmUnsentTaskCommentRepository.store(rlmTaskComment)
            rlmTaskCommentRepository.deleteOneByCommentId(commentId)
        }
    }
    /**
        タスクコメントを削除する
     */
    fun deleteTaskComment(
        commentId: String,
        taskId: String,
        taskChecklistId: String?
    ) {
        // All writes below happen between one beginTransaction and one commitTransaction on this
        // Realm, so they are committed together.
        realmFactory.createAccountManager(accountManager).use { realm ->
            val strDate = DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTime_Hyphen)
            val rlmTaskComment = RLMUnsentTaskComment().apply {
                operation = UnsentPlanOperation.DELETE.value
                id = commentId
                user_id = accountManager.userId.toString()
                plan_id = ""
                task_id = taskId
                created_at = strDate
                updated_at = strDate
                // task_checklist_id is assigned only when a checklist id is passed; otherwise the
                // field keeps its default.
                taskChecklistId?.let {
                    task_checklist_id = it
                }
            }

            // The query runs before the transaction begins; queued entries whose uploading flag is
            // true are not matched and therefore stay in place.
            val unsentTaskCommentList =
                realm.where(RLMUnsentTaskComment::class.java)
                    .equalTo("uploading", false)
                    .equalTo("id", commentId)
                    .findAll()
            // Entries with an empty photo_id are dropped, so two queued entries with photo ids
            // "p1" and "" give photoIds = ["p1"].
            val photoIds = unsentTaskCommentList
                .filter { !TextUtils.isEmpty(it.photo_id) }
                .map { it.photo_id }
                .toList()
                .toTypedArray()
            realm.beginTransaction()
            unsentTaskCommentList.deleteAllFromRealm()

            // The in query on RLMUnsent runs only when at least one photo id remains.
            if (photoIds.isNotEmpty()){
                val unsentList = realm.where(RLMUnsent::class.java).`in`("id", photoIds).findAll()
                for (item in unsentList) {
                    // fixed is reset to 0 on every RLMUnsent row whose id equals one of the
                    // collected photo ids.
                    item.fixed = 0
                }
            }

            // copyToRealmOrUpdate inserts the DELETE entry, or overwrites the existing row that
            // has the same primary key.
            realm.copyToRealmOrUpdate(rlmTaskComment)
            // The synced comment row is removed last, inside the same transaction.
            realm.where(RLMTaskComment::class.java)
                .equalTo("id", commentId)
                .findAll()
                .deleteAllFromRealm()
            realm.commitTransaction()
        }
    }
}
