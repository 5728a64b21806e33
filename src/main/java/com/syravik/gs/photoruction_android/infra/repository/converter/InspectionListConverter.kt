/*
 * Maps a Realm task and its optional category into an InspectionListUiModel.
 */
package com.syravik.gs.photoruction_android.infra.repository.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory
import com.syravik.gs.photoruction_android.ui.inspection_list.InspectionListUiModel

object InspectionListConverter {
    /**
     * With a null category, categoryId, categoryName and color are all null. numCheck is the
     * checklist count as text, so 3 checklists give "3". blackboardVisibility is true only when
     * blackboard_id is non-empty.
     */
    fun converter(
        rlmTask: RLMTask,
        rlmTaskCategory: RLMTaskCategory?
    ) = InspectionListUiModel(
        id = rlmTask.id,
        name = rlmTask.title,
        planId = rlmTask.plan_id,
        categoryId = rlmTaskCategory?.id,
        categoryName = rlmTaskCategory?.text,
        color = rlmTaskCategory?.color,
        numCheck = rlmTask.checklists.size.toString(),
        blackboardVisibility = rlmTask.blackboard_id.isNotEmpty(),
        memberId = rlmTask.members,
        rank = rlmTask.rank,
        createdAt = rlmTask.created_at
    )
}
