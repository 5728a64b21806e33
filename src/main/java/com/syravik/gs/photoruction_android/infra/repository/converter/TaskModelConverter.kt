/*
 * Maps the two Realm task types into the one TaskModel. Both mappings turn null text into "" and a
 * null quantity into "-1". They pass the parent id, chart id, coordinates, status, task type and
 * numeric label through unchanged, so those may still be null or raw values.
 */
package com.syravik.gs.photoruction_android.infra.repository.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask
import com.syravik.gs.photoruction_android.infra.repository.model.TaskModel

/**
 * Only the synced mapping fills comments, checklists and isInspection. Only the unsent mapping
 * fills operation, uploading, taskId and the subcompany, room, object and problem names. Each
 * field a mapping leaves out takes the TaskModel default, because the named-argument calls compile
 * only when those parameters have defaults. As a result, isInspection is never read from an unsent
 * task, and a model built from a synced task carries the default taskId and operation.
 * chartContentId becomes "" when null in both mappings, while chartId is passed on as it is.
 */
object TaskModelConverter {
    /** 同期済みのタスク。null の文字列項目は "" にする */
    fun convert(task: RLMTask): TaskModel = TaskModel(
        id = task.id,
        userId = task.user_id ?: "",
        planId = task.plan_id ?: "",
        layerId = task.layer_id ?: "",
        parentId = task.parent_id,
        status = task.status,
        taskType = task.task_type,
        type = task.type ?: "",
        properties = task.properties ?: "",
        geometry = task.geometry ?: "",
        xPoint = task.x_point,
        yPoint = task.y_point,
        title = task.title ?: "",
        endAt = task.end_at ?: "",
        createdAt = task.created_at ?: "",
        updatedAt = task.updated_at ?: "",
        members = task.members ?: "",
        categoryId = task.category_id ?: "",
        comments = task.comments,
        checklists = task.checklists,
        blackboardId = task.blackboard_id ?: "",
        subCompanyId = task.subCompanyId ?: "",
        roomId = task.roomId ?: "",
        objectId = task.objectId ?: "",
        problemId = task.problemId ?: "",
        quantity = task.quantity ?: "-1",
        note = task.note ?: "",
        isInspection = task.isInspection,
        chartContentId = task.chartContentId ?: "",
        chartId = task.chartId,
        numericLabel = task.numericLabel
    )

    /**
     * A task created or edited offline. taskId is the server id it edits (empty for a new task);
     * the attribute names are the ones typed in with it.
     */
    fun convert(task: RLMUnsentTask): TaskModel = TaskModel(
        id = task.id,
        userId = task.user_id ?: "",
        planId = task.plan_id ?: "",
        layerId = task.layer_id ?: "",
        parentId = task.parent_id,
        status = task.status,
        taskType = task.task_type,
        type = task.type ?: "",
        properties = task.properties ?: "",
        geometry = task.geometry ?: "",
        xPoint = task.x_point,
        yPoint = task.y_point,
        title = task.title ?: "",
        endAt = task.end_at ?: "",
        createdAt = task.created_at ?: "",
        updatedAt = task.updated_at ?: "",
        members = task.members ?: "",
        categoryId = task.category_id ?: "",
        blackboardId = task.blackboard_id ?: "",
        subCompanyId = task.subCompanyId ?: "",
        roomId = task.roomId ?: "",
        objectId = task.objectId ?: "",
        problemId = task.problemId ?: "",
        quantity = task.quantity ?: "-1",
        note = task.note ?: "",
        chartContentId = task.chartContentId ?: "",
        chartId = task.chartId,
        operation = task.operation,
        uploading = task.uploading,
        taskId = task.task_id,
        subCompanyName = task.subCompanyName,
        roomName = task.roomName,
        objectName = task.objectName,
        problemName = task.problemName,
        numericLabel = task.numericLabel
    )
}
