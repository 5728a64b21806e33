/*
 * Maps stored task checklist records and their comments into list row models and back. The
 * read-side functions pick each record's comments by matching taskChecklistId to the record id,
 * turn the stored status and check sign codes into CheckListStatus and CheckSign entries, and
 * count comments with text and comments with photos. The write-side functions reverse the enum
 * lookups and drop both counts, because the stored record has no field for them.
 */
package com.syravik.gs.photoruction_android.ui.task_checklist

import com.syravik.gs.photoruction_android.infra.repository.model.TaskCheckList
import com.syravik.gs.photoruction_android.infra.repository.model.TaskComment

object Converter {
    /**
     * 表示用のリストデータに変換し、sort順に並べて返す
     */
    fun convertToUiModels(taskCheckLists: List<TaskCheckList>, taskComments: List<TaskComment>): List<TaskCheckListUiModel> {
        // Comments are filtered once per checklist, so the work grows with checklists times
        // comments. sortedBy is stable, so rows with equal sort values keep their input order.
        return taskCheckLists.map { taskCheckList ->
            val commentsMatchingId = taskComments.filter { it.taskChecklistId == taskCheckList.id }
            // The status and checkSign lookups use first, which throws NoSuchElementException when
            // no entry carries the stored code, so every stored code must exist in CheckListStatus
            // and CheckSign. Text and photos are counted separately. For example, one checklist
            // with comments ("a", ""), ("", "p1") and ("b", "p2"), written as (comment, photoId),
            // gets commentCount 2 and commentPhotoCount 2.
            TaskCheckListUiModel(
                id = taskCheckList.id,
                userId = taskCheckList.userId,
                title = taskCheckList.title,
                status = CheckListStatus.values().first { it.level == taskCheckList.status },
                referenceValue = taskCheckList.internalReferenceValue,
                inputValue = taskCheckList.internalInputValue,
                checkSign = CheckSign.values().first { it.value == taskCheckList.checkSign },
                commentCount = commentsMatchingId.filter { it.comment.isNotEmpty() }.size,
                commentPhotoCount = commentsMatchingId.filter { it.photoId.isNotEmpty() }.size,
                sort = taskCheckList.sort,
                checkedAt = taskCheckList.checkedAt,
                createdAt = taskCheckList.createdAt,
                updatedAt = taskCheckList.updatedAt,
            )
        }.sortedBy { it.sort }
    }

    /**
     * 表示用データに1件変換して返す
     */
    fun convertToUiModel(taskCheckList: TaskCheckList, taskComments: List<TaskComment>): TaskCheckListUiModel {
        // This is the same mapping as the list version for a single record, without sorting. The
        // whole comment list may be passed, since only entries whose taskChecklistId equals this
        // record's id are counted.
        val commentsMatchingId = taskComments.filter { it.taskChecklistId == taskCheckList.id }
        return TaskCheckListUiModel(
            id = taskCheckList.id,
            userId = taskCheckList.userId,
            title = taskCheckList.title,
            status = CheckListStatus.values().first { it.level == taskCheckList.status },
            referenceValue = taskCheckList.internalReferenceValue,
            inputValue = taskCheckList.internalInputValue,
            checkSign = CheckSign.values().first { it.value == taskCheckList.checkSign },
            commentCount = commentsMatchingId.filter { it.comment.isNotEmpty() }.size,
            commentPhotoCount = commentsMatchingId.filter { it.photoId.isNotEmpty() }.size,
            sort = taskCheckList.sort,
            checkedAt = taskCheckList.checkedAt,
            createdAt = taskCheckList.createdAt,
            updatedAt = taskCheckList.updatedAt,
        )
    }

    /**
     * commentCount and commentPhotoCount are not carried over, so a row converted back and forth
     * gets its counts again from the comments.
     */
    fun convertToModel(uiModel: TaskCheckListUiModel): TaskCheckList {
        return TaskCheckList(
            id = uiModel.id,
            userId = uiModel.userId,
            status = uiModel.status.level,
            title = uiModel.title,
            internalReferenceValue = uiModel.referenceValue,
            checkSign = uiModel.checkSign.value,
            internalInputValue = uiModel.inputValue,
            sort = uiModel.sort,
            checkedAt = uiModel.checkedAt,
            createdAt = uiModel.createdAt,
            updatedAt = uiModel.updatedAt,
        )
    }

    /**
     * A null list gives null, not an empty list. Otherwise each row maps as in convertToModel and
     * keeps its position.
     */
    fun convertToModelList(taskCheckListUiModels: List<TaskCheckListUiModel>?): List<TaskCheckList>? {
        return taskCheckListUiModels?.map { uiModel ->
            TaskCheckList(
                id = uiModel.id,
                userId = uiModel.userId,
                status = uiModel.status.level,
                title = uiModel.title,
                internalReferenceValue = uiModel.referenceValue,
                checkSign = uiModel.checkSign.value,
                internalInputValue = uiModel.inputValue,
                sort = uiModel.sort,
                checkedAt = uiModel.checkedAt,
                createdAt = uiModel.createdAt,
                updatedAt = uiModel.updatedAt,
            )
        }?.toList()
    }
}
