/*
 * Turns stored task members into UI models. A member is marked checked when its id is one of the
 * comma-separated selectedIds, and a null member list gives null.
 */
package com.syravik.gs.photoruction_android.ui.task_member

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskMember

object Converter {
    fun convert(
        taskMemberList: List<RLMTaskMember>?,
        selectedIds: String,
    ): List<TaskMemberUiModel>? {
        return selectedIds.split(",").let { selected ->
            taskMemberList?.map {
                TaskMemberUiModel(
                    id = it.id,
                    name = it.name,
                    sort = it.sort,
                    isChecked = selected.contains(it.id)
                )
            }
        }
    }
}
