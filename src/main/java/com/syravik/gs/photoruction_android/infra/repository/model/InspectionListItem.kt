/*
 * Immutable grouping of a LatestTask, its optional RLMTaskCategory and its TaskCheckList entries.
 */
package com.syravik.gs.photoruction_android.infra.repository.model

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory

data class InspectionListItem(
    val task: LatestTask,
    val category: RLMTaskCategory?,
    val checklist: List<TaskCheckList>
)
