/*
 * Converts task checklist rows between the stored Realm form, the unsent Realm form and the
 * TaskCheckList model. The list overload takes its rows from one source only: the stored rows when
 * there is no unsent edit, otherwise the unsent rows minus the deleted ids. Both per-row overloads
 * turn null text into "", so the model carries no null strings. convertToUnsentRealmList goes the
 * other way and builds new unsent rows from models for saving.
 */
package com.syravik.gs.photoruction_android.infra.repository.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckList
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckLists
import com.syravik.gs.photoruction_android.infra.repository.model.TaskCheckList

object TaskCheckListConverter {
    /**
     * The checklist of a task as the user sees it. An unsent edit always holds the whole list
     * after the edit, so it replaces the stored rows; ids listed in its delete_ids are left out.
     * The result is ordered by sort.
     */
    fun convert(ordered: List<RLMTaskCheckList>, unsent: RLMUnsentTaskCheckLists?): List<TaskCheckList> {
        // With no unsent edit, the stored rows are shown as they are.
        if (unsent == null) {
            // sortedBy is stable, so rows with equal sort keep their input order.
            return ordered.map { convert(it) }.sortedBy { it.sort }
        }
        // delete_ids is comma-separated. Empty pieces from a trailing or doubled comma are
        // dropped, and a null field deletes nothing. Example: "5,9," gives {"5", "9"}.
        val deleted = unsent.delete_ids?.split(",")?.filter { it.isNotEmpty() }?.toSet() ?: emptySet()
        // The stored rows are not read on this path, and a null checklists list yields an empty
        // result.
        return unsent.checklists.orEmpty()
            .filter { it.id !in deleted }
            .map { convert(it) }
            .sortedBy { it.sort }
    }

    fun convert(item: RLMTaskCheckList): TaskCheckList = TaskCheckList(
        id = item.id,
        userId = item.user_id ?: "",
        status = item.status,
        title = item.title ?: "",
        internalReferenceValue = item.internalReferenceValue ?: "",
        checkSign = item.checkSign,
        internalInputValue = item.internalInputValue ?: "",
        sort = item.sort,
        checkedAt = item.checked_at ?: "",
        createdAt = item.created_at ?: "",
        updatedAt = item.updated_at ?: ""
    )

    /**
     * Mirrors the stored-row overload field for field.
     */
    fun convert(item: RLMUnsentTaskCheckList): TaskCheckList = TaskCheckList(
        id = item.id,
        userId = item.user_id ?: "",
        status = item.status,
        title = item.title ?: "",
        internalReferenceValue = item.internalReferenceValue ?: "",
        checkSign = item.checkSign,
        internalInputValue = item.internalInputValue ?: "",
        sort = item.sort,
        checkedAt = item.checked_at ?: "",
        createdAt = item.created_at ?: "",
        updatedAt = item.updated_at ?: ""
    )

    /** 未送信として保存する行 (Realmへの保存前の非管理オブジェクト) */
    fun convertToUnsentRealmList(checklists: List<TaskCheckList>): List<RLMUnsentTaskCheckList> =
        checklists.map {
            // Each model field is copied back, so a null that became "" on reading is saved as "".
            RLMUnsentTaskCheckList().apply {
                id = it.id
                user_id = it.userId
                title = it.title
                internalInputValue = it.internalInputValue
                status = it.status
                checked_at = it.checkedAt
                checkSign = it.checkSign
                sort = it.sort
                created_at = it.createdAt
                updated_at = it.updatedAt
                internalReferenceValue = it.internalReferenceValue
            }
        }
}
