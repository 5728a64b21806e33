/*
 * Presents a task's checklists as one merged view of stored and unsent entries, and writes edits
 * back as a full unsent list. Reads take the ordered stored checklists from
 * RealmTaskCheckListRepository and the unsent ones from RealmUnsentTaskCheckListsRepository, then
 * merge them with TaskCheckListConverter. storeItem and deleteItem both start from that merged
 * view and change it in memory. They then convert the whole list back and save it through
 * storeList together with a delete id. The overloads that take a Realm pass the caller's instance
 * through.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.infra.repository.converter.TaskCheckListConverter
import com.syravik.gs.photoruction_android.infra.repository.model.DateTime
import com.syravik.gs.photoruction_android.infra.repository.model.TaskCheckList
import io.realm.Realm

class TaskCheckListRepository(
    private val rlmTaskCheckListRepository: RealmTaskCheckListRepository,
    private val rlmUnsentTaskCheckListsRepository: RealmUnsentTaskCheckListsRepository
) {

    fun findAll(taskId: String): List<TaskCheckList> {
        val ordered = rlmTaskCheckListRepository.findListByTaskId(taskId)
        val unsent = rlmUnsentTaskCheckListsRepository.findByTaskId(taskId)
        // The merged result is the list that storeItem and deleteItem edit and write back.
        return TaskCheckListConverter.convert(ordered, unsent)
    }

    fun findAllByTaskId(realm: Realm, taskId: String): List<TaskCheckList> {
        val ordered = rlmTaskCheckListRepository.findListByTaskId(realm, taskId)
        val unsent = rlmUnsentTaskCheckListsRepository.findByTaskId(realm, taskId)
        return TaskCheckListConverter.convert(ordered, unsent)
    }

    /**
     * Rewrites the task's whole checklist, not just one entry: every merged checklist is
     * renumbered and stored as unsent along with deleteId.
     */
    fun storeItem(taskId: String, planId: String, item: TaskCheckList, deleteId: String) {
        // Retrieve the checklists of the task (stored and unsent)
        val checklists = findAll(taskId)
        //  Edit of checklist
        checklists.forEachIndexed { index, checklist ->
            val sort = index + 1
            // Only an existing entry whose id equals item.id takes item's data; item itself is not
            // appended to the list.
            if (checklist.id == item.id) {
                checklist.updateData(item)
            }
            // Sort order follows the list position, starting at 1
            checklist.sort = sort
        }
        // Convert into an unsent realm list
        val unsentCheckLists = TaskCheckListConverter.convertToUnsentRealmList(checklists)
        //  Saving the checklist items
        rlmUnsentTaskCheckListsRepository.storeList(
            taskId = taskId,
            planId = planId,
            rlmUnsentTaskCheckLists = unsentCheckLists,
            deleteId = deleteId
        )
    }

    /**
     * Drops the named checklist from the merged list and stamps every remaining entry with the
     * same current timestamp. The removed id goes to storeList as deleteId.
     */
    fun deleteItem(taskId: String, planId: String, taskCheckListId: String) {
        // Retrieve the checklists of the task (stored and unsent)
        val checklistsSource = findAll(taskId)
        // Filtering checklist
        val checklists = checklistsSource.filter { it.id != taskCheckListId }
        // Current time
        val currentTime = DateTime().formattedString()
        // Collect the remaining checklists with the updated timestamp
        val updatedChecklists: MutableList<TaskCheckList> = mutableListOf()
        //  Edit of checklist
        checklists.forEachIndexed { index, checklist ->
            checklist.updatedAt = currentTime
            // The remaining entries keep their existing sort values; only updatedAt changes here.
            updatedChecklists.add(checklist)
        }
        // Convert into an unsent realm list
        val unsentCheckLists = TaskCheckListConverter.convertToUnsentRealmList(updatedChecklists)
        //  Saving the checklist items
        rlmUnsentTaskCheckListsRepository.storeList(
            taskId = taskId,
            planId = planId,
            rlmUnsentTaskCheckLists = unsentCheckLists,
            deleteId = taskCheckListId
        )
    }

    fun deleteUnsentTaskCheckListsByTaskIdsAndNotUploading(realm: Realm, taskIds: Array<String>) {
        rlmUnsentTaskCheckListsRepository.deleteUnsentTaskCheckListsByTaskIdsAndNotUploading(realm, taskIds)
    }

    /**
     * Returns whatever RealmTaskCheckListRepository reports for the delete, run on the caller's
     * Realm.
     */
    fun deleteTaskCheckLists(realm: Realm, taskIds: Array<String>): Boolean {
        return rlmTaskCheckListRepository.deleteTaskCheckLists(realm, taskIds)
    }

    companion object {
        const val NONE_DELETE_ID = ""
    }
}
