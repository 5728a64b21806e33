/*
 * Reads and deletes task checklist rows keyed by task_id. Reads come back ordered by the sort
 * field ascending as unmanaged copies, through either a Realm opened and closed here or one the
 * caller holds.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import io.realm.Realm

class RealmTaskCheckListRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager
) {
    fun findListByTaskId(taskId: String): List<RLMTaskCheckList> {
        // The project Realm is opened from the user's project and user ids, each passed through
        // toInt. It is closed after the results are copied out.
        return realmFactory.createProject(accountManager.userProjectId.toInt(), accountManager.userId.toInt()).use { realm ->
            realm.where(RLMTaskCheckList::class.java)
                .equalTo(TASK_CHECKLIST_TASK_ID, taskId)
                .sort(TASK_CHECKLIST_SORT)
                .findAll()
                .let { realm.copyFromRealm(it) }
        } ?: emptyList()
    }

    fun findListByTaskId(realm: Realm, taskId: String): List<RLMTaskCheckList> {
        return realm.where(RLMTaskCheckList::class.java)
            .equalTo(TASK_CHECKLIST_TASK_ID, taskId)
            .sort(TASK_CHECKLIST_SORT)
            .findAll()
            .let { realm.copyFromRealm(it) }
    }

    /**
     * Deletes rows for any of the given task ids and returns deleteAllFromRealm's result. Realm
     * only allows this inside a write transaction on the caller's Realm.
     */
    fun deleteTaskCheckLists(realm: Realm, taskIds: Array<out String>): Boolean {
        return realm.where(RLMTaskCheckList::class.java)
            .`in`(TASK_CHECKLIST_TASK_ID, taskIds)
            .findAll().deleteAllFromRealm()
    }

    companion object {
        private const val TASK_CHECKLIST_TASK_ID = "task_id"
        private const val TASK_CHECKLIST_SORT = "sort"
    }
}
