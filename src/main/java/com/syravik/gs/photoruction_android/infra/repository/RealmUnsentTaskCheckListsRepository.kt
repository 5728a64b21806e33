/*
 * Stores and reads per-task batches of unsent checklist entries in a Realm opened for the current
 * account's project id and user id. Reads sort batches by created_at ascending, so single-batch
 * lookups take the last, newest one. Those lookups return detached copies, so results stay usable
 * after the Realm closes. storeList runs in one transaction and either merges into the newest
 * batch not marked as uploading or creates a new batch. Methods taking a Realm leave opening and
 * closing it to the caller.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckList
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckLists
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import com.syravik.gs.photoruction_android.infra.repository.model.DateTime
import io.realm.Realm
import io.realm.RealmList

class RealmUnsentTaskCheckListsRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
) {

    /**
     * These strings must match the Realm model's property names, or the queries below will not
     * match the intended fields.
     */
    companion object {
        private const val UNSENT_TASK_CHECKLISTS_TASK_ID = "task_id"
        private const val UNSENT_TASK_CHECKLISTS_CREATED_AT = "created_at"
        private const val UNSENT_TASK_CHECKLISTS_UPLOADING = "uploading"
    }

    fun findAllByTaskId(taskId: String): List<RLMUnsentTaskCheckLists> {
        val userProjectId: Int = accountManager.getUserProjectId()
        val userId: Int = accountManager.getUserId()
        // use closes the Realm when the block returns, and copyFromRealm detaches the results so
        // the list outlives it.
        realmFactory.createProject(userProjectId, userId).use { realm ->
            return realm.where(RLMUnsentTaskCheckLists::class.java)
                .equalTo(UNSENT_TASK_CHECKLISTS_TASK_ID, taskId)
                .sort(UNSENT_TASK_CHECKLISTS_CREATED_AT)
                .findAll()
                .let { realm.copyFromRealm(it) }
        }
    }

    /**
     * Returns the newest batch for the task, or null when the task has none.
     */
    fun findByTaskId(taskId: String): RLMUnsentTaskCheckLists? {
        val userProjectId: Int = accountManager.getUserProjectId()
        val userId: Int = accountManager.getUserId()
        realmFactory.createProject(userProjectId, userId).use { realm ->
            return realm.where(RLMUnsentTaskCheckLists::class.java)
                .equalTo(UNSENT_TASK_CHECKLISTS_TASK_ID, taskId)
                .sort(UNSENT_TASK_CHECKLISTS_CREATED_AT)
                .findAll().last(null)?.let() { realm.copyFromRealm(it) }
        }
    }

    /**
     * Same lookup as above but on the caller's Realm, which this method leaves open.
     */
    fun findByTaskId(realm: Realm, taskId: String): RLMUnsentTaskCheckLists? {
        return realm.where(RLMUnsentTaskCheckLists::class.java)
            .equalTo(UNSENT_TASK_CHECKLISTS_TASK_ID, taskId)
            .sort(UNSENT_TASK_CHECKLISTS_CREATED_AT)
            .findAll().last(null)?.let() { realm.copyFromRealm(it) }
    }

    /**
     * Returns at most one batch, the newest with uploading false, as a managed object, so it is
     * only valid inside the caller's transaction.
     */
    private fun findAllNotUpdating(realm: Realm, taskId: String): RLMUnsentTaskCheckLists? {
        return realm.where(RLMUnsentTaskCheckLists::class.java)
            .equalTo(UNSENT_TASK_CHECKLISTS_TASK_ID, taskId)
            .equalTo(UNSENT_TASK_CHECKLISTS_UPLOADING, false)
            .sort(UNSENT_TASK_CHECKLISTS_CREATED_AT)
            .findAll().last(null)
    }

    fun storeList(
        taskId: String,
        planId: String,
        rlmUnsentTaskCheckLists: List<RLMUnsentTaskCheckList>,
        deleteId: String,
    ) {
        // Taken once so a new batch gets identical created_at and updated_at values.
        val datetime = DateTime().formattedString()
        val userProjectId: Int = accountManager.getUserProjectId()
        val userId: Int = accountManager.getUserId()
        realmFactory.createProject(userProjectId, userId).use { realm ->
            realm.executeTransaction { realm ->
                val findAll = findAllNotUpdating(realm, taskId)
                // A batch already being uploaded is never reused, so a new batch is created
                // alongside it.
                if (findAll != null) {
                    // Old entries are deleted from Realm, not just unlinked, so replacing the list
                    // leaves no orphaned entry objects behind.
                    if (findAll.checklists.isNotEmpty()) {
                        findAll.checklists.deleteAllFromRealm()
                    } else {
                        findAll.checklists = RealmList()
                    }
                    findAll.checklists.addAll(rlmUnsentTaskCheckLists)
                    // overwrite updated_at
                    findAll.updated_at = datetime
                    // Appends to the comma-joined delete_ids, so "a,b" plus "c" gives "a,b,c" and
                    // a null value gives "c". An empty deleteId leaves the field unchanged.
                    if (deleteId.isNotEmpty()) {
                        findAll.delete_ids =
                            (findAll.delete_ids?.split(",") ?: mutableListOf()).let { it ->
                                val toMutableList: MutableList<String?> = it.toMutableList()
                                toMutableList.add(deleteId)
                                toMutableList.joinToString(",")
                            }
                    }
                } else {
                    // New batches start with uploading false so later storeList calls can merge
                    // into them.
                    val checkList =
                        realm.createObject(RLMUnsentTaskCheckLists::class.java).apply {
                            this.plan_id = planId
                            this.task_id = taskId
                            this.user_id = accountManager.getUserId().toString()
                            this.created_at = datetime
                            this.updated_at = datetime
                            this.uploading = false
                        }
                    checkList.checklists.addAll(rlmUnsentTaskCheckLists)

                    if (deleteId.isNotEmpty()) {
                        checkList.delete_ids = deleteId
                    }
                }
            }
        }
    }

    /**
     * Expects an open write transaction on the given Realm, since it deletes objects.
     */
    fun deleteUnsentTaskCheckListsByTaskIdsAndNotUploading(realm: Realm, taskIds: Array<String>) {
        realm.where(RLMUnsentTaskCheckLists::class.java)
            .`in`(UNSENT_TASK_CHECKLISTS_TASK_ID, taskIds)
            .equalTo(UNSENT_TASK_CHECKLISTS_UPLOADING, false)
            .findAll().let {
            // Entries are deleted first because deleting only the parent batches would leave their
            // entries in Realm.
            for (list in it) {
                list.checklists.deleteAllFromRealm()
            }
            it.deleteAllFromRealm()
        }
    }
}
