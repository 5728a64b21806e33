/*
 * Reads the comments of one check list item from two Realm repositories, one holding sent comments
 * and one holding unsent comments, and merges them through CheckListCommentList.getSortedList.
 * getNewItem fetches only the newest unsent comment and turns it into a CheckListCommentModel. A
 * null result from either repository is treated as an empty list.
 */
package com.syravik.gs.photoruction_android.ui.check_list_comment

import com.syravik.gs.photoruction_android.constants.Constant
import com.syravik.gs.photoruction_android.di.container.Container

import io.realm.Sort

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TaskCheckListCommentData(private val container: Container) {

    /** カスタム変数シングルトン */
    private val constant = Constant

    fun getCheckListComment(taskChecklistId: String): List<CheckListCommentModel> {
        val repository = container.realmTaskCommentRepository()
        // A null result becomes an empty list, so the merge below always gets two lists.
        val realmData = repository.findAllByTaskChecklistId(taskChecklistId) ?: listOf()

        val unsentRepository = container.realmUnsentTaskCommentRepository()
        val unsentRealmModel =
            unsentRepository.findAllByTaskChecklistId(taskChecklistId) ?: listOf()

        return CheckListCommentList.getSortedList(realmData, unsentRealmModel)
    }

    fun getNewItem(taskChecklistId: String): CheckListCommentModel? {
        val repository = container.realmUnsentTaskCommentRepository()
        // Sorting by createdDate in descending order puts the newest unsent comment first. A null
        // result or an empty result returns null.
        repository.findAllSorted(taskChecklistId, "createdDate", Sort.DESCENDING)?.let {
            val item = it.firstOrNull() ?: return null
            // Missing string fields become empty strings. created_at must be non-null and must
            // start with text in the "yyyy-MM-dd HH:mm:ss" pattern, or this call throws. It is
            // read in the device's default locale and time zone.
            return CheckListCommentModel(
                id = item.id ?: "",
                taskId = item.task_id ?: "",
                taskChecklistId = item.task_checklist_id ?: "",
                comment = item.comment ?: "",
                photo = item.photo_id ?: "",
                name = item.user_name ?: "",
                dateTime = SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault()
                ).parse(item.created_at!!) ?: Date()
            )
        } ?: return null
    }
}
