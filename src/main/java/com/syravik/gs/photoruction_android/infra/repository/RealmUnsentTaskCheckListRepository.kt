/*
 * Builds the checklist a task should show by merging the newest unsent checklist snapshot for the
 * task with the checklists already saved for it. When a snapshot exists, its entries come first,
 * followed by saved entries that it neither contains nor lists for deletion. Without a snapshot
 * the saved entries are returned in their own order, and with neither the result is an empty list.
 * Every entry is rebuilt as a new RLMUnsentTaskCheckList, so the result does not depend on the
 * Realm that use closes on return.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckList
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckLists
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory

class RealmUnsentTaskCheckListRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager
) {

    fun findAllByTaskId(taskId: String): List<RLMUnsentTaskCheckList> {
        // Sorting snapshots by created_at ascending and taking the last picks the newest one;
        // last(null) yields null when the task has no snapshot.
        realmFactory.createAccountManager(accountManager).use { realm ->
            val unsentTaskCheckLists = realm.where(RLMUnsentTaskCheckLists::class.java)
                .equalTo("task_id", taskId)
                .sort("created_at").findAll().last(null)
            // Saved checklists are ordered by their sort field, which is also the order returned
            // when no snapshot exists.
            val taskCheckLists = realm.where(RLMTaskCheckList::class.java)
                .equalTo("task_id", taskId).sort("sort").findAll()

            unsentTaskCheckLists?.let {
                val unsendChecklists = unsentTaskCheckLists.checklists ?: listOf()
                // delete_ids is a comma-separated string; splitting "a,,b" gives "a", an empty
                // entry and "b", and the filter below drops the empty entry.
                val deleteIds =
                    unsentTaskCheckLists.delete_ids?.split(",") ?: listOf()
                val deleteIdsNotEmpty = deleteIds.filter { it.isNotEmpty() }
                // Snapshot entries keep their own sort values and their order.
                val unsendTaskCheckLists = unsendChecklists.map {
                    RLMUnsentTaskCheckList().apply {
                        id = it.id
                        user_id = it.user_id
                        status = it.status
                        title = it.title
                        sort = it.sort
                        internalReferenceValue = it.internalReferenceValue
                        internalInputValue = it.internalInputValue
                        checkSign = it.checkSign
                        checked_at = it.checked_at
                        created_at = it.created_at
                        updated_at = it.updated_at
                    }
                }
                val combineCheckLists = mutableListOf<RLMUnsentTaskCheckList>()
                combineCheckLists.addAll(unsendTaskCheckLists)
                // Saved checklists that are neither in the unsent copy nor deleted get appended after it
                val newCheckLists = taskCheckLists.filter { tmp ->
                    unsendTaskCheckLists.none { it.id == tmp.id } &&
                            !deleteIdsNotEmpty.contains(tmp.id)
                }.map {
                    RLMUnsentTaskCheckList().apply {
                        id = it.id
                        user_id = it.user_id
                        status = it.status
                        title = it.title
                        // Every appended entry gets the same sort value, one past the snapshot
                        // size: with three snapshot entries and two new saved ones, both new
                        // entries get sort 4.
                        sort = unsendTaskCheckLists.size + 1
                        internalReferenceValue = it.internalReferenceValue
                        internalInputValue = it.internalInputValue
                        checkSign = it.checkSign
                        checked_at = it.checked_at
                        created_at = it.created_at
                        updated_at = it.updated_at
                    }
                }

                combineCheckLists.addAll(newCheckLists)
                return combineCheckLists
            }

            // Reached only when the task has no snapshot.
            if (taskCheckLists.isNotEmpty()) {
                return taskCheckLists.map {
                    RLMUnsentTaskCheckList().apply {
                        id = it.id
                        user_id = it.user_id
                        status = it.status
                        title = it.title
                        sort = it.sort
                        internalReferenceValue = it.internalReferenceValue
                        internalInputValue = it.internalInputValue
                        checkSign = it.checkSign
                        checked_at = it.checked_at
                        created_at = it.created_at
                        updated_at = it.updated_at
                    }

                }
            }

            // Neither a snapshot nor saved checklists exist for this task.
            return listOf()
        }
    }
}
