package com.syravik.gs.photoruction_android.infra.repository.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory
import com.syravik.gs.photoruction_android.ui.inspection_list.InspectionListUiModel

object InspectionListConverter {
    /**
     * checklist holds the checklist count as text, for example "3". existBlackboard is true for
     * any non-empty blackboard_id. Without a category, all three category fields are null.
     */
    fun converter(
        rlmTask: RLMTask,
        rlmTaskCategory: RLMTaskCategory?
    ) = InspectionListUiModel(
        id = rlmTask.id,
        title = rlmTask.title,
        location = rlmTask.plan_id,
        category = rlmTaskCategory?.id,
        categoryName = rlmTaskCategory?.text,
        categoryColor = rlmTaskCategory?.color,
        checklist = rlmTask.checklists.size.toString(),
        existBlackboard = rlmTask.blackboard_id.isNotEmpty(),
        members = rlmTask.members,
        rank = rlmTask.rank,
        createdAt = rlmTask.created_at
    )
}
