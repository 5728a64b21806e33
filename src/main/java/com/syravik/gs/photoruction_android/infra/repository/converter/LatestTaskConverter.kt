/*
 * Produces one LatestTask view of a task from either its synced Realm record or an unsent record.
 * convert prefers the unsent record whenever one is given and otherwise falls back to the synced
 * one. Both mapping functions fill the same fields and turn nulls in optional text fields into
 * empty strings.
 */
package com.syravik.gs.photoruction_android.infra.repository.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask
import com.syravik.gs.photoruction_android.infra.repository.model.LatestTask

/**
 * RLMTask と RLMUnsentTask を LatestTask に統合する
 */
object LatestTaskConverter {
    /**
     * @param rlmTask RLMTask
     * @param rlmUnsentTask RLMUnsentTask
     * @return LatestTask
     */
    fun convert(
        rlmTask: RLMTask,
        rlmUnsentTask: RLMUnsentTask?
    ): LatestTask {
        // When rlmUnsentTask is non-null, rlmTask is ignored entirely, so an unsent title
        // overrides the stored one. convertFromRLMUnsentTask never returns null, so the fallback
        // only runs for a null argument.
        return rlmUnsentTask
            ?.run { LatestTaskConverter.convertFromRLMUnsentTask(this) }
            ?: LatestTaskConverter.convertFromRLMTask(rlmTask)
    }

    /**
     * RLMTask を LatestTask へそのまま変換する
     * @param rlmTask 変換するタスク
     * @return 変換後のタスクのベースデータ
     */
    fun convertFromRLMTask(rlmTask: RLMTask): LatestTask {
        // chartId and chartContentId feed processId and processContentId. plan_id, the chart ids,
        // rank, numericLabel and created_at become "" when null. blackboard_id is passed as is
        // here, unlike in the unsent mapping.
        return LatestTask(
            id = rlmTask.id,
            userId = rlmTask.user_id,
            planId = rlmTask.plan_id ?: "",
            parentId = rlmTask.parent_id,
            status = rlmTask.status,
            taskType = rlmTask.task_type,
            title = rlmTask.title,
            categoryId = rlmTask.category_id,
            processId = rlmTask.chartId ?: "",
            processContentId = rlmTask.chartContentId ?: "",
            type = rlmTask.type,
            blackboardId = rlmTask.blackboard_id,
            rank = rlmTask.rank ?: "",
            numericLabel = rlmTask.numericLabel ?: "",
            createdAt = rlmTask.created_at ?: "",
        )
    }

    /**
     * RLMUnsentTask を LatestTask へ変換する
     *  id => task_id
     * @param rlmUnsentTask 変換する未送信タスク
     * @return 変換後のタスクのベースデータ
     */
    fun convertFromRLMUnsentTask(rlmUnsentTask: RLMUnsentTask): LatestTask {
        // The result's id is the unsent record's task_id rather than its own id, so the LatestTask
        // is keyed by the task it refers to. Here blackboard_id also defaults to "".
        return LatestTask(
            id = rlmUnsentTask.task_id,
            userId = rlmUnsentTask.user_id,
            planId = rlmUnsentTask.plan_id ?: "",
            parentId = rlmUnsentTask.parent_id,
            status = rlmUnsentTask.status,
            taskType = rlmUnsentTask.task_type,
            title = rlmUnsentTask.title,
            categoryId = rlmUnsentTask.category_id,
            processId = rlmUnsentTask.chartId ?: "",
            processContentId = rlmUnsentTask.chartContentId ?: "",
            type = rlmUnsentTask.type,
            blackboardId = rlmUnsentTask.blackboard_id ?: "",
            rank = rlmUnsentTask.rank ?: "",
            numericLabel = rlmUnsentTask.numericLabel ?: "",
            createdAt = rlmUnsentTask.created_at ?: "",
        )
    }
}
